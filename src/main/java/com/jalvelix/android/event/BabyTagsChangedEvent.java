package com.jalvelix.android.event;

/**
 * baby tags changed
 */
public class BabyTagsChangedEvent {

}
