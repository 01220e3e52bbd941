package com.gg.uma.feature.cartv2.model

import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.google.gson.annotations.SerializedName

/**
 * The substitutes offered for every cart item at once (POST /cart/substitutions/items): one
 * [ProductsInfo] per cart item (its bpn and candidates), with the batch's counts.
 */
data class MultipleSubstitutionResponse(
    @SerializedName("ack") val ack: String? = null,
    @SerializedName("bpnCount") val bpnCount: Int? = null,
    @SerializedName("persBpnCount") val persBpnCount: Int? = null,
    @SerializedName("genBpnCount") val genBpnCount: Int? = null,
    @SerializedName("priceCount") val priceCount: Int? = null,
    @SerializedName("productsInfoCount") val productsInfoCount: Int? = null,
    @SerializedName("productsErrorCount") val productsErrorCount: Int? = null,
    @SerializedName("productsInfo") val productsInfo: List<ProductsInfo>? = null,
    @SerializedName("campaignRecipeName") val campaignRecipeName: String? = null,
    @SerializedName("p13NPersonalizationAdobeMetrics")
    val p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null
) {
    /** The candidates for the cart item whose product id is [bpn]. */
    data class ProductsInfo(
        @SerializedName("bpn") val bpn: String? = null,
        @SerializedName("substituteList") val substituteList: List<SmartProductInfo>? = null
    )
}
