/*
 * Groups requests for live speeches, conferences, tags, comments, barrages, follows and albums as
 * Rx streams over several Retrofit interfaces. SpeechApi, UserApi and CommentService proxies are
 * created lazily and cached in fields. BarrageService is built anew on each call, and getComments
 * and getComment2 also create their own CommentService. Most methods apply the base class
 * schedulers and then either return the raw BasicResp or unwrap the data. The tag and
 * comment-posting methods use inline BaseRespHandler subclasses to pull a single field out of the
 * payload.
 */
package com.jalvelix.android.model.api;

import com.jalvelix.android.model.api.service.BarrageService;
import com.jalvelix.android.model.api.service.CommentService;
import com.jalvelix.android.model.api.service.SpeechApi;
import com.jalvelix.android.model.api.service.UserApi;
import com.jalvelix.android.model.biz.common.Barrage;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.speech.LiveTag;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.CommentData;
import com.jalvelix.android.model.trans.resp.data.CommentsData;
import com.jalvelix.android.model.trans.resp.data.SpeechBundle;
import com.jalvelix.android.model.trans.resp.data.speech.AlbumContentData;
import com.jalvelix.android.model.trans.resp.data.speech.AlbumsData;
import com.jalvelix.android.model.trans.resp.data.speech.ConferenceBundle;
import com.jalvelix.android.model.trans.resp.data.speech.ConferenceItemTagsData;
import com.jalvelix.android.model.trans.resp.data.speech.TagCreateData;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import com.jalvelix.android.utils.rx.mapping.BaseRespHandler;
import com.jalvelix.android.utils.rx.mapping.DataRespHandler;

public class SpeechService extends BaseService {

    /**
     * These proxies are null until their getter runs. release resets speechApi and userApi, but
     * commentApi stays set.
     */
    private SpeechApi speechApi;
    private UserApi userApi;
    private CommentService commentApi;

    @Inject
    SpeechService(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * Calls the base release first, then drops the SpeechApi and UserApi proxies, so the next
     * getter call rebuilds them from retrofit.
     */
    @Override
    public void release() {
        super.release();
        speechApi = null;
        userApi = null;
    }

    /**
     * liveId goes to getLiveBatch, and the reply is unwrapped to a SpeechBundle.
     */
    public io.reactivex.Observable<SpeechBundle> getSpeechBundle(String liveId) {
        return applySchedulers(getSpeechApi().getLiveBatch(liveId))
                .map(new DataRespHandler<SpeechBundle>());
    }

    public io.reactivex.Observable<ConferenceBundle> getConferenceBundle(String courseId) {
        return applySchedulers(getSpeechApi().getConferenceBundle(courseId))
                .map(new DataRespHandler<ConferenceBundle>());
    }

    /**
     * Forwards target and like to the likeLiveMaster endpoint and returns the raw response.
     */
    public io.reactivex.Observable<BasicResp> updateSpeechStatus(String target, String like) {
        return applySchedulers(getSpeechApi().likeLiveMaster(target, like));
    }

    /**
     * Goes through UserApi, not SpeechApi, by calling addLiveToUserCollection with the id.
     */
    public io.reactivex.Observable<BasicResp> followUser(String id) {
        return applySchedulers(getUserApi().addLiveToUserCollection(id));
    }

    /**
     * Calls deleteCollection on UserApi with the same kind of id that followUser sends.
     */
    public io.reactivex.Observable<BasicResp> unfollowUser(String id) {
        return applySchedulers(getUserApi().deleteCollection(id));
    }

    /**
     * Sends the id and like flag to the askQuestion endpoint of the cached CommentService proxy.
     */
    public io.reactivex.Observable<BasicResp> likeComment(String itemTagIdOrCommentId, String like) {
        return applySchedulers(getCommentApi().askQuestion(itemTagIdOrCommentId, like));
    }

    /**
     * Builds a new BarrageService proxy for this call and posts the barrage as the map its map
     * method returns.
     */
    public io.reactivex.Observable<BasicResp> sendBarrage(Barrage barrage) {
        return applySchedulers(retrofit.create(BarrageService.class).launchBarrage(barrage.map()));
    }

    /**
     * Calls SpeechApi.likeLiveItem with the item tag id and returns the raw response.
     */
    public io.reactivex.Observable<BasicResp> deleteSpeech(String itemTagId) {
        return applySchedulers(getSpeechApi().likeLiveItem(itemTagId));
    }

    // 标签
    public io.reactivex.Observable<List<LiveTag>> getLiveTags(String liveId) {
        // The inline handler's unwrapData gives the ConferenceItemTagsData, and only its tag list
        // is emitted.
        return applySchedulers(getSpeechApi().getLiveItemTags(liveId))
                .map(new BaseRespHandler<ConferenceItemTagsData, List<LiveTag>>() {
                    @Override
                    public List<LiveTag> apply(HttpResp<ConferenceItemTagsData> httpResp) {
                        return unwrapData(httpResp).getTags();
                    }
                });
    }
    /**
     * Only the new tag's id is emitted, taken from the TagCreateData payload.
     */
    public io.reactivex.Observable<String> createTag(String liveId, String tag) {
        return applySchedulers(getSpeechApi().createLiveItemTag(liveId, tag))
                .map(new BaseRespHandler<TagCreateData, String>() {
                    @Override
                    public String apply(HttpResp<TagCreateData> httpResp) {
                        return unwrapData(httpResp).getTagId();
                    }
                });
    }

    /**
     * Sends the comment id and flag to likeLiveItemTag on SpeechApi.
     */
    public io.reactivex.Observable<BasicResp> updateComment(String commentId, String like) {
        return applySchedulers(getSpeechApi().likeLiveItemTag(commentId, like));
    }

    /**
     * Posts the entry's map form and emits the comment object found in the returned CommentData,
     * not the entry that was passed in.
     */
    public io.reactivex.Observable<CommentEntry> postComment(CommentEntry entry) {
        return applySchedulers(getCommentApi().makeComment(entry.map()))
                .map(new BaseRespHandler<CommentData, CommentEntry>() {
                    @Override
                    public CommentEntry apply(HttpResp<CommentData> httpResp) {
                        return unwrapData(httpResp).getComment();
                    }
                });
    }

    /**
     * Sets its schedulers inline: subscribe and unsubscribe on the io scheduler, with delivery on
     * the Android main thread. It uses a CommentService proxy created for this call, and params
     * are forwarded unchanged.
     */
    public io.reactivex.Observable<CommentsData> getComments(Map<String, String> params) {
        return retrofit.create(CommentService.class).getComments(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new DataRespHandler<CommentsData>());
    }

    /**
     * Same flow as postComment, but the caller supplies the parameter map directly.
     */
    public io.reactivex.Observable<CommentEntry> postCommentByMap(Map<String, String> paramsMap) {
        return applySchedulers(getCommentApi().makeComment(paramsMap))
                .map(new BaseRespHandler<CommentData, CommentEntry>() {
                    @Override
                    public CommentEntry apply(HttpResp<CommentData> httpResp) {
                        return unwrapData(httpResp).getComment();
                    }
                });
    }

    /**
     * Sends commentId to CommentService.likeComment on its own proxy, schedules like getComments,
     * and unwraps the CommentData.
     */
    public io.reactivex.Observable<CommentData> getComment2(String commentId, String userId, String authToken) {
        return retrofit.create(CommentService.class).likeComment(commentId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new DataRespHandler<CommentData>());
    }

    /**
     * Albums for the id are paged by page and size.
     */
    public io.reactivex.Observable<AlbumsData> getAlbums(String id, int page, int size) {
        return applySchedulers(getSpeechApi().getAlbums(id, page, size))
                .map(new DataRespHandler<AlbumsData>());
    }

    public io.reactivex.Observable<AlbumContentData> getAlbumContent(String id) {
        return applySchedulers(getSpeechApi().getAlbumContent(id))
                .map(new DataRespHandler<AlbumContentData>());
    }

    /**
     * Builds a fresh BarrageService proxy per call and unwraps the reply to a list of barrages.
     */
    @Deprecated
    public io.reactivex.Observable<List<Barrage>> getBarrages(String speechId) {
        return applySchedulers(retrofit.create(BarrageService.class).getBarrages(speechId))
                .map(new DataRespHandler<List<Barrage>>());
    }

    /**
     * Each getter creates its proxy from retrofit on first use and reuses it until release clears
     * the field.
     */
    private SpeechApi getSpeechApi() {
        if (speechApi == null)
            speechApi = retrofit.create(SpeechApi.class);
        return speechApi;
    }

    private UserApi getUserApi() {
        if (userApi == null)
            userApi = retrofit.create(UserApi.class);
        return userApi;
    }

    private CommentService getCommentApi() {
        if (commentApi == null)
            commentApi = retrofit.create(CommentService.class);
        return commentApi;
    }
}
