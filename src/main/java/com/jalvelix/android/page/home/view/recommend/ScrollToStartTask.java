/*
 * Runnable that showCourse posts to the pager; it jumps the lecture pager back to the first album
 * once the new items are set.
 */
package com.jalvelix.android.page.home.view.recommend;

final class ScrollToStartTask implements Runnable {

    private final RecommendedLectureView lectureView;

    private ScrollToStartTask(RecommendedLectureView lectureView) {
        this.lectureView = lectureView;
    }

    public static Runnable create(RecommendedLectureView lectureView) {
        return new ScrollToStartTask(lectureView);
    }

    @Override
    public void run() {
        lectureView.scrollToStart();
    }
}
