/*
 * Keeps five lists of TalentInfo, an "all" list and four category lists, so they can be held and
 * moved between Android components as one Parcelable. Setters store the caller's list object
 * itself. Getters hand that same object back. clearCache empties and drops them all.
 */
package com.jalvelix.android.model.biz.talent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TalentCache implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of the five lists must match the read order in the Parcel constructor,
        // or each list is read back into the wrong field.
        dest.writeList(this.allInfo);
        dest.writeList(this.heartInfo);
        dest.writeList(this.englishInfo);
        dest.writeList(this.scienceInfo);
        dest.writeList(this.artisticInfo);
    }

    public TalentCache() {
    }

    /**
     * A fresh ArrayList is created before each readList, so every field is non-null after
     * unparceling, even one that was null when written. TalentInfo's class loader is passed so the
     * items come back as TalentInfo.
     */
    protected TalentCache(Parcel in) {
        this.allInfo = new ArrayList<TalentInfo>();
        in.readList(this.allInfo, TalentInfo.class.getClassLoader());
        this.heartInfo = new ArrayList<TalentInfo>();
        in.readList(this.heartInfo, TalentInfo.class.getClassLoader());
        this.englishInfo = new ArrayList<TalentInfo>();
        in.readList(this.englishInfo, TalentInfo.class.getClassLoader());
        this.scienceInfo = new ArrayList<TalentInfo>();
        in.readList(this.scienceInfo, TalentInfo.class.getClassLoader());
        this.artisticInfo = new ArrayList<TalentInfo>();
        in.readList(this.artisticInfo, TalentInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<TalentCache> CREATOR = new Parcelable.Creator<TalentCache>() {
        @Override
        public TalentCache createFromParcel(Parcel source) {
            return new TalentCache(source);
        }

        @Override
        public TalentCache[] newArray(int size) {
            return new TalentCache[size];
        }
    };

    private List<TalentInfo> allInfo;
    private List<TalentInfo> heartInfo;
    private List<TalentInfo> englishInfo;
    private List<TalentInfo> scienceInfo;
    private List<TalentInfo> artisticInfo;

    /**
     * Each non-null list is emptied before its field is set to null. Any caller still holding a
     * list from a getter, or one passed to a setter, therefore sees it become empty too. The null
     * checks make repeated calls harmless.
     */
    public void clearCache() {
        if (null != allInfo) {
            allInfo.clear();
            allInfo = null;
        }
        if (null != heartInfo) {
            heartInfo.clear();
            heartInfo = null;
        }
        if (null != englishInfo) {
            englishInfo.clear();
            englishInfo = null;
        }
        if (null != scienceInfo) {
            scienceInfo.clear();
            scienceInfo = null;
        }
        if (null != artisticInfo) {
            artisticInfo.clear();
            artisticInfo = null;
        }
    }

    public List<TalentInfo> getAllInfo() {
        return allInfo;
    }

    public void setAllInfo(List<TalentInfo> allInfo) {
        this.allInfo = allInfo;
    }

    public List<TalentInfo> getHeartInfo() {
        return heartInfo;
    }

    public void setHeartInfo(List<TalentInfo> heartInfo) {
        this.heartInfo = heartInfo;
    }

    public List<TalentInfo> getEnglishInfo() {
        return englishInfo;
    }

    public void setEnglishInfo(List<TalentInfo> englishInfo) {
        this.englishInfo = englishInfo;
    }

    public List<TalentInfo> getScienceInfo() {
        return scienceInfo;
    }

    public void setScienceInfo(List<TalentInfo> scienceInfo) {
        this.scienceInfo = scienceInfo;
    }

    public List<TalentInfo> getArtisticInfo() {
        return artisticInfo;
    }

    public void setArtisticInfo(List<TalentInfo> artisticInfo) {
        this.artisticInfo = artisticInfo;
    }
}
