package com.jalvelix.android.page.shared.player;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.NullSafeKt;
import com.jalvelix.android.utils.text.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.util.HashMap;

import me.jalvelix.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0F\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u00012\u00020\u0002B\u0019\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007B\u000f\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\bB\u001f\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u0012\u0006\u0010\t\u001a\u00020\n\u00a2\u0006\u0002\u0010\u000bJ\u0010\u0010\u0015\u001a\u00020\u00162\b\u0010\u0017\u001a\u0004\u0018\u00010\rJ\b\u0010\u0018\u001a\u00020\u0016H\u0016J\b\u0010\u0019\u001a\u00020\u0016H\u0016J\b\u0010\u001a\u001a\u00020\u0016H\u0016R\u000e\u0010\f\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\u0010\u001a\n \u0012*\u0004\u0018\u00010\u00110\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0013\u001a\u0004\u0018\u00010\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001b", d2 = {"Lcom/jalvelix/android/page/shared/views/PlayerAlbumView;", "Landroid/widget/FrameLayout;", "Lcom/jalvelix/android/page/shared/views/IPlayerAnimatedPage;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "(Landroid/content/Context;)V", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "albumImageUrl", "", "coverResizeConf", "Lcom/facebook/imagepipeline/common/ResizeOptions;", "loadHelper", "Lcom/jalvelix/android/utils/image/FrescoLoadHelper;", "kotlin.jvm.PlatformType", "rotationAnim", "Landroid/animation/ObjectAnimator;", "loadCoverImage", "", "imageUrl", "play", "reset", "stop", "app_RCRelease"})
public final class PlayerAlbumView extends FrameLayout implements IPlayerAnimatedPage {
    private final FrescoLoadHelper loadHelper = FrescoHelperProvider.getFrescoHelper();
    private String albumImageUrl = "";
    private ResizeOptions coverResizeConf;
    private ObjectAnimator rotationAnim;
    private HashMap viewCache;

    public PlayerAlbumView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_audio_player_album_disc, (ViewGroup)this);
        int coverSize = (int)DisplayUtils.dpToPx(context, 150.0f);
        this.coverResizeConf = new ResizeOptions(coverSize, coverSize);
    }

    public PlayerAlbumView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerAlbumView(@NotNull Context context) {
        this(context, null);
    }

    @Override
    public void play() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            if (this.rotationAnim == null) {
                this.rotationAnim = ObjectAnimator.ofFloat((SimpleDraweeView)this.findViewById(R.id.img_audio_playing_cover), "rotation", new float[]{0.0f, 360.0f});
                ObjectAnimator objectAnimator = this.rotationAnim;
                if (objectAnimator == null) {
                    Intrinsics.throwNpe();
                }
                objectAnimator.setDuration(25000L);
                objectAnimator = this.rotationAnim;
                if (objectAnimator == null) {
                    Intrinsics.throwNpe();
                }
                objectAnimator.setInterpolator(new LinearInterpolator());
                objectAnimator = this.rotationAnim;
                if (objectAnimator == null) {
                    Intrinsics.throwNpe();
                }
                objectAnimator.setRepeatMode(ValueAnimator.RESTART);
                objectAnimator = this.rotationAnim;
                if (objectAnimator == null) {
                    Intrinsics.throwNpe();
                }
                objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            }
            ObjectAnimator objectAnimator = this.rotationAnim;
            if (objectAnimator == null) {
                Intrinsics.throwNpe();
            }
            if (!objectAnimator.isRunning()) {
                objectAnimator = this.rotationAnim;
                if (objectAnimator != null) {
                    objectAnimator.start();
                    return;
                }
                return;
            }
            objectAnimator = this.rotationAnim;
            if (objectAnimator == null) {
                Intrinsics.throwNpe();
            }
            if (objectAnimator.isPaused()) {
                objectAnimator = this.rotationAnim;
                if (objectAnimator != null) {
                    objectAnimator.resume();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void stop() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            ObjectAnimator objectAnimator = this.rotationAnim;
            if (objectAnimator != null) {
                objectAnimator.pause();
                return;
            }
            return;
        }
    }

    @Override
    public void reset() {
        ObjectAnimator objectAnimator = this.rotationAnim;
        if (objectAnimator != null) {
            objectAnimator.end();
        }
        objectAnimator = this.rotationAnim;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    public final void loadCoverImage(@Nullable String imageUrl) {
        this.albumImageUrl = NullSafeKt.nullToEmpty(imageUrl);
        this.reset();
        if (StringUtils.isEmpty(imageUrl)) {
            ((SimpleDraweeView)this.findViewById(R.id.img_audio_playing_cover)).setImageURI("");
            return;
        }
        this.loadHelper.loadUriWithOptions((SimpleDraweeView)this.findViewById(R.id.img_audio_playing_cover), this.loadHelper.getScaledUri(imageUrl, ImageLoadHelper.SizeMode.HALF), this.coverResizeConf);
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
            return view;
        }
        return view;
    }

    public void clearCachedViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
