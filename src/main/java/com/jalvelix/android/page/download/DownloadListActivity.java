/*
 * Intent extras are read in ensureLoggedIn: the course id, the delete flag and an optional list of
 * downloads. onInitData then builds the list. In delete mode the passed items fill the adapter;
 * otherwise the presenter loads the course's downloads and reports back through the
 * DownloadsListener methods. The adapter reports row taps through onSelectionChanged, which keeps
 * totalSize and the action button in step. The header toggles every eligible row, and the action
 * button either confirms a deletion or checks free space before posting a CourseDownloadEvent. A
 * DownloadEvent with state 6 moves the user to DownloadManagerActivity.
 */
package com.jalvelix.android.page.download;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.CourseDownloadEvent;
import com.jalvelix.android.event.DownloadEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.course.DownloadChecked;
import com.jalvelix.android.page.download.adapter.DownloadListAdapter;
import com.jalvelix.android.page.download.presenter.DownloadedPresenter;
import com.jalvelix.android.page.download.view.DownloadsListener;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.FileUtils;
import com.jalvelix.android.utils.SpanBuilder;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.widget.WrapperControlsView;
import com.jalvelix.android.widget.recycleranimator.OvershootInRightAnimator;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists a course's downloads for batch download or batch deletion.
 */
public class DownloadListActivity extends BaseActivity implements DownloadListAdapter.SelectionListener, DownloadsListener {
    /**
     * Intent extra key. True opens the screen in delete mode, which changes the title, the button
     * text, which rows are eligible and what tv_download does.
     */
    public static final String EXTRA_DELETE = "download_delete";
    /**
     * Intent extra key for a parcelable list of Downloads. In delete mode this list becomes the
     * adapter's rows, and DownloadManagerActivity reads the same key.
     */
    public static final String EXTRA_ITEMS = "download_items";

    @BindView(R.id.tv_download_selected_info)
    TextView tvDownloadSelectedInfo;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.wrapper_controls)
    WrapperControlsView wrapperControls;
    @BindView(R.id.ll_bottom_button)
    LinearLayout llBottomButton;

    @Inject
    DownloadListAdapter adapter;
    @Inject
    DownloadedPresenter downloadPresenter;

    private String courseId;
    private boolean isDeleteMode;
    private List<Downloads> downloadItems;
    /**
     * Byte total of the current selection, set by onSelectionChanged or recomputed by the header
     * loop. checkSpaceAndDownload compares it with free space.
     */
    private long totalSize = 0;
    /**
     * Header select-all toggle. It starts false, so the first header tap checks the eligible rows
     * and the next tap unchecks them.
     */
    private boolean allChecked;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Nullable
    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return injectComponent(activityComponent);
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return injectPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_download_list;
    }

    @Override
    protected void onInitData(Bundle bundle) {
        // The title reads "batch delete" or "batch download" depending on the mode.
        setupToolbar(true, isDeleteMode ? "批量删除" : "批量下载");
        if (null != getToolbar()) {
            getToolbar().setNavigationIcon(R.drawable.ic_course_comment_close);
        }
        setEnterExitAnim(R.anim.slide_in_bottom, R.anim.keep_non_anim);
        // The action button starts disabled and grey, and only updateDownloadButton enables it
        // later.
        tvDownload.setEnabled(false);
        tvDownload.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rect_gray));
        tvDownload.setText(isDeleteMode ? "删除" : "下载");

        adapter.setSelectionListener(this);

        wrapperControls.resolveWrapperNestScroll();
        wrapperControls.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        wrapperControls.getRecyclerView().setItemAnimator(new OvershootInRightAnimator(1.2f));
        wrapperControls.setAdapter(adapter);
        adapter.setSelectionMode(isDeleteMode);
        wrapperControls.disabledRefresh(true);
        wrapperControls.initiativeRefresh();
        // Delete mode shows the rows passed in the intent directly. Download mode asks the
        // presenter to load them for courseId.
        if (isDeleteMode) {
            adapter.setItems(downloadItems);
            adapter.resetChecked(downloadItems);
        } else {
            ((DownloadedPresenter) getPresenter()).loadDownloads(courseId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds all rows when the screen comes back to the foreground. This is skipped while the
        // adapter is still null or empty.
        if (null != adapter && adapter.getItemCount() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean ensureLoggedIn(Bundle arguments) {
        // The extras are stored for onInitData to use. The result is false when courseId is null
        // or empty.
        courseId = getStringExtra("courseId");
        isDeleteMode = getBooleanExtra(EXTRA_DELETE);
        downloadItems = getIntent().getParcelableArrayListExtra(EXTRA_ITEMS);

        return !TextUtils.isEmpty(courseId);
    }

    @Override
    protected void prepareFinishAnimation() {
        super.prepareFinishAnimation();
        // The exit slides the screen down, matching the slide_in_bottom entry set in onInitData.
        setFinishAnim(0, R.anim.slide_out_bottom);
    }

    @Nullable
    protected ActivityInjector injectComponent(ActivityComponent activityComponent) {
        // Injection fills adapter and downloadPresenter, and injectPresenter dereferences the
        // presenter. So createComponent has to run before createPresenter.
        ActivityInjector injector = activityComponent.activityInjector();
        injector.inject(DownloadListActivity.this);

        return injector;
    }

    @Nullable
    protected DownloadedPresenter injectPresenter() {
        // Attaches this activity as the presenter's view before returning it as the screen's
        // presenter.
        downloadPresenter.attachView(this);

        return downloadPresenter;
    }

    @Override
    public void onSelectionChanged(int checked, long totalSize) {
        // Caches the total computed by the adapter so the free-space check uses the current
        // selection. For example, 3 checked rows of 500 bytes each give checked 3 and totalSize
        // 1500, shown as "已选择3条,共" followed by the formatted size.
        this.totalSize = totalSize;
        updateDownloadButton(checked > 0);

        // The header is built from two spans: "全选" at size 14 in dark grey, then the count and
        // size summary at size 12 in a lighter grey.
        tvDownloadSelectedInfo.setText(new SpanBuilder().append("全选").fontSize(14, true)
                .foregroundColor(ContextCompat.getColor(this, R.color.text_gray_black_4a))
                .append("   已选择" + checked + "条,共" + ClickUtils.formatSize((double) totalSize)).fontSize(12, true)
                .foregroundColor(ContextCompat.getColor(this, R.color.color_gray_96)).build());
    }

    @Override
    public void onDownloadsAdded(List<Downloads> downloadedList) {
        // Replaces the rows and check states with the new list and updates the button and header.
        // It then shows the "已删除" toast and closes the screen.
        adapter.setItems(downloadedList);
        adapter.resetChecked(downloadedList);
        updateDownloadButton(downloadedList.size() > 0);
        ViewHelper.setLeftDrawable(tvDownloadSelectedInfo, R.drawable.icon_download_circle);
        tvDownloadSelectedInfo.setText(downloadedList.size() > 0 ? "全选" : "");
        ToastUtils.showTextDefault("已删除");
        finish();
    }

    @Override
    public void initContentView() {
        // Only in download mode, this tells the user the whole course is downloaded and hides the
        // bottom bar and its divider. In delete mode the callback does nothing.
        if (!isDeleteMode) {
            ToastUtils.showTextDefault("您已下载本课程所有内容。");
            viewLine.setVisibility(View.GONE);
            llBottomButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDownloadsRemoved(List<Downloads> downloadedList) {
        adapter.setItems(downloadedList);
        adapter.resetChecked(downloadedList);
    }

    @Subscribe
    public void onDownload(DownloadEvent downloadEvent) {
        // Only state 6 triggers the switch to DownloadManagerActivity, and this screen then
        // closes.
        if (downloadEvent.getState() == 6) {
            startActivity(new Intent(this, DownloadManagerActivity.class));
            finish();
        }
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.tv_download_selected_info, R.id.tv_download})
    void onDownload(View view) {
        switch (view.getId()) {
            case R.id.tv_download_selected_info:
                // With no rows, a header tap changes nothing, including allChecked.
                if (adapter.getItemCount() == 0) {
                    return;
                }
                // The count and total are rebuilt from zero on every tap. In delete mode every row
                // is toggled and counted. In download mode a row counts only if its task is not
                // finished and its file is not found. For example, 5 rows with 2 already
                // downloaded give checked 3. The sum is also computed when unchecking, but then
                // the summary text is left empty.
                totalSize = 0;
                allChecked = !allChecked;
                int checked = 0;
                int count = adapter.getItemCount();
                Downloads downloads;
                DownloadChecked checkedDownload;
                for (int i = 0; i < count; i++) {
                    downloads = (Downloads) adapter.getItemByPosition(i);
                    // Assumes the adapter's checked-state list has one entry per position, in the
                    // same order as the rows.
                    checkedDownload = adapter.getCheckedItems().get(i);
                    if (isDeleteMode) {
                        checkedDownload.setChecked(allChecked);
                        downloads.setChecked(checkedDownload.isChecked());
                        totalSize += downloads.getFileSize();
                        checked++;
                    } else {
                        // The status is looked up in FileDownloader by the media URL and the local
                        // path.
                        byte downloadStatus = FileDownloader.getImpl().getStatus(downloads.getMediaSrc(), downloads.getFilePath());
                        if (!adapter.isTaskFinished(downloadStatus) && !adapter.isFileExists(downloadStatus, downloads)) {
                            checkedDownload.setChecked(allChecked);
                            downloads.setChecked(checkedDownload.isChecked());
                            totalSize += downloads.getFileSize();
                            checked++;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // The button is enabled only when select-all is on and the eligible rows total
                // more than zero bytes. If every row is already downloaded, the total is 0 and the
                // button stays disabled.
                updateDownloadButton(allChecked && totalSize > 0);

                // The header icon shows the toggle state, and the summary appears only when
                // something was actually selected.
                ViewHelper.setLeftDrawable(tvDownloadSelectedInfo, allChecked ? R.drawable.icon_download_selected : R.drawable.icon_download_circle);
                tvDownloadSelectedInfo.setText(new SpanBuilder().append("全选").fontSize(14, true)
                        .foregroundColor(ContextCompat.getColor(this, R.color.text_gray_black_4a))
                        .append(allChecked && totalSize > 0 ? "   已选择" + checked + "条,共" + ClickUtils.formatSize((double) totalSize) : "").fontSize(12, true)
                        .foregroundColor(ContextCompat.getColor(this, R.color.color_gray_96)).build());
                break;
            case R.id.tv_download:
                // Delete mode asks for confirmation first. Download mode goes on to the free-space
                // check.
                if (isDeleteMode) {
                    showDeleteConfirm();
                } else {
                    // Read the free space off the main thread, then check it against the selection
                    Flowable.just(FileUtils.getAvailableSpace()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(this::checkSpaceAndDownload, Throwable::printStackTrace);
                }
                break;
        }
    }

    void checkSpaceAndDownload(Long freeSpace) throws Exception {
        // The comparison is strict, so a selection exactly equal to the free space shows the
        // warning dialog instead. Otherwise the event carries the adapter's check states and all
        // of its items.
        if (totalSize < freeSpace) {
            EventBus.getDefault().post(new CourseDownloadEvent(4, adapter.getCheckedItems(), adapter.getItems()));
        } else {
            new MaterialDialog.Builder(this).title(R.string.title_hint_home).canceledOnTouchOutside(false).content("当前手机剩余空间 " + ClickUtils.formatSize((double) freeSpace) + " , " +
                    "请确保有足够空间后开始下载").positiveColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorAccent)).positiveText(R.string.p_ok)
                    .autoDismiss(true).show();
        }
    }

    /**
     * On confirmation, the presenter receives the adapter itself together with courseId.
     */
    void onDeleteConfirmed(MaterialDialog dialog, DialogAction which) {
        ((DownloadedPresenter) getPresenter()).loadGroupedDownloads(adapter, courseId);
    }

    private void showDeleteConfirm() {
        // The dialog is shown only when the list has rows. The number in its message counts the
        // checked entries; for example, 2 checked out of 4 gives "是否删除所选2条内容？".
        if (adapter.getItemCount() > 0) {
            int checked = 0;
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                // The pre-increment adds one for each checked entry and leaves the count unchanged
                // otherwise.
                checked = adapter.getCheckedItems().get(i).isChecked() ? ++checked : checked;
            }
            new MaterialDialog.Builder(this).title(R.string.title_hint_home).canceledOnTouchOutside(false).content("是否删除所选" + checked + "条内容？").positiveColor(android.support.v4.content.ContextCompat.getColor(this, R.color
                    .colorAccent)).positiveText(R.string.p_ok).negativeColor(0xFF888888).negativeText(R.string.n_delete_cancel).autoDismiss(true).onPositive(this::onDeleteConfirmed).show();
        }
    }

    /**
     * The background is red when rows are selected in delete mode, blue when rows are selected in
     * download mode, and grey when nothing is selected.
     */
    private void updateDownloadButton(boolean hasSelected) {
        tvDownload.setEnabled(hasSelected);
        tvDownload.setBackground(ContextCompat.getDrawable(DownloadListActivity.this, (hasSelected ? (isDeleteMode ? R.drawable.bg_rect_red_fa :
                R.drawable.bg_button_blue_saturated) : R.drawable.bg_rect_gray)));
    }
}
