/*
 * Loads, adds and praises tags for a named live item and shows them in a TagView. The name stored
 * by setName keys every request and also becomes the id of the ContentTagEvent. LiveTagState holds
 * tags, which is the list the view shows, and changed, which records whether an add or a praise
 * has succeeded. On detach the model is released, and if changed is set, the current tag list is
 * posted on the default EventBus.
 */
package com.jalvelix.android.page.speech.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.event.common.ContentTagEvent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.SpeechService;
import com.jalvelix.android.model.biz.speech.LiveTag;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.page.speech.viewport.TagView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 圆桌标签 Presenter
 */

public class LiveTagPresenter extends BasePresenter<TagView, LiveTagPresenter.LiveTagState> {

    /**
     * tags stays null until loadTags or addTag succeeds; changed is only ever set to true.
     */
    static class LiveTagState extends EmptyPresenterLifecycle {
        String name;
        boolean changed;
        List<LiveTag> tags;
    }

    private SpeechService model;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Override
    public LiveTagState createLifecycle() {
        return createState();
    }

    @Inject
    LiveTagPresenter(SpeechService model, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.model = model;
        this.lifecycleProvider = lifecycleProvider;
    }

    public LiveTagState createState() {
        return new LiveTagState();
    }

    /**
     * Releases the model and drops the lifecycle provider, so no load, add or praise may follow;
     * the tags event is posted before super.detachView is called.
     */
    @Override
    public void detachView() {
        model.release();
        lifecycleProvider = null;
        if (lifecycle.changed) {
            postTagsEvent();
        }
        super.detachView();
    }

    public void setName(String name) {
        // A null or empty name is ignored and keeps the previous one.
        if (!TextUtils.isEmpty(name)) {
            lifecycle.name = name;
        }
    }

    public String getName() {
        // Returns an empty string instead of null when no state or no name exists.
        return lifecycle != null && lifecycle.name != null ? lifecycle.name : "";
    }

    public void loadTags() {
        // Does nothing until setName has stored a non-empty name.
        if (isReady()) {
            model.getLiveTags(lifecycle.name)
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new RespSubscriber<List<LiveTag>>() {
                @Override protected void onData(@NonNull List<LiveTag> tags) {
                    // Replaces the whole stored list with the server's list.
                    lifecycle.tags = tags;
                    updateView();
                }
            });
        }
    }

    public void addTag(final String tag) {
        if (isReady() && !TextUtils.isEmpty(tag)) {
            model.createTag(lifecycle.name, tag)
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new RespSubscriber<String>() {
                        @Override protected void onData(@NonNull String s) {
                            trackEvent("新圆桌标签", "新增标签", tag);
                            // Marks the list as changed so that detachView later posts the event.
                            lifecycle.changed = true;
                            // Creates the list on the first add when loadTags has not succeeded,
                            // then appends a tag built from the returned string and the entered
                            // text.
                            if (lifecycle.tags == null) {
                                lifecycle.tags = new ArrayList<>();
                            }
                            lifecycle.tags.add(new LiveTag(s).setText(tag));
                            updateView();
                        }
                    });
        }
    }

    public void praiseTag(String id, final String text) {
        if (isReady() && !TextUtils.isEmpty(id)) {
            // Bound to DESTROY, whereas loadTags and addTag use bindToLifecycle.
            model.updateComment(lifecycle.name, id)
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<BasicResp>() {
                        @Override protected void onData(@NonNull BasicResp basicResp) {
                            trackEvent("新圆桌标签", "标签点赞", text);
                            lifecycle.changed = true;
                            // Finds the tag with a LiveTag built from the id alone, so the match
                            // depends on LiveTag.equals; an id not in the list still sets changed
                            // but leaves the view unchanged.
                            int index = lifecycle.tags.indexOf(new LiveTag(id));
                            if (index >= 0) {
                                lifecycle.tags.get(index).praise();
                                updateView();
                            }
                        }
                    });
        }
    }

    /**
     * Shared guard: a state object exists and a non-empty name is set.
     */
    private boolean isReady() {
        return lifecycle != null && !TextUtils.isEmpty(lifecycle.name);
    }

    private void updateView() {
        // Passes tags even when it is still null.
        if (lifecycle != null && isViewAttached()) {
            view.bindTags(lifecycle.tags);
        }
    }

    /**
     * Uses the name as the event id and a fixed type string, and sends the current tag list.
     */
    private void postTagsEvent() {
        ContentTagEvent event = ContentTagEvent.builder()
                .id(lifecycle.name)
                .type("com.jalvelix.android.content.TAG_TYPE_SPEECH_LIVE_ITEM")
                .tags(lifecycle.tags)
                .build();
        EventBus.getDefault().post(event);
    }
}
