/*
 * Dialog with two modes fixed at construction: MODE_SEARCH lists renderers found by discovery and
 * lets the user pick one, and MODE_DISCONNECT asks whether to end the current connection. In
 * search mode, devices arrive as sticky DeviceItemEvent posts on the EventBus and fill a
 * DeviceAdapter. The spinner gives way to the list once it holds a device, and a 10-second timer
 * shows a not-found message if none arrived. StatusEvent posts only change the title text. Results
 * flow back through SearchDialogListener, and the dialog registers on the EventBus in
 * initDialogView and unregisters on dismiss.
 */
package com.jalvelix.android.page.dlna.views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.event.DeviceItemEvent;
import com.jalvelix.android.event.StatusEvent;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.page.course.adapter.DeviceAdapter;
import com.jalvelix.android.page.shared.WebViewActivity;
import com.jalvelix.android.widget.ProgressWheel;
import com.jalvelix.android.widget.dialog.BaseAppCompatDialog;

import me.jalvelix.android.R;

import org.fourthline.cling.dmp.DeviceItem;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Searching devices for DMR
 */
public class SearchDmrDeviceDialog extends BaseAppCompatDialog
        implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener,
        DeviceAdapter.DeviceSelectListener {

    @BindView(R.id.ry_devices) RecyclerView ryDevices;
    @BindView(R.id.progress_load) ProgressWheel progressWheel;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.fl_dmr_list_layout) FrameLayout flDmrListLayout;
    @BindView(R.id.tv_content_text) TextView tvContentText;
    @BindView(R.id.tv_close) TextView tvClose;
    @BindView(R.id.tv_refresh) TextView tvRefresh;

    /**
     * Any mode value other than MODE_SEARCH behaves as MODE_DISCONNECT, since every branch tests
     * only for MODE_SEARCH.
     */
    public static final int MODE_SEARCH = 0x00;
    public static final int MODE_DISCONNECT = 0x01;

    private SearchDialogListener listener;
    /**
     * Created only in search mode and null in disconnect mode. The event handlers and
     * showEmptyState check it before use.
     */
    private DeviceAdapter adapter;
    /**
     * Kept as a single instance so removeCallbacks can cancel the exact Runnable posted earlier; a
     * fresh lambda on each post would not match.
     */
    private final Runnable emptyStateCheck = this::showEmptyState;
    private int mode;

    public SearchDmrDeviceDialog(Context context, SearchDialogListener listener, int mode) {
        super(context);
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_search_device;
    }

    @Override
    protected void initDialogView() {
        // Guarded because EventBus rejects a second registration of the same subscriber with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) { EventBus.getDefault().register(this); }
        if (mode == MODE_SEARCH) {
            this.adapter = new DeviceAdapter(getContext());
            this.adapter.setSelectListener(this);
            this.ryDevices.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
            this.ryDevices.setAdapter(this.adapter);
            this.tvTitle.setVisibility(View.VISIBLE);
            this.tvContentText.setVisibility(View.GONE);
            this.flDmrListLayout.setVisibility(View.VISIBLE);
            this.tvClose.setText("查看说明");
            this.tvRefresh.setText("刷新");
        } else {
            // Disconnect mode hides the list area and shows a yes/no question, and the two buttons
            // become cancel and confirm.
            this.tvTitle.setVisibility(View.GONE);
            this.progressWheel.stopSpinning();
            this.flDmrListLayout.setVisibility(View.GONE);
            this.tvContentText.setVisibility(View.VISIBLE);
            this.tvContentText.setText("是否断开连接?");
            this.tvClose.setText("取消");
            this.tvRefresh.setText("确定");
        }
        setOnShowListener(this);
        setOnDismissListener(this);
        // Touching outside cannot close the dialog, so it closes through the buttons, a device
        // pick or a cancel.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Each show restarts the searching display and the empty-state timer in search mode; in
        // disconnect mode it only resets the question view.
        setSearching(true);
        if (listener != null) { listener.onDialogShow(); }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) listener.onDialogDismiss();
        // Stops device and status events once the dialog is closed, pairing with the guarded
        // register in initDialogView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * searching device dialog loading status setting
     * @param status        true for searching start, false for searching stop
     */
    private void setSearching(boolean status) {
        if (!status) {
            // Stopping switches to the list only when at least one device exists; with none, the
            // spinner keeps running until showEmptyState or a later device.
            if (this.adapter != null && this.adapter.getItemCount() > 0) {
                this.ryDevices.setVisibility(View.VISIBLE);
                this.progressWheel.stopSpinning();
                this.progressWheel.setVisibility(View.GONE);
                this.tvTitle.setText("可选择设备");
            }
        } else {
            if (mode == MODE_SEARCH) {
                this.progressWheel.spin();
                this.ryDevices.setVisibility(View.GONE);
                this.progressWheel.setVisibility(View.VISIBLE);
                this.flDmrListLayout.setVisibility(View.VISIBLE);
                this.tvTitle.setText("正在搜寻可配对设备");
                this.tvTitle.setVisibility(View.VISIBLE);
                this.tvContentText.setVisibility(View.GONE);
                // showEmptyState runs after 10 * 1000 ms = 10 s. Each call replaces any pending
                // check, so a refresh restarts the timer.
                this.tvTitle.removeCallbacks(emptyStateCheck);
                this.tvTitle.postDelayed(emptyStateCheck, 10 * 1000);
            } else {
                this.tvContentText.setVisibility(View.VISIBLE);
                this.tvContentText.setText("是否断开连接?");
                this.tvTitle.setVisibility(View.GONE);
                this.progressWheel.stopSpinning();
                this.flDmrListLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * show user searching devices is empty when searching device spend time over the 10 seconds
     */
    final void showEmptyState() {
        // Does nothing once any device has arrived, and nothing in disconnect mode where adapter
        // is null; otherwise the list area is replaced by the not-found message.
        if (this.adapter != null && this.adapter.getItemCount() == 0) {
            this.tvContentText.setText("没有找到可连接的设备");
            this.tvTitle.setVisibility(View.GONE);
            this.tvContentText.setVisibility(View.VISIBLE);
            this.flDmrListLayout.setVisibility(View.GONE);
        }
    }

    @Override public void onDeviceSelected(DeviceItem device) {
        // Dismisses only when a listener exists; without one, a tap neither reports nor closes.
        if (listener != null) {
            listener.onDeviceChosen(device);
            dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRemoteDeviceDiscoverEvent(DeviceItemEvent event) {
        DeviceItem device = event.getDevice();
        // State 0 adds a device, state 1 removes one, and other states are ignored. The contains
        // checks skip duplicate adds and removals of devices not in the list.
        switch (event.getState()){
            case 0:
                if (device == null || this.adapter == null || this.adapter.getItems().contains(device)) {
                    return;
                }
                this.adapter.addItem(device);
                // Passes true only if the adapter is still empty; with a device added it passes
                // false, which shows the list and stops the spinner.
                setSearching(this.adapter.getItemCount() == 0);
                break;
            case 1:
                if (device == null || this.adapter == null || !this.adapter.getItems().contains(device)) {
                    return;
                }
                // The removal goes through getItems, so notifyDataSetChanged is called to make the
                // RecyclerView redraw.
                this.adapter.getItems().remove(device);
                this.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDlnaSearchEvent(StatusEvent event) {
        // Status 0 shows a setup message chosen by code: 0 means the first connection setup, and
        // any other value means a Wi-Fi address change. Status 1 restores the searching title, and
        // other statuses leave the title unchanged.
        if (event.getStatus() == 0) {
            this.tvTitle.setText(event.getCode() == 0 ?
                    "正在进行第一次投影地址连接, 请稍后!" : "检查到Wi-Fi地址有变更, 正在重新配置连接!");
        } else if (event.getStatus() == 1) {
            this.tvTitle.setText("正在搜寻可配对设备");
        }
    }

    @OnClick({R.id.tv_close, R.id.tv_refresh})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // In search mode the left button opens the help page in WebViewActivity instead of
                // closing; in disconnect mode it cancels.
                if (mode == MODE_SEARCH) {
                    getContext().startActivity(new Intent(getContext(), WebViewActivity.class)
                            .putExtra("url", "https://docs.example/dlna_airplay_instructions.html"));
                } else {
                    dismiss();
                }
                break;
            case R.id.tv_refresh:
                if (mode == MODE_SEARCH) {
                    // Resets the searching display and restarts the 10-second timer before asking
                    // the listener to search again.
                    setSearching(true);
                    if (listener != null) { listener.onRefreshRequested(); }
                } else {
                    // The listener is told first, so onDisconnect runs before the onDialogDismiss
                    // that dismiss triggers.
                    if (listener != null) { listener.onDisconnect(); }
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * onDeviceChosen and onDisconnect are each followed by dismiss, so onDialogDismiss always
     * comes after them.
     */
    public interface SearchDialogListener {

        void onDialogShow();

        void onDisconnect();

        void onDialogDismiss();

        /**
         * Called when the user asks to refresh the device list.
         */
        void onRefreshRequested();

        void onDeviceChosen(DeviceItem deviceItem);
    }
}
