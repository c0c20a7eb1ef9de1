/*
 * Drives a two-row list. Row 0 covers groups of type 2 and row 1 covers groups of type 1, and each
 * row hosts a nested list. setGroups replaces the shared group list and redraws. getItemViewType
 * then decides whether a row has anything to show, and bindItem fills a shown row with a new
 * DownloadedGroupAdapter.
 */
package com.jalvelix.android.page.download.adapter;

import android.content.Context;

import com.jalvelix.android.db.entity.DownloadsGroup;
import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.internal.layout.LayoutManagers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class DownloadGroupAdapter extends ConvertRecyclerAdapter {

    @Override
    public void onBindViewHolder(ViewFinder holder, Object item, int position) {
        bindItem(holder, (String) item, position);
    }

    private List<DownloadsGroup> groups = new ArrayList<>();

    @Inject
    public DownloadGroupAdapter(@ContextQualifier(value = "Fragment") Context context) {
        super(context);
    }

    /**
     * 动态设置，0 表示是视频下载相关列表，1 表示音频下载相关列表
     * */
    @Override
    public int getItemViewType(int position) {
        // Row 0 gets type 0 as soon as one group has type 2 and at least one download. For
        // example, groups [type 1 with 3 items, type 2 with 0 items] give -1 for row 0 but 1 for
        // row 1.
        if(position == 0 && groups.size() > 0) {
            for(DownloadsGroup group : groups) {
                if(group.getDownloads().size() > 0 && group.getType() == 2) {
                    return 0;
                }
            }
        }

        if(position == 1 && groups.size() > 0) {
            for(DownloadsGroup group : groups) {
                if(group.getDownloads().size() > 0 && group.getType() == 1) {
                    return 1;
                }
            }
        }

        // An empty group list also lands here. onCreateViewLayoutID then uses the empty layout and
        // bindItem skips the row.
        return -1;
    }

    // 用于视频和音频下载各自列表对应的行
    @Override
    public int getItemCount() {
        // Fixed at two rows whatever the groups hold, so a row with no matching downloads still
        // exists with the empty layout.
        return 2;
    }

    // 返回布局文件 ID
    @Override
    public int onCreateViewLayoutID(int viewType) {
        if(viewType == 0 || viewType == 1) {
            return R.layout.item_downloaded;
        }
        return R.layout.item_empty;
    }

    public void setGroups(List<DownloadsGroup> newGroups) {
        // The same list object is reused, so a reference taken earlier from getGroups sees the new
        // contents. A null argument makes addAll throw a NullPointerException.
        if(groups.size() > 0) {
            groups.clear();
        }

        groups.addAll(newGroups);
        notifyDataSetChanged();
    }

    public List<DownloadsGroup> getGroups() {
        return groups;
    }

    public void bindItem(ViewFinder holder, String item, int position) {
        // Every bind builds a new nested adapter and layout manager. That adapter gets all groups
        // plus this row's position, not a filtered list.
        if(getItemViewType(position) != -1) {
            DownloadedGroupAdapter downloadedGroupAdapter = new DownloadedGroupAdapter(context, position);
            holder.getRecyclerView(R.id.media_recycler_view).setLayoutManager(LayoutManagers.linear().createLayoutManager(context));
            holder.getRecyclerView(R.id.media_recycler_view).setAdapter(downloadedGroupAdapter);
            downloadedGroupAdapter.setItems(groups);

            if(position == 0) {
                holder.getTextView(R.id.tv_label).setText("视频");
            } else {
                holder.getTextView(R.id.tv_label).setText("音频");
            }
        }
    }

}
