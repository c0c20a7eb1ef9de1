/*
 * Shows one catalog of courses as a titled list of rows and opens the catalog's detail screen from
 * a show-more link. showCourses replaces all rows, sets the header to the catalog tag and
 * remembers whether the catalog is free. showMore later reads that flag and the header text, so it
 * reflects the last showCourses call. Row clicks go through onCourseClick, and both loading and
 * clicks are reported to an optional HomepageListListener.
 */
package com.jalvelix.android.page.home.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.model.biz.user.CourseItem;
import com.jalvelix.android.page.home.CatalogDetailsActivity;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.widget.BaseFrameView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import me.jalvelix.android.R;

public class HomepageListView extends BaseFrameView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_list_layout)
    LinearLayout llListLayout;


    /**
     * Set by showCourses and false until then, so show-more before any load sends false.
     */
    private boolean free;
    private HomepageListListener listener;

    public void setOnHomepageListContentListener(HomepageListListener listener) {
        this.listener = listener;
    }

    public HomepageListView(Context context) {
        this(context, null);
    }

    public HomepageListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomepageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * Reads attribute index 0 of the HomepageList styleable as the first header text; with no
     * attrs the title is null. tvTitle must already be bound when the super constructor returns,
     * because it is used right after.
     */
    private void initAttrs(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HomepageList);
        String title = ta.getString(0);
        ta.recycle();

        tvTitle.setText(title);

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.view_homepage_list;
    }

    public void showCourses(List<CourseItem> items, String catalogTag, boolean free) {

        this.free = free;
        // Old rows are removed first, so repeated calls replace the list instead of adding to it.
        llListLayout.removeAllViews();
        tvTitle.setText(catalogTag);

        // The listener hears about the load before any row is built, even when there are no items.
        if (listener != null) {
            listener.onCoursesLoaded(catalogTag);
        }
        if (CollectionUtils.isNotEmpty(items)) {
            for (CourseItem item : items) {
                // Inflated without a parent, so the row takes LinearLayout's default layout params
                // when it is added below.
                View view = View.inflate(getContext(), R.layout.item_homepage_list, null);
                SimpleDraweeView sdvImg = view.findViewById(R.id.sdv_img);
                TextView tvPrice = view.findViewById(R.id.tv_price);
                // This local tvTitle is the row's title and shadows the header field.
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvAuthor = view.findViewById(R.id.tv_author);
                RatingBar ratingBar = view.findViewById(R.id.rating_bar);

                tvTitle.setText(item.getTitle());
                tvAuthor.setText(item.getMasterName());

                // The price text depends on the item. A free item shows getPrice as it is, a
                // points-paid item shows its points with a points suffix, and any other item gets
                // a currency prefix, e.g. price "9.9" gives "¥ 9.9".
                if (item.isFree()) {
                    tvPrice.setText(item.getPrice());
                } else if (TextUtils.equals(item.getPayIn(), "points")) {
                    tvPrice.setText(String.valueOf(item.getPoints()) + "积分");
                } else {
                    tvPrice.setText("¥ " + item.getPrice());
                }
                // A free catalog blanks every row's price, overriding the cases above.
                if (free) tvPrice.setText("");

                FrescoLoadHelper frescoHelper = FrescoHelperProvider.getFrescoHelper();
                // Loads the banner at the HALF size mode rather than at full size.
                frescoHelper.loadUriWithOptions(sdvImg, frescoHelper.getScaledUri(item.getBannerPicUri(), ImageLoadHelper.SizeMode.HALF), null);

                ratingBar.setRating((float) item.getStarsAvg());
                // The row's click listener keeps this item and tag so the click can report them.
                view.setOnClickListener(HomepageListClickListener.create(this, item, catalogTag));
                llListLayout.addView(view);
            }
        }

    }

    /**
     * Normalizes the item's action URI and hands it to UriRouter.createIntent, then reports the
     * catalog tag and course title if a listener is set.
     */
    void onCourseClick(CourseItem item, String catalogTag, View view) {
        UriRouter.createIntent(getContext(), UriRouter.normalizeUri(item.getActionUri()));
        if (listener != null) {
            listener.onCourseClicked(catalogTag, item.getTitle());
        }
    }

    @OnClick(R.id.tv_show_more)
    void showMore() {
        // Trim removes surrounding whitespace from the header text before it is sent as the
        // catalog tag.
        getContext().startActivity(new Intent(getContext(), CatalogDetailsActivity.class).putExtra("catalog_free", free).putExtra("catalog_tag", tvTitle.getText().toString().trim()));
    }


    public interface HomepageListListener {


        void onCoursesLoaded(String catalogTag);

        void onCourseClicked( String catalogTag, String title);
    }

}
