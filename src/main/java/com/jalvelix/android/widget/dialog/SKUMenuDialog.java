/*
 * Bottom sheet listing course SKUs in a vertical list and reporting the chosen one. onCreate
 * builds the adapter and sets the dialog as its item-click listener; setSkuData feeds that
 * adapter, so it only works after onCreate has run, that is once the dialog has been shown. A tap
 * reaches OnSKUListener and closes the sheet only for items with stock.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.Window;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.course.CourseSKU;
import com.jalvelix.android.widget.dialog.adapter.SKUMenuAdapter;

import java.util.List;

import me.jalvelix.android.R;

public class SKUMenuDialog extends BottomSheetDialog implements ConvertRecyclerAdapter.OnListItemClickListener<CourseSKU> {

    private OnSKUListener onSKUListener;
    private SKUMenuAdapter skuMenuAdapter;

    public SKUMenuDialog setOnSKUListener(OnSKUListener onSKUListener) {
        this.onSKUListener = onSKUListener;
        return this;
    }

    public SKUMenuDialog(@NonNull Context context) {
        super(context, R.style.AppTheme_Dialog_BottomSheet_Share);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sku);

        skuMenuAdapter = new SKUMenuAdapter(getContext());
        skuMenuAdapter.setOnListItemClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.sku_recycler_view);
        assert recyclerView != null;
        recyclerView.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
        recyclerView.setAdapter(skuMenuAdapter);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Stretches the sheet to full width while its height follows the content.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    public SKUMenuDialog setSkuData(List<CourseSKU> skuData) {
        skuMenuAdapter.setItems(skuData);
        return this;
    }

    @Override
    public void onListItemClicked(CourseSKU t) {
        // An item with inventory 0 or less, or a missing listener, leaves the sheet open and the
        // tap unreported.
        if (onSKUListener != null && t.getInventory() > 0) {
            onSKUListener.onSKUItemClick(t);
            dismiss();
        }
    }

    public interface OnSKUListener {
        void onSKUItemClick(CourseSKU sku);
    }

}
