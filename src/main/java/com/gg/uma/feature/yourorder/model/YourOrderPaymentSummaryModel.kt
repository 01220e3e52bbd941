package com.gg.uma.feature.yourorder.model

import com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel
import java.util.UUID

/** The payment methods section. */
data class YourOrderPaymentSummaryModel(
    var paymentModel: YourOrderPaymentsMethodModel,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.PAYMENT_SUMMARY
) : BaseItemModel
