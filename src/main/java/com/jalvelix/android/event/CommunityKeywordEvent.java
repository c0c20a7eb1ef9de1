package com.jalvelix.android.event;

/**
 * 社区关键字
 */
public class CommunityKeywordEvent {
}
