/*
 * Wraps one recommendation response: a banner list and a list of subjects, each subject carrying
 * its own content items. It round-trips through a Parcel with banners first and subjects second,
 * and the Parcel constructor reads them back in that order.
 */
package com.jalvelix.android.model.trans.resp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.biz.common.BannerEntry;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecommendData implements Parcelable {

    @SerializedName("bannerList")
    List<BannerEntry> bannerList;

    @SerializedName("subjectList")
    List<RecommendSubject> subjectList;

    public RecommendData() {}

    protected RecommendData(Parcel in) {
        bannerList = in.createTypedArrayList(BannerEntry.CREATOR);
        // Subjects go through writeList/readList rather than the typed variants, so readList fills
        // this fresh list and needs RecommendSubject's class loader to rebuild each element.
        subjectList = new ArrayList<>();
        in.readList(subjectList, RecommendSubject.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(bannerList);
        dest.writeList(subjectList);
    }

    public static final Creator<RecommendData> CREATOR = new Creator<RecommendData>() {
        @Override
        public RecommendData createFromParcel(Parcel in) {
            return new RecommendData(in);
        }

        @Override
        public RecommendData[] newArray(int size) {
            return new RecommendData[size];
        }
    };

    public List<BannerEntry> getBannerList() {
        return bannerList;
    }

    public List<RecommendSubject> getSubjectList() {
        return subjectList;
    }

}
