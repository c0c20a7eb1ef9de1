package com.jalvelix.android.widget;

import e.ap;
import e.i.a.a_2;
import e.i.b.ah;
import e.s;

import org.b.a.d_2;

@s(a = 2, b = {1, 1, 6}, c = {1, 0, 1}, d = "\0\u0012\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\u001a\u0014\u0010\0\u001a\u00020\u00012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a8\u0006\u0005", e = {"OnTriggerListener", "Lcom/jalvelix/android/widget/PagePlacementView$OnTriggerListener;", "handler", "Lkotlin/Function0;", "", "app_RCRelease"})
public final class PagePlacementViewKt {
    @d_2
    public static final PagePlacementView.OnTriggerListener OnTriggerListener(@d_2 final a_2<ap> handler) {
        ah.f(handler, "handler");
        return new PagePlacementView.OnTriggerListener() {
            @Override public void onClickPlacement() {
                handler.G_();
            }
        };
    }
}
