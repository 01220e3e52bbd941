package com.dornerel.mcommerce.android.preferences

import com.dornerel.mcommerce.android.util.Settings

/**
 * Checkout state kept between visits: when the delivery-subscription banner was last shown, so it
 * stays hidden for [FP_CHECKOUT_BANNER_HIDE_TIME_DURATION] after that.
 */
class CheckOutPreferences {

    private val store = PreferenceStore(Settings.GetSingltone().appContext, "checkout_preferences")

    /** How long (ms) the banner stays hidden once shown: one day. */
    val FP_CHECKOUT_BANNER_HIDE_TIME_DURATION: Long = 24 * 60 * 60 * 1000L

    fun getFpCheckoutBannerTimeStamp(): Long = store.long("fp_checkout_banner_time_stamp", 0L)

    fun setFpCheckoutBannerTimeStamp(time: Long) = store.put("fp_checkout_banner_time_stamp", time)

    /** The zip code last searched in the store picker. */
    fun getPreviousZipCode(): String? = store.stringOrNull("previous_zip_code", null)

    fun setPreviousZipCode(zipCode: String?) = store.put("previous_zip_code", zipCode)

    /** Forgets everything stored here (sign-out). */
    fun clear() = store.clear()
}
