package com.dornerel.mcommerce.android.model.checkout

/** Text of the info pop-up of an order-summary row; [isInfoBug] hides its dismiss control. */
data class InfoData(
    val title: String?,
    val content: String?,
    val isInfoBug: Boolean = false
)
