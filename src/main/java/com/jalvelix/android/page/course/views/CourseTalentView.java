/*
 * Lists a course's lecturers as stacked rows inside one LinearLayout, filling each row with
 * avatar, name, title and description. showLecturers rebuilds the list from scratch, and a tap on
 * a row's master area goes through a TalentClickListener to onLecturerClick, which hands only the
 * lecturer id to the registered OnCourseMasterListener.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.model.biz.course.Lecturer;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.jalvelix.android.widget.BaseFrameView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.List;

import me.jalvelix.android.R;

public class CourseTalentView extends BaseFrameView {

    @BindView(R.id.ll_talent_layout)
    LinearLayout llTalentLayout;

    private OnCourseMasterListener masterListener;

    public CourseTalentView(Context context) {
        super(context);
    }

    public CourseTalentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCourseMasterSelected(OnCourseMasterListener selectedListener) {
        this.masterListener = selectedListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_course_talent;
    }

    public void showLecturers(List<Lecturer> lecturers) {
        // Old rows are removed first, so calling this again replaces the list instead of appending
        // to it; an empty list leaves the container empty, and a null list fails at size().
        llTalentLayout.removeAllViews();
        for (int i = 0, size = lecturers.size(); i < size; i++) {
            // Each row is inflated fresh with no parent, so nothing carries over between calls;
            // addView attaches it once it is filled.
            View row = View.inflate(getContext(), R.layout.view_item_course_talent, null);
            SimpleDraweeView img = row.findViewById(R.id.img_course_lecturer_avatar);
            TextView tvMasterDesc = row.findViewById(R.id.tv_course_master_desc);
            TextView tvShortDesc = row.findViewById(R.id.tv_course_short_desc);
            TextView tvLecturerName = row.findViewById(R.id.tv_course_lecturer_name);
            RelativeLayout rlMasterLayout = row.findViewById(R.id.rl_master_layout);

            Lecturer lecturer = lecturers.get(i);
            // A null or empty avatar URI skips the image request, leaving the drawee as its layout
            // defines it.
            if (!TextUtils.isEmpty(lecturer.getAvatarUri())) {
                // The avatar is requested at a square size from a dimension resource, for example
                // 120 by 120 pixels if that dimension resolves to 120.
                int coverSize = getResources().getDimensionPixelSize(R.dimen.talent_stories_item_cover_size);
                ResizeOptions resizeOptions = new ResizeOptions(coverSize, coverSize);
                ImageLoaderUtils.FrescoHelperProvider.getFrescoHelper().show(img, Uri.parse(lecturer.getAvatarUri()), resizeOptions);
            }
            tvLecturerName.setText(lecturer.getName());
            tvShortDesc.setText(lecturer.getTitle());
            tvMasterDesc.setText(lecturer.getDescription());
            rlMasterLayout.setOnClickListener(TalentClickListener.create(this, lecturer));
            llTalentLayout.addView(row);
        }
    }

    final void onLecturerClick(Lecturer lecturer, View view) {
        // With no listener set, a tap on a lecturer row does nothing.
        if (masterListener != null) {
            masterListener.onLecturerSelected(lecturer.getId());
        }
    }

    public interface OnCourseMasterListener {
        void onLecturerSelected(String lecturerId);
    }

}
