package com.dornerel.core.component.featureFlags.repository

import android.content.Context
import com.dornerel.android.network.api.NWHandler
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.preferences.FeatureFlagsPreferences
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicLong

/**
 * Fetches the feature flags for a store and stores them in [FeatureFlagsPreferences].
 *
 * The service comes from [moduleConfig]: the network config named [FEATURE_FLAG_SERVICE], or the
 * first one when none has that name. The request is a GET of its base URL with its headers and
 * query parameters plus `storeId`; the answer is a JSON object whose boolean members are the
 * flags, e.g. `{"enableWaitingRoom": true, "inAppRatings": false}`.
 */
class FeaturesFlagRepository(
    private val moduleConfig: ModuleConfig<*, *, *>?,
    context: Context,
) {

    private val preferences = FeatureFlagsPreferences(context)

    /**
     * Fetches and stores the flags for [storeId]. [resultCallBack] is then called on the main
     * thread with true when the flags were stored, false when the fetch failed and the previous
     * flags were kept. An answer to an earlier fetch than the one whose flags are stored is
     * dropped, so the later fetch's flags stay.
     */
    suspend fun fetchFeaturesFlag(storeId: String?, resultCallBack: ((Boolean) -> Unit)?) {
        val config = serviceConfig()
        val request = requests.incrementAndGet()
        val stored = if (config?.baseUrl.isNullOrEmpty()) {
            false
        } else {
            val result = FeatureFlagsHandler(config!!, storeId)
                .getSuspendedNwConnectionResults(moduleConfig?.logging == true)
            val flags = result.outputContent
            if (result.error == null && flags != null) {
                synchronized(requests) {
                    if (request > storedRequest) {
                        storedRequest = request
                        preferences.saveFeatureFlags(storeId, flags.toFlagMap())
                    }
                }
                true
            } else {
                false
            }
        }
        resultCallBack?.let { callback -> withContext(Dispatchers.Main) { callback(stored) } }
    }

    private fun serviceConfig(): NetworkConfig<*>? {
        val configs = moduleConfig?.networkConfigs ?: return null
        return (configs.firstOrNull { it.first == FEATURE_FLAG_SERVICE } ?: configs.firstOrNull())?.second
    }

    private fun JsonObject.toFlagMap(): Map<String, Boolean> =
        entrySet()
            .filter { (_, value) -> value.isJsonPrimitive && value.asJsonPrimitive.isBoolean }
            .associate { (key, value) -> key to value.asBoolean }

    private class FeatureFlagsHandler(
        private val config: NetworkConfig<*>,
        private val storeId: String?,
    ) : NWHandler<JsonObject>() {

        override fun getUrl(): String? = config.baseUrl

        override fun getHeaders(): List<Pair<String, String>> = config.serviceHeaders.orEmpty()

        override fun getQueryParameters(): List<Pair<String, String>> =
            config.queryParams.orEmpty() + listOfNotNull(storeId?.let { STORE_ID_PARAM to it })

        override fun getResponseType(): Class<JsonObject> = JsonObject::class.java

        override fun getErrorLabelName(): String = "FeaturesFlagRepository"
    }

    companion object {
        /** Name of the network config of the feature flag service in the module config. */
        const val FEATURE_FLAG_SERVICE = "esff_config"
        private const val STORE_ID_PARAM = "storeId"

        /** The number of the last fetch started, and of the last one whose flags were stored. */
        private val requests = AtomicLong()
        private var storedRequest = 0L
    }
}
