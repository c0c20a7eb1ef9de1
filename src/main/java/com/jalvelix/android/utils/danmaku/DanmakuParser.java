/*
 * Turns Barrage records into danmaku items for the danmaku library. The library calls parse, which
 * reads the list from a BarrageDataSource and hands it to fillDanmakus, which calls toDanmaku once
 * per record. Text size depends on which constructor was used: the float one scales each barrage's
 * own size, and the int one sets the same size on every item.
 */
package com.jalvelix.android.utils.danmaku;

import android.graphics.Color;

import com.jalvelix.android.model.biz.common.Barrage;

import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.util.DanmakuUtils;

public class DanmakuParser extends BaseDanmakuParser {

    /**
     * Chosen by the constructor and never changed afterwards: 0 means multiply each barrage size
     * by textSizeScale, and 1 means use fixedTextSize.
     */
    private byte mode;// 0 for scaleBy -- 1 for fixed
    private float textSizeScale;
    private int fixedTextSize;

    public DanmakuParser(float scale) {
        super();
        mode = 0;
        textSizeScale = scale;
    }

    public DanmakuParser(int textSize) {
        super();
        mode = 1;
        fixedTextSize = textSize;
    }

    /**
     * 将 Barrage 对象转换为弹幕对象
     *
     * @return BaseDanmaku弹幕对象
     */
    public BaseDanmaku toDanmaku(Barrage barrage) {
        // Depends on the context and timer that the base parser holds, so those must be set before
        // parsing. If the factory returns null for a barrage mode, this method returns null as
        // well.
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(barrage.getMode(), mContext);
        if (danmaku != null) {
            danmaku.setTime(barrage.getTimeOffset());
            danmaku.textSize = (mode == 0 ? barrage.getSize() * (textSizeScale) : fixedTextSize);
            // OR-ing in the top byte forces full opacity, so an RGB value such as 0x00FF00 becomes
            // 0xFFFF00FF00.
            danmaku.textColor = barrage.getColor() | 0xFF000000;
            danmaku.textShadowColor = Color.BLACK;
            DanmakuUtils.fillText(danmaku, barrage.getTextContent());
            danmaku.setTimer(mTimer);
            danmaku.flags = mContext.mGlobalFlagValues;
        }
        return danmaku;
    }

    @Override
    protected IDanmakus parse() {
        Danmakus danmakus = null;
        if (mDataSource != null) {
            // Requires the data source to be a BarrageDataSource; any other IDataSource type fails
            // this cast. With no data source the method returns null rather than an empty
            // collection.
            BarrageDataSource barrageDataSource = (BarrageDataSource) this.mDataSource;
            danmakus = new Danmakus();
            fillDanmakus(danmakus, barrageDataSource.getBarrages());
        }
        return danmakus;
    }

    private void fillDanmakus(IDanmakus danmakus, List<Barrage> barrages) {
        int index = 0;
        for (Barrage entity : barrages) {
            BaseDanmaku danmaku = toDanmaku(entity);
            if (danmaku != null) {
                // The index advances only for items that were created, so indices stay consecutive
                // when barrages are skipped.
                danmaku.index = index++;
                danmakus.addItem(danmaku);
            }
        }
    }
}
