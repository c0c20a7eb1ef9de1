/*
 * Carries a list of customer-service letters, a customer-service header and an unread count, which
 * Gson fills from "msgs", "customerServiceMsg" and "unread". It parcels them in a fixed order:
 * list, then header, then count. The Parcel constructor reads them back in that same order, so
 * changing one side without the other shifts every later read.
 */
package com.jalvelix.android.model.trans.resp.data.letter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CustomerLetterData implements Parcelable {

    @SerializedName("msgs")
    private List<CustomerServiceLetter> letters;

    @SerializedName("customerServiceMsg")
    private CustomerService customerService;

    @SerializedName("unread")
    private int unread;

    public CustomerService getCustomerService() {
        return customerService;
    }

    public List<CustomerServiceLetter> getLetters() {
        return letters;
    }

    public int getUnread() {
        return unread;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.letters);
        dest.writeParcelable(this.customerService, flags);
        dest.writeInt(this.unread);
    }

    public CustomerLetterData() {
    }

    /**
     * readList adds into the list it is given, so a fresh ArrayList is needed first. It rebuilds
     * each element using the type that writeList recorded. A null list on the writing side becomes
     * an empty list here, not null.
     */
    protected CustomerLetterData(Parcel in) {
        this.letters = new ArrayList<>();
        in.readList(this.letters, Letter.class.getClassLoader());
        this.customerService = in.readParcelable(CustomerService.class.getClassLoader());
        this.unread = in.readInt();
    }

    public static final Parcelable.Creator<CustomerLetterData> CREATOR = new Parcelable.Creator<CustomerLetterData>() {
        @Override
        public CustomerLetterData createFromParcel(Parcel source) {
            return new CustomerLetterData(source);
        }

        @Override
        public CustomerLetterData[] newArray(int size) {
            return new CustomerLetterData[size];
        }
    };
}
