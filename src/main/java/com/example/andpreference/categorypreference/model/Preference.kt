/*
 * Gson model of one response preference: its sub-category code, option choices and type, all
 * nullable.
 */
package com.example.andpreference.categorypreference.model

import com.google.gson.annotations.SerializedName

data class Preference(

	@field:SerializedName("subCategoryCode")
	val subCategoryCode: String? = null,

	@field:SerializedName("optChoices")
	val optChoices: List<OptChoice>? = null,

	@field:SerializedName("type")
	val type: String? = null
)
