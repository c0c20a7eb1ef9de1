/*
 * Shows SevenDaysTask items as content rows of a HeaderFooterAdapter, each with a cover, title,
 * condition, state icon and goto button. Content holders come from createTaskViewHolder and are
 * filled by bindTaskViewHolder, which attaches SevenDaysCoverClickListener and
 * SevenDaysGotoClickListener. These call back into onCoverClick and, through dispatchGotoClick,
 * into onGotoClick, which report action 0 or 1 to the OnTaskActionListener. Click handlers are
 * chosen at bind time, so setListener must come before rows are bound for them to be clickable.
 */
package com.jalvelix.android.page.hebdomad.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.hebdomad.SevenDaysTask;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.widget.list.RecyclerViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class SevenDaysPortalTaskAdapter extends HeaderFooterAdapter {

    /**
     * Fresco helper taken once per adapter and again on reset, used for every banner load.
     */
    private FrescoLoadHelper imageLoader = FrescoHelperProvider.getFrescoHelper();
    private OnTaskActionListener listener;

    @Inject SevenDaysPortalTaskAdapter() {}

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_newbie_seven_days_portal_task;
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType, @Nullable View itemView) {
        return createTaskViewHolder(parent, viewType, itemView);
    }

    /**
     * Overridable hook for content holders. bindTaskViewHolder still casts to TaskViewHolder, so a
     * subclass returning another holder type must also override the binding.
     */
    protected BaseTaskViewHolder createTaskViewHolder(ViewGroup parent, int viewType, @Nullable View itemView) {
        return new TaskViewHolder(itemView);
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTaskViewHolder((BaseTaskViewHolder) holder, position);
    }

    protected void bindTaskViewHolder(BaseTaskViewHolder holder, int position) {
        SevenDaysTask task = (SevenDaysTask) getItem(position);
        // A null item leaves the recycled holder as it was.
        if (task != null) {
            TaskViewHolder taskHolder = (TaskViewHolder) holder;
            taskHolder.itemDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            taskHolder.title.setText(task.getTitle());
            taskHolder.condition.setText(holder.getContext()
                    .getString(R.string.text_holder_task_condition, task.getCondition()));

            // Accepted tasks get the completion icon, the done text and the disabled background;
            // others get the processing icon, the goto text and the saturated blue background.
            boolean hasAcp = task.getHasAcp();
            taskHolder.state.setImageResource(hasAcp ?
                    R.drawable.ic_task_indicate_completion : R.drawable.ic_task_indicate_processing);
            taskHolder.gotoButton.setText(hasAcp ?
                    R.string.text_newbie_task_done : R.string.button_newbie_tasks_goto);
            taskHolder.gotoButton.setBackgroundResource(hasAcp ?
                    R.drawable.bg_button_disable_corner : R.drawable.bg_button_blue_saturated_corner);

            String bannerPicSrc = task.getBannerPicSrc();
            // An empty banner source sets a null URI, so a recycled row drops the previous cover.
            if (!TextUtils.isEmpty(bannerPicSrc)) {
                imageLoader.loadUriWithOptions(taskHolder.cover,
                        imageLoader.getScaledUri(bannerPicSrc, ImageLoadHelper.SizeMode.FILL),
                        null);
            } else {
                taskHolder.cover.setImageURI((Uri) null);
            }

            // Passing null clears a listener left from a recycled row. The cover is clickable only
            // when a listener is set, and the goto button only when the task is also unaccepted.
            taskHolder.cover.setOnClickListener(listener == null ? null :
                    SevenDaysCoverClickListener.create(this, task));
            taskHolder.gotoButton.setOnClickListener(!hasAcp && listener != null ?
                    SevenDaysGotoClickListener.create(this, task) : null);
        }
    }

    final void onCoverClick(SevenDaysTask task, View view) {
        // The listener is checked again because reset or setListener may clear it after the row
        // was bound.
        if (ClickUtils.isFastDoubleClick()) return;
        if (listener != null) {
            listener.onTaskAction(task, 0);
        }
    }

    /**
     * Private, reached from SevenDaysGotoClickListener through dispatchGotoClick; it reports
     * action 1.
     */
    private void onGotoClick(SevenDaysTask task, View view) {
        if (ClickUtils.isFastDoubleClick()) return;
        if (listener != null) {
            listener.onTaskAction(task, 1);
        }
    }

    /**
     * Refreshes the image loader and clears the listener along with the base state. setListener must be
     * called again before any row reports clicks.
     */
    @Override
    public void reset() {
        super.reset();
        imageLoader = FrescoHelperProvider.getFrescoHelper();
        listener = null;
    }

    public void setListener(OnTaskActionListener listener) {
        this.listener = listener;
    }

    // Lets the goto click listener reach the private handler.
    static void dispatchGotoClick(SevenDaysPortalTaskAdapter adapter, SevenDaysTask task, View view) {
        adapter.onGotoClick(task, view);
    }

    /**
     * Common holder type for content rows, which lets subclasses supply other holders through
     * createTaskViewHolder.
     */
    static class BaseTaskViewHolder extends RecyclerViewHolder {
        public BaseTaskViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class TaskViewHolder extends BaseTaskViewHolder{

        @BindView(R.id.img_newbie_seven_days_task_cover) SimpleDraweeView cover;
        @BindView(R.id.text_newbie_seven_days_task_title) TextView title;
        @BindView(R.id.btn_newbie_seven_days_task_go) Button gotoButton;
        @BindView(R.id.img_newbie_seven_days_task_state) ImageView state;
        @BindView(R.id.text_newbie_seven_days_task_condition) TextView condition;

        @BindView(R.id.line_newbie_seven_days_task_item) View itemDivider;

        TaskViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields from the item view; all six ids must exist in the layout.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * action is 0 for a cover click and 1 for a goto click.
     */
    public interface OnTaskActionListener {
        void onTaskAction(SevenDaysTask task, int action);
    }

}
