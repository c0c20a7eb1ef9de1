/*
 * Shows a notice popup built from a NoticeBean: a title, a description with coloured highlight
 * ranges, an optional image, an optional confirm button and an optional cross button. The
 * constructor stores the bean and registers the dialog as its own dismiss listener; onCreate lays
 * out the window and then fills the views from the bean. Confirm hands the bean's action string to
 * an OnEntryListener, while closing by cross, back key or outside touch reports a close event with
 * a numeric reason to a TrackEventListener. Both listeners are cleared on dismiss, so each must be
 * set again before the dialog is shown anew.
 */
package com.jalvelix.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.model.biz.home.recommended.NoticeBean;
import com.jalvelix.android.model.biz.home.recommended.NoticeStrongs;
import com.jalvelix.android.page.utils.track.TrackEventListener;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import me.jalvelix.android.R;

public class RecommendDailyDialog extends Dialog implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener{
    @BindView(R.id.line_dialog_daily_content_divider)
    View mContentDivider;
    @BindView(R.id.iv_dialog_daily_cancel)
    ImageView ivDialogDailyCancel;
    @BindView(R.id.tv_dialog_daily_action_ok)
    TextView tvDialogDailyActionOk;
    @BindView(R.id.tv_dialog_daily_text_content)
    TextView tvDialogDailyTextContent;
    @BindView(R.id.img_daily_src)
    SimpleDraweeView imgDailySrc;
    @BindView(R.id.tv_dialog_daily_text_title)
    TextView tvDialogDailyTextTitle;
    /**
     * Highlight colour applied to every in-range strong segment of the description; filled in by
     * the binding from a colour resource.
     */
    @BindColor(R.color.rebate_master_ripple_orange)
    int descColor;

    private NoticeBean noticeBean;
    private OnEntryListener mEntryListener;
    /**
     * Read in onCreate, so dimWindow only affects the dim if called before the dialog is first
     * shown; the constructor defaults it to true.
     */
    private boolean mDimWindowEnable;
    /**
     * Mirrors the bean's close-on-background flag; it gates back-key closing, outside-touch
     * cancelling and whether close events are reported through onCancel.
     */
    private boolean mCloseOnBGClick;
    /**
     * Set just before a back-key cancel so onCancel can tell it apart from an outside touch; reset
     * after each report.
     */
    private boolean mCloseByBackPressed;
    private int currentDailyPopPage;
    private TrackEventListener mTrackEventListener;

    public RecommendDailyDialog(Context context, NoticeBean bean) {
        super(context, R.style.dialog);
        this.noticeBean = bean;
        this.mDimWindowEnable = true;
        setOnDismissListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_daily_normal);
        // Binding must come after setContentView, because the binding looks up the views in the
        // window's decor view and fails if a required one is missing.
        ButterKnife.bind(this);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 0.75 darkens the content behind; with dimming disabled the dim flag is still added
            // but with zero amount, so nothing behind is darkened.
            layoutParams.dimAmount = mDimWindowEnable ? 0.75f : 0.f;
            getWindow().setAttributes(layoutParams);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Runs only once the views are bound, since it writes straight into them.
        getNoticeBindData();
    }

    @Override
    public void onBackPressed() {
        // When the notice is not closable the back key is swallowed and the dialog stays open.
        if (mCloseOnBGClick) {
            mCloseByBackPressed = true;
            cancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dropping the listeners here is why the click handlers must call them before dismiss().
        mEntryListener = null;
        mTrackEventListener = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reason 2 when the cancel came from onBackPressed, otherwise 1 for an outside touch; the
        // cross button reports 0 itself and dismisses without cancelling.
        postCloseEvent(mCloseByBackPressed ? 2 : 1);
        mCloseByBackPressed = false;
    }

    public RecommendDailyDialog setOnEntryClickListener(OnEntryListener listener) {
        mEntryListener = listener;
        return this;
    }

    public RecommendDailyDialog setTrackEventListener(TrackEventListener listener) {
        mTrackEventListener = listener;
        return this;
    }

    public RecommendDailyDialog dimWindow(boolean enable) {
        mDimWindowEnable = enable;
        return this;
    }

    private void getNoticeBindData(){
        mCloseOnBGClick =  noticeBean.isCloseOnBGClick();
        // The same flag drives both cancel paths, and the cancel listener is registered only when
        // cancelling is possible, so a non-closable notice never reports a close reason through
        // onCancel.
        setCancelable(mCloseOnBGClick);
        setCanceledOnTouchOutside(mCloseOnBGClick);
        if (mCloseOnBGClick) {
            setOnCancelListener(this);
        }
        boolean isShow = noticeBean.getNoticeOk().isDisplay();
        initSpanText();
        tvDialogDailyActionOk.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The divider follows the confirm button's visibility through ViewHelper.
        ViewHelper.setVisibleOrInvisible(mContentDivider, isShow);
        ivDialogDailyCancel.setVisibility(noticeBean.isShowCrossButton() ? View.VISIBLE : View.GONE);
        if(!TextUtils.isEmpty(noticeBean.getImgUrl())){
            FrescoLoadHelper frescoLoadHelper = FrescoHelperProvider.getFrescoHelper();
            Uri uri = frescoLoadHelper.getScaledUri(noticeBean.getImgUrl(), ImageLoadHelper.SizeMode.FILL);
            // Decodes the image at 339 by 150 dp converted to pixels; with an empty URL no load is
            // started.
            frescoLoadHelper.loadUriWithOptions(imgDailySrc,uri,new ResizeOptions(ClickUtils.dp2px(getContext(), 339.0f),ClickUtils.dp2px(getContext(), 150.0f)));
        }

    }

    private void initSpanText() {

        // Each strong entry colours chars [start, start+length) only when it fits the description;
        // e.g. with a 10-char desc, start 2 length 3 colours chars 2 to 4, while start 8 length 4
        // reaches 12 and is skipped.
        SpannableString spannable = new SpannableString(noticeBean.getDesc());
        int size = noticeBean.getStrongs().size();
        for (int i = 0; i < size; i++) {
            NoticeStrongs temp = noticeBean.getStrongs().get(i);
            if (temp.getStart() < spannable.length() && temp.getStart() + temp.getLength() <= spannable.length()) {
                ForegroundColorSpan span = new ForegroundColorSpan(descColor);
                spannable.setSpan(span, temp.getStart(), temp.getStart() + temp.getLength(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvDialogDailyActionOk.setText(noticeBean.getNoticeOk().getText());
        tvDialogDailyTextTitle.setText(noticeBean.getTitle());
        tvDialogDailyTextContent.setText(spannable);
    }

    private void onConfirm() {
        String jumpPage = noticeBean.getNoticeOk().getAction();
        // Nothing happens when the action is empty or no entry listener is set; the dialog still
        // closes afterwards.
        if (!TextUtils.isEmpty(jumpPage) && mEntryListener != null) {
            mEntryListener.onEntryClick(jumpPage);
        }
    }

    /**
     * Maps 0 (cross button), 1 (outside touch) and 2 (back key) to a reason label; any other code
     * falls back to the label of 0. Nothing is sent without a track listener, and the notice id is
     * attached as the id parameter.
     */
    private void postCloseEvent(int type) {
        if (mTrackEventListener != null) {
            String reason;
            switch (type) {
                case 0:
                    reason = "按钮关闭";
                    break;
                case 1:
                    reason = "背景关闭";
                    break;
                case 2:
                    reason = "返回键关闭";
                    break;
                default:
                    reason = "按钮关闭";
                    break;
            }
            mTrackEventListener.onTrackEvent("", "弹框_关闭", reason,
                    PageEventHelper.buildParams("id",String.valueOf(noticeBean.getNoticeId())).build()
                    );
        }
    }

    @OnClick({R.id.tv_dialog_daily_action_ok, R.id.iv_dialog_daily_cancel})
    void onCloseDialog(View view) {
        // Confirm posts no close event; only the cross button reports reason 0 here.
        switch (view.getId()) {
            case R.id.tv_dialog_daily_action_ok:
                onConfirm();
                break;
            case R.id.iv_dialog_daily_cancel:
                postCloseEvent(0);
                break;
        }
        // Called after the callbacks, because onDismiss clears both listeners.
        dismiss();
    }

    public interface OnEntryListener {

        void onEntryClick(String scheme);

    }

}
