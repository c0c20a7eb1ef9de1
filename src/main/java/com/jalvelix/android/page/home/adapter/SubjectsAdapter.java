/*
 * Binds subject albums through ConvertRecyclerAdapter into the discovery update row. The album
 * name becomes the title, the first lecturer fills the talent line, the type line is left empty,
 * and the cover image is loaded. Covers load through the base class's loadImage with one square
 * resize option shared by all rows.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.course.Lecturer;
import com.jalvelix.android.model.trans.resp.data.home.Albums;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.image.ImageLoadHelper;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * Albums of a subject, one row each (title, first lecturer, cover), in the discovery update row
 * layout. Taps reach the screen's list item click listener.
 */
public class SubjectsAdapter extends ConvertRecyclerAdapter<Albums> {

    /**
     * Both sides use the same dimension, so covers are resized to a square. As an instance
     * initializer, this runs after super(context) returns.
     */
    private ResizeOptions imageOptions = new ResizeOptions(
            ResUtils.getDimenPixelSize(context, R.dimen.discovery_update_img),
            ResUtils.getDimenPixelSize(context, R.dimen.discovery_update_img)
    );

    @Inject
    SubjectsAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_discovery_updated;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, Albums albums, int position) {
        // A null album leaves the row as it was last bound.
        if (albums == null) {
            return;
        }
        holder.getTextView(R.id.tv_discovery_updated_title).setText(albums.getName());
        holder.getTextView(R.id.tv_discovery_updated_talent).setText(formatMasters(albums.getMasters()));
        // Cleared on every bind, so a recycled row shows no leftover type.
        holder.getTextView(R.id.tv_discovery_updated_type).setText("");
        loadImage(holder.getSimpleDraweeView(R.id.img_discover_updated), albums.getImgSrc(),
                ImageLoadHelper.SizeMode.LITTLE, imageOptions, "webp");
    }

    /**
     * The first lecturer as "name | title"; empty without lecturers.
     */
    private String formatMasters(List<Lecturer> masters) {
        // Only the first lecturer counts: masters [A with title T, B] give "A | T".
        if (CollectionUtils.isNotEmpty(masters)) {
            return masters.get(0).getName() + " | " + masters.get(0).getTitle();
        }
        return "";
    }
}
