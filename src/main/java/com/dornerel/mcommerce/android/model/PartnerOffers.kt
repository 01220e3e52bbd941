package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * The partner-offers section of the AEM loyalty hub: the headers of the partner offers carousel
 * and page, for FreshPass members' offers ([freshPassTitle]) and the "best for you" offers
 * ([bestForYouTitle]).
 */
data class PartnerOffers(
    @SerializedName("freshPassTitle") val freshPassTitle: String? = null,
    @SerializedName("bestForYouTitle") val bestForYouTitle: String? = null
)
