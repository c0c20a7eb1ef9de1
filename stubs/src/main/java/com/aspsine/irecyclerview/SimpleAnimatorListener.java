// Stand-in for com.aspsine:irecyclerview (not served by any registry): SimpleAnimatorListener, the
// class the first commit's callers name by its obfuscated letter `i`. An Animator.AnimatorListener
// whose methods do nothing, for callers to override only what they need.
package com.aspsine.irecyclerview;

import android.animation.Animator;

public class SimpleAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
