/*
 * Renders a home discovery feed where each Discover item's displayType string and display flag
 * choose one of seven row kinds. Each kind gets its own layout and its own binding routine: guide
 * categories, a three-slot banner, a horizontal master strip, course and live lists, content
 * combinations and expandable subjects. Every click and impression goes out through one optional
 * OnDiscoverActionListener set with setListener, and each callback checks it for null first.
 * Nested adapters created while binding send their callbacks back to this class, which forwards
 * them to the same listener. List-style rows clear their child views and rebuild them on every
 * bind.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.common.BannerEntry;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.jalvelix.android.model.trans.resp.data.DiscoverAll;
import com.jalvelix.android.model.trans.resp.data.RecommendContent;
import com.jalvelix.android.model.trans.resp.data.RecommendSubject;
import com.jalvelix.android.model.trans.resp.data.home.Discover;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.ExpandableLayoutView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * Row binding is keyed by position: getItemViewType re-reads the item each time, and
 * bindViewByType calls it again to choose the branch, so the layout and the binding code always
 * agree for a given item.
 */
public class DiscoverAdapter extends ConvertRecyclerAdapter implements
        RecommendListAdapter.OnSubjectListener, RecommendListAdapter.OnSubjectActionListener,
        RecommendContentAdapter.ContentActionListener {

    /**
     * These row-type constants must stay distinct and non-negative, because -1 is the fallback for
     * hidden or unknown items.
     */
    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_BANNER = 1;
    private static final int TYPE_LIVE_LIST = 2;
    private static final int TYPE_COURSES = 3;
    private static final int TYPE_MASTER = 4;
    private static final int TYPE_SUBJECT = 5;
    private static final int TYPE_LIVE_COURSE = 6;

    /**
     * Square decode size built from the talent_stories_item_cover_size dimension;
     * bindRecommendContents reuses it for every content cover.
     */
    private ResizeOptions sizeOptions;

    /**
     * Optional receiver for all outgoing events; while it is null, clicks and exposures are
     * silently dropped.
     */
    private OnDiscoverActionListener listener;

    /**
     * Resolved once in the constructor so bindMasterNames can color each name label without
     * another resource lookup.
     */
    private int grayTextColor;

    /**
     * Callback surface the hosting screen implements; the displayType or type argument carries the
     * row title or subject label that the event came from.
     */
    public interface OnDiscoverActionListener {

        /**
         * Called for guide taps and subject-title taps; the second argument is whatever string the
         * caller passes.
         */
        void onTopicSelect(String displayType, String action);

        void onViewAllAction(String displayType, String name, String action);

        void onContentAction(String displayType, String name, String id, String action);

        /**
         * Position is one-based: 1 for the full-width banner, 2 for the left half and 3 for the
         * right half.
         */
        void onBannerPositionClick(int position, String action);

        void onMasterAction(String displayType, String name, String action);

        void onCourseAction(String displayType, String name, String id, String action);

        void onGuideTextClick(String text);

        /**
         * Sent when an expandable subject opens or closes, with the subject's index in its row and
         * its name.
         */
        void onSubjectExpandToggle(int position, String type, boolean expandable);

        /**
         * Reported during binding rather than on real visibility, so rebinding a row reports its
         * items again.
         */
        void onItemExposed(String displayType, String name, String id);

        /**
         * Despite the name, this adapter calls it from a content row tap in onContentItemClick.
         */
        void onContentExposed(String displayType, String name, String id, String action);

        void onAreaClick(String type, String name, String action);
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, Object item, int position) {
        // The base adapter holds items as Object; every item in this adapter is expected to be a
        // Discover, otherwise this cast throws.
        bindViewByType(finder, (Discover) item, position);
    }

    public void setListener(OnDiscoverActionListener listener) {
        this.listener = listener;
    }

    @Inject
    DiscoverAdapter(@ContextQualifier("Fragment") Context context) {
        super(context);
        // Both decode dimensions use the same pixel size, so covers are decoded as squares.
        int size = ResUtils.getDimenPixelSize(context, R.dimen.talent_stories_item_cover_size);
        sizeOptions = new ResizeOptions(size, size);
        grayTextColor = ContextCompat.getColor(context, R.color.text_gray_99);
    }

    @Override
    public int getItemViewType(int position) {
        // The flag is checked together with the type so that a known type with display false still
        // falls through to -1.
        boolean display = ((Discover) getItemByPosition(position)).isDisplay();
        String displayType = ((Discover) getItemByPosition(position)).getDisplayType();
        // Example: displayType "banner" with display true gives TYPE_BANNER, while "banner" with
        // display false, or an unknown string such as "video", gives -1, which
        // onCreateViewLayoutID maps to view_margin and bindViewByType leaves unbound.
        return TextUtils.equals(displayType, "recommend_category") && display
                ? TYPE_CATEGORY
                : TextUtils.equals(displayType, "banner") && display
                ? TYPE_BANNER
                : TextUtils.equals(displayType, "live_list") && display
                ? TYPE_LIVE_LIST
                : TextUtils.equals(displayType, "courses") && display
                ? TYPE_COURSES
                : TextUtils.equals(displayType, "master_horizontal") && display
                ? TYPE_MASTER
                : TextUtils.equals(displayType, "live_course_combination") && display
                ? TYPE_LIVE_COURSE
                : TextUtils.equals(displayType, "subject") && display
                ? TYPE_SUBJECT
                : -1;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // Three types share the live layout, so their binders must all use its tv_label_title,
        // tv_label_view_all and ll_list_layout ids.
        switch (viewType) {
            case TYPE_CATEGORY:
                return R.layout.item_discover_category;
            case TYPE_BANNER:
                return R.layout.item_discover_view_banner;
            case TYPE_MASTER:
                return R.layout.item_discover_view_list;
            case TYPE_LIVE_LIST:
            case TYPE_COURSES:
            case TYPE_LIVE_COURSE:
                return R.layout.item_discover_view_live;
            case TYPE_SUBJECT:
                return R.layout.view_discover_expandable;
            default:
                // The margin layout covers -1, so hidden rows still take a view instead of failing
                // to inflate.
                return R.layout.view_margin;
        }
    }

    public void bindViewByType(ViewFinder finder, Discover item, int position) {
        // A view type of -1 matches no case here, so margin rows receive no binding at all.
        switch (getItemViewType(position)) {
            case TYPE_CATEGORY:
                // Each guide handler reads its label's current text when tapped, so the text sent
                // out is whatever the layout shows, trimmed.
                finder.getTextView(R.id.tv_discover_guide_heart).setOnClickListener(v -> onGuideHeartClick(finder, v));
                finder.getTextView(R.id.tv_discover_guide_english).setOnClickListener(v -> onGuideEnglishClick(finder, v));
                finder.getTextView(R.id.tv_discover_guide_art).setOnClickListener(v -> onGuideArtClick(finder, v));
                finder.getTextView(R.id.tv_discover_guide_science).setOnClickListener(v -> onGuideScienceClick(finder, v));
                break;
            case TYPE_BANNER:
                bindBanners(item.getBanners(), finder);
                break;
            case TYPE_MASTER:
                finder.getTextView(R.id.tv_label_title).setText(item.getTitle());
                bindViewAllButton(item.getTitle(), finder.getTextView(R.id.tv_label_view_all), item.getShowAll());
                // A new adapter and layout manager are made on every bind, which replaces whatever
                // a recycled view held before.
                TalentTileAdapter talentAdapter = new TalentTileAdapter(context);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) LayoutManagers.orientedLinear(LinearLayoutManager.HORIZONTAL, false).createLayoutManager(context);
                finder.getRecyclerView(R.id.ry_discover).setLayoutManager(linearLayoutManager);
                finder.getRecyclerView(R.id.ry_discover).setAdapter(talentAdapter);
                talentAdapter.setItems(item.getMasters());
                break;
            case TYPE_COURSES:
                finder.getTextView(R.id.tv_label_title).setText(item.getTitle());
                bindViewAllButton(item.getTitle(), finder.getTextView(R.id.tv_label_view_all), item.getShowAll());
                bindCourseList(item.getTitle(), finder.getLinearLayout(R.id.ll_list_layout), item.getCourseInfos());
                break;
            case TYPE_LIVE_LIST:
                finder.getTextView(R.id.tv_label_title).setText(item.getTitle());
                bindViewAllButton(item.getTitle(), finder.getTextView(R.id.tv_label_view_all), item.getShowAll());
                bindPlantingTasks(item.getTitle(), finder.getLinearLayout(R.id.ll_list_layout), item.getLiveList());
                break;
            case TYPE_LIVE_COURSE:
                // Rows with null contents keep the title, button and list they had from a previous
                // bind, because nothing is reset here.
                if (item.getContents() != null) {
                    finder.getTextView(R.id.tv_label_title).setText(item.getTitle());
                    bindViewAllButton(item.getTitle(), finder.getTextView(R.id.tv_label_view_all), item.getShowAll());
                    bindRecommendContents(item.getTitle(), finder.getLinearLayout(R.id.ll_list_layout), item);
                }
                break;
            case TYPE_SUBJECT:
                if (item.getSubjectList() != null) {
                    bindSubjects(finder.getLinearLayout(R.id.ll_root_layout), item);
                }
                break;
        }
    }

    final void onGuideHeartClick(ViewFinder finder, View view) {
        // The callback fires only when a listener is set and ClickUtils.isFastClick(1500) returns
        // false; the other three guide handlers use the same check.
        if (listener != null && !ClickUtils.isFastClick(1500)) {
            listener.onGuideTextClick(finder.getTextView(R.id.tv_discover_guide_heart).getText().toString().trim());
        }
    }

    void onGuideEnglishClick(ViewFinder finder, View view) {
        if (listener != null && !ClickUtils.isFastClick(1500)) {
            listener.onGuideTextClick(finder.getTextView(R.id.tv_discover_guide_english).getText().toString().trim());
        }
    }

    void onGuideArtClick(ViewFinder finder, View view) {
        if (listener != null && !ClickUtils.isFastClick(1500)) {
            listener.onGuideTextClick(finder.getTextView(R.id.tv_discover_guide_art).getText().toString().trim());
        }
    }

    void onGuideScienceClick(ViewFinder finder, View view) {
        if (listener != null && !ClickUtils.isFastClick(1500)) {
            listener.onGuideTextClick(finder.getTextView(R.id.tv_discover_guide_science).getText().toString().trim());
        }
    }

    private void bindViewAllButton(String type, TextView textView, DiscoverAll all) {
        // Hide the button and drop the old listener first, so a recycled view never shows a stale
        // button or fires an old action when the new row has no DiscoverAll.
        textView.setVisibility(View.GONE);
        textView.setOnClickListener(null);
        if (all != null) {
            textView.setOnClickListener(v -> onViewAllClick(type, all, v));
            textView.setText(all.getText());
            // The button only shows when the server flag says so; even while hidden, the click
            // listener set above stays attached.
            textView.setVisibility(all.isDisplay() ? View.VISIBLE : View.GONE);
        }
    }

    void onViewAllClick(String type, DiscoverAll all, View view) {
        if (listener != null) {
            // The section title is sent as the type, and the button's own text is sent as the
            // name.
            listener.onViewAllAction(type, all.getText(), all.getAction());
        }
    }

    @Override
    public void onContentSelected(String name) {
        if (listener != null) {
            // Content selection is reported as an exposure with a fixed type label and an empty
            // id.
            listener.onItemExposed("专题", name, "");
        }
    }

    @Override
    public void onContentAction(String displayType, String name, String uri) {
        if (listener != null) {
            // Content actions and item actions share onAreaClick, so the listener cannot tell
            // which nested callback produced the event.
            listener.onAreaClick(displayType, name, uri);
        }
    }

    @Override
    public void onSubjectClick(String displayType, String uri) {
        if (listener != null) {
            listener.onTopicSelect(displayType, uri);
        }
    }

    @Override
    public void onExpandToggled(int position, String type, boolean expandable) {
        if (listener != null) {
            listener.onSubjectExpandToggle(position, type, expandable);
        }
    }

    @Override
    public void onItemAction(String displayType, String name, String uri) {
        if (listener != null) {
            listener.onAreaClick(displayType, name, uri);
        }
    }

    /**
     * Slots map by index: 0 fills the full-width image, 1 the left half and 2 the right half; any
     * entries past the third are ignored.
     */
    private void bindBanners(List<BannerEntry> banners, ViewFinder finder) {
        // All three banner slots must be filled, otherwise nothing is bound
        if (banners.size() < 3) {
            return;
        }
        // A slot with an empty image URI keeps whatever the view already showed, but it still gets
        // a click handler and an exposure below.
        if (!TextUtils.isEmpty(banners.get(0).getImageUri())) {
            // Decode sizes are given in dp and converted to pixels, for example 339 by 70 dp for
            // the wide slot and 165 by 70 dp for each half.
            loadFillImage(
                    finder.getSimpleDraweeView(R.id.img_discover_banner_fill),
                    banners.get(0).getImageUri(),
                    new ResizeOptions(ClickUtils.dpToPx(context, 339), ClickUtils.dpToPx(context, 70))
            );
        }
        if (!TextUtils.isEmpty(banners.get(1).getImageUri())) {
            loadFillImage(
                    finder.getSimpleDraweeView(R.id.img_discover_banner_left),
                    banners.get(1).getImageUri(),
                    new ResizeOptions(ClickUtils.dpToPx(context, 165), ClickUtils.dpToPx(context, 70))
            );
        }
        if (!TextUtils.isEmpty(banners.get(2).getImageUri())) {
            loadFillImage(
                    finder.getSimpleDraweeView(R.id.img_discover_banner_right),
                    banners.get(2).getImageUri(),
                    new ResizeOptions(ClickUtils.dpToPx(context, 165), ClickUtils.dpToPx(context, 70))
            );
        }

        // The lambdas capture this bind's list, so a tap always sends the action of the banner
        // that was bound into that slot.
        finder.getSimpleDraweeView(R.id.img_discover_banner_fill).setOnClickListener(v -> onBannerFirstClick(banners, v));
        finder.getSimpleDraweeView(R.id.img_discover_banner_left).setOnClickListener(v -> onBannerSecondClick(banners, v));
        finder.getSimpleDraweeView(R.id.img_discover_banner_right).setOnClickListener(v -> onBannerThirdClick(banners, v));
        if (listener != null) {
            // All three banners are reported as exposed at bind time, using each one's name and
            // action.
            listener.onItemExposed("banner", banners.get(0).getName(), banners.get(0).getAction());
            listener.onItemExposed("banner", banners.get(1).getName(), banners.get(1).getAction());
            listener.onItemExposed("banner", banners.get(2).getName(), banners.get(2).getAction());
        }
    }

    void onBannerFirstClick(List list, View v) {
        if (listener != null) {
            // The list is raw, so each entry is cast to BannerEntry; the index matches the slot
            // order set in bindBanners.
            listener.onBannerPositionClick(1, ((BannerEntry) list.get(0)).getAction());
        }
    }

    void onBannerSecondClick(List list, View v) {
        if (listener != null) {
            listener.onBannerPositionClick(2, ((BannerEntry) list.get(1)).getAction());
        }
    }

    void onBannerThirdClick(List list, View v) {
        if (listener != null) {
            listener.onBannerPositionClick(3, ((BannerEntry) list.get(2)).getAction());
        }
    }

    private void bindCourseList(String type, LinearLayout itemLayout, List<CourseInfo> list) {
        // Clearing first keeps a recycled row from piling up children; each course inflates a
        // fresh item view.
        itemLayout.removeAllViews();
        for (int i = 0, size = list.size(); i < size; i++) {
            View view = View.inflate(context, R.layout.item_discover_list, null);
            TextView tv_discover_dec = view.findViewById(R.id.tv_discover_dec);
            SimpleDraweeView sdv_img = view.findViewById(R.id.sdv_img);
            TextView tv_discover_title = view.findViewById(R.id.tv_discover_title);
            TextView tv_discover_master = view.findViewById(R.id.tv_discover_master);
            TextView tv_discover_update_count = view.findViewById(R.id.tv_discover_update_count);

            CourseInfo courseInfo = list.get(i);
            tv_discover_dec.setText(courseInfo.getDesc());
            tv_discover_title.setText(courseInfo.getTitle());
            // The chapter count is the larger of curriculum size and sub-course size; for example
            // 4 curriculum entries and 0 sub-courses show 4.
            int chapterCount = Math.max(CollectionUtils.size(courseInfo.getCurriculum()), CollectionUtils.size(courseInfo.getSubCourses()));
            tv_discover_update_count.setText(context.getString(R.string.text_holder_discover_update_course_chapter, chapterCount));
            // INVISIBLE rather than GONE keeps the row's spacing the same when the count is 0.
            tv_discover_update_count.setVisibility(chapterCount > 0 ? View.VISIBLE : View.INVISIBLE);
            // The lecturer line is "name | title"; this needs a non-null lecturer on every course.
            tv_discover_master.setText(courseInfo.getLecturer().getName() + " | " + courseInfo.getLecturer().getTitle());

            if (!TextUtils.isEmpty(courseInfo.getCoverUri())) {
                // The cover is decoded at 75 by 75 dp converted to pixels.
                loadLittleImage(sdv_img, courseInfo.getCoverUri(), new ResizeOptions(ClickUtils.dpToPx(context, 75), ClickUtils.dpToPx(context, 75)));
            }

            if (listener != null) {
                // Each course is reported as exposed once per bind, with the section title as its
                // type.
                listener.onItemExposed(type, courseInfo.getTitle(), courseInfo.getId());
            }

            // The course is captured per iteration, so each row sends its own title, id and
            // action.
            view.setOnClickListener(v -> onCourseClick(type, courseInfo, v));

            itemLayout.addView(view);
        }
    }

    void onCourseClick(String type, CourseInfo courseInfo, View view) {
        if (listener != null) {
            // The course's title, id and action are sent together with the section title.
            listener.onCourseAction(type, courseInfo.getTitle(), courseInfo.getId(), courseInfo.getAction());
        }

    }

    /**
     * Builds one row per live RecommendContent, using the live topic as the title and the masters
     * list to choose between an avatar and a joined list of names.
     */
    private void bindPlantingTasks(String type, LinearLayout itemLayout, List<RecommendContent> list) {
        itemLayout.removeAllViews();
        for (int i = 0, size = list.size(); i < size; i++) {
            View view = View.inflate(context, R.layout.item_planting_read_task, null);
            TextView tvReadTaskTitle = view.findViewById(R.id.tv_read_task_title);
            TextView tvPlantingReadTaskMaster = view.findViewById(R.id.tv_planting_read_task_master);
            SimpleDraweeView sdvReadTaskImg = view.findViewById(R.id.sdv_read_task_img);
            SimpleDraweeView sdvReadTaskMasterAvatar = view.findViewById(R.id.sdv_read_task_master_avatar);

            RecommendContent content = list.get(i);
            // Null masters, or an empty list, leave the avatar and master text as the inflated
            // layout sets them.
            List<SpeechMaster> masters = content.getMasters();
            tvReadTaskTitle.setText(content.getLiveTopic());
            if (!TextUtils.isEmpty(content.getImageUri())) {
                loadLittleImage(sdvReadTaskImg, content.getImageUri(), new ResizeOptions(120, 120));
            }

            if (listener != null) {
                listener.onItemExposed(type, content.getName(), content.getId());
            }

            if (masters != null) {
                // With several masters the avatar is hidden and their names are joined into one
                // line; for example masters named A and B give "A B ".
                if (masters.size() > 1) {
                    sdvReadTaskMasterAvatar.setVisibility(View.GONE);
                    tvPlantingReadTaskMaster.setText(joinMasterNames(masters));
                } else if (masters.size() == 1) {
                    if (!TextUtils.isEmpty(masters.get(0).getAvatarUri())) {
                        sdvReadTaskMasterAvatar.setVisibility(View.VISIBLE);
                        loadLittleImage(sdvReadTaskMasterAvatar, masters.get(0).getAvatarUri(), null);
                    }
                    if (!TextUtils.isEmpty(masters.get(0).getName())) {
                        tvPlantingReadTaskMaster.setText(masters.get(0).getName() + " | " + masters.get(0).getTitle());
                    }
                }

            }

            // Each row's tap sends its own content, captured per iteration.
            view.setOnClickListener((View v) -> onTaskClick(type, content, v));

            itemLayout.addView(view);
        }
    }

    private void onTaskClick(String type, RecommendContent content, View view) {
        if (listener != null) {
            // The live topic, not the content name, is sent as the name, unlike the exposure sent
            // during binding.
            listener.onContentAction(type, content.getLiveTopic(), content.getId(), content.getAction());
        }
    }

    /**
     * The loop re-reads discover.getContents() on each pass, so the list must not change while
     * binding; callers check it for null first.
     */
    private void bindRecommendContents(String type, LinearLayout itemLayout, Discover discover) {
        itemLayout.removeAllViews();
        for (int i = 0, size = discover.getContents().size(); i < size; i++) {
            View view = View.inflate(context, R.layout.item_recommend_subject_list, null);
            View viewLine = view.findViewById(R.id.view_line);
            SimpleDraweeView imgSortSrc = view.findViewById(R.id.img_sort_src);
            SimpleDraweeView imgSortAvatar = view.findViewById(R.id.img_sort_avatar);
            LinearLayout llSortMasters = view.findViewById(R.id.ll_sort_masters);
            TextView tvSortNameTitle = view.findViewById(R.id.tv_sort_name_title);
            TextView tvSortTitle = view.findViewById(R.id.tv_sort_title);
            ImageView ivSortIcon = view.findViewById(R.id.iv_sort_icon);

            final RecommendContent content = discover.getContents().get(i);
            if (listener != null) {
                listener.onItemExposed(type, content.getName(), content.getId());
            }
            view.setOnClickListener((View v) -> onContentItemClick(type, content, v));

            // Only the last row hides its divider; for three contents, rows 0 and 1 show the line
            // and row 2 hides it.
            if (i == discover.getContents().size() - 1) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }

            // More than one master shows the name strip. The second branch reads index 0, so it
            // runs only for a non-null list with at least one master.
            if (content.getMasters() != null && content.getMasters().size() > 1) {
                llSortMasters.setVisibility(View.VISIBLE);
                imgSortAvatar.setVisibility(View.GONE);
                tvSortNameTitle.setVisibility(View.GONE);
                // Visibility is set on every path where masters exist, because a single-master row
                // and a multi-master row need opposite views shown.
                bindMasterNames(llSortMasters, content.getMasters());
            } else if (content.getMasters() != null && !content.getMasters().isEmpty()) {
                SpeechMaster master = content.getMasters().get(0);
                imgSortAvatar.setVisibility(View.VISIBLE);
                tvSortNameTitle.setVisibility(View.VISIBLE);
                llSortMasters.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(master.getAvatarUri())) {
                    // The avatar is decoded at 40 by 40, passed straight to ResizeOptions.
                    loadHalfImage(imgSortAvatar, discover.getContents().get(i).getMasters().get(0).getAvatarUri(),
                            new ResizeOptions(40, 40));
                }
                tvSortNameTitle.setText(master.getName() + " | " + master.getTitle());
            }

            tvSortTitle.setText(content.getName());

            // Called on every row, so each content needs a non-null action string.
            setSortIcon(content.getAction(), ivSortIcon);

            if (!TextUtils.isEmpty(discover.getContents().get(i).getImgSrc())) {
                // The cover reuses the shared square size built in the constructor.
                loadHalfImage(imgSortSrc, discover.getContents().get(i).getImgSrc(), sizeOptions);
            }
            itemLayout.addView(view);
        }
    }

    private void onContentItemClick(String type, RecommendContent content, View view) {
        if (listener != null) {
            // A content row tap is reported as onContentExposed with name, id and action.
            listener.onContentExposed(type, content.getName(), content.getId(), content.getAction());
        }
    }

    /**
     * Each subject becomes a title bar over an expandable panel with its own RecyclerView of
     * content; expansion state is stored back on the subject so a rebind restores it.
     */
    private void bindSubjects(LinearLayout itemLayout, Discover discover) {
        itemLayout.removeAllViews();
        for (int i = 0, size = discover.getSubjectList().size(); i < size; i++) {
            View view = View.inflate(context, R.layout.item_recommend_subject, null);
            TextView tvSortTitle = view.findViewById(R.id.tv_sort_title);
            ImageView ivSortExpandable = view.findViewById(R.id.iv_sort_expandable);
            RecyclerView rvSortContent = view.findViewById(R.id.rv_sort_content);
            ImageView imgRecommendTopicBadge = view.findViewById(R.id.img_recommend_topic_badge);
            SimpleDraweeView imgSortBanner = view.findViewById(R.id.img_sort_banner);
            ExpandableLayoutView expandableLayout = view.findViewById(R.id.expand_layout);

            final RecommendSubject subject = discover.getSubjectList().get(i);
            final String action = subject.getAction();
            // Despite the name, this flag is the stored expanded state: true opens the panel and
            // points the arrow up.
            final boolean expandable = subject.isExpandable();
            final boolean hasAction = !TextUtils.isEmpty(action);
            final boolean hasContent = subject.getContent() != null && !subject.getContent().isEmpty();
            tvSortTitle.setText(subject.getName());
            // The badge shows only for subjects without an action, which are the ones whose title
            // toggles the panel.
            imgRecommendTopicBadge.setVisibility(hasAction ? View.GONE : View.VISIBLE);
            // The arrow is shown only when the subject has at least one content entry.
            ivSortExpandable.setVisibility(hasContent ? View.VISIBLE : View.GONE);
            ivSortExpandable.setImageResource(expandable ? R.drawable.icon_special_arrow_up : R.drawable.icon_special_arrow_down);
            expandableLayout.setExpanded(expandable, true);
            if (!TextUtils.isEmpty(subject.getImgSrc())) {
                loadFillImage(imgSortBanner, subject.getImgSrc(), null);
            }

            // Copied to an effectively final local so the expand listener can report this
            // subject's index.
            int position = i;
            // A subject with an action opens a topic on title tap, or gets no click handling when
            // the listener is null at bind time; a subject without an action toggles its panel.
            if (hasAction) {
                tvSortTitle.setOnClickListener(
                        listener == null ? null : v -> onRecommendSubjectClick(action, subject, v));
            } else {
                tvSortTitle.setOnClickListener(v -> toggleExpansion(expandableLayout, v));
            }
            expandableLayout.setOnExpandListener(new ExpandableLayoutView.OnExpandListener() {
                @Override
                public void onToggle(ExpandableLayoutView expandLayout, View recyclerView, boolean isExpanded) {
                    // Writing the new state back to the subject keeps the open or closed state
                    // across view recycling, since the next bind reads isExpandable.
                    subject.setExpandable(isExpanded);
                    ivSortExpandable.setImageResource(isExpanded ? R.drawable.icon_special_arrow_up : R.drawable.icon_special_arrow_down);
                    if (listener != null) {
                        listener.onSubjectExpandToggle(position, subject.getName(), isExpanded);
                    }
                }

                @Override
                public void onExpandOffset(ExpandableLayoutView expandLayout, View recyclerView, float offset, boolean isExpanded) {

                }
            });

            // The nested adapter is given the subject name and this class as its listener, so its
            // row events come back through the override methods above.
            final RecommendContentAdapter recommendContentAdapter = new RecommendContentAdapter(context, subject.getName());
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recommendContentAdapter.setListener(this);
            recommendContentAdapter.setItems(subject.getContent());
            rvSortContent.setLayoutManager(linearLayoutManager);
            rvSortContent.setAdapter(recommendContentAdapter);

            itemLayout.addView(view);
        }
    }

    void onRecommendSubjectClick(String type, RecommendSubject subject, View view) {
        if (listener != null) {
            // The subject's action string arrives as type, so onTopicSelect receives the action
            // first and the subject name second.
            listener.onTopicSelect(type, subject.getName());
        }
    }

    static void toggleExpansion(ExpandableLayoutView expandableLayoutView, View v) {
        // Expanding or collapsing through the layout fires onToggle, which updates the arrow, the
        // stored state and the listener.
        expandableLayoutView.toggleExpansion();
    }

    /**
     * Empty names still add a separator; for example names "A", "" and "B" give "A  B " with a
     * doubled middle space and a trailing one.
     */
    private String joinMasterNames(List<SpeechMaster> masters) {
        int size = masters.size();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < size; i++) {
            s.append(TextUtils.isEmpty(masters.get(i).getName()) ? "" : masters.get(i).getName()).append(" ");
        }
        return s.toString();
    }

    /**
     * One gray TextView per master, each with 20 px of right padding so the names stay apart in
     * the strip.
     */
    private void bindMasterNames(LinearLayout itemLayout, List<SpeechMaster> masters) {
        // Removing the old labels first stops names from piling up when the same row is bound
        // again.
        itemLayout.removeAllViews();
        for (SpeechMaster master : masters) {
            TextView textView = new TextView(this.context);
            textView.setTextColor(grayTextColor);
            textView.setText(master.getName());
            textView.setPadding(0, 0, 20, 0);
            itemLayout.addView(textView);
        }
    }

    /**
     * Matching is by substring and in order, so an action containing both "/radio" and "/course"
     * gets the round icon.
     */
    private void setSortIcon(String action, ImageView ivSortIcon) {
        if (action.contains("/radio") || action.contains("/roundtable")) {
            ivSortIcon.setImageResource(R.drawable.ic_sort_round);
        } else if (action.contains("/webview")) {
            ivSortIcon.setImageResource(R.drawable.ic_sort_talent);
        } else if (action.contains("/course")) {
            ivSortIcon.setImageResource(R.drawable.ic_sort_course);
        }
    }
}
