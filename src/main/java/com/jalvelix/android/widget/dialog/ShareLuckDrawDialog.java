/*
 * Shows a share prompt with a dimmed background that a touch outside does not close. Tapping share
 * notifies an optional listener and then closes the dialog, while the close icon only closes it.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import me.jalvelix.android.R;

public class ShareLuckDrawDialog extends BaseAppCompatDialog {

    @BindView(R.id.tv_share_luck)
    TextView tvShareLuck;

    private OnShareLuckListener onShareLuckListener;

    /**
     * Returns this so the setter can be chained right after construction.
     */
    public ShareLuckDrawDialog setOnShareLuckListener(OnShareLuckListener onShareLuckListener) {
        this.onShareLuckListener = onShareLuckListener;
        return this;
    }

    public ShareLuckDrawDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_share_reward;
    }

    @Override
    protected float getDimAmount() {
        return 0.8f;
    }

    @Override
    protected void initDialogView() {
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.tv_share_luck, R.id.iv_close})
    public void onClick(View view) {
        // Only the share id has a case; a tap on the close icon skips the switch and reaches the
        // dismiss below.
        switch (view.getId()) {
            case R.id.tv_share_luck:
                if (onShareLuckListener != null)
                    onShareLuckListener.onShareLuck();
                break;
        }
        dismiss();
    }

    /**
     * Implemented by callers that act on the share tap; it is called before the dialog dismisses.
     */
    public interface OnShareLuckListener {
        void onShareLuck();
    }
}
