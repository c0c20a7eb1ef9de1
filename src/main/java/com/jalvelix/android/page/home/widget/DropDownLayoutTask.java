/*
 * Runnable that, when run, calls adjustContentLayout on the one CoursesFilterComplexPopWindow it
 * was created for; create is its only constructor path.
 */
package com.jalvelix.android.page.home.widget;

final class DropDownLayoutTask implements Runnable {
  private final CoursesFilterComplexPopWindow window;

  private DropDownLayoutTask(CoursesFilterComplexPopWindow window) {
    this.window = window;
  }

  public static Runnable create(CoursesFilterComplexPopWindow window) {
    return new DropDownLayoutTask(window);
  }

  @Override public void run() {
    window.adjustContentLayout();
  }
}
