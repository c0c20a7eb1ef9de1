/*
 * Shows devices from org.fourthline.cling.dmp in a recycler list, one item_device row per
 * DeviceItem, and passes a tapped row's device to the DeviceSelectListener set through
 * setSelectListener. onBindViewHolder casts each item to DeviceItem and hands it to bindDevice.
 * bindDevice sets the separator, labels the row with the item's toString() text and wires the
 * click to onDeviceClicked.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;
import android.view.View;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.fourthline.cling.dmp.DeviceItem;

public class DeviceAdapter extends ConvertRecyclerAdapter {

    private DeviceSelectListener selectListener;

    @Inject
    public DeviceAdapter(@ContextQualifier("Fragment") Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_device;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, Object item, int position) {
        bindDevice(finder, (DeviceItem)item, position);
    }

    public void bindDevice(ViewFinder finder, final DeviceItem item, int position) {
        // Position 0 hides view_line, so separators appear only between rows and never above the
        // first one.
        finder.getViewById(R.id.view_line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        finder.getTextView(R.id.tv_device_name).setText(item.toString());
        finder.getRootView().setOnClickListener(view -> onDeviceClicked(item, view));
    }

    final void onDeviceClicked(DeviceItem item, View view){
        // Taps made before setSelectListener is called, or after it is given null, are dropped.
        if (selectListener != null){
            selectListener.onDeviceSelected(item);
        }
    }

    public void setSelectListener(DeviceSelectListener listener) {
        this.selectListener = listener;
    }

    public interface DeviceSelectListener {
        /**
         * 设备被选中时的回调
         */
        void onDeviceSelected(DeviceItem item);
    }
}
