/*
 * Hosts a two-page ViewPager (recommended first, discover second) and a floating grow entry whose
 * visibility, label and seed animation are driven by HomeNoticePresenter through the HomeView
 * callbacks. initViews wires the pager and positions the entry. It requests the display tree at
 * once and the notice 500 ms later, and the presenter answers through showSevenDayEntrance,
 * showNewbieGuide and showDailyNotice. The loggedIn flag gates the seed animation, and
 * guideShowing decides whether the daily dialog dims the window. EventBus subscribers for login,
 * refresh and seed events request the display tree again, and each page selection logs a stat and
 * posts a CountEvent.
 */
package com.jalvelix.android.page.home;

import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.event.CountEvent;
import com.jalvelix.android.event.DailyStatisticsEvent;
import com.jalvelix.android.event.RefreshSevenDayEvent;
import com.jalvelix.android.event.SeedChosenEvent;
import com.jalvelix.android.event.model.ProfileEvent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.home.recommended.NoticeBean;
import com.jalvelix.android.page.home.adapter.HomepageFragmentAdapter;
import com.jalvelix.android.page.home.presenter.HomeNoticePresenter;
import com.jalvelix.android.page.home.view2.HomeView;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.AnalyticsUtils;
import com.jalvelix.android.widget.dialog.RecommendDailyDialog;
import com.jalvelix.android.widget.guide.HighLight;
import com.jalvelix.android.widget.guide.position.OnLeftPosCallback;
import com.jalvelix.android.widget.guide.shape.CircleLightShape;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Homepage holding the recommended and discover pages.
 */
@Deprecated
public class HomepageFragment extends BaseFragment implements ViewPager.OnPageChangeListener, HomeView {

    private static final String TAG = "HomepageFragment";

    @BindView(R.id.vp_home_page_layout)
    ViewPager vpHomepage;

    @BindView(R.id.tv_new_targeted_growth_seven_days)
    TextView tvSevenDayText;

    @BindView(R.id.iv_new_targeted_growth_seven_days_show)
    ImageView mGrowEntryIcon;

    @BindView(R.id.ll_new_targeted_growth_seven_days)
    FrameLayout mGrowEntryFab;

    @Inject
    HomeNoticePresenter homepagePresenter;

    /**
     * Last page reported by onPageSelected; it is read only for the stat label and the log line
     * written when the fragment is hidden.
     */
    private int currentPage;
    /**
     * True from showNewbieGuide until the guide's click callback clears it; while it is set,
     * showDailyNotice opens its dialog without dimming the window.
     */
    private boolean guideShowing;
    private HomepageFragmentAdapter pagerAdapter;
    /**
     * Set by showSevenDayEntrance and cleared by a type -1 ProfileEvent; while it is true,
     * startGrowEntryAnimation does nothing.
     */
    private boolean loggedIn;

    @Override
    protected BaseComponent createComponent(FragmentComponent fragmentComponent) {
        // Injects this fragment's fields, so it must run before createPresenter, whose
        // injectPresenter dereferences the injected homepagePresenter.
        return buildPresenter(fragmentComponent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return injectPresenter();
    }

    public static HomepageFragment newInstance() {
        return new HomepageFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        pagerAdapter = new HomepageFragmentAdapter(getChildFragmentManager());
        vpHomepage.setAdapter(pagerAdapter);
        vpHomepage.addOnPageChangeListener(this);
        //add fragment to adapter
        pagerAdapter.addFragment(RecommendedFragment.newInstance(getActivity()));
        // Order matters: RecommendedFragment is index 0 and DiscoverMainFragment is index 1, which
        // onHiddenChanged, onPageSelected and the cast in showRecommended rely on. The next
        // statement sets the entry's bottom margin to a fifth of the screen height minus the
        // bottom bar height; for example, 1920 / 5 = 384, minus a 144 px bar, gives 240 px.
        pagerAdapter.addFragment(DiscoverMainFragment.newInstance(getActivity()));
        ((ViewGroup.MarginLayoutParams) mGrowEntryFab.getLayoutParams()).bottomMargin =
                (int) (DisplayUtils.getConfigScreenHeight(getContext()) / 5.0F) -
                        ResUtils.getDimenPixelSize(getContext(), R.dimen.main_bottom_bar_height);

        // The notice loads after a 500 ms delay on the pager's queue, while the display tree
        // request on the next line goes out immediately.
        vpHomepage.postDelayed(this::reloadData, 500);
        ((HomeNoticePresenter)getPresenter()).loadDisplayTree();
    }

    /**
     * Runs from the delayed post, so it checks that a presenter is present before asking for the
     * notice.
     */
    final void reloadData() {
        if (getPresenter() != null)
            ((HomeNoticePresenter)getPresenter()).loadNotice();
    }

    protected HomeFragmentComponent buildPresenter(FragmentComponent fragmentComponent) {
        HomeFragmentComponent homepageFragmentComponent = fragmentComponent.homeFragmentComponent();
        homepageFragmentComponent.inject(this);
        return homepageFragmentComponent;
    }

    protected HomeNoticePresenter injectPresenter() {
        homepagePresenter.attachView(this);
        return homepagePresenter;
    }

    @Override
    public String getPageName() {
        // Uses the adapter's title for the current pager item; toString assumes the adapter
        // returns a non-null title for that index.
        return pagerAdapter.getPageTitle(vpHomepage.getCurrentItem()).toString();
    }

    @Override
    protected int getLifecycleMode() {
        return 1;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The check runs on the entry's message queue after onResume returns; the animation only
        // starts when the user is logged out and the entry is shown.
        mGrowEntryFab.post(this::startGrowEntryAnimation);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hide is forwarded to both pages, because a parent's hidden change is not delivered
        // to its child fragments; on show, only the grow entry animation is retried.
        if(hidden) {
            Log.d(TAG, "onHiddenChanged: current show - " + currentPage);
            pagerAdapter.getFragment(0).onHiddenChanged(true);
            pagerAdapter.getFragment(1).onHiddenChanged(true);
        } else {
            mGrowEntryFab.post(this::startGrowEntryAnimation);
        }
    }

    @Override
    public void showSevenDayEntrance(boolean show, boolean loggedIn, int days) {
        // Saved before the startGrowEntryAnimation call at the end, which reads it.
        this.loggedIn = loggedIn;
        // Stops any running seed animation and restores the static icon, so the animation call at
        // the end can start afresh.
        resetGrowEntryIcon();
        mGrowEntryFab.setVisibility(show ? View.VISIBLE:View.GONE);
        tvSevenDayText.setVisibility(days <= 0 ? View.GONE : View.VISIBLE);
        // Label rules: 1 to 7 shows the formatted count (days = 3 puts 3 into the holder string),
        // exactly 8 shows the redeem text, and anything above 8 shows the expired text; 0 or less
        // hides the label.
        if(days > 0) {
            tvSevenDayText.setText(days <= 7 ?
                    getString(R.string.text_holder_grow_entry_indicate, days) :
                    getString(days == 8 ? R.string.text_newbie_task_entry_redeem :
                            R.string.text_newbie_task_entry_indicate_expired));
        }
        startGrowEntryAnimation();
    }

    @Override
    public void showNewbieGuide() {
        // Masks the screen and highlights the grow entry with a circle. The guide layout sits at
        // the right margin plus the callback's offset, with its top placed 0.7 of the highlight's
        // height above the highlight; for example, top 500 and height 100 give 430.
        new HighLight(getContext()).maskColor(0x99000000)
                .addHighLight(mGrowEntryFab, R.layout.view_guide_newbie_seven_days,
                        new OnLeftPosCallback(20) {
                            @Override
                            public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                marginInfo.rightMargin = rightMargin + offset;
                                marginInfo.topMargin = rectF.top - rectF.height() * 0.7F;
                            }
                        }, new CircleLightShape())
                .setClickCallback(this::clearGuideFlag)
                .show();
        // Set after show; a click on the guide resets it through clearGuideFlag.
        guideShowing = true;
    }

    final void clearGuideFlag() {
        guideShowing = false;
    }

    @Override
    public void showDailyNotice(@NonNull NoticeBean noticeBean) {
        // Nothing is shown when the notice says it should not be displayed.
        if(noticeBean.isDisplay()) {
            new RecommendDailyDialog(getActivity(), noticeBean)
                    .setOnEntryClickListener(action -> handleEntryClick(noticeBean, action))
                    .setTrackEventListener(this::trackEvent)
                    .dimWindow(!guideShowing)
                    .show();
        }
    }

    /**
     * Logs the click with the notice id as the label and the action as a parameter. It then posts
     * a sticky DailyStatisticsEvent, so subscribers registered later still receive it, and builds
     * a view intent from the normalized action URI.
     */
    void handleEntryClick(@NonNull NoticeBean noticeBean, String action) {
        ((HomeNoticePresenter)getPresenter()).trackEvent("进入APP",
                "弹框_点击",
                String.valueOf(noticeBean.getNoticeId()),
                AnalyticsUtils.buildParams("action", action).build());
        EventBus.getDefault().postSticky(new DailyStatisticsEvent());
        UriRouter.createIntent(getContext(), Intent.ACTION_VIEW, UriRouter.normalizeUri(action));
    }

    /**
     * Forwards the dialog's tracking events to the presenter under a fixed category, passing the
     * action, label and parameters through.
     */
    final void trackEvent(String category, String action, String label, Map map) {
        ((HomeNoticePresenter)getPresenter()).trackEvent("进入APP", action, label, map);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // currentPage is updated first; the stat label is the recommended one for index 0 and the
        // discover one for any other index.
        currentPage = position;
        getStatHelper().trackEvent("首页",
                currentPage == 0 ? "推荐" :"发现");
        // Each page change, including one made through setCurrentPage or showRecommended, posts
        // the new index to EventBus subscribers.
        EventBus.getDefault().post(new CountEvent(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setCurrentPage(int currentPage) {
        vpHomepage.setCurrentItem(currentPage);
    }

    public void showRecommended() {
        // The cast below assumes index 0 is the RecommendedFragment added in initViews.
        if (pagerAdapter.getFragment(0) != null) {
            vpHomepage.setCurrentItem(0);
            ((RecommendedFragment) pagerAdapter.getFragment(0)).scheduleScrollToBottom();
        }
    }

    final void startGrowEntryAnimation() {
        // isShown is false unless the entry and all its ancestors are visible and attached, so a
        // hidden fragment or a GONE entry never animates.
        if(!loggedIn && mGrowEntryFab.isShown()) {
            // An AnimationDrawable already in place means a run is in progress. Skipping it keeps
            // repeated calls from onResume, onHiddenChanged and showSevenDayEntrance from starting
            // extra timers.
            if(!(mGrowEntryIcon.getDrawable() instanceof AnimationDrawable)) {
                mGrowEntryIcon.setImageResource(R.drawable.ic_newbie_seven_days_entry_seed);
                // The cast holds only because the seed resource inflates to an AnimationDrawable.
                AnimationDrawable seedAnim = (AnimationDrawable) mGrowEntryIcon.getDrawable();
                seedAnim.start();
                // After six seconds the timer delivers on the main thread, and onSeedTimeout swaps
                // in the static image, after which a later call can animate again.
                io.reactivex.Observable.timer(6, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSeedTimeout,
                                Throwable::printStackTrace);
            }
        }
    }

    void onSeedTimeout(Long tick) throws Exception {
        resetGrowEntryIcon();
    }

    private void resetGrowEntryIcon() {
        // The animation is stopped before its drawable is replaced.
        if(mGrowEntryIcon.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable)mGrowEntryIcon.getDrawable()).stop();
        }
        // Makes the icon visible again if it was hidden, before the static image is set.
        ViewHelper.showIfHidden(mGrowEntryIcon);
        mGrowEntryIcon.setImageResource(R.drawable.img_newbie_entry_2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatChange(ProfileEvent profileEvent) {
        switch (profileEvent.getEventType()) {
            // Type -1 has no break and falls through to case 0, so it clears loggedIn and also
            // reloads the display tree; type 0 only reloads, and every other type is ignored.
            case -1: {
                loggedIn = false;
            }
            case 0: {
                ((HomeNoticePresenter)getPresenter()).loadDisplayTree();
                break;
            }
            default:
                break;
        }
    }

    @Subscribe
    public void onRefreshSevenDayEntrance(RefreshSevenDayEvent refreshSevenDayEvent) {
        ((HomeNoticePresenter)getPresenter()).loadDisplayTree();
    }

    @Subscribe
    public void onSeedPlanting(SeedChosenEvent event) {
        // The icon is reset before the reload, so no seed animation is left running while the new
        // entry state arrives.
        resetGrowEntryIcon();
        ((HomeNoticePresenter)getPresenter()).loadDisplayTree();
    }


    @OnClick(R.id.ll_new_targeted_growth_seven_days)
    void onFabClick() {
        // Rapid repeated taps are filtered out before the presenter opens the entry's action.
        if(!ClickUtils.isFastDoubleClick())
            ((HomeNoticePresenter)getPresenter()).openAction();
    }

}
