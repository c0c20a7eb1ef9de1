/*
 * Details of a planned course schedule parsed by Gson: ids, texts, timing figures, picture links,
 * counts, status, a nested ScheduleId and a list of ScheduleCurriculum. Some getters normalize
 * values: getEndTime turns null or empty into "" and getLectureCount never returns 0. The object
 * is passed between components as a Parcelable, so writeToParcel and the Parcel constructor must
 * keep one field order, including the nested ScheduleId and the curriculum list.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 计划课程详情
 */
public class Schedule implements Parcelable {

    @SerializedName("schedule")
    private ScheduleId schedule;
    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("desc")
    private String desc;
    @SerializedName("articleAction")
    private String articleAction;
    @SerializedName("timePerDay")
    private long timePerDay;
    @SerializedName("lectureCount")
    private int lectureCount;
    @SerializedName("period")
    private int period;
    /**
     * Maps the JSON key "__v" onto v, read back through getV.
     */
    @SerializedName("__v")
    private int v;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("curriculum")
    private List<ScheduleCurriculum> scheduleCurricula;

    /**
     * Kept as the text sent, while ParticipantData maps the same key to an int.
     */
    public String getRegisterCount() {
        return registerCount;
    }

    @SerializedName("registerCount")
    private String registerCount;

    public String getStatus() {
        return status;
    }

    @SerializedName("status")
    private String status;

    @SerializedName("finishedCount")
    private int finishedCount;
    @SerializedName("detailPic")
    private String detailPic;
    @SerializedName("bannerPic")
    private String bannerPic;
    @SerializedName("registered")
    private boolean registered;

    public String getBannerPic() {
        return bannerPic;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public String getDetailPic() {
        return detailPic;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        // TextUtils.isEmpty covers both null and "", so callers always get a non-null string; e.g.
        // a missing endTime returns "".
        return TextUtils.isEmpty(endTime) ? "" : endTime;
    }

    public ScheduleId getSchedule() {
        return schedule;
    }

    public List<ScheduleCurriculum> getScheduleCurricula() {
        return scheduleCurricula;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDesc() {
        return desc;
    }

    public String getArticleAction() {
        return articleAction;
    }

    public long getTimePerDay() {
        return timePerDay;
    }

    public int getLectureCount() {
        // Turns 0, which is also what Gson leaves for a missing key, into 1, so the result is
        // never 0; e.g. 0 gives 1 and 12 gives 12, while a negative value passes through.
        return lectureCount == 0 ? 1 : lectureCount;
    }

    public int getPeriod() {
        return period;
    }

    public int getV() {
        return v;
    }

    /**
     * Status text "completed"; compare it with getStatus() using equals, since status is a plain
     * String.
     */
    public static final String STAT_PROGRESS_COMPLETE = "completed";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name with the ScheduleId, which is read back below with
        // ScheduleId's class loader; it stays first in both methods.
        dest.writeParcelable(this.schedule, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.subTitle);
        dest.writeString(this.desc);
        dest.writeString(this.articleAction);
        // timePerDay is written as a long and must be read with readLong; reading an int instead
        // would shift every later field.
        dest.writeLong(this.timePerDay);
        dest.writeInt(this.lectureCount);
        dest.writeInt(this.period);
        dest.writeInt(this.v);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // Each curriculum entry uses its own writeToParcel; a null list is marked and comes back
        // as null.
        dest.writeTypedList(this.scheduleCurricula);
        dest.writeInt(this.finishedCount);
        dest.writeString(this.detailPic);
        dest.writeString(this.bannerPic);
        dest.writeByte(this.registered ? (byte) 1 : (byte) 0);
        // status and registerCount are written last; a new field belongs at the same position at
        // the end of both methods.
        dest.writeString(this.status);
        dest.writeString(this.registerCount);
    }

    public Schedule() {
    }

    protected Schedule(Parcel in) {
        this.schedule = in.readParcelable(ScheduleId.class.getClassLoader());
        this.id = in.readString();
        this.name = in.readString();
        this.subTitle = in.readString();
        this.desc = in.readString();
        this.articleAction = in.readString();
        this.timePerDay = in.readLong();
        this.lectureCount = in.readInt();
        this.period = in.readInt();
        this.v = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        // Rebuilds the curriculum entries with ScheduleCurriculum.CREATOR at the same spot where
        // the list was written.
        this.scheduleCurricula = in.createTypedArrayList(ScheduleCurriculum.CREATOR);
        this.finishedCount = in.readInt();
        this.detailPic = in.readString();
        this.bannerPic = in.readString();
        this.registered = in.readByte() != 0;
        this.status = in.readString();
        this.registerCount = in.readString();
    }

    public static final Parcelable.Creator<Schedule> CREATOR = new Parcelable.Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel source) {
            return new Schedule(source);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };
}
