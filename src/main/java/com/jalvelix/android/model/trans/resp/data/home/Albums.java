package com.jalvelix.android.model.trans.resp.data.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.biz.course.Lecturer;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Albums implements Parcelable {
    public static final Companion Companion;
    @JvmField
    @NotNull
    public static final Parcelable.Creator<Albums> CREATOR;
    @SerializedName("actionName")
    @NotNull
    private String actionName;
    @SerializedName("actionType")
    private int actionType;
    @SerializedName("action")
    @NotNull
    private String action;
    @SerializedName("audience")
    @NotNull
    private String audience;
    @SerializedName("audioLength")
    private long audioLength;
    @SerializedName("audioSrc")
    @NotNull
    private String audioSrc;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("hidden")
    private boolean hidden;
    @SerializedName("_id")
    @NotNull
    private String id;
    @SerializedName("imgSrc")
    @NotNull
    private String imgSrc;
    @SerializedName("introPic")
    @NotNull
    private String introPic;
    @SerializedName("liveTopic")
    @NotNull
    private String liveTopic;
    @SerializedName("masters")
    @Nullable
    private List<Lecturer> masters;
    @SerializedName("name")
    @NotNull
    private String name;
    @SerializedName("score")
    private int score;
    @SerializedName("trackName")
    @NotNull
    private String trackName;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public Albums() {
        String empty = "";
        this.id = empty;
        this.action = empty;
        this.audioSrc = empty;
        this.imgSrc = empty;
        this.name = empty;
        this.audience = empty;
        this.actionName = empty;
        this.introPic = empty;
        this.liveTopic = empty;
        this.trackName = empty;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final int getScore() {
        return this.score;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    @NotNull
    public final String getAction() {
        return this.action;
    }

    public final void setAction(@NotNull String action) {
        Intrinsics.checkParameterIsNotNull(action, "<set-?>");
        this.action = action;
    }

    @NotNull
    public final String getAudioSrc() {
        return this.audioSrc;
    }

    public final void setAudioSrc(@NotNull String audioSrc) {
        Intrinsics.checkParameterIsNotNull(audioSrc, "<set-?>");
        this.audioSrc = audioSrc;
    }

    @NotNull
    public final String getImgSrc() {
        return this.imgSrc;
    }

    public final void setImgSrc(@NotNull String imgSrc) {
        Intrinsics.checkParameterIsNotNull(imgSrc, "<set-?>");
        this.imgSrc = imgSrc;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    @NotNull
    public final String getAudience() {
        return this.audience;
    }

    public final void setAudience(@NotNull String audience) {
        Intrinsics.checkParameterIsNotNull(audience, "<set-?>");
        this.audience = audience;
    }

    @NotNull
    public final String getActionName() {
        return this.actionName;
    }

    public final void setActionName(@NotNull String actionName) {
        Intrinsics.checkParameterIsNotNull(actionName, "<set-?>");
        this.actionName = actionName;
    }

    public final int getActionType() {
        return this.actionType;
    }

    public final void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public final long getAudioLength() {
        return this.audioLength;
    }

    public final void setAudioLength(long audioLength) {
        this.audioLength = audioLength;
    }

    public final boolean getHidden() {
        return this.hidden;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Nullable
    public final List<Lecturer> getMasters() {
        return this.masters;
    }

    public final void setMasters(@Nullable List<Lecturer> masters) {
        this.masters = masters;
    }

    @NotNull
    public final String getIntroPic() {
        return this.introPic;
    }

    public final void setIntroPic(@NotNull String introPic) {
        Intrinsics.checkParameterIsNotNull(introPic, "<set-?>");
        this.introPic = introPic;
    }

    @NotNull
    public final String getLiveTopic() {
        return this.liveTopic;
    }

    public final void setLiveTopic(@NotNull String liveTopic) {
        Intrinsics.checkParameterIsNotNull(liveTopic, "<set-?>");
        this.liveTopic = liveTopic;
    }

    @NotNull
    public final String getTrackName() {
        return this.trackName;
    }

    public final void setTrackName(@NotNull String trackName) {
        Intrinsics.checkParameterIsNotNull(trackName, "<set-?>");
        this.trackName = trackName;
    }

    public Albums(@NotNull Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "source");
        String id = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(id, "source.readString()");
        this.id = id;
        String action = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(action, "source.readString()");
        this.action = action;
        String audioSrc = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(audioSrc, "source.readString()");
        this.audioSrc = audioSrc;
        String imgSrc = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(imgSrc, "source.readString()");
        this.imgSrc = imgSrc;
        String name = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(name, "source.readString()");
        this.name = name;
        String audience = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(audience, "source.readString()");
        this.audience = audience;
        String actionName = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(actionName, "source.readString()");
        this.actionName = actionName;
        String introPic = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(introPic, "source.readString()");
        this.introPic = introPic;
        String liveTopic = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(liveTopic, "source.readString()");
        this.liveTopic = liveTopic;
        String trackName = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(trackName, "source.readString()");
        this.trackName = trackName;
        this.score = parcel.readInt();
        this.actionType = parcel.readInt();
        this.audioLength = parcel.readLong();
        this.createTime = parcel.readLong();
        this.hidden = parcel.readByte() == ((byte) 1);
        this.masters = parcel.createTypedArrayList(Lecturer.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        parcel.writeString(this.id);
        parcel.writeString(this.action);
        parcel.writeString(this.audioSrc);
        parcel.writeString(this.imgSrc);
        parcel.writeString(this.name);
        parcel.writeString(this.audience);
        parcel.writeString(this.actionName);
        parcel.writeString(this.introPic);
        parcel.writeString(this.liveTopic);
        parcel.writeString(this.trackName);
        parcel.writeInt(this.score);
        parcel.writeInt(this.actionType);
        parcel.writeLong(this.audioLength);
        parcel.writeLong(this.createTime);
        parcel.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        parcel.writeTypedList(this.masters);
    }

    static {
        Companion = new Companion(null);
        CREATOR = new Creator<Albums>() {
            @Override
            public Albums createFromParcel(Parcel parcel) {
                return new Albums(parcel);
            }

            @Override
            public Albums[] newArray(int size) {
                return new Albums[size];
            }
        };
    }
}
