/*
 * Groups the text content for several modals, popups and screens, parsed by Gson into nested model
 * objects plus one plain string.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and has a null default, so Kotlin also generates a no-argument
 * constructor. A key absent from the JSON therefore leaves that section null, and callers must
 * check it before use.
 */
data class MergerModalTextContent(
    @SerializedName("deliveryModal")
    val deliveryModal: DeliveryModal? = null,
    @SerializedName("pickupModal")
    val pickupModal: PickupModal? = null,
    @SerializedName("puntScreen")
    val puntScreen: PuntScreen? = null,
    @SerializedName("instoreModal")
    val instoreModal: InStoreModal? = null,
    @SerializedName("homePagePopup")
    val homePagePopup: HomePagePopUp? = null,
    @SerializedName("homePagePopup1PNonRedirect")
    val homePagePopup1PNonRedirect: HomePagePopup1PNonRedirect? = null,
    @SerializedName("ctaUpdates")
    val ctaUpdates: CtaUpdates? = null,
    @SerializedName("pdpScreen")
    val pdpScreen: PdpScreen? = null,
    @SerializedName("krogerRedirectPickupPopup")
    val krogerRedirectPickupPopup: KrogerRedirectPickupPopup? = null,
    @SerializedName("divestitureStoreDivisionCode")
    val divestitureStoreDivisionCode: String? = null
)
