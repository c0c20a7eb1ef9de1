/*
 * Shows BabyTag items as selectable rows with a name, a small avatar and a selection marker, and
 * reports taps to a TrainingSelectListener. Each bind sets the marker from the tag's chosen flag
 * and installs a click listener that carries the holder and the position. On a tap, onTagClick
 * reads the marker's selected state and passes it with the position to the listener. selectAll
 * sets every tag's chosen flag and refreshes all rows.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.view.View;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.BabyTag;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class TrainingAdapter extends ConvertRecyclerAdapter<BabyTag> {

    /**
     * May be null; taps are then dropped.
     */
    private TrainingSelectListener listener;

    @Inject
    TrainingAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_training;
    }


    @Override
    public void onBindViewHolder(ViewFinder holder, BabyTag item, int position) {
        bindTag(holder, item, position);
    }

    // A position of -1 marks every tag as chosen
    public void selectAll(int position) {
        // Any position other than -1 leaves the tags and the views untouched.
        if (position == -1) {
            for (BabyTag tag : getItems()) {
                tag.setChosen(true);
            }
            notifyDataSetChanged();
        }
    }

    public void setListener(TrainingSelectListener listener) {
        this.listener = listener;
    }

    public void bindTag(ViewFinder holder, BabyTag tag, int position) {
        holder.getTextView(R.id.tv_training_title).setText(tag.getName());
        holder.getImageView(R.id.iv_training_selector).setSelected(tag.isChosen());
        loadLittleImage(holder.getSimpleDraweeView(R.id.img_training_avatar),
                tag.getIntroPic(),
                null);

        // A new listener is set on every bind, so a recycled row reports its current position
        // rather than an older one.
        holder.getRootView().setOnClickListener(TrainingClickListener.create(this, holder, position));

    }

    void onTagClick(ViewFinder holder, int position, View view) {
        // The reported state is the marker's state when the tap happens; this method does not
        // toggle it, so the listener receives the state from before the tap.
        if (listener != null) {
            listener.onTagSelected(holder.getImageView(R.id.iv_training_selector).isSelected(),
                    position);
        }
    }

    public interface TrainingSelectListener {
        void onTagSelected(boolean isSelected, int position);
    }


}
