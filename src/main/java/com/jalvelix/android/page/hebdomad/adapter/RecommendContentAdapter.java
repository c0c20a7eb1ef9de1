/*
 * Binds RecommendContent items into item_planting_read_task rows and sends row clicks through
 * RecommendContentClickListener back to onItemClick. onBindViewHolder casts each data object and
 * hands it to bindContent. For a non-null item, bindContent fills the title, the accepted marker,
 * the cover and the master line, then attaches a new listener holding that item.
 */
package com.jalvelix.android.page.hebdomad.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.jalvelix.android.model.trans.resp.data.RecommendContent;
import com.jalvelix.android.utils.UriRouter;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.List;

import me.jalvelix.android.R;

public class RecommendContentAdapter extends ConvertRecyclerAdapter{

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_planting_read_task;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, Object data, int viewType) {
        // The cast assumes every item in this adapter is a RecommendContent; any other type throws
        // ClassCastException.
        bindContent(holder, (RecommendContent) data, viewType);
    }

    public RecommendContentAdapter(Context context) {
        super(context);
    }

    public void bindContent(ViewFinder finder, RecommendContent content, int position) {
        // A null item returns at once, so a recycled row keeps its previous text and listener.
        if (content == null) return;
        List<SpeechMaster> masters = content.getMasters();
        finder.getTextView(R.id.tv_read_task_title).setText(content.getName());
        finder.getImageView(R.id.iv_read_task_finished).setVisibility(content.isHasAcp() ? View.VISIBLE : View.GONE);
        // A non-empty source goes through the inherited loadLittleImage with a 120 by 120 resize.
        if (!TextUtils.isEmpty(content.getImgSrc())){
            loadLittleImage(finder.getSimpleDraweeView(R.id.sdv_read_task_img), content.getImgSrc(), new ResizeOptions(120, 120));
        } else {
            finder.getSimpleDraweeView(R.id.sdv_read_task_img).setImageURI("");
        }
        if (masters != null) {
            // Two or more masters hide the avatar and list every name, e.g. A and B give "A B ".
            // With exactly one master, the avatar and the "name | title" text are set only when
            // their fields are non-empty.
            if (masters.size() > 1) {
                finder.getSimpleDraweeView(R.id.sdv_read_task_master_avatar).setVisibility(View.GONE);
                finder.getTextView(R.id.tv_planting_read_task_master).setText(buildMasterNames(masters));
            } else if (masters.size() == 1) {
                if (!TextUtils.isEmpty(masters.get(0).getAvatarUri())) {
                    finder.getSimpleDraweeView(R.id.sdv_read_task_master_avatar).setVisibility(View.VISIBLE);
                    loadLittleImage(finder.getSimpleDraweeView(R.id.sdv_read_task_master_avatar), masters.get(0).getAvatarUri(), null);
                }
                if (!TextUtils.isEmpty(masters.get(0).getName())) {
                    finder.getTextView(R.id.tv_planting_read_task_master).setText(masters.get(0).getName() + " | " + masters.get(0).getTitle());
                }
            }
        }

        finder.getRootView().setOnClickListener(RecommendContentClickListener.create(this, content));
    }

    final void onItemClick(RecommendContent content, View view) {
        UriRouter.createIntent(context, Intent.ACTION_VIEW, UriRouter.normalizeUri(content.getAction()));
    }

    private String buildMasterNames(List<SpeechMaster> masters) {
        StringBuilder nameBuilder = new StringBuilder();
        int size = masters.size();
        for (int i = 0; i < size; i++) {
            // Each master adds its name, or nothing when the name is null or empty, then one
            // space. The result therefore always ends in a space, and an unnamed master leaves a
            // double space, e.g. A then null gives "A  ".
            nameBuilder.append(TextUtils.isEmpty(masters.get(i).getName()) ? "" : masters.get(i).getName()).append(" ");
        }
        return nameBuilder.toString();
    }
}
