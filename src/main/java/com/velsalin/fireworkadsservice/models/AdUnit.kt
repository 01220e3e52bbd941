/*
 * Holds one ad unit's context, presentation type, config and unit ids, and frequency.
 */
package com.velsalin.fireworkadsservice.models

data class AdUnit(
    val context: String,
    val presentationType: String,
    val adConfigId: String,
    val adUnitId: String,
    val frequency: Int
)
