/*
 * Supplies the pieces that request code builds on: a fixed list of common headers, the environment
 * base URL, the session token header, a SHA-256 signature and a timestamp. The header list is
 * built once, when the object is constructed. Its store ID comes from modify-order preferences
 * when that mode is active, and from user preferences otherwise.
 */
package com.gg.uma.api.util

import android.util.Base64
import com.gg.uma.constants.UMABuildTypes
import com.gg.uma.constants.UMABuildTypes.QA1
import com.gg.uma.constants.UMABuildTypes.QA2
import com.gg.uma.constants.UMABuildTypes.QA3
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar

open class BaseEnv() {
    /**
     * Evaluated once at construction, so the store ID is captured at that point. A later store
     * change or switch into modify-order mode needs a new instance. The list is mutable and shared
     * by anyone holding this instance.
     */
    val commonHeaders = getBaseEnvCommonHeaders()

    /**
     * Header names are not deduplicated, so adding a name that already exists sends both entries.
     */
    private fun getBaseEnvCommonHeaders(): MutableList<Pair<String, String>> {
        val headerList = mutableListOf<Pair<String, String>>()
        val contentType = Pair("Content-Type", "application/json")
        headerList.add(contentType)
        val banner = Pair("banner", "examplemart")
        headerList.add(banner)
        val appVersion = Pair("appversion", "2024.44.0")
        headerList.add(appVersion)
        val platform = Pair("platform", "Android")
        headerList.add(platform)

        val swyAppType =
            Pair("x-swy-application-type", "native-mobile")
        headerList.add(swyAppType)
        val swyApiKey = Pair("X-SWY_API_KEY", "YOUR_API_KEY")
        headerList.add(swyApiKey)
        val swyVersion = Pair("X-SWY_VERSION", "1.1")
        headerList.add(swyVersion)
        val storeId = Pair("storeId", getStoreId())
        headerList.add(storeId)
        return headerList
    }

    private fun getStoreId(): String {
        var result = ""
        val orderPreferences = OrderPreferences(Settings.GetSingltone().appContext)
        // While an order is being modified, headers carry that order's store rather than the
        // user's current store; a null ID in either case becomes "".
        result = if (!orderPreferences.isInModifyOrderMode) {
            val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
            userPreferences.storeId.orEmpty()
        } else {
            orderPreferences.modifyOrderStoreId.orEmpty()
        }
        return result
    }

    fun getAkamaiBaseURL(buildType: UMABuildTypes): String {
        var environment = ""
        when (buildType) {
            QA1 -> environment = "https://www-qa1.%@.example"
            QA2 -> environment = "https://www-qa2.%@.example"
            QA3 -> environment = "https://www-qa3.%@.example"
            else -> environment = "https://www.%@.example"
        }
        return environment.replaceFirst("%@".toRegex(), "examplemart")
    }

    /**
     * Returns null when there is no session token, so callers must skip the header rather than
     * send an empty one.
     */
    fun getOktaTokenHeader(): Pair<String, String>? {
        val token: OktaAccessToken? = UserSession.getToken()
        return if (token != null) {
            Pair(
                token.headerName,
                token.headerValue
            )
        } else {
            null
        }
    }

    /**
     * Hashes the string's UTF-8 bytes with SHA-256 and Base64-encodes the result without line
     * breaks; a 32-byte digest always gives 44 characters. Any exception, including a missing
     * algorithm, is caught and returns "" instead of propagating.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getSignature(str: String): String {
        try {
            val md5Digest = MessageDigest.getInstance("SHA-256")
            val bytes = str.toByteArray()
            val digest = md5Digest.digest(bytes)
            return Base64.encodeToString(digest, Base64.NO_WRAP)

        } catch (exception: Exception) {
            return ""
        }
    }

    fun getUnixTime(): String {
        // Current time as epoch milliseconds
        val calendarISO = Calendar.getInstance()
        return "${calendarISO.timeInMillis}"
    }

}
