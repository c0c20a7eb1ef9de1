/*
 * Shows the pick-one vote rules in a dialog whose view is built in code rather than inflated.
 * onCreate drops the title bar, installs the view from createContent, binds the click handler and
 * clears the window background, in that order. The button with id cancel dismisses the dialog
 * through onClicks.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ResUtils;

import me.jalvelix.android.R;

/**
 * Dialog explaining the rules of the pick-one vote, closed by its cancel button. Its content is
 * built in code: a title, the rules text and the cancel button (id cancel, bound by
 * PickerRuleDialog_ViewBinding).
 */
public class PickerRuleDialog extends android.support.v7.app.AppCompatDialog {

    public PickerRuleDialog(Context context) {
        // The theme comes from ResUtils.resolveDialogTheme, with 0 passed as the requested theme.
        super(context, ResUtils.resolveDialogTheme(context, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContent(getContext()));
        // Binding needs the cancel view to exist, so it runs only after setContentView has added
        // it.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            // Clearing the window's own background lets the rounded white drawable's corners show
            // instead of a square frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private static View createContent(Context context) {
        // One 20dp value serves as the panel's padding and as the vertical gap around the rules
        // text.
        int padding = ClickUtils.dpToPx(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(ClickUtils.dpToPx(context, 8));
        content.setBackground(background);

        TextView title = new TextView(context);
        title.setText(R.string.label_menu_rule);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18f);
        content.addView(title);

        TextView rules = new TextView(context);
        rules.setText(R.string.label_menu_rules_desc);
        rules.setPadding(0, padding, 0, padding);
        content.addView(rules);

        TextView cancel = new TextView(context);
        // This id must match the one in @OnClick, or the tap is never bound to onClicks.
        cancel.setId(R.id.cancel);
        cancel.setText(android.R.string.ok);
        cancel.setGravity(Gravity.CENTER);
        // Full width lets the centred gravity put the button's text in the middle of the panel.
        content.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return content;
    }

    @OnClick(R.id.cancel)
    void onClicks(View view) {
        dismiss();
    }
}
