package com.dornerel.client.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the email lookup: whether the address is still free for a new account.
 */
public class RegisterUcaEmailModel {

    @Expose
    @SerializedName("notInUse")
    private boolean notInUse;

    public boolean getNotInUse() {
        return notInUse;
    }
}
