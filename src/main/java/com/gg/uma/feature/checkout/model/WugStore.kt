/*
 * Pairs each constant with a hyphenated uppercase string kept in value.
 */
package com.gg.uma.feature.checkout.model

enum class WugStore(val value: String) {
    LOCKER_INSIDE("LOCKER-INSIDE"),
    LOCKER_OUTSIDE("LOCKER-OUTSIDE"),
    COUNTER_INSIDE("COUNTER-INSIDE"),
    KIOSK_OUTSIDE("KIOSK-OUTSIDE")
}
