/*
 * Adapter for a grouped search result list in which each SearchMultipleWrapper is a talent,
 * course, audio, article or speech entry. Each row uses either the talent layout or the common
 * layout. When the wrapper is marked with group decor, the row uses a variant that also shows a
 * group header with a title, an icon and a more button. Binding fills the row and hides the item
 * divider on the last row before the category changes. It also wires row clicks and more-button
 * clicks to a ContentClickListener through the package's click-listener classes and the dispatch
 * methods at the end.
 */
package com.jalvelix.android.page.shared.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.biz.course.Lecturer;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.biz.shared.SearchMultipleWrapper;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.widget.list.RecyclerViewHolderBindAutomatic;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

import static com.jalvelix.android.utils.text.TextHelper.toNonNullString;

/**
 * Description: 具体内容
 * 例如：文章（内容名称、作者）
 * 播客（内容名称、作者）
 * 课程（内容名称、讲师）
 * 专家（头像、称谓）
 */

public class SearchResultDepthContentAdapter
        extends HeaderFooterAdapter<SearchMultipleWrapper, SearchResultDepthContentAdapter.ViewHolder> {

    /**
     * Receives two kinds of click. A row click arrives with the row's category and every payload
     * the wrapper holds; a click on a group's more button arrives with that group's category.
     */
    public interface ContentClickListener {
        void onContentClick(int categoryType, Discourse discourse, SpeechLive live, CourseInfo course, SermonInfo sermon,
                            TalentInfo talent);

        void onGroupMoreClick(int categoryType);
    }

    /**
     * The four view-type values only need to differ from each other, since getItemLayoutId and
     * createContentViewHolder switch on them. Decorated types keep the group header visible and
     * plain types hide it.
     */
    private static final int VIEW_TYPE_COMMON_DECORATED = 106;
    private static final int VIEW_TYPE_COMMON = 28;
    private static final int VIEW_TYPE_TALENT_DECORATED = 92;
    private static final int VIEW_TYPE_TALENT = 228;

    /**
     * Square avatar decode size, created on the first talent avatar bind and reused afterwards.
     */
    private ResizeOptions resizeOptions;
    /**
     * Null until setListener is called; while it is null, binding leaves rows and more buttons
     * without click handlers.
     */
    private ContentClickListener listener;

    @Inject
    SearchResultDepthContentAdapter() {
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Decorated and plain talent types share the talent layout; every other value, including
        // unknown ones, uses the common layout.
        switch (viewType) {
            case VIEW_TYPE_TALENT_DECORATED:
            case VIEW_TYPE_TALENT:
                return R.layout.item_search_content_talent_summary;
            case VIEW_TYPE_COMMON_DECORATED:
            case VIEW_TYPE_COMMON:
            default:
                return R.layout.item_search_depth_content_summary;
        }
    }

    // Category types: 0 talent, 1 course, 2 sermon (audio), 3 article, 4 speech
    @Override
    protected int getContentViewType(int position) {
        // A missing item keeps type 0, which matches no constant and so falls through to the
        // common layout and holder. For example, a type 0 wrapper with group decor gives 92
        // (talent, decorated), and a type 3 wrapper without decor gives 28.
        int type = 0;
        SearchMultipleWrapper wrapper = getItem(position);
        if (wrapper != null) {
            switch (wrapper.getType()) {
                case 0:
                    type = wrapper.getGroupDecor() ? VIEW_TYPE_TALENT_DECORATED : VIEW_TYPE_TALENT;
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                default:
                    type = wrapper.getGroupDecor() ? VIEW_TYPE_COMMON_DECORATED : VIEW_TYPE_COMMON;
                    break;
            }
        }

        return type;
    }

    @Override
    protected ViewHolder createContentViewHolder(ViewGroup parent, int viewType, @Nullable View itemView) {
        ViewHolder viewHolder = null;
        // Plain types get the Depth subclasses, which hide the group header views as soon as they
        // are built. Decorated rows use different view types, so a holder with a hidden header is
        // never recycled into a decorated row.
        switch (viewType) {
            case VIEW_TYPE_TALENT:
                viewHolder = new DepthTalentViewHolder(itemView);
                break;
            case VIEW_TYPE_TALENT_DECORATED:
                viewHolder = new ContentTalentVH(itemView);
                break;
            case VIEW_TYPE_COMMON_DECORATED:
                viewHolder = new ContentCommonVH(itemView);
                break;
            case VIEW_TYPE_COMMON:
            default:
                viewHolder = new DepthCommonViewHolder(itemView);
                break;
        }
        return viewHolder;
    }

    @Override
    protected void bindContentViewHolder(ViewHolder holder, int position) {
        SearchMultipleWrapper wrapper = getItem(position);
        if (wrapper == null) {
            return;
        }

        // Only decorated rows get a group title, icon and more-button handler; plain rows hid
        // those views when their holder was built.
        if (wrapper.getGroupDecor()) {
            bindGroupHeader(holder, wrapper.getType());
        }

        final int type = wrapper.getType();
        // Assigned on every bind, and set to null when no listener exists, so a recycled row drops
        // the handler of its earlier item.
        holder.itemView.setOnClickListener(listener != null ? SearchMultipleClickListener.create(this, type, wrapper) : null);
        boolean endOfGroup = false;
        // A row ends its group when the next item exists and has a different category; the last
        // data row is never marked this way. For example, types 3, 3, 4 give endOfGroup values
        // false, true, false.
        if (position < getDataSize() - 1) {
            SearchMultipleWrapper nextWrapper = getItem(position + 1);
            endOfGroup = nextWrapper != null && wrapper.getType() != nextWrapper.getType();
        }

        // Talent holders, decorated or plain, are bound from the TalentInfo. Every other holder
        // created above is a ContentCommonVH, which is what makes the cast below hold.
        if (holder instanceof ContentTalentVH) {
            ContentTalentVH ttH = (ContentTalentVH) holder;
            TalentInfo talentInfo = wrapper.getTalent();
            String avatarUri = toNonNullString(talentInfo != null ? talentInfo.getCoverUri() : null);
            // An empty URI goes straight to the view. A non-empty one is loaded as a small scaled
            // image decoded at resizeOptions.
            if (TextUtils.isEmpty(avatarUri)) {
                ttH.avatar.setImageURI(avatarUri);
            } else {
                if (resizeOptions == null) {
                    // Read once from the search_talent_avatar_size dimension and used for both
                    // width and height.
                    int size = ResUtils.getDimenPixelSize(holder.getContext(), R.dimen.search_talent_avatar_size);
                    resizeOptions = new ResizeOptions(size, size);
                }
                FrescoLoadHelper frescoHelper = FrescoHelperProvider.getFrescoHelper();
                frescoHelper.loadUriWithOptions(ttH.avatar,
                        frescoHelper.getScaledUri(avatarUri, ImageLoadHelper.SizeMode.LITTLE),
                        resizeOptions);
            }
            ttH.name.setText(toNonNullString(talentInfo != null ? talentInfo.getName() : null));
            ttH.title.setText(toNonNullString(talentInfo != null ? talentInfo.getTitle() : null));

            // The divider is hidden on the row that ends a group and shown otherwise.
            ViewHelper.setVisibleOrInvisible(ttH.itemDivider, !endOfGroup);
        } else {
            // texts[0] is the title and texts[1] the author line; buildDisplayTexts may also store
            // a derived author on the wrapper.
            String texts[] = buildDisplayTexts(wrapper, type);
            ContentCommonVH ctVH = (ContentCommonVH) holder;
            ctVH.title.setText(toNonNullString(texts[0]));
            // An empty author hides the author view. Otherwise the view is shown again and filled,
            // since a recycled row may have hidden it.
            if (TextUtils.isEmpty(texts[1])) {
                ViewHelper.hideGone(ctVH.author);
            } else {
                ViewHelper.showIfHidden(ctVH.author);
                ctVH.author.setText(toNonNullString(texts[1]));
            }
            ViewHelper.setVisibleOrInvisible(ctVH.itemDivider, !endOfGroup);
        }
    }

    /**
     * Passes the wrapper's article, speech, course, sermon and talent together with the category,
     * leaving the receiver to pick the one that matches categoryType. Does nothing when no
     * listener is set.
     */
    void notifyContentClicked(int categoryType, SearchMultipleWrapper wrapper, View view) {
        if (listener != null) {
            listener.onContentClick(categoryType, wrapper.getArticle(), wrapper.getSpeech(),
                    wrapper.getCourse(), wrapper.getSermon(), wrapper.getTalent());
        }
    }

    @Override
    protected boolean isLoadMoreSupported(RecyclerView recyclerView) {
        // Reports load-more support for any RecyclerView.
        return true;
    }

    /**
     * Holder for common rows without group decor; it hides the group header views as soon as it is
     * built.
     */
    private static class DepthCommonViewHolder extends ContentCommonVH {

        DepthCommonViewHolder(View itemView) {
            super(itemView);
            hideDividers();
        }
    }

    /**
     * Talent counterpart of DepthCommonViewHolder, used for talent rows without group decor.
     */
    private static class DepthTalentViewHolder extends ContentTalentVH {

        DepthTalentViewHolder(View itemView) {
            super(itemView);
            hideDividers();
        }
    }

    /**
     * Base holder for the group-header views found in both item layouts. Every holder this adapter
     * creates extends it, so bindGroupHeader can work on any of them.
     */
    static class ViewHolder extends RecyclerViewHolderBindAutomatic {

        @BindView(R.id.line_content_group_divider_content)
        View divider;

        @BindView(R.id.container_search_content_group)
        ViewGroup groupBox;

        @BindView(R.id.btn_content_group_more)
        Button more;

        @BindView(R.id.text_content_group_title)
        TextView groupTitle;

        @BindView(R.id.line_content_group_divider_top)
        View dividerTop;

        ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Sets the group container and both group dividers to GONE; the more button and the title
         * are not touched directly.
         */
        void hideDividers() {
            groupBox.setVisibility(View.GONE);
            dividerTop.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

    }

    /**
     * Holder for every non-talent row: a title, an optional author line and a bottom divider.
     */
    static class ContentCommonVH extends ViewHolder {

        @BindView(R.id.line_content_divider)
        View itemDivider;

        @BindView(R.id.container_content_normal)
        ViewGroup content;

        @BindView(R.id.text_content_title)
        TextView title;

        @BindView(R.id.text_content_author)
        TextView author;

        ContentCommonVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for talent rows, with an avatar, a name, a title and a bottom divider.
     */
    static class ContentTalentVH extends ViewHolder {
        @BindView(R.id.line_content_divider)
        View itemDivider;

        @BindView(R.id.img_talent_avatar)
        SimpleDraweeView avatar;

        @BindView(R.id.text_talent_name)
        TextView name;

        @BindView(R.id.text_talent_title)
        TextView title;


        ContentTalentVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Takes effect for rows bound afterwards; rows already bound keep the handlers set when they
     * were bound.
     */
    public void setListener(ContentClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the title and author line for a non-talent row, taking the title from the field that
     * matches the type. If the wrapper has no display author yet, the names of its masters or
     * participants are joined with single spaces and stored back on the wrapper, so later binds
     * reuse them. For example, a course with lecturers A and B gives "A B" once the trailing space
     * is trimmed. An unknown type yields a null title.
     */
    private String[] buildDisplayTexts(SearchMultipleWrapper wrapper, int type) {
        String[] display = new String[2];
        StringBuilder sb = new StringBuilder("");
        boolean hasAuthor = !TextUtils.isEmpty(wrapper.getDisplayAuthor());
        switch (type) {
            case 1:
                display[0] = wrapper.getCourse() != null ? wrapper.getCourse().getTitle() : null;
                if (!hasAuthor && wrapper.getCourse() != null
                        && CollectionUtils.isNotEmpty(wrapper.getCourse().getMasters())) {
                    for (Lecturer l : wrapper.getCourse().getMasters()) {
                        sb.append(l.getName()).append(" ");
                    }
                    wrapper.setDisplayAuthor(sb.toString().trim());
                }
                break;
            case 2:
                display[0] = wrapper.getSermon() != null ? wrapper.getSermon().getName() : null;
                if (!hasAuthor && wrapper.getSermon() != null
                        && CollectionUtils.isNotEmpty(wrapper.getSermon().getMasters())) {
                    for (SermonInfo.Master m : wrapper.getSermon().getMasters()) {
                        sb.append(m.getName()).append(" ");
                    }
                    wrapper.setDisplayAuthor(sb.toString().trim());
                }
                break;
            case 3:
                display[0] = wrapper.getArticle() != null ? wrapper.getArticle().getTopic() : null;
                if (!hasAuthor && wrapper.getArticle() != null
                        && CollectionUtils.isNotEmpty(wrapper.getArticle().getMasterList())) {
                    for (SpeechMaster m : wrapper.getArticle().getMasterList()) {
                        sb.append(m.getName()).append(" ");
                    }
                    wrapper.setDisplayAuthor(sb.toString().trim());
                }
                break;
            case 4:
                display[0] = wrapper.getSpeech() != null ? wrapper.getSpeech().getTopic() : null;
                if (!hasAuthor && wrapper.getSpeech() != null
                        && CollectionUtils.isNotEmpty(wrapper.getSpeech().getParticipants())) {
                    for (SpeechMaster m : wrapper.getSpeech().getParticipants()) {
                        sb.append(m.getName()).append(" ");
                    }
                    wrapper.setDisplayAuthor(sb.toString().trim());
                }
                break;
            default:
                break;
        }
        // Read after the switch so that an author derived just above is included.
        display[1] = toNonNullString(wrapper.getDisplayAuthor());

        return display;
    }

    /**
     * Sets the more button's handler, or null when there is no listener, plus the category title
     * with a left icon. A type outside 0 to 4 leaves the title and icon as the recycled view last
     * had them.
     */
    private void bindGroupHeader(ViewHolder holder, int type) {
        holder.more.setOnClickListener(listener != null ? SearchResultDepthClickListener.create(this, type) : null);
        switch (type) {
            case 0:
                holder.groupTitle.setText(R.string.label_content_category_talent);
                holder.groupTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_content_master, 0, 0, 0);
                break;
            case 1:
                holder.groupTitle.setText(R.string.label_content_category_course);
                holder.groupTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_content_course, 0, 0, 0);
                break;
            case 2:
                holder.groupTitle.setText(R.string.label_content_category_audio);
                holder.groupTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_content_audio, 0, 0, 0);
                break;
            case 3:
                holder.groupTitle.setText(R.string.label_content_category_article);
                holder.groupTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_content_article, 0, 0, 0);
                break;
            case 4:
                holder.groupTitle.setText(R.string.label_content_category_speech);
                holder.groupTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_content_discuss, 0, 0, 0);
                break;
        }
    }

    /**
     * Does nothing when no listener is set at click time; only the category is passed on.
     */
    void notifyGroupMore(int categoryType, View view) {
        if (listener != null) {
            listener.onGroupMoreClick(categoryType);
        }
    }

    // Entry points for the click listeners created in bindGroupHeader and bindItem
    static void dispatchGroupMore(SearchResultDepthContentAdapter adapter, int categoryType, View view) {
        adapter.notifyGroupMore(categoryType, view);
    }

    static void dispatchContentClicked(SearchResultDepthContentAdapter adapter, int categoryType,
                                       SearchMultipleWrapper wrapper, View view) {
        adapter.notifyContentClicked(categoryType, wrapper, view);
    }
}
