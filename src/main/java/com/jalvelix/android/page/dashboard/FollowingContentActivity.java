package com.jalvelix.android.page.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.widget.ViewExtKt;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import me.jalvelix.android.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0002\u0013\u0014B\u0005\u00a2\u0006\u0002\u0010\u0004J\n\u0010\u0007\u001a\u0004\u0018\u00010\u0003H\u0014J\b\u0010\b\u001a\u00020\tH\u0014J\b\u0010\n\u001a\u00020\u000bH\u0014J\u0012\u0010\f\u001a\u00020\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0014J\u0014\u0010\u0010\u001a\u0004\u0018\u00010\u00022\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0014R\u0014\u0010\u0005\u001a\b\u0018\u00010\u0006R\u00020\0X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015", d2 = {"Lcom/jalvelix/android/page/dashboard/FollowingContentActivity;", "Lcom/jalvelix/android/internal/base/BaseActivity;", "Lcom/jalvelix/android/page/dashboard/DashboardComponent;", "Lcom/jalvelix/android/internal/base/BasePresenter$BasePresenterSimple;", "()V", "sectionsPagerAdapter", "Lcom/jalvelix/android/page/dashboard/FollowingContentActivity$SectionsPagerAdapter;", "bindPresenter", "getLayoutRes", "", "getPageTitle4Statistic", "", "initView", "", "savedInstanceState", "Landroid/os/Bundle;", "performInject", "component", "Lcom/jalvelix/android/injector/components/ActivityComponent;", "PlaceholderFragment", "SectionsPagerAdapter", "app_RCRelease"})
public final class FollowingContentActivity extends BaseActivity<DashboardComponent, BasePresenter.DefaultPresenter> {
    private SectionsPagerAdapter sectionsPagerAdapter;
    private HashMap viewCache;

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\r\n\0\b\u0086\u0004\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\f\u001a\u00020\rH\u0016J\u0010\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\rH\u0016J\u0012\u0010\u0011\u001a\u0004\u0018\u00010\u00122\u0006\u0010\u0010\u001a\u00020\rH\u0016R\u001e\u0010\u0007\u001a\u0010\u0012\f\u0012\n \n*\u0004\u0018\u00010\t0\t0\bX\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\u000b\u00a8\u0006\u0013", d2 = {"Lcom/jalvelix/android/page/dashboard/FollowingContentActivity$SectionsPagerAdapter;", "Landroid/support/v4/app/FragmentPagerAdapter;", "context", "Landroid/content/Context;", "fm", "Landroid/support/v4/app/FragmentManager;", "(Lcom/jalvelix/android/page/dashboard/FollowingContentActivity;Landroid/content/Context;Landroid/support/v4/app/FragmentManager;)V", "pageTitles", "", "", "kotlin.jvm.PlatformType", "[Ljava/lang/String;", "getCount", "", "getItem", "Landroid/support/v4/app/Fragment;", "position", "getPageTitle", "", "app_RCRelease"})
    public final class SectionsPagerAdapter extends FragmentPagerAdapter {
        private String[] pageTitles;

        public SectionsPagerAdapter(@NotNull Context context, @NotNull FragmentManager fragmentManager) {
            super(fragmentManager);
            this.pageTitles = new String[]{context.getString(R.string.label_dashboard_following_favors), context.getString(R.string.label_dashboard_following_talent)};
        }

        @Override
        @NotNull
        public Fragment getItem(int position) {
            return position == 0 ? FavorsContentFragment.Companion.newInstance() : FollowingTalentsFragment.Companion.newInstance();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return (position < 0 || position >= this.pageTitles.length) ? "" : this.pageTitles[position];
        }
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB\u0005\u00a2\u0006\u0002\u0010\u0002J&\u0010\u0003\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016\u00a8\u0006\f", d2 = {"Lcom/jalvelix/android/page/dashboard/FollowingContentActivity$PlaceholderFragment;", "Landroid/support/v4/app/Fragment;", "()V", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "app_RCRelease"})
    public static final class PlaceholderFragment extends Fragment {
        private static String ARG_SECTION_NUMBER = "section_number";
        public static final Companion Companion = new Companion(null);
        private HashMap viewCache;

        @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nR\u0014\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u000b", d2 = {"Lcom/jalvelix/android/page/dashboard/FollowingContentActivity$PlaceholderFragment$Companion;", "", "()V", "ARG_SECTION_NUMBER", "", "getARG_SECTION_NUMBER", "()Ljava/lang/String;", "newInstance", "Lcom/jalvelix/android/page/dashboard/FollowingContentActivity$PlaceholderFragment;", "sectionNumber", "", "app_RCRelease"})
        public static final class Companion {
            private final String getARG_SECTION_NUMBER() {
                return PlaceholderFragment.access$getARG_SECTION_NUMBER$cp();
            }

            @NotNull
            public final PlaceholderFragment newInstance(int sectionNumber) {
                PlaceholderFragment fragment = new PlaceholderFragment();
                Bundle args = new Bundle();
                args.putInt(getARG_SECTION_NUMBER(), sectionNumber);
                fragment.setArguments(args);
                return fragment;
            }

            private Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        @NotNull
        public static final /* synthetic */ String access$getARG_SECTION_NUMBER$cp() {
            return ARG_SECTION_NUMBER;
        }

        public View findCachedView(int id) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View view = (View) this.viewCache.get(Integer.valueOf(id));
            if (view == null) {
                View view2 = getView();
                if (view2 != null) {
                    view2 = view2.findViewById(id);
                    this.viewCache.put(Integer.valueOf(id), view2);
                } else {
                    view2 = null;
                }
                view = view2;
            }
            return view;
        }

        public void clearViewCache() {
            if (this.viewCache != null) {
                this.viewCache.clear();
            }
        }

        @Override
        @Nullable
        public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
            return layoutInflater.inflate(R.layout.fragment_following_content, viewGroup, false);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            clearViewCache();
        }
    }

    @Nullable
    @Override
    protected DashboardComponent createComponent(@Nullable ActivityComponent activityComponent) {
        return null;
    }

    @Nullable
    @Override
    protected BasePresenter.DefaultPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_following_content;
    }

    @NotNull
    @Override
    protected String getPageTitle4Statistic() {
        return "我的关注";
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        Toolbar toolbar = setupToolbar(true);
        ViewHelper.removeFromParent((TabLayout) findCachedView(R.id.tabs_following_content));
        toolbar.addView((TabLayout) findCachedView(R.id.tabs_following_content), new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
        ViewExtKt.show((TabLayout) findCachedView(R.id.tabs_following_content));
        this.sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        ((ViewPager) findCachedView(R.id.container_dashboard_following)).setAdapter(this.sectionsPagerAdapter);
        ((TabLayout) findCachedView(R.id.tabs_following_content)).setupWithViewPager((ViewPager) findCachedView(R.id.container_dashboard_following));
        getStatHelper().logEvent("我的关注", "曝光");
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
