/*
 * Models the state of a growing tree: progress, water count, seed details, day counters, a cash
 * value and a task list. It is filled either by Gson from JSON or by copying a SevenDaysTree,
 * whose SevenDaysTask list is wrapped one by one as RecommendContent. The fields are parceled in a
 * fixed order that the private Parcel constructor reads back exactly. Some getters adjust values
 * on the way out: both progress values are scaled by ten, and a missing seed becomes an empty
 * string.
 */
package com.jalvelix.android.model.trans.resp.data.hebdomad;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalvelix.android.model.biz.hebdomad.SevenDaysTask;
import com.jalvelix.android.model.biz.task.SevenDaysTree;
import com.jalvelix.android.model.trans.resp.data.RecommendContent;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 树映射类
 */
public class Tree implements Parcelable {
    @SerializedName("cash")
    private int cash;
    @SerializedName("day")
    private int day;
    @SerializedName("maxDays")
    private int maxDay;
    @SerializedName("seed")
    private String seed;
    @SerializedName("surpassed")
    private int surpassed;
    @SerializedName("tasks")
    private List<RecommendContent> tasks;
    /**
     * Raw "height" as received; getCurrentProgress multiplies it by ten before handing it out.
     */
    @SerializedName("height")
    private int currentProgress;
    @SerializedName("water")
    private int waterCount;
    /**
     * Raw "maxHeight"; getTotalProgress scales it by ten as well, so both progress values share
     * one unit.
     */
    @SerializedName("maxHeight")
    private int totalProgress;
    @SerializedName("userId")
    private String userId;

    @SerializedName("seedName")
    private String seedName;
    @SerializedName("seedType")
    private int  seedType;

    @SerializedName("levelUpAt")
    private List<Integer> levelUpAt;
    @SerializedName("redeemQR")
    private String redeemQR;
    @SerializedName("qualified")
    private boolean qualified;

    public Tree() {}

    /**
     * Copies every scalar field from the given tree; the tree must be non-null because its getters
     * are called at once.
     */
    public Tree(SevenDaysTree tree) {
        day             = tree.getDay();
        maxDay          = tree.getMaxDay();
        currentProgress = tree.getCurrentProgress();
        waterCount      = tree.getWaterCount();
        totalProgress   = tree.getTotalProgress();
        userId          = tree.getUserId();
        seed            = tree.getSeed();
        seedName        = tree.getSeedName();
        seedType        = tree.getSeedType();
        surpassed       = tree.getSurpassed();
        cash            = tree.getCash();
        levelUpAt       = tree.getLevelUpAt();
        redeemQR        = tree.getRedeemQR();
        qualified       = tree.getQualified();
        List<SevenDaysTask> tempTasks = tree.getTasks();
        // With a null or empty task list the constructor returns early and leaves tasks null
        // rather than empty, so callers of getTasks must handle null.
        if (tempTasks == null || tempTasks.isEmpty()) {
            return;
        }

        // Presizes the list to the source count and converts each SevenDaysTask one-for-one,
        // keeping their order.
        tasks = new ArrayList<>(tempTasks.size());
        for (SevenDaysTask task : tempTasks) {
            tasks.add(new RecommendContent(task));
        }
    }


    @Override public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries no field names, so this write order must match the read order in
        // Tree(Parcel); a new field has to go into both at the same position.
        dest.writeTypedList(this.tasks);
        dest.writeInt(this.currentProgress);
        dest.writeInt(this.waterCount);
        dest.writeInt(this.totalProgress);
        dest.writeString(this.userId);
        dest.writeString(this.seed);
        dest.writeString(this.seedName);
        dest.writeInt(this.day);
        dest.writeInt(this.maxDay);
        dest.writeInt(this.surpassed);
        dest.writeInt(this.seedType);
        dest.writeInt(this.cash);
        dest.writeList(this.levelUpAt);
        dest.writeString(this.redeemQR);
        // The boolean is stored as one byte, 1 for true and 0 for false, and read back as true for
        // any nonzero byte.
        dest.writeByte(this.qualified ? (byte) 1 : (byte) 0);
    }

    private Tree(Parcel in) {
        this.tasks = in.createTypedArrayList(RecommendContent.CREATOR);
        this.currentProgress = in.readInt();
        this.waterCount = in.readInt();
        this.totalProgress = in.readInt();
        this.userId = in.readString();
        this.seed = in.readString();
        this.seedName = in.readString();
        this.day = in.readInt();
        this.maxDay = in.readInt();
        this.surpassed = in.readInt();
        this.seedType = in.readInt();
        this.cash = in.readInt();
        // A fresh list is created first because readList appends into an existing list; a
        // levelUpAt written as null therefore comes back as an empty list.
        this.levelUpAt = new ArrayList<Integer>();
        in.readList(this.levelUpAt, Integer.class.getClassLoader());
        this.redeemQR = in.readString();
        this.qualified = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Tree> CREATOR = new Parcelable.Creator<Tree>() {
        @Override public Tree createFromParcel(Parcel source) {return new Tree(source);}

        @Override public Tree[] newArray(int size) {return new Tree[size];}
    };

    public boolean isQualified() {return qualified;}

    public String getSeedName() {return seedName;}

    public List<Integer> getLevelUpAt() {return levelUpAt;}

    public String getRedeemQR() {return redeemQR;}

    public int getSeedType() {return seedType;}


    public int getCash() {return cash;}

    public int getDay() {return day;}

    public int getMaxDay() {return maxDay;}

    public int getSurpassed() {return surpassed;}

    /**
     * Returns an empty string when seed is null or empty, so callers can use the result without a
     * null check.
     */
    public String getSeed() {return TextUtils.isEmpty(seed) ? "" : seed;}

    public List<RecommendContent> getTasks() {return tasks;}

    /**
     * Returns height times ten; for example, a height of 7 gives 70.
     */
    public int getCurrentProgress() {return currentProgress * 10;}

    public int getWaterCount() {return waterCount;}

    /**
     * Scales maxHeight by ten, so a maxHeight of 12 yields 120 and the ratio to getCurrentProgress
     * matches the raw values.
     */
    public int getTotalProgress() {return totalProgress * 10;}

    public String getUserId() {return userId;}
}
