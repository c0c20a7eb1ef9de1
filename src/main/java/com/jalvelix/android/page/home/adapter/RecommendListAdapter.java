/*
 * Lists RecommendSubject categories as collapsible sections in a RecyclerView. bindItem fills the
 * title, banner, badge and arrow, and decides whether a title tap opens the subject's action or
 * toggles the section. It restores the stored expanded state and builds a fresh
 * RecommendContentAdapter for the nested list. Expansion changes are written back into the
 * subject, so a rebound row reopens the same way, and are reported through OnSubjectListener. Taps
 * in the nested list come back through onContentAction and go on to onItemAction.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.BaseListAdapter;
import com.jalvelix.android.internal.base.adapter.ButterKnifeViewHolder;
import com.jalvelix.android.model.trans.resp.data.RecommendSubject;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.jalvelix.android.widget.ExpandableLayoutView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * 推荐列表 Adapter
 *
 */
public class RecommendListAdapter extends BaseListAdapter<RecommendSubject, RecommendListAdapter.RecommendListVH>
        implements RecommendContentAdapter.ContentActionListener {

    /**
     * Receives expansion changes and taps on entries inside a section.
     */
    public interface OnSubjectListener {

        /**
         * 某项展开关闭状态改变
         *
         * @param position 分类位置
         * @param name     分类名称
         * @param expanded 展开状态，true：展开，false：关闭
         */
        void onExpandToggled(int position, String name, boolean expanded);

        /**
         * 用户点击了 Subject 某项 Action
         *
         * @param category 点击项目分类名
         * @param name     点击项目名称
         * @param uri      点击项目动作
         */
        void onItemAction(String category, String name, String uri);

    }

    /**
     * Receives title taps for subjects that carry an action.
     */
    public interface OnSubjectActionListener {

        /**
         * 外部可监听自身 Title 点击事件
         *
         * @param action 点击的动作
         * @param title  标题
         */
        void onSubjectClick(String action, String title);

    }

    /**
     * This listener must be set before any section can be toggled, because onToggle calls it
     * directly.
     */
    private OnSubjectListener       subjectListener;
    private OnSubjectActionListener actionListener;

    /**
     * Resize hint built once from the item_recommend dimensions and shared by every banner load.
     */
    private ResizeOptions imageOptions;

    @Inject
    public RecommendListAdapter(@ContextQualifier("Fragment") Context context) {
        super(context);
        imageOptions = new ResizeOptions(context.getResources().getDimensionPixelSize(R.dimen.item_recommend_width),
                                         context.getResources().getDimensionPixelSize(R.dimen.item_recommend_height));
    }

    @Override
    public RecommendListVH createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_subject, parent, false);
        return new RecommendListVH(itemView);
    }

    @Override
    public void bindItem(final RecommendListVH holder, final int position) {
        final RecommendSubject subject = getItem(position);
        // A subject with an action hides the badge and sends title taps to actionListener. A
        // subject without one shows the badge and toggles the section on a title tap. The arrow
        // shows only when the subject has content.
        String action = subject.getAction();
        boolean expandable = subject.isExpandable();
        boolean hasAction = !TextUtils.isEmpty(action);
        boolean hasContent = subject.getContent() != null && !subject.getContent().isEmpty();
        holder.tvSortTitle.setText(subject.getName());
        if (!TextUtils.isEmpty(subject.getImgSrc())) {
            ImageLoaderUtils.FrescoLoadHelper mFrescoHelper = ImageLoaderUtils.FrescoHelperProvider.getFrescoHelper();
            mFrescoHelper.loadUrlWithOptions(holder.imgSortBanner,
                                             mFrescoHelper.getScaledUri(subject.getImgSrc(), ImageLoaderUtils.ImageLoadHelper.SizeMode.FILL),
                                             imageOptions);
        } else {
            // Clears the controller so that a recycled holder does not keep the previous subject's
            // banner.
            holder.imgSortBanner.setController(null);
        }
        holder.topicBadgeImage.setVisibility(hasAction ? View.GONE : View.VISIBLE);
        holder.ivSortExpandable.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        if (hasAction) {
            // actionListener is checked at bind time, so rows bound before it is set get no title
            // click until they are bound again.
            holder.tvSortTitle.setOnClickListener(
                    actionListener != null ? v -> onSubjectAction(action, subject, v) : null);
        } else {
            holder.tvSortTitle.setOnClickListener(v -> toggleExpansion(holder, v));
        }
        holder.ivSortExpandable.setImageResource(expandable ? R.drawable.icon_special_arrow_up
                : R.drawable.icon_special_arrow_down);
        // The expanded state comes from the subject, so a recycled holder shows this subject's
        // state rather than the previous one.
        holder.expandableLayout.setExpanded(expandable, true);
        holder.expandableLayout.setOnExpandListener(new ExpandableLayoutView.OnExpandListener() {
            @Override
            public void onToggle(ExpandableLayoutView expandableLayout, View headerView, boolean expanded) {
                // Writes the new state into the model, which the next bind reads through
                // isExpandable.
                subject.setExpandable(expanded);
                holder.ivSortExpandable.setImageResource(expanded ? R.drawable.icon_special_arrow_up
                        : R.drawable.icon_special_arrow_down);
                // position is the one captured when the row was bound.
                subjectListener.onExpandToggled(position, subject.getName(), expanded);
            }

            @Override
            public void onExpandOffset(ExpandableLayoutView expandableLayout, View headerView, float offset, boolean expanded) {

            }
        });
        // Every bind creates a new nested adapter and layout manager. The subject name passed here
        // comes back as the category in onContentAction.
        final RecommendContentAdapter adapter = new RecommendContentAdapter(context, subject.getName());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Registering this adapter routes nested taps to onContentAction, which adds nothing and
        // forwards them to subjectListener.
        adapter.setListener(this);
        adapter.setItems(subject.getContent());
        holder.expandableRecyclerView.setLayoutManager(layoutManager);
        holder.expandableRecyclerView.setAdapter(adapter);
    }

    void onSubjectAction(String action, RecommendSubject subject, View view) {
        if (actionListener == null) {
            return;
        }
        actionListener.onSubjectClick(action, subject.getName());
    }

    @Override
    public void onContentSelected(String name) {

    }

    @Override
    public void onContentAction(String category, String name, String uri) {
        if (subjectListener == null) {
            return;
        }
        subjectListener.onItemAction(category, name, uri);
    }

    public void setSubjectListener(OnSubjectListener subjectListener) {
        this.subjectListener = subjectListener;
    }

    public void setActionListener(OnSubjectActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * The tapped view is not used; only the holder's expandable layout is toggled.
     */
    static void toggleExpansion(RecommendListVH holder, View view) {
        holder.expandableLayout.toggleExpansion();
    }

    /**
     * Holder whose fields RecommendListAdapter$RecommendListVH_ViewBinding assigns; the fields are
     * package-private so that it can.
     */
    static class RecommendListVH extends ButterKnifeViewHolder {

        @BindView(R.id.img_sort_banner)
        SimpleDraweeView imgSortBanner;
        @BindView(R.id.tv_sort_title)
        TextView         tvSortTitle;
        @BindView(R.id.iv_sort_expandable)
        ImageView        ivSortExpandable;
        @BindView(R.id.expand_layout)
        ExpandableLayoutView expandableLayout;
        @BindView(R.id.expandable_recycler_view_recommend_sort)
        RecyclerView         expandableRecyclerView;
        @BindView(R.id.img_recommend_topic_badge)
        ImageView            topicBadgeImage;

        RecommendListVH(View itemView) {
            super(itemView);
        }

    }

    public static class SubjectItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Bottom offset in pixels for qualifying rows.
         */
        int spacing;

        public SubjectItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            RecommendListAdapter adapter = (RecommendListAdapter) parent.getAdapter();
            // A row gets the bottom spacing when its position is below getItems().size() + 1. With
            // 3 subjects, positions 0 through 3 get it, as does NO_POSITION (-1). The parent's
            // adapter must be a RecommendListAdapter, or the cast throws.
            outRect.bottom = parent.getChildAdapterPosition(view) < adapter.getItems().size() + 1 ? spacing : 0;
        }

    }

}
