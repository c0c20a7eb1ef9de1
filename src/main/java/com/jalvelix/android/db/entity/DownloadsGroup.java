/*
 * Defines the Room row for the download_group table: a group with an id, a type, a name, a cover
 * image and a list of Downloads held in one field through DownloadsConverter. DownloadsDao reads
 * groups as a full list or by id, inserts them with replace-on-conflict, and deletes them by id or
 * all at once. When a group is parceled, each nested Downloads is written and rebuilt through that
 * class's own parcel methods. Equality uses id only.
 */
package com.jalvelix.android.db.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.jalvelix.android.db.converter.DownloadsConverter;

import java.util.List;

/**
 * 下载分组，包含多个下载
 */

@Entity(tableName = DownloadsGroup.TABLE_NAME)
public class DownloadsGroup implements Parcelable {
    /**
     * The query strings in DownloadsDao spell this table name out separately, so a rename must be
     * made there as well.
     */
    public final static String TABLE_NAME = "download_group";

    /**
     * Primary key, defaulting to "". Inserting a group with an existing id replaces the whole row,
     * including its stored downloads list.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey
    @NonNull
    private String id = "";

    @ColumnInfo(name = "type")
    private int type;


    @ColumnInfo(name = "course_name") // 分组名称
    private String courseName;

    @ColumnInfo(name = "course_image") // 分组封面
    private String courseImage;


    /**
     * Room cannot store a List directly. The type converter turns it to and from a storable column
     * value, so the contents of the list are only as complete as that converter makes them.
     */
    @TypeConverters(value = DownloadsConverter.class)
    private List<Downloads> downloads;

    @Ignore
    public DownloadsGroup(@NonNull String id, int type, List<Downloads> downloads) {
        this.id = id;
        this.type = type;
        this.downloads = downloads;
    }

    public DownloadsGroup() {

    }

    @Ignore
    public DownloadsGroup(@NonNull String id) {
        this.id = id;
    }

    /**
     * Compares id only, so groups with the same id but different download lists are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        if (!(obj instanceof DownloadsGroup))
            return false;
        DownloadsGroup song = (DownloadsGroup) obj;
        return this.id.equals(song.id);
    }

    @Override
    public int hashCode() {
        return  id.hashCode();
    }


    /**
     * Reads fields in the order writeToParcel writes them. createTypedArrayList rebuilds each item
     * with Downloads.CREATOR and returns null if a null list was written.
     */
    protected DownloadsGroup(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.courseName = in.readString();
        this.courseImage = in.readString();
        this.downloads = in.createTypedArrayList(Downloads.CREATOR);
    }

    public String getCourseImage() {
        return courseImage;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Downloads> getDownloads() {
        return downloads;
    }

    public void setDownloads(List<Downloads> downloads) {
        this.downloads = downloads;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, type, name, cover and then the list, in the order the Parcel constructor reads
     * them. writeTypedList marks a null list so that it comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.courseName);
        dest.writeString(this.courseImage);
        dest.writeTypedList(this.downloads);
    }

    public static final Creator<DownloadsGroup> CREATOR = new Creator<DownloadsGroup>() {
        @Override
        public DownloadsGroup createFromParcel(Parcel source) {
            return new DownloadsGroup(source);
        }

        @Override
        public DownloadsGroup[] newArray(int size) {
            return new DownloadsGroup[size];
        }
    };
}
