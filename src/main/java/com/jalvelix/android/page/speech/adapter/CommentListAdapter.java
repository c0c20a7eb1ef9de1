/*
 * Shows comment entries as plain text rows, followed by one trailing "show all" row that reports
 * the adapter's stored liveId to a registered listener. getItemCount always counts that trailing
 * row. When the base count is zero or less, it also counts one placeholder row. getItemViewType
 * and bindCommentViewHolder both treat position getItemCount() - 1 as the trailing row, so they
 * must stay in step. Rows are TextViews built in code rather than inflated. ShowAllViewHolder
 * restyles the base holder, and CommentItemDecoration adds the outer spacing.
 */
package com.jalvelix.android.page.speech.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.internal.base.adapter.BaseLoadMoreAdapter;
import com.jalvelix.android.model.biz.common.CommentEntry;

import java.util.List;

import me.jalvelix.android.R;

class CommentListAdapter extends BaseLoadMoreAdapter<CommentEntry, CommentListAdapter.CommentViewHolder>{

    interface OnCommentClickListener {
        void onCommentClicked(String liveId);
    }

    private static final int VIEW_TYPE_COMMENT = 580;
    private static final int VIEW_TYPE_SHOW_ALL= 207;

    private String liveId;

    private OnCommentClickListener listener;

    /**
     * setItems empties the base class's items list before adding these entries, so the adapter
     * starts with exactly listAttached's contents.
     */
    CommentListAdapter(String liveId, List<CommentEntry> listAttached) {
        this.liveId = liveId;
        setItems(listAttached);
    }

    @Override
    public int getItemCount() {
        // Example: a base count of 0 becomes 1 placeholder plus 1 show-all row, giving 2. A base
        // count of 3 gives 4.
        int itemCount = super.getItemCount();
        itemCount = itemCount <= 0 ? 1 : itemCount;
        return itemCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position gets the show-all type. Every other position uses the comment
        // type, including the empty-list placeholder.
        return position == getItemCount() - 1 ? VIEW_TYPE_SHOW_ALL : VIEW_TYPE_COMMENT;
    }

    /**
     * VIEW_TYPE_SHOW_ALL gets the right-aligned, recoloured holder. Any other view type falls to
     * the default branch and gets a plain comment holder.
     */
    public CommentViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
        CommentViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_SHOW_ALL: {
                holder = new ShowAllViewHolder(new TextView(parent.getContext()));
            }
            break;
            default: {
                holder = new CommentViewHolder(new TextView(parent.getContext()));
            }
            break;
        }
        return holder;
    }

    public void bindCommentViewHolder(CommentViewHolder holder, int position) {
        // This matches the last-position test in getItemViewType, so the show-all text is always
        // bound into a ShowAllViewHolder.
        if (position == getItemCount() -1) {
            holder.textView.setText(holder.getContext().getString(R.string.link_content_show_all));
            holder.textView.setOnClickListener(v -> onShowAllClicked(v));
        } else if (triggerLoadMore()) {
            holder.textView.setText(R.string.text_conference_item_without_comment);
        } else {
            // The formatted string's first ':' ends the coloured span, which covers index 0
            // through that colon. If a sender name contains ':', the colour stops inside the name.
            // If there is no colon, indexOf gives -1 and the span ends at 0.
            CommentEntry item = getItem(position);
            String text = holder.getContext().getString(R.string.text_holder_conference_comment,
                    item.getSender().getName(), item.getContent().trim());
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.getContext(),
                    R.color.barrage_post_primary_frt)), 0, text.indexOf(":") + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.textView.setText(spannableString);
        }
    }

    /**
     * Does nothing until setOnCommentClickListener has been called. It always reports the
     * adapter-wide liveId, never an id taken from an item.
     */
    private void onShowAllClicked(View v) {
        if (listener != null) {
            listener.onCommentClicked(liveId);
        }
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        bindCommentViewHolder(holder, position);
    }

    @Override
    public void setItems(List<CommentEntry> items) {
        // Clearing first makes this a replacement rather than an append. A null list makes addAll
        // throw NullPointerException.
        if (!this.items.isEmpty()) {
            this.items.clear();
        }
        this.items.addAll(items);
    }

    void setOnCommentClickListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    /**
     * True only when the base adapter reports no data. Here it is used only to pick the
     * placeholder text.
     */
    private boolean triggerLoadMore() {
        return getDataCount() == 0;
    }

    /**
     * itemView is cast to TextView, so only TextViews may be passed in. The 6dp top padding is
     * converted to pixels; at density 2.0 it becomes 12px.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder{

        TextView textView;

        CommentViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, itemView.getResources()
                    .getDisplayMetrics());
            textView.setPadding(0, padding, 0, 0);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.barrage_post_primary_thd));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }

        public Context getContext() {
            return itemView.getContext();
        }

    }

    /**
     * Runs after the base constructor and overrides its styling: 7dp padding top and bottom, end
     * gravity, and a different colour. The 13dp text size is kept.
     */
    private static class ShowAllViewHolder extends CommentViewHolder {

        ShowAllViewHolder(View itemView) {
            super(itemView);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, itemView.getResources()
                    .getDisplayMetrics());
            textView.setPadding(0, padding, 0, padding);
            textView.setGravity(Gravity.END);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_purple_light));
        }

    }

    /**
     * Every item gets a 20dp left offset. The last item by state count gets a 12dp right offset
     * instead of 20dp. Only position 0 gets the 4dp top offset. A view with no adapter position
     * (-1) gets the side margins and no top offset.
     */
    public static class CommentItemDecoration extends RecyclerView.ItemDecoration {

        private int firstItemTop;
        private int sideMargin;
        private int lastItemRight;

        public CommentItemDecoration(Context context) {
            firstItemTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources()
                    .getDisplayMetrics());
            sideMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources()
                    .getDisplayMetrics());
            lastItemRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources()
                    .getDisplayMetrics());
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);

            outRect.left = sideMargin;
            outRect.right = position == state.getItemCount() - 1 ? lastItemRight : sideMargin;
            outRect.top = position == 0 ? firstItemTop : 0;
        }

    }

}
