/*
 * Gson model of one preference to send: channel, category and sub-category codes, type, and the
 * option choices to save, each nullable so unset fields can be left out.
 */
package com.example.andpreference.categorypreference.model

import com.google.gson.annotations.SerializedName

data class PreferenceObject(

	@field:SerializedName("channel")
	val channel: String? = null,

	@field:SerializedName("categoryCode")
	val categoryCode: String? = null,

	@field:SerializedName("subCategoryCode")
	val subCategoryCode: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("saveOptChoice")
	val saveOptChoice: List<SaveOptChoice>? = null
)
