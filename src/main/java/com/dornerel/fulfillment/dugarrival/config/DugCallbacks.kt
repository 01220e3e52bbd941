/*
 * Declares the callbacks a host implements for the Dug flow: dismiss it, open pharmacy, endemic
 * ads or order details, or send Adobe Target notifications for a list of mbox names.
 */
package com.dornerel.fulfillment.dugarrival.config

import com.dornerel.andzonecomponent.model.AdsUIModel

interface DugCallbacks {
    fun onDugFlowDismiss()
    fun navigateToPharmacy(urlParams: Map<String, String> = emptyMap())
    fun navigateToEndemicAds(adsUIModel: AdsUIModel, settings: DugArrivalSetting? = null)
    fun navigateToOrderDetails()
    fun performAdobeTargetNotification(mboxes: List<String>)
}
