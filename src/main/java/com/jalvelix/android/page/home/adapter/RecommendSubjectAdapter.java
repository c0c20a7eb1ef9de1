/*
 * Binds each RecommendSubject as a collapsible section with a title, a banner, an arrow showing
 * the expanded state, and a nested list of its content built with RecommendContentAdapter. The
 * expansion state lives on the subject itself, so a rebound row restores it, and every toggle is
 * reported to the SubjectActionListener. Content taps from the nested list come back through this
 * adapter and are forwarded as onSubjectAction with the subject name attached.
 */
package com.jalvelix.android.page.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.RecommendSubject;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.widget.ExpandableLayoutView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class RecommendSubjectAdapter extends ConvertRecyclerAdapter implements RecommendContentAdapter.ContentActionListener {

    public interface SubjectActionListener {
        void onExpandToggled(int position, String subjectName, boolean expanded);

        void onSubjectAction(String itemName, String subjectName, String contentName);
    }

    /**
     * Resize target for the banner, sized from the item width and height dimensions.
     */
    private ResizeOptions itemImageSize;

    private ResizeOptions coverImageSize;

    private int textColor;

    /**
     * Owner callbacks; this must be set before any expansion toggle or content tap, since both
     * call it without a null check.
     */
    private SubjectActionListener listener;

    @Inject
    RecommendSubjectAdapter(@ContextQualifier("Fragment") Context context) {
        super(context);
        itemImageSize = new ResizeOptions(
                context.getResources().getDimensionPixelSize(R.dimen.item_recommend_width),
                context.getResources().getDimensionPixelSize(R.dimen.item_recommend_height)
        );
        coverImageSize = new ResizeOptions(
                context.getResources().getDimensionPixelSize(R.dimen.talent_stories_item_cover_size),
                context.getResources().getDimensionPixelSize(R.dimen.talent_stories_item_cover_size)
        );
        textColor = context.getResources().getColor(R.color.text_gray_99);
    }

    public void setListener(SubjectActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_recommend_subject;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, @SuppressLint("RecyclerView") Object val, int position) {
        bindSubject(finder, (RecommendSubject) val, position);
    }

    public void bindSubject(final ViewFinder finder, final @SuppressLint("RecyclerView") RecommendSubject subject, final int position) {
        // Applies the expansion state stored on the subject, so a recycled row shows the state of
        // the subject it now holds.
        finder.getExpandableLayoutView(R.id.expand_layout).setExpanded(subject.isExpandable(), true);

        // Tapping the title only toggles the layout; the state change itself is recorded by the
        // expand listener below.
        finder.getTextView(R.id.tv_sort_title).setOnClickListener(v -> toggleExpansion2(finder, v));
        finder.getExpandableLayoutView(R.id.expand_layout).setOnExpandListener(new ExpandableLayoutView.OnExpandListener() {
            @Override
            public void onToggle(final ExpandableLayoutView expandableLayout, View v, final boolean isUp) {
                // Writing isUp back to the subject is what the restore at the top of this method
                // reads on the next bind.
                subject.setExpandable(isUp);
                listener.onExpandToggled(position, subject.getName(), isUp);
                finder.getImageView(R.id.iv_sort_expandable).setImageResource(isUp ? R.drawable.icon_special_arrow_up : R.drawable.icon_special_arrow_down);
            }

            @Override
            public void onExpandOffset(ExpandableLayoutView expandableLayout, View v, float fraction, boolean expanding) {

            }
        });

        // The arrow matches the stored state on bind; after that, the expand listener keeps it in
        // step.
        finder.getImageView(R.id.iv_sort_expandable)
                .setImageResource(subject.isExpandable() ? R.drawable.icon_special_arrow_up : R.drawable.icon_special_arrow_down);

        finder.getTextView(R.id.tv_sort_title).setText(subject.getName());

        if (!TextUtils.isEmpty(subject.getImgSrc())) {
            final SimpleDraweeView sdv = finder.getSimpleDraweeView(R.id.img_sort_banner);
            FrescoLoadHelper fresco = FrescoHelperProvider.getFrescoHelper();
            fresco.loadUriWithOptions(sdv, fresco.getScaledUri(subject.getImgSrc(), ImageLoadHelper.SizeMode.FILL), itemImageSize);
        }

        // A fresh content adapter and layout manager are created on every bind, carrying this
        // subject's name so that taps can be attributed to it.
        RecommendContentAdapter adapter = new RecommendContentAdapter(context, subject.getName());

        LinearLayoutManager llm = new LinearLayoutManager(context);

        RecyclerView recyclerView = finder.getRecyclerView(R.id.rv_sort_content);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

        // The listener is attached before items are supplied, so rows bound from the new items
        // report back to this adapter.
        adapter.setListener(this);
        adapter.setItems(subject.getContent());
    }

    /**
     * Toggles the expand_layout of the row that the finder belongs to.
     */
    static void toggleExpansion2(ViewFinder finder, View v) {
        finder.getExpandableLayoutView(R.id.expand_layout).toggleExpansion();
    }

    /**
     * Selection notices from content rows are ignored here.
     */
    @Override
    public void onContentSelected(String contentName) {
    }

    /**
     * Relays a content tap unchanged; the subject name was supplied by the nested adapter at
     * construction.
     */
    @Override
    public void onContentAction(String itemName, String subjectName, String contentName) {
        listener.onSubjectAction(itemName, subjectName, contentName);
    }
}
