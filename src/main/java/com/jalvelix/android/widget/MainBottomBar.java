/*
 * Drives a four-tab bottom navigation bar plus a rank entrance icon, inflating its layout into
 * itself and binding views and colors in onFinishInflate. Taps reach onTabClick, which recolors
 * the tab labels, reports the index to BottomTabChangeListener and queues it on NavHandler, where
 * a second tap on the same tab within NAV_INDEX_INTERVAL ms is also reported to
 * OnNavigationFastIndexListener. The rank entrance appears only while the first tab is selected
 * and bindRankEntranceData has supplied a displayable RankBot. setSelectedTab and
 * bindRankEntranceData call showEntrance or hideEntrance, which share objectAnimator for the
 * looping pulse and use the icon's selected flag to mark a pending hide.
 */
package com.jalvelix.android.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.SimpleAnimatorListener;
import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.model.trans.resp.data.home.RankBot;

import java.lang.ref.WeakReference;

import me.jalvelix.android.R;

public class MainBottomBar extends FrameLayout {

    /**
     * Label colors for unselected and selected tabs; they are resolved during binding, so they
     * stay 0 until onFinishInflate has run.
     */
    @BindColor(R.color.text_gray_light) int normalColor;
    @BindColor(R.color.ic_blue_gray_5c) int selectedColor;

    /**
     * The mine tab is colored through its separate label view, while its selected state goes on
     * compatRadioButtonMine, which is also its click target.
     */
    @BindView(R.id.text_main_bottom_mine_label) TextView labelRadioButtonMine;
    @BindView(R.id.radio_main_bottom_mine) View compatRadioButtonMine;
    @BindView(R.id.radio_main_bottom_recommend) TextView compatRadioButtonRecommend;
    @BindView(R.id.radio_main_bottom_course_label) TextView compatRadioButtonCourse;
    @BindView(R.id.radio_main_bottom_talent) TextView compatRadioButtonTalent;
    @BindView(R.id.iv_push_message) ImageView ivPushMessage;
    @BindView(R.id.iv_push_course_message) ImageView ivPushCourseMessage;
    @BindView(R.id.iv_koala_rank_entrance) ImageView ivKoalaRankEntrance;

    private BottomTabChangeListener bottomTabChangeListener;
    private RankBot rankBot;
    /**
     * Looping pulse animation of the rank entrance, created on the first shake and reused
     * afterwards; showEntrance and hideEntrance both cancel it before scaling the icon themselves.
     */
    private ObjectAnimator objectAnimator;

    /**
     * Message codes for NavHandler; they only need to differ from each other.
     */
    private static final int WHAT_CLEAR_NAV_INDEX = 0x2B;
    private static final int WHAT_CACHE_NAV_INDEX = 0xE6;
    /**
     * Window in milliseconds in which a repeat tap on the same tab counts as a fast index.
     */
    private static final int NAV_INDEX_INTERVAL = 500;

    /**
     * Index of the last tapped tab while its double-tap window is open, or -1 when no window is
     * open; written only by NavHandler.
     */
    private int navIndexCacheSelected = -1;
    private OnNavigationFastIndexListener mOnNavigationFastIndexListener;
    /**
     * Bound to the main looper, so its messages are handled on the UI thread.
     */
    private NavHandler mHandler = new NavHandler(this);

    public MainBottomBar(Context context) {
        super(context);
    }

    public MainBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views and colors are bound only here, so every method that touches them needs inflation
        // to have finished.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_main_bottom, this, false);
        addView(contentView);
        ButterKnife.bind(this, contentView);

        // Starts with the first tab selected; showEntrance checks this flag, so an entrance bound
        // before any setSelectedTab call can still appear.
        compatRadioButtonRecommend.setSelected(true);
        compatRadioButtonRecommend.setTextColor(selectedColor);
    }

    public void setOnBottomTabChangeListener(BottomTabChangeListener bottomTabChangeListener) {
        this.bottomTabChangeListener = bottomTabChangeListener;
    }

    public void setOnNavigationFastIndexListener(OnNavigationFastIndexListener listener) {
        mOnNavigationFastIndexListener = listener;
    }

    /**
     * Clears every tab's selected flag and color first, then marks only the requested one; an
     * index outside 0..3 leaves all four unselected and in the normal color. Index 0 brings the
     * rank entrance back, and any other valid index starts hiding it.
     */
    public void setSelectedTab(int selectedTab) {
        compatRadioButtonRecommend.setSelected(false);
        compatRadioButtonTalent.setSelected(false);
        compatRadioButtonCourse.setSelected(false);
        compatRadioButtonMine.setSelected(false);
        compatRadioButtonRecommend.setTextColor(normalColor);
        compatRadioButtonTalent.setTextColor(normalColor);
        compatRadioButtonCourse.setTextColor(normalColor);
        labelRadioButtonMine.setTextColor(normalColor);

        switch (selectedTab) {
            case 0:
                compatRadioButtonRecommend.setTextColor(selectedColor);
                compatRadioButtonRecommend.setSelected(true);
                showEntrance();
                break;
            case 1:
                compatRadioButtonTalent.setTextColor(selectedColor);
                compatRadioButtonTalent.setSelected(true);
                hideEntrance();
                break;
            case 2:
                compatRadioButtonCourse.setTextColor(selectedColor);
                compatRadioButtonCourse.setSelected(true);
                hideEntrance();
                break;
            case 3:
                labelRadioButtonMine.setTextColor(selectedColor);
                compatRadioButtonMine.setSelected(true);
                hideEntrance();
                break;
            default:
                break;

        }
    }

    /**
     * Shows the mine tab's badge with a pulsing scale when isRead is true, and removes it from
     * layout otherwise.
     */
    public void updateMineReadStat(boolean isRead) {
        if (isRead) {
            scaleAnimRun(ivPushMessage);
            ivPushMessage.setVisibility(VISIBLE);
        } else {
            ivPushMessage.setVisibility(GONE);
        }
    }

    @OnClick({R.id.radio_main_bottom_home,
            R.id.radio_main_bottom_discovery,
            R.id.radio_main_bottom_course,
            R.id.radio_main_bottom_mine,
            R.id.iv_koala_rank_entrance})
    void onTabClick(View view) {
        // Only real tabs reset label colors, so tapping the rank entrance keeps the current
        // highlight. Unlike setSelectedTab, this path changes colors but not the views' selected
        // flags.
        if (view.getId() != R.id.iv_koala_rank_entrance) {
            compatRadioButtonRecommend.setTextColor(normalColor);
            compatRadioButtonTalent.setTextColor(normalColor);
            compatRadioButtonCourse.setTextColor(normalColor);
            labelRadioButtonMine.setTextColor(normalColor);
        }
        int tabIndex = -1;
        switch (view.getId()) {
            // The rank entrance is not a tab. tabIndex stays -1, so onTabChange and the
            // double-tap handler are skipped.
            case R.id.iv_koala_rank_entrance:
                // Disabled for 2000 ms so repeat taps cannot trigger the triangle again before it
                // is re-enabled below.
                ivKoalaRankEntrance.setEnabled(false);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (bottomTabChangeListener != null) {
                            // The x offset is half the width of the first tab's label; for
                            // example, a 180 px label gives 90.
                            bottomTabChangeListener.showRankTriangle(compatRadioButtonRecommend.getWidth() / 2, MainBottomBar.this);
                        }
                        JalvelixApplication.getInstance().getAnalyticsManager().onEvent("首页", "底部图标点击");
                    }
                });
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivKoalaRankEntrance.setEnabled(true);
                    }
                }, 2000);
                break;
            case R.id.radio_main_bottom_home:
                compatRadioButtonRecommend.setTextColor(selectedColor);
                tabIndex = 0;
                break;
            case R.id.radio_main_bottom_discovery:
                compatRadioButtonTalent.setTextColor(selectedColor);
                tabIndex = 1;
                break;
            case R.id.radio_main_bottom_course:
                compatRadioButtonCourse.setTextColor(selectedColor);
                tabIndex = 2;
                break;
            case R.id.radio_main_bottom_mine:
                labelRadioButtonMine.setTextColor(selectedColor);
                tabIndex = 3;
                break;
            default:
                break;
        }
        // A valid tab is reported as a change first and then queued for double-tap detection, so a
        // quick second tap on the same tab produces both onTabChange and onNavigationFastIndex.
        if (tabIndex >= 0 && bottomTabChangeListener != null) {
            bottomTabChangeListener.onTabChange(tabIndex);
        }
        if (tabIndex >= 0) {
            mHandler.sendMessage(mHandler.obtainMessage(WHAT_CACHE_NAV_INDEX, tabIndex, 0));
        }
    }

    /**
     * Same as updateMineReadStat, but for the course tab's badge.
     */
    public void updateCourseReadStat(boolean isRead) {
        if (isRead) {
            scaleAnimRun(ivPushCourseMessage);
            ivPushCourseMessage.setVisibility(VISIBLE);
        } else {
            ivPushCourseMessage.setVisibility(GONE);
        }
    }

    /**
     * Runs 1.0, 1.5, 1.4, 1.0 over 1000 ms, three times in all (repeat count 2). The update
     * listener copies each animated value to both scaleX and scaleY, so the view scales uniformly.
     * This animator is local and never stored in the objectAnimator field.
     */
    public void scaleAnimRun(final View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "scale", 1, 1.5f, 1.4f, 1);
        objectAnimator.setDuration(1000);
        objectAnimator.setRepeatCount(2);
        objectAnimator.start();
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float currentValue = (float) valueAnimator.getAnimatedValue();
                view.setScaleX(currentValue);
                view.setScaleY(currentValue);
            }
        });
    }

    public void hideEntrance() {
        // Skips when the icon is already gone, no RankBot is bound, or a hide is already pending;
        // the selected flag is set right after scheduling and cleared when the shrink ends, so
        // repeated calls within the 500 ms delay schedule only one hide.
        if (ivKoalaRankEntrance.getVisibility() != GONE && rankBot != null && !ivKoalaRankEntrance.isSelected()) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Stops the looping pulse so it does not compete with the shrink over scaleX
                    // and scaleY.
                    if (objectAnimator != null && objectAnimator.isRunning()) {
                        objectAnimator.cancel();
                    }
                    AnimatorSet set = new AnimatorSet();
                    // Overshoots to 1.05 before shrinking to 0 over 400 ms; visibility goes to
                    // GONE only at the end, so the shrink stays visible.
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivKoalaRankEntrance, "scaleX", 1f, 1.05f, 0f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivKoalaRankEntrance, "scaleY", 1f, 1.05f, 0f);
                    set.setDuration(400);
                    set.setInterpolator(new DecelerateInterpolator());
                    set.play(scaleX).with(scaleY);
                    set.addListener(new SimpleAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            ivKoalaRankEntrance.setSelected(false);
                            ivKoalaRankEntrance.setVisibility(GONE);
                        }
                    });
                    set.start();
                }
            }, 500);
            ivKoalaRankEntrance.setSelected(true);
        }
    }

    public void showEntrance() {
        // Runs only when a displayable RankBot is bound, the icon is not currently shown and the
        // first tab is selected; isShown also returns false while an ancestor is hidden.
        if (rankBot != null && rankBot.isDisplay() && !ivKoalaRankEntrance.isShown() && compatRadioButtonRecommend.isSelected()) {
            if (objectAnimator != null && objectAnimator.isRunning()) {
                objectAnimator.cancel();
            }
            AnimatorSet set = new AnimatorSet();
            // Pops in from 0 through 1.1 to 0.9 over 600 ms and becomes visible as it starts; it
            // ends at 0.9 because the pulse begins from 0.9.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivKoalaRankEntrance, "scaleX", 0f, 1.1f, 1f, .9f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivKoalaRankEntrance, "scaleY", 0f, 1.1f, 1f, .9f);
            set.setDuration(600);
            set.setInterpolator(new DecelerateInterpolator());
            set.play(scaleX).with(scaleY);
            set.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    ivKoalaRankEntrance.setVisibility(VISIBLE);
                }
            });
            set.start();
            // A 700 ms delay falls just after the 600 ms pop-in ends, so the pulse starts from the
            // 0.9 the pop-in left.
            ivKoalaRankEntrance.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startShakeByPropertyAnim(ivKoalaRankEntrance);
                }
            }, 700);
        }
    }

    /**
     * Pulses through 0.9, 1, 1.05, 1 and 0.9 every 1500 ms without end. The animator is built
     * once, for the first view passed, and only restarted afterwards, so later calls animate that
     * same view.
     */
    private void startShakeByPropertyAnim(View view) {
        if (view != null) {
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", .9f, 1f, 1.05f, 1f, .9f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", .9f, 1f, 1.05f, 1f, .9f);
            if (objectAnimator == null) {
                objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
                objectAnimator.setDuration(1500);
                objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            }
            objectAnimator.start();
        }
    }

    /**
     * Maps the cached tap index to a fixed label; -1 and 0 share the default, so once the 500 ms
     * window has reset the cache, the first tab's label is returned whichever tab is shown.
     */
    public String getCurNavLabel() {
        String label;
        switch (navIndexCacheSelected) {
            case 1:
                label = "发现";
                break;
            case 2:
                label = "课程";
                break;
            case 3:
                label = "我的";
                break;
            default:
                label = "首页";
                break;
        }
        return label;
    }

    private void callNavFastIndex(int navIndex) {
        if (mOnNavigationFastIndexListener != null) {
            mOnNavigationFastIndexListener.onNavigationFastIndex(navIndex);
        }
    }

    public interface OnNavigationFastIndexListener {
        void onNavigationFastIndex(int navIndex);
    }

    /**
     * showRankTriangle receives the x offset computed in onTabClick, with this bar as the anchor.
     */
    public interface BottomTabChangeListener {
        void onTabChange(int selectedTab);

        void showRankTriangle(int xOffset, MainBottomBar bottom);
    }

    /**
     * Stores the bot even when it is null or not displayable. A null bot makes both showEntrance
     * and hideEntrance do nothing, while a non-displayable one blocks only showEntrance. A
     * displayable bot logs an exposure event on every bind and tries to show the icon.
     */
    public void bindRankEntranceData(RankBot rankBot) {
        this.rankBot = rankBot;
        if (rankBot != null && rankBot.isDisplay()) {
            JalvelixApplication.getInstance().getAnalyticsManager().onEvent("首页", "底部图标曝光");
            showEntrance();
        }
    }

    public RankBot getRankBot() {
        return rankBot;
    }

    // Detects a second tap on the same tab within NAV_INDEX_INTERVAL ms and reports it as a fast index.
    private static class NavHandler extends Handler {

        /**
         * Held weakly so delayed messages queued here do not keep the bar reachable; once the bar
         * is collected, messages are ignored.
         */
        WeakReference<MainBottomBar> viewRef;
        private static final String TAG = "NavHandler";

        NavHandler(MainBottomBar view) {
            super(Looper.getMainLooper());
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            MainBottomBar view = viewRef.get();
            if (view != null) {
                Log.d(TAG, String.format("handleMessage: what[%d] - arg1[%d]", msg.what, msg.arg1));
                switch (msg.what) {
                    case WHAT_CACHE_NAV_INDEX:
                        // Every tap cancels the pending clear: a different tab restarts the
                        // window, and the same tab fires the fast index and clears at once.
                        // Example: tab 2 at 0 ms caches 2 with a clear due at 500 ms, and tab 2
                        // again at 300 ms calls onNavigationFastIndex(2) and resets the cache to
                        // -1. Tab 1 at 300 ms instead caches 1 with a clear due at 800 ms.
                        removeMessages(WHAT_CLEAR_NAV_INDEX);
                        int selectedNavIndex = msg.arg1;
                        if (selectedNavIndex != view.navIndexCacheSelected) {
                            view.navIndexCacheSelected = selectedNavIndex;
                            sendEmptyMessageDelayed(WHAT_CLEAR_NAV_INDEX, NAV_INDEX_INTERVAL);
                        } else {
                            if (view.mOnNavigationFastIndexListener != null) {
                                view.callNavFastIndex(selectedNavIndex);
                            }
                            sendEmptyMessage(WHAT_CLEAR_NAV_INDEX);
                        }
                        break;
                    case WHAT_CLEAR_NAV_INDEX:
                        // Drops taps still queued, so none is compared against the cache after it
                        // has been reset.
                        removeMessages(WHAT_CACHE_NAV_INDEX);
                        view.navIndexCacheSelected = -1;
                        break;
                    default:
                        break;
                }
            }

        }
    }

}
