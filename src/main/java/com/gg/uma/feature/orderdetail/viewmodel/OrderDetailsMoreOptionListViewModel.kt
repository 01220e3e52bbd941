/*
 * Backs the order-details "more options" list. The bound list feeds the view, and a click on an
 * OrderDetailsCTA whose title matches chat or refund posts a navigation event through the
 * inherited screenNavigationLiveData and sends a modal-click analytics action. Clicks on other
 * models or titles reach only the base handler.
 */
package com.gg.uma.feature.orderdetail.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.orderdetail.model.OrderDetailsCTA
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class OrderDetailsMoreOptionListViewModel: BaseViewModel(), OnClickAction<Any> {

    @get:Bindable
    var moreOptionList: List<OrderDetailsCTA> = arrayListOf()
        set(value) {
            field = value
            // data-binding id of moreOptionList
            notifyPropertyChanged(977)
        }

    override fun onClickAction(model: Any, tag: String?) {
        // The base class handles the click first, before any navigation below runs.
        super.onClickAction(model, tag)

        when (model) {
            is OrderDetailsCTA -> {
                // Matching is by title string, so only titles equal to CHAT's or REFUND's take a
                // branch; any other title does nothing here.
                when (model.title) {
                    OrderDetailsCTA.CHAT.title -> {
                        screenNavigationLiveData.value = ScreenNavigation(3054)
                        AdobeAnalytics.trackAction("modalClick", AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, "order-details-more-drawer|chat-with-us"))
                    }
                    OrderDetailsCTA.REFUND.title -> {
                        screenNavigationLiveData.value = ScreenNavigation(3067)
                        AdobeAnalytics.trackAction("modalClick", AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, "order-details-more-drawer|refund"))
                    }
                }
            }
        }
    }

    /**
     * Builds the view model with no arguments, whatever modelClass is requested.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OrderDetailsMoreOptionListViewModel() as T
        }
    }
}
