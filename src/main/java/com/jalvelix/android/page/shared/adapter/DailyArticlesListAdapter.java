/*
 * Lists Discourse articles in a recycler, with header and footer handling left to the base
 * adapter. Each row shows the topic, a small cover and a line about the item's first speaker.
 * Binding also wires the row click to an optional listener and reports each bound item to an
 * optional exposure listener. reset clears both listeners.
 */
package com.jalvelix.android.page.shared.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.widget.list.RecyclerViewHolderBindAutomatic;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class DailyArticlesListAdapter extends HeaderFooterAdapter<Discourse, RecyclerView.ViewHolder> {

    static class ExpoundVH extends RecyclerViewHolderBindAutomatic {

        @BindView(R.id.root_expound_article_item)
        View root;

        @BindView(R.id.img_expound_article_cover_drawee)
        SimpleDraweeView cover;

        @BindView(R.id.text_expound_article_talent_desc)
        TextView talentDesc;

        @BindView(R.id.text_expound_article_topic)
        TextView topic;

        ExpoundVH(View view) {
            super(assembleContainerView(view));
        }

    }

    public interface OnArticleClickListener {
        void onArticleClick(String action, String did, String topic);
    }

    private OnArticleClickListener articleClickListener;

    private OnContentExposureListener<Discourse> exposureListener;
    private ResizeOptions resizeOptions;

    @Inject
    DailyArticlesListAdapter() {
        // no-op
    }

    @Override
    protected boolean isLoadMoreSupported(RecyclerView recyclerView) {
        // Load-more is turned on only when the adapter is attached to the daily-read articles
        // list; other recyclers that use this adapter get none.
        return recyclerView.getId() == R.id.recycler_daily_read_articles_list;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_expound_article_recommended;
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType, @Nullable View contentView) {
        return createExpoundViewHolder(parent, viewType, contentView);
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, int index) {
        // The cast relies on every content holder coming from createExpoundViewHolder, which
        // always returns an ExpoundVH.
        bindExpoundViewHolder((ExpoundVH) holder, index);
    }

    protected ExpoundVH createExpoundViewHolder(ViewGroup parent, int viewType, @Nullable View contentView) {
        return new ExpoundVH(contentView);
    }

    protected void bindExpoundViewHolder(ExpoundVH holder, int index) {
        // A null item returns early without touching the holder, so a recycled row keeps whatever
        // it showed before.
        Discourse item = (Discourse) getItem(index);
        if (item == null) {
            return;
        }
        Context context = holder.getContext();
        holder.topic.setText(item.getTopic());

        FrescoLoadHelper helper = FrescoHelperProvider.getFrescoHelper();
        String url = item.getIntroImgUri();
        // An empty URL skips the load and clears the cover, so no request is made for it.
        if (!TextUtils.isEmpty(url)) {
            helper.loadUriWithOptions(holder.cover,
                    helper.getScaledUri(url, ImageLoadHelper.SizeMode.LITTLE), getResizeOptions(context));
        } else {
            holder.cover.setImageURI((Uri) null);
        }

        List<SpeechMaster> masterList = item.getMasterList();
        // Only the first master is shown. A null or empty list clears talentDesc.
        if (masterList != null && !masterList.isEmpty()) {
            SpeechMaster master = masterList.get(0);
            // Fills the string resource with the master's name and then the title.
            holder.talentDesc.setText(holder.getContext().getString(R.string.text_holder_thematic_featured_discourse_talent_desc,
                    master.getName(), master.getTitle()));
        } else {
            holder.talentDesc.setText(null);
        }

        // The listener is checked when the row is bound: a listener set later reaches rows already
        // on screen only once they are bound again.
        holder.root.setOnClickListener(articleClickListener == null ? null
                : v -> handleArticleClick(item, v));
        // Fires on every bind, so a row that scrolls back into view reports the same item again.
        if (exposureListener != null) {
            exposureListener.onExposure(item);
        }
    }

    void handleArticleClick(Discourse discourse, View rootView) {
        // Clicks flagged by ClickUtils.isFastClick(1500L) are dropped, and the listener is checked
        // again because reset may have cleared it after the row was bound.
        if (!ClickUtils.isFastClick(1500L) && articleClickListener != null) {
            articleClickListener.onArticleClick(discourse.getAction(), discourse.getId(),
                    discourse.getTopic());
        }
    }

    @Override
    public void reset() {
        // The base state is reset first and then the listeners, so rows bound after this get no
        // click handler or exposure report.
        super.reset();
        exposureListener = null;
        articleClickListener = null;
    }

    public void setArticleClickListener(OnArticleClickListener articleClickListener) {
        this.articleClickListener = articleClickListener;
    }

    public void setExposureListener(OnContentExposureListener<Discourse> exposureListener) {
        this.exposureListener = exposureListener;
    }

    /**
     * Computed once from the first context passed and reused for every row: 60 dp at density 3.0
     * gives 180, so covers are resized to 180x180.
     */
    private ResizeOptions getResizeOptions(Context context) {
        if (resizeOptions == null) {
            int size = (int) DisplayUtils.dpToPx(context, 60F);
            resizeOptions = new ResizeOptions(size, size);
        }
        return resizeOptions;
    }

}
