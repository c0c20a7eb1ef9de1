package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.letter.Letter;
import com.jalvelix.android.model.trans.resp.data.letter.LetterReceiver;
import com.jalvelix.android.model.trans.resp.data.letter.LetterSender;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.ImageLoaderUtils.FrescoHelperProvider;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * Lists conversations. Each row shows the other party, an unread count and the latest content.
 */
public class LetterListAdapter extends ConvertRecyclerAdapter {

    private int          avatarSize;
    private OnLetterClickListener listener;

    @Inject
    LetterListAdapter(@ContextQualifier("Fragment") Context context) {
        super(context);
        // Read once in pixels and used for the avatar resize on every bind.
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.course_avatar_size);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_private_letter;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, Object item, int position) {
        bindItem(holder, (Letter) item, position);
    }

    public void setListener(OnLetterClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(ViewFinder holder, Letter object, int position) {
        String senderId;
        String name;
        String avatarUrl;

        String userId = AppStats.getInstance().getUserState().userId;
        // If the current user is the receiver, the sender is shown. Otherwise the receiver is
        // shown. Either way, the row and its click describe the other party.
        if(TextUtils.equals(object.getReceiver().getReceiverId(), userId)) {
            LetterSender sender = object.getSender();
            senderId = sender.getId();
            name = sender.getName();
            avatarUrl = sender.getAvatarUri();
        } else {
            LetterReceiver receiver = object.getReceiver();
            senderId = receiver.getReceiverId();
            name = receiver.getName();
            avatarUrl = receiver.getAvatar();
        }

        // System letters get an official badge after the name and a fixed avatar. Other rows clear
        // both, so a recycled row loses the badge.
        if(object.isSystem()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_letter_official);
            // setCompoundDrawables draws nothing for a drawable without bounds, so its minimum
            // size is applied first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.getTextView(R.id.text_letter_commenter_name).setCompoundDrawablePadding(ClickUtils.dpToPx(context, 8.0F));
            holder.getTextView(R.id.text_letter_commenter_name).setCompoundDrawables(null, null, drawable, null);
            FrescoHelperProvider.getFrescoHelper().loadImage(
                    holder.getSimpleDraweeView(R.id.img_letter_commenter_avatar),
                    Uri.parse("res:///2130903040"),
                    null
            );
        } else {
            holder.getTextView(R.id.text_letter_commenter_name).setCompoundDrawablePadding(0);
            holder.getTextView(R.id.text_letter_commenter_name).setCompoundDrawables(null, null, null, null);
            if (!TextUtils.isEmpty(avatarUrl)) {
                ResizeOptions resizeOptions = new ResizeOptions(avatarSize, avatarSize);
                loadLittleImage(holder.getSimpleDraweeView(R.id.img_letter_commenter_avatar),
                        avatarUrl, resizeOptions);
            }
        }

        if(object.getUnRead() > 0) {
            holder.getTextView(R.id.tv_letter_unread).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_letter_unread).setText(String.valueOf(object.getUnRead()));
        } else {
            // INVISIBLE keeps the badge's space, so the row layout does not shift.
            holder.getTextView(R.id.tv_letter_unread).setVisibility(View.INVISIBLE);
        }

        holder.getTextView(R.id.text_letter_comment_time)
                .setText(DateUtils.formatChatTime(object.getCreateTime()));
        holder.getTextView(R.id.text_letter_commenter_name).setText(name);
        holder.getTextView(R.id.text_letter_comment_content).setText(object.getContent());
        // The click reports the id and name captured by this bind.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onItemClicked(senderId, name, view);
            }
        });
    }

    private void onItemClicked(String senderId, String name, View view) {
        if(listener != null) {
            listener.onLetterClick(senderId, name);
        }
    }

    public interface OnLetterClickListener {
        void onLetterClick(String senderId, String senderName);
    }
}
