/*
 * Report dialog on the BaseAppCompatDialog template: it supplies a 0.65 dim amount, the
 * dialog_report layout and no extra setup, and its close view only dismisses it.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;

import butterknife.OnClick;

import me.jalvelix.android.R;

public class ReportedDialog extends BaseAppCompatDialog {

    public ReportedDialog(Context context) {
        super(context);
    }

    @Override
    protected float getDimAmount() {
        return 0.65F;
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_report;
    }

    @Override
    protected void initDialogView() {

    }

    @OnClick(R.id.tv_report_close)
    void close() {
        dismiss();
    }

}
