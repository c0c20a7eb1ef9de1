/*
 * Click handler for one course row in a schedule progress item. At bind time it stores the
 * adapter, the day's curriculum, the row's index, that row's content and the day's full content
 * list. On click it hands all of them, plus the clicked view, back to the adapter's
 * onContentClicked.
 */
package com.jalvelix.android.page.course.adapter;

import android.view.View;

import com.jalvelix.android.model.trans.resp.data.course.ScheduleCurriculum;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleCurriculumContent;

import java.util.List;

final class ProgressClickListener implements View.OnClickListener {
    private final ScheduleProgressAdapter adapter;
    private final ScheduleCurriculum curriculum;
    private final int position;
    private final ScheduleCurriculumContent content;
    private final List contents;

    private ProgressClickListener(ScheduleProgressAdapter adapter, ScheduleCurriculum curriculum, int position, ScheduleCurriculumContent content, List contents) {
        this.adapter = adapter;
        this.curriculum = curriculum;
        this.position = position;
        this.content = content;
        this.contents = contents;
    }

    /**
     * Static factory that gives the adapter a plain View.OnClickListener; each bound row gets its
     * own instance holding its own index.
     */
    public static View.OnClickListener create(ScheduleProgressAdapter adapter, ScheduleCurriculum curriculum, int position, ScheduleCurriculumContent content, List contents) {
        return new ProgressClickListener(adapter, curriculum, position, content, contents);
    }

    @Override
    public void onClick(View v) {
        adapter.onContentClicked(curriculum, position, content, contents, v);
    }
}
