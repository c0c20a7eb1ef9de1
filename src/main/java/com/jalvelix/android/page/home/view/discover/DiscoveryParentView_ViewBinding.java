/*
 * Connects a DiscoveryParentView to its layout. The constructor looks up each required view by id
 * in source, casts it and writes it into the target's package-visible fields, and routes clicks on
 * the play frame to onAudioPlayClick. unbind reverses this once, nulling the fields and detaching
 * the click listener.
 */
package com.jalvelix.android.page.home.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.page.home.view.TitleImageView;
import com.jalvelix.android.widget.ProgressWheel;
import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class DiscoveryParentView_ViewBinding implements Unbinder {

    private DiscoveryParentView target;
    /**
     * Kept so unbind can detach the listener after the target's fields are cleared.
     */
    private View viewPlay;

    @UiThread
    public DiscoveryParentView_ViewBinding(DiscoveryParentView target) {
        // Uses the view itself as the search root, since it inflates its own layout.
        this(target, target);
    }

    @UiThread
    public DiscoveryParentView_ViewBinding(final DiscoveryParentView target, View source) {
        this.target = target;

        target.titleImageView = Utils.findRequiredViewAsType(source, R.id.titleImageView, "field 'titleImageView'", TitleImageView.class);
        target.llDiscoveryMusicList = Utils.findRequiredViewAsType(source, R.id.ll_discovery_music_list, "field 'llDiscoveryMusicList'", LinearLayout.class);
        target.ivDiscoveryPlay = Utils.findRequiredViewAsType(source, R.id.iv_discovery_play, "field 'ivDiscoveryPlay'", ImageView.class);
        // A missing id fails here at bind time, rather than later as a null field.
        View view = Utils.findRequiredView(source, R.id.fl_discovery_play, "field 'flDiscoveryPlay' and method 'onAudioPlayClick'");
        target.flDiscoveryPlay = Utils.castView(view, R.id.fl_discovery_play, "field 'flDiscoveryPlay'", FrameLayout.class);
        viewPlay = view;
        // The debouncing listener ignores taps arriving in quick succession, so one press toggles
        // playback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAudioPlayClick(p0);
            }
        });
        target.llDiscoveryReadList = Utils.findRequiredViewAsType(source, R.id.ll_discovery_read_list, "field 'llDiscoveryReadList'", LinearLayout.class);
        target.imgDiscoveryParent = Utils.findRequiredViewAsType(source, R.id.img_discovery_parent, "field 'imgDiscoveryParent'", SimpleDraweeView.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_load, "field 'progressWheel'", ProgressWheel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryParentView target = this.target;
        // A second unbind fails loudly instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleImageView = null;
        target.llDiscoveryMusicList = null;
        target.ivDiscoveryPlay = null;
        target.flDiscoveryPlay = null;
        target.llDiscoveryReadList = null;
        target.imgDiscoveryParent = null;
        target.progressWheel = null;

        // Detaching stops a late tap from reaching a view whose fields are now null.
        viewPlay.setOnClickListener(null);
        viewPlay = null;
    }
}
