/*
 * Carries a player's status bits together with duration, progress and buffer percentage, and
 * implements Parcelable so it can be sent through an Android Parcel. mState is a bitmask, so
 * isPrepared, isPlaying and isCompleted each test one bit and can be true together.
 * bufferedPercent is not parcelled, so a copy read back from a Parcel always has it at 0.
 */
package com.jalvelix.android.model.biz.common.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlayState implements Parcelable {

    /*未加入队列*/
    public static final int STATE_NON_IN_QUEUE = 0x00;

    /*准备完成*/
    public static final int STATE_MASK_PREPARED = 0x01;

    /*正在播放*/
    public static final int STATE_MASK_PLAYING = 0x01 << 1;

    /*播放完成*/
    public static final int STATE_MASK_COMPLETED = 0x01 << 2;

    /**
     * A combination of the mask constants, e.g. PREPARED | PLAYING gives 3, for which isPrepared
     * and isPlaying both return true.
     */
    public int mState;

    public int mDuration;

    public int mProgress;

    public int bufferedPercent;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the read order in the Parcel constructor (state, duration,
        // progress), or the fields would be read into the wrong places.
        parcel.writeInt(mState);
        parcel.writeInt(mDuration);
        parcel.writeInt(mProgress);
    }

    public static final Creator<PlayState> CREATOR = new Creator<PlayState>() {

        @Override
        public PlayState createFromParcel(Parcel parcel) {
            return new PlayState(parcel);
        }

        @Override
        public PlayState[] newArray(int i) {
            return new PlayState[i];
        }
    };

    private PlayState(Parcel parcel) {
        mState = parcel.readInt();
        mDuration = parcel.readInt();
        mProgress = parcel.readInt();
    }

    public PlayState() {
    }

    public boolean isPrepared() {
        return (mState & STATE_MASK_PREPARED) == STATE_MASK_PREPARED;
    }

    public boolean isPlaying() {
        return (mState & STATE_MASK_PLAYING) == STATE_MASK_PLAYING;
    }

    public boolean isCompleted() {
        return (mState & STATE_MASK_COMPLETED) == STATE_MASK_COMPLETED;
    }

    /**
     * Replaces the whole bitmask rather than adding a bit, so the caller must pass every flag that
     * should stay set.
     */
    public PlayState setState(int state) {
        mState = state;
        return this;
    }

    /**
     * Ignores a non-positive duration and a negative position, so one value can be updated alone,
     * e.g. progress(0, 5000) changes only mProgress.
     */
    public PlayState progress(int duration, int current) {
        if (duration > 0)
            mDuration = duration;
        if (current >= 0)
            mProgress = current;
        return this;
    }

    public void reset() {
        mState = STATE_NON_IN_QUEUE;
        mDuration = 0;
        mProgress = 0;
        bufferedPercent = 0;
    }

    public void resetBufferedProgress() {
        bufferedPercent = 0;
    }

    public void resetPlayingProgress() {
        mProgress = 0;
    }
}
