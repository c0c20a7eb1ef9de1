/*
 * Builds a vertical list of task rows from three parallel string-array resources: titles, contents
 * and points. buildTaskItems clears the list and inflates one row per title, up to six rows. For
 * each row it reports the title through onTaskBound and wires the row's button to report the title
 * and content through onTaskClicked. The row for the last title is tagged so that
 * markDisposableTaskDone can find it later and show it as done.
 */
package com.jalvelix.android.page.dashboard.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.utils.ViewHelper;

import me.jalvelix.android.R;

public class IntegralTaskView extends LinearLayout {

    public interface OnIntegralTaskListener {
        void onTaskBound(String title);

        void onTaskClicked(String title, String content);
    }

    /**
     * The tag that findViewWithTag uses to find the row for the last title.
     */
    private static final String DISPOSABLE_TAG = "disposable";

    private OnIntegralTaskListener listener;

    LinearLayout llTaskLayout;
    String[] taskTitles;
    String[] taskPoints;
    String[] taskContents;

    public IntegralTaskView(Context context) {
        this(context, null);
    }

    public IntegralTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init( Context context) {
        setOrientation(VERTICAL);

        final Resources resources = context.getResources();
        // The three arrays are read by the same index, so contents and points need at least as
        // many entries as the rows built, or the loop throws ArrayIndexOutOfBoundsException.
        taskTitles = resources.getStringArray(R.array.tasks_title);
        taskContents = resources.getStringArray(R.array.tasks_content);
        taskPoints = resources.getStringArray(R.array.tasks_points);

        // In the layout editor the rows are built here for preview; at runtime the caller must
        // call buildTaskItems.
        if (isInEditMode()) {
            buildTaskItems();
        }
    }

    /**
     * Removes all rows first, so repeated calls replace the rows instead of adding to them. The
     * listener must be set beforehand to receive onTaskBound.
     */
    public void buildTaskItems() {
        removeAllViews();

        TextView tvPoints;
        TextView tvButton;
        TextView tvTitle;
        TextView tvContent;
        View contentView;
        String _points;

        final int length = taskTitles.length;
        for (int i = 0; i < length; i++) {
            // At most six rows are built. With 8 titles, rows 0 to 5 are added, index 7 is never
            // reached, no row gets the tag, and markDisposableTaskDone then does nothing.
            if (i >= 6) return;
            _points = taskPoints[i];
            String _title = taskTitles[i];
            String _content = taskContents[i];
            contentView = View.inflate(getContext(), R.layout.item_task_today, null);

            View viewLine = contentView.findViewById(R.id.view_line);
            tvPoints = ViewHelper.findTextView(contentView, R.id.tv_task_integral);
            tvButton = ViewHelper.findTextView(contentView, R.id.tv_task_today_btn);
            tvTitle = ViewHelper.findTextView(contentView, R.id.tv_task_today_title);
            tvContent = ViewHelper.findTextView(contentView, R.id.tv_task_today_content);

            if (i == length - 1) {
                viewLine.setVisibility(INVISIBLE);
                contentView.setTag(DISPOSABLE_TAG);
            } else {
                viewLine.setVisibility(VISIBLE);
            }
            // After the branch above, the divider is passed again to ViewHelper with a condition
            // that is false from the sixth row onward and false for the last title.
            ViewHelper.setVisibleOrInvisible(viewLine, i < 5 && i != length - 1);
            tvTitle.setText(_title);
            tvContent.setText(_content);
            tvPoints.setText(_points);
            if (null != listener) {
                listener.onTaskBound(_title);
            }
            // The lambda captures this row's own title and content, because they are locals
            // declared inside the loop.
            tvButton.setOnClickListener(v -> notifyTaskClick(_title, _content, v));

            addView(contentView);
        }

    }



    final void notifyTaskClick(String _title, String _content, View v) {
        if (null != listener) {
            listener.onTaskClicked(_title, _content);
        }
    }

    public void setOnIntegralTaskListener(OnIntegralTaskListener listener) {
        this.listener = listener;
    }

    /**
     * Counts the child views, which are the rows built by the last buildTaskItems.
     */
    public int getItemCount() {
        return getChildCount();
    }

    /**
     * Does nothing when no row is tagged. Otherwise it disables the row and changes the button's
     * text and background; the button's click listener stays in place.
     */
    public void markDisposableTaskDone() {
        View view = findViewWithTag(DISPOSABLE_TAG);
        if (null != view) {
            view.setEnabled(false);

            TextView tvButton = ViewHelper.findTextView(view, R.id.tv_task_today_btn);
            if (null != tvButton) {
                tvButton.setText(R.string.text_newbie_task_done);
                tvButton.setBackgroundResource(R.drawable.bg_button_disable_blue_gray_corner);
            }
        }
    }

}
