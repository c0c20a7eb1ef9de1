/*
 * Wraps a list of Barrage objects as a danmaku data source; DanmakuParser casts the source back to
 * this type to read the list, and release drops the reference so any later read returns null.
 */
package com.jalvelix.android.utils.danmaku;

import com.jalvelix.android.model.biz.common.Barrage;

import java.util.List;

import master.flame.danmaku.danmaku.parser.IDataSource;

public class BarrageDataSource implements IDataSource {
    private List<Barrage> barrages;

    @Override
    public Object data() {
        return getBarrages();
    }

    public BarrageDataSource(List<Barrage> barrages) {
        this.barrages = barrages;
    }

    public List<Barrage> getBarrages() {
        return barrages;
    }

    @Override
    public void release() {
        barrages = null;
    }
}
