/*
 * Keeps its own list of TalentInfo and shows each one as a tile_talent_intro_card with a cover
 * image, a two-size name and title, and two click targets. A tap on the card goes first to the
 * optional AdapterView-style listener and then to OnTalentClickListener.onConversationClick. The
 * unfollow button goes to onFollowClick. ClickUtils.isFastDoubleClick filters both targets.
 * addItems, removeItem and clear change the list and send the matching notify call.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

/**
 * Followed talents as cards from tile_talent_intro_card: a tap on the card opens the conversation
 * with the talent, the button on the card unfollows.
 */
public class TalentListAdapter extends RecyclerView.Adapter<TalentListAdapter.ViewHolder> {

    /**
     * Clicks on a talent card.
     */
    public interface OnTalentClickListener {

        /**
         * The adapter passes the talent's id as the conversation id.
         */
        void onConversationClick(String conversationId, String talentName);

        void onFollowClick(String talentId, String name);
    }

    /**
     * Adds bottom spacing under every item except the last one.
     */
    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Read once, in pixels, when the decoration is created.
         */
        private int bottomSpacing;

        public SpacingItemDecoration(Context context) {
            bottomSpacing = context.getResources().getDimensionPixelSize(R.dimen.content_block_vertical_margin);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // With 4 items, positions 0 to 2 get the gap and position 3 gets none.
            outRect.bottom = (position < state.getItemCount() - 1) ? bottomSpacing : 0;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final View unfollow;
        final SimpleDraweeView cover;
        final TextView desc;

        ViewHolder(View itemView) {
            super(itemView);
            unfollow = itemView.findViewById(R.id.iv_talent_intro_card_unfollow);
            cover = itemView.findViewById(R.id.img_talent_intro_card_cover);
            desc = itemView.findViewById(R.id.text_talent_intro_card_desc);
        }
    }

    /**
     * The only item store; getItems returns this same list, so changes made through it are not
     * reported to the RecyclerView.
     */
    private final List<TalentInfo> items = new ArrayList<>();
    private OnTalentClickListener listener;
    private AdapterView.OnItemClickListener itemClickListener;

    public TalentListAdapter() {
    }

    /**
     * For lists that only need row clicks (setOnItemClickListener).
     */
    public TalentListAdapter(Context context) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tile_talent_intro_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position outside the list gives null, and the row is then left unbound.
        final TalentInfo info = getItem(position);
        if (info == null) {
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            // A fast second tap is dropped for both listeners.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            if (itemClickListener != null) {
                // The position is the holder's place in the list the adapter is shown in.
                itemClickListener.onItemClick(null, v, holder.getLayoutPosition(), holder.getItemId());
            }
            if (listener != null) {
                // The talent's id is passed as the conversation id.
                listener.onConversationClick(info.getId(), info.getName());
            }
        });
        holder.unfollow.setOnClickListener(v -> {
            if (!ClickUtils.isFastDoubleClick() && listener != null) {
                // Both the id and the name come from the item captured when this row was bound.
                listener.onFollowClick(info.getId(), info.getName());
            }
        });
        // An empty URI replaces the image of the item bound here before.
        holder.cover.setImageURI(TextUtils.isEmpty(info.getBannerUri()) ? "" : info.getBannerUri());
        // Name on the first line, title on the second, each with its own size.
        Context context = holder.itemView.getContext();
        // For the name "Ann" and the title "Coach", the text is "Ann\nCoach" and newline is 3. The
        // name span covers 0 to 3, and the title span covers 3 to 9, including the newline.
        String text = String.format("%s\n%s", info.getName(), info.getTitle());
        SpannableString spannable = new SpannableString(text);
        int newline = text.indexOf("\n");
        spannable.setSpan(new AbsoluteSizeSpan(
                        context.getResources().getDimensionPixelSize(R.dimen.text_talent_card_name)),
                0, newline, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(
                        context.getResources().getDimensionPixelSize(R.dimen.text_talent_card_title)),
                newline, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.desc.setText(spannable);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Null or empty lists add nothing.
     */
    public void addItems(List<TalentInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(infos);
        // Only the new range is announced; for example, 10 items plus 5 more gives an insert at
        // position 10 with a count of 5.
        notifyItemRangeInserted(start, infos.size());
    }

    public void clear() {
        items.clear();
        // A full reset, since every row goes away.
        notifyDataSetChanged();
    }

    /**
     * Null for a position outside the list.
     */
    public TalentInfo getItem(int position) {
        // The range check lets onBindViewHolder and callers get null instead of an
        // IndexOutOfBoundsException.
        return (position >= 0 && position < items.size()) ? items.get(position) : null;
    }

    public List<TalentInfo> getItems() {
        return items;
    }

    public void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            // A position outside the list is ignored and sends no notify call.
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setOnTalentClickListener(OnTalentClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
