/*
 * Holds one benefit entry mapped by Gson from the JSON keys named in each annotation; every
 * property is nullable and stays null when its key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * hideBanner is a String rather than a Boolean, so callers must interpret its text themselves.
 */
data class BenefitsItem(

    @field:SerializedName("subTitle")
    val subTitle: String? = null,

    @field:SerializedName("imageUrl")
    val imageUrl: String? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("pushSection")
    val pushSection: String? = null,

    @field:SerializedName("hideBanner")
    val hideBanner: String? = null,

    @field:SerializedName("subTitleVariations")
    val subTitleVariations: SubTitleVariations? = null
)
