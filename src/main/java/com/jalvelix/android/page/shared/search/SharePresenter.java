/*
 * Starts a share of the current page through ShareHelper and decides what gets shared. When an
 * explicit WebShareModel has been set, it is shared directly. Otherwise the "masterPiece" sharing
 * pattern is read from AppPrefs, its placeholders are filled from the stored topic, link and
 * picture, and the result is shared on the main thread by the small Rx helper classes in this
 * package. The page label also decides whether invitation tracking extras are attached.
 */
package com.jalvelix.android.page.shared.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.model.biz.share.WebShareModel;
import com.jalvelix.android.page.shared.viewport.StatPageContract;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.share.ShareConfig;
import com.jalvelix.android.utils.share.ShareHelper;
import com.jalvelix.android.utils.text.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class SharePresenter extends BasePresenter {

    /**
     * Holds the share inputs. The text fields start as empty strings so that placeholder
     * replacement never receives null from them.
     */
    static final class SharePresenterState extends EmptyPresenterLifecycle {

        WebShareModel shareModel;
        String liveTopic = "";
        String goUrl = "";
        String introPic = "";
        String pageLabel = "";

        /**
         * Only the page label is read back from the arguments. Bundle.getString returns null when
         * the key is missing.
         */
        @Override
        public void onCreate(Bundle args) {
            super.onCreate(args);
            pageLabel = args.getString("stat_page_label_additional");
        }

        /**
         * Writes all four text fields under separate keys. onCreate reads back only the label key.
         */
        @Override
        public void onSaveState(Bundle outState) {
            outState.putString("stat_page_thumbnails", introPic);
            outState.putString("stat_page_title", liveTopic);
            outState.putString("stat_page_url", goUrl);
            outState.putString("stat_page_label_additional", pageLabel);
        }
    }

    @Override
    public PresenterLifecycle createLifecycle() {
        return newState();
    }

    @Inject
    SharePresenter() {
    }

    public SharePresenterState newState()  {
        return new SharePresenterState();
    }

    /**
     * Null or empty values are ignored, so the topic stays at its last value or at "".
     */
    public void setLiveTopic(String liveTopic) {
        if (!TextUtils.isEmpty(liveTopic)) {
            ((SharePresenterState) lifecycle).liveTopic = liveTopic;
        }
    }

    /**
     * Each link is checked on its own, so an empty argument leaves that field unchanged while the
     * other is updated.
     */
    public void setShareLinks(String goUrl, String introPic) {
        if (!TextUtils.isEmpty(goUrl)) {
            ((SharePresenterState) lifecycle).goUrl = goUrl;
        }
        if (!TextUtils.isEmpty(introPic)) {
            ((SharePresenterState) lifecycle).introPic = introPic;
        }
    }

    /**
     * Does nothing when no context is available.
     */
    public void shareToChannels(@Nullable List<String> shareChannels) {
        if (context == null) {
            return;
        }

        Bundle args = new Bundle();
        // The channel extra is added only for a non-empty list.
        if (CollectionUtils.isNotEmpty(shareChannels)) {
            String[] channels = shareChannels.toArray(new String[shareChannels.size()]);
            args.putStringArray("extra_share_channels", channels);
        }
        // The "invitation" label adds fixed tracking extras to the share arguments.
        if (TextUtils.equals("invitation", ((SharePresenterState) lifecycle).pageLabel)) {
            args.putString("_extra_page_from", "邀请好友");
            args.putString("extra_share_track_act_succeed", "分享成功");
            args.putBoolean("extra_share_track_ignore_content", true);
        }

        WebShareModel shareModel = ((SharePresenterState) lifecycle).shareModel;
        // An explicit model takes priority. Otherwise the chain loads the pattern off the main
        // thread, drops it when it is null, fills in the placeholders, and shares it on the main
        // thread.
        if (shareModel != null) {
            ShareConfig build = new ShareConfig("web", shareModel.getDesc(), shareModel.getTitle(),
                    shareModel.getLink(), shareModel.getImgUrl());
            ShareHelper.shareWithExtras(context, build, args);
        } else {
            //noinspection unchecked
            Observable.just(AppPrefs.getInstance(context))
                    .subscribeOn(Schedulers.io())
                    .map(SharingPatternFetcher.instance())
                    .filter(PatternPresentPredicate.instance())
                    .subscribeOn(Schedulers.computation())
                    .map(ShareConfigMapper.create(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ShareConfigConsumer.create(this, args), new Consumer<Throwable>() {
                        // Errors from loading or filling the pattern are swallowed, so in that
                        // case the call shares nothing.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A pattern that cannot be loaded or filled in shares nothing.
                        }
                    });
        }
    }

    /**
     * Passes the stored goUrl, not a title, as the page name of the attached view.
     */
    public void showShareDialog() {
        if (isViewAttached()) {
            ((StatPageContract) view).setPageName(((SharePresenterState) lifecycle).goUrl);
        }
    }

    public String getGoUrl() {
        return ((SharePresenterState) lifecycle).goUrl;
    }

    public void setShareModel(WebShareModel shareModel) {
        ((SharePresenterState) lifecycle).shareModel = shareModel;
    }

    /**
     * The sharing pattern is looked up under the fixed key "masterPiece".
     */
    static SharingPattern fetchSharingPattern(AppPrefs preferences) throws Exception {
        return preferences.getSharingPattern("masterPiece");
    }

    static boolean isPatternPresent(SharingPattern pattern) throws Exception {
        return pattern != null;
    }

    /**
     * Each placeholder is replaced with a state value, and an unset value removes it. For example,
     * a title "Watch {{liveTopic}}" with liveTopic "" becomes "Watch ". A pattern with a null
     * title, link or image URL throws here, and the chain's error handler swallows the exception.
     */
    ShareConfig buildShareConfig(SharingPattern pattern) throws Exception {
        return new ShareConfig("web", pattern.desc(),
                pattern.title().replace("{{liveTopic}}", ((SharePresenterState) lifecycle).liveTopic),
                pattern.link().replace("{{goUrl}}", ((SharePresenterState) lifecycle).goUrl),
                pattern.imgUrl().replace("{{introPic}}", ((SharePresenterState) lifecycle).introPic));
    }

    /**
     * Uses the presenter's current context at the time the chain delivers.
     */
    void doShare(Bundle args, ShareConfig config) throws Exception {
        ShareHelper.shareWithExtras(context, config, args);
    }

    /**
     * A null label is stored through StringUtils.toNonNullString, so the invitation check compares
     * against that result.
     */
    public void setPageLabel(String pageLabel) {
        ((SharePresenterState) lifecycle).pageLabel = StringUtils.toNonNullString(pageLabel);
    }
}
