/*
 * Loads one page of letters and passes the list to a LetterView, together with a flag saying
 * whether this is the last page. The request is bound to the fragment's DESTROY_VIEW event, and
 * null payloads are filtered out before the subscriber sees them. On failure, ErrorHandler
 * receives a callback that resets the view's content.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.LetterService;
import com.jalvelix.android.model.trans.resp.data.letter.LetterData;
import com.jalvelix.android.page.home.view2.LetterView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

public class LetterListPresenter extends BasePresenter<LetterView, BasePresenter.PresenterLifecycle> {

    /**
     * Used both as the requested page length and as the last-page test: any page shorter than this
     * is treated as the final one.
     */
    private static final int PAGE_SIZE = 30;

    private LetterService letterModel;
    private LifecycleProvider<FragmentEvent> lifecycleProvider;

    @Inject
    LetterListPresenter(LifecycleProvider<FragmentEvent> lifecycle, LetterService letterModel) {
        this.letterModel = letterModel;
        lifecycleProvider = lifecycle;
    }

    /**
     * page is sent to the service unchanged; refresh is only forwarded to showLetterList.
     */
    public void loadLetters(int page, boolean refresh) {

        letterModel.getLetters(false, page, PAGE_SIZE)
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .filter(HasLettersPredicate.instance())
                .subscribe(new RespSubscriber<LetterData>() {
                    @Override
                    protected void onData(@NonNull LetterData data) {
                        if (isViewAttached()) {
                            if (data.getLetters() != null && !data.getLetters().isEmpty()) {
                                // Example: with a page size of 30, a page of 12 letters is passed
                                // with the last-page flag true. A page of exactly 30 is passed
                                // with false, even when no further letters exist.
                                if (data.getLetters().size() < PAGE_SIZE) {
                                    view.showLetterList(data.getLetters(), refresh, true);
                                } else {
                                    view.showLetterList(data.getLetters(), refresh, false);
                                }
                            } else {
                                // A null or empty list is still reported to the view, as null with
                                // the last-page flag set.
                                view.showLetterList(null, refresh, true);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable e, int code, @NonNull String message) {
                        super.onFailure(e, code, message);
                        // The handler is created only for the work its constructor does; its
                        // callback calls initContentView on the view.
                        new ErrorHandler(e, () -> hideLoading());
                    }

                    private void hideLoading() {
                        view.initContentView();
                    }
                });
    }

    /**
     * Used by HasLettersPredicate. It rejects only null; an empty list is handled later in onData.
     */
    static boolean hasLetters(LetterData data) {
        return data != null;
    }

}
