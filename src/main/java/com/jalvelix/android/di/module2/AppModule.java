/*
 * Application-level module holding the application instance and binding two RxJava schedulers as
 * executor_thread and ui_thread, which injection sites must request by a matching @Named.
 */
package com.jalvelix.android.di.module2;

import com.jalvelix.android.JalvelixApplication;

import io.reactivex.Scheduler;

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

    @Provides
    @Singleton
    JalvelixApplication provideApplication() {
        return application;
    }

    @Provides
    @Named("executor_thread")
    Scheduler provideExecutorScheduler() {
        // Unscoped, so this method runs on every request; each worker from the returned scheduler
        // starts its own thread.
        return io.reactivex.schedulers.Schedulers.newThread();
    }

    @Provides
    @Named("ui_thread")
    Scheduler provideUiScheduler() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }

}
