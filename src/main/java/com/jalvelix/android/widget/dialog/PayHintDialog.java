/*
 * Shows a payment result with a title, an optional message and a single OK button. Whenever the
 * dialog is dismissed, it reports the success flag fixed at construction to an optional listener.
 * Taps outside the dialog do not close it, and an empty hint hides the message view instead of
 * showing blank text.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import me.jalvelix.android.R;

public class PayHintDialog extends BaseAppCompatDialog implements DialogInterface.OnDismissListener
{

    public interface OnPayDialogListener
    {

        void onPayStat(boolean succeed);
    }

    @BindView(R.id.tv_content_text)
    TextView tvContentText;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String payHint;

    private String payTitle;

    /**
     * Passed unchanged to onPayStat; nothing in the dialog changes it after construction.
     */
    private boolean succeed;

    private OnPayDialogListener onPayDialogListener;

    public PayHintDialog(Context context, String payHint, String payTitle, boolean succeed)
    {
        super(context);
        this.payHint = payHint;
        this.payTitle = payTitle;
        this.succeed = succeed;
    }

    public PayHintDialog setOnPayDialogListener(OnPayDialogListener onPayDialogListener)
    {
        this.onPayDialogListener = onPayDialogListener;
        return this;
    }

    @Override
    protected int getDialogLayoutRes()
    {
        return R.layout.dialog_pay;
    }

    @Override
    protected void initDialogView()
    {
        tvTitle.setText(payTitle);
        setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(payHint))
            tvContentText.setText(payHint);
        else
            tvContentText.setVisibility(View.GONE);

        // The dialog listens to its own dismissal, so the listener fires for the OK button and for
        // any other path that dismisses the dialog.
        setOnDismissListener(this);
    }

    @OnClick(R.id.tv_ok)
    void ok()
    {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        if (onPayDialogListener != null)
            onPayDialogListener.onPayStat(succeed);
    }
}
