/*
 * Lists speech masters as rows with a name and a round avatar, and reports a row tap as the
 * master's id and name. bindMaster fills each row and attaches a GuideMasterClickListener that
 * calls back into onMasterClick. onMasterClick forwards the tap to the OnMasterSelectListener
 * unless the tap is a fast repeat.
 */
package com.jalvelix.android.page.speech.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.jalvelix.android.utils.ClickUtils;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class GuideMasterAdapter extends ConvertRecyclerAdapter {
    private OnMasterSelectListener listener;
    private ResizeOptions resizeOptions;

    public interface OnMasterSelectListener {
        void onMasterSelected(String id, String name);
    }

    @Override
    public void onBindViewHolder(ViewFinder viewFinder, Object master, int position) {
        bindMaster(viewFinder, (SpeechMaster) master, position);
    }

    @Inject
    GuideMasterAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
        // The avatar decode size is computed once as a square taken from the
        // speech_debater_avatar_size dimension of the injected Activity context.
        this.resizeOptions = new ResizeOptions(context.getResources().getDimensionPixelSize(R.dimen.speech_debater_avatar_size), context.getResources().getDimensionPixelSize(R.dimen.speech_debater_avatar_size));
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_round_table_guide_master;
    }

    public void bindMaster(ViewFinder viewFinder, SpeechMaster speechMaster, int position) {
        viewFinder.getTextView(R.id.tv_guest_name).setText(speechMaster.getName());
        String avatarUri = speechMaster.getAvatarUri();
        // A null or empty avatar URI starts no image load and clears the avatar.
        if (!TextUtils.isEmpty(avatarUri)) {
            loadLittleImage(viewFinder.getSimpleDraweeView(R.id.img_guest_avatar), avatarUri, this.resizeOptions);
        } else {
            viewFinder.getSimpleDraweeView(R.id.img_guest_avatar).setImageURI("");
        }
        // Set on the whole row on every bind, holding the master of that bind.
        viewFinder.getRootView().setOnClickListener(GuideMasterClickListener.create(this, speechMaster));
    }

    final void onMasterClick(SpeechMaster speechMaster, View view) {
        // The click is dropped when no listener is set or when ClickUtils judges the tap a fast
        // repeat.
        if (this.listener != null && !ClickUtils.isFastClick()) {
            this.listener.onMasterSelected(speechMaster.getId(), speechMaster.getName());
        }
    }

    public void setListener(OnMasterSelectListener onMasterSelectListener) {
        this.listener = onMasterSelectListener;
    }
}
