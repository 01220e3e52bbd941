/*
 * Maps a ProductModel into the ProductCardUiModel tree that a product card renders.
 * getProductCardUiModel is the entry point. It calls one private builder per card section (labels,
 * aisle, price, size/prep/MTO, coupon, rating, seller, similar items, add CTA, add to list) and
 * collects the results. Each builder combines the product's own fields with the shared layout
 * flags on ProductCardItemWrapper (carousel, vertical, horizontal and the feature toggles), so the
 * same product can map differently depending on what those flags hold when the mapper runs.
 * getAddCtaUiModel and getAddToListUiModel are public, so callers can rebuild those two parts
 * without remapping the whole card.
 */
package com.gg.uma.ui.compose.productcard.uimodel

import android.view.View
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isToDisplayPrepTime
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getPreparationTime
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getSponsoredLabel
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getProductVariantData
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isToShowBuyItAgainText
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isValidForShowMapLink
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getAisleInformation
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isToShowAisleInformation
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getPricePerUnitOrEach
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isToShowPricePerWeight
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isProductPriceSameWithPricePerUnit
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getProductPriceContentDescription
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getApproxLabel
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isToShowStartingAt
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isToShowPriceText
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.displaySizePrepTimeMTOWrapperComponent
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getSizeWeightAndPackTag
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isPreparationTimeLessThanOrEqualTo30Min
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getCouponVisibility
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getCouponUpdatedStatus
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getCouponData
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.showCustomerProductRating
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getMkpSellerInfoLabelVisibility
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.updatePDSStepperType
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getAddToListVisibility
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.canAddProductToMtoCart
import com.dornerel.mcommerce.android.model.getAisleInfo
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.model.showSimilarItemVisibility
import com.dornerel.mcommerce.android.model.viewSimilarOld
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Stateless holder of ProductModel extension functions; every value comes from the receiver
 * product or from ProductCardItemWrapper at call time.
 */
object ProductCardUiModelDataMapper {
    fun ProductModel.getProductCardUiModel(position: Int?): ProductCardUiModel {
        val isDisplayPrepTimeWithSubscribe = isToDisplayPrepTime()
        // Gives an empty string when preparationTime is null or empty, and also when
        // getPreparationTime returns null, so the card never receives a null prep time here.
        val prepTimeText = if (preparationTime.isNotNullOrEmpty()) preparationTime?.getPreparationTime() ?: "" else ""
        val isSnapEligible = snapEligible
        // Falls back to the product name when the description is null or empty.
        val productDescription = if (description.isNotNullOrEmpty()) description else name
        val imageUiModel = ImageUiModel(
            imageUrl = imageUrl,
            isSpotLightVideo = ProductCardItemWrapper.isSpotlightVideoProductCard
        )

        val buyItAgainPrepTimeSubscribedLabelUiModel = buyItAgainPrepTimeSubscribedLabelUiModel()
        val sponsoredLabelUiModel = getSponsoredLabel()
        val aisleUiModel = getAisleUiModel()
        val priceUiModel = getPriceUiModel()
        val productSizePrepTimeMtoWrapperUiModel = getProductSizePrepTimeMtoWrapperUiModel()
        val productVariantUiModel = getProductVariantData()
        val couponUiModel = getCouponUiModel()
        val ratingUiModel = getRatingUiModel()
        val saveAndScheduleLabel = saveAndScheduleLabel
        val saveAndScheduleVisibility = saveAndScheduleVisibility
        val marketplaceSellerUiModel = getMarketplaceSellerUiModel()
        val similarProductUiModel = getSimilarProductUiModel()
        // The same position is stored on the card model and passed into the add CTA model.
        val addCtaUiModel = getAddCtaUiModel(position)
        val addToListUiModel = getAddToListUiModel()

        return ProductCardUiModel(
            imageUiModel = imageUiModel,
            buyItAgainPrepTimeSubscribedUiModel = buyItAgainPrepTimeSubscribedLabelUiModel,
            sponsoredLabel = sponsoredLabelUiModel,
            aisleUiModel = aisleUiModel,
            priceUiModel = priceUiModel,
            productDescription = productDescription,
            snapEligible = isSnapEligible,
            displayPrepTime = isDisplayPrepTimeWithSubscribe,
            prepTime = prepTimeText,
            productSizePrepTimeMtoWrapperUiModel = productSizePrepTimeMtoWrapperUiModel,
            variantDataUiModel = productVariantUiModel,
            couponUiModel = couponUiModel,
            similarProductUiModel = similarProductUiModel,
            ratingUiModel = ratingUiModel,
            mkpSellerUiModel = marketplaceSellerUiModel,
            addCtaUiModel = addCtaUiModel,
            addToListUiModel = addToListUiModel,
            position = position,
            saveAndScheduleLabel = saveAndScheduleLabel,
            saveAndScheduleVisibility = saveAndScheduleVisibility,
        )
    }

    /**
     * Chooses which badges sit above the product: subscribed, buy it again, made to order and prep
     * time.
     */
    private fun ProductModel.buyItAgainPrepTimeSubscribedLabelUiModel(): BuyItAgainPrepTimeSubscribedLabelUiModel {
        // A buy-it-again product counts here only on carousel or vertical layouts. On a horizontal
        // card both conditions are false, so the subscribed label stays hidden even for a
        // subscribed item.
        val doubleCarouselCondition = ProductCardItemWrapper.isCarouselProductCard && isFromBuyItAgain
        val doubleVerticalCondition = ProductCardItemWrapper.isVerticalProductCard && isFromBuyItAgain
        val isFromBuyItAgainForCarousel = doubleCarouselCondition || doubleVerticalCondition
        // Subscribed needs both a non-empty saveAndScheduleLabel and the wrapper reporting the
        // product as subscribed.
        val isSubscribe =
            saveAndScheduleLabel.isNotNullOrEmpty() && ProductCardItemWrapper.isProductSubscribed(this)
        // On a vertical buy-it-again card the buy-it-again text is suppressed even when
        // isToShowBuyItAgainText is true.
        val isShowBuyItText =
            doubleVerticalCondition.not() && isToShowBuyItAgainText()
        // The MTO tag needs size tags off and an MTO-eligible store, and is excluded when the
        // product is subscribed. It tests isToShowBuyItAgainText itself rather than
        // isShowBuyItText, so a vertical card that suppresses the buy-it-again text still hides
        // the MTO tag.
        val isShowToMTOTag =
            ProductCardItemWrapper.isSizeTagsPCEnabled.not() && ProductCardItemWrapper.isStoreEligibleForMto(isMadeToOrderProduct) &&
            isToShowBuyItAgainText().not() &&
            ProductCardItemWrapper.isProductSubscribed(this).not()

        // The prep time badge needs both the size-tag and snap/prep-tag toggles off, and appears
        // only on horizontal or carousel layouts. The prepTime passed below is the raw
        // getPreparationTime result and may be null, unlike prepTimeText in the card builder.
        val isShowPrepTime = ProductCardItemWrapper.isSizeTagsPCEnabled
                .not() && (ProductCardItemWrapper.isSnapAndPrepTagEnabled
                .not()) && (ProductCardItemWrapper.isHorizontalProductCard || ProductCardItemWrapper.isCarouselProductCard) && (isToDisplayPrepTime())
        return BuyItAgainPrepTimeSubscribedLabelUiModel(
            displaySubscribedLabel = isFromBuyItAgainForCarousel && isSubscribe,
            displayBuyItAgainLabel = isShowBuyItText,
            displayMadeToOrderLabel = isShowToMTOTag,
            displayPrepTimeLabel = isShowPrepTime,
            prepTime = preparationTime?.getPreparationTime()
        )
    }

    private fun ProductModel.getAisleUiModel(): AisleUiModel {
        // isToShowAisle and isClickable come from the same expression, so the aisle map link is
        // shown exactly when it is clickable. The label's own visibility is decided separately by
        // isToShowAisleInformation.
        val isToShowAisle = getAisleInfo(this).isValidForShowMapLink()
        val aisleInformation = getAisleInformation()
        val isEnableAisleInfoClick = getAisleInfo(this).isValidForShowMapLink()
        val isToShowLabel = isToShowAisleInformation()

        return AisleUiModel(
            isToShowAisleInformation = isToShowLabel,
            labelText = aisleInformation,
            isClickable = isEnableAisleInfoClick,
            isToShowAisle = isToShowAisle,
        )
    }

    /**
     * Builds the price row: promo price, struck original price, optional price per weight,
     * accessibility text and labels.
     */
    private fun ProductModel.getPriceUiModel(): PriceUiModel {
        val pricePerUnit = getPricePerUnitOrEach()
        // Select-weight products get " / lb" and others "ea". The suffix is trimmed before
        // formatting, so formatPromoPrice receives "/ lb" or "ea".
        val priceUnitSuffix = if (ProductCardItemWrapper.isToShowSelectWeightView(this)) " / lb"
        else "ea"
        val promoPrice = ProductCardItemWrapper.formatPromoPrice(priceUnitSuffix.trim(), pricePerUnit)
            ?: ""
        // A null from strikePrice becomes an empty string, so there is nothing to strike.
        val priceActualUnStrikeText =
            ProductCardItemWrapper.strikePrice(pricePerUnit, originalPrice)
                ?: ""
        // Empty unless price per weight is enabled and the product price differs from the price
        // per unit.
        val weightString =
            if (isToShowPricePerWeight() &&
                !isProductPriceSameWithPricePerUnit()
            ) ProductCardItemWrapper.formatWeight(weightString) else ""
        // The weighted price is blanked on carousel cards and on vertical buy-it-again cards. The
        // elvis covers a null from formatWeight.
        val priceWeight =
            if (ProductCardItemWrapper.isCarouselProductCard.not() &&
                (ProductCardItemWrapper.isVerticalProductCard.not() || !isFromBuyItAgain)
            ) weightString ?: "" else ""

        // The sponsored label appears in the price row only on carousel and vertical layouts,
        // while the card-level sponsoredLabel is computed on every layout.
        val sponsorLabel =
            if (ProductCardItemWrapper.isCarouselProductCard || ProductCardItemWrapper.isVerticalProductCard) getSponsoredLabel() else ""

        // The content description receives the weight string before the layout blanking above, so
        // screen readers may hear a weight that is not drawn.
        val productPriceContentDescription = getProductPriceContentDescription(weightString, ProductCardItemWrapper.isCarouselProductCard)

        return PriceUiModel(
            productPrice = promoPrice,
            strikePrice = priceActualUnStrikeText,
            weightedPrice = priceWeight,
            productPriceContentDescription = productPriceContentDescription,
            approxLabel = getApproxLabel(),
            sponsoredLabel = sponsorLabel,
            isToShowStartingAt = isToShowStartingAt(),
            displayPrice = isToShowPriceText(),
        )
    }

    /**
     * Fills the boxed size/prep-time/MTO component. getSizeWeightAndPackTag is called three times,
     * and each element of the triple is lowercased: the first becomes packageItemQtyLabel, the
     * second sizeWeightLabel, and the third the tag's content description.
     */
    private fun ProductModel.getProductSizePrepTimeMtoWrapperUiModel(): ProductSizePrepTimeMtoWrapperUiModel {
        val displayPSPrepTimeMTOWrapperComponent =
            displaySizePrepTimeMTOWrapperComponent()
        val productSize = getSizeWeightAndPackTag().first.lowercase()
        val drawable = getSizeWeightAndPackTag().second.lowercase()
        val itemPackType = getSizeWeightAndPackTag().third.lowercase()
        val isDisplayPrepTimeWithSubscribe = isToDisplayPrepTime()
        // Starts from the same empty-on-missing prep text as the card builder.
        var prepTimeText = if (preparationTime.isNotNullOrEmpty()) preparationTime?.getPreparationTime() ?: "" else ""
        // On an MTO-eligible store, when prep time is displayed, has text and is 30 minutes or
        // less, the time is replaced by the pdp_mto_title string. The string is read through the
        // app context held by the Settings singleton. The == true check treats a null
        // preparationTime as not qualifying.
        if (isDisplayPrepTimeWithSubscribe && prepTimeText.isNotNullOrEmpty() && ProductCardItemWrapper.isStoreEligibleForMto(isMadeToOrderProduct) &&
            preparationTime?.let { it.isPreparationTimeLessThanOrEqualTo30Min() } == true) {
            prepTimeText = Settings.GetSingltone().getAppContext().resources.getString(R.string.pdp_mto_title)
        }

        return ProductSizePrepTimeMtoWrapperUiModel(
            //Items for display box of Size/Prep time/MTO component
            displaySizePrepTimeMTOWrapperComponent = displayPSPrepTimeMTOWrapperComponent,
            packageItemQtyLabel = productSize,
            sizeWeightLabel = drawable,
            packageSizeWeightQtyTagContentDesc = itemPackType,
            isToShowPrefTime = isDisplayPrepTimeWithSubscribe,
            prepTime = prepTimeText,
            isSnapEligible = snapEligible,
        )
    }

    /**
     * Collects coupon visibility, clip status and price from the product's offers.
     */
    private fun ProductModel.getCouponUiModel(): CouponUiModel {
        val couponVisibility = getCouponVisibility()
        val couponUpdatedStatus = getCouponUpdatedStatus()
        val offersStateList = offersState
        val couponData = getCouponData()
        // With offers present, the price comes from getCouponData. Otherwise the fallback reads
        // the first offer, which yields null for an empty list.
        val couponPrice = if (offersStateList.isNotEmpty()) couponData.first else offersState?.firstOrNull()?.price
        val couponStatus = couponData.second

        return CouponUiModel(
            displayCoupon = couponVisibility,
            couponUpdatedStatus = couponUpdatedStatus,
            offers = offersStateList,
            coupon = couponData,
            couponPrice = couponPrice,
            clipStatus = couponStatus,
        )
    }

    /**
     * Builds the star rating row; a null review count becomes an empty string.
     */
    private fun ProductModel.getRatingUiModel(): RatingUiModel {
        val customerProductRating = productAvgRating
        val customerProductReviews = productReviewCount ?: ""
        // With the snap/prep/size-tag toggle on, the fonts are 12 for the rating and 13 for the
        // review count; otherwise they are 9 and 10.
        val customerProductRatingFontSize = if (ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled) 12.0f else 9.0f
        val customerProductReviewsFontSize = if (ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled) 13.0f else 10.0f
        // The rating is shown only on horizontal cards, and only when showCustomerProductRating
        // allows it.
        val displayRatingVisibility =
            showCustomerProductRating() && ProductCardItemWrapper.isHorizontalProductCard

        return RatingUiModel(
            productAvgRating = customerProductRating,
            productReviewCount = customerProductReviews,
            customerProductRatingFontSize = customerProductRatingFontSize,
            customerProductReviewsFontSize = customerProductReviewsFontSize,
            displayRating = displayRatingVisibility,
        )
    }

    private fun ProductModel.getMarketplaceSellerUiModel(): MKPSellerUiModel {
        // A product without a seller maps to an empty seller id and an empty seller name.
        val sellerId = seller?.sellerId ?: ""
        val sellerSoldBy = seller?.sellerName ?: ""
        val sellerInfoLabelVisibility = getMkpSellerInfoLabelVisibility()

        return MKPSellerUiModel(
            sellerId = sellerId,
            sellerName = sellerSoldBy,
            mkpSellerInfoLabelVisibility = sellerInfoLabelVisibility,
        )
    }

    private fun ProductModel.getSimilarProductUiModel(): SimilarProductUiModel {
        // The "similar items" link appears only on horizontal or vertical layouts, and only when
        // viewSimilarOld returns View.VISIBLE for the visibility computed by
        // showSimilarItemVisibility. Both calls pass false.
        val similarVisible = (ProductCardItemWrapper.isHorizontalProductCard || ProductCardItemWrapper.isVerticalProductCard) && viewSimilarOld(this, false, showSimilarItemVisibility(this, false)) == View.VISIBLE
        val isSimilarClickable = ProductCardItemWrapper.similarItemIsClickable(this)
        return SimilarProductUiModel(
            similarItemIsClickable = isSimilarClickable,
            isToShowSimilarProductLink = similarVisible
        )
    }

    /**
     * Builds the add-to-cart stepper state. The stepper type is derived from the unavailability
     * message, so an unavailable product can get a different stepper.
     */
    fun ProductModel.getAddCtaUiModel(position: Int?): AddCtaUiModel {
        val unavailableMessage = getUnavailabilityMessage(this, false)
        val stepperType = updatePDSStepperType(unavailableMessage)
        val canAddProductToMtoCart = canAddProductToMtoCart(product = this)
        // Uses the same select-weight check as the price suffix, so the stepper unit ("lb" or
        // "ea") matches the price row.
        val stepperUnit = if (ProductCardItemWrapper.isToShowSelectWeightView(this)) "lb" else "ea"
        // Uses the raw description, which may be null or empty, without the name fallback used for
        // the card text.
        val productDesc = this.description

        return AddCtaUiModel(
            position = position,
            description = productDesc,
            pdsStepperType = stepperType,
            qty = qtyState,
            maxQty = maxQtyState,
            selectedWeight = selectedWeightState,
            maxWeight = maxWeightState,
            priceUnit = stepperUnit,
            weightIncrement = weightIncrement,
            unavailabilityMessage = unavailableMessage,
            isMadeToOrderProduct = isMadeToOrderProduct,
            isMtoCustomizeProduct = isMtoCustomizeProduct,
            productIsEligibleToAddInMTOCart = canAddProductToMtoCart,
        )
    }

    /**
     * Maps the product's saved-to-list state and the visibility of the add-to-list icon.
     */
    fun ProductModel.getAddToListUiModel(): AddToListUiModel {
        val isAddedToProductList = isAddedToProductListState
        val addToListVisibility = getAddToListVisibility()

        return AddToListUiModel(
            isAddedToProductList = isAddedToProductList,
            isAddToListIconVisible = addToListVisibility,
        )
    }
}
