/*
 * Loads round tables for one topic from ThematicApi in pages of 12 and feeds them to a
 * ThematicView. Paging state lives in State: the topic, the next page index, a loading flag that
 * blocks overlapping requests, and whether any data ever arrived. Each request is cut off when the
 * activity reaches DESTROY. setTopic must store a non-empty topic before loadRoundTables does
 * anything.
 */
package com.jalvelix.android.page.thematic.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.ThematicApi;
import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.jalvelix.android.model.trans.resp.data.thematic.RoundTablesData;
import com.jalvelix.android.page.thematic.contract.ThematicView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RoundTablesPresenter extends BasePresenter<ThematicView, RoundTablesPresenter.State> {

    private ThematicApi dataManager;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    RoundTablesPresenter(ThematicApi dataManager, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.dataManager = dataManager;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public State createLifecycle() {
        return new State();
    }

    public void setTopic(String topic) {
        // Ignored when no lifecycle exists yet or the topic is empty, which leaves any earlier
        // topic in place.
        if (null != lifecycle && !TextUtils.isEmpty(topic)) {
            lifecycle.topic = topic;
        }
    }

    public void loadRoundTables(final boolean isRefresh) {
        // Returns without a request while one is in flight or no topic is set.
        if (!lifecycle.loading && !TextUtils.isEmpty(lifecycle.topic)) {

            // A refresh restarts from page 0.
            if (isRefresh && lifecycle.page > 0) {
                lifecycle.page = 0;
            }

            lifecycle.loading = true;
            // The post-increment sends the current page and advances the cursor, so a refresh asks
            // for page 0 and leaves page at 1 for the next load-more.
            dataManager.fetchRoundTables(lifecycle.topic, lifecycle.page++, 12)
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<RoundTablesData>() {

                        @Override
                        public void onFinished() {
                            // Clears the flag so the next loadRoundTables can run, and stops the
                            // pull spinner if the view is still attached.
                            lifecycle.loading = false;

                            if (isViewAttached()) {
                                view.finishRefresh();
                            }
                        }

                        @Override
                        protected void onData(@NonNull RoundTablesData roundTablesData) {
                            List<Utterance> roundTables = roundTablesData.getRoundTables();
                            final boolean isNotEmpty = CollectionUtils.isNotEmpty(roundTables);

                            // Once any non-empty page has come back, hasData stays true.
                            lifecycle.hasData |= isNotEmpty;
                            // an empty page is requested again next time
                            if (!isNotEmpty) {
                                // For example, requesting page 3 left the cursor at 4, and this
                                // puts it back to 3.
                                lifecycle.page--;
                            }
                            if (isViewAttached()) {
                                // An empty page still reaches the view so that its has-more flag
                                // drops, since 0 is not the full 12.
                                view.showUtterances(isRefresh, isNotEmpty ? roundTables : Collections.emptyList());

                                // The empty screen appears only when nothing was ever loaded.
                                if (!isNotEmpty && !lifecycle.hasData) {
                                    view.onItemSelected(57);
                                }
                            }
                        }

                        @Override
                        protected void onFailure(Throwable error, int code, @NonNull String message) {
                            super.onFailure(error, code, message);
                            // The failed page is rolled back so that a retry requests it again.
                            lifecycle.page--;
                            // With content already on screen, the error goes to ErrorHandler; with
                            // none, the view shows its network-error state.
                            if (lifecycle.hasData) {
                                ErrorHandler.handle(error, null);
                            } else if (isViewAttached()){
                                view.onItemSelected(109);
                            }
                        }
                    });
        }
    }

    /**
     * Per-presenter paging state, where page is the next page to request, not the last one shown.
     */
    static class State extends EmptyPresenterLifecycle {
        String topic;
        int page = 0;
        boolean loading = false;
        boolean hasData = false;

    }
}
