package com.jalvelix.android.utils.push;

import e.a.a_2;
import e.a.e_2;
import e.s;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@e_2(a = a_2.SOURCE)
@s(a = 1, b = {1, 1, 6}, c = {1, 0, 1}, d = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", e = {"Lcom/jalvelix/android/utils/push/PushModel;",
        "", "app_RCRelease"})
@Retention(RetentionPolicy.SOURCE)
public @interface PushModel {
}
