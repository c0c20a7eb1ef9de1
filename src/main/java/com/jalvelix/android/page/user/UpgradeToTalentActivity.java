/*
 * Screen that walks a user through applying to become a talent. ensureLoggedIn loads the user info
 * and the applied and verified flags, and onInitData uses them to show the approved status, the
 * pending status, or the intro with a start button. Pressing start fades the intro out, slides the
 * button down and swaps in LegalizeTalentFormFragment on the back stack; back pops the form and
 * reverses both animations. When the form reports it is under review, onUnderReview removes it,
 * shows the pending status and sets RESULT_FIRST_USER for the caller.
 */
package com.jalvelix.android.page.user;

import android.animation.Animator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.page.user.views.LegalizeTalentIntroView;
import com.jalvelix.android.page.user.views.LegalizeTalentStatusView;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.anim.SimpleAnimatorListener;

import me.jalvelix.android.R;

public class UpgradeToTalentActivity
        extends BaseActivity<BaseComponent, BasePresenter>
                implements LegalizeTalentFormFragment.OnLegalizeUnderReviewListener {

    /**
     * Intent extra keys; the same strings also key the flags in the saved state.
     */
    public static final String extraLegalizeApply = "extra_legalize_apply";
    public static final String extraLegalizeVerify = "extra_legalize_verify";
    public static final int legalizeRequestCode = 0x65;

    /**
     * Package-visible key under which the user info goes into the form fragment's arguments.
     */
    static final String argsLegalizeProfile = "args_legalize_profile";
    /**
     * Saved-state key for the user info; on a fresh start the intent supplies it under "_extra"
     * instead.
     */
    private static final String stateLegalizeProfile = "stat_legalize_profile";

    @BindView(R.id.view_legalize_introduce)
    LegalizeTalentIntroView mIntroView;
    @BindView(R.id.container_main_content)
    FrameLayout mPageContainer;
    @BindView(R.id.btn_legalize_talent_portal)
    Button mPortalButton;

    @BindView(R.id.view_legalize_status)
    LegalizeTalentStatusView  mStatView;

    /**
     * Read from the intent on first creation and from the saved state on recreation.
     */
    private boolean applied, verified;
    private UserInfoBean userInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_legalize_talent;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, R.string.label_dashboard_menu_legalize);
        getWindow().setBackgroundDrawableResource(android.R.color.white);

        // verified takes priority over applied: both true shows the approved status, applied alone
        // shows the pending one, and neither shows the intro.
        if(verified) {
            showStatus(true);
        } else if(applied) {
            showStatus(false);
        } else {
            ViewHelper.showIfHidden(mIntroView);
        }

    }

    /**
     * No injection component or presenter is built for this page; both factories return null.
     */
    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Only loads state and returns true in every case. A fresh start reads the intent, and a
     * recreation reads the bundle written by onSaveInstanceState, so an applied flag set by
     * onUnderReview survives recreation.
     */
    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        if(null == savedInstanceState) {
            userInfo = getIntent().getParcelableExtra("_extra");
            applied = getBooleanExtra(extraLegalizeApply);
            verified = getBooleanExtra(extraLegalizeVerify);
        } else {
            userInfo = savedInstanceState.getParcelable(stateLegalizeProfile);
            applied = savedInstanceState.getBoolean(extraLegalizeApply);
            verified = savedInstanceState.getBoolean(extraLegalizeVerify);
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(stateLegalizeProfile, userInfo);
        outState.putBoolean(extraLegalizeApply, applied);
        outState.putBoolean(extraLegalizeVerify, verified);
    }

    @Override
    protected boolean interceptBackPress() {
        // The form is on screen only when the status view is hidden and the back stack has an
        // entry; in that case back closes the form, and otherwise it leaves the screen.
        if(!mStatView.isShown() && hasBackStackEntries()) {
            hideApplyForm();
        } else {
            finishWithAnimation();
        }
        return true;
    }

    @Override
    protected boolean shouldNavigateUpToParent() {
        return true;
    }

    @Override
    public void onUnderReview() {
        // Removes the form by the tag used in initContentView, at once and even after state was
        // saved. It then keeps and shows the pending status and returns RESULT_FIRST_USER to the
        // caller.
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction().remove(manager.findFragmentByTag("apply_form"))
                .commitNowAllowingStateLoss();
        applied = true;
        showStatus(false);
        setResult(RESULT_FIRST_USER);
    }

    private void initContentView() {
        ViewGroup actionLayout = (ViewGroup) mPortalButton.getParent();
        // getTop is relative to the parent, so this moves the button's top to the parent's bottom
        // edge. For example, a parent 200px tall with the button's top at 150 gives 50.
        final int translationY = actionLayout.getHeight() - mPortalButton.getTop();

        mIntroView.animate()
                .alpha(0f)
                .setDuration(500)
                .setListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Once the fade to alpha 0 is over, the intro is hidden as well.
                        ViewHelper.hideInvisible(mIntroView);
                    }
                })
                .start();
        mPortalButton.animate()
                .translationY(translationY)
                .setDuration(500)
                .start();

        // The form receives the user info through its arguments, which the fragment manager keeps
        // across recreation.
        Bundle args = new Bundle();
        args.putParcelable(argsLegalizeProfile, userInfo);
        // The back stack entry lets hideApplyForm's popBackStack undo this replace, and the tag
        // "apply_form" is the one onUnderReview looks the fragment up by. The last two animations
        // play on that pop.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.fade_in_slide_bottom_long,
                        R.anim.fade_out_slide_top_long,
                        R.anim.fade_in_slide_top_long,
                        R.anim.fade_out_slide_bottom_long)
                .addToBackStack("intro")
                .replace(
                        R.id.container_main_content,
                        Fragment.instantiate(this, LegalizeTalentFormFragment.class.getName(), args),
                        "apply_form"
                ).commit();
    }

    @OnClick(R.id.btn_legalize_talent_portal)
    void onStartLegalize() {
        // The double-click guard and the disabled button together stop a second form transaction
        // while the first one animates; hideApplyForm turns the button back on.
        if(!ClickUtils.isFastDoubleClick()) {
            initContentView();
            mPortalButton.setEnabled(false);
        }
    }

    /**
     * okStatus is true for an approved application and false for one under review; in both cases
     * the start button is hidden.
     */
    private void showStatus(boolean okStatus) {
        ViewHelper.hideGone(mPortalButton);
        ViewHelper.showIfHidden(mStatView);
        mStatView.bindStatus(okStatus);
    }

    private void hideApplyForm() {
        // Popping reverses the replace from initContentView, so the form is removed with its pop
        // animations.
        getSupportFragmentManager().popBackStack();
        mIntroView.animate()
                .alpha(1f)
                .setDuration(500)
                .setListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewHelper.showIfHidden(mIntroView);
                    }
                })
                .start();
        // Slides the button back to its resting place; it is enabled as soon as the slide starts,
        // not when it ends.
        mPortalButton.animate()
                .translationY(0)
                .setDuration(500)
                .setListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mPortalButton.setEnabled(true);
                    }
                }).start();
    }
}
