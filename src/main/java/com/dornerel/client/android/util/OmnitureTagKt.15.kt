package com.dornerel.client.android.util

import com.dornerel.client.android.R
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.ui.ViewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OmnitureTagKt
{

    // Counts are stored as strings; a zero or negative count becomes an empty string, not "0".
    fun calculateAmountSaved(totalItemsCount: Int, coupons: Int, price: String){
        var itemSum = 0
        if(totalItemsCount > 0){
            _totalItemCount = ""+totalItemsCount
            itemSum += totalItemsCount
        }else{
            _totalItemCount = ""
        }
        // The cart count is only set when coupons > 0, and then it is items plus coupons (3 items,
        // 2 coupons gives "5"). With no coupons it is cleared even if items exist.
        if(coupons > 0){
            itemSum += coupons
            if(itemSum > 0){
                _simpleCheckoutItemsInCartCount = ""+itemSum
            }
        }else{
            _simpleCheckoutItemsInCartCount = ""
        }

        var tmp: String
        tmp = "0.00"

        if (price != null && price.isNotEmpty()) {
            val value = price
            var hasBrokenNumber = false
            var i = 0
            while (i < value.length) {
                // Only digits and '.' are accepted, so "-1" or "1,50" both give "0.00".
                if (!('0' <= value[i] && value[i] <= '9') && value[i] != '.') {
                    hasBrokenNumber = true
                    break
                }
                i++
            }
            if (hasBrokenNumber) {
                tmp = "0.00"
            } else {
                // A trailing dot gets two zeros: "5." becomes "5.00". A string with no dot cannot
                // match here because empty input never reaches this point.
                if (price.indexOf('.') == price.length - 1) {
                    tmp = "" + price + "00"
                } else {
                    if (!price.contains('.')) {
                        tmp = "" + price + ".00"
                    } else {
                        // A leading dot gets a "0" prefix, and extra decimals are cut, not
                        // rounded: ".12345" becomes "0.12".
                        if (0 == price.indexOf('.')) {
                            tmp = "0$price"
                            if (2 < price.length - 1) {
                                tmp = tmp.substring(0, tmp.length - (price.length - 1 - 2))
                            }
                        } else {
                            tmp = price
                            if (2 < price.length - 1 - price.indexOf('.')) {
                                // Cuts to two decimals without rounding: "12.3456" becomes
                                // "12.34". Shorter decimals stay as they are, so "12.3" is not
                                // padded.
                                tmp = tmp.substring(0, tmp.length - (price.length - 1 - price.indexOf('.') - 2))
                            }
                        }
                    }
                }
            }
        }

        _amountSaved = tmp
    }

    // While this is null, every context-data and trackAction call below is skipped.
    private var adobeTagAdaptor: AdobeTagAdaptorKt? = null

    var _amountSaved: String = "0.00"
    var _totalItemCount: String = ""
    var _simpleCheckoutItemsInCartCount: String = ""
    var _profileState: String = ""
    var _profileStoreDetails: StoreDetails = StoreDetails(0,"", "", "", "", "", "", "", "","", "", "", "A",917,"")


    // Runs on Dispatchers.IO and ends with resetVars(), so the shared fields are cleared after
    // each sent event.
    fun trackActionffersClip(couponclipmethod: String?, type: String?, upcId: String?, offerId: String?,
                             offerTitle: String?, numberOfClippedCoupon: String?): Job =
            CoroutineScope(Dispatchers.IO).launch {
        var pagename = ""
        val fm = if (GlobalSettings.getSingleton().mainActivity!=null) {
            GlobalSettings.getSingleton().mainActivity.supportFragmentManager
        }else{null}
        // The previous page name is looked up but not used
        fm?.let { ViewManager.getInstance().getPreviousPageName(it) }
        // Only "barcodescan", the single-clip method and "multiclip" set a page name. Any other
        // method sends an empty one.
        if(couponclipmethod == "barcodescan"){
            pagename = getPagenameByType(81000000)
        }else {
            if (couponclipmethod == ACTION_SINGLE_CLIPPED_METHOD ||
                    couponclipmethod == "multiclip") {
                pagename = "MyPurchasesClipping"
            }
        }

        val data = createContextData(couponClippingFlag = true, CurrentView = pagename, OfferId = offerId,
                CouponClipMethod = couponclipmethod)
        // A count of "0" is sent as an empty string.
        data.numberOfCouponsClipped = if (numberOfClippedCoupon != "0") numberOfClippedCoupon else ""
        val contextData = adobeTagAdaptor?.addContextData(data)

        // The scanned UPC gets a "scan:" prefix and is added only for barcode scans.
        if (couponclipmethod == "barcodescan" && null != contextData) {
            contextData.put("sf.scannedUpc", "scan:$upcId")
        }

        // An action is sent only when the count is "0", and it is sent as add_item_to_list with
        // the offer title.
        if (numberOfClippedCoupon == "0") {
            contextData?.put("sf.couponName", offerTitle)
            if (numberOfClippedCoupon == "0") {
                adobeTagAdaptor?.trackAction("add_item_to_list", contextData)
            } else {
                contextData?.put("sf.couponType", type)
                adobeTagAdaptor?.trackAction("coupon_clipped",
                        contextData)
            }
        }
        resetVars()
    }

    fun trackAddToListButtonClip(pageName: String?, type: String?, upcId: String?, offerId: String?, offerTitle: String?,
                            numberOfClippedCoupon: String?): Job =
        CoroutineScope(Dispatchers.IO).launch {
            val fm = if (GlobalSettings.getSingleton().mainActivity != null) {
                GlobalSettings.getSingleton().mainActivity.supportFragmentManager
            } else {
                null
            }
            // The previous page name is looked up but not used
            fm?.let { ViewManager.getInstance().getPreviousPageName(it) }

            val data = createContextData(couponClippingFlag = true, CurrentView = pageName, OfferId = offerId, Number_Of_CouponsClipped = offerTitle)
            data.numberOfCouponsClipped = numberOfClippedCoupon
            val contextData = adobeTagAdaptor?.addContextData(data)

            // Only "1" maps to add_item_to_list. Any other value, including null, is sent as
            // coupon_clipped.
            val eventName = if (numberOfClippedCoupon == "1"){
                    "add_item_to_list"
                }
                else{
                    "coupon_clipped"
                }

            adobeTagAdaptor?.trackAction(eventName, contextData)
            resetVars()
    }

    fun trackStateForMobileHub(trackState: String?, isZTPAvailable: Boolean): Job = CoroutineScope(Dispatchers.IO).launch {
        resetVars()
    }

    fun trackActionForMobileHub(trackAction: String?): Job = CoroutineScope(Dispatchers.IO).launch {
        resetVars()
    }

    /**
     * Tracks an error of the mobile hub
     * errorStatusCode: error status code
     * errorMessage: error message
     */
    fun trackActionForMobileHubError(errorStatusCode: String?, errorMessage: String?): Job = CoroutineScope(Dispatchers.IO).launch {
        var contextData = adobeTagAdaptor?.addContextData(createContextData(couponClippingFlag = true, orderNumber = "Mobile Hub", CurrentView = Utils.getCurrentPageName(), modalView = OmnitureTag.STR_APP_ERROR, listSharedIndexValue = errorStatusCode, shareErrorMessage = "Mobile Hub Error", ErrorStatusCode = errorMessage))

        // sf.columnview is removed from the added context before the app-error action is sent.
        contextData?.remove("sf.columnview")
        adobeTagAdaptor?.trackAction("app-error", contextData)
        resetVars()
    }

    /**
     * Tracks a failed target server response
     *  trackAction: the action name to track
     */
    fun trackActionForMobileHubTargetError(trackAction: String?): Job = CoroutineScope(Dispatchers.IO).launch {
        var contextData = adobeTagAdaptor?.addContextData(createContextData(couponClippingFlag = true, CurrentView = Utils.getCurrentPageName()))

        contextData?.remove("sf.columnview")
        contextData?.put("sf.targetError","target server response failed")
        adobeTagAdaptor?.trackAction(trackAction, contextData)
        resetVars()
    }

    fun trackActionForInstantAllocationPopup(): Job = CoroutineScope(Dispatchers.IO).launch {
        val fm = if (GlobalSettings.getSingleton().mainActivity != null) {
            GlobalSettings.getSingleton().mainActivity.supportFragmentManager
        } else {
            null
        }
        // The previous page name is looked up but not used
        fm?.let { ViewManager.getInstance().getPreviousPageName(it) }
        var contextData = adobeTagAdaptor?.addContextData(createContextData(couponClippingFlag = true, CurrentView = GlobalSettings.getSingleton().getMainActivity().applicationContext.getString(R.string.nav_just4u), modalView = "modelview"))
        contextData?.put("sf.modalLink", "welcome-modal|view")
        adobeTagAdaptor?.trackAction("modalview", contextData)
        resetVars()
    }

}
