/*
 * A two-sided vote with a question, left and right texts and a vote count for each side. Gson
 * parses it, and it moves between components as a Parcelable. getTotalCount adds the two side
 * counts, and getFirstWinner adds trailing spaces to a non-empty name. The Parcel constructor
 * reads the eleven values in the order writeToParcel writes them.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Vote implements Parcelable {

    @SerializedName("_id")
    private String id;
    @SerializedName("question")
    private String question;
    @SerializedName("left")
    private String leftText;
    @SerializedName("right")
    private String rightText;
    @SerializedName("votesLeft")
    private int votesLeft;
    @SerializedName("votesRight")
    private int votesRight;
    @SerializedName("date")
    private long date;
    @SerializedName("createTime")
    private long createTime;
    /**
     * Kept as the raw string from the "LOR" key; nothing in this class interprets it.
     */
    @SerializedName("LOR")
    private String LOR;
    @SerializedName("firstWinner")
    private String firstWinner;
    @SerializedName("points")
    private int points;

    public String getId() {
        return id;
    }

    public int getVotesRight() {
        return votesRight;
    }

    public String getQuestion() {
        return question;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public int getVotesLeft() {
        return votesLeft;
    }

    public long getDate() {
        return date;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getLOR() {
        return LOR;
    }

    public String getFirstWinner() {
        // Null or empty gives "". Otherwise the result is the name followed by three spaces, so
        // "abc" becomes "abc   ". The stored field keeps its unpadded value, which is what goes
        // into the parcel.
        return TextUtils.isEmpty(firstWinner) ? "" : firstWinner + "   ";
    }

    /**
     * Sum of both side counts in int arithmetic; for example, 12 left and 30 right gives 42. Each
     * count is 0 if its key was absent.
     */
    public int getTotalCount() {
        return votesLeft + votesRight;
    }

    public int getPoints() {
        return points;
    }

    public Vote() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.question);
        dest.writeString(this.leftText);
        dest.writeString(this.rightText);
        dest.writeInt(this.votesLeft);
        dest.writeInt(this.votesRight);
        dest.writeLong(this.date);
        dest.writeLong(this.createTime);
        dest.writeString(this.LOR);
        dest.writeString(this.firstWinner);
        dest.writeInt(this.points);
    }

    protected Vote(Parcel in) {
        this.id = in.readString();
        this.question = in.readString();
        this.leftText = in.readString();
        this.rightText = in.readString();
        this.votesLeft = in.readInt();
        this.votesRight = in.readInt();
        this.date = in.readLong();
        this.createTime = in.readLong();
        this.LOR = in.readString();
        this.firstWinner = in.readString();
        this.points = in.readInt();
    }

    public static final Creator<Vote> CREATOR = new Creator<Vote>() {
        @Override
        public Vote createFromParcel(Parcel source) {
            return new Vote(source);
        }

        @Override
        public Vote[] newArray(int size) {
            return new Vote[size];
        }
    };
}
