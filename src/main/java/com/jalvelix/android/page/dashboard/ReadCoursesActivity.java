package com.jalvelix.android.page.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.event.RefreshSyncEvent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.adapter.SyntheticRecyclerAdapter;
import com.jalvelix.android.model.biz.course.ReadCourse;
import com.jalvelix.android.page.course.CourseImportActivity;
import com.jalvelix.android.page.dashboard.adapter.ReadCourseAdapter;
import com.jalvelix.android.page.dashboard.presenter.CourseShelfPresenter;
import com.jalvelix.android.page.dashboard.contract.ReadCoursesView;
import com.jalvelix.android.utils.CollectionUtilsKt;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.text.StringUtils;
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
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 1,
   d1 = {"\0\u0090\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010!\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u00042\u00020\u00052\u00020\u00062\b\u0012\u0004\u0012\u00020\b0\u00072\u00020\t2\u00020\nB\u0005\u00a2\u0006\u0002\u0010\u000bJ\b\u0010\u001b\u001a\u00020\u001cH\u0014J\n\u0010\u001d\u001a\u0004\u0018\u00010\u0003H\u0014J(\u0010\u001e\u001a\u00020\u001f2\u000e\u0010 \u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010!2\u0006\u0010\"\u001a\u00020\u001c2\u0006\u0010#\u001a\u00020\u001cH\u0016J&\u0010$\u001a\u00020\u001c2\b\u0010%\u001a\u0004\u0018\u00010&2\b\u0010'\u001a\u0004\u0018\u00010(2\b\u0010)\u001a\u0004\u0018\u00010(H\u0016J\u001a\u0010*\u001a\u00020\u001c2\b\u0010+\u001a\u0004\u0018\u00010\b2\u0006\u0010,\u001a\u00020-H\u0016J\u001a\u0010.\u001a\u00020\u001f2\b\u0010/\u001a\u0004\u0018\u00010\b2\u0006\u0010,\u001a\u00020-H\u0016J\b\u00100\u001a\u00020\u001fH\u0016J\b\u00101\u001a\u00020-H\u0014J\b\u00102\u001a\u00020\u0019H\u0014J\u0010\u00103\u001a\u00020\u001f2\u0006\u00104\u001a\u00020(H\u0007J\b\u00105\u001a\u00020\u001fH\u0002J\u0012\u00106\u001a\u00020\u001f2\b\u00107\u001a\u0004\u0018\u000108H\u0014J\u0012\u00109\u001a\u00020\u001f2\b\u0010:\u001a\u0004\u0018\u00010\bH\u0016J\b\u0010;\u001a\u00020\u001fH\u0016J\u0012\u0010<\u001a\u00020\u001f2\b\u0010%\u001a\u0004\u0018\u00010&H\u0016J\u0010\u0010=\u001a\u00020\u001f2\u0006\u0010>\u001a\u00020?H\u0007J\b\u0010@\u001a\u00020\u001fH\u0014J\b\u0010A\u001a\u00020\u001fH\u0016J\u0012\u0010B\u001a\u00020\u001f2\b\u0010C\u001a\u0004\u0018\u00010DH\u0016J\u0012\u0010E\u001a\u00020\u001f2\b\u0010C\u001a\u0004\u0018\u00010DH\u0016J\u0012\u0010F\u001a\u00020\u001f2\b\u0010C\u001a\u0004\u0018\u00010DH\u0016J\u0014\u0010G\u001a\u0004\u0018\u00010\u00022\b\u0010H\u001a\u0004\u0018\u00010IH\u0014J\b\u0010J\u001a\u00020\u001fH\u0016J\b\u0010K\u001a\u00020\u001fH\u0016R\u001e\u0010\f\u001a\u00020\r8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u001e\u0010\u0012\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R\u0016\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00190\u0018X\u0082.\u00a2\u0006\u0004\n\u0002\u0010\u001a\u00a8\u0006L"},
   d2 = {"Lcom/jalvelix/android/page/dashboard/ReadCoursesActivity;", "Lcom/jalvelix/android/internal/base/BaseActivity;", "Lcom/jalvelix/android/page/dashboard/DashboardComponent;", "Lcom/jalvelix/android/page/dashboard/presenter/ReadCoursesPresenter;", "Lcom/jalvelix/android/page/dashboard/viewport/IReadCoursesView;", "Lin/srain/cube/views/ptr/PtrHandler;", "Lcom/jalvelix/android/internal/base/adapter/SyntheticRecyclerAdapter$OnScrollChangedListener;", "Lcom/jalvelix/android/internal/base/adapter/SyntheticRecyclerAdapter$OnItemSelectedListener;", "Lcom/jalvelix/android/model/biz/course/ReadCourse;", "Landroid/support/design/widget/TabLayout$OnTabSelectedListener;", "Lcom/jalvelix/android/page/dashboard/adapter/ReadCourseAdapter$OnCourserLongClick;", "()V", "adapter", "Lcom/jalvelix/android/page/dashboard/adapter/ReadCourseAdapter;", "getAdapter", "()Lcom/jalvelix/android/page/dashboard/adapter/ReadCourseAdapter;", "setAdapter", "(Lcom/jalvelix/android/page/dashboard/adapter/ReadCourseAdapter;)V", "presenter", "getPresenter", "()Lcom/jalvelix/android/page/dashboard/presenter/ReadCoursesPresenter;", "setPresenter", "(Lcom/jalvelix/android/page/dashboard/presenter/ReadCoursesPresenter;)V", "viewMode", "", "", "[Ljava/lang/String;", "bindEventBusOn", "", "bindPresenter", "bindReadCourses", "", "courses", "", "clear", "hasMore", "checkCanDoRefresh", "frame", "Lin/srain/cube/views/ptr/PtrFrameLayout;", "content", "Landroid/view/View;", "header", "courseLongClick", "readCourse", "position", "", "deletedCourses", "course", "finishRefresh", "getLayoutRes", "getPageTitle4Statistic", "importCourse", "view", "initAppBar", "initView", "savedInstanceState", "Landroid/os/Bundle;", "onListItemSelected", "data", "onNetworkError", "onRefreshBegin", "onRefreshSync", "refresh", "Lcom/jalvelix/android/event/RefreshSyncEvent;", "onResume", "onScrollBottom", "onTabReselected", "tab", "Landroid/support/design/widget/TabLayout$Tab;", "onTabSelected", "onTabUnselected", "performInject", "component", "Lcom/jalvelix/android/injector/components/ActivityComponent;", "showEmptyPrompt", "startRefresh", "app_RCRelease"}
)
public final class ReadCoursesActivity extends BaseActivity<DashboardComponent, CourseShelfPresenter> implements ReadCoursesView, PtrHandler, SyntheticRecyclerAdapter.OnScrollChangedListener, SyntheticRecyclerAdapter.OnItemSelectedListener<ReadCourse>, TabLayout.OnTabSelectedListener, ReadCourseAdapter.OnCourserLongClick {
   @Inject
   @NotNull
   public CourseShelfPresenter presenter;
   @Inject
   @NotNull
   public ReadCourseAdapter adapter;
   private String[] viewMode;
   private HashMap _$_findViewCache;

   @Override
   protected int getLayoutRes() {
      return R.layout.activity_dashboard_read_courses;
   }

   @Override
   @Nullable
   protected DashboardComponent performInject(@Nullable ActivityComponent component) {
      DashboardComponent dashboardComponent;
      if(component != null) {
         dashboardComponent = component.dashboardComponent();
      } else {
         dashboardComponent = null;
      }

      if(dashboardComponent != null) {
         dashboardComponent.inject(this);
      } else {
         dashboardComponent = null;
      }

      return dashboardComponent;
   }

   @Override
   protected boolean bindEventBusOn() {
      return true;
   }

   @Override
   @Nullable
   protected CourseShelfPresenter bindPresenter() {
      CourseShelfPresenter readCoursesPresenter = this.getPresenter();
      readCoursesPresenter.attachView((ReadCoursesView)this);
      return readCoursesPresenter;
   }

   @Override
   @NotNull
   protected String getPageTitle4Statistic() {
      return "我的课程";
   }

   @Override
   protected void onResume() {
      super.onResume();
      ReadCourseAdapter courseAdapter = this.adapter;
      if(courseAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      if(courseAdapter.isEmpty()) {
         this.getPresenter().loadShelf(true);
      }

   }

   @Override
   protected void initView(@Nullable Bundle savedInstanceState) {
      this.initAppBar();
      ((PtrFrameLayout)this._$_findCachedViewById(R.id.ptr_container)).addPtrUIHandler((RefreshHeaderView)this._$_findCachedViewById(R.id.header_refresh));
      ((PtrFrameLayout)this._$_findCachedViewById(R.id.ptr_container)).setPtrHandler((PtrHandler)this);
      ((PtrFrameLayout)this._$_findCachedViewById(R.id.ptr_container)).setEnabled(false);
      ReadCourseAdapter courseAdapter = this.adapter;
      if(courseAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      courseAdapter.setFooterView(new ListFooterView(this));
      courseAdapter = this.adapter;
      if(courseAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      courseAdapter.setLoadMoreListener((SyntheticRecyclerAdapter.OnScrollChangedListener)this);
      courseAdapter = this.adapter;
      if(courseAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      courseAdapter.setItemClickListener((SyntheticRecyclerAdapter.OnItemSelectedListener<ReadCourse>)this);
      courseAdapter = this.adapter;
      if(courseAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      courseAdapter.setOnLongClick((ReadCourseAdapter.OnCourserLongClick)this);
      ((RecyclerView)this._$_findCachedViewById(R.id.recycler_courses)).setLayoutManager(new LinearLayoutManager(this));
      ((RecyclerView)this._$_findCachedViewById(R.id.recycler_courses)).setItemAnimator(new DefaultItemAnimator());
      RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recycler_courses);
      courseAdapter = this.adapter;
      if(courseAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      recyclerView.setAdapter((RecyclerView.Adapter)courseAdapter);
      ((Button)this._$_findCachedViewById(R.id.btn_view_courses)).getLayoutParams().width = (int)((double)DisplayUtils.getConfigScreenWidth(this) * 0.4D);
      ((Button)this._$_findCachedViewById(R.id.btn_view_courses)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ReadCoursesActivity.this.getPresenter().trackEvent("我的课程", "去看看");
            UriRouter.createIntent(ReadCoursesActivity.this, UriRouter.buildUri("/courses"));
         }
      });
      PagePlacementView placementView = (PagePlacementView)this._$_findCachedViewById(R.id.placement_page_content);
      Button viewCoursesButton = (Button)this._$_findCachedViewById(R.id.btn_view_courses);
      Intrinsics.checkExpressionValueIsNotNull(viewCoursesButton, "btn_view_courses");
      placementView.addExtensionButton(viewCoursesButton);
      ViewExtKt.hide((Button)this._$_findCachedViewById(R.id.btn_view_courses), true);
      this.getPresenter().trackEvent("我的课程", "曝光");
   }

   @Override
   public void initContentView() {
      ViewExtKt.hide((Button)this._$_findCachedViewById(R.id.btn_view_courses));
      ((PagePlacementView)this._$_findCachedViewById(R.id.placement_page_content)).promptNetworkError();
   }

   @Override
   public void showEmptyPrompt() {
      ReadCourseAdapter courseAdapter = this.adapter;
      if(courseAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      if(courseAdapter.isEmpty()) {
         ((PagePlacementView)this._$_findCachedViewById(R.id.placement_page_content)).promptContentEmpty();
         ViewExtKt.show((Button)this._$_findCachedViewById(R.id.btn_view_courses));
         ViewExtKt.hide((PtrFrameLayout)this._$_findCachedViewById(R.id.ptr_container));
      }

   }

   @Override
   public boolean checkCanDoRefresh(@Nullable PtrFrameLayout frame, @Nullable View content, @Nullable View header) {
      return !((RecyclerView)this._$_findCachedViewById(R.id.recycler_courses)).canScrollVertically(-1);
   }

   @Override
   public void startRefresh() {
   }

   @Override
   public void finishRefresh() {
      ((PtrFrameLayout)this._$_findCachedViewById(R.id.ptr_container)).refreshComplete();
   }

   @Override
   public void deletedCourses(@Nullable ReadCourse course, int position) {
      ReadCourseAdapter courseAdapter = this.adapter;
      if(courseAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      courseAdapter.removeItem(position);
      courseAdapter = this.adapter;
      if(courseAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      courseAdapter.notifyDataSetChanged();
      if(course != null) {
         this.getStatHelper().onEvent("我的课程", "删除", TextUtils.isEmpty((CharSequence)course.getTitle()) ? "" : course.getTitle());
      }

   }

   @Override
   public void onRefreshBegin(@Nullable PtrFrameLayout frame) {
      this.getPresenter().loadShelf(true);
   }

   @Override
   public void onLoadMore() {
      this.getPresenter().loadShelf(false);
   }

   @Override
   public void onItemClick(@Nullable ReadCourse data) {
      if(data != null) {
         this.getPresenter().trackEvent("我的课程", "点击", data.getTitle());
         UriRouter.createIntent(this, UriRouter.normalizeUri(data.getAction()));
      }

   }

   @Override
   public boolean courseLongClick(@Nullable final ReadCourse readCourse, final int position) {
      boolean handled;
      if(readCourse == null) {
         handled = false;
      } else if(!readCourse.getFree()) {
         ToastUtils.showTextDefault("精品课程无法删除");
         handled = true;
      } else {
         // -7829368 is the gray used for the cancel button
         (new MaterialDialog.Builder(this)).title(R.string.title_hint).canceledOnTouchOutside(false).content(R.string.content_deleted).positiveColor(ContextCompat.getColor(this, R.color.colorAccent)).positiveText(R.string.p_delete).negativeColor(-7829368).negativeText(R.string.n_delete_cancel).onNegative((MaterialDialog.SingleButtonCallback)DismissClickListener.INSTANCE).onPositive((MaterialDialog.SingleButtonCallback)(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(@NotNull MaterialDialog dialog, @NotNull DialogAction action) {
               Intrinsics.checkParameterIsNotNull(dialog, "dialog");
               Intrinsics.checkParameterIsNotNull(action, "<anonymous parameter 1>");
               ReadCoursesActivity.this.getPresenter().removeCourse(readCourse.getId(), position, readCourse);
               dialog.dismiss();
            }
         })).show();
         handled = true;
      }

      return handled;
   }

   @Override
   public void bindReadCourses(@Nullable List<ReadCourse> courses, boolean clear, boolean hasMore) {
      if(clear) {
         ReadCourseAdapter courseAdapter = this.adapter;
         if(courseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
         }

         courseAdapter.clearItems();
      }

      if(!CollectionUtilsKt.empty((Collection)courses)) {
         ReadCourseAdapter courseAdapter = this.adapter;
         if(courseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
         }

         int previousSize = courseAdapter.getDataSize();
         courseAdapter = this.adapter;
         if(courseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
         }

         if(courseAdapter.addItems(courses)) {
            if(clear) {
               courseAdapter = this.adapter;
               if(courseAdapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("adapter");
               }

               courseAdapter.notifyDataSetChanged();
               ((RecyclerView)this._$_findCachedViewById(R.id.recycler_courses)).postDelayed(new Runnable() {
                  @Override
                  public final void run() {
                     ((RecyclerView)ReadCoursesActivity.this._$_findCachedViewById(R.id.recycler_courses)).smoothScrollToPosition(0);
                  }
               }, 500L);
            } else {
               courseAdapter = this.adapter;
               if(courseAdapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("adapter");
               }

               if(courses == null) {
                  Intrinsics.throwNpe();
               }

               courseAdapter.notifyItemRangeInserted(previousSize, courses.size());
            }
         }

         ViewExtKt.show((PtrFrameLayout)this._$_findCachedViewById(R.id.ptr_container));
      }

      ReadCourseAdapter courseAdapter = this.adapter;
      if(courseAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      if(courseAdapter.isEmpty()) {
         ((PagePlacementView)this._$_findCachedViewById(R.id.placement_page_content)).promptContentEmpty();
      } else {
         ((PagePlacementView)this._$_findCachedViewById(R.id.placement_page_content)).hide();
      }

      courseAdapter = this.adapter;
      if(courseAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      courseAdapter.setHasMore(hasMore);
      ((PtrFrameLayout)this._$_findCachedViewById(R.id.ptr_container)).setEnabled(true);
   }

   @Override
   public void onTabReselected(@Nullable TabLayout.Tab tab) {
   }

   @Override
   public void onTabUnselected(@Nullable TabLayout.Tab tab) {
   }

   @Override
   public void onTabSelected(@Nullable TabLayout.Tab tab) {
      CharSequence text;
      if(tab == null || (text = tab.getText()) == null) {
         text = "";
      }

      if(!StringUtils.isEmpty(text)) {
         String mode;
         String[] modes = this.viewMode;
         if(modes == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewMode");
         }

         if(Intrinsics.areEqual(text, modes[0])) {
            mode = "mode_all";
         } else {
            modes = this.viewMode;
            if(modes == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewMode");
            }

            if(Intrinsics.areEqual(text, modes[1])) {
               mode = "mode_pro";
            } else {
               modes = this.viewMode;
               if(modes == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewMode");
               }

               mode = Intrinsics.areEqual(text, modes[2])?"mode_free":"";
            }
         }

         this.getPresenter().setMode(mode);
      }

      if(!((PtrFrameLayout)this._$_findCachedViewById(R.id.ptr_container)).isRefreshing()) {
         ((PtrFrameLayout)this._$_findCachedViewById(R.id.ptr_container)).post(new Runnable() {
            @Override
            public final void run() {
               ((PtrFrameLayout)ReadCoursesActivity.this._$_findCachedViewById(R.id.ptr_container)).autoRefresh();
            }
         });
      }

      this.getPresenter().loadShelf(true);
   }

   private final void initAppBar() {
      setupToolbar(true, true, "");
      ViewHelper.removeFromParent((TabLayout)this._$_findCachedViewById(R.id.tabs_shelved_course_mode));
      ViewHelper.removeFromParent((View)((TextView)this._$_findCachedViewById(R.id.tv_import)));
      String[] stringArray = this.getResources().getStringArray(R.array.course_shelved_modes);
      Intrinsics.checkExpressionValueIsNotNull(stringArray, "resources.getStringArray\u2026ray.course_shelved_modes)");
      this.viewMode = stringArray;
      String[] modes = this.viewMode;
      if(modes == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewMode");
      }

      for(int i = 0; i < modes.length; ++i) {
         String mode = modes[i];
         ((TabLayout)this._$_findCachedViewById(R.id.tabs_shelved_course_mode)).addTab(((TabLayout)this._$_findCachedViewById(R.id.tabs_shelved_course_mode)).newTab().setText((CharSequence)mode));
      }

      ((TabLayout)this._$_findCachedViewById(R.id.tabs_shelved_course_mode)).addOnTabSelectedListener((TabLayout.OnTabSelectedListener)this);
      Toolbar.LayoutParams tabsParams = new Toolbar.LayoutParams(((TabLayout)this._$_findCachedViewById(R.id.tabs_shelved_course_mode)).getLayoutParams());
      // centered in the toolbar
      tabsParams.gravity = 17;
      Toolbar toolbar = this.getToolbar();
      if(toolbar != null) {
         toolbar.addView((TabLayout)this._$_findCachedViewById(R.id.tabs_shelved_course_mode), (ViewGroup.LayoutParams)tabsParams);
      }

      Toolbar.LayoutParams importParams = new Toolbar.LayoutParams(((TextView)this._$_findCachedViewById(R.id.tv_import)).getLayoutParams());
      // aligned to the end of the toolbar
      importParams.gravity = 8388613;
      Toolbar importToolbar = this.getToolbar();
      if(importToolbar != null) {
         importToolbar.addView((TextView)this._$_findCachedViewById(R.id.tv_import), (ViewGroup.LayoutParams)importParams);
      }

   }

   @OnClick({R.id.btn_import_it_now})
   public final void importCourse(@NotNull View view) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      this.getStatHelper().onEvent("我的课程", "导入");
      this.startActivity(new Intent(this, CourseImportActivity.class));
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onRefreshSync(@NotNull RefreshSyncEvent refresh) {
      Intrinsics.checkParameterIsNotNull(refresh, "refresh");
      this.getPresenter().loadShelf(true);
   }

   @NotNull
   public final CourseShelfPresenter getPresenter() {
      CourseShelfPresenter readCoursesPresenter = this.presenter;
      if(readCoursesPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      return readCoursesPresenter;
   }

   public final void setPresenter(@NotNull CourseShelfPresenter presenter) {
      Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
      this.presenter = presenter;
   }

   @NotNull
   public final ReadCourseAdapter getAdapter() {
      ReadCourseAdapter courseAdapter = this.adapter;
      if(courseAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      return courseAdapter;
   }

   public final void setAdapter(@NotNull ReadCourseAdapter adapter) {
      Intrinsics.checkParameterIsNotNull(adapter, "<set-?>");
      this.adapter = adapter;
   }

   public void _$_clearFindViewByIdCache() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   // looks up a view by id once and keeps it for later calls
   public View _$_findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
      if(view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }
}
