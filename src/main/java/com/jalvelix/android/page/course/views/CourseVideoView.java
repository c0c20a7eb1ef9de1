/*
 * Shows one course: a header with title, price, comment count and a worthy-vote percentage, and
 * below it a list of either curriculum items or sub-courses. bindCourse fills the header first,
 * then builds whichever adapter the mode needs. For curriculum items it restores saved play
 * statuses and, when a start index is given, selects that item half a second later. Selecting an
 * item stores its index in position. The player callbacks onPlayStarted and onPlayPaused then use
 * that index to update the item's status and playing flag and to report to the content listener,
 * and saveProgress writes the statuses back.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.data.local.PlayStatusStore;
import com.jalvelix.android.event.CourseCommentEvent;
import com.jalvelix.android.event.CourseScheduleEvent;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.trans.resp.data.course.SubCourse;
import com.jalvelix.android.page.course.CourseContentListener;
import com.jalvelix.android.page.course.CourseScheduleActivity;
import com.jalvelix.android.page.course.views.adapter.CourseAudioAdapter;
import com.jalvelix.android.page.course.views.adapter.SubCourseAdapter;
import com.jalvelix.android.utils.text.ItemIdUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

import me.jalvelix.android.R;

/**
 * Acts as listener for both adapters, but each bindCourse call creates only one of them, chosen by
 * the sub-course flag.
 */
public class CourseVideoView extends FrameLayout implements CourseAudioAdapter.CourseAudioAdapterListener, SubCourseAdapter.SubCourseListener{

    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;              // 课程价格
    @BindView(R.id.fl_toggle)
    LinearLayout llToggleLayout;               // 评论收起、展开控件
    @BindView(R.id.tv_course_free)
    TextView tvCourseFree;               // 展示价格
    @BindView(R.id.tv_comment_expandable)
    TextView tvCommentExpandable;        // 标签 i.课时数 (评论头部的显示)
    @BindView(R.id.recycler_view_course_video)
    RecyclerView recyclerViewCourseVideo;// 音频列表
    @BindView(R.id.iv_comment_expandable)
    ImageView ivCommentExpandableIcon;   // 评论收起、展开 图标
    @BindView(R.id.text_course_lecturer_desc)
    TextView tvCourseLecturerDesc;       // 标签 ii.已有多少人付款 :已实现价值的比例
    @BindView(R.id.text_course_title)
    TextView tvCourseTitle;              // 课程标题
    @BindView(R.id.tv_course_comment_count)
    TextView tvCourseCommentCount;       // 标签 iii.点击之后，进入评论页面（评论数量）

    private CourseAudioAdapter curriculumAdapter;
    private SubCourseAdapter subCourseAdapter;
    private CourseContentListener contentListener;      // 课程内容交互回调

    private String courseName;
    private String courseId;
    /**
     * Index into the curriculum adapter of the selected item; it starts at 0 and only
     * onCurriculumItemSelected changes it.
     */
    private int position;
    /**
     * Loaded by bindHeader; updateCommentCount displays it plus one without changing it.
     */
    private int commentCount ;
    /**
     * Set by bindCourse; decides which adapter toggleCommentExpand expands or collapses.
     */
    private boolean isSubCourseMode;

    public CourseVideoView(Context context) {
        super(context);
    }

    public CourseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public CourseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCourseContentInteractListener(CourseContentListener listener) {
        contentListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after this inflation, so a view built in code that never
        // receives onFinishInflate keeps all bound fields null.
        initView();
    }
    //绑定子view
    private void initView() {
        // Inflated without attaching so the root can be added explicitly; the fields are then
        // bound against that inflated root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_layout_course_video,this,false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.tv_course_comment_count,R.id.fl_toggle})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_course_comment_count:
                //进入评论页
                EventBus.getDefault().post(new CourseCommentEvent());
                break;

            case R.id.fl_toggle:
                //更新下拉的icon和内容
                toggleCommentExpand();
                break;
        }
    }

    @Override
    public void onCurriculumItemSelected(int position, String videoUri) {
        // Stores the index that the play callbacks will use, then posts a schedule event with code
        // 1002.
        this.position = position;
        EventBus.getDefault().post(new CourseScheduleEvent(1002));
    }

    @Override
    public void onSubCourseRefresh(int position, String videoUri) {
        // Unlike the curriculum case, the index is not stored here, so position keeps its previous
        // value.
        EventBus.getDefault().post(new CourseScheduleEvent(1002));
    }

    @Override
    public void onSubCourseClick(int position, String videoUri) {
        // Hands the course name, id, clicked index and the full sub-course list to the schedule
        // screen, with the list sent as an array sized to the adapter's items.
        Intent intent = new Intent(getContext(), CourseScheduleActivity.class);
        intent.putExtra("_data_course_name", courseName);
        intent.putExtra("courseId", courseId);
        intent.putExtra("sub_course_pos", position);
        intent.putExtra("sub_course_ids", (Parcelable[]) subCourseAdapter.getItems().toArray(new SubCourse[subCourseAdapter.getItems().size()]));
        getContext().startActivity(intent);
    }

    //评论数加一显示
    public void updateCommentCount() {
        // commentCount itself is not incremented, so repeated calls keep showing the same value: a
        // loaded count of 7 shows 8 each time.
        tvCourseCommentCount.setText(String.valueOf(commentCount+1));
    }

    public void onPlayStarted() {
        if (curriculumAdapter == null) {
            return;
        }
        // A status of 2 is left alone and any other status becomes 1; onPlayPaused writes 2 under
        // the same guard, so once an item reaches 2 both callbacks keep it.
        if (((CourseInfo.Course)curriculumAdapter.getItem(position)).getPlayStatus() != 2) {
            ((CourseInfo.Course)curriculumAdapter.getItem(position)).setPlayStatus(1);
        }
        setVideoPlaying(true);
        // Reports code 740 with the item's name only when a listener is set and the list has
        // items.
        if (contentListener != null && !curriculumAdapter.getItems().isEmpty()) {
            CourseInfo.Course course = (CourseInfo.Course)curriculumAdapter.getItem(position);
            contentListener.onContentInteract(740, course.name);
        }
    }

    public void onPlayCompleted() {

    }

    public void onPlayError() {

    }

    public void onPlayPaused() {
        if (curriculumAdapter == null) {
            return;
        }
        if (((CourseInfo.Course)curriculumAdapter.getItem(position)).getPlayStatus() != 2) {
            ((CourseInfo.Course)curriculumAdapter.getItem(position)).setPlayStatus(2);
        }
        setVideoPlaying(false);
        // Reports code 821 with the item's name under the same listener and non-empty conditions
        // as onPlayStarted.
        if (contentListener != null && curriculumAdapter.getItems().size() > 0) {
            CourseInfo.Course course = (CourseInfo.Course) curriculumAdapter.getItem(position);
            contentListener.onContentInteract(821, course.name);
        }
    }

    private void setVideoPlaying(boolean isPlay) {
        // Clears the flag on every item first so that at most one item, the one at position, shows
        // as playing; notifyDataSetChanged then redraws the whole list.
        for (CourseInfo.Course course : curriculumAdapter.getItems()) {
            course.setVideoPlay(false);
        }
        ((CourseInfo.Course)curriculumAdapter.getItem(position)).setVideoPlay(isPlay);
        curriculumAdapter.notifyDataSetChanged();
    }

    //释放课程列表适配器
    public void release() {
        // Afterwards the adapter is null, so onPlayStarted, onPlayPaused and saveProgress return
        // without work and getCourseItemId returns an empty string.
        if (curriculumAdapter != null) {
            curriculumAdapter.release();
            curriculumAdapter.setListener((CourseAudioAdapter.CourseAudioAdapterListener)null);
            curriculumAdapter = null;
        }
    }

    //绑定课程
    public void bindCourse(CourseInfo courseInfo, int position, boolean isSubCourse) {
        // Set before bindList runs because bindList looks up saved play statuses under this id.
        courseId = courseInfo.getId();
        isSubCourseMode = isSubCourse;
        bindHeader(courseInfo, isSubCourse);//课程头部信息
        bindList(courseInfo, isSubCourse);//音频列表
        // -1 means no preselection; sub-course mode never preselects, and an index at or past the
        // list end is ignored.
        if (position != -1 && !isSubCourse && position < curriculumAdapter.getItems().size()) {
            CourseInfo.Course course = (CourseInfo.Course)curriculumAdapter.getItem(position);
            final String videoSrcUri = course == null ? "" : course.videoSrcUri;
            //延迟选中指定课时
            recyclerViewCourseVideo.postDelayed(() -> selectPosition(position, videoSrcUri), 500);
        }
    }

    /**
     * Runs from the delayed task and takes the same path as a tap on a curriculum item.
     */
    final void selectPosition(int position, String videoUri) {
        onCurriculumItemSelected(position, videoUri);
    }

    public void setSubCourses(List<SubCourse> subCourses) {
        // Ignored until a sub-course bind has created the adapter.
        if (subCourseAdapter != null) {
            subCourseAdapter.setItems(subCourses);
        }
    }

    public void saveProgress() {
        if (curriculumAdapter != null) {
            // Saves the statuses of all curriculum items under the current courseId, the same key
            // bindList reads back.
            PlayStatusStore.getInstance(getContext()).savePlayStatus(courseId, curriculumAdapter.getItems());
        }
    }

    public int getPosition() {
        return position;
    }

    public CourseAudioAdapter getMediaViewAdapter() {
        return curriculumAdapter;
    }

    private void bindHeader(CourseInfo courseInfo, boolean isSubCourse) {
        commentCount = courseInfo.getCommentCount();
        courseName = courseInfo.getTitle();
        if (!isSubCourse) {
            tvCommentExpandable.setText(courseInfo.getCurriculum() == null ? "" : "共" + courseInfo.getCurriculum().size() + "课时");
        } else {
            tvCommentExpandable.setText(courseInfo.getSubCourses() == null ? "" : "共" + courseInfo.getSubCourses().size() + "课时");
        }
        // Both price views hide only when both strings are empty; if just one is set, both become
        // visible and the other shows empty text.
        if (TextUtils.isEmpty(courseInfo.getPriceShow()) && TextUtils.isEmpty(courseInfo.getPriceOrigin())) {
            tvCourseFree.setVisibility(GONE);
            tvCoursePrice.setVisibility(GONE);
        } else {
            tvCourseFree.setText(courseInfo.getPriceShow());
            tvCoursePrice.setText(courseInfo.getPriceOrigin());
            tvCourseFree.setVisibility(VISIBLE);
            tvCoursePrice.setVisibility(VISIBLE);
        }

        tvCourseTitle.setText(courseName);

        // setFlags replaces the paint's flags, leaving only strike-through and anti-aliasing on
        // the original price.
        tvCoursePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        //已实现价值的比例
        float ratio = 1.0F;
        int likeCount = courseInfo.getWorthyCount();
        int unLikeCount = courseInfo.getUnworthyCount();
        // The ratio is computed whenever there are unworthy votes. Otherwise it stays 1.0 and
        // shows as 100%. For example, 3 worthy and 1 unworthy gives 0.75, shown as 75%.
        if (unLikeCount != 0) {
            ratio = 1.0F * likeCount / (likeCount + unLikeCount);
        }
        // The percentage is truncated, not rounded: 2 worthy and 1 unworthy gives 0.666…, shown as
        // 66%. With no unworthy votes it reads 100% even when there are no worthy votes either.
        tvCourseLecturerDesc.setText(getContext().getString(R.string.text_holder_course_participate_ratio, courseInfo.getBougntCount(), (int)(ratio * 1F * 100F) + "%"));
        tvCourseCommentCount.setText(String.valueOf(commentCount));
    }

    private void bindList(CourseInfo courseInfo, boolean isSubCourse) {
        if (isSubCourse) {
            // Each bind creates a new adapter, replacing any earlier one.
            subCourseAdapter = new SubCourseAdapter(getContext(), this);
            recyclerViewCourseVideo.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
            recyclerViewCourseVideo.setAdapter(subCourseAdapter);
            int subCount = courseInfo.getSubCourses() == null ? 0 : courseInfo.getSubCourses().size();
            // Lists of up to three items start expanded with the toggle hidden; longer lists start
            // collapsed with the toggle shown, so five sub-courses show the toggle.
            subCourseAdapter.setExpanded(subCount > 3 ? false: true);
            llToggleLayout.setVisibility(subCount > 3 ?  VISIBLE: GONE);
            if (courseInfo.getSubCourses() != null) {
                subCourseAdapter.setItems(courseInfo.getSubCourses());
            }
        } else {
            // With no curriculum, no adapter is created and curriculumAdapter keeps whatever value
            // it had.
            if (courseInfo.getCurriculum() != null) {
                curriculumAdapter = new CourseAudioAdapter(getContext(), 1);
                recyclerViewCourseVideo.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
                recyclerViewCourseVideo.setAdapter(curriculumAdapter);
                curriculumAdapter.setListener(this);
                curriculumAdapter.setExpanded(courseInfo.getCurriculum().size() > 3 ? false: true);
                llToggleLayout.setVisibility(courseInfo.getCurriculum().size() > 3 ? VISIBLE : GONE);
                // Saved statuses are keyed by each item's videoSrcUri, and an item without a saved
                // entry is reset to 0. A missing or empty store leaves every status as received.
                Map<String, Integer> store = PlayStatusStore.getInstance(getContext()).loadPlayStatus(courseId);
                if (store != null && !store.isEmpty()) {
                    for (CourseInfo.Course course : courseInfo.getCurriculum()) {
                        Integer status = store.get(course.videoSrcUri);
                        course.setPlayStatus(status == null ? 0 : status);
                    }
                }
                curriculumAdapter.setItems(courseInfo.getCurriculum());
            }
        }
    }

    private void toggleCommentExpand() {
        // The icon is picked from the state before the flip: unselected shows the close icon and
        // expands, selected shows the open icon and collapses.
        ivCommentExpandableIcon.setImageResource(ivCommentExpandableIcon.isSelected() ? R.drawable.icon_comment_open : R.drawable.icon_comment_close);
        if (!ivCommentExpandableIcon.isSelected()) {
            ivCommentExpandableIcon.setSelected(true);
            if (isSubCourseMode) {
                // Lists of three or fewer stay expanded, so only longer lists change.
                if (subCourseAdapter.getItems().size() > 3) {
                    subCourseAdapter.setExpanded(true);
                }
            } else {
                if (curriculumAdapter.getItems().size() > 3) {
                    curriculumAdapter.setExpanded(true);
                }
            }
        } else {
            ivCommentExpandableIcon.setSelected(false);
            if (isSubCourseMode) {
                if (subCourseAdapter.getItems().size() > 3) {

                    subCourseAdapter.setExpanded(false);
                }
            } else {
                if (curriculumAdapter.getItems().size() > 3) {
                    curriculumAdapter.setExpanded(false);
                }
            }
        }
        // Refreshes whichever adapter exists, and the curriculum one takes precedence.
        if (curriculumAdapter != null) {
            curriculumAdapter.notifyDataSetChanged();
        } else {
            subCourseAdapter.notifyDataSetChanged();
        }
    }

    public boolean isSubCourseMode() {
        return isSubCourseMode;
    }

    public String getCourseItemId() {
        if (curriculumAdapter != null) {
            CourseInfo.Course course = (CourseInfo.Course)curriculumAdapter.getItem(position);
            // Converts the selected item's id; returns an empty string if that item is null or no
            // curriculum adapter exists.
            return course == null ? "" : ItemIdUtils.toItemId(course.id);
        }
        return "";
    }
}
