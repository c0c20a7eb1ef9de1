package com.jalvelix.android.utils.push;

import kotlin.annotation.AnnotationRetention;
import kotlin.Metadata;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@kotlin.annotation.Retention(value = AnnotationRetention.SOURCE)
@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", d2 = {"Lcom/jalvelix/android/utils/push/PushModel;",
        "", "app_RCRelease"})
@Retention(RetentionPolicy.SOURCE)
public @interface PushModel {
}
