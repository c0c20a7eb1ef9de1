/*
 * Activity-scoped subcomponent built from ActivityModule and reached through
 * AppComponent.plus(ActivityModule). It exposes the activity as a Context under the ACTIVITY
 * qualifier and hands out child injectors and page components, which inherit both its bindings and
 * the application-wide ones. Anything marked @ActivityScope is shared within one instance of this
 * component, and since the module holds one activity's lifecycle, each activity needs its own
 * instance.
 */
package com.jalvelix.android.di.module;

import android.content.Context;

import dagger.Subcomponent;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module2.ActivityModule;
import com.jalvelix.android.scope.ActivityScope;
import com.jalvelix.android.page.dashboard.DashboardComponent;
import com.jalvelix.android.page.guide.GuideInjector;
import com.jalvelix.android.page.hebdomad.HebdomadComponent;
import com.jalvelix.android.page.payment.PaymentComponent;
import com.jalvelix.android.page.portal.UserPortalComponent;
import com.jalvelix.android.page.shared.SharedActivityInjector;
import com.jalvelix.android.page.speech.SpeechComponent;
import com.jalvelix.android.page.thematic.ThematicComponent;
import com.jalvelix.android.page.user.KidInfoEditComponent;

@ActivityScope
@Subcomponent(
    modules = ActivityModule.class
)
public interface ActivityComponent extends BaseComponent {

    /**
     * Resolves to ActivityModule.provideActivity, which casts the module's lifecycle to Activity.
     */
    @ContextQualifier(ContextQualifier.ACTIVITY)
    Context context();

    ActivityInjector activityInjector();

    SharedActivityInjector sharedComponent();

    DashboardComponent dashboardComponent();

    SpeechComponent speechComponent();

    GuideInjector guideComponent();

    ThematicComponent thematicComponent();

    UserPortalComponent portalComponent();

    KidInfoEditComponent userComponent();

    HebdomadComponent hebdomadComponent();

    PaymentComponent paymentComponent();

}
