package com.jalvelix.android.event;

/**
 * Skip to BakeryActivity
 */
public class BakeryJumpEvent {

}
