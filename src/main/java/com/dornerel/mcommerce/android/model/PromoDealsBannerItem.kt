/*
 * Holds one promo deals banner entry mapped by Gson from JSON: image fields, title, subtitle and
 * call-to-action text with two links, ctaLink and v2CtaLink.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null.
 */
data class PromoDealsBannerItem(

	@SerializedName("imageUrl")
	var imageUrl: String? = null,

	@SerializedName("imageADA")
	var imageADA: String? = null,

	@SerializedName("title")
	var title: String? = null,

	@SerializedName("subtitle")
	var subtitle: String? = null,

	@SerializedName("ctaText")
	var ctaText: String? = null,

	@SerializedName("ctaLink")
	var ctaLink: String? = null,

	@SerializedName("v2CtaLink")
	var v2CtaLink: String? = null
)
