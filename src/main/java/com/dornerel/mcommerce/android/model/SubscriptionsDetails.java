package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer of the delivery-subscription details call: the user's subscription, if any. */
public class SubscriptionsDetails implements Serializable {
    @SerializedName("data")
    private FPSubscriptionData data;

    public FPSubscriptionData getData() {
        return data;
    }
}
