/*
 * Shows a dialog with a title, optional body text and one button. Callers chain the setters and
 * the click listener first, since the setters only store strings. initDialogView then copies them
 * into the views bound from dialog_single_button. A button press calls the listener, if any, and
 * then dismisses the dialog.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.utils.ViewHelper;

import me.jalvelix.android.R;

public class SingleButtonDialog extends BaseAppCompatDialog {

    @BindView(R.id.tv_single_button_content)
    TextView tvSingleButtonContent;
    @BindView(R.id.tv_single_button_title)
    TextView tvSingleButtonTitle;
    @BindView(R.id.btn_single_button)
    Button btnSingleButton;

    private String buttonText;
    private String title;
    private String content;
    private OnSingleButtonClickListener onSingleButtonClickListener;

    /**
     * Returns this so it can be chained with the text setters. A null listener just means a click
     * only dismisses.
     */
    public SingleButtonDialog setClickListener(OnSingleButtonClickListener onSingleButtonClickListener) {
        this.onSingleButtonClickListener = onSingleButtonClickListener;
        return this;
    }

    public interface OnSingleButtonClickListener{
        public void onSingleButtonClick();
    }
    public SingleButtonDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_single_button;
    }

    @Override
    protected void initDialogView() {
        // A null title is passed straight to the view rather than skipped.
        tvSingleButtonTitle.setText(this.title);
        // Null or empty button text leaves the label from the layout in place.
        if(!TextUtils.isEmpty(buttonText)){
            btnSingleButton.setText(buttonText);
        }
        tvSingleButtonContent.setText(content);
        // The content view is hidden when content is null or empty, so the title and button are
        // not spaced around a blank body.
        ViewHelper.setVisibilityState(tvSingleButtonContent, !TextUtils.isEmpty(content),true);
    }

    @OnClick(R.id.btn_single_button)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_single_button:
                // The listener is optional; with none set, the click still reaches the dismiss
                // below.
                if(onSingleButtonClickListener != null){
                    onSingleButtonClickListener.onSingleButtonClick();
                }
                break;
            default:
               break;
        }
        // Dismiss runs after the listener on every click, so the listener sees the dialog still
        // showing.
        super.dismiss();
    }

    public SingleButtonDialog setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public SingleButtonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SingleButtonDialog setContent(String content) {
        this.content = content;
        return this;
    }
}
