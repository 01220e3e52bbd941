/*
 * Pairs a widget with a search response for Gson mapping, each defaulting to a new instance.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.searchentities.Response

data class Metadata(

	@field:SerializedName("widget")
	var widget: WcWidget? = WcWidget(),

	@field:SerializedName("response")
	var response: Response?=Response()
)
