/*
 * Wraps the subscription returned under the answer's "data" key; Gson fills createSubscriptionRoot
 * from that object, and the constructor sets it directly when built in code.
 */
package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer of a create/reinstate/change-plan subscription call: the resulting subscription. */
public class CreateSubscriptionResponse implements Serializable {
    @SerializedName("data")
    private CreateSubscriptionRoot createSubscriptionRoot;

    public CreateSubscriptionResponse(CreateSubscriptionRoot createSubscriptionRoot) {
        this.createSubscriptionRoot = createSubscriptionRoot;
    }

    /**
     * Returns null when the answer had no "data" object.
     */
    public CreateSubscriptionRoot getCreateSubscriptionRoot() {
        return createSubscriptionRoot;
    }
}
