/*
 * Renders the talent section as a three-column grid of lecturers and relays lecturer views and
 * clicks to a TalentListener. initView builds the LecturerAdapter, registers this view as its
 * action listener and attaches it at once, so bindMasters only swaps items and toggles visibility.
 * Events pass from the adapter to onLecturerViewed or onLecturerClicked, then out to the listener
 * when one is set.
 */
package com.jalvelix.android.page.home.view.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.BindView;

import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.home.Masters;
import com.jalvelix.android.page.home.adapter.LecturerAdapter;
import com.jalvelix.android.page.home.view.TitleImageView;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.BaseFrameView;

import me.jalvelix.android.R;

/**
 * 发现页 -- 达人
 *
 * @description Discovery Page - Talent
 */

public class DiscoveryTalentView extends BaseFrameView implements LecturerAdapter.OnLecturerActionListener {

    @BindView(R.id.titleImageView)
    TitleImageView titleImageView;
    @BindView(R.id.ry_discovery)
    RecyclerView ryDiscovery;

    private TalentListener listener;
    private LecturerAdapter adapter;

    public DiscoveryTalentView(Context context) {
        super(context);
    }

    public DiscoveryTalentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoveryTalentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_discovery_fourth;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        adapter = new LecturerAdapter(getContext());
        adapter.setListener(this);
        ryDiscovery.setLayoutManager(LayoutManagers.grid(3).createLayoutManager(getContext()));
        ryDiscovery.setAdapter(adapter);
        // With nested scrolling off, the grid does not scroll on its own; the enclosing scroll
        // container moves it as part of the page.
        ryDiscovery.setNestedScrollingEnabled(false);
    }

    @Override
    public void onLecturerViewed(String trackName, String lecturerName) {
        if (null == listener) return;
        listener.onTalentViewed(trackName, lecturerName);
    }

    @Override
    public void onLecturerClicked(String trackName, String lecturerId, String lecturerName) {
        // TextUtils.isEmpty treats null and "" alike, so a click on a lecturer without an id never
        // reaches the listener. onLecturerViewed has no such check.
        if (null == listener || TextUtils.isEmpty(lecturerId)) return;
        listener.onTalentClicked(trackName, lecturerId, lecturerName);
    }

    public DiscoveryTalentView setTalentListener(TalentListener listener) {
        this.listener = listener;
        return this;
    }

    public void bindMasters(final Masters masters) {

        // A null bean, an order factor of -1 or no masters hides the view as GONE. Otherwise the
        // view is shown, the subtitle is updated and the adapter's items are replaced.
        if (null == masters || masters.getOrderFactor() == -1
                || CollectionUtils.isEmpty(masters.getMasters())) {
            ViewHelper.hideGone(this);
            return;
        }
        ViewHelper.showIfHidden(this);
        titleImageView.setSubTitle(masters.getSubTitle());
        adapter.setItems(masters.getMasters());
    }


    public interface TalentListener {

        void onTalentViewed(String trackName, String lecturerName);

        void onTalentClicked(String trackName, String lecturerId, String lecturerName);
    }
}
