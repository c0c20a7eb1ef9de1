/*
 * Base for dialogs that supply a layout and an init hook. onCreate drops the title, inflates the
 * subclass layout and binds annotated views with ButterKnife. It then sets up a dimmed window with
 * a transparent background and calls initDialogView.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.jalvelix.android.utils.ResUtils;

public abstract class BaseAppCompatDialog extends AppCompatDialog {

    public BaseAppCompatDialog(Context context) {
        super(context, ResUtils.resolveDialogTheme(context, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because the platform rejects feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getDialogLayoutRes());

        // Runs after setContentView so the views already exist. initDialogView is called last so
        // that subclasses see the bound fields.
        ButterKnife.bind(this, BaseAppCompatDialog.this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.dimAmount = getDimAmount();

            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawableResource(android.R.color.transparent);

        }
        initDialogView();
    }

    protected abstract int getDialogLayoutRes();

    protected float getDimAmount() {
        return 0.5F;
    }

    protected abstract void initDialogView();
}
