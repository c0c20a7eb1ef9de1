/*
 * Butter Knife binding: the constructor finds two required views by id in source and assigns them
 * to the fragment's fields; unbind clears those fields and releases the fragment.
 */
package com.jalvelix.android.page.shared;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class SearchResultDepthContentFragment_ViewBinding implements Unbinder {
  private SearchResultDepthContentFragment target;

  @UiThread
  public SearchResultDepthContentFragment_ViewBinding(SearchResultDepthContentFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mDepthContentList = Utils.findRequiredViewAsType(source, R.id.recycler_search_content_complex, "field 'mDepthContentList'", RecyclerView.class);
    target.mEmptyTips = Utils.findRequiredViewAsType(source, R.id.text_placement_search_no_result, "field 'mEmptyTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultDepthContentFragment target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepthContentList = null;
    target.mEmptyTips = null;
  }
}
