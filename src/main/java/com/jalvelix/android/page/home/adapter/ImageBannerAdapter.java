/*
 * A circular pager adapter that shows BannerEntry images on a pool of reused SimpleDraweeView
 * pages. setBanners stores the entries through setSource and then inflates or trims the pool to
 * match getCount(). instantiatePageItem takes a view from that pool, loads the entry's image as a
 * scaled webp URI with a resize hint, and adds the view to the container. getItemPosition returns
 * POSITION_NONE, so every notifyDataSetChanged rebuilds all pages. setBanners must run before any
 * page is instantiated, because getViewAt reads the pool.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.android.model.biz.common.BannerEntry;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.widget.pager.CircularPagerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * 图片 Banner
 *
 */
public class ImageBannerAdapter extends CircularPagerAdapter<BannerEntry> {

    /**
     * The pool of page views, indexed like the pager positions and kept at getCount() entries by
     * setBanners.
     */
    private List<SimpleDraweeView> views;
    private ResizeOptions         resizeOptions;
    private View.OnClickListener  clickListener;

    @Inject
    public ImageBannerAdapter() { }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiatePageItem(ViewGroup container, int position, boolean isLoop) {
        SimpleDraweeView view = null;
        Context context = container.getContext();
        // The resize hint is built on the first page, using the container's Context, and is reused
        // for every later page.
        if (resizeOptions == null) {
            resizeOptions = new ResizeOptions(ResUtils.getDimenPixelSize(context, R.dimen.item_talent_width),
                    ResUtils.getDimenPixelSize(context, R.dimen.item_talent_height));
        }
        BannerEntry item = getItem(position);
        if (item != null) {
            String path = item.getImageUri();
            // In loop mode, position 0 maps to the last pooled view and every other position maps
            // to getCount() - 2; otherwise the view at the position is used. Example: with
            // getCount() 5 in loop mode, position 0 takes view 4 and position 3 takes view 3.
            view = getViewAt(container.getContext(), isLoop ? getCount() - (position == 0 ? 1 : 2) : position);
            // Detaches the pooled view if it is already in this container, since addView throws
            // for a child that still has a parent.
            container.removeView(view);
            ImageLoaderUtils.FrescoLoadHelper helper = ImageLoaderUtils.FrescoHelperProvider.getFrescoHelper();
            helper.loadUrlWithOptions(view,
                    helper.getScaledUri(path, ImageLoaderUtils.ImageLoadHelper.SizeMode.FILL, "webp"), resizeOptions);
            container.addView(view);
        }
        // Returns null when getItem has no entry for the position.
        return view;
    }

    @Override
    public void destroyPageItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The click listener is removed when a page leaves, so an off-screen pooled view does not
        // keep it; getViewAt sets it again on reuse.
        view.setOnClickListener(null);
        container.removeView(view);
    }

    public BannerEntry getBanner(int position) {
        return getItem(position);
    }

    /**
     * 外部通过该方法设置 banner
     *
     * @param context Context
     * @param banners 图片 banner 列表
     */
    public void setBanners(Context context, @NonNull List<BannerEntry> banners) {
        // setSource must come first because the pool below is sized by getCount(), not by
        // banners.size(); size only sets the initial capacity.
        setSource(banners);
        int size = banners.size();
        if (views == null) {
            views = new ArrayList<>(size);
            for (int index = 0; index < getCount(); index++) {
                views.add((SimpleDraweeView) View.inflate(context, R.layout.image_banner_common, null));
            }
        } else {
            int oldSize = views.size();
            if (oldSize > getCount()) {
                // Removes the last view until the pool has no more than getCount() entries.
                while (true) {
                    views.remove(getCount() - 1);
                    if (views.size() <= getCount()) {
                        break;
                    }
                }
            } else {
                // Appends getCount() - oldSize newly inflated views so that every position has a
                // view.
                for (int i = 0; i < getCount() - oldSize; i++) {
                    views.add((SimpleDraweeView) View.inflate(context, R.layout.image_banner_common, null));
                }
            }
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * clear empties only the entries and keeps the pooled views. clearAll also empties the pool
     * and notifies, but only once a pool exists.
     */
    @Override
    public void clear() {
        mSource.clear();
    }

    public void clearAll() {
        mSource.clear();
        if (views != null) {
            views.clear();
            notifyDataSetChanged();
        }
    }

    private SimpleDraweeView getViewAt(Context context, int position) {
        SimpleDraweeView simpleDraweeView = views.get(position);
        // The current listener is attached each time a view is handed out, so a listener set after
        // setBanners still reaches every page when it is next instantiated.
        if (clickListener != null) {
            simpleDraweeView.setOnClickListener(clickListener);
        }
        return simpleDraweeView;
    }

}
