/*
 * Gson model grouping three nullable navigation options (halo, in-app message banner, account
 * banner) in one object.
 */
package com.gg.uma.feature.personalization.yearendreview.model

import com.google.gson.annotations.SerializedName

data class NavOptions(
    @SerializedName("haloNavOption")
    var haloNavOption: HaloNavOption? = null,
    @SerializedName("inAppMsgBannerOption")
    var inAppMsgBannerOption: InAppMsgBannerOption? = null,
    @SerializedName("accountBannerOption")
    var accountBannerOption: AccountBannerOption? = null
)
