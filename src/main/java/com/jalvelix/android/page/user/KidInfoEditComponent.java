package com.jalvelix.android.page.user;

import b.k;

import com.jalvelix.android.di.component.BaseComponent;

@k
public interface KidInfoEditComponent extends BaseComponent {
    void inject(KidInfoEditActivity kidInfoEditActivity);
}
