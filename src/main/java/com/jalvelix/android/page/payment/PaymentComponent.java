/*
 * Dagger subcomponent that fills the @Inject members of the three payment activities.
 * CouponHistoryActivity reaches it through performInject.
 */
package com.jalvelix.android.page.payment;

import dagger.Subcomponent;

import com.jalvelix.android.di.component.BaseComponent;

import org.jetbrains.annotations.NotNull;

@Subcomponent
public interface PaymentComponent extends BaseComponent {

    void inject(@NotNull CouponHistoryActivity activity);

    void inject(@NotNull CouponShowcaseActivity activity);

    void inject(@NotNull PaymentResultActivity activity);

}
