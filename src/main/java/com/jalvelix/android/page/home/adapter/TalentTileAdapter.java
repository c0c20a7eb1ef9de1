/*
 * Binds TalentInfo entries as tiles: each bind sets the tile's margins, loads its cover scaled to
 * a square resize target, and fills in the name and title texts. The resize size is read once from
 * a dimension resource in the constructor.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.utils.ClickUtils;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class TalentTileAdapter extends ConvertRecyclerAdapter {

    /**
     * Square decode target for covers; both sides equal tile_home_talent_size in pixels.
     */
    private ResizeOptions tileSize;

    @Inject
    public TalentTileAdapter(@ContextQualifier("Fragment") Context context) {
        super(context);
        final int size = context.getResources().getDimensionPixelSize(R.dimen.tile_home_talent_size);
        tileSize = new ResizeOptions(size, size);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.tile_main_home_talent;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, Object val, int position) {
        bindTalent(finder, (TalentInfo) val, position);
    }

    public void bindTalent(ViewFinder finder, TalentInfo val, int pos) {
        // New WRAP_CONTENT params are built on every bind and replace whatever the recycled root
        // carried, so the extra margin given to position 0 never sticks to another tile.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // the first tile also gets a left margin
        if (pos == 0) {
            // Every tile gets 10dp right and bottom margins, passed through ClickUtils.dpToPx with
            // this adapter's context.
            layoutParams.setMargins(ClickUtils.dpToPx(context, 10.0F), 0, ClickUtils.dpToPx(context, 10.0F), ClickUtils.dpToPx(context, 10.0F));
        } else {
            layoutParams.setMargins(0, 0, ClickUtils.dpToPx(context, 10.0F), ClickUtils.dpToPx(context, 10.0F));
        }
        finder.getRootView().setLayoutParams(layoutParams);
        // With no cover URI, the cover is cleared and no load is started.
        if (!TextUtils.isEmpty(val.getCoverUri())) {
            // The cover is decoded at tileSize rather than at its full size.
            loadLittleImage(finder.getSimpleDraweeView(R.id.img_main_home_talent_tile_cover), val.getCoverUri(), tileSize);
        } else {
            finder.getSimpleDraweeView(R.id.img_main_home_talent_tile_cover).setImageURI((Uri) null);
        }
        finder.getTextView(R.id.text_main_home_talent_tile_nick).setText(val.getName());
        finder.getTextView(R.id.text_main_home_talent_tile_desc).setText(val.getTitle());
    }
}
