/*
 * Binds a list of CourseAnswers as either text rows or image tiles and marks a tapped answer right
 * or wrong. The owner picks one view type for the whole list with setViewType, sets awaitingAnswer
 * to allow marking, and receives the result through AnswerListener. A tap while awaiting re-icons
 * the tapped row, reports correctness and position, and, when a listener is set, clears the flag
 * so later taps do nothing until it is set again. Answers flagged by isShowRight are drawn with
 * the right-answer look at bind time.
 */
package com.jalvelix.android.page.course.views.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.course.CourseAnswers;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;

import me.jalvelix.android.R;

public class AnswerAdapter extends ConvertRecyclerAdapter {

    public static final int TYPE_TEXT = 0;

    public static final int TYPE_IMAGE = 1;

    // only the first click after this is set gets reported and marked
    private boolean awaitingAnswer;

    /**
     * Optional; when null, taps still mark the row but nothing is reported and awaitingAnswer
     * stays true.
     */
    private AnswerListener answerListener;

    /**
     * Shared by every position, so the list cannot mix text and image rows; expected to be
     * TYPE_TEXT or TYPE_IMAGE.
     */
    private int viewType;

    /**
     * Only the value 2 is tested: 2 gives wrap-content image tiles with a right margin, anything
     * else full-width tiles.
     */
    private int layoutMode;

    @Override
    public void onBindViewHolder(ViewFinder finder, Object item, int position) {
        bindAnswer(finder, (CourseAnswers) item, position);
    }

    public void setAnswerListener(AnswerListener answerListener) {
        this.answerListener = answerListener;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public void setAwaitingAnswer(boolean awaitingAnswer) {
        this.awaitingAnswer = awaitingAnswer;
    }

    public AnswerAdapter(Context context) {
        super(context);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Returns the same type for every position, so one layout is used for all rows.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Zero maps to the text layout and any other value, not just TYPE_IMAGE, to the image layout.
     */
    @Override
    public int onCreateViewLayoutID(int viewType) {
        return viewType == 0 ? R.layout.view_answer_text : R.layout.view_answer_image;
    }

    /**
     * Switches on the adapter-wide viewType, not on the holder's type; a value other than
     * TYPE_TEXT or TYPE_IMAGE leaves the row unbound.
     */
    public void bindAnswer(final ViewFinder holder, final CourseAnswers item, final int position) {
        switch (viewType) {
            case TYPE_TEXT:
                holder.getTextView(R.id.tv_course_answer_content).setText(item.getAnswerContent());
                // Resetting the colour on each bind undoes the white set by onTextAnswerClicked
                // when a row is bound again.
                holder.getTextView(R.id.tv_course_answer_content)
                        .setTextColor(ContextCompat.getColor(context, R.color.text_gray_black));
                // isShowRight reveals the correct answer without a tap; otherwise icon and
                // background return to the default look, which also clears marks left from an
                // earlier bind of the same row.
                if (item.isShowRight()) {
                    holder.getImageView(R.id.iv_course_answer_stat).setVisibility(View.VISIBLE);
                    holder.getImageView(R.id.iv_course_answer_stat)
                            .setImageResource(R.drawable.icon_word_right);
                    holder.getFrameLayout(R.id.fl_course_answer_layout)
                            .setBackgroundColor(ContextCompat.getColor(context,
                                    R.color.bg_course_answer_right));
                } else {
                    holder.getImageView(R.id.iv_course_answer_stat).setVisibility(View.GONE);
                    holder.getFrameLayout(R.id.fl_course_answer_layout)
                            .setBackgroundColor(ContextCompat.getColor(context,
                                    R.color.bg_course_answer_default));
                }

                holder.getTextView(R.id.tv_course_answer_content).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onTextAnswerClicked(holder, item, position, v);
                            }
                        });

                break;
            case TYPE_IMAGE:
                FrameLayout.LayoutParams params;
                // In mode 2 each tile wraps its content and gets a 30 dp right margin, converted
                // to pixels by ClickUtils.dpToPx.
                if (layoutMode == 2) {
                    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, ClickUtils.dpToPx(context, 30), 0);
                } else {
                    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Otherwise tiles fill the width; positions 0 and 1 get no margin, and from
                    // position 2 on each gets a 30 dp top margin.
                    if (position == 0 || position == 1) {
                        params.setMargins(0, 0, 0, 0);
                    } else {
                        params.setMargins(0, ClickUtils.dpToPx(context, 30), 0, 0);
                    }
                }

                holder.getFrameLayout(R.id.fl_root).setLayoutParams(params);
                if (item.isShowRight()) {
                    holder.getImageView(R.id.iv_course_answer_stat)
                            .setImageResource(R.drawable.icon_picture_right);
                    holder.getImageView(R.id.iv_course_answer_stat).setVisibility(View.VISIBLE);
                } else {
                    holder.getImageView(R.id.iv_course_answer_stat).setVisibility(View.GONE);
                }
                holder.getSimpleDraweeView(R.id.img_course_answer_content).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onImageAnswerClicked(item, position, holder, v);
                            }
                        });
                // answerContent holds the image location in this mode; it is scaled with
                // SizeMode.FILL and loaded into the drawee with no extra options.
                FrescoLoadHelper frescoHelper = FrescoHelperProvider.getFrescoHelper();
                Uri uri = frescoHelper.getScaledUri(item.getAnswerContent(),
                        ImageLoadHelper.SizeMode.FILL);
                frescoHelper.loadUriWithOptions(
                        holder.getSimpleDraweeView(R.id.img_course_answer_content), uri, null);

                break;
        }
    }

    private void onTextAnswerClicked(ViewFinder holder,
            final CourseAnswers item,
            final int position,
            View v) {
        // Taps outside the awaiting window are ignored entirely, leaving the row as bound.
        if (awaitingAnswer) {
            // The text turns white on any tap while awaiting, whatever the outcome.
            holder.getTextView(R.id.tv_course_answer_content).setTextColor(Color.WHITE);
            if (null != answerListener) {
                // The flag is cleared before the callback, so a listener that sets it true again
                // inside onAnswerChecked keeps marking open.
                awaitingAnswer = false;
                answerListener.onAnswerChecked(item.isCorrect(), position);
            }
            // A correct answer gets icon_word_right on the right background, a wrong one
            // icon_word_error on the error background.
            if (item.isCorrect()) {
                holder.getImageView(R.id.iv_course_answer_stat)
                        .setImageResource(R.drawable.icon_word_right);
                holder.getFrameLayout(R.id.fl_course_answer_layout)
                        .setBackgroundColor(ContextCompat.getColor(context,
                                R.color.bg_course_answer_right));
            } else {
                holder.getImageView(R.id.iv_course_answer_stat)
                        .setImageResource(R.drawable.icon_word_error);
                holder.getFrameLayout(R.id.fl_course_answer_layout)
                        .setBackgroundColor(ContextCompat.getColor(context,
                                R.color.bg_course_answer_error));
            }
            holder.getImageView(R.id.iv_course_answer_stat).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same gate and reporting as the text handler, but only the status icon changes to picture
     * right or error, with no text or background change.
     */
    private void onImageAnswerClicked(final CourseAnswers item,
            final int position,
            ViewFinder holder,
            View v) {
        if (awaitingAnswer) {
            if (null != answerListener) {
                awaitingAnswer = false;
                answerListener.onAnswerChecked(item.isCorrect(), position);
            }
            if (item.isCorrect()) {
                holder.getImageView(R.id.iv_course_answer_stat)
                        .setImageResource(R.drawable.icon_picture_right);
            } else {
                holder.getImageView(R.id.iv_course_answer_stat)
                        .setImageResource(R.drawable.icon_picture_error);
            }
            holder.getImageView(R.id.iv_course_answer_stat).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called once per accepted tap with whether the tapped answer is correct and its adapter
     * position as bound.
     */
    public interface AnswerListener {
        void onAnswerChecked(boolean correct, int position);
    }
}
