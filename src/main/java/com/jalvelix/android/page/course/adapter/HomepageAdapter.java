/*
 * Builds the home feed by interleaving course sections with advert cards, and binds each entry to
 * a list layout or an ad layout. updateData rebuilds mergedItems from the incoming sections and
 * ads and passes it to setItems. getItemViewType then picks the ad layout for the items that
 * updateData tagged "AD". Course rows delegate to a HomepageListView, whose callbacks come back
 * through this adapter's HomepageListListener methods and are relayed to the HomepageListener.
 * Views are tagged "itemList" or "end", and HomepageItemDecoration draws its band only under
 * children tagged "itemList".
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.home.HomeComplexData;
import com.jalvelix.android.page.home.view.HomepageListView;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class HomepageAdapter extends ConvertRecyclerAdapter implements HomepageListView.HomepageListListener {
    /**
     * These view type codes are returned by getItemViewType and mapped to layouts in
     * onCreateViewLayoutID.
     */
    private static final int TYPE_LIST = 1;
    private static final int TYPE_AD = 2;
    private static final int TYPE_OTHER = 3;

    private HomepageListener listener;
    /**
     * Ads gathered across updateData calls; the list is cleared only on a fresh load, where isMore
     * is false.
     */
    private List<HomeComplexData> adItems = new ArrayList<>();
    /**
     * This is the list actually shown. It is rebuilt on every updateData call and handed to
     * setItems.
     */
    private List<HomeComplexData> mergedItems = new ArrayList<>();
    /**
     * Course sections that have at least one course item. The list is kept across isMore loads, so
     * each new page is appended to the earlier ones.
     */
    private List<HomeComplexData> courseItems = new ArrayList<>();
    /**
     * Scratch list used only on isMore loads: a new blank HomeComplexData followed by all of
     * courseItems.
     */
    private List<HomeComplexData> pageItems = new ArrayList<>();

    @Inject
    public HomepageAdapter(@ContextQualifier("Fragment") Context context) {
        super(context);
    }

    /**
     * Callback from HomepageListView, passed on to the listener as an item event with isNetRequest
     * false.
     */
    @Override
    public void onCoursesLoaded(String tag) {
        if (listener != null) {
            listener.onItemClicked(tag, false);
        }
    }

    @Override
    public void onCourseClicked(String title, String tag) {
        if (listener != null) {
            listener.onSectionClicked(title, tag, false);
        }
    }

    public void setListener(HomepageListener listener) {
        this.listener = listener;
    }

    /**
     * Only entries from the ads argument of updateData carry the "AD" tag. Every other entry,
     * including one with a null tag, gets the list layout.
     */
    @Override
    public int getItemViewType(int position) {
        HomeComplexData item = (HomeComplexData) getItemByPosition(position);
        return TextUtils.equals("AD", item.getTag())
                ? TYPE_AD
                : TYPE_LIST;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return viewType == TYPE_AD
                ? R.layout.item_homepage_list_ad
                : R.layout.item_homepage;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, Object item, int position) {
        bindHomeItem(finder, (HomeComplexData) item, position);
    }

    public void bindHomeItem(ViewFinder finder, final HomeComplexData data, int position) {
        if (data != null) {
            int viewType = getItemViewType(position);
            // The inner list view is tagged "end" at the last adapter position and "itemList"
            // everywhere else. The root row gets no click listener; taps are handled inside
            // HomepageListView, which reports back through this adapter.
            if (viewType == TYPE_LIST) {
                ((HomepageListView) finder.findView(R.id.homepage_list)).setTag(position == getItemCount() - 1 ? "end" : "itemList");
                ((HomepageListView) finder.findView(R.id.homepage_list)).setOnHomepageListContentListener(this);
                ((HomepageListView) finder.findView(R.id.homepage_list)).showCourses(data.getCourseItems(), data.getTag(), false);
                finder.getRootView().setOnClickListener(null);
            } else if (viewType == TYPE_AD) {
                // The ad's root layout is tagged with the same end/itemList rule as course rows.
                finder.getLinearLayout(R.id.ll_root_layout).setTag(position == getItemCount() - 1 ? "end" : "itemList");
                String url = data.getImage();
                FrescoLoadHelper frescoLoadHelper = FrescoHelperProvider.getFrescoHelper();
                // The image URL is first rewritten by the Fresco helper in FILL mode, then decoded
                // at 355 x 246 dp converted to pixels; at density 2 that is 710 x 492.
                url = frescoLoadHelper.getScaledUri(url, ImageLoadHelper.SizeMode.FILL).toString();
                ResizeOptions resizeOptions = new ResizeOptions(ClickUtils.dip2px(context, 355), ClickUtils.dip2px(context, 246));
                frescoLoadHelper.loadUrlWithOptions(finder.getSimpleDraweeView(R.id.image_course_schedule_made), url, resizeOptions);
                finder.getTextView(R.id.tv_title).setText(data.getTitle());
                finder.getTextView(R.id.tv_desc).setText(data.getSubTitle());
                // Binding an ad is itself reported as an item event with isNetRequest true. It
                // therefore fires every time the row is bound, including rebinds while scrolling.
                if (listener != null) {
                    listener.onItemClicked(data.getTitle(), true);
                }
                finder.getRootView().setOnClickListener(view -> onAdClicked(data, view));
            } else {
                finder.getRootView().setTag(position == getItemCount() - 1 ? "end" : "empty");
            }
        }
    }

    /**
     * Reports the tap with an empty title and the ad's title as the section. It then passes the
     * normalized ad action URI to UriRouter.createIntent.
     */
    private void onAdClicked(HomeComplexData data, View view) {
        if (listener != null) {
            listener.onSectionClicked("", data.getTitle(), true);
        }
        UriRouter.createIntent(context, UriRouter.normalizeUri(data.getAdAction()));
    }

    /**
     * When isMore is false, the course and ad lists are replaced; when it is true, new data is
     * appended to them. Either way pageItems and mergedItems are rebuilt from scratch, so the
     * shown list covers every page loaded so far.
     */
    public void updateData(boolean isMore, List<HomeComplexData> items, List<HomeComplexData> ads) {
        int index = 0;
        if (CollectionUtils.isNotEmpty(pageItems)) {
            pageItems.clear();
        }
        if (CollectionUtils.isNotEmpty(mergedItems)) {
            mergedItems.clear();
        }
        if (CollectionUtils.isNotEmpty(courseItems) && !isMore) {
            courseItems.clear();
        }
        if (CollectionUtils.isNotEmpty(adItems) && !isMore) {
            adItems.clear();
        }
        // Each non-null ad is tagged "AD" before it is stored, which is what getItemViewType
        // checks. The caller's objects are changed in place.
        if (CollectionUtils.isNotEmpty(ads)) {
            for (HomeComplexData ad : ads) {
                if (ad != null) {
                    ad.setTag("AD");
                }
            }
            adItems.addAll(ads);
        }
        if (CollectionUtils.isNotEmpty(items)) {
            for (HomeComplexData homeCourse : items) {
                // Null sections and sections with no course items are skipped.
                if (homeCourse != null && CollectionUtils.isNotEmpty(homeCourse.getCourseItems())) {
                    courseItems.add(homeCourse);
                }
            }
        }
        // Index of the next ad waiting to be inserted.
        int page = 0;
        // On paging, a blank entry takes index 0 ahead of the courses, which moves the ad slots by
        // one. Fresh load, courses A B C D and ads X Y: A B X C D Y. Paged: A X B C Y D, with the
        // blank entry shown first only if its tag is non-null.
        if (isMore && CollectionUtils.isNotEmpty(courseItems)) {
            HomeComplexData courseItem = new HomeComplexData();
            pageItems.add(courseItem);
            pageItems.addAll(courseItems);
        }
        // an ad is inserted after every second item
        for (HomeComplexData item : isMore ? pageItems : courseItems) {
            if (item == null) {
                return;
            }
            // Entries with a null tag still count toward ad spacing but are not shown.
            if (item.getTag() != null) {
                mergedItems.add(item);
            }
            // An odd index means the ad goes after the 2nd, 4th and so on entry. Once page reaches
            // adItems.size(), any remaining ads are not shown.
            if (index % 2 == 1 && CollectionUtils.isNotEmpty(adItems) && page < adItems.size()) {
                mergedItems.add(adItems.get(page));
                page++;
            }
            index++;
        }
        setItems(mergedItems);
    }

    public interface HomepageListener {

        /**
         * section点击事件 打点
         *
         * @param title   sec name
         * @param section sec type
         */
        void onSectionClicked(String title, String section, boolean isNetRequest);

        /**
         * item点击事件 打点
         *
         * @param section sec type
         */
        void onItemClicked(String section, boolean isNetRequest);
    }

    /**
     * Paints a 10dp band in background_main_blue under each child tagged "itemList", and reserves
     * 10dp of bottom offset for every position from 2 on. The painting and the offsets are worked
     * out independently of each other.
     */
    public static class HomepageItemDecoration extends RecyclerView.ItemDecoration {
        private final int dividerHeight;
        private final int dividerPadding;

        private Drawable divider;

        public HomepageItemDecoration(Context context) {
            Resources resources = context.getResources();
            // Both sizes are 10dp converted to pixels through the display metrics, for example 30
            // px at density 3.
            dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10, resources.getDisplayMetrics());
            dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10, resources.getDisplayMetrics());
            this.divider = new ColorDrawable(ContextCompat.getColor(context, R.color.background_main_blue));
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int dividerLeft = parent.getPaddingLeft();
            // The band runs from the parent's left padding to its full width; right padding is not
            // subtracted.
            int dividerRight = parent.getWidth();
            int bottom;
            int top;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View item = parent.getChildAt(i);
                if (TextUtils.equals("itemList", (CharSequence) item.getTag())) {
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) item.getLayoutParams();
                    // The band starts below the bottom margin and follows translationY, so it
                    // stays attached to rows that are moving in animations.
                    top = item.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(item));
                    bottom = top + dividerHeight;
                    divider.setBounds(dividerLeft, top, dividerRight, bottom);
                    divider.draw(c);
                }
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final int pos = parent.getChildLayoutPosition(view);
            // Positions 0 and 1 get no bottom space; every other position, including
            // RecyclerView.NO_POSITION, gets dividerPadding.
            outRect.bottom = pos == 0 || pos == 1 ? 0 : dividerPadding;
        }
    }
}
