/*
 * Recycler adapter that shows payment benefits, each as an image loaded through Fresco from the
 * benefit's image URL, and passes a tapped benefit to the adapter's item click listener. Every row
 * inflates the same layout. The view type picked per position in getListItemViewType decides which
 * holder onCreateItemViewHolder builds: position 0 gets ViewHolderTop, which reveals the benefits
 * label, and every other row gets a plain holder. onBindItemViewHolder then fills whichever holder
 * it gets in the same way.
 */
package com.jalvelix.android.page.payment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.internal.base.adapter.SyntheticRecyclerAdapter;
import com.jalvelix.android.model.biz.transaction.PaymentBenefit;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.widget.ViewExtKt;
import com.jalvelix.android.widget.list.RecyclerViewHolder;
import com.jalvelix.android.widget.list.RecyclerViewHolderClear;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

import me.jalvelix.android.R;

public final class PaymentBenefitsAdapter extends SyntheticRecyclerAdapter<PaymentBenefit, RecyclerViewHolder> {
    /**
     * View type of the first row only; any view type other than this one gets a plain
     * RecyclerViewHolderClear in onCreateItemViewHolder.
     */
    public static final int VIEW_TYPE_TOP = 304;
    public static final int VIEW_TYPE_NORMAL = 77;
    public static final Companion companion = new Companion();
    
    @Inject
    public PaymentBenefitsAdapter() {
        super();
    }
    
    @Override
    protected RecyclerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType, View itemView) {
        RecyclerViewHolder holder;
        // Only VIEW_TYPE_TOP gets the label-showing holder; VIEW_TYPE_NORMAL and any other value
        // fall through to the plain holder.
        switch (viewType) {
            case VIEW_TYPE_TOP:
                holder = new ViewHolderTop(itemView);
                break;
            default:
                holder = new RecyclerViewHolderClear(itemView);
                break;
        }
        return holder;
    }
    
    @Override
    protected int getItemLayoutRes(int viewType) {
        // Both view types inflate this one layout, so the top row differs from the rest only by
        // what ViewHolderTop does to it.
        return R.layout.layout_item_payment_benefit;
    }
    
    @Override
    protected int getListItemViewType(int position) {
        // the first item carries the benefits label
        return position == 0 ? VIEW_TYPE_TOP : VIEW_TYPE_NORMAL;
    }
    
    @Override
    protected void onBindItemViewHolder(RecyclerViewHolder holder, final int position) {
        final PaymentBenefit benefit = getItem(position);
        // Binding is skipped entirely when getItem returns null for this position: no click
        // listener and no image are set.
        if (benefit != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read when the tap happens, not at bind time, so a
                    // listener set after binding still receives taps with the benefit captured
                    // here.
                    SyntheticRecyclerAdapter.OnItemClickListener listener = onItemClickListener;
                    if (listener != null) {
                        listener.onItemClick(benefit);
                    }
                }
            });
            FrescoLoadHelper loadHelper = FrescoHelperProvider.getFrescoHelper();
            // The raw image URL goes through getScaledUri with FILL mode first, and the scaled URI
            // is what the drawee loads.
            loadHelper.loadUriWithOptions((SimpleDraweeView) holder.itemView.findViewById(R.id.img_benefit_drawee),
                    loadHelper.getScaledUri(benefit.getImageUrl(), ImageLoadHelper.SizeMode.FILL), null);
        }
    }
    
    /**
     * Type of the static companion field; its private constructor means no other instance is
     * created outside this class.
     */
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
    
    /**
     * Holder for the first row: on creation it shows the benefits label when the item view is
     * non-null and the layout contains that label.
     */
    public static final class ViewHolderTop extends RecyclerViewHolderClear {
        
        public ViewHolderTop(View itemView) {
            super(itemView);
            if (itemView != null) {
                TextView benefitsLabel = itemView.findViewById(R.id.text_benefits_label);
                if (benefitsLabel != null) {
                    ViewExtKt.show(benefitsLabel);
                }
            }
        }
    }
}
