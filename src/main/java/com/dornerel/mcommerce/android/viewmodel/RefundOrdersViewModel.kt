/*
 * Backs a refund orders screen. fetchRefundOrders loads orders from the repository inside
 * viewModelScope and exposes them through a bindable list, a progress flag and an error flag. It
 * can also put a header row, set through setHeaderView, at the front of the list. Row clicks
 * arrive through onClickAction and go either to a block dialog event or to an item navigation
 * event.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.listener.OnClickAction
import com.dornerel.mcommerce.android.model.RefundOrder
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.gg.uma.util.SingleLiveEvent
import kotlinx.coroutines.launch

class RefundOrdersViewModel(private val orderRepository: OrderRepository) : BaseObservableViewModel(),
    OnClickAction<Any> {
    @get:Bindable
    var refundOrderList: List<RefundOrder> = ArrayList()
        set(refundOrderList) {
            field = refundOrderList
            // Setting the list notifies data-binding observers under the fixed id passed here, and
            // the retrieveItemsError setter does the same with its own id.
            notifyPropertyChanged(1325)
        }
    var showProgressView = ObservableBoolean(false)
    @get:Bindable
    var retrieveItemsError: Boolean = false
        set(retrieveItemsError) {
            field = retrieveItemsError
            notifyPropertyChanged(1342)
        }
    private var headerView: RefundOrder? = null
    val onTryAgainClicked: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
    val onRefundItemClicked: SingleLiveEvent<RefundOrder> by lazy { SingleLiveEvent<RefundOrder>() }
    val showRefundBlockDialog : SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    fun onTryAgainClicked() {
        onTryAgainClicked.call()
    }

    fun onRefundItemClicked(refundOrder: RefundOrder) {
        // The card type is matched ignoring case, so "paypal" or "PAYPAL" also raises the block
        // dialog. A null cardType does not match, so that order is emitted for navigation.
        if ("PayPal".equals(refundOrder.cardType, true)) {
            showRefundBlockDialog.value = true;
        } else {
            onRefundItemClicked.value = refundOrder
        }
    }

    fun fetchRefundOrders() {
        viewModelScope.launch {

            // do nothing if request is already in progress
            if (showProgressView.get()) {
                return@launch
            }

            // Progress is raised before the suspending call, so the guard above skips any fetch
            // started while this one is still pending.
            showProgressView.set(true)
            retrieveItemsError = false

            val orderWrapper = orderRepository.fetchRefundOrdersSuspend();
            if (orderWrapper.status == DataWrapper.STATUS.SUCCESS) {
                orderWrapper.data?.let { orderList ->
                    trackRefundOrders(orderList)
                    refundOrderList = orderList
                }
            } else {
                // Only a FAILED status sets the error flag, and any other non-success status
                // leaves it false.
                retrieveItemsError = orderWrapper.status == DataWrapper.STATUS.FAILED
            }

            showProgressView.set(false)
            // The header goes at index 0 of the same list instance already assigned to
            // refundOrderList. hasItems is computed before the insertion, so a fetched list of
            // three orders gives hasItems true and four rows.
            headerView?.let { header ->
                orderWrapper.data?.let { orders ->
                    header.hasItems = !orderWrapper.data.isNullOrEmpty()
                    orders.add(0, header)
                }
            }
        }
    }

    private fun trackRefundOrders(refundOrderList: List<RefundOrder>) {
        if (refundOrderList.size > 0) {
            AnalyticsReporter.trackState(AnalyticsScreen.REFUND_LIST_OF_ORDERS)
        } else {
            AnalyticsReporter.trackState(AnalyticsScreen.REFUND_NO_ORDERS)
        }
    }

    override fun onClickAction(model: Any, tag: String?) {
        super.onClickAction(model, tag)
        // Only RefundOrder models are handled here, and any other model is ignored after the base
        // handling.
        when (model) {
            is RefundOrder -> onRefundItemClicked(model)
        }
    }

    fun setHeaderView(headerView: RefundOrder?) {
        this.headerView = headerView
    }

    fun getHeaderView(): RefundOrder? {
        return headerView
    }


    class Factory(private val orderRepository: OrderRepository) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class receives a RefundOrdersViewModel, so this factory must only be
            // used for that type.
            return (RefundOrdersViewModel(orderRepository) as T)
        }
    }
}
