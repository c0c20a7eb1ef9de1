package com.jalvelix.android.utils.crash;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(k = 2, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\u001a&\u0010\0\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0001\"\u0004\b\0\u0010\u00022\u0012\u0010\u0003\u001a\u000e\u0012\u0004\u0012\u0002H\u0002\u0012\u0004\u0012\u00020\u00050\u0004\u00a8\u0006\u0006", d2 = {"OnContentExposureListener",
        "Lcom/jalvelix/android/utils/track/OnContentExposureListener;", "T", "handler", "Lkotlin/Function1;", "",
        "app_RCRelease"})
public final class ExposureListenerKt {
    @org.jetbrains.annotations.NotNull
    public static final <T> OnContentExposureListener<T> OnContentExposureListener(@org.jetbrains.annotations.NotNull final kotlin.jvm.functions.Function1<? super T, Unit> handler) {
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        return new OnContentExposureListener<T>() {
            @Override
            public void onExposure(T data) {
                handler.invoke(data);
            }
        };
    }
}
