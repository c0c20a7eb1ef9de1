/*
 * Runs background housekeeping requests against AppApi and reports back to an AssistantView: a
 * liveness check, a once-per-day call, loading sharing patterns, loading the splash config and
 * activating the device. Each public method subscribes to one API observable, writes what it gets
 * into AppPrefs, then signals the view through onAliveRequired or onTaskRequested with an
 * AssistantService tag. setView must run first with a view that is also a Context, because that is
 * the only place the inherited context and the preferences field are set, and the handlers read
 * both.
 */
package com.jalvelix.android.component.service.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.component.service.AssistantService;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.AppApi;
import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.model.biz.common.SplashConfig;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.ProveAlive;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Calendar;
import java.util.Map;

import javax.inject.Inject;

public class AssistantPresenter extends BasePresenter {

    private static final String TAG = "AssistantPresenter";

    /**
     * Callback target for the presenter. onTaskRequested receives one of the AssistantService tags
     * naming which step has reached its end, so one view can serve several requests.
     */
    public interface AssistantView {
        void onAliveRequired();
        void onTaskRequested(String requestTag);
    }

    private AssistantView view;
    private AppApi model;
    private AppPrefs preferences;

    @Inject
    AssistantPresenter(AppApi model) {
        this.model = model;
    }

    /**
     * Stores the view. Only when the view is also a Context does it become the context and supply
     * the AppPrefs instance; a non-Context view leaves both unset.
     */
    public void setView(AssistantView view) {
        this.view = view;
        if(this.view instanceof Context) {
            this.context = (Context) view;
            preferences = AppPrefs.getInstance(this.context);
        }
    }

    /**
     * Asks the server whether proof of liveness is needed. onAliveRequired is called only when the
     * answer says so and a view is attached; a negative answer produces no callback.
     */
    public void checkAlive() {
        if(model != null) {
            model.fetchProveAliveStatus()
                    .subscribe(new RespSubscriber<ProveAlive>() {
                        @Override
                        protected void onData(@NonNull ProveAlive proveAlive) {
                            if(proveAlive.isNeed() && view != null) {
                                view.onAliveRequired();
                            }
                        }

                        @Override
                        protected void onFailure(@Nullable Throwable e, int code, @NonNull String errorInfo) {
                            super.onFailure(e, code, errorInfo);
                        }
                    });
        }
    }

    /**
     * Sends the legal call at most once per calendar day. The request is made only when the stored
     * first-day date is empty, as on first run, or is not today. The date is rewritten only after
     * a successful response, so a failed call is retried on the next check.
     */
    public void checkDailyRefresh() {
        String lastDate = AppPrefs.getInstance(context).getDayOfFirst();
        if(TextUtils.isEmpty(lastDate) || !DateUtils.isToday(lastDate)) {
            if(model != null) {
                model.sendLegal()
                        .subscribe(
                                resp -> saveLastDate(resp),
                                throwable -> throwable.printStackTrace()
                        );
            }
        }
    }

    /**
     * Records today in yyyy-MM-dd form, the format that checkDailyRefresh later passes to
     * DateUtils.isToday. The response itself is not read.
     */
    private void saveLastDate(BasicResp resp) throws Exception {
        AppPrefs.getInstance(context).setDayOfFirst(
                DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
        );
    }

    /**
     * Turns the top-level share config object into one item per entry, saves each object-valued
     * entry as a SharingPattern, and notifies the view on completion. For example
     * {"a":{...},"b":3} saves pattern a and skips b.
     */
    public void loadSharingPatterns() {
        model.fetchShareConfig()
                .filter(object -> isNotNull(object))
                .flatMap(object -> entries(object))
                .subscribe(
                        entry -> saveSharingPattern((Map.Entry) entry),
                        throwable -> ((Throwable) throwable).printStackTrace(),
                        () -> notifySharingPatternLoaded()
                );
    }

    static boolean isNotNull(JsonObject object) throws Exception {
        return object != null;
    }

    /**
     * Returns a raw ObservableSource, so downstream items arrive as Object and must be cast back
     * to Map.Entry.
     */
    private static ObservableSource entries(JsonObject object) throws Exception {
        return Observable.fromIterable(object.entrySet());
    }

    /**
     * Entries whose value is not an object are skipped, and the entry key becomes the pattern
     * name. Title, desc, imgUrl and link must all be present, because JsonObject.get returns null
     * for an absent key.
     */
    private void saveSharingPattern(Map.Entry entry) throws Exception {
        JsonElement value = (JsonElement) entry.getValue();
        if(value.isJsonObject()) {
            String key = (String) entry.getKey();
            JsonObject fields = value.getAsJsonObject();
            SharingPattern pattern = SharingPattern.builder()
                    .name(key)
                    .title(fields.get("title").getAsString())
                    .desc(fields.get("desc").getAsString())
                    .imgUrl(fields.get("imgUrl").getAsString())
                    .link(fields.get("link").getAsString())
                    .build();
            preferences.saveSharingPattern(pattern);
        }
    }

    /**
     * Runs from onComplete, so it fires after every entry has been handled, including when the
     * config yields no entries.
     */
    final void notifySharingPatternLoaded() throws Exception {
        view.onTaskRequested(AssistantService.TAG_LOAD_SHARING_PATTERN);
    }

    /**
     * Saves the fetched splash config and notifies the view on completion. If the filter drops the
     * config, only the completion notice runs.
     */
    public void loadSplashConfig() {
        model.fetchSplashConfig()
                .filter(config -> isConfigNotNull(config))
                .subscribe(
                        config -> handleSplashConfig(config),
                        throwable -> throwable.printStackTrace(),
                        () -> notifySplashLoaded()
                );
    }

    private static boolean isConfigNotNull(SplashConfig config) throws Exception {
        return config != null;
    }

    /**
     * Prefetches the image to disk only when the new config has not expired, compared with the
     * current time in milliseconds, and its URL differs from the stored one; with no stored config
     * the old URL is taken as empty. The config is saved in every case, so an expired one still
     * replaces the old. Example: an expireTime one hour ahead with a changed URL triggers a
     * prefetch, while an unchanged URL or a past expireTime only saves.
     */
    private void handleSplashConfig(SplashConfig splashConfig) throws Exception {
        SplashConfig old = preferences.getSplashConfig();
        String oldImg = old != null ? old.getImgUrl() : "";
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if(splashConfig.getExpireTime() > currentTime && !TextUtils.equals(oldImg, splashConfig.getImgUrl())) {
            ImagePipelineFactory.getInstance().getImagePipeline()
                    .prefetchToDiskCache(ImageRequest.fromUri(splashConfig.getImgUrl()), null);
        }
        preferences.saveSplashConfig(splashConfig);
    }

    final void notifySplashLoaded() throws Exception {
        view.onTaskRequested(AssistantService.TAG_LOAD_SPLASH);
    }

    /**
     * Reports startup with the device. On success it marks the device activated in preferences and
     * records an active event with the analytics manager; the onFinished hook then tells the view
     * with TAG_ACTIVE_DEVICE.
     */
    public void activateDevice() {
        model.sendStartupWithDevice().subscribe(new RespSubscriber<BasicResp>() {
            @Override
            protected void onData(@NonNull BasicResp basicResp) {
                preferences.setDeviceActivated();
                JalvelixApplication.getInstance().getAnalyticsManager().onEvent("active", "", "", null, true);
                JalvelixApplication.getInstance().getAnalyticsManager().setActive(true);
            }

            @Override
            protected void onFinished() {
                if(view != null) {
                    view.onTaskRequested(AssistantService.TAG_ACTIVE_DEVICE);
                }
            }
        });
    }

}
