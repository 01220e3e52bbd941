/*
 * Wraps a list of preference objects, which defaults to null, so an empty constructor call carries
 * no list.
 */
package com.dornerel.client.android.model

data class PreferenceRequestData(
    val preferences: List<PreferenceObject>? = null
)
