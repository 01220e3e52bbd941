package com.dornerel.mcommerce.android.util.analytics

/** Which substitution screen an analytics event comes from. */
enum class SubstitutionType {
    /** No substitution screen (the event carries no substitution context). */
    NONE,
    /** The substitute is being chosen or changed for an item. */
    EDIT_SUBSTITUTION,
    /** As [EDIT_SUBSTITUTION], with the shopper's past choices offered first. */
    EDIT_SUBSTITUTION_PAST_CHOICE,
    /** The item is set to have no substitute. */
    DONT_SUBSTITUTE
}
