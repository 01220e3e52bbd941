package com.gg.uma.feature.member.viewmodel

/** Which part of the subscription benefits could not be loaded (the bundled defaults are shown). */
enum class FPBenefitsDataAvailability {
    CARD_DATA_NOT_AVAILABLE,
    CAROUSEL_DATA_NOT_AVAILABLE,
    SAVINGS_DATA_NOT_AVAILABLE,
    DATA_NOT_AVAILABLE
}
