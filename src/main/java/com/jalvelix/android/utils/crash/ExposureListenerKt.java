package com.jalvelix.android.utils.crash;

import e.ap;
import e.i.b.ah;
import e.s;

@s(a = 2, b = {1, 1, 6}, c = {1, 0, 1}, d = "\0\u0014\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\u001a&\u0010\0\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0001\"\u0004\b\0\u0010\u00022\u0012\u0010\u0003\u001a\u000e\u0012\u0004\u0012\u0002H\u0002\u0012\u0004\u0012\u00020\u00050\u0004\u00a8\u0006\u0006", e = {"OnContentExposureListener",
        "Lcom/jalvelix/android/utils/track/OnContentExposureListener;", "T", "handler", "Lkotlin/Function1;", "",
        "app_RCRelease"})
public final class ExposureListenerKt {
    @org.b.a.d_2
    public static final <T> OnContentExposureListener<T> OnContentExposureListener(@org.b.a.d_2 final e.i.a.b_2<? super T, ap> handler) {
        ah.f(handler, "handler");
        return new OnContentExposureListener<T>() {
            @Override
            public void onExposure(T data) {
                handler.a(data);
            }
        };
    }
}
