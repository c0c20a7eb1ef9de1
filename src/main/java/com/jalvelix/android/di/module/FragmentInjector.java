/*
 * Unscoped child subcomponent of FragmentComponent, with no modules, that fills the @Inject
 * members of fragments from the parent's bindings, including the fragment Context, lifecycle
 * provider and child FragmentManager. The overload is chosen by the argument's static type, so
 * each fragment class needs its own entry.
 */
package com.jalvelix.android.di.module;

import dagger.Subcomponent;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.page.download.DownloadedFragment;
import com.jalvelix.android.page.download.DownloadingFragment;
import com.jalvelix.android.page.home.CoursesMainFragment;
import com.jalvelix.android.page.home.DashboardFragment;
import com.jalvelix.android.page.home.DiscoverMainFragment;
import com.jalvelix.android.page.home.DiscoveryHostFragment;
import com.jalvelix.android.page.home.DiscoveryMainFragment;
import com.jalvelix.android.page.home.DiscoveryPeriodicalFragment;
import com.jalvelix.android.page.home.DiscoveryTopLineFragment;
import com.jalvelix.android.page.home.HomepageMainFragment;
import com.jalvelix.android.page.home.RecommendedFragment;
import com.jalvelix.android.page.home.RecommendedMainFragment;
import com.jalvelix.android.page.home.TalentsMainFragment;

/**
 * No scope annotation, so any scoped binding it hands out comes from FragmentComponent and is
 * shared within that component instance.
 */
@Subcomponent
public interface FragmentInjector extends BaseComponent {

    // download

    void inject(DownloadedFragment aFragment);
    void inject(DownloadingFragment aFragment);

    // homepage

    void inject(CoursesMainFragment aFragment);

    void inject(DashboardFragment aFragment);

    @Deprecated
    void inject(DiscoverMainFragment aFragment);

    void inject(DiscoveryHostFragment aFragment);
    void inject(DiscoveryMainFragment aFragment);
    void inject(DiscoveryPeriodicalFragment aFragment);
    void inject(DiscoveryTopLineFragment aFragment);

    void inject(HomepageMainFragment aFragment);

    @Deprecated
    void inject(RecommendedFragment aFragment);

    void inject(RecommendedMainFragment aFragment);
    void inject(TalentsMainFragment aFragment);

}
