/*
 * ButterKnife binding for ShowListActivity and its subclasses. The constructor looks up four views
 * by id in the source view and writes them into the activity's fields. unbind() nulls those fields
 * and drops the target, so a second unbind() throws.
 */
package com.jalvelix.android.page.dashboard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

/**
 * Assigns the four view fields of a ShowListActivity. Each lookup throws if the view is missing or
 * of another type.
 */
public class ShowListActivity_ViewBinding<T extends ShowListActivity> implements Unbinder {
  protected T target;

  public ShowListActivity_ViewBinding(T target, View source) {
    // The target is kept only so that unbind() can clear the same fields later.
    this.target = target;

    // The description string names the field, so an error from a missing or mistyped id in the
    // layout points to that field.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.srl_base, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mShowList = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'mShowList'", RecyclerView.class);
    target.mInternalTipsText = Utils.findRequiredViewAsType(source, R.id.tv_internal_tips_text, "field 'mInternalTipsText'", TextView.class);
    target.mInternalTipsImg = Utils.findRequiredViewAsType(source, R.id.iv_internal_tips_image, "field 'mInternalTipsImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefresh = null;
    target.mShowList = null;
    target.mInternalTipsText = null;
    target.mInternalTipsImg = null;

    this.target = null;
  }
}
