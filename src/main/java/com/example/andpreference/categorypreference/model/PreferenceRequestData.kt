/*
 * Gson wrapper that holds the preference objects under the key preferences.
 */
package com.example.andpreference.categorypreference.model

import com.google.gson.annotations.SerializedName

data class PreferenceRequestData(

	@field:SerializedName("preferences")
	val preferences: List<PreferenceObject>? = null
)
