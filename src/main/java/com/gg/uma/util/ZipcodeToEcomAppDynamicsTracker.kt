package com.gg.uma.util

import android.util.Log
import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking

/**
 * Keeps the last error of the zip code and store resolver calls (its code, how it was shown and
 * what the customer was told) so the error analytics of those screens can report it, and reports
 * it (global error tracking).
 */
object ZipcodeToEcomAppDynamicsTracker {

    private const val TAG = "ZipcodeToEcomTracker"
    private const val MEDIUM_INLINE = "INLINE"
    private const val MEDIUM_PAGE = "PAGE"
    private const val SERVICE_DELIVERY = "delivery"
    private const val SERVICE_PICKUP = "pickup"
    private const val SERVICE_IN_STORE = "instore"
    private const val NO_DELIVERY_STORES = "NO_DELIVERY_STORES"
    private const val NO_PICKUP_STORES = "NO_PICKUP_STORES"
    private const val NO_INSTORE_STORES = "NO_INSTORE_STORES"

    private var errorCode: String? = null
    private var mediumType: String? = null
    private var customerErrorDescription: String? = null
    private val serviceErrorCodes = HashMap<String, String>()

    fun setErrorCode(code: String?) {
        errorCode = code
    }

    /** The last error code recorded, or null. */
    fun getErrorCode(): String? = errorCode

    /** The error the last store resolver answer gave for [serviceType] ("delivery", "pickup", "instore"). */
    fun getErrorCode(serviceType: String): String? = serviceErrorCodes[serviceType]

    fun getMediumType(): String? = mediumType

    fun getCustomerErrorDescription(): String? = customerErrorDescription

    /**
     * Records an error of the zip code check: a service error code (e.g. "SR-0003") is shown
     * inline; an HTTP failure (status and body in [description]) takes the page.
     */
    fun setDynamicsForZipcodeToEcom(code: String?, description: String? = null) {
        errorCode = code
        customerErrorDescription = description
        mediumType = if (description == null) MEDIUM_INLINE else MEDIUM_PAGE
    }

    /** Records, per service, whether the store resolver found no store for it. */
    fun saveStoreResolverError(response: StoreResolverResponse?) {
        serviceErrorCodes.clear()
        if (response?.delivery?.stores.isNullOrEmpty()) serviceErrorCodes[SERVICE_DELIVERY] = NO_DELIVERY_STORES
        if (response?.pickup?.stores.isNullOrEmpty()) serviceErrorCodes[SERVICE_PICKUP] = NO_PICKUP_STORES
        if (response?.instore?.stores.isNullOrEmpty()) serviceErrorCodes[SERVICE_IN_STORE] = NO_INSTORE_STORES
    }

    fun constructGlobalErrorConfigForAnalytics(
        pageName: String?,
        serviceName: String?,
        appSection: String?,
        errorCode: String?,
        isCustomerFacing: Boolean,
        mediumType: String?,
        errorDescription: String?
    ): AdobeGlobalErrorTracking = AdobeGlobalErrorTracking(
        pageName = pageName,
        serviceName = serviceName,
        appSection = appSection,
        level = mediumType,
        isCustomerFacing = isCustomerFacing,
        errorMessage = errorDescription,
        errorCode = errorCode
    )

    /** Reports the store resolver error [errorCode] shown to the customer as [message]. */
    fun initiateErrorAnalyticsForStoreResolverV2(
        errorCode: String,
        message: String?,
        level: String,
        isCustomerFacing: Boolean
    ) {
        val tracking = constructGlobalErrorConfigForAnalytics(
            "fulfillmentSelectionGeoPhase2",
            "fulfillmentGeoPhase2",
            "storeResolverV2All",
            errorCode,
            isCustomerFacing,
            level,
            message
        )
        Log.w(
            TAG,
            "Global error page=${tracking.pageName} service=${tracking.serviceName} " +
                "section=${tracking.appSection} level=${tracking.level} code=${tracking.errorCode} " +
                "message=${tracking.errorMessage}"
        )
    }
}
