/*
 * Lets the user pick training tags for a child from a four-column grid under a description header,
 * then submits the picks through the presenter. Tag data comes from the saved state or the intent,
 * both read in ensureLoggedIn. If there is none, a refresh is posted and beginRefresh asks the
 * presenter to load it; the answer arrives in showBabyInfo or onNetworkError. Tapping a cell flips
 * its chosen flag in onTagSelected, and the start button either asks for confirmation or submits;
 * setUpdating(true) then finishes the page. fromJump decides whether the skip item shows, whether
 * leaving needs confirmation, and whether MainActivity may be started.
 */
package com.jalvelix.android.page.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.android.app.dialog.SimplePromptImageDialog;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.BabyTagsChangedEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.user.KidInfo;
import com.jalvelix.android.model.trans.resp.data.BabyInfo;
import com.jalvelix.android.model.trans.resp.data.BabyTag;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.page.home.adapter.TrainingAdapter;
import com.jalvelix.android.page.home.presenter.BabyTagPresenter;
import com.jalvelix.android.page.home.view.BabyInfoView;
import com.jalvelix.android.page.home.view.EmphasisDescribeView;
import com.jalvelix.android.page.utils.track.EventTracker;
import com.jalvelix.android.utils.CollectionUtilsKt;
import com.jalvelix.android.utils.NullSafeKt;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * Serves as the adapter's selection callback, as the view the presenter is attached to in
 * bindPresenter, and as the refresh listener of the list wrapper.
 */
public final class TrainingEmphasisActivity extends BaseActivity implements TrainingAdapter.TrainingSelectListener, BabyInfoView, RefreshRecyclerViewListener {
    /**
     * Intent key for the integer source-page code; the code treats -1 as having no source page.
     */
    @NotNull
    public static final String FROM_JUMP = "from_jump";
    /**
     * Intent key for the parcelable BabyInfo; ensureLoggedIn falls back to it when the saved state
     * holds none.
     */
    @NotNull
    public static final String BABY_INFO = "baby_info";
    /**
     * Source-page codes a caller can put under FROM_JUMP; any value other than -1 disables the
     * skip item and the leave confirmation.
     */
    public static final int FROM_COURSES = 2;
    public static final int FROM_RECOMMEND = 1;
    public static final int FROM_SETTING = 3;
    /**
     * Saved-state key so babyInfo survives recreation; it is read ahead of the intent extra.
     */
    @NotNull
    public static final String STAT_BABY_INFO = "stat_baby_info";
    public static final Companion Companion = new Companion();
    /**
     * Filled by injection in createComponent and attached to this view in bindPresenter.
     */
    @Inject
    @NotNull
    public BabyTagPresenter presenter;
    @Inject
    @NotNull
    public TrainingAdapter trainingEmphasisAdapter;
    /**
     * Null means no data was passed in, so onInitData posts a refresh to fetch it.
     */
    private BabyInfo babyInfo;
    private EmphasisDescribeView emphasisDescribeView;
    /**
     * Created lazily on the first findCachedViewById call.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Starts at -1 but is replaced by the intent value in ensureLoggedIn.
     */
    private int fromJump = -1;
    
    @NotNull
    public final BabyTagPresenter getPresenter() {
        return presenter;
    }
    
    public final void setPresenter(@NotNull
    BabyTagPresenter presenter) {
        this.presenter = presenter;
    }
    
    @NotNull
    public final TrainingAdapter getTrainingEmphasisAdapter() {
        return trainingEmphasisAdapter;
    }
    
    public final void setTrainingEmphasisAdapter(@NotNull
    TrainingAdapter trainingEmphasisAdapter) {
        this.trainingEmphasisAdapter = trainingEmphasisAdapter;
    }
    
    @java.lang.Override()
    protected int getLayoutRes() {
        return R.layout.activity_training_emphasis;
    }
    
    @java.lang.Override()
    protected int getMenuResId() {
        return R.menu.menu_jump;
    }
    
    @java.lang.Override()
    public boolean onPrepareOptionsMenu(@NotNull
    Menu menu) {
        // The skip item is shown only when there is no source page.
        menu.findItem(R.id.action_jump).setVisible(fromJump == -1);
        return true;
    }
    
    @java.lang.Override()
    public boolean onOptionsItemSelected(@NotNull
    MenuItem item) {
        boolean handled;
        // Skip records a stat event and then goes through onNavBack. The item is visible only when
        // fromJump is -1, so this always shows the confirmation dialog.
        if (item.getItemId() == R.id.action_jump) {
            getStatHelper().onEvent("\u5b66\u4e60\u6807\u7b7e", "\u8df3\u8fc7");
            onNavBack();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
    
    @java.lang.Override()
    protected void onInitData(@Nullable
    Bundle savedInstanceState) {
        setupToolbar(true, getString(R.string.label_training_emphasis));
        // The header is created invisible and added to the wrapper below, above the tag grid.
        emphasisDescribeView = new EmphasisDescribeView(this);
        EmphasisDescribeView describeView = emphasisDescribeView;
        if (describeView != null) {
            describeView.setVisibility(View.INVISIBLE);
        }
        ((WrapperControlsView) findCachedViewById(R.id.wrapper_controls)).setRecyclerViewListener(this);
        ((WrapperControlsView) findCachedViewById(R.id.wrapper_controls))
                .setLayoutManager(LayoutManagers.grid(4).createLayoutManager(this));
        ((WrapperControlsView) findCachedViewById(R.id.wrapper_controls)).addHeader(emphasisDescribeView);
        WrapperControlsView controlsView = (WrapperControlsView) findCachedViewById(R.id.wrapper_controls);
        controlsView.setAdapter(trainingEmphasisAdapter);
        // Registering this activity routes cell taps to onTagSelected.
        trainingEmphasisAdapter.setListener(this);
        ((WrapperControlsView) findCachedViewById(R.id.wrapper_controls)).disabledRefresh(true);
        if (babyInfo == null) {
            ((WrapperControlsView) findCachedViewById(R.id.wrapper_controls)).postRefresh();
        } else {
            // With an empty tag list the grid stays empty and the header is not filled.
            if (!CollectionUtilsKt.empty(babyInfo.getBabyTags())) {
                trainingEmphasisAdapter.setItems(babyInfo != null ? babyInfo.getBabyTags() : null);
                trainingEmphasisAdapter.selectAll(fromJump);
                UserInfoBean userInfoBean = babyInfo.getUserInfoBean();
                List<KidInfo> children;
                if (userInfoBean != null) {
                    children = userInfoBean.getChildren();
                } else {
                    children = null;
                }
                // The header shows only the first child. Here a null desc becomes an empty string,
                // while showBabyInfo passes desc unchanged.
                if (!CollectionUtilsKt.empty(children)) {
                    EmphasisDescribeView headerView = emphasisDescribeView;
                    if (headerView != null) {
                        String featureByAge = babyInfo.getFeatureByAge();
                        String desc = NullSafeKt.nullToEmpty(babyInfo.getDesc());
                        headerView.setData(featureByAge, desc, children.get(0));
                    }
                }
            }
        }
        ((TextView) findCachedViewById(R.id.tv_investigation_begin))
                .setOnClickListener(new View.OnClickListener() {
            @java.lang.Override()
            public final void onClick(View view) {
                if (isNotChooseAny()) {
                    // Nothing chosen: confirm before entering the app without tags
                    new SimplePromptImageDialog.Builder(TrainingEmphasisActivity.this)
                            .setContent("\u76f4\u63a5\u8fdb\u5165APP\u5c06\u65e0\u6cd5\u4eab\u53d7\n\u5b9a\u5236\u5316\u7684\u670d\u52a1\u54e6\uff5e")
                            .setImageRes(R.drawable.ic_baby_back).setNegativeButton("\u518d\u7ee7\u7eed", null)
                            .setPositiveButton("\u5148\u901b\u901b", new DialogInterface.OnClickListener() {
                        @java.lang.Override()
                        public final void onClick(DialogInterface dialog, int which) {
                            ((TextView) TrainingEmphasisActivity.this.findCachedViewById(R.id.tv_investigation_begin))
                                    .postDelayed(new Runnable() {
                                @java.lang.Override()
                                public final void run() {
                                    // MainActivity is started only when isAlive reports false. In
                                    // both cases this page then finishes, 200 ms after the dialog
                                    // click.
                                    if (!MainActivity.isAlive()) {
                                        TrainingEmphasisActivity.this.startActivity(new Intent(TrainingEmphasisActivity.this,
                                                MainActivity.class));
                                    }
                                    TrainingEmphasisActivity.this.finishWithAnimation();
                                }
                            }, 200L);
                        }
                    }).show();
                } else {
                    // Builds a fresh BabyInfo carrying only the adapter's tag list, chosen flags
                    // included, and submits it.
                    BabyInfo info = new BabyInfo();
                    info.setBabyTags(TrainingEmphasisActivity.this.getTrainingEmphasisAdapter().getItems());
                    TrainingEmphasisActivity.this.getPresenter().submitChosenTags(info);
                }
            }
        });
        // An exposure event is recorded on each onInitData call.
        getStatHelper().onEvent("\u5b66\u4e60\u6807\u7b7e", "\u66dd\u5149");
    }
    
    @java.lang.Override()
    protected boolean ensureLoggedIn(@Nullable
    Bundle savedInstanceState) {
        // Example: after recreation the saved bundle holds the earlier babyInfo and it is used. On
        // a first start the bundle is null, so the intent extra is read.
        BabyInfo parcelable;
        if (savedInstanceState == null
                || (parcelable = (BabyInfo) savedInstanceState.getParcelable(STAT_BABY_INFO)) == null) {
            parcelable = (BabyInfo) getParcelableExtra(BABY_INFO);
        }
        babyInfo = parcelable;
        fromJump = getIntExtra(FROM_JUMP);
        return super.ensureLoggedIn(savedInstanceState);
    }
    
    @java.lang.Override()
    protected void onSaveInstanceState(@Nullable
    Bundle outState) {
        // The base class saves its state first. babyInfo, possibly null, is then stored under
        // STAT_BABY_INFO.
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putParcelable(STAT_BABY_INFO, babyInfo);
        }
    }
    
    /**
     * Scans the adapter's items and returns true when none is chosen, including when the list is
     * empty.
     */
    private final boolean isNotChooseAny() {
        for (BabyTag tag : trainingEmphasisAdapter.getItems()) {
            if (tag.isChosen()) {
                return false;
            }
        }
        return true;
    }
    
    // Without a source page, leaving asks for confirmation and goes on to the main page
    @java.lang.Override()
    protected boolean onNavBack() {
        boolean handled;
        // With a source page this returns false and shows no dialog. The dialog here matches the
        // one in onInitData in content, buttons and delayed exit.
        if (fromJump == -1) {
            new SimplePromptImageDialog.Builder(this)
                    .setContent("\u76f4\u63a5\u8fdb\u5165APP\u5c06\u65e0\u6cd5\u4eab\u53d7\n\u5b9a\u5236\u5316\u7684\u670d\u52a1\u54e6\uff5e")
                    .setImageRes(R.drawable.ic_baby_back).setNegativeButton("\u518d\u7ee7\u7eed", null)
                    .setPositiveButton("\u5148\u901b\u901b", new DialogInterface.OnClickListener() {
                @java.lang.Override()
                public final void onClick(DialogInterface dialog, int which) {
                    ((TextView) TrainingEmphasisActivity.this.findCachedViewById(R.id.tv_investigation_begin))
                            .postDelayed(new Runnable() {
                        @java.lang.Override()
                        public final void run() {
                            if (!MainActivity.isAlive()) {
                                TrainingEmphasisActivity.this.startActivity(new Intent(TrainingEmphasisActivity.this,
                                        MainActivity.class));
                            }
                            TrainingEmphasisActivity.this.finishWithAnimation();
                        }
                    }, 200L);
                }
            }).show();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
    
    @NotNull
    @java.lang.Override()
    protected java.lang.String getPageName() {
        // Same string as the category passed to this page's stat events.
        return "\u5b66\u4e60\u6807\u7b7e";
    }
    
    @Nullable
    @java.lang.Override()
    protected ActivityInjector createComponent(@NotNull
    ActivityComponent component) {
        // Injection fills presenter and trainingEmphasisAdapter before they are used in onInitData
        // and bindPresenter.
        ActivityInjector injector = component.activityInjector();
        injector.inject(this);
        return injector;
    }
    
    @Nullable
    @java.lang.Override()
    protected BabyTagPresenter bindPresenter() {
        // Attaching this view lets the presenter call showBabyInfo, onNetworkError and
        // setUpdating.
        presenter.attachView(this);
        return presenter;
    }
    
    @java.lang.Override()
    public void initContentView() {
    }
    
    /**
     * Stops the refresh indicator and shows the list. The wrapper then picks its display from the
     * item count, for example an empty state when the count is 0.
     */
    @java.lang.Override()
    public void onNetworkError() {
        ((WrapperControlsView) findCachedViewById(R.id.wrapper_controls)).refreshComplete();
        ((WrapperControlsView) findCachedViewById(R.id.wrapper_controls)).getRecyclerView().setVisibility(View.VISIBLE);
        WrapperControlsView controlsView = (WrapperControlsView) findCachedViewById(R.id.wrapper_controls);
        controlsView.changeViewDisplayStat(trainingEmphasisAdapter.getItemCount());
    }
    
    @java.lang.Override()
    public void showBabyInfo(@NotNull
    BabyInfo babyInfo) {
        // Stays null unless the user info lists at least one child.
        KidInfo firstKid = null;
        ((WrapperControlsView) findCachedViewById(R.id.wrapper_controls)).refreshComplete();
        // An empty tag list leaves the adapter's current items untouched.
        if (CollectionUtils.isNotEmpty(babyInfo.getBabyTags())) {
            trainingEmphasisAdapter.setItems(babyInfo.getBabyTags());
            trainingEmphasisAdapter.selectAll(fromJump);
        }
        UserInfoBean userInfoBean = babyInfo.getUserInfoBean();
        List<KidInfo> children;
        if (userInfoBean != null) {
            children = userInfoBean.getChildren();
        } else {
            children = null;
        }
        EmphasisDescribeView describeView = emphasisDescribeView;
        if (describeView != null) {
            String featureByAge = babyInfo.getFeatureByAge();
            String desc = babyInfo.getDesc();
            if (!CollectionUtilsKt.empty(children)) {
                firstKid = children.get(0);
            }
            // Unlike onInitData, setData is called here even with a null desc or no child.
            describeView.setData(featureByAge, desc, firstKid);
        }
    }
    
    @java.lang.Override()
    public void setUpdating(boolean success) {
        // With false nothing happens and the page stays open.
        if (success) {
            EventTracker tracker = getStatHelper();
            // The third argument is the presenter's chosen-tag count as text, for example "3".
            tracker.onEvent("\u5b66\u4e60\u6807\u7b7e", "\u5f00\u542f\u4f18\u6559\u4e4b\u65c5", String.valueOf(presenter.getChosenTagCount()));
            // Other subscribers learn that the tags changed, and the stored tag status is set to
            // 1.
            EventBus.getDefault().post(new BabyTagsChangedEvent());
            AppPrefs.getInstance(this).setTagStatus(1);
            // MainActivity is started only when there is no source page and isAlive reports false.
            // The page finishes either way.
            if (fromJump == -1 && !MainActivity.isAlive()) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finishWithAnimation();
        }
    }
    
    @java.lang.Override()
    public void beginRefresh() {
        presenter.loadBabyInfo();
    }
    
    @java.lang.Override()
    public void beginLoadMore() {
    }
    
    @java.lang.Override()
    public void onLoadMoreViewRetryLoad() {
    }
    
    /**
     * selected is the state before the tap, so the flag is inverted. For example, selected=true
     * sets chosen to false.
     */
    @java.lang.Override()
    public void onTagSelected(boolean selected, int position) {
        TrainingAdapter adapter = trainingEmphasisAdapter;
        ((BabyTag) adapter.getItemByPosition(position)).setChosen(!selected);
        // Redraws only the tapped cell.
        adapter.notifyItemChanged(position);
    }
    
    public void clearFindViewByIdCache() {
        // Clearing makes the next findCachedViewById call look views up again.
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    // Looks views up once and keeps them by id
    public View findCachedViewById(int id) {
        // A lookup that returns null is stored as null. The next get returns null again, so a
        // missing view is looked up again on every call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    public TrainingEmphasisActivity() {
        super();
    }
    
    /**
     * Holds no members. Its private constructor leaves the static Companion field as the only
     * instance.
     */
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
    }
}
