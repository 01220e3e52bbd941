/*
 * Holds one promotion read from JSON, each field under its @SerializedName key; the class is
 * Serializable, so it can be passed whole between screens. startDate and endDate are declared
 * non-null with empty-string defaults, while every other text field may be null, so only those two
 * can be read without a null check.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A promotion (promo code deal) shown in the deals carousels and the promo details screen.
 * [displayOrder] and [mobileOrder] order the full-width promo list; [itemType] is the carousel
 * view type (1 = a deal cell, 4 = the footer).
 */
data class PromoCode(
    @SerializedName("imageLink")
    var imageLink: String? = null,
    @SerializedName("buttonTitle")
    var buttonTitle: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("subTitle")
    var subTitle: String? = null,
    @SerializedName("dealID")
    var dealID: String? = null,
    @SerializedName("promoCode")
    var promoCode: String? = null,
    @SerializedName("role")
    var role: String? = null,
    @SerializedName("startDate")
    var startDate: String = "",
    @SerializedName("endDate")
    var endDate: String = "",
    @SerializedName("promoOfferBgColor")
    var promoOfferBgColor: String? = null,
    @SerializedName("romanceCopy")
    var romanceCopy: String? = null,
    @SerializedName("displayOrder")
    var displayOrder: Int? = null,
    @SerializedName("mobileOrder")
    var mobileOrder: Int? = null,
    @SerializedName("mobileTargets")
    var mobileTargets: List<String>? = null,
    @SerializedName("promoOfferSecondaryBackgroundImage")
    var promoOfferSecondaryBackgroundImage: String? = null,
    @SerializedName("secondaryTextColor")
    var secondaryTextColor: String? = null,
    @SerializedName("ctaTextMobile")
    var ctaTextMobile: String? = null,
    @SerializedName("ctaText")
    var ctaText: String? = null,
    @SerializedName("promoOfferBackgroundImage")
    var promoOfferBackgroundImage: String? = null,
    var itemType: Int = TYPE_ITEM
) : Serializable {
    /**
     * Supplies the itemType a new PromoCode gets when none is passed to the constructor.
     */
    companion object {
        /**
         * Default for itemType; any row that is not a deal cell, such as the footer, must pass its
         * own itemType or set it afterwards.
         */
        const val TYPE_ITEM = 1
    }
}
