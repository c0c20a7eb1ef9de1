/*
 * Single mutable event type for course actions: eventCode selects the action from the constants,
 * and the constructor used decides which other fields are filled, with unset ones keeping Java
 * defaults (0, false, null). The like/favor and share forms are refined after construction with
 * withLiked and withShareChannel, which mutate this instance and return it for chaining. Receivers
 * should check getEventCode() before reading the payload getters.
 */
package com.jalvelix.android.event;

import com.jalvelix.android.model.trans.resp.data.course.CourseQuestionsData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 课程的所有Event
 */
public class CourseActionEvent {

    public static final int COURSE_LIKE_FAVOR = 1010; //课程点赞收藏
    public static final int COURSE_LIKE_FAVOR_SYNC = 1011; //课程点赞收藏同步到其余切面
    public static final int COURSE_PUSH = 1014; //课程推送
    public static final int GROUP_BUY_SHARE = 1013; //团购分享(结束成团界面)
    public static final int OPEN_STUDY_TOOLS = 1005; //打开学习工具页面
    public static final int CLICK_ASK = 1004; //点击提问
    public static final int ASK_QUESTION = 1002; //提问事件
    public static final int FULL_ANSWER = 1003; //全文回答
    public static final int COURSE_LIKE_FAVOR_DETAIL = 1001; //课程点赞收藏(从课程详情页)
    public static final int SHARE_MORE = 19;   //更多(在底部弹出的弹框操作)
    /**
     * These two values line up with shareChannel's encoding, 0 for friend and 1 for moments.
     */
    public static final int SHARE_FRIEND = 0; //分享朋友
    public static final int SHARE_MOMENTS = 1; //分享朋友圈

    private int qaState; //提问解答状态(OPEN_STUDY_TOOLS, CLICK_ASK, ASK_QUESTION, FULL_ANSWER)
    private String askId; //提问id
    private String answerId; //回答id
    private int eventCode; //事件点(上方 10xx 常量)
    private int source; //点击来源(1010,1011)
    private boolean liked; //点赞状态
    private String shareNo; // shareNo
    /**
     * Stays 0, the friend channel, unless withShareChannel is called.
     */
    private int shareChannel = 0; //分享渠道 微信-0,朋友圈-1
    private CourseQuestionsData questions;

    @Retention(RetentionPolicy.SOURCE)
    @interface ShareType{};

    public CourseActionEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    /**
     * The second argument is stored as source, not qaState, so getQaState() stays 0 for this form;
     * source carries the click origin such as 1010 or 1011.
     */
    public CourseActionEvent(int eventCode, int qaCode) {
        this.eventCode = eventCode;
        this.source = qaCode;
    }

    public CourseActionEvent(int eventCode, int qaState, String ask, String tickId) {
        this.eventCode = eventCode;
        this.qaState = qaState;
        this.askId = ask;
        this.answerId = tickId;
    }

    public CourseActionEvent(int eventCode, CourseQuestionsData questions) {
        this.eventCode = eventCode;
        this.questions = questions;
    }

    /**
     * Here eventCode comes second, unlike every other constructor, with shareNo as the payload.
     */
    public CourseActionEvent(String shareNo, int fp) {
        this.shareNo = shareNo;
        this.eventCode = fp;
    }

    /**
     * Mutates and returns this, so a sender can write new CourseActionEvent(code,
     * src).withLiked(true) in one expression.
     */
    public CourseActionEvent withLiked(boolean state) {
        this.liked = state;
        return this;
    }

    public boolean isLiked() {
        return liked;
    }

    public int getQaState() {
        return qaState;
    }

    public CourseQuestionsData getQuestions() {
        return questions;
    }

    public String getShareNo() {
        return shareNo;
    }

    public int getSource() {
        return source;
    }

    public int getEventCode() {
        return eventCode;
    }

    public String getAskId() {
        return askId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public int getShareChannel() {
        return shareChannel;
    }

    public CourseActionEvent withShareChannel(@ShareType int shareChannel) {
        this.shareChannel = shareChannel;
        return this;
    }

}
