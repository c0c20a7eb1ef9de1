/*
 * One recommended course for the home page, parsed by Gson with its name, short description, intro
 * picture, lecturers, action string, price text, payIn and free flag. It is passed between screens
 * as a Parcelable. writeToParcel and the Parcel constructor walk the eight fields in one order,
 * and Lecturer.CREATOR rebuilds each lecturer.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.biz.course.Lecturer;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页课程推荐
 */
public class CourseRecommended implements Parcelable {

    @SerializedName("courseName")
    private String courseName;
    @SerializedName("shortDesc")
    private String shortDesc;
    @SerializedName("introPic")
    private String introPic;
    @SerializedName("masters")
    private List<Lecturer> masters;
    @SerializedName("action")
    private String action;
    /**
     * Price stays as the text sent; nothing here parses it into a number.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("payIn")
    private String payIn;
    /**
     * Left false by Gson when the key is missing.
     */
    @SerializedName("free")
    private boolean free;

    public boolean isFree() {
        return free;
    }

    public String getPayIn() {
        return payIn;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getIntroPic() {
        return introPic;
    }

    public List<Lecturer> getMasters() {
        return masters;
    }

    public String getAction() {
        return action;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseName);
        dest.writeString(this.shortDesc);
        dest.writeString(this.introPic);
        // The lecturer list sits between introPic and action in the stream, so any added field
        // must go at the same position in this method and in the constructor.
        dest.writeTypedList(this.masters);
        dest.writeString(this.action);
        dest.writeString(this.price);
        dest.writeString(this.payIn);
        dest.writeByte(this.free ? (byte) 1 : (byte) 0);
    }

    public CourseRecommended() {
    }

    protected CourseRecommended(Parcel in) {
        this.courseName = in.readString();
        this.shortDesc = in.readString();
        this.introPic = in.readString();
        // Needs Lecturer to be Parcelable with a public CREATOR, matching the writeTypedList call.
        this.masters = in.createTypedArrayList(Lecturer.CREATOR);
        this.action = in.readString();
        this.price = in.readString();
        this.payIn = in.readString();
        this.free = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CourseRecommended> CREATOR = new Parcelable.Creator<CourseRecommended>() {
        @Override
        public CourseRecommended createFromParcel(Parcel source) {
            return new CourseRecommended(source);
        }

        @Override
        public CourseRecommended[] newArray(int size) {
            return new CourseRecommended[size];
        }
    };
}
