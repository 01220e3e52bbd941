package com.dornerel.andztp.util.creditcard

/**
 * Helper class to manage properties of BIN/IIN Registry.
 *
 */
class CardBinManager {
    /**
     * Both bounds are inclusive. A single-BIN entry has rangeStart equal to rangeEnd.
     */
    class CardBin(var rangeStart: Int, var rangeEnd: Int, var brand: CardBrand)

    /**
     * Ranges are searched in array order and the first match wins. A range added over an existing
     * one must go before it.
     */
    private val binRanges =
        arrayOf(
            CardBin(340000, 349999, CardBrand.AMEX),
            CardBin(370000, 379999, CardBrand.AMEX),

            CardBin(400000, 499999, CardBrand.VISA),

            CardBin(510000, 559999, CardBrand.MASTERCARD),
            CardBin(222100, 272099, CardBrand.MASTERCARD),

            CardBin(300000, 305999, CardBrand.DINERS),
            CardBin(309500, 309599, CardBrand.DINERS),
            CardBin(352800, 358999, CardBrand.JCB),
            CardBin(360000, 369999, CardBrand.DINERS),
            CardBin(380000, 399999, CardBrand.DINERS),

            CardBin(601100, 601103, CardBrand.DISCOVER),
            CardBin(601104, 601104, CardBrand.PAYPAL),
            CardBin(601105, 601109, CardBrand.DISCOVER),
            CardBin(601120, 601149, CardBrand.DISCOVER),
            CardBin(601174, 601174, CardBrand.DISCOVER),
            CardBin(601177, 601177, CardBrand.DISCOVER),
            CardBin(601186, 601199, CardBrand.DISCOVER),

            CardBin(622126, 622925, CardBrand.CUP),
            CardBin(624000, 626999, CardBrand.CUP),
            CardBin(628200, 628899, CardBrand.CUP),

            CardBin(644000, 650599, CardBrand.DISCOVER),
            CardBin(650600, 650600, CardBrand.PAYPAL),
            CardBin(650601, 650609, CardBrand.DISCOVER),
            CardBin(650610, 650610, CardBrand.PAYPAL),
            CardBin(650611, 659999, CardBrand.DISCOVER),
        )

    /**
     * Determines the [CardBrand] of a card when given the first few
     * digits of its account number. The digits must be 6 or more,
     * otherwise the [CardBrand] of the card will be
     * [CardBrand.UNKNOWN_CARD]
     *
     * @param pan           the account number
     * @return the [CardBrand] whose BIN range contains the first 6 digits
     * of pan, or [CardBrand.UNKNOWN_CARD] if none does
     */
    fun getCardBrand(pan: String): CardBrand {
        if (6 > pan.length) {
            return CardBrand.UNKNOWN_CARD
        }

        // Only the first six characters count. For example, "4111111111111111" gives 411111, which
        // is in the VISA range.
        val prefix = pan.substring(0, 6)
        val prefixNumber: Int
        // Spaces, dashes or letters in the first six characters make parsing fail, so "4111 1111"
        // gives UNKNOWN_CARD.
        try {
            prefixNumber = prefix.toInt()
        } catch (ex: NumberFormatException) {
            return CardBrand.UNKNOWN_CARD
        }

        for (bin in binRanges) {
            if (prefixNumber >= bin.rangeStart
                && prefixNumber <= bin.rangeEnd
            ) {
                return bin.brand
            }
        }
        return CardBrand.UNKNOWN_CARD
    }
}
