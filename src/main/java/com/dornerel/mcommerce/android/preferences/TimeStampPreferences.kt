package com.dornerel.mcommerce.android.preferences

import android.content.Context
import com.dornerel.mcommerce.android.util.Settings

/**
 * When things were last fetched or shown, in ms since the epoch (0 = never), so screens can tell
 * whether cached content is still fresh.
 */
class TimeStampPreferences(context: Context?) {

    private val store = PreferenceStore(context, "timestamp_preferences")

    /** When the app-update alert was last shown. */
    var appUpdateAlertTimestamp: Long
        get() = store.long("app_update_alert_timestamp", 0L)
        set(value) { store.put("app_update_alert_timestamp", value) }

    /** Forgets when the app-update alert was shown, so the next optional update shows at once. */
    fun clearAppUpdateAlertTimestamp() {
        appUpdateAlertTimestamp = 0L
    }

    /** Whether at least [intervalSeconds] passed since the app-update alert was last shown. */
    fun isAppUpdateAlertStale(intervalSeconds: Long): Boolean =
        System.currentTimeMillis() - appUpdateAlertTimestamp >= intervalSeconds * 1000L

    /** When A/B test content was last prefetched. */
    fun getAdobePrefetchTimeStamp(): Long = store.long("adobe_prefetch_time_stamp", 0L)

    fun getHaloNavLastApiCallTimeStamp(): Long = store.long("halo_nav_last_api_call_time_stamp", 0L)

    /** When the shopping list was last synced with the server; 0 before the first sync. */
    var myListLastSyncTime: Long?
        get() = store.json("my_list_last_sync_time", object : com.google.gson.reflect.TypeToken<Long>() {}.type) ?: 0L
        set(value) { store.putJson("my_list_last_sync_time", value) }

    var orderHistoryTs: Long
        @JvmName("getOrderHistoryTS") get() = store.long("order_history_ts", 0L)
        set(value) { store.put("order_history_ts", value) }

    fun setPromoSpecialts(value: Long) { store.put("promo_specialts", value) }

    fun setBannerDisclaimer(value: Long) { store.put("banner_disclaimer", value) }

    /** When the promotional banners were last fetched; sign-out resets it to 0 so the next start fetches them. */
    fun setPromotionalBanners(value: Long) { store.put("promotional_banners", value) }

    /** When the J4U offers were last fetched; 0 after a failed fetch, so the next start fetches again. */
    fun setJ4UOfferts(value: Long) { store.put("j4u_offerts", value) }

    /** When the AEM support settings were last fetched. */
    fun setAEMSupportApiCacheTime(value: Long) { store.put("aem_support_api_cache_time", value) }

    /** Whether the AEM support settings are older than [AEM_SUPPORT_CACHE_MS] (or never fetched). */
    val isAEMSupportCallNeeded: Boolean
        get() = System.currentTimeMillis() - store.long("aem_support_api_cache_time", 0L) > AEM_SUPPORT_CACHE_MS

    companion object {
        /** How long fetched AEM support settings stay fresh: one hour. */
        const val AEM_SUPPORT_CACHE_MS = 60 * 60 * 1000L

        /** The preferences of the running program (Settings' application context). */
        @JvmStatic
        fun getTimeStampPreferences(): TimeStampPreferences =
            TimeStampPreferences(Settings.GetSingltone().appContext)
    }

    /** Forgets everything stored here (sign-out). */
    fun clear() = store.clear()

}
