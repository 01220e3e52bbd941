package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.erumsstore.DeliveryPreferenceResponse
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_CART
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_ERUMS
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

/**
 * Builds the order-management (eRums) calls: a store's details, the cart's fulfilment settings
 * (service type, store, delivery zip) and dropping the changes of an order being edited. The
 * handlers report to the callback set with [setCallBack].
 */
class ErumsNetworkFactory : BaseFactory<ErumsNetworkFactory>() {

    /** Fetches the store [storeId] (its callers start nothing themselves); with [saveData] its details are kept on the device. */
    @JvmOverloads
    fun fetchStoreDetails(storeId: String, saveData: Boolean = true, storeZipCode: String? = null) {
        HandleStoreERumsDetails(delegate, storeId, saveData).startNwConnection()
    }

    /** Sets the cart's service type, store and delivery zip; the carts come back. */
    @JvmOverloads
    fun updateCartV2Preferences(serviceType: String?, storeId: String?, zipCode: String?, fullAddress: String? = null) =
        HandleRepositoryCall(
            callBack, SERVICE_CART, "/cart/preferences", MarketplaceCart::class.java, NetworkModuleHttpMethods.PUT,
            mapOf("serviceType" to serviceType, "storeId" to storeId, "zipCode" to zipCode, "address" to fullAddress)
        )

    /**
     * Saves [deliveryType] ("Delivery", "Pickup"...) as the cart's service type at the store
     * [storeId] (the cart preferences call of [updateCartV2Preferences]); only the answer's arrival matters.
     */
    fun updateDeliveryPreference(deliveryType: String, storeId: String?) =
        HandleRepositoryCall(
            callBack, SERVICE_CART, "/cart/preferences", DeliveryPreferenceResponse::class.java, NetworkModuleHttpMethods.PUT,
            mapOf("serviceType" to deliveryType.uppercase(), "storeId" to storeId)
        )

    /** [updateCartV2Preferences] with the choices saved on the device. */
    fun updateCartSettings(): HandleRepositoryCall<MarketplaceCart> {
        val context = Settings.GetSingltone().appContext
        val delivery = DeliveryTypePreferences(context)
        return updateCartV2Preferences(
            Utils.getServiceTypeStringForERUMs(delivery.selectedDeliveryPreferenceType),
            UserPreferences(context).storeId,
            delivery.homeAddressZipCode
        )
    }

    /** Drops the pending changes of the order [orderId] being edited. */
    fun deleteOrderUpdateV2(orderId: String) =
        HandleRepositoryCall(callBack, SERVICE_ERUMS, "/orders/$orderId/update", Any::class.java, NetworkModuleHttpMethods.DELETE)
}
