package com.android.safeway.andwallet.model

/**
 * Date header of the banner cash history, e.g. "Mar 7, 2024", above that day's transactions.
 */
data class BannerCashHistoryTime(val date: String) : BannerCashItem
