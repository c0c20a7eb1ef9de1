package com.jalvelix.android.page.course;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import me.jalvelix.android.R;

/**
 * View and dimension bindings of CurriculumFgm, made by CurriculumFgm_ViewBinder.
 */
public class CurriculumFgmUnbinder<T extends CurriculumFgm> implements Unbinder {
  protected T target;

  public CurriculumFgmUnbinder(final T target, Finder finder, Object source, Resources res) {
    this(target, rootOf(source), res);
  }

  private CurriculumFgmUnbinder(final T target, View source, Resources res) {
    this.target = target;

    View view;
    target.mIntroTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mIntroTitle'", TextView.class);
    target.mIntroLecturer = Utils.findRequiredViewAsType(source, R.id.text_lecturer, "field 'mIntroLecturer'", TextView.class);
    target.mIntroAvatar = Utils.findRequiredViewAsType(source, R.id.img_lecturer, "field 'mIntroAvatar'", SimpleDraweeView.class);
    target.mCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_course, "field 'mCourseRecyclerView'", RecyclerView.class);
    target.avatarSize = res.getDimensionPixelSize(R.dimen.avatar_34);
  }

  /**
   * Activities are bound from their window's decor view, fragments and views from the view itself.
   */
  private static View rootOf(Object source) {
    if (source instanceof Activity) {
      return ((Activity) source).getWindow().getDecorView();
    }
    return (View) source;
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIntroTitle = null;
    target.mIntroLecturer = null;
    target.mIntroAvatar = null;
    target.mCourseRecyclerView = null;

    this.target = null;
  }
}
