/*
 * Shows the user's course schedules as a list under a greeting header and opens a schedule's
 * details when an item is tapped. onInitData builds the header, wires the adapter and list
 * callbacks, then posts a refresh. beginRefresh asks the presenter for the default schedule, and
 * showScheduleDetail fills the header and hands the schedule's templates to the adapter. The
 * presenter used is the injected field, so createInjector has to run before initPresenter attaches
 * this view. A FinishEvent on the event bus closes the screen.
 */
package com.jalvelix.android.page.course;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.FinishEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.course.Schedule;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleBean;
import com.jalvelix.android.page.course.adapter.CourseScheduleShowcaseAdapter;
import com.jalvelix.android.page.course.presenter.ScheduleDetailPresenter;
import com.jalvelix.android.page.course.view.ScheduleDetailView;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明：课程表陈列
 */
public class CourseScheduleShowcaseActivity extends BaseActivity implements ConvertRecyclerAdapter.OnListItemClickListener,
        ScheduleDetailView, RefreshRecyclerViewListener {

    /**
     * Bound from R.id.wrapper_control; it wraps the list and handles refresh, the header and the
     * empty-state display.
     */
    @BindView(R.id.wrapper_control)
    WrapperControlsView wrapperControlsView;

    @Inject
    ScheduleDetailPresenter presenter;

    @Inject
    CourseScheduleShowcaseAdapter adapter;

    private TextView userDescView;


    private TextView userNameView;

    private SimpleDraweeView avatarView;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Nullable
    @Override
    protected BaseComponent createComponent(ActivityComponent applicationComponent) {
        return createInjector(applicationComponent);
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_schedule;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, "我的课程表");
        wrapperControlsView.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        wrapperControlsView.setRecyclerViewListener(this);
        wrapperControlsView.resolveWrapperNestScroll();
        // The header is built and added before the adapter is set and before postRefresh, so its
        // text and avatar views exist by the time showScheduleDetail writes to them.
        wrapperControlsView.addHeader(createHeaderView());
        wrapperControlsView.setAdapter(adapter);
        adapter.setOnListItemClickListener(this);
        wrapperControlsView.postRefresh();
        getStatHelper().trackEvent("选择课程表", "曝光");

    }

    @Override
    protected String getPageName() {
        return "选择课程表";
    }

    @Override
    public void onListItemClicked(Object schedule) {
        openScheduleDetail((Schedule) schedule);
    }

    /**
     * Inflates the header with no parent and keeps its name, description and avatar views in
     * fields for later updates.
     */
    private View createHeaderView() {
        View headerView = View.inflate(this, R.layout.view_header_course_schedule, null);
        userDescView = headerView.findViewById(R.id.tv_course_schedule_show_case_user_desc);
        userNameView = headerView.findViewById(R.id.tv_course_schedule_show_case_user_name);
        avatarView = headerView.findViewById(R.id.image_course_schedule_show_case_user_avatar);
        return headerView;
    }

    @Nullable
    protected ActivityInjector createInjector(ActivityComponent applicationComponent) {
        ActivityInjector activityInjector = applicationComponent.activityInjector();
        activityInjector.inject(this);
        return activityInjector;
    }

    @Nullable
    protected ScheduleDetailPresenter initPresenter() {
        // Relies on the field having been filled by createInjector; attaching makes this activity
        // the view that receives the presenter's callbacks.
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Each refresh reloads the whole default schedule; there is no paging, and the two load-more
     * callbacks below are empty.
     */
    @Override
    public void beginRefresh() {
        ((ScheduleDetailPresenter) getPresenter()).loadDefaultSchedule();
    }

    @Override
    public void beginLoadMore() {

    }

    @Override
    public void onLoadMoreViewRetryLoad() {

    }

    @Override
    public void initContentView() {
        // Stops the refresh indicator and lets the wrapper pick its display from the item count; a
        // null adapter is treated as 0 items.
        wrapperControlsView.complete();
        wrapperControlsView.changeViewDisplayStat(adapter == null ? 0 : adapter.getItemCount());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 591 reloads the list; any other request or
        // result code is ignored.
        if (resultCode == RESULT_OK && requestCode == 591)
            wrapperControlsView.postRefresh();
    }

    public void openScheduleDetail(Schedule schedule) {
        Intent intent = new Intent(this, CourseScheduleDetailsActivity.class);
        // The details screen is given only the schedule id, under the key "scheduleId".
        intent.putExtra("scheduleId", schedule.getId());
        startActivity(intent);
        getStatHelper().trackEvent("选择课程表", "点击", schedule.getName());
    }


    @Override
    public void showScheduleDetail(ScheduleBean scheduleBean) {
        wrapperControlsView.complete();
        // A logged-in user is greeted by nickname; otherwise the greeting is followed by an empty
        // name.
        userNameView.setText("你好，" + (AppStats.getInstance().isLoggedIn() ? AppStats.getInstance().getUserState().nickName : ""));
        if (AppStats.getInstance().isLoggedIn()) {
            String path = AppStats.getInstance().getUserState().avatarUrl;
            // A null or empty avatar URL becomes an empty string so Uri.parse always gets a value;
            // for a logged-out user no avatar is loaded.
            path = TextUtils.isEmpty(path) ? "" : path;
            FrescoHelperProvider.getFrescoHelper().loadUriWithOptions(avatarView, Uri.parse(path), null);
        }
        wrapperControlsView.checkDataEmptyStatus(0);
        // Replaces the adapter's items with the schedule's templates after the header has been
        // updated.
        adapter.setItems(scheduleBean.getTemplates());
    }

    /**
     * Delivered on the main thread for any FinishEvent posted to the bus, which this activity
     * receives because isEventBusEnabled returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(FinishEvent finishEvent) {
        finish();
    }

}
