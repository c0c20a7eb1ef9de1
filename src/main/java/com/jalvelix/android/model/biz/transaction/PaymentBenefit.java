package com.jalvelix.android.model.biz.transaction;

import com.google.gson.annotations.SerializedName;

/**
 * A benefit offered on the payment result page: name, picture and the route it opens.
 */
public class PaymentBenefit {

    @SerializedName("name")
    private String name;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("action")
    private String action;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAction() {
        return action;
    }
}
