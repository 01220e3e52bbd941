package com.android.safeway.andwallet.model

/**
 * A row of the banner cash history list: a date header ([BannerCashHistoryTime]) or a transaction
 * ([BannerCashHistoryCredit]).
 */
sealed interface BannerCashItem
