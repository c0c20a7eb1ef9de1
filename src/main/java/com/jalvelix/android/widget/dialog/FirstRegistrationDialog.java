/*
 * A dialog that grows its root layout into view with a scale animation and closes from a close
 * icon. When its onShow callback is invoked, it sends an analytics exposure event through the
 * application's analytics manager.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.JalvelixApplication;

import me.jalvelix.android.R;

public class FirstRegistrationDialog extends BaseAppCompatDialog implements DialogInterface.OnShowListener {

    @BindView(R.id.rl_root)
    RelativeLayout rlRegisterLayout;

    public FirstRegistrationDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_first_register;
    }

    @Override
    protected void initDialogView() {
        // Scales from 0 to full size on both axes around the layout's centre, with pivot 0.5 and
        // 0.5 relative to itself, over 800 ms.
        ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(800);
        // Keeps the end transform applied after the animation finishes.
        anim.setFillAfter(true);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        rlRegisterLayout.startAnimation(anim);
    }

    @OnClick(R.id.iv_register_close)
    void onClick(View view) {
        if (view.getId() == R.id.iv_register_close) {
            dismiss();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        JalvelixApplication.getInstance().getAnalyticsManager()
                .sendEvent("弹框", "注册奖励积分提示_曝光");
    }
}
