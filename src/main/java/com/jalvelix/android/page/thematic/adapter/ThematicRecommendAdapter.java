/*
 * Lays out the thematic recommendation list. Adapter position 0 is a header holding a horizontal
 * talent strip and a vertical round-table list, later positions are discourse cards, and the
 * position equal to getDataSize() gets a bottom holder. The constructor hooks both nested adapters
 * back into this one, so their selections and exposures, discourse taps and discourse bind reports
 * all reach the single ItemClickListener. setTalents and setUtterances push data into the nested
 * adapters, while the header binding reads the round-table size to choose its placeholder and
 * show-more link.
 */
package com.jalvelix.android.page.thematic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.jalvelix.android.model.biz.home.recommended.TalentInfo;
import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.jalvelix.android.page.home.adapter.HomeTalentAdapter;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper.SizeMode;
import com.jalvelix.android.widget.list.RecyclerViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * 专题推荐页面adapter
 */

public class ThematicRecommendAdapter extends HeaderFooterAdapter implements
        HomeTalentAdapter.OnTalentClickListener, ThematicRoundTableAdapter.UtteranceSelectListener {

    /**
     * These are the view types returned by getContentViewType, which also uses 110 as a third type
     * that createViewHolder maps to BottomVH.
     */
    private static final int TYPE_DISCOURSE = 0;
    private static final int TYPE_HEADER = 2;

    private ThematicRoundTableAdapter roundTableAdapter;
    private HomeTalentAdapter talentAdapter;

    /**
     * Receives every event from this adapter and from both nested adapters. Each use checks it for
     * null, so events raised before setItemClickListener are dropped.
     */
    private ItemClickListener itemClickListener2;
    private ShowMoreListener showMoreListener;

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType, @Nullable View itemView) {
        return createViewHolder(parent, viewType, itemView);
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBaseViewHolder((BaseVH) holder, position);
    }

    /**
     * Both nested adapters are injected once and shared by every header holder this adapter
     * creates. Each is wired twice: its selection callback calls onTalentSelected or
     * onUtteranceSelected here, and its second listener turns the item into an onItemClick report.
     */
    @Inject
    ThematicRecommendAdapter(HomeTalentAdapter talentAdapter, ThematicRoundTableAdapter roundTableAdapter) {
        this.talentAdapter = talentAdapter;
        this.talentAdapter.setClickListener(this);
        this.talentAdapter.setTalentListener(talent -> dispatchTalentClick((TalentInfo) talent));

        this.roundTableAdapter = roundTableAdapter;
        this.roundTableAdapter.setUtteranceClickListener(this);
        // The round-table adapter calls this on every card bind, so each bound card produces
        // onItemClick with type 1 and its topic as both name and id.
        this.roundTableAdapter.setUtteranceCallback(utterance -> dispatchUtteranceClick((Utterance) utterance));
    }

    private void dispatchTalentClick(TalentInfo talent) {
        if (itemClickListener2 != null) {
            itemClickListener2.onItemClick(0, talent.getName(), talent.getName());
        }
    }

    private void dispatchUtteranceClick(Utterance utterance) {
        if (itemClickListener2 != null) {
            itemClickListener2.onItemClick(1, utterance.getTopic(), utterance.getTopic());
        }
    }

    /**
     * Load-more applies only when this adapter is attached to the RecyclerView with the recommend
     * id.
     */
    @Override
    protected boolean isLoadMoreSupported(RecyclerView recyclerView) {
        return recyclerView.getId() == R.id.recycler_thematic_recommend;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Each attach adds one more decoration, which insets every row except position 0
        // horizontally.
        recyclerView.addItemDecoration(new SpacingItemDecoration(recyclerView.getContext()));
    }

    @Override
    @LayoutRes
    protected int getItemLayoutId(int viewType) {
        // Every type other than TYPE_HEADER, including the bottom type 110, inflates the discourse
        // card layout, which BottomVH needs because it binds the same views as DiscourseVH.
        int layoutId;
        switch (viewType) {
        case TYPE_HEADER:
            layoutId = R.layout.header_thematic_recommend_page;
            break;
        default:
            layoutId = R.layout.item_thematic_recommend_discourse;
            break;
        }

        return layoutId;
    }

    @Override
    protected int getContentViewType(int position) {
        // Example with getDataSize() of 3: position 0 gives TYPE_HEADER, positions 1 and 2 give
        // TYPE_DISCOURSE, and position 3 gives 110.
        return position == 0 ? TYPE_HEADER : position == getDataSize() ? 110 : TYPE_DISCOURSE;
    }

    protected BaseVH createViewHolder(ViewGroup parent, int viewType, @Nullable View itemView) {
        BaseVH baseVH;
        switch (viewType) {
        case TYPE_HEADER:
            baseVH = new ThematicHeaderVH(itemView, talentAdapter, roundTableAdapter);
            break;
        case 110:
            baseVH = new BottomVH(itemView);
            break;
        default:
            baseVH = new DiscourseVH(itemView);
            break;
        }

        return baseVH;
    }

    /**
     * Every position but 0 is cast to DiscourseVH. BottomVH extends DiscourseVH, so the bottom row
     * takes the same path.
     */
    protected void bindBaseViewHolder(BaseVH holder, int position) {
        if (position == 0) {
            bindHeader((ThematicHeaderVH) holder);
        } else {
            bindDiscourse((DiscourseVH) holder, position);
        }
    }

    @Override
    protected int getExtraCount() {
        // Reports one row more than the base class, matching the header that sits at position 0
        // ahead of the data items.
        return super.getExtraCount() + 1;
    }

    @Override
    public void reset() {
        // The round-table reset also nulls its select and exposure listeners, and nothing in this
        // class sets them again. After reset, round-table taps and exposures no longer reach
        // itemClickListener2. The talent adapter is released rather than reset.
        super.reset();
        if (roundTableAdapter != null) {
            roundTableAdapter.reset();
        }

        if (talentAdapter != null) {
            talentAdapter.release();
        }
    }

    @Override
    public void onUtteranceSelected(Utterance utterance) {
        // Called by the round-table adapter when a card is tapped, and passes the utterance on
        // unchanged.
        if (itemClickListener2 != null) {
            itemClickListener2.onUtteranceClick(utterance);
        }
    }

    @Override
    public void onTalentSelected(TalentInfo talent) {
        // Called by the talent adapter as its click listener, and passes the talent on unchanged.
        if (itemClickListener2 != null) {
            itemClickListener2.onTalentClick(talent);
        }
    }

    /**
     * Discourse row tap handlers are captured during bind, so a listener set or cleared later
     * affects only rows bound afterwards.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener2 = itemClickListener;
    }

    /**
     * Listener of the "show more" buttons on the section headers.
     */
    public void setShowMoreListener(ShowMoreListener showMoreListener) {
        this.showMoreListener = showMoreListener;
    }

    public void setTalents(List<TalentInfo> talents) {
        // Only the nested talent list is refreshed here. The outer header row is not rebound.
        talentAdapter.setItems(talents);
        talentAdapter.notifyDataSetChanged();
    }

    /**
     * The outer header is not rebound here, so the waiting image and show-more link keep the state
     * from the last header bind until the header binds again.
     */
    public void setUtterances(List<Utterance> utterances) {
        roundTableAdapter.replaceItems(utterances);
        roundTableAdapter.notifyDataSetChanged();
    }

    private void bindHeader(ThematicHeaderVH holder) {
        // With 0 round-table items, the waiting image shows and the link is hidden. With exactly 2
        // items, the waiting image goes and the link shows with a handler. With 1 or 3 items, both
        // are hidden. INVISIBLE keeps the link's space, so the header height does not depend on
        // it.
        boolean hasData = roundTableAdapter != null && roundTableAdapter.getDataSize() > 0;
        holder.waiting.setVisibility(hasData ? View.GONE : View.VISIBLE);

        boolean withShowMoreBtn = hasData && roundTableAdapter.getDataSize() == 2;
        holder.showMore.setVisibility(withShowMoreBtn ? View.VISIBLE : View.INVISIBLE);
        // The handler is removed whenever the link is hidden, so a hidden link never fires.
        holder.showMore.setOnClickListener(!withShowMoreBtn ? null : view -> onShowMoreClick(view));
    }

    private void onShowMoreClick(View view) {
        // Taps that ClickUtils.isFastClick() flags are dropped.
        if (!ClickUtils.isFastClick() && showMoreListener != null) {
            showMoreListener.onShowMore();
        }
    }

    private void bindDiscourse(DiscourseVH holder, int position) {
        // Adapter position 1 maps to data item 0 because the header takes position 0.
        Discourse discourse = (Discourse) getItem(position - 1);
        if (discourse != null) {
            holder.root.setOnClickListener(itemClickListener2 == null ? null : view -> onDiscourseClick(discourse, view));

            holder.topic.setText(discourse.getTopic());

            ImageLoadHelper imageLoadHelper = FrescoHelperProvider.getFrescoHelper();

            final List<SpeechMaster> masterList = discourse.getMasterList();
            // Only the first master is shown, with its name and title filling the format string.
            // With no masters, the description and avatar are cleared so a recycled row does not
            // show an earlier master.
            if (masterList != null && !masterList.isEmpty()) {
                SpeechMaster master = masterList.get(0);
                final String talentDesc = holder.getContext().getString(R.string.text_holder_thematic_featured_discourse_talent_desc, master.getName(), master.getTitle());
                holder.talentDesc.setText(talentDesc);

                String photoUrl = master.getAvatarUri();
                // An empty avatar or cover URI clears the image instead of loading.
                if (!TextUtils.isEmpty(photoUrl)) {
                    imageLoadHelper.loadUriWithOptions(holder.avatar, imageLoadHelper.getScaledUri(photoUrl, SizeMode.LITTLE), null);
                } else {
                    holder.avatar.setImageURI((Uri) null);
                }
            } else {
                holder.talentDesc.setText(null);
                holder.avatar.setImageURI((Uri) null);
            }

            String coverUrl = discourse.getIntroImgUri();
            if (!TextUtils.isEmpty(coverUrl)) {
                imageLoadHelper.loadUriWithOptions(holder.cover, imageLoadHelper.getScaledUri(coverUrl, SizeMode.LITTLE), null);
            } else {
                holder.cover.setImageURI((Uri) null);
            }

            // This runs on every bind, so a row scrolled away and back reports again as type 2
            // with its topic and discourse id.
            if (itemClickListener2 != null) {
                // 绑定时上报该条内容
                itemClickListener2.onItemClick(2, discourse.getTopic(), discourse.getId());
            }
        } else {
            // For a null item only the tap handler is cleared. Text and images keep whatever the
            // recycled holder last showed.
            holder.root.setOnClickListener(null);
        }
    }

    private void onDiscourseClick(Discourse discourse, View view) {
        // Tap handling uses the same fast-click filter as the show-more link, and reads the
        // listener at tap time.
        if (!ClickUtils.isFastClick() && itemClickListener2 != null) {
            itemClickListener2.onDiscourseClick(discourse);
        }
    }

    /**
     * Fields are bound in the constructor, so subclass constructors can use them as soon as super
     * returns.
     */
    static class BaseVH extends RecyclerViewHolder {

        BaseVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ThematicHeaderVH extends BaseVH {

        @BindView(R.id.img_thematic_recommend_lives_waiting)
        ImageView waiting;

        @BindView(R.id.recycler_thematic_recommend_talents)
        RecyclerView talentList;

        @BindView(R.id.lnk_thematic_recommend_live_more)
        TextView showMore;

        @BindView(R.id.recycler_thematic_recommend_lives)
        RecyclerView liveList;

        /**
         * talentList and liveList are already bound by super at this point. Every header holder
         * attaches the same two nested adapters, so it shows whatever setTalents and setUtterances
         * last supplied.
         */
        ThematicHeaderVH(View itemView, HomeTalentAdapter talentAdapter, ThematicRoundTableAdapter roundTableAdapter) {
            super(itemView);

            talentList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            talentList.setAdapter(talentAdapter);
            int spacing = ResUtils.getDimenPixelSize(getContext(), R.dimen.tile_home_talent_horizontal_margin);
            talentList.addItemDecoration(new HomeTalentAdapter.TalentItemDecoration(spacing, spacing));

            liveList.setLayoutManager(new LinearLayoutManager(getContext()));
            liveList.setAdapter(roundTableAdapter);
            liveList.addItemDecoration(new ThematicRoundTableAdapter.BottomSpacingDecoration(getContext()));
        }

        @Override
        protected int getCommonItemBgColor() {
            return Color.TRANSPARENT;
        }
    }

    static class DiscourseVH extends BaseVH {

        @BindView(R.id.root_thematic_recommend_discourse_item)
        View root;

        @BindView(R.id.img_thematic_discourse_avatar_drawee)
        SimpleDraweeView avatar;

        @BindView(R.id.text_thematic_discourse_talent_desc)
        TextView talentDesc;

        @BindView(R.id.text_thematic_discourse_topic)
        TextView topic;

        @BindView(R.id.img_thematic_discourse_cover_drawee)
        SimpleDraweeView cover;

        DiscourseVH(View itemView) {
            // Fields are bound against the view that assembleContainerView returns, not the raw
            // itemView.
            super(assembleContainerView(itemView));
        }
    }

    private static class BottomVH extends DiscourseVH {

        BottomVH(View itemView) {
            super(itemView);

            asBottomView();
        }
    }

    private static class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private final int spacing;

        public SpacingItemDecoration(Context context) {
            spacing = ResUtils.getDimenPixelSize(context, R.dimen.card_shadow_margin);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int pos = parent.getChildAdapterPosition(view);
            // Position 0 (the header) and rows without an adapter position (NO_POSITION, -1) get
            // no inset. Every other row gains spacing on both left and right, added to what the
            // base left in outRect.
            if (pos > 0) {
                outRect.left += spacing;
                outRect.right += spacing;
            }
        }
    }

    /**
     * onItemClick receives three kinds of report. Type 0 comes from the talent listener, with the
     * talent name as both name and id. Type 1 comes from round-table exposures, with the topic
     * twice. Type 2 comes from discourse binds, with the topic and the discourse id.
     */
    public interface ItemClickListener {
        void onDiscourseClick(Discourse discourse);

        void onTalentClick(TalentInfo talent);

        void onUtteranceClick(Utterance utterance);

        void onItemClick(int type, String typeName, String id);
    }

    public interface ShowMoreListener {
        void onShowMore();
    }
}
