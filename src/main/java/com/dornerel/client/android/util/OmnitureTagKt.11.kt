package com.dornerel.client.android.util

import android.content.Context
import android.text.TextUtils
import com.dornerel.client.android.libnet.NetworkConnectionHttps
import com.dornerel.client.android.preferences.GalleryPreferences
import com.dornerel.client.android.preferences.LoginPreferences
import com.dornerel.client.android.preferences.StoreInfoPreferences
import com.dornerel.client.android.preferences.UserProfilePreferences
import com.dornerel.client.android.settings.GlobalSettings
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OmnitureTagKt {

    /**
     * When s is null, every s?. call below is skipped, so nothing is set or sent.
     */
    private var app_context: Context? = null
    private var s: AdobeTagAdaptorKt? = null
    private val channelPrefix = ""

    /**
     * Lowercased with the default locale, so the result can differ by device locale.
     */
    val brandName: String
        get() = NetworkConnectionHttps.brandName.lowercase(Locale.getDefault())

    fun getGRPagePrefix(): String = "$brandName:j4u:GR:mobileand:"

    /**
     * Page name prefix for Grocery Rewards, chosen by the store's grocery and gas settings.
     */

    val pageNamePrefixForGrocery: String
        get() {
            val globalSettings = GlobalSettings.getSingleton()
            val context = globalSettings.appContext
            val storeInfoPreferences = StoreInfoPreferences(context)
            // Grocery-and-gas is checked first, so a store with both is never labelled
            // grocery-only. Any other store falls back to "gasrewardsnew".
            val aemPageNamePrefix = if (storeInfoPreferences.isStoreGroceryAndGasEnabled()) {
                "groceryandgasrewards"
            } else if (storeInfoPreferences.isStoreGroceryEnabledOnly()) {
                "groceryrewards"
            } else {
                "gasrewardsnew"
            }
            return aemPageNamePrefix
        }

    fun trackGroceryPages(
        pageName: String?, context: Context, pageNameForContextData: String?, previousPage: String?
    ) = CoroutineScope(Dispatchers.IO).launch {
        // A null or empty page name ends the job before any var is set, tracked or reset.
        if (TextUtils.isEmpty(pageName)) return@launch
        // s.pageName mirrors s.eVar5
        if (pageNameForContextData != null && pageNameForContextData.isNotEmpty()) {
            if (Utils.isGrEnabledFlavor()) {
                val omnitureContextData = createContextData(false, pageNameForContextData = pageNameForContextData)
                // previousPage is embedded as-is, so a null gives "j4u:GR:null".
                omnitureContextData.navigationSource = "j4u:GR:$previousPage"
                s?.addContextData(omnitureContextData)
            }
            s?.eVar5 = pageNameForContextData
            s?.pageName = s?.eVar5
            s?.channel = channelPrefix + pageNameForContextData
        } else {
            // For example, brand "Brand" and page "home" give "brand:j4u:GR:mobileand:home".
            s?.eVar5 = "${getGRPagePrefix()}$pageName"
            s?.pageName = s?.eVar5
            s?.channel = channelPrefix + pageName
        }
        s?.prop6 = brandName
        s?.eVar4 = s?.prop6
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(
                "OmnitureTag", "GR: trackGroceryPages: \n s.pageName = ${s?.pageName}"
                        + ", s.channel = ${s?.channel}" + ", s.eVar4 = s.prop6 = ${s?.eVar4 ?: null}"
            )
        }
        s?.track()
        resetVars()
    }

    private fun createContextDataForGR(activity: Context, aemPageName: String?, previousPname: String?): OmnitureContextData {
        val contextData = OmnitureContextData()
        contextData.banner = "examplegrocer"
        val loginPreferences = LoginPreferences(activity.applicationContext)
        val userProfilePreferences = UserProfilePreferences(activity.applicationContext)
        val isLoggedIn = loginPreferences.getIsLoggedIn()
        contextData.loginState = if (isLoggedIn) "logged in" else "logged out"
        contextData.appType = "loyalty"
        contextData.pageName = aemPageName
        contextData.platform = "mobileand"
        contextData.visitorId = ""
        contextData.previousPage = previousPname
        contextData.zipCode = userProfilePreferences.getUserProfileZipCode()
        contextData.cardNumber = userProfilePreferences.getCormaClubCard()
        contextData.householdId = userProfilePreferences.getHHIDPreference()
        contextData.customerId = userProfilePreferences.getSafewayGUID()
        // A null previousPname yields "j4u:GR:null".
        contextData.navigationSource = "j4u:GR:${previousPname}"
        return contextData
    }

    /**
     * Builds the context data for a coupon clip.
     */

    private fun createContextDataForCouponClip(
        activity: Context, aemPageName: String?, previousPname: String?, couponId: String?, couponType: String?, couponName: String?,
        upc: String?, couponClipMethod: String?, numberOfCouponsClipped: String?, couponCarouselSection: String?
    ): OmnitureContextData {
        val contextData = OmnitureContextData()
        val gridToggle = GalleryPreferences(app_context).getTwoColumnTogglePreference()
        // A true two-column toggle gives "2-column", otherwise "1-column".
        val columnView = if (gridToggle) "2-column" else "1-column"
        contextData.banner = "examplegrocer"
        val loginPreferences = LoginPreferences(activity.applicationContext)
        val userProfilePreferences = UserProfilePreferences(activity.applicationContext)
        val isLoggedIn = loginPreferences.getIsLoggedIn()
        contextData.loginState = if (isLoggedIn) "logged in" else "logged out"
        contextData.appType = "loyalty" //loyalty
        contextData.pageName = aemPageName
        contextData.platform = "appand"
        contextData.previousPage = previousPname
        contextData.zipCode = userProfilePreferences.getUserProfileZipCode()
        contextData.cardNumber = userProfilePreferences.getCormaClubCard()
        contextData.householdId = userProfilePreferences.getHHIDPreference()
        contextData.customerId = userProfilePreferences.getSafewayGUID()
        contextData.couponId = couponId
        contextData.appId = AdobeTagAdaptorKt.appID
        contextData.couponType = couponType
        contextData.couponName = couponName
        contextData.loyaltyStoreID = Utils.getSelectedStoreId()
        contextData.columnView = columnView
        contextData.couponName = couponName
        contextData.couponClipMethod = couponClipMethod
        contextData.numberOfCouponsClipped = numberOfCouponsClipped
        contextData.couponCarouselSection = couponCarouselSection
        // The page-name match ignores case. The flag reflects accessibility only for the NAI
        // banner on the weeklyad page; otherwise it is "no".
        if (Utils.isNAIBanner() && aemPageName.equals("weeklyad", ignoreCase = true)
        ) {
            contextData.adaFlag =
                if (Utils.isAccessibilityEnabled(GlobalSettings.getSingleton().appContext)) "yes" else "no"
        } else {
            contextData.adaFlag = "no"
        }
        // A null upc leaves scannedUpc unset. An upc "012" gives "scan:012".
        if (upc != null) {
            contextData.scannedUpc = "scan:$upc"
        }
        return contextData
    }

    /**
     * Passes a null page name and a null eVar45, so only brand, prop35 and the link call apply. It
     * launches a job that starts a second, separate job.
     */
    fun trackGroceryLinks(action: String?, prop35: String?): Job = CoroutineScope(Dispatchers.IO).launch {
        trackGroceryLinks(null, action, prop35, null)
    }

    /**
     * JvmOverloads also gives Java callers a version without prop72, which passes null for it.
     */
    @JvmOverloads
    fun trackGroceryLinks(
        pageName: String?, action: String?, prop35: String?, eVar45: String?,
        prop72: String? = null
    ) = CoroutineScope(Dispatchers.IO).launch {
        if (!TextUtils.isEmpty(pageName)) {
            // s.pageName mirrors s.eVar5
            s?.eVar5 = getGRPagePrefix() + pageName
            s?.pageName = s?.eVar5
        }
        s?.prop6 = brandName
        s?.eVar4 = s?.prop6
        // Null or empty arguments leave the field's current value in s unchanged rather than
        // clearing it.
        if (!TextUtils.isEmpty(prop35)) {
            s?.prop35 = prop35
        }
        if (!TextUtils.isEmpty(eVar45)) {
            s?.eVar45 = eVar45
        }
        if (!TextUtils.isEmpty(prop72)) {
            s?.prop72 = prop72
        }
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(
                "OmnitureTag", "GR: trackGroceryLinks:\n" +
                        "Action: ${action}\n" +
                        " s.pageName = ${s?.pageName}," +
                        " s.channel = ${s?.channel}," +
                        " s.eVar4 = s.prop6 = ${s?.eVar4}," +
                        " s.prop35 = ${s?.prop35}," +
                        " s.eVar45 = ${s?.eVar45}," +
                        " s.prop72 = ${s?.prop72}"
            )
        }
        if (!TextUtils.isEmpty(action)) {
            // A link call is made only for a non-empty action. The vars set above still go through
            // resetVars either way.
            s?.trackLink(null, "o", action)
        }
        resetVars()
    }
}
