package com.gg.uma.feature.orderhistory.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

/**
 * The list of in-store purchases (instore_purchase_history_fragment): the rows, the progress and
 * pull-to-refresh indicators, and which of the list and the "no orders" text is shown.
 */
class InStorePurchaseHistoryViewModel : BaseObservableViewModel() {

    val showProgressView = ObservableBoolean(false)
    val showPullToRefreshView = ObservableBoolean(false)

    private var itemList: List<BaseUiModel> = emptyList()

    /** Sets the purchases shown; the list and the "no orders" text follow it. */
    fun setItems(items: List<BaseUiModel>) {
        itemList = items
        showProgressView.set(false)
        showPullToRefreshView.set(false)
        notifyPropertyChanged(BR.items)
        notifyPropertyChanged(BR.orderHistoryItemListVisibility)
        notifyPropertyChanged(BR.noActiveOrdersTextViewVisibility)
    }

    @Bindable
    fun getItems(): List<BaseUiModel> = itemList

    @Bindable
    fun getOrderHistoryItemListVisibility(): Boolean = itemList.isNotEmpty()

    /** The "no orders" text shows once loading is over and nothing came. */
    @Bindable
    fun getNoActiveOrdersTextViewVisibility(): Boolean = itemList.isEmpty() && !showProgressView.get()
}
