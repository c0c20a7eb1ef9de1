/*
 * Schedule details parsed by Gson, using the key given in each annotation; "_id" maps to id and
 * "__v" maps to v. Most getters return their field unchanged. getLectureCount and getBannerPic
 * substitute defaults, so a zero count comes back as 1 and a missing banner comes back as "". The
 * object moves between components as a Parcelable, and its nineteen values are written and read in
 * one fixed order.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ScheduleData implements Parcelable{

    @SerializedName("_id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("status")
    private String status;
    @SerializedName("scheduleTemplateId")
    private String scheduleTemplateId;
    /**
     * startTime and endTime are kept as the raw JSON strings; nothing in this class parses them.
     */
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("__v")
    private int v;
    @SerializedName("finishedCount")
    private int finishedCount;
    @SerializedName("action")
    private String action;
    @SerializedName("scheduleId")
    private String scheduleId;
    @SerializedName("registered")
    private boolean registered;
    @SerializedName("bannerPic")
    private String bannerPic;
    @SerializedName("name")
    private String name;
    @SerializedName("desc")
    private String desc;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("articleAction")
    private String articleAction;
    /**
     * timePerDay is a long taken directly from JSON, and this class applies no unit to it.
     */
    @SerializedName("timePerDay")
    private long timePerDay;
    @SerializedName("lectureCount")
    private int lectureCount;
    @SerializedName("period")
    private int period;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getArticleAction() {
        return articleAction;
    }

    public long getTimePerDay() {
        return timePerDay;
    }

    /**
     * Maps a stored 0, which is also what Gson leaves when the key is absent, to 1. Any other
     * value, negatives included, is returned as is. For example, 0 gives 1 and 12 gives 12.
     */
    public int getLectureCount() {
        return lectureCount == 0 ? 1 : lectureCount;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so callers get "" instead of null. A
     * non-empty value is returned unchanged.
     */
    public String getBannerPic() {
        return TextUtils.isEmpty(bannerPic) ? "" : bannerPic;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getStatus() {
        return status;
    }

    public String getScheduleTemplateId() {
        return scheduleTemplateId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getPeriod() {
        return period;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getV() {
        return v;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public String getAction() {
        return action;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public boolean isRegistered() {
        return registered;
    }

    public ScheduleData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.status);
        dest.writeString(this.scheduleTemplateId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.v);
        dest.writeInt(this.finishedCount);
        dest.writeString(this.action);
        dest.writeString(this.scheduleId);
        // registered travels as a single byte, 1 for true and 0 for false. The constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.registered ? (byte) 1 : (byte) 0);
        dest.writeString(this.bannerPic);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.subTitle);
        dest.writeString(this.articleAction);
        dest.writeLong(this.timePerDay);
        dest.writeInt(this.lectureCount);
        dest.writeInt(this.period);
    }

    /**
     * Reads the nineteen values in exactly the order writeToParcel wrote them. If the orders
     * differed, every later value would land in the wrong field.
     */
    protected ScheduleData(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.status = in.readString();
        this.scheduleTemplateId = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.v = in.readInt();
        this.finishedCount = in.readInt();
        this.action = in.readString();
        this.scheduleId = in.readString();
        this.registered = in.readByte() != 0;
        this.bannerPic = in.readString();
        this.name = in.readString();
        this.desc = in.readString();
        this.subTitle = in.readString();
        this.articleAction = in.readString();
        this.timePerDay = in.readLong();
        this.lectureCount = in.readInt();
        this.period = in.readInt();
    }

    public static final Creator<ScheduleData> CREATOR = new Creator<ScheduleData>() {
        @Override
        public ScheduleData createFromParcel(Parcel source) {
            return new ScheduleData(source);
        }

        @Override
        public ScheduleData[] newArray(int size) {
            return new ScheduleData[size];
        }
    };
}
