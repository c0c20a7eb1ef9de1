/*
 * Entry view whose visibility depends on a support flag, the login state and a stored guide value,
 * and which drives an optional KoalaSupplementEffectListener. updateState decides visibility and
 * effect callbacks, and installs a click listener built with the login state at that moment.
 * Clicks report onEffectClicked and, when logged in, hide the entry. hideKoala stores guide value
 * 1, so later updateState calls skip the guide branch.
 */
package com.jalvelix.android.page.home.view.discover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.widget.BaseFrameView;

import me.jalvelix.android.R;

/**
 * 知识考拉入口
 */
public class DiscoveryKoalaView extends BaseFrameView {

    private KoalaSupplementEffectListener listener;

    public DiscoveryKoalaView(Context context) {
        super(context);
    }

    public DiscoveryKoalaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoveryKoalaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_discovery_koala;
    }

    @Override
    protected void initView(Context context) {
        // Stays hidden until updateState decides otherwise.
        setVisibility(GONE);
    }

    public void setOnKoalaSupplementEffectListener(KoalaSupplementEffectListener listener) {
        this.listener = listener;
    }

    /**
     * 更新知识考拉入口显示与隐藏
     *
     * @param show 是否支持考拉计划
     */
    public void updateState(boolean show) {
        boolean login = AppStats.getInstance().isLoggedIn();
        // The login flag is fixed into this listener, so it only changes the next time updateState
        // runs.
        setOnClickListener(KoalaClickListener.create(this, login));
        if (show) {
            // When supported and the guide value is 0, the view shows whatever the login state is:
            // the effect is requested with false and enabled, and the login branches are skipped.
            if (AppPrefs.getInstance(getContext()).getDiscoveryKoalaGuide() == 0) {
                setVisibility(VISIBLE);
                if (listener != null) {
                    listener.onEffectRequested(false);
                    listener.onEffectEnabled(true);
                }
                return;
            }
        }
        // Otherwise a logged-in user sees nothing and gets enabled(false), while a logged-out user
        // sees the entry, gets requested(false) and then enabled(true).
        if (login) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (listener != null) {
                listener.onEffectRequested(false);
            }
        }
        if (listener != null) {
            listener.onEffectEnabled(!login);
        }
    }

    final void onKoalaClicked(boolean login, View view) {
        if (listener != null) {
            listener.onEffectClicked(login);
        }
        if (login) {
            hideKoala();
        }
    }

    /**
     * 隐藏知识考拉入口，及取消动效
     */
    public void hideKoala() {
        setVisibility(GONE);
        if (listener != null) {
            listener.onEffectEnabled(false);
        }
        // Saving 1 is what makes the guide branch in updateState fail from now on.
        AppPrefs.getInstance(getContext()).setDiscoveryKoalaGuide(1);
    }

    public interface KoalaSupplementEffectListener {

        void onEffectEnabled(boolean enabled);

        void onEffectClicked(boolean login);

        void onEffectRequested(boolean login);

    }
}
