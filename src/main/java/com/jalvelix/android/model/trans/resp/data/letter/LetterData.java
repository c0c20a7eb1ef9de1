/*
 * Has the same shape as CustomerLetterData, but the list is typed as plain Letter objects. Gson
 * fills the letters, the customer-service header and the unread count, and the Parcel form stores
 * them in that order. The reader must consume list, header and count exactly as the writer
 * produced them.
 */
package com.jalvelix.android.model.trans.resp.data.letter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LetterData implements Parcelable {

    @SerializedName("msgs")
    private List<Letter> letters;

    @SerializedName("customerServiceMsg")
    private CustomerService customerService;

    @SerializedName("unread")
    private int unread;

    public CustomerService getCustomerService() {
        return customerService;
    }

    public List<Letter> getLetters() {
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

    public LetterData() {
    }

    /**
     * readList appends into the fresh ArrayList and rebuilds each element from the class name that
     * writeList stored. If the list was null when written, it becomes an empty list here rather
     * than null.
     */
    protected LetterData(Parcel in) {
        this.letters = new ArrayList<>();
        in.readList(this.letters, Letter.class.getClassLoader());
        this.customerService = in.readParcelable(CustomerService.class.getClassLoader());
        this.unread = in.readInt();
    }

    public static final Parcelable.Creator<LetterData> CREATOR = new Parcelable.Creator<LetterData>() {
        @Override
        public LetterData createFromParcel(Parcel source) {
            return new LetterData(source);
        }

        @Override
        public LetterData[] newArray(int size) {
            return new LetterData[size];
        }
    };
}
