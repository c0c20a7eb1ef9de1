package com.jalvelix.android.component.service;

/**
 * 媒体资源缓冲回调
 */
public interface MediaBufferingCallback {
    /**
     * 缓冲状态变化
     */
    void onBufferingChanged(int percent);

    /**
     * 缓冲状态改变
     *
     * @param start true 开始缓冲，false 结束缓冲
     */
    void onBufferStatChanged(boolean start);
}
