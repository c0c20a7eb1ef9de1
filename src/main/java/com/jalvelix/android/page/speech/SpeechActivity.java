/*
 * Base screen for one live speech, identified by a live id taken from the intent or from saved
 * state; subclasses supply the presenter type, the SpeechLive data and a sharing key. When
 * created, it posts an AbandonEvent off the main thread and binds to MediaPlayingService. Any
 * other subscribed instance showing the same live id but carrying a different page hash then
 * finishes itself. The bound Playback is attached to the presenter on connect and detached on
 * disconnect or destroy, and destroy also releases the binding. The share menu item runs refresh,
 * which turns stored preferences into a ShareConfig and shares it.
 */
package com.jalvelix.android.page.speech;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.event.speech.AbandonEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.biz.task.SevenDaysTaskExtras;
import com.jalvelix.android.page.Refreshable;
import com.jalvelix.android.page.speech.presenter.SpeechPresenter;
import com.jalvelix.android.utils.share.ShareConfig;
import com.jalvelix.android.utils.share.ShareHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.jalvelix.android.R;

public abstract class SpeechActivity<P extends SpeechPresenter> extends BaseActivity<SpeechComponent, P> implements Refreshable {

    /**
     * Bundle keys written by onSaveInstanceState and read back in ensureLoggedIn. A recreated page
     * reads only these keys and never the intent extras.
     */
    private static final String KEY_SPEECH_ID = "stat_speech_id";
    private static final String KEY_CALLBACK_ACTION = "stat_speech_callback_action";
    private static final String KEY_TREE_TASK_MOUNTED = "stat_tree_task_mounted";
    private static final String KEY_TREE_TASK_ADDITION = "stat_tree_task_addition";
    /**
     * 上线ID
     */
    public static final String EXTRA_LIVE_ID = "liveId";

    static final String TAG = "SpeechActivity";

    /**
     * Set when the service connects and cleared by releaseService, so it is null before connection
     * and after a disconnect or destroy; subclasses must check it before use.
     */
    protected Playback mediaService;
    private ServiceConnection serviceConnection;
    /**
     * True while a binding exists that onDestroy must undo. It is set from bindService's result
     * and again on connect, and cleared only in initContentView.
     */
    private boolean serviceBound;
    /**
     * When false, treeTaskAddition is null and the presenter gets no task.
     */
    private boolean treeTaskMounted;
    private String liveId;
    private String callbackAction;
    private SevenDaysTaskExtras treeTaskAddition;

    /**
     * Restores the page's inputs before anything else: a fresh launch reads the intent extras, and
     * a recreated activity reads the Bundle written by onSaveInstanceState. Returns false, after
     * showing a toast, when the live id is null or empty; otherwise returns true.
     */
    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        Log.d(TAG, "prepareDataAndState: " + savedInstanceState);
        if (savedInstanceState == null) {
            liveId = getStringExtra(EXTRA_LIVE_ID);
            callbackAction = getStringExtra("cbAction");
            // The task is mounted only when tree_task is true and _extra_task_ignore is not. For
            // example, tree_task=true with _extra_task_ignore=true gives false, and the addition
            // parcel is then not read.
            treeTaskMounted = !getBooleanExtra("_extra_task_ignore") && getBooleanExtra("tree_task");
            treeTaskAddition = treeTaskMounted ? getIntent().<SevenDaysTaskExtras>getParcelableExtra("_extra_task_addition") : null;
        } else {
            liveId = savedInstanceState.getString(KEY_SPEECH_ID);
            callbackAction = savedInstanceState.getString(KEY_CALLBACK_ACTION);
            treeTaskMounted = savedInstanceState.getBoolean(KEY_TREE_TASK_MOUNTED, false);
            treeTaskAddition = savedInstanceState.getParcelable(KEY_TREE_TASK_ADDITION);
        }
        // Rejects both a missing id and an empty one.
        if (TextUtils.isEmpty(liveId)) {
            Toast.makeText(this, "未指定liveId", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Pushes the current live id, the callback action and, when a task is mounted, the task extras
     * into the presenter. onNewIntent runs it again after the live id changes. If no presenter
     * exists yet, it returns without pushing anything.
     */
    @Override
    protected void onPresenterReady() {
        P presenter = getPresenter();
        if (presenter == null) return;
        presenter.setSpeechId(liveId);
        presenter.setTopic(callbackAction);
        if (treeTaskMounted) {
            presenter.setTask(treeTaskAddition);
        }
    }

    /**
     * Returns true so this page takes part in the event bus that delivers AbandonEvent to discard.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the activity is already finishing, so a closing page neither announces
        // itself nor binds the service. The single item 0 only triggers postLiveEvent on the
        // computation scheduler, and its value is ignored.
        if (!isFinishing()) {
            //附加上线ID是否相同判断
            io.reactivex.Observable.just(0)
                    .observeOn(io.reactivex.schedulers.Schedulers.computation())
                    .subscribe(PostEventConsumer.create(this), PrintStackTraceConsumer.getInstance());
            // bindService's result decides whether onDestroy will unbind, and BIND_AUTO_CREATE
            // creates the service if needed. The cached ServiceConnection is reused so the later
            // unbindService call matches this binding.
            serviceBound = bindService(new Intent(this, MediaPlayingService.class), getServiceConnection(), BIND_AUTO_CREATE);
        }
    }

    /**
     * Announces this page for its live id, tagged with this instance's hash code in hex. discard
     * on every subscribed SpeechActivity compares those two values, and the posting page ignores
     * its own event because the hash matches. The trigger argument is unused.
     */
    void postLiveEvent(Integer trigger) throws Exception {
        String pageHash = Integer.toHexString(hashCode());
        EventBus.getDefault().post(new AbandonEvent(liveId, pageHash));
    }

    /**
     * Switches pages only when the incoming id is non-empty and differs from the current one. On a
     * switch, the callback action and task extras are re-read the same way as on a fresh launch
     * and pushed to the presenter again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String newID = getStringExtra(EXTRA_LIVE_ID);
        // For example, with current id a, an incoming b switches, while an incoming a or an empty
        // id changes nothing.
        if (!TextUtils.isEmpty(newID) && !TextUtils.equals(liveId, newID)) {
            liveId = newID;
            callbackAction = getStringExtra("cbAction");
            treeTaskMounted = !getBooleanExtra("_extra_task_ignore") && getBooleanExtra("tree_task");
            treeTaskAddition = treeTaskMounted ? getIntent().<SevenDaysTaskExtras>getParcelableExtra("_extra_task_addition") : null;
            onPresenterReady();
        }
    }

    /**
     * Unbinds and releases the service first, so the presenter's detachService runs before the
     * base class's onDestroy.
     */
    @Override
    protected void onDestroy() {
        initContentView();
        super.onDestroy();
    }

    /**
     * Saves exactly the four values ensureLoggedIn restores, so any new state must be added in
     * both places.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SPEECH_ID, liveId);
        outState.putString(KEY_CALLBACK_ACTION, callbackAction);
        outState.putBoolean(KEY_TREE_TASK_MOUNTED, treeTaskMounted);
        outState.putParcelable(KEY_TREE_TASK_ADDITION, treeTaskAddition);
    }

    /**
     * The share item runs refresh and every other item goes to handleMenuItem. Every item returns
     * true and super is never called, so any other default handling has to come from
     * handleMenuItem.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            refresh();
        } else {
            handleMenuItem(item);
        }
        return true;
    }

    /**
     * AppPrefs.getInstance runs on the calling thread, because just takes an already computed
     * value; the later steps run on the io scheduler. A pattern the filter rejects ends the chain
     * without sharing, a present one becomes a ShareConfig, and the share itself runs on the main
     * thread. Any exception in the chain is only printed.
     */
    @Override
    public void refresh() {
        io.reactivex.Observable.just(AppPrefs.getInstance(getApplicationContext()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(SharingPatternMapper.create(this))
                .filter(PatternPresentPredicate.getInstance())
                .map(ShareConfigMapper.create(this))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ShareConfigConsumer.create(this), PrintErrorConsumer.getInstance());
    }

    /**
     * Reads the pattern stored under this page's sharing key; it runs on the io scheduler.
     */
    SharingPattern resolveSharingPattern(AppPrefs prefs) throws Exception {
        return prefs.getSharingPattern(getSharingKey());
    }

    static boolean hasSharingPattern(SharingPattern pattern) throws Exception {
        return pattern != null;
    }

    /**
     * Fills placeholders from the current SpeechLive: {{liveTopic}} in the title becomes the
     * topic, {{_id}} in the link becomes the live id, and {{introPic}} in the image URL becomes
     * the intro picture. For example, title "Join {{liveTopic}}" with topic "Design" gives "Join
     * Design". The description is passed unchanged. String.replace swaps every occurrence, and a
     * null replacement throws, which refresh's error consumer prints. This runs on the io
     * scheduler, so getSpeechLive is called off the main thread.
     */
    ShareConfig buildShareConfig(SharingPattern pattern) throws Exception {
        SpeechLive live = getSpeechLive();
        return new ShareConfig(
                getSharingKey(),
                pattern.desc(),
                pattern.title().replace("{{liveTopic}}", live.getTopic()),
                pattern.link().replace("{{_id}}", live.getId()),
                pattern.imgUrl().replace("{{introPic}}", live.getIntroPicUri())
        );
    }

    /**
     * Called on the main thread by refresh's final consumer.
     */
    void shareWith(ShareConfig config) throws Exception {
        ShareHelper.share2(this, config);
    }

    /**
     * Hook for menu items other than share; it does nothing by default.
     */
    protected void handleMenuItem(MenuItem item) {

    }

    /**
     * Supplies the topic, id and intro picture for the share placeholders, and may be called off
     * the main thread.
     */
    protected abstract SpeechLive getSpeechLive();

    /**
     * Used both to look up the stored SharingPattern and as the first ShareConfig argument.
     */
    protected abstract String getSharingKey();

    /**
     * Non-empty once ensureLoggedIn has accepted the page, because onNewIntent replaces it only
     * with another non-empty id.
     */
    @android.support.annotation.NonNull
    protected String getLiveId() {
        return liveId;
    }

    /**
     * Stores the Playback and attaches it to the presenter when one exists. If there is no
     * presenter yet, only mediaService is set and the attach is not retried here.
     */
    protected void onServiceBound(ComponentName name, Playback service) {
        mediaService = service;
        P presenter = getPresenter();
        if (presenter != null) {
            presenter.attachService(mediaService);
        }
    }

    /**
     * Runs on disconnect and on destroy. It drops the service reference; the binding itself stays
     * until destroy unbinds it.
     */
    protected void releaseService() {
        Log.d(TAG, "::releaseService invoked.");
        mediaService = null;
        if (getPresenter() != null) {
            getPresenter().detachService();
        }
    }

    /**
     * Tears down the service link for onDestroy: it unbinds at most once, then clears the
     * reference and detaches the presenter.
     */
    private void initContentView() {
        // Unbinds only if bindService succeeded and the binding has not been undone yet.
        if (serviceBound) {
            unbindService(getServiceConnection());
            // Reset so a second call does not unbind again, since unbindService throws
            // IllegalArgumentException for a connection that is not registered.
            serviceBound = false;
        }
        releaseService();
    }

    /**
     * Created lazily and cached so bindService and unbindService receive the same instance, which
     * Android needs to match the binding.
     */
    private ServiceConnection getServiceConnection() {
        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    Log.d(TAG, "onServiceConnected: " + service);
                    serviceBound = true;
                    // The cast requires the service's binder to implement Playback; any other
                    // binder throws a ClassCastException here.
                    onServiceBound(name, (Playback) service);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Only the reference is dropped. The binding stays registered, so serviceBound
                    // remains true and onDestroy still unbinds.
                    releaseService();
                }
            };
        }
        return serviceConnection;
    }

    /**
     * Receives AbandonEvents posted by any SpeechActivity, including this one, and ignores events
     * missing either value. For example, pages X and Y both show live L: Y posts (L, Y's hash),
     * and X sees the same id with a different hash and finishes, while Y's own hash matches and it
     * stays. The comparison uses this page's live id at the time the event arrives.
     */
    @Subscribe
    public void discard(@android.support.annotation.NonNull AbandonEvent event) {
        String incomeLiveId = event.getSpeechId();
        String incomePageHash = event.getPageHash();
        if (TextUtils.isEmpty(incomeLiveId) || TextUtils.isEmpty(incomePageHash)) return;
        if (TextUtils.equals(liveId, incomeLiveId) && !TextUtils.equals(Integer.toHexString(hashCode()), incomePageHash)) {
            finish();
        }
    }

}
