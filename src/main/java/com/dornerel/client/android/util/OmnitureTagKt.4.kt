package com.dornerel.client.android.util

import android.text.TextUtils
import com.dornerel.client.android.libnet.NetworkConnectionHttps
import com.dornerel.client.android.ui.SafewayMainActivity

class OmnitureTagKt {
    private val channelPrefix: String
    private var pagePrefix = "mobileand:"
    private var adobeTag: AdobeTagAdaptorKt? = null
    private var countofOffers = 0
    private var sortType: String? = null

    /**
     * Sends the clip tracking info for a coupon center or personalized deals offer.
     * @param isSendOnFollowup - when false, the tracking variables are reset afterwards.
     */
    fun sendClipInfo(
        parentView: Int,
        categoryName: String?,
        offerType: String?,
        offerId: String?, isSendOnFollowup: Boolean
    ) {
        val pageName = getPagenameByType(parentView)
        // If the page name, category or offer type is empty, no hit is sent, but the reset below
        // still runs when isSendOnFollowup is false.
        if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(categoryName) && !TextUtils.isEmpty(offerType)) {
            setUserprofileEvars(null)
            // Only these two offer types are tracked; any other value sends nothing.
            if (offerType == "ADD_TO_CARD_CC") {
                adobeTag?.eVar5 = pagePrefix + "j4u:couponcenter:couponcenter"
                adobeTag?.pageName = adobeTag?.eVar5
                adobeTag?.channel = channelPrefix + "j4u"
                // Adobe products string with an empty category field, e.g. ";123". A null offerId
                // is written as ";null".
                adobeTag?.products = ";$offerId"
                adobeTag?.events = "event22"
                adobeTag?.prop6 = NetworkConnectionHttps.brandName.toLowerCase()
                adobeTag?.eVar4 = adobeTag?.prop6
                adobeTag?.prop18 = "Coupon Center"
                adobeTag?.eVar50 = adobeTag?.prop18
                adobeTag?.eVar52 = "Mobile Application|" + NetworkConnectionHttps.brandName.toLowerCase()
                adobeTag?.prop30 = adobeTag?.eVar52
                // Category names are matched exactly and case-sensitively; any other text falls to
                // the generic branch.
                if (categoryName == "Handpicked just for U"){
                    adobeTag?.eVar39 = "Hand Picked JFU"
                    // This is the literal text "null", not a null reference, so the variable is
                    // reported with that text.
                    adobeTag?.eVar41 = "null"
                    adobeTag?.eVar42 = "$pageName:Hand Picked JFU"
                }else if (categoryName == "Related Offers"){
                    adobeTag?.eVar39 = "Related Offers"
                    adobeTag?.eVar41 = "$pageName:related offers"
                    adobeTag?.eVar42 = "null"
                }else {
                    adobeTag?.eVar39 = "null"
                    // A single space counts as no category, and then eVar41 is not assigned in
                    // this branch.
                    if (!TextUtils.isEmpty(categoryName) && categoryName != " ") {
                        adobeTag?.eVar41 = "$pageName:$categoryName"
                    }
                    adobeTag?.eVar42 = "null"
                }

                adobeTag?.prop3 = null
                adobeTag?.channel = adobeTag?.prop3
                adobeTag?.eVar5 = adobeTag?.channel
                adobeTag?.pageName = adobeTag?.eVar5
                // "o" is the Adobe custom ("other") link type; trackLink records a link event, not
                // a page view.
                adobeTag?.trackLink(null, "o", "Mobile JFU Coupon Center Added")
            } else if (offerType == "ADD_TO_CARD_PD") {
                adobeTag?.eVar5 = pagePrefix + "j4u:personalizeddeals:personalizeddeals"
                adobeTag?.pageName = adobeTag?.eVar5
                adobeTag?.channel = channelPrefix + "j4u"
                adobeTag?.products = ";$offerId"
                adobeTag?.events = "event20"
                adobeTag?.prop6 = NetworkConnectionHttps.brandName.toLowerCase()
                adobeTag?.eVar4 = adobeTag?.prop6
                adobeTag?.prop18 = "Personalized Deals"
                adobeTag?.eVar50 = adobeTag?.prop18
                adobeTag?.eVar52 = "Mobile Application|" + NetworkConnectionHttps.brandName.toLowerCase()
                adobeTag?.prop30 = adobeTag?.eVar52
                if (categoryName == "Handpicked just for U"){
                    adobeTag?.eVar39 = "Hand Picked JFU"
                    adobeTag?.eVar41 = "null"
                    adobeTag?.eVar42 = "$pageName:Hand Picked JFU"
                }else if (categoryName == "Related Offers"){
                    adobeTag?.eVar39 = "Related Offers"
                    adobeTag?.eVar41 = "$pageName:related offers"
                    adobeTag?.eVar42 = "null"
                }else {
                    adobeTag?.eVar39 = "null"
                    if (!TextUtils.isEmpty(categoryName) && categoryName != " ") {
                        adobeTag?.eVar41 = "$pageName:$categoryName"
                    }
                    adobeTag?.eVar42 = "null"
                }

                adobeTag?.prop3 = null
                adobeTag?.channel = adobeTag?.prop3
                adobeTag?.eVar5 = adobeTag?.channel
                adobeTag?.pageName = adobeTag?.eVar5
                adobeTag?.trackLink(null, "o", "Mobile JFU Personal Deals Added")
            }
        }
        // Clears state even when no hit went out above. setOption is in the companion, so this
        // clears it for every instance.
        if (!isSendOnFollowup) {
            resetVars()
            setOption = ""
            adobeTag?.prop18 = null
            adobeTag?.eVar50 = adobeTag?.prop18
        }
    }

    /**
     * Stores the offer count and sort type, then sends the page view.
     */
    fun sendPageViewOnly(
        pageName: String?,
        offerId: String?,
        from_view: Int,
        isSendOnFollowup: Boolean,
        count: Int,
        sortType: String?
    ) {
        this.countofOffers = count
        // A null sort type is stored as an empty string.
        this.sortType = sortType ?: ""
        sendPageViewOnly(pageName, offerId, from_view, isSendOnFollowup)
    }

    fun sendPageViewOnly(
        pageName: String?,
        offerId: String?,
        from_view: Int,
        isSendOnFollowup: Boolean,
        isRxDownloaded: Boolean
    ) {
        // Kept in the companion, so the flag is shared by all instances until the next call sets
        // it.
        OmnitureTagKt.isRxDownloaded = isRxDownloaded
        sendPageViewOnly(pageName, offerId, from_view, isSendOnFollowup)
    }

    /**
     * Send Page Error Info on Page. Sends the Error msg in eVar33 variable
     */
    fun sendPageViewNotifError(
        pageName: String?,
        offerId: String?,
        from_view: Int,
        isSendOnFollowup: Boolean,
        notifErrorCode: Int,
        cloudPageURL: String?
    ) {
        // Codes of zero or below add no error text and leave eVar33 unchanged.
        if (notifErrorCode > 0) {
            val errorDetail =
                "OOPS:Error in " + notifErrorCode + " | store:" + Utils.getSelectedStoreId() + " | mETCampaignID=" + SafewayMainActivity.ET_CAMPAIGN_ID + ",mOfferId=" + SafewayMainActivity.ET_OFFER_ID +
                        "(" + offerId + ")," +
                        "mOfferType=" + SafewayMainActivity.ET_OFFER_TYPE + ",mUrl=" + SafewayMainActivity.ET_URL +
                        ",mETSection=" + SafewayMainActivity.ET_SECTION + ",mETCategory=" + SafewayMainActivity.ET_CATEGORY +
                        ",mCloudPageURL=" + cloudPageURL + ",mETSortBy=" + SafewayMainActivity.ET_SORT_BY
            LogAdapter.verbose(TAG, errorDetail)
            // Set before the page view is sent below. Example: code 404 gives text starting
            // "OOPS:Error in 404 | store:".
            adobeTag?.eVar33 = errorDetail
        }
        sendPageViewOnly(pageName, offerId, from_view, isSendOnFollowup)
    }

    companion object {
        private const val TAG = "OmnitureTag"

        private var setOption: String = ""

        private var isRxDownloaded = false
    }
}
