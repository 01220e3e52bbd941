package com.dornerel.mcommerce.android.util

import android.content.Context
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.obdaria.core.analytics.analytics.model.PagePath
import java.util.Locale
import com.obdaria.core.analytics.analytics.trackAction as sendAction
import com.obdaria.core.analytics.analytics.trackState as sendState

/**
 * The shopping program's analytics calls: screen views (states) named by their [PagePath],
 * actions with their context data, and the page bookkeeping other screens read (the page shown
 * now, the one before, deep-link data that goes with the next state). Page names are sent as
 * "appand:<banner>:<path>".
 */
object AdobeAnalytics {

    /** The application context, for texts the analytics values are built from. */
    @JvmStatic
    val _context: Context get() = Settings.GetSingltone().appContext

    /** The fulfillment reported while the user has chosen none yet. */
    @JvmField
    var DEFAULT_DELIVERY: String = "delivery"

    /** The deals page a clip started from, when a sign-in page came in between. */
    @JvmStatic
    var previousDealPage: String = ""

    /** The page tracked last and the context data it was sent with. */
    class CurrentTrackState(
        var page: PagePath = PagePath(),
        var adobeContextMap: Map<String, Any?> = emptyMap()
    )

    @JvmStatic
    var currentTrackState: CurrentTrackState = CurrentTrackState()
        private set

    private var previousPage: String? = null
    private val deeplinkAnalyticsMap = HashMap<String, Any?>()
    private var inStoreMode = false

    private const val PAGE_NAME_KEY = "sf.pagename"

    // region states

    /** Reports [page]; nothing for a screen without a page. */
    @JvmStatic
    fun trackState(page: PagePath?) {
        page?.let { trackStateWithMap(it, null) }
    }

    /** A state named by its section and subsections ("shop", "cart", ...). */
    @JvmStatic
    fun trackState(vararg pagePath: CharSequence?) =
        trackStateWithMap(PagePath(*pagePath.map { it?.toString() }.toTypedArray()), null)

    /**
     * Reports [page] with [data] and any deep-link data set since the last state; the page
     * becomes the current one and the one before it the previous page.
     */
    @JvmStatic
    fun trackStateWithMap(page: PagePath, data: Map<String, Any?>?) {
        val shown = currentTrackState.page.toString()
        if (shown.isNotEmpty()) previousPage = shown
        val name = pageName(page)
        val context = HashMap<String, Any?>()
        context[PAGE_NAME_KEY] = name
        context["sf.channel"] = page.section
        context["sf.subsection1"] = page.subsection1
        context["sf.subsection2"] = page.subsection2
        context["sf.subsection3"] = page.subsection3
        context["sf.subsection4"] = page.subsection4
        context["sf.previouspage"] = previousPage
        context["sf.instoremode"] = if (inStoreMode) "yes" else "no"
        data?.let { context.putAll(it) }
        context.putAll(deeplinkAnalyticsMap)
        deeplinkAnalyticsMap.clear()
        val sent = context.filterValues { it != null }
        currentTrackState = CurrentTrackState(page.clone(), sent)
        sendState(name, sent)
    }

    /** Makes [page] the current page without reporting it (a sheet shown over it). */
    @JvmStatic
    fun setCurrentTrackStatePage(page: PagePath) {
        currentTrackState = CurrentTrackState(page, currentTrackState.adobeContextMap + (PAGE_NAME_KEY to pageName(page)))
    }

    @JvmStatic
    fun getCurrentPage(): CurrentTrackState = currentTrackState

    /** The current page's name as sent ("sf.pagename"). */
    @JvmStatic
    fun getCurrentPageName(): HashMap<String, Any> =
        hashMapOf(PAGE_NAME_KEY to (currentTrackState.adobeContextMap[PAGE_NAME_KEY] ?: pageName(currentTrackState.page)))

    /** The page shown before the current one ("shop:home:..."), null before the second state. */
    @JvmStatic
    fun getPreviousPage(): String? = previousPage

    @JvmStatic
    fun setPreviousPage(page: Any?) {
        previousPage = page?.toString()
    }

    /** Data (campaign, navigation) sent with the next state, then dropped. */
    @JvmStatic
    fun setDeeplinkAnalyticsMap(data: Map<out String?, Any?>?) {
        data?.forEach { (key, value) -> if (key != null) deeplinkAnalyticsMap[key] = value }
    }

    /** Whether the user shops in the store now; sent with every state. */
    @JvmStatic
    fun isISMEnable(enabled: Boolean) {
        inStoreMode = enabled
    }

    private fun pageName(page: PagePath): String {
        val banner = _context.getString(R.string.safeway).lowercase(Locale.getDefault()).replace("-", "")
        val path = page.toString()
        return if (path.isEmpty()) "appand:$banner" else "appand:$banner:$path"
    }

    // endregion

    // region actions

    /** Reports [action] with [data] (keys as [DataKeys.key]; raw maps from Java may hold text keys) on the current page. */
    @JvmStatic
    fun trackAction(action: String?, data: Map<DataKeys, Any?>?) {
        val context = HashMap<String, Any?>()
        context[PAGE_NAME_KEY] = getCurrentPageName()[PAGE_NAME_KEY]
        context["sf.action"] = action
        (data as Map<*, *>?)?.forEach { (key, value) -> context[if (key is DataKeys) key.key else key.toString()] = value }
        sendAction(action, context.filterValues { it != null })
    }

    /** Reports an error the user was shown. */
    @JvmStatic
    fun trackError(message: String?) {
        trackAction(ERROR_ACTION, hashMapOf(DataKeys.ERROR_MESSAGE to message))
    }

    private const val ERROR_ACTION = "error"

    /** The product-list value of a product added to the cart: ";id;quantity;price" under "&&products". */
    @JvmStatic
    fun addProductToCartActionMap(data: Map<DataKeys, Any?>): Map<String, Any?> {
        val product = data[DataKeys.PRODUCT] as? ProductModel
        val value = product?.let { ";${it.id.orEmpty()};${it.qty};${it.price}" } ?: ""
        return mapOf(PRODUCTS_KEY to value)
    }

    private const val PRODUCTS_KEY = "&&products"

    /** The sponsored placement of an action (media placement given with it); empty when none. */
    @JvmStatic
    fun getSponsoredMapByAction(params: Map<DataKeys, Any?>, action: String?): HashMap<String, Any>? {
        val result = HashMap<String, Any>()
        val placement = params[DataKeys.MEDIAPLACEMENT]?.toString()
        if (!placement.isNullOrEmpty()) {
            result["sf.mediaplacement"] = placement
            if (!action.isNullOrEmpty()) result["sf.sponsoredaction"] = action
        }
        return result
    }

    /** The AEM zone value given with an action ("z01:sp02:..."); "" when none. */
    @JvmStatic
    fun getAemZoneAnalytics(params: Map<DataKeys, Any?>): String =
        params[DataKeys.AEM_ZONE_ANALYTICS] as? String ?: ""

    /**
     * The zone value with [action] as its action part (the third) and [subAction] after it; ""
     * for no zone.
     */
    @JvmStatic
    fun editAEMZoneAnalyticsAction(aemZone: String?, action: String?, subAction: String?): String? {
        if (aemZone.isNullOrEmpty()) return ""
        val parts = aemZone.split(":").toMutableList()
        if (!action.isNullOrEmpty()) {
            if (parts.size > 2) parts[2] = action else parts.add(action)
        }
        if (!subAction.isNullOrEmpty()) parts.add(subAction)
        return parts.joinToString(":")
    }

    /** The zone value with [subAction] appended. */
    @JvmStatic
    fun addSubActionOnAEMZoneAnalyticsAction(aemZone: String?, subAction: String): String? =
        if (aemZone.isNullOrEmpty()) subAction else "$aemZone:$subAction"

    /** The eVar215 value of a cart addition: the screen it was made on, then [payload]. */
    @JvmStatic
    fun evar14value(payload: String?): String {
        val page = currentTrackState.page
        val screen = listOf(page.subsection4, page.subsection3, page.subsection2, page.subsection1, page.section)
            .firstOrNull { !it.isNullOrEmpty() }.orEmpty()
        return screen + payload.orEmpty()
    }

    /** The chosen fulfillment as analytics names it: delivery, dug or instore ([DEFAULT_DELIVERY] when none). */
    @JvmStatic
    fun getDeliveryPreference(preferences: DeliveryTypePreferences): String =
        when (preferences.getSelectedDeliveryPreferenceType()) {
            DeliveryTypePreferences.DUG -> "dug"
            DeliveryTypePreferences.IN_STORE -> "instore"
            DeliveryTypePreferences.DELIVERY, DeliveryTypePreferences.UNATTENDED_DELIVERY -> "delivery"
            else -> DEFAULT_DELIVERY
        }

    // endregion
}
