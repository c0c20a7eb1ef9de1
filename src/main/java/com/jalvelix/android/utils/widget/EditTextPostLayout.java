/*
 * A comment input bar that starts hidden and moves among three states: hidden, a reply cover, and
 * an open edit field with a post button. showEdit opens editing. Posting through onClick, or
 * calling hideEdit, clears the text and then either returns to the cover, if showReplyCover has
 * set expanded, or hides the bar. collapse clears that flag so the next close hides the bar. The
 * post button's click listener is swapped by state. In edit mode it is onClick, which posts the
 * text. In cover mode it is onPostClicked, which, like tapping the cover, passes the current text
 * to the intent listener. Each listener is optional and checked for null.
 */
package com.jalvelix.android.utils.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.text.StringUtils;

import me.jalvelix.android.R;

public class EditTextPostLayout extends FrameLayout implements TextWatcher, View.OnClickListener {

    private TextView replyCover;
    private EditText editText;
    private TextView postButton;
    private OnEditPostListener postListener;
    private OnEditIntentListener intentListener;
    private boolean expanded;
    private OnEditFocusListener focusListener;

    public EditTextPostLayout(Context context) {
        super(context);
    }

    public EditTextPostLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextPostLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Hidden until showEdit or showReplyCover makes it visible.
        setVisibility(GONE);
        // onFinishInflate runs only when this view is inflated from XML, so the child fields stay
        // null for a view built in code.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_edit_comment, this);
        replyCover = root.findViewById(R.id.tv_comment_reply_cover);
        editText = root.findViewById(R.id.edit_comment_reply);
        postButton = root.findViewById(R.id.tv_comment_post);
        editText.addTextChangedListener(this);
        replyCover.setOnClickListener(this::onReplyCoverClicked);
    }

    final void onReplyCoverClicked(View v) {
        if (intentListener != null) {
            String text = ViewHelper.getTrimmedText(editText);
            intentListener.onEditIntent(text);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = ViewHelper.getTrimmedText(editText);
        // Post is enabled only when StringUtils.displayWidth of the trimmed text is at least 5;
        // this also runs on setText("").
        postButton.setEnabled(StringUtils.displayWidth(text) >= 5);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_comment_post) {
            if (postListener != null) {
                postListener.onPost(ViewHelper.getTrimmedText(editText));
            }
            // Drops touch focusability so the field stops taking input once the post is sent.
            editText.setFocusableInTouchMode(false);
            // Clearing fires onTextChanged with empty text, which disables post before
            // showReplyCover can re-enable it.
            editText.setText("");
            KeyboardUtils.hideKeyboard(editText);
            if (expanded) {
                showReplyCover();
            } else {
                setVisibility(GONE);
            }
        }
    }

    public void setEditTextPostListener(OnEditPostListener postListener) {
        this.postListener = postListener;
    }

    public void setOnEditIntentListener(OnEditIntentListener intentListener) {
        this.intentListener = intentListener;
    }

    public void setOnEditFocusListener(OnEditFocusListener listener) {
        this.focusListener = listener;
    }

    public void collapse() {
        // Only clears the flag; visibility changes on the next close.
        expanded = false;
    }

    public void setPostEnabled(boolean enabled) {
        postButton.setEnabled(enabled);
    }

    public void cancelEdit() {
        if (focusListener != null) {
            focusListener.onFocusChanged(false);
        }
        editText.setFocusableInTouchMode(false);
        KeyboardUtils.hideKeyboard(editText);
    }

    public void hideEdit() {
        if (focusListener != null) {
            focusListener.onFocusChanged(false);
        }
        // Cleared before showReplyCover, as in onClick, so the disable from onTextChanged does
        // not undo its setEnabled(true).
        editText.setText("");
        if (expanded) {
            showReplyCover();
        } else {
            setVisibility(GONE);
        }
        editText.setFocusableInTouchMode(false);
        KeyboardUtils.hideKeyboard(editText);
    }

    public void showEdit(Context context, String hint) {
        if (focusListener != null) {
            focusListener.onFocusChanged(true);
        }
        // Post stays disabled until typing reaches the width checked in onTextChanged.
        postButton.setEnabled(false);
        // In edit mode the post button goes to onClick, which posts.
        postButton.setOnClickListener(this);
        setOnClickListener(null);
        setVisibility(VISIBLE);
        replyCover.setVisibility(GONE);
        editText.setVisibility(VISIBLE);
        KeyboardUtils.showKeyboard(context, editText, hint);
    }

    public boolean isEditing() {
        // Judged from the cover's visibility alone, not from this bar's own visibility.
        return replyCover.getVisibility() != VISIBLE;
    }

    public void showReplyCover() {
        // Marks the bar as expanded, so later closes return to the cover instead of hiding the
        // bar.
        expanded = true;
        replyCover.setVisibility(VISIBLE);
        editText.setVisibility(GONE);
        // Enabled so a tap on post in cover mode reaches onPostClicked.
        postButton.setEnabled(true);
        setVisibility(VISIBLE);
        // In cover mode the post button asks to open editing instead of posting.
        postButton.setOnClickListener(this::onPostClicked);
    }

    private void onPostClicked(View v) {
        if (intentListener != null) {
            String text = ViewHelper.getTrimmedText(editText);
            intentListener.onEditIntent(text);
        }
    }

    public interface OnEditPostListener {

        void onPost(String text);
    }

    public interface OnEditIntentListener {
        /**
         * Receives the current trimmed text of the edit field.
         */
        void onEditIntent(String text);
    }

    public interface OnEditFocusListener {
        void onFocusChanged(boolean focused);
    }
}
