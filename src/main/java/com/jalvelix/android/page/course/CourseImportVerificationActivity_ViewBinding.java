/*
 * Binds CourseImportVerificationActivity's two buttons and two text fields, and sends clicks from
 * both buttons to its single onClicks method, which switches on the view id. Both button views are
 * kept so unbind can remove their listeners. unbind then clears every reference and throws if the
 * bindings were already cleared.
 */
package com.jalvelix.android.page.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CourseImportVerificationActivity_ViewBinding implements Unbinder {

    private CourseImportVerificationActivity target;

    private View btnGetVCodeView;
    private View btnImportSubmitView;

    @UiThread
    public CourseImportVerificationActivity_ViewBinding(CourseImportVerificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseImportVerificationActivity_ViewBinding(final CourseImportVerificationActivity target, View source) {

        this.target = target;

        View view;

        // The view from this lookup fills the field, is stored for unbind and receives the
        // listener. castView fails with the field description if it is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_get_v_code, "field 'btnGetVCode' and method 'onClicks'");
        target.btnGetVCode = Utils.castView(view, R.id.btn_get_v_code, "field 'btnGetVCode'", Button.class);

        btnGetVCodeView = view;
        // Each button gets its own debouncing listener, so repeat clicks are suppressed per
        // button. Both pass the clicked view to onClicks, whose id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_import_submit, "field 'btnImportSubmit' and method 'onClicks'");
        target.btnImportSubmit = Utils.castView(view, R.id.btn_import_submit, "field 'btnImportSubmit'", Button.class);

        btnImportSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });

        // The text fields are only assigned, with no listeners that unbind would need to undo.
        target.edtImportPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_import_phone_number, "field 'edtImportPhoneNumber'", EditText.class);
        target.edtImportVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_import_verification_code, "field 'edtImportVerificationCode'", EditText.class);

    }

    @Override
    @CallSuper
    public void unbind() {

        CourseImportVerificationActivity target = this.target;

        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.btnGetVCode = null;
        target.btnImportSubmit = null;
        target.edtImportPhoneNumber = null;
        target.edtImportVerificationCode = null;

        // The anonymous listeners capture the activity, so removing them stops the buttons from
        // keeping it reachable.
        btnGetVCodeView.setOnClickListener(null);
        btnImportSubmitView.setOnClickListener(null);

        btnGetVCodeView = null;
        btnImportSubmitView = null;

    }

}
