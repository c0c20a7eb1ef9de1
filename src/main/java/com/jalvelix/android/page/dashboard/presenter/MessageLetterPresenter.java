package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.LetterService;
import com.jalvelix.android.model.trans.resp.data.letter.Letter;
import com.jalvelix.android.model.trans.resp.data.letter.LetterData;
import com.jalvelix.android.page.dashboard.contract.MessageLettersView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's messages from the app (the letters the server marks sys), in pages of
 * MessageLettersView.PAGE_SIZE. The unread count of the last first page marks how many of the
 * newest letters are unread; getLastReadTime is the creation time below which letters count as
 * read.
 */
public class MessageLetterPresenter extends BasePresenter<MessageLettersView, BasePresenter.PresenterLifecycle> {

    private final LifecycleProvider<FragmentEvent> lifecycleProvider;
    private final LetterService letterService;

    private int page = 0;
    private boolean loading = false;
    private long lastReadTime = 0L;

    protected MessageLetterPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider, LetterService letterService) {
        this.lifecycleProvider = lifecycleProvider;
        this.letterService = letterService;
    }

    public long getLastReadTime() {
        return lastReadTime;
    }

    /**
     * Dropped while a load runs. refresh starts again from the first page.
     */
    public void loadLetters(final boolean refresh) {
        if (loading) {
            return;
        }
        loading = true;
        final int requested = refresh ? 0 : page;
        letterService.getLetters(true, requested, MessageLettersView.PAGE_SIZE)
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<LetterData>() {
                    @Override
                    protected void onData(@NonNull LetterData data) {
                        List<Letter> letters = data.getLetters() != null ? data.getLetters() : new ArrayList<Letter>();
                        page = requested + 1;
                        if (refresh) {
                            lastReadTime = readTimeOf(letters, data.getUnread());
                        }
                        if (isViewAttached()) {
                            view.bindMessageLetters(refresh, letters, letters.size() >= MessageLettersView.PAGE_SIZE);
                            if (refresh) {
                                view.updateUnread(data.getUnread());
                                if (letters.isEmpty()) {
                                    view.showEmptyPrompt(null);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String msg) {
                        super.onFailure(throwable, code, msg);
                        if (isViewAttached()) {
                            view.onNetworkError();
                        }
                    }

                    @Override
                    protected void onFinished() {
                        loading = false;
                        if (isViewAttached()) {
                            view.finishRefresh();
                            view.finishLoad();
                        }
                    }
                });
    }

    /**
     * With the newest letters first and unread of them unread: the creation time of the newest
     * read letter, so that only the unread ones are newer. No unread letters: the newest time.
     */
    private static long readTimeOf(List<Letter> letters, int unread) {
        if (letters.isEmpty()) {
            return 0L;
        }
        int index = Math.max(unread, 0);
        if (index >= letters.size()) {
            return 0L;
        }
        return letters.get(index).getCreateTime();
    }
}
