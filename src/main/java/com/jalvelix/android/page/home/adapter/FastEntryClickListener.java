/*
 * Forwards a click to the FastEntriesAdapter's onEntryClick with the FastEntry captured at
 * creation, so one adapter method serves the clicks of every entry.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.home.recommended.FastEntry;

final class FastEntryClickListener implements View.OnClickListener {
  private final FastEntriesAdapter adapter;
  private final FastEntry entry;

  private FastEntryClickListener(FastEntriesAdapter adapter, FastEntry entry) {
    this.adapter = adapter;
    this.entry = entry;
  }

  public static View.OnClickListener create(FastEntriesAdapter adapter, FastEntry entry) {
    return new FastEntryClickListener(adapter, entry);
  }

  @Override
  public void onClick(android.view.View view) {
    adapter.onEntryClick(entry, view);
  }
}
