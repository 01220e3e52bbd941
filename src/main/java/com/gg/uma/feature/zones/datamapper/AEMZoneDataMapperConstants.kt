/*
 * Holds the shared string keys and literals that the zone data mappers compare against. They cover
 * CMS component types, action names, design types, display and layout modes, preference values and
 * placement prefixes. Image size query strings, one title pair and a card count sit alongside
 * them. Apart from TAG and one Int, every member is a compile-time String constant, so call sites
 * inline the value. Matching on them is exact and case-sensitive: "Implicit", "classic", "OPT_IN"
 * and "Event" must arrive with exactly this casing to match.
 */
package com.gg.uma.feature.zones.datamapper

object AEMZoneDataMapperConstants {
    const val GENERIC_KEY = "generic"
    const val P13N = "p13n"
    const val P13N_GENERIC = "p13n-generic"
    /**
     * Each size suffix starts with "?" and sets wid and hei, so it can only follow an address with
     * no query string yet. For example, 1125 by 1687 is a portrait image about 1.5 times taller
     * than wide.
     */
    const val CAROUSEL_SCENE7_DIMENSION_APPEND = "?wid=1125&hei=1687"
    /**
     * 375 by 211 is close to 16:9 landscape.
     */
    const val HERO_CAROUSEL_SCENE7_DIMENSION_APPEND = "?wid=375&hei=211"
    const val LARGER_BANNER_SCENE7_DIMENSION_APPEND = "?wid=1032&hei=690"
    const val MEDIUM_BANNER_SCENE7_DIMENSION_APPEND = "?wid=1032&hei=528"
    /**
     * The skinny size differs from the medium one only in width (1029 against 1032), with the same
     * 528 height.
     */
    const val SKINNY_BANNER_SCENE7_DIMENSION_APPEND = "?wid=1029&hei=528"
    /**
     * 375 by 80 is a strip more than four times wider than tall.
     */
    const val SMALL_BANNER_SCENE7_DIMENSION_APPEND = "?wid=375&hei=80"
    const val LANDING_HERO_BANNER_SCENE7_DIMENSION_APPEND = "?wid=1125&hei=900"
    /**
     * TAG is a plain val rather than a const, so it is read through the object instead of being
     * inlined, and it cannot be used where a constant expression is required.
     */
    val TAG = "AEMZoneDataMapper"
    const val CURATED = "curated"
    const val DATA_DRIVEN = "dataDriven"
    const val BANNER_P13N_SEGMENTED_BANNER = "p13n-segmented-banners"
    const val KEY_EVENT = "Event"
    const val KEY_CATEGORY = "Category"
    const val SPONSORED_PRODUCTS = "sponsored-products"
    const val SPONSORED_GAM = "sponsored-GAM"
    const val FEATURED_PRODUCTS = "featured-products"
    const val HOME_HERO_BANNER = "home-hero-banner"
    const val TYPE_AEM_RECIPE_CAROUSEL = "meal-carousel"
    const val TYPE_CONTAINER_UNIT = "container-unit"
    /**
     * Holds the same text as WINE_MOBILE_BANNER_UNIT. In a string `when`, whichever branch comes
     * first takes that value.
     */
    const val TYPE_BANNER = "mobile-banner-unit"
    const val TYPE_TITLE_HEADER: String = "title-header"
    const val TYPE_UTILITY_BAR: String = "utility-bar"

    /**
     * The type keys here are kebab-case, while the DESIGN_TYPE values further down are camelCase.
     * A value from one family never matches the other.
     */
    const val TYPE_DEALS_MODULE: String = "deals-module"
    const val ACTION_CAROUSEL_DEALS = "carousel-deals"
    const val ACTION_NAME_DISCLAIMER = "disclaimer"

    //action constants here
    const val ACTION_TABBED_CAROUSEL = "tbd-prd-crsl"
    const val ACTION_COLLECTIONS_CARD = "collections-card"
    const val ACTION_COLLECTIONS_BANNER = "collections-banner"
    const val ACTION_COLLECTIONS_ARROW = "collections-arrow"
    /**
     * ACTION_COLLECTIONS and TYPE_COLLECTIONS hold the same string, so checking either gives the
     * same result for an incoming value.
     */
    const val ACTION_COLLECTIONS = "collections"
    const val ACTION_BANNER = "banner"
    const val ACTION_SKINNY_BANNER = "skinny-banner"
    const val ACTION_MEDIUM_BANNER = "medium-banner"
    const val ACTION_LARGE_BANNER = "large-banner"
    const val ACTION_SMALL_BANNER = "small-banner"
    const val ACTION_ULTRA_SKINNY_BANNER = "ultra-skinny-banner"
    const val ACTION_MKT_CARD = "mkt-card"
    const val WINE_MOBILE_BANNER_UNIT = "mobile-banner-unit"
    const val ACTION_CARD = "card"
    const val ACTION_VIEW = "view"
    const val ACTION_VIDEO_VIEW = "video-view"
    const val ACTION_HERO_CAROUSEL = "hero-carousel"
    const val ACTION_HERO_BANNER = "hero-banner"
    const val ACTION_BANNER_CAROUSEL = "banner-carousel"
    const val ACTION_CAROUSEL_TILE = "carousel-tile"
    /**
     * The value is just "flex". A startsWith test with it would also match FLEX_CARD values and
     * the flexModule design types.
     */
    const val ACTION_FLEX_BANNER = "flex"
    const val DIET_CAROUSEL_TITLE = "By diet"
    const val RECIPE_CAROUSEL_TITLE = "By recipe"
    const val ANCHOR_LINK = "anchorLink"
    const val CTA_LANDING_PAGE_TITLE = "ctaLandingPageTitle"
    const val FLASH_SERVICES = "flash-services"
    const val OPT_IN = "OPT_IN"
    const val OPT_OUT = "OPT_OUT"
    const val PREFIX_DEAL_CARD = "deal-card"
    /**
     * Ends in a hyphen, so appended text follows directly. For example, "flex-card-" plus 2 gives
     * "flex-card-2", whereas PREFIX_DEAL_CARD has no trailing hyphen.
     */
    const val FLEX_CARD = "flex-card-"
    const val HERO_CARD = "hero-card"
    const val PATHWAY_SEARCH = "pathwaySearch"
    const val PATHWAY_CATEGORY = "pathwayCategory"
    /**
     * Begins with a colon so it can be appended to an action name, e.g. "collections" + this gives
     * "collections:see-all".
     */
    const val SUB_ACTION_SEE_ALL = ":see-all"

    const val DIETARY_PREF = "dietarypref"
    const val DIETARY_PREFERENCE_CLASSIC = "classic"
    /**
     * Capitalised, unlike DIETARY_PREFERENCE_CLASSIC. An equals check without ignoreCase treats
     * "implicit" as a different value.
     */
    const val DIETARY_PREFERENCE_IMPLICIT = "Implicit"
    const val TYPE_SHOP_BY_CATEGORY = "shopbycategory"
    const val TYPE_WEB_STORIES = "web-stories"
    const val TYPE_COLLECTIONS = "collections"
    const val DESIGN_TYPE_HERO_CANVAS_WITH_SPONSORED_ONLY = "heroCanvas"
    const val DESIGN_TYPE_HERO_CANVAS_TEXT_PLATE_WITH_BG = "heroCanvasTextPlateWithBG"
    const val DESIGN_TYPE_HERO_CANVAS_WITH_TRANSPARENT = "heroCanvasWithTransparent"

    const val DESIGN_TYPE_LARGE_BANNER = "largeBanner"
    const val DESIGN_TYPE_LARGE_BANNER_IMAGE_ONLY = "largeBannerImageOnly"
    const val DESIGN_TYPE_LARGE_BANNER_TEXT_PLATE_WITH_BG = "largeBannerTextPlateWithBG"
    const val DESIGN_TYPE_LARGE_BANNER_TEXT_PLATE_WITH_TRANSPARENT = "largeBannerTextPlateWithTransparent"
    const val DESIGN_TYPE_MEDIUM_BANNER = "mediumBanner"
    const val DESIGN_TYPE_MEDIUM_BANNER_IMAGE_ONLY = "mediumBannerImageOnly"
    const val DESIGN_TYPE_MEDIUM_BANNER_TEXT_PLATE_WITH_BG = "mediumBannerTextPlateWithBG"
    const val DESIGN_TYPE_MEDIUM_BANNER_TEXT_PLATE_WITH_TRANSPARENT = "mediumBannerTextPlateWithTransparent"
    const val DESIGN_TYPE_SKINNY_BANNER_IMAGE_ONLY = "skinnyBannerImageOnly"
    const val DESIGN_TYPE_SKINNY_BANNER_TEXT_PLATE_WITH_BG = "skinnyBannerTextPlateWithBG"
    const val DESIGN_TYPE_SKINNY_BANNER_TEXT_PLATE_WITH_TRANSPARENT = "skinnyBannerTextPlateWithTransparent"
    const val DESIGN_TYPE_SMALL_BANNER_IMAGE_ONLY = "smallBannerImageOnly"
    const val DESIGN_TYPE_SMALL_BANNER_TEXT_PLATE_WITH_BG = "smallBannerTextPlateWithBG"
    const val DESIGN_TYPE_SMALL_BANNER_TEXT_PLATE_WITH_TRANSPARENT = "smallBannerTextPlateWithTransparent"
    const val DESIGN_TYPE_COLLECTION_TEXT_PLATE = "collectionTextPlate"
    const val DESIGN_TYPE_COLLECTION_TEXT_PLATE_WITH_BG = "collectionTextPlateWithBG"
    const val DESIGN_TYPE_COLLECTION_TEXT_PLATE_WITH_TRANSPARENT = "collectionTextPlateWithTransparent"
    /**
     * The carousel banner design types repeat the large, medium, skinny and small sizes that the
     * image size suffixes above also cover.
     */
    const val DESIGN_TYPE_CAROUSEL_LARGE_BANNER = "carouselLargeBanner"
    const val DESIGN_TYPE_CAROUSEL_MEDIUM_BANNER = "carouselMediumBanner"
    const val DESIGN_TYPE_CAROUSEL_SKINNY_BANNER = "carouselSkinnyBanner"
    const val DESIGN_TYPE_CAROUSEL_SMALL_BANNER = "carouselSmallBanner"
    const val DESIGN_TYPE_IMAGE = "image"
    const val DESIGN_TYPE_TEXT = "text"
    const val DESIGN_TYPE_HERO_INTRO_HEADLINE_TEXT_PLATE_WITH_BG = "heroIntroHeadlineTextPlateWithBG"
    const val DESIGN_TYPE_HERO_INTRO_HEADLINE_IMAGE_ONLY = "heroIntroHeadlineImageOnly"
    const val DESIGN_TYPE_STANDARD_INTRO_HEADLINE_TEXT_PLATE_WITH_BG = "standardIntroHeadlineTextPlateWithBG"
    const val DESIGN_TYPE_HERO_INTRO_HEADLINE_TEXT_PLATE_WITH_TRANSPARENT = "heroIntroHeadlineTextPlateWithTransparent"
    const val DESIGN_TYPE_STANDARD_INTRO_HEADLINE_TEXT_PLATE_WITH_TRANSPARENT = "standardIntroHeadlineTextPlateWithTransparent"
    const val DESIGN_TYPE_HEADLINE_TEXT_PLATE_WITH_BG = "headlineTextPlateWithBG"
    const val DESIGN_TYPE_HEADLINE_TEXT_PLATE_WITH_TRANSPARENT = "headlineTextPlateWithTransparent"
    const val DESIGN_TYPE_HOME_HERO_BANNER_IMAGE_ONLY = "homeHeroBannerImageOnly"
    const val DESIGN_TYPE_RECIPE_CAROUSEL = "recipeCarousel"
    const val DESIGN_TYPE_HOME_HERO_BANNER_TEXT_PLATE_WITH_TRANSPARENT = "homeHeroBannerTextPlateWithTransparent"
    const val DESIGN_TYPE_HEADLINE = "headline"
    const val DESIGN_TYPE_SIMPLE = "simple"
    const val DESIGN_TYPE_SIMPLE_CAROUSEL = "simpleCarouselWithTransTextPlate"
    const val DESIGN_TYPE_SIMPLE_CAROUSEL_WITH_COLOR_TEXT_PLATE = "simpleCarouselWithColorTextPlate"
    const val DESIGN_TYPE_SIMPLE_CAROUSEL_WITH_IMAGE_COLOR_TEXT_PLATE = "simpleCarouselWithImageColorTextPlate"
    const val DESIGN_TYPE_SIMPLE_CAROUSEL_WITH_IMAGE_TRANS_TEXT_PLATE = "simpleCarouselWithImageTransTextPlate"
    const val DESIGN_TYPE_SIMPLE_WITH_INTRO_CAROUSEL_COLOR_TEXT_PLATE = "simpleWithIntroCarouselColorTextPlate"
    const val DESIGN_TYPE_SIMPLE_WITH_INTRO_CAROUSEL_TRANS_TEXT_PLATE = "simpleWithIntroCarouselTransTextPlate"
    /**
     * The longest design key: it combines the container unit, the tabbed product carousel and the
     * transparent text plate into one string.
     */
    const val DESIGN_TYPE_CONTAINER_TABBED_PRODUCT_CAROUSEL_TEXT_PLATE_WITH_TRANSPARENT = "containerTabbedProductCarouselTextPlateWithTransparent"
    /**
     * Flex module keys encode the card count as a digit after "flexModule", followed by Equal or
     * Mixed. Mixed variants name the order of large (Lrg), block or skinny cards.
     */
    const val DESIGN_TYPE_FLEX_MODULE_1_EQUAL_MEDIUM = "flexModule1EqualMedium"
    const val DESIGN_TYPE_FLEX_MODULE_1_EQUAL_TEXT_PLATE_WITH_TRANSPARENT = "flexModule1EqualTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_2_EQUAL_MEDIUM = "flexModule2EqualMedium"
    const val DESIGN_TYPE_FLEX_MODULE_2_EQUAL_MEDIUM_COLOR_TEXT_PLATE = "flexModule2EqualMediumColorTextPlate"
    const val DESIGN_TYPE_FLEX_MODULE_2_EQUAL_MEDIUM_TEXT_PLATE_WITH_TRANSPARENT = "flexModule2EqualMediumTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_2_EQUAL_TEXT_PLATE_WITH_TRANSPARENT = "flexModule2EqualTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_3_EQUAL_TEXT_PLATE_WITH_TRANSPARENT = "flexModule3EqualTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_4_EQUAL_TEXT_PLATE_WITH_TRANSPARENT = "flexModule4EqualTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_3_MIXED_HORIZONTAL_LRG_BLOCK_TEXT_PLATE_WITH_TRANSPARENT = "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_3_MIXED_HORIZONTAL_BLOCK_LRG_TEXT_PLATE_WITH_TRANSPARENT = "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_3_MIXED_VERTICAL_LRG_BLOCK_TEXT_PLATE_WITH_TRANSPARENT = "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_3_MIXED_VERTICAL_BLOCK_LRG_TEXT_PLATE_WITH_TRANSPARENT = "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_2_MIXED_LRG_SKINNY_TEXT_PLATE_WITH_TRANSPARENT = "flexModule2MixedLrgSkinnyTextPlateWithTransparent"
    const val DESIGN_TYPE_FLEX_MODULE_2_MIXED_SKINNY_LRG_TEXT_PLATE_WITH_TRANSPARENT = "flexModule2MixedSkinnyLrgTextPlateWithTransparent"
    /**
     * The only Int constant here. Its value matches the 2 in the flexModule2Equal design keys.
     */
    const val FLEX_MODULE_2_EQUAL_CARD_COUNT = 2
    const val DESIGN_TYPE_SEGMENTED_CAROUSEL = "segmentedCarousel"
    const val DESIGN_TYPE_DEALS_CAROUSEL = "dealsCarousel"
    /**
     * Split across two lines, but it is still a single constant string.
     */
    const val DESIGN_TYPE_DEALS_CAROUSEL_WITH_FULL_INFO =
        "dealsCarouselWithFullInfo"
    const val DESIGN_TYPE_CAPSULE_VIEW_LABEL_ONLY = "capsuleViewLabelOnly"
    /**
     * The display type starts with a digit. It is a string like the others, not a number, so it
     * compares only as text.
     */
    const val DISPLAY_TYPE_2TAB = "2tab"
    const val DISPLAY_TYPE_NOTAB = "notab"

    /**
     * Both Firework layout values are plain lowercase words, so "carousel" here also equals the
     * tail of several other keys if matched with endsWith.
     */
    const val FIREWORK_CAROUSEL_LAYOUT_CAROUSEL = "carousel"
    const val FIREWORK_CAROUSEL_LAYOUT_GRID = "grid"
    const val DESIGN_TYPE_SMART_BASKET = "smartBasket"
    const val DESIGN_TYPE_GRID_VIEW_CAROUSEL = "gridViewCarousel"
    /**
     * "zone0c" itself starts with PLACEMENT_PREFIX_ZONE. A startsWith("zone") check also accepts
     * zone0c placements, so the zone0c test has to run first to tell them apart.
     */
    const val PLACEMENT_PREFIX_ZONE0 = "zone0c"
    const val PLACEMENT_PREFIX_ZONE = "zone"
    const val MARKETPLACE = "marketplace"
    const val MASTER_PRODUCT_CAROUSEL = "master-product-carousel"
}
