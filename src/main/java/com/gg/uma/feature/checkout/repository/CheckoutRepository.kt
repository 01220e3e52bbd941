package com.gg.uma.feature.checkout.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.checkout.handler.HandleEditOrderDetails
import com.gg.uma.feature.checkout.handler.HandleUpdateContact
import com.gg.uma.feature.checkout.model.Messages
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderInfoRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

/**
 * The checkout's calls: the order being changed, the contact of the order (at checkout or on a
 * placed order) and the app-content messages the checkout shows. Outcomes are posted to the
 * caller's LiveData as SUCCESS with the answer, or FAILED with the service's message and code.
 */
class CheckoutRepository : OrderInfoRepository {

    /** Reads the checkout of the caller's cart (the one the cart last read) at the chosen store. */
    suspend fun getCheckout(): DataWrapper<Checkout> =
        HandleRepositoryCall.await(
            NWHandlerBaseNetworkModule.SERVICE_CART, "/checkout/${cartPreferences().cartId}", Checkout::class.java,
            queryParameters = listOf("storeId" to userPreferences().storeId.orEmpty())
        )

    /** Places the order of the cart [cartId] as [request] says. */
    suspend fun placeOrder(cartId: String, request: PlaceOrderRequest): DataWrapper<PlaceOrderResponse> =
        HandleRepositoryCall.await(
            NWHandlerBaseNetworkModule.SERVICE_CART, "/checkout/$cartId/order", PlaceOrderResponse::class.java,
            NetworkModuleHttpMethods.POST, request
        )

    /** What placing an order sends: the store, slot, contact and pickup wishes of the checkout. */
    data class PlaceOrderRequest(
        val storeId: String?,
        val serviceType: String?,
        val slotId: String?,
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val phone: String?,
        val textNotification: Boolean,
        val wheelChairRequired: Boolean
    )

    /** Reads the order [orderId] of [storeId] being changed into [editOrder]. */
    fun getEditOrderCheckoutDetails(editOrder: MutableLiveData<DataWrapper<EditOrder>>, storeId: String, orderId: String) {
        HandleEditOrderDetails(postingTo(editOrder), storeId, orderId).startNwConnection()
    }

    /**
     * Saves the contact of the cart [cartId] at checkout: name, email, the phone [phoneNumber]
     * (with [extension]) and whether order updates are texted ([notificationStatus]).
     */
    fun updateContactCheckout(
        liveData: MutableLiveData<DataWrapper<Any?>>,
        cartId: String,
        phoneNumber: String,
        extension: String,
        firstName: String? = null,
        lastName: String? = null,
        email: String? = null,
        notificationStatus: Boolean = false,
        storeId: String,
        sellerId: String? = null
    ) {
        val contact = HandleUpdateContact.ContactRequest(
            firstName = firstName,
            lastName = lastName,
            email = email,
            phone = phoneNumber,
            extension = extension.takeIf { it.isNotBlank() },
            textNotification = notificationStatus,
            sellerId = sellerId
        )
        HandleUpdateContact(postingTo(liveData), contact, storeId, cartId = cartId).startNwConnection()
    }

    /**
     * Saves the phone [phoneNumber] (with [extension]) and text notifications of the placed order
     * [orderId] being changed; the outcome goes to [liveData], which is also returned.
     */
    fun updateContactEditOrder(
        liveData: MutableLiveData<DataWrapper<Any?>>,
        notificationEnabled: Boolean,
        phoneNumber: String,
        storeId: String,
        orderId: String,
        extension: String
    ): LiveData<DataWrapper<Any?>> {
        val contact = HandleUpdateContact.ContactRequest(
            phone = phoneNumber,
            extension = extension.takeIf { it.isNotBlank() },
            textNotification = notificationEnabled
        )
        HandleUpdateContact(postingTo<PlaceOrderResponse, Any?>(liveData), contact, storeId, orderId = orderId)
            .startNwConnection()
        return liveData
    }

    /** Reads the checkout's app-content messages (drive-up Rx, subscribe & save...) and keeps them. */
    fun getAEMDugRxMessages() {
        NetworkFactory.getGenericFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Messages> {
                override fun onSuccess(response: Messages) {
                    AEMWebAppMessagesPreference(Settings.GetSingltone().appContext).saveMessages(response)
                }

                override fun onError(error: NetworkError) {
                    LogAdapter.error(TAG, "Checkout messages not read: ${error.errorString}")
                }
            })
            .fetchAEMDugRxMessages()
            .startNwConnection()
    }

    private fun <R : W, W> postingTo(liveData: MutableLiveData<DataWrapper<W>>) =
        object : NWHandlerBaseNetworkModule.Delegate<R> {
            override fun onSuccess(response: R) {
                liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        }

    companion object {
        private const val TAG = "CheckoutRepository"
    }
}
