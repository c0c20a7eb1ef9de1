/*
 * Binds TalentStory items to square tiles. Each tile shows a line formatted from the category and
 * a title, and a cover image loaded at half scale and resized to tileSize on each side. The items
 * are held by ConvertRecyclerAdapter, and the add, get, clear and release methods here only call
 * into it.
 */
package com.jalvelix.android.page.talent.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.talent.TalentStory;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.List;

import me.jalvelix.android.R;

/**
 * Talents' contents (stories) as square tiles with a title. Taps are handled by the list's owner,
 * which reads the story at the tapped position.
 */
public class TalentAdapter extends ConvertRecyclerAdapter<TalentStory> {

    /**
     * Tile edge in pixels, read once from a dimension and used as both the resize width and
     * height.
     */
    private final int tileSize;

    public TalentAdapter(Context context) {
        super(context);
        tileSize = context.getResources().getDimensionPixelSize(R.dimen.tile_home_talent_size);
    }

    /**
     * Appends the stories; null lists are ignored. The caller notifies the inserted range.
     */
    public void addAll(List<TalentStory> stories) {
        if (stories != null) {
            list.addAll(stories);
        }
    }

    /**
     * Same as addAll.
     */
    public void addStories(List<TalentStory> stories) {
        addAll(stories);
    }

    public List<TalentStory> getStories() {
        return getItems();
    }

    public TalentStory getItem(int position) {
        return getItemByPosition(position);
    }

    public void clear() {
        clearItems();
    }

    /**
     * Does the same as clear().
     */
    public void release() {
        clearItems();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_talent_details_story_list;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, TalentStory story, int position) {
        // A live's title is preferred over the course title.
        String title = TextUtils.isEmpty(story.getLiveTitle()) ? story.getCourseTitle() : story.getLiveTitle();
        // The string resource is given the category first, then the chosen title.
        finder.getTextView(R.id.text_talent_details_story_title)
                .setText(context.getString(R.string.text_holder_home_catalog_title, story.getCategory(), title));
        String imageUri = story.getImageUri();
        if (!TextUtils.isEmpty(imageUri)) {
            FrescoLoadHelper helper = FrescoHelperProvider.getFrescoHelper();
            // The URI is scaled to half size before loading, and the image is decoded no larger
            // than tileSize by tileSize.
            helper.loadUriWithOptions(finder.getSimpleDraweeView(R.id.img_talent_details_story_cover),
                    helper.getScaledUri(imageUri, ImageLoadHelper.SizeMode.HALF), new ResizeOptions(tileSize, tileSize));
        } else {
            // Clearing the controller stops a reused tile from keeping the image of the story it
            // showed before.
            finder.getSimpleDraweeView(R.id.img_talent_details_story_cover).setController(null);
        }
    }
}
