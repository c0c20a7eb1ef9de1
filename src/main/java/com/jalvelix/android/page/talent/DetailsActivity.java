/*
 * Shows one talent's profile page. The user id is read from the launching URI, and the injected
 * presenter loads the talent details and stories. Results come back through both view interfaces
 * into showTalentInfo, showStories and updateFollowState. Touches on the two-column story grid go
 * to a gesture detector that is built on first use, and onStoryTouched passes the touched story to
 * the presenter's shareWork. When the page is destroyed, the last follow state it showed is posted
 * on EventBus.
 */
package com.jalvelix.android.page.talent;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.jalvelix.android.R;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.FollowStatusEvent;
import com.jalvelix.android.internal.contract.BarrageSender;
import com.jalvelix.android.internal.base.SuperActivity;
import com.jalvelix.android.internal.base.decoration.SpacingItemDecoration;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.model.biz.talent.TalentStory;
import com.jalvelix.android.model.trans.resp.data.TalentDetailsBundle;
import com.jalvelix.android.page.portal.LoginActivity;
import com.jalvelix.android.page.talent.adapter.TalentAdapter;
import com.jalvelix.android.page.talent.presenter.TalentPresenter;
import com.jalvelix.android.page.talent.view.TalentView;
import com.jalvelix.android.session.AppSession;
import com.jalvelix.android.utils.image.ImageLoader;
import com.jalvelix.android.utils.image.ImageLoaderFactory;
import com.jalvelix.android.utils.image.ImageScale;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import javax.inject.Inject;

public class DetailsActivity extends SuperActivity implements RecyclerView.OnItemTouchListener, BarrageSender,
        TalentView, com.jalvelix.android.page.course.view.TalentView {


    /**
     * Filled by component.attachComponent(this) in attachComponent; it must be injected before
     * onCreate calls attachView and loadDetails on it.
     */
    @Inject TalentPresenter talentPresenter;

    @BindView(R.id.img_resource_cover) SimpleDraweeView mTalentCover;
    @BindView(R.id.tv_description_overview) TextView mTalentDesc;
    @BindView(R.id.tv_description_more) TextView mTalentDescription;
    @BindView(R.id.imb_letter) ImageButton mLetterButton;
    @BindView(R.id.btn_follow) Button mFollowButton;
    @BindView(R.id.tv_followed) TextView mFollowedIndicator;
    @BindView(R.id.lv_story_contents) RecyclerView mStoryList;
    @BindView(R.id.cv_story_list_layout) CardView cdStoryLayout;

    TalentAdapter storyAdapter;
    private String userId;
    private GestureDetector gestureDetector;
    /**
     * The last follow state shown on screen; onDestroy posts it together with userId in a
     * FollowStatusEvent.
     */
    private boolean followed;

    /**
     * Built in attachComponent and handed out by getComponent.
     */
    private TalentComponent component;

    public TalentComponent buildComponent(ActivityComponent activityComponent) {
        return DaggerTalentComponent.builder()
                .activityComponent(activityComponent)
                .build();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    /**
     * Maps the touch coordinates to an adapter position and ignores -1 (no position); otherwise it
     * logs the tap and sends the story's action and name to shareWork.
     */
    void onStoryTouched(float rawX, float rawY) {
        View child = mStoryList.findChildViewUnder(rawX, rawY);
        int position = mStoryList.getChildAdapterPosition(child);
        if (position > -1) {
            TCAgent.onEvent(this,"达人详情_推荐");
            TalentStory story = storyAdapter.getItem(position);
            talentPresenter.shareWork(story.getAction(), story.getName());
        }
    }

    private void onBackClicked(View v) {
        closePage();
    }

    /**
     * Both follow widgets route here. Logged-out users are sent to LoginActivity and no request is
     * made. The UI is only updated later, when the result comes back through showFollowResult or
     * onFollowChanged.
     */
    @OnClick({R.id.tv_followed, R.id.btn_follow})
    void followTalent(View vFrom) {
        if (!AppSession.instance().getUser().loggedIn) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        switch (vFrom.getId()) {
            case R.id.tv_followed:
                talentPresenter.unfollow(userId, null);
                break;

            case R.id.btn_follow:
                talentPresenter.follow(userId, null);
                break;
        }
    }

    /**
     * Keeps exactly one of the follow button and the followed indicator visible, so the visible
     * widget decides whether a click follows or unfollows.
     */
    private void updateFollowState(boolean followed) {
        this.followed = followed;
        if (followed) {
            mFollowButton.setVisibility(View.GONE);
            mFollowedIndicator.setVisibility(View.VISIBLE);
        } else {
            mFollowButton.setVisibility(View.VISIBLE);
            mFollowedIndicator.setVisibility(View.GONE);
        }
    }


    @Override public String getPageName() {
        return "达人详情";
    }

    @Override
    protected void attachComponent(ActivityComponent activityComponent) {
        component = buildComponent(activityComponent);
        component.attachComponent(this);
        setContentView(R.layout.page_activity_talent_details);
        ButterKnife.bind(this);

        setupToolbar();
        setupStoryList();
    }

    /**
     * Prefers the userId query parameter and falls back to masterId when userId is null or empty;
     * the fallback may itself be null. Without a data URI, userId keeps its previous value.
     */
    private void parseIntentUserId() {
        Uri uri;
        Intent intent;
        intent = getIntent();
        uri = intent.getData();
        if (uri != null) {
            String id = uri.getQueryParameter("userId");
            if (!TextUtils.isEmpty(id)) {
                userId = id;
            } else {
                userId = uri.getQueryParameter("masterId");
            }
        }
    }

    private void setupToolbar() {
        Toolbar toolBar = super.initToolbar(true);
        if (toolBar != null) {
            toolBar.setNavigationOnClickListener(this::onBackClicked);
        }
        setTitle(R.string.page_activity_talent);
    }

    private void setupStoryList() {
        // Two columns; the activity itself receives item touches through the OnItemTouchListener
        // methods below.
        mStoryList.setLayoutManager(new GridLayoutManager(this, 2));
        mStoryList.addOnItemTouchListener(this);
        mStoryList.setItemAnimator(new DefaultItemAnimator());
        Resources res = getResources();
        // Spacing is the spacing_normal dimension in pixels, drawn in grey_850.
        mStoryList.addItemDecoration(
                new SpacingItemDecoration(0, 0, res.getDimensionPixelSize(R.dimen.spacing_normal), res.getColor(R.color.grey_850)));
        mStoryList.setAdapter(storyAdapter);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userId must be parsed before loadDetails uses it.
        parseIntentUserId();
        talentPresenter.attachView(this);
        talentPresenter.loadDetails(userId);
    }



    @Override public void showTalentInfo(final TalentInfo talentInfo) {
        final String name = talentInfo.getName();
        final String title = talentInfo.getTitle();
        // The name becomes a large first line and the title a small second line. For example, name
        // "Ab" and title "Cd" give "Ab\nCd" with len_name 2, so the large size covers 0–2 and the
        // small size covers 2–5, newline included.
        String desc = String.format("%s\n%s", name, title);
        SpannableString ss = new SpannableString(desc);
        final int len_name = desc.indexOf("\n");
        ss.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_large)), 0, len_name,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_negligible)), len_name,
                desc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTalentDesc.setText(ss);

        final String user_desc = getString(R.string.profile_user_desc, talentInfo.getDescription());
        // colour the label part, up to and including the full-width colon
        int index = 1 + user_desc.indexOf("：");
        // When the colon is absent, indexOf gives -1 and index becomes 0, so the coloured range is
        // empty; with the colon at position 2, index is 3 and positions 0 to 2 are coloured.
        ss = new SpannableString(user_desc);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_color_primary)), 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTalentDescription.setText(ss);

        final String avatarUri = talentInfo.getBannerUri();
        // Without a banner URI the cover image is left as it is.
        if (!TextUtils.isEmpty(avatarUri)) {
            final ImageLoader imageLoader = (ImageLoader) ImageLoaderFactory.get();
            imageLoader.display(mTalentCover, imageLoader.buildRequest(avatarUri, ImageScale.FILL));
        }

        updateFollowState(talentInfo.hasFollowed());
        // The letter button is hidden on every call.
        mLetterButton.setVisibility(View.GONE);
    }

    /**
     * The live TalentPresenter reports to course.view.TalentView: its answers are handed to this
     * page's own methods. The details carry the talent; the stories come from loadAbouts.
     */
    @Override
    public void showTalentDetails(TalentDetailsBundle bundle) {
        // A missing bundle or talent leaves the page unchanged.
        if (bundle != null && bundle.getTalentInfo() != null) {
            showTalentInfo(bundle.getTalentInfo());
        }
    }

    @Override
    public void showFollowResult(boolean result, String id) {
        // The id is ignored; result is taken as the new follow state.
        onFollowChanged(result);
    }

    @Override
    public void showTalentStories(List<TalentStory> stories, boolean isAppend) {
        showStories(stories);
    }

    @Override
    public void onFollowChanged(boolean follow) {
        updateFollowState(follow);
        // Logs an unfollow or a follow event, depending on the new state.
        TCAgent.onEvent(this, !follow ? "达人详情_取消关注" : "达人详情_关注");
        this.followed = follow;
    }

    @Override
    public void showStories(List<TalentStory> stories) {
        com.orhanobut.logger.Logger.d("talent abouts:\n%s", stories);
        if (stories != null && !stories.isEmpty()) {
            cdStoryLayout.setVisibility(View.VISIBLE);
            // New stories are appended after the existing ones. For example, with 4 items present,
            // adding 3 gives notifyItemRangeInserted(4, 3), while adding a single story gives
            // notifyItemInserted(4).
            final int originPos = storyAdapter.getItemCount();
            storyAdapter.addStories(stories);
            final int count = stories.size();
            if (count == 1) {
                storyAdapter.notifyItemInserted(originPos);
            } else {
                storyAdapter.notifyItemRangeInserted(originPos, count);
            }
        } else {
            // A null or empty list hides the whole story card.
            cdStoryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stories load only when an id is known and the adapter is still empty, so restarting an
        // already filled page does not fetch and append them again; 0 and 10 are passed to
        // loadAbouts as given.
        if (!TextUtils.isEmpty(userId) && storyAdapter.getStories().isEmpty()) {
            talentPresenter.loadAbouts(userId, 0, 10);
        }
    }

    @Override protected void onDestroy() {
        // Posted first, while userId and followed still hold the page's final values.
        org.greenrobot.eventbus.EventBus.getDefault().post(new FollowStatusEvent(userId, followed));
        mFollowButton.setOnClickListener(null);
        mLetterButton.setOnClickListener(null);
        gestureDetector = null;

        // The adapter data is cleared and the presenter's view detached before the base class
        // teardown runs.
        storyAdapter.clear();
        storyAdapter = null;
        talentPresenter.detachView();
        super.onDestroy();
    }

    private void closePage() {
        finish();
    }

    // touches are only fed to the gesture detector, never consumed
    @Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        getGestureDetector().onTouchEvent(e);
        return false;
    }

    @Override public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Built on the first intercepted touch and then reused; once onDestroy drops it, a later touch
     * would build a new one.
     */
    private GestureDetector getGestureDetector() {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(this, new StoryGestureListener(this));
        }
        return gestureDetector;
    }
}
