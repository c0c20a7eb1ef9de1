/*
 * Shows one row per DownloadsGroup in a recycler list; the mode given at construction picks which
 * kind of group gets a real row, and every other group gets the empty layout. getItemViewType both
 * decides the row type and rewrites the group's download list to keep only entries whose video
 * file is on disk, so bindGroup, the count text and the click handler all see the filtered list.
 * Clicking a row opens DownloadedActivity with the group's id, name and that filtered list.
 */
package com.jalvelix.android.page.download.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.db.entity.DownloadsGroup;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.page.download.DownloadedActivity;
import com.jalvelix.android.page.download.service.AppDownloaderManager;
import com.jalvelix.android.utils.collection.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

public class DownloadedGroupAdapter extends ConvertRecyclerAdapter {

	/**
	 * Row types. TYPE_NONE maps to the empty layout in onCreateViewLayoutID, and the other two
	 * values are also compared against DownloadsGroup.getType.
	 */
	public static final int TYPE_NONE = 0;
	public static final int TYPE_UNFINISHED_GROUP = 1;
	public static final int TYPE_FINISHED_GROUP = 2;

	/**
	 * A value of 0 shows only finished groups; any other value shows only unfinished groups.
	 */
	private int mode;

	public DownloadedGroupAdapter(Context context, int mode) {
		super(context);
		this.mode = mode;
	}

	@Override
	public void setItems(@NonNull List items) {
		super.setItems(items);
	}

	@Override
	public void onBindViewHolder(ViewFinder finder, Object data, int position) {
		bindGroup(finder, ((DownloadsGroup) data), position);
	}

	@Override
	public int getItemViewType(int position) {
		// bindGroup calls this method again, so the disk check and the rewrite of the group's list
		// happen on every bind as well as on every type lookup.
		DownloadsGroup downloadsGroup = (DownloadsGroup) getItemByPosition(position);
		int type;
		if (mode == 0) {
			if (downloadsGroup.getType() == TYPE_FINISHED_GROUP && CollectionUtils.isNotEmpty(downloadsGroup.getDownloads())) {
				// remove list if there's no file exists
				downloadsGroup.setDownloads(collectExistingDownloads(downloadsGroup));
				// The type is chosen after the filtered list is looked at, so a group emptied by
				// this call gets TYPE_NONE.
				type = CollectionUtils.isNotEmpty(downloadsGroup.getDownloads()) ? TYPE_FINISHED_GROUP : TYPE_NONE;
			} else {
				type = TYPE_NONE;
			}
		} else {
			if (downloadsGroup.getType() == TYPE_UNFINISHED_GROUP && CollectionUtils.isNotEmpty(downloadsGroup.getDownloads())) {
				// In this mode the type comes from the group's own type and non-empty check made
				// before filtering, so it does not depend on how many files survive.
				downloadsGroup.setDownloads(collectExistingDownloads(downloadsGroup));
				type = TYPE_UNFINISHED_GROUP;
			} else {
				type = TYPE_NONE;
			}
		}
		return type;
	}


	@Override
	public int onCreateViewLayoutID(int viewType) {
		switch (viewType) {
			case TYPE_FINISHED_GROUP:
			case TYPE_UNFINISHED_GROUP:
				return R.layout.item_downloaded_sub_item;
			default:
				return R.layout.item_empty;
		}
	}

	public void bindGroup(ViewFinder finder, DownloadsGroup group, int position) {
		// Rows of TYPE_NONE are left unbound.
		if (getItemViewType(position) != TYPE_NONE) {
			finder.getTextView(R.id.tv_course_title).setText(group.getCourseName());
			// A group with 3 existing files shows "共 3 节"; an empty or null list shows empty text.
			finder.getTextView(R.id.tv_course_count).setText(CollectionUtils.isNotEmpty(group.getDownloads()) ? "共 " + group.getDownloads().size() + " 节" : "");
			loadHalfImage(finder.getSimpleDraweeView(R.id.img_course), group.getCourseImage(), null);
			// The lambda captures this bind's group, so a recycled row opens the group it was last
			// bound to.
			finder.getRootView().setOnClickListener(v -> openDownloadedPage(group, v));
		}
	}

	/**
	 * Keeps the order of the group's list. An entry whose path lookup throws is logged and left
	 * out, just like one whose file is missing. A null or empty input gives an empty list, never
	 * null.
	 */
	private List<Downloads> collectExistingDownloads(DownloadsGroup downloadsGroup) {
		List<Downloads> downloadsList = new ArrayList<>();
		List<Downloads> allDownloads = downloadsGroup.getDownloads();
		if (CollectionUtils.isNotEmpty(allDownloads)) {
			for (Downloads downloads :
					allDownloads) {
				try {
					String videoPath = AppDownloaderManager.videoPath(downloads.getTitle(), downloads.getType());
					File file = new File(videoPath);
					if (file.exists()) {
						downloadsList.add(downloads);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return downloadsList;
	}

	/**
	 * putParcelableArrayListExtra needs an ArrayList. The listener is only set on rows whose type
	 * is not TYPE_NONE, and each of those has had its list replaced by the ArrayList from
	 * collectExistingDownloads.
	 */
	final void openDownloadedPage(DownloadsGroup group, View target) {
		context.startActivity(new Intent(context, DownloadedActivity.class)
				.putExtra("courseId", group.getId())
				.putExtra("downloaded_name", group.getCourseName())
				.putParcelableArrayListExtra("downloaded_list", (ArrayList) group.getDownloads()));
	}

}
