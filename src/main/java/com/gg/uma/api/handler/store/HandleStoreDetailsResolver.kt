/*
 * Fetches one store's details from the locator endpoint and, on success, copies many of the
 * store's attributes into shared preference stores before handing the response to the delegate.
 * The overridden hooks build the request from storeId, headers and query flags, then check and
 * report the response. On success, returnResult can write delivery settings, division, store type,
 * coordinates and banner texts. It may also start a cart preference update when the saved cart's
 * service type differs from the selected delivery type. Error message and error code are both read
 * from the error body parsed as a StoreDetailsResponse, and a 404 with zero results maps to
 * "NO_STORES_FOUND".
 */
package com.gg.uma.api.handler.store

import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.util.Util
import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SLOCHandlerBase
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

/**
 * With saveData false, returnResult only stores the ISM flag and the response for storeId before
 * calling onSuccess. A null storeZipCode makes the query fall back to Util.getZipCode().
 */
class HandleStoreDetailsResolver(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<StoreDetailsResponse>?,
    private val storeId: String,
    private val saveData: Boolean = true,
    private val storeZipCode : String? = null
) : SLOCHandlerBase<StoreDetailsResponse>(delegate) {

    /**
     * Both lazy flags are computed once per handler instance, on first read in getQueryParameters,
     * and each needs isDivestAndMergerEnabled to be true.
     */
    private val isKrogerStoreEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isKrogerMergerEnabled()
    }
    private val isDivestAndMerger3PExperience: Boolean by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isCnsDivestEnabled()
    }

    /**
     * Common headers are added first and the server environment's SLoc headers after them, so both
     * sets are sent in that order.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        return arrayListOf<Pair<String, String>>().apply {
            addAll(commonHeaders())
            addAll(Settings.getServerEnv().getSLocEnv().headers)
        }
    }

    override fun getEndPoint(): String {
        // For example, storeId "123" gives the path "api/services/locator/entity/store/123".
        return String.format("api/services/locator/entity/store/%s", storeId)
    }

    /**
     * A new Gson is created on each call, and malformed JSON throws here; both callers catch that
     * and turn it into the parse-error result.
     */
    private fun getResponseFromJson(jsonString: String): StoreDetailsResponse? {
        return Gson().fromJson(jsonString, StoreDetailsResponse::class.java)
    }

    /**
     * Resolution order: a null error, a null body or a body that parses to null gives the
     * parse-error message. A 404 whose body has resultCount 0 gives "NO_STORES_FOUND". Otherwise
     * the first error's message is used, or the service-problem message if there is none. For
     * example, a 500 with an empty errors list yields ERROR_SERVICE_PROBLEM's message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            val response = error?.errorString?.let { getResponseFromJson(it) }
            response?.let {
                if(error?.httpStatus == 404 && response?.resultCount == 0) {
                    "NO_STORES_FOUND"
                } else {
                    response?.errors?.firstOrNull()?.message ?:
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                }
            } ?: NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        } catch (e: Exception) {
            // Gson parse exceptions end up here, so a non-JSON error body still produces a message
            // instead of propagating.
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * Success is decided only by whether outputContent is non-null. A null body skips every
     * preference write and goes to the onError path below.
     */
    override fun returnResult(res: BaseNetworkResult<StoreDetailsResponse>) {
        var success = true
        res.outputContent?.let {
            (DeliveryTypePreferences.getDeliveryTypePreferences()).apply {
                // These two writes run even when saveData is false, so a lookup-only call still
                // updates the ISM flag and the response stored for storeId.
                setISMLocationServiceEnabled(
                    it.store?.ecomStore?.storeFeatures?.isISMLocationServiceEnabled == true
                )
                setStoreDetailResponse(it, storeId)
                if (saveData) {
                    // A missing wfcStoreId is stored as 0. The Long is narrowed with toInt, so
                    // values outside Int range do not keep their value.
                    WallGuardedPreferences(Settings.GetSingltone().appContext).setWfcStoreId(
                        (it.store?.ecomStore?.wfcStoreId ?: 0L).toInt()
                    )
                    WallGuardedPreferences(Settings.GetSingltone().appContext).setWineD2CEnabled(
                        it.store?.ecomStore?.storeFeatures?.isWineD2CEnabled == true
                    )

                    setSelectedStoreDivisionId(it.store?.division?.number)
                    setSelectedStoreDivisionName(it.store?.division?.name)

                    // This block runs only when isErumStore is non-null. A false value still
                    // enters it, and then every store kind below is false, so the store type
                    // becomes -1 and MFC false.
                    it.store?.ecomStore?.storeFeatures?.isErumStore?.let { isErumStore ->
                        val isStore4Hrs =
                            isErumStore && it.store?.ecomStore?.isPremiumStore == true && it.store?.ecomStore?.isHybridStore == false
                        // For example, isErumStore true, isPremiumStore true and isHybridStore
                        // false give isStore4Hrs, so the type is 2. If isHybridStore is null, the
                        // "== false" checks fail, and with hybrid also false the result is -1.
                        val isStore2Hrs =
                            isErumStore && it.store?.ecomStore?.is3PLStore == true && it.store?.ecomStore?.isHybridStore == false
                        val isHybridStore = isErumStore && it.store?.ecomStore?.isHybridStore == true
                        val cartPreferences = CartPreferences(Settings.GetSingltone().appContext)

                        cartPreferences.setMFC(
                            isErumStore && it.store?.ecomStore?.storeFeatures!!.isMFC == true
                        )

                        // Store type codes: 2, 1 or 0 for the matching store kind, -1 when none applies
                        cartPreferences.setStoreType(
                            if (isStore4Hrs) {
                                2
                            } else if (isStore2Hrs) {
                                1
                            } else if (isHybridStore) {
                                0
                            } else {
                                -1
                            }
                        )

                        // This label fills the placeholder in the home-based banner templates
                        // below.
                        val home = Settings.GetSingltone().appContext
                            .getString(R.string.title_home)
                        val address = it.store?.address?.displayCoordinates?.coordinates
                        val timeZone = it.store?.timezone ?: ""
                        setSelectedTimezone(timeZone)
                        // Index 0 of the coordinates list is stored as latitude and index 1 as
                        // longitude. A null or empty list stores 0.0 for both.
                        setStoreLatitude(if (address.isNullOrEmpty()) 0.0 else address[0])
                        setStoreLongitude(if (address.isNullOrEmpty()) 0.0 else address[1])
                        // Inside this let, "it" is storeFeatures, not the response, and missing
                        // flags are stored as false.
                        it.store?.ecomStore?.storeFeatures?.let {
                            setAutoReplenishmentEnabled(it.isAutoReplenishmentEnabled == true)
                            setDeliveryPreferenceEnabled(it.isDeliveryPreference == true)
                        }

                        // Type-2 stores overwrite all three banner texts with home-based
                        // templates. Other stores set the one-hour text only when it is blank, so
                        // an earlier value is kept, but they always replace the two- and four-hour
                        // texts.
                        if (isStore4Hrs) {
                            setBannerDeliveryStoreOneHourText(
                                Settings.GetSingltone().appContext.getString(
                                    R.string.order_info_delivery_window_one_hour,
                                    home
                                )
                            )
                            setBannerDeliveryStoreTwoHourText(
                                Settings.GetSingltone().appContext.getString(
                                    R.string.order_info_delivery_window_two_hour_pm,
                                    home
                                )
                            )
                            setBannerDeliveryStoreFourHourText(
                                Settings.GetSingltone().appContext.getString(
                                    R.string.order_info_delivery_window_four_hour_pm,
                                    home
                                )
                            )
                        } else {
                            if (getBannerDeliveryStoreOneHourText()
                                    .isNullOrBlank()
                            ) setBannerDeliveryStoreOneHourText(
                                Settings.GetSingltone().appContext.getString(
                                    R.string.common_delivery_window_one_hour
                                )
                            )
                            setBannerDeliveryStoreTwoHourText(
                                Settings.GetSingltone().appContext.getString(
                                    R.string.order_info_delivery_window_two_hour,
                                    home
                                )
                            )
                            setBannerDeliveryStoreFourHourText(
                                Settings.GetSingltone().appContext.getString(
                                    R.string.order_info_delivery_window_four_hour,
                                    home
                                )
                            )
                        }

                        setDugLightArrivalEnabled(it.store?.ecomStore?.isDUGLightArrivalEnabled == true)

                        // A cartId of -1 means there is no cart to update. Otherwise the cart is
                        // updated only when its service type differs, ignoring case, from the one
                        // derived from the selected delivery preference. The update is sent with
                        // storeId and the home address zip code.
                        if (cartPreferences.cartId != -1) {
                            if (!cartPreferences.serviceType.equals(
                                    Utils.getServiceTypeStringForERUMs(
                                        getSelectedDeliveryPreferenceType()
                                    ),
                                    true
                                )
                            ) {
                                NetworkFactory.getFactory<ErumsNetworkFactory>()
                                    .updateCartV2Preferences(
                                        Utils.getServiceTypeStringForERUMs(
                                            getSelectedDeliveryPreferenceType()
                                        ),
                                        storeId,
                                        getHomeAddressZipCode()
                                    )
                                    .startNwConnection()
                            }
                        } else {
                            LogAdapter.verbose(TAG, "Cart does not exist. No update required.")
                        }
                    }

                    // Only a previous store whose storePreference equals "Preferred", ignoring
                    // case, gets its delivery and DUG flags refreshed from this response. Missing
                    // flags become false, and the info is saved back.
                    getPreviousSelectedStoreInfo()?.let { prevSelectedStoreInfo ->
                        prevSelectedStoreInfo.storePreference?.let { storePreference ->
                            if (storePreference.equals(
                                    "Preferred",
                                    true
                                )
                            ) {
                                prevSelectedStoreInfo.isDeliveryStore = it.store?.ecomStore?.isDeliveryStore ?: false
                                prevSelectedStoreInfo.isDugStore = it.store?.ecomStore?.isDUGStore ?: false
                                savePreviousSelectedStoreInfo(prevSelectedStoreInfo)
                            }
                        }
                    }
                    val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
                    // Here "it" is the store, and isEcomStore is written only when the store is
                    // present.
                    it.store?.let {
                        userPreferences.isEcomStore = it.isEcomStore
                    }
                }
                // onSuccess runs after all the preference writes, so the delegate reads
                // already-updated preferences, and it runs whatever saveData is.
                delegate?.onSuccess(it)
            }
        } ?: run {
            success = false
        }
        // The error code is the HTTP status as text when it is not 200, e.g. 204 gives "204". A
        // 200 with no content uses the service-problem code, and the message is always the
        // service-problem message.
        if (!success)
            delegate?.let { resultDelegate ->
                val networkError = NetworkError(
                    if (res.httpStatusCode != 200) "" + res.httpStatusCode else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                )
                LogAdapter.error(TAG, networkError.logErrorResponse(Utils.toJson(res), "returnResult"), true)
                resultDelegate.onError(networkError)
            }
    }

    /**
     * This follows the same order as getAPIErrorMessage. The fallback after the first error's code
     * is the HTTP status as text, and parse failures give the parse-error code.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return try {
            val response = error?.errorString?.let { getResponseFromJson(it) }
            response?.let {
                if(error?.httpStatus == 404 && response?.resultCount == 0) {
                    "NO_STORES_FOUND"
                } else {
                    response?.errors?.firstOrNull()?.code ?:
                    error?.httpStatus.toString()
                }
            } ?: NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        } catch (e: Exception) {
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }


    /**
     * A response counts as valid only when it has a store object, whatever errors it carries.
     */
    override fun isValidResponse(response: StoreDetailsResponse?): Boolean {
        return response?.store != null
    }

    override fun returnError(error: BaseNetworkError) {
        // The base class handles the error first, and only then is the response error logged under
        // TAG.
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // An explicit zip code takes priority over the stored one. With both flags on, the list is
        // zipcode, then includeKrogerStores=true, then includeDivestitureStores=true; with both
        // off, only zipcode is sent.
        var storeZipcode = storeZipCode ?: Util.getZipCode()
        return mutableListOf<Pair<String, String>>().apply {
            add(Pair("zipcode",storeZipcode))
            if(isKrogerStoreEnabled){
                add(Pair("includeKrogerStores","true"))
            }
            if (isDivestAndMerger3PExperience)
                add(Pair("includeDivestitureStores", "true"))
        }
    }

    /**
     * An empty pageName becomes "home", while a null pageName stays null because ifEmpty is
     * reached through a safe call.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(
            pageName?.ifEmpty { "home" },
            "selected-store-details",
            "storeLocator",
            "silent"
        )
    }

    override fun getResponseType(): Class<StoreDetailsResponse> = StoreDetailsResponse::class.java

    companion object{
        /**
         * TAG is the class's simple name and labels every log line this handler writes.
         */
        private val TAG = HandleStoreDetailsResolver::class.java.simpleName
    }

}
