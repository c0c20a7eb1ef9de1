/*
 * Wraps Retrofit service interfaces into Rx Observables for talent, comment, live, speech and
 * headline data. Each public method builds or reuses a service proxy from the inherited retrofit
 * instance, runs the request on the IO scheduler and delivers results on the Android main thread.
 * Most then reduce the HttpResp envelope to its data payload through DataRespHandler or
 * BaseRespHandler; a few hand back the raw BasicResp or HttpResp. The only state kept is the
 * comment service proxy, built lazily and shared by all comment methods, while the other services
 * are created anew on every call. The Observables are cold, so nothing is sent until a caller
 * subscribes.
 */
package com.jalvelix.android.model.api;

import com.jalvelix.android.model.api.service.CommentService;
import com.jalvelix.android.model.api.service.SpeechApi;
import com.jalvelix.android.model.api.service.TalentApi;
import com.jalvelix.android.model.api.service.UserApi;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.model.biz.talent.TalentPage;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.CommentData;
import com.jalvelix.android.model.trans.resp.data.CommentsData;
import com.jalvelix.android.model.trans.resp.data.TalentDetailsBundle;
import com.jalvelix.android.model.trans.resp.data.TalentListData;
import com.jalvelix.android.model.trans.resp.data.home.TopLineWebData;
import com.jalvelix.android.model.trans.resp.data.speech.SpeechLiveData;
import com.jalvelix.android.utils.rx.mapping.BaseRespHandler;
import com.jalvelix.android.utils.rx.mapping.DataRespHandler;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ContentRepository extends BaseService {

    /**
     * Lazily created CommentService proxy; it is null until getCommentService first runs, and
     * every comment method in this class then goes through the same instance.
     */
    private CommentService commentService;

    /**
     * Dagger builds this through ContentRepositoryFactory, which passes the provided Retrofit up
     * to BaseService; the retrofit field used below comes from that superclass.
     */
    @Inject
    public ContentRepository(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * Fetches a page of talents and returns only the list: the handler's apply unwraps the
     * HttpResp via unwrapData and takes getTalents() from the TalentListData. Because map sits
     * after observeOn, that unwrapping runs on the main thread. With no unsubscribeOn, disposal
     * runs on whichever thread disposes.
     */
    public Observable<List<TalentInfo>> getTalents2(int page, int pageSize, String filter) {
        return retrofit.create(TalentApi.class)
                .getMasters(page, pageSize, filter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new BaseRespHandler<TalentListData, List<TalentInfo>>() {
                    @Override
                    public List<TalentInfo> apply(HttpResp<TalentListData> t) {
                        return unwrapData(t).getTalents();
                    }
                });
    }

    /**
     * Loads one talent's homepage bundle. unsubscribeOn(io) moves disposal, and so the cancelling
     * of an in-flight call, off the main thread; DataRespHandler then reduces the response to its
     * TalentDetailsBundle payload on the main thread.
     */
    public Observable<TalentDetailsBundle> getTalentDetails(String talentId) {
        return retrofit.create(TalentApi.class)
                .getMasterHomepage(talentId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new DataRespHandler<>());
    }

    /**
     * Same pipeline as getTalentDetails, paged by page and pageSize for one talentId and yielding
     * the TalentPage payload.
     */
    public Observable<TalentPage> getTalentPages(String talentId, int page, int pageSize) {
        return retrofit.create(TalentApi.class)
                .getMasterAbouts(talentId, page, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new DataRespHandler<>());
    }

    /**
     * Issues UserApi.followUser for the given id and returns the BasicResp without mapping, so the
     * caller reads its status itself.
     */
    public Observable<BasicResp> getTalentBasic(String talentId) {
        return retrofit.create(UserApi.class)
                .followUser(talentId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Issues UserApi.unfollowUser for the given id; like getTalentBasic it returns the raw
     * BasicResp.
     */
    public Observable<BasicResp> getTalentFollow(String talentId) {
        return retrofit.create(UserApi.class)
                .unfollowUser(talentId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The argument order differs from the service call: page and pageSize come first here, but
     * attachedId leads in getAttachedCommentsPage, so the values are reordered when passed on.
     */
    public Observable<CommentsData> getCommentsPage(int page, int pageSize, String attachedId) {
        return getCommentService()
                .getAttachedCommentsPage(attachedId, page, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new DataRespHandler<>());
    }

    /**
     * Goes through the cached comment service rather than TalentApi, then maps the response to its
     * TalentPage payload.
     */
    public Observable<TalentPage> getLiveAbouts(String liveId) {
        return getCommentService()
                .getLiveAbouts(liveId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new DataRespHandler<>());
    }

    /**
     * Loads a speech live by id through a freshly created SpeechApi proxy and maps the response to
     * SpeechLiveData.
     */
    public Observable<SpeechLiveData> getSpeechLive(String liveId) {
        return retrofit.create(SpeechApi.class)
                .getLiveById(liveId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new DataRespHandler<>());
    }

    /**
     * Calls TalentApi.addLiveToCollection with liveId; the BasicResp comes back without mapping.
     */
    public Observable<BasicResp> getBasicByCourse(String liveId) {
        return retrofit.create(TalentApi.class)
                .addLiveToCollection(liveId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Calls TalentApi.removeFromCollection with the id; pairs with getBasicByCourse and also
     * returns the raw BasicResp.
     */
    public Observable<BasicResp> getCourseBasic(String id) {
        return retrofit.create(TalentApi.class)
                .removeFromCollection(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The call passes through the inherited applySchedulers and no map follows, so callers receive
     * the whole HttpResp envelope and must read its status and data themselves.
     */
    public Observable<HttpResp<CommentsData>> getAttachedComments(Map<String, String> params) {
        return applySchedulers(getCommentService().getComments(params));
    }

    // Only the comment id is sent; the second argument is not used.
    public Observable<CommentData> getComment(String commentId, String attachedId) {
        return applySchedulers(getCommentService().likeComment(commentId)).map(new DataRespHandler<>());
    }

    /**
     * Sends the report form fields and hands back the untyped HttpResp from prosecuteComment.
     */
    public Observable<HttpResp> submitReport(Map<String, String> params) {
        return applySchedulers(getCommentService().prosecuteComment(params));
    }

    /**
     * Posts a new comment built from the given form fields; the HttpResp<CommentData> is returned
     * unwrapped.
     */
    public Observable<HttpResp<CommentData>> makeComment(Map<String, String> params) {
        return applySchedulers(getCommentService().makeComment(params));
    }

    // Created on first use and reused afterwards.
    private CommentService getCommentService() {
        if (commentService == null) {
            commentService = retrofit.create(CommentService.class);
        }
        return commentService;
    }

    /**
     * Fetches a headline detail by id via TalentApi.getTouTiaoDetail and maps it to
     * TopLineWebData; like getTalents2, it sets no unsubscribeOn.
     */
    public Observable<TopLineWebData> getTopLineWeb(String id) {
        return retrofit.create(TalentApi.class)
                .getTouTiaoDetail(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new DataRespHandler<>());
    }

}
