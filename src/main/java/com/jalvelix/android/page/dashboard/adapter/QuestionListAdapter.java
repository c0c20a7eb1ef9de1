/*
 * Binds question entries into white cards. Each card shows an avatar, the question text, and
 * either a waiting label or a nested list of answers rendered by QuestionMessageAdapter. At bind
 * time the code picks the avatar source, builds the nested answer adapter and chooses the card
 * background from the item's position. DividerDecoration separately draws lines between the
 * laid-out cards and adds a bottom margin after the last item. The audio listener stored by
 * setAnswerListener is handed to each nested answer adapter when a card is bound.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.BaseListAdapter;
import com.jalvelix.android.internal.base.adapter.ButterKnifeViewHolder;
import com.jalvelix.android.model.biz.speech.QuestionEntry;
import com.jalvelix.android.utils.ImageLoaderUtils.FrescoHelperProvider;
import com.jalvelix.android.utils.ImageLoaderUtils.FrescoLoadHelper;
import com.jalvelix.android.utils.ImageLoaderUtils.ImageLoadHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class QuestionListAdapter extends BaseListAdapter {

    static class QuestionListVH extends ButterKnifeViewHolder {


        @BindView(R.id.img_user_question_post_avatar1)
        SimpleDraweeView imgUserQuestionPostAvatar1;
        @BindView(R.id.text_user_question_post_text1)
        TextView textUserQuestionPostText1;
        @BindView(R.id.recycler_view_expert)
        RecyclerView recyclerViewExpert;
        @BindView(R.id.text_user_question_wait)
        TextView textUserQuestionWait;

        QuestionListVH(View itemView) {
            super(itemView);
        }

    }

    private ResizeOptions avatarResizeOptions;

    private QuestionMessageAdapter.OnAudioPlayListener answerListener;

    @Inject
    QuestionListAdapter(@ContextQualifier(value = "Activity") Context context) {
        super(context);
        // One square size, read once from the debater avatar dimension, is shared by the card
        // avatars and by every nested answer adapter.
        avatarResizeOptions = new ResizeOptions(
                context.getResources().getDimensionPixelSize(R.dimen.speech_debater_avatar_size),
                context.getResources().getDimensionPixelSize(R.dimen.speech_debater_avatar_size));
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return createQuestionHolder(parent, viewType);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindQuestionHolder((QuestionListVH) holder, position);
    }

    public QuestionListVH createQuestionHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false so the RecyclerView can attach the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quesition_mine, parent, false);
        return new QuestionListVH(itemView);
    }

    public void bindQuestionHolder(QuestionListVH holder, int position) {
        QuestionEntry data = (QuestionEntry) getItems().get(position);

        String avatarUri = data.getAvatarUri();
        // Falls back to the avatar in the current user state. When both are empty, the avatar is
        // cleared.
        if (TextUtils.isEmpty(avatarUri))
            avatarUri = AppStats.getInstance().getUserState().avatarUrl;
        if (!TextUtils.isEmpty(avatarUri)) {
            FrescoLoadHelper loadHelper = FrescoHelperProvider.getFrescoHelper();
            loadHelper.loadUriWithOptions(holder.imgUserQuestionPostAvatar1,
                    loadHelper.getScaledUri(avatarUri, ImageLoadHelper.SizeMode.LITTLE), avatarResizeOptions);
        } else {
            // The Uri cast selects the Uri overload of setImageURI.
            holder.imgUserQuestionPostAvatar1.setImageURI((android.net.Uri) null);
        }

        holder.textUserQuestionPostText1.setText(data.getContent());
        if (data.getAnswers() != null && !data.getAnswers().isEmpty()) {
            holder.textUserQuestionWait.setVisibility(View.GONE);
            RecyclerView recyclerViewExpert = holder.recyclerViewExpert;
            // A new layout manager and a new answer adapter are built on every bind. The listener
            // passed on is whatever setAnswerListener last stored.
            recyclerViewExpert.setLayoutManager(new LinearLayoutManager(context));
            QuestionMessageAdapter adapter = new QuestionMessageAdapter(context, avatarResizeOptions);
            adapter.setAudioPlayListener(answerListener);
            recyclerViewExpert.setAdapter(adapter);
            adapter.setItems(data.getAnswers());

        } else {
            holder.textUserQuestionWait.setVisibility(View.VISIBLE);


        }
        int bgResId = -1;
        int last = getItemCount() - 1;
        // Corners follow position. With three items, item 0 gets the top-cornered background, item
        // 1 plain white and item 2 the bottom-cornered one; a lone item gets the fully cornered
        // background.
        if (position == 0) {
            if (position == last) {
                bgResId = R.drawable.bg_rect_white_corner;
            } else {
                bgResId = R.drawable.bg_rect_white_corner_top;
            }
        } else {
            if (position < last) {
                bgResId = android.R.color.white;
            } else {
                bgResId = R.drawable.bg_rect_white_corner_bottom;
            }
        }
        holder.itemView.setBackgroundResource(bgResId);

    }

    public static class DividerDecoration extends RecyclerView.ItemDecoration {

        private Drawable divider;

        private final int dividerHeight;

        private final int horizontalPadding;

        private final int verticalMargin;

        public DividerDecoration(Context context) {
            divider = new ColorDrawable(context.getResources().getColor(R.color.background_main));
            dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.line_divider_size_common);
            horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.msg_item_horizontal_padding);
            verticalMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

            // Dividers are inset on both sides by the list padding plus the item horizontal
            // padding.
            final int left = parent.getPaddingLeft() + horizontalPadding;
            final int right = parent.getWidth() - parent.getPaddingRight() - horizontalPadding;

            final int childCount = parent.getLayoutManager().getChildCount();
            // The loop stops one short of the child count, so no divider follows the last laid-out
            // child. Children that are not RelativeLayout get no divider.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getLayoutManager().getChildAt(i);
                if (null != child && child instanceof RelativeLayout) {
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider sits just inside the child's bottom edge. With a bottom of 200,
                    // no margin, no translation and a 2px height, it spans 198 to 200. Adding
                    // translationY keeps the divider with the child while the child is translated.
                    final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
                    final int bottom = top - dividerHeight;
                    divider.setBounds(left, bottom, right, top);
                    divider.draw(c);
                }
            }
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Only the last adapter item gets the vertical margin below it. Every other item's
            // bottom offset is set to 0, and the other sides are left untouched.
            outRect.bottom = position == state.getItemCount() - 1 ? verticalMargin : 0;
        }

    }

    /**
     * Only cards bound after this call pass the new listener to their answer adapters.
     */
    public void setAnswerListener(QuestionMessageAdapter.OnAudioPlayListener answerListener) {
        this.answerListener = answerListener;
    }

}
