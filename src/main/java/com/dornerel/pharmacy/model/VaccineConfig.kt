package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

/**
 * The vaccine scheduling set-up of the pharmacy service. The switches are numbers, 1 meaning on:
 * maintenance mode, the unified flow, and the Android OTC pop-up, coupon, web view and rebranded
 * web view; plus the web view changes to apply and the links to open outside the app.
 */
data class VaccineConfig(
    @SerializedName("maintenanceMode")
    val maintenanceMode: Int? = null,
    @SerializedName("enableUnifiedFlow")
    val enableUnifiedFlow: Int? = null,
    @SerializedName("enableOTCPopUpAND")
    val enableOTCPopUpAND: Int? = null,
    @SerializedName("enableCouponAND")
    val enableCouponAND: Int? = null,
    @SerializedName("enableWebViewAND")
    val enableWebViewAND: Int? = null,
    @SerializedName("dynamicWebViewChanges")
    val dynamicWebViewChanges: String? = null,
    @SerializedName("enableRebrandingWebViewAND")
    val enableRebrandingWebViewAND: Int? = null,
    @SerializedName("externalizeLinks")
    val externalizeLinks: String? = null
)
