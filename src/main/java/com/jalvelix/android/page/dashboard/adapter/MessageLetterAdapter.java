/*
 * Binds each Letter to a row of one shared layout, showing its time, content, detail text and
 * optional link text, and marks it unread when it was created after lastReadTime. Callers set
 * lastReadTime and the select listener on the adapter. A tap on a row's extension container goes
 * to whatever listener is set at that moment.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.internal.base.adapter.SyntheticRecyclerAdapter;
import com.jalvelix.android.model.trans.resp.data.letter.Letter;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.widget.list.RecyclerViewHolderClear;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

import me.jalvelix.android.R;

public final class MessageLetterAdapter extends SyntheticRecyclerAdapter<Letter, RecyclerViewHolderClear> {


    /**
     * Compared with each letter's create time on bind. It starts at 0, so until it is set any
     * letter with a positive create time shows as unread. Setting it only stores the value; rows
     * already shown keep their marker until they are bound again.
     */
    private long lastReadTime;

    @Nullable
    private MessageLetterAdapter.OnMessageLetterSelectListener onMessageLetterSelectListener;

    @Inject
    public MessageLetterAdapter() {
        super();
    }

    public void setLastReadTime(long lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public long getLastReadTime() {
        return lastReadTime;
    }

    public void setOnMessageLetterSelectListener(@Nullable OnMessageLetterSelectListener onMessageLetterSelectListener) {
        this.onMessageLetterSelectListener = onMessageLetterSelectListener;
    }

    @Nullable
    public OnMessageLetterSelectListener getOnMessageLetterSelectListener() {
        return onMessageLetterSelectListener;
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.layout_item_message_letter;
    }

    @NotNull
    @Override
    protected RecyclerViewHolderClear onCreateItemViewHolder(@Nullable ViewGroup parent, int viewType, @Nullable View itemView) {
        return new RecyclerViewHolderClear(itemView);
    }

    @Override
    protected void onBindItemViewHolder(@NotNull RecyclerViewHolderClear holder, int position) {
        final Letter letter = getItem(position);
        // A missing item leaves the row showing whatever it held from its last bind.
        if (letter == null) return;

        final View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.text_letter_time)).setText(DateUtils.formatChatTime(letter.getCreateTime()));

        // unread marker for letters created after the last read time
        ViewHelper.setVisibleOrInvisible(itemView.findViewById(R.id.indicator_letter_point), letter.getCreateTime() > lastReadTime);
        ((TextView) itemView.findViewById(R.id.text_letter_content)).setText(letter.getContent());
        ((TextView) itemView.findViewById(R.id.text_details_extra)).setText(letter.getDetailDesc());
        ((TextView) itemView.findViewById(R.id.text_details_lnk)).setVisibility(TextUtils.isEmpty(letter.getLinkText()) ? View.GONE : View.VISIBLE);
        ((TextView) itemView.findViewById(R.id.text_details_lnk)).setText(letter.getLinkText());
        ((LinearLayout) itemView.findViewById(R.id.container_letter_ext)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time rather than at bind time, so replacing or
                // clearing it later affects rows already bound. With no listener set the tap is
                // ignored.
                OnMessageLetterSelectListener listener = getOnMessageLetterSelectListener();
                if (listener != null) {
                    listener.onMessageLetterEntryClicked(letter);
                }
            }
        });
    }

    @Override
    protected boolean attachedToRecyclerViewOn(@Nullable RecyclerView recyclerView) {
        return true;
    }

    /**
     * Receives the Letter whose row was tapped, which is the letter captured when that row was
     * last bound.
     */
    public interface OnMessageLetterSelectListener {

        void onMessageLetterEntryClicked(@NotNull Letter letter);
    }
}
