/*
 * Shows a course's playable list in one of two modes chosen by bindCourse: a curriculum list
 * backed by CourseMediaAdapter, or a sub-course list backed by LockableSubCourseAdapter. The
 * content layout is inflated and bound in onFinishInflate, so every other method needs the view to
 * be inflated first. Item clicks and changes to the auto-play switch are forwarded to a
 * CourseDetailView listener, which must be set before anything is forwarded. currentPosition
 * indexes the curriculum list and drives getCourseItemData, the play-status updates and the
 * learning progress written to AppPrefs. Play statuses are restored from AppPrefs during binding
 * and written back by persistCurriculum.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.event.CourseDownloadEvent;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.trans.resp.data.course.SubCourse;
import com.jalvelix.android.page.course.CourseDetailView;
import com.jalvelix.android.page.course.views.adapter.CourseMediaAdapter;
import com.jalvelix.android.page.course.views.adapter.LockableSubCourseAdapter;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.TitleLabelView;
import com.jalvelix.android.widget.dialog.CourseDownloadHintDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

import me.jalvelix.android.R;

/**
 * 课程的任务内容播放列表。包括列表切换是否自动播放、播放课程
 */
public class CourseMediaView extends FrameLayout implements CompoundButton.OnCheckedChangeListener, CourseMediaAdapter.PlayListener, LockableSubCourseAdapter.SubCourseListener {

    @BindView(R.id.titleLabelView)
    TitleLabelView titleLabelView;
    @BindView(R.id.recycler_view_course_video)
    RecyclerView recyclerViewCourseVideo;
    @BindView(R.id.swc_play)
    SwitchCompat switchCompat;

    /**
     * Created only in curriculum mode and only when the course has a curriculum. It is null before
     * binding, in sub-course mode and after release, and in those states getCourseItemData returns
     * null.
     */
    private CourseMediaAdapter mediaAdapter;

    private CourseDetailView contentListener;
    private LockableSubCourseAdapter subCourseAdapter;
    /**
     * Index into the curriculum adapter's items. It is moved by onPlay, setPosition,
     * getLoopPosition and decrementPosition.
     */
    private int currentPosition;
    private String courseId;
    private boolean subCourseMode;
    /**
     * Written only by onPlay, so it keeps the last clicked index even while getLoopPosition and
     * decrementPosition move currentPosition.
     */
    private int trackPosition;

    public CourseMediaView(Context context) {
        super(context);
    }

    public CourseMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCourseContentInteractListener(CourseDetailView contentListener) {
        this.contentListener = contentListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    private void initViews() {
        // The layout is inflated with attachToRoot false and then added, so its root becomes this
        // view's single child and ButterKnife binds against that child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_layout_course_video, this, false);
        addView(view);
        ButterKnife.bind(this, view);
        // The switch is checked before the listener is attached, so this initial state does not
        // reach onCheckedChanged.
        switchCompat.setChecked(true);
        switchCompat.setOnCheckedChangeListener(this);
        titleLabelView.setTvLabelTitleSize(15f);
        recyclerViewCourseVideo.setNestedScrollingEnabled(false);
    }

    @Override
    public void onPlay(int position, boolean isAutoPlay, CourseInfo.Course course) {
        currentPosition = position;
        if (contentListener != null && course != null) {
            if (!TextUtils.isEmpty(course.getActionUrl()) && TextUtils.equals(course.type, "h5")) {
                contentListener.showTaskDialog(position, course.id, course.getActionUrl(), course.isTrail());
            } else {
                contentListener.showTask(position, course.videoSrcUri, isAutoPlay, course.isTrail());
            }
        }
        trackPosition = position;
    }

    @Override
    public void onSubCourseClick(int position, int courseViewType, String name, boolean isFocus) {
        if (null != contentListener) {
            contentListener.showProgress(position, courseViewType, name, isFocus);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (null != contentListener) {
            if (!isSubCourseMode()) {
                AppPrefs.getInstance(getContext()).setCourseSequential(isChecked);
            }
            contentListener.setRefreshing(isChecked);
        }
    }

    public void playCurrentItem() {
        // Does nothing when there is no curriculum adapter, because getCourseItemData then returns
        // null.
        CourseInfo.Course courseItemData = getCourseItemData();
        if (courseItemData != null) {
            // A completed item (status 2) keeps its status; any other status becomes 1 (learning).
            if (courseItemData.getPlayStatus() != 2) {
                // 如果不为已完成，则设置状态「正在学习」
                courseItemData.setPlayStatus(1);
            }
            List<CourseInfo.Course> list = mediaAdapter.getItems();
            // Every row's playing flag is cleared so that only the current item is marked, and a
            // full refresh follows because any row may have changed.
            for (CourseInfo.Course course : list) {
                course.setVideoPlay(false);
            }
            courseItemData.setVideoPlay(true);
            mediaAdapter.notifyDataSetChanged();
            // 记录学习进度
            AppPrefs.getInstance(getContext()).setCourseLearningProgress(courseId, currentPosition);
        }
    }

    public void reportPrimaryEvent() {
        CourseInfo.Course course = getCourseItemData();
        if (course != null && contentListener != null) {
            if (mediaAdapter.getItems().size() > 0) {
                // Sent only when there is a current item, a listener and a non-empty list, with
                // the fixed code 740 together with the item's name and id.
                contentListener.showDialog(740, course.name, course.id);
            }
        }
    }

    public void reportSecondaryEvent() {
        CourseInfo.Course course = getCourseItemData();
        if (course != null && contentListener != null) {
            if (mediaAdapter.getItems().size() > 0) {
                // Same conditions as reportPrimaryEvent, but with code 720.
                contentListener.showDialog(720, course.name, course.id);
            }
        }
    }

    // 完成发布事件
    public void reportCompletedEvent() {
        CourseInfo.Course courseItemData = getCourseItemData();
        if (courseItemData != null) {
            if (courseItemData.getPlayStatus() != 2) {
                // The item is marked completed even when no listener is set. Unlike
                // markCurrentFinished, the adapter is not refreshed here.
                courseItemData.setPlayStatus(2);
            }
            if (contentListener != null) {
                if (mediaAdapter.getItems().size() > 0) {
                    contentListener.showDialog(821, courseItemData.name, courseItemData.id);
                }
            }
        }
    }

    /**
     * 学习进度 更新为 完成状态。
     */
    public void markCurrentFinished() {
        CourseInfo.Course courseItemData = getCourseItemData();
        if (courseItemData != null && courseItemData.getPlayStatus() != 2) {
            courseItemData.setPlayStatus(2);
        }
        // Refreshes only the current row, whether or not its status changed.
        mediaAdapter.notifyItemChanged(currentPosition);
    }

    public void release() {
        // After release getCourseItemData returns null and persistCurriculum does nothing, until
        // bindCourse creates a new adapter.
        if (mediaAdapter != null) {
            mediaAdapter.clearItems();
            mediaAdapter.setPlayListener(null);
            mediaAdapter = null;
        }
    }

    /**
     * 绑定课程数据
     * @param course 课程数据
     * @param viewType 初始化Adapter类型标识
     * @param position 需要延迟打开的条目位置，-1 表示不打开
     * @param isSubCourse 是否子课程模式
     */
    public void bindCourse(CourseInfo course, int viewType, int position, boolean isSubCourse) {
        // courseId is stored before configureList runs, because configureList reads the saved play
        // statuses under this id.
        courseId = course.getId();
        // The mode is set before the switch is changed below, so the onCheckedChanged it may
        // trigger already sees sub-course mode and does not overwrite the saved preference.
        subCourseMode = isSubCourse;
        configureList(course, viewType);
        if (subCourseMode) {
            // A position of -1 means no item should be opened.
            if (position != -1 && position <= subCourseAdapter.getItems().size()) {
                SubCourse item = (SubCourse) subCourseAdapter.getItemByPosition(position);
                if (contentListener != null && item != null) {
                    // The item is captured now and dispatched 300 ms later on the UI thread; the
                    // listener field is read again when the runnable runs.
                    Runnable runnable = () -> dispatchSubCourseSelected(item);
                    switchCompat.postDelayed(runnable, 300);
                }
            }
            // In sub-course mode auto-play is forced off and the switch hidden, with INVISIBLE
            // keeping its space. If this changes the state, onCheckedChanged passes false to
            // setRefreshing.
            switchCompat.setChecked(false);
            switchCompat.setVisibility(View.INVISIBLE);
        } else {
            // mediaAdapter can be null here when the course had no curriculum.
            if (mediaAdapter != null && position != -1 && position <= mediaAdapter.getItems().size()) {
                CourseInfo.Course item = (CourseInfo.Course) mediaAdapter.getItemByPosition(position);
                if (contentListener != null && item != null) {
                    Runnable runnable = () -> dispatchCourseSelected(item);
                    switchCompat.postDelayed(runnable, 300);
                }
            }
            // Restores the saved sequential-play preference. If it differs from the current state,
            // onCheckedChanged runs, writes the same value back and passes it to setRefreshing.
            switchCompat.setChecked(AppPrefs.getInstance(getContext()).isCourseSequential());
            switchCompat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs from the delayed runnable posted in bindCourse.
     */
    void dispatchSubCourseSelected(SubCourse item) {
        contentListener.showSubCourse(item);
    }

    void dispatchCourseSelected(CourseInfo.Course item) {
        contentListener.showCourse(item);
    }

    public void setSubCourses(List<SubCourse> subCourses) {
        // Does nothing until a sub-course bind has created the adapter.
        if (subCourseAdapter != null) {
            subCourseAdapter.setItems(subCourses);
        }
    }

    public void persistCurriculum() {
        if (mediaAdapter != null) {
            // Saves the statuses of all curriculum items under courseId; configureList reads them
            // back, keyed by each item's videoSrcUri.
            AppPrefs.getInstance(getContext()).saveCoursePlayStatus(courseId, mediaAdapter.getItems());
        }
    }

    public void setPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    private void unlockSubCourses(CourseInfo info) {
        // Only registered users get every item's trail flag cleared; otherwise the flags stay as
        // the course delivered them.
        if (info.isHasRegistered()) {
            List<SubCourse> items = info.getSubCourses();
            for (SubCourse item : items) {
                item.setTrail(false);
            }
        }
    }

    private void unlockCourses(CourseInfo info) {
        if (info.isHasRegistered()) {
            List<CourseInfo.Course> items = info.getCurriculum();
            for (CourseInfo.Course item : items) {
                item.setTrail(false);
            }
        }
    }

    private void configureList(CourseInfo course, int courseViewType) {
        // Each call builds a new adapter and layout manager, replacing whatever an earlier bind
        // installed.
        if (subCourseMode) {
            subCourseAdapter = new LockableSubCourseAdapter(getContext(), this);
            recyclerViewCourseVideo.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
            recyclerViewCourseVideo.setAdapter(subCourseAdapter);
            // For example, 12 sub-courses and no ongoing update give "5E (共12节)".
            String modeDescription = course.isInUpdatingProgress() ? "5E (更新中)" : "5E (共" + course.getSubCourses().size() + "节)";
            titleLabelView.setTvLabelTitle(getContext().getString(R.string.text_course_mode, modeDescription));
            unlockSubCourses(course);
            subCourseAdapter.setItems(course.getSubCourses());
        } else {
            if (course.getCurriculum() == null) {
                // Returning here leaves mediaAdapter as an earlier bind left it, or null on a
                // first bind, and leaves the title unchanged.
                return;
            }
            mediaAdapter = new CourseMediaAdapter(getContext(), courseViewType);
            mediaAdapter.setShowAll(true);
            mediaAdapter.setShowDownloaded(course.isFree());
            recyclerViewCourseVideo.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
            recyclerViewCourseVideo.setAdapter(mediaAdapter);
            mediaAdapter.setPlayListener(this);
            Map<String, Integer> map = AppPrefs.getInstance(getContext()).getCoursePlayStatus(courseId);
            // A null or empty map leaves the delivered statuses alone. Otherwise it decides every
            // item's status: with a map of {A: 2} and items A and B, A becomes 2 and B, having no
            // entry, becomes 0.
            if (map != null && !map.isEmpty()) {
                // 恢复已保存的课程播放状态
                List<CourseInfo.Course> items = course.getCurriculum();
                for (CourseInfo.Course item : items) {
                    Integer status = map.get(item.videoSrcUri);
                    if (status == null) {
                        status = 0;
                    }
                    item.setPlayStatus(status);
                }
            }
            // Unlocking comes after status restoring and before the items are handed to the
            // adapter, so the first render already shows both.
            unlockCourses(course);
            String position;
            // View type 1 labels the list as audio; any other value labels it as video.
            if (courseViewType == 1) {
                position = "音频 ";
            } else {
                position = "视频 ";
            }
            // For example, a video list of 8 items that is not being updated gets the title "视频
            // (共8节)".
            String modeDescription = course.isInUpdatingProgress() ? position + "(更新中)" : position + "(共" + course.getCurriculum().size() + "节)";
            titleLabelView.setTvLabelTitle(getContext().getString(R.string.text_course_mode, modeDescription));
            mediaAdapter.setItems(course.getCurriculum());
            // Posted on the default EventBus only in curriculum mode, after the items are set,
            // with code 3 and the whole course.
            EventBus.getDefault().post(new CourseDownloadEvent(3, course));
        }

    }

    public void requestDownload(CourseInfo course) {
        // Does nothing until a curriculum adapter exists.
        if (mediaAdapter != null) {
            // Downloads are enabled only for a logged-in user whose course is registered or free;
            // every other case shows the hint dialog.
            if (AppStats.getInstance().isLoggedIn() && (course.isHasRegistered() || course.isFree())) {
                if (null != contentListener) {
                    contentListener.setDownloadable(true);
                }
            } else {
                CourseDownloadHintDialog dialog;
                String hint = "";
                // The hint text is only filled in for a registered course paid in "points";
                // otherwise the dialog receives an empty hint.
                if (course.isHasRegistered() && TextUtils.equals("points", course.getPayIn())) {
                    hint = "积分兑换后就可以下载拉！";
                }
                // The dialog receives a callback that runs updateAutoPlay, which turns downloading
                // off on the listener.
                dialog = new CourseDownloadHintDialog(getContext(), () -> updateAutoPlay(), hint);
                dialog.show();
            }
        }
    }

    final void updateAutoPlay() {
        if (contentListener != null) {
            contentListener.setDownloadable(false);
        }
    }

    /**
     * 获取当前调整位置的媒体内容Id
     * @return 媒体内容Id
     */
    public String getCourseItemId() {
        CourseInfo.Course courseItemData = getCourseItemData();
        // Returns an empty string when there is no current item.
        return courseItemData != null ? StringUtils.toNonNullString(courseItemData.id) : "";
    }

    public boolean isSubCourseMode() {
        return subCourseMode;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getPosition() {
        return currentPosition;
    }

    public int getTrackPosition() {
        return trackPosition;
    }

    public int getLoopPosition() {
        // Pre-increments, so each call moves currentPosition and returns the new index; at 3 it
        // returns 4 and leaves 4 stored.
        return ++currentPosition;
    }

    public void decrementPosition() {
        // Moves back one step, for example undoing a getLoopPosition call.
        --currentPosition;
    }

    public boolean isLastItem() {
        // With 5 items the last index is 4, so this is true only when currentPosition is 4.
        return currentPosition == mediaAdapter.getItemCount() - 1;
    }

    /**
     * 获取当前播放的课程数据
     * @return {@link CourseInfo.Course} 课程数据
     */
    public CourseInfo.Course getCourseItemData() {
        // The item at currentPosition, or null when there is no curriculum adapter.
        return mediaAdapter != null ? (CourseInfo.Course) mediaAdapter.getItemByPosition(currentPosition) : null;
    }

    public CourseMediaAdapter getMediaViewAdapter() {
        return mediaAdapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerViewCourseVideo;
    }

    public LockableSubCourseAdapter getSubCourseAdapter() {
        return subCourseAdapter;
    }
}
