/*
 * Butterknife binding that looks up the three ranking board views in the activity's layout and
 * writes them into its fields, then sets those fields back to null on unbind.
 */
package com.jalvelix.android.page.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.page.rank.view.RankFlyView;
import com.jalvelix.android.page.rank.view.RankStarView;
import com.jalvelix.android.page.rank.view.RankStudyView;

import me.jalvelix.android.R;

public class RankingDetailsActivity_ViewBinding implements Unbinder {
    private RankingDetailsActivity target;

    @UiThread
    public RankingDetailsActivity_ViewBinding(RankingDetailsActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankingDetailsActivity_ViewBinding(RankingDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.rankStarView = Utils.findRequiredViewAsType(source, R.id.rank_star_view, "field 'rankStarView'", RankStarView.class);
        target.rankFlyView = Utils.findRequiredViewAsType(source, R.id.rank_fly_view, "field 'rankFlyView'", RankFlyView.class);
        target.rankStudyView = Utils.findRequiredViewAsType(source, R.id.rank_study_view, "field 'rankStudyView'", RankStudyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingDetailsActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankStarView = null;
        target.rankFlyView = null;
        target.rankStudyView = null;
    }
}
