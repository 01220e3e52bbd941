/*
 * Fixed compile-time on/off switches for pharmacy features; changing one means editing its
 * constructor argument.
 */
package com.dornerel.pharmacy.util

enum class FeaturesPharmacy(val enabled: Boolean) {
    SHOPPER_INFO_RACE_AND_ETHNICITY(true),
    INSURANCE_INFO_SSN_AND_DL(false),
    CONFIRMATION_API_IMPL(false),
    NATIVE_COVID_SCHEDULER(false),
    SEND_INSURANCE_TO_PIX(false),
    INSURANCE_SCREEN(false),
    HEAP_ANALYTICS(true)
}
