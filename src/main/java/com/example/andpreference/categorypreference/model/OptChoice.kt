/*
 * Gson model mapping the JSON key choice to a nullable string.
 */
package com.example.andpreference.categorypreference.model

import com.google.gson.annotations.SerializedName

data class OptChoice(

	@field:SerializedName("choice")
	val choice: String? = null
)
