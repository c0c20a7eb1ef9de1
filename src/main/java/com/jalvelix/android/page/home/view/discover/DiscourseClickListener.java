/*
 * Forwards a click to the parent view's onReadItemClick, together with the discourse captured when
 * the listener was made. The constructor is private, so the static create method is the only way
 * to get one.
 */
package com.jalvelix.android.page.home.view.discover;

import android.view.View;

import com.jalvelix.android.model.biz.common.shared.Discourse;

final class DiscourseClickListener implements View.OnClickListener {

    private final DiscoveryParentView parentView;
    private final Discourse discourse;

    private DiscourseClickListener(DiscoveryParentView parentView, Discourse discourse) {
        this.parentView = parentView;
        this.discourse = discourse;
    }

    public static View.OnClickListener create(DiscoveryParentView parentView, Discourse discourse) {
        return new DiscourseClickListener(parentView, discourse);
    }

    @Override
    public void onClick(View v) {
        parentView.onReadItemClick(discourse, v);
    }
}
