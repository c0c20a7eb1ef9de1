/*
 * Carries an article list, an activity list and a totalAmount count, which Gson fills from
 * "officialAccountArticles", "activities" and "totalAmount". The object is parcelled for passing
 * between components. Both lists are written with writeTypedList and rebuilt with
 * createTypedArrayList using Article.CREATOR and ActiveData.CREATOR, articles first, then
 * activities, then the count. The constructor must keep this order because the parcel holds no
 * keys.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WrapperArticle implements Parcelable {

    @SerializedName("officialAccountArticles")
    private List<Article> articles;
    @SerializedName("activities")
    private List<ActiveData> activeData;
    @SerializedName("totalAmount")
    private int totalAmount;

    public List<ActiveData> getActiveData() {
        return activeData;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public WrapperArticle() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.articles);
        dest.writeTypedList(this.activeData);
        dest.writeInt(this.totalAmount);
    }

    /**
     * totalAmount is read from the parcel as written; it is not computed from the list sizes.
     */
    protected WrapperArticle(Parcel in) {
        this.articles = in.createTypedArrayList(Article.CREATOR);
        this.activeData = in.createTypedArrayList(ActiveData.CREATOR);
        this.totalAmount = in.readInt();
    }

    public static final Creator<WrapperArticle> CREATOR = new Creator<WrapperArticle>() {
        @Override
        public WrapperArticle createFromParcel(Parcel source) {
            return new WrapperArticle(source);
        }

        @Override
        public WrapperArticle[] newArray(int size) {
            return new WrapperArticle[size];
        }
    };
}
