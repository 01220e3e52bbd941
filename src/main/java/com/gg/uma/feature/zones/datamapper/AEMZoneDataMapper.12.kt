package com.gg.uma.feature.zones.datamapper

import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import kotlin.math.roundToInt

/**
 * Maps one AEM zone's ZoneItems into an AEMZoneUiModel for each zone kind. zoneNumber and spot
 * feed the analytics data, and each kind picks its layout resource as the view holder type.
 */
class AEMZoneDataMapper {
    private fun parseAEMRecipeCarousel(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screen: HandleFetchAEMZone.ScreenName
    ): AEMZoneUiModel {

        // Title
        val title = items.carouselTitle

        // Analytics Data
        val analyticsData = AEMZoneUtil.setAEMZoneAnalytics(
            zoneNumber = zoneNumber,
            spot = spot,
            carouselTitle = items.carouselTitle,
            carouselType = "recipe-view",
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )

        // Variants to Recipe:
        val recipes = items.variants?.mapIndexed { index, variant ->
            val pos = index + 1
            // The tile's analytics spot is the 1-based tile position on L2_ZONE screens and the
            // zone's spot elsewhere; on L2_ZONE the third variant reports spot 3. roundToInt
            // rounds calories half up, so 249.5 becomes 250, and it throws on a NaN energy value.
            // A null variants list leaves mealsCarousel null rather than empty.
            MealsRecipeUiModel(
                itemId = variant.recipeId,
                mealName = variant.name,
                calories = variant.nutrition.energy.roundToInt(),
                cookingTime = variant.cookingTime.toString(),
                recipeImageUrl = variant.images.thumbnailImageUrl,
                servingCount = variant.servingCount,
                currentPrice = variant.price,
                originalPrice = variant.basePrice,
                productId = variant.id,
                sponsored = variant.isSponsored,
                adobeMetrics = variant.adobeMetrics,
                analyticsTag = AEMZoneUtil.setAEMZoneAnalytics(
                    zoneNumber = zoneNumber,
                    spot = if (screen == HandleFetchAEMZone.ScreenName.L2_ZONE) pos else spot,
                    carouselTitle = variant.id.toString(),
                    carouselType = "recipe-tile"
                ),
                viewHolderType = R.layout.viewholder_pdp_recipe_item,
            )
        }

        // CTA Text
        val ctaText = items.ctaText

        // CTA Button
        val ctaLinkType = items.ctaLinkType
        val ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink)

        // program type
        val programType = items.programType

        val ctaTitle = items.ctaLandingPgTitle

        val type = items.type

        val crspProps = AEMZoneUtil.parseP13NAdobeMetrics(items)


        // Recipes travel in mealsCarousel, so cardList is always empty for this zone kind.
        return AEMZoneUiModel(
            sectionTitle = title,
            cardList = emptyList(),
            mealsCarousel = recipes,
            ctaText = ctaText,
            ctaLinkType = ctaLinkType,
            ctaLink = ctaLink,
            ctaLandingPgTitle = ctaTitle,
            analyticsData = analyticsData,
            crspProps = crspProps,
            type = type,
            programType = programType,
            endPoint = items.dataDriven,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            sourceName = items.dataSource,
            anchorTag = items.anchorTag,
            viewHolderType = R.layout.viewholder_aem_recipe_carousel
        )
    }

    private fun parseWebStories(
        curatedExperience: ZoneItems, zoneNumber: Int, spot: Int
    ): AEMZoneUiModel {
        val title = curatedExperience.title
        // A null or blank background maps to 0 without calling parseColor.
        val bgColor =
            if (curatedExperience.backgroundColor.isNullOrBlank()) 0 else parseColor(curatedExperience.backgroundColor)

        // The match is exact and case-sensitive, and a null layout gives false. Any value other
        // than "grid" is reported to analytics as "carousel".
        val layout = if (curatedExperience.layout.equals("grid")) "grid" else "carousel"

        val analyticsData = AEMZoneUtil.setAEMZoneAnalytics(
            zoneNumber = zoneNumber,
            spot = spot,
            carouselTitle = curatedExperience.title,
            carouselType = "video-view",
            carouselViewType = layout,
            analyticsTag = getAnalyticsTag(curatedExperience.analyticsTag)
        )

        val fontColor = parseColor(curatedExperience.fontColor ?: "")
        // toBoolean is true only for "true" in any letter case. A null or any other string gives
        // false.
        val isTransparent = curatedExperience.transparent?.toBoolean() ?: false
        // ctaType
        val ctaText = curatedExperience.ctaText
        val ctaLinkType = curatedExperience.ctaLinkType
        val ctaLink = AEMZoneUtil.ctaLinkParse(curatedExperience.ctaLink)
        // program type
        val programType = curatedExperience.programType
        val ctaTitle = curatedExperience.ctaLandingPgTitle
        val playListId = curatedExperience.playListId

        val type = curatedExperience.type

        val videoCount = curatedExperience.videoCount

        // This repeats the same "grid" test, so the view holder and the analytics view type stay
        // in step. layoutType below still receives the raw, unnormalised layout value.
        val viewHolderType = if (curatedExperience.layout.equals("grid")) {
            R.layout.viewholder_aem_zone_firework_grid
        } else {
            R.layout.viewholder_aem_zone_firework_carousel
        }
        val payload = AEMZoneUtil.parseP13NAdobeMetrics(curatedExperience)

        return AEMZoneUiModel(
            sectionTitle = title,
            isTransparent = isTransparent,
            ctaText = ctaText,
            fontColor = fontColor,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = ctaTitle,
            cardList = emptyList(),
            ctaLink = ctaLink,
            bgColor = bgColor,
            analyticsData = analyticsData,
            crspProps = payload,
            type = type,
            layoutType = curatedExperience.layout,
            videoCount = videoCount,
            playlistID = playListId,
            programType = programType,
            analyticsTag = getAnalyticsTag(curatedExperience.analyticsTag),
            anchorTag = curatedExperience.anchorTag,
            viewHolderType = viewHolderType
        )
    }

    private fun parseCarouselBanner(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
        val type = items.type
        val designType = items.designType
        val bgColor =
            if (items.backgroundColor.isNullOrBlank()) 0 else parseColor(items.backgroundColor)
        val headerTitle = items.headerTitle
        val isTransparent = items.transparent?.toBoolean() ?: false
        val displayType = items.displayType
        val programType = items.programType
        val bannerViewType = items.bannerViewType
        val componentType = items.componentType
        val containerItems = items.containerItems?.let {
            parseContainerItems(it, items, zoneNumber, spot)
        }

        // Banner carousels report an empty title and carousel type. Only the zone, spot and tag
        // identify them in analytics.
        val analyticsData = AEMZoneUtil.setAEMZoneAnalytics(
            zoneNumber = zoneNumber,
            spot = spot,
            carouselTitle = "",
            carouselType = "",
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )
        val payload = AEMZoneUtil.parseP13NAdobeMetrics(items)

        return AEMZoneUiModel(
            isTransparent = isTransparent,
            cardList = emptyList(),
            bgColor = bgColor,
            designType = designType,
            analyticsData = analyticsData,
            crspProps = payload,
            sdtContainerItems = containerItems,
            type = type,
            displayType = displayType,
            programType = programType,
            bannerViewType = bannerViewType,
            headerTitle = headerTitle,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag,
            componentType = componentType,
            viewHolderType = R.layout.viewholder_aem_zone_banner_carousel
        )
    }

    private fun parseCollectionTextPlate(
        items: ZoneItems, zoneNumber: Int, spot: Int
    ): AEMZoneUiModel {
        val type = items.type

        val designType = items.designType

        val bgColor =
            if (items.backgroundColor.isNullOrBlank()) 0 else parseColor(items.backgroundColor) ?: 0

        // A missing font color is parsed as an empty string, and a null result falls back to 0.
        val fontColor = parseColor(items.fontColor ?: "") ?: 0

        // An absolute URL is used as is. Any other value is treated as a path and prefixed with
        // the banner host.
        val imageUrl = if (URLUtil.isValidUrl(items.collectionsImage)) {
            items.collectionsImage
        } else {
            "${Settings.getBannerHostURL()}${items.collectionsImage}"
        }

        val imageAltText = items.imageAltText
        val title = items.bannerTitle
        val subTitle = items.bannerSubTitle

        val ctaLinkType = items.ctaLinkType

        val ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink)

        val ctaTitle = items.ctaAltText
        val navigateTitle = items.ctaLandingPgTitle
        // program type
        val programType = items.programType

        val analyticsData = AEMZoneUtil.setAEMZoneAnalytics(
            zoneNumber = zoneNumber,
            spot = spot,
            carouselTitle = items.bannerTitle,
            carouselType = "collections",
            carouselViewType = "collections-banner",
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )

        val disclaimerData = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot)

        // designType!! throws whenever cards is present but designType is null, so collection
        // zones with cards need a design type. Every card is parsed before take(4) keeps the first
        // four. A null cards list leaves cardItems null.
        val cardItemList = items.cards?.let { cards ->
            parseCards(
                cardList = cards,
                zoneNumber = zoneNumber,
                spot = spot,
                designType = items.designType!!,
                dataSource = items.dataSource,
                dataDriven = items.dataDriven
            )
        }?.take(4) // only shows first 4 cards

        val payload = AEMZoneUtil.parseP13NAdobeMetrics(items)

        return AEMZoneUiModel(
            sectionTitle = title,
            subTitle = subTitle,
            fontColor = fontColor,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = navigateTitle,
            cardList = emptyList(),
            ctaLink = ctaLink,
            bgColor = bgColor,
            ctaAltText = ctaTitle,
            analyticsData = analyticsData,
            crspProps = payload,
            itemImage = imageUrl,
            imageDescription = imageAltText,
            cardItems = cardItemList,
            designType = designType,
            type = type,
            disclaimerModel = disclaimerData,
            programType = programType,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            sourceName = items.dataSource,
            anchorTag = items.anchorTag,
            viewHolderType = R.layout.viewholder_aem_zone_regular_collection
        )
    }

    private fun parseFlexModuleTextPlate(
        items: ZoneItems, zoneNumber: Int, spot: Int
    ): AEMZoneUiModel {
        val type = items.type

        val designType = items.designType

        val bgColor =
            if (items.backgroundColor.isNullOrBlank()) 0 else parseColor(items.backgroundColor)

        val headerTitle = items.headerTitle
        val isTransparent = items.transparent?.toBoolean() ?: false
        val displayType = items.displayType
        val programType = items.programType
        val bannerViewType = items.bannerViewType
        val componentType = items.componentType

        // Container items are parsed as flex module children
        val containerItems = items.containerItems?.let {
            parseContainerItems(it, items, zoneNumber, spot, true)
        }

        // Map designType to flex layout
        val layoutRes = when (designType) {
            "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent" ->
                R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block
            "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent" ->
                R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg
            "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent" ->
                R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block
            "flexModule2EqualMediumTextPlateWithTransparent" ->
                R.layout.viewholder_aem_zone_flex_module_two_equal_horizontal
            "flexModule4EqualTextPlateWithTransparent" ->
                R.layout.viewholder_aem_zone_flex_module_four_equal
            "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent" ->
                R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg
            else -> R.layout.viewholder_aem_zone_flex_module
        }

        val payload = AEMZoneUtil.parseP13NAdobeMetrics(items)

        // No analyticsData is built for flex modules; zoneNumber is passed instead. A null or
        // unlisted designType falls back to the generic flex module layout.
        return AEMZoneUiModel(
            isTransparent = isTransparent,
            cardList = emptyList(),
            bgColor = bgColor,
            designType = designType,
            crspProps = payload,
            zoneNumber = zoneNumber,
            type = type,
            sdtContainerItems = containerItems,
            displayType = displayType,
            programType = programType,
            bannerViewType = bannerViewType,
            headerTitle = headerTitle,
            componentType = componentType,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag,
            viewHolderType = layoutRes
        )
    }

    /**
     * Parse grid view products
     */
    private fun parseGridViewCarousel(
        items: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName
    ): AEMZoneUiModel {
        // A null productInfo yields an empty card list, never null.
        val cardItemList = items.productInfo?.let {
            parseProducts(
                it,
                zoneNumber,
                spot,
                items.bannerTitle,
                screenName
            )
        }.orEmpty()
        val showCarouselTitle = GeoExt.isNull(items.productInfo)

        val programType = items.programType

        val payload = AEMZoneUtil.parseP13NAdobeMetrics(items)

        // designType is fixed to "gridViewCarousel" whatever items.designType holds, and no
        // viewHolderType is set here.
        return AEMZoneUiModel(
            zoneNumber = zoneNumber,
            cardList = cardItemList,
            crspProps = payload,
            designType = "gridViewCarousel",
            showCarousalTitle = showCarouselTitle,
            programType = programType,
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )
    }

}
