/*
 * Binds one row per DownloadingList. At bind time it asks FileDownloader for the task's status by
 * media URL and file path, and turns that byte into a status label, a colour and a play or pause
 * icon. Clicks and long clicks go to an OnDownloadingActionListener set by the owner. A click
 * pauses a running task, or starts a stopped one after a network check, and a long click hands
 * over the item. The position of the last start request is kept for getCurrentPosition.
 */
package com.jalvelix.android.page.download.adapter;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.jalvelix.android.db.entity.DownloadingList;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.liulishuo.filedownloader.FileDownloader;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import me.jalvelix.android.R;

public class DownloadingAdapter extends ConvertRecyclerAdapter {

	/**
	 * Set only when a start is requested while the network is available; stays 0 until then.
	 */
	private int currentPosition;
	@ColorInt
	private int colorActive, colorInactive, colorError;

	public DownloadingAdapter(Context context) {
		super(context);
		colorActive = ContextCompat.getColor(context, R.color.colorAccentBright);
		colorInactive = ContextCompat.getColor(context, R.color.color_gray_96);
		colorError = ContextCompat.getColor(context, R.color.colorAccentRed);
	}

	@Override
	public void onBindViewHolder(ViewFinder finder, Object data, int position) {
		bindDownloadingView(finder, (DownloadingList) data, position);
	}

	@Override
	public int onCreateViewLayoutID(int viewType) {
		return R.layout.item_downloading;
	}

	/**
	 * Positions passed here are the adapter positions at the time the row was last bound.
	 */
	public interface OnDownloadingActionListener {
		void onStart(int position);

		void onPause2(int position);

		void onItemLongClick(int position, DownloadingList downloadingList);
	}

	private OnDownloadingActionListener listener;

	public void setOnActionListener(OnDownloadingActionListener listener) {
		this.listener = listener;
	}

	public void bindDownloadingView(ViewFinder finder, DownloadingList downloadingList, int position) {
		if (downloadingList != null) {
			finder.getTextView(R.id.tv_name).setText(downloadingList.getTitle());
			// Colour and label are reset first because rows are recycled. A status that matches
			// none of the branches below keeps the 等待下载 label in the inactive colour.
			finder.getTextView(R.id.tv_status).setTextColor(colorInactive);
			finder.getTextView(R.id.tv_status).setText("等待下载");
			finder.getTextView(R.id.tv_duration).setText(downloadingList.getLengthStr());
			ImageView ivAction = finder.getImageView(R.id.iv_click_action);
			byte status = FileDownloader.getImpl().getStatus(downloadingList.getMediaSrc(), downloadingList.getFilePath());
			// 3: 下载中
			ivAction.setSelected(status == 3);
			ivAction.setImageDrawable(ContextCompat.getDrawable(context,
					ivAction.isSelected() ? R.drawable.icon_click_pause :
					R.drawable.icon_click_downloads));
			if (status == 1 ||
					status == 6 || status == 2) {
				// 准备下载...
				finder.getTextView(R.id.tv_status).setText("准备下载");
			} else if (status == -3) {
				// 下载完成
				finder.getTextView(R.id.tv_status).setTextColor(colorActive);
				finder.getTextView(R.id.tv_status).setText("下载完成");
			} else if (status == 3) {
				finder.getTextView(R.id.tv_status).setTextColor(colorActive);
				// The percentage comes from the item's stored getTempState, not from the
				// downloader.
				finder.getTextView(R.id.tv_status).setText(downloadingList.getTempState() + "%");
			} else if (status == -1 || status == -4) {
				// 下载失败
				finder.getTextView(R.id.tv_status).setTextColor(colorError);
				finder.getTextView(R.id.tv_status).setText("下载失败");
			}
			finder.getRootView().setOnLongClickListener(view -> onItemLongClick(position, downloadingList, view));
			// status and the ImageView are captured at bind time, so a click acts on the state
			// seen at the last bind until the row is bound again.
			finder.getRootView().setOnClickListener(v -> onActionClick(status, ivAction, position, v));
		}
	}

	private boolean onItemLongClick(int position, DownloadingList downloadingList, View view) {
		if (listener != null) {
			listener.onItemLongClick(position, downloadingList);
		}
		// Returning true consumes the long press, so the click listener does not also fire.
		return true;
	}

	final void onActionClick(int status, ImageView ivAction, int position, View v) {
		// 已完成的任务不响应点击
		if (status != -3 && listener != null) {
			if (ivAction.isSelected()) {
				listener.onPause2(position);
			} else {
				if (NetworkUtils.isAvailable(context)) {
					currentPosition = position;
					listener.onStart(position);
				} else {
					// Without a network a dialog is shown and the method returns before the icon
					// swap below, so the row looks unchanged.
					new com.afollestad.materialdialogs.MaterialDialog.Builder(context).title(R.string.title_hint_home)
							.canceledOnTouchOutside(false)
							.content("当前找不到网络!")
							.positiveColor(ContextCompat.getColor(context, R.color.colorAccent))
							.positiveText(R.string.p_ok)
							.autoDismiss(true)
							.show();
					return;
				}
			}
			// isSelected is not changed here, so the icon flips from the bound state. A row bound
			// as running shows the download icon after the pause call, and an unselected row shows
			// the pause icon after the start call.
			ivAction.setImageDrawable(ContextCompat.getDrawable(context,
					!ivAction.isSelected() ? R.drawable.icon_click_pause :
					R.drawable.icon_click_downloads));
		}
	}

	public int getCurrentPosition() {
		return currentPosition;
	}
}
