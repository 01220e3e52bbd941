/*
 * Drives the substitution review screen. Setting orderDetails builds review rows from the order's
 * substitution statuses that still await an answer, and a derived list appends the out-of-stock
 * items that have no review row. The adapter writes each answer onto the shared row items, and
 * updateContinueVisibility shows Continue once every row is answered. handlePerformSubstitutions
 * then sends one update per row in order, stops at the first failure, and posts one summed result.
 */
package com.gg.uma.feature.reviewsubstitutions.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.Status
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.SubstitutionStatus
import com.gg.uma.feature.reviewsubstitutions.model.Substitution
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.feature.reviewsubstitutions.usecase.ReviewSubstitutionUseCase
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Constants.SubstitutionItemStatus
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.OrdersAnalytics
import kotlinx.coroutines.launch

/** One decision to make: the ordered item, what the shopper put in its place, and the answer given. */
class ReviewSubstitutionItem(val substitutionStatus: SubstitutionStatus, val originalName: String?, val substituteName: String?) {
    /**
     * Null until the user answers. The adapter then sets it to the APPROVED or REJECTED value, and
     * both Continue and the sent request read it.
     */
    var updatedSubstitutionStatus: String? = null
}

/** A row of the review list: [TYPE_REVIEW] carries [data], [TYPE_OUT_OF_STOCK] only a [name]. */
class SubstitutionViewItem(val type: Int, val data: ReviewSubstitutionItem?, val name: String? = data?.originalName) {
    companion object {
        const val TYPE_REVIEW = 2
        const val TYPE_OUT_OF_STOCK = 3
    }
}

class ReviewSubstitutionsViewModel(
    private val useCase: ReviewSubstitutionUseCase,
    private val casSharedPrefWrapper: CasSharedPrefWrapper
) : BaseObservableViewModel() {

    /**
     * Shared analytics values: handleReviewSubsAnalytics adds the order number, and the confirm
     * event works on a copy of them.
     */
    val analyticsData = HashMap<DataKeys, Any?>()
    var previousApproveResponse: UpdateSubstitutionResponse? = null
    /**
     * True only when the service type is "DUG", and false also when orderDetails or its client is
     * null.
     */
    val isPickup: Boolean
        get() = orderDetails?.ossClient?.serviceType == "DUG"

    private val _substitutionsViewItems = MutableLiveData<List<SubstitutionViewItem>>()
    val substitutionsViewItems: LiveData<List<SubstitutionViewItem>> = _substitutionsViewItems

    /** The rows to review followed by the out-of-stock items that got no replacement. */
    val substitutionsViewItemsWithOutOfStockData: LiveData<List<SubstitutionViewItem>> = _substitutionsViewItems.map { rows ->
        val reviewed = rows.mapNotNull { it.data?.substitutionStatus?.orderedItemId }
        // Out-of-stock items whose itemId matches a review row's ordered item id are left out.
        // Example: rows for A and B with out-of-stock A and C give rows A, B, then out-of-stock C.
        // This list is recomputed only when the rows change.
        rows + orderDetails?.outOfStockItems.orEmpty().filter { it.itemId !in reviewed }
            .map { SubstitutionViewItem(SubstitutionViewItem.TYPE_OUT_OF_STOCK, null, it.itemDescription) }
    }

    private val _reviewSubscriptionApiObserver = MutableLiveData<DataWrapper<UpdateSubstitutionResponse>>()
    val reviewSubscriptionApiObserver: LiveData<DataWrapper<UpdateSubstitutionResponse>> = _reviewSubscriptionApiObserver

    var orderDetails: OrderDetailsObject? = null
        set(value) {
            field = value
            // Names are looked up among both the ordered and the out-of-stock items, so a
            // substituted item that went out of stock still gets its original name.
            val items = value?.items.orEmpty() + value?.outOfStockItems.orEmpty()
            // Only statuses with no approval status or with REQUESTED become rows, and decided
            // ones are dropped. Setting null empties the list.
            _substitutionsViewItems.value = value?.substitutionStatus.orEmpty()
                .filter { it.subApprovalStatus == null || it.subApprovalStatus == SubstitutionItemStatus.REQUESTED.value }
                .map { status ->
                    SubstitutionViewItem(SubstitutionViewItem.TYPE_REVIEW, ReviewSubstitutionItem(status,
                        items.firstOrNull { it.itemId == status.orderedItemId }?.itemDescription,
                        value?.substitutedItems?.firstOrNull { it.orderedItemId == status.orderedItemId }?.name))
                }
        }

    /** Continue shows once every substitution has an answer. */
    @get:Bindable
    var continueButtonStatus = View.GONE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.continueButtonStatus)
        }

    fun updateContinueVisibility() {
        // Reads the review rows only, not the out-of-stock ones. An empty list passes the all
        // check, so Continue shows when there is nothing to answer.
        continueButtonStatus = if (substitutionsViewItems.value.orEmpty().all { it.data?.updatedSubstitutionStatus != null }) View.VISIBLE else View.GONE
    }

    /**
     * Null without order details or client, and otherwise true when isActiveSub is false.
     */
    fun hasDeliverySubsExpired(): Boolean? = orderDetails?.ossClient?.isActiveSub?.not()

    fun getDeliverySubsExpiryMessage(context: Context): String = context.getString(R.string.review_subs_expired_message)

    fun markCasShownAlready() {
        orderDetails?.ossClient?.orderNumber?.let { casSharedPrefWrapper.markCasShown(it) }
    }

    /** Sends one decision per reviewed item; the answers are summed into one response. */
    fun handlePerformSubstitutions() {
        // The row list is taken before launching, but each row's answer is read only when its
        // request is built.
        val client = orderDetails?.ossClient
        val rows = substitutionsViewItems.value.orEmpty().mapNotNull { it.data }
        viewModelScope.launch {
            var approved = 0
            for (row in rows) {
                val status = row.updatedSubstitutionStatus
                // The ordered item id fills both orderedItemId and originalItemId, and the one
                // Substitution repeats the same answer. A null orderNumber fails locally in the
                // use case.
                val result = useCase.updateSubstitutions(UpdateSubstitutionRequest(
                    orderNumber = client?.orderNumber, fulfillmentOrderNumber = client?.fulfillmentOrderNumber,
                    storeNumber = client?.storeNumber, orderedItemId = row.substitutionStatus.orderedItemId,
                    originalItemId = row.substitutionStatus.orderedItemId, originalItemDescription = row.originalName,
                    subApprovalStatus = status,
                    substitutions = listOf(Substitution(orderedItemId = row.substitutionStatus.orderedItemId,
                        substitutedItemId = row.substitutionStatus.substitutedItemId,
                        substitutedItemDescription = row.substituteName, subApprovalStatus = status))))
                // The first failure posts FAILED with its message and stops. Rows already sent
                // stay sent, and no success is posted.
                if (result.status != Status.SUCCESS) {
                    _reviewSubscriptionApiObserver.value = DataWrapper(null, DataWrapper.STATUS.FAILED, result.message)
                    return@launch
                }
                if (status == SubstitutionItemStatus.APPROVED.value) approved++
            }
            // Rejected is all rows minus approved, so any non-approved answer counts as rejected.
            // Example: 3 rows with 2 approved give 2 and 1. With no rows, success is posted with 0
            // and 0 and no call is made.
            _reviewSubscriptionApiObserver.value =
                DataWrapper(UpdateSubstitutionResponse("success", approved, rows.size - approved), DataWrapper.STATUS.SUCCESS)
        }
    }

    fun handleReviewSubsAnalytics(arguments: Bundle?) {
        // The order number is stored only when the arguments carry one, and the landing screen is
        // tracked only when reviewItems is true.
        arguments?.getString("order_number")?.let { analyticsData[DataKeys.ORDER_NUM] = it }
        if (arguments?.getBoolean("reviewItems") == true) {
            AnalyticsReporter.trackState(AnalyticsScreen.VIEW_REVIEW_SUBSTITUTION_LANDING, analyticsData)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun analyticsForConfirmClick(products: String, context: Context?) {
        // The products entry goes into a copy, so it does not stay in the shared analyticsData.
        val data = HashMap<DataKeys, Any?>(analyticsData)
        data[DataKeys.PRODUCTS] = products
        OrdersAnalytics.trackActionOrders("substitutions-review|confirm", data)
    }
}

class ReviewSubstitutionViewModelFactory(
    private val useCase: ReviewSubstitutionUseCase,
    private val casSharedPrefWrapper: CasSharedPrefWrapper
) : ViewModelProvider.Factory {
    /**
     * Builds a ReviewSubstitutionsViewModel whatever modelClass is, and casts it to the requested
     * type unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ReviewSubstitutionsViewModel(useCase, casSharedPrefWrapper) as T
}
