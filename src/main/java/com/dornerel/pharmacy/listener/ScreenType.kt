package com.dornerel.pharmacy.listener

/**
 * The steps of the vaccine appointment flow, in order, for VaccineListFragmentListener.navigateToNextScreen.
 */
enum class ScreenType {
    STORE_LIST,
    MEDICAL_QUESTIONNAIRE,
    TIME_SLOTS,
    CONFIRMATION
}
