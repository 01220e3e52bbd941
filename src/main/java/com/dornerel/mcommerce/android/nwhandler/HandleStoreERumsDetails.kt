/*
 * Fetches one store from "/store/{storeId}" and hands it to the delegate, first saving
 * store-derived delivery settings when saveData is true and the store has erum data. returnResult
 * sets flags from the store and erum data, then writes the MFC flag, store type,
 * auto-replenishment, banner texts and, behind the marketplace flag, timezone and coordinates into
 * CartPreferences and DeliveryTypePreferences. If a cart exists and its service type no longer
 * matches the selected delivery preference, it starts a cart update request. A null store becomes
 * a service-problem error for the delegate, and transport errors go through the base handler
 * before being logged.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.content.Context
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Store
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory.Companion.getInstance
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.WUGUtil

/**
 * With saveData false no preferences are written and no cart update is started, but the delegate
 * still receives the store.
 */
class HandleStoreERumsDetails(private val delegate: NWHandlerBaseNetworkModule.Delegate<Store?>?, private val storeId: String, private val saveData: Boolean = true) : ErumsHandlerBase<Store>(delegate) {
    private val TAG = HandleStoreERumsDetails::class.java.simpleName

    override fun getEndPoint(): String {
        return "/store/$storeId"
    }

    override fun returnResult(res: BaseNetworkResult<Store>) {
        val store: Store? = res.outputContent

        if (store != null) {
            if (saveData) {
                // Everything below runs only when erumData is non-null; a store without it skips
                // every preference write and the cart sync.
                store.erumData?.let { erumData ->
                    val isRegularErum: Boolean = erumData.isErumStore;
                    // Hybrid wins over premium and 3PL: a store flagged both premium and hybrid
                    // gets isPremiumErum false and isHybridErum true, so storeType becomes 0.
                    val isPremiumErum: Boolean = isRegularErum && store.isPremiumStore && !store.isHybridStore
                    val is3PLErum: Boolean = isRegularErum && store.is3PLStore && !store.isHybridStore
                    val isHybridErum: Boolean = isRegularErum && store.isHybridStore
                    val cart: CartPreferences = CartPreferences(Settings.GetSingltone().getAppContext())
                    val prefs: DeliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
                    // MFC is saved only for erum stores; a non-erum store clears it to false.
                    cart.isMFC = isRegularErum && erumData.isMFC
                    // 2 = premium, 1 = 3PL, 0 = hybrid, -1 = none
                    cart.storeType = when {
                        isPremiumErum -> 2
                        is3PLErum -> 1
                        isHybridErum -> 0
                        else -> -1
                    }
                    val context: Context = Settings.GetSingltone().getAppContext()
                    val strHome: String = context.getString(R.string.title_home)

                    // Auto-replenishment is copied whether or not the marketplace flag is on.
                    prefs.isAutoReplenishmentEnabled = erumData.isAutoReplenishmentEnabled
                    if (UtilFeatureFlagRetriever.isMarketplaceEnabled()) {
                        prefs.selectedTimezone = store.timeZone?.timeZoneId.orEmpty()
                        // A store with no location stores 0.0 for both coordinates.
                        prefs.storeLatitude = store.location?.latitude ?: 00.0
                        prefs.storeLongitude = store.location?.longitude ?: 00.0
                    }

                    // Premium stores get all three banner texts rewritten on each call.
                    if (isPremiumErum) {
                        prefs.bannerDeliveryStoreOneHourText = context.getString(R.string.order_info_delivery_window_one_hour, strHome)
                        prefs.bannerDeliveryStoreTwoHourText = context.getString(R.string.order_info_delivery_window_two_hour_pm, strHome)
                        prefs.bannerDeliveryStoreFourHourText = context.getString(R.string.order_info_delivery_window_four_hour_pm, strHome)
                    } else {
                        // Non-premium stores keep an already saved non-blank one-hour text and
                        // write the default only when it is null or blank.
                        prefs.bannerDeliveryStoreOneHourText
                                .takeUnless { it.isNullOrBlank() }
                                ?: run {
                                    prefs.bannerDeliveryStoreOneHourText = context.getString(R.string.common_delivery_window_one_hour)
                                }

                        // The two-hour and four-hour texts for non-premium stores are always
                        // overwritten.
                        prefs.bannerDeliveryStoreTwoHourText = context.getString(R.string.order_info_delivery_window_two_hour, strHome)
                        prefs.bannerDeliveryStoreFourHourText = context.getString(R.string.order_info_delivery_window_four_hour, strHome)
                    }
                    // A cart id of -1 means no cart exists, so there is nothing to sync.
                    if (cart.getCartId() != -1) {
                        // The service type mapped from the selected delivery preference is
                        // compared with the cart's stored value, ignoring case; only a mismatch
                        // starts an update.
                        if (!cart.getServiceType().equals(
                                        Utils.getServiceTypeStringForERUMs(
                                                prefs.getSelectedDeliveryPreferenceType()), true)) {
                            // The marketplace path sends the service type, store id and home ZIP
                            // code; the other path asks for a general cart-settings update. In
                            // both cases the request is started here and this method does not
                            // handle its result.
                            if (UtilFeatureFlagRetriever.isMarketplaceEnabled()) {
                                ErumsNetworkFactory::class
                                        .getInstance()
                                        .updateCartV2Preferences(
                                                Utils.getServiceTypeStringForERUMs(
                                                        prefs.getSelectedDeliveryPreferenceType()),
                                                storeId,
                                                prefs.getHomeAddressZipCode()).startNwConnection()
                            } else {
                                ErumsNetworkFactory::class
                                        .getInstance()
                                        .updateCartSettings()
                                        .startNwConnection()
                            }
                        }
                    } else {
                        LogAdapter.verbose(TAG, "Cart does not exist. No update required.")
                    }

                    // WUG delivery preference type
                    if (prefs.getSelectedDeliveryPreferenceType() == 6) {
                        // True only if the store is a pickup store with at least one pickup
                        // location; a null pickupFeature or empty list gives false.
                        prefs.isWUGStore = store.isPickupStore && store.pickupFeature?.pickupLocations?.isNotEmpty() == true
                        prefs.setWUGType(WUGUtil.getLocationName(store.pickupFeature?.pickupConfig))

                        LogAdapter.verbose(TAG, "isWUGStore = ${prefs.isWUGStore} with wugType = ${prefs.wugType}")
                    }
                }
            }

            // Success is reported whether or not anything was saved above.
            delegate?.onSuccess(store)
        } else {
            // The error code is the HTTP status when it is not 200; a 200 response with no store
            // gets the service-problem code instead. The serialized result is logged as the error
            // is built.
            delegate?.onError(NetworkError(
                    if (res.httpStatusCode != 200) res.httpStatusCode.toString() else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName).apply {
                LogAdapter.error(TAG, logErrorResponse(Utils.toJson(res), "returnResult"), true)
            })
        }
    }

    override fun returnError(error: BaseNetworkError) {
        // The base class handles the error before this handler logs it with its own tag.
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getResponseType(): Class<Store> {
        return Store::class.java
    }

    override fun getService(): Int {
        return 4
    }
}
