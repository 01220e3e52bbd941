package com.dornerel.mcommerce.android.util.analytics

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.util.Locale

/**
 * The context data every analytics call of the loyalty and personalization screens carries: the
 * platform, banner, sign-in state, store and fulfillment, then the caller's [DataKeys] values.
 */
object AdobeAnalyticsKt {

    /** Fills [cdata] in place (null values are left out; these maps take none). */
    @JvmStatic
    fun getPlatformProperties(cdata: MutableMap<String, in Any>, params: Map<DataKeys, Any?>?) {
        val context = Settings.GetSingltone().appContext
        val loggedIn = LoginPreferences(context).isLoggedIn
        val userPreferences = UserPreferences(context)
        cdata["sf.platform"] = PLATFORM
        cdata["sf.banner"] = context.getString(R.string.safeway).lowercase(Locale.getDefault()).replace("-", "")
        cdata["sf.loginstatus"] = if (loggedIn) "logged-in" else "guest"
        userPreferences.storeId?.let { cdata["sf.storeid"] = it }
        cdata["sf.fulfillmenttype"] = Utils.getFulfillment().lowercase(Locale.ROOT)
        if (loggedIn) userPreferences.safeCustGuID?.let { cdata["sf.customerguid"] = it }
        params?.forEach { (key, value) -> if (value != null) cdata[key.key] = value }
    }

    private const val PLATFORM = "android"
}
