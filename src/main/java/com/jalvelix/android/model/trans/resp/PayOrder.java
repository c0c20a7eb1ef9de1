/*
 * Wraps one PayOrderBean that Gson reads from the "order" key, and passes it between Android
 * components as a Parcelable by writing and reading that single nested parcelable.
 */
package com.jalvelix.android.model.trans.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayOrder implements Parcelable{


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.payOrder, flags);
    }

    private PayOrder(Parcel in) {
        // PayOrderBean's class loader lets its CREATOR be found while unmarshalling; an order
        // written as null reads back as null.
        this.payOrder = in.readParcelable(PayOrderBean.class.getClassLoader());
    }

    public static final Creator<PayOrder> CREATOR = new Creator<PayOrder>() {
        @Override
        public PayOrder createFromParcel(Parcel source) {
            return new PayOrder(source);
        }

        @Override
        public PayOrder[] newArray(int size) {
            return new PayOrder[size];
        }
    };

    public PayOrder() {
    }

    @SerializedName("order")
    private PayOrderBean payOrder;

    public PayOrderBean getPayOrder() {
        return payOrder;
    }

}
