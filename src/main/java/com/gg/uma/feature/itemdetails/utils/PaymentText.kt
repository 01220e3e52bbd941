package com.gg.uma.feature.itemdetails.utils

import com.gg.uma.feature.orderdetail.model.PaymentType
import com.gg.uma.feature.orderdetail.model.TenderItem

/**
 * How the order was paid, in words: one entry per payment, e.g.
 * "Visa ending in 1234, EBT ending in 9876, Credit on account". A card without brand reads
 * "Card", and the card number is cut to its last four digits.
 */
fun List<TenderItem>.getPaymentText(): String = joinToString(", ") { tender ->
    val number = tender.cardNumber?.takeLast(4)?.takeIf { it.isNotEmpty() }
    val name = when (tender.paymentTypeValue) {
        PaymentType.CREDIT_CARD -> tender.cardType?.takeIf { it.isNotEmpty() } ?: "Card"
        PaymentType.EBT -> "EBT"
        PaymentType.GIFT_CARD -> "Gift card"
        PaymentType.PAYPAL -> "PayPal"
        PaymentType.COA -> "Credit on account"
        PaymentType.UNKNOWN -> tender.cardType.orEmpty()
    }
    if (number != null && tender.paymentTypeValue != PaymentType.COA) "$name ending in $number" else name
}
