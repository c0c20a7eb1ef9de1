/*
 * Turns a single tap on the home tab's talent list or catalog list into a navigation intent.
 * touchSource on HomeFgm selects the list, and HomeFgm's adapters resolve the tapped adapter
 * position to an item.
 */
package com.jalvelix.android.page.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jalvelix.android.model.biz.home.recommended.Catalog;
import com.jalvelix.android.model.biz.home.recommended.TalentInfo;
import com.jalvelix.android.utils.IntentHelper;
import com.jalvelix.android.utils.UriRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Taps on the lists of the home tab: a talent opens the talent's page, a catalog its action.
 * HomeFgm records which list was touched before the tap arrives here.
 */
class HomeGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final HomeFgm fragment;

    HomeGestureListener(HomeFgm fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // 0: talents, 1: catalogs
        RecyclerView list = fragment.touchSource == 0 ? fragment.mTalentList : fragment.mCatalogList;
        // Returning false leaves the tap unconsumed when the chosen list is missing or the
        // fragment has no context.
        if (list == null || fragment.getContext() == null) {
            return false;
        }
        View child = list.findChildViewUnder(e.getX(), e.getY());
        // A tap that lands between rows, or on a child whose adapter position is unknown, yields
        // NO_POSITION and is not consumed.
        int position = child != null ? list.getChildAdapterPosition(child) : RecyclerView.NO_POSITION;
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        if (fragment.touchSource == 0) {
            TalentInfo talent = fragment.talentAdapter.getTalents().get(position);
            List<Pair<String, String>> params = new ArrayList<>();
            // The talent's id is passed as the userId parameter of a MASTER route uri, which is
            // then opened with ACTION_VIEW.
            params.add(new Pair<>("userId", talent.getId()));
            IntentHelper.startIntent(fragment.getContext(), Intent.ACTION_VIEW,
                    IntentHelper.buildUri(UriRouter.RouteType.MASTER, params, null));
        } else {
            Catalog catalog = (Catalog) fragment.catalogAdapter.getItem(position);
            // A catalog with no action opens nothing, yet the method still returns true, so the
            // tap counts as handled.
            if (catalog != null && !TextUtils.isEmpty(catalog.getAction())) {
                IntentHelper.startAction(fragment.getContext(), Intent.ACTION_VIEW, Uri.parse(catalog.getAction()));
            }
        }
        return true;
    }
}
