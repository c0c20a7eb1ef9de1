package com.jalvelix.android.di.module2;

import com.jalvelix.android.JalvelixApplication;

import d.a.af;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class AppModule {

    private final JalvelixApplication application;

    public AppModule(JalvelixApplication application) {
        this.application = application;
    }

    /**
     * Returns the instance passed to the constructor; Singleton adds no second instance.
     */
    @Provides
    @Singleton
    JalvelixApplication provideApplication() {
        return application;
    }

    /**
     * Not scoped, so each injection calls the scheduler accessor again.
     */
    @Provides
    @Named("executor_thread")
    af provideExecutorScheduler() {
        return d.a.n.a_2.d();
    }

    @Provides
    @Named("ui_thread")
    af provideUiScheduler() {
        return d.a.a.b.a_2.a();
    }

}
