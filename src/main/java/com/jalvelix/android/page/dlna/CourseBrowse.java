/*
 * Turns a ContentDirectory browse reply into a playable ContentItem for one course. The
 * constructor sets up a browse of the root's direct children sorted by title, but received never
 * reads the returned DIDL content and only uses the course given at construction. It moves that
 * course to the main thread and drops it when no callback is set. Otherwise it builds a video item
 * from the course id, name and video URI and hands it to ContentItemCallback.onContentItem.
 */
package com.jalvelix.android.page.dlna;

import com.jalvelix.android.model.biz.course.CourseInfo;

import io.reactivex.Observable;

import org.fourthline.cling.dmp.ContentItem;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.contentdirectory.callback.Browse;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.SortCriterion;
import org.fourthline.cling.support.model.item.Item;
import org.fourthline.cling.support.model.item.VideoItem;

public class CourseBrowse extends Browse {

    private CourseInfo.Course course;
    private ContentItemCallback callback;
    private Service service;

    public CourseBrowse(ContentItemCallback callback, Service service, CourseInfo.Course course) {

        // Object id "0", all properties ("*"), first index 0, no maximum count, ascending by
        // dc:title; these only shape the request, since the reply's items are not used.
        super(service, "0", BrowseFlag.DIRECT_CHILDREN, "*", 0, null, new SortCriterion(true, "dc:title"));

        this.callback = callback;
        this.service = service;
        this.course = course;
    }

    @Override
    public void received(ActionInvocation actionInvocation, DIDLContent didl) {
        try {
            // Without an invocation or a course there is nothing to report, so the callback is not
            // reached.
            if (actionInvocation == null || course == null) {
                return;
            }

            // The item is delivered on the Android main thread, so ContentItemCallback
            // implementations run there; errors thrown in pushCourse are only printed.
            Observable.just(course)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .filter(this::canPlay)
                    .subscribe(this::pushCourse, throwable -> throwable.printStackTrace());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateStatus(Status status) {

    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }

    /**
     * Used as the stream filter: with no callback registered the course is dropped before
     * pushCourse runs.
     */
    final boolean canPlay(CourseInfo.Course course) throws Exception {
        return callback != null;
    }

    /**
     * For "lesson.mp4" the pattern is "mp4". A last path segment without a dot yields the whole segment.
     */
    final void pushCourse(CourseInfo.Course course) throws Exception {
        // the file extension of the video uri is used as the video pattern
        String path = course.videoSrcUri.split("[?#]", 2)[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        String pattern = name.substring(name.lastIndexOf('.') + 1);
        // The course id serves as both item id and parent id, with an empty creator and the video
        // item class; the play URL is the unmodified video URI.
        ContentItem item = new ContentItem.Builder(new Item(course.id, course.id, course.name, "", VideoItem.CLASS), service)
                .setVideoPlayUrl(course.videoSrcUri)
                .setVideoPattern(pattern)
                .build();
        callback.onContentItem(item);
    }


    /**
     * Receives each built ContentItem; DlnaPresenter implements it to start talking to the
     * renderer.
     */
    public interface ContentItemCallback {

        void onContentItem(ContentItem item);
    }

}
