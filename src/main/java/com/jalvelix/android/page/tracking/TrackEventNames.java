/*
 * Holds a flat table of public String constants, almost all written as Unicode escapes, plus one
 * instance of the class exposed through INSTANCE. Every constant is a compile-time constant, so
 * javac copies its text into each class that reads it. The class itself is initialized, and
 * INSTANCE set, only when a non-constant member such as INSTANCE is touched. A few values are
 * String.format templates that need an argument before use. Many values repeat whole texts,
 * prefixes or endings of other constants, so equality and prefix checks on them need care.
 */
package com.jalvelix.android.page.tracking;

/**
 * Event names and labels reported to analytics.
 */
public final class TrackEventNames {
    /**
     * As a constant variable this text is inlined into every class that names it, so editing it
     * here changes what those classes hold only once they are recompiled too. It is
     * CONTENT_INTERACT_CLICK's text, then two more characters, then DETAILS's text, all typed out
     * rather than concatenated.
     */
    public static final String CONTENT_SELECT_TALENT = "\u70b9\u51fb\u8fbe\u4eba\u8be6\u60c5";
    /**
     * Same text as the part after the underscore in CONTENT_INTERACT_SHARE_SELECT, and the ending
     * of COURSE_PURCHASE_SKU_PICK after its ASCII prefix.
     */
    public static final String COUPON_SHOWCASE_SELECT = "\u9009\u62e9";
    public static final String COURSES_CATALOG_FILTER = "\u8fc7\u6ee4\u8bfe\u7a0b\u5217\u8868";
    public static final String COURSES_SELECT_DETAILS = "\u67e5\u770b\u8bfe\u7a0b\u8be6\u60c5";
    public static final String COURSE_DETAILS_PURCHASE = "\u7acb\u5373\u8d2d\u4e70";
    /**
     * Equal to COURSE_CONTENT_CLICK_APPRAISE; identical literals are interned as one String, so
     * equals and == both hold and a value alone cannot show which constant supplied it.
     */
    public static final String COURSE_DETAILS_RATING = "\u8bc4\u4ef7\u70b9\u51fb";
    /**
     * Equal to CONFERENCE_COMMENTS_VIEW_ALL, so the two cannot be told apart by value.
     */
    public static final String COURSE_DETAILS_VIEW_COMMENTS = "\u67e5\u770b\u5168\u90e8\u8bc4\u8bba";
    public static final String COURSE_SWITCH_PLAY_IN_ORDER = "\u987a\u5e8f\u64ad\u653e\u5f00\u5173";
    public static final String DASHBOARD_COURSE_TO_SEE = "\u53bb\u770b\u770b";
    public static final String DASHBOARD_ENTRY_AVATAR = "\u70b9\u51fb\u5934\u50cf";
    public static final String DASHBOARD_KIDS_ADD = "\u65b0\u589e\u5b9d\u5b9d";
    public static final String DASHBOARD_KIDS_REMOVE = "\u5220\u9664\u5b9d\u5b9d";
    public static final String DASHBOARD_MENU_COUPON = "\u6211\u7684\u4f18\u60e0";
    public static final String DASHBOARD_MENU_COURSES = "\u6211\u7684\u8bfe\u7a0b";
    public static final String DASHBOARD_MENU_FOLLOWING = "\u6211\u7684\u5173\u6ce8";
    /**
     * Equal to INTEGRAL_LABEL.
     */
    public static final String DASHBOARD_MENU_INTEGRAL = "\u6211\u7684\u79ef\u5206";
    public static final String DASHBOARD_MENU_MESSAGES = "\u6211\u7684\u6d88\u606f";
    public static final String DASHBOARD_MENU_PROFILE = "\u4e2a\u4eba\u8d44\u6599";
    public static final String DASHBOARD_MENU_QUESTIONS = "\u6211\u7684\u95ee\u9898";
    public static final String DASHBOARD_MENU_SETTINGS = "\u8bbe\u7f6e";
    /**
     * Starts with SHARE's text and ends in the uppercase ASCII letters APP, the same ending that
     * APP_LAUNCH and EXIT_APP carry.
     */
    public static final String DASHBOARD_MENU_SHARE_APP = "\u5206\u4eabAPP";
    public static final String DASHBOARD_MENU_TRANSACTIONS = "\u6211\u7684\u8d2d\u4e70";
    public static final String DASHBOARD_PROMPT_PROFILE_CANCEL = "\u5b8c\u5584\u8d44\u6599\u5f39\u6846\u53d6\u6d88";
    public static final String DASHBOARD_PROMPT_PROFILE_CONFIRM = "\u5b8c\u5584\u8d44\u6599\u5f39\u6846\u786e\u5b9a";
    /**
     * Equals String.format(RECOMMEND_SELECT_BANNER, CONTENT_INTERACT_CLICK): the lowercase
     * "banner_" prefix followed by the click text. Its prefix starts with DISCOVER_LABEL_BANNER,
     * unlike the capitalized "Banner" in CONFERENCE_GUIDE_PLAY and COURSE_VIDEO_BANNER, because
     * String comparison is case-sensitive.
     */
    public static final String DISCOVERY_SELECT_BANNER = "banner_\u70b9\u51fb";
    /**
     * A %d template: String.format(DISCOVERY_SELECT_FAST_ENTRY, 2) puts "2" between the two
     * escaped parts. The argument must be an integral type such as Integer or Long; a String or
     * Double throws IllegalFormatConversionException, and a missing argument throws
     * MissingFormatArgumentException. Used without formatting, the literal "%d" stays in the text.
     */
    public static final String DISCOVERY_SELECT_FAST_ENTRY = "\u5feb\u901f\u5165\u53e3%d\u70b9\u51fb";
    public static final String ACCOUNT_MANAGEMENT_LOGOUT = "\u6ce8\u9500";
    public static final String RECOMMEND_BANNER_BOTTOM = "\u5f15\u5bfc\u53d1\u73b0Banner_\u70b9\u51fb";
    public static final String RECOMMEND_CHANGE_SPEECH = "\u6bcf\u65e5\u5947\u8469\u8bf4_\u6362\u4e00\u6362";
    /**
     * RECOMMEND_PLAY_SERMONS, RECOMMEND_VIEW_SERMONS and CONTENT_BROWSE_SERMON all begin with the
     * same four escaped characters; the first two add an underscore and more text, the last adds
     * CONTENT_BROWSE's text directly with no underscore.
     */
    public static final String RECOMMEND_PLAY_SERMONS = "\u6bcf\u65e5\u7cbe\u542c_\u70b9\u51fb\u6536\u542c\u6309\u94ae";
    /**
     * RECOMMEND_VIEW_ARTICLES is this text plus an underscore and a further part;
     * RECOMMEND_VIEW_COURSES extends RECOMMEND_SELECT_COURSE and RECOMMEND_CHANGE_SPEECH extends
     * RECOMMEND_SELECT_SPEECH the same way, so a startsWith test on the shorter value also matches
     * the longer one.
     */
    public static final String RECOMMEND_SELECT_ARTICLE = "\u6bcf\u65e5\u4f18\u8bfb";
    /**
     * A %s template: any argument is accepted and its text is inserted, with null giving "null".
     * String.format(RECOMMEND_SELECT_BANNER, CONTENT_BROWSE) yields a String equal to
     * CONTENT_BROWSE_BANNER, so formatted results can coincide with fixed constants.
     */
    public static final String RECOMMEND_SELECT_BANNER = "banner_%s";
    public static final String RECOMMEND_SELECT_COURSE = "\u6bcf\u65e5\u535a\u5b66";
    public static final String RECOMMEND_SELECT_SPEECH = "\u6bcf\u65e5\u5947\u8469\u8bf4";
    /**
     * A %s template after an escaped prefix and underscore:
     * String.format(RECOMMEND_SELECT_THEMATIC, "x") gives that prefix followed by "_x". Sent
     * unformatted, the literal "%s" remains in the text.
     */
    public static final String RECOMMEND_SELECT_THEMATIC = "\u5206\u7c7b\u4e3b\u9898_%s";
    public static final String RECOMMEND_VIEW_ARTICLES = "\u6bcf\u65e5\u4f18\u8bfb_\u67e5\u770b\u5168\u90e8";
    public static final String RECOMMEND_VIEW_COURSES = "\u6bcf\u65e5\u535a\u5b66_\u67e5\u770b\u66f4\u591a";
    public static final String RECOMMEND_VIEW_SERMONS = "\u6bcf\u65e5\u7cbe\u542c_\u67e5\u770b\u5168\u90e8";
    public static final String SEARCH_CATEGORY = "\u5206\u7c7b\u70b9\u51fb";
    public static final String SEARCH_HISTORY_CLICK = "\u5386\u53f2\u641c\u7d22_\u70b9\u51fb";
    public static final String SEARCH_HOTWORD_CLICK = "\u70ed\u95e8\u641c\u7d22_\u70b9\u51fb";
    public static final String SEARCH_RESULT_SELECT = "\u641c\u7d22\u7ed3\u679c_\u70b9\u51fb";
    public static final String SEARCH_VIEW_MORE = "\u67e5\u770b\u66f4\u591a";
    public static final String SERMON_LIST_PLAY = "\u70b9\u51fb\u64ad\u653e";
    public static final String SETTINGS_MENU_CUSTOMIZE = "\u81ea\u5b9a\u4e49\u6210\u957f";
    public static final String SETTINGS_MENU_FEEDBACK = "\u53cd\u9988";
    public static final String SETTINGS_MENU_LEGALIZE = "\u6210\u4e3a\u8fbe\u4eba";
    public static final String SETTINGS_MENU_LOGOUT = "\u9000\u51fa\u5f53\u524d\u8d26\u53f7";
    public static final String SETTINGS_MENU_MODIFY_PASSWORD = "\u4fee\u6539\u8bbe\u7f6e\u5bc6\u7801";
    public static final String TALENT_ABOUTS = "\u8fbe\u4eba\u76f8\u5173\u4f5c\u54c1";
    public static final String TALENT_DESC_COLLAPSE = "\u6536\u8d77\u8fbe\u4eba\u4ecb\u7ecd";
    public static final String TALENT_DESC_EXPAND = "\u5c55\u5f00\u8fbe\u4eba\u4ecb\u7ecd";
    public static final String TALENT_DETAILS_MSG = "\u79c1\u4fe1";
    /**
     * Starts with DISCOVER_LABEL_SUBJECT's text and ends with CONTENT_INTERACT_CLICK's;
     * DISCOVERY_SUBJECTS_CONTENT has the same start but ends with CONTENT_BROWSE's.
     * DISCOVERY_TALENTS_CLICK/DISCOVERY_TALENTS_CONTENT and
     * DISCOVERY_TEACHING_CLICK/DISCOVERY_TEACHING_CONTENT pair up the same way, each pair
     * differing only in those last two characters.
     */
    public static final String DISCOVERY_SUBJECTS_CLICK = "\u4e13\u9898\u70b9\u51fb";
    public static final String DISCOVERY_TALENTS_CLICK = "\u8fbe\u4eba\u56e2\u70b9\u51fb";
    public static final String DISCOVERY_TEACHING_CLICK = "\u6559\u7814\u6240\u70b9\u51fb";
    /**
     * Differs from DISCOVERY_UPDATES_CLICK only in its last two characters, which are
     * CONTENT_BROWSE's text here and CONTENT_INTERACT_CLICK's there.
     */
    public static final String DISCOVERY_UPDATES_EXPOSURE = "\u6700\u8fd1\u66f4\u65b0\u66dd\u5149";
    public static final String DISCOVERY_UPDATES_CLICK = "\u6700\u8fd1\u66f4\u65b0\u70b9\u51fb";
    public static final String GUIDE_PORTAL_ANONYMOUS = "\u968f\u4fbf\u901b\u901b";
    public static final String GUIDE_PORTAL_LOGIN = "\u767b\u5f55\u6ce8\u518c";
    /**
     * Shares its escaped prefix with HOME_KOALA_SUPPLEMENT_TIPS_TRIGGER and
     * HOME_KOALA_SUPPLEMENT_TIPS_EXPOSURE; the three differ only in the last two characters.
     */
    public static final String HOME_KOALA_SUPPLEMENT_TIPS_CLOSE = "\u5f15\u5bfc\u5b8c\u5584\u5b66\u4e60\u6807\u7b7e\u5173\u95ed";
    public static final String HOME_KOALA_SUPPLEMENT_TIPS_TRIGGER = "\u5f15\u5bfc\u5b8c\u5584\u5b66\u4e60\u6807\u7b7e\u70b9\u51fb";
    /**
     * GUIDE_LOGIN's text followed by CONTENT_INTERACT_CLICK's; HOME_KOALA_REGISTER_EXPOSURE is
     * GUIDE_LOGIN's text followed by CONTENT_BROWSE's, so a startsWith(GUIDE_LOGIN) test matches
     * both.
     */
    public static final String HOME_KOALA_REGISTER_TRIGGER = "\u5f15\u5bfc\u6ce8\u518c\u70b9\u51fb";
    public static final String HOME_KOALA_REGISTER_EXPOSURE = "\u5f15\u5bfc\u6ce8\u518c\u66dd\u5149";
    /**
     * Equal to COURSES_CATEGORY; CONTENT_SELECT_COURSE ends with this same text.
     */
    public static final String HOME_NAV_COURSES = "\u8bfe\u7a0b";
    public static final String HOME_NAV_DASHBOARD = "\u6211\u7684";
    public static final String HOME_NAV_DISCOVERY = "\u53d1\u73b0";
    public static final String HOME_NAV_HOMEPAGE = "\u9996\u9875";
    public static final String HOME_NAV_HOMEPAGE_BOTTOM = "\u5e95\u90e8\u8df3\u8f6c";
    public static final String HOME_VIEW_PLAYING = "\u6b63\u5728\u64ad\u653e";
    public static final String PAYMENT_BENEFIT_SELECT = "\u798f\u5229\u70b9\u51fb";
    public static final String PORTAL_NEWBIE_SEVEN_DAYS = "7\u65e5\u4efb\u52a1_\u5165\u53e3";
    public static final String RECOMMENDED_LEARNING_TAG_CLICK = "\u5b66\u4e60\u6807\u7b7e\u9009\u62e9\u70b9\u51fb";
    /**
     * Equal to RECOMMENDED_COURSES_CLICK. Each of the six RECOMMENDED_SELECT_* values matches a
     * CONTENT_BROWSE_RECOMMENDED_* value in every character but the final two, which are
     * CONTENT_INTERACT_CLICK's text here and CONTENT_BROWSE's text there.
     */
    public static final String RECOMMENDED_SELECT_COURSE = "\u63a8\u8350\u8bfe\u7a0b\u70b9\u51fb";
    public static final String RECOMMENDED_SELECT_COURSE_FREE = "\u514d\u8d39\u65e5\u8bfe\u70b9\u51fb";
    public static final String RECOMMENDED_SELECT_LEARN_TOGETHER = "\u4e00\u8d77\u5b66\u70b9\u51fb";
    public static final String RECOMMENDED_SELECT_PREFERRED = "\u8003\u62c9\u4f18\u9009\u70b9\u51fb";
    public static final String RECOMMENDED_SELECT_READ_SPEAKING = "\u6709\u58f0\u8bfb\u7269\u70b9\u51fb";
    public static final String RECOMMENDED_SELECT_TALENT_UTTERANCE = "\u8fbe\u4eba\u8bb2\u77e5\u8bc6\u70b9\u51fb";
    public static final String ACCOUNT_PROFILE_UPDATE_AVATAR = "\u66f4\u6539\u5934\u50cf";
    /**
     * Equal to INTEGRAL_CONTENT. Every CONTENT_BROWSE_* constant from here through
     * CONTENT_BROWSE_RECOMMENDED_TALENT_UTTERANCE except CONTENT_BROWSE_BOTTOM ends with
     * CONTENT_BROWSE's text, but each retypes it in its own literal, so changing CONTENT_BROWSE
     * leaves them unchanged.
     */
    public static final String CONTENT_BROWSE_CONTENT = "\u5185\u5bb9\u66dd\u5149";
    public static final String CONTENT_BROWSE_BANNER = "banner_\u66dd\u5149";
    public static final String CONTENT_BROWSE_PARENT = "\u7236\u6bcd\u5145\u7535\u7ad9_\u66dd\u5149";
    /**
     * Equal to COURSES_EXPLORE_BOTTOM, and the part after the underscore in
     * TALENTS_EXPLORE_BOTTOM, EXPOUND_COMMENT_EXPLORE_BOTTOM and EXPOUND_CONTENT_EXPLORE_BOTTOM.
     */
    public static final String CONTENT_BROWSE_BOTTOM = "\u89e6\u5e95";
    public static final String CONTENT_BROWSE_COURSE = "\u8bfe\u7a0b\u66dd\u5149";
    public static final String CONTENT_BROWSE_EXPOUND = "\u8fbe\u4eba\u8c08\u66dd\u5149";
    public static final String CONTENT_BROWSE_RECOMMENDED_BANNER_BOTTOM = "\u5f15\u5bfc\u53d1\u73b0Banner_\u66dd\u5149";
    public static final String CONTENT_BROWSE_REGISTER_SCORE = "\u6ce8\u518c\u5956\u52b1\u79ef\u5206\u63d0\u793a_\u66dd\u5149";
    public static final String CONTENT_BROWSE_ROUND_TABLE = "\u5706\u684c\u66dd\u5149";
    public static final String CONTENT_BROWSE_SERMON = "\u6bcf\u65e5\u7cbe\u542c\u66dd\u5149";
    public static final String CONTENT_BROWSE_TALENT = "\u8fbe\u4eba\u66dd\u5149";
    public static final String CONTENT_BROWSE_RECOMMENDED_COURSE = "\u63a8\u8350\u8bfe\u7a0b\u66dd\u5149";
    public static final String CONTENT_BROWSE_RECOMMENDED_COURSE_FREE = "\u514d\u8d39\u65e5\u8bfe\u66dd\u5149";
    public static final String CONTENT_BROWSE_RECOMMENDED_LEARN_TOGETHER = "\u4e00\u8d77\u5b66\u66dd\u5149";
    public static final String CONTENT_BROWSE_RECOMMENDED_PREFERRED = "\u8003\u62c9\u4f18\u9009\u66dd\u5149";
    public static final String CONTENT_BROWSE_RECOMMENDED_READ_SPEAKING = "\u6709\u58f0\u8bfb\u7269\u66dd\u5149";
    public static final String CONTENT_BROWSE_RECOMMENDED_TALENT_UTTERANCE = "\u8fbe\u4eba\u8bb2\u77e5\u8bc6\u66dd\u5149";
    /**
     * Both this and CONTENT_COMMENT_SENT start with COMMENT's text and share all but their last
     * two characters; CONTENT_COMMENT_SENT ends with IMPORT_END's text.
     */
    public static final String CONTENT_COMMENT_FAILURE = "\u8bc4\u8bba\u53d1\u9001\u5931\u8d25";
    public static final String CONTENT_COMMENT_SENT = "\u8bc4\u8bba\u53d1\u9001\u6210\u529f";
    public static final String CONTENT_FAVOR = "\u6dfb\u52a0\u6536\u85cf";
    public static final String CONTENT_FAVOR_CANCEL = "\u53d6\u6d88\u6536\u85cf";
    /**
     * Equals String.format(CONTENT_SHARE_WITH, COMPLETE): SHARE's text, an underscore, then
     * COMPLETE's text.
     */
    public static final String CONTENT_SHARE_COMPLETE = "\u5206\u4eab_\u5b8c\u6210";
    public static final String CONTENT_SHARE_SUCCEED = "\u5206\u4eab\u6210\u529f";
    /**
     * A %s template starting with SHARE's text and an underscore, the same prefix as
     * CONTENT_SHARE_COMPLETE and CONTENT_INTERACT_SHARE_SELECT. Formatting it with COMPLETE or
     * with COUPON_SHOWCASE_SELECT yields exactly those two values, so only the argument separates
     * such results from the fixed constants.
     */
    public static final String CONTENT_SHARE_WITH = "\u5206\u4eab_%s";
    public static final String CONTENT_TAKE_QUESTION_FAILURE = "\u63d0\u95ee\u5931\u8d25";
    public static final String CONTENT_TAKE_QUESTION_POST = "\u63d0\u95ee\u6210\u529f";
    public static final String TALENT_MESSAGE = "\u8fbe\u4eba\u79c1\u4fe1";
    /**
     * Equal to VIEW_TALENT_DETAILS.
     */
    public static final String TALENT_VIEW_DETAILS = "\u67e5\u770b\u8fbe\u4eba\u8be6\u60c5";
    /**
     * A %s template with the same escaped prefix and underscore as TALENTS_EXPLORE_BOTTOM,
     * TALENT_FOLLOW and TALENT_FOLLOW_CANCEL; String.format(TALENTS_SELECT_TAB,
     * COURSES_EXPLORE_BOTTOM) produces a String equal to TALENTS_EXPLORE_BOTTOM.
     */
    public static final String TALENTS_SELECT_TAB = "\u8fbe\u4eba_%s";
    public static final String THEMATIC_RECOMMEND_MORE_SPEECH = "\u5f80\u671f\u56de\u987e";
    public static final String TRANSACTIONS_RECORD_SELECT = "\u8bb0\u5f55\u70b9\u51fb";
    public static final String USER_POINT_INVITATION = "\u9080\u8bf7";
    public static final String USER_POINT_TASKS = "\u4efb\u52a1";
    /**
     * The leading text of LAUNCH_MAIN_SCREEN, which is this value followed directly by
     * HOME_NAV_HOMEPAGE's text.
     */
    public static final String APP_LAUNCH = "\u8fdb\u5165APP";
    /**
     * Plain ASCII written without escapes, like DISCOVER_LABEL_BANNER and REQUEST_PATH.
     */
    public static final String AB_TEST_CUSTOMER = "ABTest";
    /**
     * ACCOUNT_SIGN_IN_LOGIN's text followed by IMPORT_END's. ACCOUNT_SIGN_IN_LOGIN_WECHAT_SUCCEED
     * extends ACCOUNT_SIGN_IN_WECHAT, and ACCOUNT_SIGN_UP_REGISTER_SUCCEED extends
     * ACCOUNT_SIGN_UP_REGISTER, with that same ending.
     */
    public static final String ACCOUNT_SIGN_IN_LOGIN_SUCCEED = "\u767b\u5f55\u6210\u529f";
    public static final String ACCOUNT_SIGN_IN_LOGIN_WECHAT_REGISTER = "\u5fae\u4fe1\u6ce8\u518c\u6210\u529f";
    public static final String ACCOUNT_SIGN_IN_LOGIN_WECHAT_SUCCEED = "\u5fae\u4fe1\u767b\u5f55\u6210\u529f";
    public static final String ACCOUNT_SIGN_UP_REGISTER_SUCCEED = "\u8d26\u53f7\u6ce8\u518c\u6210\u529f";
    public static final String AUDIO_PLAYER_TOGGLE_LYRICS = "\u6b4c\u8bcd\u5207\u6362";
    public static final String AUDIO_PLAY_COMPLETE = "\u7ed3\u675f";
    /**
     * Equal to COURSE_STATISTIC_DURATION, and the ending of COURSE_LEARNING_DURATION.
     */
    public static final String AUDIO_PLAY_STATISTIC = "\u65f6\u957f";
    public static final String CONFERENCE_EXPLORE_SCROLL_BOTTOM = "\u6eda\u52a8\u5230\u5e95\u90e8";
    /**
     * Begins with capital "Banner", as COURSE_VIDEO_BANNER does; startsWith is case-sensitive, so
     * neither starts with DISCOVER_LABEL_BANNER's lowercase text.
     */
    public static final String CONFERENCE_GUIDE_PLAY = "Banner\u64ad\u653e";
    /**
     * Shares its escaped prefix and underscore with ROUND_TABLE_DAILY_ANNOUNCEMENT.
     * COURSE_DAILY_ANNOUNCEMENT, EXPOUND_DAILY_ANNOUNCEMENT, WEB_PAGE_DAILY_ANNOUNCEMENT and
     * TALENT_DAILY_ANNOUNCEMENT use a prefix that differs from this one in its fourth character,
     * so one prefix test does not match both groups.
     */
    public static final String CONFERENCE_RADIO_DAILY_ANNOUNCEMENT = "\u516c\u544a\u5f39\u6846_\u65b0\u5706\u684c";
    public static final String CONFERENCE_VIEW_TAGS = "\u67e5\u770b\u6807\u7b7e";
    public static final String CONFERENCE_TAGS_ADD = "\u65b0\u589e\u6807\u7b7e";
    public static final String CONFERENCE_TAGS_APPRAISE = "\u6807\u7b7e\u70b9\u8d5e";
    public static final String CONFERENCE_COMMENTS_VIEW_ALL = "\u67e5\u770b\u5168\u90e8\u8bc4\u8bba";
    public static final String CONFERENCE_COMMENTS_VIEW_HOT = "\u70b9\u51fb\u70ed\u95e8\u8bc4\u8bba";
    /**
     * Equal to COMMENT_LIKE, and the part before the underscore in STEERING_LOGIN_APPRAISE.
     */
    public static final String CONTENT_APPRAISE_LIKE = "\u70b9\u8d5e";
    /**
     * This text ends many exposure-style constants in the class, but none of them is built from
     * this field; each repeats the characters in its own literal.
     */
    public static final String CONTENT_BROWSE = "\u66dd\u5149";
    public static final String ACCOUNT_SECURITY_PASSWORD_RESET = "\u91cd\u8bbe\u5bc6\u7801";
    public static final String COURSE_PURCHASE_SKU_PICK = "SKU\u9009\u62e9";
    public static final String COURSE_PURCHASE_SKU_SHOW = "SKU\u66dd\u5149";
    /**
     * Equal to QUESTIONNAIRE_INVESTIGATION_REPORT, INTEGRAL_EVENT_TASK_END, RUDIMENTS_FINISH and
     * COMPLETE: five names for one interned String.
     */
    public static final String COURSE_SCENE_COMPLETE = "\u5b8c\u6210";
    public static final String COURSE_SCENE_EXIT = "\u9000\u51fa";
    /**
     * Equal to COURSE_UNIT_GALLERY_NEXT.
     */
    public static final String COURSE_SCENE_NEXT = "\u4e0b\u4e00\u8282";
    public static final String COURSE_SCENE_RETURN = "\u8fd4\u56de";
    public static final String COURSE_SCROLL_COMMENTS = "\u6ed1\u5230\u8bc4\u8bba";
    public static final String COURSE_STATISTIC_DURATION = "\u65f6\u957f";
    /**
     * SCHEDULE_MINE_TIME_STUDY's text followed directly by COURSE_STATISTIC_DURATION's.
     */
    public static final String COURSE_LEARNING_DURATION = "\u5b66\u4e60\u65f6\u957f";
    public static final String COURSE_UNIT_GALLERY_NEXT = "\u4e0b\u4e00\u8282";
    public static final String COURSE_UNIT_GALLERY_PREVIOUS = "\u4e0a\u4e00\u8282";
    public static final String COURSE_UNIT_GALLERY_SELECT = "\u6b65\u9aa4\u9009\u62e9";
    /**
     * Equal to INTEGRAL_EVENT_TASK_BEGIN, IMPORT_BEGIN and AUDIO_PLAYER_PLAY.
     */
    public static final String COURSE_UNIT_GALLERY_START = "\u5f00\u59cb";
    /**
     * Equal to COURSE_VIDEO. COURSE_VIDEO_PLAY_COMPLETE is this text plus COMPLETE's, and
     * COURSE_AUDIO_PLAY_COMPLETE extends COURSE_AUDIO_PLAY the same way, so startsWith on the
     * shorter value matches both.
     */
    public static final String COURSE_VIDEO_PLAY = "\u89c6\u9891\u64ad\u653e";
    public static final String COURSE_VIDEO_PAUSE = "\u89c6\u9891\u6682\u505c";
    public static final String COURSE_VIDEO_PLAY_COMPLETE = "\u89c6\u9891\u64ad\u653e\u5b8c\u6210";
    public static final String COURSE_VIDEO_PLAYING_QUESTION = "\u8bfe\u4e2d\u4e60\u9898";
    public static final String COURSE_VIDEO_STOP_QUESTION = "\u8bfe\u540e\u4e60\u9898";
    public static final String DAILY_TASK_VIEW_WELFARE = "\u67e5\u770b\u798f\u5229";
    public static final String DASHBOARD_PROMPT_PROFILE_SUPPLEMENT = "\u5b8c\u5584\u8d44\u6599\u5f39\u6846\u66dd\u5149";
    public static final String DISCOVER_CONTENT_BROWSE = "\u53d1\u73b0\u5185\u5bb9\u66dd\u5149";
    /**
     * Lowercase ASCII; it is the leading text of DISCOVERY_SELECT_BANNER, CONTENT_BROWSE_BANNER
     * and every result of formatting RECOMMEND_SELECT_BANNER.
     */
    public static final String DISCOVER_LABEL_BANNER = "banner";
    public static final String DISCOVER_LABEL_CATEGORY = "\u56db\u5927\u9886\u57df";
    public static final String DISCOVER_LABEL_SUBJECT = "\u4e13\u9898";
    /**
     * DISCOVER_LABEL_SUBJECT_EXPANDABLE_CLICK is this text followed directly by CONTENT_CLICK's.
     */
    public static final String DISCOVER_LABEL_SUBJECT_EXPANDABLE = "\u5c55\u5f00";
    public static final String DISCOVER_LABEL_SUBJECT_EXPANDABLE_CLICK = "\u5c55\u5f00\u5185\u5bb9\u70b9\u51fb";
    /**
     * Equal to COURSE_CONTENT_BROWSE_DETAILS; COUPON_SHOWCASE_VIEW_DETAILS likewise equals
     * COURSE_CONTENT_CLICK_DETAILS.
     */
    public static final String COUPON_DETAILS_EXPLAIN_BROWSE = "\u8be6\u60c5\u66dd\u5149";
    public static final String COUPON_SHOWCASE_BROWSE = "\u5151\u6362\u7801\u66dd\u5149";
    public static final String COUPON_SHOWCASE_BROWSE_HISTORY = "\u5386\u53f2\u66dd\u5149";
    public static final String COUPON_SHOWCASE_BROWSE_RULES = "\u89c4\u5219\u66dd\u5149";
    /**
     * MEMBER_SHIP_RULE's text followed by CONTENT_BROWSE's.
     */
    public static final String COUPON_SHOWCASE_BROWSE_MEMBER_SHIP_RULES = "\u4f1a\u5458\u89c4\u5219\u66dd\u5149";
    public static final String COUPON_SHOWCASE_REDEEM = "\u5151\u6362\u7801\u5151\u6362";
    public static final String COUPON_SHOWCASE_VIEW_DETAILS = "\u8be6\u60c5\u70b9\u51fb";
    public static final String COURSES_CATEGORY = "\u8bfe\u7a0b";
    public static final String COURSES_EXPLORE_BOTTOM = "\u89e6\u5e95";
    public static final String COURSES_FILTER_CATEGORY = "\u5206\u7c7b";
    /**
     * Equal to PAY_FILTER.
     */
    public static final String COURSES_FILTER_FILTERS = "\u7b5b\u9009";
    public static final String COURSES_FILTER_SORT = "\u6392\u5e8f";
    public static final String COURSE_AUDIO_PLAY = "\u97f3\u9891\u64ad\u653e";
    public static final String COURSE_AUDIO_PLAY_COMPLETE = "\u97f3\u9891\u64ad\u653e\u5b8c\u6210";
    public static final String COURSE_COMMENT_POST = "\u63d0\u4ea4\u8bc4\u4ef7";
    /**
     * Each COURSE_CONTENT_BROWSE_* value matches its COURSE_CONTENT_CLICK_* counterpart except for
     * the ending, CONTENT_BROWSE's text instead of CONTENT_INTERACT_CLICK's; the RECOMMENDED
     * variants also equal RECOMMENDED_CONTENT, and the APPRAISE click equals
     * COURSE_DETAILS_RATING.
     */
    public static final String COURSE_CONTENT_BROWSE_APPRAISE = "\u8bc4\u4ef7\u66dd\u5149";
    public static final String COURSE_CONTENT_BROWSE_CATALOG = "\u76ee\u5f55\u66dd\u5149";
    public static final String COURSE_CONTENT_BROWSE_DETAILS = "\u8be6\u60c5\u66dd\u5149";
    public static final String COURSE_CONTENT_BROWSE_RECOMMENDED = "\u63a8\u8350\u66dd\u5149";
    public static final String COURSE_CONTENT_CLICK_APPRAISE = "\u8bc4\u4ef7\u70b9\u51fb";
    public static final String COURSE_CONTENT_CLICK_CATALOG = "\u76ee\u5f55\u70b9\u51fb";
    public static final String COURSE_CONTENT_CLICK_DETAILS = "\u8be6\u60c5\u70b9\u51fb";
    public static final String COURSE_CONTENT_CLICK_RECOMMENDED = "\u63a8\u8350\u70b9\u51fb";
    public static final String COURSE_DAILY_ANNOUNCEMENT = "\u516c\u544a\u5f39\u7a97_\u8bfe\u7a0b\u8be6\u60c5";
    public static final String COURSE_MARKETING_CARD_EXPOSURE = "\u8425\u9500\u7248\u5757\u66dd\u5149";
    public static final String COURSE_MARKETING_CARD_SELECT = "\u8425\u9500\u7248\u5757\u70b9\u51fb";
    public static final String ACCOUNT_SECURITY_PASSWORD_UPDATE = "\u4fee\u6539\u5bc6\u7801";
    public static final String INTEGRAL_CONTENT_REWARD = "\u8003\u62c9\u5e02\u96c6";
    public static final String INTEGRAL_REDEEM_REWARD = "\u9886\u53d6\u5956\u54c1";
    public static final String LAUNCH_ENTER_MAIN_PAGE = "\u542f\u52a8\u5e94\u7528_\u8fdb\u5165\u9996\u9875";
    /**
     * Equals APP_LAUNCH's text followed by HOME_NAV_HOMEPAGE's; LAUNCH_ENTER_MAIN_PAGE ends with
     * the same characters minus the ASCII part.
     */
    public static final String LAUNCH_MAIN_SCREEN = "\u8fdb\u5165APP\u9996\u9875";
    public static final String LEGALIZE_TALENT_APPLY = "\u63d0\u4ea4\u7533\u8bf7";
    public static final String NEWBIE_SEVEN_DAYS_ALL_TASKS_HISTORY = "\u5386\u53f2\u4efb\u52a1";
    public static final String NEWBIE_SEVEN_DAYS_COPY_WECHAT_NO = "\u957f\u6309\u590d\u5236\u5fae\u4fe1\u53f7";
    public static final String NEWBIE_SEVEN_DAYS_VIEW_RULES = "\u89c4\u5219\u8bf4\u660e";
    public static final String NEWBIE_SEVEN_DAYS_VIEW_EFFORT = "\u67e5\u770b\u6210\u5c31";
    public static final String PAYMENT_RESULT_RETRY = "\u91cd\u65b0\u8bf7\u6c42";
    public static final String PAYMENT_RESULT_WAITING = "\u7b49\u5f85\u53cd\u9988";
    public static final String PROFILE_SUPPLEMENT_COMPLETE = "\u5b8c\u5584\u8d44\u6599\u5b8c\u6210";
    public static final String QUESTIONNAIRE_INVESTIGATION = "\u8c03\u67e5\u95ee\u5377";
    public static final String QUESTIONNAIRE_INVESTIGATION_REPORT = "\u5b8c\u6210";
    public static final String ROUND_TABLE_DAILY_ANNOUNCEMENT = "\u516c\u544a\u5f39\u6846_\u8001\u5706\u684c";
    public static final String ROUND_TABLE_POST_BARRAGE = "\u53d1\u9001\u5f39\u5e55";
    public static final String ROUND_TABLE_POST_BARRAGE_FAILURE = "\u53d1\u9001\u5f39\u5e55\u5931\u8d25";
    public static final String ROUND_TABLE_PRAISE_MASTER = "\u8fbe\u4eba\u70b9\u8d5e";
    public static final String ROUND_TABLE_PROGRESS_REPORT = "\u64ad\u653e\u8fdb\u5ea6";
    /**
     * Shares the text before its underscore with SEARCH_HISTORY_CLICK. SEARCH_RESULT_REPORT shares
     * its prefix with SEARCH_RESULT_SELECT, but SEARCH_RESULT_REPORT_CATEGORY inserts two
     * characters before that part, so a startsWith test on the shared result prefix does not match
     * it.
     */
    public static final String SEARCH_HISTORY_CLEAR = "\u5386\u53f2\u641c\u7d22_\u5220\u9664";
    public static final String SEARCH_RESULT_REPORT = "\u641c\u7d22\u7ed3\u679c_\u66dd\u5149";
    public static final String SEARCH_RESULT_REPORT_CATEGORY = "\u641c\u7d22\u6b21\u7ea7\u7ed3\u679c_\u66dd\u5149";
    public static final String SEARCH_SEARCH_BEHAVIOR = "\u641c\u7d22";
    public static final String SEVEN_DAY_RESULT_BUTTON = "\u7ed3\u679c\u6309\u94ae";
    public static final String SEVEN_DAY_FINISHED = "\u4efb\u52a1\u8fbe\u6210";
    public static final String SEVEN_DAY_PRIZE_CLAIM = "\u5956\u54c1\u9886\u53d6";
    public static final String DISCOVER_LABEL_SUBJECT_CLICK = "\u76f4\u63a5\u70b9\u51fb\u8df3\u8f6c";
    public static final String EXPOUND_COMMENT_EXPLORE_BOTTOM = "\u6d4f\u89c8\u8bc4\u8bba_\u89e6\u5e95";
    public static final String EXPOUND_CONTENT_EXPLORE_BOTTOM = "\u6d4f\u89c8\u7f51\u9875_\u89e6\u5e95";
    public static final String EXPOUND_CONTENT_EXPLORE_HALF = "\u6d4f\u89c8\u7f51\u9875_\u8fc7\u534a";
    public static final String EXPOUND_DAILY_ANNOUNCEMENT = "\u516c\u544a\u5f39\u7a97_\u8fbe\u4eba\u8c08";
    public static final String EXPOUND_SHARE_INNER_PAGE = "\u7f51\u9875\u5185\u5206\u4eab";
    public static final String FEEDBACK_SUCCEED = "\u6210\u529f\u53d1\u9001\u53cd\u9988";
    /**
     * The three HOME_DAILY_ANNOUNCEMENT_* values share a prefix and underscore and end with a
     * closing text, CONTENT_INTERACT_CLICK's text, and CONTENT_BROWSE's text; the closing text
     * also ends COURSE_PAGE_MARQUEE_CONTENT_CLOSE and COURSE_MENU_REMIND_CLOSE.
     */
    public static final String HOME_DAILY_ANNOUNCEMENT_CLOSE = "\u5f39\u6846_\u5173\u95ed";
    public static final String HOME_DAILY_ANNOUNCEMENT_ENTRY_JUMP = "\u5f39\u6846_\u70b9\u51fb";
    public static final String HOME_DAILY_ANNOUNCEMENT_POPUP = "\u5f39\u6846_\u66dd\u5149";
    public static final String HOME_KOALA_SUPPLEMENT_TIPS_EXPOSURE = "\u5f15\u5bfc\u5b8c\u5584\u5b66\u4e60\u6807\u7b7e\u66dd\u5149";
    /**
     * Equal to DASHBOARD_MENU_INTEGRAL.
     */
    public static final String INTEGRAL_LABEL = "\u6211\u7684\u79ef\u5206";
    /**
     * The prefix of the next five INTEGRAL_EVENT_SIGN_* and SIGNED values, so
     * startsWith(INTEGRAL_EVENT_SIGN) is true for all six; SIGN_CLICK adds
     * CONTENT_INTERACT_CLICK's text and SIGN_SUCCESS adds IMPORT_END's.
     */
    public static final String INTEGRAL_EVENT_SIGN = "\u7b7e\u5230";
    public static final String INTEGRAL_EVENT_SIGNED = "\u7b7e\u5230\u540e";
    public static final String INTEGRAL_EVENT_SIGN_DAY = "\u7b7e\u5230\u5929\u6570";
    public static final String INTEGRAL_EVENT_SIGN_CLICK = "\u7b7e\u5230\u70b9\u51fb";
    public static final String INTEGRAL_EVENT_SIGN_SUCCESS = "\u7b7e\u5230\u6210\u529f";
    public static final String INTEGRAL_EVENT_SIGN_FAIL = "\u7b7e\u5230\u5931\u8d25";
    /**
     * Equal to RULE.
     */
    public static final String INTEGRAL_EVENT_RULE = "\u89c4\u5219";
    public static final String INTEGRAL_EVENT_TASK_BEGIN = "\u5f00\u59cb";
    public static final String INTEGRAL_EVENT_TASK_END = "\u5b8c\u6210";
    /**
     * The prefix of INTEGRAL_EVENT_REWARD_RECEIVE_CLICK and INTEGRAL_EVENT_REWARD_RECEIVE_SUCCESS.
     */
    public static final String INTEGRAL_EVENT_REWARD_RECEIVE = "\u9886\u53d6\u798f\u5229";
    public static final String INTEGRAL_EVENT_REWARD_RECEIVE_CLICK = "\u9886\u53d6\u798f\u5229\u70b9\u51fb";
    public static final String INTEGRAL_EVENT_REWARD_RECEIVE_SUCCESS = "\u9886\u53d6\u798f\u5229\u6210\u529f";
    /**
     * Equal to CONTENT_BROWSE_CONTENT.
     */
    public static final String INTEGRAL_CONTENT = "\u5185\u5bb9\u66dd\u5149";
    public static final String INTEGRAL_CONTENT_TASK = "\u79ef\u5206\u4efb\u52a1";
    public static final String ACCOUNT_SIGN_IN_LOGIN = "\u767b\u5f55";
    public static final String USER_POINT_CHECK_IN_VIEW_MARKET = "\u8df3\u8f6c";
    /**
     * The leading ASCII digits, like those in PORTAL_NEWBIE_SEVEN_DAYS, are fixed literal text;
     * with no % in the value, String.format leaves it as is and needs no argument.
     */
    public static final String USER_POINT_TASK_COMPLETE_STAY_IN = "10\u5206\u949f_\u5b8c\u6210";
    /**
     * Equal to TALENT_VIEW_DETAILS.
     */
    public static final String VIEW_TALENT_DETAILS = "\u67e5\u770b\u8fbe\u4eba\u8be6\u60c5";
    public static final String VIEW_WECHAT_OFFICIAL = "\u67e5\u770b\u5fae\u4fe1\u516c\u4f17\u53f7";
    public static final String WEB_PAGE_DAILY_ANNOUNCEMENT = "\u516c\u544a\u5f39\u7a97_H5\u6d3b\u52a8\u9875\u9762";
    public static final String COURSE_PAGE_MARQUEE_CONTENT_CLICK = "\u65b0\u5185\u5bb9\u901a\u77e5_\u70b9\u51fb";
    public static final String COURSE_PAGE_MARQUEE_CONTENT_CLOSE = "\u65b0\u5185\u5bb9\u901a\u77e5_\u5173\u95ed";
    public static final String COURSE_MENU_REMIND_CLOSE = "\u63d0\u9192\u5173\u95ed";
    public static final String COURSE_MENU_JOIN = "\u52a0\u5165\u6211\u7684\u8bfe\u7a0b";
    /**
     * Equal to COURSE_VIDEO_PLAY.
     */
    public static final String COURSE_VIDEO = "\u89c6\u9891\u64ad\u653e";
    public static final String COURSE_VIDEO_BANNER = "Banner\u70b9\u51fb";
    public static final String COURSE_VIDEO_DLNA_CONNECTION = "\u6295\u5c4f_\u8fde\u63a5\u6210\u529f";
    public static final String COURSE_VIDEO_DLNA_DIS_CONNECTION = "\u6295\u5c4f_\u8fde\u63a5\u65ad\u5f00";
    public static final String COURSE_VIDEO_FULL_SCREEN_ENTER = "\u8fdb\u5165\u5168\u5c4f";
    public static final String COURSE_VIDEO_FULL_SCREEN_ESC = "\u9000\u51fa\u5168\u5c4f";
    public static final String COURSE_VIDEO_GUIDE = "\u64ad\u653e\u7b80\u4ecb";
    public static final String COURSE_VIDEO_GUIDE_PLAY = "\u64ad\u653e";
    /**
     * A %s template with its slot in the middle: String.format(COURSE_VIDEO_GUIDE_PLAY_COUNT, 3)
     * places "3" between the escaped head and tail. Since it is %s rather than %d, a String or
     * null argument also formats without error, null becoming "null".
     */
    public static final String COURSE_VIDEO_GUIDE_PLAY_COUNT = "\u64ad\u653e\u7b2c%s\u8282";
    public static final String COURSE_VIDEO_GUIDE_PURCHASED = "\u63d0\u793a\u8d2d\u4e70";
    public static final String HTTP_RSP_INFO = "\u8017\u65f6\u4fe1\u606f";
    public static final String HTTP_RSP_API = "\u8017\u65f6\u63a5\u53e3";
    public static final String DISCOVERY_PARENT_AUDIO_CHANGE = "\u7236\u6bcd\u5145\u7535\u7ad9\u97f3\u9891\u5207\u6362";
    public static final String DISCOVERY_PARENT_AUDIO_CLICK = "\u7236\u6bcd\u5145\u7535\u7ad9\u97f3\u9891\u70b9\u51fb";
    public static final String DISCOVERY_PARENT_TALENT_LIVE = "\u7236\u6bcd\u5145\u7535\u7ad9\u8fbe\u4eba\u8c08\u70b9\u51fb";
    public static final String DISCOVERY_TEACHING_CONTENT = "\u6559\u7814\u6240\u66dd\u5149";
    public static final String DISCOVERY_TALENTS_CONTENT = "\u8fbe\u4eba\u56e2\u66dd\u5149";
    public static final String SEVEN_DAY_PRIZE_SHOWN = "\u5956\u54c1\u9732\u51fa";
    public static final String SEVEN_DAY_PLANTING_REWARD_DETAILS = "\u5956\u54c1\u8be6\u60c5";
    /**
     * The three SEVEN_DAY_REWARD_* values share a prefix and underscore;
     * SEVEN_DAY_REWARD_RECEIVE_CONFIRM ends with OK's text.
     */
    public static final String SEVEN_DAY_REWARD_RECEIVED = "\u9886\u53d6\u5956\u52b1_\u77e5\u9053\u4e86";
    public static final String SEVEN_DAY_REWARD_RECEIVE_CONFIRM = "\u9886\u53d6\u5956\u52b1_\u786e\u5b9a";
    public static final String SEVEN_DAY_REWARD_RECEIVE_CANCEL = "\u9886\u53d6\u5956\u52b1_\u53d6\u6d88";
    public static final String SEVEN_DAY_SEED_VIEW_REWARD = "\u5956\u52b1\u67e5\u770b";
    public static final String SEVEN_DAY_START_NOW = "\u9a6c\u4e0a\u5f00\u59cb";
    public static final String SEVEN_DAY_TASK_TRIGGER = "\u53c2\u52a0\u4efb\u52a1";
    /**
     * Each STEERING_LOGIN_* value is an action text, an underscore and a shared ending that
     * TALENT_FOLLOW_LOGIN and TALENT_SEND_MSG_LOGIN also carry. The action parts equal
     * CONTENT_APPRAISE_LIKE, COMMENT, COMMENT_REPLY, SHARE, CONFERENCE_TAGS_APPRAISE,
     * CONFERENCE_TAGS_ADD and TALENT_MESSAGE, each retyped rather than concatenated.
     */
    public static final String STEERING_LOGIN_APPRAISE = "\u70b9\u8d5e_\u8df3\u8f6c\u767b\u5f55";
    public static final String STEERING_LOGIN_COMMENT = "\u8bc4\u8bba_\u8df3\u8f6c\u767b\u5f55";
    public static final String STEERING_LOGIN_COMMENT_REPLY = "\u56de\u590d\u8bc4\u8bba_\u8df3\u8f6c\u767b\u5f55";
    public static final String STEERING_LOGIN_FAVOR = "\u6536\u85cf_\u8df3\u8f6c\u767b\u5f55";
    public static final String STEERING_LOGIN_HOME_NAV = "\u9996\u9875\u5bfc\u822a_\u8df3\u8f6c\u767b\u5f55";
    public static final String STEERING_LOGIN_SHARE = "\u5206\u4eab_\u8df3\u8f6c\u767b\u5f55";
    public static final String STEERING_LOGIN_TAG_APPRAISE = "\u6807\u7b7e\u70b9\u8d5e_\u8df3\u8f6c\u767b\u5f55";
    public static final String STEERING_LOGIN_TAG_EDIT = "\u65b0\u589e\u6807\u7b7e_\u8df3\u8f6c\u767b\u5f55";
    public static final String TALENTS_EXPLORE_BOTTOM = "\u8fbe\u4eba_\u89e6\u5e95";
    public static final String TALENT_DAILY_ANNOUNCEMENT = "\u516c\u544a\u5f39\u7a97_\u8fbe\u4eba\u4e3b\u9875";
    public static final String TALENT_FOLLOW = "\u8fbe\u4eba_\u5173\u6ce8";
    public static final String TALENT_FOLLOW_CANCEL = "\u8fbe\u4eba_\u53d6\u6d88\u5173\u6ce8";
    public static final String TALENT_FOLLOW_LOGIN = "\u5173\u6ce8\u8fbe\u4eba_\u8df3\u8f6c\u767b\u5f55";
    public static final String TALENT_SEND_MSG_LOGIN = "\u8fbe\u4eba\u79c1\u4fe1_\u8df3\u8f6c\u767b\u5f55";
    public static final String TRANSACTION_LAUNCH = "\u652f\u4ed8";
    /**
     * TRANSACTION_LAUNCH's text plus two characters; TRANSACTION_RESULT_SUCCEED is
     * TRANSACTION_LAUNCH's text plus IMPORT_END's.
     */
    public static final String TRANSACTION_RESULT_FAILURE = "\u652f\u4ed8\u5931\u8d25";
    public static final String TRANSACTION_RESULT_SUCCEED = "\u652f\u4ed8\u6210\u529f";
    public static final String USER_POINT_CHECK_IN_BROWSE = "\u62fc\u56fe\u66dd\u5149";
    public static final String ACCOUNT_SIGN_IN_WECHAT = "\u5fae\u4fe1\u767b\u5f55";
    /**
     * SCHEDULE_EX and SCHEDULE_CLICK, like PAYING_COURSES_EX and PAYING_COURSES_CLICK, differ only
     * in ending with CONTENT_BROWSE's or CONTENT_INTERACT_CLICK's text.
     */
    public static final String SCHEDULE_EX = "\u6211\u7684\u8bfe\u7a0b\u8868\u66dd\u5149";
    public static final String SCHEDULE_CLICK = "\u6211\u7684\u8bfe\u7a0b\u8868\u70b9\u51fb";
    public static final String PAYING_COURSES_EX = "\u4ed8\u8d39\u4e13\u533a\u66dd\u5149";
    public static final String PAYING_COURSES_CLICK = "\u4ed8\u8d39\u4e13\u533a\u70b9\u51fb";
    public static final String SCHEDULE_CUSTOM_START_TIME = "\u5f00\u59cb\u65e5\u671f";
    public static final String SCHEDULE_CUSTOM_REMIND_TIME = "\u63d0\u9192";
    public static final String SCHEDULE_MINE_TIME_CHANGE = "\u65e5\u671f\u5207\u6362";
    public static final String SCHEDULE_MINE_TIME_STUDY = "\u5b66\u4e60";
    public static final String SCHEDULE_MINE_SINGLE_FINISH = "\u4e00\u8282\u5b8c\u6210";
    public static final String SCHEDULE_MINE_TODAY_FINISH = "\u5f53\u5929\u5b8c\u6210";
    public static final String SCHEDULE_MINE_ALL_FINISH = "\u5168\u90e8\u5b8c\u6210";
    public static final String SCHEDULE_MINE_AD_CLICK = "\u5e7f\u544a\u70b9\u51fb";
    /**
     * Equal to DETAILS and AUDIO_PLAYER_SUBJECT_DETAILS.
     */
    public static final String SCHEDULE_MINE_DETAILS = "\u8be6\u60c5";
    public static final String SCHEDULE_MINE_SHOW_CALENDAR = "\u67e5\u770b\u65e5\u5386";
    public static final String SCHEDULE_MINE_OUT = "\u9000\u51fa\u8bfe\u7a0b\u8868";
    public static final String LOGISTICS_SHOW = "\u67e5\u770b\u7269\u6d41";
    public static final String EXCHANGE_RECORD = "\u5151\u6362\u8bb0\u5f55";
    public static final String CONTENT_CLICK = "\u5185\u5bb9\u70b9\u51fb";
    public static final String DELETE = "\u5220\u9664";
    public static final String PULL_DOWN_REFRESH = "\u4e0b\u62c9\u5237\u65b0";
    public static final String TRIGGERED = "\u89e6\u53d1";
    public static final String EXIT_APP = "\u9000\u51faAPP";
    public static final String PAY_FILTER = "\u7b5b\u9009";
    public static final String IMPORT = "\u5bfc\u5165";
    /**
     * Equal to COURSE_UNIT_GALLERY_START. IMPORT_END's text is the ending of several success
     * constants above, each typed out separately.
     */
    public static final String IMPORT_BEGIN = "\u5f00\u59cb";
    public static final String IMPORT_END = "\u6210\u529f";
    public static final String DISCOVERY_SUBJECTS_CONTENT = "\u4e13\u9898\u66dd\u5149";
    public static final String DISCOVERY_TRACK_NAME = "\u77ed\u540d";
    public static final String RUDIMENTS_JUMP = "\u8df3\u8fc7";
    public static final String RUDIMENTS_NEXT = "\u4e0b\u4e00\u6b65";
    public static final String RUDIMENTS_FINISH = "\u5b8c\u6210";
    public static final String TRAINING_BEGIN = "\u5f00\u542f\u4f18\u6559\u4e4b\u65c5";
    public static final String COMMENT_REPLY = "\u56de\u590d\u8bc4\u8bba";
    public static final String COMMENT_REPORT = "\u4e3e\u62a5\u8bc4\u8bba";
    /**
     * Equal to CONTENT_APPRAISE_LIKE.
     */
    public static final String COMMENT_LIKE = "\u70b9\u8d5e";
    /**
     * Equal to CONTENT_INTERACT_COMMENT.
     */
    public static final String COMMENT = "\u8bc4\u8bba";
    public static final String COMMENT_CLICK_ALL_REPLY = "\u67e5\u770b\u6240\u6709\u56de\u590d";
    public static final String COMMENT_CLICK_ALL_COMMENT = "\u67e5\u770b\u6240\u6709\u8bc4\u8bba";
    public static final String COMPLETE = "\u5b8c\u6210";
    public static final String CONSULT = "\u54a8\u8be2";
    public static final String SERVICE = "\u79c1\u4eba\u5ba2\u670d";
    public static final String CONSULT_LIST = "\u54a8\u8be2\u5217\u8868\u70b9\u51fb";
    /**
     * Equal to CONTENT_INTERACT_SHARE_CHANNEL, and the start of DASHBOARD_MENU_SHARE_APP and of
     * every CONTENT_SHARE_WITH result.
     */
    public static final String SHARE = "\u5206\u4eab";
    public static final String SHARE_BOTTOM = "\u5e95\u90e8";
    public static final String SHARE_REWARD = "\u6709\u60ca\u559c";
    public static final String SHARE_WEB = "\u5206\u4eab\u62bd\u5956\u7ed3\u679c";
    public static final String SEND_FRIEND = "\u9001\u597d\u53cb";
    public static final String CHECK_UPDATE = "\u68c0\u67e5\u66f4\u65b0";
    public static final String VERSION_ABOUT = "\u7248\u672c\u8bf4\u660e";
    public static final String USE_COUPON = "\u7acb\u5373\u4f7f\u7528";
    public static final String TITLE_LEAR_REPORT = "\u5b66\u4e60\u62a5\u544a";
    public static final String TITLE_LEAR_DETAILS = "\u65b9\u6848\u8be6\u60c5";
    public static final String ACCOUNT_SIGN_UP_REGISTER = "\u8d26\u53f7\u6ce8\u518c";
    public static final String MEMBER_SHIP_POINTS = "\u79ef\u5206";
    public static final String MEMBER_SHIP_PRIVILEGE = "\u6211\u7684\u7279\u6743";
    public static final String MEMBER_SHIP_TASK = "\u4f1a\u5458\u4efb\u52a1";
    public static final String MEMBER_SHIP_GROWTH_VALUE_LOG = "\u6210\u957f\u503c\u8bb0\u5f55";
    public static final String MEMBER_SHIP_UPGRADE_GIFT = "\u5347\u7ea7\u597d\u793c";
    public static final String MEMBER_SHIP_CLAIM_NOW = "\u7acb\u5373\u9886\u53d6";
    public static final String MEMBER_SHIP_ENTERPRISE_BENEFIT = "\u4f01\u4e1a\u798f\u5229";
    public static final String MEMBER_SHIP_EXCHANGE = "\u5151\u6362";
    /**
     * Each HOME_* CONTENT/CLICK pair here, like NOTIFY_*, SERIAL_CONTENT* and the RANK_BOTTOM_*
     * pairs below, differs only in its last two characters.
     */
    public static final String HOME_CATALOG_CONTENT = "\u9886\u57df\u66dd\u5149";
    public static final String HOME_CATALOG_CLICK = "\u9886\u57df\u70b9\u51fb";
    public static final String HOME_FREE_COURSES_CONTENT = "\u514d\u8d39\u597d\u8bfe\u66dd\u5149";
    public static final String HOME_FREE_COURSES_CLICK = "\u514d\u8d39\u597d\u8bfe\u70b9\u51fb";
    public static final String HOME_CATALOG_LIST_CONTENT = "\u9886\u57df\u677f\u5757\u66dd\u5149";
    public static final String HOME_CATALOG_LIST_CLICK = "\u9886\u57df\u677f\u5757\u70b9\u51fb";
    public static final String HOME_LIST_AD_CONTENT = "\u8425\u9500\u677f\u5757\u66dd\u5149";
    public static final String HOME_LIST_AD_CLICK = "\u8425\u9500\u677f\u5757\u70b9\u51fb";
    public static final String RANK = "\u5956\u676f";
    public static final String NOTIFY_CONTENT = "\u901a\u77e5\u66dd\u5149";
    public static final String NOTIFY_CLICK = "\u901a\u77e5\u70b9\u51fb";
    public static final String DISCOVERY_GROUP = "\u5206\u7ec4\u7528\u6237";
    public static final String DISCOVERY_TOP_LINE = "\u5934\u6761";
    public static final String DISCOVERY_TOP_LINE_LIST = "\u5217\u8868\u70b9\u51fb";
    /** Singleton instance, assigned when the class is initialized. */
    public static TrackEventNames INSTANCE;
    /**
     * Plain ASCII with no escapes. Though declared after INSTANCE it is a compile-time constant,
     * set before the static initializer runs and inlined into callers, so its position does not
     * affect its value.
     */
    public static final String REQUEST_PATH = "requestToServer";
    /**
     * Equal to SCHEDULE_MINE_DETAILS and AUDIO_PLAYER_SUBJECT_DETAILS, and the ending of
     * CONTENT_SELECT_TALENT.
     */
    public static final String DETAILS = "\u8be6\u60c5";
    public static final String VOTE = "\u6295\u7968";
    public static final String VOTE_NOW = "\u679c\u65ad\u6295\u7968";
    /**
     * Equal to INTEGRAL_EVENT_RULE and the ending of MEMBER_SHIP_RULE.
     */
    public static final String RULE = "\u89c4\u5219";
    /**
     * Equal to COURSE_CONTENT_BROWSE_RECOMMENDED.
     */
    public static final String RECOMMENDED_CONTENT = "\u63a8\u8350\u66dd\u5149";
    public static final String RECOMMENDED_CONTENT_CLICK = "\u63a8\u8350\u4ecb\u7ecd\u70b9\u51fb";
    /**
     * Equal to RECOMMENDED_SELECT_COURSE.
     */
    public static final String RECOMMENDED_COURSES_CLICK = "\u63a8\u8350\u8bfe\u7a0b\u70b9\u51fb";
    public static final String RECOMMENDED_FOCUS_CLICK = "\u57f9\u517b\u91cd\u70b9\u70b9\u51fb";
    public static final String SERIAL_CONTENT = "\u7cfb\u5217\u8bfe\u7a0b\u66dd\u5149";
    public static final String SERIAL_CONTENT_CLICK = "\u7cfb\u5217\u8bfe\u7a0b\u70b9\u51fb";
    public static final String DISCOVERY_KOALA_VOTE_LABLE = "\u8003\u62c9\u4e8c\u9009\u4e00";
    public static final String DISCOVERY_KOALA_VOTE_GET_POINTS = "\u83b7\u53d6\u79ef\u5206";
    public static final String DISCOVERY_KOALA_VOTE_SHARE_FRIEND = "\u9080\u8bf7\u597d\u53cb";
    public static final String VOTE_SHOW_HISTORY = "\u67e5\u770b\u5f80\u671f";
    public static final String GUIDE_LOGIN = "\u5f15\u5bfc\u6ce8\u518c";
    /**
     * The ending of SEVEN_DAY_REWARD_RECEIVE_CONFIRM and DASHBOARD_PROMPT_PROFILE_CONFIRM.
     */
    public static final String OK = "\u786e\u5b9a";
    public static final String RANK_BOTTOM_LABEL = "\u5e95\u90e8\u56fe\u6807\u66dd\u5149";
    public static final String RANK_BOTTOM_LABEL_CLICK = "\u5e95\u90e8\u56fe\u6807\u70b9\u51fb";
    public static final String RANK_BOTTOM_TEXT = "\u5e95\u90e8\u4fe1\u606f\u680f\u66dd\u5149";
    public static final String RANK_BOTTOM_TEXT_CONTENT = "\u5e95\u90e8\u4fe1\u606f\u680f\u70b9\u51fb";
    public static final String MINE_MEMBER_SHIP = "\u6211\u7684\u4f1a\u5458";
    public static final String MEMBER_SHIP_RULE = "\u4f1a\u5458\u89c4\u5219";
    public static final String MEMBER_SHIP_FAST_UP = "\u5feb\u901f\u5347\u7ea7";
    public static final String MEMBER_SHIP_GROWTH_VALUE = "\u6210\u957f\u503c";
    public static final String MEMBER_SHIP_COUPON = "\u4f18\u60e0\u5238";
    public static final String AUDIO_PLAYER_NEXT = "\u4e0b\u4e00\u9996";
    public static final String AUDIO_PLAYER_PAUSE = "\u6682\u505c";
    /**
     * Equal to COURSE_UNIT_GALLERY_START, INTEGRAL_EVENT_TASK_BEGIN and IMPORT_BEGIN.
     */
    public static final String AUDIO_PLAYER_PLAY = "\u5f00\u59cb";
    public static final String AUDIO_PLAYER_PLAYLIST = "\u5217\u8868";
    public static final String AUDIO_PLAYER_PREVIOUS = "\u4e0a\u4e00\u9996";
    public static final String AUDIO_PLAYER_SUBJECT_DETAILS = "\u8be6\u60c5";
    public static final String AUDIO_PLAYER_VIEW_ALL = "\u67e5\u770b\u5168\u90e8";
    /**
     * This text begins each CONTENT_SELECT_* value and ends many click constants, each of which
     * repeats it as its own literal.
     */
    public static final String CONTENT_INTERACT_CLICK = "\u70b9\u51fb";
    /**
     * Equal to COMMENT.
     */
    public static final String CONTENT_INTERACT_COMMENT = "\u8bc4\u8bba";
    public static final String CONTENT_INTERACT_COMMENT_VIEW = "\u67e5\u770b\u8bc4\u8bba";
    public static final String CONTENT_INTERACT_SHARE = "\u70b9\u51fb\u5206\u4eab";
    public static final String CONTENT_INTERACT_SHARE_SELECT = "\u5206\u4eab_\u9009\u62e9";
    /**
     * Equal to SHARE.
     */
    public static final String CONTENT_INTERACT_SHARE_CHANNEL = "\u5206\u4eab";
    public static final String CONTENT_INTERACT_TAKE_QUESTION = "\u63d0\u95ee";
    public static final String CONTENT_SELECT_CONFERENCE = "\u70b9\u51fb\u65b0\u5706\u684c";
    /**
     * CONTENT_INTERACT_CLICK's text followed by COURSES_CATEGORY's.
     */
    public static final String CONTENT_SELECT_COURSE = "\u70b9\u51fb\u8bfe\u7a0b";
    public static final String CONTENT_SELECT_EXPOUND = "\u70b9\u51fb\u8fbe\u4eba\u8c08";
    public static final String CONTENT_SELECT_ROUND_TABLE = "\u70b9\u51fb\u8001\u5706\u684c";
    public static final String CONTENT_SELECT_SPEECH = "\u70b9\u51fb\u5706\u684c\u4f1a";

    static {
        // Runs once, during class initialization, which the JVM starts on first use of a
        // non-constant member such as INSTANCE; reading a String constant does not start it, as
        // its text is already inlined into the caller. The new object is kept only through the
        // constructor's assignment.
        new TrackEventNames();
    }

    /**
     * Private, so the static block holds the only call in this class; final prevents subclassing.
     */
    private TrackEventNames() {
        // Publishes the instance while class initialization is still running. INSTANCE is declared
        // before the static block and without an initializer, so nothing later resets it; a
        // declaration below the block with = null would overwrite this assignment.
        INSTANCE = this;
    }
}
