/*
 * Binds Utterance items into gallery cards that show the formatted audio length, the topic and a
 * banner image decoded at a fixed size. Each bind installs a click listener that routes taps back
 * to onItemClick, which passes the track name, id, topic and action to the
 * UtteranceActionListener. Binding also calls onUtteranceSelected, so the listener hears about
 * each card as it is bound, not only when it is tapped.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.view.View;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.jalvelix.android.utils.ResUtils;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.Locale;

import me.jalvelix.android.R;

public class UtteranceGalleryAdapter extends ConvertRecyclerAdapter {

    /**
     * Decode size for every banner, read once from the teaching dimension resources.
     */
    private ResizeOptions resizeOptions;

    private UtteranceActionListener listener;


    public UtteranceGalleryAdapter(Context context) {
        super(context);
        resizeOptions = new ResizeOptions(
                ResUtils.getDimenPixelSize(context, R.dimen.teaching_width),
                ResUtils.getDimenPixelSize(context, R.dimen.teaching_height));
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_discovery_teaching_gallery;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public UtteranceGalleryAdapter setListener(UtteranceActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, Object item, int position) {
        bindUtterance(holder, (Utterance) item, position);
    }

    public void bindUtterance(ViewFinder holder, Utterance utterance, int position) {
        holder.getTextView(R.id.text_recommended_course_gallery_type)
                .setText(formatDuration(utterance.getAudioLength()));
        holder.getTextView(R.id.text_recommended_course_gallery_title).setText(utterance.getTopic());
        loadFillImage(holder.getSimpleDraweeView(R.id.img_recommended_course_gallery_drawee),
                utterance.getBannerImgUri(), resizeOptions);
        holder.getRootView().setOnClickListener(UtteranceGalleryClickListener.create(this, utterance));
        // Fires on every bind, including rebinds of recycled cards while scrolling, and is skipped
        // while no listener is set.
        if (listener != null) {
            listener.onUtteranceSelected(utterance.getTrackName(), utterance.getTopic());
        }
    }

    // Milliseconds to minutes’seconds”
    private String formatDuration(long duration) {
        // Integer division drops the sub-second part: 125999 ms gives 125 s, shown as 2’05”, with
        // the seconds padded to two digits.
        long actSecond = duration / 1000L;
        return String.format(Locale.CHINA, "%d’%02d”", actSecond / 60L, actSecond % 60L);
    }

    final void onItemClick(Utterance utterance, View view) {
        // With no listener set, a tap on a card has no effect.
        if (listener != null) {
            listener.onUtteranceAction(utterance.getTrackName(), utterance.getId(), utterance.getTopic(), utterance.getAction());
        }
    }


    public interface UtteranceActionListener {
        void onUtteranceSelected(String trackName, String selectedTitle);

        void onUtteranceAction(String trackName, String id, String topic, String action);
    }


}
