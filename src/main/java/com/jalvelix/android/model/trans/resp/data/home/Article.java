/*
 * Holds one headline article as Gson parses it and moves it across component boundaries as a
 * Parcelable. All seven fields are strings. writeToParcel and the Parcel constructor handle them
 * in one fixed order, from title through action. A new field must take the same position on both
 * sides. The class only stores showType; choosing between the big image and the thumbnails happens
 * where it is read.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An article of the official account shown in the discover headlines. showType "BIG" shows it
 * with bigImage, any other type with the thumbnails.
 */
public class Article implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("author")
    private String author;
    @SerializedName("pubTime")
    private String pubTime;
    /**
     * Per the class comment, "BIG" selects bigImage, and any other value selects thumbnails.
     * Nothing here checks the value.
     */
    @SerializedName("showType")
    private String showType;
    /**
     * A single string, not a list, despite the plural key.
     */
    @SerializedName("thumbnails")
    private String thumbnails;
    @SerializedName("bigImage")
    private String bigImage;
    @SerializedName("action")
    private String action;

    public Article() {
    }

    /**
     * Reads the seven strings in writeToParcel's order. A mismatch would, for example, put the
     * author text into title.
     */
    protected Article(Parcel in) {
        this.title = in.readString();
        this.author = in.readString();
        this.pubTime = in.readString();
        this.showType = in.readString();
        this.thumbnails = in.readString();
        this.bigImage = in.readString();
        this.action = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.author);
        dest.writeString(this.pubTime);
        dest.writeString(this.showType);
        dest.writeString(this.thumbnails);
        dest.writeString(this.bigImage);
        dest.writeString(this.action);
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel source) {
            return new Article(source);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getShowType() {
        return showType;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public String getBigImage() {
        return bigImage;
    }

    /**
     * Route opened when the article is clicked.
     */
    public String getAction() {
        return action;
    }
}
