package com.gg.uma.feature.wallet.model

/** The wallet's contactless pay row: [showBanner] shows its banner. */
data class ContactlessPayModel(val showBanner: Boolean = false)
