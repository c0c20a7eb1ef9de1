package com.jalvelix.android.page.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.event.ItemEvent;
import com.jalvelix.android.internal.base.LazyLoadFragment;
import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.user.FavorsItem;
import com.jalvelix.android.page.dashboard.adapter.FavorsListAdapter;
import com.jalvelix.android.page.dashboard.presenter.FavorsPresenter;
import com.jalvelix.android.page.dashboard.contract.CentralContentView;
import com.jalvelix.android.utils.NullSafeKt;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.utils.UriRouter;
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
import kotlin._Assertions;
import kotlin.jvm.internal.Intrinsics;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0~\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010!\n\u0002\b\u0002\u0018\0 @2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\b\u0012\u0004\u0012\u00020\u00050\u00042\u00020\u00062\u00020\u00072\u00020\b:\u0001@B\u0005\u00a2\u0006\u0002\u0010\tJ\b\u0010\u0015\u001a\u00020\u0016H\u0014J\n\u0010\u0017\u001a\u0004\u0018\u00010\u0003H\u0014J&\u0010\u0018\u001a\u00020\u00162\b\u0010\u0019\u001a\u0004\u0018\u00010\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001c2\b\u0010\u001d\u001a\u0004\u0018\u00010\u001cH\u0016J\u001a\u0010\u001e\u001a\u00020\u001f2\b\u0010 \u001a\u0004\u0018\u00010\u00052\u0006\u0010!\u001a\u00020\"H\u0016J\b\u0010#\u001a\u00020\u001fH\u0016J\b\u0010$\u001a\u00020\"H\u0014J\u001c\u0010%\u001a\u00020\u001f2\b\u0010&\u001a\u0004\u0018\u00010\u001c2\b\u0010'\u001a\u0004\u0018\u00010(H\u0014J\b\u0010)\u001a\u00020\u001fH\u0014J\u001a\u0010*\u001a\u00020\u00162\b\u0010 \u001a\u0004\u0018\u00010\u00052\u0006\u0010!\u001a\u00020\"H\u0016J&\u0010+\u001a\u00020\u001f2\b\u0010,\u001a\u0004\u0018\u00010-2\b\u0010.\u001a\u0004\u0018\u00010-2\b\u0010/\u001a\u0004\u0018\u00010-H\u0016J\u0012\u00100\u001a\u00020\u001f2\b\u00101\u001a\u0004\u0018\u000102H\u0007J\u0012\u00103\u001a\u00020\u001f2\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0016J\b\u00104\u001a\u00020\u001fH\u0016J\u0014\u00105\u001a\u0004\u0018\u00010\u00022\b\u00106\u001a\u0004\u0018\u000107H\u0014J\u0010\u00108\u001a\u00020\u001f2\u0006\u00109\u001a\u00020\"H\u0016J\b\u0010:\u001a\u00020\u001fH\u0016J(\u0010;\u001a\u00020\u001f2\u0006\u0010<\u001a\u00020\u00162\u0006\u0010=\u001a\u00020\u00162\u000e\u0010>\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010?H\u0016R\u001e\u0010\n\u001a\u00020\u000b8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001e\u0010\u0010\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014\u00a8\u0006A", d2 = {"Lcom/jalvelix/android/page/dashboard/FavorsContentFragment;", "Lcom/jalvelix/android/internal/base/LazyLoadFragment;", "Lcom/jalvelix/android/page/dashboard/DashboardFgmComponent;", "Lcom/jalvelix/android/page/dashboard/presenter/FavorsPresenter;", "Lcom/jalvelix/android/page/dashboard/viewport/ICentralContentView;", "Lcom/jalvelix/android/model/biz/user/FavorsItem;", "Lin/srain/cube/views/ptr/PtrHandler;", "Lcom/jalvelix/android/page/dashboard/adapter/FavorsListAdapter$OnFavorsSelectListener;", "Lcom/jalvelix/android/internal/base/adapter/SyntheticRecyclerAdapter$OnScrollChangedListener;", "()V", "adapter", "Lcom/jalvelix/android/page/dashboard/adapter/FavorsListAdapter;", "getAdapter", "()Lcom/jalvelix/android/page/dashboard/adapter/FavorsListAdapter;", "setAdapter", "(Lcom/jalvelix/android/page/dashboard/adapter/FavorsListAdapter;)V", "presenter", "getPresenter", "()Lcom/jalvelix/android/page/dashboard/presenter/FavorsPresenter;", "setPresenter", "(Lcom/jalvelix/android/page/dashboard/presenter/FavorsPresenter;)V", "bindEventBusOn", "", "bindPresenter", "checkCanDoRefresh", "frame", "Lin/srain/cube/views/ptr/PtrFrameLayout;", "content", "Landroid/view/View;", "header", "deletedCourses", "", "favorsItem", "position", "", "finishRefresh", "getLayoutRes", "initView", "view", "savedInstanceState", "Landroid/os/Bundle;", "loadData", "onFavorItemLongClick", "onFavorItemSelect", "action", "", "favorId", "title", "onFavorsChange", "event", "Lcom/jalvelix/android/event/FavorEvent;", "onRefreshBegin", "onScrollBottom", "performInject", "component", "Lcom/jalvelix/android/injector/components/FragmentComponent;", "showNonContentTips", "type", "startRefresh", "updateShowList", "refresh", "hasMore", "list", "", "Companion", "app_RCRelease"})
public final class FavorsContentFragment
  extends LazyLoadFragment<DashboardFragmentComponent, FavorsPresenter>
  implements PtrHandler, FavorsListAdapter.FavorsActionListener, HeaderFooterAdapter.LoadMoreListener, CentralContentView<FavorsItem>
{
  public static final Companion Companion = new Companion();
  @Inject
  @NotNull
  public FavorsPresenter presenter;
  @Inject
  @NotNull
  public FavorsListAdapter adapter;
  private HashMap _$_findViewCache;
  
  @NotNull
  public final FavorsPresenter getPresenter()
  {
    FavorsPresenter favorsPresenter = presenter;
    if (favorsPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }
    return favorsPresenter;
  }
  
  public final void setPresenter(@NotNull FavorsPresenter favorsPresenter)
  {
    Intrinsics.checkParameterIsNotNull(favorsPresenter, "<set-?>");
    presenter = favorsPresenter;
  }
  
  @NotNull
  public final FavorsListAdapter getAdapter()
  {
    FavorsListAdapter listAdapter = adapter;
    if (listAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    return listAdapter;
  }
  
  public final void setAdapter(@NotNull FavorsListAdapter listAdapter)
  {
    Intrinsics.checkParameterIsNotNull(listAdapter, "<set-?>");
    adapter = listAdapter;
  }
  
  @Override
  protected int getLayoutRes()
  {
    return R.layout.fragment_following_content;
  }
  
  @Override
  protected void initView(@Nullable View view, @Nullable Bundle savedInstanceState)
  {
    ((PtrFrameLayout)_$_findCachedViewById(R.id.ptr_container)).addPtrUIHandler((RefreshHeaderView)_$_findCachedViewById(R.id.header_refresh));
    ((PtrFrameLayout)_$_findCachedViewById(R.id.ptr_container)).setPtrHandler((PtrHandler)this);
    ((RecyclerView)_$_findCachedViewById(R.id.recycler_following_content)).setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(getContext()));
    ((RecyclerView)_$_findCachedViewById(R.id.recycler_following_content)).setItemAnimator((RecyclerView.ItemAnimator)new DefaultItemAnimator());
    FavorsListAdapter listAdapter = adapter;
    if (listAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    listAdapter.setFooterView(new ListFooterView(getContext()));
    listAdapter = adapter;
    if (listAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    listAdapter.setListener((FavorsListAdapter.FavorsActionListener)this);
    listAdapter = adapter;
    if (listAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    listAdapter.setLoadMoreListener((HeaderFooterAdapter.LoadMoreListener)this);
    RecyclerView recyclerView = (RecyclerView)_$_findCachedViewById(R.id.recycler_following_content);
    listAdapter = adapter;
    if (listAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    recyclerView.setAdapter((RecyclerView.Adapter)listAdapter);
  }
  
  @Override
  @Nullable
  protected DashboardFragmentComponent injectComponent(@Nullable FragmentComponent component)
  {
    if (component != null)
    {
      DashboardFragmentComponent dashboardComponent = component.dashboardFragmentComponent();
      dashboardComponent.inject(this);
      return dashboardComponent;
    }
    return null;
  }
  
  @Override
  @Nullable
  protected FavorsPresenter bindPresenter()
  {
    FavorsPresenter favorsPresenter = presenter;
    if (favorsPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }
    favorsPresenter.attachView(this);
    favorsPresenter = presenter;
    if (favorsPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }
    return favorsPresenter;
  }
  
  @Override
  protected boolean isEventBusEnabled()
  {
    return true;
  }
  
  @Override
  protected void loadData()
  {
    FavorsListAdapter listAdapter = adapter;
    if (listAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    if (listAdapter.isEmpty()) {
      ((PtrFrameLayout)_$_findCachedViewById(R.id.ptr_container)).postDelayed(new Runnable()
      {
        @Override
        public final void run()
        {
          ((PtrFrameLayout)FavorsContentFragment.this._$_findCachedViewById(R.id.ptr_container)).autoRefresh();
        }
      }, 200L);
    }
  }
  
  @Override
  public void startRefresh() {}
  
  @Override
  public void finishRefresh()
  {
    ((PtrFrameLayout)_$_findCachedViewById(R.id.ptr_container)).refreshComplete();
  }
  
  // 57 shows the empty-content tip, 109 the network-error tip
  @Override
  public void onItemSelected(int type)
  {
    switch (type)
    {
    default: 
      break;
    case 57: 
      ((PagePlacementView)_$_findCachedViewById(R.id.placement_page_content)).promptContentEmpty();
      break;
    case 109: 
      ((PagePlacementView)_$_findCachedViewById(R.id.placement_page_content)).promptNetworkError();
    }
    ((RecyclerView)_$_findCachedViewById(R.id.recycler_following_content)).setBackgroundResource(android.R.color.transparent);
  }
  
  @Override
  public void removeFavor(@Nullable FavorsItem favorsItem, int position)
  {
    FavorsListAdapter listAdapter = adapter;
    if (listAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    listAdapter.removeItemAt(position);
    listAdapter = adapter;
    if (listAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    listAdapter.notifyDataSetChanged();
  }
  
  @Override
  public void showFavors(boolean refresh, boolean hasMore, @Nullable List<FavorsItem> list)
  {
    ViewExtKt.show((RecyclerView)_$_findCachedViewById(R.id.recycler_following_content));
    FavorsListAdapter listAdapter = adapter;
    if (listAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    listAdapter.setHasMore(hasMore);
    if (refresh)
    {
      listAdapter = adapter;
      if (listAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      listAdapter.getItems().clear();
      listAdapter.replaceItems(list);
      listAdapter = adapter;
      if (listAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      listAdapter.notifyDataSetChanged();
    }
    else
    {
      listAdapter = adapter;
      if (listAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      int insertStart = listAdapter.getDataSize();
      listAdapter = adapter;
      if (listAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      if (listAdapter.addItems((Collection)list))
      {
        if (_Assertions.ENABLED && !(list != null)) {
          throw new AssertionError("Assertion failed");
        }
        if (list == null) {
          Intrinsics.throwNpe();
        }
        int size = list.size();
        if (size > 1)
        {
          listAdapter = adapter;
          if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
          }
          listAdapter.notifyItemRangeInserted(insertStart, size);
        }
        else
        {
          listAdapter = adapter;
          if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
          }
          listAdapter.notifyItemInserted(insertStart);
        }
      }
    }
    listAdapter = adapter;
    if (listAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    if (listAdapter.isEmpty())
    {
      ((PagePlacementView)_$_findCachedViewById(R.id.placement_page_content)).promptContentEmpty();
      ((RecyclerView)_$_findCachedViewById(R.id.recycler_following_content)).setBackgroundResource(android.R.color.transparent);
    }
    else
    {
      ((PagePlacementView)_$_findCachedViewById(R.id.placement_page_content)).hide();
      ((RecyclerView)_$_findCachedViewById(R.id.recycler_following_content)).setBackgroundResource(android.R.color.white);
    }
  }
  
  @Override
  public boolean checkCanDoRefresh(@Nullable PtrFrameLayout frame, @Nullable View content, @Nullable View header)
  {
    return !((RecyclerView)_$_findCachedViewById(R.id.recycler_following_content)).canScrollVertically(-1);
  }
  
  @Override
  public void onRefreshBegin(@Nullable PtrFrameLayout frame)
  {
    FavorsPresenter favorsPresenter = presenter;
    if (favorsPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }
    favorsPresenter.loadFavors(true);
  }
  
  @Override
  public void onLoadMore()
  {
    FavorsPresenter favorsPresenter = presenter;
    if (favorsPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }
    favorsPresenter.loadFavors(false);
  }
  
  @Override
  public void onItemClick(@Nullable String action, @Nullable String favorId, @Nullable String title)
  {
    UriRouter.createIntent(getContext(), UriRouter.normalizeUri(action));
    getStatHelper().trackEvent("我的关注", "点击", "内容", PageEventHelper.buildParams("Name", NullSafeKt.nullToEmpty(title)).build());
  }
  
  @Override
  public boolean onItemLongClick(@Nullable final FavorsItem favorsItem, final int position)
  {
    if (favorsItem == null) {
      return false;
    }
    new MaterialDialog.Builder(getActivity()).title(R.string.title_hint).canceledOnTouchOutside(false).content(R.string.content_deleted).positiveColor(ContextCompat.getColor((Context)getActivity(), R.color.colorAccent)).positiveText(R.string.p_delete).negativeColor(-7829368).negativeText(R.string.n_delete_cancel).onNegative((MaterialDialog.SingleButtonCallback)DismissClickListener.INSTANCE).onPositive((MaterialDialog.SingleButtonCallback)new MaterialDialog.SingleButtonCallback()
    {
      @Override
      public final void onClick(@NotNull MaterialDialog dialog, @NotNull DialogAction which)
      {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        Intrinsics.checkParameterIsNotNull(which, "<anonymous parameter 1>");
        ((FavorsPresenter)FavorsContentFragment.this.getPresenter()).setFavor(favorsItem.getId(), favorsItem, position);
        dialog.dismiss();
      }
    }).show();
    return true;
  }
  
  @Subscribe
  public final void onFavorsChange(@Nullable ItemEvent event)
  {
    if (event != null && event.getCount() == 0 && !event.isEnabled())
    {
      String name = event.getName();
      FavorsListAdapter listAdapter = adapter;
      if (listAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      int index = listAdapter.getItems().indexOf(new FavorsItem(name));
      if (index > -1)
      {
        listAdapter = adapter;
        if (listAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        listAdapter.removeItemAt(index);
        listAdapter = adapter;
        if (listAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        if (listAdapter.isEmpty())
        {
          listAdapter = adapter;
          if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
          }
          listAdapter.notifyDataSetChanged();
          onItemSelected(57);
        }
        else
        {
          listAdapter = adapter;
          if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
          }
          listAdapter.notifyItemRemoved(index);
        }
      }
    }
  }
  
  // Looks a view up by id once and caches the result
  public View _$_findCachedViewById(int viewId)
  {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View view = (View)_$_findViewCache.get(Integer.valueOf(viewId));
    if (view == null)
    {
      View rootView = getView();
      if (rootView == null) {
        return null;
      }
      view = rootView.findViewById(viewId);
      _$_findViewCache.put(Integer.valueOf(viewId), view);
    }
    return view;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    _$_clearFindViewByIdCache();
  }
  
  public void _$_clearFindViewByIdCache()
  {
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }
  }
  
  @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004\u00a8\u0006\u0005", d2 = {"Lcom/jalvelix/android/page/dashboard/FavorsContentFragment$Companion;", "", "()V", "instance", "Lcom/jalvelix/android/page/dashboard/FavorsContentFragment;", "app_RCRelease"})
  public static final class Companion
  {
    private Companion() {}
    
    @NotNull
    public final FavorsContentFragment newInstance()
    {
      return new FavorsContentFragment();
    }
  }
}
