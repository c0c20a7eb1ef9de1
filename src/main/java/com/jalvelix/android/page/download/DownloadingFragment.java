/*
 * Lists in-progress download tasks in a RecyclerView and asks for download actions by posting
 * numbered CourseDownloadEvent codes on the default EventBus. Main-thread subscribers for
 * DownloadEvent and DownloadProgressEvent fill, update and prune the adapter. The pause-all
 * TextView's selected flag records whether the button currently offers "全部开始"; updatePauseAllState
 * is the only writer of that flag, and several handlers read it. Three boolean fields gate
 * dialogs: only one mobile-data prompt shows at a time, accepting it lifts the Wi-Fi check for the
 * fragment's lifetime, and a flag stops repeated no-network prompts. The adapter is built in
 * initViews, and the presenter is injected and then attached.
 */
package com.jalvelix.android.page.download;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.db.entity.DownloadingList;
import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.di.module.FragmentInjector;
import com.jalvelix.android.event.CourseDownloadEvent;
import com.jalvelix.android.event.DownloadEvent;
import com.jalvelix.android.event.DownloadProgressEvent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.page.download.adapter.DownloadingAdapter;
import com.jalvelix.android.page.download.view.DownloadActionListener;
import com.jalvelix.android.page.download.presenter.DownloadManagePresenter;
import com.jalvelix.android.page.download.service.AppDownloaderManager;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadingFragment extends BaseFragment implements
    DownloadingAdapter.OnDownloadingActionListener, DownloadActionListener {

    /**
     * Created in initViews, not injected; every event handler dereferences it.
     */
    private DownloadingAdapter adapter;
    /**
     * Set to true only in onWifiDialogConfirm and never set back to false here. After the user
     * accepts once, progress updates skip the Wi-Fi check.
     */
    private boolean wifiDownloadAllowed;
    /**
     * True while the mobile-data dialog is showing.
     */
    private boolean wifiDialogShowing;
    /**
     * Set to true by the no-network dialog's show listener and back to false by its positive
     * button. While it is true, DownloadEvent state 7 opens no new no-network dialog.
     */
    private boolean networkDialogDismissed;

    @BindView(R.id.recycler_download_list)
    RecyclerView recyclerView;
    @BindView(R.id.fl_all_clear)
    FrameLayout flAllClear;
    @BindView(R.id.fl_all_pause)
    FrameLayout flAllPause;
    @BindView(R.id.tv_all_pause)
    TextView tvAllPause;

    /**
     * Injected in injectComponent, then attached to this fragment in injectPresenter, so those two
     * steps must run in that order.
     */
    @Inject
    DownloadManagePresenter presenter;

    @Override
    @Nullable
    protected BaseComponent createComponent(FragmentComponent fragmentComponent) {
        return injectComponent(fragmentComponent);
    }

    @Override
    @Nullable
    protected BasePresenter createPresenter() {
        return injectPresenter();
    }

    /**
     * The list must really be an ArrayList, or the cast throws ClassCastException. forceWifi is
     * stored under "needWifiTips".
     */
    public static DownloadingFragment newInstance(List<Downloads> downloadsList, boolean forceWifi) {
        Bundle args = new Bundle();
        args.putBoolean("needWifiTips", forceWifi);
        args.putParcelableArrayList("download_items", (ArrayList<? extends Parcelable>) downloadsList);
        DownloadingFragment fragment = new DownloadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_downloading;
    }

    @Override
    public String getPageName() {
        return "下载中";
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        adapter = new DownloadingAdapter(getActivity());
        adapter.setOnActionListener(this);

        recyclerView.setLayoutManager(LayoutManagers.linear().createLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Posts request code 11 once the adapter exists to receive the reply.
        EventBus.getDefault().post(new CourseDownloadEvent(11));
    }

    @Nullable
    protected FragmentInjector injectComponent(FragmentComponent fragmentComponent) {
        FragmentInjector injector = fragmentComponent.fragmentInjector();
        injector.inject(this);
        return injector;
    }

    @Nullable
    protected DownloadManagePresenter injectPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverDownload(DownloadEvent event) {
        switch (event.getState()) {
            // Replaces all rows. Code 1 is posted only when the downloader is not in manual mode
            // and the preference isDownloadOverWifi is set.
            case 1:
                List<DownloadingList> downloadingList = event.getDownloadingList();
                adapter.setItems(downloadingList);
                AppDownloaderManager downloaderManager = AppDownloaderManager.getInstance();
                if (!downloaderManager.isManualDownload()
                    && AppPrefs.getInstance(getActivity()).isDownloadOverWifi()) {
                    EventBus.getDefault().post(new CourseDownloadEvent(1));
                }
                // With no download in progress, the button switches to "全部开始" without posting
                // anything, because isClick is false.
                if (!downloaderManager.hasProgress()) {
                    updatePauseAllState(false, false);
                }
                break;
            case 5:
                ToastUtils.showTextDefault("已清空");
                adapter.clearItems();
                break;
            case 7:
                // only one "no network" dialog at a time
                if (!networkDialogDismissed && !NetworkUtils.isAvailable(getActivity())) {
                    // The dialog is not cancelable, so only the OK button closes it. Its show
                    // listener sets networkDialogDismissed, and OK clears it again.
                    new MaterialDialog.Builder(getActivity())
                        .title(R.string.title_hint_home)
                        .cancelable(false)
                        .content("当前找不到网络!")
                        .contentColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                        .positiveText(R.string.p_ok)
                        .autoDismiss(true)
                        .showListener(this::onWifiDialogCancel)
                        .onPositive(this::onNetworkDialogConfirm)
                        .show();
                }
                break;
            case 10:
                // Only acts while the button shows "全部暂停". performClick goes through onClicks,
                // which calls updatePauseAllState(false, true) and so posts code 5.
                if (!tvAllPause.isSelected()) {
                    flAllPause.performClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wired as a show listener despite its name, so the flag goes up as soon as the dialog
     * appears.
     */
    void onWifiDialogCancel(DialogInterface dialog) {
        networkDialogDismissed = true;
    }

    final void onNetworkDialogConfirm(MaterialDialog dialog, DialogAction which) {
        networkDialogDismissed = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverDownloadStat(DownloadProgressEvent event) {
        com.liulishuo.filedownloader.BaseDownloadTask task = event.getTask();
        switch (event.getId()) {
            case 3:
                // Either flag is enough to apply progress. Otherwise a mobile-data dialog is opened
                // unless one is already showing.
                if (wifiDownloadAllowed || ClickUtils.isWifi(getActivity())) {
                    // Rows are found by equality with a new DownloadingList built from the task
                    // tag, so DownloadingList.equals must compare tags. An empty or null tag is
                    // skipped.
                    String tag = (String) task.getTag();
                    if (!TextUtils.isEmpty(tag)) {
                        int index = adapter.getItems().indexOf(new DownloadingList(tag));
                        if (index != -1) {
                            DownloadingList downloadingTask = (DownloadingList) adapter.getItems().get(index);
                            // The progress is multiplied by 100 and truncated: for example, 0.375
                            // gives 37.
                            downloadingTask.setTempState((int) (event.getProgress() * 100));
                            adapter.notifyItemChanged(index, downloadingTask);
                            // Progress arriving while the button shows "全部开始" flips it back to
                            // "全部暂停" without posting an event.
                            if (tvAllPause.isSelected()) {
                                updatePauseAllState(true, false);
                            }
                        }
                    }
                } else if (!wifiDialogShowing) {
                    // downloads are paused while the mobile-data prompt is shown
                    wifiDialogShowing = true;
                    // The show listener posts code 5 through onClearDialogCancel. Dismissal resets
                    // wifiDialogShowing whichever button was pressed. Only the positive button
                    // sets wifiDownloadAllowed and posts code 6.
                    new MaterialDialog.Builder(getActivity())
                        .title(R.string.title_hint_home)
                        .cancelable(false)
                        .content("当前非WIFI环境，下载会耗费流量，是否继续?")
                        .contentColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                        .positiveText(R.string.p_ok)
                        .negativeText(R.string.n_delete_cancel)
                        .negativeColor(Color.GRAY)
                        .autoDismiss(true)
                        .showListener(DownloadingFragment::onClearDialogCancel)
                        .dismissListener(dialog -> wifiDialogShowing = false)
                        .onPositive(this::onWifiDialogConfirm)
                        .show();
                }
                break;
            case -3:
                // Unlike id 3, the tag is not checked for emptiness here. Code 13 is posted
                // whether or not a matching row was found.
                String tag = (String) task.getTag();
                int index = adapter.getItems().indexOf(new DownloadingList(tag));
                if (index != -1) {
                    adapter.removePosition(index);
                    // No completion toast when the downloader reused an existing file.
                    if (!task.isReusedOldFile())
                        ToastUtils.showTextDefault(task.getFilename() + " 下载完成");
                }
                EventBus.getDefault().post(new CourseDownloadEvent(13));
                break;
            default:
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Despite its name, it serves as the show listener of the mobile-data dialog and posts code 5,
     * the same code a manual pause-all posts.
     */
    static void onClearDialogCancel(DialogInterface dialog) {
        EventBus.getDefault().post(new CourseDownloadEvent(5));
    }

    /**
     * Sets the allowance before posting code 6, so progress events that follow the resumed
     * downloads pass the check at id 3.
     */
    final void onWifiDialogConfirm(MaterialDialog dialog, DialogAction which) {
        wifiDownloadAllowed = true;
        EventBus.getDefault().post(new CourseDownloadEvent(6));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadAction(DownloadEvent event) {
        // Only state 4 is handled. The row is matched by equals on event.getDownloading().
        if (event.getState() == 4) {
            int index = adapter.getItems().indexOf(event.getDownloading());
            if (index != -1) {
                // Scheduled before the row is removed and run 600 ms later. By then the view may
                // be unbound, which autoPauseAll checks.
                flAllPause.postDelayed(this::autoPauseAll, 600);
                adapter.removePosition(index);
                ToastUtils.showText(getActivity(), "已删除");
            }
        }
    }

    /**
     * flAllPause is null after unbind, hence the check. The click toggles the button through
     * onClicks just as a user tap would.
     */
    final void autoPauseAll() {
        if (AppDownloaderManager.getInstance().hasProgress() && flAllPause != null) {
            flAllPause.performClick();
        }
    }

    @Override
    public void onPause2(int position) {
        EventBus.getDefault().post(new CourseDownloadEvent(8, position));
    }

    /**
     * This is the adapter listener's position callback, not Fragment.onStart(), which takes no
     * arguments.
     */
    @Override
    public void onStart(int position) {
        EventBus.getDefault().post(new CourseDownloadEvent(12, position));

    }

    @Override
    public void onItemLongClick(int position, DownloadingList item) {
        // The title shown is read from the adapter at position, while the event carries the item
        // passed in.
        new MaterialDialog.Builder(getActivity())
            .title(R.string.title_hint_home)
            .cancelable(false)
            .content("是否删除此 " + ((DownloadingList) adapter.getItemByPosition(position)).getTitle() + " 任务?")
            .contentColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
            .positiveText(R.string.p_ok)
            .negativeText(R.string.n_delete_cancel)
            .negativeColor(Color.GRAY)
            .autoDismiss(true)
            .onPositive((dialog, which) -> onDeleteConfirmed(position, item, dialog, which))
            .show();
    }

    /**
     * Static because it needs only its arguments; it posts code 10 with both position and item.
     */
    static void onDeleteConfirmed(int position, DownloadingList item, MaterialDialog dialog, DialogAction which) {
        EventBus.getDefault().post(new CourseDownloadEvent(10, position, item));
    }

    @OnClick({R.id.fl_all_pause, R.id.fl_all_clear})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.fl_all_pause:
                // An empty list makes either button do nothing.
                if (adapter.getItemCount() == 0) return;
                // Not selected means the button shows "全部暂停": tapping pauses (posts 5). When
                // selected, it resumes (posts 6), but only if a network is available. Otherwise it
                // shows the no-network dialog and leaves the label unchanged.
                if (!tvAllPause.isSelected()) {
                    updatePauseAllState(false, true);
                } else {
                    if (!NetworkUtils.isAvailable(getActivity())) {
                        new MaterialDialog.Builder(getActivity())
                            .title(R.string.title_hint_home)
                            .cancelable(false)
                            .content("当前找不到网络!")
                            .contentColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                            .positiveText(R.string.p_ok)
                            .autoDismiss(true)
                            .showListener(this::onNetworkDialogCancel)
                            .onPositive(this::onNetworkDialogDismiss)
                            .show();
                    } else {
                        updatePauseAllState(true, true);
                    }
                }
                break;
            case R.id.fl_all_clear:
                if (adapter.getItemCount() == 0) return;
                // Confirming posts code 7 through onNetworkTipsConfirmed. Rows are only cleared
                // later, when DownloadEvent state 5 arrives.
                new MaterialDialog.Builder(getActivity())
                    .title(R.string.title_hint_home)
                    .cancelable(false)
                    .content("是否清空所有待下载内容？")
                    .contentColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                    .positiveText(R.string.p_ok)
                    .negativeText(R.string.n_delete_cancel)
                    .negativeColor(Color.GRAY)
                    .autoDismiss(true)
                    .onPositive(DownloadingFragment::onNetworkTipsConfirmed)
                    .show();
                break;
            default:
        }
    }

    void onNetworkDialogCancel(DialogInterface dialog) {
        networkDialogDismissed = true;
    }

    final void onNetworkDialogDismiss(MaterialDialog dialog, DialogAction which) {
        networkDialogDismissed = false;
    }

    static void onNetworkTipsConfirmed(MaterialDialog dialog, DialogAction which) {
        EventBus.getDefault().post(new CourseDownloadEvent(7));
    }

    /**
     * stateAble false marks the paused look (selected, "全部开始"), and true marks the running look.
     * isClick decides whether code 5 or 6 is also posted, so programmatic label updates send no
     * event.
     */
    private void updatePauseAllState(boolean stateAble, boolean isClick) {
        if (!stateAble) {
            if (isClick) {
                EventBus.getDefault().post(new CourseDownloadEvent(5));
            }
            tvAllPause.setSelected(true);
            tvAllPause.setText("全部开始");
            ViewHelper.setLeftDrawable(tvAllPause, R.drawable.icon_download_all_begin);
        } else {
            if (isClick) {
                EventBus.getDefault().post(new CourseDownloadEvent(6));
            }
            tvAllPause.setSelected(false);
            tvAllPause.setText("全部暂停");
            ViewHelper.setLeftDrawable(tvAllPause, R.drawable.icon_pause_all);
        }
    }
}
