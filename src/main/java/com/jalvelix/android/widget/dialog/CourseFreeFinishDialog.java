/*
 * A dialog with an OK button and a close button. OK notifies the optional listener first, and both
 * buttons close the dialog.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import me.jalvelix.android.R;

/**
 * 课程视频播放完成提示弹框——免费
 */
public class CourseFreeFinishDialog extends BaseAppCompatDialog {

    private OnCourseFreeFinishListener onCourseFreeFinishListener;

    /**
     * Returns the dialog so the call can be chained, for example with show().
     */
    public CourseFreeFinishDialog setOnCourseFreeFinishListener(OnCourseFreeFinishListener onCourseFreeFinishListener) {
        this.onCourseFreeFinishListener = onCourseFreeFinishListener;
        return CourseFreeFinishDialog.this;
    }

    public CourseFreeFinishDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_video_play_free_hint;
    }

    @Override
    protected void initDialogView() {

    }

    @OnClick({R.id.tv_ok, R.id.tv_close})
    void onClick(View view) {
        // tv_close has no case, so it falls through to dismiss() without notifying the listener;
        // tv_ok notifies the listener first and then dismisses.
        switch (view.getId()) {
            case R.id.tv_ok:
                if (onCourseFreeFinishListener != null) {
                    onCourseFreeFinishListener.onFreeFinishSelected();
                }
                break;
        }
        dismiss();
    }

    public interface OnCourseFreeFinishListener {
        void onFreeFinishSelected();
    }
}
