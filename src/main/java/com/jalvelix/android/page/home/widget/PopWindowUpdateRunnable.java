/*
 * Works like DropDownLayoutTask: a Runnable that, when run, calls adjustContentLayout on the
 * window passed to create.
 */
package com.jalvelix.android.page.home.widget;

final class PopWindowUpdateRunnable implements Runnable {
  private final CoursesFilterComplexPopWindow window;

  private PopWindowUpdateRunnable(CoursesFilterComplexPopWindow window) {
    this.window = window;
  }

  public static Runnable create(CoursesFilterComplexPopWindow window) {
    return new PopWindowUpdateRunnable(window);
  }

  @Override public void run() {
    window.adjustContentLayout();
  }
}
