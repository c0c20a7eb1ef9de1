/*
 * Turns each SharingPattern in an RxJava stream into whatever Course5EWebActivity.buildShareConfig
 * returns for it, using the Map captured at creation as the other argument for every item.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.common.SharingPattern;

import java.util.Map;

import io.reactivex.functions.Function;

final class Course5EWebSharingPatternMapper implements Function {
  private final Map map;

  private Course5EWebSharingPatternMapper(Map map) {
    this.map = map;
  }

  public static Function create(Map map) {
    return new Course5EWebSharingPatternMapper(map);
  }

  @Override
  public Object apply(Object object) throws Exception {
    return Course5EWebActivity.buildShareConfig(this.map, (SharingPattern) object);
  }
}
