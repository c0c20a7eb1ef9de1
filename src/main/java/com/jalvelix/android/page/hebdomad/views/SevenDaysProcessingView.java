/*
 * Shows the in-progress seven-day task list, with a status head as the list's first row. The head
 * indicator is taken out of the inflated layout and handed to the adapter as its header. Each task
 * action or backtrack first hides the bubble tip and then goes to the listener set from outside.
 * The view also tells a pull-to-refresh container when a pull may start.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.model.biz.hebdomad.SevenDaysTask;
import com.jalvelix.android.page.hebdomad.adapter.SevenDaysPortalTaskAdapter;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.widget.task.newbie.TaskStatusHeadIndicator;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import me.jalvelix.android.R;

public class SevenDaysProcessingView extends FrameLayout implements SevenDaysPortalTaskAdapter.OnTaskActionListener,
        TaskStatusHeadIndicator.OnTimeBacktrackListener, PtrHandler {

    @BindView(R.id.recycler_newbie_seven_days_task_list) RecyclerView mGrowUpTaskList;
    @BindView(R.id.view_newbie_task_status_indicator) TaskStatusHeadIndicator mHeaderIndicator;

    /**
     * Held so updateHeader can replace its items. setAdapter must be called with a non-null
     * adapter before updateHeader receives a non-empty task list.
     */
    private SevenDaysPortalTaskAdapter adapter;
    private TaskStatusHeadIndicator.OnTimeBacktrackListener backtrackListener;
    private SevenDaysPortalTaskAdapter.OnTaskActionListener taskSelectListener;

    public SevenDaysProcessingView(@NonNull Context context) {
        this(context, null);
    }

    public SevenDaysProcessingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SevenDaysProcessingView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SevenDaysProcessingView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        inflate(context, R.layout.panel_newbie_seven_days_processing, this);
        ButterKnife.bind(this);
        // A tap on the panel itself hides the bubble tip.
        setOnClickListener(this::hideBubbleTips);
        mGrowUpTaskList.setLayoutManager(new LinearLayoutManager(context));
        // The head is detached from the inflated layout so setAdapter can add it again as the
        // adapter's header row, since a view can have only one parent.
        ViewHelper.removeFromParent(mHeaderIndicator);
        // Head backtracks come here first, so the tip is hidden before the outside listener runs.
        mHeaderIndicator.setOnTimeBacktrackListener(this);
    }

    void hideBubbleTips(View v) {
        mHeaderIndicator.displayBubbleTips(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bubble tip is shown only when the prefs check returns false. Edit-mode previews skip
        // the prefs lookup entirely.
        if (!isInEditMode() && !AppPrefs.getInstance(getContext()).checkAndRecordShuttleTips()) {
            mHeaderIndicator.displayBubbleTips(true);
        }
    }

    //region override PtrHandler
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull may start only when the list is at its top, meaning it cannot scroll further up
        // (direction -1).
        return !mGrowUpTaskList.canScrollVertically(-1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) { }
    //endregion

    //region override OnTaskActionListener
    @Override
    public void onTaskAction(SevenDaysTask task, int actionType) {
        mHeaderIndicator.displayBubbleTips(false);
        if (null != taskSelectListener) {
            taskSelectListener.onTaskAction(task, actionType);
        }
    }
    //endregion

    //region override OnTimeBacktrackListener
    @Override
    public void onBacktracking() {
        mHeaderIndicator.displayBubbleTips(false);
        if (null != backtrackListener) {
            backtrackListener.onBacktracking();
        }
    }
    //endregion


    public void setAdapter(SevenDaysPortalTaskAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            this.adapter.setListener(this);
            this.adapter.setHeaderView(mHeaderIndicator);
            mGrowUpTaskList.setAdapter(adapter);
        }
    }

    /**
     * The header's day and completion figures are always updated. The list is replaced and redrawn
     * only for a non-empty task list, so null or empty keeps the current rows.
     */
    public void updateHeader(int newbieDay, int completion, int progressCount, @Nullable List<SevenDaysTask> tasks) {
        mHeaderIndicator.setCurrentDay(newbieDay);
        mHeaderIndicator.setCompletionStat(completion, progressCount);
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        adapter.replaceItems(tasks);
        adapter.notifyDataSetChanged();
    }

    public void setProverb(@Nullable String proverb) {
        if (!TextUtils.isEmpty(proverb)) {
            mHeaderIndicator.setProverb(proverb);
        }
    }

    public void setOnTimeBacktrackListener(TaskStatusHeadIndicator.OnTimeBacktrackListener listener) {
        // Only one listener of each kind is kept. A new call replaces the previous one, and null
        // turns forwarding off.
        backtrackListener = listener;
    }

    public void setOnSevenDaysTaskSelectListener(SevenDaysPortalTaskAdapter.OnTaskActionListener listener) {
        taskSelectListener = listener;
    }
}
