package com.gg.uma.feature.zones.datamapper

import android.graphics.Color
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Maps Google Ad Manager custom-format ads into AEMZoneUiModel, either as a new model or by
 * overlaying ad fields onto an existing one.
 */
class AEMZoneDataMapper {

    /**
     * Transforms a NativeCustomFormatAd (Google Ad Manager response) into AEMZoneUiModel.
     */
    @Deprecated(message = "Going to be removed after GAM Optimisation in Search and Deals")
    fun transformGoogleAdResponseToUiModel(
        ad: NativeCustomFormatAd,
        zoneNumber: Int,
        spot: Int,
        placement: String,
        designType: String?
    ): AEMZoneUiModel {
        val imageUrl = ad.getImage("Image")?.uri.toString()
        val heading = ad.getText("HeadingText")?.toString()
        val bannerText = ad.getText("BannerText")?.toString()
        val ctaText = ad.getText("CTAText")?.toString()
        val ctaType = ad.getText("CTAType")?.toString()
        val backgroundColorString = ad.getText("BackgroundColor")
        val textColorString = ad.getText("BannerTextColor")?.toString()?.trim()

        val query = ad.getText("q")?.toString()
        val brand = ad.getText("brand")?.toString()?.takeIf { it.isNotEmpty() }
        val productsWithDeals = ad.getText("productsWithDeals")?.toString()
        val departmentNameText = ad.getText("departmentName")?.toString()

        // An empty value and "none" in any case both become null, so the CTA link carries no
        // department.
        val departmentName = departmentNameText?.takeIf { it.isNotEmpty() }?.let {
            if (it.lowercase() == "none") null else it
        }

        // A missing, blank or "transparent" BackgroundColor gives 0, which as an ARGB int is fully
        // transparent. Any other value goes to Color.parseColor, so "#FF0000" gives 0xFFFF0000.
        val backgroundColor = if (backgroundColorString != null) {
            val bgColorString = backgroundColorString.toString()
            if (bgColorString.isBlank() || bgColorString.equals("transparent", ignoreCase = true)) {
                0
            } else {
                Color.parseColor(bgColorString)
            }
        } else {
            0
        }
        val textColor = Color.parseColor(textColorString)

        // Only "true" in any case gives "y". Any other value, including null, gives an empty
        // string.
        val ctaLink = AEMCTALinkModel(query = query, brand = brand, departmentName = departmentName, productsWithDeals = if (productsWithDeals?.lowercase().toBoolean()) "y" else "")

        val isSponsored = ad.getText("isSponsored")?.toString()
        // The store field doubles as the sponsored marker: "true" in any case gives "sponsored",
        // and anything else gives an empty string.
        val sponsoredTag = if (isSponsored?.toBoolean() == true) "sponsored" else ""

        // Action and prefix are fixed to "banner" here, whatever the design type.
        val analytics = AEMZoneUtil.setAEMZoneAnalytics(
            zoneNumber,
            spot,
            heading,
            "banner",
            "banner"
        )

        // A designType with no matching entry gets layoutType -1.
        return AEMZoneUiModel(
            // Core fields for ViewHolder
            title = heading,
            bannerText = bannerText,
            ctaText = ctaText,
            textColor = textColor,
            ctaType = ctaType,
            items = emptyList(),
            imageUrl = imageUrl,
            backgroundColor = backgroundColor,
            ctaLink = ctaLink,
            analyticLink = analytics,
            zoneNumber = zoneNumber,

            // Google ad specific fields
            isGoogleAd = true,
            googleNativeAd = ad,
            designType = designType,
            store = sponsoredTag,
            analyticsTag = "sponsored-GAM-$placement",

            // Layout type based on design type
            layoutType = when (designType) {
                "homeHeroBannerImageOnly" -> R.layout.viewholder_hero_carousel_item
                "carouselSmallBanner" -> R.layout.viewholder_aem_zone_small_banner
                "mediumBanner" -> R.layout.viewholder_aem_zone_medium_banner_google
                "skinnyBannerImageOnly" -> R.layout.viewholder_aem_zone_ultra_skinny_banner_google
                else -> -1
            }
        )
    }


    /**
     * Keeps the incoming model's zone, spot, design and layout, and replaces only the ad-derived
     * content. Analytics is switched off on the result.
     */
    fun copyGoogleAdResponseToUiModel(
        ad: NativeCustomFormatAd,
        aemZoneUiModel: AEMZoneUiModel,
        screenName: String = ""
    ): AEMZoneUiModel {
        val isHeroCanvas = aemZoneUiModel.designType == "heroCanvas"

        // canvasImage is read only for heroCanvas designs, and only on the ISM screen or when hero
        // unit updates are enabled. Every other case reads "Image".
        val image = when {
            isHeroCanvas && (screenName == HandleFetchAEMZone.ScreenName.ISM.screenName
                    || UtilFeatureFlagRetriever.isHomeHeroUnitUpdatesEnabled())
                -> ad.getImage("canvasImage")

            else -> ad.getImage("Image")
        }

        val imageUrl = image?.uri.toString()
        val heading = ad.getText("HeadingText")?.toString()
        val bannerText = ad.getText("BannerText")?.toString()
        val ctaText = ad.getText("CTAText")?.toString()
        val ctaType = ad.getText("CTAType")?.toString()
        val backgroundColorString = ad.getText("BackgroundColor")
        val textColorString = ad.getText("BannerTextColor")?.toString()?.trim()

        val query = ad.getText("q")?.toString()
        val brand = ad.getText("brand")?.toString()?.takeIf { it.isNotEmpty() }
        val productsWithDeals = ad.getText("productsWithDeals")?.toString()
        val departmentNameText = ad.getText("departmentName")?.toString()

        val departmentName = departmentNameText?.takeIf { it.isNotEmpty() }?.let {
            if (it.lowercase() == "none") null else it
        }

        val backgroundColor = if (backgroundColorString != null) {
            val bgColorString = backgroundColorString.toString()
            if (bgColorString.isBlank() || bgColorString.equals("transparent", ignoreCase = true)) {
                0
            } else {
                Color.parseColor(bgColorString)
            }
        } else {
            0
        }
        val textColor = Color.parseColor(textColorString)

        val ctaLink = AEMCTALinkModel(query = query, brand = brand, departmentName = departmentName, productsWithDeals = if (productsWithDeals?.lowercase().toBoolean()) "y" else "")

        val isSponsored = ad.getText("isSponsored")?.toString()
        val sponsoredTag = if (isSponsored?.toBoolean() == true) "sponsored" else ""

        // A null zoneNumber or spot is passed on as -1.
        val analytics = AEMZoneUtil.setAEMZoneAnalytics(
            aemZoneUiModel.zoneNumber ?: -1,
            aemZoneUiModel.spot ?: -1,
            heading,
            aemZoneUiModel.GAMAnalyticsActionForDesignType,
            aemZoneUiModel.GAMAnalyticsPrefixForDesignType,
            getAnalyticsTag(aemZoneUiModel.analyticsTag)
        )

        return aemZoneUiModel.copy(
            // Core fields for ViewHolder
            title = heading,
            bannerText = bannerText,
            ctaText = ctaText,
            textColor = textColor,
            ctaType = ctaType,
            imageUrl = imageUrl,
            backgroundColor = backgroundColor,
            ctaLink = ctaLink,
            analyticLink = analytics,

            // Google ad specific fields
            isGoogleAd = true,
            googleNativeAd = ad,
            store = sponsoredTag,
            isAnalyticsEnabled = false,
        )
    }
}
