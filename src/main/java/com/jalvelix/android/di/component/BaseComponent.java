package com.jalvelix.android.di.component;

/**
 * Marker interface for injectable components
 */
public interface BaseComponent {
}
