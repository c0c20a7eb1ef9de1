/*
 * Keeps app-wide settings and cached state in a single SharedPreferences file named by prefsName,
 * reached through a lazily created singleton built from the application context. Flags, counters
 * and timestamps are read and written directly under fixed keys, many suffixed with a course id,
 * user id or pattern name so each gets its own entry. Larger objects (course play and read maps,
 * reminders, device lists, exit points, schedule data) are turned into JSON with Gson, URL-encoded
 * as UTF-8 and stored as strings. Their getters decode and parse the string, and return null when
 * it is empty. Callers must go through getInstance; after clearInstance the next getInstance
 * builds a fresh object.
 */
package com.jalvelix.android.prefs;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.model.biz.common.ExitAppPoints;
import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.model.biz.common.SplashConfig;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.biz.course.RemindEvent;
import com.jalvelix.android.model.trans.resp.data.home.ScheduleData;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.user.ConditionalLoginActivity;
import com.jalvelix.android.utils.DateFormatter;
import com.jalvelix.android.utils.CalendarDayUtils;
import com.jalvelix.android.utils.PrefsUtils;
import com.jalvelix.android.utils.PrefsUtils.PrefEntry;
import com.jalvelix.android.utils.PrefsUtils.PrefType;
import com.jalvelix.android.widget.calendar.view.CalendarDay;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fourthline.cling.dmp.DeviceItem;

import static com.jalvelix.android.utils.PrefsUtils.write;

public class AppPrefs {


    /**
     * Backing store for every key in this class; clearInstance sets it to null, so an old
     * reference kept past that call has no store to read from.
     */
    private SharedPreferences prefs;

    private static AppPrefs instance;
    /**
     * Double-checked creation: the outer test skips locking once the instance exists, and the
     * inner test stops two threads that both passed the outer test from building two objects. The
     * lock is the prefsName string constant.
     */
    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (prefsName) {
                if (instance == null) {
                    instance = new AppPrefs(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
    /**
     * Drops both the prefs handle and the static instance, so the next getInstance opens the
     * preferences again and returns a new object.
     */
    public void clearInstance() {
        this.prefs = null;
        instance = null;
    }
    private AppPrefs(Context context) {
        prefs = PrefsUtils.getPreferences(context, prefsName);
    }
    /**
     * 设备唯一标识符,存储
     */
    private static final String indicatorDeviceUuid = "indicator_device_uuid";

    /**
     * Returns an empty string until setIndicatorDeviceUuid has stored a value.
     */
    public String getIndicatorDeviceUuid() {
        return prefs.getString(indicatorDeviceUuid, "");
    }

    /**
     * Null or empty ids are ignored, so a stored id is never overwritten with an empty value.
     */
    public void setIndicatorDeviceUuid(String deviceUuid) {
        if (!TextUtils.isEmpty(deviceUuid)) {
            write(prefs, new PrefEntry(PrefType.STRING, indicatorDeviceUuid, deviceUuid));
        }
    }

    /**
     * File name passed to PrefsUtils.getPreferences; getInstance also locks on this constant.
     */
    private static final String prefsName = "common_prefs";
    /**
     * Written together by saveForegroundStatistics: the day of the last save, the duration for
     * that day and the running total.
     */
    private static final String foregroundDateStatistics = "foreground_date_statistics";
    private static final String foregroundDurationStatisticsDaily = "foreground_duration_statistics_daily";
    private static final String foregroundDurationStatistics = "foreground_duration_statistics";

    private static final String guideNewbieShuttleTips = "guide_newbie_shuttle_tips";
    private static final String appGuideVersion = "app_guide_version";
    private static final String guideShowVersion = "guide_show_version";
    private static final String guideNewbieReward = "guide_newbie_reward";
    public final static String guideNewbieTaskSevenDay = "guide_newbie_task_seven_day";
    public final static String guideRoundTabTag = "guide_round_tab_tag";
    public final static String guideTalentList = "guide_talent_list";
    public final static String appVersionCode = "app_version_code";
    /**
     * Each sharing pattern takes four string keys with its name in place of %s; for example the
     * name "course" gives sharing_pattern_course_title.
     */
    private static final String sharingPatternDescFormat = "sharing_pattern_%s_desc";
    private static final String sharingPatternImgUrlFormat = "sharing_pattern_%s_img_url";
    private static final String sharingPatternLinkFormat = "sharing_pattern_%s_link";
    private static final String sharingPatternTitleFormat = "sharing_pattern_%s_title";
    /**
     * Splash settings, written by saveSplashConfig and read back by getSplashConfig.
     */
    private static final String splashAction = "splash_action";
    private static final String splashDuration = "splash_duration";
    private static final String splashExpire = "splash_expire";
    private static final String splashImageUri = "splash_image_uri";

    /**
     * Returns null for an empty pattern name, or when all four stored fields are empty. If even
     * one field is stored, a pattern is built and the missing fields come back as empty strings.
     */
    @Nullable
    public SharingPattern getSharingPattern(String pattern) {
        SharingPattern sp = null;
        if (!TextUtils.isEmpty(pattern)) {
            String title = prefs.getString(String.format(sharingPatternTitleFormat, pattern), "");
            String desc = prefs.getString(String.format(sharingPatternDescFormat, pattern), "");
            String imgUrl = prefs.getString(String.format(sharingPatternImgUrlFormat, pattern), "");
            String link = prefs.getString(String.format(sharingPatternLinkFormat, pattern), "");
            if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(desc)
                    || !TextUtils.isEmpty(imgUrl) || !TextUtils.isEmpty(link)) {
                sp = SharingPattern.builder().name(pattern).title(title).desc(desc)
                        .imgUrl(imgUrl).link(link).build();
            }
        }
        return sp;
    }

    /**
     * Never returns null: missing keys give an empty action and image URL, an expiry of 0 and
     * SplashConfig.DEF_SPLASH_DELAY_SECONDS as the display time.
     */
    public SplashConfig getSplashConfig() {
        SplashConfig config = new SplashConfig();
        return config.setAction(prefs.getString(splashAction, ""))
                .setExpireTime(prefs.getLong(splashExpire, 0))
                .setImgUrl(prefs.getString(splashImageUri, ""))
                .setDisplaySeconds(prefs.getInt(splashDuration, SplashConfig.DEF_SPLASH_DELAY_SECONDS));
    }

    public int getAppGuideVersion() {
        return prefs.getInt(appGuideVersion, 0);
    }

    public String getGuideShowVersion() {
        return prefs.getString(guideShowVersion, "");
    }

    /**
     * Writes all four fields in one write call under keys built from sp.name(), which
     * getSharingPattern rebuilds from the same name.
     */
    public void saveSharingPattern(SharingPattern sp) {
        write(prefs,
                new PrefEntry(PrefType.STRING, String.format(sharingPatternTitleFormat, sp.name()), sp.title()),
                new PrefEntry(PrefType.STRING, String.format(sharingPatternDescFormat, sp.name()), sp.desc()),
                new PrefEntry(PrefType.STRING, String.format(sharingPatternImgUrlFormat, sp.name()), sp.imgUrl()),
                new PrefEntry(PrefType.STRING, String.format(sharingPatternLinkFormat, sp.name()), sp.link())
        );
    }

    /**
     * Entry types must match the getters in getSplashConfig (INT for duration, LONG for expiry); a
     * stored type that differs makes the typed getter throw ClassCastException.
     */
    public void saveSplashConfig(SplashConfig config) {
        write(prefs,
                new PrefEntry(PrefType.STRING, splashAction, config.getAction()),
                new PrefEntry(PrefType.INT, splashDuration, config.getDisplaySeconds()),
                new PrefEntry(PrefType.LONG, splashExpire, config.getExpireTime()),
                new PrefEntry(PrefType.STRING, splashImageUri, config.getImgUrl())
        );
    }

    public void setAppGuideVersion(int version) {
        write(prefs, new PrefEntry(PrefType.INT, appGuideVersion, version));
    }

    /**
     * One-way flag read by isNewbieRewardShown; no method here resets it.
     */
    public void markNewbieRewardShown() {
        write(prefs, new PrefEntry(PrefType.BOOL, guideNewbieReward, true));
    }

    private final static String recommendDailyNoticeId = "recommend_daily_notice_id";

    public void setRecommendDailyNoticeId(int id) {
        write(prefs, new PrefEntry(PrefType.INT, recommendDailyNoticeId, id));
    }

    public int getRecommendDailyNoticeId() {
        return prefs.getInt(recommendDailyNoticeId, 0);
    }

    /**
     * Generic counterpart of getBooleanFlag: sets any given key to true, for example one of the
     * public guide key constants.
     */
    public void markKeyShown(String key) {
        write(prefs, new PrefEntry(PrefType.BOOL, key, true));
    }

    /**
     * Boxed return type, but the value is never null because the primitive result is autoboxed.
     */
    public Boolean getBooleanFlag(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean isNewbieRewardShown() {
        return prefs.getBoolean(guideNewbieReward, false);
    }


    /**
     * 保存课程播放状态
     */
    private static final String courseMediaVideo = "course_media_video";

    /**
     * Maps each course's videoSrcUri to its play status, so courses that share a URI keep only the
     * status of the later one. The map is stored under course_media_video_<courseId>; if encoding
     * throws, the unencoded JSON is stored instead.
     */
    public void saveCoursePlayStatus(String courseId, List<CourseInfo.Course> courses) {
        Gson gson = new Gson();
        Map<String, Integer> map = new HashMap<>();
        for (CourseInfo.Course course : courses) {
            map.put(course.videoSrcUri, course.getPlayStatus());
        }
        String entity = gson.toJson(map);
        try {
            entity = URLEncoder.encode(entity, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        prefs.edit().putString(courseMediaVideo + "_" + courseId, entity).apply();
    }

    /**
     * Returns null when nothing is stored or the entry was emptied by clearCourseMediaCache;
     * otherwise a map from video URI to play status.
     */
    public Map<String, Integer> getCoursePlayStatus(String courseId) {
        String entity = "";
        try {
            entity = URLDecoder.decode(prefs.getString(courseMediaVideo + "_" + courseId, ""), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(entity)) {
            return null;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic Map<String, Integer> type, so Gson
        // builds Integer values rather than doubles.
        TypeToken<Map<String, Integer>> typeToken = new TypeToken<Map<String, Integer>>() {
        };
        Map<String, Integer> savedCoursePlayStatus = gson.fromJson(entity, typeToken.getType());
        return savedCoursePlayStatus;
    }

    /**
     * 保存音频音频播放状态，已读未读
     */
    private static final String courseMediaAudio = "course_media_audio";

    /**
     * Same scheme as saveCoursePlayStatus, but it stores read flags under
     * course_media_audio_<courseId>, still keyed by videoSrcUri.
     */
    public void saveCourseReadStatus(String courseId, List<CourseInfo.Course> courses) {
        Gson gson = new Gson();
        Map<String, Boolean> map = new HashMap<>();
        for (CourseInfo.Course course : courses) {
            map.put(course.videoSrcUri, course.isRead());
        }
        String entity = gson.toJson(map);
        try {
            entity = URLEncoder.encode(entity, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        prefs.edit().putString(courseMediaAudio + "_" + courseId, entity).apply();
    }

    /**
     * Returns null when the entry is missing or empty, as getCoursePlayStatus does.
     */
    public Map<String, Boolean> getCourseReadStatus(String courseId) {
        String entity = "";
        try {
            entity = URLDecoder.decode(prefs.getString(courseMediaAudio + "_" + courseId, ""), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(entity)) {
            return null;
        }
        Gson gson = new Gson();
        TypeToken<Map<String, Boolean>> typeToken = new TypeToken<Map<String, Boolean>>() {
        };
        Map<String, Boolean> savedCoursePlayStatus = gson.fromJson(entity, typeToken.getType());
        return savedCoursePlayStatus;
    }

    /**
     * Each key that begins with either media prefix is overwritten with an empty string rather
     * than removed; both status getters treat that as absent and return null. Each key is written
     * with its own apply call.
     */
    public void clearCourseMediaCache() {
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(courseMediaAudio) || entry.getKey().startsWith(courseMediaVideo)) {
                prefs.edit().putString(entry.getKey(), "").apply();
            }
        }
    }

    /**
     * save user survey id
     *
     * @param id survey event id
     */
    public void setSurveyId(String id) {
        // Uses the literal key surveyId, which no constant in this class defines.
        prefs.edit().putString("surveyId", id).apply();
    }

    /**
     * check whether a user survey id is saved
     *
     * @return exists
     */
    public boolean hasSurveyId() {
        String surveyId = prefs.getString("surveyId", "");
        return !TextUtils.isEmpty(surveyId);
    }

    /**
     * 提醒
     */
    private static final String courseRemindTime = "course_remind_time";

    /**
     * One entry per event id, course_remind_time_<id>; saving an event with the same id replaces
     * the earlier one.
     */
    public void saveRemindEvent(RemindEvent event) {
        Gson gson = new Gson();
        String json = gson.toJson(event);
        try {
            json = URLEncoder.encode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        prefs.edit().putString(courseRemindTime + "_" + event.getId(), json).apply();
    }

    /**
     * Returns null when no event is stored for this id or the stored string is empty.
     */
    public RemindEvent getRemindEvent(String id) {
        RemindEvent remindEvent = null;
        try {
            String json = URLDecoder.decode(prefs.getString(courseRemindTime + "_" + id, ""), "UTF-8");
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                remindEvent = gson.fromJson(json, RemindEvent.class);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return remindEvent;
    }

    /**
     * 课程列表更新时间
     */
    private static final String courseUpdateTime = "course_update_time";

    public void setCourseUpdateTime(long time) {
        prefs.edit().putLong(courseUpdateTime, time).apply();
    }

    private final static String discoveryKoalaGuide = "discovery_koala_guide";

    public void setDiscoveryKoalaGuide(int guideValue) {
        prefs.edit().putInt(discoveryKoalaGuide, guideValue).apply();
    }

    public int getDiscoveryKoalaGuide() {
        return prefs.getInt(discoveryKoalaGuide, 0);
    }

    /**
     * 学习标签状态: 1 once the baby's learning tags have been submitted
     */
    private final static String babyTagStatus = "baby_tag_status";

    public void setTagStatus(int status) {
        prefs.edit().putInt(babyTagStatus, status).apply();
    }

    public long getCourseUpdateTime() {
        return prefs.getLong(courseUpdateTime, 0L);
    }

    /**
     * The first call stores the current time and returns false; every later call finds a nonzero
     * time and returns true. For example, call one reads 0, writes now and returns false, and call
     * two reads that time and returns true.
     */
    public boolean checkAndRecordShuttleTips() {
        long ts = prefs.getLong(guideNewbieShuttleTips, 0L);
        if (ts == 0) {
            write(prefs, new PrefEntry(PrefType.LONG, guideNewbieShuttleTips, System.currentTimeMillis()));
        }
        return ts > 0;
    }

    private final static String courseLearningProgress = "course_learning_progress";

    /**
     * Progress is kept per course under course_learning_progress_<courseId>; the getter returns 0
     * for courses never saved.
     */
    public void setCourseLearningProgress(String courseId, int progress) {
        prefs.edit().putInt(courseLearningProgress + "_" + courseId, progress).apply();
    }

    /**
     * get learning progress
     */
    public int getCourseLearningProgress(String courseId) {
        return prefs.getInt(courseLearningProgress + "_" + courseId, 0);
    }

    private final static String dlnaWifiAddress = "DLNA_wifi_address";

    /**
     * Stored as an int; getDlnaWifiAddress returns 0 when nothing was saved.
     */
    public void setDlnaWifiAddress(int ipAddress) {
        prefs.edit().putInt(dlnaWifiAddress, ipAddress).apply();
    }

    public int getDlnaWifiAddress() {
        return prefs.getInt(dlnaWifiAddress, 0);
    }

    private final static String dlnaHostName = "DLNA_host_name";
    private final static String dlnaHostAddress = "DLNA_host_address";

    /**
     * Both values are needed: if either is empty nothing is written, so the stored name and
     * address are always saved as a pair, each with its own apply call.
     */
    public void saveDlnaHost(String hostName, String address) {
        if (!TextUtils.isEmpty(hostName) && !TextUtils.isEmpty(address)) {
            prefs.edit().putString(dlnaHostName, hostName).apply();
            prefs.edit().putString(dlnaHostAddress, address).apply();
        }
    }

    /**
     * 课程私聊
     */
    private final static String coursePrivateChat = "course_private_chat";

    public void setCoursePrivateChat(long ts) {
        prefs.edit().putLong(coursePrivateChat, ts).apply();
    }

    public long getCoursePrivateChat() {
        return prefs.getLong(coursePrivateChat, 0L);
    }

    /**
     * 保存设备信息
     */
    private final static String dlnaDevices = "DLNA_devices";

    /**
     * Serializes the whole list at once, so a new call replaces the list rather than adding to it.
     */
    public void saveDlnaDevices(List<DeviceItem> deviceItems) {
        Gson gson = new Gson();
        String entity = gson.toJson(deviceItems);
        try {
            entity = URLEncoder.encode(entity, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        prefs.edit().putString(dlnaDevices, entity).apply();
    }

    /**
     * 读取设备信息列表
     */
    public List<DeviceItem> getDlnaDevices() {
        List<DeviceItem> list = null;
        String entity = prefs.getString(dlnaDevices, "");
        try {
            entity = URLDecoder.decode(entity, "UTF-8");
            if (!TextUtils.isEmpty(entity)) {
                Gson gson = new Gson();
                TypeToken<List<DeviceItem>> typeToken = new TypeToken<List<DeviceItem>>() {
                };
                list = gson.fromJson(entity, typeToken.getType());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取设备信息,名称和IP地址
     */
    public String getDlnaHostName() {
        return prefs.getString(dlnaHostName, "");
    }

    public String getDlnaHostAddress() {
        return prefs.getString(dlnaHostAddress, "");
    }

    /**
     * 设备是否已激活
     */
    private final static String activateDevice = "activate_device";

    /**
     * One-way flag; no method in this class sets it back to false.
     */
    public void setDeviceActivated() {
        prefs.edit().putBoolean(activateDevice, true).apply();
    }

    public boolean isDeviceActivated() {
        return prefs.getBoolean(activateDevice, false);
    }

    /**
     * The date string from CalendarDayUtils.getCurrentDate must be one that DateFormatter.parse2 reads
     * back in getForegroundDailyDuration.
     */
    public void saveForegroundStatistics(long dailyDuration, long totalDuration) {
        // save time
        write(prefs,
                new PrefEntry(PrefType.STRING, foregroundDateStatistics, CalendarDayUtils.getCurrentDate()),
                new PrefEntry(PrefType.LONG, foregroundDurationStatisticsDaily, dailyDuration),
                new PrefEntry(PrefType.LONG, foregroundDurationStatistics, totalDuration)
        );
    }

    /**
     * Returns -1 unless a date was saved and it falls on today's calendar day. For example, a
     * value saved at 23:50 and read at 00:10 the next day gives -1, because the daily figure
     * belongs to the day before.
     */
    public long getForegroundDailyDuration() {
        long duration = -1;
        String dateString = prefs.getString(foregroundDateStatistics, "");
        long lastRecord = 0;
        if (!TextUtils.isEmpty(dateString)) {
            lastRecord = DateFormatter.parse2(dateString).getTime();
        }
        // 只取同一天的
        if (lastRecord > 0) {
            Calendar lastTime = Calendar.getInstance();
            lastTime.setTimeInMillis(lastRecord);
            if (CalendarDayUtils.isSameDay(lastTime, Calendar.getInstance())) {
                duration = prefs.getLong(foregroundDurationStatisticsDaily, -1);
            }
        }
        return duration;
    }

    /**
     * The total has no date check; it returns -1 only when nothing was ever saved.
     */
    public long getForegroundDuration() {
        return prefs.getLong(foregroundDurationStatistics, -1);
    }

    public void setCourseSequential(boolean sequential) {
        prefs.edit().putBoolean(courseSequential, sequential).apply();
    }


    private final static String courseSequential = "course_sequential";

    /**
     * Defaults to true when never set.
     */
    public boolean isCourseSequential() {
        return prefs.getBoolean(courseSequential, true);
    }

    /**
     * 是否提示过完善个人画像
     */
    private final static String promptUserProfileSupplementFormat = "prompt_user_profile_supplement_%s";

    /**
     * Per-user flag whose key holds the current userId. When logged out it returns false without
     * reading the preferences, because of the short-circuit &&.
     */
    public boolean isProfileSupplementPrompted() {
        return AppStats.getInstance().isLoggedIn() &&
                prefs.getBoolean(String.format(promptUserProfileSupplementFormat,
                        AppStats.getInstance().getUserState().userId), false);
    }

    /**
     * Does nothing while logged out, since no userId is available to build the key.
     */
    public void markProfileSupplementPrompted() {
        if (AppStats.getInstance().isLoggedIn()) {
            write(prefs, new PrefEntry(PrefType.BOOL,
                    String.format(promptUserProfileSupplementFormat, AppStats.getInstance().getUserState().userId), true));
        }
    }

    /**
     * 是否提示过完善个人信息
     */
    private static final String promptUserProfileSupplementReward = "prompt_user_profile_supplement_reward";
    private static final String promptUserProfileNickname = "prompt_user_profile_nickname";

    public boolean isProfileNicknamePrompted() {
        return prefs.getBoolean(promptUserProfileNickname, false);
    }

    public void markProfileNicknamePrompted() {
        write(prefs, new PrefEntry(PrefType.BOOL, promptUserProfileNickname, true));
    }

    public boolean isProfileSupplementRewarded() {
        return prefs.getBoolean(promptUserProfileSupplementReward, false);
    }

    public void markProfileSupplementRewarded() {
        write(prefs, new PrefEntry(PrefType.BOOL, promptUserProfileSupplementReward, true));
    }

    /**
     * remember dlna guide shown
     */
    private final static String dlnaGuide = "DLNA_guide";

    public void markDlnaGuideShown() {
        prefs.edit().putBoolean(dlnaGuide, true).apply();
    }

    public boolean isDlnaGuideShown() {
        return prefs.getBoolean(dlnaGuide, false);
    }

    /**
     * 上次消息阅读时间.
     */
    private final static String timeMessagesLastRead = "time_messages_last_read";

    public long getTimeMessagesLastRead() {
        return prefs.getLong(timeMessagesLastRead, 0L);
    }

    public void setTimeMessagesLastRead(long timeMillis) {
        write(prefs, new PrefEntry(PrefType.LONG, timeMessagesLastRead, timeMillis));
    }

    /**
     * 打卡箭头是否显示
     */
    private final static String checkInGuideArrow = "check_in_guide_arrow";

    /**
     * Inverted flag: it defaults to true (shown) and this sets it to false; nothing here turns it
     * back on.
     */
    public void dismissCheckInGuideArrow() {
        prefs.edit().putBoolean(checkInGuideArrow, false).apply();
    }

    public boolean isCheckInGuideArrowShown() {
        return prefs.getBoolean(checkInGuideArrow, true);
    }


    /**
     * 我的积分guide
     * userPointGuide
     */
    private final static String userPointGuide = "user_point_guide";

    /**
     * Same inverted pattern as the check-in arrow: it is shown until it is dismissed.
     */
    public void dismissUserPointGuide() {
        prefs.edit().putBoolean(userPointGuide, false).apply();
    }

    public boolean isUserPointGuideShown() {
        return prefs.getBoolean(userPointGuide, true);
    }

    /**
     * 课程提醒按钮
     * courseRemind
     */
    private final static String courseRemind = "course_remind";

    /**
     * Per-course switch that defaults to true for courses never set.
     */
    public void setCourseRemind(String courseId, boolean isRemind) {
        prefs.edit().putBoolean(courseRemind + "_" + courseId, isRemind).apply();
    }

    public boolean isCourseRemind(String courseId) {
        return prefs.getBoolean(courseRemind + "_" + courseId, true);
    }


    /**
     * 全部完成提示开关
     * scheduleStatCompleteAll
     */
    private final static String scheduleStatCompleteAll = "schedule_stat_complete_all";

    /**
     * Per-course switch that defaults to true for courses never set.
     */
    public void setScheduleStatCompleteAll(String courseId, boolean isOpen) {
        prefs.edit().putBoolean(scheduleStatCompleteAll + "_" + courseId, isOpen).apply();
    }

    public boolean isScheduleStatCompleteAll(String courseId) {
        return prefs.getBoolean(scheduleStatCompleteAll + "_" + courseId, true);
    }

    /**
     * 退出App时积分
     * exitAppPoints
     */
    private final static String exitAppPoints = "exit_app_points";

    /**
     * Adds to the stored total and stamps the exit time with now; the previous time is not kept.
     * For example, a stored 5 plus count 3 saves 8; with nothing stored it starts from 0.
     */
    public void addExitAppPoints(int count) {
        ExitAppPoints point = getExitAppPoints();
        int currCount = 0;
        if (point != null) {
            currCount = point.getCurrPoints();
        }
        point = new ExitAppPoints();
        point.setCurrPoints(currCount + count);
        point.setExitTimeMillis(System.currentTimeMillis());
        Gson gson = new Gson();
        String json = gson.toJson(point);
        try {
            json = URLEncoder.encode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        prefs.edit().putString(exitAppPoints, json).apply();
    }

    /**
     * Replaces the stored total with count instead of adding to it, and also stamps the current
     * time.
     */
    public void saveExitAppPoints(int count) {
        ExitAppPoints point = new ExitAppPoints();
        point.setCurrPoints(count);
        point.setExitTimeMillis(System.currentTimeMillis());
        Gson gson = new Gson();
        String json = gson.toJson(point);
        try {
            json = URLEncoder.encode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        prefs.edit().putString(exitAppPoints, json).apply();
    }

    /**
     * Returns null when nothing is stored.
     */
    public ExitAppPoints getExitAppPoints() {
        ExitAppPoints point = null;
        String json = prefs.getString(exitAppPoints, "");
        try {
            json = URLDecoder.decode(json, "UTF-8");
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                TypeToken<ExitAppPoints> typeToken = new TypeToken<ExitAppPoints>() {
                };
                point = gson.fromJson(json, typeToken.getType());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return point;
    }

    /**
     * 登录累计次数, 不是同一天时重置
     */
    private final static String loginAddUpCount = "login_add_up_count";
    private final static String loginAddUpCountTime = "login_add_up_count_time";

    /**
     * With no stored timestamp the default is now, so the day check passes and the stored count
     * (default 0) is returned. If the stored time falls on another day, the count and time are
     * reset through setLoginAddUpCount(0) and 0 is returned, so this getter can write.
     */
    public int getLoginAddUpCount() {
        int count = 0;
        long loginAddUpCountTime1 = prefs.getLong(loginAddUpCountTime, System.currentTimeMillis());
        if (!CalendarDay.today().equals(CalendarDay.from(new Date(loginAddUpCountTime1)))) {
            setLoginAddUpCount(0);
        } else {
            count = prefs.getInt(loginAddUpCount, 0);
        }
        return count;
    }

    /**
     * Each call also stamps the time with now, which marks the day that getLoginAddUpCount checks
     * against.
     */
    public void setLoginAddUpCount(int count) {
        prefs.edit().putInt(loginAddUpCount, count).apply();
        prefs.edit().putLong(loginAddUpCountTime, System.currentTimeMillis()).apply();
    }

    /**
     * Acts only for a logged-out user whose top activity class name starts with
     * com.jalvelix.android.page and is not SignInActivity; with no ActivityManager the name stays
     * empty and nothing happens. The login page opens only when the day's count reads 1. For
     * example, the first call reads 0 and saves 1, the second reads 1, opens
     * ConditionalLoginActivity and saves 2, and later calls open nothing until the count resets on
     * a new day.
     */
    public void redirectToLoginIfNeeded(Activity act, int requestCode) {
        if (!AppStats.getInstance().isLoggedIn()) {
            ActivityManager am = (ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE);
            String name = "";
            if (am != null) {
                name = am.getRunningTasks(1).get(0).topActivity.getClassName();
            }
            if (name.startsWith("com.jalvelix.android.page")) {
                if (!TextUtils.equals(name, SignInActivity.class.getName())) {
                    int addUp = getLoginAddUpCount();
                    if (addUp == 1) {
                        act.startActivityForResult(new Intent(act, ConditionalLoginActivity.class), requestCode);
                    }
                    addUp++;
                    setLoginAddUpCount(addUp);
                }
            }
        }
    }

    /**
     * 日程数据
     * scheduleData
     */
    private final static String scheduleData = "schedule_data";

    /**
     * Null clears the entry to an empty string, which getScheduleData returns as null.
     */
    public void saveScheduleData(ScheduleData data) {
        if (data == null) {
            prefs.edit().putString(scheduleData, "").apply();
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            try {
                json = URLEncoder.encode(json, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            prefs.edit().putString(scheduleData, json).apply();
        }
    }

    /**
     * Returns null when the entry is missing or was cleared by saveScheduleData(null).
     */
    public ScheduleData getScheduleData() {
        ScheduleData point = null;
        String json = prefs.getString(scheduleData, "");
        try {
            json = URLDecoder.decode(json, "UTF-8");
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                TypeToken<ScheduleData> typeToken = new TypeToken<ScheduleData>() {
                };
                point = gson.fromJson(json, typeToken.getType());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return point;
    }

    /**
     * 仅WIFI下下载
     * downloadNetworkWifi
     */
    private final static String downloadNetworkWifi = "download_network_wifi";

    public void setDownloadOverWifi(boolean wifi) {
        prefs.edit().putBoolean(downloadNetworkWifi, wifi).apply();
    }

    /**
     * Defaults to true when never set.
     */
    public boolean isDownloadOverWifi() {
        return prefs.getBoolean(downloadNetworkWifi, true);
    }

    /**
     * dayOfFirst
     */
    private final static String dayOfFirst = "day_of_first";

    /**
     * Stores the date string exactly as given; the getter returns an empty string until it is set.
     */
    public void setDayOfFirst(String date) {
        prefs.edit().putString(dayOfFirst, date).apply();
    }

    public String getDayOfFirst() {
        return prefs.getString(dayOfFirst, "");
    }

    /**
     * App 版本
     * appVersion
     */
    public void saveAppVersionCode() {
        // Stores the fixed value 92, not one read at runtime; updateAppVersionIfChanged compares
        // against the same literal, so the two must change together.
        prefs.edit().putInt(appVersionCode, 92).apply();
    }

    public int getAppVersionCode() {
        return prefs.getInt(appVersionCode, 0);
    }

    /**
     * Returns true once when the stored value differs from 92, including on first run when the
     * default 0 is read, and stores 92; later calls return false.
     */
    public boolean updateAppVersionIfChanged() {
        if (getAppVersionCode() != 92) {
            saveAppVersionCode();
            return true;
        }
        return false;
    }
}
