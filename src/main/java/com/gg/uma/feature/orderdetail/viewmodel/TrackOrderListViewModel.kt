/*
 * Holds the shipment tracking rows shown for an order and turns a tapped tracking URL into a
 * navigation event. Each tap first sends a modal-click analytics action, tagged with sellerId when
 * one is set, and then posts the URL in a Bundle through screenNavigationLiveData.
 */
package com.gg.uma.feature.orderdetail.viewmodel

import android.os.Bundle

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.BR
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.orderdetail.model.TrackingOrdersObject
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class TrackOrderListViewModel: BaseViewModel() {

    @get:Bindable
    var trackingOrdersList: List<TrackingOrdersObject> = arrayListOf()
        set(value) {
            field = value
            notifyPropertyChanged(BR.trackingOrdersList)
        }

    /**
     * Empty by default; while it is empty, analytics leaves out the SELLER_ID key instead of
     * sending a blank value.
     */
    var sellerId: String = ""

    fun navigateToWebView(trackOrderUrl: String) {
        // Analytics is sent before the navigation value is posted.
        trackCTAClickAction()
        val bundle = Bundle()
        bundle.putString("TRACK_ORDER_URL", trackOrderUrl)
        screenNavigationLiveData.value = ScreenNavigation(3059, bundle)
    }

    private fun trackCTAClickAction() {
            val eventMap: HashMap<DataKeys, Any?> = HashMap()
            eventMap[DataKeys.MODAL_LINK] = "order-details-shipment-links|shipment-links"
            if(sellerId.isNotEmpty()) eventMap[DataKeys.SELLER_ID] = sellerId
            AdobeAnalytics.trackAction("modalClick", eventMap)
    }

    /**
     * Creates the view model with no arguments, whatever modelClass is requested.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TrackOrderListViewModel() as T
        }
    }
}
