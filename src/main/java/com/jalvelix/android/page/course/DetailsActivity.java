/*
 * Shows one course's detail screen and routes its actions through the injected CoursePresenter.
 * The Dagger component is built in attachComponent, which also binds views and sets up the pager.
 * onCreate then loads the course, either from the intent's courseId or from saved state, and
 * attaches this view. The presenter calls back into showCourse, onPurchaseResult and
 * onFavorChanged, which fill the header, price and tabs and update the options menu. Purchase,
 * favorite, comment and lecturer actions first check the AppSession login state. onDestroy
 * compares the favorite flag captured at load time with the current one to announce a
 * cancellation.
 */
package com.jalvelix.android.page.course;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.jalvelix.android.R;
import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.session.AppSession;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.data.share.SharePatternSource;
import com.jalvelix.android.event.FavorCancelEvent;
import com.jalvelix.android.event.PurchaseEvent;
import com.jalvelix.android.internal.barrage.BarrageSender;
import com.jalvelix.android.internal.base.SuperActivity;
import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.biz.course.Lecturer;
import com.jalvelix.android.page.course.adapter.DetailsContentAdapter;
import com.jalvelix.android.page.course.adapter.PageTab;
import com.jalvelix.android.page.course.presenter.CoursePresenter;
import com.jalvelix.android.page.course.view.CoursePageView;
import com.jalvelix.android.page.portal.LoginActivity;
import com.jalvelix.android.utils.IntentHelper;
import com.jalvelix.android.utils.UriRouter.RouteType;
import com.jalvelix.android.utils.image.FrescoImageLoader;
import com.jalvelix.android.utils.image.ImageLoaderHolder;
import com.jalvelix.android.utils.share.ShareContent;
import com.jalvelix.android.utils.share.ShareHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.scrollablelayout.ScrollableLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DetailsActivity extends SuperActivity implements BarrageSender, CoursePageView {

    @BindView(R.id.scroll_layout) ScrollableLayout scrollLayout;
    @BindView(R.id.tab_layout_details_content) TabLayout mDetailsTabs;
    @BindView(R.id.vp_details_content) ViewPager mDetailsPager;
    @BindView(R.id.cv_details_banner) CardView mBannerCard;
    @BindView(R.id.iv_details_cover) com.facebook.drawee.view.DraweeView mBannerImage;
    @BindView(R.id.ib_player_control) ImageButton mPlayControlBtn;

    @BindView(R.id.tv_details_course_title) TextView mCourseTitle;
    @BindView(R.id.sdv_details_lecturer_avatar) SimpleDraweeView mLecturerAvatar;
    @BindView(R.id.tv_details_lecturer_name) TextView mLecturerName;
    @BindView(R.id.tv_details_lecturer_title) TextView mLecturerTitle;
    @BindView(R.id.tv_details_course_participants) TextView mParticipantsCount;
    @BindView(R.id.btn_details_purchase) Button mPurchaseButton;

    CoursePresenter presenter;
    DetailsContentAdapter contentAdapter;

    private boolean pendingFlag = false;
    /**
     * Favorite state as it was when showCourse ran; onDestroy compares it with the current course
     * state to decide whether to post FavorCancelEvent.
     */
    private boolean favored     = false;
    private Lecturer lecturer;

    private int tabsTop;

    private CourseComponent component;

    /**
     * A fresh start reads courseId from the intent URI's query. An intent without data loads
     * nothing, and an empty id shows a toast and finishes the activity. A recreated activity
     * restores from the bundle instead.
     */
    private void loadCourse(Bundle savedInstState) {
        if (savedInstState == null) {
            Uri data = getIntent().getData();
            if (null != data) {
                String courseId = data.getQueryParameter("courseId");
                if (TextUtils.isEmpty(courseId)) {
                    Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
                    Log.e("course.DetailsActivity", "QueryIntentData: no course id.");
                    finish();
                    return;
                }
                presenter.loadCourse(courseId);
            }
        } else {
            presenter.restoreState(savedInstState);
        }
    }

    /**
     * presenter must be non-null by the time super.onCreate returns, because loadCourse and
     * attachView use it right away. Loading starts before the view is attached.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadCourse(savedInstanceState);
        presenter.attachView(this);
    }

    @Override protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from the login or comment screens, so the
        // displayed course state is re-fetched.
        presenter.refresh();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick({R.id.sdv_details_lecturer_avatar, R.id.btn_details_purchase})
    void handleClicked(View view) {
        switch (view.getId()) {
            case R.id.sdv_details_lecturer_avatar:
                List<Pair<String, String>> extras = new ArrayList<>();
                // The lecturer page opens only for a non-empty userId; the extras list is built
                // even when it is then discarded.
                String userId = presenter.getCourseInfo().getLecturer().getId();
                extras.add(new Pair<>("userId", userId));
                if (!TextUtils.isEmpty(userId)) {
                    IntentHelper.startAction(this, Intent.ACTION_VIEW, IntentHelper.buildIntent(RouteType.MASTER, extras, null));
                }
                break;

            case R.id.btn_details_purchase:
                if (AppSession.getInstance().getUser().loggedIn) {
                    // The button stays disabled until onPurchaseResult calls updatePurchase, which
                    // blocks repeat taps while a purchase is in flight.
                    mPurchaseButton.setEnabled(false);
                    presenter.purchase();
                } else {
                    startActivity(new Intent(DetailsActivity.this, LoginActivity.class));
                }
                break;

        }
    }

    /**
     * A null lecturer leaves the header untouched. The avatar is decoded at the avatar dimension
     * in both width and height. This relies on ImageLoaderHolder holding a FrescoImageLoader, or
     * the cast throws.
     */
    private void showLecturer(Lecturer lecturer) {
        if (lecturer != null) {
            String avatarUri = lecturer.getAvatarUri();
            if (!TextUtils.isEmpty(avatarUri)) {
                int size = getResources().getDimensionPixelSize(R.dimen.float_details_lecturer_avatar_normal);
                ResizeOptions resizeOptions = new ResizeOptions(size, size);
                ((FrescoImageLoader) ImageLoaderHolder.get()).load(mLecturerAvatar, Uri.parse(avatarUri), resizeOptions);
            }

            mLecturerName.setText(lecturer.getName());
            mLecturerTitle.setText(lecturer.getTitle());
        }
    }

    private static SharingPattern loadSharePattern(SharePatternSource dbSharePatternSource) {
        return dbSharePatternSource.getPattern("course");
    }

    private static Boolean isPatternPresent(SharingPattern pattern) {
        return pattern != null;
    }

    /**
     * Fills the placeholders {{courseName}}, {{_id}} and {{introPic}} in the stored pattern from
     * the current course. For example, the title "Learn {{courseName}}" with course title "Java"
     * becomes "Learn Java". The description is used as is.
     */
    private ShareContent buildShareContent(SharingPattern pattern) {
        CourseInfo course = presenter.getCourseInfo();
        return new ShareContent(pattern.desc(),
                pattern.title().replaceAll("\\{\\{courseName\\}\\}", course.getTitle()),
                pattern.link().replaceAll("\\{\\{_id\\}\\}", course.getId()),
                pattern.imgUrl().replaceAll("\\{\\{introPic\\}\\}", course.getCoverUri()));
    }

    private void shareContent(ShareContent shareContent) {
        ShareHelper.share(this, shareContent);
    }

    /**
     * Called from showCourse; invalidating the menu first lets onPrepareOptionsMenu switch the
     * favorite items for the newly loaded course.
     */
    private void showCourseInfo(CourseInfo course) {
        supportInvalidateOptionsMenu();

        mCourseTitle.setText(course.getTitle());
        CourseInfo.Poster bannerVideo = course.getBannerVideo();
        String bannerUri;
        // A banner video's poster image takes precedence over the plain banner image, and the play
        // button is shown only in that case.
        boolean hasBannerVideo = bannerVideo != null;
        if (hasBannerVideo) {
            bannerUri = bannerVideo.posterImage;
        } else {
            bannerUri = course.getBannerUri();
        }
        ImageLoaderHolder.get().load(mBannerImage, bannerUri);
        mPlayControlBtn.setVisibility(hasBannerVideo ? View.VISIBLE : View.GONE);

        String originPrice = course.getPriceOrigin();
        String showPrice = course.getPriceShow();
        // An empty show price means no discount. In that case the format gets an empty first part
        // and the origin price as the highlighted part, with no strikethrough. With origin "99"
        // and show "59", the text before the last tab carries the strikethrough and the tail after
        // it is colored and resized. The ranges depend on the formatted string containing a tab,
        // since lastIndexOf returns -1 otherwise.
        boolean freely = TextUtils.isEmpty(showPrice);
        String priceStr = getString(R.string.format_float_details_price, freely ? "" : originPrice, freely ? originPrice : showPrice);
        int flag = priceStr.lastIndexOf('\t');
        SpannableString price = new SpannableString(priceStr);
        if (!freely) {
            price.setSpan(new StrikethroughSpan(), 0, flag, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int len = price.length();
        price.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_red_orange)), flag, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        price.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.float_details_price_share_text_size)), flag, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        updatePurchase(course.isHasRegistered(), course.getBougntCount());
    }

    /**
     * Presenter callback with a loaded course. setupTabs must run before the cast below, because
     * the adapter's fragment list is filled there.
     */
    @Override public void showCourse(CourseInfo course) {
        favored = course.isFavored();

        lecturer = course.getLecturer();
        showCourseInfo(course);
        showLecturer(lecturer);
        setupTabs(course);

        // The first page must implement com.scrollablelayout.ScrollableHelper.ScrollableContainer or this cast throws. The first
        // tag added in setupTabs is "Course.Introduce".
        scrollLayout.getHelper().setCurrentScrollableContainer((com.scrollablelayout.ScrollableHelper.ScrollableContainer) contentAdapter.getFragments().get(0));

        // Captures the tab strip's top offset at the moment the course is shown.
        tabsTop = mDetailsTabs.getTop();
    }

    /**
     * pageTags and the tab title resource are matched by index, so the title array must not be
     * longer than pageTags. Without a curriculum, index 1 is skipped, leaving Introduce and
     * Comments.
     */
    private void setupTabs(CourseInfo course) {
        String[] pageTags = new String[] { "Course.Introduce", "Course.Curriculum", "Course.Comments" };
        String[] tabTitles = getResources().getStringArray(R.array.course_content_tab);
        for (int i = 0; i < tabTitles.length; i++) {
            // the curriculum tab only appears when the course has one
            if (i == 1 && !course.hasCurriculum()) continue;
            contentAdapter.addPageTab(new PageTab(tabTitles[i], pageTags[i]));
        }
        contentAdapter.setCourseInfo(course);
        contentAdapter.notifyDataSetChanged();
        mDetailsTabs.setupWithViewPager(mDetailsPager);
    }

    private void initPresenter() {
        createComponent();
        getPresenterComponent().attachComponent(this);
    }

    /**
     * initPresenter runs first so the presenter exists before views are used. Binding follows
     * setContentView so the ids resolve, and initToolbar and initPager read the bound fields, so
     * they come last.
     */
    @Override protected void attachComponent(ActivityComponent component) {
        initPresenter();

        setContentView(R.layout.activity_details_course);
        ButterKnife.bind(this);
        initToolbar();
        initPager();
    }

    private void initToolbar() {
        Toolbar toolbar = initToolbar(true);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(this::onBackClicked);
            // Shifts the banner card down by the toolbar's current height so the card starts below
            // it.
            ViewGroup.MarginLayoutParams cardLayoutParams = (ViewGroup.MarginLayoutParams) mBannerCard.getLayoutParams();
            cardLayoutParams.topMargin = toolbar.getHeight();
        }
        setTitle(R.string.course_details);
    }

    private void initPager() {
        contentAdapter = new DetailsContentAdapter(getSupportFragmentManager(), this);
        // A limit of 3 keeps each of the at most three tab pages alive while the user swipes
        // between them.
        mDetailsPager.setOffscreenPageLimit(3);
        mDetailsPager.setAdapter(contentAdapter);
        mDetailsPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    public void shareCourse() {
        // SharePatternSource.fetch runs on the calling thread because Observable.just evaluates
        // its argument immediately. Only the pattern lookup and content building move to the io
        // scheduler. A missing pattern is filtered out, so nothing is shared, and the share sheet
        // opens on the main thread.
        Observable.just(SharePatternSource.fetch(this))
                .subscribeOn(Schedulers.io())
                .map(DetailsActivity::loadSharePattern)
                .filter(DetailsActivity::isPatternPresent)
                .map(this::buildShareContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::shareContent);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_course_details, menu);
        return true;
    }

    /**
     * Exactly one of favor and cancel-favor is visible; with no course loaded yet, the favor item
     * shows.
     */
    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        CourseInfo courseInfo = presenter.getCourseInfo();
        boolean favor = courseInfo != null && courseInfo.isFavored();
        menu.findItem(R.id.action_favor_course).setVisible(!favor);
        menu.findItem(R.id.action_cancel_favor_course).setVisible(favor);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share_course:
                shareCourse();
                break;

            case R.id.action_favor_course:
                if (AppSession.getInstance().getUser().loggedIn) {
                    presenter.setFavored(true);
                } else {
                    startActivity(new Intent(DetailsActivity.this, LoginActivity.class));
                }
                break;

            case R.id.action_cancel_favor_course:
                presenter.setFavored(false);
                break;

            // Commenting requires a login and a registration for the course; a logged-in but
            // unregistered user only gets a snackbar.
            case R.id.action_course_comment:
                if (AppSession.getInstance().getUser().loggedIn) {
                    if (presenter.getCourseInfo().isHasRegistered()) {
                        Intent intent = new Intent(DetailsActivity.this, CommentActivity.class);
                        intent.putExtra("courseId", presenter.getCourseInfo().getId());
                        DetailsActivity.this.startActivity(intent);
                    } else {
                        Snackbar.make(mBannerCard, "您还未报名!", Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(new Intent(DetailsActivity.this, LoginActivity.class));
                }
                break;

            default:
                // Unhandled items are still reported as consumed, matching every other branch.
                return true;
        }
        return true;
    }

    @Override protected void onDestroy() {
        // A course favored at load but no longer favored at teardown triggers the cancel event, so
        // other screens can drop it from their lists.
        CourseInfo course = presenter.getCourseInfo();
        if (course != null && favored && !course.isFavored()) {
            // 取消收藏，发出收藏取消通知
            org.greenrobot.eventbus.EventBus.getDefault().post(FavorCancelEvent.builder().courseId(course.getId()).build());
        }
        super.onDestroy();
    }

    /**
     * Shared by showCourseInfo and onPurchaseResult: a bought course disables the button and shows
     * the purchased label.
     */
    private void updatePurchase(boolean bought, int participants) {
        mPurchaseButton.setEnabled(!bought);
        mPurchaseButton.setText(bought ? R.string.btn_purchased : R.string.my_course_buy_now);
        mParticipantsCount.setText(getString(R.string.course_participants, participants));
    }

    @Override public void onPurchaseResult(int errorCode, String msg) {
        // Any code of zero or above counts as a purchase: it posts a sticky PurchaseEvent and
        // marks the cached course registered. The button then uses errorCode, so 12 disables it
        // and shows 12 participants, while -1 re-enables it after handleClicked disabled it.
        boolean purchased = errorCode > -1;
        if (purchased) {
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new PurchaseEvent());
            presenter.getCourseInfo().setHasRegistered(true);
        }
        updatePurchase(errorCode > 0, errorCode);
        Snackbar.make(mPurchaseButton, msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Records an analytics event for the new favorite state and rebuilds the menu so the favor
     * items flip.
     */
    @Override public void onFavorChanged() {
        CourseInfo course = presenter.getCourseInfo();
        boolean favor = course != null && course.isFavored();
        if (favor) {
            TCAgent.onEvent(this, "课程详情_收藏");
        } else {
            TCAgent.onEvent(this, "课程详情_取消收藏");
        }

        supportInvalidateOptionsMenu();
    }

    @Override public Object getInjector() {
        return getPresenterComponent();
    }

    public void createComponent() {
        // Built once per activity from the application component; getPresenterComponent returns
        // null until this runs.
        this.component = DaggerCourseComponent.builder().component(((JalvelixApplication) getApplication()).getAppComponent()).build();
    }

    public CourseComponent getPresenterComponent() {
        return this.component;
    }
}
