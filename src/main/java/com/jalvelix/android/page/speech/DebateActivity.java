/*
 * Screen for a debate recording: it shows the topic, the debaters of both sides, a grid of
 * recommended talents and playback controls. An injected DebatePresenter talks back to it through
 * the DebateView methods. It overrides hooks of the SpeechActivity base. createComponent injects
 * the presenter and both adapters, bindPresenter attaches this view, and initView prepares the
 * toolbar and the recommendation grid. Loading of the debate starts only in onServiceBound, once
 * the Playback service is connected. recycle releases both adapters and leaves their fields null
 * before the base cleanup runs.
 */
package com.jalvelix.android.page.speech;

import android.content.ComponentName;
import android.content.res.Resources;
import android.os.Bundle;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import me.jalvelix.android.R;
import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.adapter.SpacingItemDecoration;
import com.jalvelix.android.model.biz.speech.DebateContent;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.biz.talent.TalentStory;
import com.jalvelix.android.page.speech.adapter.ParticipantAdapter;
import com.jalvelix.android.page.speech.presenter.DebatePresenter;
import com.jalvelix.android.page.speech.view.DebateView;
import com.jalvelix.android.page.talent.adapter.TalentAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class DebateActivity extends SpeechActivity<DebatePresenter> implements DebateView {

    @BindView(R.id.text_media_process)
    TextView mMediaProcessIndicator;
    @BindView(R.id.text_media_duration)
    TextView mMediaDurationIndicator;
    @BindView(R.id.layout_nested_scrolling)
    NestedScrollView mNestedScrollingContainer;
    @BindView(R.id.list_talents)
    RecyclerView mRecommendList;
    @BindView(R.id.seek_play)
    SeekBar mPlayingProcessBar;
    @BindView(R.id.button_play_control)
    ImageButton mPlayControlButton;
    @BindView(R.id.list_participants)
    RecyclerView mParticipantsList;
    @BindView(R.id.button_topic)
    Button mTalentShowButton;
    @BindView(R.id.image_speaker)
    SimpleDraweeView mSpeakingTalentCover;
    @BindView(R.id.text_speaker)
    TextView mSpeakingTalentTitle;

    @Inject
    DebatePresenter presenter;

    @Inject
    TalentAdapter recommendAdapter;

    @Inject
    ParticipantAdapter participantsAdapter;

    @OnClick(R.id.button_play_control)
    void togglePlayingStatus() {
        // The button icon is not changed here; it changes only through setPlayingState.
        presenter.togglePlay();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_discuss, menu);
        return true;
    }

    @Override
    protected SpeechLive getSpeechLive() {
        return presenter.getSpeechLive();
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_debate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base class has set the content view, bound the views and injected the adapters
        // that are set on the lists below.
        setupToolbar();
        setupRecommendList();
    }

    @Override
    protected String getSharingKey() {
        // The sharing key is the page name, "debate".
        return getPageName();
    }

    @Override
    protected String getPageName() {
        return "debate";
    }

    private void setupToolbar() {
        // The boolean overload comes from the base class. When it returns null, no navigation
        // listener is attached.
        Toolbar toolbar = setupToolbar(true);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(BackClickListener.create(this));
        }
    }

    private void setupRecommendList() {
        // The labels are decorated before the grid is set up; both live inside the nested scroll
        // container.
        decorateMatchedLabels();
        Resources resources = getResources();
        // The grid has two columns. Nested scrolling is turned off so that the outer
        // NestedScrollView handles scrolling for the list.
        mRecommendList.setLayoutManager(new GridLayoutManager(this, 2));
        int spacing = resources.getDimensionPixelSize(R.dimen.spacing_course_list_item);
        mRecommendList.addItemDecoration(new SpacingItemDecoration(spacing, 0, resources.getDimensionPixelSize(R.dimen.size_margin_page), resources.getColor(R.color.color_divider_menu)));
        mRecommendList.setNestedScrollingEnabled(false);
        mRecommendList.setAdapter(recommendAdapter);
    }

    /**
     * This finds every view under the scroll container whose content description equals the label
     * string. Each match gets a prefix drawable on its left, sized to the configured width and to
     * the label's own measured height. Every match is cast to TextView, so that content
     * description must be used only on TextViews.
     */
    private void decorateMatchedLabels() {
        ArrayList<View> matchedTextViews = new ArrayList<>();
        // labels are matched by their content description
        mNestedScrollingContainer.findViewsWithText(matchedTextViews, getString(R.string.label_collection_talent), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (!matchedTextViews.isEmpty()) {
            Resources resources = getResources();
            int width = resources.getDimensionPixelSize(R.dimen.size_label_prefix_width);
            int padding = resources.getDimensionPixelSize(R.dimen.size_margin_start);
            int unspecificSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            for (View label : matchedTextViews) {
                TextView text = (TextView) label;
                // Measuring with UNSPECIFIED gives the label's natural height before layout, which
                // the drawable bounds then use.
                text.measure(unspecificSpec, unspecificSpec);
                // A separate drawable is fetched for each label, because each one gets bounds
                // matching that label's height.
                Drawable labelPrefix = resources.getDrawable(R.drawable.ic_body_label_prefix);
                labelPrefix.setBounds(0, 0, width, text.getMeasuredHeight());
                text.setCompoundDrawablePadding(padding);
                // setCompoundDrawables uses the bounds set just above rather than the drawable's
                // intrinsic size.
                text.setCompoundDrawables(labelPrefix, null, null, null);
            }
        }
    }

    @Override
    protected void onServiceBound(ComponentName componentName, Playback serviceBinder) {
        // The base handling runs first, and the debate is requested only now that the playback
        // service is connected.
        super.onServiceBound(componentName, serviceBinder);
        presenter.loadDebate();
    }

    @Override
    protected void recycle() {
        // Both adapters are released and their fields set to null before the base class cleans up,
        // so they must not be used afterwards.
        participantsAdapter.release();
        participantsAdapter = null;
        recommendAdapter.release();
        recommendAdapter = null;
        super.recycle();
    }

    @Override
    protected SpeechComponent createComponent(ActivityComponent activityComponent) {
        SpeechComponent component = activityComponent.speechComponent();
        // fills in the adapters
        component.inject(this);
        return component;
    }

    @Override
    protected DebatePresenter bindPresenter() {
        // The view is attached before the presenter is handed to the base class.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void showDebate(String topic, DebateContent debateContent) {
        setTitle(topic);
        // Proposition debaters are added first, then opposition. The span count is read after both
        // adds; for example, 3 plus 3 debaters gives 6, which is passed to
        // ParticipantsLayoutManager.
        participantsAdapter.addAll(debateContent.getProposition().getDebaters());
        participantsAdapter.addAll(debateContent.getOpposition().getDebaters());
        int spanCount = participantsAdapter.getItemCount();
        mParticipantsList.setLayoutManager(new ParticipantsLayoutManager(this, this, spanCount));
        mParticipantsList.setItemAnimator(new DefaultItemAnimator());
        mParticipantsList.setAdapter(participantsAdapter);
        mParticipantsList.setNestedScrollingEnabled(false);
    }

    @Override
    public void showTalents(List<TalentStory> talents) {
        // start is the item count before appending, so the notification covers exactly the new
        // rows. With 4 existing and 3 new, positions 4 to 6 are reported as inserted, and an empty
        // list sends no notification.
        int start = recommendAdapter.getItemCount();
        int length = talents.size();
        recommendAdapter.addAll(talents);
        if (length > 1) {
            recommendAdapter.notifyItemRangeInserted(start, length);
        } else if (length == 1) {
            recommendAdapter.notifyItemInserted(start);
        }
    }

    @Override
    public void onDurationChanged(int duration, String formattedDuration) {
        // The duration becomes the seek bar's maximum, and later progress values are drawn against
        // it.
        mPlayingProcessBar.setMax(duration);
        mMediaDurationIndicator.setText(formattedDuration);
    }

    @Override
    public void updatePlayProgress(int progress, String formattedProgress) {
        mMediaProcessIndicator.setText(formattedProgress);
        mPlayingProcessBar.setProgress(progress);
    }

    @Override
    public void setPlayingState(boolean playing) {
        // While playing, the button shows the pause icon; otherwise it shows the play icon.
        mPlayControlButton.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
    }
}
