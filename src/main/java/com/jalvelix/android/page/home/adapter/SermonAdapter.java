/*
 * Lists SermonInfo items as audio rows and highlights one of them. setSelectedSermon finds the
 * sermon's index with indexOf in the current items and rebinds every row. bindSermon colours the
 * row at that index blue and the others gray, hides the top divider on the first row, and rounds
 * the bottom corners of the last. Row taps go to OnSermonClickListener, and each bind reports the
 * item to itemBinder.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.utils.crash.OnContentExposureListener;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * 讲座列表 Adapter
 *
 */
public class SermonAdapter extends ConvertRecyclerAdapter<SermonInfo> {

    public interface OnSermonClickListener {

        void onSermonAction(SermonInfo info);

    }

    private OnSermonClickListener         listener;
    private com.jalvelix.android.utils.crash.OnContentExposureListener<SermonInfo> itemBinder;
    /**
     * Index of the highlighted row; -1 means no row is highlighted.
     */
    private int                           selectedIndex;
    @ColorInt
    private int                           blueColor;
    @ColorInt
    private int                           grayColor;

    @Inject
    SermonAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
        this.selectedIndex = -1;
        // Both colours are resolved once at construction and reused on every bind.
        this.grayColor = context.getResources().getColor(R.color.text_gray_light_v1);
        this.blueColor = context.getResources().getColor(R.color.text_blue_sermon_listening);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_audios;
    }

    @Override
    public void onBindViewHolder(ViewFinder viewFinder, SermonInfo item, int position) {
        bindSermon(viewFinder, item, position);
    }

    public void bindSermon(ViewFinder holder, SermonInfo item, int position) {
        // With one item, that row has no top divider and also gets the rounded bottom background.
        holder.getViewById(R.id.view_audio_top_line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (position == getItems().size() - 1) {
            holder.getRootView().setBackgroundResource(R.drawable.bg_rect_white_corner_bottom);
        } else {
            holder.getRootView().setBackgroundColor(Color.WHITE);
        }

        TextView sermonNameTv = holder.getTextView(R.id.tv_audio_play_name);
        sermonNameTv.setText(item.getName());
        sermonNameTv.setTextColor(position == selectedIndex ? blueColor : grayColor);
        holder.getRootView().setOnClickListener(v -> onSermonClick(item, v));
        // Reported on every bind, so scrolling or a notifyDataSetChanged reports the same item
        // again.
        if (itemBinder != null) {
            itemBinder.onExposure(item);
        }
    }

    final void onSermonClick(SermonInfo sermon, View view) {
        // Taps are ignored while no listener is set.
        if (listener == null) {
            return;
        }
        listener.onSermonAction(sermon);
    }

    public void setSelectedSermon(SermonInfo sermon) {
        // Stores the index, not the sermon. A sermon that is not in the list gives -1 and clears
        // the highlight; if the items change later, the highlight stays on that index.
        this.selectedIndex = getItems().indexOf(sermon);
        notifyDataSetChanged();
    }

    public void setListener(OnSermonClickListener listener) {
        this.listener = listener;
    }

    public void setItemBinder(com.jalvelix.android.utils.crash.OnContentExposureListener<SermonInfo> itemBinder) {
        this.itemBinder = itemBinder;
    }

}
