package com.jalvelix.android.page.dashboard.contract;

import com.jalvelix.android.model.trans.resp.data.QRCode;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\u0010\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u0006H&\u00a8\u0006\u0007", d2 = {"Lcom/jalvelix/android/page/dashboard/viewport/IFeedbackView;", "", "feedbackPosted", "", "feedbackQRCode", "qRcode", "Lcom/jalvelix/android/model/trans/resp/data/QRCode;", "app_RCRelease"})
public interface FeedbackView {
    void initContentView();

    void showQRCode(@NotNull QRCode qRCode);
}
