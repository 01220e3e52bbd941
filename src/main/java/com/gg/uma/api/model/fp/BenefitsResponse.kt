package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The FreshPass (subscription) content of the member screens: the benefits shown to subscribed
 * and unsubscribed users, and the loyalty hub's savings header.
 */
data class BenefitsResponse(
    @SerializedName("benefits") val benefits: Benefits? = null,
    @SerializedName("loyaltyHub") val loyaltyHub: LoyaltyHub? = null
) : Serializable {

    data class LoyaltyHub(
        @SerializedName("loyaltyHubV1") val loyaltyHubV1: LoyaltyHubV1? = null
    ) : Serializable

    data class LoyaltyHubV1(
        @SerializedName("loyaltyHubHeader") val loyaltyHubHeader: LoyaltyHubHeader? = null
    ) : Serializable

    /** The savings header for subscribed and for unsubscribed users. */
    data class LoyaltyHubHeader(
        @SerializedName("fpSubscribedUser") val fpSubscribedUser: HeaderText? = null,
        @SerializedName("fpUnsubscribedUser") val fpUnsubscribedUser: HeaderText? = null
    ) : Serializable

    data class HeaderText(
        @SerializedName("title") val title: String? = null,
        @SerializedName("leftTitle") val leftTitle: String? = null,
        @SerializedName("rightTitle") val rightTitle: String? = null
    ) : Serializable
}
