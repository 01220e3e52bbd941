package com.gg.uma.ui.compose.productcard.uimodel

import android.view.View
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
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
 * Maps a ProductModel into the ProductCardUiModel a product card renders. Most visibility rules
 * depend on the card layout flags that ProductCardItemWrapper reports (horizontal, vertical,
 * carousel).
 */
object ProductCardUiModelDataMapper {
    /**
     * The position may be null. It is passed unchanged to the add CTA model and stored as
     * adapterPosition.
     */
    fun ProductModel.getProductCardUiModel(position: Int?): ProductCardUiModel {
        val isDisplayPrepTimeWithSubscribe = ProductCardItemWrapper.isToDisplayPrepTime(this)
        // Empty when preparationTime is null or empty. It also falls back to empty if
        // getPreparationTime yields null, so the field is never null.
        val prepTimeText = if (preparationTime.isNotNullOrEmpty()) preparationTime?.let(ProductCardItemWrapper::getPreparationTime) ?: "" else ""
        val isSnapEligible = snapEligible
        // Falls back to name when description is null or empty, so the card always has a title
        // line when name is set.
        val productDescription = if (description.isNotNullOrEmpty()) description else name
        val imageUiModel = ImageUiModel(
            imageUrl = imageUrl,
            isSpotLightVideo = ProductCardItemWrapper.isSpotlightVideoProductCard()
        )

        val buyItAgainPrepTimeSubscribedLabelUiModel = buyItAgainPrepTimeSubscribedLabelUiModel()
        val sponsoredLabelUiModel = ProductCardItemWrapper.getSponsoredLabel(this)
        val aisleUiModel = getAisleUiModel()
        val priceUiModel = getPriceUiModel()
        val productSizePrepTimeMtoWrapperUiModel = getProductSizePrepTimeMtoWrapperUiModel()
        val productVariantUiModel = ProductCardItemWrapper.getProductVariantData(this)
        val couponUiModel = getCouponUiModel()
        val ratingUiModel = getRatingUiModel()
        val saveAndScheduleLabel = saveAndScheduleLabel
        val saveAndScheduleVisibility = saveAndScheduleVisibility
        val marketplaceSellerUiModel = getMarketplaceSellerUiModel()
        val similarProductUiModel = getSimilarProductUiModel()
        val addCtaUiModel = getAddCtaUiModel(position)
        val addToListUiModel = getAddToListUiModel()

        return ProductCardUiModel(
            imageUiModel = imageUiModel,
            buyItAgainPrepTimeSubscribedLabelUiModel = buyItAgainPrepTimeSubscribedLabelUiModel,
            sponsoredLabel = sponsoredLabelUiModel,
            aisleUiModel = aisleUiModel,
            priceUiModel = priceUiModel,
            productDescription = productDescription,
            isSnapEligible = isSnapEligible,
            isToDisplayPrepTimeWithSubscribe = isDisplayPrepTimeWithSubscribe,
            prepTimeText = prepTimeText,
            productSizePrepTimeMtoWrapperUiModel = productSizePrepTimeMtoWrapperUiModel,
            productVariantsUiModel = productVariantUiModel,
            couponUiModel = couponUiModel,
            similarProductUiModel = similarProductUiModel,
            ratingUiModel = ratingUiModel,
            marketplaceSellerUiModel = marketplaceSellerUiModel,
            addCtaUiModel = addCtaUiModel,
            addToListUiModel = addToListUiModel,
            adapterPosition = position,
            saveAndScheduleLabel = saveAndScheduleLabel,
            saveAndScheduleVisibility = saveAndScheduleVisibility,
        )
    }

    private fun ProductModel.buyItAgainPrepTimeSubscribedLabelUiModel(): BuyItAgainPrepTimeSubscribedLabelUiModel {
        // True only for buy-it-again products shown on a carousel or vertical card.
        val doubleCarouselCondition = ProductCardItemWrapper.isCarouselProductCard() && isFromBuyItAgain
        val doubleVerticalCondition = ProductCardItemWrapper.isVerticalProductCard() && isFromBuyItAgain
        val isFromBuyItAgainForCarousel = doubleCarouselCondition || doubleVerticalCondition
        val isSubscribe =
            saveAndScheduleLabel.isNotNullOrEmpty() && ProductCardItemWrapper.isProductSubscribed(this)
        // The buy-it-again text is suppressed on vertical buy-it-again cards. Those cards rely on
        // the carousel/vertical label instead.
        val isShowBuyItText =
            doubleVerticalCondition.not() && ProductCardItemWrapper.isToShowBuyItAgainText(this)
        // The MTO tag is shown only when the buy-it-again text is hidden and the product is not
        // subscribed. This keeps those three labels from appearing together.
        val isShowToMTOTag =
            ProductCardItemWrapper.isSizeTagsPCEnabled().not() && ProductCardItemWrapper.isStoreEligibleForMto(isMadeToOrderProduct) &&
            ProductCardItemWrapper.isToShowBuyItAgainText(this).not() &&
            ProductCardItemWrapper.isProductSubscribed(this).not()

        // Prep time is shown here only on horizontal or carousel cards, and only when both the
        // size-tag and snap/prep-tag flags are off.
        val isShowPrepTime = ProductCardItemWrapper.isSizeTagsPCEnabled()
                .not() && (ProductCardItemWrapper.isSnapAndPrepTagEnabled()
                .not()) && (ProductCardItemWrapper.isHorizontalProductCard() || ProductCardItemWrapper.isCarouselProductCard()) && (ProductCardItemWrapper.isToDisplayPrepTime(
                this
            ))
        return BuyItAgainPrepTimeSubscribedLabelUiModel(
            isFromBuyItAgainForCarousel = isFromBuyItAgainForCarousel && isSubscribe,
            isBuyItTextVisible = isShowBuyItText,
            isMTOVisible = isShowToMTOTag,
            isPrepTimeVisible = isShowPrepTime,
            prepTimeText = preparationTime?.let(ProductCardItemWrapper::getPreparationTime)
        )
    }

    private fun ProductModel.getAisleUiModel(): AisleUiModel {
        // The same map-link check drives both whether the aisle shows and whether it is clickable.
        val isToShowAisle = ProductCardItemWrapper.isValidForShowMapLink(getAisleInfo(this))
        val aisleInformation = ProductCardItemWrapper.getAisleInformation(this)
        val isEnableAisleInfoClick = ProductCardItemWrapper.isValidForShowMapLink(getAisleInfo(this))
        val isToShowLabel = ProductCardItemWrapper.isToShowAisleInformation(this)

        return AisleUiModel(
            isToShowLabel = isToShowLabel,
            labelText = aisleInformation,
            isClickable = isEnableAisleInfoClick,
            isToShowAisle = isToShowAisle,
        )
    }

    private fun ProductModel.getPriceUiModel(): PriceUiModel {
        val pricePerUnit = ProductCardItemWrapper.getPricePerUnitOrEach(this)
        // Price unit suffix. The leading space is dropped by trim before formatting, so " / lb"
        // becomes "/ lb", while "ea" is unchanged.
        val ka = if (ProductCardItemWrapper.isToShowSelectWeightView(this)) " / lb"
        else "ea"
        val promoPrice = ProductCardItemWrapper.formatPromoPrice(ka.trim(), pricePerUnit)
            ?: ""
        val priceActualUnStrikeText =
            ProductCardItemWrapper.strikePrice(pricePerUnit, originalPrice)
                ?: ""
        val weightString =
            if (ProductCardItemWrapper.isToShowPricePerWeight(this) &&
                !ProductCardItemWrapper.isProductPriceSameWithPricePerUnit(this)
            ) ProductCardItemWrapper.formatWeight(weightString) else ""
        // The weight text is blank on carousel cards and on vertical buy-it-again cards. Every
        // other layout gets weightString, or "" when it is null.
        val priceWeight =
            if (ProductCardItemWrapper.isCarouselProductCard().not() &&
                (ProductCardItemWrapper.isVerticalProductCard().not() || !isFromBuyItAgain)
            ) weightString ?: "" else ""

        // The sponsored label is attached to the price only on carousel and vertical cards. Other
        // layouts get "".
        val sponsorLabel =
            if (ProductCardItemWrapper.isCarouselProductCard() || ProductCardItemWrapper.isVerticalProductCard()) ProductCardItemWrapper.getSponsoredLabel(this) else ""

        val productPriceContentDescription = ProductCardItemWrapper.getProductPriceContentDescription(this, weightString, ProductCardItemWrapper.isCarouselProductCard())

        return PriceUiModel(
            promoPriceText = promoPrice,
            originalPriceText = priceActualUnStrikeText,
            priceWeightText = priceWeight,
            productPriceContentDescription = productPriceContentDescription,
            approxLabel = ProductCardItemWrapper.getApproxLabel(this),
            sponsoredLabel = sponsorLabel,
            isToShowStartingAt = ProductCardItemWrapper.isToShowStartingAt(this),
            isToShowPriceText = ProductCardItemWrapper.isToShowPriceText(this),
        )
    }

    private fun ProductModel.getProductSizePrepTimeMtoWrapperUiModel(): ProductSizePrepTimeMtoWrapperUiModel {
        val displayPSPrepTimeMTOWrapperComponent =
            ProductCardItemWrapper.displaySizePrepTimeMTOWrapperComponent(this)
        // The size, drawable and pack type strings are each lowercased before display.
        val productSize = ProductCardItemWrapper.getSizeWeightAndPackTag(this).first.lowercase()
        val drawable = ProductCardItemWrapper.getSizeWeightAndPackTag(this).second.lowercase()
        val itemPackType = ProductCardItemWrapper.getSizeWeightAndPackTag(this).third.lowercase()
        val isDisplayPrepTimeWithSubscribe = ProductCardItemWrapper.isToDisplayPrepTime(this)
        var prepTimeText = if (preparationTime.isNotNullOrEmpty()) preparationTime?.let(ProductCardItemWrapper::getPreparationTime) ?: "" else ""
        // If the product is MTO-eligible, has a displayable prep time and preparationTime is 30
        // minutes or less, the prep time text is replaced by the MTO title string.
        if (isDisplayPrepTimeWithSubscribe && prepTimeText.isNotNullOrEmpty() && ProductCardItemWrapper.isStoreEligibleForMto(isMadeToOrderProduct) &&
            preparationTime?.let { ProductCardItemWrapper.isPreparationTimeLessThanOrEqualTo30Min(it) } == true) {
            prepTimeText = Settings.GetSingltone().getAppContext().resources.getString(R.string.pdp_mto_title)
        }

        return ProductSizePrepTimeMtoWrapperUiModel(
            //Items for display box of Size/Prep time/MTO component
            displayPSPrepTimeMTOWrapperComponent = displayPSPrepTimeMTOWrapperComponent,
            productSize = productSize,
            drawable = drawable,
            itemPackType = itemPackType,
            isDisplayPrepTimeWithSubscribe = isDisplayPrepTimeWithSubscribe,
            prepTimeText = prepTimeText,
            isSnapEligible = snapEligible,
        )
    }

    private fun ProductModel.getCouponUiModel(): CouponUiModel {
        val couponVisibility = ProductCardItemWrapper.getCouponVisibility(this)
        val couponUpdatedStatus = ProductCardItemWrapper.getCouponUpdatedStatus(this)
        val offersStateList = offersState
        val couponData = ProductCardItemWrapper.getCouponData(this)
        // When offersState has entries, the price comes from getCouponData. Otherwise the first
        // offer's price is read, which is null for an empty list.
        val couponPrice = if (offersStateList.isNotEmpty()) couponData.first else offersState?.firstOrNull()?.price
        val couponStatus = couponData.second

        return CouponUiModel(
            couponVisibility = couponVisibility,
            couponUpdatedStatus = couponUpdatedStatus,
            offersStateList = offersStateList,
            coupon = couponData,
            couponPrice = couponPrice,
            couponStatus = couponStatus,
        )
    }

    private fun ProductModel.getRatingUiModel(): RatingUiModel {
        val customerProductRating = productAvgRating
        // A missing review count becomes an empty string instead of null.
        val customerProductReviews = productReviewCount ?: ""
        // The larger font sizes (12/13 instead of 9/10) apply when the snap/prep/size-tag flag is
        // on.
        val customerProductRatingFontSize = if (ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled()) 12.0f else 9.0f
        val customerProductReviewsFontSize = if (ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled()) 13.0f else 10.0f
        // Ratings are shown only on horizontal cards.
        val displayRatingVisibility =
            ProductCardItemWrapper.showCustomerProductRating(this) && ProductCardItemWrapper.isHorizontalProductCard()

        return RatingUiModel(
            customerProductRating = customerProductRating,
            customerProductReviews = customerProductReviews,
            customerProductRatingFontSize = customerProductRatingFontSize,
            customerProductReviewsFontSize = customerProductReviewsFontSize,
            displayRatingVisibility = displayRatingVisibility,
        )
    }

    private fun ProductModel.getMarketplaceSellerUiModel(): MKPSellerUiModel {
        // A missing seller yields empty id and name strings rather than nulls.
        val sellerId = seller?.sellerId ?: ""
        val sellerSoldBy = seller?.sellerName ?: ""
        val sellerInfoLabelVisibility = ProductCardItemWrapper.getMkpSellerInfoLabelVisibility(this)

        return MKPSellerUiModel(
            sellerId = sellerId,
            sellerSoldBy = sellerSoldBy,
            sellerInfoLabelVisibility = sellerInfoLabelVisibility,
        )
    }

    private fun ProductModel.getSimilarProductUiModel(): SimilarProductUiModel {
        // Similar items are visible only on horizontal or vertical cards, and only when
        // viewSimilarOld reports View.VISIBLE.
        val similarVisible = (ProductCardItemWrapper.isHorizontalProductCard() || ProductCardItemWrapper.isVerticalProductCard()) && viewSimilarOld(this, false, showSimilarItemVisibility(this, false)) == View.VISIBLE
        val isSimilarClickable = ProductCardItemWrapper.similarItemIsClickable(this)
        return SimilarProductUiModel(
            isSimilarClickable = isSimilarClickable,
            isSimilarVisible = similarVisible
        )
    }

    fun ProductModel.getAddCtaUiModel(position: Int?): AddCtaUiModel {
        val unavailableMessage = getUnavailabilityMessage(this, false)
        val stepperType = ProductCardItemWrapper.updatePDSStepperType(this, unavailableMessage)
        val canAddProductToMtoCart = canAddProductToMtoCart(product = this)
        // Unlike the price suffix, the stepper unit is a bare "lb" or "ea" with no slash.
        val kAorLb = if (ProductCardItemWrapper.isToShowSelectWeightView(this)) "lb" else "ea"
        val productDesc = this.description

        return AddCtaUiModel(
            position = position,
            description = productDesc,
            stepperType = stepperType,
            qtyState = qtyState,
            maxQtyState = maxQtyState,
            selectedWeightState = selectedWeightState,
            maxWeightState = maxWeightState,
            kAorLb = kAorLb,
            weightIncrement = weightIncrement,
            unavailableMessage = unavailableMessage,
            isMadeToOrderProduct = isMadeToOrderProduct,
            isMTOCustomizeProduct = isMtoCustomizeProduct,
            canAddProductToMtoCart = canAddProductToMtoCart,
        )
    }

    fun ProductModel.getAddToListUiModel(): AddToListUiModel {
        val isAddedToProductList = isAddedToProductListState
        val addToListVisibility = ProductCardItemWrapper.getAddToListVisibility(this)

        return AddToListUiModel(
            isAddedToProductListState = isAddedToProductList,
            addToListVisibility = addToListVisibility,
        )
    }
}
