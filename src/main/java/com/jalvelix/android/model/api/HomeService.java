/*
 * Builds the home-screen requests: check-in, upgrade info, recommendations, tasks and rewards,
 * profile, speech, trees, discovery, votes and the child-profile upload. Each public method
 * obtains a Retrofit proxy, calls one endpoint and wraps the call with applySchedulers. Most then
 * unwrap the payload with a DataRespHandler or a BaseRespHandler. Proxies come from lazy
 * per-instance getters, except that getCheckInBean uses the BaseService cache and getVersionUpdate
 * builds a fresh proxy on every call.
 */
package com.jalvelix.android.model.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.model.api.service.AbRecApi;
import com.jalvelix.android.model.api.service.CourseApi;
import com.jalvelix.android.model.api.service.SpeechApi;
import com.jalvelix.android.model.api.service.TaskApi;
import com.jalvelix.android.model.api.service.TreeApi;
import com.jalvelix.android.model.api.service.UserApi;
import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.jalvelix.android.model.biz.home.HomepageBean;
import com.jalvelix.android.model.biz.home.VersionUpdate;
import com.jalvelix.android.model.biz.home.VersionUpdateBean;
import com.jalvelix.android.model.biz.home.recommended.Notice;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.AudioData;
import com.jalvelix.android.model.trans.resp.data.BabyInfo;
import com.jalvelix.android.model.trans.resp.data.DisplayTree;
import com.jalvelix.android.model.trans.resp.data.InvestigationData;
import com.jalvelix.android.model.trans.resp.data.course.CourseUpdateBean;
import com.jalvelix.android.model.trans.resp.data.hebdomad.TreeTaskFinished;
import com.jalvelix.android.model.trans.resp.data.home.ActivitiesData;
import com.jalvelix.android.model.trans.resp.data.home.DiscoverData;
import com.jalvelix.android.model.trans.resp.data.home.DiscoveryData;
import com.jalvelix.android.model.trans.resp.data.home.DiscoveryHostData;
import com.jalvelix.android.model.trans.resp.data.home.HomeABRecInfo;
import com.jalvelix.android.model.trans.resp.data.home.HomepageData;
import com.jalvelix.android.model.trans.resp.data.home.RecommendedContentV3;
import com.jalvelix.android.model.trans.resp.data.home.Update;
import com.jalvelix.android.model.trans.resp.data.home.VoteResponse;
import com.jalvelix.android.model.trans.resp.data.home.Votes;
import com.jalvelix.android.model.trans.resp.data.home.WrapperArticle;
import com.jalvelix.android.model.trans.resp.data.speech.UtteranceData;
import com.jalvelix.android.model.trans.resp.data.task.CheckInBean;
import com.jalvelix.android.model.trans.resp.data.task.RewardBean;
import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.model.trans.resp.data.task.TaskFinish;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.utils.rx.mapping.BaseRespHandler;
import com.jalvelix.android.utils.rx.mapping.DataRespHandler;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

/**
 * Description: 首页相关数据
 */
public class HomeService extends BaseService {

    /**
     * Per-instance proxies, each null until its getter first runs.
     */
    private TaskApi taskApi;
    private SpeechApi utteranceApi;
    private UserApi accountApi;
    private TreeApi treeApi;
    private AbRecApi abRecApi;
    private CourseApi courseUpdateApi;

    /**
     * Fully qualified because this class shares the simple name HomeService with the Retrofit
     * interface in the service package.
     */
    private com.jalvelix.android.model.api.service.HomeService homeApi;

    @Inject
    HomeService(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * Uses BaseService.getService, so this UserApi proxy comes from the shared per-class cache. It
     * is not the accountApi field that getProfileCollection and uploadBabyInfo use.
     */
    public Observable<CheckInBean> getCheckInBean() {
        return applySchedulers(getService(UserApi.class).getSignInStatus())
                .map(new DataRespHandler<CheckInBean>());
    }

    /**
     * Builds a new proxy on each call. The filter drops any response whose data is null, so the
     * map below never dereferences null data; in that case the caller gets no VersionUpdate item.
     * Both the filter and the map come after observeOn, so they run on the main thread.
     */
    public Observable<VersionUpdate> getVersionUpdate() {
        return applySchedulers(retrofit.create(com.jalvelix.android.model.api.service.HomeService.class).getUpgradeInfo())
                .filter(HasDataPredicate.getInstance())
                .map(new BaseRespHandler<VersionUpdateBean, VersionUpdate>() {
                    @Override
                    public VersionUpdate apply(HttpResp<VersionUpdateBean> versionUpgradeBean) {
                        return versionUpgradeBean.getData().getUpgradeInfo();
                    }
                });
    }

    // Lets only responses that carry data through.
    static boolean isDataPresent(HttpResp resp) throws Exception {
        // Declared to throw Exception to match Predicate.test, which HasDataPredicate forwards
        // here. A null resp would throw NullPointerException on this line.
        return resp.getData() != null;
    }

    public Observable<RecommendedContentV3> getRecommendedContent() {
        return applySchedulers(getHomeApi().getRecommendPageV3(92))
                .map(new DataRespHandler<RecommendedContentV3>());
    }

    public Observable<Notice> getNotice() {
        return applySchedulers(getHomeApi().getNotice())
                .map(new DataRespHandler<Notice>());
    }

    public Observable<AudioData> getAudioData(String date, int pageNo, int pageSize) {
        return applySchedulers(getHomeApi().getSermonList(date, pageNo, pageSize))
                .map(new DataRespHandler<AudioData>());
    }

    /**
     * Submits params through submitSurvey and returns the raw HttpResp, so the caller unwraps
     * InvestigationData itself.
     */
    public Observable<HttpResp<InvestigationData>> getInvestigation(Map<String, String> params) {
        return applySchedulers(getHomeApi().submitSurvey(params));
    }

    public Observable<TaskBean> getTaskList() {
        return applySchedulers(getTaskApi().getTasks()).map(new DataRespHandler<TaskBean>());
    }

    /**
     * Paged variant of getTaskList. pageNo and pageSize are forwarded unchanged, and the reply is
     * read as the same TaskBean type.
     */
    public Observable<TaskBean> getTaskListPage(int pageNo, int pageSize) {
        return applySchedulers(getTaskApi().getRewards(pageNo, pageSize))
                .map(new DataRespHandler<TaskBean>());
    }

    /**
     * getReward calls redeemReward, while claimReward below calls getRewardById; both unwrap a
     * RewardBean.
     */
    public Observable<RewardBean> getReward(String id) {
        return applySchedulers(getTaskApi().redeemReward(id))
                .map(new DataRespHandler<RewardBean>());
    }

    public Observable<TaskFinish> finishTaskWithId(String id, String type) {
        return applySchedulers(getTaskApi().completeTask(id, type))
                .map(new DataRespHandler<TaskFinish>());
    }

    public Observable<RewardBean> claimReward(String id) {
        return applySchedulers(getTaskApi().getRewardById(id)).map(new DataRespHandler<RewardBean>());
    }

    public Observable<ProfileCollection> getProfileCollection() {
        return applySchedulers(getAccountApi()
                .getMyInfo())
                .map(new DataRespHandler<ProfileCollection>());
    }

    /**
     * The reply to signIn is read as a TaskBean, the same type the task list uses.
     */
    public Observable<TaskBean> getDailyTasks() {
        return applySchedulers(getTaskApi().signIn()).map(new DataRespHandler<TaskBean>());
    }

    /**
     * The handler unwraps through the BaseRespHandler helper and returns only the speech, so
     * callers see an Utterance, not the UtteranceData wrapper.
     */
    public Observable<Utterance> getUtterance() {
        return applySchedulers(getUtteranceApi().getRandomLive())
                .map(new BaseRespHandler<UtteranceData,Utterance>() {
                    @Override
                    public Utterance apply(HttpResp<UtteranceData> data) {
                        return unwrapData(data).getSpeech();
                    }
                });
    }

    public Observable<HomeABRecInfo> getABRecInfo(String courseId) {
        return applySchedulers(getAbRecApi().getABRecInfo(courseId))
                .map(new DataRespHandler<HomeABRecInfo>());
    }

    public Observable<DisplayTree> getDisplayTree(String courseId) {
        return applySchedulers(getTreeApi().getDisplayTree(courseId))
                .map(new DataRespHandler<DisplayTree>());
    }

    public Observable<TreeTaskFinished> getTreeTaskFinished(String courseId) {
        return applySchedulers(getTreeApi().acceptTreeTask(courseId))
                .map(new DataRespHandler<TreeTaskFinished>());
    }

    public Observable<DiscoverData> getDiscover() {
        return applySchedulers(getHomeApi().getDiscover())
                .map(new DataRespHandler<DiscoverData>());
    }

    /**
     * Builds the separate request bodies for createChild, one per field. The image and name bodies
     * may be null, while gender and birthday always get a body.
     */
    public Observable<HttpResp<BabyInfo>> uploadBabyInfo(@Nullable String objectKey,
                                                         @NonNull String name,
                                                         int gender,
                                                         long birthday) {

        RequestBody requestFile = null;
        if (!TextUtils.isEmpty(objectKey))
            requestFile = RequestBody.create(MediaType.parse("image/*"), new File(objectKey));
        // Same rule for name: a null or empty value leaves this body null.
        RequestBody userRequestName = null;
        if (!TextUtils.isEmpty(name))
            userRequestName = RequestBody.create(MediaType.parse("text/plain"),
                    name);
        // Collapses gender to two values. For example, 1 is sent as "1", and any other value, such
        // as 0 or 3, is sent as "2".
        RequestBody userRequestGender = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(gender == 1 ? 1 : 2));
        // birthday is sent as its decimal text with no unit conversion; for example, 1500000000000
        // becomes "1500000000000".
        RequestBody userRequestBirthday = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(birthday));

        // Returns the raw HttpResp, so the caller unwraps BabyInfo itself.
        return applySchedulers(getAccountApi().createChild(requestFile,
                userRequestName,
                userRequestGender,
                userRequestBirthday));
    }

    /**
     * updateTime is forwarded unchanged. The course proxy used here is separate from the one
     * CourseService holds.
     */
    public Observable<CourseUpdateBean> getCourseUpdate(long updateTime) {
        return applySchedulers(getCourseUpdateApi()
                .getUpdatedCourses(updateTime))
                .map(new DataRespHandler<CourseUpdateBean>());
    }

    /**
     * Reads getHomepageV6 and unwraps HomepageData, whereas getHomepageBean below reads a
     * HomepageBean.
     */
    @Deprecated
    public Observable<HomepageData> getHomepage() {
        return applySchedulers(getHomeApi().getHomepageV6())
                .map(new DataRespHandler<HomepageData>());
    }

    /**
     * isV3Api is forwarded to the endpoint, and the reply is read as HomepageBean for either
     * value.
     */
    public Observable<HomepageBean> getHomepageBean(boolean isV3Api) {
        return applySchedulers(getHomeApi().getHomepage(isV3Api))
                .map(new DataRespHandler<HomepageBean>());
    }

    /**
     * getDiscoveries, getDiscoveryHost, getArticles, getActivities and getUpdates each read one
     * discovery endpoint. The paged ones forward pageNo and pageSize unchanged.
     */
    public Observable<DiscoveryData> getDiscoveries() {
        return applySchedulers(getHomeApi().getDiscoverDiscover())
                .map(new DataRespHandler<DiscoveryData>());
    }

    public Observable<DiscoveryHostData> getDiscoveryHost() {
        return applySchedulers(getHomeApi().getDiscoverHost())
                .map(new DataRespHandler<DiscoveryHostData>());
    }

    public Observable<WrapperArticle> getArticles(int pageNo, int pageSize) {
        return applySchedulers(getHomeApi().getDiscoverArticles(pageNo, pageSize))
                .map(new DataRespHandler<WrapperArticle>());
    }

    public Observable<ActivitiesData> getActivities(int pageNo, int pageSize) {
        return applySchedulers(getHomeApi().getDiscoverActivities(pageNo, pageSize))
                .map(new DataRespHandler<ActivitiesData>());
    }

    public Observable<Update> getUpdates(int pageNo, int pageSize) {
        return applySchedulers(getHomeApi().getDiscoverUpdates(pageNo, pageSize))
                .map(new DataRespHandler<Update>());
    }

    /**
     * Posts the vote and unwraps the VoteResponse. getVotes below forwards isReviewedMode along
     * with the page arguments.
     */
    public Observable<VoteResponse> vote(String topicId, String entry) {
        return applySchedulers(getHomeApi().submitVote(topicId, entry))
                .map(new DataRespHandler<VoteResponse>());
    }

    public Observable<Votes> getVotes(int pageNo, int pageSize, boolean isReviewedMode) {
        return applySchedulers(getHomeApi().getVotes(pageNo, pageSize, isReviewedMode))
                .map(new DataRespHandler<Votes>());
    }

    /**
     * Each getter from here down creates its proxy on first use and returns the same one
     * afterwards, for this instance only.
     */
    private AbRecApi getAbRecApi() {
        if (null == this.abRecApi) {
            this.abRecApi = retrofit.create(AbRecApi.class);
        }
        return abRecApi;
    }

    private TreeApi getTreeApi() {
        if (null == this.treeApi) {
            this.treeApi = retrofit.create(TreeApi.class);
        }
        return this.treeApi;
    }

    /**
     * Creates a proxy for the service-package HomeService interface, not an instance of this
     * class.
     */
    private com.jalvelix.android.model.api.service.HomeService getHomeApi() {
        if (null == this.homeApi) {
            this.homeApi = retrofit.create(com.jalvelix.android.model.api.service.HomeService.class);
        }
        return homeApi;
    }

    private SpeechApi getUtteranceApi() {
        if (null == this.utteranceApi) {
            this.utteranceApi = retrofit.create(SpeechApi.class);
        }
        return this.utteranceApi;
    }

    private TaskApi getTaskApi() {
        if (null == this.taskApi) {
            this.taskApi = retrofit.create(TaskApi.class);
        }
        return this.taskApi;
    }

    private UserApi getAccountApi() {
        if (null == this.accountApi) {
            this.accountApi = retrofit.create(UserApi.class);
        }
        return this.accountApi;
    }

    /**
     * A second CourseApi proxy, used only by getCourseUpdate.
     */
    private CourseApi getCourseUpdateApi() {
        if (null == this.courseUpdateApi) {
            this.courseUpdateApi = retrofit.create(CourseApi.class);
        }
        return this.courseUpdateApi;
    }
}
