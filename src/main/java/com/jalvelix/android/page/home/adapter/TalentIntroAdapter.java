/*
 * Binds talents to intro cards through ConvertRecyclerAdapter and turns taps into calls on one
 * TalentActionListener. Each bind loads or clears the cover, sets the follow button's selected
 * state from hasFollowed, writes the text block and reports the talent to the exposure listener.
 * Each card's expanded state lives in expandedIds, keyed by talent id, so it outlives view
 * recycling. A tap on the text flips the id there and rewrites the text at once. The adapter never
 * changes a talent's follow state; it only reports the state requested.
 */
package com.jalvelix.android.page.home.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ResUtils;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * Talents of the talents tab as intro cards (tile_talent_intro_card): the cover opens the
 * talent's details, the button on the card follows or unfollows, and a tap on the text expands
 * the talent's introduction when it has one.
 */
public class TalentIntroAdapter extends ConvertRecyclerAdapter<TalentInfo> {

    /**
     * What the user asked for on a talent card.
     */
    public interface TalentActionListener {

        void onLetterRequested(String targetId, String targetName);

        void onDetailsRequested(String targetId, String targetName);

        void onFollowChanged(String targetId, String targetName, boolean toFollow);

        void onExpandChanged(String targetId, String targetName, boolean isExpand);
    }

    /**
     * Ids of talents whose text is expanded. The state is kept here rather than in the views, so a
     * card rebound after scrolling shows the same state.
     */
    private final Set<String> expandedIds = new HashSet<>();
    /**
     * Cover size from the talent item width and height dimensions, shared by every card.
     */
    private final ResizeOptions coverOptions;
    @Nullable private TalentActionListener actionListener;
    // Named in full: the adapter's own ContentExposureListener would hide the import.
    @Nullable private com.jalvelix.android.utils.crash.OnContentExposureListener<TalentInfo> exposureListener;

    @Inject
    public TalentIntroAdapter(Context context) {
        super(context);
        coverOptions = new ResizeOptions(
                ResUtils.getDimenPixelSize(context, R.dimen.item_talent_width),
                ResUtils.getDimenPixelSize(context, R.dimen.item_talent_height));
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.tile_talent_intro_card;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, TalentInfo talent, int position) {
        if (talent == null) {
            return;
        }
        if (!TextUtils.isEmpty(talent.getBannerUri())) {
            loadFillImage(holder.getSimpleDraweeView(R.id.img_talent_intro_card_cover), talent.getBannerUri(), coverOptions);
        } else {
            // An empty address clears the cover, so a recycled card shows no image from its
            // previous talent.
            holder.getSimpleDraweeView(R.id.img_talent_intro_card_cover).setImageURI("");
        }
        holder.getSimpleDraweeView(R.id.img_talent_intro_card_cover)
                .setOnClickListener(TalentIntroCoverClickListener.create(this, holder, talent));
        View followButton = holder.getViewById(R.id.iv_talent_intro_card_unfollow);
        // Selected means the talent is followed.
        followButton.setSelected(talent.hasFollowed());
        followButton.setOnClickListener(TalentTagClickListener.create(this, holder, talent));
        TextView desc = holder.getTextView(R.id.text_talent_intro_card_desc);
        bindDescription(desc, talent);
        desc.setOnClickListener(v -> onDescriptionClick(desc, talent));
        if (exposureListener != null) {
            // Called on every bind, so a talent that scrolls back into view is reported again.
            exposureListener.onExposure(talent);
        }
    }

    private void bindDescription(TextView desc, TalentInfo talent) {
        boolean expanded = expandedIds.contains(talent.getId());
        // Name and title on two lines. The description is added as a third line only when the card
        // is expanded and the description is not empty.
        String text = String.format("%s\n%s", talent.getName(), talent.getTitle());
        if (expanded && !TextUtils.isEmpty(talent.getDescription())) {
            text = text + "\n" + talent.getDescription();
        }
        desc.setText(text);
    }

    private void onDescriptionClick(TextView desc, TalentInfo talent) {
        // The tap is ignored for talents that are not expandable and for taps inside the fast
        // double click window.
        if (ClickUtils.isFastDoubleClick() || !talent.isExpandable()) {
            return;
        }
        // remove returns true when the id was present. So an expanded card collapses (expand is
        // false), and a collapsed card has its id added back as expanded.
        boolean expand = !expandedIds.remove(talent.getId());
        if (expand) {
            expandedIds.add(talent.getId());
        }
        // Only this card's text is rewritten; the adapter sends no change notification.
        bindDescription(desc, talent);
        if (actionListener != null) {
            actionListener.onExpandChanged(talent.getId(), talent.getName(), expand);
        }
    }

    /**
     * The cover: opens the talent's details.
     */
    final void onPlaceholderClick(ViewFinder holder, TalentInfo talent, View view) {
        if (!ClickUtils.isFastDoubleClick() && actionListener != null) {
            actionListener.onDetailsRequested(talent.getId(), talent.getName());
        }
    }

    /**
     * The card's button: follows a talent not followed yet, unfollows one that is.
     */
    final void onBottomLayoutClick(ViewFinder holder, TalentInfo talent, View view) {
        if (!ClickUtils.isFastDoubleClick() && actionListener != null) {
            // The requested state is the opposite of the current one, so a followed talent sends
            // false.
            actionListener.onFollowChanged(talent.getId(), talent.getName(), !talent.hasFollowed());
        }
    }

    /**
     * One frame of an expand or collapse animation: the frame takes the animated height; the
     * title shows all its lines only when expanded.
     */
    final void updateExpandFrame(RelativeLayout layout, boolean expanded, TextView titleView, ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        // Only integer frames, such as those of an int animator, resize the layout; other values
        // change only the title's line limit.
        if (value instanceof Integer) {
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.height = (Integer) value;
            layout.setLayoutParams(params);
        }
        // A collapsed title stops at two lines.
        titleView.setMaxLines(expanded ? Integer.MAX_VALUE : 2);
    }

    public void setActionListener(@Nullable TalentActionListener listener) {
        this.actionListener = listener;
    }

    public void setExposureListener(@Nullable com.jalvelix.android.utils.crash.OnContentExposureListener<TalentInfo> listener) {
        this.exposureListener = listener;
    }
}
