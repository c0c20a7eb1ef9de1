/*
 * Loads a thematic's featured block and then pages through its discourse catalog, passing results
 * to an IFeaturedContentView when one is attached. Both loads share one FeaturedDiscourseState
 * held in the base lifecycle field. Its loading flag turns away a second request of either kind
 * until the first one finishes, and its discoursePage is a cursor that both methods move.
 * setThematicId must be given a non-empty id before either load does anything. Requests are bound
 * to the activity's DESTROY event, so callbacks stop once the activity is destroyed.
 */
package com.jalvelix.android.page.shared.search;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.ThematicApi;
import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.trans.resp.data.thematic.FeaturedData;
import com.jalvelix.android.page.shared.viewport.IFeaturedContentView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import javax.inject.Inject;

public class FeaturedDiscoursePresenter extends BasePresenter {

    /**
     * Per-screen state returned by createLifecycle. thematicId stays null until a non-empty id is
     * set, and hasFeatured records whether any featured load has succeeded.
     */
    static class FeaturedDiscourseState extends EmptyPresenterLifecycle {

        String thematicId;
        int discoursePage = 0;
        boolean loading = false;
        boolean hasFeatured = false;
    }

    private ThematicApi contentService;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Override public PresenterLifecycle createLifecycle() {
        return newState();
    }

    @Inject
    FeaturedDiscoursePresenter(ThematicApi contentService, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.contentService = contentService;
        this.lifecycleProvider = lifecycleProvider;
    }

    public FeaturedDiscourseState newState() {
        return new FeaturedDiscourseState();
    }

    /**
     * Null or empty ids are ignored, so any id set earlier is kept.
     */
    public void setThematicId(String thematicId) {
        if (!TextUtils.isEmpty(thematicId)) {
            ((FeaturedDiscourseState) lifecycle).thematicId = thematicId;
        }
    }

    /**
     * Fetches ten featured entries for the current thematic. It returns at once while any load is
     * running or no id is set.
     */
    public void loadFeatured() {
        if (((FeaturedDiscourseState) lifecycle).loading) {
            return;
        }
        if (TextUtils.isEmpty(((FeaturedDiscourseState) lifecycle).thematicId)) {
            return;
        }
        // Resets the catalog cursor so that the success callback raises it to exactly 1. For
        // example, a cursor at 3 after paging is reset to 0, a successful refresh makes it 1, and
        // the next loadDiscourses asks for page 1.
        if (((FeaturedDiscourseState) lifecycle).discoursePage > 0) {
            ((FeaturedDiscourseState) lifecycle).discoursePage = 0;
        }
        ((FeaturedDiscourseState) lifecycle).loading = true;
        // The loading flag is raised before subscribing, so a second call made before the
        // callbacks run is turned away.
        contentService.fetchFeatured(((FeaturedDiscourseState) lifecycle).thematicId, 10)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<FeaturedData>() {

                    // Runs after success or failure. It clears the flag so later loads are
                    // accepted and ends the view's refresh state.
                    @Override protected void onFinished() {
                        ((FeaturedDiscourseState) lifecycle).loading = false;
                        if (isViewAttached()) {
                            ((IFeaturedContentView) view).finishRefresh();
                        }
                    }

                    // Moves the cursor past the featured block and marks that featured data has
                    // been seen, which changes how later failures are reported.
                    @Override protected void onData(@NonNull FeaturedData data) {
                        ((FeaturedDiscourseState) lifecycle).discoursePage++;
                        ((FeaturedDiscourseState) lifecycle).hasFeatured = true;
                        if (isViewAttached()) {
                            ((IFeaturedContentView) view).bindFeaturedData(data);
                        }
                    }

                    // If featured data has already been shown, the failure goes to the generic
                    // error handler. Before any has been shown, the view is told through
                    // onItemSelected(109) instead.
                    @Override protected void onFailure(Throwable throwable, int errorCode, @NonNull String error) {
                        super.onFailure(throwable, errorCode, error);
                        if (((FeaturedDiscourseState) lifecycle).hasFeatured) {
                            ErrorHandler.handle(throwable, null);
                        } else {
                            if (isViewAttached()) {
                                ((IFeaturedContentView) view).onItemSelected(109);
                            }
                        }
                    }
                });
    }

    /**
     * Requests the next catalog page of ten under the same loading and id guards as loadFeatured.
     */
    public void loadDiscourses() {
        if (((FeaturedDiscourseState) lifecycle).loading) {
            return;
        }
        if (TextUtils.isEmpty(((FeaturedDiscourseState) lifecycle).thematicId)) {
            return;
        }
        ((FeaturedDiscourseState) lifecycle).loading = true;
        // The post-increment sends the old cursor: with the cursor at 1, page 1 is requested and
        // the cursor becomes 2 before any response arrives.
        contentService.fetchDiscourseCatalog(((FeaturedDiscourseState) lifecycle).thematicId,
                ((FeaturedDiscourseState) lifecycle).discoursePage++, 10)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<List<Discourse>>() {

                    // Only clears the flag; unlike the featured load, the view's refresh state is
                    // not touched.
                    @Override protected void onFinished() {
                        ((FeaturedDiscourseState) lifecycle).loading = false;
                    }

                    @Override
                    protected void onData(@NonNull List<Discourse> list) {
                        // An empty page steps the cursor back so the same page is requested next
                        // time. The empty list is still passed to the view.
                        if (list.isEmpty()) {
                            ((FeaturedDiscourseState) lifecycle).discoursePage--;
                        }

                        if (isViewAttached()) {
                            ((IFeaturedContentView) view).bindDiscourses(list);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, int errorCode, @NonNull String error) {
                        // A failure also steps the cursor back, so the page that failed is the one
                        // retried on the next call.
                        super.onFailure(throwable, errorCode, error);
                        ((FeaturedDiscourseState) lifecycle).discoursePage--;
                        ErrorHandler.handle(throwable, null);
                    }
                });
    }

}
