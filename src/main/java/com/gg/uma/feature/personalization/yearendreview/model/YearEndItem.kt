/*
 * Holds one entry of the items list in YearEndReviewResponse, filled by Gson from the JSON key
 * named in each SerializedName annotation, with two nested objects for the recipe variant and CTA
 * link.
 */
package com.gg.uma.feature.personalization.yearendreview.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * call. Any key missing from the JSON leaves its field null, and callers must null-check each one.
 * animateLoop is kept as a String, not a Boolean.
 */
data class YearEndItem(@SerializedName("slideName")
                       var slideName: String? = null,
                       @SerializedName("title")
                       var title: String? = null,
                       @SerializedName("ctaAltText")
                       var ctaAltText: String? = null,
                       @SerializedName("backgroundImage")
                       var backgroundImage: String? = null,
                       @SerializedName("analyticsTag")
                       var analyticsTag: String? = null,
                       @SerializedName("backgroundColor")
                       var backgroundColor: String? = null,
                       @SerializedName("animateLoop")
                       var animateLoop: String? = null,
                       @SerializedName("subTitle")
                       var subTitle: String? = null,
                       @SerializedName("text")
                       var text: String? = null,
                       @SerializedName("mealsRecipeVariant")
                       var mealsRecipeVariant: MealsRecipeVariant? = null,
                       @SerializedName("ctaText")
                       var ctaText: String? = null,
                       @SerializedName("ctaLinkType")
                       var ctaLinkType: String? = null,
                       @SerializedName("ctaLink")
                       var ctaLink: CtaLink? = null)
