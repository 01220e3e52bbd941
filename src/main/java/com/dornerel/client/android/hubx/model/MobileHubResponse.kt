/*
 * Gson model of a store's and region's flags plus error details. The flags are strings, not
 * booleans, so callers compare text. Both error lists use SlocDeliveryError, and the key
 * slocDeliveryErrors maps to the singular property slocDeliveryError.
 */
package com.dornerel.client.android.hubx.model

import com.google.gson.annotations.SerializedName

data class MobileHubResponse (

		@SerializedName("isDeliveryAvailable") val isDeliveryAvailable : String? = null,
		@SerializedName("isPickupStore") val isPickupStore : String? = null,
		@SerializedName("isPharmacyStore") val isPharmacyStore : String? = null,
		@SerializedName("isZTPStore") val isZTPStore : String? = null,
		@SerializedName("isOneTouchFuelRegion") val isOneTouchFuelRegion : String? = null,
		@SerializedName("slocDeliveryErrors") val slocDeliveryError : List<SlocDeliveryError>? = null,
		@SerializedName("slocEntityErrors") val slocEntityErrors : List<SlocDeliveryError>? = null,
		@SerializedName("errors") val errors : Errors?=null

)
