/*
 * Pairs a Tree with its Reward list. It is built either by Gson from the "tree" and "rewards" keys
 * or from a SevenDaysData, whose tree goes through Tree's copy constructor. Parceling writes the
 * tree first as a nested Parcelable, then the rewards as a typed list, and the private constructor
 * reads them in that order.
 */
package com.jalvelix.android.model.trans.resp.data.hebdomad;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.model.trans.resp.data.task.newbie.SevenDaysData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TreeData implements Parcelable {
    @SerializedName("tree")
    private Tree tree;
    @SerializedName("rewards")
    private List<Reward> rewards;

    public List<Reward> getRewards() {return rewards;}

    public Tree getTree() {return tree;}

    public TreeData() {}

    public TreeData(SevenDaysData data) {
        rewards = data.getRewards();
        // data.getTree() must be non-null, since the Tree copy constructor calls getters on it.
        tree = new Tree(data.getTree());
    }

    @Override public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.tree, flags);
        dest.writeTypedList(this.rewards);
    }

    private TreeData(Parcel in) {
        this.tree = in.readParcelable(Tree.class.getClassLoader());
        this.rewards = in.createTypedArrayList(Reward.CREATOR);
    }

    public static final Parcelable.Creator<TreeData> CREATOR = new Parcelable.Creator<TreeData>() {
        @Override public TreeData createFromParcel(Parcel source) {return new TreeData(source);}

        @Override public TreeData[] newArray(int size) {return new TreeData[size];}
    };
}
