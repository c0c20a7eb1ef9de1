package com.jalvelix.android.page.talent;

import com.jalvelix.android.di.module.AppComponent;
import com.jalvelix.android.page.talent.adapter.TalentAdapter;

import dagger.internal.Preconditions;

/**
 * TalentComponent of the talent DetailsActivity, built on the app component. It gives the page its
 * story list adapter. The page is an RxLifecycle 1 activity, while TalentPresenter binds its
 * requests to an RxLifecycle 2 LifecycleProvider; the page gives none, so no presenter is made
 * here.
 */
public final class DaggerTalentComponent implements TalentComponent {

    private final AppComponent activityComponent;

    private DaggerTalentComponent(Builder builder) {
        this.activityComponent = builder.activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void attachComponent(DetailsActivity activity) {
        Preconditions.checkNotNull(activity, "Cannot inject members into a null reference");
        activity.storyAdapter = new TalentAdapter(activity);
    }

    public static final class Builder {
        private AppComponent activityComponent;

        private Builder() {
        }

        public Builder activityComponent(AppComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public TalentComponent build() {
            if (activityComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTalentComponent(this);
        }
    }
}
