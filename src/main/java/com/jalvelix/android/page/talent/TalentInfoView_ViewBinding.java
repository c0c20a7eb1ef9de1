/*
 * Binds TalentInfoView's six view fields to children of a source view and routes clicks on the
 * message button to onClicks. Each lookup fails at bind time, with a message naming the field,
 * when its id is missing or has the wrong type. unbind() nulls the fields and removes the button's
 * listener, and may run only once.
 */
package com.jalvelix.android.page.talent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.codeboy.android.aligntextview.AlignTextView;
import me.jalvelix.android.R;

public class TalentInfoView_ViewBinding implements Unbinder {

    private TalentInfoView target;

    private View messageButtonView;

    @UiThread
    public TalentInfoView_ViewBinding(TalentInfoView target) {
        // Uses the view itself as the root; TalentInfoView instead binds with its inflated child
        // as the source, through ButterKnife.bind.
        this(target, target);
    }

    @UiThread
    public TalentInfoView_ViewBinding(final TalentInfoView target, View source) {
        this.target = target;

        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label_common, "field 'tvLabel'", TextView.class);
        target.imgTalentPhoto = Utils.findRequiredViewAsType(source, R.id.img_talent_photo, "field 'imgTalentPhoto'", SimpleDraweeView.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'textContent'", AlignTextView.class);
        target.tvTalentNick = Utils.findRequiredViewAsType(source, R.id.tv_talent_nick, "field 'tvTalentNick'", TextView.class);
        target.mSummaryView = Utils.findRequiredView(source, R.id.rl_desc, "field 'mSummaryView'");
        target.tvTalentDes = Utils.findRequiredViewAsType(source, R.id.tv_talent_des, "field 'tvTalentDes'", TextView.class);
        // The message button is looked up only for its click; the target has no field for it, so
        // the binding keeps it for unbind().
        messageButtonView = Utils.findRequiredView(source, R.id.btn_master_msg, "method 'onClicks'");
        messageButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicks();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TalentInfoView target = this.target;
        // A repeated unbind() throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLabel = null;
        target.imgTalentPhoto = null;
        target.textContent = null;
        target.tvTalentNick = null;
        target.mSummaryView = null;
        target.tvTalentDes = null;

        // The listener captures the target, so removing it releases the header from the button.
        messageButtonView.setOnClickListener(null);
        messageButtonView = null;
    }
}
