package com.jalvelix.android.page.home;

import com.jalvelix.android.di.component.BaseComponent;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@dagger.Subcomponent
@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 1,
   d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bg\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006"},
   d2 = {"Lcom/jalvelix/android/page/home/HomeFragmentComponent;", "Lcom/jalvelix/android/injector/base/BaseComponent;", "inject", "", "fragment", "Lcom/jalvelix/android/page/home/HomepageFragment;", "app_RCRelease"}
)
public interface HomeFragmentComponent extends BaseComponent {
   void inject(@NotNull HomepageFragment fragment);
}
