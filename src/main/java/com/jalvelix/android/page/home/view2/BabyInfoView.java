package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.trans.resp.data.BabyInfo;

/**
 * The id is passed separately from the BabyInfo object it goes with.
 */
public interface BabyInfoView extends HomeBaseView {

    /**
     * @描述 显示宝宝信息
     * @param isLoadFinish 加载是否完成
     * @param id 宝宝id
     * @param babyInfo 宝宝信息对象
     */
    void showBabyInfo(boolean isLoadFinish, String id, BabyInfo babyInfo);

}
