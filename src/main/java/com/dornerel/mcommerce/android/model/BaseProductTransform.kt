/*
 * Builds a ProductModel in one constructor call from a BaseProduct's accessors. Nullable flags and
 * numbers get fixed defaults. The channel eligibility object is folded into a single Int combined
 * with or. A seller is built from its id and name, and the marketplace mark is read from text.
 */
package com.dornerel.mcommerce.android.model

/**
 * The shopping screens' product model of any product source (a cart item, a purchase, a catalog or
 * search product, ...): each field comes from the source's own accessor; weights and display
 * types the services send as text are read as numbers (0 when absent or not a number); the cards
 * show the name as the description. The offers start empty: ProductModel.parseProduct adds the
 * source's offers. [isUnifiedSearch] marks a product of the unified search results.
 */
fun BaseProduct.transform(isUnifiedSearch: Boolean = false): ProductModel {
    // Read once because its three flags each feed the channelEligibility mask below; a null
    // eligibility makes all three flags false.
    val eligibility = channelEligibility()
    // Nullable flags compared with == true count null as false, and a null entryId becomes 0. Text
    // numbers parse or fall back: displayType "3" gives 3 and "abc" gives 0, while incrementWeight
    // "0.5" gives 0.5f. With delivery true, pickup null and inStore true, the mask is
    // CHANNEL_ELIGIBILITY_DELIVERY or CHANNEL_ELIGIBILITY_INSTORE, and a null eligibility gives 0.
    // A Seller exists only when sellerId is non-null. isMkpItem is true for "true" in any letter
    // case, e.g. "TRUE", and false for any other text.
    return ProductModel(
        id = id(), name = name(), description = name(), upc = upc(), bpnId = bpnId(), status = status(),
        qty = qty(), maxQty = maxQty(), previousQty = previousQty(), maxPurchaseQty = maxPurchaseQty(),
        price = price(), originalPrice = originalPrice(), basePricePer = basePricePer(),
        netPromotionAmount = netPromotionAmount(), netPromotionAmountPer = netPromotionAmountPer(),
        showApprox = showApprox(), restricted = restricted(), isAvailable = available(),
        unavailableReason = unavailableReason(), isItemOutOfStock = isItemOutOfStock() == true,
        unitQuantity = unitQuantity(), unitOfMeasure = unitOfMeasure(), displayType = displayType()?.toIntOrNull() ?: 0,
        displayUnitQuantityText = displayUnitQuantityText(), displayEstimateText = displayEstimateText(),
        sellByWeight = sellByWeight(), selectedWeightType = selectedWeightType(),
        incrementWeight = incrementWeight()?.toFloatOrNull() ?: 0f, maxWeight = maxWeight()?.toFloatOrNull() ?: 0f,
        selectedWeight = selectedWeight() ?: 0f, isWeightAdded = isWeightAdded(), weightIncrement = weightIncrement(),
        weightStepper = weightStepper(), minWeightStepper = minWeightStepper(), maxWeightStepper = maxWeightStepper(),
        aisleId = aisleId(), aisleName = aisleName(), aisleLocation = aisleLocation(), aislePositionTxt = aislePositionTxt(),
        departmentName = departmentName(), shelfName = shelfName(), shelfDimensionDpth = shelfDimensionDpth(),
        shelfXcoordinateNbr = shelfXcoordinateNbr(), shelfYcoordinateNbr = shelfYcoordinateNbr(),
        slotXcoordinateNbr = slotXcoordinateNbr(), slotYcoordinateNbr = slotYcoordinateNbr(),
        fixtureXcoordinateNbr = fixtureXcoordinateNbr(), fixtureYcoordinateNbr = fixtureYcoordinateNbr(),
        comment = comment(), substitutionValue = substitutionValue(), noSubstitutionChecked = isNoSubstitutionChecked(),
        isSubstitutionV2PreferenceSet = isSubstitutionV2PreferenceSet(), substitutionPreferenceV2 = substitutionPreferenceV2(),
        substitutionItemList = substituteItemList(),
        promoEndDate = promoEndDate(), promoText = promoText(), promoDescription = promoDescription(),
        bogoAvailable = isBogoAvailable(), appliedOffers = appliedOffers(), clippedOffers = clippedOffers(),
        offers = mutableListOf(), linkPluNumber = linkPluNumber(),
        showSponsored = sponsored(), showBuyItAgain = pastPurchased(), adId = adId(), eventTracking = eventTracking(),
        algoType = algoType(), entryId = entryId() ?: 0, isWrapperProduct = isWrapperProduct(),
        snapEligible = snapEligible() == true, isSNSProduct = isSNSProduct(), snsSub = snsSub(),
        isSCPEnabled = isSCPflagEnabled() == true, productTrackingIsDisabled = productTrackingIsDisabled(),
        showProp65Icon = showProp65Icon(), showProp65Text = showProp65Text(), prop65WarningText = getProp65Warning(),
        channelInventory = channelInventory(),
        channelEligibility = (if (eligibility?.delivery == true) ProductModel.CHANNEL_ELIGIBILITY_DELIVERY else 0) or
            (if (eligibility?.pickup == true) ProductModel.CHANNEL_ELIGIBILITY_PICKUP else 0) or
            (if (eligibility?.inStore == true) ProductModel.CHANNEL_ELIGIBILITY_INSTORE else 0),
        productAvgRating = productAvgRating(), productRatingBPN = productRatingBPN(), productReviewCount = productReviewCount(),
        productReviewDisplayEligible = productReviewDisplayEligible(), productReviewWriteEligible = productReviewWriteEligible(),
        isMtoProduct = isMtoProduct(), isCustomizable = isCustomizableMtoProduct(), preparationTime = preparationTime(),
        isArProduct = isArProduct(), optionsItem = optionsList(), cfTitle = cfTitle(), serviceDeptNum = serviceDeptNum(),
        inStoreShoppingElig = inStoreShoppingElig(), temperatureFlag = temperatureFlag(),
        fulfillmentStartTime = fulfillmentStartTime(), fulfillmentEndTime = fulfillmentEndTime(),
        fulfillmentStartTimeSaturday = fulfillmentStartTimeSaturday(), fulfillmentEndTimeSaturday = fulfillmentEndTimeSaturday(),
        fulfillmentStartTimeSunday = fulfillmentStartTimeSunday(), fulfillmentEndTimeSunday = fulfillmentEndTimeSunday(),
        fulfillmentStartTimeHoliday = fulfillmentStartTimeHoliday(), fulfillmentEndTimeHoliday = fulfillmentEndTimeHoliday(),
        itemSizeQty = itemSizeQty(), itemPackageQty = itemPackageQty(), itemPackageUOM = itemPackageUOM(),
        seller = sellerId()?.let { com.dornerel.mcommerce.android.model.marketplace.Seller(it, sellerName()) },
        isMkpItem = isMarketplaceProduct().equals("true", ignoreCase = true), isUnifiedSearch = isUnifiedSearch
    )
}
