/*
 * Click handler that captures a TalentInfo, the ViewFinder of its row and the TalentIntroAdapter,
 * and on a tap forwards them and the clicked view to onBottomLayoutClick. Its fields are final and
 * the constructor is private, so each talent and row pairing needs a new instance built through
 * create.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.talent.TalentInfo;


final class TalentTagClickListener implements View.OnClickListener {
    private final TalentIntroAdapter adapter;
    private final ViewFinder         holder;
    private final TalentInfo         talent;

    private TalentTagClickListener(TalentIntroAdapter adapter, ViewFinder holder, TalentInfo talent) {
        this.adapter = adapter;
        this.holder = holder;
        this.talent = talent;
    }

    @Override
    public void onClick(View view) {
        adapter.onBottomLayoutClick(holder, talent, view);
    }

    public static View.OnClickListener create(TalentIntroAdapter adapter, ViewFinder holder,
                                              TalentInfo talent) {
        return new TalentTagClickListener(adapter, holder, talent);
    }

    private static View.OnClickListener newInstance(TalentIntroAdapter adapter, ViewFinder holder,
                                                    TalentInfo talent) {
        return new TalentTagClickListener(adapter, holder, talent);
    }
}
