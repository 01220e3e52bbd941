/*
 * Holds the JSON "v1" object, annotated on the backing field; null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class StoreModeOnboarding(

	@field:SerializedName("v1")
	val v1: V1? = null
)
