/*
 * HorizontalScrollView subclass that adds no behaviour of its own; its three constructors forward
 * unchanged to the platform ones, so it can be built in code or inflated from XML, with or without
 * a default style attribute.
 */
package com.jalvelix.android.page.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HomeHorizontalScrollView
  extends HorizontalScrollView
{
  public HomeHorizontalScrollView(Context paramContext)
  {
    super(paramContext);
  }

  public HomeHorizontalScrollView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public HomeHorizontalScrollView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
}
