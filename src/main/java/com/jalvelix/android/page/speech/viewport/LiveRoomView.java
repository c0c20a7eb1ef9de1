/*
 * Extends HomeBaseView with what a live speech room screen exposes: progress and audience counts,
 * single and bulk barrages, speaker binding, a timed message feed with offset updates, and live or
 * finished status.
 */
package com.jalvelix.android.page.speech.viewport;

import android.support.annotation.NonNull;

import com.jalvelix.android.model.biz.common.Barrage;
import com.jalvelix.android.model.biz.speech.LiveMsg;
import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.jalvelix.android.page.home.view2.HomeBaseView;

import java.util.List;

/**
 * addMessages takes LiveMsg varargs, the same shape as MsgPlayer.MsgListener.onMessage, so
 * messages a player dispatches can be handed over unchanged.
 */
public interface LiveRoomView extends HomeBaseView {

    /**
     * 设置演讲完成进度
     */
    void setProgress(int current, int total);

    /**
     * 设置观众人数
     */
    void setViewerCount(int count);

    /**
     * 在线人数
     */
    void setOnlineCount(int count);

    /**
     * 评论
     */
    void addBarrage(@NonNull Barrage master);

    /**
     * 批量评论
     */
    void addBarrages(List<Barrage> barrages);

    /**
     * 跟随主讲人
     */
    void bindMasters(@NonNull List<SpeechMaster> speechMasters);

    /**
     * 设置主讲人
     */
    void bindMaster(SpeechMaster master, boolean follow);

    /**
     * 清除消息
     */
    void clearMessages();

    /**
     * 添加消息
     */
    void addMessages(LiveMsg... msgs);

    /**
     * 更新时间偏移
     */
    void updateOffset(long offset);

    /**
     * 设置直播状态
     */
    void setStatus(boolean live, boolean finished);
}
