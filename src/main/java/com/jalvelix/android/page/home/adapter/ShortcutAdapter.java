/*
 * Shows shortcut entries, each with a name and an intro picture loaded at LITTLE size as webp with
 * a square resize hint. Row taps report the bound position, the shortcut's action URI and its name
 * to OnShortcutClickListener, and are ignored while no listener is set.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.view.View;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.home.Shortcuts;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.jalvelix.android.utils.ResUtils;
import com.facebook.imagepipeline.common.ResizeOptions;

import me.jalvelix.android.R;

/**
 * 快捷入口 Adapter
 *
 */
public class ShortcutAdapter extends ConvertRecyclerAdapter<Shortcuts> {

    public interface OnShortcutClickListener {

        void onShortcutAction(int position, String uri, String name);

    }

    private OnShortcutClickListener listener;

    private ResizeOptions    imageOptions;

    public ShortcutAdapter(Context context) {
        super(context);
        // Width and height come from the same dimension, so the resize hint is square.
        imageOptions = new ResizeOptions(ResUtils.getDimenPixelSize(context, R.dimen.image_discovery_height_width),
                                         ResUtils.getDimenPixelSize(context, R.dimen.image_discovery_height_width));
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.view_discovery_tab;
    }

    @Override
    public void onBindViewHolder(ViewFinder viewFinder, Shortcuts item, int position) {
        bindShortcut(viewFinder, item, position);
    }

    public void bindShortcut(ViewFinder holder, Shortcuts item, int position) {
        holder.getTextView(R.id.tv_catalog_title).setText(item.getName());
        loadImage(holder.getSimpleDraweeView(R.id.img_catalog),
                  item.getIntroPic(), ImageLoaderUtils.ImageLoadHelper.SizeMode.LITTLE, imageOptions, "webp");
        // position is captured at bind time, so the listener receives the position from when the
        // row was last bound.
        holder.getRootView().setOnClickListener((view) -> onShortcutClick(position, item, view));
    }

    private void onShortcutClick(int position, Shortcuts item, View view) {
        if (listener == null) {
            return;
        }
        listener.onShortcutAction(position, item.getAction(), item.getName());
    }

    public void setListener(OnShortcutClickListener listener) {
        this.listener = listener;
    }

}
