/*
 * Defines the Room row for the downloading_list table: one record per media item, with its course
 * name and images, media source, local file path, size, check flag and status, keyed by a string
 * id. DownloadsDao lists these rows with getAllDownloadingLists, writes them with
 * insertDownloadingLists, which replaces any row with the same id, and removes them one object at
 * a time or all at once. The same object can be handed between Android components as a Parcelable,
 * so writeToParcel and the Parcel constructor must keep one field order. Identity rests on id
 * alone, so collections and lookups treat two objects with equal ids as the same item.
 */
package com.jalvelix.android.db.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

@Entity(tableName = DownloadingList.TABLE_NAME)
public class DownloadingList implements Parcelable {

    public final static String TABLE_NAME = "downloading_list";

    /**
     * Primary key. It defaults to "" so that an object built with the no-argument constructor
     * still has a non-null key for equals and hashCode. Because inserts replace on conflict,
     * inserting a second object with the same id overwrites the first row.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey
    @NonNull
    private String id = "";

    @ColumnInfo(name = "course_id")
    private String courseId;

    @ColumnInfo(name = "course_name")
    private String courseName;

    @ColumnInfo(name = "course_image_src")
    private String courseImageSrc;

    @ColumnInfo(name = "course_image_path")
    private String courseImagePath;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "type")
    private int type;

    @ColumnInfo(name = "duration")
    private String duration;

    @ColumnInfo(name = "media_src")
    private String mediaSrc;

    /**
     * Stored as an int flag. setChecked(boolean) writes 1 or 0, and isChecked accepts only 1, so a
     * stored value of 2 reads as unchecked.
     */
    @ColumnInfo(name = "checked")
    private int checked;

    @ColumnInfo(name = "file_size")
    private int fileSize;

    @ColumnInfo(name = "file_path")
    private String filePath;

    /**
     * Objects built with the no-argument or id-only constructors start with this default text. The
     * full constructor overwrites it with whatever it is given, including null.
     */
    @ColumnInfo(name = "length_str")
    private String lengthStr = "计算中";

    @ColumnInfo(name = "status")
    private int status;


    @Ignore
    private int tempState;

    public DownloadingList() {

    }


    @Ignore
    public DownloadingList(@NonNull String id) {
        this.id = id;
    }

    /**
     * The arguments are taken by position, and five of them are ints (checked, fileSize, type,
     * tempState, status). Swapping two of them still compiles but stores the values in the wrong
     * fields.
     */
    public DownloadingList(@NonNull String id, String courseId, String courseName, String title, String duration, String mediaSrc, int checked, int fileSize, String filePath, String lengthStr,int type, int tempState, int status, String courseImageSrc, String courseImagePath) {
        this.id = id;
        this.courseId = courseId;
        this.courseName = courseName;
        this.title = title;
        this.duration = duration;
        this.mediaSrc = mediaSrc;
        this.checked = checked;
        this.fileSize = fileSize;
        this.filePath = filePath;
        this.lengthStr = lengthStr;
        this.type =type;
        this.tempState = tempState;
        this.status = status;
        this.courseImageSrc = courseImageSrc;
        this.courseImagePath =courseImagePath;
    }

    public String getCourseImagePath() {
        return courseImagePath;
    }

    public String getCourseImageSrc() {
        return courseImageSrc;
    }

    public void setCourseImagePath(String courseImagePath) {
        this.courseImagePath = courseImagePath;
    }

    public void setCourseImageSrc(String courseImageSrc) {
        this.courseImageSrc = courseImageSrc;
    }

    /**
     * Only id is compared. For example, two objects with id "a" but status 0 and 2 are equal, so a
     * list's contains or remove finds the stale copy.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        if (!(obj instanceof DownloadingList))
            return false;
        DownloadingList song = (DownloadingList) obj;
        return this.id.equals(song.id);
    }

    /**
     * Hashes id alone, which keeps hashCode consistent with equals for hash-based collections.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }


    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    @Ignore
    public int getTempState() {
        return tempState;
    }

    @Ignore
    public void setTempState(int tempState) {
        this.tempState = tempState;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLengthStr(String lengthStr) {
        this.lengthStr = lengthStr;
    }

    public String getLengthStr() {
        return lengthStr;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setMediaSrc(String mediaSrc) {
        this.mediaSrc = mediaSrc;
    }

    /**
     * Stores the value as given, without mapping it to 0 or 1. Only 1 counts as checked in
     * isChecked.
     */
    public void setChecked(int _checked) {
        this.checked = _checked;
    }

    @Ignore
    public void setChecked(boolean checked) {
        this.checked = checked ? 1 : 0;
    }


    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getMediaSrc() {
        return mediaSrc;
    }

    public int getChecked() {
        return checked;
    }


    public boolean isChecked() {
        return checked == 1;
    }

    public int getFileSize() {
        return fileSize;
    }

    /**
     * Returns 0 because the parcel carries only strings and ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 15 fields in a fixed order, with tempState before status. The Parcel constructor
     * must read them in the same order, so any new field has to be added to both methods at the
     * same position. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.courseId);
        dest.writeString(this.courseName);
        dest.writeString(this.title);
        dest.writeString(this.duration);
        dest.writeString(this.mediaSrc);
        dest.writeInt(this.checked);
        dest.writeInt(this.fileSize);
        dest.writeString(this.filePath);
        dest.writeString(this.lengthStr);
        dest.writeInt(this.type);
        dest.writeInt(this.tempState);
        dest.writeInt(this.status);
        dest.writeString(this.courseImageSrc);
        dest.writeString(this.courseImagePath);
    }



    /**
     * Reads values back by position, not by name. If this order drifted from writeToParcel, for
     * example by swapping tempState and status, each value would land in the wrong field with no
     * error.
     */
    protected DownloadingList(Parcel in) {
        this.id = in.readString();
        this.courseId = in.readString();
        this.courseName = in.readString();
        this.title = in.readString();
        this.duration = in.readString();
        this.mediaSrc = in.readString();
        this.checked = in.readInt();
        this.fileSize = in.readInt();
        this.filePath = in.readString();
        this.lengthStr = in.readString();
        this.type = in.readInt();
        this.tempState = in.readInt();
        this.status = in.readInt();
        this.courseImageSrc = in.readString();
        this.courseImagePath = in.readString();
    }

    /**
     * Android looks up this static field to rebuild objects from a Parcel. newArray gives typed
     * arrays for Parcel methods that read arrays.
     */
    public static final Creator<DownloadingList> CREATOR = new Creator<DownloadingList>() {
        @Override
        public DownloadingList createFromParcel(Parcel source) {
            return new DownloadingList(source);
        }

        @Override
        public DownloadingList[] newArray(int size) {
            return new DownloadingList[size];
        }
    };
}
