/*
 * Shows a QR code image, a contact line with its value highlighted, and a coupon message, and
 * reports when the user confirms. Callers run initQrData once the views are bound and may register
 * a reward listener. The confirm button calls that listener and then dismisses. Any dismissal
 * clears the listener, so it fires at most once per registration.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.page.hebdomad.OnSevenDaysReceivedListener;
import com.jalvelix.android.utils.image.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class SevenDayQrDialog extends BaseAppCompatDialog implements DialogInterface.OnDismissListener {

    @BindView(R.id.sdv_qr_image)
    SimpleDraweeView sdvQrImage;

    @BindView(R.id.tv_seed_task_qr_content)
    TextView tvSeedTaskQrContent;

    @BindView(R.id.text_seed_task_qr_wechat)
    TextView qrWechatText;

    private OnSevenDaysReceivedListener mOnSevenDaysReceivedListener;

    public SevenDayQrDialog(Context context) {
        super(context);
        // The dialog is its own dismiss listener; a later setOnDismissListener call from a caller
        // would replace it and stop the reward listener from being cleared.
        setOnDismissListener(this);
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_seven_day_qr;
    }

    @Override
    protected void initDialogView() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mOnSevenDaysReceivedListener = null;
    }

    public void initQrData(String url, String wechatNum, int swapCoupon) {
        // A null or empty url skips loading and leaves the image view as laid out.
        if (!TextUtils.isEmpty(url)) {
            FrescoHelper.getInstance().loadImage(sdvQrImage, Uri.parse(url), null);
        }
        Context context = getContext();
        final String qrWechatString = context.getString(R.string.text_holder_newbie_reward_qr_wechat, wechatNum);
        SpannableString spanString = new SpannableString(qrWechatString);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // highlight the part after the full-width colon
        int index = qrWechatString.lastIndexOf('\uff1a') + 1;
        spanString.setSpan(span, index, qrWechatString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        qrWechatText.setText(spanString);
        // The line is hidden when wechatNum is null or empty, although its text is still set
        // above.
        qrWechatText.setVisibility(TextUtils.isEmpty(wechatNum) ? View.GONE : View.VISIBLE);
        // Example: swapCoupon 0 uses the normal text, while 5 inserts "5" into the coupon text.
        // Either is followed by a newline and the dispatch text.
        tvSeedTaskQrContent.setText((swapCoupon == 0 ? context.getString(R.string.text_seed_task_qr_normal) :
                context.getString(R.string.text_seed_task_qr, String.valueOf(swapCoupon))) + "\n" +
                        context.getString(R.string.text_seed_task_qr_dispatch));
    }

    public SevenDayQrDialog setOnSevenDaysReceivedListener(OnSevenDaysReceivedListener l) {
        this.mOnSevenDaysReceivedListener = l;
        return this;
    }

    @OnClick(R.id.tv_seed_task_qr_ok)
    void dismissClick() {
        if (mOnSevenDaysReceivedListener != null) {
            mOnSevenDaysReceivedListener.onSevenDaysRewardReceived();
        }
        dismiss();
    }
}
