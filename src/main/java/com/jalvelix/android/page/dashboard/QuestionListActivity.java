/*
 * Displays a paged list of QuestionEntry items and, for as long as the activity lives, keeps a
 * binding to MediaPlayingService whose Playback binder is handed to QuestionPresenter. onInitData
 * wires the injected adapter and presenter into WrapperControlsView and posts a refresh. The
 * wrapper's refresh, load-more and retry callbacks ask the presenter for pages of 10. Results come
 * back through the SpeechQuestionView callbacks bindQuestions and initContentView. The service is
 * bound in onCreate and unbound in onDestroy, both using one lazily created ServiceConnection.
 */
package com.jalvelix.android.page.dashboard;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import butterknife.BindView;

import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.adapter.LoadMoreFooterView;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.speech.QuestionEntry;
import com.jalvelix.android.page.dashboard.contract.SpeechQuestionView;
import com.jalvelix.android.page.dashboard.presenter.QuestionPresenter;
import com.jalvelix.android.page.dashboard.adapter.QuestionListAdapter;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

import java.util.List;

import javax.inject.Inject;

public class QuestionListActivity extends BaseActivity implements SpeechQuestionView, RefreshRecyclerViewListener {

    @BindView(R.id.wrapper_controls) WrapperControlsView wrapperControlsView;

    /**
     * Both fields are filled by buildInjector, and onInitData uses both, so injection has to
     * happen before it.
     */
    @Inject QuestionListAdapter questionAdapter;
    @Inject QuestionPresenter presenter;

    /**
     * Null until the service connects, and null again after it disconnects.
     */
    private Playback playingService;
    private ServiceConnection serviceConnection;

    @Override
    protected BaseComponent createComponent(ActivityComponent component) {
        return buildInjector(component);
    }

    @Override
    protected BasePresenter createPresenter() {
        return attachPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return me.jalvelix.android.R.layout.view_i_recycler_padding;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, me.jalvelix.android.R.string.label_dashboard_menu_questions);
        // Answer actions from the list rows are routed to the presenter.
        questionAdapter.setAnswerListener(presenter);

        wrapperControlsView.setRecyclerViewListener(this);
        wrapperControlsView.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        wrapperControlsView.addItemDecoration(new QuestionListAdapter.DividerDecoration(this));
        wrapperControlsView.setAdapter(questionAdapter);
        wrapperControlsView.setLoadMoreView(new LoadMoreFooterView(this));
        // Requests the first page through the wrapper, only after the listener, layout manager,
        // adapter and footer are all set.
        wrapperControlsView.postRefresh();
    }

    protected ActivityInjector buildInjector(ActivityComponent component) {
        ActivityInjector injector = component.activityInjector();
        injector.inject(this);
        return injector;
    }

    protected QuestionPresenter attachPresenter() {
        // The view is attached before the presenter is returned, so view callbacks have a target
        // as soon as the presenter is used.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public String getPageName() {
        return "我的问题";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BIND_AUTO_CREATE starts the service if needed; the same connection object must later be
        // passed to unbindService.
        bindService(new Intent(this, MediaPlayingService.class), getServiceConnection(), Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // unbindService needs the exact instance that was given to bindService, so the cached
        // field is read first and cleared only afterwards.
        unbindService(getServiceConnection());
        serviceConnection = null;
        super.onDestroy();
    }

    @Override
    public void beginRefresh() {
        // The third argument is false for a refresh and true for load-more; the page number comes
        // from the wrapper and the page size is fixed at 10.
        presenter.loadQuestions(wrapperControlsView.getCurrentPage(), 10, false);
    }

    @Override
    public void beginLoadMore() {
        presenter.loadQuestions(wrapperControlsView.getCurrentPage(), 10, true);
    }

    @Override
    public void onLoadMoreViewRetryLoad() {
        // Retrying from the footer repeats the load-more request for the wrapper's current page.
        presenter.loadQuestions(wrapperControlsView.getCurrentPage(), 10, true);
    }

    @Override
    public void initContentView() {
        wrapperControlsView.refreshComplete();
        // Status 1 is sent only when no rows are shown yet; when rows already exist, the wrapper
        // keeps them and reports the error through its loading status instead.
        if (questionAdapter != null && questionAdapter.getDataCount() == 0) {
            wrapperControlsView.checkDataEmptyStatus(1);
        } else {
            wrapperControlsView.updateLoadingStatusOnNetworkError();
        }
    }

    @Override
    public void bindQuestions(List<QuestionEntry> questions, boolean hasNextPage, boolean success) {
        wrapperControlsView.refreshComplete();
        // On a refresh the old rows are dropped first, so the new first page replaces them instead
        // of being appended.
        if (wrapperControlsView.isRefresh()) {
            questionAdapter.clearItems(true);
        }
        if (questions != null && !questions.isEmpty()) {
            wrapperControlsView.continueLoad();
            questionAdapter.addItems(questions);
        }
        // Example: a refresh that returns an empty list clears the adapter, adds nothing and so
        // reaches status 2; a load-more that returns nothing keeps the earlier rows and skips this
        // branch.
        if (questionAdapter != null && questionAdapter.getItems().size() == 0) {
            wrapperControlsView.checkDataEmptyStatus(2);
        }
        wrapperControlsView.checkLoadingIsFinish(hasNextPage);
    }

    @Override
    public void showEmpty() {
        questionAdapter.notifyDataSetChanged();
    }

    /**
     * Created once and cached, so bind and unbind share one instance.
     */
    private ServiceConnection getServiceConnection() {
        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The binder is cast directly to Playback, so a service binder of any other
                    // type would throw ClassCastException here.
                    QuestionListActivity.this.playingService = (Playback) service;
                    QuestionListActivity.this.presenter.setPlayerService(playingService);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Only this field is cleared; setPlayerService is not called again on
                    // disconnect.
                    QuestionListActivity.this.playingService = null;
                }
            };
        }
        return serviceConnection;
    }
}
