/*
 * RecyclerView item animator that queues each added item off to the right in animateAdd, then
 * slides the queued items to x 0 with an overshoot when runPendingAnimations runs. Two lists track
 * adds: queued ones not yet started and started ones not yet finished. isRunning counts both plus
 * the base animator's work, so the finished callback fires only when all are done. endAnimation
 * and endAnimations place queued items directly and cancel running ones, whose listeners then
 * finish them.
 */
package com.jalvelix.android.widget.recycleranimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator whose added items slide in from the right edge of the list and overshoot a
 * little before they settle; removals, moves and changes are those of DefaultItemAnimator.
 */
public class OvershootInRightAnimator extends DefaultItemAnimator {

    private final float tension;
    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> runningAdds = new ArrayList<>();

    /**
     * @param tension how far items overshoot (see OvershootInterpolator)
     */
    public OvershootInRightAnimator(float tension) {
        this.tension = tension;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // Stops an animation left on a reused view, so its listener cannot move the view after
        // this setup.
        view.animate().cancel();
        view.setAlpha(1f);
        // Starts one root-view width to the right; before layout that width is 0 and the item
        // appears in place.
        view.setTranslationX(view.getRootView().getWidth());
        pendingAdds.add(holder);
        // True asks RecyclerView to call runPendingAnimations later.
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // Adds never reach the base queue, so they start here at once, not after the base
        // animator's removals.
        super.runPendingAnimations();
        if (pendingAdds.isEmpty()) {
            return;
        }
        // Copied and cleared first, so the queue is empty before any listener runs.
        List<RecyclerView.ViewHolder> adds = new ArrayList<>(pendingAdds);
        pendingAdds.clear();
        for (final RecyclerView.ViewHolder holder : adds) {
            final View view = holder.itemView;
            final ViewPropertyAnimator animation = view.animate();
            // Registered before start so isRunning stays true through the whole slide.
            runningAdds.add(holder);
            animation.translationX(0f)
                    .setDuration(getAddDuration())
                    .setInterpolator(new OvershootInterpolator(tension))
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            dispatchAddStarting(holder);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            // A cancel leaves the view mid-slide; it is put in its final place,
                            // and the end callback that follows finishes the add.
                            view.setTranslationX(0f);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The view's animator is reused, so the listener is dropped to keep
                            // later animations of this view from finishing the add again.
                            animation.setListener(null);
                            finishAdd(holder);
                        }
                    }).start();
        }
    }

    private void finishAdd(RecyclerView.ViewHolder holder) {
        // remove returns false when the add was already finished, so each holder is reported once.
        if (runningAdds.remove(holder)) {
            dispatchAddFinished(holder);
            if (!isRunning()) {
                dispatchAnimationsFinished();
            }
        }
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // For a running add this cancel runs the listener, which finishes it through finishAdd.
        view.animate().cancel();
        // A queued add never started: it is placed and reported here.
        if (pendingAdds.remove(holder)) {
            view.setTranslationX(0f);
            dispatchAddFinished(holder);
        }
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdds)) {
            holder.itemView.setTranslationX(0f);
            dispatchAddFinished(holder);
        }
        pendingAdds.clear();
        // Iterates a copy because each cancel ends in finishAdd, which removes from runningAdds.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningAdds)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdds.isEmpty() || !runningAdds.isEmpty() || super.isRunning();
    }
}
