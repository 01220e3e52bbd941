/*
 * Saves the user's chosen shopping mode (delivery, in-store or drive-up pickup) and store into
 * local preference wrappers, and sends that choice to remote profile and cart services through
 * callback-based network factories. Results reach callers either as values posted to a
 * MutableLiveData or as results of suspend functions that wrap those callbacks with
 * suspendCancellableCoroutine. The private save helpers are shared by every update path; anonymous
 * users are saved locally only, while logged-in users are saved after the profile update succeeds
 * and, when a cart exists, only after the cart update succeeds too. Zip-based store lookup maps
 * resolver results to DugObject lists and starts background geocoding of each store address.
 */
package com.dornerel.mcommerce.android.repository

import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.api.handler.store.HandleStoreResolver
import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.constants.Constants
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.model.profile.Store
import com.dornerel.mcommerce.android.model.profile.StoreAddress
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SponsoredProductAdsTracker
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.io
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale
import kotlin.coroutines.resume

/**
 * Every preference wrapper and the Geocoder below are built from
 * Settings.GetSingltone().appContext when the object is constructed, so that context must already
 * be set before any instance is created.
 */
class SelectServiceTypeRepository : AddressRepositoryInterface {

    /**
     * Central store for the selected mode code, the pickup and in-store numbers and zips,
     * addresses and previous-store info; the save helpers write it and the getCached readers read
     * it back.
     */
    var deliveryPreferences =
        DeliveryTypePreferences(Settings.GetSingltone().appContext)
    /**
     * storeId and postalCode are overwritten by each mode save; the old storeId is compared to the
     * new one first to decide whether Utils.clearScreenName() runs.
     */
    var userPreferences =
        UserPreferences(Settings.GetSingltone().appContext)
    /**
     * Only wfcStoreId is written here, from the wine store id on the delivery paths.
     */
    var wallGuardedPreferences =
        WallGuardedPreferences(Settings.GetSingltone().appContext)
    /**
     * Cleared for anonymous users and after a successful same-banner profile update; the profile
     * path keeps appUpdateAlertTimestamp across that clear.
     */
    var timeStampPreferences =
        TimeStampPreferences(Settings.GetSingltone().appContext)
    /**
     * isLoggedIn chooses between saving locally only and calling the remote profile update.
     */
    var loginPreferences =
        LoginPreferences(Settings.GetSingltone().appContext)
    /**
     * After a profile update, cartId decides whether the cart service is also updated before the
     * local save.
     */
    var cartPreferences =
        CartPreferences(Settings.GetSingltone().appContext)
    /**
     * Read only by isFlashSlotEnabled.
     */
    var orderPreferences =
        OrderPreferences(Settings.GetSingltone().appContext)

    /**
     * Created on first use; a successful profile update in updateUCADeliveryPrefs clears its
     * cached shop-by-aisle response and cache time.
     */
    val aemSupportPreferences by lazy { AEMSupportPreferences() }

    /**
     * Handed to setStoreAddressDetailsToCache for each store that getStoreResolverData resolves.
     */
    var geoCoder =
        Geocoder(
            Settings.GetSingltone().appContext,
            Locale.US
        )


    /**
     * Records an in-store or drive-up pickup choice: stores the mode code, routes the store number
     * and zip to either the pickup or the in-store fields, updates the shared user store and zip,
     * the divestiture flag and the shopping-mode JSON, and only then starts the prefetch and sends
     * fulfillment and store id. Nothing here touches the delivery home-address fields.
     */
    private fun saveNonDeliveryPreference(
        isDUG: Boolean,
        storeId: String?,
        zipCode: String?,
        fullAddress: String?,
        banner: String?,
        isDivesturedStore: Boolean
    ) {
        // Example: isDUG true stores 6, false stores 3, the same codes trackDeliveryPreference
        // maps to pickup and in-store.
        deliveryPreferences.selectedDeliveryPreferenceType =
            if (isDUG) 6 else 3
        deliveryPreferences.driveUpAndGoShowFlag = false
        deliveryPreferences.fulfillmentTypeDugSelected = isDUG
        if (isDUG) {
            deliveryPreferences.selectedDugStoreNumber = storeId
            deliveryPreferences.selectedDugStoreZip = zipCode
        } else {
            deliveryPreferences.selectedInStoreNo = storeId
            deliveryPreferences.selectedInStoreZip = zipCode
        }

        // Must run before storeId is overwritten below; moving the assignment above this check
        // would make the comparison always equal, so the screen name would never be cleared.
        if (userPreferences.storeId != storeId) {
            Utils.clearScreenName()
        }

        userPreferences.storeId = storeId
        userPreferences.postalCode = zipCode
        // Runs after postalCode holds the new zip, so the filter check sees the same zip that was
        // just stored.
        StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, zipCode)
        deliveryPreferences.pickUpStoreDivestureFlag = isDivesturedStore

        // A null or empty address leaves all three saved addresses as they were, instead of
        // blanking them.
        if (!fullAddress.isNullOrEmpty()) {
            deliveryPreferences.driveUpAndGoAddress = fullAddress
            deliveryPreferences.inStoreAddress = fullAddress
            deliveryPreferences.storeAddressForPDP = fullAddress
        }
        // The pickup and in-store modes both serialize isDUGStore as false; only
        // saveDeliveryPreference writes true.
        UserUtils.setUserShoppingModeInPreferences(
            Settings.GetSingltone().appContext, Gson().toJson(
                SelectedStoreInfo(
                    storeID = storeId,
                    storePreference = if (isDUG) Constants.ShoppingMode.PICKUP.mode else Constants.ShoppingMode.IN_STORE.mode,
                    addressLineOne = fullAddress,
                    zipCode = zipCode,
                    banner = banner,
                    isDUGStore = false
                )
            )
        )
        ABTestingHelper.performAdobeTargetPrefetchWithCallback(true)
        Utils.sendFulfillmentAndStoreID()
    }

    /**
     * Records a delivery choice: mode code 2, the zip as home-address zip, the store as both the
     * user store and the delivery store, an optional numeric wine store id, and the delivery
     * shopping-mode JSON. After that it starts the prefetch and sends fulfillment and store id, as
     * the non-delivery save does.
     */
    fun saveDeliveryPreference(
        storeId: String, zipCode: String, banner: String?,
        storeAddress: String? = null, wineStoreId: String = ""
    ) {
        // Example: saved zip 94588 and new zip 94105 empty all eight delivery address fields, so
        // no address from another zip stays paired with the new one; when the zips match, the
        // saved address is kept.
        if (zipCode != deliveryPreferences.homeAddressZipCode) {
            deliveryPreferences.deliveryHomeAddress = ""
            deliveryPreferences.deliveryHomeAddress1 = ""
            deliveryPreferences.deliveryHomeAddress2 = ""
            deliveryPreferences.deliveryHomeAddressCity = ""
            deliveryPreferences.deliveryHomeAddressState = ""
            deliveryPreferences.deliveryHomeAddressType = ""
            deliveryPreferences.deliveryAddressId = ""
            deliveryPreferences.deliveryAddressZipCoverage = ""
        }
        deliveryPreferences.selectedDeliveryPreferenceType = 2
        deliveryPreferences.fulfillmentTypeDugSelected = false
        // Written only after the comparison above, which needs the old value.
        deliveryPreferences.homeAddressZipCode = zipCode
        if (userPreferences.storeId != storeId) {
            Utils.clearScreenName()
        }
        userPreferences.storeId = storeId
        userPreferences.deliveryStoreId = storeId
        // Example: "123" stores 123; "" or "abc" leaves the previous wfcStoreId untouched, unlike
        // saveDeliveryZipAndStoreForWine, which writes 0.
        if (wineStoreId.isNotNullOrEmpty() && wineStoreId.toIntOrNull() != null) {
            wallGuardedPreferences.wfcStoreId = wineStoreId.toInt()
        }
        userPreferences.postalCode = zipCode
        // addressLineOne is null unless the caller passes storeAddress, which only the wine branch
        // of the profile callback does.
        UserUtils.setUserShoppingModeInPreferences(
            Settings.GetSingltone().appContext, Gson().toJson(
                SelectedStoreInfo(
                    storeID = storeId,
                    addressLineOne = storeAddress,
                    zipCode = zipCode,
                    isDUGStore = true,
                    storePreference = Constants.ShoppingMode.DELIVERY.mode,
                    banner = banner
                )
            )
        )
        ABTestingHelper.performAdobeTargetPrefetchWithCallback(true)
        Utils.sendFulfillmentAndStoreID()
    }

    /**
     * Lighter save for wine without attended delivery: it updates only the home zip (clearing the
     * address when the zip changes), the delivery store id and the wine store id. It leaves the
     * mode code, userPreferences.storeId, the shopping-mode JSON and the prefetch untouched.
     */
    fun saveDeliveryZipAndStoreForWine(
        storeId: String, zipCode: String,
        wineStoreId: String
    ) {
        if (zipCode != deliveryPreferences.homeAddressZipCode) {
            deliveryPreferences.deliveryHomeAddress = ""
            deliveryPreferences.deliveryHomeAddress1 = ""
            deliveryPreferences.deliveryHomeAddress2 = ""
            deliveryPreferences.deliveryHomeAddressCity = ""
            deliveryPreferences.deliveryHomeAddressState = ""
            deliveryPreferences.deliveryHomeAddressType = ""
            deliveryPreferences.deliveryAddressId = ""
            deliveryPreferences.deliveryAddressZipCoverage = ""
        }

        deliveryPreferences.homeAddressZipCode = zipCode
        userPreferences.deliveryStoreId = storeId

        // Example: "" or "abc" stores 0, "42" stores 42; the stored value is always overwritten.
        wallGuardedPreferences.wfcStoreId =
            if (wineStoreId.isNullOrBlank()) 0 else wineStoreId.toIntOrNull() ?: 0
    }


    /**
     * Walks postal codes and their stores in order and returns the fullAddress of the first store
     * whose banner matches, ignoring case. That address may itself be null. The result is null
     * when the profile is null or no store matches.
     */
    fun getDeliveryStoreAddress(
        profileResponse: ProfileResponse?,
        banner: String
    ): String? {
        profileResponse?.postalCodes?.forEach {
            it.stores?.forEach {
                // The == true comparison treats a null store banner as no match.
                if (it.banner?.equals(banner, true) == true) {
                    val storeAddress = "${it.address?.address1}, ${it.address?.city}, ${it.address?.state} ${it.address?.zipCode}"
                    // forEach is inline, so this return leaves getDeliveryStoreAddress itself and
                    // stops both loops at the first match.
                    return it.address?.fullAddress
                }
            }
        }
        return null
    }

    /**
     * The caller must pass a StoreDetailsResponse; the unchecked cast throws for any other value,
     * including null. The result is null when the store or its address is absent.
     */
    private fun getSoreAddress(it: Any?): String? {
        return (it as StoreDetailsResponse).store?.address?.run {
            val address1 = line1
            // A null line2 becomes an empty string, so getFullAddress never prints it as null.
            val address2 = line2?.toString() ?: ""
            getFullAddress(address1, address2, city, state, zipcode)
        }
    }

    /** The form the service-type screens call: [prefType] is the delivery preference code. */
    @JvmName("updateUCADeliveryPrefsByPrefType")
    fun updateUCADeliveryPrefs(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>, storeId: String, banner: String, zipCode: String?,
        fullAddress: String? = null, prefType: Int, isDivestiveStoreEnabled: Boolean = false,
    ) = updateUCADeliveryPrefs(responseLiveData, storeId, banner, zipCode ?: "", fullAddress, prefType, isDivestiveStoreEnabled = isDivestiveStoreEnabled)

    /** The form with the user's chosen option (delivery preference code); [zipcodeCoverage] is kept for the delivery address. */
    @JvmName("updateUCADeliveryPrefsBySelectedOption")
    fun updateUCADeliveryPrefs(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>, storeId: String, banner: String, zipCode: String?,
        fullAddress: String? = null, userSelectedOption: Int, ecomStore: Boolean? = null, by3pDivestiveStore: Boolean = false, zipcodeCoverage: String? = null,
    ) {
        // Null coverage leaves the stored value; otherwise it is written before the delegation, so
        // it is already in place when the save helpers run.
        zipcodeCoverage?.let { DeliveryTypePreferences(Settings.GetSingltone().appContext).deliveryAddressZipCoverage = it }
        // A null zip becomes ""; userSelectedOption is passed positionally as deliveryPreference,
        // and the wine and ISM flags keep their defaults.
        updateUCADeliveryPrefs(responseLiveData, storeId, banner, zipCode ?: "", fullAddress, userSelectedOption, isEcomStore = ecomStore, isDivestiveStoreEnabled = by3pDivestiveStore)
    }

    /**
     * JvmOverloads gives Java callers overloads for the trailing defaults. For the same banner
     * with no divested store, choices may be saved locally first, depending on the local-fix flag
     * and isISM. Anonymous users then get a store-details fetch whose result is posted to
     * responseLiveData. The login check at the end then either posts SUCCESS at once or sends the
     * profile update, and the profile callback finishes the local save.
     */
    @JvmOverloads
    fun updateUCADeliveryPrefs(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String, banner: String, zipCode: String,
        fullAddress: String? = null, deliveryPreference: Int = 2, isWine: Boolean = false,
        wineStoreId: String = "", isEcomStore: Boolean? = null,
        isDivestiveStoreEnabled: Boolean = false, isISM: Boolean = false,
    ) {
        // Preference codes: 2 delivery, 3 in-store, 6 drive-up pickup
        val isDelivery = deliveryPreference == 2
        val isDUG = deliveryPreference == 6
        // For another banner, or a divested store, no local write happens here; only the remote
        // update runs, and its success posts the profile response unchanged.
        if (BannerUtils.isSameBanner(banner) && !isDivestiveStoreEnabled) {
            // Example: with the fix flag off, every caller saves here; with it on, only isISM
            // saves here, anonymous users save in the block below, and logged-in users save only
            // inside the profile callback.
            if (!UtilFeatureFlagRetriever.isFixLocalUCAPrefs() || isISM) {
                if (isWine) {
                    // The == true comparison treats a null attended-delivery flag as false, so the
                    // lighter wine save runs.
                    if (deliveryPreferences.isAttendedDeliverySelected == true) {
                        saveDeliveryPreference(storeId, zipCode, banner, wineStoreId = wineStoreId)
                        StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, zipCode)
                    } else {
                        saveDeliveryZipAndStoreForWine(storeId, zipCode, wineStoreId)
                    }
                } else {
                    if (isDelivery) {
                        saveDeliveryPreference(storeId, zipCode, banner, wineStoreId = wineStoreId)
                        StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, zipCode)
                    } else {
                        saveNonDeliveryPreference(
                            isDUG, storeId, zipCode, fullAddress, banner,
                            isDivestiveStoreEnabled
                        )
                    }
                }
            }
            // Null leaves the stored ecomStore value as it is.
            isEcomStore?.let { userPreferences.ecomStore = it }

            // Because the login check at the end also posts SUCCESS for anonymous users, their
            // observer can receive that value and then the result of this store-details fetch.
            if (!loginPreferences.isLoggedIn) {
                if (UtilFeatureFlagRetriever.isFixLocalUCAPrefs()) {
                    if (isWine) {
                        if (deliveryPreferences.isAttendedDeliverySelected == true) {
                            saveDeliveryPreference(
                                storeId,
                                zipCode,
                                banner,
                                wineStoreId = wineStoreId
                            )
                            StoreRedirectFilterObject.checkForFilteredZip(
                                deliveryPreferences,
                                zipCode
                            )
                        } else {
                            saveDeliveryZipAndStoreForWine(storeId, zipCode, wineStoreId)
                        }
                    } else {
                        if (isDelivery) {
                            saveDeliveryPreference(
                                storeId,
                                zipCode,
                                banner,
                                wineStoreId = wineStoreId
                            )
                            StoreRedirectFilterObject.checkForFilteredZip(
                                deliveryPreferences,
                                zipCode
                            )
                        } else {
                            saveNonDeliveryPreference(
                                isDUG, storeId, zipCode, fullAddress, banner,
                                isDivestiveStoreEnabled
                            )
                        }
                    }
                }

                // Fetch store details for the anonymous user
                NetworkFactory.erumsFactoryInstance
                    .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Any> {
                        override fun onSuccess(response: Any) {
                            // The fetched store details are not forwarded; the posted value
                            // carries null data.
                            responseLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
                        }

                        override fun onError(error: NetworkError) {
                            responseLiveData.postValue(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    error.errorString,
                                    error.errorCode
                                )
                            )
                        }
                    })
                    .fetchStoreDetails(storeId)
            }
        }

        // This check runs for every banner. The profile request sends zip, banner, the customer id
        // (empty when absent), store id, the delivery flag, an in-store flag for code 3, and the
        // wine flag.
        if (!loginPreferences.isLoggedIn) {
            // Anonymous users have no remote profile to update, so local timestamps are reset and
            // success is reported right away.
            timeStampPreferences.clear()
            responseLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
        } else
            NetworkFactory.ucaFactoryInstance.setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
                // Runs for every banner: it clears the cached shop-by-aisle data and sponsored-ad
                // tracking before the same-banner branch does the rest.
                override fun onSuccess(response: ProfileResponse) {
                    LogAdapter.debug(
                        "SelectServiceTypeRepository",
                        "Update delivery preference successful"
                    )

                    aemSupportPreferences.setAemShopByAisleResponse(null)
                    aemSupportPreferences.setAemShopByAisleCacheTime(0L)
                    SponsoredProductAdsTracker.clearTrackMap()

                    if (BannerUtils.isSameBanner(banner) && !isDivestiveStoreEnabled) {
                        // The timestamp is read before clear() and written back after it; without
                        // this, the app-update alert timestamp would be reset along with the rest.
                        val currentTimeStamp = timeStampPreferences.appUpdateAlertTimestamp
                        timeStampPreferences.clear()
                        timeStampPreferences.appUpdateAlertTimestamp = currentTimeStamp

                        val storeData = response.getFilteredData(banner)
                        // Takes the first non-null store in the order pickup, delivery, in-store
                        // as the previous selection, before the new choice is saved.
                        val dugStore = storeData.dugStore ?: storeData.deliveryStoreData ?: storeData.inStoreData
                        deliveryPreferences.savePreviousSelectedStoreInfo(dugStore)
                        // The wine branch posts the profile response straight away, with no
                        // store-details fetch and no tracking log.
                        if (isWine) {
                            if (deliveryPreferences.isAttendedDeliverySelected == true) {
                                saveDeliveryPreference(
                                    storeId,
                                    zipCode,
                                    banner,
                                    getDeliveryStoreAddress(response, banner),
                                    wineStoreId = wineStoreId
                                )
                                StoreRedirectFilterObject.checkForFilteredZip(
                                    deliveryPreferences,
                                    zipCode
                                )
                            } else {
                                saveDeliveryZipAndStoreForWine(storeId, zipCode, wineStoreId)
                            }
                            responseLiveData.postValue(
                                DataWrapper(
                                    response,
                                    DataWrapper.STATUS.SUCCESS
                                )
                            )
                        } else if (cartPreferences.cartId == -1) {
                            // Reached when cartId is -1: the local save runs at once with no cart
                            // call, and the result is posted only after the store-details fetch.
                            if (isDelivery) {
                                saveDeliveryPreference(
                                    storeId,
                                    zipCode,
                                    banner,
                                    wineStoreId = wineStoreId
                                )
                                StoreRedirectFilterObject.checkForFilteredZip(
                                    deliveryPreferences,
                                    zipCode
                                )
                            } else saveNonDeliveryPreference(
                                isDUG,
                                storeId, zipCode,
                                fullAddress = fullAddress, banner, isDivestiveStoreEnabled
                            )
                            // The profile response reaches responseLiveData only after this fetch
                            // returns; if the fetch fails, FAILED is posted even though the
                            // profile update succeeded.
                            getStoreDetailsAndGetNextAvailableSlot(
                                responseLiveData,
                                response,
                                storeId
                            )
                            trackDeliveryPreference(true, deliveryPreference)
                        } else {
                            // With a cart, the cart is updated first, using the service-type
                            // string for the code; local mode prefs are written only after that
                            // call succeeds. If it fails, the timestamp clear and previous-store
                            // save above have already happened, but the new mode is not stored.
                            NetworkFactory.erumsFactoryInstance
                                .setCallBack(
                                    object : NWHandlerBaseNetworkModule.Delegate<Any> {
                                        override fun onSuccess(result: Any) {
                                            if (isDelivery) {
                                                saveDeliveryPreference(
                                                    storeId,
                                                    zipCode,
                                                    banner,
                                                    wineStoreId = wineStoreId
                                                )
                                                StoreRedirectFilterObject.checkForFilteredZip(
                                                    deliveryPreferences,
                                                    zipCode
                                                )
                                            } else saveNonDeliveryPreference(
                                                isDUG,
                                                storeId, zipCode,
                                                fullAddress, banner, isDivestiveStoreEnabled
                                            )
                                            getStoreDetailsAndGetNextAvailableSlot(
                                                responseLiveData,
                                                response,
                                                storeId
                                            )
                                            trackDeliveryPreference(true, deliveryPreference)
                                        }

                                        override fun onError(error: NetworkError) {
                                            responseLiveData.postValue(
                                                DataWrapper(
                                                    null,
                                                    DataWrapper.STATUS.FAILED,
                                                    error.errorString,
                                                    error.errorCode
                                                )
                                            )
                                            trackDeliveryPreference(false, deliveryPreference)
                                        }
                                    }
                                )
                                .updateCartV2Preferences(
                                    Utils.getServiceTypeStringForERUMs(
                                        deliveryPreference
                                    ), storeId, zipCode
                                )
                                .startNwConnection()
                        }
                    } else responseLiveData.postValue(
                        DataWrapper(
                            response,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                // Only error.cause's message is logged; the observer gets the error string and
                // code.
                override fun onError(error: NetworkError) {
                    LogAdapter.error(
                        "SelectServiceTypeRepository",
                        "Error when updating delivery prefs: " + error.cause?.message
                    )
                    responseLiveData.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.errorString,
                            error.errorCode
                        )
                    )
                    trackDeliveryPreference(false, deliveryPreference)
                }
            }).updateDeliveryPreferences(
                zipCode, banner, userPreferences.safeCustUuID ?: "", storeId, isDelivery,
                deliveryPreference == 3, isWine
            ).startNwConnection()
    }

    /**
     * Suspends until the profile callback fires and returns its response or a FAILED wrapper. It
     * writes no local preferences and sends no wine flag. Null store, banner and zip are sent as
     * empty strings.
     */
    @JvmOverloads
    suspend fun updateUCADeliveryPrefsCancellable(
        storeId: String?,
        banner: String?,
        zipCode: String?,
        deliveryPreference: Int = 2
    ): DataWrapper<ProfileResponse> {
        return suspendCancellableCoroutine { continuation ->
            val isDelivery = deliveryPreference == 2
            val isInStoreSelected = deliveryPreference == 3
            NetworkFactory.ucaFactoryInstance.setCallBack(
                object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
                    override fun onSuccess(response: ProfileResponse) {
                        // Tracking runs before resume, so the log is written before the caller
                        // continues.
                        trackDeliveryPreference(true, deliveryPreference)
                        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkError) {
                        trackDeliveryPreference(false, deliveryPreference)
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.errorString,
                                error.errorCode
                            )
                        )
                    }
                }
            ).updateDeliveryPreferences(
                zipCode.orEmpty(),
                banner.orEmpty(),
                userPreferences.safeCustUuID ?: "",
                storeId.orEmpty(), isDelivery, isInStoreSelected
            ).startNwConnection()
        }
    }

    /**
     * The form with the user's chosen option (delivery preference code), the divested-store flag,
     * the delivery address's zip coverage and whether the store is an e-commerce store.
     */
    @JvmName("updateUCADeliveryPrefsV2BySelectedOption")
    fun updateUCADeliveryPrefsV2(
        requestData: ProfileResponse?, responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String, banner: String, zipCode: String?, fullAddress: String? = null,
        userSelectedOption: Int, by3pDivestiveStore: Boolean = false, zipcodeCoverage: String? = null, ecomStore: Boolean? = null,
    ) = updateUCADeliveryPrefsV2(
        requestData, responseLiveData, storeId, banner, zipCode ?: "", fullAddress, userSelectedOption,
        isEcomStore = ecomStore, isDivestiveStoreEnabled = by3pDivestiveStore, zipCoverage = zipcodeCoverage
    )

    /**
     * V2 of the update: for the same banner it saves locally at once, with no feature-flag gate.
     * Marketplace choices skip the mode save unless they are wine. The request's address is stored
     * as the delivery address, and updateFulfilmentPreferences sends the whole requestData. Unlike
     * updateUCADeliveryPrefs, success neither clears the shop-by-aisle cache nor saves previous
     * store info, and no cart update is made.
     */
    @JvmOverloads
    fun updateUCADeliveryPrefsV2(
        requestData: ProfileResponse? = null,
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String, banner: String, zipCode: String,
        fullAddress: String? = null, deliveryPreference: Int = 2, isWine: Boolean = false,
        wineStoreId: String = "", isEcomStore: Boolean? = null,
        isDivestiveStoreEnabled: Boolean = false,
        purposeName: SelectedAddress.PurposesName = SelectedAddress.PurposesName.DELIVERY,
        isMarketplace: Boolean = false, zipCoverage: String? = null, isElevatedUserMboxValue: Boolean = false,
    ) {

        val isDelivery = deliveryPreference == 2
        val isDUG = deliveryPreference == 6
        val isInStoreSelected = deliveryPreference == 3

        // Other banners or divested stores skip all local writes and the anonymous store-details
        // fetch.
        if (BannerUtils.isSameBanner(banner) && !isDivestiveStoreEnabled) {
            if (isWine) {
                if (deliveryPreferences.isAttendedDeliverySelected == true) {
                    saveDeliveryPreference(storeId, zipCode, banner, wineStoreId = wineStoreId)
                    StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, zipCode)
                } else {
                    saveDeliveryZipAndStoreForWine(storeId, zipCode, wineStoreId)
                }
            } else {
                // isMarketplace only skips the non-wine mode save; the wine branch above ignores
                // it.
                if (!isMarketplace) {
                    if (isDelivery) {
                        saveDeliveryPreference(storeId, zipCode, banner, wineStoreId = wineStoreId)
                        StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, zipCode)
                    } else {
                        saveNonDeliveryPreference(
                            isDUG, storeId, zipCode, fullAddress, banner,
                            isDivestiveStoreEnabled
                        )
                    }
                }
            }
            isEcomStore?.let { userPreferences.ecomStore = it }
            if (!loginPreferences.isLoggedIn) {
                // hasAddresses is passed as false, so the stored hasAddresses flag is left as is,
                // and zipCoverage is attached to the address.
                if (!isNull(requestData?.address)) {
                    saveDeliveryAddressData(
                        requestData?.address,
                        purposeName,
                        false,
                        zipCoverage
                    )
                }
                // The trailing lambda selects the private callback overload of getStoreDetails.
                // Only the fetch status is posted; data, message and error code are dropped.
                getStoreDetails(storeId) {
                    responseLiveData.postValue(DataWrapper(null, it.status))
                }
            }
        }

        // As in updateUCADeliveryPrefs, anonymous users get SUCCESS here, and the store-details
        // status may follow later.
        if (!loginPreferences.isLoggedIn) {
            timeStampPreferences.clear()
            responseLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
        } else {
            // The request carries the customer id, requestData, zip, banner, store, the delivery
            // and in-store flags, a flag set for wine or marketplace, the marketplace flag and
            // isElevatedUserMboxValue.
            NetworkFactory.ucaFactoryInstance.setCallBack(
                object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
                    override fun onSuccess(response: ProfileResponse) {
                        if (BannerUtils.isSameBanner(banner) && !isDivestiveStoreEnabled) {
                            val currentTimeStamp = timeStampPreferences.appUpdateAlertTimestamp
                            timeStampPreferences.clear()
                            timeStampPreferences.appUpdateAlertTimestamp = currentTimeStamp
                            // On this logged-in path the address is saved only after the profile
                            // update succeeds; on the anonymous path above it is saved at once.
                            if (!isNull(requestData?.address)) {
                                saveDeliveryAddressData(
                                    requestData?.address,
                                    purposeName,
                                    false,
                                    zipCoverage
                                )
                            }
                            if (isWine) {
                                if (deliveryPreferences.isAttendedDeliverySelected == true) {
                                    saveDeliveryPreference(
                                        storeId,
                                        zipCode,
                                        banner,
                                        getDeliveryStoreAddress(response, banner),
                                        wineStoreId = wineStoreId
                                    )
                                    StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, zipCode)
                                } else {
                                    saveDeliveryZipAndStoreForWine(storeId, zipCode, wineStoreId)
                                }
                            } else if (!isMarketplace) {
                                if (isDelivery) {
                                    saveDeliveryPreference(storeId, zipCode, banner, wineStoreId = wineStoreId)
                                    StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, zipCode)
                                } else {
                                    saveNonDeliveryPreference(
                                        isDUG, storeId, zipCode, fullAddress, banner,
                                        isDivestiveStoreEnabled
                                    )
                                }
                            }
                            // Runs for wine and marketplace choices as well, so every same-banner
                            // success waits for store details before posting.
                            getStoreDetailsAndGetNextAvailableSlot(responseLiveData, response, storeId)
                            trackDeliveryPreference(true, deliveryPreference)
                        } else responseLiveData.postValue(
                            DataWrapper(
                                response,
                                DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }

                    override fun onError(error: NetworkError) {
                        responseLiveData.postValue(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.errorString,
                                error.errorCode
                            )
                        )
                        trackDeliveryPreference(false, deliveryPreference)
                    }
                }
            ).updateFulfilmentPreferences(
                userPreferences.safeCustUuID ?: "", requestData,
                zipCode, banner, storeId, isDelivery, isInStoreSelected,
                isWine || isMarketplace, isMarketplace, isElevatedUserMboxValue
            ).startNwConnection()
        }
    }

    /**
     * Saves previous-store info with a preference label chosen by priority. forDUG always saves as
     * "DriveUp". forDelivery saves as "DELIVERY" unless the previous label is "DriveUp". Otherwise
     * it saves as "Preferred" only when the previous label is empty or already "Preferred". A null
     * storeDetails saves nothing. When both flags are true, forDUG wins.
     */
    fun updatePreviousSelectedStoreInfo(
        storeDetails: Any?,
        storeId: String,
        forDUG: Boolean,
        forDelivery: Boolean
    ) {
        if (forDUG) {
            storeDetails?.let {
                savePreviousSelectedStoreDetails(it, storeId, "DriveUp")
            }
        } else if (forDelivery) {
            // This keeps a saved drive-up store from being replaced by a delivery store.
            if (deliveryPreferences.previousSelectedStoreInfo?.storePreference != "DriveUp") {
                storeDetails?.let {
                    savePreviousSelectedStoreDetails(
                        it,
                        storeId,
                        "DELIVERY"
                    )
                }
            }
        } else if (deliveryPreferences.previousSelectedStoreInfo?.storePreference.isNullOrEmpty() || deliveryPreferences.previousSelectedStoreInfo?.storePreference == "Preferred") {
            storeDetails?.let {
                savePreviousSelectedStoreDetails(
                    it,
                    storeId,
                    "Preferred"
                )
            }
        }
    }

    /**
     * The caller must pass a StoreDetailsResponse, because the cast is unchecked; when its store
     * is null, nothing is saved. The delivery and pickup flags come from the store's ecomStore,
     * and a null line2 becomes "".
     */
    private fun savePreviousSelectedStoreDetails(
        it: Any?, storeId: String,
        storePreference: String
    ) {
        (it as StoreDetailsResponse).store?.run {
            deliveryPreferences.savePreviousSelectedStoreInfo(
                Store(
                    id = storeId,
                    storePreference = storePreference,
                    isDelivery = ecomStore?.isDeliveryStore,
                    isPickup = ecomStore?.isDUGStore,
                    address = StoreAddress(
                        address1 = address?.line1, address2 = address?.line2?.toString()
                            ?: "",
                        city = address?.city,
                        state = address?.state, zipCode = address?.zipcode
                    )
                )
            )
        }
    }

    /**
     * Changes the passed Address in place: state is taken from stateCode, zipCode from postalCode,
     * and zipCoverage is set, before the address is saved as the delivery address. A null purpose
     * falls back to DELIVERY. A null address is still passed on to saveDeliveryAddress.
     */
    fun saveDeliveryAddressData(
        address: Address?,
        purposeName: SelectedAddress.PurposesName? = SelectedAddress.PurposesName.DELIVERY,
        hasAddresses: Boolean,
        zipCoverage: String? = null,
    ) {
        // Only sets the flag; passing false never resets an earlier true.
        if (hasAddresses) {
            userPreferences.hasAddresses = true
        }
        if (address != null) {
            address.state = address.stateCode
            address.zipCode = address.postalCode
            address.zipCoverage = zipCoverage
        }
        saveDeliveryAddress(
            deliveryPreferences,
            address,
            purposeName
                ?: SelectedAddress.PurposesName.DELIVERY, true
        )
    }

    /**
     * Sends the mode to the cart service and saves it locally only when that call succeeds,
     * returning true or false in a DataWrapper. The delivery path passes no wine id, so wfcStoreId
     * is left untouched, and null store or zip become "".
     */
    suspend fun updateCartSettings(
        storeId: String?,
        banner: String?,
        zipCode: String?,
        fullAddress: String? = null, deliveryPreference: Int = 2,
        isDivestitureStoreEnabled: Boolean
    ): DataWrapper<Boolean> {
        return suspendCancellableCoroutine { continuation ->
            val isDelivery = deliveryPreference == 2
            val isDUG = deliveryPreference == 6
            NetworkFactory.erumsFactoryInstance
                .setCallBack(
                    object : NWHandlerBaseNetworkModule.Delegate<Any> {
                        override fun onSuccess(response: Any) {
                            if (isDelivery) {
                                saveDeliveryPreference(storeId ?: "", zipCode ?: "", banner)
                            } else {
                                saveNonDeliveryPreference(
                                    isDUG, storeId, zipCode, fullAddress, banner,
                                    isDivestitureStoreEnabled
                                )
                            }
                            trackDeliveryPreference(true, deliveryPreference)
                            continuation.resume(DataWrapper(true, DataWrapper.STATUS.SUCCESS))
                        }

                        override fun onError(error: NetworkError) {
                            trackDeliveryPreference(false, deliveryPreference)
                            continuation.resume(
                                DataWrapper(
                                    false,
                                    DataWrapper.STATUS.FAILED,
                                    error.errorString,
                                    error.errorCode
                                )
                            )
                        }
                    }
                )
                .updateCartV2Preferences(
                    Utils.getServiceTypeStringForERUMs(deliveryPreference), storeId, zipCode,
                ).startNwConnection()
        }
    }



    /**
     * Returns a cold flow that emits one value per collection. The resolver call runs when the
     * flow is collected, not when this function is called. The phase-2 flag selects a resolver
     * built with a page name and the customer GUID.
     */
    suspend fun getStoreResolverData(zip: String?, isFromZipCodeOrFulfillmentV2: Boolean = false): Flow<DataWrapper<List<DugObject>>> {
        return flow {
            val storeResponse = if (isDeliveryGeoCoordinatesPhase2Enabled()) {
                HandleStoreResolver(zip.orEmpty(), "Fulfillmentmodal-UMA", userPreferences.safeCustGuID).getSuspendedNwConnectionResults(
                    false,
                )
            } else {
                HandleStoreResolver(zip.orEmpty()).getSuspendedNwConnectionResults(false)
            }
            // A non-null outputContent counts as success even when it has no in-store stores; a
            // null store list then yields an empty list.
            if (storeResponse?.outputContent != null) {
                logDebug(
                    "SelectServiceTypeRepository", STORE_RESOLVER_V2_ZIP_CODE_SUCCESS, true
                )
                val data = storeResponse.outputContent?.run {
                    instore?.stores?.map {
                        DugObject().apply {
                            city = it.address?.city
                            state = it.address?.state
                            zipCode = it.address?.zipcode
                            address2 = it.address?.line1
                            // The template always gives a non-null string, so the let block below
                            // runs for every store.
                            val fullAddress = "${it.address?.line1} ${it.address?.city}, ${it.address?.state} ${it.address?.zipcode}"
                            fullAddress?.let { _fullAddress ->
                                if (NetworkUtil.isNetworkAvailable(Settings.GetSingltone().appContext)) {
                                    // Geocoding runs in a separate scope on the io dispatcher, and
                                    // the flow does not wait for it. The emitted DugObjects may be
                                    // filled in after collectors have received them, and nothing
                                    // is geocoded when there is no network.
                                    CoroutineScope(io).launch {

                                        setStoreAddressDetailsToCache(
                                            _fullAddress,
                                            geoCoder,
                                            dugObject = this@apply,
                                            currentLocation = null
                                        )
                                    }
                                }
                            }
                            this.distance = it.distance?.toString()
                            // Gives -1 when locationId is null.
                            addressId = it.locationId?.toInt() ?: -1
                            banner = it.polarisBannerName
                            roNo = it.storeRewards?.storeId ?: ""
                            ecomStore = it.ecomStore
                            isKrogerStore = it.isKrogerStore
                            isDivestitureStore = it.isDivestitureStore
                            // equals is true only when the division number matches
                            // Util.divestitureStoreDivisionCode; a missing division gives false
                            // unless that code is null too.
                            is1PDivestitureDivision = it.division?.number.equals(Util.divestitureStoreDivisionCode)
                        }
                    }
                } ?: emptyList()
                emit(
                    DataWrapper(
                        data = data,
                        status = DataWrapper.STATUS.SUCCESS
                    )
                )
            } else {
                logError(
                    "SelectServiceTypeRepository", "$STORE_RESOLVER_V2_ZIP_CODE_FAILURE : ZIP CODE  : $zip : error string : ${
                        Settings.GetSingltone().appContext.getString(
                            if (isDeliveryGeoCoordinatesPhase2Enabled()) R.string.no_stores_zip_code_error else R.string.zip_code_error
                        )
                    }", true
                )
                // Failure always carries an empty list. The message is the HTTP status text only
                // when the caller asks for it and zip-code correction is enabled; otherwise it is
                // the localized error string chosen by the phase-2 flag.
                emit(DataWrapper(data = listOf(),
                    status = DataWrapper.STATUS.FAILED,
                    message = if (isFromZipCodeOrFulfillmentV2 && UtilFeatureFlagRetriever.isZipCodeCorrectionEnabled()) handleErrorResponse(storeResponse) else Settings.GetSingltone().appContext.getString(
                        if (isDeliveryGeoCoordinatesPhase2Enabled()) R.string.no_stores_zip_code_error else R.string.zip_code_error)))
            }
        }
    }

    /**
     * Example: an error with HTTP status 404 gives "404"; a missing response, error or status
     * gives "".
     */
    private fun handleErrorResponse(storeResponse : BaseNetworkResult<StoreResolverResponse>?): String {
        return (storeResponse?.err?.httpStatus?.toString() ?: "")
    }

    /**
     * Returns the raw V3 resolver response without mapping or geocoding. Null zip and page name
     * are sent as empty strings.
     */
    suspend fun getStoreResolverDataV3(zip: String?, pageName: String? = "Fulfillmentmodal-UMA"): DataWrapper<StoreResolverResponse> {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.genericFactoryInstance
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<StoreResolverResponse> {
                    override fun onSuccess(response: StoreResolverResponse) {
                        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.errorString,
                                error.errorCode
                            )
                        )
                    }
                })
                .zipCodeStoreResolverV3(zipCode = zip.orEmpty(), pageName = pageName.orEmpty(),userPreferences.safeCustGuID)
                .startNwConnection()
        }

    }

    /**
     * On success it posts the profile response passed in, not the fetched store details. With a
     * null LiveData nothing is posted, but the fetch still runs.
     */
    private fun getStoreDetailsAndGetNextAvailableSlot(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>?,
        response: ProfileResponse?, storeId: String?,
    ) {
        NetworkFactory.erumsFactoryInstance
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Any> {
                override fun onSuccess(result: Any) {
                    responseLiveData?.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    responseLiveData?.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.errorString,
                            error.errorCode
                        )
                    )
                }
            })
            .fetchStoreDetails(storeId.orEmpty())
    }


    /**
     * The callback receives the fetched response, or null on error; the error details are dropped.
     */
    private fun getStoreDetailsAndGetNextAvailableSlotV2(

        storeId: String?,
        saveData: ((Any?) -> Unit)? = null
    ) {
        NetworkFactory.erumsFactoryInstance
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Any> {
                override fun onSuccess(response: Any) {
                    saveData?.invoke(response)
                }

                override fun onError(error: NetworkError) {
                    saveData?.invoke(null)
                }
            })
            .fetchStoreDetails(storeId.orEmpty())
    }

    /**
     * Wraps the fetch result in a DataWrapper for the callback, keeping the error string and code
     * on failure.
     */
    private fun getStoreDetails(storeId: String?, saveData: ((DataWrapper<Any?>) -> Unit)? = null) {
        NetworkFactory.erumsFactoryInstance
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Any> {
                override fun onSuccess(response: Any) {
                    saveData?.invoke(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    saveData?.invoke(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.errorString,
                            error.errorCode
                        )
                    )
                }
            })
            .fetchStoreDetails(storeId.orEmpty())
    }

    /**
     * Example: with the in-store preference, the result follows userPreferences.isEcomStore; with
     * any other preference it is true.
     */
    fun callFirstSlotApi(): Boolean {

        return if (deliveryPreferences.isInStorePreference) userPreferences.isEcomStore
        else true
    }

    /**
     * This suspend overload passes saveData and storeZipCode through to fetchStoreDetails and
     * returns the untyped response, or FAILED with the error details.
     */
    suspend fun getStoreDetails(storeId: String?, saveData: Boolean = true, storeZipCode: String? = null): DataWrapper<Any?> {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.erumsFactoryInstance
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Any> {
                    override fun onSuccess(response: Any) {
                        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.errorString,
                                error.errorCode
                            )
                        )
                    }
                })
                .fetchStoreDetails(storeId.orEmpty(), saveData, storeZipCode)
        }
    }

    suspend fun getCachedDeliveryAddress(): String? {
        return deliveryPreferences.deliveryHomeAddress
    }

    /**
     * Returns a pickup store only when the address, store number and zip are all non-blank;
     * otherwise null. The banner comes from the app's current banner, not from storage.
     */
    suspend fun getCachedPickupStore(): DugObject? {
        val driveUpAndGoAddress = deliveryPreferences.driveUpAndGoAddress
        val selectedDugStoreNumber = deliveryPreferences.selectedDugStoreNumber
        val selectedDugStoreZip = deliveryPreferences.selectedDugStoreZip

        return if (
            !driveUpAndGoAddress.isNullOrBlank() &&
            !selectedDugStoreNumber.isNullOrBlank() &&
            !selectedDugStoreZip.isNullOrBlank()
        ) {
            DugObject().apply {
                fullAddress = deliveryPreferences.driveUpAndGoAddress
                roNo = selectedDugStoreNumber
                banner = Settings.GetSingltone().appBanner.hostName
                zipCode = deliveryPreferences.selectedDugStoreZip
            }
        } else {
            null
        }
    }

    suspend fun getCachedServiceType(): Int {
        return deliveryPreferences.selectedDeliveryPreferenceType
    }

    suspend fun getCachedDeliveryZip(): String? {
        return deliveryPreferences.homeAddressZipCode
    }

    suspend fun getCachedPickupZip(): String? {
        return deliveryPreferences.selectedDugStoreZip
    }

    /**
     * Example: (true, 6) logs the switch message followed by the pickup mode. Codes other than 3
     * and 6 are logged as delivery, and a false isChanged logs the error wording.
     */
    private fun trackDeliveryPreference(isChanged: Boolean, deliveryPreference: Int) {
        LogAdapter.verbose(
            "DeliveryPreference",
            (if (isChanged) "Shopping preference switched to " else "Error: Shopping preference was not switched to ") + " "
                    + when (deliveryPreference) {
                3 -> Constants.ShoppingMode.IN_STORE.mode
                6 -> Constants.ShoppingMode.PICKUP.mode
                else -> Constants.ShoppingMode.DELIVERY.mode
            }, true
        )
    }

    /**
     * Flash slots are off only while an order is being modified.
     */
    fun isFlashSlotEnabled(): Boolean {
        return !orderPreferences.isInModifyOrderMode
    }

    fun isDeliveryGeoCoordinatesPhase2Enabled(): Boolean {
        return UtilFeatureFlagRetriever.isDeliveryGeoCoordinatesPhase2Enabled()
    }

    /**
     * Example: ("1 Main St", null, "Springfield", "IL", "62701") gives "1 Main St " + newline +
     * "Springfield, IL 62701"; a null address2 becomes empty, but the other null parts are printed
     * as they stand.
     */
    fun getFullAddress(address1: String? = null, address2: String? = null, city: String? = null, state: String? = null, zipCode: String? = null): String {
        return "$address1 ${address2 ?: ""}\n$city, $state $zipCode"
    }
    /**
     * The two constants are the log messages that getStoreResolverData writes for resolver success
     * and failure.
     */
    companion object {
        const val STORE_RESOLVER_V2_ZIP_CODE_SUCCESS = "STORE_RESOLVER_V2_ZIP_CODE_SUCCESS"
        const val STORE_RESOLVER_V2_ZIP_CODE_FAILURE = "STORE_RESOLVER_V2_ZIP_CODE_FAILURE"
    }

}
