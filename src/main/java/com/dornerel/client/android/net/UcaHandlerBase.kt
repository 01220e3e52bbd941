/*
 * Assembles request headers in two shapes: Apache NameValuePair lists from getHeaders and Kotlin
 * Pair lists from getBaseHeaders. Both start from a common set that is rebuilt on every call, so
 * the correlation id, banner and timestamp are read fresh from GlobalSettings and the app
 * resources. An integer methodType then picks extra headers to append. getBaseHeaders can also add
 * a bearer token, and the date property separately formats the current time in GMT.
 */
package com.dornerel.client.android.net

import com.dornerel.client.android.R
import com.dornerel.client.android.settings.GlobalSettings
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.apache.http.NameValuePair
import org.apache.http.message.BasicNameValuePair

open class UcaHandlerBase {

    private val TAG = this.javaClass.simpleName

    /**
     * Computed on each access rather than stored, so every call gets a new x-swy-date and the
     * current correlation id; the banner is the brand_name string lowercased.
     */
    private val ucaHeaders: List<NameValuePair>
        get() {
            val currentTime = System.currentTimeMillis()
            val date = Date(currentTime)

            val headerList = mutableListOf<NameValuePair>()

            val bannerName = GlobalSettings.getSingleton().appContext.resources.getString(R.string.brand_name)
            var banner = bannerName.toLowerCase()
            headerList.add(BasicNameValuePair("x-swy_banner", banner))
            headerList.add(BasicNameValuePair("x-swy-correlation-id", GlobalSettings.getSingleton().randomUUIDfromPref))
            headerList.add(BasicNameValuePair("x-swy-client-id", "mobile-android-portal"))
            headerList.add(BasicNameValuePair("Accept", "application/vnd.safeway.v1+json"))
            // Date.toString() uses the JVM's default format and time zone, not the GMT pattern of
            // the date property.
            headerList.add(BasicNameValuePair("x-swy-date", date.toString()))
            headerList.add(BasicNameValuePair("Ocp-Apim-Subscription-Key", AllURLs.VAL_OCP_APIM_SUBSCRIPTION))
            headerList.add(BasicNameValuePair("User-Agent", "Android"))
            return headerList
        }

    fun getHeaders(methodType: Int): List<NameValuePair>? {

        val httpHeaders = mutableListOf<NameValuePair>()
        httpHeaders.addAll(ucaHeaders)

        // methodType 0 adds empty If-None-Match and If-Modified-Since, 2 or 3 adds an empty
        // If-Match, and 1 and 8 add different Content-Type values. Any other value adds nothing
        // beyond the common headers.
        when (methodType) {
            2, 3 -> httpHeaders.add(
                BasicNameValuePair(
                    "If-Match", ""
                )
            )
            0 -> {
                httpHeaders.add(BasicNameValuePair("If-None-Match", ""))
                httpHeaders.add(BasicNameValuePair("If-Modified-Since", ""))
            }
            8 -> {
                httpHeaders.add(
                    BasicNameValuePair(
                        "Content-Type",
                        HEADER_ACCEPT_VALUE
                    )
                )
            }
            1 -> {
                httpHeaders.add(
                    BasicNameValuePair(
                        "Content-Type",
                        "application/vnd.safeway.v1+json"
                    )
                )
            }

        }
        return httpHeaders
    }

    /**
     * Differs from getHeaders: the banner key is X-SWY_BANNER, x-swy-client-name is included, and
     * methodType 2 or 3 adds Content-Type instead of If-Match. With the defaults the result has
     * nine entries: the seven common pairs, the merge-patch Content-Type and Authorization.
     */
    fun getBaseHeaders(methodType: Int = 8, isToken: Boolean = true): List<Pair<String, String>> {
        val currentTime = System.currentTimeMillis()
        val date = Date(currentTime)

        val bannerName = GlobalSettings.getSingleton().appContext.resources.getString(R.string.brand_name)
        val banner = bannerName.toLowerCase()

        val headerList = mutableListOf<Pair<String, String>>(
            "x-swy-correlation-id" to GlobalSettings.getSingleton().randomUUIDfromPref,
            "X-SWY_BANNER" to banner,
            "Ocp-Apim-Subscription-Key" to AllURLs.VAL_OCP_APIM_SUBSCRIPTION,
            "User-Agent" to "Android",
            "x-swy-client-id" to "mobile-android-portal",
            "x-swy-client-name" to "mobile-android-portal",
            "x-swy-date" to date.toString()
        )

        headerList.addAll(getContentTypeHeaders(methodType))

        if (isToken) {
            headerList.add("Authorization" to "Bearer ${GlobalSettings.getSingleton().token}")
        }

        return headerList
    }

    private fun getContentTypeHeaders(methodType: Int): List<Pair<String, String>> = when (methodType) {

        0 -> {
            listOf(
                "If-None-Match" to "",
                "If-Modified-Since" to ""
            )
        }
        2, 3 -> {
            listOf(
                "Content-Type" to "application/vnd.safeway.v1+json"
            )
        }
        1 -> {
            listOf(
                "Content-Type" to "application/vnd.safeway.v1+json"
            )
        }
        8 -> {
            listOf(
                "Content-Type" to HEADER_ACCEPT_VALUE
            )
        }
        else -> emptyList()
    }

    val date: String
        get() {
            // Locale.US keeps day and month names in English whatever the device locale, and the
            // zone is set to GMT before formatting, giving strings shaped like Day, dd Mon yyyy
            // HH:mm:ss GMT.
            val dateFormat: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
            val srtDt = Date()
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            return dateFormat.format(srtDt).toString()
        }

    companion object {
        /**
         * Merge-patch media type, sent as Content-Type for methodType 8 by both header builders.
         */
        const val HEADER_ACCEPT_VALUE = "application/vnd.safeway.v1.merge-patch+json"
    }
}
