// Stand-in for ViewAnimator (com.github.florent37:viewanimator, not served by any registry; the
// first commit's callers name it by its obfuscated name com.d.a.a.f_2). Written from the callers,
// not from the library's source. animate(views) starts an AnimationBuilder for those views; start()
// plays every property animation it holds together.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.List;

public class ViewAnimator {

    private AnimatorSet animatorSet;

    ViewAnimator() {
    }

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(new ViewAnimator(), views);
    }

    void play(List<Animator> animators, long duration, android.animation.TimeInterpolator interpolator) {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        if (duration >= 0) {
            animatorSet.setDuration(duration);
        }
        if (interpolator != null) {
            animatorSet.setInterpolator(interpolator);
        }
        animatorSet.start();
    }
}
