/*
 * A frame layout header that shows a current-day marker, a completion progress bar with a count
 * text, a proverb line, a guide bubble and a history button that can be switched on or off. All
 * constructors go through initialize, which inflates the layout, binds the views and starts the
 * counts at 0 of 1. Callers then push state in through the setters. A click on the history button
 * reaches onTimeBacktracking. It is forwarded to the registered listener only if one is set and
 * the click is not a fast repeat.
 */
package com.jalvelix.android.widget.task.newbie;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ViewHelper;

import me.jalvelix.android.R;

public class TaskStatusHeadIndicator extends FrameLayout {

    @BindView(R.id.text_newbie_seven_days_sort)
    TextView mCurrentDayIndicator;                   //小火箭进度标记
    @BindView(R.id.img_newbie_seven_days_time_shuttle)
    ImageView mShuttleHistoryButton;                 //时光机回溯按钮
    @BindView(R.id.progress_newbie_seven_days_stat)
    ProgressBar mCompletionProgress;                 //任务完成度
    @BindView(R.id.text_newbie_seven_days_stat)
    TextView mTaskCompletionStat;                    //任务完成度文本提示
    @BindView(R.id.text_newbie_seven_days_prompt_guide)
    View mGuideTips;                                 //时光机指引
    @BindView(R.id.line_newbie_seven_days_stat)
    View mDividerLine;                               //一条灰白色线
    @BindView(R.id.container_newbie_seven_days_stat_box)
    ViewGroup mProgressStatePanel;                   //进度条位置
    @BindView(R.id.text_newbie_seven_days_sentence)
    TextView mProverbText;                           //谚语

    /**
     * This stays null until setOnTimeBacktrackListener is called, and clicks are ignored while it
     * is null.
     */
    private OnTimeBacktrackListener mOnTimeBacktrackListener;       //时光机回溯事件回调

    public TaskStatusHeadIndicator(@NonNull Context context) {
        this(context, null);
    }

    public TaskStatusHeadIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskStatusHeadIndicator(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TaskStatusHeadIndicator(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    /**
     * 初始化
     * @param context 上下文
     */
    private void initialize(@NonNull Context context){
        View.inflate(context, R.layout.view_newbie_task_status_header, this);
        ButterKnife.bind(this);
        // Starts the bar and the count text at 0 of 1 before any caller supplies real counts.
        setCompletionStat(0, 1);
    }

    /**
     * 是否启用时光机回溯入口
     * @param isEnable 是否启用
     */
    public void enableShuttleEntry(boolean isEnable){
        // The icon and the enabled state are switched together. A disabled view does not perform
        // clicks, so onTimeBacktracking is not reached while the entry is off.
        mShuttleHistoryButton.setImageResource(isEnable? R.drawable.ic_ufo_newbie : R.drawable.ic_ufo_newbie_disable);
        mShuttleHistoryButton.setEnabled(isEnable);
    }

    /**
     * 配置完成状态
     * @param isFinish 是否完成所有任务
     */
    public void setFinish(boolean isFinish) {
        // When finished, the progress panel and the divider are both set to GONE, so they take no
        // layout space. Passing false makes both visible again.
        mProgressStatePanel.setVisibility(isFinish ? GONE : VISIBLE);
        mDividerLine.setVisibility(isFinish ? GONE : VISIBLE);
    }

    /**
     * 配置当前时间进度位置
     * @param sort 时间进度
     */
    public void setCurrentDay(int sort){
        // Unlike the other indicator, sort is used as given, with no one added. The span colours
        // the text from the first space up to, but not including, the last space. For formatted
        // text "a 3 b", the indices are 1 and 3, so " 3" turns blue. With exactly one space the
        // span is empty. With no space both indices are -1 and setSpan throws.
        String textContent = getContext().getString(R.string.text_holder_grow_entry_indicate, sort);
        SpannableString t = new SpannableString(textContent);
        t.setSpan(new ForegroundColorSpan(Color.BLUE), textContent.indexOf(' '), textContent.lastIndexOf(' '), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setCurrentDay(t);
    }

    /**
     * 配置当前时间进度文本
     * @param content 进度内容
     */
    public void setCurrentDay(CharSequence content){
        mCurrentDayIndicator.setText(content);
    }

    /**
     * 配置完成进度
     * @param finishCount 完成数量
     * @param totalCount 任务总数量
     */
    public void setCompletionStat(int finishCount, int totalCount){
        // The max is set first, so the progress value is applied against the new total rather than
        // the previous one.
        mCompletionProgress.setMax(totalCount);
        ViewHelper.setProgressCompat(mCompletionProgress, finishCount);
        // The text shows the same two counts as the bar, finished count first and then total.
        mTaskCompletionStat.setText(getContext().getString(R.string.text_holder_newbie_seven_days_completion, finishCount, totalCount));
    }

    /**
     * 配置古语文本
     * @param sentence 古语文本
     */
    public void setProverb(CharSequence sentence){
        mProverbText.setText(sentence);
    }

    /**
     * 配置时空回溯监听
     * @param listener 监听
     */
    public void setOnTimeBacktrackListener(OnTimeBacktrackListener listener){
        this.mOnTimeBacktrackListener = listener;
    }

    /**
     * 显示气泡
     * @param isDisplay 是否显示
     */
    public void displayBubbleTips(boolean isDisplay){
        if (isDisplay){
            ViewHelper.showIfHidden(mGuideTips);
        }else {
            ViewHelper.hideInvisible(mGuideTips);
        }
    }

    @OnClick(R.id.img_newbie_seven_days_time_shuttle)
    void onTimeBacktracking(){
        // Drops fast repeated taps, and also drops taps made before a listener is registered.
        if (ClickUtils.isFastDoubleClick() || null == mOnTimeBacktrackListener){
            return;
        }
        mOnTimeBacktrackListener.onBacktracking();
    }

    /**
     * 时空回溯事件被触发回调
     */
    public interface OnTimeBacktrackListener {

        void onBacktracking();

    }

}
