package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** One communication subscription of the profile and its state ("S" subscribed, "U" unsubscribed). */
class SubscriptionDetails {
    @SerializedName("subscriptionCode")
    var subscriptionCode: String? = null

    @SerializedName("subscriptionStatusCode")
    var subscriptionStatusCode: String? = null
}
