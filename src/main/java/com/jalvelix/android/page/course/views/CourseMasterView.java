/*
 * Shows the course title, the lecturer's avatar, name and title, and the comment count, and routes
 * taps on them. onFinishInflate inflates the inner layout into this frame and binds the fields and
 * the click handler with ButterKnife. setCourseMasterData fills the views and stores the master
 * id. Taps on the lecturer views hand that id to the CourseDetailView listener, while a tap on the
 * comment count posts a CommentClickEvent on the default EventBus.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.event.CommentClickEvent;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.biz.course.Lecturer;
import com.jalvelix.android.page.course.CourseDetailView;
import com.jalvelix.android.utils.ImageLoaderUtils.FrescoHelperProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import org.greenrobot.eventbus.EventBus;

import me.jalvelix.android.R;

public class CourseMasterView extends FrameLayout {

    @BindView(R.id.text_course_title)
    TextView textCourseTitle;
    @BindView(R.id.img_course_lecturer_avatar)
    SimpleDraweeView imgCourseLecturerAvatar;
    @BindView(R.id.text_course_lecturer_name)
    TextView textCourseLecturerName;
    @BindView(R.id.text_course_lecturer_title)
    TextView textCourseLecturerTitle;
    @BindView(R.id.tv_course_comment_count)
    TextView tvCourseCommentCount;
    /**
     * Set through setOnCourseContentInteractListener; while it is null, lecturer taps do nothing.
     */
    private CourseDetailView contentListener;
    /**
     * Stored by setCourseMasterData for lecturer taps; it is null until that call.
     */
    private String masterId;

    public CourseMasterView(Context context) {
        super(context);
    }

    public CourseMasterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseMasterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCourseContentInteractListener(CourseDetailView courseDetailTabView) {
        contentListener = courseDetailTabView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only when this view is inflated from XML, so a view built with a
        // constructor alone gets no child layout and its bound fields stay null. The child is
        // inflated against this parent without attaching and is then added, so its own layout
        // params apply.
        View view = LayoutInflater
                .from(getContext())
                .inflate(R.layout.view_layout_course_view_master, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    public void setCourseMasterData(CourseInfo data) {
        // The course and its lecturer must be non-null, because both are dereferenced directly.
        masterId = data.getMasterId();
        Lecturer lecturer = data.getLecturer();
        textCourseTitle.setText(data.getTitle());
        textCourseLecturerName.setText(lecturer.getName());
        textCourseLecturerTitle.setText(lecturer.getTitle());
        tvCourseCommentCount.setText(String.valueOf(data.getCommentCount()));
        String uri = lecturer.getAvatarUri();
        // The avatar is fetched only for a non-empty URI and is decoded to a square of
        // course_avatar_size pixels on each side; otherwise the avatar view keeps what it already
        // showed.
        if (!TextUtils.isEmpty(uri)) {
            Resources resources = getResources();
            int courseAvatarSize = resources.getDimensionPixelSize(R.dimen.course_avatar_size);
            ResizeOptions resizeOptions = new ResizeOptions(courseAvatarSize, courseAvatarSize);
            FrescoHelperProvider.getFrescoHelper().loadUriWithOptions(imgCourseLecturerAvatar, Uri.parse(uri), resizeOptions);
        }
    }

    @OnClick({R.id.img_course_lecturer_avatar, R.id.text_course_lecturer_name, R.id.text_course_lecturer_title, R.id.tv_course_comment_count})
    void onClicks(View view) {
        // Avatar, name and title share one branch that passes masterId to the listener.
        switch (view.getId()) {
            case R.id.img_course_lecturer_avatar:
            case R.id.text_course_lecturer_name:
            case R.id.text_course_lecturer_title:
                if (null != contentListener) {
                    contentListener.showToast(masterId);
                }
                break;
            case R.id.tv_course_comment_count:
                EventBus.getDefault().post(new CommentClickEvent());
                break;
        }
    }
}
