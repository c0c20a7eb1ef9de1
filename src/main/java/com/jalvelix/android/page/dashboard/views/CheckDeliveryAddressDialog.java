/*
 * A dialog that shows the user's delivery name, phone and address, marks any missing field, and
 * either confirms the address or opens the personal details page so the user can fill it in.
 * Builder gathers listeners, hints and user info into DialogParams and copies them into a new
 * dialog. onCreate inflates and binds the layout, then fills the fields from the user info. A
 * click on either button reaches onClicks, which notifies the listeners and then dismisses the
 * dialog. onDismiss drops the listener references, so the same dialog cannot call them again after
 * it closes.
 */
package com.jalvelix.android.page.dashboard.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.page.dashboard.PersonalDetailsActivity;
import com.jalvelix.android.page.hebdomad.OnRewardAddrReviewListener;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.text.StringUtils;

import me.jalvelix.android.R;

public class CheckDeliveryAddressDialog extends android.support.v7.app.AppCompatDialog implements DialogInterface.OnDismissListener {

    @BindView(R.id.tv_task_zone_hint)
    TextView tvTaskZoneHint;
    @BindView(R.id.tv_task_zone_ok_hint)
    TextView tvTaskZoneOkHint;
    @BindView(R.id.tv_task_zone_delivery_cancel)
    TextView mTaskZoneDeliveryCancelButton;
    @BindView(R.id.tv_task_zone_delivery_address)
    TextView tvTaskZoneDeliveryAddress;
    @BindView(R.id.tv_task_zone_delivery_man)
    TextView tvTaskZoneDeliveryMan;
    @BindView(R.id.tv_task_zone_delivery_ok)
    TextView tvTaskZoneDeliveryOk;
    @BindView(R.id.tv_task_zone_delivery_phone)
    TextView tvTaskZoneDeliveryPhone;

    @BindColor(R.color.text_gray_99)
    int emptyColor;
    @BindColor(R.color.text_gray_light_v1)
    int accordanceColor;

    /**
     * The listeners live in one holder so that onDismiss can clear them together.
     */
    private Callbacks callbacks = new Callbacks();
    private UserInfoBean userInfo;
    /**
     * Set by fillAddress to true when the name, phone or region is blank. It decides both the ok
     * button's text and what the button does.
     */
    private boolean needsUpdate;
    /**
     * hintText and okHintText replace the layout's default hints only when they are non-empty.
     */
    private String hintText;
    private String okHintText;

    private static class Callbacks {

        OnRewardAddrReviewListener listener;
        OnConfirmListener confirmListener;

    }

    /**
     * The constructor is private, so instances come only from Builder. The dialog registers itself
     * as its own dismiss listener so that onDismiss always runs and clears the callbacks.
     */
    private CheckDeliveryAddressDialog(Context context) {
        super(context, ResUtils.resolveDialogTheme(context, 0));
        setOnDismissListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_check_address);
        // The views are bound before fillAddress runs, because fillAddress writes into them.
        ButterKnife.bind(this, this);
        Window window = getWindow();
        if (window != null) {
            // Dims the content behind the dialog at half strength, and clears the window
            // background so that only the layout's own background is drawn.
            window.getAttributes().dimAmount = 0.5f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // userInfo must already be set through Builder.setUserInfo; fillAddress dereferences it,
        // so a null value throws here.
        fillAddress(userInfo);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callbacks.confirmListener = null;
        callbacks.listener = null;
    }

    private static class DialogParams {

        Context context;
        OnRewardAddrReviewListener listener;
        OnConfirmListener confirmListener;
        UserInfoBean userInfo;
        String hint;
        String okHint;

    }

    private void fillAddress(final UserInfoBean userInfo) {
        // The region counts as blank whenever the address is blank, so a missing address always
        // forces needsUpdate.
        boolean nameBlank = TextUtils.isEmpty(userInfo.getMailName()),
                phoneBlank = TextUtils.isEmpty(userInfo.getMailPhone()),
                addressBlank = TextUtils.isEmpty(userInfo.getAddress()),
                regionBlank = addressBlank || TextUtils.isEmpty(userInfo.getRegion());

        this.needsUpdate = nameBlank || phoneBlank || regionBlank;

        this.tvTaskZoneDeliveryMan.setText(nameBlank ? "暂缺" : userInfo.getMailName());
        this.tvTaskZoneDeliveryPhone.setText(phoneBlank ? "暂缺" : userInfo.getMailPhone());
        // With a blank address the field shows the placeholder. With an address but no region it
        // shows the bare address. With both it shows getFullAddress().
        this.tvTaskZoneDeliveryAddress.setText(regionBlank ? addressBlank ? "暂缺" : userInfo.getAddress() : userInfo.getFullAddress());

        this.tvTaskZoneDeliveryMan.setTextColor(nameBlank ? this.emptyColor : this.accordanceColor);
        this.tvTaskZoneDeliveryPhone.setTextColor(phoneBlank ? this.emptyColor : this.accordanceColor);
        // The address colour follows regionBlank, so an address that has no region is still drawn
        // in the empty colour.
        this.tvTaskZoneDeliveryAddress.setTextColor(regionBlank ? this.emptyColor : this.accordanceColor);

        // Missing data switches the ok button to an update action and shows the hint. Complete
        // data shows the ok hint instead.
        if (needsUpdate) {
            this.tvTaskZoneDeliveryOk.setText(R.string.text_task_zone_address_go_update);
            this.tvTaskZoneHint.setVisibility(View.VISIBLE);
            this.tvTaskZoneOkHint.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(hintText)) {
                this.tvTaskZoneHint.setText(this.hintText);
            }
        } else {
            this.tvTaskZoneDeliveryOk.setText(R.string.text_task_zone_address_ok);
            this.tvTaskZoneHint.setVisibility(View.GONE);
            this.tvTaskZoneOkHint.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(okHintText)) {
                this.tvTaskZoneOkHint.setText(this.okHintText);
            }
        }

    }

    @OnClick({R.id.tv_task_zone_delivery_cancel, R.id.tv_task_zone_delivery_ok})
    void onClicks(View view) {
        // Both buttons route here; the dialog is dismissed after either one is handled.
        switch (view.getId()) {
            case R.id.tv_task_zone_delivery_cancel:
                if (this.callbacks.listener != null) {
                    this.callbacks.listener.onRewardAddrReviewCanceled();
                }
                break;
            case R.id.tv_task_zone_delivery_ok:
                if (this.callbacks.listener != null) {
                    // Passes true only when no field is missing.
                    this.callbacks.listener.onRewardAddrReviewConfirm(!this.needsUpdate);
                }
                if (needsUpdate) {
                    Context context = getContext();
                    Context base = context;
                    // Unwraps ContextWrapper layers until it reaches an Activity, or a context
                    // that wraps nothing further.
                    while (!(base instanceof Activity) && base instanceof ContextWrapper) {
                        base = ((ContextWrapper) base).getBaseContext();
                    }
                    Intent intent = new Intent(context, PersonalDetailsActivity.class);
                    // A result can only come back when the context is or wraps an Activity. Any
                    // other context starts the page without a result.
                    if (base instanceof Activity) {
                        // request code for the result of the personal details page
                        ((Activity) base).startActivityForResult(intent, 280);
                    } else {
                        context.startActivity(intent);
                    }

                } else {
                    // The confirm listener fires only when the address is complete; an incomplete
                    // address goes to the details page instead.
                    if (this.callbacks.confirmListener != null) {
                        this.callbacks.confirmListener.onConfirm();
                    }
                }
                break;
            default:
                break;
        }
        // Dismissing triggers onDismiss, which clears the listeners; that is why every listener
        // call above happens first.
        dismiss();
    }

    /**
     * Collects the settings in a DialogParams, and each build() copies them into a new dialog, so
     * one Builder can produce several dialogs.
     */
    public static class Builder {

        private DialogParams params;

        public Builder(Context context) {
            this.params = new DialogParams();
            params.context = context;
        }

        public Builder setListener(OnRewardAddrReviewListener listener) {
            this.params.listener = listener;
            return this;
        }

        public Builder setConfirmListener(OnConfirmListener confirmListener) {
            this.params.confirmListener = confirmListener;
            return this;
        }

        public Builder setHints(String hint, String okHint) {
            // Null hints become non-null strings, so fillAddress can test them with isEmpty.
            this.params.hint = StringUtils.toNonNullString(hint);
            this.params.okHint = StringUtils.toNonNullString(okHint);
            return this;
        }

        public Builder setUserInfo(UserInfoBean userInfo) {
            this.params.userInfo = userInfo;
            return this;
        }

        public CheckDeliveryAddressDialog build() {
            CheckDeliveryAddressDialog dialog = new CheckDeliveryAddressDialog(params.context);
            dialog.userInfo = params.userInfo;
            dialog.callbacks.confirmListener = params.confirmListener;
            dialog.callbacks.listener = params.listener;
            dialog.hintText = params.hint;
            dialog.okHintText = params.okHint;
            return dialog;
        }

        /**
         * Builds and shows the dialog in one step, and returns it so the caller can dismiss it
         * later.
         */
        public CheckDeliveryAddressDialog show() {
            CheckDeliveryAddressDialog dialog = build();
            dialog.show();
            return dialog;
        }

    }

    /**
     * Called only when ok is pressed and none of the fields is missing.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

}
