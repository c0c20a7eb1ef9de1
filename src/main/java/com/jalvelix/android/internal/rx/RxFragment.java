package com.jalvelix.android.internal.rx;

/**
 * Support fragment that publishes its lifecycle to RxJava 2 streams (RxLifecycle's
 * RxFragment), as the base fragments of the app do.
 */
public abstract class RxFragment extends com.trello.rxlifecycle2.components.support.RxFragment {
}
