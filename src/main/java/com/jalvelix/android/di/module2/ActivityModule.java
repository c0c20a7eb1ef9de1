/*
 * Module holding one activity's lifecycle provider, bound as itself and, cast, as the ACTIVITY
 * Context, both activity-scoped.
 */
package com.jalvelix.android.di.module2;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.scope.ActivityScope;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

@Module
public class ActivityModule {

    private LifecycleProvider<ActivityEvent> lifecycle;

    public ActivityModule(LifecycleProvider<ActivityEvent> lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Provides
    @ActivityScope
    LifecycleProvider<ActivityEvent> provideLifecycle() {
        return this.lifecycle;
    }

    @Provides
    @ContextQualifier(ContextQualifier.ACTIVITY)
    @ActivityScope
    Context provideActivity() {
        // Requires the lifecycle object to be an Activity, or else a ClassCastException is thrown;
        // a null lifecycle casts to null, which ActivityContextFactory then rejects.
        return (Activity) lifecycle;
    }

}
