package com.gg.uma.feature.wallet.model

/** The wallet's payments row: [showPaymentBanner] shows its banner (e.g. to add a payment card). */
data class PaymentsModel(val showPaymentBanner: Boolean = false)
