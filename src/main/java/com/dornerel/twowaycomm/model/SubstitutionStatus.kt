package com.dornerel.twowaycomm.model

/**
 * Enum class representing the possible states of a substitution in a two-way communication workflow.
 */
enum class SubstitutionStatus(val value: String) {
    /**
     * Substitution approved.
     */
    APPROVED("APPROVED"),

    /**
     * Substitution requested but not approved.
     */
    REJECTED("REJECTED"),

    /**
     * Substitution requested but not responded.
     */
    REQUESTED("REQUESTED"),

    /**
     * Substitution ended/removed.
     */
    REMOVED("REMOVED")
}
