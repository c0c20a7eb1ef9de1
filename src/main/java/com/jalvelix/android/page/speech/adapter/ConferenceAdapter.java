/*
 * Feeds a RecyclerView with a conference timeline. Adapter position 0 is a topic header card,
 * position 1 is a list of speakers, and each later position shows the RadioMsg at position minus
 * two. getItemViewType picks the holder class from the message's display type and from whether its
 * data index equals playingPosition; createItemViewHolder then inflates the matching layout.
 * bindItemViewHolder fills the holder and sets the card's bottom margin. Taps on rows, nested
 * speakers and nested comments all reach the ActionListener when one is set, and
 * setPlayingPosition moves the playing row and rebinds the whole list.
 */
package com.jalvelix.android.page.speech.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.BaseLoadMoreAdapter;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.speech.ConferenceMsg;
import com.jalvelix.android.model.biz.speech.LiveMsg;
import com.jalvelix.android.model.biz.speech.LiveTag;
import com.jalvelix.android.model.biz.speech.RadioMsg;
import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.widget.RadioTimelineView;
import com.jalvelix.android.utils.DateUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * The class implements the nested adapters' click callbacks, so speaker and comment taps from
 * child lists come back through this adapter's listener.
 */
public class ConferenceAdapter extends BaseLoadMoreAdapter<RadioMsg, RecyclerView.ViewHolder> implements
        SpeechMasterAdapter.OnMasterClickListener,
        CommentListAdapter.OnCommentClickListener {

    private static final String TAG = "ConferenceAdapter";

    private static final int TYPE_HEADER2 = 0;

    private static final int TYPE_MASTERS_INTRO = 2;

    private static final int TYPE_CONTENT_NORMAL = 4;
    /**
     * Bit 16 marks the playing variant of a content type: TYPE_PLAYING_NORMAL is 4 | 16 = 20 and
     * TYPE_PLAYING_PRESIDE is 8 | 16 = 24. Each has its own holder class but shares the layout of
     * its non-playing type.
     */
    private static final int TYPE_PLAYING_NORMAL = TYPE_CONTENT_NORMAL | 16;

    private static final int TYPE_CONTENT_PRESIDE = 8;
    private static final int TYPE_PLAYING_PRESIDE = TYPE_CONTENT_PRESIDE | 16;

    /**
     * One instance serves the masters row across rebinds; it is attached to that row's list once
     * and nulled by release.
     */
    private SpeechMasterAdapter mastersAdapter;
    /**
     * One decoration instance is reused on every playing row, which is why binding removes it
     * before adding it again.
     */
    private CommentListAdapter.CommentItemDecoration commentsDecoration;
    private ActionListener listener;

    private String topic;
    private String coverUri;

    /**
     * This is a data index, not an adapter position; it starts at 0, and -1 means no row is
     * playing.
     */
    private int playingPosition;

    @ColorInt
    private int tagTextColor;
    /**
     * Horizontal tag padding is twice the common corner radius and vertical padding equals it;
     * both are set once in the constructor.
     */
    private int tagPaddingH;
    private int tagPaddingV;

    /**
     * Stays zero until the first holder is created, and doubles as the flag for the one-time setup
     * in createItemViewHolder.
     */
    private int masterAvatarSize;

    /**
     * Cover options are fixed at 270 by 140. Avatar options are square at masterAvatarSize and
     * built lazily. Both are dropped on release.
     */
    private ResizeOptions coverResizeOptions;
    private ResizeOptions avatarResizeOptions;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder that createItemViewHolder returns is a RadioItemVH, so this cast holds for
        // all view types.
        bindItemViewHolder((RadioItemVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Needs an Activity context, injected by qualifier, for colour and dimension lookups and for
     * the comments decoration. For example, a corner radius of 6 px gives tags 12 px horizontal
     * and 6 px vertical padding.
     */
    @Inject
    ConferenceAdapter(@ContextQualifier(value = "Activity") Context context) {
        tagTextColor = ContextCompat.getColor(context, R.color.barrage_post_primary_frt);
        int corner = ResUtils.getDimenPixelSize(context, R.dimen.rect_radius_common);
        this.tagPaddingH = corner * 2;
        this.tagPaddingV = corner;
        commentsDecoration = new CommentListAdapter.CommentItemDecoration(context);
        mastersAdapter = new SpeechMasterAdapter();
        // The adapter registers itself here so that speaker taps reach onMasterSelected.
        mastersAdapter.setMasterClickListener(this);
    }

    @Override
    public int getItemCount() {
        // Adds the two fixed rows from triggerLoadMore to the base count. If the base counts only
        // the items, 7 messages give adapter positions 0 to 8.
        return super.getItemCount() + triggerLoadMore();
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        switch (position) {
            case 0:
                type = TYPE_HEADER2;
                break;
            case 1:
                type = TYPE_MASTERS_INTRO;
                break;
            default:
                // For example, position 5 maps to data index 3. With display type 1 and
                // playingPosition 3 the row gets TYPE_PLAYING_PRESIDE (24), otherwise
                // TYPE_CONTENT_PRESIDE (8). Any display type other than 1 takes the normal types.
                int dataPos = position - 2;
                int displayType = ((RadioMsg) getItem(dataPos)).getMsg().getDisplayType();
                if (displayType == 1) {
                    type = dataPos == playingPosition ? TYPE_PLAYING_PRESIDE : TYPE_CONTENT_PRESIDE;
                } else {
                    type = dataPos == playingPosition ? TYPE_PLAYING_NORMAL : TYPE_CONTENT_NORMAL;
                }
                break;
        }
        return type;
    }

    public RadioItemVH createItemViewHolder(ViewGroup parent, int viewType) {
        // Runs on the first call, while masterAvatarSize is still 0, and reads the avatar size
        // from the parent's resources for later avatar resize options.
        if (masterAvatarSize == 0) {
            masterAvatarSize = parent.getResources().getDimensionPixelSize(R.dimen.speech_conference_master_avatar_size);
            coverResizeOptions = new ResizeOptions(270, 140);
        }
        RadioItemVH vh;
        // Inflated with attachToRoot false, because RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(viewType), parent, false);
        switch (viewType) {
            case TYPE_HEADER2:
                vh = new HeaderCardVH(v);
                break;
            case TYPE_MASTERS_INTRO:
                vh = new MasterIntroVH(v);
                break;
            case TYPE_CONTENT_NORMAL:
                vh = new ContentNormalVH(v);
                break;
            case TYPE_PLAYING_NORMAL:
                vh = new PlayingNormalVH(v);
                break;
            case TYPE_PLAYING_PRESIDE:
                vh = new PlayingPresideVH(v);
                break;
            case TYPE_CONTENT_PRESIDE:
                vh = new ContentPresideVH(v);
                break;
            // Unknown types fall back to a plain ContentVH, which getLayoutResId's default gives
            // the normal layout.
            default:
                vh = new ContentVH(v);
                break;
        }
        return vh;
    }

    public void bindItemViewHolder(RadioItemVH viewHolder, int position) {

        // Positions 0 and 1 are the fixed rows; anything above maps to data index position - 2,
        // matching getItemViewType.
        if (position > 1) {
            int dataPos = position - 2;
            bindContent((ContentVH) viewHolder, ((RadioMsg) getItem(dataPos)), dataPos);
        } else {
            bindHeaderOrMasters(viewHolder, position);
        }

        int totalCount = getItemCount();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                viewHolder.contentCard.getLayoutParams();
        // Only the last adapter row gets the larger vertical offset below its card; every other
        // row gets the shadow margin. The value is set on each bind because holders are recycled
        // between positions.
        if (position == totalCount - 1) {
            params.bottomMargin = viewHolder.getResources().getDimensionPixelSize(R.dimen.radio_item_card_vertical_offset);
        } else {
            params.bottomMargin = viewHolder.getResources().getDimensionPixelSize(R.dimen.card_shadow_margin);
        }
    }

    @Override
    public void release() {
        // Nulls the listener and the nested masters adapter, so setMasters and binding the masters
        // row must not run after this call.
        super.release();
        listener = null;
        mastersAdapter.release();
        mastersAdapter = null;
        coverResizeOptions = null;
        avatarResizeOptions = null;
    }

    @Override
    public void onMasterSelected(String masterId, String masterName) {
        if (listener != null) {
            listener.onSenderClicked(masterId, masterName);
        }
    }

    @Override
    public void onCommentClicked(String commentId) {
        if (listener != null) {
            // Finds the message by building a RadioMsg from the id alone, so the lookup relies on
            // RadioMsg equality matching on that id. The brief of the message found goes to the
            // listener.
            int index = items.indexOf(new RadioMsg(commentId));
            listener.onCommentItemClicked(commentId, ((RadioMsg) items.get(index)).getMsg().getBrief());
        }
    }

    /**
     * Two fixed rows (header and masters) precede the messages.
     */
    public int triggerLoadMore() {
        return 2;
    }

    public void setListener(ActionListener listener) {
        // Only rows bound after this call get listen and avatar tap handlers, because bindContent
        // checks the listener at bind time.
        this.listener = listener;
    }

    public void setMasters(@NonNull List<SpeechMaster> masters) {
        // Replaces the nested adapter's items. bindHeaderOrMasters also calls notifyDataSetChanged
        // on that adapter each time the masters row binds.
        mastersAdapter.setItems(masters);
    }

    public void setHeader(String topic, String coverUri) {
        // Only stores the values, and nothing here notifies the RecyclerView; they appear when the
        // header row is next bound.
        this.topic = topic;
        this.coverUri = coverUri;
    }

    public void setPlayingPosition(int position) {
        // Accepts -1 through items.size() - 1. With 10 items, 10 is ignored and -1 clears the
        // playing row. A full refresh is used because the old and new playing rows change view
        // type, and every row's timeline style depends on playingPosition.
        if (position < -1 || position >= items.size()) {
            return;
        }
        playingPosition = position;
        notifyDataSetChanged();
    }

    private int getLayoutResId(int viewType) {
        int resId;
        switch (viewType) {
            // The default case sits with the normal cases, so any unknown type inflates the normal
            // layout. Playing and non-playing variants share a layout and differ only in holder
            // class.
            default:
            case TYPE_CONTENT_NORMAL:
            case TYPE_PLAYING_NORMAL:
                resId = R.layout.item_radio_conference_normal;
                break;
            case TYPE_CONTENT_PRESIDE:
            case TYPE_PLAYING_PRESIDE:
                resId = R.layout.item_radio_conference_preside;
                break;
            case TYPE_MASTERS_INTRO:
                resId = R.layout.item_radio_conference_masters_intro;
                break;
            case TYPE_HEADER2:
                resId = R.layout.item_radio_topic_header;
                break;
        }
        return resId;
    }

    private void bindHeaderOrMasters(RecyclerView.ViewHolder vh, int position) {
        if (position == 0) {
            HeaderCardVH headerCardVH = (HeaderCardVH) vh;
            headerCardVH.topic.setText(topic);
            // With an empty cover URI nothing is loaded, and the drawee keeps its current image.
            if (!TextUtils.isEmpty(coverUri)) {
                ImageLoaderUtils.FrescoLoadHelper helper = ImageLoaderUtils.FrescoHelperProvider.getFrescoHelper();
                Uri formatUri = helper.getScaledUri(coverUri, ImageLoaderUtils.ImageLoadHelper.SizeMode.FILL);
                helper.loadUriWithOptions(headerCardVH.cover, formatUri, coverResizeOptions);
            }
        } else {
            MasterIntroVH masterIntroVH = (MasterIntroVH) vh;
            // The nested adapter is attached once per holder, then refreshed on every bind so that
            // new masters appear.
            if (masterIntroVH.masters.getAdapter() == null) {
                masterIntroVH.masters.setAdapter(mastersAdapter);
            }
            mastersAdapter.notifyDataSetChanged();
        }
    }

    private void bindContent(final ContentVH vh, RadioMsg radioMsg, int position) {

        ConferenceMsg msg = radioMsg.getMsg();
        // The time offset is shown formatted as the row time, and the listen tap reports it
        // truncated to int.
        long time = msg.getTimeOffset();
        // The listen handler is installed only while a listener exists, because onListenClicked
        // calls the listener without a null check.
        if (listener != null) {
            vh.listenBtn.setOnClickListener(v -> onListenClicked(msg, time, v));
        }
        vh.brief.setText(radioMsg.getMsg().getBrief());
        vh.itemTime.setText(DateUtils.formatDuration(time));
        vh.content.setText(msg.getContent());

        // timeline display mode for items before, at and after the playing one
        int timelineStyle;
        // Compares data indices. With playingPosition 3, rows 0 to 2 get 55, row 3 gets 51 and
        // later rows get 17; with -1, every row takes the last branch.
        if (position < playingPosition) {
            timelineStyle = 55;
        } else if (position == playingPosition) {
            timelineStyle = 51;
        } else {
            timelineStyle = 17;
        }
        vh.timeline.setDisplayMode(timelineStyle);

        // The holder class decides the action area: preside holders get tags and the opinion
        // toggle, and all others are treated as normal holders with praise and comments.
        if (vh instanceof ContentPresideVH) {
            bindPresideActions((ContentPresideVH) vh, radioMsg);
        } else {
            bindNormalActions((ContentNormalVH) vh, radioMsg);
        }

        // The indicator drawable must be an AnimationDrawable or the cast fails. start has no
        // effect on a running animation, so the animation is stopped first to restart it on each
        // bind.
        if (vh instanceof PlayingNormalVH || vh instanceof PlayingPresideVH) {
            AnimationDrawable animationDrawable = (AnimationDrawable) vh.playingMarker.getDrawable();
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            animationDrawable.start();
        }

        ImageLoaderUtils.FrescoLoadHelper helper = ImageLoaderUtils.FrescoHelperProvider.getFrescoHelper();
        ConferenceMsg.PostInfo info = msg.getMoreInfo();
        // Speaker details come from the post info when present, otherwise from the sender. If both
        // are absent, the name and avatar are left untouched.
        if (info != null) {
            vh.masterName.setText(info.getName());
            // Setting the click listener to null when no listener exists means a recycled avatar
            // does not keep an earlier row's handler.
            vh.masterAvatar.setOnClickListener(listener != null ?
                    v -> onMasterInfoClicked(info, v) : null);
            String imgSrc = info.getImgSrc();
            if (!TextUtils.isEmpty(imgSrc)) {
                Uri avatarUri = helper.getScaledUri(imgSrc, ImageLoaderUtils.ImageLoadHelper.SizeMode.LITTLE);
                // Avatars load with the shared square resize options, which are sized from
                // masterAvatarSize.
                helper.loadUriWithOptions(vh.masterAvatar, avatarUri, updateLoadMoreState());
            }
        } else {
            LiveMsg.Sender sender = msg.getSender();
            if (sender != null) {

                vh.masterName.setText(sender.getName());
                vh.masterAvatar.setOnClickListener(listener != null ?
                        v -> onSenderClicked(sender, v) : null);
                String imgSrc = sender.getAvatarUri();
                if (!TextUtils.isEmpty(imgSrc)) {
                    Uri avatarUri = helper.getScaledUri(imgSrc, ImageLoaderUtils.ImageLoadHelper.SizeMode.LITTLE);
                    helper.loadUriWithOptions(vh.masterAvatar, avatarUri, updateLoadMoreState());
                }
            }
        }

        String imageUri = msg.getImageUri();
        // A row without an image hides the picture so it takes no space. Otherwise the view's
        // aspect ratio is set from the message before loading.
        if (!TextUtils.isEmpty(imageUri)) {
            vh.contentPic.setVisibility(View.VISIBLE);
            vh.contentPic.setAspectRatio(msg.getImageRatio());
            Uri picUri = helper.getScaledUri(imageUri, ImageLoaderUtils.ImageLoadHelper.SizeMode.FILL);
            Log.d(TAG, "bindItemContent: " + picUri);
            helper.loadUriWithOptions(vh.contentPic, picUri, null);
        } else {
            vh.contentPic.setVisibility(View.GONE);
        }
    }

    void onListenClicked(ConferenceMsg msg, long time, View view) {
        // Reached only through the listen handler that bindContent installs when a listener
        // exists; the long offset is narrowed to int.
        listener.onListenClicked(msg.getId(), (int) time);
    }

    void onMasterInfoClicked(ConferenceMsg.PostInfo info, View v) {
        if (listener != null) {
            // Passes the post info's action string as the first argument, where onSenderClicked
            // passes an id.
            listener.onMasterClicked(info.getAction(), info.getName());
        }
    }

    void onSenderClicked(LiveMsg.Sender sender, View v) {
        if (listener != null) {
            listener.onSenderClicked(sender.getId(), sender.getName());
        }
    }

    private void bindNormalActions(ContentNormalVH vh, RadioMsg msg) {
        // Handlers are replaced on each bind, so a recycled holder acts on the message it now
        // shows.
        vh.praiseBtn.setOnClickListener(v -> onPraiseClicked(msg, v));
        vh.commentBtn.setOnClickListener(v -> onCommentClicked(msg, v));

        int praises = msg.getPraises();
        // Zero or negative counts display as 0; for example, a praise count of -2 shows "0".
        praises = praises <= 0 ? 0 : praises;
        vh.praiseBtn.setText(String.valueOf(praises));
        // Once the message is praised the button is disabled, so it cannot be praised again from
        // this row.
        vh.praiseBtn.setEnabled(!msg.isPraised());

        int comments = msg.getComments();
        comments = comments <= 0 ? 0 : comments;
        vh.commentBtn.setText(String.valueOf(comments));

        // Only the playing normal holder shows top comments. ContentNormalVH hides them in its
        // constructor, and non-playing rows are a different class, so they skip this branch.
        if (vh instanceof PlayingNormalVH) {
            List<CommentEntry> topCommentList = msg.getTopCommentList();
            vh.commentsTriangle.setVisibility(View.VISIBLE);
            vh.commentsRecycler.setVisibility(View.VISIBLE);
            vh.commentsRecycler.setLayoutManager(new LinearLayoutManager(vh.commentsRecycler.getContext()));
            // Removing the decoration before adding it keeps the shared instance from stacking up
            // when the same holder is bound again.
            vh.commentsRecycler.removeItemDecoration(commentsDecoration);
            vh.commentsRecycler.addItemDecoration(commentsDecoration);
            // A fresh comment adapter is made per bind, with this class as its click target, so
            // comment taps reach onCommentClicked(String).
            CommentListAdapter adapter = new CommentListAdapter(msg.getId(), topCommentList);
            adapter.setOnCommentClickListener(this);
            vh.commentsRecycler.setAdapter(adapter);
        }
    }

    final void onPraiseClicked(RadioMsg msg, View v) {
        if (listener != null) {
            // Sends the praised flag as read at tap time, along with the message id and brief.
            listener.onPraiseClicked(msg.getId(), msg.getMsg().getBrief(), msg.isPraised());
        }
    }

    void onCommentClicked(RadioMsg msg, View v) {
        if (listener != null) {
            listener.onCommentClicked(msg.getId(), msg.getMsg().getBrief());
        }
    }

    private void bindPresideActions(ContentPresideVH vh, RadioMsg msg) {
        List<LiveTag> tags = msg.getTags();
        // A null or empty tag list hides the container entirely.
        if (tags != null && !tags.isEmpty()) {
            vh.tagsContainer.setVisibility(View.VISIBLE);
            vh.tagsContainer.setAdapter(new TagAdapter<LiveTag>(tags) {

                @Override
                public int getCount() {
                    int count = super.getCount();
                    // Caps the tags shown at five; for example, eight tags show only the first
                    // five.
                    return count > 5 ? 5 : count;
                }

                @Override
                public View getView(FlowLayout parent, int position, LiveTag liveTag) {
                    Context context = parent.getContext();
                    TextView tv = new TextView(context);
                    tv.setBackgroundResource(R.drawable.bg_rect_white_corner);
                    int praises = liveTag.getPraises();
                    String text = liveTag.getText();
                    tv.setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV);
                    // Tags with praises use the formatted string with text and count; tags with
                    // zero or fewer praises show the text alone.
                    tv.setText(praises > 0 ?
                            context.getString(R.string.text_holder_conference_item_tag, text, praises) :
                            text);
                    tv.setTextColor(tagTextColor);
                    return tv;
                }
            });
        } else {
            vh.tagsContainer.setVisibility(View.GONE);
        }
        // The opinion toggle is checked when the message's tags were modified, and its tap handler
        // is replaced on each bind.
        vh.opinionBtn.setChecked(msg.isTagModified());
        vh.opinionBtn.setOnClickListener(v -> onOpinionClicked(msg, v));
    }

    void onOpinionClicked(RadioMsg msg, View v) {
        if (listener != null) {
            listener.onOpinionClicked(msg.getId(), msg.getMsg().getBrief());
        }
    }

    private ResizeOptions updateLoadMoreState() {
        // Built on first use from masterAvatarSize, which createItemViewHolder sets before any
        // bind. Release nulls it, and the next avatar load rebuilds it.
        if (avatarResizeOptions == null) {
            avatarResizeOptions = new ResizeOptions(masterAvatarSize, masterAvatarSize);
        }
        return avatarResizeOptions;
    }

    /**
     * Playing holders show the wave indicator once, in the constructor; a holder never changes
     * view type, so the indicator stays visible through recycling.
     */
    private static class PlayingPresideVH extends ContentPresideVH {

        PlayingPresideVH(View itemView) {
            super(itemView);
            playingMarker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the indicator the same way as the preside variant; bindNormalActions also checks for
     * this class to show the top comments.
     */
    private static class PlayingNormalVH extends ContentNormalVH {

        PlayingNormalVH(View itemView) {
            super(itemView);
            playingMarker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the opinion toggle and tag container that bindPresideActions fills.
     */
    static class ContentPresideVH extends ContentVH {
        @BindView(R.id.btn_conference_item_opinion)
        CheckedTextView opinionBtn;
        @BindView(R.id.tfl_conference_item_tags)
        TagFlowLayout tagsContainer;

        ContentPresideVH(View itemView) {
            super(itemView);
        }
    }

    static class ContentNormalVH extends ContentVH {
        @BindView(R.id.img_conference_item_comments_triangle)
        ImageView commentsTriangle;
        @BindView(R.id.recycler_conference_item_comments)
        RecyclerView commentsRecycler;
        @BindView(R.id.btn_conference_item_praise)
        TextView praiseBtn;
        @BindView(R.id.btn_conference_item_comments)
        TextView commentBtn;

        ContentNormalVH(View itemView) {
            super(itemView);
            // Comments start hidden; only PlayingNormalVH turns them on during binding.
            commentsTriangle.setVisibility(View.GONE);
            commentsRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the fields shared by every message row; bindContent uses them whatever the variant.
     */
    static class ContentVH extends RadioItemVH {
        @BindView(R.id.img_radio_playing_wave_indicator)
        ImageView playingMarker;
        @BindView(R.id.text_conference_item_brief)
        TextView brief;
        @BindView(R.id.text_conference_item_time)
        TextView itemTime;
        @BindView(R.id.btn_conference_item_location)
        Button listenBtn;
        @BindView(R.id.text_conference_item_content)
        TextView content;
        @BindView(R.id.img_conference_item_master_avatar)
        SimpleDraweeView masterAvatar;
        @BindView(R.id.text_conference_item_master)
        TextView masterName;
        @BindView(R.id.img_conference_item_picture)
        SimpleDraweeView contentPic;

        ContentVH(View itemView) {
            super(itemView);
        }
    }

    static class MasterIntroVH extends RadioItemVH {
        @BindView(R.id.recycler_conference_masters)
        RecyclerView masters;

        MasterIntroVH(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            // The layout manager and decoration are set once per holder here, so rebinding the row
            // does not stack decorations.
            masters.setLayoutManager(new LinearLayoutManager(context));
            masters.addItemDecoration(new SpeechMasterAdapter.MasterItemDecoration(context));
        }
    }

    static class HeaderCardVH extends RadioItemVH {
        @BindView(R.id.img_conference_header_cover_drawee)
        SimpleDraweeView cover;
        @BindView(R.id.text_conference_header_topic)
        TextView topic;

        HeaderCardVH(View itemView) {
            super(itemView);
        }
    }

    static class RadioItemVH extends RecyclerView.ViewHolder {
        @BindView(R.id.rtv_radio_timeline_marker)
        RadioTimelineView timeline;
        @BindView(R.id.card_radio_item_content)
        CardView contentCard;

        RadioItemVH(View itemView) {
            super(itemView);
            // Binding runs in this base constructor, so subclass constructors can use their bound
            // fields as soon as super returns. ButterKnife picks the binding for the holder's
            // runtime class and uses a superclass binding when a class has none of its own.
            ButterKnife.bind(this, itemView);
        }

        public Context getContext() {
            return itemView.getContext();
        }

        public Resources getResources() {
            return itemView.getResources();
        }
    }

    /**
     * Receives row actions from click handlers set during binding and from the nested adapters'
     * callbacks.
     */
    public interface ActionListener {
        void onCommentItemClicked(String commentId, String radioBrief);

        void onPraiseClicked(String radioId, String brief, boolean isPraised);

        /**
         * The second argument carries the message's time offset, truncated to int, not an adapter
         * position.
         */
        void onListenClicked(String radioId, int position);

        void onCommentClicked(String radioId, String brief);

        void onOpinionClicked(String radioId, String brief);

        void onMasterClicked(String action, String name);

        void onSenderClicked(String id, String name);
    }
}
