package com.jalvelix.android.model.biz.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\t\n\u0002\b\u0010\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\u0018\0 <2\u00020\u0001:\u0002<=B\u0007\b\u0016\u00a2\u0006\u0002\u0010\u0002B\u000f\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005B\u000f\b\u0010\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u00103\u001a\u00020\u0011H\u0016J\u0013\u00104\u001a\u0002022\b\u00105\u001a\u0004\u0018\u000106H\u0096\u0002J\b\u00107\u001a\u00020\u0011H\u0016J\u0018\u00108\u001a\u0002092\u0006\u0010:\u001a\u00020\u00072\u0006\u0010;\u001a\u00020\u0011H\u0016R\u001e\u0010\t\u001a\u00020\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\u0005R\u001e\u0010\r\u001a\u00020\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000b\"\u0004\b\u000f\u0010\u0005R\u001e\u0010\u0010\u001a\u00020\u00118\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001e\u0010\u0016\u001a\u00020\u00178\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u000b\"\u0004\b\u001d\u0010\u0005R\u001e\u0010\u001e\u001a\u00020\u00178\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001f\u0010\u0019\"\u0004\b \u0010\u001bR\u001e\u0010!\u001a\u00020\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010\u000b\"\u0004\b#\u0010\u0005R\u001e\u0010$\u001a\u00020\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010\u000b\"\u0004\b&\u0010\u0005R&\u0010'\u001a\n\u0012\u0004\u0012\u00020)\u0018\u00010(8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b*\u0010+\"\u0004\b,\u0010-R\u001e\u0010.\u001a\u00020\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b/\u0010\u000b\"\u0004\b0\u0010\u0005R\u000e\u00101\u001a\u000202X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006>", d2 = {"Lcom/jalvelix/android/model/biz/shared/SermonInfo;", "Landroid/os/Parcelable;", "()V", "audioSrc", "", "(Ljava/lang/String;)V", "in", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "action", "getAction", "()Ljava/lang/String;", "setAction", "actionName", "getActionName", "setActionName", "actionType", "", "getActionType", "()I", "setActionType", "(I)V", "audioLength", "", "getAudioLength", "()J", "setAudioLength", "(J)V", "getAudioSrc", "setAudioSrc", "createTime", "getCreateTime", "setCreateTime", "id", "getId", "setId", "lyrics", "getLyrics", "setLyrics", "mMasters", "", "Lcom/jalvelix/android/model/biz/shared/SermonInfo$Master;", "getMMasters", "()Ljava/util/List;", "setMMasters", "(Ljava/util/List;)V", "name", "getName", "setName", "play", "", "describeContents", "equals", "other", "", "hashCode", "writeToParcel", "", "dest", "flags", "Companion", "Master", "model_release"})
public final class SermonInfo implements Parcelable {
   public static final SermonInfo.Companion Companion = new SermonInfo.Companion((DefaultConstructorMarker)null);
   @JvmField
   @NotNull
   public static final Creator<SermonInfo> CREATOR = (Creator)(new Creator() {
      @NotNull
      public SermonInfo createFromParcel(@NotNull Parcel parcel) {
         return new SermonInfo(parcel);
      }

      @NotNull
      public SermonInfo[] newArray(int size) {
         return new SermonInfo[size];
      }
   });
   @SerializedName("_id")
   @NotNull
   private String id;
   @SerializedName("name")
   @NotNull
   private String name;
   @SerializedName("action")
   @NotNull
   private String action;
   @SerializedName("audioSrc")
   @NotNull
   private String audioSrc;
   @SerializedName("createTime")
   private long createTime;
   @SerializedName("masters")
   @Nullable
   private List<Master> mMasters;
   @SerializedName("audioLength")
   private long audioLength;
   @SerializedName("actionType")
   private int actionType;
   @SerializedName("actionName")
   @NotNull
   private String actionName;
   @SerializedName("lyrics")
   @NotNull
   private String lyrics;
   private boolean play;

   @NotNull
   public final String getId() {
      return this.id;
   }

   public final void setId(@NotNull String id) {
      Intrinsics.checkParameterIsNotNull(id, "<set-?>");
      this.id = id;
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

   public final long getCreateTime() {
      return this.createTime;
   }

   public final void setCreateTime(long createTime) {
      this.createTime = createTime;
   }

   @Nullable
   public final List<Master> getMMasters() {
      return this.mMasters;
   }

   public final void setMMasters(@Nullable List<Master> mMasters) {
      this.mMasters = mMasters;
   }

   public final long getAudioLength() {
      return this.audioLength;
   }

   public final void setAudioLength(long audioLength) {
      this.audioLength = audioLength;
   }

   public final int getActionType() {
      return this.actionType;
   }

   public final void setActionType(int actionType) {
      this.actionType = actionType;
   }

   @NotNull
   public final String getActionName() {
      return this.actionName;
   }

   public final void setActionName(@NotNull String actionName) {
      Intrinsics.checkParameterIsNotNull(actionName, "<set-?>");
      this.actionName = actionName;
   }

   @NotNull
   public final String getLyrics() {
      return this.lyrics;
   }

   public final void setLyrics(@NotNull String lyrics) {
      Intrinsics.checkParameterIsNotNull(lyrics, "<set-?>");
      this.lyrics = lyrics;
   }

   public SermonInfo() {
      this("");
   }

   public SermonInfo(@NotNull Parcel in) {
      this("");
      Intrinsics.checkParameterIsNotNull(in, "in");
      String value = in.readString();
      Intrinsics.checkExpressionValueIsNotNull(value, "`in`.readString()");
      this.id = value;
      value = in.readString();
      Intrinsics.checkExpressionValueIsNotNull(value, "`in`.readString()");
      this.name = value;
      value = in.readString();
      Intrinsics.checkExpressionValueIsNotNull(value, "`in`.readString()");
      this.action = value;
      value = in.readString();
      Intrinsics.checkExpressionValueIsNotNull(value, "`in`.readString()");
      this.audioSrc = value;
      this.createTime = in.readLong();
      this.mMasters = in.createTypedArrayList(SermonInfo.Master.CREATOR);
      this.audioLength = in.readLong();
      this.actionType = in.readInt();
      value = in.readString();
      Intrinsics.checkExpressionValueIsNotNull(value, "`in`.readString()");
      this.actionName = value;
      value = in.readString();
      Intrinsics.checkExpressionValueIsNotNull(value, "`in`.readString()");
      this.lyrics = value;
      this.play = in.readByte() != (byte)0;
   }

   public SermonInfo(@NotNull String audioSrc) {
      Intrinsics.checkParameterIsNotNull(audioSrc, "audioSrc");
      this.id = "";
      this.name = "";
      this.action = "";
      this.audioSrc = "";
      this.actionName = "";
      this.lyrics = "";
      this.audioSrc = audioSrc;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(@NotNull Parcel dest, int flags) {
      Intrinsics.checkParameterIsNotNull(dest, "dest");
      dest.writeString(this.id);
      dest.writeString(this.name);
      dest.writeString(this.action);
      dest.writeString(this.audioSrc);
      dest.writeLong(this.createTime);
      dest.writeTypedList(this.mMasters);
      dest.writeLong(this.audioLength);
      dest.writeInt(this.actionType);
      dest.writeString(this.actionName);
      dest.writeString(this.lyrics);
      dest.writeByte((byte)(this.play ? 1 : 0));
   }

   public boolean equals(@Nullable Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else if(!(other instanceof SermonInfo)) {
         result = false;
      } else {
         CharSequence src = this.audioSrc;
         boolean empty = false;
         if(src == null) {
            empty = true;
         } else if(src.length() == 0) {
            empty = true;
         }

         if(empty) {
            result = false;
         } else {
            result = Intrinsics.areEqual(this.audioSrc, ((SermonInfo)other).getAudioSrc());
         }
      }

      return result;
   }

   public int hashCode() {
      int result = 0;
      CharSequence src = this.audioSrc;
      boolean empty = false;
      if(src == null) {
         empty = true;
      } else if(src.length() == 0) {
         empty = true;
      }

      int srcHash = 0;
      if(!empty) {
         srcHash = this.audioSrc.hashCode();
      }

      return result + srcHash;
   }

   @Metadata(
      k = 1,
      mv = {1, 1, 6},
      bv = {1, 0, 1},
      d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u000e\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\0 \u001b2\u00020\u0001:\u0001\u001bB\u000f\b\u0010\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0005\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u0015\u001a\u00020\u0016H\u0016J\u0018\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0019\u001a\u00020\u00032\u0006\u0010\u001a\u001a\u00020\u0016H\u0016R\u001e\u0010\u0006\u001a\u00020\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u001e\u0010\f\u001a\u00020\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\t\"\u0004\b\u000e\u0010\u000bR\u001e\u0010\u000f\u001a\u00020\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\t\"\u0004\b\u0011\u0010\u000bR\u001e\u0010\u0012\u001a\u00020\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\t\"\u0004\b\u0014\u0010\u000b\u00a8\u0006\u001c",
      d2 = {"Lcom/jalvelix/android/model/biz/shared/SermonInfo$Master;", "Landroid/os/Parcelable;", "in", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "()V", "avatarUri", "", "getAvatarUri", "()Ljava/lang/String;", "setAvatarUri", "(Ljava/lang/String;)V", "masterId", "getMasterId", "setMasterId", "name", "getName", "setName", "title", "getTitle", "setTitle", "describeContents", "", "writeToParcel", "", "dest", "flags", "Companion", "model_release"}
   )
   public static final class Master implements Parcelable {
      public static final Master.Companion Companion = new Master.Companion((DefaultConstructorMarker)null);
      @JvmField
      @NotNull
      public static final Creator<Master> CREATOR = (Creator)(new Creator() {
         @NotNull
         public Master createFromParcel(@NotNull Parcel parcel) {
            return new Master(parcel);
         }

         @NotNull
         public Master[] newArray(int size) {
            return new Master[size];
         }
      });
      @SerializedName("masterId")
      @NotNull
      private String masterId;
      @SerializedName("name")
      @NotNull
      private String name;
      @SerializedName("title")
      @NotNull
      private String title;
      @SerializedName("avatar")
      @NotNull
      private String avatarUri;

      @NotNull
      public final String getMasterId() {
         return this.masterId;
      }

      public final void setMasterId(@NotNull String masterId) {
         Intrinsics.checkParameterIsNotNull(masterId, "<set-?>");
         this.masterId = masterId;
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
      public final String getTitle() {
         return this.title;
      }

      public final void setTitle(@NotNull String title) {
         Intrinsics.checkParameterIsNotNull(title, "<set-?>");
         this.title = title;
      }

      @NotNull
      public final String getAvatarUri() {
         return this.avatarUri;
      }

      public final void setAvatarUri(@NotNull String avatarUri) {
         Intrinsics.checkParameterIsNotNull(avatarUri, "<set-?>");
         this.avatarUri = avatarUri;
      }

      public Master(@NotNull Parcel in) {
         this();
         Intrinsics.checkParameterIsNotNull(in, "in");
         this.masterId = in.readString();
         this.name = in.readString();
         this.title = in.readString();
         this.avatarUri = in.readString();
      }

      public Master() {
         this.masterId = "";
         this.name = "";
         this.title = "";
         this.avatarUri = "";
      }

      public int describeContents() {
         return 0;
      }

      public void writeToParcel(@NotNull Parcel dest, int flags) {
         Intrinsics.checkParameterIsNotNull(dest, "dest");
         dest.writeString(this.masterId);
         dest.writeString(this.name);
         dest.writeString(this.title);
         dest.writeString(this.avatarUri);
      }

      @Metadata(
         k = 1,
         mv = {1, 1, 6},
         bv = {1, 0, 1},
         d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0016\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048\u0006X\u0087\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006",
         d2 = {"Lcom/jalvelix/android/model/biz/shared/SermonInfo$Master$Companion;", "", "()V", "CREATOR", "Landroid/os/Parcelable$Creator;", "Lcom/jalvelix/android/model/biz/shared/SermonInfo$Master;", "model_release"}
      )
      public static final class Companion {
         private Companion() {
         }

         public Companion(DefaultConstructorMarker marker) {
            this();
         }
      }
   }

   @Metadata(
      k = 1,
      mv = {1, 1, 6},
      bv = {1, 0, 1},
      d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0016\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048\u0006X\u0087\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006",
      d2 = {"Lcom/jalvelix/android/model/biz/shared/SermonInfo$Companion;", "", "()V", "CREATOR", "Landroid/os/Parcelable$Creator;", "Lcom/jalvelix/android/model/biz/shared/SermonInfo;", "model_release"}
   )
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
