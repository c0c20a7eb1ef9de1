package com.jalvelix.android.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 2, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\u001a\u0014\u0010\0\u001a\u00020\u00012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a8\u0006\u0005", d2 = {"OnTriggerListener", "Lcom/jalvelix/android/widget/PagePlacementView$OnTriggerListener;", "handler", "Lkotlin/Function0;", "", "app_RCRelease"})
public final class PagePlacementViewKt {
    @NotNull
    public static final PagePlacementView.OnTriggerListener OnTriggerListener(@NotNull final Function0<Unit> handler) {
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        return new PagePlacementView.OnTriggerListener() {
            @Override public void onClickPlacement() {
                handler.invoke();
            }
        };
    }
}
