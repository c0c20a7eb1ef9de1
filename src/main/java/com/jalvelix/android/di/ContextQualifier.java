/*
 * Qualifier that tells apart Context bindings by string; Dagger matches qualifiers by annotation
 * value, so a bare @ContextQualifier means the same as APPLICATION.
 */
package com.jalvelix.android.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier by the context where the thing belongs to ..
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextQualifier {
    String APPLICATION = "Application";
    String ACTIVITY = "Activity";
    String FRAGMENT = "Fragment";
    String value() default APPLICATION;
}
