package com.gg.uma.feature.gifting.viewmodel

/** The fields of the gift details form. */
enum class GiftDetailInputType {
    SENDER_NAME,
    RECIPIENT_NAME,
    GIFT_MSG
}
