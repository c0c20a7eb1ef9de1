/*
 * A homepage section that carries a schedule and its participant count. Gson fills them from
 * "schedule" and "participantsCount", and the setters can replace them afterwards. writeToParcel
 * writes the nested ScheduleData first, through ScheduleData's own writeToParcel, and then the
 * count. The Parcel constructor reads them back in that same order, and only these two fields go
 * into the parcel.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.biz.home.HomepageSections;
import com.google.gson.annotations.SerializedName;

/**
 * 课程表实体 Bean
 */
public class ScheduleBean extends HomepageSections implements Parcelable{

    @SerializedName("participantsCount")
    private int participantsCount;
    @SerializedName("schedule")
    private ScheduleData scheduleData;

    public void setScheduleData(ScheduleData scheduleData) {
        this.scheduleData = scheduleData;
    }

    public int getParticipantsCount() {
        return participantsCount;
    }

    public void setParticipantsCount(int participantsCount) {
        this.participantsCount = participantsCount;
    }

    public ScheduleBean() {

    }

    public ScheduleData getScheduleData() {
        return scheduleData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.scheduleData, flags);
        dest.writeInt(this.participantsCount);
    }

    protected ScheduleBean(Parcel in) {
        // readParcelable needs a class loader that can find ScheduleData. A scheduleData that was
        // null when written comes back as null.
        this.scheduleData = in.readParcelable(ScheduleData.class.getClassLoader());
        this.participantsCount = in.readInt();
    }

    public static final Creator<ScheduleBean> CREATOR = new Creator<ScheduleBean>() {
        @Override
        public ScheduleBean createFromParcel(Parcel source) {
            return new ScheduleBean(source);
        }

        @Override
        public ScheduleBean[] newArray(int size) {
            return new ScheduleBean[size];
        }
    };
}
