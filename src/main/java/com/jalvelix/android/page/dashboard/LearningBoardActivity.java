package com.jalvelix.android.page.dashboard;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.adapter.BaseRVAdapter;
import com.jalvelix.android.model.biz.user.FootprintDigest;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.home.Albums;
import com.jalvelix.android.page.dashboard.adapter.LearningTimelineAdapter;
import com.jalvelix.android.page.dashboard.presenter.FootprintPresenter;
import com.jalvelix.android.page.dashboard.contract.FootprintView;
import com.jalvelix.android.utils.CollectionUtilsKt;
import com.jalvelix.android.utils.NullSafeKt;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.widget.PagePlacementView;
import com.jalvelix.android.widget.PagePlacementViewKt;
import com.jalvelix.android.widget.ViewExtKt;
import com.jalvelix.android.widget.list.ListFooterView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import me.jalvelix.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 1, d1 = {"\0h\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0 72\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u00042\u00020\u0005:\u00017B\u0005\u00a2\u0006\u0002\u0010\u0006J(\u0010\u0014\u001a\u00020\u00152\u000e\u0010\u0016\u001a\n\u0012\u0004\u0012\u00020\u0018\u0018\u00010\u00172\u0006\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u001aH\u0002J\u0010\u0010\u001c\u001a\u00020\u00152\u0006\u0010\u001d\u001a\u00020\u001eH\u0016J \u0010\u001f\u001a\u00020\u00152\u000e\u0010\u0016\u001a\n\u0012\u0004\u0012\u00020\u0018\u0018\u00010\u00172\u0006\u0010\u0019\u001a\u00020\u001aH\u0016J\b\u0010 \u001a\u00020\u0003H\u0014J\b\u0010!\u001a\u00020\u0015H\u0016J\b\u0010\"\u001a\u00020\u0015H\u0016J\b\u0010#\u001a\u00020$H\u0014J\b\u0010%\u001a\u00020&H\u0014J\u0012\u0010'\u001a\u00020\u00152\b\u0010(\u001a\u0004\u0018\u00010)H\u0014J\u0012\u0010*\u001a\u00020\u00152\b\u0010(\u001a\u0004\u0018\u00010)H\u0014J\b\u0010+\u001a\u00020\u0015H\u0016J\u0012\u0010,\u001a\u00020\u00152\b\u0010-\u001a\u0004\u0018\u00010)H\u0014J\u0010\u0010.\u001a\u00020\u00152\u0006\u0010/\u001a\u00020\u0018H\u0016J\u0010\u00100\u001a\u00020\u00022\u0006\u00101\u001a\u000202H\u0014J\u0012\u00103\u001a\u00020\u001a2\b\u0010(\u001a\u0004\u0018\u00010)H\u0014J\u0012\u00104\u001a\u00020\u00152\b\u00105\u001a\u0004\u0018\u00010&H\u0016J\b\u00106\u001a\u00020\u0015H\u0016R\u001e\u0010\u0007\u001a\u00020\b8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u001e\u0010\r\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u0010\u0010\u0012\u001a\u0004\u0018\u00010\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u00068"}, d2 = {"Lcom/jalvelix/android/page/dashboard/LearningBoardActivity;", "Lcom/jalvelix/android/internal/base/BaseActivity;", "Lcom/jalvelix/android/page/dashboard/DashboardComponent;", "Lcom/jalvelix/android/page/dashboard/presenter/LearningBoardPresenter;", "Lcom/jalvelix/android/page/dashboard/viewport/IFootprintView;", "Lcom/jalvelix/android/page/dashboard/adapter/LearningTimelineAdapter$OnLearningHistoryClickListener;", "()V", "adapter", "Lcom/jalvelix/android/page/dashboard/adapter/LearningTimelineAdapter;", "getAdapter", "()Lcom/jalvelix/android/page/dashboard/adapter/LearningTimelineAdapter;", "setAdapter", "(Lcom/jalvelix/android/page/dashboard/adapter/LearningTimelineAdapter;)V", "presenter", "getPresenter", "()Lcom/jalvelix/android/page/dashboard/presenter/LearningBoardPresenter;", "setPresenter", "(Lcom/jalvelix/android/page/dashboard/presenter/LearningBoardPresenter;)V", "userLogged", "Lcom/jalvelix/android/model/trans/resp/data/UserInfoBean;", "appendHistoryList", "", "list", "", "Lcom/jalvelix/android/model/trans/resp/data/home/Albums;", "hasMore", "", "anim", "bindFootprintDigest", "digest", "Lcom/jalvelix/android/model/biz/user/FootprintDigest;", "bindLearningHistory", "bindPresenter", "finishLoad", "finishRefresh", "getLayoutRes", "", "getPageTitle4Statistic", "", "initView", "savedInstanceState", "Landroid/os/Bundle;", "onCreate", "onNetworkError", "onSaveInstanceState", "outState", "onViewLearningHistory", "data", "performInject", "component", "Lcom/jalvelix/android/injector/components/ActivityComponent;", "prepareDataAndState", "showEmptyPrompt", "prompt", "startRefresh", "Companion", "app_RCRelease"})
public final class LearningBoardActivity extends BaseActivity<DashboardComponent, FootprintPresenter> implements FootprintView, LearningTimelineAdapter.OnLearningHistoryClickListener {
    @Inject
    @NotNull
    public FootprintPresenter presenter;
    @Inject
    @NotNull
    public LearningTimelineAdapter adapter;
    private UserInfoBean userLogged;
    @NotNull
    public static final String EXTRA_USER_LOGGED = "extra_user_logged";
    @NotNull
    private static String STAT_USER_LOGGED = "stat_user_logged";
    public static final LearningBoardActivity.Companion Companion = new LearningBoardActivity.Companion((DefaultConstructorMarker) null);
    private HashMap _$_findViewCache;

    @NotNull
    public final FootprintPresenter getPresenter() {
        FootprintPresenter current = this.presenter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return current;
    }

    public final void setPresenter(@NotNull FootprintPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @NotNull
    public final LearningTimelineAdapter getAdapter() {
        LearningTimelineAdapter current = this.adapter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return current;
    }

    public final void setAdapter(@NotNull LearningTimelineAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "<set-?>");
        this.adapter = adapter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_dashboard_learning_board;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        this.setupToolbar(true, R.string.label_dashboard_menu_history_learning);
        ((RecyclerView) this._$_findCachedViewById(R.id.recycler_learning_board)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) this._$_findCachedViewById(R.id.recycler_learning_board)).setItemAnimator(new DefaultItemAnimator());
        ViewHelper.removeFromParent((LinearLayout) this._$_findCachedViewById(R.id.container_learn_board_header));
        TextView nameView = ((LinearLayout) this._$_findCachedViewById(R.id.container_learn_board_header)).findViewById(R.id.text_name);
        UserInfoBean user = this.userLogged;
        nameView.setText(NullSafeKt.nullToEmpty(user != null ? user.getName() : null));
        UserInfoBean avatarUser = this.userLogged;
        if (!TextUtils.isEmpty(avatarUser != null ? avatarUser.getAvatar() : null)) {
            int avatarSize = ResUtils.getDimenPixelSize(this, R.dimen.image_footprint_header_avatar);
            FrescoLoadHelper frescoHelper = FrescoHelperProvider.getFrescoHelper();
            SimpleDraweeView avatarView = ((LinearLayout) this._$_findCachedViewById(R.id.container_learn_board_header)).findViewById(R.id.img_avatar);
            UserInfoBean loadUser = this.userLogged;
            frescoHelper.loadUriWithOptions(avatarView, frescoHelper.getScaledUri(loadUser != null ? loadUser.getAvatar() : null, ImageLoadHelper.SizeMode.LITTLE), new ResizeOptions(avatarSize, avatarSize));
        }

        LearningTimelineAdapter headerAdapter = this.adapter;
        if (headerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        headerAdapter.setHeaderView((LinearLayout) this._$_findCachedViewById(R.id.container_learn_board_header));
        LearningTimelineAdapter footerAdapter = this.adapter;
        if (footerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        footerAdapter.setFooterView(new ListFooterView(this));
        ViewExtKt.show((LinearLayout) this._$_findCachedViewById(R.id.container_learn_board_header));
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_learning_board);
        LearningTimelineAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        recyclerView.setAdapter((RecyclerView.Adapter) listAdapter);
        listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        listAdapter.setLoadMoreListener((BaseRVAdapter.LoadMoreListener) (new BaseRVAdapter.LoadMoreListener() {
            @Override
            public final void onLoadMore() {
                LearningBoardActivity.this.getPresenter().refresh();
            }
        }));
        listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        listAdapter.setOnLearningHistoryClickListener((LearningTimelineAdapter.OnLearningHistoryClickListener) this);
        ViewExtKt.hide((RecyclerView) this._$_findCachedViewById(R.id.recycler_learning_board));
        ((PagePlacementView) this._$_findCachedViewById(R.id.placement_page_content)).setOnTriggerListener(PagePlacementViewKt.OnTriggerListener((Function0) (new Function0() {
            public final void retryLoad() {
                LearningBoardActivity.this.getPresenter().loadMore();
            }

            @Override
            public Object invoke() {
                this.retryLoad();
                return Unit.INSTANCE;
            }
        })));
    }

    @NotNull
    protected DashboardComponent performInject(@NotNull ActivityComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        DashboardComponent injector = component.dashboardComponent();
        injector.inject(this);
        Intrinsics.checkExpressionValueIsNotNull(injector, "injector");
        return injector;
    }

    @NotNull
    protected FootprintPresenter bindPresenter() {
        FootprintPresenter current = this.presenter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        current.attachView(this);
        current = this.presenter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return current;
    }

    @Override
    protected boolean ensureLoggedIn(@Nullable Bundle savedInstanceState) {
        UserInfoBean user;
        // restored state wins, otherwise the user comes from the launch extras
        if (savedInstanceState == null || (user = (UserInfoBean) savedInstanceState.getParcelable(LearningBoardActivity.Companion.getSTAT_USER_LOGGED())) == null) {
            user = (UserInfoBean) this.getParcelableExtra("extra_user_logged");
        }
        this.userLogged = user;
        return this.userLogged != null;
    }

    @Override
    @NotNull
    protected String getPageTitle4Statistic() {
        return "学习记录";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getStatHelper().trackEvent("学习记录", "曝光");
        if (!this.isFinishing()) {
            FootprintPresenter current = this.presenter;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }

            current.loadMore();
        }

    }

    @Override
    protected void onSaveInstanceState(@Nullable Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putParcelable(LearningBoardActivity.Companion.getSTAT_USER_LOGGED(), (Parcelable) this.userLogged);
        }

    }

    @Override
    public void showFootprintDigest(@NotNull FootprintDigest digest) {
        Intrinsics.checkParameterIsNotNull(digest, "digest");
        int colorPrimary = ContextCompat.getColor(this, R.color.text_primary);
        String sourceComboDays = (new StringBuilder()).append(digest.getComboDays()).append(" 天\n").append("已经学习").toString();
        SpannableString bindComboDays = new SpannableString(sourceComboDays);
        bindComboDays.setSpan(new AbsoluteSizeSpan(14, true), 0, StringsKt.indexOf(sourceComboDays, "\n", 0, false), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        bindComboDays.setSpan(new ForegroundColorSpan(colorPrimary), 0, StringsKt.indexOf(sourceComboDays, "\n", 0, false), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        String sourceCourseCount = (new StringBuilder()).append(digest.getCourseCount()).append(" 门\n").append("学习课程").toString();
        SpannableString bindCourseCount = new SpannableString(sourceCourseCount);
        bindCourseCount.setSpan(new AbsoluteSizeSpan(14, true), 0, StringsKt.indexOf(sourceCourseCount, "\n", 0, false), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        bindCourseCount.setSpan(new ForegroundColorSpan(colorPrimary), 0, StringsKt.indexOf(sourceCourseCount, "\n", 0, false), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) ((LinearLayout) this._$_findCachedViewById(R.id.container_learn_board_header)).findViewById(R.id.text_footprint_combo_days)).setText(bindComboDays);
        ((TextView) ((LinearLayout) this._$_findCachedViewById(R.id.container_learn_board_header)).findViewById(R.id.text_footprint_course_count)).setText(bindCourseCount);
        List<Albums> history = digest.getHistory();
        List<Albums> historyForSize = digest.getHistory();
        // a digest carrying 16 or more entries means more history may be loaded
        this.appendHistoryList(history, (historyForSize != null ? historyForSize.size() : 0) >= 16, false);
        ViewExtKt.show((RecyclerView) this._$_findCachedViewById(R.id.recycler_learning_board));
        ((PagePlacementView) this._$_findCachedViewById(R.id.placement_page_content)).hide();
    }

    @Override
    public void showLearningHistory(@Nullable List<Albums> list, boolean hasMore) {
        this.appendHistoryList(list, hasMore, true);
    }

    @Override
    public void onNetworkError() {
        ViewExtKt.hide((RecyclerView) this._$_findCachedViewById(R.id.recycler_learning_board));
        ((PagePlacementView) this._$_findCachedViewById(R.id.placement_page_content)).promptNetworkError();
    }

    @Override
    public void startRefresh() {
    }

    @Override
    public void showEmptyPrompt(@Nullable String prompt) {
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void finishLoad() {
    }

    @Override
    public void onViewLearningHistory(@NotNull Albums data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        if (data.getAction().length() > 0) {
            UriRouter.createIntent(this, UriRouter.normalizeUri(data.getAction()));
            String typeClickTitle = PageEventHelper.getTypeClickTitle(data.getAction());
            this.getStatHelper().trackEvent("学习记录", "跳转", typeClickTitle + "_" + data.getName());
            CharSequence trackName = data.getTrackName();
            if (trackName != null && !StringsKt.isBlank(trackName)) {
                this.getStatHelper().trackEvent("学习记录", "跳转", typeClickTitle + "_" + data.getTrackName());
            }
        }

    }

    private final void appendHistoryList(List<Albums> list, boolean hasMore, boolean anim) {
        LearningTimelineAdapter current = this.adapter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        current.setHasMore(hasMore);
        if (!CollectionUtilsKt.empty((Collection) list)) {
            current = this.adapter;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            int previousSize = current.getDataSize();
            LearningTimelineAdapter target = this.adapter;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            target.addItems((Collection) list);
            if (anim) {
                target = this.adapter;
                if (target == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }

                target.notifyItemRangeInserted(previousSize, list.size());
            } else {
                target = this.adapter;
                if (target == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }

                target.notifyDataSetChanged();
            }
        }

    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 1, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u0014\u0010\u0005\u001a\u00020\u0004X\u0080D\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b"}, d2 = {"Lcom/jalvelix/android/page/dashboard/LearningBoardActivity$Companion;", "", "()V", "EXTRA_USER_LOGGED", "", "STAT_USER_LOGGED", "getSTAT_USER_LOGGED$app_RCRelease", "()Ljava/lang/String;", "app_RCRelease"})
    public static final class Companion {
        @NotNull
        public final String getSTAT_USER_LOGGED() {
            return LearningBoardActivity.STAT_USER_LOGGED;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
