/*
 * Annotation with no members, kept in source only and dropped when compiling.
 */
package com.jalvelix.android.model.biz.common.media;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlayType {
}
