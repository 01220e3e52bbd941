package com.dornerel.mcommerce.android.model.account

import com.dornerel.mcommerce.android.model.SubscriptionDetails
import com.google.gson.annotations.SerializedName

/** The profile's communication subscriptions (request and answer of the subscriptions call). */
class Subscriptions {
    @SerializedName("subscriptionDetails")
    var subscriptionDetails: ArrayList<SubscriptionDetails>? = null
}
