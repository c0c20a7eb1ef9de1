/*
 * Lists download entries with a selection mark on each row and reports the selected count and
 * summed file size. checkedItems keeps one flag per row by index, so resetChecked must receive the
 * same items before rows are bound. In normal mode each row's FileDownloader status sets its icon,
 * and clicks toggle only eligible rows. In selection mode every click toggles, and both paths sync
 * the flag to the entry and notify the listener.
 */
package com.jalvelix.android.page.download.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.course.DownloadChecked;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class DownloadListAdapter extends ConvertRecyclerAdapter {

    // 返回已选中下载项数量和文件总大小
    public interface SelectionListener {
        /**
         * Called only after a click toggles a row. It is not called from resetChecked, from mode
         * changes, or when binding clears a flag.
         */
        void onSelectionChanged(int count, long totalSize);
    }

    /**
     * Matches the adapter's items by index, and its size sets how many rows notifySelectionChanged
     * scans.
     */
    private List<DownloadChecked> checkedItems = new ArrayList<>();
    /**
     * Picks which click listener bindItem installs. Changing it does not rebind, so rows already
     * bound keep their old listener until redrawn.
     */
    private boolean isSelectionMode;
    private SelectionListener selectionListener;

    @Override
    public void onBindViewHolder(ViewFinder holder, Object item, int position) {
        Downloads downloads = (Downloads) item;
        bindItem(holder, downloads, position);
    }

    @Inject
    public DownloadListAdapter(@ContextQualifier(value = "Activity") Context context) {
        super(context);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Replaces all earlier flags with one unchecked flag per item, so indexes line up. A null list
     * throws a NullPointerException in the loop.
     */
    public void resetChecked(List<Downloads> items) {
        if(checkedItems.size() > 0) {
            checkedItems.clear();
        }
        for(Downloads item : items) {
            checkedItems.add(new DownloadChecked(false));
        }
    }

    public void setSelectionMode(boolean selectionMode) {
        isSelectionMode = selectionMode;
    }

    /**
     * 返回各项的选中状态列表
     * */
    public List<DownloadChecked> getCheckedItems() {
        return checkedItems;
    }

    // 返回布局文件 ID
    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_download_list;
    }

    public void bindItem(ViewFinder holder, Downloads downloads, int position) {
        holder.getTextView(R.id.tv_download_list_title).setText(downloads.getTitle());
        holder.getTextView(R.id.tv_download_list_info).setText(downloads.getLengthStr());
        holder.getImageView(R.id.iv_downloaded_stat).setVisibility(View.GONE);
        ImageView stateImg = holder.getImageView(R.id.iv_downloaded_stat);
        stateImg.setVisibility(View.GONE);
        // Throws IndexOutOfBoundsException unless resetChecked was given more than position items.
        DownloadChecked downloadChecked = checkedItems.get(position);
        // The mark is drawn from the stored flag first, which is what selection mode shows. Normal
        // mode may redraw it below.
        holder.getImageView(R.id.check_download_button).setImageDrawable(ContextCompat.getDrawable(context, downloadChecked.isChecked() ? R.drawable.icon_download_selected : R.drawable.icon_download_circle));
        if(!isSelectionMode) {

            // 获取文件下载状态
            byte fileDownloadStatus = FileDownloader.getImpl().getStatus(downloads.getMediaSrc(), downloads.getFilePath());

            // 根据下载任务和文件状态设置界面元素
            if(isTaskFinished(fileDownloadStatus)) {                   //显示为失败状态
                // Statuses 1, 6, 2, 3, -2 and 5 clear the flag and show the failure icon with the
                // downloaded mark. handleItemClick also rejects these statuses, so the row cannot
                // be toggled.
                downloadChecked.setChecked(false);
                stateImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_download_failure));
                holder.getImageView(R.id.check_download_button).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_downloaded));
                stateImg.setVisibility(View.VISIBLE);
            } else if (isFileExists(fileDownloadStatus, downloads)) {   //下载完成状态
                // Reached for any other status when a file exists at the path. The flag is cleared
                // here as well.
                downloadChecked.setChecked(false);
                stateImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_download_success));
                holder.getImageView(R.id.check_download_button).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_downloaded));
                stateImg.setVisibility(View.VISIBLE);
            } else if (fileDownloadStatus != -1 && fileDownloadStatus != -4) { //其余状态：显示选择框
                // For example, status 0 with no file lands here: the icon is removed and the mark
                // follows the stored flag.
                stateImg.setImageDrawable(null);
                holder.getImageView(R.id.check_download_button).setImageDrawable(ContextCompat.getDrawable(context, downloadChecked.isChecked() ? R.drawable.icon_download_selected : R.drawable.icon_download_circle));
            } else {
                // Status -1 or -4 with no file: only the icon is removed, and the mark drawn above
                // from the flag stays.
                stateImg.setImageDrawable(null);
            }

            // The status read during binding is captured in the listener, so a click acts on that
            // value even if the download has moved on.
            holder.getRootView().setOnClickListener(DownloadListItemClickListener.create(this, downloads, fileDownloadStatus, position, holder));
        } else {
            holder.getRootView().setOnClickListener(DownloadListToggleClickListener.create(this, position, downloads, holder));
        }
    }

    final void handleItemClick(Downloads downloads, int fileDownloadStatus, int position, ViewFinder holder, View v) {
        // Any exception during the check or toggle is printed and the click is dropped, for
        // example a null file path or no flag at this position.
        try {
            // 文件大小有效、文件已不存在且状态为 0 或 -1 时，可点击选择项目
            if(downloads.getFileSize() > 0 &&
               !new File(downloads.getFilePath()).exists() &&
               fileDownloadStatus != 1 &&
               fileDownloadStatus != 6 &&
               fileDownloadStatus != 2 &&
               fileDownloadStatus != 3 &&
               fileDownloadStatus != -2 &&
               fileDownloadStatus != 5 &&
               (fileDownloadStatus == 0 ||
                fileDownloadStatus == -1)
            ) {
                // Example: status -1, size 2048 and no file at the path toggles the row. The same
                // row with status 5, or with the file present, does nothing and the listener is
                // not called.
                DownloadChecked downloadChecked = checkedItems.get(position);
                downloadChecked.setChecked(!downloadChecked.isChecked());
                downloads.setChecked(downloadChecked.isChecked());
                holder.getImageView(R.id.check_download_button).setImageDrawable(ContextCompat.getDrawable(context, downloadChecked.isChecked() ? R.drawable.icon_download_selected : R.drawable.icon_download_circle));

                notifySelectionChanged();
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    final void handleToggleClick(int position, Downloads downloads, ViewFinder holder, View v) {
        // Unlike handleItemClick, this flips the flag with no checks and lets an out-of-range
        // position throw.
        DownloadChecked downloadChecked = checkedItems.get(position);
        downloadChecked.setChecked(!downloadChecked.isChecked());
        downloads.setChecked(downloadChecked.isChecked());
        holder.getImageView(R.id.check_download_button).setImageDrawable(
                ContextCompat.getDrawable(context, downloadChecked.isChecked() ?
                        R.drawable.icon_download_selected :
                        R.drawable.icon_download_circle
        ));

        notifySelectionChanged();
    }

    /**
     * 下载状态是否为 1、6、2、3、-2、5 之一
     *
     * @param status 状态
     * */
    public boolean isTaskFinished(int status) {
        return status == 1 ||
            status == 6 ||
            status == 2 ||
            status == 3 ||
            status == -2 ||
            status == 5;
    }

    /**
     * 文件是否存在
     *
     * @param status 状态
     * @param downloads 下载项目
     * */
    public boolean isFileExists(int status, Downloads downloads) {
        // The result rests only on whether something exists at the entry's file path. A null path
        // throws a NullPointerException.
        File file = new File(downloads.getFilePath());
        return file.exists();
    }

    /**
     * 通知选择列表发生了变化
     * */
    private void notifySelectionChanged() {
        // Recomputes over every flag instead of keeping a running total. For example, flags [true,
        // false, true] with sizes 100, 50 and 300 report count 2 and total 400. Items are read at
        // the same indexes, so there must be at least as many items as flags.
        int selectedCount = 0;
        long totalSize = 0;
        int count = checkedItems.size();
        for ( int i = 0; i < count; i++ ) {
            Downloads downloads = (Downloads) getItemByPosition(i);
            if(checkedItems.get(i).isChecked()) {
                totalSize += downloads.getFileSize();
                selectedCount++;
            }
        }

        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedCount, totalSize);
        }
    }
}
