package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.common.SharingPattern;

import java.util.Map;

import io.reactivex.functions.Function;

/**
 * Keeps the map given at creation by reference and passes it, with each SharingPattern, to
 * buildShareConfig.
 */
final class SharingPatternMapper2 implements Function {
  private final Map map;

  private SharingPatternMapper2(Map map) {
    this.map = map;
  }

  public static Function create(Map map) {
    return new SharingPatternMapper2(map);
  }

  @Override
  public Object apply(Object object) throws Exception {
    return Course5EWebActivity.buildShareConfig(this.map, (SharingPattern) object);
  }
}
