/*
 * Fragment-scoped subcomponent built from FragmentModule and obtained from
 * AppComponent.plus(FragmentModule). It exposes the fragment's host activity as a Context under
 * the FRAGMENT qualifier, injects RecommendFragment directly, and hands out child injectors and
 * page components that inherit its fragment-scoped bindings and the application-wide ones.
 */
package com.jalvelix.android.di.module;

import android.content.Context;

import dagger.Subcomponent;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.di.module2.FragmentModule;
import com.jalvelix.android.di.subcomponent.PasswordResetComponent;
import com.jalvelix.android.scope.FragmentScope;
import com.jalvelix.android.page.dashboard.DashboardFragmentComponent;
import com.jalvelix.android.page.home.HomeFragmentComponent;
import com.jalvelix.android.page.shared.SharedFragmentInjector;
import com.jalvelix.android.page.speech.AudioAlbumsComponent;

@FragmentScope
@Subcomponent(
    modules = FragmentModule.class
)
public interface FragmentComponent {

    /**
     * Backed by FragmentModule.provideContext, so this is the host activity, not the fragment.
     */
    @ContextQualifier(ContextQualifier.FRAGMENT)
    Context context();

    FragmentInjector fragmentInjector();

    void inject(com.jalvelix.android.page.home.RecommendFragment fragment);

    SharedFragmentInjector sharedFragmentComponent();

    HomeFragmentComponent homeFragmentComponent();

    DashboardFragmentComponent dashboardFragmentComponent();

    AudioAlbumsComponent speechFragmentComponent();

    PasswordResetComponent passwordResetComponent();

}
