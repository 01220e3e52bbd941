/*
 * Describes one payment allocation parsed from JSON by Gson. Each property is bound to the JSON
 * key of the same name through @SerializedName. Every property is nullable with a null default, so
 * a key missing from the payload leaves that property null instead of failing the parse.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts are Doubles and orderVersion is an Int. Any of them, and the Boolean invalidated, can be
 * null when the key is absent or set to JSON null, so callers must null-check each value before
 * use.
 */
data class PaymentAllocation(

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("allocatedAmount")
	val allocatedAmount: Double? = null,

	@SerializedName("ebtSNAPEligibleAmount")
	val ebtSNAPEligibleAmount: Double? = null,

	@SerializedName("cardLast4")
	val cardLast4: String? = null,

	@SerializedName("tenderId")
	val tenderId: String? = null,

	@SerializedName("authorizationStatus")
	val authorizationStatus: String? = null,

	@SerializedName("authorizationDate")
	val authorizationDate: String? = null,

	@SerializedName("invalidated")
	val invalidated: Boolean? = null,

	@SerializedName("transactionTag")
	val transactionTag: String? = null,

	@SerializedName("transactionStatus")
	val transactionStatus: String? = null,

	@SerializedName("status")
	val status: String? = null,

	@SerializedName("transactionType")
	val transactionType: String? = null,

	@SerializedName("transactionId")
	val transactionId: String? = null,

	@SerializedName("ebtSNAPBalance")
	val ebtSNAPBalance: Double? = null,

	@SerializedName("ebtCashBalance")
	val ebtCashBalance: Double? = null,
	@SerializedName("orderVersion")
	val orderVersion: Int? = null
)
