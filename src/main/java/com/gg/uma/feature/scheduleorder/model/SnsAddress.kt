/*
 * Gson data class for one replenishment delivery address, its stores, purposes and notes. Every
 * field is a nullable var that defaults to null, so keys missing from the JSON stay null. The JSON
 * key "purposes" fills the property purpose, and the read-only purposes returns that same list. It
 * can be passed to SNSPurposeARDeliveryUtil.isPurposeARDelivery to check for the AR_DELIVERY
 * purpose.
 */
package com.gg.uma.feature.scheduleorder.model

import com.dornerel.mcommerce.android.model.account.Notes
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.model.profile.Store
import com.google.gson.annotations.SerializedName

/** A delivery address of replenishment orders, with the stores that serve it. */
data class SnsAddress(
    @SerializedName("addressId")
    var addressId: String? = null,
    @SerializedName("address1")
    var address1: String? = null,
    @SerializedName("address2")
    var address2: String? = null,
    @SerializedName("addressName")
    var addressName: String? = null,
    @SerializedName("addressType")
    var addressType: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("zipCode")
    var zipCode: String? = null,
    @SerializedName("isQuickAddEnabled")
    var isQuickAddEnabled: Boolean? = null,
    @SerializedName("notes")
    var notes: List<Notes>? = null,
    @SerializedName("purposes")
    var purpose: List<Purpose>? = null,
    @SerializedName("stores")
    var stores: List<Store>? = null,
    @SerializedName("isSelectedAddress")
    var isSelectedAddress: Boolean? = null,
    @SerializedName("selectedBanner")
    var selectedBanner: String? = null
) {
    /**
     * Has no setter and no backing field, so writes go through purpose. It is null whenever the
     * "purposes" key was absent.
     */
    val purposes: List<Purpose>?
        get() = purpose
}
