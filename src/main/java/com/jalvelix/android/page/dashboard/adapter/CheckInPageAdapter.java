/*
 * Supplies a pager with check-in phase views that are built elsewhere and held in a list.
 * setPhases swaps the list and refreshes the pager, instantiateItem attaches the view at a
 * position, and destroyItem detaches it. Because getItemPosition always answers POSITION_NONE,
 * each refresh makes the pager drop and re-add every page rather than keep any.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.android.page.dashboard.views.CheckInPhaseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CheckInPageAdapter extends PagerAdapter {

    private List<CheckInPhaseView> phases = new ArrayList<>();

    @Inject
    public CheckInPageAdapter() {
    }

    @Override
    public int getCount() {
        // release sets the list to null, so this guard keeps the count at zero afterwards.
        return phases == null ? 0 : phases.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are detached from the container when the pager drops them
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CheckInPhaseView phaseView = phases.get(position);
        // A view can have only one parent, so a phase view still attached from an earlier pass is
        // detached before it is added again.
        if (phaseView.getParent() != null) {
            container.removeView(phaseView);
        }
        container.addView(phaseView);
        return phaseView;
    }

    public void setPhases(List<CheckInPhaseView> phases) {
        // The caller's list is kept as is, so a later release clears that same list.
        this.phases = phases;
        this.notifyDataSetChanged();
    }

    public List<CheckInPhaseView> getPhases() {
        return phases;
    }

    /**
     * Resets each phase, then empties and nulls the list; of the methods shown, only getCount
     * tolerates the nulled list.
     */
    public void release() {
        for (CheckInPhaseView phase : phases) {
            phase.reset();
        }
        phases.clear();
        phases = null;
    }
}
