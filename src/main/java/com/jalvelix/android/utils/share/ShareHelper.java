package com.jalvelix.android.utils.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalvelix.android.page.shared.SharingStageActivity;
import com.jalvelix.android.utils.ImageLoaderUtils.FrescoHelperProvider;
import com.jalvelix.android.utils.ImageLoaderUtils.ImageLoadHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;

import me.jalvelix.android.R;

/**
 * start share
 */
public class ShareHelper {
    private static final String TAG = "ShareHelper";

    /**
     * start a {@link SharingStageActivity} to share the config
     *
     * @param context the context
     * @param shareConfig the config which used to share
     */
    public static void share2(@NonNull Context context, @NonNull ShareConfig shareConfig) {
        // Same as shareWithExtras with no extras.
        shareWithExtras(context, shareConfig, null);
    }

    /**
     * start a {@link SharingStageActivity} to share the config, as the older screens call it
     *
     * @param context the context
     * @param shareConfig the config which used to share
     */
    public static void share(@NonNull Context context, @NonNull ShareConfig shareConfig) {
        share2(context, shareConfig);
    }

    /**
     * Start a {@link SharingStageActivity} for result.
     * NOTE: Please override {@link Activity#onActivityResult(int, int, Intent)} at UI layer if
     * you need the result of sharing.
     *
     * @param activity the activity
     * @param shareConfig the config
     * @param requestCode the requestCode for result
     */
    public static void shareForResult(@NonNull Activity activity, @NonNull ShareConfig shareConfig, int requestCode) {
        Intent intent = new Intent(activity, SharingStageActivity.class);
        Bundle bundle = new Bundle();
        // Builds a fresh Bundle, so only the launch action and the config are passed.
        bundle.putString(SharingStageActivity.EXTRA_LAUNCH_ACTION, SharingStageActivity.LAUNCH_PREPARE_SHARING);
        bundle.putParcelable(SharingStageActivity.EXTRA_SHARING_CONFIG, shareConfig);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * start a {@link SharingStageActivity} with {@code extra}
     *
     * @param context the context
     * @param shareConfig the config which used to share
     */
    public static void shareWithExtras(@NonNull Context context, @NonNull ShareConfig shareConfig, @Nullable Bundle extra) {
        Intent intent = new Intent(context, SharingStageActivity.class);
        // Caller extras go in first so that the launch action and config below overwrite any
        // entries with the same keys.
        if (extra != null) intent.putExtras(extra);
        intent.putExtra(SharingStageActivity.EXTRA_LAUNCH_ACTION, SharingStageActivity.LAUNCH_PREPARE_SHARING);
        intent.putExtra(SharingStageActivity.EXTRA_SHARING_CONFIG, shareConfig);
        context.startActivity(intent);
    }

    /**
     * share with extra data.
     * NOTE: Please override {@link Activity#onActivityResult(int, int, Intent)} at UI layer if
     * you need the result of sharing.
     *
     * @param activity the activity
     * @param shareConfig the config for share
     * @param extra the extra data
     */
    public static void shareWithExtrasForResult(@NonNull Activity activity, @NonNull ShareConfig shareConfig, @Nullable Bundle extra, int requestCode) {
        Intent intent = new Intent(activity, SharingStageActivity.class);
        // Same order as shareWithExtras: the fixed keys win over caller extras.
        if (extra != null) intent.putExtras(extra);
        intent.putExtra(SharingStageActivity.EXTRA_LAUNCH_ACTION, SharingStageActivity.LAUNCH_PREPARE_SHARING);
        intent.putExtra(SharingStageActivity.EXTRA_SHARING_CONFIG, shareConfig);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Share to WeChat.
     *
     * @param context the context
     * @param listener listener for share result
     * @param shareConfig the share config
     */
    public static void shareToWeChat(@NonNull Activity context, @Nullable UMShareListener listener, @NonNull ShareConfig shareConfig) {
        ShareAction action = createShareAction(context, listener, SHARE_MEDIA.WEIXIN);
        action.withMedia(createShareMedia(context, shareConfig)).share();
    }

    /**
     * Share to WeChat moment.
     *
     * @param context the context of activity
     * @param listener listener for share result
     * @param shareConfig the share config
     */
    public static void shareToWeChatMoment(@NonNull Activity context, @Nullable UMShareListener listener, @NonNull ShareConfig shareConfig) {
        ShareAction action = createShareAction(context, listener, SHARE_MEDIA.WEIXIN_CIRCLE);
        action.withMedia(createShareMedia(context, shareConfig)).share();
    }

    /**
     * Share to QQ
     *
     * @param context the context of activity
     * @param listener listener for share result
     * @param shareConfig the share config
     */
    public static void shareToQQ(@NonNull Activity context, @Nullable UMShareListener listener, @NonNull ShareConfig shareConfig) {
        ShareAction action = createShareAction(context, listener, SHARE_MEDIA.QQ);
        action.withMedia(createShareMedia(context, shareConfig)).share();
    }

    /**
     * Share to Weibo
     *
     * @param context the context of activity
     * @param listener listener for share result
     * @param shareConfig the share config
     */
    public static void shareToWeibo(@NonNull Activity context, @Nullable UMShareListener listener, @NonNull ShareConfig shareConfig) {
        // Weibo gets plain text plus an image rather than the link media that createShareMedia
        // builds for the other platforms.
        final ShareAction action = createShareAction(context, listener, SHARE_MEDIA.SINA);

        // Content and url are joined with no separator.
        action.withText(shareConfig.shareContent + shareConfig.shareTargetUrl);

        Uri uri;
        // With no image url, a fixed resource uri is loaded instead.
        if (StringUtils.isEmpty(shareConfig.shareImageUrl)) {
            uri = Uri.parse("res:///" + R.drawable.img_share_default);
        } else {
            uri = FrescoHelperProvider.getFrescoHelper().getImageUri(shareConfig.shareImageUrl, ImageLoadHelper.SizeMode.LITTLE);
        }

        // The image is fetched first, and share() runs only from the callback below, so this
        // method returns before anything is shared.
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(uri), context.getApplicationContext());
        // Held weakly so that a pending image load does not keep the activity alive. If the
        // activity is gone when the result arrives, nothing is shared.
        final WeakReference<Activity> ref = new WeakReference<>(context);
        // CallerThreadExecutor runs these callbacks on whichever thread delivers the result.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                Log.d(TAG, "onNewResultImpl: ");
                // A null bitmap ends here and nothing is shared.
                if (bitmap == null) return;
                // Scaled to 150x150 without filtering, regardless of the source aspect ratio.
                Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
                Activity context = ref.get();
                if (context == null) return;
                UMImage thumbImage = new UMImage(context, newBitmap);
                thumbImage.setThumb(new UMImage(context, newBitmap));
                action.withMedia(thumbImage).share();
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // When the load fails, the local unset icon is shared instead.
                Log.d(TAG, "onFailureImpl: ", dataSource.getFailureCause());
                Activity context = ref.get();
                if (context == null) return;
                UMImage thumbImage = new UMImage(context, R.drawable.icon_sharing_unset);
                thumbImage.setThumb(new UMImage(context, R.drawable.icon_sharing_unset));
                action.withMedia(thumbImage).share();
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * create share action with config
     *
     * @param context context of share activity
     * @param listener listener for share result
     * @param target the share target
     * @return ShareAction
     */
    private static ShareAction createShareAction(@NonNull Activity context, UMShareListener listener, SHARE_MEDIA target) {
        // A null listener leaves no callback set on the action.
        ShareAction action = new ShareAction(context);
        if (listener != null) {
            action.setCallback(listener);
        }
        action.setPlatform(target);

        return action;
    }

    /**
     * create {@link k} with {@link ShareConfig}
     *
     * @param context context to getResource
     * @param shareConfig the config which used to share
     * @return k
     */
    private static UMWeb createShareMedia(@NonNull Context context, ShareConfig shareConfig) {
        UMWeb media = new UMWeb(shareConfig.shareTargetUrl);
        media.setTitle(shareConfig.shareTitle);
        media.setDescription(shareConfig.shareContent);
        media.setThumb(createThumbnail(context, shareConfig));

        return media;
    }

    /**
     * Create h for share image
     *
     * @param context the context
     * @param shareConfig the share config
     * @return h
     */
    private static UMImage createThumbnail(@NonNull Context context, ShareConfig shareConfig) {
        UMImage thumbnail;

        // An empty image url falls back to the bundled unset icon; otherwise the url string is
        // passed as-is.
        if (StringUtils.isEmpty(shareConfig.shareImageUrl)) {
            thumbnail = new UMImage(context, R.drawable.icon_sharing_unset);
        } else {
            thumbnail = new UMImage(context, shareConfig.shareImageUrl);
        }

        return thumbnail;
    }
}
