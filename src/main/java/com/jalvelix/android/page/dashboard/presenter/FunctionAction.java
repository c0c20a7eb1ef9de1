/*
 * Wraps a Kotlin no-argument function as an ErrorHandler error callback. The function runs on
 * every onError, and its return value is discarded.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

import kotlin.jvm.functions.Function0;

final class FunctionAction implements ErrorHandler.ErrorCallback {
   private final Function0 function;

   FunctionAction(Function0 function) {
      this.function = function;
   }

   @Override
   public final void onError() {
      this.function.invoke();
   }
}
