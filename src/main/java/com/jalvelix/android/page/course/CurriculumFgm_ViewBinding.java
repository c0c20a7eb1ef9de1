/*
 * Butter Knife binding for CurriculumFgm. It finds the title, lecturer name, lecturer avatar and
 * lesson list in the given root, and also reads a dimension resource into the fragment's
 * avatarSize. unbind nulls the four views and throws if called a second time.
 */
package com.jalvelix.android.page.course;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

/**
 * Binds the curriculum page's header views, its lesson list and the avatar size.
 */
public class CurriculumFgm_ViewBinding implements Unbinder {
  private CurriculumFgm target;

  @UiThread
  public CurriculumFgm_ViewBinding(CurriculumFgm target, View source) {
    this.target = target;

    target.mIntroTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mIntroTitle'", TextView.class);
    target.mIntroLecturer = Utils.findRequiredViewAsType(source, R.id.text_lecturer, "field 'mIntroLecturer'", TextView.class);
    target.mIntroAvatar = Utils.findRequiredViewAsType(source, R.id.img_lecturer, "field 'mIntroAvatar'", SimpleDraweeView.class);
    target.mCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_course, "field 'mCourseRecyclerView'", RecyclerView.class);

    // The resources come from the root view's context, so the size matches that view's display
    // density.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts to whole pixels for the current density; for example, 10dp at
    // density 1.5 gives 15.
    target.avatarSize = res.getDimensionPixelSize(R.dimen.avatar_34);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroTitle = null;
    target.mIntroLecturer = null;
    target.mIntroAvatar = null;
    // avatarSize is a plain int rather than a view, so it is left as set.
    target.mCourseRecyclerView = null;
  }
}
