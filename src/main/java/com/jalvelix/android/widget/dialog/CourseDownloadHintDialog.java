/*
 * A hint dialog shown before a course download that ignores touches outside it. Its message
 * depends on login state and on an optional points hint. Its single OK button schedules the
 * confirm callback and closes the dialog.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.config.AppStats;

import me.jalvelix.android.R;

/**
 * 课程下载提示弹框
 */

public class CourseDownloadHintDialog extends BaseAppCompatDialog {

    private OnHintListener onHintListener;
    @BindView(R.id.tv_content_text)
    TextView tvContentText;

    /**
     * Optional text that logged-in users see in place of the default not-free message.
     */
    private String pointsHint;

    public CourseDownloadHintDialog(Context context, OnHintListener onHintListener) {
        super(context);
        this.onHintListener = onHintListener;
    }

    public CourseDownloadHintDialog(Context context, OnHintListener onHintListener,String pointsHint) {
        super(context);
        this.pointsHint=pointsHint;
        this.onHintListener = onHintListener;
    }


    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_video_play_hint;
    }

    @Override
    protected void initDialogView() {
        setCanceledOnTouchOutside(false);
        // With a non-empty hint, logged-in users see the hint and others see the login prompt
        // string. With an empty or null hint, logged-in users see the not-free resource and others
        // see the same login prompt.
        if(!TextUtils.isEmpty(pointsHint)){
            tvContentText.setText(AppStats.getInstance().isLoggedIn()?pointsHint:getContext().getString(R.string.text_course_download_login));
        }else {
            tvContentText.setText(AppStats.getInstance().isLoggedIn() ? R.string.text_course_download_not_free : R.string.text_course_download_login);
        }
    }

    @OnClick(R.id.tv_ok)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                if (onHintListener != null) {
                    // The callback is posted on the text view to run 500 ms later instead of
                    // running inline, so dismiss() below runs before it.
                    tvContentText.postDelayed(() -> onHintListener.onConfirmEvent(), 500);
                }
                break;
        }
        dismiss();
    }

    public interface OnHintListener {
        void onConfirmEvent();
    }
}
