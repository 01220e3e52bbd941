/*
 * Carries one zone item from the mapper to its view holder and through a Parcel. Every constructor
 * ends in the primary one, whose init fills containerItems before any secondary-constructor body
 * runs; each secondary body then sets the class-body properties its call supplied. Layouts bind to
 * derived members that take the first non-null of several synonymous fields and strip HTML from
 * texts. equals, hashCode, copy and writeToParcel see at most the primary-constructor properties,
 * so class-body values never survive a copy() or a parcel round trip. Every stored property is a
 * var, so holders and view models may change a shared instance after it is built.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.base.BaseUiModel
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.zones.uimodel.DisclaimerUiModel
import com.gg.uma.feature.zones.viewholder.DietaryPreferenceState

/**
 * The UI model of one AEM zone item (banner, carousel, deals module, card, tile ...) on the home,
 * deals, search and landing screens. Each layout reads the fields its builder in
 * AEMZoneDataMapper sets; several builders name the same thing differently (ctaLink, linkInfo,
 * ctaLinkModel ...), so the model keeps every name. The item's view type ([uiType]) is the first
 * layout id set. The primary constructor holds the fields most builders set; the secondary
 * constructors add the rarer ones (kept as properties of the class, not parcelled). Colors are
 * parsed color ints.
 */
data class AEMZoneUiModel(
    @get:JvmName("getIsGAMBanner") var isGAMBanner: Boolean = false,
    var containerItems: List<AEMZoneUiModel>? = null,
    var placement: String? = null,
    var tileName: String? = null,
    var categoryId: String? = null,
    @get:JvmName("zoneNumberValue") var zoneNumber: Int? = null,
    var spot: Int? = null,
    var designType: String? = null,
    var type: String? = null,
    var bannerType: String? = null,
    var ctaLink: AEMCTALinkModel? = null,
    var title: String? = null,
    var programType: String? = null,
    var aemZoneAnalytics: String? = null,
    var coupons: List<ZoneItems.DealInfo>? = null,
    var rawCouponFilters: String? = null,
    var dealList: List<DealUiModel>? = null,
    var analyticsTag: String? = null,
    var productList: List<ProductModel>? = null,
    var ctaLandingPgTitle: String? = null,
    var subTitle: String? = null,
    var bannerImage: String? = null,
    var fontColor: Int? = null,
    var backgroundColor: Int? = null,
    var ctaLinkType: String? = null,
    var anchorTag: String? = null,
    var adobeMetrics: PersonalizationAdobeMetrics? = null,
    var ctaText: String? = null,
    var imageAltText: String? = null,
    var layoutId: Int = 0,
    var sellerId: String? = null,
    var sellerName: String? = null,
    var products: List<BaseUiModel>? = null,
    var fulfillmentChannels: List<String>? = null,
    var disclaimerUIModel: DisclaimerUiModel? = null,
    var zone: Int? = null,
    var bgColor: Int? = null,
    var taxonomyPath: String? = null,
    var displayType: String? = null,
    var runtimeContext: Any? = null,
    var position: Any? = null,
    var cardList: List<BaseUiModel>? = null,
    var isTransparent: Boolean = false,
    var bannerId: Int? = null,
    var commonSdkAnalyticsTag: String? = null,
    var layoutResId: Int = 0,
    var itemList: List<AEMZoneUiModel>? = null,
    var layoutResID: Int = 0,
    var imageUrl: String? = null,
    var ctaAltText: String? = null,
    var adId: String? = null,
    var ctaType: String? = null,
    var bannerTitle: String? = null,
    var carouselTypeMobile: String? = null,
    var displaySubscribeAndSaveLink: Boolean? = null,
    var body: String? = null,
    var titleFontColor: Int? = null,
    var index: Int = 0,
    var emptyStateType: String? = null,
    var onClickAnalyticTag: String? = null,
    var bannerAnchor: String? = null,
    var adSize: String? = null,
    var crspProps: PersonalizationAdobeMetrics? = null,
    var ctaLinkModel: AEMCTALinkModel? = null,
    var preferences: List<String>? = null,
    var productModels: List<ProductModel>? = null,
    var analyticsData: String? = null,
    var analytics: String? = null,
    var zoneType: String? = null,
    var ctaLinkObj: AEMCTALinkModel? = null,
    var imageContDescription: String? = null,
    var imageUIModel: Any? = null,
    var bannerIndex: Int = 0,
    var categoryCtaTitle: String? = null,
    var ctaUrlModel: AEMCTALinkModel? = null,
    var setAnalytics: String? = null,
    var viewHolderType: Int = 0,
    var carouselCtaLink: AEMCTALinkModel? = null,
    var carouselCtaLinkType: String? = null,
    var carouselCtaText: String? = null,
    var carouselProducts: List<ProductModel>? = null,
    var carouselSubTitle: String? = null,
    var carouselTitle: String? = null,
    var dataList: List<AEMZoneUiModel>? = null,
    var carouselType: String? = null,
    var ctaTextColor: Int? = null,
    var dataDriven: String? = null,
    var p13nAdobeMetrics: PersonalizationAdobeMetrics? = null,
    var backgroundColorInt: Int? = null,
    var linkInfo: AEMCTALinkModel? = null,
    var bannerContentAlignment: String? = null,
    var disclaimerModel: DisclaimerUiModel? = null,
    var backgroundInt: Int? = null,
    var cardTitle: String? = null,
    var editLinkText: String? = null,
    var messageText: String? = null,
    var notifyCTA: String? = null,
    var modelType: String? = null,
    var preferenceType: String? = null,
    var analyticMetaDataTag: String? = null,
    var carouselTextColor: Int? = null,
    var items: List<AEMZoneUiModel>? = null,
    var bannerText: String? = null,
    var p13NAdobeMetrics: PersonalizationAdobeMetrics? = null,
    var layoutRes: Int = 0,
    var subText: String? = null,
    var backgroundImageUrl: String? = null,
    var disclaimerUiModel: DisclaimerUiModel? = null,
    var itemTaxonomyPath: String? = null,
    var isSponsoredGam: Boolean = false,
    var backGroundColor: Int? = null,
    var bannerImageUrl: String? = null,
    var sectionTitle: String? = null,
    var bannerViewType: String? = null,
    var componentType: String? = null,
    var positionNumber: Int = 0,
    var textColorInt: Int? = null,
    var carouselSeeAllTitle: String? = null,
    var columnComponents: List<AEMZoneUiModel>? = null,
    var componentName: String? = null,
    var actionText: String? = null,
    var dataSource: String? = null,
    var layoutType: Int = 0,
    var isImpTrackEnabled: Boolean? = false,
    var links: AEMCTALinkModel? = null,
    var staticTitle: String? = null,
    var isFromIsm: Boolean = false,
    var isFlexModuleCardPreference: Boolean = false,
    var productUuids: List<ProductModel>? = null,
    var aemCTALinkModel: AEMCTALinkModel? = null,
    var displayCtaText: String? = null,
    var productsList: List<ProductModel>? = null,
    var marketingTile: Any? = null,
    var moduleName: String? = null,
    var isForUDealsCarousel: Boolean = false,
    var numberOfDeals: String? = null,
    /** The sponsored products shown in a featured-items carousel (filled after the zone loads). */
    var featuredSponsoredProducts: List<ProductModel>? = null,
    var defaultUseImageAsTitleAltText: String? = null,
    var eyebrow: String? = null,
    var titleAlignmentType: String? = null,
    var analyticsLabel: String? = null,
    var isSponsoredGAMAd: Boolean = false,
    var bannerHeading: String? = null,
    var ctaButtonText: String? = null,
    var alignment: String? = null,
    var alignmentType: String? = null,
    var tileTitle: String? = null,
    var sourceName: String? = null,
    var headerTitle: String? = null,
    var sdtContainerItems: List<AEMZoneUiModel>? = null,
    var isTransparentDesign: Boolean = false,
    var layout: Int = 0,
    var carousalType: String? = null,
    var dietAPIInfoCTALinkType: String? = null,
    var dietAPIInfoCTAText: String? = null,
    var dietaryLabel: String? = null,
    var error: String? = null,
    var impEventTrackingEnabled: Boolean? = null,
    @set:JvmName("setIsDataDriven") var isDataDriven: String? = null,
    var isDietAPIFailed: Boolean = false,
    var isFirstTimeNonDietaryUser: Boolean = false,
    var isProductInfoNull: Boolean = false,
    var marketingCard: AEMZoneUiModel? = null,
    var carouselBackgroundImage: String? = null,
    var carouselDietaryCTALink: String? = null,
    var carouselDietaryImageCTALink: String? = null,
    var carouselInitialDietaryCTATitle: String? = null,
    var carouselMarketingCard: AEMZoneUiModel? = null,
    var errorText: String? = null,
    var featureVisitTrackEnabled: Boolean? = null,
    var getDietaryPreferenceFailed: Boolean = false,
    var isEmptyZone: Boolean = false,
    var isFirstTimeDietPreferenceUser: Boolean = false,
    var backgroundImageAccessibilityText: String? = null,
    var viewAllAnalyticData: String? = null,
    var aemCtaLink: AEMCTALinkModel? = null,
    var navigationType: String? = null,
    var zoneItems: List<AEMZoneUiModel>? = null,
    var cta: AEMCTALinkModel? = null,
    var screenDisplayTitle: String? = null,
    var adUnitId: String? = null,
    var isCrossSellCarousel: Boolean = false,
    var levelTitle: String? = null,
    var zoneName: String? = null,
    var adType: String? = null,
    var analyticsId: String? = null,
    var componentId: String? = null,
    var altText: String? = null,
    var apiEndPoint: String? = null,
    var isOfferType: Boolean = false,
    var isS2Deal: Boolean = false,
    var isS2Filter: Boolean = false,
    var moduleId: String? = null,
    var s2SectionId: String? = null,
    var analyticLink: String? = null,
    var googleNativeAd: NativeCustomFormatAd? = null,
    var isGoogleAd: Boolean = false,
    var store: String? = null,
    var textColor: Int? = null,
    var analyticsString: String? = null,
    var dietaryPreferenceType: String? = null,
) : BaseUiModel, Parcelable {

    // The banner carousels' and flex modules' builders name their items sdtContainerItems; their holders read containerItems.
    init {
        // Runs inside the primary constructor, so it applies to every construction path, including
        // copy() and createFromParcel, and before any secondary-constructor body. It fills only a
        // null containerItems, so a list passed explicitly wins. For example, a model built with
        // sdtContainerItems = [a, b] and no containerItems ends with both properties holding the
        // same list, and getFlexModuleCardModel(2) returns b. Neither secondary constructor takes
        // sdtContainerItems, so models they build start with containerItems null.
        if (containerItems == null) containerItems = sdtContainerItems
    }

    /** Off for items (Google ads) whose impressions the ad itself reports; not parcelled. */
    var isAnalyticsEnabled: Boolean = true

    /** The carousel's personalization (dietary preference) type, as analytics name it. */
    val preferencesType: String?
        get() = dietaryPreferenceType

    /** Which text the dietary-preference medium banner shows (AemDietaryMediumBannerViewHolder); not parcelled. */
    var dietaryBannerMode: DietaryPreferenceState = DietaryPreferenceState.STATE_NO_ITEMS

    // From here on the properties live in the class body. Only the secondary constructors, or
    // later assignments, set them. Because they sit outside the primary constructor, they take no
    // part in equals, hashCode, toString or the componentN functions. copy() resets them to the
    // defaults declared here, and writeToParcel does not write them. Two models that differ only
    // in these properties therefore compare equal.
    var GAMAnalyticsActionForDesignType: String? = null
    var GAMAnalyticsPrefixForDesignType: String? = null
    // The first secondary constructor stores this and also passes it on as ctaLink when ctaLink is
    // null, so both then refer to the same link instance. For example, a model built with
    // actionLink = L and no ctaLink gets ctaLink = L and actionLink = L. After a parcel round
    // trip, ctaLink is an equal copy of L and actionLink is null, because only ctaLink is written.
    var actionLink: AEMCTALinkModel? = null
    var adUnitName: String? = null
    var anchorLink: String? = null
    var atid: String? = null
    var autoScroll: Boolean = false
    var backendBannerType: String? = null
    var backgroundImage: String? = null
    // This is held as a String, unlike the primary colour fields, which hold parsed colour ints.
    // Only the second secondary constructor sets it.
    var bannerBackgroundColor: String? = null
    var bannerImageURL: String? = null
    var bgUrl: String? = null
    var brand: String? = null
    var calledFromDFTA: Boolean? = null
    var cardItems: List<AEMZoneUiModel>? = null
    var carouselAccessibilityCtaText: String? = null
    var carouselEndType: String? = null
    var carouselPills: List<AEMZoneUiModel>? = null
    // categoryModelList returns this list. Only the first secondary constructor sets it, so
    // categoryModelList is null for a model built any other way, and again after copy() or a
    // parcel round trip.
    var categoryExploreItemsList: List<AEMZoneUiModel>? = null
    // tileImage returns this value. Only the second secondary constructor sets it, and like every
    // class-body property it reads null again after copy() or a parcel round trip.
    var categoryImageUrl: String? = null
    // announceTileAsButton uses this when tileName is null, and falls back to imageAltText after
    // it.
    var categoryTitle: String? = null
    var ctaAccessibilityText: String? = null
    var ctaLinkLandingPageTitle: String? = null
    // This is separate from the primary ctaUrlModel, which the same second secondary constructor
    // receives as its own parameter. Only ctaUrlModel is written to a Parcel.
    var ctaUrl: AEMCTALinkModel? = null
    var data: Any? = null
    var dataDrivenName: String? = null
    var dealsUiModelList: List<DealUiModel>? = null
    var dealsUiModelListOfTemp: List<DealUiModel>? = null
    var description: String? = null
    var designCarousel: String? = null
    var displayRows: Int? = null
    var displaySubTitle: String? = null
    // Like bannerBackgroundColor, this colour is held as a String rather than a parsed int.
    var displayTextColor: String? = null
    var displayTitle: String? = null
    var dropdownOptions: String? = null
    var endPoint: String? = null
    // This is not the primary fulfillmentChannels. The second secondary constructor takes both and
    // stores them in separate properties, and only fulfillmentChannels is parcelled.
    var fulfillmentChannel: List<String>? = null
    var fulfillmentDescription: String? = null
    var fulfillmentId: String? = null
    var gamPosition: String? = null
    // This native ad object is set by the second secondary constructor and is separate from the
    // primary googleNativeAd. Neither one is written to a Parcel.
    var googleAdObject: NativeCustomFormatAd? = null
    var image: String? = null
    var imageCarousel: String? = null
    var imageDescription: String? = null
    // This is one of the inputs of isSponsoredBanner, and so of the Sponsored label. Because it is
    // a class-body property, it reads false again after copy() or a parcel round trip, while the
    // primary isGAMBanner, isSponsoredGam and isSponsoredGAMAd are written and read back.
    var isAEMSponsoredGAMBanner: Boolean = false
    // The medium banner layout reads this flag through the blur getter.
    var isBlur: Boolean = false
    var isFromHomePage: Boolean = false
    var isFromISMBanner: Boolean = false
    var isFromL2Aisles: Boolean = false
    var isHeroCarouselBanner: Boolean = false
    var isL4Category: Boolean = false
    var isOfferTypeVisible: Boolean = false
    var isProductCarousel: Boolean = false
    var isShowAllFiltersOptionVisible: Boolean = false
    var isShowDealsFilters: Boolean = false
    var isShowDepartmentFilters: Boolean = false
    var isShowFilterOptionName: Boolean = false
    var isShowTabCarousel: Boolean = false
    var isSponsoredGAMEnabled: Boolean = false
    // This is separate from the primary isTransparent, which is the flag the transparent getter
    // reports.
    var isTransparentBackground: Boolean = false
    var itemAlignment: String? = null
    var itemImage: String? = null
    var itemPosition: Int = 0
    // This is one of the uiType candidates and is tried after the six layout fields listed before
    // it; the first secondary constructor sets it. For example, itemViewType = 7 with every
    // earlier candidate 0 gives uiType 7.
    var itemViewType: Int = 0
    // The first secondary constructor also uses this as the fallback for ctaLinkType. A call with
    // no ctaLinkType and linkType = T gives ctaLinkType = T, and T survives a parcel round trip
    // only as ctaLinkType.
    var linkType: String? = null
    var mealsCarousel: List<MealsRecipeUiModel>? = null
    var mediumBannerZoneName: String? = null
    var name: String? = null
    var omValue: String? = null
    var openInNewTab: Boolean = false
    var openProductModal: AEMZoneUiModel? = null
    var parentType: String? = null
    var pillsBackgroundColor: Int? = null
    var playlistID: String? = null
    // This is separate from the primary programType; only programType is written to a Parcel.
    var program: String? = null
    var promoText: String? = null
    var qualifiedCtaLink: String? = null
    // This is distinct from the primary runtimeContext. Both are typed Any, and neither is written
    // to a Parcel.
    var runtimeContexts: Any? = null
    // A non-blank value here, together with a non-blank ctaText, is enough to make
    // showCategoriesCarouselSeeAllCta true, even when ctaLink is null and ctaLinkType is blank.
    var seeAllCta: String? = null
    var sheetTitle: String? = null
    var showCarousalTitle: Boolean = false
    var showShimmer: Boolean = false
    var showsNow: Boolean = false
    var smartDealList: List<DealUiModel>? = null
    var smartOffer: Any? = null
    var sponsoredGamPosition: String? = null
    var subZoneList: List<AEMZoneUiModel>? = null
    var tab2: Any? = null
    var titleAsImage: String? = null
    var titleAsImageAltText: String? = null
    var useImageAsTitle: String? = null
    var videoCount: Int? = null
    // This is the eighth uiType candidate, after itemViewType, and only the second secondary
    // constructor sets it.
    var viewHolderId: Int = 0
    var viewType: String? = null
    // This is separate from the primary zoneItems, items, itemList and dataList, which are the
    // lists that get parcelled.
    var zoneList: List<AEMZoneUiModel>? = null
    var zoneTitle: String? = null

    // Calls that name a parameter only this constructor has, such as actionLink, cardItems or
    // linkType, resolve here. A call naming a parameter only the primary has goes to the primary,
    // and a call mixing parameters that no single constructor has does not compile. This
    // constructor passes its primary fields on, with ctaLink falling back to actionLink and
    // ctaLinkType falling back to linkType, and its body then stores the class-body fields.
    constructor(
        actionLink: AEMCTALinkModel? = null,
        adId: String? = null,
        adobeMetrics: PersonalizationAdobeMetrics? = null,
        alignment: String? = null,
        analyticMetaDataTag: String? = null,
        analytics: String? = null,
        analyticsData: String? = null,
        analyticsString: String? = null,
        analyticsTag: String? = null,
        anchorTag: String? = null,
        autoScroll: Boolean = false,
        backGroundColor: Int? = null,
        backendBannerType: String? = null,
        backgroundColor: Int? = null,
        backgroundColorInt: Int? = null,
        backgroundImage: String? = null,
        backgroundImageAccessibilityText: String? = null,
        backgroundImageUrl: String? = null,
        backgroundInt: Int? = null,
        bannerAnchor: String? = null,
        bannerContentAlignment: String? = null,
        bannerHeading: String? = null,
        bannerId: Int? = null,
        bannerImage: String? = null,
        bannerImageURL: String? = null,
        bannerImageUrl: String? = null,
        bannerText: String? = null,
        bannerTitle: String? = null,
        bannerType: String? = null,
        bannerViewType: String? = null,
        bgColor: Int? = null,
        bgUrl: String? = null,
        body: String? = null,
        brand: String? = null,
        calledFromDFTA: Boolean? = null,
        cardItems: List<AEMZoneUiModel>? = null,
        cardList: List<BaseUiModel>? = null,
        cardTitle: String? = null,
        carousalType: String? = null,
        carouselAccessibilityCtaText: String? = null,
        carouselBackgroundImage: String? = null,
        carouselCtaLink: AEMCTALinkModel? = null,
        carouselCtaLinkType: String? = null,
        carouselCtaText: String? = null,
        carouselDietaryCTALink: String? = null,
        carouselDietaryImageCTALink: String? = null,
        carouselEndType: String? = null,
        carouselInitialDietaryCTATitle: String? = null,
        carouselMarketingCard: AEMZoneUiModel? = null,
        carouselPills: List<AEMZoneUiModel>? = null,
        carouselProducts: List<ProductModel>? = null,
        carouselSeeAllTitle: String? = null,
        carouselSubTitle: String? = null,
        carouselTextColor: Int? = null,
        carouselTitle: String? = null,
        carouselType: String? = null,
        carouselTypeMobile: String? = null,
        categoryCtaTitle: String? = null,
        categoryExploreItemsList: List<AEMZoneUiModel>? = null,
        commonSdkAnalyticsTag: String? = null,
        componentType: String? = null,
        coupons: List<ZoneItems.DealInfo>? = null,
        crspProps: PersonalizationAdobeMetrics? = null,
        ctaAltText: String? = null,
        ctaButtonText: String? = null,
        ctaLandingPgTitle: String? = null,
        ctaLink: AEMCTALinkModel? = null,
        ctaLinkModel: AEMCTALinkModel? = null,
        ctaLinkObj: AEMCTALinkModel? = null,
        ctaLinkType: String? = null,
        ctaText: String? = null,
        ctaTextColor: Int? = null,
        ctaType: String? = null,
        ctaUrlModel: AEMCTALinkModel? = null,
        dataDriven: String? = null,
        dealList: List<DealUiModel>? = null,
        dealsUiModelList: List<DealUiModel>? = null,
        dealsUiModelListOfTemp: List<DealUiModel>? = null,
        defaultUseImageAsTitleAltText: String? = null,
        designType: String? = null,
        dietAPIInfoCTALinkType: String? = null,
        dietAPIInfoCTAText: String? = null,
        dietaryLabel: String? = null,
        dietaryPreferenceType: String? = null,
        disclaimerModel: DisclaimerUiModel? = null,
        disclaimerUIModel: DisclaimerUiModel? = null,
        disclaimerUiModel: DisclaimerUiModel? = null,
        displayRows: Int? = null,
        displaySubscribeAndSaveLink: Boolean? = null,
        displayType: String? = null,
        dropdownOptions: String? = null,
        editLinkText: String? = null,
        emptyStateType: String? = null,
        endPoint: String? = null,
        error: String? = null,
        errorText: String? = null,
        eyebrow: String? = null,
        featureVisitTrackEnabled: Boolean? = null,
        fontColor: Int? = null,
        fulfillmentDescription: String? = null,
        fulfillmentId: String? = null,
        getDietaryPreferenceFailed: Boolean = false,
        image: String? = null,
        imageAltText: String? = null,
        imageContDescription: String? = null,
        imageDescription: String? = null,
        imageUIModel: Any? = null,
        imageUrl: String? = null,
        impEventTrackingEnabled: Boolean? = null,
        index: Int = 0,
        isBlur: Boolean = false,
        isDataDriven: String? = null,
        isDietAPIFailed: Boolean = false,
        isEmptyZone: Boolean = false,
        isFirstTimeDietPreferenceUser: Boolean = false,
        isFirstTimeNonDietaryUser: Boolean = false,
        isFlexModuleCardPreference: Boolean = false,
        isForUDealsCarousel: Boolean = false,
        isFromHomePage: Boolean = false,
        isFromISMBanner: Boolean = false,
        isImpTrackEnabled: Boolean? = false,
        isOfferTypeVisible: Boolean = false,
        isProductInfoNull: Boolean = false,
        isShowAllFiltersOptionVisible: Boolean = false,
        isShowDealsFilters: Boolean = false,
        isShowDepartmentFilters: Boolean = false,
        isShowFilterOptionName: Boolean = false,
        isShowTabCarousel: Boolean = false,
        isTransparent: Boolean = false,
        isTransparentBackground: Boolean = false,
        isTransparentDesign: Boolean = false,
        itemAlignment: String? = null,
        itemImage: String? = null,
        itemList: List<AEMZoneUiModel>? = null,
        itemViewType: Int = 0,
        layout: Int = 0,
        layoutId: Int = 0,
        layoutRes: Int = 0,
        layoutResID: Int = 0,
        layoutResId: Int = 0,
        layoutType: Int = 0,
        linkInfo: AEMCTALinkModel? = null,
        linkType: String? = null,
        links: AEMCTALinkModel? = null,
        marketingCard: AEMZoneUiModel? = null,
        marketingTile: Any? = null,
        mealsCarousel: List<MealsRecipeUiModel>? = null,
        messageText: String? = null,
        modelType: String? = null,
        moduleName: String? = null,
        name: String? = null,
        notifyCTA: String? = null,
        numberOfDeals: String? = null,
        onClickAnalyticTag: String? = null,
        openInNewTab: Boolean = false,
        openProductModal: AEMZoneUiModel? = null,
        p13NAdobeMetrics: PersonalizationAdobeMetrics? = null,
        p13nAdobeMetrics: PersonalizationAdobeMetrics? = null,
        parentType: String? = null,
        pillsBackgroundColor: Int? = null,
        playlistID: String? = null,
        positionNumber: Int = 0,
        preferenceType: String? = null,
        preferences: List<String>? = null,
        productList: List<ProductModel>? = null,
        productModels: List<ProductModel>? = null,
        productUuids: List<ProductModel>? = null,
        products: List<BaseUiModel>? = null,
        programType: String? = null,
        promoText: String? = null,
        rawCouponFilters: String? = null,
        sectionTitle: String? = null,
        seeAllCta: String? = null,
        sellerId: String? = null,
        sellerName: String? = null,
        setAnalytics: String? = null,
        showsNow: Boolean = false,
        smartDealList: List<DealUiModel>? = null,
        smartOffer: Any? = null,
        sourceName: String? = null,
        staticTitle: String? = null,
        subText: String? = null,
        subTitle: String? = null,
        tab2: Any? = null,
        textColorInt: Int? = null,
        title: String? = null,
        titleAlignmentType: String? = null,
        titleAsImage: String? = null,
        titleAsImageAltText: String? = null,
        titleFontColor: Int? = null,
        type: String? = null,
        useImageAsTitle: String? = null,
        videoCount: Int? = null,
        viewAllAnalyticData: String? = null,
        viewHolderType: Int = 0,
        viewType: String? = null,
        zone: Int? = null,
        zoneNumber: Int? = null,
        zoneTitle: String? = null,
        zoneType: String? = null,
        @Suppress("UNUSED_PARAMETER") secondaryMarker: Unit = Unit,
        // Keeps a secondary constructor less specific than the primary one (it leaves more
        // parameters to their defaults), so a call that both accept goes to the primary.
        @Suppress("UNUSED_PARAMETER") secondaryMarker2: Unit = Unit,
    ) : this(
        featuredSponsoredProducts = null, // a primary-only argument, so this delegates to the primary constructor
        adId = adId,
        adobeMetrics = adobeMetrics,
        alignment = alignment,
        analyticMetaDataTag = analyticMetaDataTag,
        analytics = analytics,
        analyticsData = analyticsData,
        analyticsString = analyticsString,
        analyticsTag = analyticsTag,
        anchorTag = anchorTag,
        backGroundColor = backGroundColor,
        backgroundColor = backgroundColor,
        backgroundColorInt = backgroundColorInt,
        backgroundImageAccessibilityText = backgroundImageAccessibilityText,
        backgroundImageUrl = backgroundImageUrl,
        backgroundInt = backgroundInt,
        bannerAnchor = bannerAnchor,
        bannerContentAlignment = bannerContentAlignment,
        bannerHeading = bannerHeading,
        bannerId = bannerId,
        bannerImage = bannerImage,
        bannerImageUrl = bannerImageUrl,
        bannerText = bannerText,
        bannerTitle = bannerTitle,
        bannerType = bannerType,
        bannerViewType = bannerViewType,
        bgColor = bgColor,
        body = body,
        cardList = cardList,
        cardTitle = cardTitle,
        carousalType = carousalType,
        carouselBackgroundImage = carouselBackgroundImage,
        carouselCtaLink = carouselCtaLink,
        carouselCtaLinkType = carouselCtaLinkType,
        carouselCtaText = carouselCtaText,
        carouselDietaryCTALink = carouselDietaryCTALink,
        carouselDietaryImageCTALink = carouselDietaryImageCTALink,
        carouselInitialDietaryCTATitle = carouselInitialDietaryCTATitle,
        carouselMarketingCard = carouselMarketingCard,
        carouselProducts = carouselProducts,
        carouselSeeAllTitle = carouselSeeAllTitle,
        carouselSubTitle = carouselSubTitle,
        carouselTextColor = carouselTextColor,
        carouselTitle = carouselTitle,
        carouselType = carouselType,
        carouselTypeMobile = carouselTypeMobile,
        categoryCtaTitle = categoryCtaTitle,
        commonSdkAnalyticsTag = commonSdkAnalyticsTag,
        componentType = componentType,
        coupons = coupons,
        crspProps = crspProps,
        ctaAltText = ctaAltText,
        ctaButtonText = ctaButtonText,
        ctaLandingPgTitle = ctaLandingPgTitle,
        ctaLink = ctaLink ?: actionLink,
        ctaLinkModel = ctaLinkModel,
        ctaLinkObj = ctaLinkObj,
        ctaLinkType = ctaLinkType ?: linkType,
        ctaText = ctaText,
        ctaTextColor = ctaTextColor,
        ctaType = ctaType,
        ctaUrlModel = ctaUrlModel,
        dataDriven = dataDriven,
        dealList = dealList,
        defaultUseImageAsTitleAltText = defaultUseImageAsTitleAltText,
        designType = designType,
        dietAPIInfoCTALinkType = dietAPIInfoCTALinkType,
        dietAPIInfoCTAText = dietAPIInfoCTAText,
        dietaryLabel = dietaryLabel,
        dietaryPreferenceType = dietaryPreferenceType,
        disclaimerModel = disclaimerModel,
        disclaimerUIModel = disclaimerUIModel,
        disclaimerUiModel = disclaimerUiModel,
        displaySubscribeAndSaveLink = displaySubscribeAndSaveLink,
        displayType = displayType,
        editLinkText = editLinkText,
        emptyStateType = emptyStateType,
        error = error,
        errorText = errorText,
        eyebrow = eyebrow,
        featureVisitTrackEnabled = featureVisitTrackEnabled,
        fontColor = fontColor,
        getDietaryPreferenceFailed = getDietaryPreferenceFailed,
        imageAltText = imageAltText,
        imageContDescription = imageContDescription,
        imageUIModel = imageUIModel,
        imageUrl = imageUrl,
        impEventTrackingEnabled = impEventTrackingEnabled,
        index = index,
        isDataDriven = isDataDriven,
        isDietAPIFailed = isDietAPIFailed,
        isEmptyZone = isEmptyZone,
        isFirstTimeDietPreferenceUser = isFirstTimeDietPreferenceUser,
        isFirstTimeNonDietaryUser = isFirstTimeNonDietaryUser,
        isFlexModuleCardPreference = isFlexModuleCardPreference,
        isForUDealsCarousel = isForUDealsCarousel,
        isImpTrackEnabled = isImpTrackEnabled,
        isProductInfoNull = isProductInfoNull,
        isTransparent = isTransparent,
        isTransparentDesign = isTransparentDesign,
        itemList = itemList,
        layout = layout,
        layoutId = layoutId,
        layoutRes = layoutRes,
        layoutResID = layoutResID,
        layoutResId = layoutResId,
        layoutType = layoutType,
        linkInfo = linkInfo,
        links = links,
        marketingCard = marketingCard,
        marketingTile = marketingTile,
        messageText = messageText,
        modelType = modelType,
        moduleName = moduleName,
        notifyCTA = notifyCTA,
        numberOfDeals = numberOfDeals,
        onClickAnalyticTag = onClickAnalyticTag,
        p13NAdobeMetrics = p13NAdobeMetrics,
        p13nAdobeMetrics = p13nAdobeMetrics,
        positionNumber = positionNumber,
        preferenceType = preferenceType,
        preferences = preferences,
        productList = productList,
        productModels = productModels,
        productUuids = productUuids,
        products = products,
        programType = programType,
        rawCouponFilters = rawCouponFilters,
        sectionTitle = sectionTitle,
        sellerId = sellerId,
        sellerName = sellerName,
        setAnalytics = setAnalytics,
        sourceName = sourceName,
        staticTitle = staticTitle,
        subText = subText,
        subTitle = subTitle,
        textColorInt = textColorInt,
        title = title,
        titleAlignmentType = titleAlignmentType,
        titleFontColor = titleFontColor,
        type = type,
        viewAllAnalyticData = viewAllAnalyticData,
        viewHolderType = viewHolderType,
        zone = zone,
        zoneNumber = zoneNumber,
        zoneType = zoneType,
    ) {
        // The body runs after the primary constructor has finished, including the init that fills
        // containerItems and the class-body initializers. These assignments therefore replace the
        // null, false and 0 defaults declared above. isAnalyticsEnabled and dietaryBannerMode keep
        // their defaults because this constructor takes neither.
        this.actionLink = actionLink
        this.autoScroll = autoScroll
        this.backendBannerType = backendBannerType
        this.backgroundImage = backgroundImage
        this.bannerImageURL = bannerImageURL
        this.bgUrl = bgUrl
        this.brand = brand
        this.calledFromDFTA = calledFromDFTA
        // cardItems is a list of nested models kept beside the primary cardList. Only cardList is
        // written to a Parcel.
        this.cardItems = cardItems
        this.carouselAccessibilityCtaText = carouselAccessibilityCtaText
        this.carouselEndType = carouselEndType
        this.carouselPills = carouselPills
        // These are the tiles that categoryModelList returns.
        this.categoryExploreItemsList = categoryExploreItemsList
        this.dealsUiModelList = dealsUiModelList
        this.dealsUiModelListOfTemp = dealsUiModelListOfTemp
        this.displayRows = displayRows
        this.dropdownOptions = dropdownOptions
        this.endPoint = endPoint
        this.fulfillmentDescription = fulfillmentDescription
        this.fulfillmentId = fulfillmentId
        this.image = image
        this.imageDescription = imageDescription
        // The medium banner layout reads this back through the blur getter.
        this.isBlur = isBlur
        this.isFromHomePage = isFromHomePage
        this.isFromISMBanner = isFromISMBanner
        this.isOfferTypeVisible = isOfferTypeVisible
        this.isShowAllFiltersOptionVisible = isShowAllFiltersOptionVisible
        this.isShowDealsFilters = isShowDealsFilters
        this.isShowDepartmentFilters = isShowDepartmentFilters
        this.isShowFilterOptionName = isShowFilterOptionName
        this.isShowTabCarousel = isShowTabCarousel
        this.isTransparentBackground = isTransparentBackground
        this.itemAlignment = itemAlignment
        this.itemImage = itemImage
        // This counts for uiType only when layoutResId, layoutId, layoutRes, layoutResID, layout
        // and viewHolderType, all passed to the primary above, are 0.
        this.itemViewType = itemViewType
        // linkType is stored again here, although the delegation already used it as the
        // ctaLinkType fallback. Only ctaLinkType is parcelled.
        this.linkType = linkType
        this.mealsCarousel = mealsCarousel
        this.name = name
        this.openInNewTab = openInNewTab
        this.openProductModal = openProductModal
        this.parentType = parentType
        this.pillsBackgroundColor = pillsBackgroundColor
        this.playlistID = playlistID
        this.promoText = promoText
        this.seeAllCta = seeAllCta
        this.showsNow = showsNow
        this.smartDealList = smartDealList
        this.smartOffer = smartOffer
        this.tab2 = tab2
        this.titleAsImage = titleAsImage
        this.titleAsImageAltText = titleAsImageAltText
        this.useImageAsTitle = useImageAsTitle
        this.videoCount = videoCount
        this.viewType = viewType
        this.zoneTitle = zoneTitle
    }

    // Calls that name a parameter only this constructor has, such as
    // GAMAnalyticsActionForDesignType, categoryImageUrl, viewHolderId or googleAdObject, resolve
    // here. It sends containerItems = null to the primary and takes no sdtContainerItems, so its
    // models start without container items. getFlexModuleCardModel therefore returns null for
    // every card until a caller assigns them. Primary fields go through the delegation, and the
    // rest are set in the body after the primary init has run.
    constructor(
        GAMAnalyticsActionForDesignType: String? = null,
        GAMAnalyticsPrefixForDesignType: String? = null,
        adUnitName: String? = null,
        adobeMetrics: PersonalizationAdobeMetrics? = null,
        aemCTALinkModel: AEMCTALinkModel? = null,
        aemCtaLink: AEMCTALinkModel? = null,
        aemZoneAnalytics: String? = null,
        analyticMetaDataTag: String? = null,
        analyticsTag: String? = null,
        anchorLink: String? = null,
        anchorTag: String? = null,
        atid: String? = null,
        backgroundImageAccessibilityText: String? = null,
        bannerBackgroundColor: String? = null,
        bannerImage: String? = null,
        bannerType: String? = null,
        cardList: List<BaseUiModel>? = null,
        carouselCtaLink: AEMCTALinkModel? = null,
        carouselCtaLinkType: String? = null,
        carouselCtaText: String? = null,
        carouselProducts: List<ProductModel>? = null,
        carouselSubTitle: String? = null,
        carouselTextColor: Int? = null,
        carouselTitle: String? = null,
        categoryCtaTitle: String? = null,
        categoryImageUrl: String? = null,
        categoryTitle: String? = null,
        crspProps: PersonalizationAdobeMetrics? = null,
        ctaAccessibilityText: String? = null,
        ctaAltText: String? = null,
        ctaLinkLandingPageTitle: String? = null,
        ctaLinkType: String? = null,
        ctaUrl: AEMCTALinkModel? = null,
        ctaUrlModel: AEMCTALinkModel? = null,
        data: Any? = null,
        dataDrivenName: String? = null,
        dataList: List<AEMZoneUiModel>? = null,
        dataSource: String? = null,
        description: String? = null,
        designCarousel: String? = null,
        designType: String? = null,
        displayCtaText: String? = null,
        displaySubTitle: String? = null,
        displayTextColor: String? = null,
        displayTitle: String? = null,
        fulfillmentChannel: List<String>? = null,
        fulfillmentChannels: List<String>? = null,
        gamPosition: String? = null,
        googleAdObject: NativeCustomFormatAd? = null,
        imageAltText: String? = null,
        imageCarousel: String? = null,
        imageUrl: String? = null,
        index: Int = 0,
        isAEMSponsoredGAMBanner: Boolean = false,
        isFlexModuleCardPreference: Boolean = false,
        isFromIsm: Boolean = false,
        isFromL2Aisles: Boolean = false,
        isHeroCarouselBanner: Boolean = false,
        isL4Category: Boolean = false,
        isProductCarousel: Boolean = false,
        isSponsoredGAMEnabled: Boolean = false,
        isTransparent: Boolean = false,
        itemList: List<AEMZoneUiModel>? = null,
        itemPosition: Int = 0,
        layoutId: Int = 0,
        layoutRes: Int = 0,
        layoutResID: Int = 0,
        mediumBannerZoneName: String? = null,
        navigationType: String? = null,
        omValue: String? = null,
        p13NAdobeMetrics: PersonalizationAdobeMetrics? = null,
        p13nAdobeMetrics: PersonalizationAdobeMetrics? = null,
        position: Any? = null,
        productList: List<ProductModel>? = null,
        productModels: List<ProductModel>? = null,
        productUuids: List<ProductModel>? = null,
        productsList: List<ProductModel>? = null,
        program: String? = null,
        programType: String? = null,
        qualifiedCtaLink: String? = null,
        runtimeContext: Any? = null,
        runtimeContexts: Any? = null,
        sellerId: String? = null,
        sellerName: String? = null,
        setAnalytics: String? = null,
        sheetTitle: String? = null,
        showCarousalTitle: Boolean = false,
        showShimmer: Boolean = false,
        sponsoredGamPosition: String? = null,
        spot: Int? = null,
        subZoneList: List<AEMZoneUiModel>? = null,
        taxonomyPath: String? = null,
        title: String? = null,
        type: String? = null,
        viewHolderId: Int = 0,
        zone: Int? = null,
        zoneItems: List<AEMZoneUiModel>? = null,
        zoneList: List<AEMZoneUiModel>? = null,
        zoneNumber: Int? = null,
        zoneType: String? = null,
        @Suppress("UNUSED_PARAMETER") secondaryMarker: Unit = Unit,
        // Keeps a secondary constructor less specific than the primary one (it leaves more
        // parameters to their defaults), so a call that both accept goes to the primary.
        @Suppress("UNUSED_PARAMETER") secondaryMarker2: Unit = Unit,
    ) : this(
        containerItems = null, // a primary-only argument, so this delegates to the primary constructor
        adobeMetrics = adobeMetrics,
        aemCTALinkModel = aemCTALinkModel,
        aemCtaLink = aemCtaLink,
        aemZoneAnalytics = aemZoneAnalytics,
        analyticMetaDataTag = analyticMetaDataTag,
        analyticsTag = analyticsTag,
        anchorTag = anchorTag,
        backgroundImageAccessibilityText = backgroundImageAccessibilityText,
        bannerImage = bannerImage,
        bannerType = bannerType,
        cardList = cardList,
        carouselCtaLink = carouselCtaLink,
        carouselCtaLinkType = carouselCtaLinkType,
        carouselCtaText = carouselCtaText,
        carouselProducts = carouselProducts,
        carouselSubTitle = carouselSubTitle,
        carouselTextColor = carouselTextColor,
        carouselTitle = carouselTitle,
        categoryCtaTitle = categoryCtaTitle,
        crspProps = crspProps,
        ctaAltText = ctaAltText,
        ctaLinkType = ctaLinkType,
        ctaUrlModel = ctaUrlModel,
        dataList = dataList,
        dataSource = dataSource,
        designType = designType,
        displayCtaText = displayCtaText,
        fulfillmentChannels = fulfillmentChannels,
        imageAltText = imageAltText,
        imageUrl = imageUrl,
        index = index,
        isFlexModuleCardPreference = isFlexModuleCardPreference,
        isFromIsm = isFromIsm,
        isTransparent = isTransparent,
        itemList = itemList,
        layoutId = layoutId,
        layoutRes = layoutRes,
        layoutResID = layoutResID,
        navigationType = navigationType,
        p13NAdobeMetrics = p13NAdobeMetrics,
        p13nAdobeMetrics = p13nAdobeMetrics,
        position = position,
        productList = productList,
        productModels = productModels,
        productUuids = productUuids,
        productsList = productsList,
        programType = programType,
        runtimeContext = runtimeContext,
        sellerId = sellerId,
        sellerName = sellerName,
        setAnalytics = setAnalytics,
        spot = spot,
        taxonomyPath = taxonomyPath,
        title = title,
        type = type,
        zone = zone,
        zoneItems = zoneItems,
        zoneNumber = zoneNumber,
        zoneType = zoneType,
    ) {
        // As in the first secondary body, these assignments run after the primary constructor and
        // the class-body initializers, and they replace those defaults.
        this.GAMAnalyticsActionForDesignType = GAMAnalyticsActionForDesignType
        this.GAMAnalyticsPrefixForDesignType = GAMAnalyticsPrefixForDesignType
        this.adUnitName = adUnitName
        this.anchorLink = anchorLink
        this.atid = atid
        this.bannerBackgroundColor = bannerBackgroundColor
        // tileImage returns this value.
        this.categoryImageUrl = categoryImageUrl
        // announceTileAsButton uses this as its second choice, after tileName.
        this.categoryTitle = categoryTitle
        this.ctaAccessibilityText = ctaAccessibilityText
        this.ctaLinkLandingPageTitle = ctaLinkLandingPageTitle
        this.ctaUrl = ctaUrl
        this.data = data
        this.dataDrivenName = dataDrivenName
        this.description = description
        this.designCarousel = designCarousel
        this.displaySubTitle = displaySubTitle
        this.displayTextColor = displayTextColor
        this.displayTitle = displayTitle
        // This is kept beside the fulfillmentChannels that the delegation passed to the primary.
        // The two are separate properties, and only the primary one is parcelled.
        this.fulfillmentChannel = fulfillmentChannel
        this.gamPosition = gamPosition
        // This is not the primary googleNativeAd. This constructor has no googleNativeAd
        // parameter, so models built here keep that property null.
        this.googleAdObject = googleAdObject
        this.imageCarousel = imageCarousel
        // This makes isSponsoredBanner, and so the Sponsored label, true even when none of the GAM
        // flags tested by isGAMBanner() is set.
        this.isAEMSponsoredGAMBanner = isAEMSponsoredGAMBanner
        this.isFromL2Aisles = isFromL2Aisles
        this.isHeroCarouselBanner = isHeroCarouselBanner
        this.isL4Category = isL4Category
        this.isProductCarousel = isProductCarousel
        this.isSponsoredGAMEnabled = isSponsoredGAMEnabled
        this.itemPosition = itemPosition
        this.mediumBannerZoneName = mediumBannerZoneName
        this.omValue = omValue
        this.program = program
        this.qualifiedCtaLink = qualifiedCtaLink
        this.runtimeContexts = runtimeContexts
        this.sheetTitle = sheetTitle
        this.showCarousalTitle = showCarousalTitle
        this.showShimmer = showShimmer
        this.sponsoredGamPosition = sponsoredGamPosition
        this.subZoneList = subZoneList
        // This is eighth in uiType's order. Among the earlier candidates, this constructor can set
        // only layoutId, layoutRes and layoutResID, so it counts when those three are 0.
        this.viewHolderId = viewHolderId
        this.zoneList = zoneList
    }
    /** The view type: the first layout id the builder set. */
    override val uiType: Int
        get() = listOf(layoutResId, layoutId, layoutRes, layoutResID, layout, viewHolderType, itemViewType, viewHolderId, layoutType)
            .firstOrNull { it != 0 } ?: 0

    /** A banner served by Google Ad Manager (sponsored GAM) rather than authored in AEM. */
    fun isGAMBanner(): Boolean = isGAMBanner || isSponsoredGAMAd || isSponsoredGam || bannerType == "sponsored-GAM"

    /** A carousel whose products come in segments (AEM design type "segmentedCarousel"). */
    val isSegmentedCarousel: Boolean
        get() = designType == com.gg.uma.feature.zones.datamapper.AEMZoneDataMapperConstants.DESIGN_TYPE_SEGMENTED_CAROUSEL

    /** A flex module of two equal banners side by side (a universal banner when in zone 0). */
    @get:JvmName("flexModuleTwoEqualHorizontalValue")
    val isFlexModuleTwoEqualHorizontal: Boolean
        get() = designType?.startsWith("flexModule2Equal") == true

    // This function is needed because the property's JVM getter is renamed to
    // flexModuleTwoEqualHorizontalValue. On the JVM, the default getter of a Boolean property
    // named isX is isX(), which would clash with this function. Both return the same value. For
    // example, designType "flexModule2EqualHorizontal" gives true, and a null designType gives
    // false, since null == true is false.
    fun isFlexModuleTwoEqualHorizontal(): Boolean = isFlexModuleTwoEqualHorizontal

    // The same JVM renaming applies here: the zoneNumber getter is exposed as zoneNumberValue so
    // this function can own the name getZoneNumber. isGAMBanner's getter is renamed getIsGAMBanner
    // so it does not clash with the isGAMBanner() function. isDataDriven's setter is renamed
    // setIsDataDriven, because its default name, setDataDriven, is already taken by the dataDriven
    // property's setter.
    fun getZoneNumber(): Int? = zoneNumber

    // This is true if any of these hold: the isGAMBanner() test (the isGAMBanner flag,
    // isSponsoredGAMAd, isSponsoredGam, or bannerType exactly "sponsored-GAM"), the class-body
    // isAEMSponsoredGAMBanner, or type exactly "sponsored". The comparisons are case-sensitive, so
    // type "Sponsored" alone gives false. From Kotlin, model.isGAMBanner is only the stored flag,
    // while model.isGAMBanner() runs the whole test.
    fun isSponsoredBanner(): Boolean = isGAMBanner() || isAEMSponsoredGAMBanner || type == "sponsored"

    // Any one of the three flags being exactly true is enough, and null counts as false. For
    // example, isImpTrackEnabled false, impEventTrackingEnabled null and featureVisitTrackEnabled
    // true gives true. The primary defaults isImpTrackEnabled to false and the other two to null,
    // so a model with no flag set gives false.
    fun getIsImpressionTrackEnabled(): Boolean =
        isImpTrackEnabled == true || impEventTrackingEnabled == true || featureVisitTrackEnabled == true

    // This parses the text as HTML in legacy mode, which drops tags and decodes entities, then
    // trims the result; null stays null. For example, "<p>Fresh &amp; Local</p>" becomes "Fresh &
    // Local", and the trim removes the line breaks that the paragraph tag adds.
    private fun String?.plainText(): String? =
        this?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString().trim() }

    /** The title without its HTML markup. */
    val titleFromHTML: String?
        get() = (title ?: sectionTitle ?: bannerTitle ?: carouselTitle ?: headerTitle).plainText()

    // This never returns null: it gives "" when title, sectionTitle, bannerTitle, carouselTitle
    // and headerTitle are all null. The first non-null of them is used even when blank, so title =
    // "" with sectionTitle = "Deals" gives "" and showTitle() gives false.
    fun getTitleText(): String = titleFromHTML.orEmpty()

    /** The deals of a deals zone as the server listed them (with their experiment metrics). */
    val dealInfo: List<ZoneItems.DealInfo>?
        get() = coupons

    /** The subtitle without its HTML markup. */
    val subTextFromHTML: String?
        get() = (subTitle ?: subText ?: carouselSubTitle).plainText()

    /** A header shows its title only when there is title text. */
    fun showTitle(): Boolean = !titleFromHTML.isNullOrBlank()

    // This works like showTitle but for subTitle, subText and carouselSubTitle: the first non-null
    // one is stripped and must not be blank. A subtitle that is only markup, such as "<br>",
    // strips to blank and hides the subtitle.
    fun showSubtitle(): Boolean = !subTextFromHTML.isNullOrBlank()

    // ---- a landing page's hero banner (fragment_aem_landing_page) ----

    /** The landing page shows this zone as its hero banner when it has an image. */
    fun isLandingHeroBanner(): Boolean = !bannerImage.isNullOrBlank()

    // This uses the same rule as showTitle. A hero banner whose title strips to blank shows no
    // title, even though isLandingHeroBanner depends only on bannerImage.
    fun landingHeroBannerShowTitle(): Boolean = showTitle()

    // This is null when every title field is null; otherwise it is the stripped title, which may
    // be empty.
    fun landingHeroBannerTitle(): CharSequence? = titleFromHTML

    // This takes subTitle, then subText, then carouselSubTitle, stripped of markup. It is null
    // when all three are null.
    fun landingHeroBannerSubTitle(): CharSequence? = subTextFromHTML

    // ---- the labels under (or over) a banner: disclaimer and "Sponsored" (label_layout) ----

    private val disclaimer: DisclaimerUiModel? get() = disclaimerUiModel ?: disclaimerUIModel ?: disclaimerModel

    // Only the first non-null disclaimer counts. If disclaimerUiModel is set with a blank ctaText,
    // the label stays hidden even when disclaimerModel carries text.
    fun showDisclaimerLabel(): Boolean = !disclaimer?.ctaText.isNullOrBlank()

    /** The disclaimer is a link (underlined, announced as a button) unless the model says otherwise. */
    fun isDisclaimerBannerClickable(): Boolean = disclaimer?.isBannerClickable ?: true

    // This is the same test as isSponsoredBanner. For example, a sponsored model with no
    // disclaimer and a bannerType starting with "heroCanvas" shows its label in the upper right
    // corner, while the same model with a null bannerType shows it in the default place.
    fun showSponsoredLabel(): Boolean = isSponsoredBanner()

    /** Hero canvases and home hero banners carry their labels over the image, in the upper right corner. */
    fun showDisclaimerLabelInUpperRightCorner(): Boolean =
        (showDisclaimerLabel() || showSponsoredLabel()) &&
            (bannerType?.startsWith("heroCanvas") == true || bannerType?.startsWith("homeHeroBanner") == true)

    /** The call-to-action is shown only when it has a label. */
    fun showCtaText(): Boolean = !ctaText.isNullOrBlank()

    /** A categories carousel's "see all" needs a label (no fallback label) and somewhere to go. */
    fun showCategoriesCarouselSeeAllCta(): Boolean =
        !ctaText.isNullOrBlank() && (ctaLink != null || !ctaLinkType.isNullOrBlank() || !seeAllCta.isNullOrBlank())

    /** Category tiles authored for the L2 page (the remote flag). */
    fun isL2AuthorableCategoryEnabled(): Boolean = com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isL2AuthorableCategoryTilesEnabled()

    // This is the CTA label with markup removed. It is null when ctaText is null, so callers that
    // need text add orEmpty, as mediumBannerCTATextContentDescription does.
    fun getCTATextFromHTML(): String? = ctaText.plainText()

    // The landing page's title is ctaLandingPgTitle when that is non-null, else title, stripped of
    // markup; it is null when both are null. An empty ctaLandingPgTitle is still chosen over
    // title, which yields an empty title.
    fun getCTALandingPageFromHTML(): String? = (ctaLandingPgTitle ?: title).plainText()

    /** The medium banner layout's names of [isTransparent] and [isBlur]. */
    val transparent: Boolean? get() = isTransparent
    // Both getters read the stored flags directly. transparent is declared Boolean? but never
    // returns null.
    val blur: Boolean get() = isBlur

    /** The banner's design when it carries a text plate (e.g. "mediumBannerTextPlateWithBG"), else null. */
    val displayTextPlate: String?
        get() = (designType ?: emptyStateType)?.takeIf { it.contains("TextPlate", ignoreCase = true) }

    /** A large banner design (largeBanner..., carouselLargeBanner) rather than a medium one. */
    val isLargeBanner: Boolean
        get() = (designType ?: emptyStateType)?.let { it.startsWith("largeBanner") || it == "carouselLargeBanner" } == true

    /** The banner's spoken description: its image text, else its title and body. */
    fun mediumBannerContentDescription(): String =
        imageAltText?.takeIf { it.isNotBlank() }
            ?: listOfNotNull(titleFromHTML, (body ?: subTitle).plainText()).filter { it.isNotBlank() }.joinToString(", ")

    // This is the spoken text of the CTA: ctaAltText when it has non-blank text, else the stripped
    // ctaText, else an empty string. For example, ctaAltText " " with ctaText "<b>Shop</b>" gives
    // "Shop".
    fun mediumBannerCTATextContentDescription(): String =
        ctaAltText?.takeIf { it.isNotBlank() } ?: getCTATextFromHTML().orEmpty()

    /** The tiles of a category-tiles zone (the mapper keeps them in [categoryExploreItemsList]). */
    val categoryModelList: List<AEMZoneUiModel>?
        get() = categoryExploreItemsList

    /** A category tile's image (the mapper resolves it against the banner host into [categoryImageUrl]). */
    val tileImage: String?
        get() = categoryImageUrl

    /** A tile's spoken name, announced as a button. */
    fun announceTileAsButton(): String =
        com.gg.uma.util.Util.getTextAsButton((tileName ?: categoryTitle ?: imageAltText).orEmpty())

    /** As [announceTileAsButton], with the tile's place in its carousel ([position] of [count]). */
    fun announceTileAsButtonWithPosition(count: Int, position: Int): String =
        "${announceTileAsButton()} $position of $count"

    /** The headline's eyebrow (small text above the title) with its HTML markup applied. */
    val eyebrowFromHTML: CharSequence?
        get() = eyebrow?.takeIf { it.isNotBlank() }?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).trim() }

    /** The gravity of the headline's texts from AEM's [titleAlignmentType] ("center", "right"/"end", else start). */
    val titlesAlignmentType: Int
        get() = when {
            // This test comes first, so a value containing both "center" and "right" centres. It
            // is a case-insensitive substring match, so "Center" and "textCenter" both give
            // CENTER_HORIZONTAL.
            titleAlignmentType?.contains("center", ignoreCase = true) == true -> android.view.Gravity.CENTER_HORIZONTAL
            // Any value containing "right" or "end" in any case gives END. Null and every other
            // value, "left" included, fall through to START.
            titleAlignmentType?.let { it.contains("right", true) || it.contains("end", true) } == true -> android.view.Gravity.END
            else -> android.view.Gravity.START
        }

    /** A flex module's card [cardNumber] (1-based): its container item, or null when the module has fewer cards. */
    fun getFlexModuleCardModel(cardNumber: Int): AEMZoneUiModel? = containerItems?.getOrNull(cardNumber - 1)

    /** A flex module's card [cardNumber] shows only when the module has that many cards. */
    fun checkContainerItemsVisibility(cardNumber: Int): Boolean = getFlexModuleCardModel(cardNumber) != null

    /**
     * The shape of a flex module's card [cardNumber], from the module's design type: in a
     * 3-mixed design the large card ([FLEX_IMAGE_TYPE_LARGE]) comes first for "...LrgBlock..." and
     * last for "...BlockLrg...", the others are blocks ([FLEX_IMAGE_TYPE_BLOCK]); every card of an
     * equal design is [FLEX_IMAGE_TYPE_EQUAL].
     */
    fun getFlexModuleImageType(cardNumber: Int): String {
        // A null designType becomes "", which contains neither marker, so every card gets
        // FLEX_IMAGE_TYPE_EQUAL.
        val design = designType.orEmpty()
        // A module without container items counts as 0 cards, which the BlockLrg rule raises to 3.
        val count = containerItems?.size ?: 0
        return when {
            // This is tested before BlockLrg, so a design naming both markers follows this rule;
            // the match is case-sensitive. For example, a design containing "LrgBlock" gives card
            // 1 large and cards 2 and 3 block.
            design.contains("LrgBlock") -> if (cardNumber == 1) FLEX_IMAGE_TYPE_LARGE else FLEX_IMAGE_TYPE_BLOCK
            // In this rule the large card is the last one, with at least 3 cards assumed. For
            // example, 3 items give card 3 large and cards 1 and 2 block, and 4 items give card 4
            // large and card 3 block. With 2 items no shown card is large, because the large slot
            // is card 3 and getFlexModuleCardModel(3) is null.
            design.contains("BlockLrg") -> if (cardNumber == maxOf(count, 3)) FLEX_IMAGE_TYPE_LARGE else FLEX_IMAGE_TYPE_BLOCK
            else -> FLEX_IMAGE_TYPE_EQUAL
        }
    }

    /** A flex module shows its section header only when it has a title. */
    fun showHeaderTitleForFlexModule(): Boolean = showTitle()

    /** A flex module card's spoken description (image text, else title and subtitle), announced as a button. */
    fun flexModuleCardContentDescription(): String =
        mediumBannerContentDescription().let { if (it.isBlank()) it else com.gg.uma.util.Util.getTextAsButton(it) }

    // No file descriptors are written, so no content flags are set.
    override fun describeContents(): Int = 0

    /** Parcels the primary fields that are parcelable; the others come back with their defaults. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value goes through writeValue, which writes a type tag before it, so nulls, boxed
        // Ints and Booleans, and lists all round-trip, and a null comes back as null.
        // createFromParcel reads in exactly this order. Inserting, removing or reordering a value
        // here without the same change there shifts every later value, and the non-null casts
        // there then throw.
        parcel.writeValue(isGAMBanner)
        // A list of nested models is written element by element. Each element is written as a
        // Parcelable, with its class name and its own writeToParcel, so a whole zone tree is
        // copied into the parcel recursively.
        parcel.writeValue(containerItems)
        parcel.writeValue(placement)
        parcel.writeValue(tileName)
        parcel.writeValue(categoryId)
        parcel.writeValue(zoneNumber)
        parcel.writeValue(spot)
        parcel.writeValue(designType)
        parcel.writeValue(type)
        parcel.writeValue(bannerType)
        parcel.writeValue(ctaLink)
        parcel.writeValue(title)
        parcel.writeValue(programType)
        parcel.writeValue(aemZoneAnalytics)
        // coupons, declared just before this field, is not written. As a result, dealInfo, which
        // returns coupons, is null on a model read back from a parcel.
        parcel.writeValue(rawCouponFilters)
        parcel.writeValue(dealList)
        parcel.writeValue(analyticsTag)
        parcel.writeValue(productList)
        parcel.writeValue(ctaLandingPgTitle)
        parcel.writeValue(subTitle)
        parcel.writeValue(bannerImage)
        parcel.writeValue(fontColor)
        parcel.writeValue(backgroundColor)
        parcel.writeValue(ctaLinkType)
        parcel.writeValue(anchorTag)
        // adobeMetrics is not written, so a parcelled copy has it null.
        parcel.writeValue(ctaText)
        parcel.writeValue(imageAltText)
        // This is the first layout id written here, with layoutResId, layoutResID, layoutRes,
        // viewHolderType, layout and layoutType following. After a round trip, uiType can come
        // only from these primary ids, so a model whose view type came from itemViewType or
        // viewHolderId reads back with uiType 0.
        parcel.writeValue(layoutId)
        parcel.writeValue(sellerId)
        parcel.writeValue(sellerName)
        parcel.writeValue(products)
        parcel.writeValue(fulfillmentChannels)
        parcel.writeValue(disclaimerUIModel)
        parcel.writeValue(zone)
        parcel.writeValue(bgColor)
        parcel.writeValue(taxonomyPath)
        parcel.writeValue(displayType)
        // runtimeContext and position, both typed Any and declared before cardList, are not
        // written.
        parcel.writeValue(cardList)
        // isTransparent is a non-null Boolean, written boxed and read back with a plain as Boolean
        // cast.
        parcel.writeValue(isTransparent)
        parcel.writeValue(bannerId)
        parcel.writeValue(commonSdkAnalyticsTag)
        parcel.writeValue(layoutResId)
        parcel.writeValue(itemList)
        parcel.writeValue(layoutResID)
        parcel.writeValue(imageUrl)
        parcel.writeValue(ctaAltText)
        parcel.writeValue(adId)
        parcel.writeValue(ctaType)
        parcel.writeValue(bannerTitle)
        parcel.writeValue(carouselTypeMobile)
        parcel.writeValue(displaySubscribeAndSaveLink)
        parcel.writeValue(body)
        parcel.writeValue(titleFontColor)
        parcel.writeValue(index)
        parcel.writeValue(emptyStateType)
        parcel.writeValue(onClickAnalyticTag)
        parcel.writeValue(bannerAnchor)
        parcel.writeValue(adSize)
        // crspProps is not written, so it is null after a round trip.
        parcel.writeValue(ctaLinkModel)
        parcel.writeValue(preferences)
        parcel.writeValue(productModels)
        parcel.writeValue(analyticsData)
        parcel.writeValue(analytics)
        parcel.writeValue(zoneType)
        parcel.writeValue(ctaLinkObj)
        parcel.writeValue(imageContDescription)
        // imageUIModel is not written, so it is null after a round trip.
        parcel.writeValue(bannerIndex)
        parcel.writeValue(categoryCtaTitle)
        parcel.writeValue(ctaUrlModel)
        parcel.writeValue(setAnalytics)
        parcel.writeValue(viewHolderType)
        parcel.writeValue(carouselCtaLink)
        parcel.writeValue(carouselCtaLinkType)
        parcel.writeValue(carouselCtaText)
        parcel.writeValue(carouselProducts)
        parcel.writeValue(carouselSubTitle)
        parcel.writeValue(carouselTitle)
        parcel.writeValue(dataList)
        parcel.writeValue(carouselType)
        parcel.writeValue(ctaTextColor)
        parcel.writeValue(dataDriven)
        // p13nAdobeMetrics is not written, and neither is p13NAdobeMetrics further on.
        parcel.writeValue(backgroundColorInt)
        parcel.writeValue(linkInfo)
        parcel.writeValue(bannerContentAlignment)
        parcel.writeValue(disclaimerModel)
        parcel.writeValue(backgroundInt)
        parcel.writeValue(cardTitle)
        parcel.writeValue(editLinkText)
        parcel.writeValue(messageText)
        parcel.writeValue(notifyCTA)
        parcel.writeValue(modelType)
        parcel.writeValue(preferenceType)
        parcel.writeValue(analyticMetaDataTag)
        parcel.writeValue(carouselTextColor)
        parcel.writeValue(items)
        parcel.writeValue(bannerText)
        parcel.writeValue(layoutRes)
        parcel.writeValue(subText)
        parcel.writeValue(backgroundImageUrl)
        parcel.writeValue(disclaimerUiModel)
        parcel.writeValue(itemTaxonomyPath)
        parcel.writeValue(isSponsoredGam)
        parcel.writeValue(backGroundColor)
        parcel.writeValue(bannerImageUrl)
        parcel.writeValue(sectionTitle)
        parcel.writeValue(bannerViewType)
        parcel.writeValue(componentType)
        parcel.writeValue(positionNumber)
        parcel.writeValue(textColorInt)
        parcel.writeValue(carouselSeeAllTitle)
        parcel.writeValue(columnComponents)
        parcel.writeValue(componentName)
        parcel.writeValue(actionText)
        parcel.writeValue(dataSource)
        parcel.writeValue(layoutType)
        // This is a nullable Boolean; a written null comes back null, and the as Boolean? cast
        // accepts it.
        parcel.writeValue(isImpTrackEnabled)
        parcel.writeValue(links)
        parcel.writeValue(staticTitle)
        parcel.writeValue(isFromIsm)
        parcel.writeValue(isFlexModuleCardPreference)
        parcel.writeValue(productUuids)
        parcel.writeValue(aemCTALinkModel)
        parcel.writeValue(displayCtaText)
        parcel.writeValue(productsList)
        // marketingTile is not written.
        parcel.writeValue(moduleName)
        parcel.writeValue(isForUDealsCarousel)
        parcel.writeValue(numberOfDeals)
        // featuredSponsoredProducts is not written, so a parcelled copy has no sponsored products
        // for its carousel.
        parcel.writeValue(defaultUseImageAsTitleAltText)
        parcel.writeValue(eyebrow)
        parcel.writeValue(titleAlignmentType)
        parcel.writeValue(analyticsLabel)
        parcel.writeValue(isSponsoredGAMAd)
        parcel.writeValue(bannerHeading)
        parcel.writeValue(ctaButtonText)
        parcel.writeValue(alignment)
        parcel.writeValue(alignmentType)
        parcel.writeValue(tileTitle)
        parcel.writeValue(sourceName)
        parcel.writeValue(headerTitle)
        // This is written separately from containerItems. If both referred to one list, the
        // read-back model holds two separate but equal lists. containerItems is read back as
        // written, so the init refills it only when it was written as null.
        parcel.writeValue(sdtContainerItems)
        parcel.writeValue(isTransparentDesign)
        parcel.writeValue(layout)
        parcel.writeValue(carousalType)
        parcel.writeValue(dietAPIInfoCTALinkType)
        parcel.writeValue(dietAPIInfoCTAText)
        parcel.writeValue(dietaryLabel)
        parcel.writeValue(error)
        parcel.writeValue(impEventTrackingEnabled)
        parcel.writeValue(isDataDriven)
        parcel.writeValue(isDietAPIFailed)
        parcel.writeValue(isFirstTimeNonDietaryUser)
        parcel.writeValue(isProductInfoNull)
        // This nested model is written through its own writeToParcel, like the list elements.
        parcel.writeValue(marketingCard)
        parcel.writeValue(carouselBackgroundImage)
        parcel.writeValue(carouselDietaryCTALink)
        parcel.writeValue(carouselDietaryImageCTALink)
        parcel.writeValue(carouselInitialDietaryCTATitle)
        parcel.writeValue(carouselMarketingCard)
        parcel.writeValue(errorText)
        parcel.writeValue(featureVisitTrackEnabled)
        parcel.writeValue(getDietaryPreferenceFailed)
        parcel.writeValue(isEmptyZone)
        parcel.writeValue(isFirstTimeDietPreferenceUser)
        parcel.writeValue(backgroundImageAccessibilityText)
        parcel.writeValue(viewAllAnalyticData)
        parcel.writeValue(aemCtaLink)
        parcel.writeValue(navigationType)
        parcel.writeValue(zoneItems)
        parcel.writeValue(cta)
        parcel.writeValue(screenDisplayTitle)
        parcel.writeValue(adUnitId)
        parcel.writeValue(isCrossSellCarousel)
        parcel.writeValue(levelTitle)
        parcel.writeValue(zoneName)
        parcel.writeValue(adType)
        parcel.writeValue(analyticsId)
        parcel.writeValue(componentId)
        parcel.writeValue(altText)
        parcel.writeValue(apiEndPoint)
        parcel.writeValue(isOfferType)
        parcel.writeValue(isS2Deal)
        parcel.writeValue(isS2Filter)
        parcel.writeValue(moduleId)
        parcel.writeValue(s2SectionId)
        parcel.writeValue(analyticLink)
        // googleNativeAd is not written, so a parcelled copy keeps isGoogleAd but has no ad
        // object.
        parcel.writeValue(isGoogleAd)
        parcel.writeValue(store)
        parcel.writeValue(textColor)
        parcel.writeValue(analyticsString)
        // This is the last value written. Any field added to the parcel has to be written here and
        // read in createFromParcel at the same position.
        parcel.writeValue(dietaryPreferenceType)
    }

    // The companion is named CREATOR so the JVM sees a static CREATOR field of type
    // Parcelable.Creator, which the Android framework looks up by that name when it unparcels. The
    // companion also holds the flex card constants, which are referenced as
    // AEMZoneUiModel.FLEX_IMAGE_TYPE_LARGE and so on.
    companion object CREATOR : Parcelable.Creator<AEMZoneUiModel> {
        /**
         * Generic list casts cannot be checked at runtime. A list whose elements are of another
         * type is therefore noticed only when an element is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AEMZoneUiModel {
            // This is the app's own class loader, so readValue can rebuild AEMCTALinkModel, nested
            // AEMZoneUiModel values and the other app Parcelables. A null loader would use the
            // framework's loader, which cannot find app classes.
            val loader = AEMZoneUiModel::class.java.classLoader
            // Kotlin evaluates named arguments in the order they appear at the call site, so the
            // reads inside this argument list consume the parcel in this order, which must match
            // writeToParcel. Primary fields that writeToParcel skips take their defaults, and so
            // do the class-body properties (isAnalyticsEnabled true, dietaryBannerMode
            // STATE_NO_ITEMS). The init then runs as it does for any other construction.
            return AEMZoneUiModel(
                isGAMBanner = parcel.readValue(loader) as Boolean,
                containerItems = parcel.readValue(loader) as List<AEMZoneUiModel>?,
                placement = parcel.readValue(loader) as String?,
                tileName = parcel.readValue(loader) as String?,
                categoryId = parcel.readValue(loader) as String?,
                zoneNumber = parcel.readValue(loader) as Int?,
                spot = parcel.readValue(loader) as Int?,
                designType = parcel.readValue(loader) as String?,
                type = parcel.readValue(loader) as String?,
                bannerType = parcel.readValue(loader) as String?,
                ctaLink = parcel.readValue(loader) as AEMCTALinkModel?,
                title = parcel.readValue(loader) as String?,
                programType = parcel.readValue(loader) as String?,
                aemZoneAnalytics = parcel.readValue(loader) as String?,
                rawCouponFilters = parcel.readValue(loader) as String?,
                dealList = parcel.readValue(loader) as List<DealUiModel>?,
                analyticsTag = parcel.readValue(loader) as String?,
                productList = parcel.readValue(loader) as List<ProductModel>?,
                ctaLandingPgTitle = parcel.readValue(loader) as String?,
                subTitle = parcel.readValue(loader) as String?,
                bannerImage = parcel.readValue(loader) as String?,
                fontColor = parcel.readValue(loader) as Int?,
                backgroundColor = parcel.readValue(loader) as Int?,
                ctaLinkType = parcel.readValue(loader) as String?,
                anchorTag = parcel.readValue(loader) as String?,
                ctaText = parcel.readValue(loader) as String?,
                imageAltText = parcel.readValue(loader) as String?,
                layoutId = parcel.readValue(loader) as Int,
                sellerId = parcel.readValue(loader) as String?,
                sellerName = parcel.readValue(loader) as String?,
                products = parcel.readValue(loader) as List<BaseUiModel>?,
                fulfillmentChannels = parcel.readValue(loader) as List<String>?,
                disclaimerUIModel = parcel.readValue(loader) as DisclaimerUiModel?,
                zone = parcel.readValue(loader) as Int?,
                bgColor = parcel.readValue(loader) as Int?,
                taxonomyPath = parcel.readValue(loader) as String?,
                displayType = parcel.readValue(loader) as String?,
                cardList = parcel.readValue(loader) as List<BaseUiModel>?,
                isTransparent = parcel.readValue(loader) as Boolean,
                bannerId = parcel.readValue(loader) as Int?,
                commonSdkAnalyticsTag = parcel.readValue(loader) as String?,
                layoutResId = parcel.readValue(loader) as Int,
                itemList = parcel.readValue(loader) as List<AEMZoneUiModel>?,
                layoutResID = parcel.readValue(loader) as Int,
                imageUrl = parcel.readValue(loader) as String?,
                ctaAltText = parcel.readValue(loader) as String?,
                adId = parcel.readValue(loader) as String?,
                ctaType = parcel.readValue(loader) as String?,
                bannerTitle = parcel.readValue(loader) as String?,
                carouselTypeMobile = parcel.readValue(loader) as String?,
                displaySubscribeAndSaveLink = parcel.readValue(loader) as Boolean?,
                body = parcel.readValue(loader) as String?,
                titleFontColor = parcel.readValue(loader) as Int?,
                index = parcel.readValue(loader) as Int,
                emptyStateType = parcel.readValue(loader) as String?,
                onClickAnalyticTag = parcel.readValue(loader) as String?,
                bannerAnchor = parcel.readValue(loader) as String?,
                adSize = parcel.readValue(loader) as String?,
                ctaLinkModel = parcel.readValue(loader) as AEMCTALinkModel?,
                preferences = parcel.readValue(loader) as List<String>?,
                productModels = parcel.readValue(loader) as List<ProductModel>?,
                analyticsData = parcel.readValue(loader) as String?,
                analytics = parcel.readValue(loader) as String?,
                zoneType = parcel.readValue(loader) as String?,
                ctaLinkObj = parcel.readValue(loader) as AEMCTALinkModel?,
                imageContDescription = parcel.readValue(loader) as String?,
                bannerIndex = parcel.readValue(loader) as Int,
                categoryCtaTitle = parcel.readValue(loader) as String?,
                ctaUrlModel = parcel.readValue(loader) as AEMCTALinkModel?,
                setAnalytics = parcel.readValue(loader) as String?,
                viewHolderType = parcel.readValue(loader) as Int,
                carouselCtaLink = parcel.readValue(loader) as AEMCTALinkModel?,
                carouselCtaLinkType = parcel.readValue(loader) as String?,
                carouselCtaText = parcel.readValue(loader) as String?,
                carouselProducts = parcel.readValue(loader) as List<ProductModel>?,
                carouselSubTitle = parcel.readValue(loader) as String?,
                carouselTitle = parcel.readValue(loader) as String?,
                dataList = parcel.readValue(loader) as List<AEMZoneUiModel>?,
                carouselType = parcel.readValue(loader) as String?,
                ctaTextColor = parcel.readValue(loader) as Int?,
                dataDriven = parcel.readValue(loader) as String?,
                backgroundColorInt = parcel.readValue(loader) as Int?,
                linkInfo = parcel.readValue(loader) as AEMCTALinkModel?,
                bannerContentAlignment = parcel.readValue(loader) as String?,
                disclaimerModel = parcel.readValue(loader) as DisclaimerUiModel?,
                backgroundInt = parcel.readValue(loader) as Int?,
                cardTitle = parcel.readValue(loader) as String?,
                editLinkText = parcel.readValue(loader) as String?,
                messageText = parcel.readValue(loader) as String?,
                notifyCTA = parcel.readValue(loader) as String?,
                modelType = parcel.readValue(loader) as String?,
                preferenceType = parcel.readValue(loader) as String?,
                analyticMetaDataTag = parcel.readValue(loader) as String?,
                carouselTextColor = parcel.readValue(loader) as Int?,
                items = parcel.readValue(loader) as List<AEMZoneUiModel>?,
                bannerText = parcel.readValue(loader) as String?,
                layoutRes = parcel.readValue(loader) as Int,
                subText = parcel.readValue(loader) as String?,
                backgroundImageUrl = parcel.readValue(loader) as String?,
                disclaimerUiModel = parcel.readValue(loader) as DisclaimerUiModel?,
                itemTaxonomyPath = parcel.readValue(loader) as String?,
                isSponsoredGam = parcel.readValue(loader) as Boolean,
                backGroundColor = parcel.readValue(loader) as Int?,
                bannerImageUrl = parcel.readValue(loader) as String?,
                sectionTitle = parcel.readValue(loader) as String?,
                bannerViewType = parcel.readValue(loader) as String?,
                componentType = parcel.readValue(loader) as String?,
                positionNumber = parcel.readValue(loader) as Int,
                textColorInt = parcel.readValue(loader) as Int?,
                carouselSeeAllTitle = parcel.readValue(loader) as String?,
                columnComponents = parcel.readValue(loader) as List<AEMZoneUiModel>?,
                componentName = parcel.readValue(loader) as String?,
                actionText = parcel.readValue(loader) as String?,
                dataSource = parcel.readValue(loader) as String?,
                layoutType = parcel.readValue(loader) as Int,
                isImpTrackEnabled = parcel.readValue(loader) as Boolean?,
                links = parcel.readValue(loader) as AEMCTALinkModel?,
                staticTitle = parcel.readValue(loader) as String?,
                isFromIsm = parcel.readValue(loader) as Boolean,
                isFlexModuleCardPreference = parcel.readValue(loader) as Boolean,
                productUuids = parcel.readValue(loader) as List<ProductModel>?,
                aemCTALinkModel = parcel.readValue(loader) as AEMCTALinkModel?,
                displayCtaText = parcel.readValue(loader) as String?,
                productsList = parcel.readValue(loader) as List<ProductModel>?,
                moduleName = parcel.readValue(loader) as String?,
                isForUDealsCarousel = parcel.readValue(loader) as Boolean,
                numberOfDeals = parcel.readValue(loader) as String?,
                defaultUseImageAsTitleAltText = parcel.readValue(loader) as String?,
                eyebrow = parcel.readValue(loader) as String?,
                titleAlignmentType = parcel.readValue(loader) as String?,
                analyticsLabel = parcel.readValue(loader) as String?,
                isSponsoredGAMAd = parcel.readValue(loader) as Boolean,
                bannerHeading = parcel.readValue(loader) as String?,
                ctaButtonText = parcel.readValue(loader) as String?,
                alignment = parcel.readValue(loader) as String?,
                alignmentType = parcel.readValue(loader) as String?,
                tileTitle = parcel.readValue(loader) as String?,
                sourceName = parcel.readValue(loader) as String?,
                headerTitle = parcel.readValue(loader) as String?,
                sdtContainerItems = parcel.readValue(loader) as List<AEMZoneUiModel>?,
                isTransparentDesign = parcel.readValue(loader) as Boolean,
                layout = parcel.readValue(loader) as Int,
                carousalType = parcel.readValue(loader) as String?,
                dietAPIInfoCTALinkType = parcel.readValue(loader) as String?,
                dietAPIInfoCTAText = parcel.readValue(loader) as String?,
                dietaryLabel = parcel.readValue(loader) as String?,
                error = parcel.readValue(loader) as String?,
                impEventTrackingEnabled = parcel.readValue(loader) as Boolean?,
                isDataDriven = parcel.readValue(loader) as String?,
                isDietAPIFailed = parcel.readValue(loader) as Boolean,
                isFirstTimeNonDietaryUser = parcel.readValue(loader) as Boolean,
                isProductInfoNull = parcel.readValue(loader) as Boolean,
                marketingCard = parcel.readValue(loader) as AEMZoneUiModel?,
                carouselBackgroundImage = parcel.readValue(loader) as String?,
                carouselDietaryCTALink = parcel.readValue(loader) as String?,
                carouselDietaryImageCTALink = parcel.readValue(loader) as String?,
                carouselInitialDietaryCTATitle = parcel.readValue(loader) as String?,
                carouselMarketingCard = parcel.readValue(loader) as AEMZoneUiModel?,
                errorText = parcel.readValue(loader) as String?,
                featureVisitTrackEnabled = parcel.readValue(loader) as Boolean?,
                getDietaryPreferenceFailed = parcel.readValue(loader) as Boolean,
                isEmptyZone = parcel.readValue(loader) as Boolean,
                isFirstTimeDietPreferenceUser = parcel.readValue(loader) as Boolean,
                backgroundImageAccessibilityText = parcel.readValue(loader) as String?,
                viewAllAnalyticData = parcel.readValue(loader) as String?,
                aemCtaLink = parcel.readValue(loader) as AEMCTALinkModel?,
                navigationType = parcel.readValue(loader) as String?,
                zoneItems = parcel.readValue(loader) as List<AEMZoneUiModel>?,
                cta = parcel.readValue(loader) as AEMCTALinkModel?,
                screenDisplayTitle = parcel.readValue(loader) as String?,
                adUnitId = parcel.readValue(loader) as String?,
                isCrossSellCarousel = parcel.readValue(loader) as Boolean,
                levelTitle = parcel.readValue(loader) as String?,
                zoneName = parcel.readValue(loader) as String?,
                adType = parcel.readValue(loader) as String?,
                analyticsId = parcel.readValue(loader) as String?,
                componentId = parcel.readValue(loader) as String?,
                altText = parcel.readValue(loader) as String?,
                apiEndPoint = parcel.readValue(loader) as String?,
                isOfferType = parcel.readValue(loader) as Boolean,
                isS2Deal = parcel.readValue(loader) as Boolean,
                isS2Filter = parcel.readValue(loader) as Boolean,
                moduleId = parcel.readValue(loader) as String?,
                s2SectionId = parcel.readValue(loader) as String?,
                analyticLink = parcel.readValue(loader) as String?,
                isGoogleAd = parcel.readValue(loader) as Boolean,
                store = parcel.readValue(loader) as String?,
                textColor = parcel.readValue(loader) as Int?,
                analyticsString = parcel.readValue(loader) as String?,
                dietaryPreferenceType = parcel.readValue(loader) as String?,
            )
        }

        /**
         * The framework calls this when reading arrays of these models; every slot starts null.
         */
        override fun newArray(size: Int): Array<AEMZoneUiModel?> = arrayOfNulls(size)

        /** Card shapes of a flex module ([getFlexModuleImageType]). */
        const val FLEX_IMAGE_TYPE_LARGE = "large"
        /**
         * This is the shape of any card in a LrgBlock or BlockLrg design that is not the large
         * one.
         */
        const val FLEX_IMAGE_TYPE_BLOCK = "block"
        /**
         * Every card of a design with neither marker gets this shape, and so does every card when
         * designType is null.
         */
        const val FLEX_IMAGE_TYPE_EQUAL = "equal"
    }
}
