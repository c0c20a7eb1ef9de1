package com.jalvelix.android.page.dashboard;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 3,
   d1 = {"\0\u0018\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u000b\u0010\u0002\u001a\u00070\u0003\u00a2\u0006\u0002\b\u00042\u000b\u0010\u0005\u001a\u00070\u0006\u00a2\u0006\u0002\b\u0004H\n\u00a2\u0006\u0002\b\u0007"},
   d2 = {"<anonymous>", "", "dialog", "Lcom/afollestad/materialdialogs/MaterialDialog;", "Landroid/support/annotation/NonNull;", "<anonymous parameter 1>", "Lcom/afollestad/materialdialogs/DialogAction;", "onClick"}
)
final class DismissClickListener implements MaterialDialog.SingleButtonCallback {
   public static final DismissClickListener INSTANCE;

   @Override
   public final void onClick(@NotNull MaterialDialog dialog, @NotNull DialogAction action) {
      Intrinsics.checkParameterIsNotNull(dialog, "dialog");
      Intrinsics.checkParameterIsNotNull(action, "<anonymous parameter 1>");
      dialog.dismiss();
   }

   static {
      DismissClickListener listener = new DismissClickListener();
      INSTANCE = listener;
   }
}
