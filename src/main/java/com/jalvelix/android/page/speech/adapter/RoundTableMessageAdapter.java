/*
 * Multi-type RecyclerView adapter for a round-table discussion. LiveMsg items appear as text,
 * image or audio rows, followed by optional question rows and a single footer row.
 * getContentViewType picks each position's type, createViewHolder builds the matching holder, and
 * bindHolder routes to bindMessage or bindQuestion. Questions arrive separately through
 * setQuestions and count toward the total only after showAnswers sets answersShown. Image and
 * audio clicks go through MessageClickListener to dispatchMessageClick. dispatchMessageClick and
 * dispatchSenderClick call the registered MessageActionListener when one is set. Two
 * ItemDecoration classes add spacing and dividers.
 */
package com.jalvelix.android.page.speech.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.speech.LiveMsg;
import com.jalvelix.android.model.biz.speech.QuestionEntry;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * 圆桌多类型消息适配器
 */
public class RoundTableMessageAdapter extends HeaderFooterAdapter<LiveMsg, RecyclerView.ViewHolder> {
    /**
     * These view-type values do double duty. getContentViewType also matches 0, 1 and 2 against
     * LiveMsg.getTypeInt, so changing them changes how message types map to rows.
     */
    private static final int TYPE_TEXT     = 0;
    private static final int TYPE_IMAGE    = 1;
    private static final int TYPE_AUDIO    = 2;
    private static final int TYPE_QUESTION = 3;
    private static final int TYPE_FOOTER   = 4;

    /**
     * Stays false until showAnswers runs. While false, getAnswerItemCount returns 0 and no
     * position is typed as a question.
     */
    private boolean answersShown = false;

    private MessageActionListener listener;

    /**
     * Holds the list last given to setQuestions. contentCount is always questionCount plus
     * answerCount, and clearItems resets all four together.
     */
    private List<QuestionEntry> questions = new ArrayList<>();
    private int questionCount;
    private int answerCount;
    private int contentCount;

    @Inject RoundTableMessageAdapter() {
    }

    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Message rows, then question and answer rows, then exactly one footer. For example, 5
     * messages and a contentCount of 5 with answers shown give 11 items, and position 10 is the
     * footer.
     */
    @Override public int getItemCount() {
        return getBaseItemCount() + getAnswerItemCount() + 1;
    }

    public int getBaseItemCount() {
        return getDataSize();
    }

    public int getAnswerItemCount() {
        return answersShown ? contentCount : 0;
    }

    /**
     * Any unknown type falls back to the text layout. This matches the text-holder default in
     * createViewHolder.
     */
    @Override protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case TYPE_IMAGE     :
                return R.layout.item_speech_roundtable_discuss_image;
            case TYPE_AUDIO     :
                return R.layout.item_speech_roundtable_discuss_audio;
            case TYPE_QUESTION  :
                return R.layout.item_speech_question_normal;
            case TYPE_FOOTER    :
                return R.layout.space_roundtable_list_footer;
            case TYPE_TEXT:
            default             :
                return R.layout.item_speech_roundtable_discuss_text;
        }
    }

    /**
     * A null or empty list is ignored, so earlier questions and counts stay in place. Entries
     * whose answers are null or empty add nothing. For example, two questions with 3 and null
     * answers give questionCount 2, answerCount 3 and contentCount 5. No change notification is
     * sent here.
     */
    public void setQuestions(List<QuestionEntry> questions) {
        if (questions == null || questions.isEmpty()) return;
        this.questionCount = questions.size();
        // The caller's list is kept, not copied.
        this.questions = questions;
        int answersCount = 0;
        for (QuestionEntry entry : questions) {
            List<LiveMsg> answers = entry.getAnswers();
            if (answers != null && !answers.isEmpty()) {
                answersCount += answers.size();
            }
        }
        answerCount = answersCount;
        contentCount = questionCount + answerCount;
    }

    /**
     * The last position is always the footer, and it is checked before anything else. Positions
     * beyond the superclass count are offset by toDataPosition.
     */
    @Override public int getContentViewType(int position) {
        if (position == getItemCount() - 1) return TYPE_FOOTER;
        final int dataPosition = toDataPosition(position);
        // The dataPosition >= 0 check keeps message rows, whose offset is negative, from being
        // read as questions. For example, with a superclass count of 5 and answers shown, position
        // 6 becomes question index 1 if at least two questions exist.
        if (answersShown && dataPosition >= 0 && dataPosition < questions.size()) return TYPE_QUESTION;
        // A null item is shown as a text row. bindMessage then returns early for it without
        // binding.
        LiveMsg item = getItem(position); // 消息
        if (item == null) return TYPE_TEXT;

        int type;
        // The default label sits before TYPE_TEXT and falls through to it. Any message type other
        // than 1 or 2, including 3 or 4, is therefore rendered as text.
        switch (item.getTypeInt()) {
            default:
            case TYPE_TEXT:
                type = TYPE_TEXT;
                break;
            case TYPE_IMAGE:
                type = TYPE_IMAGE;
                break;
            case TYPE_AUDIO:
                type = TYPE_AUDIO;
                break;
        }
        return type;
    }

    /**
     * These superclass hooks route into createViewHolder and bindHolder. The cast in
     * bindContentViewHolder holds only because every holder created here extends MessageHolder.
     */
    @Override protected RecyclerView.ViewHolder createContentViewHolder(
            ViewGroup parent,
            int viewType,
            @Nullable View itemView
    ) {
        return createViewHolder(parent, viewType, itemView);
    }

    @Override protected void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MessageHolder) holder, position);
    }

    /**
     * The footer gets a plain MessageHolder that has no sender views. This is why bindHolder must
     * never send the footer to bindMessage.
     */
    protected MessageHolder createViewHolder(
            ViewGroup parent,
            int viewType,
            @Nullable View itemView
    ) {
        MessageHolder holder;
        switch (viewType) {
            case TYPE_QUESTION  :
                holder = new QuestionHolder(itemView);
                break;
            case TYPE_AUDIO     :
                holder = new AudioMsgHolder(itemView);
                break;
            case TYPE_IMAGE     :
                holder = new ImageMsgHolder(itemView);
                break;
            case TYPE_FOOTER    :
                holder = new MessageHolder(itemView);
                break;
            default             :
            case TYPE_TEXT      :
                holder = new TextMsgHolder(itemView);
                break;
        }
        return holder;
    }

    /**
     * Dispatches on the type reported for the position. Question rows bind only their content, the
     * footer is left untouched, and every other type goes to bindMessage with that type.
     */
    protected void bindHolder(MessageHolder holder, int position) {
        final int type = getItemViewType(position);
        switch (type) {
            case TYPE_QUESTION :
                bindQuestion(holder, position);
                break;
            case TYPE_FOOTER:
                // do nothing
                break;
            default:
                bindMessage(holder, position, type);
        }
    }

    /**
     * Question state is reset before the superclass clears its items. answersShown is not reset,
     * so the flag survives a clear.
     */
    @Override public void clearItems() {
        questions = new ArrayList<>();
        questionCount = 0;
        answerCount = 0;
        contentCount = 0;
        super.clearItems();
    }

    /**
     * The flag is set before notifying, so the counts RecyclerView reads already include the new
     * rows. contentCount rows are reported as inserted starting right after the superclass's
     * items.
     */
    public void showAnswers() {
        answersShown = true;
        notifyItemRangeInserted(super.getItemCount(), contentCount);
    }

    /**
     * The chosen clickable view gets a listener only for image and audio rows. Text rows get none,
     * so a recycled text view keeps no click target from here.
     */
    private void bindMessage(MessageHolder holder, int position, int type) {
        final LiveMsg msg = getItem(position);
        if (msg == null) return;
        View clickableView = null;

        switch (type) {
            default:
            case TYPE_TEXT:
                final TextMsgHolder textHolder = (TextMsgHolder) holder;
                textHolder.content.setText(msg.getContent());
                break;
            case TYPE_IMAGE:
                final ImageMsgHolder imageHolder = (ImageMsgHolder) holder;
                FrescoHelperProvider.getFrescoHelper()
                        .loadUrl(imageHolder.image, msg.getImageUri());
                clickableView = imageHolder.image;
                break;
            case TYPE_AUDIO:
                // The duration is in milliseconds. It is cut to whole seconds and then split into
                // minutes and seconds. For example, 75500 ms becomes 75 s, so min 1 and sec 15.
                long second = msg.getAudio().getDuration() / 1000;
                long min = second / 60;
                long sec = second % 60;

                final AudioMsgHolder audioHolder = (AudioMsgHolder) holder;
                // Displays as minutes, an apostrophe, seconds and a double quote, for example
                // 1'15". Seconds are not zero-padded, so 65 s shows as 1'5".
                audioHolder.duration.setText(String.format(Locale.CHINA, "%d\'%d\"", min, sec));

                // A media state of 2 is treated as playing: the left drawable switches to the
                // ripple drawable and is started. A state of 1 shows the loading spinner.
                final int audioStat = msg.getAudio().getMediaStat();
                boolean playing = audioStat == 2;
                int bg = playing
                        ? R.drawable.ic_audio_ripple_play
                        : R.drawable.ic_audio_ripple_most;
                audioHolder.duration.setCompoundDrawablesWithIntrinsicBounds(bg, 0, 0, 0);
                if (playing) {
                    // The cast assumes the ic_audio_ripple_play resource is an AnimationDrawable.
                    // Index 0 is the left compound drawable that was just set.
                    AnimationDrawable ad = (AnimationDrawable) audioHolder.duration.getCompoundDrawables()[0];
                    ad.start();
                }
                audioHolder.loading.setVisibility(audioStat == 1
                                                      ? View.VISIBLE
                                                      : View.GONE);

                // The unread indicator shows only for unread audio whose state is 0 or below. It
                // uses INVISIBLE rather than GONE, so the row layout keeps its space.
                boolean shouldShow = !msg.getAudio().hasRead() && audioStat <= 0;
                audioHolder.indicator.setVisibility(shouldShow ? View.VISIBLE : View.INVISIBLE);

                clickableView = audioHolder.duration;
                break;
        }

        // The current position and message are captured now. A later click reports them even if
        // the list has shifted since.
        if (clickableView != null) {
            clickableView.setOnClickListener(MessageClickListener.create(this, position, msg));
        }
        // The cast is valid because text, image and audio holders all extend SenderMsgHolder. The
        // footer and question holders never reach this method.
        bindSender((SenderMsgHolder) holder, msg.getSender());
    }

    /**
     * The view argument is not passed on. Without a listener the click is dropped.
     */
    void dispatchMessageClick(int position, LiveMsg msg, View view) {
        if (listener != null) {
            listener.onMessageClick(position, msg);
        }
    }

    /**
     * The question index comes from toDataPosition. This relies on getContentViewType having
     * already confirmed that the index is within questions.
     */
    private void bindQuestion(MessageHolder holder, int position) {
        QuestionHolder questionHolder = (QuestionHolder) holder;
        QuestionEntry entry = questions.get(toDataPosition(position));
        questionHolder.content.setText(entry.getContent());
    }

    /**
     * Returns a negative value for positions inside the superclass's items, and 0 or more for rows
     * after them. For example, with a superclass count of 5, position 7 maps to 2.
     */
    private int toDataPosition(int position) {
        return position - super.getItemCount();
    }

    /**
     * When the sender has a title, name and title are put into a format string. Everything from
     * the first space to the end is then colored light gray. For example, in a formatted text of
     * "AB CD" the gray span covers indices 2 to 5. Without a title, only the name is shown in the
     * default color.
     */
    private void bindSender(SenderMsgHolder holder, LiveMsg.Sender sender) {
        if (!TextUtils.isEmpty(sender.getTitle())) {
            final View container = holder.itemView;
            final Context context = container.getContext();

            final String text = context.getString(
                    R.string.text_holder_round_table_sender,
                    sender.getName(),
                    sender.getTitle()
            );
            final SpannableString content = new SpannableString(text);
            final int whiteSpaceIndex = text.indexOf(" ");
            content.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(
                            context,
                            R.color.text_gray_light
                    )),
                    whiteSpaceIndex,
                    text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            holder.senderName.setText(content);
        } else {
            holder.senderName.setText(sender.getName());
        }

        // The avatar is decoded at a square size taken from the master-avatar dimension.
        final int dimensionPixelSize = holder.itemView.getResources().getDimensionPixelSize(R.dimen.image_roundtable_master_avatar);
        FrescoHelperProvider.getFrescoHelper()
                .loadUriWithOptions(holder.avatar, Uri.parse(sender.getAvatarUri()),
                           new ResizeOptions(
                                   dimensionPixelSize,
                                   dimensionPixelSize));
        // A new sender-click listener is bound with this adapter and sender on every bind.
        holder.avatar.setOnClickListener(RoundTableSenderClickListener.create(this, sender));
    }

    /**
     * Only the sender's id and name reach the listener. A missing listener drops the click.
     */
    void dispatchSenderClick(LiveMsg.Sender sender, View view) {
        if (listener != null) {
            listener.onSenderClick(sender.getId(), sender.getName());
        }
    }

    /**
     * onMessageClick is fired for image and audio taps. onSenderClick receives the sender's id and
     * name.
     */
    public interface MessageActionListener {
        void onMessageClick(int position, LiveMsg msg);

        void onSenderClick(String senderId, String senderName);
    }

    /**
     * Base holder with no looked-up views. It is used directly for the footer and extended by
     * every other holder.
     */
    static class MessageHolder extends RecyclerView.ViewHolder {
        MessageHolder(View itemView) {
            super(itemView); }
    }

    /**
     * Looks up the avatar and sender-name views that bindSender fills. Every message row layout
     * must therefore contain both ids.
     */
    static class SenderMsgHolder extends MessageHolder {
        DraweeView avatar;
        TextView   senderName;
        SenderMsgHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_roundtable_discuss_item_avatar);
            senderName = itemView.findViewById(R.id.text_roundtable_discuss_item_sender);
        }
    }

    private static class TextMsgHolder extends SenderMsgHolder {
        TextView content;
        TextMsgHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.text_roundtable_discuss_item_content);
        }
    }

    private static class ImageMsgHolder extends SenderMsgHolder {
        DraweeView image;
        ImageMsgHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.img_roundtable_discuss_item_content);
        }
    }

    private static class AudioMsgHolder extends SenderMsgHolder {
        TextView    duration;
        View        indicator;
        ProgressBar loading;

        AudioMsgHolder(View itemView) {
            super(itemView);
            indicator = itemView.findViewById(R.id.view_voice_msg_stat_indicator);
            duration = itemView.findViewById(R.id.text_roundtable_discuss_item_voice_duration);
            loading = itemView.findViewById(R.id.progress_roundtable_voice_preparing);
        }
    }

    private static class QuestionHolder extends MessageHolder {
        TextView content;

        QuestionHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.text_question_content);
        }
    }

    /**
     * Adds fixed spacing around every item: 16dp left and right and 12dp on top, converted to
     * pixels. For example, at density 2.0 that is 32px and 24px. The int cast truncates fractional
     * pixels.
     */
    public static final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int horizontalSpacing;
        private final int topSpacing;

        public ItemSpacingDecoration(@NonNull Context context) {
            Resources resources = context.getResources();
            horizontalSpacing = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics());
            topSpacing = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12, resources.getDisplayMetrics());
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
            outRect.top = topSpacing;
        }
    }

    /**
     * Adds 20dp of padding on the left, right and top of each item. It draws a 1dp divider in the
     * background_main color above some items.
     */
    public static class RoundTableDecoration extends RecyclerView.ItemDecoration {
        private final int horizontalPadding;
        private final int verticalPadding;
        private final int dividerHeight;
        private Drawable divider;

        public RoundTableDecoration(Context context) {
            final Resources res = context.getResources();
            horizontalPadding = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20, res.getDisplayMetrics());
            verticalPadding = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20, res.getDisplayMetrics());
            dividerHeight = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 1, res.getDisplayMetrics());
            divider = new ColorDrawable(ContextCompat.getColor(context,
                                                               R.color.background_main));
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            // The divider runs from the RecyclerView's left padding to its full width, ignoring
            // right padding.
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth();

            final int childCount = parent.getChildCount();
            // Draws above every second visible child and stops before the last two. For example, 7
            // children give dividers at indices 0, 2 and 4. Each line sits verticalPadding above
            // the child's top plus its translationY, so it follows item animations.
            for (int i = 0; i < childCount - 2; i += 2) {
                final View child = parent.getChildAt(i);
                final int top = child.getTop() - verticalPadding + Math.round(ViewCompat.getTranslationY(child));
                final int bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }

        /**
         * Only the top, left and right offsets are set; the bottom offset stays at whatever value
         * RecyclerView passed in.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = verticalPadding;
            outRect.left = horizontalPadding;
            outRect.right = horizontalPadding;
        }
    }

}
