/*
 * Gson wrapper that reads the preferences array into Preference items.
 */
package com.example.andpreference.categorypreference.model

import com.google.gson.annotations.SerializedName

data class PreferenceResponse(
	@field:SerializedName("preferences")
	val preferences: List<Preference>? = null
)
