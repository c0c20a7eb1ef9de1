/*
 * Shows a full-screen notice popup described by a NoticeBean. ensureLoggedIn reads the model and
 * onInitData starts the background fade; renderContent draws the model, and onNewIntent calls it
 * again for a replacement model. A ValueAnimator shared by onInitData, onPause and finish drives
 * the shade alpha from 0 to 1. Taps on the content root and the back key go through
 * initContentView, which closes only when the model allows it. Button clicks go through
 * onWidgetClick, which reads the matching NoticeAction for its URI and dismiss flag.
 */
package com.jalvelix.android.page.shared;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.model.biz.home.recommended.NoticeAction;
import com.jalvelix.android.model.biz.home.recommended.NoticeBean;
import com.jalvelix.android.model.biz.home.recommended.NoticeStrongs;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

/**
 * 全站通用弹窗
 */
public class PopupUniversalActivity extends BaseActivity {

    /**
     * Intent extra key under which a caller passes the NoticeBean to show. It is read on first
     * creation and from each new intent delivered to the running popup.
     */
    public static final  String extraPopupModelKey = "extra_popup_model";
    /**
     * Bundle key under which onSaveInstanceState stores the current model and ensureLoggedIn reads
     * it back after recreation.
     */
    private static final String statePopupModelKey = "stat_popup_model";
    /**
     * Foreground color given to every strong range in the description text.
     */
    @BindColor(R.color.dialog_daily_to)
    @ColorInt
    int mStrongHighlightColor;
    /**
     * Length in milliseconds of the background fade, taken from the platform's medium animation
     * time.
     */
    @BindInt(android.R.integer.config_mediumAnimTime)
    int mWindowTransAnimDuration;
    /**
     * Card whose side margins renderContent sets from the model type.
     */
    @BindView(R.id.container_popup_universal_content)
    View  mContentView;
    @BindView(R.id.line_popup_universal_content_divider)
    View  mContentDivider;
    @BindView(R.id.text_popup_universal_title)
    TextView mPopupTitleText;
    @BindView(R.id.text_popup_universal_content)
    TextView mPopupContentText;
    @BindView(R.id.btn_popup_universal_negative)
    Button   mNegativeButton;
    @BindView(R.id.btn_popup_universal_positive)
    Button   mPositiveButton;
    @BindView(R.id.img_popup_universal_drawee)
    SimpleDraweeView mPictureImageDrawee;
    @BindView(R.id.btn_popup_universal_close)
    ImageButton      mCloseButton;
    /**
     * Runs 0 to 1 in onInitData with each frame setting the shade alpha; onPause cancels it and
     * finish plays it in reverse.
     */
    private ValueAnimator windowAnimator;
    /**
     * One shade drawable whose alpha changes on every frame; it is set again as the window
     * background each time.
     */
    private Drawable      backgroundDrawable;
    /**
     * Set by ensureLoggedIn and onNewIntent; renderContent, initContentView and onWidgetClick
     * dereference it directly, so they need it non-null.
     */
    private NoticeBean    popupModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_popup_universal;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // keep_non_anim is used for both entry transitions; the visible entrance is the background
        // fade started below.
        setEnterExitAnim(R.anim.keep_non_anim, R.anim.keep_non_anim);
        backgroundDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.shadow));
        Window window = getWindow();
        // Clicks on the window's content root reach onNavigationClick, which may close the popup.
        View contentRoot = window.getDecorView().findViewById(android.R.id.content);
        contentRoot.setOnClickListener(this::onNavigationClick);
        windowAnimator = ValueAnimator.ofFloat(0F, 1F).setDuration(mWindowTransAnimDuration);
        windowAnimator.addUpdateListener(animation -> applyWindowAlpha(window, animation));
        windowAnimator.start();
        // renderContent reads popupModel, so a model must already be held here.
        renderContent();
    }

    void onNavigationClick(View view) {
        initContentView();
    }

    /**
     * Maps the animated fraction to an 8-bit alpha: 0.5 gives (int)(0.5 * 255) = 127, and 1.0
     * gives 255.
     */
    void applyWindowAlpha(Window window, ValueAnimator animator) {
        Float value = (Float) animator.getAnimatedValue();
        backgroundDrawable.setAlpha((int) (value * 0xFF));
        window.setBackgroundDrawable(backgroundDrawable);
    }

    @Override
    protected BaseComponent createComponent(ActivityComponent component) {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            popupModel = getIntent().getParcelableExtra(extraPopupModelKey);
        } else {
            popupModel = savedInstanceState.getParcelable(statePopupModelKey);
        }
        return popupModel != null;
    }

    @Override
    protected void prepareFinishAnimation() {
        // After the base preparation, sets keep_non_anim for both finish transitions, as
        // onInitData does for entry.
        super.prepareFinishAnimation();
        setFinishAnim(R.anim.keep_non_anim, R.anim.keep_non_anim);
    }

    @Override
    public void onBackPressed() {
        initContentView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the new notice; the new model replaces the old
        // one and the same views are redrawn.
        setIntent(intent);
        popupModel = intent.getParcelableExtra(extraPopupModelKey);
        renderContent();
    }

    @Override
    protected void onPause() {
        // Cancels the fade if it is still running when the activity pauses.
        super.onPause();
        if (windowAnimator != null && windowAnimator.isRunning()) {
            windowAnimator.cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(statePopupModelKey, popupModel);
    }

    @Override
    public void finish() {
        // Plays the fade backwards before handing over to the base finish.
        if (windowAnimator != null) {
            windowAnimator.reverse();
        }
        super.finish();
    }

    /**
     * Fills the views from popupModel and can run again after onNewIntent, so visibility and texts
     * are set both on and off rather than only when a feature is present.
     */
    private void renderContent() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mContentView.getLayoutParams();
        // Type 1 gives 14dp side margins and any other type 63dp; for example, type 2 yields 63dp
        // on each side. requestLayout applies the change.
        layoutParams.leftMargin = layoutParams.rightMargin = (int) DisplayUtils.dpToPx(this, popupModel.getType() == 1 ? 14F : 63F);
        mContentView.requestLayout();
        // The image is shown only for a non-empty image URL, and is then loaded scaled in FILL
        // mode.
        boolean hasImage = !StringUtils.isEmpty(popupModel.getImgUrl());
        ViewHelper.setVisibilityState(mPictureImageDrawee, hasImage, true);
        if (hasImage) {
            FrescoLoadHelper frescoHelper = FrescoHelperProvider.getFrescoHelper();
            frescoHelper.loadUriWithOptions(mPictureImageDrawee, frescoHelper.getScaledUri(popupModel.getImgUrl(), ImageLoadHelper.SizeMode.FILL), null);
        }
        // Title background depends on the image above it: white with an image, the
        // bg_rect_white_corner_top_great drawable without one.
        mPopupTitleText.setBackgroundResource(hasImage ? android.R.color.white : R.drawable.bg_rect_white_corner_top_great);
        mPopupTitleText.setText(StringUtils.toNonNullString(popupModel.getTitle()));
        SpannableString spannableString = new SpannableString(popupModel.getDesc());
        boolean isNoticeOkDisplay     = false;
        boolean isNoticeCancelDisplay = false;
        // Each strong entry colors characters from start to start+length with the end excluded;
        // start 3 and length 4 color indices 3 to 6.
        for (int i = 0, size = popupModel.getStrongs().size(); i < size; ++i) {
            NoticeStrongs noticeStrongs = popupModel.getStrongs().get(i);
            ForegroundColorSpan highlightSpan = new ForegroundColorSpan(mStrongHighlightColor);
            spannableString.setSpan(highlightSpan, noticeStrongs.getStart(), noticeStrongs.getStart() + noticeStrongs.getLength(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mPopupContentText.setText(spannableString);
        ViewHelper.setVisibilityState(mCloseButton, popupModel.isShowCrossButton(), true);
        // A button counts as shown only when its action exists and is flagged for display.
        if (popupModel.getNoticeOk() != null && popupModel.getNoticeOk().isDisplay()) {
            isNoticeOkDisplay = true;
        }
        if (popupModel.getNoticeCancel() != null && popupModel.getNoticeCancel().isDisplay()) {
            isNoticeCancelDisplay = true;
        }
        // Divider visibility follows whether any button is shown; with none, the description takes
        // the bottom-corner background.
        boolean hasAction = isNoticeOkDisplay || isNoticeCancelDisplay;
        ViewHelper.setVisibleOrInvisible(mContentDivider, hasAction);
        if (!hasAction) {
            mPopupContentText.setBackgroundResource(R.drawable.bg_rect_white_corner_bottom_great);
        }
        ViewHelper.setVisibilityState(mPositiveButton, isNoticeOkDisplay, true);
        mPositiveButton.setText(isNoticeOkDisplay ? popupModel.getNoticeOk().getText() : "");
        ViewHelper.setVisibilityState(mNegativeButton, isNoticeCancelDisplay, true);
        mNegativeButton.setText(isNoticeCancelDisplay ? popupModel.getNoticeCancel().getText() : "");
        // The negative button is selected only when the positive button is hidden.
        mNegativeButton.setSelected(isNoticeOkDisplay ? false : true);
    }

    private void initContentView() {
        // Closes only when the cross button is shown or background clicks may close; otherwise
        // taps and back do nothing.
        if (popupModel.isShowCrossButton() || popupModel.isCloseOnBGClick()) {
            finishWithAnimation();
        }
    }

    @OnClick({R.id.btn_popup_universal_negative, R.id.btn_popup_universal_positive, R.id.btn_popup_universal_close})
    void onWidgetClick(View view) {
        // Defaults to closing; the close button keeps this default and has no action URI.
        boolean finishClose = true;
        String actionUri = null;
        switch (view.getId()) {
            case R.id.btn_popup_universal_close:
                break;
            case R.id.btn_popup_universal_negative:
                NoticeAction cancelAction = popupModel.getNoticeCancel();
                actionUri = cancelAction != null ? cancelAction.getAction() : null;
                // A missing action closes the popup; otherwise its dismiss flag decides, so a
                // button can act on its URI and leave the popup open.
                finishClose = cancelAction == null || cancelAction.isDismissOnClick();
                break;
            case R.id.btn_popup_universal_positive:
                NoticeAction okAction = popupModel.getNoticeOk();
                actionUri = okAction != null ? okAction.getAction() : null;
                finishClose = okAction == null || okAction.isDismissOnClick();
                break;
        }
        // The action URI is handed to UriRouter before any closing.
        if (!StringUtils.isEmpty(actionUri)) {
            UriRouter.createIntent(this, Uri.parse(actionUri));
        }
        if (finishClose) {
            finishWithAnimation();
        }
    }
}
