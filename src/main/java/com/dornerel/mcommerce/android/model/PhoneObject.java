package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;

/** A phone number sent with a customer feedback message. */
public class PhoneObject {
    @SerializedName("number")
    private String number;

    public void setNumber(String number) {
        this.number = number;
    }
}
