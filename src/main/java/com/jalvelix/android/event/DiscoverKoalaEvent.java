package com.jalvelix.android.event;

/**
 * Asks the homepage to hide its koala entrance of the discovery section. Has no fields.
 */
public class DiscoverKoalaEvent {
}
