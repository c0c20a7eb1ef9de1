/*
 * Shows Choice items as image tiles paired into rows of two, with each tile's image loaded from
 * the choice's source string through the Fresco helper. bindItem sizes the image and sets its
 * margins from dimensions read once in the constructor, so the gaps between columns and rows come
 * from per-tile margins. A tap passes the choice's tag to the listener set with setListener, if
 * one is set.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.home.recommended.Choice;
import com.jalvelix.android.utils.image.FrescoHelperProvider;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class RecommendSortAdapter extends ConvertRecyclerAdapter {

    /**
     * Pixel sizes are resolved from dimension resources once, at construction, and reused on every
     * bind.
     */
    private int horizontalMargin, verticalMargin, itemHeight;
    private OnSortSelectedListener listener;

    @Inject
    RecommendSortAdapter(@ContextQualifier("Fragment") Context context) {
        super(context);
        horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.item_recommend_sort_margin);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.item_recommend_sort_height);
        verticalMargin = context.getResources().getDimensionPixelSize(R.dimen.item_recommend_sort_vertical);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_recommend_sort;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, Object item, int position) {
        bindItem(holder, (Choice) item, position);
    }

    public void bindItem(ViewFinder holder, final Choice choice, int position) {

        // The image fills the parent's width, and its height is fixed at itemHeight.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);

        // Odd positions put the horizontal margin on their left and even positions put it on their
        // right, so both tiles in a pair add to the gap between them. Every tile also gets the
        // vertical margin below. For example, position 3 gets a left margin and a bottom margin.
        if((position & 1) == 1) {
            layoutParams.setMargins(horizontalMargin, 0, 0, verticalMargin);
        } else {
            layoutParams.setMargins(0, 0, horizontalMargin, verticalMargin);
        }

        // Positions in the last row drop the bottom margin. With 6 items, positions 4 and 5 get none.
        if(position / 2 == (getItemCount() - 1) / 2) {
            // setMargins replaces all four margins, so this call overrides the one set above while
            // keeping the same side rule.
            if((position & 1) == 1) {
                layoutParams.setMargins(horizontalMargin, 0, 0, 0);
            } else {
                layoutParams.setMargins(0, 0, horizontalMargin, 0);
            }
        }

        holder.getSimpleDraweeView(R.id.img_sort_icon).setLayoutParams(layoutParams);
        // The choice's source string is parsed as a URI and loaded with no extra options.
        FrescoHelperProvider.getFrescoHelper().loadUriWithOptions(holder.getSimpleDraweeView(R.id.img_sort_icon), Uri.parse(choice.getSrcResId()), null);

        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onChoiceClicked(choice, view);
            }
        });
    }

    /**
     * A click is ignored while no listener is set. Otherwise only the choice's tag is passed on.
     */
    final void onChoiceClicked(Choice choice, View view) {
        if(listener != null) {
            listener.onSortSelected(choice.getTag());
        }
    }

    public void setListener(OnSortSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSortSelectedListener {
        void onSortSelected(String category);
    }

}
