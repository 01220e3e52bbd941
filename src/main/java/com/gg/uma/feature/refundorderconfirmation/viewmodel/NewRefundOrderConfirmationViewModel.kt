package com.gg.uma.feature.refundorderconfirmation.viewmodel

import androidx.databinding.Bindable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

/**
 * The refund confirmation screen (fragment_new_refund_order_confirmation): the rows of the sent
 * refund request (its items and totals), shown in the screen's list.
 */
class NewRefundOrderConfirmationViewModel : BaseObservableViewModel() {

    private var rows: List<BaseUiModel> = emptyList()

    @Bindable
    fun getRefundOrderConfirmationDataList(): List<BaseUiModel> = rows

    /** Shows [list] as the confirmation's rows. */
    fun setRefundOrderConfirmationDataList(list: List<BaseUiModel>) {
        rows = list
        notifyPropertyChanged(BR.refundOrderConfirmationDataList)
    }
}
