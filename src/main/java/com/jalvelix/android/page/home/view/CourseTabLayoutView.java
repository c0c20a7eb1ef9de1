/*
 * Draws a three-tab filter bar for a course list (sort, type and a combined filter) and keeps a
 * caller-supplied CoursesFilterCriteria in step with what the user picks. A tab click goes through
 * handleTabClick, which resets the bar with refreshFilterState and opens either a single-choice
 * drop-down or the complex filter popup anchored under the divider. A choice in the drop-down
 * lands in applySortTypeSelection; a confirmed complex filter comes back through
 * onFilterConfirmed. Both write into the shared criteria and then notify
 * CoursesFilterChangeListener. setFilterCriteria must be called before any tab is used or any
 * filter is confirmed, since those paths dereference the criteria without a null check.
 */
package com.jalvelix.android.page.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.model.trans.req.CoursesFilterCriteria;
import com.jalvelix.android.page.home.adapter.FilterTabAdapter;
import com.jalvelix.android.page.home.widget.CoursesFilterAbsolutePopWindow;
import com.jalvelix.android.page.home.widget.CoursesFilterComplexPopWindow;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.text.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.jalvelix.android.R;

public class CourseTabLayoutView extends FrameLayout implements CoursesFilterComplexPopWindow.FilterListener {

    private static final String LOG_TAG = "CourseTabLayoutView";

    /**
     * Tags passed to showSortTypePopup; only FILTER_SORT_TAG is compared, so any other non-empty
     * tag opens the type list.
     */
    private static final String FILTER_SORT_TAG = "tag_filter_sort";
    private static final String FILTER_TYPE_TAG = "tag_filter_type";

    /**
     * TAB-CODE 排序、类型标签
     */
    private static final int SORT_TAB_CODE = 0x02E2;
    /**
     * The two tab codes are only compared with each other in the applySortTypeSelection switch, so
     * they only need to differ.
     */
    private static final int TYPE_TAB_CODE = 0x035E;

    @BindView(R.id.tv_course_sort_content)
    TextView tvSortContent;
    @BindView(R.id.tv_course_type_content)
    TextView tvTypeContent;
    @BindView(R.id.fl_tab_sort)
    FrameLayout flTabSort;
    @BindView(R.id.fl_tab_type)
    FrameLayout flTabType;
    @BindView(R.id.img_course_filter_indicator_sort)
    ImageView mSortIndicatorImage;
    @BindView(R.id.img_course_filter_indicator_type)
    ImageView mTypeIndicatorImage;
    @BindView(R.id.tv_course_filters_content)
    CheckedTextView tvComplexContent;
    @BindView(R.id.fl_tab_filters)
    FrameLayout flTabFilters;
    @BindView(R.id.img_course_filter_indicator_complex)
    ImageView mComplexIndicatorImage;
    @BindView(R.id.line_courses_filter_divider)
    View mPanelDivider;
    /**
     * Sort options in display order: index 1 maps to sort code "-visits" and index 2 to
     * "-updateTime"; any other entry means no sort code.
     */
    @BindArray(R.array.course_tabs_filter_sort)
    String[] filterSortOptions;
    /**
     * Type options; index 0 is the entry that clears the tags criterion.
     */
    @BindArray(R.array.course_tabs_filter_class)
    String[] filterTypeOptions;
    @BindString(R.string.label_main_courses_filter_type)
    String filterTypeDef;
    @BindString(R.string.label_main_courses_filter_sort)
    String filterSortDef;

    /**
     * Fixed-size list views over the bound arrays, handed to the shared optionAdapter each time a
     * drop-down opens.
     */
    private List<String> typeOptions;
    private List<String> sortOptions;
    private FilterTabAdapter optionAdapter;
    /**
     * Criteria object owned by the caller and changed in place here; listeners receive this same
     * instance, not a copy.
     */
    private CoursesFilterCriteria filterCriteria;

    /**
     * Labels currently shown on the sort and type tabs, used to mark the selected row when a
     * drop-down opens.
     */
    private String sortLabel;
    private String typeLabel;

    private CoursesTabSelectListener tabSelectListener;
    private PopupPanelListener popupPanelListener;
    private CoursesFilterChangeListener filterChangeListener;

    public CourseTabLayoutView(Context context) {
        this(context, null);
    }

    public CourseTabLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseTabLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(getContext());
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_course_tab_layout, this);
        // Binding must come first: it fills filterTypeOptions and filterSortOptions, which the
        // Arrays.asList calls below read.
        ButterKnife.bind(this, this);

        // These start as the same default strings that ButterKnife binds into filterTypeDef and
        // filterSortDef.
        typeLabel = context.getString(R.string.label_main_courses_filter_type);
        sortLabel = context.getString(R.string.label_main_courses_filter_sort);

        typeOptions = Arrays.asList(filterTypeOptions);
        sortOptions = Arrays.asList(filterSortOptions);

        optionAdapter = new FilterTabAdapter();
    }

    /**
     * Maps the complex popup's integer choices onto criteria strings, where 0 or a negative value
     * means unset. audience 1 gives "parents" and any other positive value "children"; displayForm
     * 1 gives "FEs", 3 "audio", other positives "video"; payment 1 gives "pro", 2 "free", other
     * positives "points". ageMask is a bit set: 5 (bits 1 and 4) yields ranges "0-3" and "6-9".
     */
    @Override
    public void onFilterConfirmed(int audience, int ageMask, int payment, int displayForm) {
        filterCriteria.setAudience(audience > 0 ? (audience == 1 ? "parents" : "children") : "");
        filterCriteria.setDisplayForm(displayForm > 0 ? (displayForm == 1 ? "FEs" : (displayForm == 3 ? "audio" : "video") ) : "");
        filterCriteria.setPayment(payment > 0 ? (payment == 1 ? "pro" : (payment == 2 ? "free" : "points")) : "");

        filterCriteria.clearAgeRanges();
        if ((ageMask & 1) == 1) filterCriteria.addAgeRange("0-3");
        if ((ageMask & 2) == 2) filterCriteria.addAgeRange("3-6");
        if ((ageMask & 4) == 4) filterCriteria.addAgeRange("6-9");
        if ((ageMask & 8) == 8) filterCriteria.addAgeRange("9-12");

        Log.d(LOG_TAG, "onCourseFilterApply: " + filterCriteria);

        // delayRefresh is true here, while sort/type changes pass false.
        if (filterChangeListener != null) {
            filterChangeListener.onFilterCriteriaChanged(filterCriteria, true);
        }
    }

    public void setFilterCriteria(CoursesFilterCriteria criteria) {
        filterCriteria = criteria;
    }

    /**
     * Rebuilds the criteria from a key/value map, then syncs the tab labels and tells
     * tabSelectListener. It does nothing while no criteria is set. Keys read are sort, tags,
     * audience, displayForm and ageRange; payment is left cleared. A null or empty map just resets
     * everything to defaults.
     */
    public void applyFilterParams(Map<String, String> extraParams) {
        if (null != filterCriteria) {
            filterCriteria.clear();

            if (extraParams != null && !extraParams.isEmpty()) {
                String sort = extraParams.get("sort");
                String tags = extraParams.get("tags");

                filterCriteria.setSort(StringUtils.toNonNullString(sort));
                filterCriteria.setTags(StringUtils.toNonNullString(tags));

                filterCriteria.setAudience(StringUtils.toNonNullString(extraParams.get("audience")));
                filterCriteria.setDisplayForm(StringUtils.toNonNullString(extraParams.get("displayForm")));

                String multiple = StringUtils.toNonNullString(extraParams.get("ageRange"));
                // Splitting "0-3,3-6" gives two ranges; a value of only commas, such as ",",
                // splits into an empty array, so the list check keeps the age range unset in that
                // case.
                if (!StringUtils.isEmpty(multiple)) {
                    String[] array = multiple.split(",");
                    ArrayList<String> list = new ArrayList<>();
                    Collections.addAll(list, array);
                    if (!list.isEmpty()) filterCriteria.setAgeRange(list);
                }
            }

            refreshFilterState();

            String sortCode = filterCriteria.getSort();
            // Reverse of the mapping in applySortTypeSelection: "-visits" shows option 1,
            // "-updateTime" option 2, anything else the default sort label.
            sortLabel = TextUtils.equals(sortCode, "-visits") ? filterSortOptions[1]
                : (TextUtils.equals(sortCode, "-updateTime") ? filterSortOptions[2] : filterSortDef);
            typeLabel = StringUtils.orDefault(filterCriteria.getTags(), filterTypeDef);

            tvSortContent.setText(sortLabel);
            tvTypeContent.setText(typeLabel);

            if (null != tabSelectListener) {
                // The last argument is false on this programmatic path.
                tabSelectListener.onTabSelected(typeLabel, sortLabel, false);
            }
        }
    }

    public void setCoursesTabSelectListener(CoursesTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public void setOnPopupFilterPanelListener(PopupPanelListener listener) {
        this.popupPanelListener = listener;
    }

    public void setOnCoursesFilterChangeListener(CoursesFilterChangeListener listener) {
        this.filterChangeListener = listener;
    }

    /**
     * Returns the bar to its closed look: panel listener told it is hidden, divider and all
     * indicators hidden, no tab selected. The complex tab is shown checked when audience, age
     * range, display form or payment is set; sort and tags do not count. It runs before each popup
     * opens and again when a popup is dismissed.
     */
    public void refreshFilterState() {
        if (null != popupPanelListener) {
            popupPanelListener.onPanelVisibilityChanged(false);
        }

        setBackgroundResource(R.drawable.bg_rect_white_corner);
        ViewHelper.hideInvisible(mPanelDivider);

        tvSortContent.setSelected(false);
        tvTypeContent.setSelected(false);
        tvComplexContent.setSelected(false);

        ViewHelper.hideInvisible(mSortIndicatorImage);
        ViewHelper.hideInvisible(mTypeIndicatorImage);
        ViewHelper.hideInvisible(mComplexIndicatorImage);

        boolean checked = !TextUtils.isEmpty(filterCriteria.getAudience());
        checked |= CollectionUtils.isNotEmpty(filterCriteria.getAgeRange());
        checked |= !TextUtils.isEmpty(filterCriteria.getDisplayForm());
        checked |= !TextUtils.isEmpty(filterCriteria.getPayment());

        tvComplexContent.setChecked(checked);
    }

    /**
     * A null or empty tag opens nothing.
     */
    private void showSortTypePopup(String tag) {
        if (StringUtils.isEmpty(tag)) return;

        final int tabCode = TextUtils.equals(FILTER_SORT_TAG, tag) ? SORT_TAB_CODE : TYPE_TAB_CODE;
        final boolean sortVisible = tabCode == SORT_TAB_CODE;

        // The single adapter instance is refilled with the right option list and selection on
        // every open.
        optionAdapter.setTabs(sortVisible ? sortOptions : typeOptions);
        optionAdapter.setSelectedTab(sortVisible ? sortLabel : typeLabel);

        if (sortVisible) {
            tvSortContent.setSelected(true);
            ViewHelper.showIfHidden(mSortIndicatorImage);
        } else {
            tvTypeContent.setSelected(true);
            ViewHelper.showIfHidden(mTypeIndicatorImage);
        }

        final CoursesFilterAbsolutePopWindow popWindow = new CoursesFilterAbsolutePopWindow(getContext());
        popWindow.setDropDownAdapter(optionAdapter);
        // Dismissing, including after an item is chosen, restores the closed look through
        // refreshFilterState.
        popWindow.setOnDismissListener(this::refreshFilterState);
        popWindow.setItemClickListener(
            (parent, view, p, id) -> onSortTypeItemClick(tabCode, popWindow, parent, view, p, id));

        popWindow.showAsDropDown(mPanelDivider);

        if (null != popupPanelListener) {
            popupPanelListener.onPanelVisibilityChanged(true);
        }
    }

    /**
     * The first argument receives the captured tab code, not a row index; p is the clicked row,
     * looked up in the adapter before the popup is dismissed.
     */
    final void onSortTypeItemClick(int position, CoursesFilterAbsolutePopWindow popupWindow,
        AdapterView<?> parent, View view, int p, long id) {

        applySortTypeSelection(position, optionAdapter.getTab(p));
        popupWindow.dismiss();
    }

    private void showComplexFilterPopup() {
        tvComplexContent.setSelected(true);
        ViewHelper.showIfHidden(mComplexIndicatorImage);
        CoursesFilterComplexPopWindow popWindow = new CoursesFilterComplexPopWindow(getContext());

        // Registering this view routes the popup's confirmation to onFilterConfirmed.
        popWindow.setFilterListener(this);
        popWindow.setDismissListener(this::refreshFilterState);
        // The popup is seeded with the current criteria so it opens showing the active choices.
        popWindow.setupOptions(
            filterCriteria.getAudience(),
            filterCriteria.getAgeRange(),
            filterCriteria.getPayment(),
            filterCriteria.getDisplayForm());
        popWindow.showAsDropDown(mPanelDivider);

        if (null != popupPanelListener) {
            popupPanelListener.onPanelVisibilityChanged(true);
        }
    }

    /**
     * Shows the chosen label on its tab and writes the matching criterion. For sort, option 1 sets
     * "-visits", option 2 "-updateTime" and any other choice clears the sort. For type, option 0
     * clears tags and any other label is stored as the tag. An unknown tab code changes nothing
     * but still fires onFilterCriteriaChanged.
     */
    private void applySortTypeSelection(int tabCode, String selected) {
        switch (tabCode) {
            case SORT_TAB_CODE:
                tvSortContent.setText(selected);
                sortLabel = selected;

                if (TextUtils.equals(selected, filterSortOptions[1])) {
                    filterCriteria.setSort("-visits");
                } else if (TextUtils.equals(selected, filterSortOptions[2])) {
                    filterCriteria.setSort("-updateTime");
                } else {
                    filterCriteria.setSort("");
                }

                if (null != filterChangeListener) {
                    // The untouched side of onSortTypeChanged is sent as an empty string.
                    filterChangeListener.onSortTypeChanged(selected, "");
                }
                break;
            case TYPE_TAB_CODE:
                tvTypeContent.setText(selected);
                typeLabel = selected;

                filterCriteria.setTags(TextUtils.equals(selected, filterTypeOptions[0]) ? "" : selected);
                if (null != filterChangeListener) {
                    filterChangeListener.onSortTypeChanged("", selected);
                }
                break;
        }

        if (null != filterChangeListener) {
            filterChangeListener.onFilterCriteriaChanged(filterCriteria,false);
        }
    }

    @OnClick({ R.id.fl_tab_sort, R.id.fl_tab_type, R.id.fl_tab_filters })
    public void onTabClick(View view) {
        handleTabClick(view.getId());
    }

    /**
     * Public so a tab can also be opened from code by passing its view id.
     */
    public void handleTabClick(int id) {
        // Taps that ClickUtils treats as too fast are ignored entirely.
        if (ClickUtils.isFastClick()) return;

        // Resetting first clears any highlight left from another tab before the new one is marked.
        refreshFilterState();
        switch (id) {
            case R.id.fl_tab_sort:
                showSortTypePopup(FILTER_SORT_TAG);
                break;
            case R.id.fl_tab_type:
                showSortTypePopup(FILTER_TYPE_TAG);
                break;
            case R.id.fl_tab_filters:
                showComplexFilterPopup();
                break;
        }
        // The divider is shown after the switch for any id, including ids that open no popup.
        ViewHelper.showIfHidden(mPanelDivider);
    }

    /**
     * The course tab-select listener defined
     */
    public interface CoursesTabSelectListener {
        /**
         * The only call here passes false for sortConfirmNeed.
         */
        void onTabSelected(String type, String sort, boolean sortConfirmNeed);
    }

    /**
     * Filter panel visibility listener defined
     */
    public interface PopupPanelListener {
        /**
         * Receives true when a popup opens and false on each reset of the bar.
         */
        void onPanelVisibilityChanged(boolean visible);
    }

    /**
     * The course filter criteria listener defined
     */
    public interface CoursesFilterChangeListener {
        /**
         * delayRefresh is true for complex-filter confirmation and false for sort or type choices.
         */
        void onFilterCriteriaChanged(CoursesFilterCriteria criteria, boolean delayRefresh);

        /**
         * Exactly one argument carries a label; the other is an empty string.
         */
        void onSortTypeChanged(String sortLabel, String typeLabel);
    }
}
