/*
 * Shows a prompt dialog with an optional image, an optional title, content text and one or two
 * buttons. The Builder stores its settings in PromptParams, and build() copies them into the
 * dialog's PromptState through applyTo. onCreate binds the views, fills them from the state and
 * styles the window as a full-width dimmed panel. Each button click calls its listener and then
 * dismisses the dialog when cancelable is set. An external dismiss listener is kept in the state
 * and called from the dialog's own onDismiss.
 */
package com.jalvelix.android.app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.text.StringUtils;

import me.jalvelix.android.R;

public class SimplePromptImageDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {

    @BindView(R.id.text_pop_simple_content)
    TextView mPopSimpleContent;
    @BindView(R.id.btn_negative)
    Button mNegativeButton;
    @BindView(R.id.btn_positive)
    Button mPositiveButton;
    @BindView(R.id.img_pop_simple_image)
    ImageView mPopSimpleImage;
    @BindView(R.id.text_pop_simple_title)
    TextView mPopSimpleTitle;
    /**
     * All display settings and callbacks live here, and updateViews reads them once in onCreate.
     */
    private PromptState state;

    private SimplePromptImageDialog(Context context, int themeResId) {
        super(context, themeResId);
        state = new PromptState();
        // Uses super here because the overridden setOnDismissListener only stores a listener in
        // the state, so the dialog itself would never be registered.
        super.setOnDismissListener(this);
    }

    private SimplePromptImageDialog(Context context) {
        this(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple_prompt_with_image);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because updateViews writes to the bound view fields.
        updateViews();

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // The attributes object is changed in place. FLAG_DIM_BEHIND is added so that the 0.65
            // dim amount takes effect.
            getWindow().getAttributes().dimAmount = 0.65f;
            getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        // Replaces any dismiss listener that the Builder's setOnDismissListener2 applied, because
        // both write the same state field.
        state.dismissListener = listener;
    }

    private void updateViews() {
        // An imageRes of 0 means no image is set, so the image view keeps what the layout gives
        // it.
        if (state.imageRes != 0) {
            mPopSimpleImage.setImageResource(state.imageRes);
        }

        // The title view is hidden when the title is empty.
        ViewHelper.setVisibilityState(mPopSimpleTitle, !TextUtils.isEmpty(state.title), true);
        mPopSimpleTitle.setText(state.title);
        mPopSimpleContent.setText(state.content);

        boolean hasNegativeButton = !TextUtils.isEmpty(state.negativeText);
        ViewHelper.setVisibilityState(mNegativeButton, hasNegativeButton, true);
        mNegativeButton.setText(state.negativeText);
        mPositiveButton.setText(state.positiveText);

        // A lone positive button is shown as selected. For example, negativeText "" makes
        // hasNegativeButton false, so the negative button is hidden and the positive one becomes
        // selected.
        mPositiveButton.setSelected(!hasNegativeButton);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (state.dismissListener != null) {
            state.dismissListener.onDismiss(this);
        }
    }

    @OnClick({R.id.btn_negative, R.id.btn_positive})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.btn_negative:
                if (state.negativeListener != null) {
                    state.negativeListener.onClick(this, R.id.btn_negative);
                }
                break;
            case R.id.btn_positive:
                if (null != state.positiveListener) {
                    state.positiveListener.onClick(this, R.id.btn_positive);
                }
                break;
        }

        // Listeners run before any dismissal. This flag only decides whether a button click closes
        // the dialog and is never passed to Dialog.setCancelable.
        if (state.cancelable) {
            dismiss();
        }

    }

    private static class PromptState {
        int imageRes;
        String title;
        String content;
        String positiveText;
        String negativeText;
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
        DialogInterface.OnDismissListener dismissListener;
        boolean cancelable;
    }

    public static class Builder {

        PromptParams params;

        public Builder(@NonNull Context context) {
            params = new PromptParams();
            params.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public Builder setImageRes(@DrawableRes int imageRes) {
            params.imageRes = imageRes;
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setContent(String content) {
            params.content = content;
            return this;
        }

        public Builder setNegativeButton(@StringRes int textRes, @Nullable DialogInterface.OnClickListener listener) {
            // Resolves the string resource with the context given to the Builder.
            return setNegativeButton(params.context.getString(textRes), listener);
        }

        public Builder setNegativeButton(String text, @Nullable DialogInterface.OnClickListener listener) {
            params.negativeText = text;
            params.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textRes, @Nullable DialogInterface.OnClickListener listener) {
            return setPositiveButton(params.context.getString(textRes), listener);
        }

        public Builder setPositiveButton(String text, @Nullable DialogInterface.OnClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }

        public Builder setOnDismissListener2(DialogInterface.OnDismissListener listener) {
            params.dismissListener = listener;
            return this;
        }

        /**
         * Calls the one-argument constructor, which passes theme resource 0.
         */
        public SimplePromptImageDialog build() {
            SimplePromptImageDialog dialog = new SimplePromptImageDialog(params.context);
            params.applyTo(dialog.state);
            return dialog;
        }

        public SimplePromptImageDialog show() {
            SimplePromptImageDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    private static class PromptParams {
        Context context;
        String title;
        String content;
        String positiveText;
        String negativeText;
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
        /**
         * Defaults to true, so without setCancelable(false) every button click dismisses the
         * dialog.
         */
        boolean cancelable = true;
        int imageRes = 0;
        DialogInterface.OnDismissListener dismissListener;

        /**
         * Must run before show(), because onCreate calls updateViews, which reads these values
         * only once.
         */
        void applyTo(PromptState state) {
            state.cancelable = cancelable;
            state.imageRes = imageRes;
            // The texts pass through StringUtils.toNonNullString before they reach the state.
            state.title = StringUtils.toNonNullString(title);
            state.content = StringUtils.toNonNullString(content);
            state.negativeText = StringUtils.toNonNullString(negativeText);
            state.positiveText = StringUtils.toNonNullString(positiveText);
            state.negativeListener = negativeListener;
            state.positiveListener = positiveListener;
            state.dismissListener = dismissListener;
        }
    }
}
