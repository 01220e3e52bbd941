package com.gg.uma.feature.cartv2.model

import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.google.gson.annotations.SerializedName

/**
 * The substitutes offered for one cart item (POST /cart/substitutions/item): the candidate
 * products, the service's counts and the personalization metrics of the answer.
 */
data class ProductSubstitutionResponse(
    @SerializedName("ack") val ack: String? = null,
    @SerializedName("bpnCount") val bpnCount: Int? = null,
    @SerializedName("persBpnCount") val persBpnCount: Int? = null,
    @SerializedName("genBpnCount") val genBpnCount: Int? = null,
    @SerializedName("priceCount") val priceCount: Int? = null,
    @SerializedName("productsinfoCount") val productsinfoCount: Int? = null,
    @SerializedName("errUnboxedCount") val errUnboxedCount: Int? = null,
    @SerializedName("productsinfo") val productsinfo: List<SmartProductInfo>? = null,
    @SerializedName("campaignRecipeName") val campaignRecipeName: String? = null,
    @SerializedName("p13NPersonalizationAdobeMetrics")
    val p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null
)
