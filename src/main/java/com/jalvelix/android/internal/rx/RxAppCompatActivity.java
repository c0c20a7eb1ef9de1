package com.jalvelix.android.internal.rx;

/**
 * AppCompat activity that publishes its lifecycle to RxJava 2 streams (RxLifecycle's
 * RxAppCompatActivity), as the base activities of the app do.
 */
public abstract class RxAppCompatActivity extends com.trello.rxlifecycle2.components.support.RxAppCompatActivity {
}
