/*
 * Holds one display entry that Gson fills from the JSON keys imgUrl, expire, action,
 * displaySeconds and splashId, with chainable setters for building one by hand. The expire text is
 * turned into epoch milliseconds only when getExpireTime is first called, and the result is cached
 * in mExpireTime.
 */
package com.jalvelix.android.model.biz.common;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SplashConfig {

    public static int DEF_SPLASH_DELAY_SECONDS = 1;
    /**
     * Pattern getExpireTime parses mExpire with: a four-digit year, a month and a day, separated
     * by hyphens.
     */
    private static String EXPIRE_FORMAT = "yyyy-MM-dd";

    @Override
    public String toString() {
        return "SplashConfig{" +
                "mImgUrl='" + mImgUrl + '\'' +
                ", mExpire='" + mExpire + '\'' +
                ", mAction='" + mAction + '\'' +
                ", mDuration=" + mDuration +
                ", mSplashId=" + mSplashId +
                ", mExpireTime=" + mExpireTime +
                '}';
    }

    @SerializedName("imgUrl")
    private String mImgUrl;
    @SerializedName("expire")
    private String mExpire;
    @SerializedName("action")
    private String mAction;
    @SerializedName("displaySeconds")
    private int mDuration;
    @SerializedName("splashId")
    private int mSplashId;

    /**
     * Cache for getExpireTime: -1 means not yet computed, and 0 means the expire text could not be
     * parsed.
     */
    private long mExpireTime = -1;

    public String getImgUrl() {
        // Returns an empty string instead of null, so getExpireTime hands parse a string that
        // fails with a ParseException rather than a null.
        return mImgUrl == null ? "" : mImgUrl;
    }

    public String getExpire() {
        return mExpire == null ? "" : mExpire;
    }

    public String getAction() {
        return mAction;
    }

    public int getDisplaySeconds() {
        return mDuration;
    }

    public int getSplashId() {
        return mSplashId;
    }

    /**
     * Parses the expire text once and caches the result, so later calls return the stored value
     * even if setExpire changes the text afterwards. Any value of 0 or more set through
     * setExpireTime skips parsing entirely. Empty or malformed text is caught and caches 0, so
     * parsing is not retried on later calls. The time-of-day fields are zeroed, so the result is
     * the start of the expiry day in the default time zone.
     */
    public long getExpireTime() {
        if(mExpireTime < 0) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(EXPIRE_FORMAT, Locale.CHINA);
                final Calendar tempCal = Calendar.getInstance();
                tempCal.setTime(sdf.parse(getExpire()));
                tempCal.set(Calendar.HOUR_OF_DAY, 0);
                tempCal.set(Calendar.MINUTE, 0);
                tempCal.set(Calendar.SECOND, 0);
                mExpireTime = tempCal.getTimeInMillis();
            } catch (ParseException e) {
                mExpireTime = 0;
                e.printStackTrace();
            }
        }
        return mExpireTime;
    }

    public SplashConfig setImgUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
        return this;
    }

    public SplashConfig setExpire(String mExpire) {
        this.mExpire = mExpire;
        return this;
    }

    public SplashConfig setAction(String mAction) {
        this.mAction = mAction;
        return this;
    }

    public SplashConfig setDisplaySeconds(int mDuration) {
        this.mDuration = mDuration;
        return this;
    }

    public SplashConfig setSplashId(int mSplashId) {
        this.mSplashId = mSplashId;
        return this;
    }

    public SplashConfig setExpireTime(long expireTime) {
        mExpireTime = expireTime;
        return this;
    }
}
