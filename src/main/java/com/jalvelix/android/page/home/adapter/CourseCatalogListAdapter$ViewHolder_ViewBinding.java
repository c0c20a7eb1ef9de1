/*
 * Wires the seven view fields of a course catalog row holder to views found by id under the row's
 * source view, and clears them again. The constructor keeps the holder and fills each field,
 * failing at once if an id is missing or a typed view has the wrong class. unbind then nulls every
 * field and drops the holder, so each binding can be unbound only once.
 */
package com.jalvelix.android.page.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class CourseCatalogListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseCatalogListAdapter.ViewHolder target;

  @UiThread
  public CourseCatalogListAdapter$ViewHolder_ViewBinding(CourseCatalogListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // decor is looked up as a plain View with no class check, unlike the typed lookups that
    // follow, so any view type under this id is accepted.
    target.decor = Utils.findRequiredView(source, R.id.iv_course_boutique, "field 'decor'");
    target.title = Utils.findRequiredViewAsType(source, R.id.text_main_course_catalog_tile_title, "field 'title'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.text_main_course_catalog_tile_content, "field 'summary'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.img_main_course_catalog_tail_cover, "field 'cover'", SimpleDraweeView.class);
    target.tagMaster = Utils.findRequiredViewAsType(source, R.id.text_course_tag_master, "field 'tagMaster'", TextView.class);
    target.tagCategory = Utils.findRequiredViewAsType(source, R.id.text_course_tag_category, "field 'tagCategory'", TextView.class);
    target.tagAgeRange = Utils.findRequiredViewAsType(source, R.id.text_course_tag_age_range, "field 'tagAgeRange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCatalogListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so the local copy is what the
    // nulling below works on.
    this.target = null;

    target.decor = null;
    target.title = null;
    target.summary = null;
    target.cover = null;
    target.tagMaster = null;
    target.tagCategory = null;
    target.tagAgeRange = null;
  }
}
