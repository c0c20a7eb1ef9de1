/*
 * A panel that shows a horizontal, snapping list of kids, or an empty-state tip when there are
 * none. An expanded flag is set by a long click on a list item and cleared by collapsePanel, which
 * also moves the adapter to data position 0. While the flag is set, a tap on the panel, the add
 * button or the tip, or a new press on the list after a finger has been lifted, only collapses the
 * panel. Otherwise the add button and the tip call KidsAddListener. Adding, removing and clearing
 * kids go through the adapter given to setKidsAdapter, and then updateVisibility switches between
 * the gallery and the tip.
 */
package com.jalvelix.android.page.dashboard.views;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.model.biz.user.KidInfo;
import com.jalvelix.android.page.dashboard.adapter.KidsGalleryAdapter;
import com.jalvelix.android.utils.ViewHelper;

import java.util.List;

import me.jalvelix.android.R;

public class DashboardKidsPanelView extends FrameLayout {

    /**
     * These four fields are filled by ButterKnife.bind in initView, so they are null before the
     * constructor finishes.
     */
    @BindView(R.id.container_dashboard_children_gallery) View          mGalleryContainer;
    @BindView(R.id.container_dashboard_children)         View          mPanelContainer;
    @BindView(R.id.recycler_dashboard_kids)              RecyclerView  mKidsRecyclerList;
    @BindView(R.id.container_dashboard_kids_empty_tips)  View          mEmptyTipsView;

    private KidsGalleryAdapter mKidsAdapter;
    private KidsAddListener    mOnKidsAddListener;
    /**
     * This flag is the only expansion state; setPanelExpanded just stores it, so nothing visible
     * in this class changes when it flips.
     */
    private boolean            mPanelExpanded;

    public DashboardKidsPanelView(@NonNull Context context) {
        this(context, null);
    }

    public DashboardKidsPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardKidsPanelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.panel_dashboard_kids, this);
        // Binding must come after inflate, because the ids it looks up exist only once the layout
        // is in the hierarchy.
        ButterKnife.bind(this);
        setOnClickListener(this::onPanelClick);
        mKidsRecyclerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper settles the nearest item into place after a scroll or fling ends.
        new LinearSnapHelper().attachToRecyclerView(mKidsRecyclerList);
        // After a finger has been lifted once, the next press collapses an expanded panel
        mKidsRecyclerList.setOnTouchListener(new OnTouchListener() {
            private boolean wasReleased;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!wasReleased && event.getAction() == MotionEvent.ACTION_UP)
                    wasReleased = true;
                // Once wasReleased is set it stays true until a press actually collapses the
                // panel, so a press on a collapsed panel leaves it armed.
                if (event.getAction() == MotionEvent.ACTION_DOWN && wasReleased && isPanelExpanded()) {
                    collapsePanel();
                    wasReleased = false;
                }
                // Returning false passes the event on to the RecyclerView, so scrolling and item
                // clicks keep working.
                return false;
            }
        });
    }

    void onPanelClick(View v) {
        if (isPanelExpanded())
            collapsePanel();
    }

    public void removeKid(KidInfo kidInfo) {
        if (mKidsAdapter != null) {
            // The match uses KidInfo.equals. A kid that is not found is skipped, but visibility is
            // still refreshed, which collapses the panel if the list is empty.
            int index = mKidsAdapter.getItems().indexOf(kidInfo);
            if (index > -1) {
                mKidsAdapter.removeItemAt(index);
                mKidsAdapter.notifyItemRemoved(index);
            }
        }
        updateVisibility();
    }

    public void addKids(List<KidInfo> kids) {
        // A null or empty list is ignored and the old items stay; refreshKids is the way to clear
        // them.
        if (kids != null && !kids.isEmpty() && mKidsAdapter != null) {
            mKidsAdapter.replaceItems(kids);
            mKidsAdapter.notifyDataSetChanged();
            updateVisibility();
        }
    }

    public void collapsePanel() {
        if (mKidsAdapter != null)
            mKidsAdapter.toDataPosition(0);
        setPanelExpanded(false);
    }

    public boolean isPanelExpanded() {
        return mPanelExpanded;
    }

    public void setKidsAdapter(KidsGalleryAdapter kidsGalleryAdapter) {
        mKidsAdapter = kidsGalleryAdapter;
        if (mKidsAdapter != null) {
            // Any item's long click goes to collapsePanelAt, which marks the panel expanded
            // whatever position it is given.
            mKidsAdapter.setLongClickListener(this::collapsePanelAt);
            mKidsRecyclerList.setAdapter(mKidsAdapter);
        }
    }

    public void refreshKids() {
        if (mKidsAdapter != null) {
            mKidsAdapter.clearItems();
            mKidsAdapter.notifyDataSetChanged();
        }
        updateVisibility();
    }

    void collapsePanelAt(int position) {
        setPanelExpanded(true);
    }

    private void updateVisibility() {
        // With no adapter or no items, the tip replaces the gallery and the panel is collapsed
        // too, so it can never stay expanded over an empty list.
        if (mKidsAdapter == null || mKidsAdapter.isEmpty()) {
            ViewHelper.showIfHidden(mEmptyTipsView);
            ViewHelper.hideGone(mGalleryContainer);
            collapsePanel();
        }else {
            ViewHelper.showIfHidden(mGalleryContainer);
            ViewHelper.hideGone(mEmptyTipsView);
        }
    }

    private void setPanelExpanded(boolean expanded) {
        mPanelExpanded = expanded;
    }

    @OnClick({R.id.btn_dashboard_children_add, R.id.container_dashboard_kids_empty_tips})
    void onClick() {
        // While the panel is expanded, the first tap only collapses it; the add listener runs only
        // on a later tap.
        if (mPanelExpanded)
            collapsePanel();
        else if (mOnKidsAddListener != null)
            mOnKidsAddListener.onKidsAdd();
    }

    public void setOnKidsAddListener(KidsAddListener onKidsAddListener) {
        mOnKidsAddListener = onKidsAddListener;
    }

    public interface KidsAddListener {
        void onKidsAdd();
    }
}
