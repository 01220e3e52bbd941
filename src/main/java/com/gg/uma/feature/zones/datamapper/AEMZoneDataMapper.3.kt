package com.gg.uma.feature.zones.datamapper

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R

class AEMZoneDataMapper {

    /**
     * Maps one ZoneItems entry to a UI model. It dispatches on type first, then on design type. An
     * unrecognised design mostly ends in IllegalAccessError. That is a java.lang.Error, not an
     * Exception, so callers that only catch Exception will not recover from it. Only "heroCanvas"
     * that is not sponsored returns an empty model instead.
     */
    private fun parseZoneItem(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        firstTimeDietPrefUser: Boolean,
        isGetDietaryPreferenceAPIFail: Boolean,
        screenName: HandleFetchAEMZone.ScreenName?,
        isShowTabCarousel: Boolean,
        isFromIsm: Boolean,
    ): AEMZoneUiModel {
        // Types matched here always return or throw, so their design names are never checked
        // against the second when. For example, "simple" under "title-header" throws rather than
        // reaching parseSimpleDesignType. Types not listed here, including unknown ones, fall
        // through to the design-type dispatch below.
        when (items.type) {
            "title-header" -> {
                // The BG and Transparent variants of a design share one parser, which receives the
                // whole item.
                return when (items.getDesignType()) {
                    "headlineTextPlateWithBG" ->
                        parseHeadlineTextPlate(items, zoneNumber, spot, screenName)

                    "standardIntroHeadlineTextPlateWithBG" -> parseHeroAndStandardHeadlineTextPlate(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )

                    "heroIntroHeadlineTextPlateWithTransparent" -> parseHeroAndStandardHeadlineTextPlate(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )
                    "heroIntroHeadlineTextPlateWithBG" -> parseHeroAndStandardHeadlineTextPlate(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )
                    "heroIntroHeadlineImageOnly" -> parseHeroIntroHeadlineImageOnly(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )

                    "headlineTextPlateWithTransparent" -> parseHeadlineTextPlate(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )

                    "standardIntroHeadlineTextPlateWithTransparent" -> parseHeroAndStandardHeadlineTextPlate(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )

                    else -> {
                        // Logged before throwing so the failure is recorded with this zone's tag
                        // even if the Error escapes.
                        ZoneLogger.log(
                            "DesignType Error for ${items.type} design ${items.getDesignType()}",
                            ZoneLogger.getTag(
                                zoneNumber,
                                AEMZoneDataMapperConstants.TAG,
                                "parseZoneItem"
                            )
                        )
                        // IllegalAccessError is not caught by catch (e: Exception) blocks, so this
                        // propagates past them.
                        throw IllegalAccessError("DesignType Error for ${items.type} design ${items.getDesignType()}")
                    }
                }
            }

            "mobile-banner-unit" -> {
                return when (items.getDesignType()) {
                    "mediumBanner" -> {
                        // Sponsored GAM items take a separate parser that is not given screenName.
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseMediumBannerSponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseMediumBanner(items, zoneNumber, spot, screenName)
                        }
                    }
                    "mediumBannerImageOnly" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseMediumBannerImageOnlySponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseMediumBannerImageOnly(items, zoneNumber, spot, screenName)
                        }
                    }
                    "mediumBannerTextPlateWithBG" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseMediumBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseMediumBannerTextPlate(items, zoneNumber, spot, screenName)
                        }
                    }
                    "mediumBannerTextPlateWithTransparent" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseMediumBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseMediumBannerTextPlate(items, zoneNumber, spot, screenName)
                        }
                    }
                    "smallBannerImageOnly" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseSmallBannerImageOnlySponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseSmallBannerImageOnly(items, zoneNumber, spot)
                        }
                    }
                    "skinnyBannerImageOnly" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseSkinnyBannerImageOnlySponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseSkinnyBannerImageOnly(items, zoneNumber, spot)
                        }
                    }
                    "smallBannerTextPlateWithTransparent" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseSmallBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseSmallBannerTextPlate(items, zoneNumber, spot)
                        }
                    }
                    "smallBannerTextPlateWithBG" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseSmallBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseSmallBannerTextPlate(items, zoneNumber, spot)
                        }
                    }
                    "largeBanner" -> parseLargeBanner(items, zoneNumber, spot, screenName)
                    "largeBannerImageOnly" -> parseLargeBannerImageOnly(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )
                    "largeBannerTextPlateWithBG" -> parseLargeBannerTextPlate(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )
                    "largeBannerTextPlateWithTransparent" -> parseLargeBannerTextPlate(
                        items,
                        zoneNumber,
                        spot,
                        screenName
                    )
                    "skinnyBannerTextPlateWithTransparent" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseSkinnyBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseSkinnyBannerTextPlate(items, zoneNumber, spot)
                        }
                    }
                    "skinnyBannerTextPlateWithBG" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseSkinnyBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseSkinnyBannerTextPlate(items, zoneNumber, spot)
                        }
                    }
                    "homeHeroBannerImageOnly" -> {
                        if (AEMZoneUtil.isSponsoredGAM(items)) {
                            parseHomeHeroBannerImageOnlySponsoredGAM(items, zoneNumber, spot)
                        } else {
                            // isFromIsm reaches only the non-sponsored home hero parsers, not
                            // their sponsored GAM counterparts.
                            parseHomeHeroBannerImageOnly(items, zoneNumber, spot, isFromIsm)
                        }
                    }
                    "homeHeroBannerTextPlateWithTransparent" -> {
                        if (AEMZoneUtil.isSponsoredGAM(
                                items
                            )
                        ) {
                            parseHomeHeroBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                        } else {
                            parseHomeHeroBannerTextPlate(items, zoneNumber, spot, isFromIsm)
                        }
                    }

                    else -> {
                        ZoneLogger.log(
                            "DesignType Error for ${items.type} design ${items.getDesignType()}",
                            ZoneLogger.getTag(
                                zoneNumber,
                                AEMZoneDataMapperConstants.TAG,
                                "parseZoneItem"
                            )
                        )
                        throw IllegalAccessError("DesignType Error for ${items.type} design ${items.getDesignType()}")
                    }
                }
            }

            "meal-carousel" -> {
                // "meal-carousel", "shopbycategory", "utility-bar" and "web-stories" ignore the
                // design type entirely.
                return parseAEMRecipeCarousel(items, zoneNumber, spot, screenName)
            }
            "deals-module" -> {
                // Unlike the other matched types, an unknown design here throws only after
                // logging, same as above, and never falls through.
                when (items.getDesignType()) {
                    "dealsCarousel" -> {
                        return parseDealsCarousel(items, zoneNumber, spot)
                    }

                    "dealsCarouselWithFullInfo" -> {
                        return parseDealsCarouselWithFullInfo(items, zoneNumber, spot)
                    }

                    else -> {
                        ZoneLogger.log(
                            "DesignType Error for ${items.type} design ${items.getDesignType()}",
                            ZoneLogger.getTag(
                                zoneNumber,
                                AEMZoneDataMapperConstants.TAG,
                                "parseZoneItem"
                            )
                        )
                        throw IllegalAccessError("DesignType Error for ${items.type} design ${items.getDesignType()}")
                    }
                }
            }
            "shopbycategory" -> {
                return parseShopByCategory(items, zoneNumber, spot, screenName)
            }
            "utility-bar" -> {
                return parseUtilityBar(items, zoneNumber, spot)
            }
            "web-stories" -> {
                return parseWebStories(items, zoneNumber, spot)
            }
        }
        // Reached only when type matched none of the branches above. Dispatch here depends on
        // design type alone.
        when (items.getDesignType()) {
            "simple" -> {
                return parseSimpleDesignType(
                    items,
                    zoneNumber,
                    spot,
                    screenName,
                    firstTimeDietPrefUser,
                    isGetDietaryPreferenceAPIFail
                )
            }

            "simpleCarouselWithImageColorTextPlate",
            "simpleCarouselWithImageTransTextPlate" -> {
                return parseSimpleCarouselTextPlate(
                    items,
                    zoneNumber,
                    spot,
                    screenName,
                    firstTimeDietPrefUser,
                    isGetDietaryPreferenceAPIFail
                )
            }

            "gridViewCarousel" -> {
                return parseGridViewCarousel(items, zoneNumber, spot, screenName)
            }

            "collectionTextPlateWithBG" -> {
                return parseCollectionTextPlate(items, zoneNumber, spot)
            }

            "simpleWithIntroCarouselColorTextPlate",
            "simpleWithIntroCarouselTransTextPlate" -> {
                return parseSimpleWithIntroCarouselTextPlate(
                    items,
                    zoneNumber,
                    spot,
                    screenName,
                    firstTimeDietPrefUser,
                    isGetDietaryPreferenceAPIFail
                )
            }

            "segmentedCarousel" -> {
                // If segmentedItems is null the let yields null and the elvis after the catch
                // throws IllegalAccessError. The elvis applies to the try/catch result, so an
                // empty model from the catch is returned, not thrown.
                return try {
                    items.segmentedItems?.let { segmentedItems ->
                        val products = mutableListOf<AEMZoneUiModel>()
                        // Each segment is paired with its zone item; items without products are skipped
                        val segmentedProducts = items.segments?.zip(segmentedItems)
                        // zip stops at the shorter list. With 3 segments and 2 segmented items,
                        // only the first 2 pairs are built and the third segment is dropped. A
                        // null segments list yields no pairs at all.
                        segmentedProducts?.forEach {
                            // Pairs whose item has null or empty productInfo add nothing. The
                            // tab's title and CTA come from the segment (first), while the
                            // carousel title and products come from the item (second).
                            if (!it.second?.productInfo.isNullOrEmpty()) {
                                products.add(
                                    AEMZoneUiModel(
                                        staticTitle = it.second?.carouselTitle,
                                        promoText = it.second?.carouselSubTitle,
                                        bannerTitle = it.first?.title,
                                        ctaText = it.first?.ctaText,
                                        ctaLinkType = it.first?.ctaLinkType,
                                        links = AEMZoneUtil.ctaLinkParse(
                                            it.first?.ctaLink
                                        ),
                                        productModels = it.second?.productInfo?.let { productInfo ->
                                            parseProducts(
                                                items = productInfo,
                                                zoneNumber = zoneNumber,
                                                spot,
                                                carouselTitle = it.second?.carouselTitle,
                                                screenName = screenName,
                                                carouselProductsCallbackResponse = zoneItemProductsCallback(
                                                    segmentedProducts = it,
                                                    isDynamicPricingCarousel = AEMZoneUtil.isDynamicCarousel(
                                                        it.second
                                                    ),
                                                    aemZoneDataMapper = this,
                                                    items = items
                                                )
                                            )
                                        } ?: emptyList(),
                                        analyticsString = AEMZoneUtil.setAEMZoneAnalytics(
                                            zoneNumber,
                                            spot,
                                            items.title,
                                            "view"
                                        ),
                                        dataDriven = it.second?.dataDriven,
                                        carouselTypeMobile = it.second?.carouselTypeMobile,
                                        isImpTrackEnabled = it.second?.isImpTrackEnabled ?: false,
                                        showsNow = GeoExt.isNull(it.second?.productInfo),
                                        carouselType = AEMZoneUtil.getCarouselType(),
                                        parentType = it.second?.modelType,
                                        designType = it.second?.designType,
                                        preferences = it.second?.preferences,
                                        dietaryPreferenceType = it.second?.preferenceType,
                                        p13NAdobeMetrics = it.second?.p13NPersonalizationAdobeMetrics,
                                        zoneNumber = zoneNumber,
                                        displaySubscribeAndSaveLink = items.displaySubscribeAndSaveLink,
                                        analyticsTag = getAnalyticsTag(it.second?.analyticsTag)
                                    )
                                )
                            }
                        }

                        // The parent model copies CTA, link and tracking flags from the first kept
                        // segment. When no segment was kept, products.first() throws
                        // NoSuchElementException, which the catch turns into an empty model.
                        AEMZoneUiModel(
                            staticTitle = items.title,
                            productModels = emptyList(),
                            carouselTypeMobile = products.first().carouselTypeMobile,
                            isImpTrackEnabled = products.first().isImpTrackEnabled,
                            dataDriven = products.first().dataDriven,
                            ctaLinkType = products.first().ctaLinkType,
                            ctaText = products.first().ctaText,
                            links = products.first().links,
                            isShowTabCarousel = isShowTabCarousel,
                            designType = items.designType,
                            p13NAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
                            analyticsTag = getAnalyticsTag(items.analyticsTag),
                            anchorTag = items.anchorTag,
                            displaySubscribeAndSaveLink = items.displaySubscribeAndSaveLink,
                            products = products
                        )
                    }
                } catch (e: Exception) {
                    // Any Exception while building segments, including having no segment with
                    // products, becomes a model with no products. Errors thrown inside, such as
                    // IllegalAccessError, are not caught here.
                    AEMZoneUiModel(productModels = emptyList())
                } ?: throw IllegalAccessError("DesignType Error for ${items.type} design ${items.getDesignType()}")
            }

            "text" -> {
                return parseTextDesignType(items, zoneNumber, screenName)
            }

            "image" -> {
                return parseImageDesignType(items, zoneNumber)
            }

            "heroCanvas" -> {
                // Plain "heroCanvas" is only rendered as a sponsored GAM banner for the current
                // screen. A null screenName is checked as an empty name. When the GAM position is
                // absent it defaults from spot, so spot 3 gives "zone0c3".
                if (AEMZoneUtil.isSponsoredGAM(items, screenName?.screenName.orEmpty())) {
                    return AEMZoneUiModel(
                        productModels = emptyList(),
                        bannerType = items.bannerType,
                        designType = items.getDesignType(),
                        fulfillmentChannel = items.fulfillmentChannels,
                        runtimeContexts = items.runtimeContext,
                        taxonomyPath = items.taxonomyPath,
                        gamPosition = items.position ?: "zone0c$spot",
                        p13NAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
                        analyticsTag = getAnalyticsTag(items.analyticsTag),
                        anchorTag = items.anchorTag,
                        zoneNumber = zoneNumber,
                        itemPosition = spot,
                        viewHolderId = R.layout.viewholder_aem_hero_canvas_item,
                        isFromIsm = isFromIsm,
                        isAEMSponsoredGAMBanner = true
                    )
                } else {
                    // Logged but not thrown, unlike other unknown designs. The zone still yields a
                    // model, just without content.
                    ZoneLogger.log(
                        "DesignType Error for ${items.type} design ${items.getDesignType()}",
                        ZoneLogger.getTag(
                            zoneNumber,
                            AEMZoneDataMapperConstants.TAG,
                            "parseZoneItem"
                        )
                    )
                    // Empty productModels model keeps the zone list intact when the hero canvas is
                    // not sponsored.
                    return AEMZoneUiModel(productModels = emptyList())
                }
            }

            "flexModule2MixedLrgSkinnyTextPlateWithTransparent",
            "flexModule2MixedSkinnyLrgTextPlateWithTransparent",
            "flexModule1EqualTextPlateWithTransparent",
            "flexModule2EqualTextPlateWithTransparent",
            "flexModule3EqualTextPlateWithTransparent",
            "flexModule4EqualTextPlateWithTransparent",
            "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent",
            "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent",
            "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent",
            "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent",
            "flexModule2EqualMediumColorTextPlate",
            "flexModule2EqualMediumTextPlateWithTransparent" -> {
                // Every flex module layout, 1 to 4 blocks, equal or mixed, shares one parser that
                // receives the full item.
                return parseFlexModuleTextPlate(items, zoneNumber, spot)
            }

            "carouselMediumBanner" -> {
                // Medium, skinny and large carousel banners all use parseCarouselBanner.
                return parseCarouselBanner(items, zoneNumber, spot)
            }

            "collectionTextPlateWithTransparent" -> {
                // Same parser as "collectionTextPlateWithBG".
                return parseCollectionTextPlate(items, zoneNumber, spot)
            }

            "carouselSkinnyBanner" -> {
                return parseCarouselBanner(items, zoneNumber, spot)
            }

            "simpleCarouselWithColorTextPlate",
            "simpleCarouselWithTransTextPlate" -> {
                return parseSimpleCarousel(
                    items,
                    zoneNumber,
                    spot,
                    screenName,
                    firstTimeDietPrefUser,
                    isGetDietaryPreferenceAPIFail
                )
            }

            "carouselLargeBanner" -> {
                return parseCarouselBanner(items, zoneNumber, spot)
            }

            "heroCanvasWithTransparent" -> {
                // The transparent and BG hero canvas variants go through parseHeroCanvas, separate
                // from the sponsored-only "heroCanvas" branch.
                return parseHeroCanvas(items, zoneNumber, spot, isFromIsm)
            }

            "heroCanvasTextPlateWithBG" -> {
                return parseHeroCanvas(items, zoneNumber, spot, isFromIsm)
            }

            "containerTabbedProductCarouselTextPlateWithTransparent" -> {
                return parseTabbedProductCarouselTextPlate(
                    items,
                    zoneNumber,
                    spot,
                    screenName
                )
            }

            "smartBasket" -> {
                return parseSmartBasket(items, zoneNumber, spot, screenName)
            }

            else -> {
                // Also reached for any type outside the first when whose design is unknown, so the
                // message carries both type and design.
                ZoneLogger.log(
                    "DesignType Error for ${items.type} design ${items.getDesignType()}",
                    ZoneLogger.getTag(
                        zoneNumber,
                        AEMZoneDataMapperConstants.TAG,
                        "parseZoneItem"
                    )
                )

                throw IllegalAccessError("DesignType Error for ${items.type} design ${items.getDesignType()}")
            }
        }
    }
}
