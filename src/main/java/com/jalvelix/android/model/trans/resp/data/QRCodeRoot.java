/*
 * Wraps the QRCode object Gson reads from the "feedbackConfig" key, with a getter and setter.
 */
package com.jalvelix.android.model.trans.resp.data;

import com.google.gson.annotations.SerializedName;

public class QRCodeRoot {

    @SerializedName("feedbackConfig")
    QRCode feedbackConfig;

    public QRCode getFeedbackConfig() {
        return feedbackConfig;
    }

    public void setFeedbackConfig(QRCode feedbackConfig) {
        this.feedbackConfig = feedbackConfig;
    }
}
