package com.dornerel.mcommerce.android.model.account;

import com.google.gson.annotations.SerializedName;

/** Body of a profile PATCH that replaces the phone number {@code oldPhone} with {@code phone}. */
public class UpdatePhoneRequest {
    @SerializedName("phone")
    private PhoneItem phone;
    @SerializedName("oldPhone")
    private PhoneItem oldPhone;

    public void setPhone(PhoneItem phone) {
        this.phone = phone;
    }

    public void setOldPhone(PhoneItem oldPhone) {
        this.oldPhone = oldPhone;
    }
}
