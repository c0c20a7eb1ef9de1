/*
 * Runnable posted by selectAlbum after a 500 ms delay; it smooth-scrolls the lecture pager to the
 * album selected at the moment it runs.
 */
package com.jalvelix.android.page.home.view.recommend;

final class ScrollToSelectedTask implements Runnable {

    private final RecommendedLectureView lectureView;

    private ScrollToSelectedTask(RecommendedLectureView lectureView) {
        this.lectureView = lectureView;
    }

    public static Runnable create(RecommendedLectureView lectureView) {
        return new ScrollToSelectedTask(lectureView);
    }

    @Override
    public void run() {
        lectureView.smoothScrollToSelected();
    }
}
