package com.gg.uma.feature.cartv2.viewmodel

/** Whether a blocking progress dialog shows and the text it shows. */
data class ProgressBarData(
    private val isShown: Boolean,
    val message: String? = null
) {
    fun isProgressBarShown(): Boolean = isShown
}
