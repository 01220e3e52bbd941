package com.dornerel.mcommerce.android.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.obdaria.core.analytics.analytics.trackAction as sendAction
import com.obdaria.core.analytics.analytics.trackState as sendState

/**
 * Sends the shopping program's screen views and actions to the analytics module, with their
 * context data keyed by [DataKeys]. Screens shown as fragments are reported on their own once
 * [startListening] watches the activity's fragment manager: a resumed fragment whose class is an
 * [AnalyticsScreen]'s fragClassName reports that screen.
 */
object AnalyticsReporter {

    /** A context-data map holding one entry. */
    @JvmStatic
    fun mapWith(key: DataKeys, value: Any?): HashMap<DataKeys, Any?> = hashMapOf(key to value)

    @JvmStatic
    @JvmOverloads
    fun reportAction(
        action: AnalyticsAction,
        contextData: Map<DataKeys, Any?>? = null,
        appsFlyerParams: Map<String, Any?>? = null
    ) {
        // AppsFlyer takes text values.
        val params = appsFlyerParams?.mapValues { it.value?.toString().orEmpty() }
        if (action.isAppsFlyerEvent) {
            AppsFlyerEvent.trackEvent(action, params)
            return
        }
        sendAction(action.adobeAction, toContextData(contextData))
        params?.let { AppsFlyerEvent.trackEvent(action, it) }
    }

    @JvmStatic
    @JvmOverloads
    fun trackState(screen: AnalyticsScreen, contextData: Map<DataKeys, Any?>? = null) {
        sendState(screen.adobeName?.toString() ?: screen.name, toContextData(contextData))
    }

    /**
     * [screen]'s state on the page [screen] names followed by [subsections] (e.g. "aisle", the
     * department, aisle and shelf of the product on show); empty or null parts are left out.
     */
    @JvmStatic
    fun trackState(screen: AnalyticsScreen, contextData: Map<DataKeys, Any?>?, vararg subsections: String?) {
        val page = listOf(screen.adobeName?.toString() ?: screen.name) + subsections.filterNotNull().filter { it.isNotEmpty() }
        sendState(page.joinToString(":"), toContextData(contextData))
    }

    /** The offer drawer of a product card was opened. */
    @JvmStatic
    fun trackOfferDrawer(product: ProductModel?) {
        sendAction(OFFER_DRAWER_ACTION, toContextData(mapWith(DataKeys.PRODUCT_ID, product?.id)))
    }

    /** Reports each tracked screen when its fragment resumes. */
    @JvmStatic
    fun startListening(fragmentManager: FragmentManager) {
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                screenOf(f)?.let { trackState(it) }
            }
        }, true)
    }

    private fun screenOf(fragment: Fragment): AnalyticsScreen? {
        val name = fragment.javaClass.name
        val simpleName = fragment.javaClass.simpleName
        return AnalyticsScreen.values().firstOrNull {
            it.fragClassName != null && (it.fragClassName == name || it.fragClassName == simpleName)
        }
    }

    /** Java callers may hand a raw map keyed by plain names ("isEmail"): those keys go as they are. */
    private fun toContextData(data: Map<DataKeys, Any?>?): Map<String, Any?>? =
        (data as Map<*, *>?)?.entries?.associate { (key, value) -> (if (key is DataKeys) key.key else key.toString()) to value }

    private const val OFFER_DRAWER_ACTION = "offer-drawer"
}
