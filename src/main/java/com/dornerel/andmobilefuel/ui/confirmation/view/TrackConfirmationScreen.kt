package com.dornerel.andmobilefuel.ui.confirmation.view

import com.dornerel.andmobilefuel.util.OtfAnalyticsHelper
import kotlinx.coroutines.CoroutineScope

// Effect launched by ReceiptScreen: reports the confirmation screen to analytics.
internal val trackConfirmationScreen: suspend CoroutineScope.() -> Unit = {
    OtfAnalyticsHelper.trackState(OtfAnalyticsHelper.OtfAnalyticsScreen.CONFIRMATION_SCREEN)
}
