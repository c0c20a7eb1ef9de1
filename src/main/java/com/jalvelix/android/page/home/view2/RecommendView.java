/*
 * Contract for the recommendation screen, built on PageView rather than HomeBaseView. Besides
 * callbacks for an utterance, recommended content, an error message and load state, it also hands
 * out a Playback client.
 */
package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.jalvelix.android.model.trans.resp.data.home.RecommendedContentV3;
import com.jalvelix.android.page.PageView;

public interface RecommendView extends PageView {

    Playback getServiceClient();

    /**
     * @描述 刷新数据
     * @param utterance 服务端推荐语对象
     */
    void showUtterance(Utterance utterance);

    void showRecommendedContent(RecommendedContentV3 content);

    /**
     * @描述 显示错误信息并刷新界面状态
     * @param errorMsg 错误信息
     */
    void showRecommendError(String errorMsg);

    void showRecommendState(boolean hasLoadData, boolean isEmpty);

}
