/*
 * Module holding one fragment's lifecycle provider and deriving from it, by casting to a support
 * Fragment, the host activity as the FRAGMENT Context and the fragment's child FragmentManager;
 * all three bindings are fragment-scoped.
 */
package com.jalvelix.android.di.module2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import dagger.Module;
import dagger.Provides;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.scope.FragmentScope;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

@Module
public class FragmentModule {

    private LifecycleProvider<FragmentEvent> lifecycle;

    public FragmentModule(LifecycleProvider<FragmentEvent> lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Provides
    @FragmentScope
    LifecycleProvider<FragmentEvent> provideLifecycle() {
        return lifecycle;
    }

    @Provides
    @FragmentScope
    @ContextQualifier(ContextQualifier.FRAGMENT)
    Context provideContext() {
        // Needs the fragment attached, since getActivity is null before attach and after detach,
        // and FragmentContextFactory rejects null.
        return ((Fragment) lifecycle).getActivity();
    }


    @Provides
    @FragmentScope
    FragmentManager provideFragmentManager() {
        return ((Fragment) lifecycle).getChildFragmentManager();
    }

}
