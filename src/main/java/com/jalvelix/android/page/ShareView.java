/*
 * A panel that inflates the share board layout into itself, shows only the share entries a caller
 * names, and reports taps to a listener. Once inflated, each entry is made transparent, and three
 * of them are also moved off their laid-out positions after their size is known.
 * scheduleEntryAnimation later fades all of them in and slides them back. setShareTargets stores
 * the listener and sets visibility, so it should be called before the user can tap.
 */
package com.jalvelix.android.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;

import java.util.List;

import me.jalvelix.android.R;

public class ShareView extends FrameLayout {

    @BindView(R.id.view_share_media_wechat_moments)
    View mWechatMomentsEntry;
    @BindView(R.id.view_share_media_weibo)
    View mWeiboEntry;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.view_share_media_qq)
    View mQqEntry;
    @BindView(R.id.view_share_media_wechat)
    View mWechatEntry;

    /**
     * Set only by setShareTargets; while it is null, taps are dropped.
     */
    private ShareMediaListener listener;

    /**
     * Each constructor clears the will-not-draw flag so this layout's own drawing is not skipped.
     */
    public ShareView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Adds the board's children to this view; the bind call must come after it, or the
        // required views are not found.
        View.inflate(getContext(), R.layout.panel_share_board, this);
        // This view is both the target and the root searched for ids, which fills the fields and
        // wires the clicks.
        ButterKnife.bind(this, this);
        // Move the entries to their start positions once their sizes are known
        mWechatEntry.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed on its first call so the offset is applied once, not on every frame.
                mWechatEntry.getViewTreeObserver().removeOnPreDrawListener(this);
                int margin = getContext().getResources().getDimensionPixelSize(R.dimen.question_content_vertical_margin);
                // Pushes the entry down by its own height plus the margin, e.g. a 120px entry with
                // a 16px margin starts 136px lower.
                mWechatEntry.setTranslationY(margin + mWechatEntry.getHeight());
                mWechatEntry.setAlpha(0f);
                // Returning false cancels this draw pass, so the entry never shows at its laid-out
                // spot before the offset takes effect.
                return false;
            }
        });
        mWechatMomentsEntry.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mWechatMomentsEntry.getViewTreeObserver().removeOnPreDrawListener(this);
                // Starts one full width to the right; the entry below mirrors this with a negative
                // width to the left.
                mWechatMomentsEntry.setTranslationX(mWechatMomentsEntry.getWidth());
                mWechatMomentsEntry.setAlpha(0f);
                return false;
            }
        });
        mWeiboEntry.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mWeiboEntry.getViewTreeObserver().removeOnPreDrawListener(this);
                mWeiboEntry.setTranslationX(-mWeiboEntry.getWidth());
                mWeiboEntry.setAlpha(0f);
                return false;
            }
        });
        // These two only fade and need no size, so their alpha is set at once.
        ivClose.setAlpha(0f);
        mQqEntry.setAlpha(0f);
    }

    public void scheduleEntryAnimation() {
        // Waits 300 ms, then runs the animation on the view's handler.
        postDelayed(this::playEntryAnimation, 300);
    }

    // Fades the entries in and slides them back to their laid-out positions
    final void playEntryAnimation() {
        // The sliding entries take 900 ms to return to zero offset, and the fade-only pair below
        // takes 700 ms.
        com.github.florent37.viewanimator.ViewAnimator.animate(mWechatMomentsEntry).alpha(1f).translationX(0f).duration(400 * 2 + 100).start();
        com.github.florent37.viewanimator.ViewAnimator.animate(mWeiboEntry).alpha(1f).translationX(0f).duration(400 * 2 + 100).start();
        com.github.florent37.viewanimator.ViewAnimator.animate(mWechatEntry).alpha(1f).translationY(0f).duration(400 * 2 + 100).start();
        com.github.florent37.viewanimator.ViewAnimator.animate(mQqEntry, ivClose).alpha(1f).duration(300 * 2 + 100).start();
    }

    public void setShareTargets(List<String> targets, ShareMediaListener listener) {
        this.listener = listener;
        // A null or empty list leaves every entry at its inflated visibility, though the listener
        // is still stored.
        if (!CollectionUtils.isNotEmpty(targets)) {
            return;
        }
        // Each entry's visibility follows whether its key string appears in targets.
        ViewHelper.setVisibilityState(mQqEntry, targets.contains("qq"), true);
        ViewHelper.setVisibilityState(mWechatEntry, targets.contains("wxSession"), true);
        ViewHelper.setVisibilityState(mWechatMomentsEntry, targets.contains("wxTimeline"), true);
        ViewHelper.setVisibilityState(mWeiboEntry, targets.contains("weibo"), true);
    }

    @OnClick({R.id.view_share_media_wechat_moments, R.id.view_share_media_weibo, R.id.view_share_media_wechat, R.id.view_share_media_qq, R.id.iv_close})
    void selectShareMedia(View view) {
        if (listener != null) {
            listener.onShareMediaSelected(view.getId());
        }
    }

    public interface ShareMediaListener {
        void onShareMediaSelected(int id);
    }

}
