package com.gg.uma.feature.subscriptions.model

import com.gg.uma.feature.scheduleorder.model.Profile
import com.google.gson.annotations.SerializedName

/**
 * Body of the create-subscription call. [isFirstTimeSubscription] is true when the request also
 * carries the user's schedule preferences and profile.
 */
data class CreateSubscriptionSaveScheduleRequest(
    @SerializedName("isFirstTimeSubscription")
    val isFirstTimeSubscription: Boolean = false,
    @SerializedName("customerIds")
    val customerIds: List<CustomerIds>? = null,
    @SerializedName("preferences")
    val preferences: Preferences? = null,
    @SerializedName("subscription")
    val subscription: Subscription? = null,
    @SerializedName("profile")
    val profile: Profile? = null
)
