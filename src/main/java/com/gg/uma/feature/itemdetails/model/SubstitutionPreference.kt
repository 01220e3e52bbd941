package com.gg.uma.feature.itemdetails.model

/** The customer's substitution preference for an item, and how it reads. */
enum class SubstitutionPreference(val description: String) {
    SAME_BRAND("Same brand, different size"),
    BEST_AVAILABLE("Best available"),
    DO_NOT_SUBSTITUTE("Do not substitute"),
    NONE("");

    companion object {
        /** The preference sent as [value] (its name, any case); [NONE] when unknown or missing. */
        fun getSubscriptionPreference(value: String?): SubstitutionPreference =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NONE
    }
}
