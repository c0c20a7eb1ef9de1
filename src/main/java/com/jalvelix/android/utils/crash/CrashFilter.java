/*
 * An RxJava Predicate that holds the Throwable it was built with. test passes both that Throwable
 * and the emitted item to CrashHandler.isPresent, which lets the item through when the stored
 * cause is non-null.
 */
package com.jalvelix.android.utils.crash;

import io.reactivex.functions.Predicate;

final class CrashFilter implements Predicate{

    private final Throwable cause;

    private CrashFilter(Throwable cause) {
        this.cause = cause;
    }

    public static Predicate of(Throwable cause) {
        return ofCause(cause);
    }

    private static Predicate ofCause(Throwable cause) {
        return new CrashFilter(cause);
    }

    @Override
    public boolean test(Object throwable) throws Exception {
        return CrashHandler.isPresent(cause, (Throwable) throwable);
    }
}
