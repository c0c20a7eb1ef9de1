/*
 * Click handler that captures a TalentInfo, the ViewFinder of its row and the TalentIntroAdapter,
 * and on a tap forwards all three plus the clicked view to onPlaceholderClick. The talent and
 * holder are final and fixed when the listener is created. A tap therefore reports whichever
 * talent was bound at the moment the listener was made.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.talent.TalentInfo;


final class TalentIntroCoverClickListener implements View.OnClickListener {
    private final TalentIntroAdapter adapter;
    private final ViewFinder         holder;
    private final TalentInfo         talent;

    private TalentIntroCoverClickListener(TalentIntroAdapter adapter, ViewFinder holder, TalentInfo talent) {
        this.adapter = adapter;
        this.holder = holder;
        this.talent = talent;
    }

    @Override
    public void onClick(View view) {
        adapter.onPlaceholderClick(holder, talent, view);
    }

    public static View.OnClickListener create(TalentIntroAdapter adapter, ViewFinder holder,
                                              TalentInfo talent) {
        return new TalentIntroCoverClickListener(adapter, holder, talent);
    }

    private static View.OnClickListener newInstance(TalentIntroAdapter adapter, ViewFinder holder,
                                                    TalentInfo talent) {
        return new TalentIntroCoverClickListener(adapter, holder, talent);
    }
}
