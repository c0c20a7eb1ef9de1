package com.jalvelix.android.page.speech;

import com.jalvelix.android.di.component.BaseComponent;

@dagger.Subcomponent
@kotlin.Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bg\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006", d2 = {"Lcom/jalvelix/android/page/speech/SpeechFgmComponent;", "Lcom/jalvelix/android/injector/base/BaseComponent;", "inject", "", "fragment", "Lcom/jalvelix/android/page/speech/AudioAlbumsFragment;", "app_RCRelease"})
public interface AudioAlbumsComponent extends BaseComponent {
    void inject(@org.jetbrains.annotations.NotNull AudioAlbumsFragment audioAlbumsFragment);
}
