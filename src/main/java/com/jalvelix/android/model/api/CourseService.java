/*
 * Builds the course, comment, schedule, task and follow requests as Observables ready to
 * subscribe. Every public method gets a Retrofit proxy from a lazy getter, calls one endpoint, and
 * passes the result through applySchedulers so the request runs on the io scheduler. Most then map
 * the HttpResp through a DataRespHandler or a BaseRespHandler to hand callers the payload. The
 * methods typed BasicResp or HttpResp return the raw response for the caller to inspect. Proxies
 * are held per instance, so each CourseService the factory supplies builds its own.
 */
package com.jalvelix.android.model.api;

import com.jalvelix.android.model.api.service.CommentService;
import com.jalvelix.android.model.api.service.CourseApi;
import com.jalvelix.android.model.api.service.ScheduleApi;
import com.jalvelix.android.model.api.service.TaskApi;
import com.jalvelix.android.model.api.service.UserApi;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.home.course.RecCourses;
import com.jalvelix.android.model.biz.home.course.SerialList;
import com.jalvelix.android.model.trans.req.CoursesFilterCriteria;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.CommentData;
import com.jalvelix.android.model.trans.resp.data.CommentsData;
import com.jalvelix.android.model.trans.resp.data.CourseDetails;
import com.jalvelix.android.model.trans.resp.data.Courses;
import com.jalvelix.android.model.trans.resp.data.course.CourseBottomMenuBean;
import com.jalvelix.android.model.trans.resp.data.course.CourseQuestionsDetail;
import com.jalvelix.android.model.trans.resp.data.course.CourseRecommendedData;
import com.jalvelix.android.model.trans.resp.data.course.CourseShareLottery;
import com.jalvelix.android.model.trans.resp.data.course.CourseSyncImport;
import com.jalvelix.android.model.trans.resp.data.course.ParticipantData;
import com.jalvelix.android.model.trans.resp.data.course.Schedule;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleBean;
import com.jalvelix.android.model.trans.resp.data.course.SubCourseData;
import com.jalvelix.android.model.trans.resp.data.course.SubCourseId;
import com.jalvelix.android.model.trans.resp.data.task.TaskFinish;
import com.jalvelix.android.utils.rx.mapping.BaseRespHandler;
import com.jalvelix.android.utils.rx.mapping.DataRespHandler;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import retrofit2.Retrofit;

/**
 * Description: 课程相关数据
 */
public class CourseService extends BaseService {

    /**
     * Each proxy below is null until its getter first runs, then reused by this instance. They are
     * separate from the cache that BaseService.getService keeps.
     */
    private CourseApi         courseApi;
    private CommentService            commentApi;
    private UserApi                   accountApi;
    private ScheduleApi               scheduleApi;
    private TaskApi                   taskApi;

    @Inject
    public CourseService(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * criteria.map() runs when this method is called, not on subscription, so a null criteria
     * throws here. Its result is passed to the endpoint alongside pageNo and pageSize.
     */
    public Observable<Courses> searchCourses(CoursesFilterCriteria criteria, int pageNo, int pageSize) {
        return applySchedulers(getCourseApi().getCourses(criteria.map(), pageNo, pageSize))
                .map(new DataRespHandler<Courses>());
    }

    public Observable<CourseDetails> getCourseDetails(String courseId, int keepCoursesCount, int pageSize) {
        return applySchedulers(getCourseApi().getCourseDetails(courseId))
                .map(new DataRespHandler<CourseDetails>());
    }

    /**
     * Follow and unfollow go through UserApi, not CourseApi, and hand back the whole BasicResp
     * without unwrapping.
     */
    public Observable<BasicResp> follow(String courseId) {
        return applySchedulers(getAccountApi().collectCourse(courseId));
    }

    public Observable<BasicResp> unfollow(String courseId) {
        return applySchedulers(getAccountApi().deleteCollection(courseId));
    }

    /**
     * isFavorite is forwarded as given, so true and false both go to the same endpoint.
     */
    public Observable<BasicResp> setCourseFavorite(String courseId, boolean isFavorite) {
        return applySchedulers(getCourseApi().evaluateCourse(courseId, isFavorite));
    }

    /**
     * courseComment.map() is evaluated eagerly, so a null entry throws before any Observable
     * exists. The reply is unwrapped to its CommentData.
     */
    public Observable<CommentData> postComment(CommentEntry courseComment) {
        return applySchedulers(getCommentApi().commentByAttach(courseComment.map()))
                .map(new DataRespHandler<CommentData>());
    }

    /**
     * The anonymous handler unwraps the response with the BaseRespHandler helper and returns only
     * its comment list, so callers get List<CommentEntry>. Compare listComments, which keeps the
     * whole CommentsData.
     */
    public Observable<List<CommentEntry>> getComments2(String courseId) {
        return applySchedulers(getCommentApi().getAttachedComments(courseId))
                .map(new BaseRespHandler<CommentsData, List<CommentEntry>>() {
                    @Override
                    public List<CommentEntry> apply(HttpResp<CommentsData> data) {
                        return unwrapData(data).getComments();
                    }
                });
    }

    /**
     * Here the map sits inside applySchedulers, so the DataRespHandler runs on the io scheduler.
     * In the sibling methods the map follows observeOn and runs on the main thread.
     */
    public Observable<CourseQuestionsDetail> getCourseQuestions(String courseId) {
        return applySchedulers(getCourseApi().getQuestionSet(courseId)
                .map(new DataRespHandler<CourseQuestionsDetail>()));
    }

    public Observable<BasicResp> quitCourse(String courseId) {
        return applySchedulers(getCourseApi().submitQuestionResult(courseId));
    }

    /**
     * params go to the endpoint unchanged, so the caller builds the whole key set.
     */
    public Observable<CommentsData> listComments(Map<String, String> params) {
        return applySchedulers(getCommentApi().getComments(params))
                .map(new DataRespHandler<CommentsData>());
    }

    public Observable<CommentData> getComment(String likeId) {
        return applySchedulers(getCommentApi().likeComment(likeId)).map(new DataRespHandler<CommentData>());
    }

    /**
     * Returns the raw HttpResp, with no payload type and no unwrapping.
     */
    public Observable<HttpResp> reportComment(Map<String, String> params) {
        return applySchedulers(getCommentApi().prosecuteComment(params));
    }

    public Observable<SubCourseData> getSubCourse(String subCourseId) {
        return applySchedulers(getCourseApi().getSubCourse(subCourseId))
                .map(new DataRespHandler<SubCourseData>());
    }

    public Observable<SubCourseData> getSubCourseByPosition(String courseId, String sectionIndex, int subCourseIndex) {
        return applySchedulers(getCourseApi().updateSubCourseStatus(courseId, sectionIndex, subCourseIndex))
                .map(new DataRespHandler<SubCourseData>());
    }

    public Observable<SubCourseId> getSubCourseId(String subCourseId) {
        return applySchedulers(getCourseApi().getSubCourseIds(subCourseId))
                .map(new DataRespHandler<SubCourseId>());
    }

    public Observable<BasicResp> unlockCourse(String courseId) {
        return applySchedulers(getCourseApi().joinCourse(courseId));
    }


    public Observable<CourseBottomMenuBean> getCourseBottomMenu(String courseId) {
        return applySchedulers(getCourseApi().getCourseMenuStatus(courseId))
                .map(new DataRespHandler<CourseBottomMenuBean>());
    }

    public Observable<BasicResp> joinCourse(String courseId, String sectionId) {
        return applySchedulers(getCourseApi().updateCurriculumItem(courseId, sectionId));
    }

    /**
     * Unlike postComment, which unwraps to CommentData, this returns the full
     * HttpResp<CommentData>. The caller therefore sees the response wrapper as well as the
     * payload.
     */
    public Observable<HttpResp<CommentData>> createComment (Map<String, String> params) {
        return applySchedulers(getCommentApi().makeComment(params));
    }

    public Observable<CourseRecommendedData> getRecommendedCourses(String courseId) {
        return applySchedulers(getCourseApi().getRelatedCourses(courseId))
                .map(new DataRespHandler<CourseRecommendedData>());
    }

    public Observable<CourseShareLottery> getCourseShareLottery(String subCourseId) {
        return applySchedulers(getCourseApi().getShareLottery(subCourseId))
                .map(new DataRespHandler<CourseShareLottery>());
    }

    /**
     * The four schedule reads all unwrap a payload. getScheduleByDate, getSchedule and
     * getScheduleRange pass their date strings through untouched, so the format is whatever the
     * endpoint accepts.
     */
    public Observable<ScheduleBean> getSchedules() {
        return applySchedulers(getScheduleApi().getScheduleTemplate())
                .map(new DataRespHandler<ScheduleBean>());
    }

    public Observable<ScheduleBean> getScheduleByDate(String startDate, String endDate) {
        return applySchedulers(getScheduleApi().getTemplateSchedule(startDate, endDate))
                .map(new DataRespHandler<ScheduleBean>());
    }

    public Observable<Schedule> getSchedule(String startDate, String endDate) {
        return applySchedulers(getScheduleApi().createSchedule(startDate, endDate))
                .map(new DataRespHandler<Schedule>());
    }

    public Observable<ScheduleBean> getScheduleRange(String startDate, String endDate, String type) {
        return applySchedulers(getScheduleApi().getSchedules(startDate, endDate, type))
                .map(new DataRespHandler<ScheduleBean>());
    }

    public Observable<BasicResp> deleteSchedule(String scheduleId) {
        return applySchedulers(getScheduleApi().deleteSchedule(scheduleId));
    }

    /**
     * Calls the same TaskApi.completeTask endpoint that HomeService.finishTaskWithId calls, but
     * through this instance's own TaskApi proxy.
     */
    public Observable<TaskFinish> finishTask(String courseId, String sectionId) {
        return applySchedulers(getTaskApi().completeTask(courseId, sectionId))
                .map(new DataRespHandler<TaskFinish>());
    }

    @SuppressWarnings("WeakerAccess")
    @Deprecated
    public Observable<ParticipantData> getParticipants(String courseId) {
        return applySchedulers(getCourseApi()
                .participateCourse(courseId))
                .map(new DataRespHandler<ParticipantData>());
    }

    public Observable<CourseSyncImport> getCourseSyncImport() {
        return applySchedulers(getCourseApi().getCourseSyncStatus())
                .map(new DataRespHandler<CourseSyncImport>());
    }

    /**
     * The three strings reach the proxy in order with no checks, so empty or null values are
     * passed along as given.
     */
    public Observable<BasicResp> sendCourseFeedback(String feedback, String consult, String type) {
        return applySchedulers(getCourseApi().syncCourseStatus(feedback, consult, type));
    }

    public Observable<BasicResp> markAllCoursesRead() {
        return applySchedulers(getCourseApi().postCourseSyncStatus());
    }

    public Observable<RecCourses> getRecCourses() {
        return applySchedulers(getCourseApi().getRecommendedCourses())
                .map(new DataRespHandler<RecCourses>());
    }

    public Observable<SerialList> getSerialCourses() {
        return applySchedulers(getCourseApi().getCourseSeries())
                .map(new DataRespHandler<SerialList>());
    }

    /**
     * Creates the CourseApi proxy on first use and returns the same one afterwards. HomeService
     * keeps its own, separate CourseApi proxy.
     */
    private CourseApi getCourseApi() {
        if (null == this.courseApi) {
            this.courseApi = retrofit.create(CourseApi.class);
        }
        return this.courseApi;
    }

    /**
     * CommentService here is the Retrofit interface from the service package, and every comment
     * call in this class goes through it.
     */
    private CommentService getCommentApi() {
        if (null == this.commentApi) {
            this.commentApi = retrofit.create(CommentService.class);
        }
        return this.commentApi;
    }

    /**
     * Backs follow and unfollow only.
     */
    private UserApi getAccountApi() {
        if (null == this.accountApi) {
            this.accountApi = retrofit.create(UserApi.class);
        }
        return accountApi;
    }

    /**
     * Backs the schedule reads and deleteSchedule.
     */
    private ScheduleApi getScheduleApi() {
        if (null == this.scheduleApi) {
            this.scheduleApi = retrofit.create(ScheduleApi.class);
        }
        return scheduleApi;
    }

    /**
     * Backs finishTask only.
     */
    private TaskApi getTaskApi() {
        if (null == this.taskApi) {
            this.taskApi = retrofit.create(TaskApi.class);
        }
        return this.taskApi;
    }

}
