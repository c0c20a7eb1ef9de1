/*
 * Binds TalentStory items into item_talent_web_live_abouts rows. Each row shows the live title, or
 * the course title when the live title is empty, and a resized cover image, and its width is
 * forced to a precomputed value. All pixel sizes are computed once in the constructor from the
 * Activity context. A tap goes through AboutsClickListener to onStoryClick, which passes the
 * story's action to the ActionListener if one is set.
 */
package com.jalvelix.android.page.talent.story;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.talent.TalentStory;
import com.jalvelix.android.utils.ClickUtils;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class TalentAboutsAdapter extends ConvertRecyclerAdapter<TalentStory> {

    /**
     * coverWidth and coverHeight are the decode size given to ResizeOptions for every cover.
     */
    private int coverWidth;
    private int coverHeight;
    private int itemWidth;
    /**
     * May stay null; taps are ignored until a listener is set.
     */
    private ActionListener listener;
    private int coverScaledHeight;

    public void setListener(ActionListener l) {
        listener = l;
    }

    @Inject
    TalentAboutsAdapter(@ContextQualifier(value = "Activity") Context context) {
        super(context);
        coverWidth = context.getResources().getDimensionPixelSize(R.dimen.talent_web_live_abouts_cover_width);
        coverHeight = context.getResources().getDimensionPixelSize(R.dimen.talent_web_live_abouts_cover_height);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.talent_card_follow_height);
        // Integer arithmetic: for a 1080 px screen and a 60 px dimension, each item is (1080 - 60)
        // / 2 = 510 px wide.
        itemWidth = (ClickUtils.getScreenWidth(context) - dimensionPixelSize) / 2;
        coverScaledHeight = (int) (coverWidth / 1.9);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_talent_web_live_abouts;
    }

    @Override
    public void onBindViewHolder(ViewFinder viewFinder, TalentStory talentStory, int position) {
        bindItem(viewFinder, talentStory, position);
    }

    public void bindItem(ViewFinder finder, TalentStory story, int position) {
        // A null or empty live title falls back to the course title.
        String title = TextUtils.isEmpty(story.getLiveTitle()) ? story.getCourseTitle() : story.getLiveTitle();
        finder.getTextView(R.id.text_talent_details_story_title).setText(title);

        // The listener is rebuilt on every bind, so a recycled row always points at its current
        // story.
        finder.getRootView().setOnClickListener(AboutsClickListener.create(this, story));

        String imageUri = story.getImageUri();
        // An empty URI clears the controller so a recycled row does not keep the previous cover.
        if (!TextUtils.isEmpty(imageUri))
            loadHalfImage(finder.getSimpleDraweeView(R.id.img_talent_details_story_cover), imageUri, new ResizeOptions(coverWidth, coverHeight));
        else
            finder.getSimpleDraweeView(R.id.img_talent_details_story_cover).setController(null);

        ((RecyclerView.LayoutParams) finder.getRootView().getLayoutParams()).width = itemWidth;
    }

    /**
     * The view argument is unused; with no listener this does nothing.
     */
    final void onStoryClick(TalentStory s, View v) {
        if (listener != null) listener.onAction(s.getAction());
    }

    /**
     * Receives the clicked story's action string.
     */
    public interface ActionListener {
        void onAction(String action);
    }
}
