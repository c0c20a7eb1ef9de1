package com.jalvelix.android.page.home;

/**
 * Runnable that calls showRegistrationDialog on the InvestigationActivity given to create, each
 * time it is run.
 */
final class InvestigationActivityTask implements Runnable {
  private final InvestigationActivity activity;

  private InvestigationActivityTask(InvestigationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.showRegistrationDialog();
  }

  public static Runnable create(InvestigationActivity activity) {
    return new InvestigationActivityTask(activity);
  }
}
