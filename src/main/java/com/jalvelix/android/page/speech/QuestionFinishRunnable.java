/*
 * Runnable bound to one QuestionActivity that finishes that activity when it runs, so finishing
 * can be handed off as a task.
 */
package com.jalvelix.android.page.speech;


final class QuestionFinishRunnable implements Runnable {
  private final QuestionActivity activity;

  private QuestionFinishRunnable(QuestionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.finish();
  }

  public static Runnable create(QuestionActivity activity) {
    return new QuestionFinishRunnable(activity);
  }
}
