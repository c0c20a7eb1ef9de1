/*
 * Pager fragment showing a course's title, lecturer and curriculum, all taken from the "course"
 * Parcelable argument rather than loaded. onCreateView inflates and binds the views and registers
 * on EventBus; onViewCreated fills the header through bindCourseInfo and builds the
 * CurriculumAdapter, whose play flag starts from the course's registration state. A
 * CoursePlayableEvent turns that flag on, and recycle ends the EventBus registration. fetchData
 * and onRefresh do nothing.
 */
package com.jalvelix.android.page.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import me.jalvelix.android.R;
import com.jalvelix.android.event.CoursePlayableEvent;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.page.course.adapter.CurriculumAdapter;
import com.jalvelix.android.utils.image.ImageLoader;
import com.jalvelix.android.utils.image.ImageLoaders;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.scrollablelayout.ScrollableHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CurriculumFgm extends LazyPagerFgm implements ScrollableHelper.ScrollableContainer {

    public static CurriculumFgm newInstance(Context context, Bundle args) {
        // Same argument handling as CommentsFgm.newInstance, with page_tag set to
        // "Course.Curriculum".
        Bundle fragmentArgs = args == null ? new Bundle() : args;
        fragmentArgs.putString("page_tag", "Course.Curriculum");
        if (args != null) {
            fragmentArgs.putAll(args);
        }
        return (CurriculumFgm) Fragment.instantiate(context, CurriculumFgm.class.getName(), fragmentArgs);
    }

    @BindView(R.id.text_title)
    TextView mIntroTitle;
    @BindView(R.id.text_lecturer)
    TextView mIntroLecturer;
    @BindView(R.id.img_lecturer)
    SimpleDraweeView mIntroAvatar;

    @BindView(R.id.list_course)
    RecyclerView mCourseRecyclerView;

    /**
     * Created in onViewCreated rather than injected, so it is null before that point.
     */
    CurriculumAdapter courseAdapter;

    /**
     * Butter Knife fills this int with the dimension's pixel size; bindCourseInfo uses it for both
     * sides of the avatar resize.
     */
    @BindDimen(R.dimen.avatar_34)
    int avatarSize;

    private CourseInfo course;

    public void onRefresh() {

    }

    @Override
    protected void recycle() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public View getScrollView() {
        return mCourseRecyclerView;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's layout params are dropped.
        View rootView = inflater.inflate(R.layout.frag_curriculum, null);
        ButterKnife.bind(this, rootView);
        // This registration pairs with the unregister in recycle.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The course is read again on each view creation, so the header and list are rebuilt from
        // the arguments every time.
        course = getArguments().getParcelable("course");

        bindCourseInfo(course);

        // The adapter gets its play flag and curriculum before it is set on the list.
        courseAdapter = new CurriculumAdapter(getActivity());
        courseAdapter.setCanPlay(course.isHasRegistered());
        courseAdapter.setCurriculum(course != null ? course.getCurriculum() : null);
        mCourseRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCourseRecyclerView.setAdapter(courseAdapter);

    }

    /**
     * Fills the header from the course; the avatar request is resized to a square, so an
     * avatarSize of 68 gives ResizeOptions(68, 68).
     */
    private void bindCourseInfo(CourseInfo course) {
        mIntroTitle.setText(course.getTitle());
        mIntroLecturer.setText(course.getLecturer().getName());
        ((ImageLoader) ImageLoaders.getInstance()).loadImage(mIntroAvatar, Uri.parse(course.getLecturer().getAvatarUri()), new ResizeOptions(avatarSize, avatarSize));
    }

    // -------------------------------- Bus Subscriber ------------------------------------------- //

    @Subscribe
    public void setCourseCanPlay(CoursePlayableEvent playableEvent) {
        // Turns playing on whatever registration value onViewCreated set, then redraws the whole
        // list.
        courseAdapter.setCanPlay(true);
        courseAdapter.notifyDataSetChanged();
    }
}
