/*
 * Carries one search response as five independently nullable result lists (articles, courses,
 * speeches, sermons, talents), filled by Gson from the JSON keys in the annotations. It can also
 * be sent through an Android Parcel. writeToParcel writes the lists in a fixed order, and the
 * Parcel constructor reads them back in that same order. A list that was null before parceling
 * comes back as null.
 */
package com.jalvelix.android.model.trans.resp.data.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchResultBundle implements Parcelable {
    public static final Companion Companion = new Companion();
    @JvmField
    @NotNull
    public static final Creator<SearchResultBundle> CREATOR = new Creator<SearchResultBundle>() {
        @Override
        public SearchResultBundle createFromParcel(Parcel parcel) {
            return new SearchResultBundle(parcel);
        }

        @Override
        public SearchResultBundle[] newArray(int size) {
            return new SearchResultBundle[size];
        }
    };
    @Nullable
    @SerializedName("articles")
    private List<Discourse> articles;
    @Nullable
    @SerializedName("courses")
    private List<CourseInfo> courses;
    /**
     * Filled from the JSON key "roundTables", not "speeches", so renaming the field leaves parsing
     * intact but editing the annotation does not.
     */
    @Nullable
    @SerializedName("roundTables")
    private List<SpeechLive> speeches;
    @Nullable
    @SerializedName("sermons")
    private List<SermonInfo> sermons;
    /**
     * Filled from the JSON key "masters"; the field name plays no part in parsing.
     */
    @Nullable
    @SerializedName("masters")
    private List<TalentInfo> talents;

    @Nullable
    public final List<Discourse> getArticles() {
        return this.articles;
    }

    public final void setArticles(@Nullable List<Discourse> list) {
        this.articles = list;
    }

    @Nullable
    public final List<CourseInfo> getCourses() {
        return this.courses;
    }

    public final void setCourses(@Nullable List<CourseInfo> list) {
        this.courses = list;
    }

    @Nullable
    public final List<TalentInfo> getTalents() {
        return this.talents;
    }

    public final void setTalents(@Nullable List<TalentInfo> list) {
        this.talents = list;
    }

    @Nullable
    public final List<SpeechLive> getSpeeches() {
        return this.speeches;
    }

    public final void setSpeeches(@Nullable List<SpeechLive> list) {
        this.speeches = list;
    }

    @Nullable
    public final List<SermonInfo> getSermons() {
        return this.sermons;
    }

    public final void setSermons(@Nullable List<SermonInfo> list) {
        this.sermons = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@Nullable Parcel parcel, int i) {
        // With a null parcel nothing is written. The order articles, courses, speeches, sermons,
        // talents must match the reads in the Parcel constructor.
        if (parcel != null) {
            parcel.writeTypedList(this.articles);
        }
        if (parcel != null) {
            parcel.writeTypedList(this.courses);
        }
        if (parcel != null) {
            parcel.writeTypedList(this.speeches);
        }
        if (parcel != null) {
            parcel.writeTypedList(this.sermons);
        }
        if (parcel != null) {
            parcel.writeTypedList(this.talents);
        }
    }

    /**
     * Reads in the exact order writeToParcel wrote. Swapping two lines would decode one list's
     * bytes with another type's CREATOR.
     */
    public SearchResultBundle(@NotNull Parcel parcel) {
        this();
        this.articles = parcel.createTypedArrayList(Discourse.CREATOR);
        this.courses = parcel.createTypedArrayList(CourseInfo.CREATOR);
        this.speeches = parcel.createTypedArrayList(SpeechLive.CREATOR);
        this.sermons = parcel.createTypedArrayList(SermonInfo.CREATOR);
        this.talents = parcel.createTypedArrayList(TalentInfo.CREATOR);
    }

    public SearchResultBundle() {
    }

    /**
     * Has no members; the static Companion field holds its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
