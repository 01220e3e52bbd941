package com.dornerel.andztp.util.creditcard

/**
 * An enumeration of card brands.
 *
 * @property [brandIdentifier] numeric identifier of the card brand
 */
enum class CardBrand constructor(val brandIdentifier: Int) {
    VISA(701),
    MASTERCARD(702),
    AMEX(703),
    PAYPAL(704),
    DISCOVER(705),
    JCB(706),
    DINERS(707),
    INSTAPAYMENT(708),
    LASER(709),
    DISCOVER_CUP(711),
    CUP(712),
    /**
     * Both CardBinManager and CardUtils return this when no prefix or range matches.
     */
    UNKNOWN_CARD(720)
}
