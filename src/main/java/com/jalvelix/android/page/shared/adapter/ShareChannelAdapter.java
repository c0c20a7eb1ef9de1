/*
 * setChannels rebuilds two index-aligned lists, channels and channelNames, and then notifies the
 * RecyclerView. Each cell is a centred TextView that shows the raw name given. A tap passes that
 * cell's channel to the listener when one is set. release empties both lists and drops the
 * listener.
 */
package com.jalvelix.android.page.shared.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.utils.share.ShareManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The share channels of the share sheet, one cell each, in the order the channel names were
 * given. Channel names are the ones of the share board: "wxSession", "wxTimeline", "weibo" and
 * "qq"; unknown names are skipped.
 */
public class ShareChannelAdapter extends RecyclerView.Adapter<ShareChannelAdapter.ChannelHolder> {

    private final Context context;
    /**
     * Parallel to channelNames, so index i of both lists describes the same cell; both lists are
     * always filled and cleared together.
     */
    private final List<ShareManager.ShareChannel> channels = new ArrayList<>();
    private final List<String> channelNames = new ArrayList<>();
    /**
     * May be null, and taps are then ignored.
     */
    private ShareChannelListener shareChannelListener;

    @Inject
    public ShareChannelAdapter(@ContextQualifier(value = "Activity") Context context) {
        this.context = context;
    }

    public void setShareChannelListener(ShareChannelListener listener) {
        this.shareChannelListener = listener;
    }

    /**
     * Replaces the channels; null shows no channel.
     */
    public void setChannels(String[] names) {
        channels.clear();
        channelNames.clear();
        if (names != null) {
            for (String name : names) {
                ShareManager.ShareChannel channel = channelOf(name);
                // Duplicates are dropped by channel. Example: {"qq", "weibo", "qq"} gives two
                // cells, QQ then WEIBO, and only the name of the first occurrence is kept.
                if (channel != null && !channels.contains(channel)) {
                    channels.add(channel);
                    channelNames.add(name);
                }
            }
        }
        // Called even when names is null or nothing changed, so the list always redraws.
        notifyDataSetChanged();
    }

    /**
     * Matching is exact and case-sensitive: "QQ" or a null name returns null, and the caller skips
     * it.
     */
    private static ShareManager.ShareChannel channelOf(String name) {
        if ("wxSession".equals(name)) {
            return ShareManager.ShareChannel.WECHAT;
        } else if ("wxTimeline".equals(name)) {
            return ShareManager.ShareChannel.WECHAT_MOMENT;
        } else if ("weibo".equals(name)) {
            return ShareManager.ShareChannel.WEIBO;
        } else if ("qq".equals(name)) {
            return ShareManager.ShareChannel.QQ;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ChannelHolder(cell);
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, int position) {
        final ShareManager.ShareChannel channel = channels.get(position);
        ((TextView) holder.itemView).setText(channelNames.get(position));
        // The listener is set again on every bind and captures this position's channel, so a
        // recycled cell fires only its current channel.
        holder.itemView.setOnClickListener(view -> onChannelClick(channel));
    }

    private void onChannelClick(ShareManager.ShareChannel channel) {
        if (shareChannelListener != null) {
            shareChannelListener.onChannelSelected(channel);
        }
    }

    /**
     * Drops the listener and the channels when the sheet goes.
     */
    public void release() {
        // After this call getItemCount returns 0 and taps are ignored until a new listener is set.
        shareChannelListener = null;
        channels.clear();
        channelNames.clear();
    }

    static final class ChannelHolder extends RecyclerView.ViewHolder {
        ChannelHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ShareChannelListener {
        void onChannelSelected(ShareManager.ShareChannel channel);
    }
}
