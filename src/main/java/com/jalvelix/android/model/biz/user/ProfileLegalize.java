package com.jalvelix.android.model.biz.user;

import android.text.TextUtils;

import com.jalvelix.android.model.trans.req.FormDataFields;

import kotlin.Metadata;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0017\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0010%\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0014\u0010$\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00040%H\u0016R\u001e\u0010\u0003\u001a\u0004\u0018\u00010\u00048FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u0004\u0018\u00010\u00048FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u0006\"\u0004\b\u000b\u0010\bR\u001e\u0010\f\u001a\u0004\u0018\u00010\u00048FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u0006\"\u0004\b\u000e\u0010\bR\u001e\u0010\u000f\u001a\u0004\u0018\u00010\u00048FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0006\"\u0004\b\u0011\u0010\bR\u001e\u0010\u0012\u001a\u0004\u0018\u00010\u00048FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0006\"\u0004\b\u0014\u0010\bR\u001e\u0010\u0015\u001a\u0004\u0018\u00010\u00048FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0006\"\u0004\b\u0017\u0010\bR\u001e\u0010\u0018\u001a\u0004\u0018\u00010\u00048FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u0006\"\u0004\b\u001a\u0010\bR\u001a\u0010\u001b\u001a\u00020\u001cX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u001e\"\u0004\b\u001f\u0010 R\u001e\u0010!\u001a\u0004\u0018\u00010\u00048FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010\u0006\"\u0004\b#\u0010\b\u00a8\u0006&", d2 = {"Lcom/jalvelix/android/model/biz/user/ProfileLegalize;", "Lcom/jalvelix/android/model/trans/req/FormDataFields;", "()V", "bioText", "", "getBioText", "()Ljava/lang/String;", "setBioText", "(Ljava/lang/String;)V", "city", "getCity", "setCity", "email", "getEmail", "setEmail", "fullIntro", "getFullIntro", "setFullIntro", "name", "getName", "setName", "phoneNo", "getPhoneNo", "setPhoneNo", "qqNo", "getQqNo", "setQqNo", "reqType", "", "getReqType", "()I", "setReqType", "(I)V", "wechatNo", "getWechatNo", "setWechatNo", "map", "", "model_release"})
public final class ProfileLegalize implements FormDataFields {
    @Nullable
    private String name;
    @Nullable
    private String phoneNo;
    @Nullable
    private String city;
    @Nullable
    private String wechatNo;
    @Nullable
    private String bioText;
    @Nullable
    private String fullIntro;
    private int reqType = ProfileConst.USER_TYPE_LEGALIZE;
    @Nullable
    private String email;
    @Nullable
    private String qqNo;

    public final void setName(@Nullable
    String value) {
        this.name = value;
    }

    @Nullable
    public final String getName() {
        return this.name == null ? "" : this.name;
    }

    public final void setPhoneNo(@Nullable
    String value) {
        this.phoneNo = value;
    }

    @Nullable
    public final String getPhoneNo() {
        return this.phoneNo == null ? "" : this.phoneNo;
    }

    public final void setCity(@Nullable
    String value) {
        this.city = value;
    }

    @Nullable
    public final String getCity() {
        return this.city == null ? "" : this.city;
    }

    public final void setWechatNo(@Nullable
    String value) {
        this.wechatNo = value;
    }

    @Nullable
    public final String getWechatNo() {
        return this.wechatNo == null ? "" : this.wechatNo;
    }

    public final void setBioText(@Nullable
    String value) {
        this.bioText = value;
    }

    @Nullable
    public final String getBioText() {
        return this.bioText == null ? "" : this.bioText;
    }

    public final void setFullIntro(@Nullable
    String value) {
        this.fullIntro = value;
    }

    @Nullable
    public final String getFullIntro() {
        return this.fullIntro == null ? "" : this.fullIntro;
    }

    public final int getReqType() {
        return this.reqType;
    }

    public final void setReqType(int value) {
        this.reqType = value;
    }

    public final void setEmail(@Nullable
    String value) {
        this.email = value;
    }

    @Nullable
    public final String getEmail() {
        return this.email == null ? "" : this.email;
    }

    public final void setQqNo(@Nullable
    String value) {
        this.qqNo = value;
    }

    @Nullable
    public final String getQqNo() {
        return this.qqNo == null ? "" : this.qqNo;
    }

    // Email and QQ are only sent when filled in.
    @NotNull
    @java.lang.Override()
    public java.util.Map<java.lang.String, java.lang.String> map() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(this.reqType));
        map.put("name", getName());
        map.put("phoneNumber", getPhoneNo());
        map.put("city", getCity());
        map.put("wechatId", getWechatNo());
        map.put("desc", getBioText());
        map.put("fullDesc", getFullIntro());
        if (!TextUtils.isEmpty(getEmail())) {
            map.put("email", getEmail());
        }
        if (!TextUtils.isEmpty(getQqNo())) {
            map.put("QQ", getQqNo());
        }
        return map;
    }
}
