/*
 * Completion dialog whose text and buttons depend on a task state: one course finished, all of
 * today's courses, or the whole schedule. The first constructor carries the listener that opens
 * the learning report, the second a course name and a listener that closes the current page, and
 * initDialogView reads whichever was given. Every button click runs its callback, if any, and then
 * dismisses.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import me.jalvelix.android.R;

public class ScheduleTaskFinishDialog extends BaseAppCompatDialog {

    /**
     * 单个课程完成
     */
    public static final int FINISH_TASK_SINGLE = 0;

    /**
     * 今天的课程完成
     */
    public static final int FINISH_TASK_TODAY = 1;

    /**
     * 全部课程完成
     */
    public static final int FINISH_TASK_ALL_DAY = 2;

    @BindView(R.id.tv_learning_report)
    TextView tvLearningReport;

    @BindView(R.id.tv_close)
    TextView tvClose;

    @BindView(R.id.ll_double_button)
    LinearLayout llDoubleButton;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_content)
    TextView tvContent;

    private ScheduleTaskShowListener scheduleTaskShowListener;

    private ScheduleTaskCloseListener scheduleTaskCloseListener;

    /**
     * One of the FINISH_TASK constants; any other value leaves the layout's default texts and
     * visibilities unchanged.
     */
    private int taskStat;

    /**
     * Only set by the second constructor and only shown in the single-course text.
     */
    private String name;

    @Override
    protected float getDimAmount() {
        return 0.8f;
    }

    public ScheduleTaskFinishDialog(Context context,int taskStat,ScheduleTaskShowListener scheduleTaskShowListener) {
        super(context);
        this.taskStat = taskStat;
        this.scheduleTaskShowListener = scheduleTaskShowListener;
    }

    public ScheduleTaskFinishDialog(Context context,String name,int taskStat,ScheduleTaskCloseListener scheduleTaskCloseListener) {
        super(context);
        this.name = name;
        this.taskStat = taskStat;
        this.scheduleTaskCloseListener = scheduleTaskCloseListener;
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_schedule_task_finish;
    }

    @Override
    protected void initDialogView() {
        switch (taskStat) {
            case FINISH_TASK_SINGLE:
                tvContent.setText("恭喜完成今天\n<" + name + ">学习");
                // INVISIBLE keeps the report button's space in the layout while the two-button row
                // is shown.
                tvLearningReport.setVisibility(View.INVISIBLE);
                llDoubleButton.setVisibility(View.VISIBLE);
                break;
            case FINISH_TASK_TODAY:
                tvContent.setText("恭喜完成今天的所有课程!");
                // For today's courses the report button is relabelled as a plain confirm and only
                // closes the dialog.
                tvLearningReport.setText("确  定");
                tvLearningReport.setVisibility(View.VISIBLE);
                llDoubleButton.setVisibility(View.GONE);
                break;
            case FINISH_TASK_ALL_DAY:
                tvContent.setText("恭喜完成课程表!");
                tvLearningReport.setText("查看学习报告");
                tvLearningReport.setVisibility(View.VISIBLE);
                llDoubleButton.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.tv_learning_report, R.id.tv_close,R.id.tv_cancel})
    public void onClicks(View view){
        switch (view.getId()) {
            case R.id.tv_learning_report:
                // The report opens only in the whole-schedule state with a show listener; in other
                // states this button only dismisses.
                if(scheduleTaskShowListener != null && taskStat == FINISH_TASK_ALL_DAY){
                    scheduleTaskShowListener.showLearningReport();
                }
                break;
            case R.id.tv_close:
                if (scheduleTaskCloseListener != null) {
                    scheduleTaskCloseListener.closeCurrPage();
                }
                break;
        }
        // Reached for all three buttons, so tv_cancel only closes the dialog.
        this.dismiss();
    }

    /**
     * 查看学习报告
     */
    public interface ScheduleTaskShowListener {
        void showLearningReport();
    }

    /**
     * 关闭当前页面
     */
    public interface ScheduleTaskCloseListener {
        void closeCurrPage();
    }
}
