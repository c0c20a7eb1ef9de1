/*
 * Runnable that tells the captured CoursesMainFragment to scroll to the course tab at a fixed
 * position. The position is frozen when the task is built, not read when it runs.
 */
package com.jalvelix.android.page.home;

final class CoursesMainScrollTask implements Runnable {

  private final CoursesMainFragment fragment;
  private final int position;

  private CoursesMainScrollTask(CoursesMainFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  public static Runnable create(CoursesMainFragment fragment, int position) {
    return new CoursesMainScrollTask(fragment, position);
  }

  @Override
  public void run() {
    fragment.scrollToCourseTab(position);
  }
}
