/*
 * A play hint dialog whose message depends on login state, and which ignores touches outside it.
 * OK calls the play listener at once and posts the hint listener to run 500 ms later on the
 * message view. It then closes the dialog.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.config.AppStats;

import me.jalvelix.android.R;

public class CoursePlayHintDialog extends BaseAppCompatDialog {

    private OnPlayListener onPlayListener;
    private OnHintListener onHintListener;
    @BindView(R.id.tv_content_text)
    TextView tvContentText;

    public CoursePlayHintDialog(Context context, OnPlayListener onPlayListener, OnHintListener onHintListener) {
        super(context);
        this.onPlayListener = onPlayListener;
        this.onHintListener = onHintListener;
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_video_play_hint;
    }

    @Override
    protected void initDialogView() {
        setCanceledOnTouchOutside(false);
        // Uses setText with a resource id: logged-in users see the not-free text and others see
        // the login prompt.
        tvContentText.setText(AppStats.getInstance().isLoggedIn() ?
                R.string.text_course_play_not_free_content : R.string.text_course_play_login_content);
    }

    @OnClick(R.id.tv_ok)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The play listener runs synchronously before dismiss, while the hint listener is
                // posted to run later, so it runs after dismiss().
                if (onPlayListener != null) {
                    onPlayListener.onCoursePlayHintSelected();
                }
                if (onHintListener != null) {
                    tvContentText.postDelayed(() -> onHintListener.onConfirmEvent(), 500);
                }
                break;
        }
        dismiss();
    }

    public interface OnPlayListener {
        void onCoursePlayHintSelected();
    }

    public interface OnHintListener {
        void onConfirmEvent();
    }
}
