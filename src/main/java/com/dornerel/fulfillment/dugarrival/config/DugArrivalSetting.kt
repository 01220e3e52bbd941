package com.dornerel.fulfillment.dugarrival.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The order a pickup arrival flow runs for: its store, the order and the fulfillment order, with
 * how the host runs the flow (the container its screens go in, where it was started, the arrival
 * time step, whether the error screen may show). The flow hands it back when it leaves for
 * another screen, so the host can start it again for the same order.
 */
@Parcelize
data class DugArrivalSetting(
    val storeId: String? = null,
    val orderId: String? = null,
    val fulfillmentOrderId: String? = null,
    val fragmentContainer: Int = android.R.id.content,
    val currentFragmentTag: String? = null,
    val isFromHome: Boolean = true,
    val canShowError: Boolean = false,
    val isUMAPhase2Enabled: Boolean = true,
    val etaTimeIntervalInMinutes: Int = 10,
    val apiCallFrequencyInSeconds: Int = 30,
    val customerArrivedWaitTimeInMinutes: Int = 5,
    val source: String? = null
) : Parcelable
