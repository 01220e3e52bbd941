package com.dornerel.fulfillment.dugarrival.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The order a pickup arrival flow runs for: its store, the order and the fulfillment order. The
 * flow hands it back when it leaves for another screen, so the host can start it again for the
 * same order.
 */
@Parcelize
data class DugArrivalSetting(
    val storeId: String? = null,
    val orderId: String? = null,
    val fulfillmentOrderId: String? = null
) : Parcelable
