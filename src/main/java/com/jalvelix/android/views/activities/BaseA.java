/*
 * Base activity that builds an activity-level component during onCreate and hands it to subclasses
 * to inject their dependencies.
 */
package com.jalvelix.android.views.activities;

import android.os.Bundle;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module2.ActivityModule;
import com.jalvelix.android.internal.rx.RxAppCompatActivity;

/**
 * Activity基类，定义了Activity构造规范
 */
public abstract class BaseA extends RxAppCompatActivity {

    private JalvelixApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the app is not a JalvelixApplication.
        application = (JalvelixApplication) getApplication();
        // Runs after super.onCreate. The component is derived from the application's component
        // plus an ActivityModule built on this activity.
        injectComponent(application.getAppComponent().plus(new ActivityModule(this)));
    }

    /**
     * Called once per onCreate, before the subclass's own code after super.onCreate.
     */
    protected abstract void injectComponent(ActivityComponent component);
}
