// Stand-in for ViewAnimator (com.github.florent37:viewanimator, not served by any registry):
// AnimationBuilder. Written from the app's callers (page/ShareView, course/views/
// CourseBottomMenuBar), which in the first commit use it under obfuscated letters: alpha is their
// d(float...), translationX their c(float...), translationY their b(float...), duration their
// a(long), decelerate their e() and start their g() (and b() after e()). Each property goes from
// the view's current value through the given values.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {

    private final ViewAnimator viewAnimator;
    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    private long duration = -1;
    private TimeInterpolator interpolator;

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    private AnimationBuilder property(String name, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, name, values));
        }
        return this;
    }

    public AnimationBuilder alpha(float... alpha) {
        return property("alpha", alpha);
    }

    public AnimationBuilder translationX(float... x) {
        return property("translationX", x);
    }

    public AnimationBuilder translationY(float... y) {
        return property("translationY", y);
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimationBuilder decelerate() {
        interpolator = new DecelerateInterpolator();
        return this;
    }

    public ViewAnimator start() {
        viewAnimator.play(animators, duration, interpolator);
        return viewAnimator;
    }
}
