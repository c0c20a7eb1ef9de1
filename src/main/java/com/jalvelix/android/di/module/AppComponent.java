/*
 * Root @Singleton component built from AppModule and NetworkModule. It injects the application and
 * three services, and creates the activity and fragment subcomponents through the two plus
 * overloads, each taking the module that carries the screen's lifecycle.
 */
package com.jalvelix.android.di.module;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.component.service.AppDurationService;
import com.jalvelix.android.component.service.AssistantService;
import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.di.module2.ActivityModule;
import com.jalvelix.android.di.module2.AppModule;
import com.jalvelix.android.di.module2.FragmentModule;
import com.jalvelix.android.utils.http.NetworkModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Both subcomponents hang directly off this root, so FragmentComponent cannot see ActivityModule
 * bindings such as the activity lifecycle.
 */
@Component(
    modules = {
        AppModule.class,
        NetworkModule.class
    }
)
@Singleton
public interface AppComponent {

    // application

    JalvelixApplication application();

    // service

    void inject(AppDurationService aService);

    void inject(AssistantService aService);

    void inject(KoalaTasksService aService);

    // activity

    ActivityComponent plus(ActivityModule module);

    // fragment

    FragmentComponent plus(FragmentModule module);

    // dagger

    void inject(JalvelixApplication app);

}
