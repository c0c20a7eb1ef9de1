/*
 * Renders the teaching section as a horizontal, looping gallery of utterances and reports
 * selections and actions to a TeachingListener. initView configures the pager and creates the
 * UtteranceGalleryAdapter, but the adapter is attached only on the first successful
 * bindUtterances; later binds refill the same list and notify the adapter. Adapter callbacks go
 * through onUtteranceSelected and onUtteranceAction to the listener, and are dropped when none is
 * set.
 */
package com.jalvelix.android.page.home.view.discover;

import android.content.Context;
import android.support.v7.widget.OrientationHelper;
import android.util.AttributeSet;

import butterknife.BindView;

import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.home.UtteranceBean;
import com.jalvelix.android.page.home.adapter.UtteranceGalleryAdapter;
import com.jalvelix.android.page.home.view.TitleImageView;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.BaseFrameView;
import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;

import me.jalvelix.android.R;

/**
 * 发现页 -- 讲道
 *
 * @description Discovery Page - Teaching
 */

public class DiscoveryTeachingView extends BaseFrameView implements UtteranceGalleryAdapter.UtteranceActionListener {

    @BindView(R.id.titleImageView)
    TitleImageView titleImageView;
    @BindView(R.id.vp_discovery_galley)
    LoopRecyclerViewPager vpDiscoveryGalley;

    private TeachingListener listener;
    private UtteranceGalleryAdapter adapter;


    public DiscoveryTeachingView(Context context) {
        super(context);
    }

    public DiscoveryTeachingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoveryTeachingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_discovery_teaching;
    }

    @Override
    protected void initView(Context context) {
        vpDiscoveryGalley.setLayoutManager(
                LayoutManagers.orientedLinear(OrientationHelper.HORIZONTAL, false).createLayoutManager(getContext()));

        adapter = new UtteranceGalleryAdapter(getContext());
        adapter.setListener(this);
        // These values tune paging: the trigger offset sets how far a drag must go, and the fling
        // factor how strongly a fling counts toward moving to another page.
        vpDiscoveryGalley.setTriggerOffset(0.15f);
        vpDiscoveryGalley.setFlingFactor(0.25f);
    }

    public DiscoveryTeachingView setTeachingListener(TeachingListener listener) {
        this.listener = listener;
        return this;
    }

    public void bindUtterances(final UtteranceBean utteranceBean) {

        // A null bean, an order factor of -1 or no lives hides the section as GONE; otherwise it
        // becomes visible again.
        if (null == utteranceBean || utteranceBean.getOrderFactor() == -1
                || CollectionUtils.isEmpty(utteranceBean.getLives())) {

            ViewHelper.hideGone(this);
            return;
        }
        ViewHelper.showIfHidden(this);
        titleImageView.setSubTitle(utteranceBean.getSubTitle());
        // The list returned by getItems is edited in place, so the code relies on it being the
        // adapter's own backing list. The new lives replace the old ones entirely.
        if (0 < adapter.getItems().size()) {
            adapter.getItems().clear();
        }
        adapter.getItems().addAll(utteranceBean.getLives());
        // Attaching the adapter makes the pager load the items. Once it is attached,
        // notifyDataSetChanged is needed because the list changed without the adapter being told.
        if (null == vpDiscoveryGalley.getAdapter()) {
            vpDiscoveryGalley.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUtteranceSelected(String trackName, String utteranceName) {
        if (null == listener) return;
        listener.onTeachingViewed(trackName, utteranceName);
    }

    @Override
    public void onUtteranceAction(String trackName, String utteranceName, String utteranceId, String action) {
        if (null == listener) return;
        listener.onTeachingClicked(trackName, utteranceName, utteranceId, action);
    }

    public interface TeachingListener {

        void onTeachingViewed(String trackName, String utteranceName);

        void onTeachingClicked(String trackName, String utteranceName, String utteranceId, String action);
    }
}
