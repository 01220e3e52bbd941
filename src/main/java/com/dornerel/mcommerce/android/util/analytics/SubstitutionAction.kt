package com.dornerel.mcommerce.android.util.analytics

/** What the shopper did on a substitution screen, as analytics reports it. */
enum class SubstitutionAction {
    VIEW,
    SUBSTITUTE,
    DONT_SUBSTITUTE,
    NOT_AVAILABLE,
    SEARCH,
    NOT_AVAILABLE_SEARCH,
    EDIT_SUBSTITUTE,
    PICK_YOUR_OWN_SUBSTITUTE,
    SET_SUBSTITUTE_FOR_ALL,
    SUBSTITUTE_CLOSE,
    SUBSTITUTE_CONFIRM
}
