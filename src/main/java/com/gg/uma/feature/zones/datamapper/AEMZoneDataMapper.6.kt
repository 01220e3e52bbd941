package com.gg.uma.feature.zones.datamapper

import android.graphics.Color
import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.marketplace.model.MkpCrossSellerSearchProduct
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.spotlight.ui.SpotlightBanner
import com.dornerel.andzonecomponent.model.AdsUIModel
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AEMZoneAnalytics

// Maps spotlight banners, ads and products into AEM zone models, with the URL, title and colour helpers they use.
class AEMZoneDataMapper {

    fun parseSpotlightBannerToAemModel(banner: SpotlightBanner): AEMZoneUiModel {
        return AEMZoneUiModel(
            title = banner.logoAltText,
            displayCtaText = banner.ctaText,
            ctaLinkType = banner.ctaLinkType,
            ctaLinkLandingPageTitle = banner.ctaLandingPageTitle,
            productsList = emptyList(),
            bannerImage = setValidBannerUrl(banner.logoImage),
            aemCTALinkModel = banner.ctaLink,
        )
    }

    /**
     * Returns null instead of throwing when Color.parseColor rejects the string.
     */
    private fun parseColor(color: String): Int? {
        var result: Int? = null
        try {
            result = Color.parseColor(color)
        } catch (e: Exception) {
        }
        return result
    }

    private fun parseProducts(
        productList: MutableList<SmartProductInfo>,
        zoneNum: Int,
        spot: Int,
        title: String?,
        screenName: HandleFetchAEMZone.ScreenName? = null,
        iterator: ((ProductModel) -> Unit)? = null,
    ): MutableList<ProductModel> {
        productList.forEach {
            val aemAnalytics = AEMZoneAnalytics().apply {
                // String concatenation, not arithmetic: zoneNum 3 gives "z03" and zoneNum 12 gives
                // "z012". Spot is built the same way, so spot 5 gives "sp05".
                zone = "z" + 0 + zoneNum
                action = "pdp-card"
                this.title = title?.fromHtml()?.toString()?.trim() ?: ""
                this.spot = "sp" + 0 + spot
            }
            // Every product gets tagged before the list is converted, so each converted card
            // carries the zone, spot and title it was shown under.
            it?.aemZoneAnalytics = aemAnalytics
        }
        return ProductModel.parseProducts(
            productList,
            screenName == HandleFetchAEMZone.ScreenName.MKP_MAIN_LANDING, // Marketplace Landing
            screenName == HandleFetchAEMZone.ScreenName.WINE_LANDING_PAGE, // Wine Landing
            mkpCrossSellerSearchProduct = if (screenName == HandleFetchAEMZone.ScreenName.MKP_MAIN_LANDING) {
                MkpCrossSellerSearchProduct(isMkpLandingPage = true)
            } else {
                null
            },
            iterator = iterator,
        )
    }

    /**
     * A null title with subtitle "Week" yields "-Week". A null subtitle yields just the title, or
     * "" when both are null.
     */
    fun combineTitleSubtitle(zoneItems: ZoneItems): String {
        // Appends the carousel subtitle to the carousel title with a '-' separator when a subtitle is present
        return (zoneItems.carouselTitle ?: "") + (zoneItems.carouselSubTitle?.let { "-" + it } ?: "")
    }

    fun getAnalyticsTag(analyticsTag: String? = null): String {
        // A null, empty or whitespace-only tag is reported as "no-value", so analytics never
        // receives a blank tag.
        return if (analyticsTag.isNullOrBlank()) "no-value" else analyticsTag
    }

    /**
     * A null image stays null. A valid absolute URL gets linkAddOns appended. A relative path gets
     * the banner host prefixed, but linkAddOns is not added, e.g. "img/a.png" becomes host +
     * "img/a.png".
     */
    fun setValidBannerUrl(bannerImage: String?, linkAddOns: String = ""): String? {
        return bannerImage?.let { url ->
            if (URLUtil.isValidUrl(url)) {
                url + linkAddOns
            } else {
                Settings.getBannerHostURL() + bannerImage
            }
        }
    }

    fun convertAdsUIModel(adsUIModel: AdsUIModel): AEMZoneUiModel {
        return AEMZoneUiModel(
            displayTitle = adsUIModel.title,
            displaySubTitle = adsUIModel.subTitle,
            displayCtaText = adsUIModel.ctaText,
            displayTextColor = adsUIModel.fontColor,
            ctaLinkType = adsUIModel.ctaLinkType,
            productsList = emptyList(),
            bannerImage = adsUIModel.bannerImage,
            isProductCarousel = false,
            bannerBackgroundColor = adsUIModel.backgroundColor,
            aemCTALinkModel = AEMCTALinkModel(
                query = adsUIModel.ctaLink?.query,
                deals = adsUIModel.ctaLink?.deals,
                categoryId = adsUIModel.ctaLink?.categoryId,
                offerType = adsUIModel.ctaLink?.offerType,
                brand = adsUIModel.ctaLink?.brand,
                departmentName = adsUIModel.ctaLink?.departmentName,
                wineRegion = adsUIModel.ctaLink?.wineRegion,
                wineVarietal = adsUIModel.ctaLink?.wineVarietal,
                nutrition = adsUIModel.ctaLink?.nutrition,
                price = adsUIModel.ctaLink?.price,
                sellerName = adsUIModel.ctaLink?.sellerName,
            ),
            aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                adsUIModel.zoneNumber?.toInt() ?: 0,
                adsUIModel.spot?.toInt() ?: 0,
                adsUIModel.title,
                "view",
            ),
            zoneNumber = adsUIModel.zoneNumber,
            spot = adsUIModel.spot,
            designCarousel = adsUIModel.designType,
            bannerType = adsUIModel.bannerType,
            subZoneList = emptyList(),
            googleAdObject = adsUIModel.googleAdObject,
        )
    }
}
