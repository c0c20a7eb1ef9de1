package com.jalvelix.android.page.course.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.course.SubCourseContent;
import com.jalvelix.android.utils.ClickUtils;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * The steps (contents) of one sub-course as cards in the schedule page. A tap on a card passes
 * the step to the OnStepSelectListener, which plays it.
 */
public class SubCourseContentAdapter extends ConvertRecyclerAdapter<SubCourseContent> {

    private OnStepSelectListener onStepSelectListener;

    @Inject
    SubCourseContentAdapter(@ContextQualifier(value = "Activity") Context context) {
        super(context);
    }

    public void setOnStepSelectListener(OnStepSelectListener onStepSelectListener) {
        this.onStepSelectListener = onStepSelectListener;
    }

    /**
     * Replaces the steps; a null list keeps the current ones.
     */
    public void setData(List<SubCourseContent> data) {
        setItems(data);
    }

    public List<SubCourseContent> getData() {
        return getItems();
    }

    public SubCourseContent getItem(int position) {
        return getItemByPosition(position);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_schedule;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, SubCourseContent item, int position) {
        finder.getTextView(R.id.tv_schedule_title).setText(item.getName());

        if (!TextUtils.isEmpty(item.getBannerPic())) {
            loadFillImage(finder.getSimpleDraweeView(R.id.img_schedule_cover),
                    item.getBannerPic(),
                    new ResizeOptions(ClickUtils.dpToPx(context, 280),
                            ClickUtils.dpToPx(context, 150)));
        }

        // The card color may come without an alpha byte; it is always drawn opaque.
        finder.getCardView(R.id.cd_layout).setCardBackgroundColor(item.getCardBg() | 0xFF000000);
        finder.getCardView(R.id.cd_layout).setOnClickListener(view -> onStepClick(item, position, view));

        // 1 (studying) and 3 show the to-do state, 2 the finished state, anything else the locked
        // state.
        switch (item.getStatus()) {
            case 1:
            case 3:
                finder.getTextView(R.id.tv_course_schedule_status_text).setText(R.string.text_course_schedule_state_todo);
                finder.getImageView(R.id.iv_course_schedule_play_status).setImageResource(R.drawable.ic_course_schedule_play);
                break;
            case 2:
                finder.getTextView(R.id.tv_course_schedule_status_text).setText(R.string.text_course_schedule_state_complete);
                finder.getImageView(R.id.iv_course_schedule_play_status).setImageResource(R.drawable.ic_course_schedule_finish);
                break;
            default:
                finder.getTextView(R.id.tv_course_schedule_status_text).setText(R.string.text_course_schedule_state_locked);
                finder.getImageView(R.id.iv_course_schedule_play_status).setImageResource(R.drawable.ic_course_schedule_lock);
                break;
        }
    }

    /**
     * Rapid repeat taps are dropped, and nothing happens until a listener is set.
     */
    private void onStepClick(SubCourseContent content, int position, View view) {
        if (ClickUtils.isFastClick() || onStepSelectListener == null) {
            return;
        }
        onStepSelectListener.onLessonPlayed(content.geteType(), content.getAction(), content.getName(), position);
    }

    public interface OnStepSelectListener {
        /**
         * @param contentType  the step's content type (eType)
         * @param action       the step's content route
         * @param unit         the step's name
         * @param stepPosition the step's position in the list
         */
        void onLessonPlayed(String contentType, String action, String unit, int stepPosition);
    }
}
