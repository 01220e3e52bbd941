package com.dornerel.client.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the phone number lookup: whether the number is still free for a new account.
 */
public class RegisterPhoneModel {

    @Expose
    @SerializedName("notInUse")
    private boolean notInUse;

    public boolean getNotInUse() {
        return notInUse;
    }
}
