package com.jalvelix.android.model.biz.user;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007", d2 = {"Lcom/jalvelix/android/model/biz/user/ProfileConst;", "", "()V", "USER_TYPE_COMMON", "", "USER_TYPE_LEGALIZE", "USER_TYPE_TALENT", "model_release"})
public final class ProfileConst {
    public static final int USER_TYPE_COMMON = 0;
    public static final int USER_TYPE_LEGALIZE = 2;
    public static final int USER_TYPE_TALENT = 1;
    public static ProfileConst INSTANCE;

    // Creates the single instance, which the constructor stores in INSTANCE.
    static {
        new ProfileConst();
    }

    private ProfileConst() {
        INSTANCE = this;
    }
}
