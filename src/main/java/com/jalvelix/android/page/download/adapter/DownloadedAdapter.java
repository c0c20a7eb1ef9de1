/*
 * Lists downloaded entries with their title and size, and opens the course detail screen when a
 * row is clicked. bindItem gives each row its own DownloadedItemClickListener, which calls
 * onItemClicked with that row's entry.
 */
package com.jalvelix.android.page.download.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.page.course.CourseDetailActivity;

import me.jalvelix.android.R;

public class DownloadedAdapter extends ConvertRecyclerAdapter {

    @Override
    public void onBindViewHolder(ViewFinder holder, Object item, int position) {
        Downloads downloads = (Downloads) item;
        bindItem(holder, downloads, position);
    }

    public DownloadedAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_activity_downloaded;
    }

    public void bindItem(ViewFinder holder, Downloads downloads, int position) {
        holder.getTextView(R.id.tv_title).setText(downloads.getTitle());
        holder.getTextView(R.id.tv_size).setText(downloads.getLengthStr());
        holder.getRootView().setOnClickListener(DownloadedItemClickListener.create(this, downloads));
    }

    final void onItemClicked(Downloads download, View view) {
        // The entry's course id goes in the courseId extra, and the adapter's own context starts
        // the activity.
        context.startActivity(new Intent(context, CourseDetailActivity.class).putExtra("courseId",download.getCourseId()));
    }

}
