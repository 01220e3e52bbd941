package com.dornerel.mcommerce.android.model.account;

import com.google.gson.annotations.SerializedName;

/** A phone number of the profile and its purpose (e.g. mobile or home). */
public class PhoneItem {
    @SerializedName("number")
    private String number;
    @SerializedName("purpose")
    private String purpose;

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
}
