package com.jalvelix.android.page.talent;

import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.page.talent.adapter.TalentAdapter;

import dagger.internal.Preconditions;

/**
 * TalentComponent of the talent DetailsActivity, built on the activity component. The activity
 * component's ActivityInjector gives the page its TalentPresenter (bound to the page's lifecycle);
 * this component adds the story list adapter.
 */
public final class DaggerTalentComponent implements TalentComponent {

    private final ActivityComponent activityComponent;

    private DaggerTalentComponent(Builder builder) {
        this.activityComponent = builder.activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void attachComponent(DetailsActivity activity) {
        Preconditions.checkNotNull(activity, "Cannot inject members into a null reference");
        activityComponent.activityInjector().inject(activity);
        activity.storyAdapter = new TalentAdapter(activity);
    }

    public static final class Builder {
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public TalentComponent build() {
            if (activityComponent == null) {
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTalentComponent(this);
        }
    }
}
