// Stands in for the Localytics SDK (not served by any registry): the customer passed when one signs in or registers.
package com.localytics.android;

public class Customer {

    private final String customerId;

    private Customer(Builder builder) {
        customerId = builder.customerId;
    }

    String getCustomerId() {
        return customerId;
    }

    public static class Builder {
        private String customerId;

        public Builder setCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public Customer build() {
            return new Customer(this);
        }
    }
}
