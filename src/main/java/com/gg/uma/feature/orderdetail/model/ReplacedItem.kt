package com.gg.uma.feature.orderdetail.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.util.Constants.SubstitutionItemStatus

/**
 * An ordered item that was substituted, with the items that replace it.
 * @property substitutionPreference the customer's substitution preference for the item (code)
 * @property subApprovalStatus the customer's answer to the substitution
 */
data class ReplacedItem(
    @SerializedName("orderedItemId") val orderedItemId: String? = null,
    @SerializedName("orderedItemDescription") val orderedItemDescription: String? = null,
    @SerializedName("orderedQuantity") val orderedQuantity: Int? = null,
    @SerializedName("orderedUpcId") val orderedUpcId: String? = null,
    @SerializedName("orderedItemPrice") val orderedItemPrice: Double? = null,
    @SerializedName("orderedWeight") val orderedWeight: String? = null,
    @SerializedName("displayType") val displayType: String? = null,
    @SerializedName("tokenizedLdapId") val tokenizedLdapId: String? = null,
    @SerializedName("substitutionPreference") val substitutionPreference: String? = null,
    @SerializedName("subApprovalStatus") val subApprovalStatus: SubstitutionItemStatus? = null,
    @SerializedName("replacements") val replacements: List<Items>? = null,
)
