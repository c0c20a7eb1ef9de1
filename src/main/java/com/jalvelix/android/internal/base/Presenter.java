/*
 * Contract for presenters: start, attach a view, then detach it.
 */
package com.jalvelix.android.internal.base;

import android.support.annotation.NonNull;

public interface Presenter<V> {

    public void onStart();

    public void attachView(@NonNull V view);


    public void detachView();
}
