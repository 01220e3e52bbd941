package com.gg.uma.feature.orderdetail.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.orderdetail.model.Coordinates
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCase
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

/**
 * The order details screen's state: the order as last read (from the OSS order service), where
 * its customer, store and driver are, and the links the order pages offer.
 */
class OrderDetailsViewModel(
    private val orderDetailsUseCase: OrderDetailsUseCase
) : BaseObservableViewModel() {

    /** The labels the order service gives its order page links. */
    enum class OrderPageLinkText(val text: String) {
        TRACK_ORDER("Track order"),
        UPDATE_PAYMENT("Update payment")
    }

    /** Whose position a map marker shows. */
    enum class LatLngType {
        CUSTOMER,
        STORE,
        DRIVER
    }

    /** The last read of the order (success or failure). */
    val orderDetailsResponse = MutableLiveData<DataWrapper<OrderDetailsObject>>()

    /** The last failed read, for the error shown with a retry. */
    var orderDetailsErrorResponse: DataWrapper<OrderDetailsObject>? = null
        private set

    /** The screen was opened from the home page. */
    var isFromHome: Boolean = false

    /** The review-substitutions screen opens by itself once the order is shown. */
    var autoDisplayReviewSubs: Boolean = false

    /** The order's content is shown (after the first successful read). */
    val showUI = ObservableBoolean(false)

    /** A call (a read or a cancellation) runs. */
    val showProgressView = ObservableBoolean(false)

    /** The store of the order shown. */
    var storeId: String? = null
        private set

    /** The fulfilment system's number of the order shown. */
    var fulfillmentOrderNumber: String? = null
        private set

    /** Where the customer, the store and the driver of the order shown are. */
    var coordinatesData: Coordinates? = null
        private set

    /** The map has drawn the markers of [coordinatesData]. */
    var isCoordinatesAvailable: Boolean = false

    /** Reads the order [orderNumber]; the outcome goes to [orderDetailsResponse]. */
    fun fetchOrderDetails(orderNumber: String) {
        showProgressView.set(true)
        viewModelScope.launch {
            val result = orderDetailsUseCase.getOrderDetails(orderNumber)
            val order = result.data
            if (result.status == DataWrapper.STATUS.SUCCESS && order != null) {
                orderDetailsErrorResponse = null
                val client = order.ossClient
                storeId = client?.storeNumber
                fulfillmentOrderNumber = client?.fulfillmentOrderNumber
                coordinatesData = client?.coordinates
                showUI.set(true)
            } else {
                orderDetailsErrorResponse = result
            }
            showProgressView.set(false)
            orderDetailsResponse.value = result
        }
    }

    /** The position of [type] in [coordinates]; null while either of its values is missing. */
    fun getLatLngValues(coordinates: Coordinates?, type: LatLngType): LatLng? {
        val (latitude, longitude) = when (type) {
            LatLngType.CUSTOMER -> coordinates?.customerLatitude to coordinates?.customerLongitude
            LatLngType.STORE -> coordinates?.storeLatitude to coordinates?.storeLongitude
            LatLngType.DRIVER -> coordinates?.driverLatitude to coordinates?.driverLongitude
        }
        return if (latitude != null && longitude != null) LatLng(latitude, longitude) else null
    }

    /** The address of the order's "Track order" link; empty without one. */
    fun trackOrderButtonUrl(): String = orderPageLink(OrderPageLinkText.TRACK_ORDER)

    /** The address of the order's "Update payment" link; empty without one. */
    val updatePaymentUrl: String
        get() = orderPageLink(OrderPageLinkText.UPDATE_PAYMENT)

    private fun orderPageLink(linkText: OrderPageLinkText): String =
        orderDetailsResponse.value?.data?.ossClient?.ordersPageLinks
            ?.firstOrNull { it.text == linkText.text }?.url.orEmpty()
}
