/*
 * Shows a fixed list of six membership tasks. Each row takes its title, subtitle and icon from
 * parallel arrays indexed by position. Once setTask supplies a MembershipTask, rows also show a
 * points figure. Tapping a row's start button passes that row's displayed title to the registered
 * TaskClickListener. Before setTask the points text is left untouched; afterwards
 * notifyDataSetChanged rebinds every row.
 */
package com.jalvelix.android.page.membership.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.user.MembershipTask;
import com.jalvelix.android.utils.ClickUtils;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class MembershipTaskAdapter extends ConvertRecyclerAdapter {

    /**
     * Icons in row order. The six entries line up with getItemCount, and both string arrays must
     * also hold at least six items or binding throws.
     */
    private Integer[] iconIds;
    private MembershipTask task;
    private String[] titles;
    private String[] subtitles;
    private TaskClickListener listener;

    @Override
    public void onBindViewHolder(ViewFinder viewFinder, Object data, int position) {
        // data is cast to String but bindTask never reads it, so rows depend on position alone.
        bindTask(viewFinder, ((String) data), position);
    }

    @Inject
    MembershipTaskAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
        this.iconIds = new Integer[]{
                R.drawable.icon_sign_task, R.drawable.icon_shopping, R.drawable.icon_integral_task,
                R.drawable.icon_learning_time_task, R.drawable.icon_invitation_task, R.drawable.icon_syllabus_task3
        };
        Resources resources = context.getResources();
        titles = resources.getStringArray(R.array.membership_task_title);
        subtitles = resources.getStringArray(R.array.membership_task);
    }

    public void setListener(TaskClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at six whatever data the base adapter holds, so the
        // position-indexed arrays decide the content.
        return 6;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_membership_task;
    }

    public void bindTask(ViewFinder viewFinder, String data, int position) {
        viewFinder.getTextView(R.id.iv_task_title).setText(titles[position]);
        viewFinder.getTextView(R.id.tv_sub_title).setText(subtitles[position]);
        // Row 1 gets a 13dp left margin on its icon and every other row gets 20dp; the right
        // margin is 20dp on all rows.
        if (position == 1) {
            ((RelativeLayout.LayoutParams) viewFinder.getImageView(R.id.iv_task_img).getLayoutParams())
                    .setMargins(ClickUtils.dpToPx(context, 13.0F), 0, ClickUtils.dpToPx(context, 20.0F), 0);
        } else {
            ((RelativeLayout.LayoutParams) viewFinder.getImageView(R.id.iv_task_img).getLayoutParams())
                    .setMargins(ClickUtils.dpToPx(context, 20.0F), 0, ClickUtils.dpToPx(context, 20.0F), 0);
        }
        // The divider is hidden on the first row only, so lines separate rows but none sits above
        // the top one.
        viewFinder.getViewById(R.id.view_line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        viewFinder.getImageView(R.id.iv_task_img).setImageResource(iconIds[position]);
        // Positions 1 and 5 have no case and keep the "N" placeholder. For example, with a task
        // set, row 0 shows getCheckInDaily() while row 1 shows "N".
        if (task != null) {
            String points = "N";
            switch (position) {
                case 0:
                    points = String.valueOf(task.getCheckInDaily());
                    break;
                case 2:
                    points = String.valueOf(task.getPointsQuest());
                    break;
                case 3:
                    points = String.valueOf(task.getVideoDuration());
                    break;
                case 4:
                    points = String.valueOf(task.getInvitingFriends());
                    break;
            }
            viewFinder.getTextView(R.id.tv_task_get_points).setText(points);
        }
        // A fresh click listener is set on every bind, so a recycled row reports the position it
        // currently shows.
        viewFinder.getTextView(R.id.tv_begin_task).setOnClickListener(view -> onBeginClick(viewFinder, view));
    }

    /**
     * The title is read back from the row's TextView, so the listener receives the text on screen;
     * without a listener the click does nothing.
     */
    final void onBeginClick(ViewFinder viewFinder, View view) {
        if (listener != null) {
            listener.onTaskClick(viewFinder.getTextView(R.id.iv_task_title).getText().toString());
        }
    }

    public void setTask(MembershipTask task) {
        // A null task is ignored: the earlier task stays in place and no rebind happens.
        if (task == null) {
            return;
        }
        this.task = task;
        notifyDataSetChanged();
    }

    public interface TaskClickListener {
        void onTaskClick(String title);
    }
}
