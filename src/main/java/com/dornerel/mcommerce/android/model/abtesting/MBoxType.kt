package com.dornerel.mcommerce.android.model.abtesting

/**
 * The experience an A/B test (an Adobe Target mbox) put the user in: A, B or C, as the mbox's
 * content names it. Screens show a variant's feature only for the experience that has it.
 */
enum class MBoxType {
    A,
    B,
    C
}
