@file:JvmName("AnalyticsEngineKt")

package com.obdaria.core.analytics.analytics

import android.content.Context
import android.net.Uri
import android.util.Log
import com.obdaria.core.analytics.AnalyticsModule
import org.json.JSONObject
import java.util.UUID

/*
 * Visitor identity and Adobe Target experiences of the analytics module. The visitor id is made
 * once per install and kept in the module's preferences; it goes into the links handed to partner
 * web pages. Target content is fetched ahead of use (prefetch) and read later (retrieve); no
 * Target server is configured for this module, so a prefetch gives only the variants in
 * [variants] and every other mbox gives the caller's default. resetExperience (sign-out) forgets
 * the collected identity data and the fetched content.
 */

private const val TAG = "AdobeExperience"
private const val PREFS_NAME = "obdaria_analytics_visitor"
private const val KEY_VISITOR_ID = "visitor_id"
private const val VISITOR_PARAM = "adobe_mc"

private val collectedPii = HashMap<String, String?>()
private val prefetchedMboxes = LinkedHashSet<String>()
private val targetContent = HashMap<String, String>()

/**
 * The mboxes whose variant Target serves, with that variant's content as the app compares it (its
 * mbox_content_b string): ACIP270852 = b shows the member's dietary preferences card, which this
 * version builds.
 */
private val variants = mapOf("ACIP270852" to "Mbox content b")

/** Identity data of the signed-in user (ids, push platform, app version) for the visitor. */
fun collectPii(data: Map<String, String?>) {
    synchronized(collectedPii) { collectedPii.putAll(data) }
    if (AnalyticsModule.isLoggingEnabled) Log.d(TAG, "collectPii: ${data.keys}")
}

/** Forgets the user's identity data and all fetched Target content. */
fun resetExperience() {
    synchronized(collectedPii) { collectedPii.clear() }
    synchronized(targetContent) {
        prefetchedMboxes.clear()
        targetContent.clear()
    }
}

/**
 * Gives url with the visitor's id and the time appended (adobe_mc=MCMID=<id>|TS=<seconds>), so
 * the partner page continues the same visitor. Before the module is initialised, or for a url that
 * is not a web address, the callback gets null.
 */
fun getAdobeVisitorInfo(url: String?, callback: (String?) -> Unit) {
    val visitorId = visitorId()
    val uri = url?.let { runCatching { Uri.parse(it) }.getOrNull() }
    if (visitorId == null || uri == null || !(uri.scheme.equals("http", true) || uri.scheme.equals("https", true))) {
        callback(null)
        return
    }
    val value = "MCMID=$visitorId|TS=${System.currentTimeMillis() / 1000}"
    callback(uri.buildUpon().appendQueryParameter(VISITOR_PARAM, value).build().toString())
}

private fun visitorId(): String? {
    val application = AnalyticsModule.application ?: return null
    val prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    return prefs.getString(KEY_VISITOR_ID, null)
        ?: UUID.randomUUID().toString().replace("-", "").also {
            prefs.edit().putString(KEY_VISITOR_ID, it).apply()
        }
}

/**
 * Fetches the content of mBoxNames ahead of use; clearCache drops what was fetched before. The
 * callback gets null on success, or the error text.
 */
fun prefetchAdobeTarget(
    clearCache: Boolean,
    mBoxNames: List<String>,
    mboxParameters: Map<String, String>?,
    callback: (String?) -> Unit
) {
    if (mBoxNames.isEmpty()) {
        callback("no mbox to prefetch")
        return
    }
    synchronized(targetContent) {
        if (clearCache) {
            prefetchedMboxes.clear()
            targetContent.clear()
        }
        prefetchedMboxes.addAll(mBoxNames)
        mBoxNames.forEach { mbox -> variants[mbox]?.let { targetContent[mbox] = JSONObject().put("content", it).toString() } }
    }
    if (AnalyticsModule.isLoggingEnabled) Log.d(TAG, "prefetch $mBoxNames with ${mboxParameters?.keys}")
    callback(null)
}

/**
 * Gives the fetched content of retrieveLocation, or defaultValue when Target gave none for it.
 */
fun retrieveAdobeTarget(
    retrieveLocation: String,
    defaultValue: String?,
    mboxParameters: Map<String, String>?,
    callback: (String?) -> Unit
) {
    val content = synchronized(targetContent) { targetContent[retrieveLocation] }
    callback(content ?: defaultValue)
}

/** Reports that the content of mboxes was shown to the user. */
fun adobeTargetNotification(mboxes: List<String>) {
    val shown = synchronized(targetContent) { mboxes.filter { it in prefetchedMboxes } }
    if (shown.isEmpty()) return
    trackAction("targetDisplay", mapOf("mboxes" to shown.joinToString(",")))
}

/** Reports what the user did with a push message (opened, received...) as an action. */
fun trackPushAction(action: String, data: Map<String, String?>) {
    trackAction(action, HashMap<String, Any?>(data))
}
