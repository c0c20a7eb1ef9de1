/*
 * View contract that takes a non-null BabyInfo to display and a flag for its updating state, on
 * top of the two inherited home view contracts.
 */
package com.jalvelix.android.page.home.view;

import android.support.annotation.NonNull;

import com.jalvelix.android.model.trans.resp.data.BabyInfo;

import com.jalvelix.android.page.home.view2.HomeBaseView;
import com.jalvelix.android.page.home.viewport.BaseView;

public abstract interface BabyInfoView
  extends HomeBaseView, BaseView
{
  public abstract void setUpdating(boolean paramBoolean);

  public abstract void showBabyInfo(@NonNull BabyInfo paramBabyInfo);
}
