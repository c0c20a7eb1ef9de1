/*
 * Turns LiveMsg items into rows of three kinds, audio, image and text, choosing a layout by the
 * message's type code and filling in sender label, avatar and content. Audio rows show a
 * minutes-and-seconds duration, a playing animation or a preparing spinner based on the audio's
 * media state. Taps on the duration go through AudioClickListener back to notifyAudioPlay, which
 * hands them to the listener set by setAudioPlayListener. Images and avatars load through
 * loadHalfImage with size hints fixed at construction.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.speech.LiveMsg;
import com.facebook.imagepipeline.common.ResizeOptions;

import me.jalvelix.android.R;

public class QuestionMessageAdapter extends ConvertRecyclerAdapter {

    /**
     * Internal view type ids; getItemViewType maps message type codes 2, 1 and 0 onto them.
     */
    private static final int TYPE_AUDIO = 0x01;
    private static final int TYPE_IMAGE = 0x02;
    private static final int TYPE_TEXT  = 0x03;

    private OnAudioPlayListener audioPlayListener;

    /**
     * The content image size hint is read from two dimension resources in the constructor, while
     * the avatar hint is supplied by the caller.
     */
    private ResizeOptions imageOptions;
    private ResizeOptions avatarOptions;

    QuestionMessageAdapter(Context context, ResizeOptions avatarOptions) {
        super(context);
        this.avatarOptions = avatarOptions;
        this.imageOptions = new ResizeOptions(
                context.getResources().getDimensionPixelSize(R.dimen.item_question_msg_img_width),
                context.getResources().getDimensionPixelSize(R.dimen.item_question_msg_img_height));
    }

    @Override
    public int getItemViewType(int position) {
        // The cast assumes every item in the adapter is a LiveMsg.
        LiveMsg msg = (LiveMsg) getItemByPosition(position);
        int viewType;
        // maps the message type code to this adapter's view types
        switch (msg.getTypeInt()){
            case 2:
                viewType = TYPE_AUDIO;
                break;
            case 1:
                viewType = TYPE_IMAGE;
                break;
            case 0:
                viewType = TYPE_TEXT;
                break;
            default:
                // Any other type code falls back to the superclass view type. onCreateViewLayoutID
                // then gives it the text layout, but bindMessage binds nothing unless that value
                // equals one of the three ids.
                viewType = super.getItemViewType(position);
                break;
        }
        return viewType;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        int layoutId;
        switch (viewType) {
            case TYPE_AUDIO:
                layoutId = R.layout.item_question_audio;
                break;
            case TYPE_IMAGE:
                layoutId = R.layout.item_question_image;
                break;
            // Covers TYPE_TEXT and any view type from the superclass fallback.
            default:
                layoutId = R.layout.item_question_text;
                break;
        }
        return layoutId;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(ViewFinder holder, Object item, int position) {
        bindMessage(holder, (LiveMsg) item, position);
    }

    @SuppressLint("DefaultLocale")
    public void bindMessage(ViewFinder holder, LiveMsg msg, int position) {
        // The type is recomputed from the position rather than read from msg, so position must be
        // the position of the message being bound.
        final int type = getItemViewType(position);

        switch (type) {
            case TYPE_AUDIO:
                bindSender(holder, R.id.text_question_item_sender, msg.getSender());
                //set duration
                long duration = msg.getAudio().getDuration() / 1000;
                // The duration is in milliseconds and is cut to whole seconds, so 125000 gives 125
                // and is shown as 2'5" with the seconds not zero-padded.
                String formatDuration = String.format("%d'%d\"", duration / 60, duration % 60);
                holder.getTextView(R.id.text_question_voice_duration).setText(formatDuration);
                //set play status
                final int status = msg.getAudio().getMediaStat();
                // Media state 2 is treated as playing and 1 as preparing. Any other value shows
                // the idle icon and hides the spinner.
                final boolean isPlaying = (status == 2);
                final int iconRes = isPlaying ? R.drawable.ic_audio_ripple_play : R.drawable.ic_audio_ripple_most;
                holder.getTextView(R.id.text_question_voice_duration)
                        .setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
                // Only the playing icon is animated, and the cast expects that drawable to be an
                // AnimationDrawable.
                if (isPlaying) {
                    ((AnimationDrawable) holder.getTextView(R.id.text_question_voice_duration)
                            .getCompoundDrawables()[0]).start();
                }
                //set preparing progress
                holder.getProgressBar(R.id.progress_question_voice_preparing)
                        .setVisibility(status == 1 ? View.VISIBLE : View.GONE);

                loadHalfImage(holder.getSimpleDraweeView(R.id.img_question_item_avatar), msg.getSender().getAvatarUri(), avatarOptions);

                // A new listener is set on every bind, so the captured position and message follow
                // the row as views are recycled.
                holder.getTextView(R.id.text_question_voice_duration)
                      .setOnClickListener(AudioClickListener.create(this, position, msg));
                break;
            case TYPE_IMAGE:
                bindSender(holder, R.id.text_question_item_sender, msg.getSender());
                // The content image uses the size hint computed in the constructor, not the
                // avatar's.
                loadHalfImage(holder.getSimpleDraweeView(R.id.img_question_item_content1), msg.getImageUri(), imageOptions);
                loadHalfImage(holder.getSimpleDraweeView(R.id.img_question_item_avatar), msg.getSender().getAvatarUri(), avatarOptions);
                break;
            case TYPE_TEXT:
                // Text rows use different view ids for sender and avatar than audio and image rows
                // do.
                bindSender(holder, R.id.text_text_question_item_sender, msg.getSender());
                holder.getTextView(R.id.text_text_question_item_content).setText(msg.getContent());
                loadHalfImage(holder.getSimpleDraweeView(R.id.img_text_question_item_avatar), msg.getSender().getAvatarUri(), avatarOptions);
                break;
        }
    }

    /**
     * notifyType receives the row position from AudioClickListener. The type passed on is always 2
     * and the path is the audio's media URI. With no listener set, the tap does nothing.
     */
    void notifyAudioPlay(int notifyType, LiveMsg msg, View anchor) {
        if(audioPlayListener != null){
            audioPlayListener.onAudioPlay(notifyType, 2, msg.getAudio().getMediaUri(), msg);
        }
    }

    void setAudioPlayListener(OnAudioPlayListener audioPlayListener) {
        this.audioPlayListener = audioPlayListener;
    }

    /**
     * With a non-empty title, the formatted label gets a light gray span from its first space to
     * the end. Without a title, only the name is shown.
     */
    private void bindSender(ViewFinder holder, int viewId, LiveMsg.Sender sender) {
        if (!TextUtils.isEmpty(sender.getTitle())) {
            String labelText = context.getString(R.string.text_holder_round_table_sender, sender.getName(), sender.getTitle());
            SpannableString spannableString = new SpannableString(labelText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_gray_light));
            int titleStart = labelText.indexOf(" ");
            spannableString.setSpan(colorSpan, titleStart, labelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getTextView(viewId).setText(spannableString);
        } else {
            holder.getTextView(viewId).setText(sender.getName());
        }
    }

    /**
     * Called with the row position, the fixed type 2, the audio's media URI and the message that
     * was tapped.
     */
    public interface OnAudioPlayListener{
        void onAudioPlay(int position, int type, String path, LiveMsg audioMsg);
    }

}
