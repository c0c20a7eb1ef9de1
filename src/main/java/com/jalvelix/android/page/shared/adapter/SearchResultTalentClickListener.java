/*
 * Click listener holding one TalentInfo and its SearchResultTalentSummaryAdapter; a click hands
 * that TalentInfo and the clicked view to notifyTalentClicked, so the handler gets the item
 * itself, not a position.
 */
package com.jalvelix.android.page.shared.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.talent.TalentInfo;

final class SearchResultTalentClickListener implements View.OnClickListener {
  private final SearchResultTalentSummaryAdapter adapter;

  /**
   * Fixed at creation, so a reused row needs a new listener to report its new item.
   */
  private final TalentInfo talentInfo;

  private SearchResultTalentClickListener(SearchResultTalentSummaryAdapter adapter, TalentInfo talentInfo) {
    this.adapter = adapter;
    this.talentInfo = talentInfo;
  }

  private static View.OnClickListener newInstance(SearchResultTalentSummaryAdapter adapter,
      TalentInfo talentInfo) {
    return new SearchResultTalentClickListener(adapter, talentInfo);
  }

  public static View.OnClickListener create(SearchResultTalentSummaryAdapter adapter, TalentInfo talentInfo) {
    return newInstance(adapter, talentInfo);
  }

  @Override
  public void onClick(android.view.View view) {
    adapter.notifyTalentClicked(talentInfo, view);
  }
}
