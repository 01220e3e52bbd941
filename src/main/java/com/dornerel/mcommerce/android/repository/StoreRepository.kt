/*
 * Turns a zip code or street address into a ZipValidationResponse that says whether the area is
 * served, which store applies and whether pickup, delivery, wine and marketplace are available.
 * Each network method registers a Delegate on a NetworkFactory instance and then starts the
 * request. Results reach callers by posting to the shared zipcodeValidationLiveData, by resuming a
 * suspended coroutine, or by both. The handleOnSuccess and handleOnError helpers route raw
 * responses through the createZipValidationResponse builders, which pick a preferred store and set
 * the flags. Success paths also store the zip code in UserPreferences for logged-out users.
 */
package com.dornerel.mcommerce.android.repository

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData

import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.feature.fulfillment.model.SearchAddress
import com.gg.uma.feature.fulfillment.model.StoresByAddressResponse
import com.gg.uma.feature.marketplace.model.ShipMethodsResponse
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.util.Util
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.ZipCodeToCityResponse
import com.dornerel.mcommerce.android.model.ZipCodeValidationResponse
import com.dornerel.mcommerce.android.model.ZipCodeValidationResponseV2
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.account.GeoCode
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.FAILED
import com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class StoreRepository {

    companion object {
        /**
         * Used only as a label inside the failure log line of validateZipCodeV2; it is not the key
         * itself.
         */
        const val APIM_SUB_KEY = "APIM_SUB_KEY"
        const val VALIDATE_ZIP_CODE_V2_INIT = "VALIDATE_ZIP_CODE_V2_INIT"
        const val VALIDATE_ZIP_CODE_V2_SUCCESS = "VALIDATE_ZIP_CODE_V2_SUCCESS"
        const val VALIDATE_ZIP_CODE_V2_FAILURE = "VALIDATE_ZIP_CODE_V2_FAILURE"
        private const val TAG = "StoreRepository"
    }

    /**
     * The three preference objects are built once per repository from the application context that
     * Settings holds, so that context must be set before this class is created.
     */
    var userPreferences : UserPreferences = UserPreferences(Settings.GetSingltone().appContext)
    var loginPreferences : LoginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
    var deliveryTypePreferences : DeliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)
    /**
     * One holder is shared by every LiveData-returning method here and by the two suspend methods
     * that also post. Callers of different methods on the same instance therefore see each other's
     * results. validateZipCodeV2 may swap in a new holder, and callers that kept the old one stop
     * getting updates.
     */
    var zipcodeValidationLiveData : MutableLiveData<DataWrapper<ZipValidationResponse>> = MutableLiveData()
    /**
     * Lazy, so the divestiture flag is read once per repository instance, on first use by a
     * store-picking builder. A flag change after that point is not seen by this instance.
     */
    private val isDivestAndMergerFFEnabled by lazy { UtilFeatureFlagRetriever.isDivestAndMergerEnabled() }

    /**
     * Gate for the redirect filter. Null counts as length 0. For example, "1234" returns false
     * without a lookup, while "12345" or "12345-6789" is passed to
     * StoreRedirectFilterObject.doesZipExist.
     */
    fun isFilteredZip(zipCode: String?) : Boolean{
        if(zipCode?.length?:0 >= 5)     //Only zips with at least 5 characters are looked up
            return StoreRedirectFilterObject.doesZipExist(zipCode?:"")
        return false
    }

    /**
     * Shared success path for the V2 zip responses. The zip counts as serviceable only when the
     * ecom part carries no "404 NOT_FOUND" first error, has stores (or is a delivery-resolver
     * response, which may have none), and is not blocked by a subscribe-and-save order. In every
     * other case the invalid defaults below are applied.
     */
    private fun handleOnSuccess(response: ZipCodeValidationResponseV2, zipCode: String, fromAddress: Boolean = false,includeMarketplace: Boolean = false,includeWine: Boolean = false, isDeliveryXapiResponse: Boolean = false): ZipValidationResponse{
        var outResponse = ZipValidationResponse()
        var zipCodeisNotServiceable = true
        // The raw ecom block is copied only into the default result. When the zip is serviceable,
        // outResponse is replaced by a builder result, so the copy survives only on the
        // not-serviceable path.
        if(UtilFeatureFlagRetriever.isZipCodeCorrectionEnabled()){
            outResponse.ecom = response.ecom
        }
        //ECOM: If 404 status to be checked
        if (response.ecom?.errors?.firstOrNull()?.code != "404 NOT_FOUND"
            && (response.ecom?.stores?.isNotEmpty() == true || isDeliveryXapiResponse)){
            // A store with auto-replenishment explicitly false blocks the zip while a
            // subscribe-and-save flow is in progress. A null feature flag does not block.
            val isSnsBlocked = SNSOrderPreference.snsIsInProgress
                    && response.ecom?.stores?.any { it.storeFeatures?.isAutoReplenishmentEnabled == false } == true
            if (!isSnsBlocked){
                // The geo-coordinates builder runs only for delivery-resolver responses with its
                // flag on. Every other case uses the store-list builder, whose filtering depends
                // on fromAddress, wine and marketplace.
                outResponse = if(isDeliveryGeoCoordinatesPhase2Enabled() && isDeliveryXapiResponse)
                    createZipValidationResponseV2(zipCode, response, fromAddress, includeMarketplace, includeWine)
                else
                    createZipValidationResponse(zipCode, response, fromAddress,includeMarketplace, includeWine)
                zipCodeisNotServiceable = false
            }
        }
        if(zipCodeisNotServiceable){
            outResponse.valid = false
            outResponse.isDugEnabled = false
            outResponse.isDeliveryEnabled = false
            outResponse.zip = zipCode
        }
        // Logged-out users have no saved address, so the last checked zip is kept in preferences.
        // This is done whether or not the zip turned out serviceable.
        if (!loginPreferences.isLoggedIn!!) {
            userPreferences.postalCode = zipCode
        }
        return outResponse
    }

    /**
     * Success path for the address search. Unlike the V2 path, it has no 404 or subscribe-and-save
     * checks, because the builder itself handles an empty store list.
     */
    private fun handleOnSuccess(response: StoresByAddressResponse, zipCode: String): ZipValidationResponse{
        var outResponse = createZipValidationResponse(zipCode, response)
        if (!loginPreferences.isLoggedIn!!) {
            userPreferences.postalCode = zipCode
        }
        return outResponse
    }

    /**
     * Success path for the zip-to-city lookup. The result carries only validity, city and state,
     * with no store data.
     */
    private fun handleOnSuccessCityResponse(response: ZipCodeToCityResponse, zipCode: String): ZipValidationResponse{
        val outResponse = createZipValidationResponseForCity(zipCode, response)
        if (!loginPreferences.isLoggedIn!!) {
            userPreferences.postalCode = zipCode
        }
        return outResponse
    }

    /**
     * Only a 404 is turned into an explicit "not served" result. Any other error returns a default
     * ZipValidationResponse with nothing set here, and callers tell the two apart by the error
     * details they attach to the wrapper.
     */
    internal fun handleOnError(error: NetworkError, zipCode: String) : ZipValidationResponse{
        val outResponse = ZipValidationResponse()
        if (error.httpStatus == 404) {
            outResponse.valid = false
            outResponse.isDugEnabled = false
            outResponse.isDeliveryEnabled = false
            outResponse.zip = zipCode
        }
        return outResponse
    }

    /**
     * Suspending form of validateZipCodeV2 that returns its result rather than posting it. Errors
     * still resume with SUCCESS status plus the error string and code, so callers must inspect
     * those fields to detect a failure.
     */
    @JvmOverloads
    suspend fun validateZipCodeV2Cancellable(zipCode: String, fromAddress: Boolean = false, includeMarketplace: Boolean = false, includeWine: Boolean = false) : DataWrapper<ZipValidationResponse> = suspendCancellableCoroutine { cancellableContinuation ->

        NetworkFactory.getGenericFactoryInstance().setCallBack(object : Delegate<ZipCodeValidationResponseV2> {

            // fromAddress, marketplace and wine are passed through, but isDeliveryXapiResponse
            // stays false, so an empty store list is treated as not served.
            override fun onSuccess(response: ZipCodeValidationResponseV2) {
                cancellableContinuation.resume(DataWrapper(handleOnSuccess(response, zipCode, fromAddress, includeMarketplace, includeWine), SUCCESS))
            }

            override fun onError(error: NetworkError) {
                cancellableContinuation.resume(DataWrapper(handleOnError(error, zipCode), SUCCESS, error.errorString, error.errorCode))
            }
        }).zipCodeValidationV2(zipCode,includeMarketplace).startNwConnection()

    }

    /**
     * Older V1 lookup. The response names one ecom store directly, so no store is picked from a
     * list. It posts to the shared holder and returns that holder right away, before the result
     * arrives.
     */
    fun validateZipCode(zipCode: String): MutableLiveData<DataWrapper<ZipValidationResponse>> {
        NetworkFactory.getGenericFactoryInstance().setCallBack(object : Delegate<ZipCodeValidationResponse> {
            override fun onSuccess(response: ZipCodeValidationResponse) {
                val outResponse = ZipValidationResponse()
                outResponse.valid = true
                outResponse.wasStoreChanged = userPreferences.storeId != response.ecom?.storeId
                outResponse.storeId = response.ecom?.storeId
                // Pickup null or true makes the result pickup-only unless the zip explicitly
                // delivers. For example, pickup true with deliver null gives true, while pickup
                // false gives false whatever delivery says.
                outResponse.isDugOnly = if (response.ecom?.isPickupStore == null
                    || response.ecom?.isPickupStore!!) response.ecom?.doesZipcodeDeliver != true else false
                // Missing pickup or delivery flags default to enabled.
                outResponse.isDugEnabled = response.ecom?.isPickupStore ?: true
                outResponse.isDeliveryEnabled = response.ecom?.doesZipcodeDeliver ?: true
                outResponse.zip = zipCode
                outResponse.city = response.ecom?.address?.city
                outResponse.state = response.ecom?.address?.state
                outResponse.banner = BannerUtils.findBanner(response.ecom?.banner)
                outResponse.cities = listOf(response.ecom?.address?.city ?: "")
                outResponse.isKrogerStore = response.ecom?.isKrogerStore
                outResponse.isDivestitureStore = response.ecom?.isDivestitureStore
                if (!loginPreferences.isLoggedIn) {
                    userPreferences.postalCode = zipCode
                }
                zipcodeValidationLiveData.postValue(DataWrapper(outResponse, SUCCESS))
            }

            override fun onError(error: NetworkError) {
                val outResponse = ZipValidationResponse()
                // A 404 is reported as a SUCCESS result with valid = false, meaning the zip is
                // known to be unserved. Any other error is posted as FAILED with an empty result.
                if (error.httpStatus == 404) {
                    outResponse.valid = false
                    outResponse.isDugEnabled = false
                    outResponse.isDeliveryEnabled = false
                    outResponse.zip = zipCode
                    zipcodeValidationLiveData.postValue(
                        DataWrapper(
                            outResponse,
                            SUCCESS,
                            error.errorString,
                            error.errorCode
                        )
                    )
                } else {
                    zipcodeValidationLiveData.postValue(
                        DataWrapper(
                            outResponse,
                            FAILED,
                            error.errorString,
                            error.errorCode
                        )
                    )
                }
            }
        }).zipCodeValidation(zipCode).startNwConnection()
        return zipcodeValidationLiveData
    }

    /**
     * The form the service-type modal calls: [calledForServiceFulfilment] asks for the zip code
     * correction of the fulfilment screens, [calledFromModal] for a fresh result holder, so the
     * modal does not see the result of an earlier zip code.
     */
    @JvmName("validateZipCodeV2ForModal")
    fun validateZipCodeV2(zipCode: String, calledForServiceFulfilment: Boolean, calledFromModal: Boolean) =
        validateZipCodeV2(zipCode, globalLiveDataEmpty = calledFromModal, isFromZipCodeOrFulfillmentV2 = calledForServiceFulfilment)

    /**
     * Main LiveData form of the V2 lookup. It returns the holder immediately and posts to it later
     * from the callback. With globalLiveDataEmpty and the updated-geocoder flag both on, a fresh
     * holder is created first, so a value from an earlier zip is not replayed to the new observer.
     */
    @JvmOverloads
    fun validateZipCodeV2(zipCode: String, fromAddress: Boolean = false, includeMarketplace: Boolean = false, includeWine: Boolean = false, globalLiveDataEmpty:Boolean = false, isFromZipCodeOrFulfillmentV2: Boolean =false): MutableLiveData<DataWrapper<ZipValidationResponse>> {

        if(globalLiveDataEmpty && UtilFeatureFlagRetriever.isUpdatedGeoCoderEnabled()) zipcodeValidationLiveData = MutableLiveData()
        NetworkFactory.getGenericFactoryInstance().setCallBack(object : Delegate<ZipCodeValidationResponseV2> {

            override fun onSuccess(response: ZipCodeValidationResponseV2) {
                logDebug(TAG,VALIDATE_ZIP_CODE_V2_SUCCESS, true)
                // The debug log fires before mapping. The posted wrapper is always SUCCESS, and
                // validity is carried inside the ZipValidationResponse.
                zipcodeValidationLiveData.postValue(DataWrapper(handleOnSuccess(response, zipCode, fromAddress, includeMarketplace, includeWine), SUCCESS))
            }

            override fun onError(error: NetworkError) {
                // The subscription key itself is never logged, only whether one is set
                logError(TAG, VALIDATE_ZIP_CODE_V2_FAILURE + " : $APIM_SUB_KEY: ${if (getSubscriptionKeyForAppD().isNullOrEmpty()) "" else "****"} ZIP CODE  : $zipCode :  ${error.errorCode} error string : ${error.errorString}, ", true)
                // Errors default to SUCCESS with error details. They become FAILED only when both
                // zip-code correction is enabled and the caller came from the zip code or
                // fulfilment V2 flow, so that those screens can show an error state.
                zipcodeValidationLiveData.postValue(
                    DataWrapper(handleOnError(error, zipCode),
                        if(UtilFeatureFlagRetriever.isZipCodeCorrectionEnabled() && isFromZipCodeOrFulfillmentV2){
                           FAILED
                        }else{
                           SUCCESS
                        }
                        ,error.errorString, error.errorCode)
                )

            }
        }).zipCodeValidationV2(zipCode,includeMarketplace).startNwConnection()
        return zipcodeValidationLiveData
    }

    /**
     * Shipping-method lookup that uses the core DataWrapper type rather than this package's one.
     * It resumes exactly once, on success with the response or on error with a null payload and
     * FAILED status.
     */
    suspend fun shippingMethod(zipCode: String) : CoreDataWrapper<ShipMethodsResponse> = suspendCancellableCoroutine { cancellableContinuation ->
        NetworkFactory.getGenericFactoryInstance().setCallBack(object : Delegate<ShipMethodsResponse> {

            override fun onSuccess(response: ShipMethodsResponse) {
                cancellableContinuation.resume(CoreDataWrapper(response, CoreDataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                cancellableContinuation.resume(CoreDataWrapper<ShipMethodsResponse>(null, CoreDataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        }).shippingMethod(zipCode).startNwConnection()
    }

    /**
     * Feeds only the failure log, which checks whether the result is null or empty and never
     * prints it. An empty configured key yields the R.string.empty resource; otherwise the key is
     * returned with a prefix added.
     */
    @SuppressLint("VisibleForTests")
    private fun getSubscriptionKeyForAppD(): String? {
        return if(Settings.getServerEnv().aemEnv.subscriptionKey.isEmpty()) { BannerUtils.getString(R.string.empty) } else { "FcM" + Settings.getServerEnv().aemEnv.subscriptionKey }
    }

    /**
     * The geo response is mapped to validity plus city and state by
     * createZipValidationResponseForCity. Errors are posted as SUCCESS with error details, the
     * same as the V2 lookup.
     */
    fun validateZipCodeToCity(zipCode: String): MutableLiveData<DataWrapper<ZipValidationResponse>> {
        NetworkFactory.getGenericFactoryInstance().setCallBack(object : Delegate<ZipCodeToCityResponse> {
            override fun onSuccess(response: ZipCodeToCityResponse) {
                zipcodeValidationLiveData.postValue(DataWrapper(handleOnSuccessCityResponse(response, zipCode), SUCCESS))
            }

            override fun onError(error: NetworkError) {
                zipcodeValidationLiveData.postValue(DataWrapper(handleOnError(error, zipCode), SUCCESS,error.errorString, error.errorCode))
            }
        }).zipCodeValidationToCity(zipCode).startNwConnection()
        return zipcodeValidationLiveData
    }

    /**
     * Address search that both posts to the shared holder and resumes the caller with the same
     * wrapper object, so LiveData observers and the suspended caller get identical data. A null
     * postal code is treated as "" for the zip field and the preference write.
     */
    suspend fun searchStoresByAddressCancellable(address: SearchAddress, pageName: String) : DataWrapper<ZipValidationResponse> = suspendCancellableCoroutine { cancellableContinuation ->
        NetworkFactory.getGenericFactoryInstance().setCallBack(object : Delegate<StoresByAddressResponse> {

            override fun onSuccess(response: StoresByAddressResponse) {
                val dataWrapper = DataWrapper(handleOnSuccess(response, (address.postalCode ?: "")), SUCCESS)
                zipcodeValidationLiveData.postValue(dataWrapper)
                cancellableContinuation.resume(dataWrapper)
            }

            override fun onError(error: NetworkError) {
                val zipValidationResponse = handleOnError(error, address.postalCode ?: "")
                // Error results are marked as address-search responses too, so downstream code
                // that checks this flag treats them like the success path.
                zipValidationResponse.isStoreByAddressApiResponse = true
                val dataWrapper = DataWrapper(zipValidationResponse, SUCCESS,error.errorString, error.errorCode)
                zipcodeValidationLiveData.postValue(dataWrapper)
                cancellableContinuation.resume(dataWrapper)
            }
        }).searchStoresByAddress(address, pageName, userPreferences.safeCustGuID).startNwConnection()

    }

    /**
     * Delivery-resolver lookup by zip. Passing isDeliveryXapiResponse = true lets an empty store
     * list still count as served and, with the geo-coordinates phase-2 flag on, routes the mapping
     * through createZipValidationResponseV2.
     */
    suspend fun deliveryStoresResolver(zipCode: String, pageName: String) : DataWrapper<ZipValidationResponse> = suspendCancellableCoroutine { cancellableContinuation ->
        NetworkFactory.getGenericFactoryInstance().setCallBack(object : Delegate<ZipCodeValidationResponseV2> {

            override fun onSuccess(response: ZipCodeValidationResponseV2) {
                val dataWrapper = DataWrapper(handleOnSuccess(response, zipCode,isDeliveryXapiResponse = true), SUCCESS)
                zipcodeValidationLiveData.postValue(dataWrapper)
                cancellableContinuation.resume(dataWrapper)
            }

            override fun onError(error: NetworkError) {
                val dataWrapper = DataWrapper(handleOnError(error, zipCode), SUCCESS,error.errorString, error.errorCode)
                zipcodeValidationLiveData.postValue(dataWrapper)
                cancellableContinuation.resume(dataWrapper)
            }
        }).deliveryStoresResolver(zipCode, pageName, userPreferences.safeCustGuID).startNwConnection()

    }

    /**
     * Store details come from the separate SLOC factory. The same wrapper goes to whichever of the
     * holder and the callback is non-null, and if both are null the result is dropped. Errors give
     * a null payload with FAILED status.
     */
    fun getStoreDetailsByStoreId(data: MutableLiveData<DataWrapper<StoreDetailsResponse>>? = null, storeId:String, onResponseCallBack: ((DataWrapper<StoreDetailsResponse>) -> Unit)?= null) {
        NetworkFactory.getSLOCStoreDetailsFactoryInstance().setCallBack(object : Delegate<StoreDetailsResponse> {

            override fun onSuccess(response: StoreDetailsResponse) {
                val dataWrapper = DataWrapper(response, SUCCESS)
                data?.postValue(dataWrapper)
                onResponseCallBack?.invoke(dataWrapper)
            }

            override fun onError(error: NetworkError) {
                val dataWrapper = DataWrapper<StoreDetailsResponse>(null, FAILED, error.errorString, error.errorCode)
                data?.postValue(dataWrapper)
                onResponseCallBack?.invoke(dataWrapper)
            }
        }).fetchSLOCStoreDetails(storeId).startNwConnection()
    }

    /**
     * The temporary zip, store id and pickup-only status are written straight to preferences;
     * nothing here reads them back.
     */
    fun setTemporaryZip(zip:String) {
        userPreferences.temporaryZip = zip
    }

    fun setStoreId(storeId:String) {
        userPreferences.storeId = storeId
    }

    fun setDUGOnlyStatus(dugOnly:Boolean) {
        deliveryTypePreferences.isOnlyDUG = dugOnly
    }

    /**
     * Picks one store from the V2 ecom list and builds a served result from it, or an invalid
     * result when no store remains. Delivery filtering applies only to address-based lookups
     * without wine or marketplace, so those two flows keep non-delivering stores in the list.
     */
    fun createZipValidationResponse(zipCode: String, response: ZipCodeValidationResponseV2, fromAddress: Boolean = false, includeMarketplace: Boolean = false, includeWine: Boolean = false): ZipValidationResponse {
        val outResponse: ZipValidationResponse
        val stores = if (fromAddress && !includeWine && !includeMarketplace) response.ecom?.stores?.filter { it.doesZipcodeDeliver == true } else response.ecom?.stores
        // Preference order: the first store on the alternative banner, or a divestiture store when
        // that flag is on, or a merger store when the merger flag is on. If none matches, the
        // first store in list order is used.
        val safewayBanner = stores?.firstOrNull {
            it.banner == Utils.getAlternativeBannerName()
                    || (isDivestAndMergerFFEnabled && (it.isDivestitureStore ?: false))
                    || (Util.isKrogerMergerEnabled() && it.isKrogerStore == true)
        }
        val safewaySupermarket = safewayBanner ?: stores?.firstOrNull()

        if (safewaySupermarket != null) {
            outResponse = ZipValidationResponse()
            outResponse.valid = true
            outResponse.wasStoreChanged = userPreferences.storeId != safewaySupermarket.storeId
            outResponse.storeId = safewaySupermarket.storeId
            // Same pickup-only rule as the V1 path, except that a null delivery flag also counts
            // as not delivering. For example, pickup null with deliver null gives true.
            outResponse.isDugOnly = if (safewaySupermarket.isPickupStore == null
                || safewaySupermarket.isPickupStore!!) safewaySupermarket.doesZipcodeDeliver == null || !safewaySupermarket.doesZipcodeDeliver!!
            else false
            outResponse.isDugEnabled = safewaySupermarket.isPickupStore ?: true
            outResponse.isDeliveryEnabled = safewaySupermarket.doesZipcodeDeliver ?: true
            outResponse.zip = zipCode
            // City comes from the ecom block, while state and the single-entry cities list come
            // from the chosen store's address, so the two may differ.
            outResponse.city = response.ecom?.city
            outResponse.state = safewaySupermarket.address?.state
            outResponse.banner = BannerUtils.findBanner(safewaySupermarket.banner)
            outResponse.cities = listOf(safewaySupermarket.address?.city ?: "")
            // With wine on, the stored list keeps only stores with wine D2C enabled, but the wine
            // flags below are computed from the unfiltered list.
            outResponse.stores = if(includeWine) filterWineStores(stores) else stores
            outResponse.marketplaceSellers = if(includeMarketplace) response.ecom?.marketplaceSellers else null
            outResponse.mkpEnabled = if(includeMarketplace) response.ecom?.isMarketplaceEnabled else null
            outResponse.doesZipHaveWine = if(includeWine) doesZipHaveWineStore(stores) else false
            outResponse.doesBannerHaveWine = if(includeWine) doesBannerHaveWineStore(stores) else false
            outResponse.wineStoreId = safewaySupermarket.wfcStoreId.toString()
            outResponse.isKrogerStore = safewaySupermarket.isKrogerStore
            outResponse.isDivestitureStore = safewaySupermarket.isDivestitureStore
            outResponse.zipCoverage = response.ecom?.zipCoverage
        } else {
            outResponse = ZipValidationResponse()
            outResponse.valid = false
            outResponse.isDugEnabled = false
            outResponse.isDeliveryEnabled = false
            outResponse.zip = zipCode
        }
        return outResponse
    }

    /**
     * Builds a result from an address search. If there are no stores, the address is still
     * returned with PARTIAL coverage and valid = false. Otherwise the preferred store must have an
     * ecom store record to be used; if it has none, the result falls back to the invalid defaults.
     */
    fun createZipValidationResponse(zipCode: String, response: StoresByAddressResponse): ZipValidationResponse {
        val outResponse = ZipValidationResponse()
        val stores = response.stores
        if(stores.isNullOrEmpty()) {
            outResponse.valid = false
            outResponse.isDugEnabled = false
            outResponse.isDeliveryEnabled = false
            outResponse.zip = zipCode
            outResponse.city = response.address?.city
            outResponse.state = response.address?.stateCode
            // The false pickup and delivery values set above are overwritten just below, so this
            // branch ends with both enabled even though valid stays false.
            outResponse.isDugOnly = false
            outResponse.address = response.address
            outResponse.isDugEnabled = true
            outResponse.isDeliveryEnabled = true
            outResponse.cities = listOf(response.address?.city ?: "")
            outResponse.validationStatuses = response.validationStatuses
            outResponse.isStoreByAddressApiResponse = true
            outResponse.zipCoverage = "PARTIAL"
        }else{
            //a store delivers when it has a store id
            response.stores?.map {
                it.doesZipcodeDeliver = it.storeId.isNullOrEmpty().not()
                it.ecomStore?.doesZipcodeDeliver = it.storeId.isNullOrEmpty().not()
            }
            val safewayBanner = response.stores?.firstOrNull {
                it.banner == Utils.getAlternativeBannerName()
                        || (isDivestAndMergerFFEnabled && (it.isDivestitureStore ?: false))
                        || (Util.isKrogerMergerEnabled() && (it.isKrogerStore ?: false))
            }
            val safewayStore = safewayBanner ?: response.stores?.firstOrNull()
            var storeFound = false
            if (safewayStore != null) {
                val ecomStore = safewayStore.ecomStore
                if (ecomStore != null) {
                    outResponse.valid = true
                    outResponse.wasStoreChanged = userPreferences.storeId != safewayStore.storeId
                    outResponse.storeId = safewayStore.storeId
                    outResponse.isDugOnly = if (ecomStore?.isPickupStore == null
                        || ecomStore.isPickupStore!!) safewayStore?.doesZipcodeDeliver == null || !safewayStore?.doesZipcodeDeliver!!
                    else false
                    outResponse.isDugEnabled = ecomStore?.isPickupStore ?: true
                    outResponse.isDeliveryEnabled = safewayStore?.doesZipcodeDeliver ?: true
                    // A postal code such as "94588-1234" is split into zip "94588" and extension
                    // "1234". With no dash the extension is null, and if the address has no postal
                    // code the requested zip is used.
                    if (response.address?.postalCode != null) {
                        val tokens = response.address?.postalCode?.split("-")
                        outResponse.zip = tokens?.getOrNull(0) ?: zipCode
                        outResponse.postalCodeExtn = tokens?.getOrNull(1)
                    } else {
                        outResponse.zip = zipCode
                    }
                    outResponse.city = response.address?.city
                    outResponse.state = response.address?.stateCode
                    outResponse.banner = BannerUtils.findBanner(safewayStore?.banner)
                    outResponse.cities = listOf(response.address?.city ?: "")
                    outResponse.stores = stores
                    outResponse.marketplaceSellers = null
                    outResponse.mkpEnabled = null
                    outResponse.doesZipHaveWine = false
                    outResponse.doesBannerHaveWine = false
                    // Wine and marketplace data are not taken from the address search, so the wine
                    // and marketplace fields are fixed to off or null here.
                    outResponse.wineStoreId = ecomStore.wfcStoreId.toString()
                    outResponse.isKrogerStore = ecomStore.isKrogerStore
                    outResponse.isDivestitureStore = ecomStore.isDivestitureStore
                    outResponse.address = response.address
                    outResponse.validationStatuses = response.validationStatuses
                    outResponse.isStoreByAddressApiResponse = true
                    outResponse.zipCoverage = "PARTIAL"
                    storeFound = true
                }
            }
            if (!storeFound) {
                outResponse.valid = false
                outResponse.isDugEnabled = false
                outResponse.isDeliveryEnabled = false
                outResponse.zip = zipCode
            }
        }
        return outResponse
    }

    /**
     * Mapping used for delivery-resolver responses under the phase-2 flag. PARTIAL coverage
     * (case-insensitive) returns straight away as a delivery-only valid result with city, state
     * and coverage but no store. Otherwise a store is picked from the list as in the other
     * builders.
     */
    private fun createZipValidationResponseV2(zipCode: String, response: ZipCodeValidationResponseV2, fromAddress: Boolean = false, includeMarketplace: Boolean = false, includeWine: Boolean = false): ZipValidationResponse {
        if (response.ecom?.zipCoverage.equals("PARTIAL", true)) {
            val outResponse = ZipValidationResponse()
            outResponse.valid = true
            outResponse.isDugEnabled = false
            outResponse.isDeliveryEnabled = true
            outResponse.zip = zipCode
            outResponse.city = response.ecom?.city
            outResponse.state = response.ecom?.state
            outResponse.zipCoverage = response.ecom?.zipCoverage
            return outResponse
        }

        //a store delivers when it has a store id
        response.ecom?.apply {
            this.stores?.map {
                it.doesZipcodeDeliver = it.storeId.isNullOrEmpty().not()
                it.ecomStore?.doesZipcodeDeliver = it.storeId.isNullOrEmpty().not()
            }
        }

        // The filter here keeps every store whose ecom record delivers, with no exception for wine
        // or marketplace flows, unlike the store-list builder.
        val stores = if(fromAddress) response.ecom?.stores?.filter { it.ecomStore?.doesZipcodeDeliver == true } else response.ecom?.stores
        val safewayBanner = stores?.firstOrNull {
            it.banner == Utils.getAlternativeBannerName()
                    || (isDivestAndMergerFFEnabled && (it.isDivestitureStore ?: false))
                    || (Util.isKrogerMergerEnabled() && (it.isKrogerStore ?: false))
        }
        val safewayStore = safewayBanner ?: stores?.firstOrNull()
        if (safewayStore != null) {
            val ecomStore = safewayStore.ecomStore
            // A chosen store without an ecom store record falls through to the invalid result at
            // the end, even when other stores exist in the list.
            if (ecomStore != null) {
                val outResponse = ZipValidationResponse()
                outResponse.valid = true
                outResponse.wasStoreChanged = userPreferences.storeId != safewayStore.storeId
                outResponse.storeId = safewayStore.storeId
                outResponse.isDugOnly = if (ecomStore.isPickupStore == null
                    || ecomStore.isPickupStore!!) safewayStore?.doesZipcodeDeliver == null || !safewayStore?.doesZipcodeDeliver!!
                else false
                outResponse.isDugEnabled = ecomStore.isPickupStore ?: true
                outResponse.isDeliveryEnabled = safewayStore?.doesZipcodeDeliver ?: true
                outResponse.zip = zipCode
                outResponse.city = response.ecom?.city
                outResponse.state = response.ecom?.state
                outResponse.banner = BannerUtils.findBanner(safewayStore?.banner)
                // The cities entry comes from the ecom store's address, while city and state come
                // from the top-level ecom block.
                outResponse.cities = listOf(ecomStore.address?.city ?: "")
                outResponse.stores = if(includeWine) filterWineStores(stores) else stores
                outResponse.marketplaceSellers = if(includeMarketplace) response.ecom?.marketplaceSellers else null
                outResponse.mkpEnabled = if(includeMarketplace) response.ecom?.isMarketplaceEnabled else null
                outResponse.doesZipHaveWine = if(includeWine) doesZipHaveWineStore(stores) else false
                outResponse.doesBannerHaveWine = if(includeWine) doesBannerHaveWineStore(stores) else false
                outResponse.wineStoreId = ecomStore.wfcStoreId.toString()
                outResponse.isKrogerStore = ecomStore.isKrogerStore
                outResponse.isDivestitureStore = ecomStore.isDivestitureStore
                outResponse.zipCoverage = response.ecom?.zipCoverage
                return outResponse
            }
        }

        val outResponse = ZipValidationResponse()
        outResponse.valid = false
        outResponse.isDugEnabled = false
        outResponse.isDeliveryEnabled = false
        outResponse.zip = zipCode
        return outResponse
    }

    /**
     * Only a US country code (case-insensitive) produces a valid result, with address2 used as the
     * city and region as the state. A missing geo block or any other country gives valid = false
     * with only the zip filled in.
     */
    fun createZipValidationResponseForCity(zipCode: String, response: ZipCodeToCityResponse): ZipValidationResponse {
        var outResponse: ZipValidationResponse
        if(response.geo != null) {
            if(response.geo?.country.equals("US", true)) {
                outResponse = ZipValidationResponse()
                outResponse.valid=true
                outResponse.zip = zipCode
                outResponse.city = response.geo?.address2
                outResponse.state = response.geo?.region
            } else {
                outResponse = ZipValidationResponse()
                outResponse.valid=false
                outResponse.zip = zipCode
            }
        } else {
            outResponse = ZipValidationResponse()
            outResponse.valid=false
            outResponse.zip = zipCode
        }
        return outResponse
    }

    /**
     * The D2C flag must be explicitly true for a store to count; null or false excludes it. A null
     * list stays null in the filter and gives false in the two checks below.
     */
    private fun filterWineStores(storesList: List<EcomDeliveryStore>?): List<EcomDeliveryStore>? {
        return storesList?.filter { it.storeFeatures?.isWineD2CEnabled == true }
    }

    private fun doesZipHaveWineStore(storesList: List<EcomDeliveryStore>?): Boolean {
        return storesList?.any { it.storeFeatures?.isWineD2CEnabled == true } ?: false
    }

    /**
     * A store counts only if its banner matches the current app banner's display name, ignoring
     * case, and it also has wine D2C enabled.
     */
    private fun doesBannerHaveWineStore(storesList: List<EcomDeliveryStore>?): Boolean {
        return storesList?.any { isSameBanner(it.banner) && it.storeFeatures?.isWineD2CEnabled == true } ?: false
    }

    private fun isSameBanner(banner: String?): Boolean {
        return banner.equals(Settings.GetSingltone().appContext.getString(Banners.currentBanner.displayName), true)
    }

    /**
     * The saved address, old store info and old delivery type are passed straight through to
     * DeliveryTypePreferences.
     */
    fun saveSelectedAddressIsm(address : String) {
        deliveryTypePreferences.savedIsmAddress = address
    }

    fun saveOldSelectedStoreInfo(dug: SelectedStoreInfo?) {
        deliveryTypePreferences.oldSelectedStoreInfo = dug
    }

    fun getOldSelectedStoreInfo(): SelectedStoreInfo? {
        return deliveryTypePreferences.oldSelectedStoreInfo
    }
    fun saveOldDeliveryTypePreference(type: Int) {
        deliveryTypePreferences.oldSelectedDeliveryPreferenceType = type
    }

    fun getOldDeliveryTypePreference(): Int {
        return deliveryTypePreferences.oldSelectedDeliveryPreferenceType
    }

    /**
     * Copies a zip result into an Address. Fields the result lacks stay null, apart from the two
     * store-type flags, which default to false.
     */
    fun transformToAddress(data: ZipValidationResponse): Address {
        val outAddress =  Address()
        outAddress.zipCode = data.zip
        outAddress.zipCodeExtn = data.postalCodeExtn
        outAddress.cities = data.cities
        outAddress.city = data.city
        outAddress.state = data.state
        outAddress.storeId = data.storeId
        outAddress.banner = data.banner
        outAddress.storesList = data.stores
        outAddress.wineStoreId = data.wineStoreId
        outAddress.hasWineInZip = data.doesZipHaveWine
        outAddress.hasWineInBanner = data.doesBannerHaveWine
        outAddress.isDivestitureStore = data.isDivestitureStore ?: false
        outAddress.isKrogerStore = data.isKrogerStore ?: false
        outAddress.zipCoverage = data.zipCoverage
        outAddress.isStoreByAddressApiResponse = data.isStoreByAddressApiResponse
        outAddress.address1 = data.address?.addressLine1
        outAddress.address2 = data.address?.addressLine2
        outAddress.addressHash = data.address?.addressRef
        // The saved delivery address id is reused only when the stored home zip is non-empty and
        // equals the result's zip, ignoring case. Otherwise addressId is left unset.
        if(deliveryTypePreferences.homeAddressZipCode != null
            && !deliveryTypePreferences.homeAddressZipCode.isNullOrEmpty()
            && deliveryTypePreferences.homeAddressZipCode.equals(data.zip, true)
        ) {
            outAddress.addressId = deliveryTypePreferences.deliveryAddressId
        }
        outAddress.statuses = data.validationStatuses
        // Coordinates are attached only when both latitude and longitude are non-empty. A partial
        // pair leaves geoCodes unset.
        if(!data.address?.latitude.isNullOrEmpty() && !data.address?.longitude.isNullOrEmpty()) {
            outAddress.geoCodes = GeoCode(data.address?.latitude, data.address?.longitude)
        }
        return outAddress
    }

    /**
     * Wrapper around the feature flag. handleOnSuccess calls it to choose
     * createZipValidationResponseV2 for delivery-resolver responses.
     */
    fun isDeliveryGeoCoordinatesPhase2Enabled(): Boolean {
        return UtilFeatureFlagRetriever.isDeliveryGeoCoordinatesPhase2Enabled()
    }
}
