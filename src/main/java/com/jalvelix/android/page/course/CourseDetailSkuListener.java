/*
 * Carries an Intent captured at creation. When a SKU menu item is clicked, it passes that intent
 * and the chosen CourseSKU to attachSku, so repeated clicks all act on the same intent object.
 */
package com.jalvelix.android.page.course;

import android.content.Intent;

import com.jalvelix.android.model.biz.course.CourseSKU;
import com.jalvelix.android.widget.dialog.SKUMenuDialog;

final class CourseDetailSkuListener implements SKUMenuDialog.OnSKUListener {
  private final CourseDetailActivity activity;

  private final Intent intent;

  private CourseDetailSkuListener(CourseDetailActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  public static SKUMenuDialog.OnSKUListener create(CourseDetailActivity activity, Intent intent) {
    return new CourseDetailSkuListener(activity, intent);
  }

  @Override
  public void onSKUItemClick(CourseSKU sku) {
    activity.attachSku(intent, sku);
  }
}
