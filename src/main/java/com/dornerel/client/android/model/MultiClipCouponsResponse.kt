/*
 * Gson maps the JSON keys items, errorMsg and errorCd onto these fields, and any missing key stays
 * null.
 */
package com.dornerel.client.android.model

import com.google.gson.annotations.SerializedName

data class MultiClipCouponsResponse (

	@SerializedName("items") val items : List<AutoClipItems>? = null,
	@SerializedName("errorMsg") val errorMsg : String? = null,
	@SerializedName("errorCd") val errorCd : String? = null
)
