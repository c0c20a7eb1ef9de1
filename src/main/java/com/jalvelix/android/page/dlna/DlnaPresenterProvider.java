/*
 * Dagger factory for DlnaPresenter: only the factory is shared through INSTANCE, while get and
 * newPresenter each construct a fresh presenter on every call.
 */
package com.jalvelix.android.page.dlna;

import dagger.internal.Factory;

public final class DlnaPresenterProvider implements Factory<DlnaPresenter> {

  private static final DlnaPresenterProvider INSTANCE = new DlnaPresenterProvider();

  @Override
  public DlnaPresenter get() {
    return createPresenter();
  }

  public DlnaPresenter createPresenter() {
    return new DlnaPresenter();
  }

  public static Factory<DlnaPresenter> provider() {
    return INSTANCE;
  }

  public static DlnaPresenter newPresenter() {
    return new DlnaPresenter();
  }
}
