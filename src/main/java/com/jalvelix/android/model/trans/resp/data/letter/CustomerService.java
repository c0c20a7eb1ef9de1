/*
 * Describes a customer-service entry made of a hint, a title and a list of CustomerAction items.
 * The fields are filled by Gson or by the chaining setters, each of which returns this. copy
 * builds a new instance through those setters. The Parcel form stores the hint, then the title,
 * then the actions as a typed list.
 */
package com.jalvelix.android.model.trans.resp.data.letter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerService implements Parcelable {

    @SerializedName("hint")
    private String hint;

    @SerializedName("title")
    private String title;

    @SerializedName("actions")
    private List<CustomerAction> customerActions;

    public String getHint() {
        return hint;
    }

    public CustomerService setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public CustomerService setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomerService setCustomerActions(List<CustomerAction> customerActions) {
        this.customerActions = customerActions;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public List<CustomerAction> getCustomerActions() {
        return customerActions;
    }

    /**
     * This is a shallow copy: the new object gets the same actions list reference. Adding or
     * removing actions through either object therefore shows in both. Only the hint and title
     * fields are independent.
     */
    public CustomerService copy() {
        CustomerService cs = new CustomerService();
        cs.setHint(hint)
          .setTitle(title)
          .setCustomerActions(customerActions);
        return cs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hint);
        dest.writeString(this.title);
        dest.writeTypedList(this.customerActions);
    }

    public CustomerService() {
    }

    /**
     * createTypedArrayList uses CustomerAction.CREATOR directly, matching writeTypedList, which
     * stores no class names. A null action list that was written reads back as null.
     */
    protected CustomerService(Parcel in) {
        this.hint = in.readString();
        this.title = in.readString();
        this.customerActions = in.createTypedArrayList(CustomerAction.CREATOR);
    }

    public static final Parcelable.Creator<CustomerService> CREATOR = new Parcelable.Creator<CustomerService>() {
        @Override
        public CustomerService createFromParcel(Parcel source) {
            return new CustomerService(source);
        }

        @Override
        public CustomerService[] newArray(int size) {
            return new CustomerService[size];
        }
    };
}
