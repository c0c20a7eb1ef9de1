package com.jalvelix.android.page.home.view.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.page.home.view.TitleImageView;

import me.jalvelix.android.R;

/**
 * Fills the two required child views of the target. A missing id or a view of another type fails
 * here. Calling unbind a second time throws.
 */
public class RecommendedAudioReaderView_ViewBinding implements Unbinder {
    private RecommendedAudioReaderView target;

    @UiThread
    public RecommendedAudioReaderView_ViewBinding(RecommendedAudioReaderView target) {
        this(target, target);
    }

    @UiThread
    public RecommendedAudioReaderView_ViewBinding(RecommendedAudioReaderView target, View source) {
        this.target = target;

        target.titleImageView = Utils.findRequiredViewAsType(source, R.id.title_image_view, "field 'titleImageView'", TitleImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommended_audio_reader, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendedAudioReaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleImageView = null;
        target.recyclerView = null;
    }
}
