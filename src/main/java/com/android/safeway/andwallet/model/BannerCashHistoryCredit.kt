package com.android.safeway.andwallet.model

import android.text.SpannableString

/**
 * One banner cash transaction of the history.
 *
 * @param description what happened, e.g. "Added" or a sentence naming the order (underlined)
 * @param amount the signed amount as shown, e.g. "-$5.00" or "+$10.00"
 * @param isCredit true when money came into the account (an addition or a refund)
 * @param isFirstOfDate true for the first transaction under its date header
 * @param hasOrder true when the transaction belongs to an order
 */
data class BannerCashHistoryCredit(
    val description: SpannableString,
    val amount: String,
    val isCredit: Boolean,
    val isFirstOfDate: Boolean,
    val hasOrder: Boolean = false
) : BannerCashItem
