/*
 * Binds one day of tasks per row: each data item is a List of RecommendContent, shown under a day
 * label with one inflated history view per task inside ll_seed_tasks. A task click goes from
 * SeedTaskClickListener through dispatchTaskClick to onTaskClick. onTaskClick drops fast repeats
 * and reports the id, name and action to the optional OnSeedTaskClickListener. enableUndoneState
 * switches unfinished tasks from the processing icon to the undone icon.
 */
package com.jalvelix.android.page.hebdomad.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.RecommendContent;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class SeedTaskAdapter extends ConvertRecyclerAdapter {

    private String[] chineseDayNumbers = {"一", "二", "三", "四", "五", "六", "七"};
    /**
     * Set only by enableUndoneState, and nothing in this class clears it; it affects rows bound
     * after it is set.
     */
    private boolean showUndone;

    private OnSeedTaskClickListener listener;

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_seed_tasks;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, Object data, int viewType) {
        // Unchecked cast: every item must be a List of RecommendContent.
        bindSeedTasks(holder, (List<RecommendContent>) data, viewType);
    }

    @Inject
    SeedTaskAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
    }

    public void bindSeedTasks(ViewFinder finder, List<RecommendContent> tasks, int position) {
        // The position picks the day label, e.g. 2 gives "第三天"; 7 or more is past the array and
        // leaves the label empty.
        finder.getTextView(R.id.tv_seed_task_day).setText(position < chineseDayNumbers.length ? String.format("第%s天", chineseDayNumbers[position]) : "");
        fillTaskHistory(finder.getLinearLayout(R.id.ll_seed_tasks), tasks);
    }

    public void enableUndoneState() {
        showUndone = true;
    }

    public void setListener(OnSeedTaskClickListener listener) {
        this.listener = listener;
    }

    private void fillTaskHistory(LinearLayout parent, List<RecommendContent> tasks) {
        // Clearing first stops a recycled row from stacking the previous day's task views; an
        // empty list leaves the container empty.
        parent.removeAllViews();
        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            RecommendContent task = tasks.get(i);
            // A new view is inflated for every task on every bind, so nothing carries over from an
            // earlier task, and an empty image source leaves the cover unset.
            View itemView = View.inflate(context, R.layout.item_newbie_seven_days_task_history, null);
            ImageView iconView = itemView.findViewById(R.id.iv_read_task_finished);
            TextView titleView = itemView.findViewById(R.id.tv_read_task_title);
            SimpleDraweeView coverView = itemView.findViewById(R.id.sdv_read_task_img);
            TextView condition = ViewHelper.findTextView(itemView, R.id.text_newbie_seven_days_task_condition);

            titleView.setText(task.getName());
            if (!TextUtils.isEmpty(task.getImgSrc())){
                loadLittleImage(coverView, task.getImgSrc(), new ResizeOptions(120, 120));
            }
            // Completed tasks show the completion icon; unfinished ones show undone when
            // showUndone is set and processing otherwise.
            iconView.setImageResource(task.isHasAcp() ? R.drawable.ic_task_indicate_completion : showUndone ? R.drawable.ic_task_indicate_undone : R.drawable.ic_task_indicate_processing);
            condition.setText(condition.getContext().getString(R.string.text_holder_task_condition, task.getCondition()));

            itemView.setOnClickListener(SeedTaskClickListener.create(this, task));
            parent.addView(itemView);
        }
    }

    private void onTaskClick(RecommendContent content, View view) {
        // Fast repeat taps are dropped before the listener is checked.
        if (ClickUtils.isFastDoubleClick()) return;
        if (listener != null) {
            listener.onTaskSelected(content.getId(), content.getName(), content.getAction());
        }
    }

    // Lets the task click listener reach the private handler.
    static void dispatchTaskClick(SeedTaskAdapter adapter, RecommendContent content, View view) {
        adapter.onTaskClick(content, view);
    }

    public interface OnSeedTaskClickListener {
        void onTaskSelected(String id, String name, String action);
    }
}
