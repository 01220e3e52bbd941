package com.dornerel.client.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the customer subscriptions call (read and update): one entry per subscription code.
 */
public class EmailSubscriptionResponse {

    @Expose
    @SerializedName("subscriptionDetails")
    private List<SubscriptionDetail> subscriptionDetails;

    /**
     * Null when the JSON has no "subscriptionDetails" entry.
     */
    public List<SubscriptionDetail> getSubscriptionDetails() {
        return subscriptionDetails;
    }
}
