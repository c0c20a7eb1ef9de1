/*
 * Holds a check-in response that Gson fills from the "task", "user" and "monthlySignInStatus"
 * keys, and lets it travel between Android components as a Parcelable. Gson sets the private
 * fields through the annotations, and there are no setters, so after parsing the getters only read
 * what was parsed.
 */
package com.jalvelix.android.model.trans.resp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.google.gson.annotations.SerializedName;

public class CheckInBean implements Parcelable {

    @SerializedName("task")
    private Task                task;

    @SerializedName("user")
    private UserInfoBean        userInfo;

    @SerializedName("monthlySignInStatus")
    private CheckInMonthly      checkInMonthly;

    public CheckInBean() {
    }

    public CheckInMonthly getCheckInMonthly() {
        return checkInMonthly;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public Task getTask() {
        return task;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three nested objects in a fixed order, and the Parcel constructor reads them
        // back in that same order. A null field is written as a null marker and reads back as
        // null.
        dest.writeParcelable(this.task, flags);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.checkInMonthly, flags);
    }

    protected CheckInBean(Parcel in) {
        this.task = in.readParcelable(Task.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.checkInMonthly = in.readParcelable(CheckInMonthly.class.getClassLoader());
    }

    public static final Creator<CheckInBean> CREATOR = new Creator<CheckInBean>() {
        public CheckInBean createFromParcel(Parcel source) {
            return new CheckInBean(source);
        }

        public CheckInBean[] newArray(int size) {
            return new CheckInBean[size];
        }
    };
}
