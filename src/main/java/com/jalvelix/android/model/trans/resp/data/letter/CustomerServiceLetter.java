package com.jalvelix.android.model.trans.resp.data.letter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Letter that also holds a CustomerService; the setter returns this for chaining. It has its own
 * Creator, so unparceling builds a CustomerServiceLetter rather than a plain Letter.
 */
public class CustomerServiceLetter extends Letter {

    public static final Parcelable.Creator<CustomerServiceLetter> CREATOR = new Parcelable.Creator<CustomerServiceLetter>() {
        @Override
        public CustomerServiceLetter createFromParcel(Parcel source) {
            return new CustomerServiceLetter(source);
        }

        @Override
        public CustomerServiceLetter[] newArray(int size) {
            return new CustomerServiceLetter[size];
        }
    };

    private CustomerService customerService;

    public CustomerServiceLetter() {
    }

    /**
     * Reads the Letter fields, then the customer service written after them.
     */
    protected CustomerServiceLetter(Parcel in) {
        super(in);
        this.customerService = in.readParcelable(CustomerService.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.customerService, flags);
    }

    public CustomerService getCustomerService() {
        return customerService;
    }

    public CustomerServiceLetter setCustomerService(CustomerService customerService) {
        this.customerService = customerService;
        return this;
    }
}
