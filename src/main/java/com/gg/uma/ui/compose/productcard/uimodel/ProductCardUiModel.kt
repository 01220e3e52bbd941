/*
 * Holds everything one product card needs as a single data class: each part, from image and price
 * to coupons, ratings and add-to-list controls, is its own optional model. Every property has a
 * default, so a card can be built by naming only the parts it has.
 */
package com.gg.uma.ui.compose.productcard.uimodel

import com.gg.uma.ui.compose.productcard.ClickType

/**
 * Every property defaults to null except position, which defaults to 0. The Boolean flags are
 * nullable, so a null flag stays distinct from false.
 */
data class ProductCardUiModel(
    val imageUiModel: ImageUiModel? = null,
    val buyItAgainPrepTimeSubscribedUiModel: BuyItAgainPrepTimeSubscribedLabelUiModel? = null,
    val sponsoredLabel: String? = null,
    val aisleUiModel: AisleUiModel? = null,
    val priceUiModel: PriceUiModel? = null,
    val productDescription: String? = null,
    val snapEligible: Boolean? = null,
    val displayPrepTime: Boolean? = null,
    val prepTime: String? = null,
    val productSizePrepTimeMtoWrapperUiModel: ProductSizePrepTimeMtoWrapperUiModel? = null,
    val variantDataUiModel: ProductVariantData? = null,
    val couponUiModel: CouponUiModel? = null,
    val similarProductUiModel: SimilarProductUiModel? = null,
    val ratingUiModel: RatingUiModel? = null,
    val mkpSellerUiModel: MKPSellerUiModel? = null,
    val addCtaUiModel: AddCtaUiModel? = null,
    val addToListUiModel: AddToListUiModel? = null,
    val position: Int? = 0,
    val isProductInFeaturedPastCarousel: Boolean? = null,
    val saveAndScheduleLabel: String? = null,
    val saveAndScheduleVisibility: Boolean? = null,
    val clickType: ClickType? = null
)
