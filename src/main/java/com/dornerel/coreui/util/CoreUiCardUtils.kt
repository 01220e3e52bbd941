package com.dornerel.coreui.util

import androidx.annotation.DrawableRes
import com.dornerel.coreui.R

/** The logo of a payment card, by its type as the payment service names it ("VISA", "AMEX"...). */
object CoreUiCardUtils {

    private const val CARD_TYPE_VISA = "VISA"
    private const val CARD_TYPE_DISCOVER = "DISCOVER"
    private const val CARD_TYPE_MASTERCARD = "MASTERCARD"
    private const val CARD_TYPE_AMEX = "AMEX"

    /** The card's logo drawable; the unknown-card logo for another or no type. */
    @DrawableRes
    fun getCardImage(cardType: String?): Int = when {
        cardType.equals(CARD_TYPE_VISA, ignoreCase = true) -> R.drawable.ic_visa
        cardType.equals(CARD_TYPE_MASTERCARD, ignoreCase = true) -> R.drawable.ic_mastercard
        cardType.equals(CARD_TYPE_DISCOVER, ignoreCase = true) -> R.drawable.ic_discover
        cardType.equals(CARD_TYPE_AMEX, ignoreCase = true) -> R.drawable.ic_american_express
        else -> R.drawable.ic_unknown_card
    }
}
