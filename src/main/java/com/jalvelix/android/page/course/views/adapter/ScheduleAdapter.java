/*
 * Binds SubCourseContent items into schedule cards and forwards card taps to an optional
 * ScheduleListener set through setListener. bindContent fills the title, loads the banner image
 * with a 280x150 dp resize target when a banner URL exists, paints the card in the item's colour
 * and maps the status code to a label and icon. Card taps go through onItemClick, which calls the
 * listener with the item's status, eType, action, name and position. The adapter is built by
 * dependency injection with an Activity-qualified Context.
 */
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

import javax.inject.Inject;

import me.jalvelix.android.R;

public class ScheduleAdapter extends ConvertRecyclerAdapter<SubCourseContent> {

    /**
     * Status codes compared with SubCourseContent.getStatus(); TYPE_ZERO has no case of its own in
     * bindContent and so shows as locked, like any unknown code.
     */
    public static final int TYPE_ZERO = 0;

    public static final int TYPE_ONE = 1; // 待完成

    public static final int TYPE_TWO = 2; // 已完成

    public static final int TYPE_THREE = 3;

    /**
     * Null until setListener is called; taps are ignored while it is null.
     */
    private ScheduleListener listener;

    @Override
    public void onBindViewHolder(ViewFinder holder, SubCourseContent data, int position) {
        bindContent(holder, data, position);
    }

    public void setListener(ScheduleListener listener) {
        this.listener = listener;
    }

    public interface ScheduleListener {
        void onScheduleClick(int status, String eType, String action, String subName, int position);
    }

    /**
     * Package-private and marked for injection, so it is built through ScheduleAdapter_Factory,
     * which supplies the Context.
     */
    @Inject
    ScheduleAdapter(@ContextQualifier(value = "Activity") Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_schedule;
    }

    /**
     * set schedule bean data
     */
    public void bindContent(ViewFinder finder, SubCourseContent item, int position) {
        finder.getTextView(R.id.tv_schedule_title).setText(item.getName());

        // No load call is made for a null or empty banner URL; the ResizeOptions set the 280x150
        // dp target size for decoding.
        if (!TextUtils.isEmpty(item.getBannerPic())) {
            loadFillImage(finder.getSimpleDraweeView(R.id.img_schedule_cover),
                    item.getBannerPic(),
                    new ResizeOptions(ClickUtils.dpToPx(context, 280),
                            ClickUtils.dpToPx(context, 150)));
        }

        // OR-ing with 0xFF000000 forces full alpha, so a colour stored without alpha such as
        // 0x3366CC is drawn as opaque 0xFF3366CC instead of fully transparent.
        finder.getCardView(R.id.cd_layout)
                .setCardBackgroundColor(item.getCardBg() | 0xFF000000);
        finder.getCardView(R.id.cd_layout)
                .setOnClickListener(view -> onItemClick(item, position, view));

        // The default branch is written first but only runs for codes other than 1, 2 and 3;
        // TYPE_THREE shares the to-do label and play icon with TYPE_ONE.
        switch (item.getStatus()) {
            default:
                finder.getTextView(R.id.tv_course_schedule_status_text).setText(R.string.text_course_schedule_state_locked);
                finder.getImageView(R.id.iv_course_schedule_play_status).setImageResource(R.drawable.ic_course_schedule_lock);
                break;
            case TYPE_THREE:
            case TYPE_ONE:
                finder.getTextView(R.id.tv_course_schedule_status_text).setText(R.string.text_course_schedule_state_todo);
                finder.getImageView(R.id.iv_course_schedule_play_status).setImageResource(R.drawable.ic_course_schedule_play);
                break;
            case TYPE_TWO:
                finder.getTextView(R.id.tv_course_schedule_status_text).setText(R.string.text_course_schedule_state_complete);
                finder.getImageView(R.id.iv_course_schedule_play_status).setImageResource(R.drawable.ic_course_schedule_finish);
                break;
        }
    }

    /**
     * item click
     */
    private void onItemClick(SubCourseContent content, int position, View view) {
        // A tap for which ClickUtils.isFastClick() returns true, or one with no listener set, does
        // nothing.
        if (ClickUtils.isFastClick() || listener == null) return;
        listener.onScheduleClick(content.getStatus(),
                content.geteType(),
                content.getAction(),
                content.getName(),
                position);
    }

}
