package com.dornerel.mcommerce.android.model

/**
 * The savings the member tab's savings breakdown shows (SavingsDetailBreakdownViewStateFlow).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
class SavingsObject
