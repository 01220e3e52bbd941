package com.gg.uma.api.model.aem_parity

import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.personalization.yearendreview.model.MealsRecipeVariant
import com.google.gson.annotations.SerializedName

/**
 * One item of an AEM zone (a banner, carousel, container, deals module ...). Which fields are set
 * depends on [type] and [designType]. Containers, segments, tabs and marketing tiles are items of
 * the same shape nested in this one. ctaLink is Any? like [CarouselItem.ctaLink]: a string, or an
 * object of link filters (see AEMZoneUtil.ctaLinkParse).
 */
data class ZoneItems(
    @SerializedName("type") var type: String? = null,
    @SerializedName("designType") @get:JvmName("designTypeOrNull") var designType: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("subTitle") var subTitle: String? = null,
    @SerializedName("eyebrow") var eyebrow: String? = null,
    @SerializedName("headerTitle") var headerTitle: String? = null,
    @SerializedName("headerSubtitle") var headerSubtitle: String? = null,
    @SerializedName("itemName") var itemName: String? = null,
    @SerializedName("brand") var brand: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("position") var position: String? = null,
    @SerializedName("adId") var adId: String? = null,
    @SerializedName("analyticsTag") var analyticsTag: String? = null,
    @SerializedName("anchorTag") var anchorTag: String? = null,
    @SerializedName("backgroundColor") var backgroundColor: String? = null,
    @SerializedName("backgroundImage") var backgroundImage: String? = null,
    @SerializedName("backgroundImgAltText") var backgroundImgAltText: String? = null,
    @SerializedName("fontColor") var fontColor: String? = null,
    @SerializedName("transparent") var transparent: String? = null,
    @SerializedName("blur") var blur: String? = null,
    @SerializedName("bannerType") var bannerType: String? = null,
    @SerializedName("bannerViewType") var bannerViewType: String? = null,
    @SerializedName("bannerTitle") var bannerTitle: String? = null,
    @SerializedName("bannerSubTitle") var bannerSubTitle: String? = null,
    @SerializedName("bannerBody") var bannerBody: String? = null,
    @SerializedName("bannerImage") var bannerImage: String? = null,
    @SerializedName("bannerContentAlignment") var bannerContentAlignment: String? = null,
    @SerializedName("imageAltText") var imageAltText: String? = null,
    @SerializedName("collectionsImage") var collectionsImage: String? = null,
    @SerializedName("carouselTitle") var carouselTitle: String? = null,
    @SerializedName("carouselSubTitle") var carouselSubTitle: String? = null,
    @SerializedName("carouselTypeMobile") var carouselTypeMobile: String? = null,
    @SerializedName("componentType") var componentType: String? = null,
    @SerializedName("modelType") var modelType: String? = null,
    @SerializedName("ctaText") var ctaText: String? = null,
    @SerializedName("ctaAltText") var ctaAltText: String? = null,
    @SerializedName("ctaLink") var ctaLink: Any? = null,
    @SerializedName("ctaLinkType") var ctaLinkType: String? = null,
    @SerializedName("ctaLandingPgTitle") var ctaLandingPgTitle: String? = null,
    /** Video zones: "grid" or a carousel, the playlist shown and how many of its videos. */
    @SerializedName("layout") var layout: String? = null,
    @SerializedName("playListId") var playListId: String? = null,
    @SerializedName("videoCount") var videoCount: Int? = null,
    @SerializedName("ctaTextDietaryPref1") var ctaTextDietaryPref1: String? = null,
    @SerializedName("ctaTextDietaryPref2") var ctaTextDietaryPref2: String? = null,
    @SerializedName("ctaLinkDietaryPref") var ctaLinkDietaryPref: String? = null,
    @SerializedName("ctaLinkTypeDietaryPref") var ctaLinkTypeDietaryPref: String? = null,
    @SerializedName("preferenceType") var preferenceType: String? = null,
    @SerializedName("preferences") var preferences: List<String>? = null,
    @SerializedName("dataDriven") var dataDriven: String? = null,
    @SerializedName("dataSource") var dataSource: String? = null,
    @SerializedName("displayType") var displayType: String? = null,
    @SerializedName("displayRows") var displayRows: Int? = null,
    @SerializedName("displaySubscribeAndSaveLink") var displaySubscribeAndSaveLink: Boolean? = null,
    @SerializedName("programType") var programType: String? = null,
    @SerializedName("sellerId") var sellerId: String? = null,
    @SerializedName("sellerName") var sellerName: String? = null,
    @SerializedName("taxonomyPath") var taxonomyPath: String? = null,
    @SerializedName("fulfillmentChannels") var fulfillmentChannels: List<String>? = null,
    @SerializedName("runtimeContext") var runtimeContext: Any? = null,
    @SerializedName("segmentId") var segmentId: String? = null,
    @SerializedName("titleAlignmentType") var titleAlignmentType: String? = null,
    @SerializedName("titleAsImage") var titleAsImage: String? = null,
    @SerializedName("titleAsImageAltText") var titleAsImageAltText: String? = null,
    @SerializedName("useImageAsTitle") var useImageAsTitle: String? = null,
    @SerializedName("isImpTrackEnabled") var isImpTrackEnabled: Boolean? = null,
    @SerializedName("isForUDealsCarousel") var isForUDealsCarousel: Boolean = false,
    @SerializedName("isFromDfta") var isFromDfta: Boolean? = null,
    @SerializedName("includeMarketingTile") var includeMarketingTile: Boolean? = null,
    @SerializedName("showFilters") var showFilters: Boolean? = null,
    @SerializedName("showDeals") var showDeals: Boolean? = null,
    @SerializedName("showDepartments") var showDepartments: Boolean? = null,
    @SerializedName("offerType") var offerType: Boolean? = null,
    @SerializedName("openInNewTab") var openInNewTab: Boolean? = null,
    @SerializedName("numberOfDeals") var numberOfDeals: String? = null,
    @SerializedName("rawCouponFilters") var rawCouponFilters: String? = null,
    /** Options of a banner's drop-down (as AEM sends them). */
    @SerializedName("dropdownOptions") var dropdownOptions: String? = null,
    @SerializedName("program") var program: String? = null,
    @SerializedName("error") var error: List<String>? = null,
    @SerializedName("p13NPersonalizationAdobeMetrics") var p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null,
    @SerializedName("appCtaProps") var appCtaProps: AppCtaProps? = null,
    @SerializedName("marketingTile") var marketingTile: ZoneItems? = null,
    @SerializedName("tab2") var tab2: ZoneItems? = null,
    @SerializedName("productInfo") var productInfo: List<SmartProductInfo>? = null,
    @SerializedName("containerItems") var containerItems: List<ZoneItems?>? = null,
    @SerializedName("segments") var segments: List<ZoneItems?>? = null,
    @SerializedName("segmentedItems") var segmentedItems: List<ZoneItems?>? = null,
    @SerializedName("carouselItems") var carouselItems: List<CarouselItem>? = null,
    @SerializedName("cards") var cards: List<CardItem?>? = null,
    @SerializedName("variants") var variants: List<MealsRecipeVariant>? = null,
    @SerializedName("dealList") var dealList: List<DealInfo>? = null,
    @SerializedName("dealsInfo") var dealsInfo: List<DealInfo>? = null,
    @SerializedName("coupons") var coupons: List<DealInfo>? = null,
) {

    /** The design type, "" when the item names none (the mapper's `when` dispatches on it). */
    fun getDesignType(): String = designType.orEmpty()

    /** The call to action of a banner, tile or tab (AEM's "appCtaProps"). */
    data class AppCtaProps(
        @SerializedName("ctaText") var ctaText: String? = null,
        @SerializedName("ctaAltText") var ctaAltText: String? = null,
        @SerializedName("ctaLink") var ctaLink: Any? = null,
        @SerializedName("ctaLinkType") var ctaLinkType: String? = null,
        @SerializedName("ctaLandingPgTitle") var ctaLandingPgTitle: String? = null,
        @SerializedName("analyticsTag") var analyticsTag: String? = null,
        @SerializedName("offerType") var offerType: Boolean? = null,
        @SerializedName("showDeals") var showDeals: Boolean? = null,
        @SerializedName("showFilters") var showFilters: Boolean? = null,
    )

    /** One deal (offer) of a deals module or deals carousel. [image] is filled in from [imageId]. */
    data class DealInfo(
        @SerializedName("offerId") var offerId: String? = null,
        @SerializedName("brand") var brand: String? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("offerPrice") var offerPrice: String? = null,
        @SerializedName("endDate") var endDate: String? = null,
        @SerializedName("startDate") var startDate: String? = null,
        @SerializedName("offerPgm") var offerPgm: String? = null,
        @SerializedName("category") var category: String? = null,
        @SerializedName("status") var status: String? = null,
        @SerializedName("imageId") var imageId: String? = null,
        @SerializedName("image") var image: String? = null,
        @SerializedName("isClipped") var isClipped: Boolean? = null,
        @SerializedName("adobeMetrics") var adobeMetrics: com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics? = null,
    )
}
