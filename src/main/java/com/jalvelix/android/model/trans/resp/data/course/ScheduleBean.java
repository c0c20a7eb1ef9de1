/*
 * Groups a decoded response: a list of Schedule templates, a single template, a schedule, a
 * ScheduleAd under the JSON key "ad", and a scheduleAction string. Gson fills the fields through
 * their @SerializedName keys. The Parcelable methods then carry the whole tree, handing each
 * nested object to its own writeToParcel or CREATOR. The Parcel constructor reads the fields in
 * the same order they are written.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleBean implements Parcelable {

    @SerializedName("templates")
    private List<Schedule> templates;
    @SerializedName("template")
    private Schedule template;
    @SerializedName("schedule")
    private Schedule schedule;
    @SerializedName("ad")
    private ScheduleAd scheduleAd;
    @SerializedName("scheduleAction")
    private String scheduleAction;

    public String getScheduleAction() {
        return scheduleAction;
    }

    public ScheduleAd getScheduleAd() {
        return scheduleAd;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public Schedule getTemplate() {
        return template;
    }

    public List<Schedule> getTemplates() {
        return templates;
    }

    public ScheduleBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores a length or a null marker and then each element, so a null
        // templates list reads back as null, not as an empty list.
        dest.writeTypedList(this.templates);
        // writeParcelable stores the concrete class name before the object, which is why the reads
        // below pass a class loader. A null field survives the round trip as null.
        dest.writeParcelable(this.template, flags);
        dest.writeParcelable(this.schedule, flags);
        dest.writeParcelable(this.scheduleAd, flags);
        dest.writeString(this.scheduleAction);
    }

    protected ScheduleBean(Parcel in) {
        this.templates = in.createTypedArrayList(Schedule.CREATOR);
        this.template = in.readParcelable(Schedule.class.getClassLoader());
        this.schedule = in.readParcelable(Schedule.class.getClassLoader());
        this.scheduleAd = in.readParcelable(ScheduleAd.class.getClassLoader());
        this.scheduleAction = in.readString();
    }

    public static final Parcelable.Creator<ScheduleBean> CREATOR = new Parcelable.Creator<ScheduleBean>() {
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
