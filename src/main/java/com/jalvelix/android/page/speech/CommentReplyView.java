/*
 * Text view for a single reply line whose user names are bold, colored ClickableSpans, with its
 * own touch handling that separates presses on a name from presses on the rest of the text.
 * setReply builds the text. onTouchEvent maps each touch to a character offset and shades a
 * pressed name span gray. For presses elsewhere it tints the background, reports a click on
 * release, or reports a long press after a countdown run by longPressRunnable on the view's
 * Handler. The countdown, the moved flag and the pressed span range are state shared between
 * onTouchEvent and that runnable during one gesture.
 */
package com.jalvelix.android.page.speech;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.android.model.biz.speech.CommentReply;

import me.jalvelix.android.R;

public class CommentReplyView extends AppCompatTextView {
    /**
     * Alias for this view, needed inside the anonymous Runnable, where this refers to the
     * runnable.
     */
    private TextView textView;
    private OnTextClickListener textClickListener;
    private OnTextLongClickListener longClickListener;
    /**
     * Each view has its own span instances; their onClick does nothing, so they only style the
     * names and let LinkMovementMethod treat them as links.
     */
    private ClickableSpan reviewNameSpan;
    private ClickableSpan replyNameSpan;

    /**
     * Range of the name span under the current press; both are -1 when no name is pressed.
     */
    private int pressSpanEnd = -1;
    private int pressSpanStart = -1;
    /**
     * Position of the last ACTION_DOWN, against which movement beyond 1.5 px on either axis is
     * flagged.
     */
    private float downX;
    private float downY;
    private boolean moved = false;
    /**
     * Ticks left before a long press fires; onTouchEvent sets it to 5 on a press and to 10 when a
     * release stops it.
     */
    private int longPressCountdown;
    /**
     * Created on the constructing thread's Looper, so longPressRunnable runs on that thread.
     */
    private Handler handler = new Handler();
    // Counts down in 100 ms steps; reaching -1 without movement counts as a long press.
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: posted immediately on a press with 5, the runs at about 0, 100, 200, 300,
            // 400 and 500 ms leave 4, 3, 2, 1, 0 and -1, so a long press fires about 500 ms after
            // the press.
            longPressCountdown--;
            if (longPressCountdown == -1) {
                // Any movement during the countdown suppresses the long press; either way the loop
                // stops here.
                if (longClickListener != null && !moved) {
                    longClickListener.onTextLongClick(textView);
                }
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    private void initView() {
        textView = this;
        // A transparent highlight hides the selection tint LinkMovementMethod would draw over a
        // pressed span.
        setHighlightColor(getResources().getColor(R.color.transparent));
        // LinkMovementMethod routes touches on ClickableSpans to their onClick, and the view needs
        // it for the spans to act as links.
        setMovementMethod(LinkMovementMethod.getInstance());
        reviewNameSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) { }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.barrage_post_primary_frt));
            }
        };
        replyNameSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(@android.support.annotation.NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.barrage_post_primary_frt));
            }
        };
    }

    public CommentReplyView(Context context) {
        super(context);
        initView();
    }

    public CommentReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The movement method handles every event first; its result is kept as the fallback return
        // value.
        boolean superResult = super.onTouchEvent(event);
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Movement is measured from the press point, with a 1.5 px threshold on each axis.
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            moved = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float movedX = Math.abs(downX - event.getX());
            float movedY = Math.abs(downY - event.getY());
            if (movedX > 1.5f || movedY > 1.5f) {
                moved = true;
            }
        }
        // Converts view coordinates into text coordinates by removing padding and adding scroll,
        // then finds the line and the character offset under the finger.
        x -= getTotalPaddingLeft();
        y -= getTotalPaddingTop();
        x += getScrollX();
        y += getScrollY();
        Layout layout = getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        CharSequence text = getText();
        // Empty or non-spannable text returns the movement method's result directly, so no tap,
        // long press or tint handling happens.
        if (TextUtils.isEmpty(text) || !(text instanceof Spannable)) {
            return superResult;
        }
        Spannable spannable = (Spannable) text;
        // Any ClickableSpan covering the touched offset counts as a press on a name.
        ClickableSpan[] spans = spannable.getSpans(off, off, ClickableSpan.class);
        boolean result = superResult;
        if (spans.length == 0) {
            // When the finger is off a name, the remembered range is covered with a transparent
            // background span and then forgotten.
            if (pressSpanStart >= 0 && pressSpanEnd >= pressSpanStart) {
                spannable.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), pressSpanStart, pressSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                pressSpanStart = pressSpanEnd = -1;
            }
            // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view; the
            // press also tints the background and starts the countdown at 5.
            if (action == MotionEvent.ACTION_DOWN) {
                moved = false;
                result = true;
                setBackgroundColor(getResources().getColor(R.color.transparent10));
                longPressCountdown = 5;
                handler.post(longPressRunnable);
            } else {
                if (action == MotionEvent.ACTION_UP) {
                    setBackgroundColor(Color.TRANSPARENT);
                    // A release before the countdown reaches -1 counts as a tap: the countdown
                    // stops and the click listener runs. Only the long press checks moved. After a
                    // long press has fired, release only clears the tint.
                    if (longPressCountdown > -1) {
                        longPressCountdown = 10;
                        handler.removeCallbacks(longPressRunnable);
                        if (textClickListener != null) {
                            textClickListener.onTextClick(this);
                        }
                    }
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    // Cancel marks the gesture as moved, so a countdown still running ends without
                    // a long press.
                    moved = true;
                    setBackgroundColor(Color.TRANSPARENT);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    moved = true;
                }
                // Clears any selection the movement method left on the text.
                Selection.removeSelection(spannable);
            }
        } else {
            // Presses on a name are always consumed; only the first span at the offset is shaded,
            // gray on press and then covered with transparent on release or cancel.
            result = true;
            if (action == MotionEvent.ACTION_DOWN) {
                pressSpanStart = spannable.getSpanStart(spans[0]);
                pressSpanEnd = spannable.getSpanEnd(spans[0]);
                if (pressSpanStart >= 0 && pressSpanEnd >= pressSpanStart) {
                    spannable.setSpan(new BackgroundColorSpan(Color.GRAY), pressSpanStart, pressSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pressSpanStart >= 0 && pressSpanEnd >= pressSpanStart) {
                spannable.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), pressSpanStart, pressSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                pressSpanStart = pressSpanEnd = -1;
            }
        }
        return result;
    }

    /**
     * Rebuilds the text from the reply and tags the view with it. A review uid above zero gives
     * review name, separator, reply name and content, with both names styled. Otherwise the text
     * is only the review name and content. Both names must be non-null.
     */
    public void setReply(CommentReply commentReply) {
        // Emptying the text first makes the append below act as a full replacement.
        setText("");
        this.setTag(commentReply);
        String reviewName = commentReply.getReviewUName();
        Log.i("model.getReviewUid()", commentReply.getReviewUid() + "");
        SpannableStringBuilder spannableStringBuilder;
        if (commentReply.getReviewUid() > 0.0d) {
            String replyName = commentReply.getReplyUName();
            String text = reviewName + " 回复 " + replyName + "：" + commentReply.getReviewContent();
            int reviewStart = text.indexOf(reviewName);
            // Example: a 3-char review name plus the 4-char separator puts the reply name at
            // offset 7.
            int replyStart = reviewName.length() + " 回复 ".length();
            spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan(reviewNameSpan, reviewStart, reviewStart + reviewName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(replyNameSpan, replyStart, replyStart + replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String text = reviewName + "：" + commentReply.getReviewContent();
            int reviewStart = text.indexOf(reviewName);
            spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan(reviewNameSpan, reviewStart, reviewStart + reviewName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.append(spannableStringBuilder);
    }

    /**
     * Listener for taps outside the name spans; null turns tap reporting off.
     */
    public void setOnTextClickListener(OnTextClickListener listener) {
        this.textClickListener = listener;
    }

    /**
     * Listener for long presses outside the name spans; null turns long-press reporting off.
     */
    public void setOnTextLongClickListener(OnTextLongClickListener listener) {
        this.longClickListener = listener;
    }

    public interface OnTextClickListener {
        void onTextClick(View v);
    }

    public interface OnTextLongClickListener {
        void onTextLongClick(View v);
    }
}
