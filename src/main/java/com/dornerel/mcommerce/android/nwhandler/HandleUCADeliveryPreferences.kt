/*
 * Sends a POST to the customer's stores endpoint that saves one fulfillment preference, picked
 * from the constructor flags, and reads the reply as a ProfileResponse. The overrides give
 * UCAHandlerBase the version, endpoint, method, query parameters and JSON body it needs to build
 * the call. getRequestData builds one of three bodies: delivery, which holds the postal code and a
 * preference, or in-store or drive-up, which each hold a preference and a store entry for storeId.
 * Two feature flags decide whether divested stores are requested. Errors go to the base handler
 * first and are then logged under TAG.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.deliveryPreferences.DUGStoreUpdate
import com.dornerel.mcommerce.android.model.deliveryPreferences.DeliveryPrefs
import com.dornerel.mcommerce.android.model.deliveryPreferences.PostalCodeData
import com.dornerel.mcommerce.android.model.deliveryPreferences.Preference
import com.dornerel.mcommerce.android.model.deliveryPreferences.StoreDUG
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

private const val CATEGORY_CODE = "FULFILLMENT"
private const val SUB_CATEGORY_CODE = "METHOD"
private const val PURPOSE_DELIVERY = "DELIVERY"
private const val PREFERENCE_VALUE_DUG = "DUG"
private const val PREFERENCE_VALUE_IN_STORE = "J4U"
private const val PREFERENCE_VALUE_DELIVERY = "DELIVERY"
private const val STORE_PREFERENCE_IN_STORE = "Preferred"
private const val STORE_PREFERENCE_DUG = "DriveUp"
private const val INCLUDE_DIVESTITURES_QUERY_PARAM = "includeDivestitureStores"

class HandleUCADeliveryPreferences @JvmOverloads constructor(
    delegate: NWHandlerBaseNetworkModule.Delegate<ProfileResponse>,
    private val zipCode: String,
    private val banner: String,
    private val customerId: String,
    private val storeId: String,
    private val forDelivery: Boolean = true,
    private val forInStore: Boolean = false,
    private val shouldSendEmptyPreference: Boolean = false
) : UCAHandlerBase<ProfileResponse>(delegate) {

    /**
     * Computed once, on first access, so both flags are read at most once for each handler
     * instance; flag changes after that have no effect on this instance.
     */
    private val isDivestAndMerger3PExperience by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isCnsDivestEnabled()
    }

    override fun getVersion(): Version = Version.V2
    override fun getEndPoint(): String = "/customers/${customerId}/stores"

    override fun getResponseType(): Class<ProfileResponse> = ProfileResponse::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * Only when both flags are on does the request carry includeDivestitureStores=true; otherwise
     * it sends no query parameters.
     */
    override fun getQueryParameters(): List<Pair<String, String>> = if (isDivestAndMerger3PExperience) {
        mutableListOf(INCLUDE_DIVESTITURES_QUERY_PARAM to "true")
    } else {
        arrayListOf()
    }

    override fun getRequestData(): String {
        // Branch order decides the body: forDelivery is checked first, so the default
        // forDelivery=true sends a delivery body even if forInStore is also true. Example:
        // forDelivery=false and forInStore=true gives the in-store preference with a "Preferred"
        // store entry, while both false gives the DUG preference with a "DriveUp" entry.
        val deliveryAddress = when {
            forDelivery -> {
                val postalData = PostalCodeData(banner, zipCode, listOf(PURPOSE_DELIVERY))
                val preference = Preference(banner, CATEGORY_CODE, SUB_CATEGORY_CODE, PREFERENCE_VALUE_DELIVERY)
                // When shouldSendEmptyPreference is set, the preference list is null, and Gson
                // leaves null fields out by default, so the body then carries only the postal code
                // data.
                DeliveryPrefs(listOf(postalData), if (shouldSendEmptyPreference) null else listOf(preference))
            }

            forInStore -> {
                val preference = Preference(banner, CATEGORY_CODE, SUB_CATEGORY_CODE, PREFERENCE_VALUE_IN_STORE)
                val storeDug = StoreDUG(banner, storeId, STORE_PREFERENCE_IN_STORE)
                DUGStoreUpdate(listOf(preference), listOf(storeDug))
            }

            else -> {
                val preference = Preference(banner, CATEGORY_CODE, SUB_CATEGORY_CODE, PREFERENCE_VALUE_DUG)
                val storeDug = StoreDUG(banner, storeId, STORE_PREFERENCE_DUG)
                DUGStoreUpdate(listOf(preference), listOf(storeDug))
            }
        }

        // The branches return different types; Gson serializes the runtime class of the chosen
        // object, so each branch's own fields appear in the JSON.
        return Gson().toJson(deliveryAddress)
    }

    override fun getService(): Int {
        return 1
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    /**
     * For these two page names the logger gets an ALERT config with the "ucaStores" label and the
     * localized service-problem message, or an empty message when no app context is available;
     * every other page uses the base config.
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig =
        if (pageName == "ZipcodeLanding" || pageName == "fullfilementSelection") {
            ApiLoggerConfig(
                pageName,
                "ALERT",
                "ucaStores",
                Settings.GetSingltone().appContext?.getString(
                    R.string.pp_service_problem_message
                )
                    ?: "",
                serviceType = "Account"
            )
        } else {
            super.getApiLoggerConfig()
        }

    companion object {
        private const val TAG = "HandleUCADeliveryPreferences"
    }
}
