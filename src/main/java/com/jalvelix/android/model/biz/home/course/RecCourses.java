/*
 * Recommended-course payload holding courses, tags and user info, parsed by Gson and passed
 * between components as a Parcelable. writeTypedList stores the two lists, and
 * createTypedArrayList rebuilds them with each element type's CREATOR. The user info follows as a
 * nested Parcelable.
 */
package com.jalvelix.android.model.biz.home.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecCourses implements Parcelable {

    public static final Creator<RecCourses> CREATOR = new Creator<RecCourses>() {
        @Override
        public RecCourses createFromParcel(Parcel in) {
            return new RecCourses(in);
        }

        @Override
        public RecCourses[] newArray(int size) {
            return new RecCourses[size];
        }
    };

    @SerializedName("courses")
    private List<Catalog> catalogs;

    @SerializedName("tags")
    private List<TagBean> tags;

    @SerializedName("user")
    private UserInfoBean userInfoBean;

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public List<Catalog> getCatalogs() {
        return catalogs;
    }

    public List<TagBean> getTags() {
        return tags;
    }

    public RecCourses() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a null list as length -1, and createTypedArrayList reads that back
        // as null, so an absent key survives the round trip. These three writes must stay in the
        // order the constructor reads them.
        dest.writeTypedList(catalogs);
        dest.writeTypedList(tags);
        dest.writeParcelable(userInfoBean, flags);
    }

    protected RecCourses(Parcel in) {
        catalogs = in.createTypedArrayList(Catalog.CREATOR);
        tags = in.createTypedArrayList(TagBean.CREATOR);
        userInfoBean = in.readParcelable(UserInfoBean.class.getClassLoader());
    }
}
