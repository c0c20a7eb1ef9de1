package com.jalvelix.android.page.dashboard;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.event.ItemStateEvent;
import com.jalvelix.android.internal.base.LazyLoadFragment;
import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.page.dashboard.adapter.FollowListAdapter;
import com.jalvelix.android.page.dashboard.contract.TalentView;
import com.jalvelix.android.page.dashboard.presenter.TalentFollowPresenter;
import com.jalvelix.android.utils.CollectionUtilsKt;
import com.jalvelix.android.utils.NullSafeKt;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.widget.PagePlacementView;
import com.jalvelix.android.widget.RefreshHeaderView;
import com.jalvelix.android.widget.ViewExtKt;
import com.jalvelix.android.widget.list.ListFooterView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 C2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u00042\u00020\u00052\u00020\u00062\u00020\u0007:\u0001CB\u0005\u00a2\u0006\u0002\u0010\bJ\b\u0010\u0014\u001a\u00020\u0015H\u0014J \u0010\u0016\u001a\u00020\u00172\u000e\u0010\u0018\u001a\n\u0012\u0004\u0012\u00020\u001a\u0018\u00010\u00192\u0006\u0010\u001b\u001a\u00020\u0015H\u0016J(\u0010\u001c\u001a\u00020\u00172\u000e\u0010\u001d\u001a\n\u0012\u0004\u0012\u00020\u001a\u0018\u00010\u00192\u0006\u0010\u001b\u001a\u00020\u00152\u0006\u0010\u001e\u001a\u00020\u0015H\u0016J\n\u0010\u001f\u001a\u0004\u0018\u00010\u0003H\u0014J&\u0010 \u001a\u00020\u00152\b\u0010!\u001a\u0004\u0018\u00010\"2\b\u0010#\u001a\u0004\u0018\u00010$2\b\u0010%\u001a\u0004\u0018\u00010$H\u0016J\b\u0010&\u001a\u00020\u0017H\u0016J\b\u0010'\u001a\u00020(H\u0014J\u001c\u0010)\u001a\u00020\u00172\b\u0010*\u001a\u0004\u0018\u00010$2\b\u0010+\u001a\u0004\u0018\u00010,H\u0014J\b\u0010-\u001a\u00020\u0017H\u0014J\u001c\u0010.\u001a\u00020\u00172\b\u0010/\u001a\u0004\u0018\u0001002\b\u00101\u001a\u0004\u0018\u000100H\u0016J\b\u00102\u001a\u00020\u0017H\u0016J\u0012\u00103\u001a\u00020\u00172\b\u0010!\u001a\u0004\u0018\u00010\"H\u0016J\b\u00104\u001a\u00020\u0017H\u0016J\u0014\u00105\u001a\u0004\u0018\u00010\u00022\b\u00106\u001a\u0004\u0018\u000107H\u0014J\u0010\u00108\u001a\u00020\u00172\u0006\u00109\u001a\u000200H\u0016J\u0015\u0010:\u001a\u00020\u00172\u0006\u0010/\u001a\u000200H\0\u00a2\u0006\u0002\b;J\b\u0010<\u001a\u00020\u0017H\u0016J\u001c\u0010=\u001a\u00020\u00172\b\u0010>\u001a\u0004\u0018\u0001002\b\u00101\u001a\u0004\u0018\u000100H\u0016J\u0012\u0010?\u001a\u00020\u00172\b\u0010>\u001a\u0004\u0018\u000100H\u0016J\u0012\u0010@\u001a\u00020\u00172\b\u0010A\u001a\u0004\u0018\u00010BH\u0007R\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001e\u0010\u000f\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013\u00a8\u0006D", d2 = {"Lcom/jalvelix/android/page/dashboard/FollowingTalentsFragment;",
        "Lcom/jalvelix/android/internal/base/LazyLoadFragment;",
        "Lcom/jalvelix/android/page/dashboard/DashboardFgmComponent;",
        "Lcom/jalvelix/android/page/dashboard/presenter/FollowPresenter;",
        "Lcom/jalvelix/android/page/dashboard/viewport/IFollowView;", "Lin/srain/cube/views/ptr/PtrHandler;",
        "Lcom/jalvelix/android/page/dashboard/adapter/FollowListAdapter$OnFollowItemClickListener;",
        "Lcom/jalvelix/android/internal/base/adapter/SyntheticRecyclerAdapter$OnScrollChangedListener;", "()V", "adapter",
        "Lcom/jalvelix/android/page/dashboard/adapter/FollowListAdapter;", "getAdapter",
        "()Lcom/jalvelix/android/page/dashboard/adapter/FollowListAdapter;", "setAdapter",
        "(Lcom/jalvelix/android/page/dashboard/adapter/FollowListAdapter;)V", "presenter", "getPresenter",
        "()Lcom/jalvelix/android/page/dashboard/presenter/FollowPresenter;", "setPresenter",
        "(Lcom/jalvelix/android/page/dashboard/presenter/FollowPresenter;)V", "bindEventBusOn", "", "bindFollowerData",
        "", "mTalents", "", "Lcom/jalvelix/android/model/biz/talent/TalentInfo;", "isLoadFinish", "bindFollowerPageData",
        "list", "erase", "bindPresenter", "checkCanDoRefresh", "frame", "Lin/srain/cube/views/ptr/PtrFrameLayout;",
        "content", "Landroid/view/View;", "header", "finishRefresh", "getLayoutRes", "", "initView", "view",
        "savedInstanceState", "Landroid/os/Bundle;", "loadData", "onFollowItemClick", "id", "", "name",
        "onNetworkError", "onRefreshBegin", "onScrollBottom", "performInject", "component",
        "Lcom/jalvelix/android/injector/components/FragmentComponent;", "promptError", "error", "removeFollowingItem",
        "removeFollowingItem$app_RCRelease", "startRefresh", "unFollowClick", "talentId", "unFollowed",
        "updateFollowStatus", "event", "Lcom/jalvelix/android/event/RefreshFollowStatusEvent;", "Companion",
        "app_RCRelease"})
public final class FollowingTalentsFragment extends LazyLoadFragment<DashboardFragmentComponent, TalentFollowPresenter> implements HeaderFooterAdapter.LoadMoreListener, FollowListAdapter.TalentActionListener, TalentView, PtrHandler {

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004\u00a8\u0006\u0005", d2 = {"Lcom/jalvelix/android/page/dashboard/FollowingTalentsFragment$Companion;",
            "", "()V", "instance", "Lcom/jalvelix/android/page/dashboard/FollowingTalentsFragment;", "app_RCRelease"})
    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final FollowingTalentsFragment newInstance() {
            return new FollowingTalentsFragment();
        }
    }

    @Inject
    @NotNull
    public TalentFollowPresenter presenter;
    @Inject
    @NotNull
    public FollowListAdapter adapter;
    private HashMap viewCache;
    public static final FollowingTalentsFragment.Companion Companion = new FollowingTalentsFragment.Companion();

    @NotNull
    public final TalentFollowPresenter getPresenter() {
        TalentFollowPresenter value = this.presenter;
        if(this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return value;
    }

    public final void setPresenter(@NotNull TalentFollowPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @NotNull
    public final FollowListAdapter getAdapter() {
        FollowListAdapter value = this.adapter;
        if(this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return value;
    }

    public final void setAdapter(@NotNull FollowListAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "<set-?>");
        this.adapter = adapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_following_content;
    }

    @Override
    protected void initViews(@Nullable View view, @Nullable Bundle savedInstanceState) {
        ((PtrFrameLayout)this.findViewById(R.id.ptr_container)).addPtrUIHandler((RefreshHeaderView)this.findViewById(R.id.header_refresh));
        ((PtrFrameLayout)this.findViewById(R.id.ptr_container)).setPtrHandler((PtrHandler)this);
        ((RecyclerView)this.findViewById(R.id.recycler_following_content)).setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.getContext())));
        ((RecyclerView)this.findViewById(R.id.recycler_following_content)).setItemAnimator(new DefaultItemAnimator());
        FollowListAdapter currentAdapter = this.adapter;
        if(this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        currentAdapter.setFooterView(new ListFooterView(this.getContext()));
        currentAdapter = this.adapter;
        if(this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        currentAdapter.setLoadMoreListener((HeaderFooterAdapter.LoadMoreListener)this);
        currentAdapter = this.adapter;
        if(this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        currentAdapter.setListener((FollowListAdapter.TalentActionListener)this);
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.recycler_following_content);
        FollowListAdapter recyclerAdapter = this.adapter;
        if(this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        recyclerView.setAdapter((RecyclerView.Adapter)recyclerAdapter);
    }

    @Override
    @Nullable
    protected DashboardFragmentComponent injectComponent(@Nullable FragmentComponent component) {
        DashboardFragmentComponent dashboardComponent;
        if(component != null) {
            dashboardComponent = component.dashboardFragmentComponent();
            dashboardComponent.inject(this);
        } else {
            dashboardComponent = null;
        }

        return dashboardComponent;
    }

    @Override
    @Nullable
    protected TalentFollowPresenter bindPresenter() {
        TalentFollowPresenter currentPresenter = this.presenter;
        if(this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        currentPresenter.attachView(this);
        currentPresenter = this.presenter;
        if(this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return currentPresenter;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void loadData() {
        FollowListAdapter currentAdapter = this.adapter;
        if(this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        if(currentAdapter.isEmpty()) {
            ((PtrFrameLayout)this.findViewById(R.id.ptr_container)).autoRefresh();
        }

    }

    @Override
    public void finishRefresh() {
        ((PtrFrameLayout)this.findViewById(R.id.ptr_container)).refreshComplete();
    }

    @Override
    public void promptError(@NotNull String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        FollowListAdapter currentAdapter = this.adapter;
        if(this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        currentAdapter.setHasMore(false);
        currentAdapter = this.adapter;
        if(this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        if(currentAdapter.isEmpty()) {
            ((PagePlacementView)this.findViewById(R.id.placement_page_content)).promptNetworkError(NullSafeKt.nullToEmpty(error));
            ((RecyclerView)this.findViewById(R.id.recycler_following_content)).setBackgroundResource(17170445);
        } else {
            ToastUtils.showTextDefault(error);
        }

    }

    @Override
    public void onNetworkError() {
        ((PagePlacementView)this.findViewById(R.id.placement_page_content)).promptNetworkError();
    }

    @Override
    public void showTalents(@Nullable List<TalentInfo> talents, boolean isLoadFinish) {
    }

    @Override
    public void showTalentsPaged(@Nullable List<TalentInfo> list, boolean isLoadFinish, boolean erase) {
        ViewExtKt.show((RecyclerView)this.findViewById(R.id.recycler_following_content));
        FollowListAdapter currentAdapter = this.adapter;
        if(this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        currentAdapter.setHasMore(true ^ isLoadFinish);
        if(!CollectionUtilsKt.empty((Collection)list)) {
            currentAdapter = this.adapter;
            if(this.adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            int oldSize = currentAdapter.getDataSize();
            if(list == null) {
                Intrinsics.throwNpe();
            }

            int newSize = list.size();
            if(erase) {
                currentAdapter = this.adapter;
                if(this.adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }

                currentAdapter.replaceItems(list);
                if(newSize <= oldSize) {
                    currentAdapter = this.adapter;
                    if(this.adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    }

                    currentAdapter.notifyItemRangeChanged(0, newSize);
                    if(newSize < oldSize) {
                        currentAdapter = this.adapter;
                        if(this.adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        }

                        currentAdapter.notifyItemRangeRemoved(newSize, oldSize - newSize);
                    }
                } else {
                    currentAdapter = this.adapter;
                    if(this.adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    }

                    currentAdapter.notifyItemRangeChanged(0, oldSize);
                    currentAdapter = this.adapter;
                    if(this.adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    }

                    currentAdapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
                }
            } else {
                currentAdapter = this.adapter;
                if(this.adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }

                currentAdapter.addItems((Collection)list);
                currentAdapter = this.adapter;
                if(this.adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }

                currentAdapter.notifyItemRangeInserted(oldSize, newSize);
            }
        } else if(erase) {
            currentAdapter.getItems().clear();
            currentAdapter.notifyDataSetChanged();
        }

        currentAdapter = this.adapter;
        if(this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        if(currentAdapter.isEmpty()) {
            ((PagePlacementView)this.findViewById(R.id.placement_page_content)).promptContentEmpty();
            ((RecyclerView)this.findViewById(R.id.recycler_following_content)).setBackgroundResource(17170445);
        } else {
            ((PagePlacementView)this.findViewById(R.id.placement_page_content)).hide();
            ((RecyclerView)this.findViewById(R.id.recycler_following_content)).setBackgroundResource(17170443);
        }

    }

    @Override
    public void showMessage(@Nullable String id) {
        this.removeFollowingItem$app_RCRelease(NullSafeKt.nullToEmpty(id));
    }

    @Override
    public boolean checkCanDoRefresh(@Nullable PtrFrameLayout frame, @Nullable View content, @Nullable View header) {
        return !((RecyclerView)this.findViewById(R.id.recycler_following_content)).canScrollVertically(-1);
    }

    @Override
    public void onRefreshBegin(@Nullable PtrFrameLayout frame) {
        TalentFollowPresenter currentPresenter = this.presenter;
        if(this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        currentPresenter.loadTalents(true);
    }

    @Override
    public void onTalentClick(@Nullable String id, @Nullable String name) {
        TalentFollowPresenter currentPresenter = this.presenter;
        if(this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        currentPresenter.openTalentPage(NullSafeKt.nullToEmpty(id), name);
    }

    @Override
    public void onTalentUnfollow(@Nullable String id, @Nullable String name) {
        TalentFollowPresenter currentPresenter = this.presenter;
        if(this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        String talentId = NullSafeKt.nullToEmpty(id);
        String talentName = NullSafeKt.nullToEmpty(name);
        currentPresenter.unfollowTalent(talentId, talentName);
    }

    @Override
    public void onLoadMore() {
        TalentFollowPresenter currentPresenter = this.presenter;
        if(this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        currentPresenter.loadTalents(false);
    }

    public void onScrollBottom() {
    }

    public final void removeFollowingItem$app_RCRelease(@NotNull String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        FollowListAdapter currentAdapter = this.adapter;
        if(this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        int index = currentAdapter.getItems().indexOf(new TalentInfo(id));
        if(index != -1) {
            currentAdapter = this.adapter;
            if(this.adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            currentAdapter.removeItemAt(index);
            currentAdapter = this.adapter;
            if(this.adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            if(currentAdapter.isEmpty()) {
                currentAdapter = this.adapter;
                if(this.adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }

                currentAdapter.notifyDataSetChanged();
                ((PagePlacementView)this.findViewById(R.id.placement_page_content)).promptContentEmpty();
                ((RecyclerView)this.findViewById(R.id.recycler_following_content)).setBackgroundResource(17170445);
            } else {
                currentAdapter = this.adapter;
                if(this.adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }

                currentAdapter.notifyItemRemoved(index);
                currentAdapter = this.adapter;
                if(this.adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }

                if(currentAdapter.getDataSize() <= 3) {
                    TalentFollowPresenter currentPresenter = this.presenter;
                    if(this.presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    }

                    currentPresenter.loadTalents(true);
                }
            }
        }

    }

    @Subscribe
    public final void updateFollowStatus(@Nullable ItemStateEvent event) {
        if(event != null && !event.isItemFlag()) {
            String talentId = event.getItemName();
            Intrinsics.checkExpressionValueIsNotNull(talentId, "event.id");
            this.removeFollowingItem$app_RCRelease(talentId);
        }

    }

    // Looks up views by id and caches them until the view hierarchy is destroyed.
    public View findViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            View rootView = this.getView();
            if(rootView != null) {
                view = rootView.findViewById(id);
                this.viewCache.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }
}
