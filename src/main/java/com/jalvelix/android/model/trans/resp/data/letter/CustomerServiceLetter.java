package com.jalvelix.android.model.trans.resp.data.letter;

/**
 * A Letter that also holds a CustomerService; the setter returns this for chaining.
 */
public class CustomerServiceLetter extends Letter {

    private CustomerService customerService;

    public CustomerService getCustomerService() {
        return customerService;
    }

    public CustomerServiceLetter setCustomerService(CustomerService customerService) {
        this.customerService = customerService;
        return this;
    }
}
