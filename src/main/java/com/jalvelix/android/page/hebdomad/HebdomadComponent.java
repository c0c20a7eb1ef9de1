package com.jalvelix.android.page.hebdomad;

import com.jalvelix.android.di.component.BaseComponent;

@b.k
public interface HebdomadComponent extends BaseComponent {

	void inject(@org.b.a.d_2 SevenDaysPortalActivity activity);

}
