/*
 * Loads the user's tags into a BabyInfoView and submits the tags the user has marked as chosen.
 * Both requests are bound to the activity's DESTROY event, and results reach the view only while
 * it is attached. The submit result is handled by BabyTagSubmitCallback, which reads this
 * presenter's view.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.data.BabyInfo;
import com.jalvelix.android.model.trans.resp.data.BabyTag;
import com.jalvelix.android.page.home.view.BabyInfoView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BabyTagPresenter extends BasePresenter<BabyInfoView, BasePresenter.PresenterLifecycle> {

    //region member field
    private UserApi babyRepository;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    /**
     * Holds the count from the latest submitChosenTags call. It is set before the request
     * completes, so it stays even if the update fails.
     */
    private int chosenTagCount;
    //endregion

    //region Constructor
    @Inject
    BabyTagPresenter(UserApi provider, LifecycleProvider<ActivityEvent> lifecycle) {
        babyRepository = provider;
        lifecycleProvider = lifecycle;
    }
    //endregion

    //region Loading

    public void loadBabyInfo() {
        // Any failure is reported to the view as onNetworkError, without its message.
        babyRepository.getUserTags()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<BabyInfo>() {
                    @Override
                    protected void onData(@NonNull BabyInfo babyInfo) {
                        if (isViewAttached()) {
                            view.showBabyInfo(babyInfo);
                        }
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String message) {
                        super.onFailure(throwable, code, message);
                        if (isViewAttached()) {
                            view.onNetworkError();
                        }
                    }
                });
    }
    //endregion

    //region Business function
    public void submitChosenTags(BabyInfo babyInfo) {
        // getBabyTags() must return a list. The loop keeps only tags whose isChosen() is true, in
        // their original order.
        List<BabyTag> babyTags = babyInfo.getBabyTags();
        List<BabyTag> chosenTags = new ArrayList<>();
        for (BabyTag tag : babyTags) {
            if (tag.isChosen()) {
                chosenTags.add(tag);
            }
        }
        // Records how many tags were chosen; getChosenTagCount returns this value.
        chosenTagCount = chosenTags.size();
        // Gson writes the chosen list as a JSON array under a tags key; for example, two chosen
        // tags give {"tags":[{...},{...}]} and none gives {"tags":[]}.
        String params = String.format("{\"tags\":%s}", new Gson().toJson(chosenTags));
        babyRepository.updateUserTags(params)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BabyTagSubmitCallback(this));
    }

    public int getChosenTagCount() {
        return chosenTagCount;
    }
    //endregion
}
