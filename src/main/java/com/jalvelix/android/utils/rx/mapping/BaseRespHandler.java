/*
 * Base RxJava mapper that unwraps an HttpResp. Any attached notice is first shown as a popup
 * activity; then a non-zero code throws ApiException, and otherwise the payload is returned.
 * Subclasses implement apply and call unwrapData.
 */
package com.jalvelix.android.utils.rx.mapping;

import android.content.Context;
import android.content.Intent;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.model.biz.home.recommended.NoticeBean;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.page.shared.PopupUniversalActivity;
import com.jalvelix.android.utils.http.ApiException;

import io.reactivex.functions.Function;

public abstract class BaseRespHandler<DATA, R> implements Function<HttpResp<DATA>, R> {

    protected DATA unwrapData(HttpResp<DATA> model) {
        int code = model.getCode();

        // The notice is shown before the code check, so it also appears for failed responses.
        showNotice(model);

        if (code != 0) {
            throw new ApiException(code, model.getErrMsg());
        }

        return model.getData();
    }

    protected void showNotice(HttpResp model) {
        NoticeBean noticeBean = model.getNoticeModel();
        if (noticeBean != null) {
            if (model.getCode() != 0) {
                // When a notice comes with an error, the message is cleared, so the ApiException
                // thrown afterwards in unwrapData carries an empty message.
                model.setErrMsg("");
            }
            // The application context needs FLAG_ACTIVITY_NEW_TASK to start an activity from
            // outside an activity.
            Context context = JalvelixApplication.getInstance();
            context.startActivity(new Intent(context, PopupUniversalActivity.class)
                    .putExtra("extra_popup_model", noticeBean)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
