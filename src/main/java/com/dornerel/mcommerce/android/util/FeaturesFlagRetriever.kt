/*
 * Answers whether each app feature is switched on by asking a FeatureFlagsPreferences object built
 * from the Context passed in. Nearly every query method hands the same featureEnabled call a
 * string key and a Boolean default, and returns its answer unchanged. The flag values therefore
 * live behind the preferences object; this class only maps method names to keys and defaults. The
 * keys are private constants in the companion object. Each default is either a literal false or
 * true, or a constant from Features. areFeatureFlagsStale passes a store id straight through to
 * the preferences object, and this class imposes no order on any of its calls.
 */
package com.dornerel.mcommerce.android.util

import android.content.Context
import com.dornerel.core.component.featureFlags.preferences.FeatureFlagsPreferences

/**
 * Each instance builds its own preferences object from the Context it is given, so two retrievers
 * hold separate FeatureFlagsPreferences instances. The constructor parameter is not a property, so
 * the Context is reachable only through that object.
 */
class FeaturesFlagRetriever(context: Context) {
    /**
     * Created eagerly during construction and never reassigned. It is public, so callers can query
     * the preferences object directly, bypassing the key and default pairing that the methods
     * below fix in place.
     */
    val preference = FeatureFlagsPreferences(context)

    /**
     * Each constant is the exact string key passed to featureEnabled. The Kotlin name is visible
     * only in this file, and where it differs from the string, the string decides which stored
     * flag is read. Editing a string therefore redirects the matching method to another flag, even
     * though no caller changes.
     */
    companion object{
        private const val ENABLE_WAITING_ROOM = "enableWaitingRoom"

        // The key starts with a capital letter and ends in "Dialogue", unlike the constant's name.
        // It is passed exactly as written, so any rename must keep these characters.
        private const val ENABLE_APP_RATINGS_LOVE_DIALOG = "AppRatingsLoveDialogue"

        private const val ENABLE_IN_APP_RATINGS = "inAppRatings"

        private const val FONT_SCALING_ENABLED = "fontScaling"

        private const val NAV_SURVEY = "navSurvey"

        // The key keeps the acronym in upper case ("ANRCrashPostResume"). It is read only by
        // isANRCrashPostResumeEnabled, with a default of false.
        private const val ANR_CRASH_POST_RESUME = "ANRCrashPostResume"

        private const val CLIPPED_DEALS_TO_DB = "clippedDealsToDB"

        private const val TYPE_AHEAD_ADDRESS = "typeAheadAddress"

        private const val VIEW_ORDER_RECEIPT = "viewOrderReceipt"

        private const val FIX_LOCAL_UCA_PREFS = "fixLocalUCAPrefs"

        private const val REMOVE_AUTO_SUBSTITUTION_API = "removeAutoSubstitutionApi"

        // The key itself carries an "is" prefix. isDigitalWallet passes this whole string, not the
        // constant's name.
        private const val DIGITAL_WALLET = "isDigitalWallet"

        private const val CUSTOMER_APPROVED_SUBSTITUTION = "customerApprovedSubstitution"

        // The key is shortened to "Sub". Unlike its neighbours, its reader passes a default of
        // true.
        private const val CUSTOMER_APPROVED_PREFERRED_SUBSTITUTION = "customerApprovedPreferredSub"

        private const val CUSTOMER_PRO_ACTIVE_SUBSTITUTION = "customerProactiveSubstitution"

        private const val UCA_PROFILE_PATCH_V3 = "ucaProfilePatchV3"

        private const val REMOVE_UCA_REWARDS_API = "removeUcaRewardsApi"

        private const val REMOVE_MOBILE_HUB_API = "removeMobileHubAPI"

        private const val DEALS_MODULE_CARD = "dealsModuleCard"

        private const val MARKET_PLACE_PHASE_2 = "marketplacePhase2"

        private const val MKP_GUEST_USER_ENABLED = "mkpGuestUserEnabled"

        // The name and the key both describe disabling, so a true answer from
        // isMKPToastOutsideDisabled means the "disable" flag is on. The key's spelling "Tost" is
        // what gets looked up.
        private const val MKP_TOAST_DISABLED = "disableTostOutsideMKP"

        private const val MKP_UNIFIED_SEARCH_FAQ = "mkpUnifiedSearchFAQs"

        // The key names a trial ("POC") rather than tracking. Its reader takes its default from
        // Features, while the Embrace key below is read with false.
        private const val INSTABUG_TRACKING_ENABLED = "instabugPOC"

        // Read with a literal false default, unlike the Instabug key above, which defaults through
        // Features.
        private const val EMBRACE_TRACKING_ENABLED = "embracePOC"

        private const val MTO_DUG_AND_DELIVERY = "mtoDugAndDelivery"

        private const val MKP_SF_CART_TOTAL = "mkpSFCartTotal"

        // The key abbreviates the words ("Phn", "Num"). Its reader's default is
        // Features.SHOW_PHONE_NUM_ON_CLIPPED_DEAL_ENABLED, whose name also differs from this
        // constant's.
        private const val SHOW_PHONE_NUM_ON_CLIPPED_DEALS = "showPhnNumOnClippedDeals"

        private const val IN_STORE_FULFILLMENT_PREFERENCE_SIGN_IN_RESET = "inStoreFulfillmentPreferenceSignInReset"

        private const val PICKUP_FREE_MESSAGE = "pickupFreeMessage"

        // The key has a lower-case "for" ("enableV2forMTO"). It is passed verbatim.
        private const val ENABLE_V2_FOR_MTO = "enableV2forMTO"

        private const val DEFAULT_PICKUP_FULFILLMENT = "defaultPickupFulfillment"

        private const val CUSTOM_LIST_V1 = "customListV1"

        private const val CART_TO_LIST = "cartToList"

        private const val MIGRATE_WINE_TO_GRS = "migrateWineToGRS"

        private const val RELEVANCY_CRITEO_PDP_PAGE_LOAD = "relevancyCriteoPDPPageLoad"

        private const val RELEVANCY_CRITEO_SEARCH_ITEM = "relevancyCriteoSearchItem"

        private const val PAST_CHOICE_SUBSTITUTION = "enablePastChoiceSubstitution"

        private const val ECOMMERCE_IN_STORE_CART = "enableECommerceInStore"

        private const val AUTO_CLIP_SUBSTITUTION = "enableAutoClipSubstitution"

        private const val HH_OKTA_REFRESH = "hhOktaRefresh"

        private const val DUG_LIVE_ACTIVITY = "dugLiveActivity"

        private const val DUG_LIVE_ACTIVITY_FOR_ORDER_SUMMARY = "dugLiveActivityForOrderSummary"

        private const val CART_OPTION_WITHOUT_ELLIPSES = "showCartOptionWithoutEllipses"

        private const val STORE_LOCATOR_ERROR_ANALYTICS = "storeLocatorErrorAnalytics"

        private const val CART_PRODUCT_SEARCH = "productSearchOnCart"

        private const val PRECISE_DATE_FOR_VINE_AND_CELLAR = "preciseDateForVineAndCellar"

        private const val SHOW_SLOT_SELECTION_INFO = "showSlotSelectionInfo"

        private const val SHOP_L2_ZONE = "shopL2Zone"

        private const val FLASH_REDESIGN_ON_HOME_PAGE = "flashRedesignOnHomePage"

        // The key ("enableDecouplingGAMCalls") shares no wording with the constant's name.
        // isDecoupledGoogleAdsEnabled reads it with default false.
        private const val ENABLE_DECOUPLED_GOOGLE_ADS = "enableDecouplingGAMCalls"

        private const val ENABLE_LIVE_MAP_UPDATE = "enableLiveMapUpdate"

        // The key is "isChatTooltipEnabled", not a two-way-communication name. It belongs with the
        // three keys below only by the constant's name.
        private const val ENABLE_TWO_WAY_COMMUNICATION_TOOLTIP = "isChatTooltipEnabled"

        // This key and the two post-beta keys below are separate flags, each read by its own
        // method with its own Features default. No method here combines them, so turning on a
        // later phase does not imply the earlier one.
        private const val ENABLE_TWO_WAY_COMMUNICATION = "enableTwoWayCommunication"

        private const val ENABLE_TWO_WAY_COMMUNICATION_POST_BETA = "enableTwoWayCommunicationPostBeta"

        private const val ENABLE_TWO_WAY_COMMUNICATION_POST_BETA2 = "enableTwoWayCommunicationPostBeta2"


        // This key and the two below are read independently. None of the three methods consults
        // another, so any combination of the three answers is possible.
        private const val DIVEST_AND_MERGER = "divestAndMerger"

        private const val KROGER_MERGER = "krogerMerger"

        private const val CNS_DIVEST = "cnsDivest"



        private const val OMNI_AUTO_PICK_PATH_ENABLED = "omniAutoPickPath"

        private const val OMNI_PICK_PATH_ENABLED = "omniPickPath"

        private const val OMNI_LP_REENTRY_CTA = "omniLpReentryCta"

        private const val OMNI_AWARENESS_CAMPAIGN = "omniAwarenessCampaign"

        private const val HH_ENHANCEMENT = "hhEnhancement"

        private const val NATIVE_SHEER_ID = "nativeSheerId"

        private const val PROFILE_ONE_EIGHTY_DAYS = "profile180days"

        private const val REVIEW_RATING_BY_BPN = "reviewRatingByBPN"

        private const val ANCHOR_LINKS = "anchorLinks"

        private const val NUTRITION_FACET = "nutritionFacet"

        private const val BIRTHDAY_CELEBRATION = "birthdayCelebration"
        private const val BIRTHDAY_V2 = "birthdayV2"
        private const val NEW_OFFER_API = "newOfferApi"
        private const val CHALLENGES = "challenges"
        private const val REMOVE_FOR_U = "removeForU"
        private const val CLIPPED_DEALS_MIGRATION = "clippedDealsMigration"

        private const val P13N_YEAR_END_REVIEW = "p13nYearEndReview"

        private const val IS_DIET_REST_SINGLE_CHOICE_FILTER_ENABLED = "dietRestSingleChoiceFilter"

        private const val MOCKINATOR_DEV = "mockinatorDev"

        private const val ACCOUNT_OPTIMIZATION_SIGNIN_SIGNUP = "accountOptimizationSigninSignup"

        private const val ENHANCED_CART_SNS = "enhancedCartSns"

        private const val OMNI_ENHANCED_LP_VARIANT_TEST = "omniEnhancedLPVariantTest"

        private const val REMOVE_RECIPE_CARD_FIELD = "removeRecipeCardFields"

        private const val DEALS_AUTO_CLIP_LIST = "dealsAutoClipList"

        private const val IS_WEEKLYAD_PZN = "weeklyAdPzn"

        private const val OFFER_DETAILS_CONVERSION = "offerDetailsConversion"

        private const val REDESIGN_PROMO_CODE = "redesignPromoCode"

        private const val AGGREGATE_TABS = "aggregateTabs"

        private const val TRANSPARENT_ISM_ICON = "transparentIsmIcon"

        private const val FP_DUG_5 = "fpDug5"

        private const val FP_DYNAMIC_TRIAL_ENABLED = "fpDynamicTrial"

        private const val TIP_ROUNDED_AMOUNT = "tipRoundedAmount"

        private const val ROOM_DB_MIGRATION_2 = "roomDBMigration2"

        private const val COLLECTIONS_GROUP = "collectionsGroup"

        // The key is spelled "inStoreReciepts". Its reader's default is
        // Features.ENABLE_IS_STORE_RECEIPTS, a name that differs from both the key and this
        // constant.
        private const val ENABLE_IN_STORE_RECEIPTS = "inStoreReciepts"

        private const val FP_MSG_DELIVERY = "fpMsgDelivery"

        private const val EXPRESS_CHECKOUT = "expressCheckout"


        private const val ENABLE_BANNER_CASH_CHECKOUT = "bannerCashCheckout"

        private const val SHEER_ID_STUDENT = "sheerIdStudent"

        private const val FRESHNESS_GUARANTEE_PDP = "freshnessGuaranteePdp"

        private const val FRESHNESS_GUARANTEE_SHAWS = "freshnessGuaranteeShaws"

        private const val IS_AUTO_ALLOCATE_EDIT_ORDER = "isAutoAllocateEditOrder"

        // Unlike the other checkout compose keys, this one ends with "Enabled". The full string is
        // what is looked up.
        private const val CHECKOUT_CART_COMPOSE_REDESIGN = "checkoutCartComposeRedesignEnabled"


        private const val ENABLE_CATEGORY_NAME = "enableCategoryName"

        private const val SERVER_SIDE_TAG = "serverSideTag"

        private const val UPDATED_PAYMENT_INFO = "updatedPaymentInfo"

        private const val GIFTING = "gifting"

        private const val PDP_XAPI_DATA_MIGRATION = "pdpxAPIDataMigration"

        private const val FIRST_TIME_PROMO_BANNER_OFFER_V2 = "firstTimePromoBannerOfferV2"

        private const val DUG_ARRIVAL_SINCERELY_HEALTH = "dugArrivalSincerelyHealth"

        // The constant ends in "LB_ENABLED" but the key says "Lp". omniGamIsmLpEnabled reads this
        // key with default false.
        private const val OMNI_GAM_ISM_LB_ENABLED = "omniGamIsmLpEnabled"

        private const val OMNI_ENHANCED_LANDING_PAGE = "omniEnhancedLandingPage"

        private const val OMNI_POLYGONAL_REGION_SUPPORT = "omniPolygonalRegionSupport"
        private const val OMNI_ENHANCED_LP_VARIANT_TEST_SHAWS = "omniEnhancedLPVariantTestShaws"

        private const val FILTER_PRODUCTS_API_MIGRATION = "filterProductsApiMigration"

        // The key shortens the wording to "dclv". isDeclineCLVSplashEnabled passes it with default
        // false.
        private const val DECLINE_CLV_SPLASH_ENABLED = "dclvSplashEnabled"

        private const val OMNI_LOCATION_BASED_DEALS = "omniLocationBasedDeals"

        private const val INSTORE_RECEIPT_CAMPAIGN = "instoreReceiptCampaign"

        private const val FP_SUMMER_CAMPAIGN = "fpSummerCampaign"

        private const val STANDARD_FIVE_STAR_ON_PDP = "standardFiveStarOnPDP"

        private const val PAPERLESS_RECEIPTS = "paperlessReceipts"

        private const val FP_INVOLUNTARY_CHURN_V2 = "fpInvoluntaryChurnV2"

        private const val DECOUPLE_GROCERY_PUSH_NOTIFICATIONS = "decoupleGroceryPushNotifications"

        // The constant is plural but the key is singular ("contextualPushNotification"). A stored
        // flag under the plural spelling would not be found.
        private const val CONTEXTUAL_PUSH_NOTIFICATIONS = "contextualPushNotification"

        private const val MARKETING_PUSH_NOTIFICATION = "marketingPushNotification"

        private const val CONTEXTUAL_TOUCHPOINTS = "contextualTouchpoints"

        private const val FP_BONUS_PATH_PLANS = "fpBonusPathPlans"

        private const val MHMD_SEARCH_AND_BROWSE = "mhmdSearchAndBrowse"

        private const val CHECKOUT_ALCOHOL_RESTRICTION = "checkoutAlcoholRestriction"

        private const val ENABLE_MEALS_IMPRESSION_TRACKING = "enableMealsImpressionTracking"

        private const val CART_ABANDONED_ONE_TAG_V2 = "cartAbandonedOneTagV2"

        private const val GLOBAL_BEACON_TRACKER = "globalBeaconTracker"

        // The key is just "mergeAccount". isSelfMergeAccountEnabled reads it with default false.
        private const val SELF_MERGE_ACCOUNT = "mergeAccount"

        private const val CAPTURE_NON_MFA_KEY = "captureNonMfaKey"

        // This key and DEALS_GLOBAL_HUB_SEARCH at the end of the list swap word order and are
        // separate flags. isDealsGlobalSearchEnabled reads this one with a Features default;
        // isDealsGlobalHubSearchEnabled reads the other with false.
        private const val DEALS_HUB_GLOBAL_SEARCH = "dealsHubGlobalSearch"

        private const val DEALS_BXGY = "dealsBXGY"

        private const val HOME_HERO_UNIT_UPDATES = "homeHeroUnitUpdates"

        private const val HOME_HERO_CARDS = "homeHeroCards"

        private const val STANDARD_INTRO_UI_UPDATE = "standardIntroUIUpdate"

        // This key and its V2 sibling are independent flags, each with default false. Neither
        // reader checks the other.
        private const val ENABLE_FLASH_WALLED_GARDEN = "enableFlashWalledGarden"

        private const val ENABLE_FLASH_WALLED_GARDEN_V2 = "enableFlashWalledGardenV2"

        private const val ENABLE_MERCH_BANNER_LOOK_UP_ON_SEARCH = "enableMerchBannerLookUpOnSearch"

        private const val ENABLE_MERCH_BANNER_ON_SEARCH ="enableMerchBannerOnSearch"

        private const val ENABLE_CUSTOMER_CART_BAG_PREFERENCE = "isCustomerCartBagPreference"

        private const val ENABLE_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST = "enableCategoryAndBrandInAutoSuggest"
        private const val AUTO_SUGGEST_API_ENHANCEMENT = "autoSuggestAPIEnhancement"
        private const val ONBOARDING_CHANGES = "onBoardingChanges"
        private const val MULTI_BANNER_MFC = "multiBannerMFC"

        // The key omits "GAM" and names disabling, so a true answer from isDisableTrackingOnSearch
        // means the disabling flag is set.
        private const val DISABLE_GAM_TRACKING_ON_SEARCH = "disableTrackingOnSearch"

        // Also an inverted flag: a true answer means the disabling flag is on. It is independent
        // of the general search-tracking key above.
        private const val DISABLE_TRACKING_ON_SEARCH_BANNER_SPOTLIGHT = "disableTrackingOnSearchBannerSpotlight"

        private const val VERACODE_HASHING_INCREASED_ITERATION = "veracodeHashingIncreasedIteration"

        private const val RX_DUG_MESSAGING = "rxDugMessaging"

        private const val ENABLE_L2_AUTHORABLE_CATEGORY_TILES = "enableL2AuthorableCategoryTiles"

        private const val MKP_SHIPPING_RETURN_UPDATE = "mkpShippingReturnUpdate"

        private const val MTO_DEAL_SUPPORT = "mtoDealSupport"

        private const val ENABLE_DELIVERY_GEO_COORDINATES_PHASE2 = "enableDeliveryGeoCoordinatesPhase2"

        private const val ENABLE_REFERRAL_PROGRAM = "enableReferralProgram"

        private const val CHECKOUT_GEO_2 = "checkoutGeo2"

        private const val TRACK_APPD_CODE_ISSUES = "trackAppDCodeIssues"

        private const val DIETARY_CLAIM_DEFINITIONS_LINK = "dietaryClaimDefinitionsLink"

        // The key is only "searchSpotlight"; the product-carousel wording is in the constant's
        // name alone. The video banner uses a different key.
        private const val SEARCH_SPOTLIGHT_PRODUCT_CAROUSEL = "searchSpotlight"

        private const val MEMBER_DIETARY_PREFERENCES = "memberDietaryPreferences"

        private const val ENABLE_REFUND_MARKET_PLACE_USER_TEXT = "enableRefundMarketplaceUserText"

        private const val DELETE_ACCOUNT_PHASE_2 = "deleteAccountPhase2"

        private const val CI_SECONDARY_USER_LOGOUT_FIX = "secondaryUserLogoutFix"

        private const val NEW_PC_VINE_CELLAR = "newPCVineCellar"

        private const val MIGRATE_SIMILAR_PRODUCTS_TO_GRS = "migrateSimilarProductsToGRS"

        private const val ZIP_CODE_ERROR_CORRECTION  = "zipCodeErrorCorrection"

        private const val SHEER_ID_UPDATE_URL_SNAP = "sheerIdUpdateURLSNAP"

        // The key drops the "wine" prefix ("clickableCategoryPills").
        private const val WINE_CLICKABLE_CATEGORY_PILLS = "clickableCategoryPills"

        private const val IMPROVE_HOME_PERFORMANCE = "improveHomePerformance"

        private const val UCA_API_BANNER_NAME_ISSUE_FIX = "ucaApiBannerNameIssueFix"

        private const val VALIDATE_NEW_MOBILE_NUMBER = "validateNewMobileNumber"

        private const val DS_SECTION_HEADERS_PART_1 = "dsSectionHeadersPart1"

        private const val PROFILE_COMPLETION_BAR = "profileCompletionBar"

        private const val OTP_TIMER = "otpTimer"

        private const val EMAIL_FACTOR = "emailFactor"

        private const val DS_SECTION_HEADERS_PART_2 = "dsSectionHeadersPart2"

        private const val DS_SECTION_HEADERS_PART_3 = "dsSectionHeadersPart3"

        private const val DS_SHEET_HEADERS_DEALS = "dsSheetHeadersDeals"

        private const val CHAT_V2 = "chatV2"

        private const val DUG_ARRIVAL_THANKS_GIVING_BANNER_V2 = "dugArrivalThanksgivingBannerV2"

        private const val DUG_ARRIVAL_ERROR_HANDLING = "dugArrivalErrorHandling"


        // The key is plural ("Tiles") while the constant is singular.
        private const val ENABLE_DYNAMIC_FILTER_TILE  = "enableDynamicFilterTiles"

        private const val ENABLE_L2_DEFAULT_CONTENT = "enableL2DefaultContent"

        private const val ENABLE_ASK_ANYTHING_AI = "enableAskAnythingAI"

        private const val ENABLE_DYNAMIC_BUY_IT_AGAIN = "enableDynamicBuyItAgain"

        private const val CLEAR_CHAT_BOT_COOKIE = "clearChatBotCookie"

        private const val SHOULD_SHOW_QUICK_START_SELECTALL = "shouldShowQuickStartSelectAll"

        private const val P13N_GRID_LANDING_PHASE_2 = "p13nGridLandingPhase2"

        private const val CART_ABANDONED_ONE_TAG_V1 = "cartAbandonedOneTagV1"

        private const val DEALS_SORT_UPDATES = "dealsSortUpdates"

        // The key is singular ("mtoPreferenceSection") while the constant says PREFERENCES.
        private const val MTO_PREFERENCES_SECTION = "mtoPreferenceSection"

        private const val OMNI_ISM_LP_VACCINE_SCHEDULER = "omniIsmLpVaccineScheduler"

        private const val SUBSTITUTION_IN_BIA = "substitutionInBIA"

        private const val OOS_IN_BIA_NEW_EXPERIENCE = "oosInBIANewExperience"

        private const val SNS_PDS_INTEGRATION = "snsPDSIntegration"
        private const val SCHEDULE_AND_SAVE = "scheduleAndSave"

        // The key is "enableSellByWeightP", which does not follow the constant's wording.
        // isSelectWeightForBulkProductEnabled reads it with a Features default.
        private const val SELECT_WEIGHT_FOR_BULK_PRODUCT = "enableSellByWeightP"

        private const val ENHANCED_DEALS_REFRESH_IN_QA = "enhancedDealsRefreshInQA"

        // The key names a video ad ("enableSearchVideoAd"). It is separate from the search
        // spotlight key, so the banner and the carousel can be switched on independently.
        private const val SEARCH_SPOTLIGHT_VIDEO_BANNER = "enableSearchVideoAd"

        private const val ENABLE_CHECKOUT_FSAHSA = "checkoutFSAHSA"

        private const val CROSS_BANNER_FULFILLMENT_FIX = "crossBannerFulFillmentFix"

        private const val STORE_PREFERENCE_LOGIC_UPDATE = "storePreferenceLogicUpdate"

        private const val LIST_SYNC_API_DB = "listSyncApiDb"

        private const val NEW_MEMBER_HEALTH_RX = "newMemberHealthRX"

        private const val MKP_EASY_RETURNS = "mkpEasyReturns"

        private const val ENABLE_DYNAMIC_FACETS = "enableDynamicFacets"

        private const val MKP_UNIFIED_SEARCH_PHASE_2 = "mkpUnifiedSearchPhase2"

        private const val MKP_CAROUSEL_CARD = "mkpCarouselCard"

        private const val APP_D_LOG_VERBOSE = "appDLogVerbose"

        private const val OTP_ADA_ERROR_MSG_FIX = "otpAdaErrorMessageFix"

        private const val CELEBRATION_MOMENTS = "celebrationMoments"

        private const val FLASH_UNAVAILABLE_SLOT_V2 = "flashUnavailableSlotV2"

        private const val FP_CHECKOUT_FLOW_2 = "fpCheckoutFlow2"

        private const val MEMBER_TAB_V2_CODE_CLEANUP = "memberTabV2CodeCleanup"

        private const val DUG_ARRIVAL_ROKT_ADS = "dugArrivalROKTAds"


        private const val REMOVE_FLASH_BOTTOM_SHEET = "removeFlashBottomSheet"

        private const val SELECTED_STORE_INFO_OPTIMIZATION = "selectedStoreInfoOptimization"

        private const val WORK_CELEBRATION = "workCelebration"

        private const val WEEKLY_CAROUSEL_ENHANCEMENTS = "weeklyCarouselEnhancements"

        private const val NEW_CLIPPED_UI = "newClippedUi"

        private const val SIZE_TAGS_PC = "sizeTagsPC"

        private const val SCAN_BREADCRUMBS = "scanBreadcrumbs"

        private const val NETWORK_ERROR_TRACKING_AI = "networkErrorTrackingAI"

        private const val FLASH_SLOT_REDESIGN = "flashSlotRedesign"

        private const val POINTS_FOR_SERVICE = "pointsForService"

        private const val EMAIL_SEARCH_V5 = "emailSearchV5"

        private const val VIEW_ALL_SCREEN_UPDATES = "viewAllScreenUpdates"

        // The key starts with upper-case "UMA", exactly as the constant does.
        private const val UMA_REDIRECT_TO_B2B_WEB = "UMARedirectToB2BWeb"

        private const val ENABLE_CHECKOUT_LOAD_TIME_FIX = "enableCheckoutPageLoadTimeFix"

        private const val CHECKOUT_SUMMARY_COMPOSE = "checkoutSummaryCompose"

        // The key is just "nutritionPanel", without the "enable" prefix.
        private const val ENABLE_NUTRITION_PANEL = "nutritionPanel"

        private const val DUG_ARRIVAL_LOGIN_LESS_CHECK_IN = "dugArrivalLoginLessCheckIn"

        // The key writes "Instore" and "Signin" as single words.
        private const val ACCOUNT_OPTIMIZATION_IN_STORE_SIGN_IN = "accountOptimizationInstoreSignin"

        private const val MANAGE_HOUSEHOLD_MEMBERS = "manageHouseholdMembers"

        private const val ACCOUNT_PASSKEY = "accountPasskey"

        // The key says "Partners" in the plural.
        private const val ENABLE_PARTNER_OFFERS = "enablePartnersOffers"

        private const val ENABLE_PRICE_BUG  = "enablePriceBug"

        private const val CHECKOUT_SLOT_AND_ADDRESS_CARD_COMPOSE  = "checkoutSlotAndAddressCardCompose"

        private const val CHECKOUT_SECTION_HEADER  = "checkoutSectionHeader"

        private const val FLASH_ORDER_DETAILS_REDESIGN  = "flashOrderDetailsRedesign"

        private const val SCAN_OCR_TO_LIST  = "scanOcrToList"

        private const val ENABLE_TWO_WAY_INTERACTIVE_CHAT = "enableTwoWayInteractiveChat"

        private const val LIST_ENHANCED_SEARCH_V2 = "listEnhancedSearchV2"

        private const val LIST_ENTRY_TO_DEALS = "listEntryForDeals"

        private const val DUG_CHECK_IN_COMPOSE_REDESIGN = "dugCheckInComposeRedesign"

        // The key orders its words differently ("enableWismoOrderHistoryLight") from the
        // constant's name.
        private const val ENABLE_LIGHT_ORDER_HISTORY_WISMO = "enableWismoOrderHistoryLight"

        private const val ELEVATED_GEO_PHASE_2 = "elevatedGeoPhase2"

        private const val ELEVATED_FIRST_TIME_USER = "elevatedFirstTimeUser"

        // This key and its phase-two sibling are separate flags, both read with default false.
        // Phase two does not check phase one.
        private const val ENABLE_REALTIME_LIVE_ORDER_UPDATE = "enableRealTimeLiveOrderUpdate"

        private const val ENABLE_REALTIME_LIVE_ORDER_UPDATE_PHASE2 = "enableRealTimeLiveOrderUpdatePhase2"

        private const val HANDLE_MY_LIST_API_CALL = "handleMyListAPICall"

        // The key itself carries the "is" prefix and the "Enabled" suffix.
        private const val SLOT_NOTIFICATION_ENABLED = "isSlotNotificationEnabled"

        // The key is "ssCartVthree", which does not follow the constant's wording.
        // isSnsCartV3Enabled reads it with a Features default.
        private const val SNS_CART_V3 = "ssCartVthree"

        private const val DISPLAY_WEIGHTED_INCREMENT = "displayWeightedIncrement"

        private const val OMNI_CART_QUICK_START = "omniCartQuickStart"

        private const val FP_DUG5_V2 = "fpDug5V2"

        private const val ORDER_AMENDS_PHASE_ZERO = "orderAmendsPhaseZero"

        private const val DEALS_FILTER = "dealsFilter"

        private const val MULTI_LIST_FOUNDATION_WORK = "multiListFoundationWork"

        private const val EMAIL_CAPTURE = "emailCapture"

        private const val MARCOMM_QR_CODE = "marcommQrCode"

        // The key runs its words together in lower case after "isWifi" ("isWifienabledism").
        private const val WIFI_ENABLED_ISM = "isWifienabledism"

        private const val POINTS_ALLOCATION_PHASE_2 = "pointsAllocationPhase2"

        private const val CHECKOUT_PAYMENT_COMPOSE_REDESIGN = "checkoutPaymentComposeRedesign"

        private const val CHECKOUT_CONTACT_INFO_COMPOSE_REDESIGN = "checkoutContactInfoComposeRedesign"

        private const val ORDER_CONFIRM_ROKT_OFFERS = "orderConfirmRoktOffers"

        private const val MIGRATE_FULFILLMENT_API = "migrateFulfillmentAPI"

        private const val ECOMMUNITY_GUEST_MODE = "ecommunityGuestMode"

        private const val CART_LOGO_NAME_NAVIGATION = "cartLogoNameNavigation"

        private const val FP_SNAP_V1 = "fpSnapV1"

        private const val OMNI_PLOT_LIST_ON_MAP = "omniPlotListOnMap"

        private const val OMNI_IN_STORE_WIFI_AWARENESS = "omniInStoreWifiAwareness"

        private const val OMNI_LBC = "omniLbc"

        private const val BASE_VARIANT_TEST = "baseVariantTest"

        private const val AUTHORABLE_COUPON_CAROUSEL = "authorableCouponCarousel"

        private const val ADD_TO_CART_FIX = "addToCartFix"

        // The key drops the "enable" prefix and capitalizes "List".
        private const val ENABLE_CRITEO_ADD_TO_WISHLIST = "criteoAddToWishList"

        private const val SNAP_AND_PREP_TAG = "snapAndPrepTag"

        // The key is "updateLocationGeoCoder"; isUpdatedGeoCoderEnabled reads it with default
        // false.
        private const val UPDATE_GEO_CODER = "updateLocationGeoCoder"

        // The key spells out "Navigation".
        private const val FORCE_ADD_BACK_NAV = "forceAddBackNavigation"

        private const val HERO_CAROUSEL_INDEXING_FIX = "heroCarouselIndexingFix"

        private const val IN_APP_MARKETING_COMPONENT = "inAppMarketingComponent"

        private const val GRID_PC_REDESIGN = "gridPCRedesign"

        private const val SCAN_FOUNDATIONAL_FIX = "scanFoundationalFix"

        private const val ADD_TO_ORDER_FROM_EMAIL = "enableAddToOrderFromEmail"

        private const val SPONSORED_FEATURED_CAROUSEL = "sponsoredFeaturedCarousel"

        private const val DUG_ARRIVAL_INSTORE_FLOW = "dugArrivalInstoreFlow"

        private const val FIRST_SLOT_ENHANCEMENT = "firstSlotEnhancement"

        // The key drops the "enable" prefix ("checkoutMHMD").
        private const val ENABLE_CHECKOUT_MHMD = "checkoutMHMD"

        private const val ENABLE_MSG_CART_FILTER = "enableMSGcartFilter"

        // The key abbreviates to "BackCompat".
        private const val ENABLE_BACKWARD_COMPATIBILITY_FOR_CART = "enableBackCompatForCart"

        private const val FLASH_LANDING_ANALYTICS = "flashLandingAnalytics"

        // The key carries "is" and "Enabled" in the string itself. Its reader passes a default of
        // true.
        private const val ECOM_DB_CHUNK = "isEcomDbChunkEnabled"

        private const val SCAN_QR_CODE = "scanQRCode"

        private const val LIST_PDS_COMPONENTS = "listPdsComponents"

        // The key is abbreviated to "rsPointsOfServices", unlike the constant's name.
        private const val REWARDS_POINTS_OF_SERVICE = "rsPointsOfServices"

        private const val MULTI_AD_RESPONSE = "multiAdResponse"

        private const val LIST_UPDATED_ADD_AN_ITEM = "listUpdatedAddAnItem"

        private const val PRODUCT_ADAPTER_ANR_FIX = "productAdapterANRFix"

        private const val CROSS_SELL_CAROUSEL_ON_SEARCH = "crossSellCarouselOnSearch"

        // The constant names the disabled state, so its reader answers true when automatic
        // clipping is off.
        private const val AUTO_CLIP_DISABLED = "autoClipDisabled"

        private const val MARKETPLACE = "marketplace"

        private const val CATEGORY_TILES_CTA = "categoryTilesCta"

        private const val FP_FIVE_CREDIT = "fpFiveCredit"

        private const val BUY_IT_AGAIN_V2 = "buyItAgainV2"

        private const val DEALS_GLOBAL_HUB_SEARCH = "dealsGlobalHubSearch"
    }

    /**
     * Unlike the literal false used by many methods, the default comes from Features. Changing
     * what this returns when the key has no stored value means editing Features, not this file.
     */
    fun isWaitingRoomEnabled(): Boolean = preference.featureEnabled(ENABLE_WAITING_ROOM, Features.ENABLE_WAITING_ROOM)

    /**
     * This key and the love-dialog key are separate flags. No method here requires one for the
     * other, so the love dialog check can answer true while in-app ratings answers false.
     */
    fun isAppRatingsEnabled(): Boolean = preference.featureEnabled(ENABLE_IN_APP_RATINGS, Features.ENABLE_IN_APP_RATINGS)

    fun isAppRatingsLoveDialogEnabled(): Boolean = preference.featureEnabled(ENABLE_APP_RATINGS_LOVE_DIALOG, Features.ENABLE_APP_RATINGS_LOVE_DIALOG)

    /**
     * The method name mentions Medallia, but the key is only "navSurvey". The default is false.
     */
    fun isMedalliaNavigationSurveyEnabled(): Boolean = preference.featureEnabled(NAV_SURVEY, false)

    fun isANRCrashPostResumeEnabled(): Boolean = preference.featureEnabled(ANR_CRASH_POST_RESUME, false)

    fun isHomeHeroUnitUpdatesEnabled(): Boolean = preference.featureEnabled(HOME_HERO_UNIT_UPDATES, false)

    fun isHomeHeroCardsEnabled(): Boolean = preference.featureEnabled(HOME_HERO_CARDS, false)

    fun isStandardIntroUIUpdateEnabled(): Boolean = preference.featureEnabled(STANDARD_INTRO_UI_UPDATE, false)

    fun isRemoveRecipeCardFieldsEnabled(): Boolean = preference.featureEnabled(REMOVE_RECIPE_CARD_FIELD, false)

    fun isWeeklyAdPznEnabled(): Boolean = preference.featureEnabled(IS_WEEKLYAD_PZN, false)

    fun isDealsAutoClipListEnabled(): Boolean = preference.featureEnabled(DEALS_AUTO_CLIP_LIST, false)

    /**
     * The default comes from Features.ROOM_DB_MIGRATION_2, which is fixed when the app is built.
     */
    fun isRoomDbMigration2Enabled(): Boolean = preference.featureEnabled(ROOM_DB_MIGRATION_2, Features.ROOM_DB_MIGRATION_2)

    fun isClippedDealsToDBEnabled(): Boolean = preference.featureEnabled(CLIPPED_DEALS_TO_DB, false)

    fun isCollectionsGroupEnabled(): Boolean = preference.featureEnabled(COLLECTIONS_GROUP, false)

    fun isTypeAheadAddressEnabled(): Boolean = preference.featureEnabled(TYPE_AHEAD_ADDRESS, Features.TYPE_AHEAD_ADDRESS)

    fun isEnhancedCartSnsEnabled(): Boolean = preference.featureEnabled(ENHANCED_CART_SNS, Features.ENHANCED_CART_SNS)

    /** Schedule & Save (repeat deliveries of products by subscription) is offered. */
    fun isScheduleAndSaveEnabled(): Boolean = preference.featureEnabled(SCHEDULE_AND_SAVE, Features.SCHEDULE_AND_SAVE)

    /**
     * The key and default constants share a name across the companion object and Features.
     */
    fun isOrderAmendsPhaseZeroEnabled() : Boolean = preference.featureEnabled(ORDER_AMENDS_PHASE_ZERO,Features.ORDER_AMENDS_PHASE_ZERO)
    /**
     * The name lacks the "is" prefix but behaves like every other query: one key and one default
     * passed to featureEnabled.
     */
    fun snsPDSIntegration(): Boolean = preference.featureEnabled(SNS_PDS_INTEGRATION, Features.SNS_PDS_INTEGRATION)

    fun isMarketplacePhase2Enabled(): Boolean = preference.featureEnabled(MARKET_PLACE_PHASE_2, Features.MARKET_PLACE_PHASE_2)

    /**
     * The block body is equivalent to the single-expression form used by its neighbours.
     */
    fun isDecoupleGroceryPushNotificationsEnabled(): Boolean {
        return preference.featureEnabled(DECOUPLE_GROCERY_PUSH_NOTIFICATIONS, false)
    }

    fun isMarketingPushNotificationEnabled(): Boolean = preference.featureEnabled(MARKETING_PUSH_NOTIFICATION, false)
    fun isSelfMergeAccountEnabled(): Boolean = preference.featureEnabled(SELF_MERGE_ACCOUNT, false)

    fun isPointsAllocationPhase2Enabled(): Boolean = preference.featureEnabled(POINTS_ALLOCATION_PHASE_2, false)

    fun isCaptureNonMfaKeyEnabled():Boolean = preference.featureEnabled(CAPTURE_NON_MFA_KEY, false)

    fun isMkpGuestUserEnabled(): Boolean = preference.featureEnabled(MKP_GUEST_USER_ENABLED, false)

    fun isMtoDugAndDeliveryEnabled(): Boolean = preference.featureEnabled(MTO_DUG_AND_DELIVERY, Features.MTO_DUG_AND_DELIVERY)

    fun isMkpSfCartTotalEnabled(): Boolean = preference.featureEnabled(MKP_SF_CART_TOTAL, Features.MKP_SF_CART_TOTAL)

    /**
     * The answer is inverted. If the flag under "disableTostOutsideMKP" is on, this returns true,
     * meaning the toast is turned off outside marketplace. If nothing has switched the flag on,
     * the false default leaves the toast enabled.
     */
    fun isMKPToastOutsideDisabled(): Boolean = preference.featureEnabled(MKP_TOAST_DISABLED, false)

    fun isMKPUnifiedSearchFAQsEnabled(): Boolean = preference.featureEnabled(MKP_UNIFIED_SEARCH_FAQ, false)

    /**
     * Defaults through Features, while isEmbraceTrackingEnabled defaults to a literal false. The
     * two tracking checks can therefore differ before any flag is stored.
     */
    fun isInstabugTrackingEnabled(): Boolean = preference.featureEnabled(INSTABUG_TRACKING_ENABLED, Features.INSTABUG_TRACKING_ENABLED)

    fun isEmbraceTrackingEnabled(): Boolean = preference.featureEnabled(EMBRACE_TRACKING_ENABLED, false)

    fun isCategoryNameEnabled():Boolean = preference.featureEnabled(ENABLE_CATEGORY_NAME, Features.ENABLE_CATEGORY_NAME)

    fun isServerSideTagEnabled(): Boolean = preference.featureEnabled(SERVER_SIDE_TAG, Features.SERVER_SIDE_TAG)

    /**
     * Independent of isCartAbandonedOneTagV1Enabled. Each version reads its own key and Features
     * default, and nothing here makes one exclude the other.
     */
    fun isCartAbandonedOneTagV2Enabled(): Boolean {
        return preference.featureEnabled(CART_ABANDONED_ONE_TAG_V2,Features.CART_ABANDONED_ONE_TAG_V2)
    }

    fun listEnhancedSearchV2Enabled(): Boolean {
        return preference.featureEnabled(LIST_ENHANCED_SEARCH_V2, Features.LIST_ENHANCED_SEARCH_V2)
    }

    fun isEmailCaptureEnabled(): Boolean {
        return preference.featureEnabled(EMAIL_CAPTURE, Features.EMAIL_CAPTURE)
    }

    fun marcommQrCode(): Boolean = preference.featureEnabled(MARCOMM_QR_CODE, Features.MARCOMM_QR_CODE)

    fun isWifiEnabledIsm(): Boolean = preference.featureEnabled(WIFI_ENABLED_ISM, Features.WIFI_ENABLED_ISM)

    /**
     * The name lacks the "is" prefix. The default is Features.FONT_SCALING_ENABLED.
     */
    fun fontScalingEnabled(): Boolean {
        return preference.featureEnabled(FONT_SCALING_ENABLED, Features.FONT_SCALING_ENABLED)
    }

    fun isViewOrderReceiptEnabled(): Boolean = preference.featureEnabled(VIEW_ORDER_RECEIPT, false)

    fun isFlashUnavailableSlotV2Enabled(): Boolean = preference.featureEnabled(FLASH_UNAVAILABLE_SLOT_V2, false)

    fun isPickupFreeMessageEnabled(): Boolean = preference.featureEnabled(PICKUP_FREE_MESSAGE, Features.PICKUP_FREE_MESSAGE)
    fun enableV2ForMTO(): Boolean = preference.featureEnabled(ENABLE_V2_FOR_MTO, Features.ENABLE_V2_FOR_MTO)

    /**
     * This query and the next few use one-line block bodies, with the same behaviour as expression
     * bodies.
     */
    fun isFixLocalUCAPrefs(): Boolean { return preference.featureEnabled(FIX_LOCAL_UCA_PREFS, Features.FIX_LOCAL_UCA_PREFS) }

    fun isRemoveAutoSubstitutionApi(): Boolean { return preference.featureEnabled(REMOVE_AUTO_SUBSTITUTION_API, Features.REMOVE_AUTO_SUBSTITUTION_API) }

    fun isDigitalWallet(): Boolean { return preference.featureEnabled(DIGITAL_WALLET, false) }

    fun isCustomerApprovedSubstitutionEnabled(): Boolean { return preference.featureEnabled(CUSTOMER_APPROVED_SUBSTITUTION, false) }
    /**
     * The default passed is true, unlike the false passed by the substitution checks on either
     * side. It is therefore the one substitution check here that answers true when featureEnabled
     * falls back to its default.
     */
    fun isCustomerApprovedPreferredSubEnabled(): Boolean { return preference.featureEnabled(CUSTOMER_APPROVED_PREFERRED_SUBSTITUTION, true) }

    fun isCustomerProactiveSubstitutionEnabled(): Boolean { return preference.featureEnabled(CUSTOMER_PRO_ACTIVE_SUBSTITUTION, false) }

    fun isUcaProfilePatchV3(): Boolean { return preference.featureEnabled(UCA_PROFILE_PATCH_V3, false) }

    fun isRemoveUcaRewardsApi(): Boolean { return preference.featureEnabled(REMOVE_UCA_REWARDS_API, false) }

    fun isRemoveMobileHubAPI(): Boolean { return preference.featureEnabled(REMOVE_MOBILE_HUB_API, false) }

    fun isDealsModuleCardEnabled(): Boolean = preference.featureEnabled(DEALS_MODULE_CARD, false)

    /**
     * Reads "fpDug5" only. isFpDug5V2 reads a different key, so the two can be on or off
     * independently.
     */
    fun isFpDug5(): Boolean { return preference.featureEnabled(FP_DUG_5, false) }

    /**
     * The key is spelled "inStoreReciepts" and the default constant is ENABLE_IS_STORE_RECEIPTS.
     * Renaming either in one place alone changes what this reads.
     */
    fun enableInStoreReceipts(): Boolean {
        return preference.featureEnabled(ENABLE_IN_STORE_RECEIPTS, Features.ENABLE_IS_STORE_RECEIPTS)
    }

    fun isPointsForServiceEnabled(): Boolean { return preference.featureEnabled(POINTS_FOR_SERVICE, Features.POINTS_FOR_SERVICE) }

    fun enableBannerCashCheckout(): Boolean {
        return preference.featureEnabled(ENABLE_BANNER_CASH_CHECKOUT, Features.ENABLE_BANNER_CASH_CHECKOUT)
    }

    /**
     * The key string includes the "is" prefix, which belongs to the stored key.
     */
    fun isAutoAllocateEditOrderEnabled(): Boolean = preference.featureEnabled(IS_AUTO_ALLOCATE_EDIT_ORDER, Features.IS_AUTO_ALLOCATE_EDIT_ORDER)

    fun isCheckoutPaymentComposeRedesignEnabled(): Boolean = preference.featureEnabled(CHECKOUT_PAYMENT_COMPOSE_REDESIGN, Features.CHECKOUT_PAYMENT_COMPOSE_REDESIGN)

    fun isCheckoutContactInfoComposeRedesignEnabled(): Boolean = preference.featureEnabled(CHECKOUT_CONTACT_INFO_COMPOSE_REDESIGN, Features.CHECKOUT_CONTACT_INFO_COMPOSE_REDESIGN)
    fun isCheckoutCartComposeRedesignEnabled(): Boolean = preference.featureEnabled(CHECKOUT_CART_COMPOSE_REDESIGN, Features.CHECKOUT_CART_COMPOSE_REDESIGN)

    fun isGiftingEnabled(): Boolean { return preference.featureEnabled(GIFTING, Features.GIFTING) }

    fun isTipRoundedAmountEnabled(): Boolean { return preference.featureEnabled(TIP_ROUNDED_AMOUNT, Features.TIP_ROUNDED_AMOUNT) }

    fun enableOrderConfirmRoktOffers(): Boolean { return preference.featureEnabled(ORDER_CONFIRM_ROKT_OFFERS, Features.ORDER_CONFIRM_ROKT_OFFERS) }

    fun isFirstTimePromoBannerOfferV2Enabled(): Boolean { return preference.featureEnabled(FIRST_TIME_PROMO_BANNER_OFFER_V2, Features.FIRST_TIME_PROMO_BANNER_OFFER_V2) }

    fun migrateFulfillmentAPI(): Boolean = preference.featureEnabled(MIGRATE_FULFILLMENT_API, false)

    /**
     * There is no declared return type, so it is inferred as Boolean from featureEnabled. The same
     * holds for the three header checks below and for isFpMsgDeliveryEnabled and
     * isRedesignPromoCodeEnabled.
     */
    fun isDsSectionHeadersPart1Enabled() =  preference.featureEnabled(DS_SECTION_HEADERS_PART_1,Features.DS_SECTION_HEADERS_PART_1)

    fun isProfileCompletionBar(): Boolean {
        return preference.featureEnabled(PROFILE_COMPLETION_BAR, false)
    }

    fun isEmailFactorVerificationEnabled(): Boolean {
        return preference.featureEnabled(EMAIL_FACTOR, false)
    }

    fun isOtpTimerEnabled(): Boolean {
        return preference.featureEnabled(OTP_TIMER, false)
    }

    fun isDsSectionHeadersPart2Enabled() =  preference.featureEnabled(DS_SECTION_HEADERS_PART_2,Features.DS_SECTION_HEADERS_PART_2)

    fun isDsSectionHeadersPart3Enabled() =  preference.featureEnabled(DS_SECTION_HEADERS_PART_3,Features.DS_SECTION_HEADERS_PART_3)

    fun isDsSheetHeadersDealsEnabled() =  preference.featureEnabled(DS_SHEET_HEADERS_DEALS,Features.DS_SHEET_HEADERS_DEALS)

    /**
     * The return type is inferred. The default is false.
     */
    fun isFpMsgDeliveryEnabled() = preference.featureEnabled(FP_MSG_DELIVERY, false)

    /**
     * Independent of isFpDug5 above: the key is "fpDug5V2" and the default is false.
     */
    fun isFpDug5V2(): Boolean { return preference.featureEnabled(FP_DUG5_V2, false) }

    fun isFpCheckoutFlow2(): Boolean { return preference.featureEnabled(FP_CHECKOUT_FLOW_2, false) }

    /**
     * The default comes from Features.TRANSPARENT_ISM_ICON.
     */
    fun isTransparentIsmIcon():Boolean = preference.featureEnabled(TRANSPARENT_ISM_ICON, Features.TRANSPARENT_ISM_ICON)
    fun isRedesignPromoCodeEnabled() = preference.featureEnabled(REDESIGN_PROMO_CODE, false)

    fun isOfferDetailsConversionEnabled(): Boolean {
        return preference.featureEnabled(OFFER_DETAILS_CONVERSION, Features.OFFER_DETAILS_CONVERSION)
    }
    fun isSheerIdStudentEnabled(): Boolean {
        return preference.featureEnabled(SHEER_ID_STUDENT, Features.SHEER_ID_STUDENT)
    }

    fun isEcommunityGuestModeEnabled(): Boolean {
        return preference.featureEnabled(ECOMMUNITY_GUEST_MODE, Features.ECOMMUNITY_GUEST_MODE)
    }

    fun isCartLogoNameNavigationEnabled(): Boolean {
        return preference.featureEnabled(CART_LOGO_NAME_NAVIGATION, Features.CART_LOGO_NAME_NAVIGATION)
    }

    /**
     * These three omni checks drop the "is" prefix from their names. Each reads one key with
     * default false.
     */
    fun omniPickPathEnabled(): Boolean = preference.featureEnabled(OMNI_PICK_PATH_ENABLED, false)
    fun omniLpReentryCta(): Boolean = preference.featureEnabled(OMNI_LP_REENTRY_CTA, false)
    fun omniAwarenessCampaignEnabled(): Boolean = preference.featureEnabled(OMNI_AWARENESS_CAMPAIGN, false)

    fun isReviewRatingByBPNEnabled(): Boolean = preference.featureEnabled(REVIEW_RATING_BY_BPN, Features.REVIEW_RATING_BY_BPN)

    fun isAnchorLinksEnabled(): Boolean = preference.featureEnabled(ANCHOR_LINKS, false)

    fun isNutritionFacetEnabled(): Boolean = preference.featureEnabled(NUTRITION_FACET, Features.NUTRITION_FACET)

    fun isDietRestSingleChoiceFilterEnabled(): Boolean { return preference.featureEnabled(IS_DIET_REST_SINGLE_CHOICE_FILTER_ENABLED, Features.IS_DIET_REST_SINGLE_CHOICE_FILTER_ENABLED) }
    /**
     * The default comes from Features.MOCKINATOR_DEV, which is fixed when the app is built.
     */
    fun isMockinatorDev(): Boolean { return preference.featureEnabled(MOCKINATOR_DEV, Features.MOCKINATOR_DEV) }

    fun isAccountOptimizationSigninSignupEnabled(): Boolean {
        return preference.featureEnabled(ACCOUNT_OPTIMIZATION_SIGNIN_SIGNUP, Features.ACCOUNT_OPTIMIZATION_SIGNIN_SIGNUP)
    }
    /**
     * The base check in the two-way communication family. The post-beta, post-beta-2 and tooltip
     * checks below read their own keys and do not call this one.
     */
    fun isTwoWayCommunicationEnabled(): Boolean {
        return preference.featureEnabled(ENABLE_TWO_WAY_COMMUNICATION, Features.ENABLE_TWO_WAY_COMMUNICATION)
    }
    fun isTwoWayCommunicationPostBetaEnabled(): Boolean {
        return preference.featureEnabled(ENABLE_TWO_WAY_COMMUNICATION_POST_BETA, Features.ENABLE_TWO_WAY_COMMUNICATION_POST_BETA)
    }
    fun isTwoWayCommunicationPostBeta2Enabled(): Boolean {
        return preference.featureEnabled(ENABLE_TWO_WAY_COMMUNICATION_POST_BETA2, Features.ENABLE_TWO_WAY_COMMUNICATION_POST_BETA2)
    }
    /**
     * Reads the key "isChatTooltipEnabled" with a Features default. It does not consult the main
     * two-way communication flag.
     */
    fun isTwoWayCommunicationTooltipEnabled(): Boolean {
        return preference.featureEnabled(ENABLE_TWO_WAY_COMMUNICATION_TOOLTIP, Features.ENABLE_TWO_WAY_COMMUNICATION_TOOLTIP)
    }

    fun isTwoWayInteractiveChatEnabled(): Boolean {
        return preference.featureEnabled(ENABLE_TWO_WAY_INTERACTIVE_CHAT, Features.ENABLE_TWO_WAY_INTERACTIVE_CHAT)
    }
    fun isLightOrderHistoryWismoEnabled(): Boolean {
        return preference.featureEnabled(ENABLE_LIGHT_ORDER_HISTORY_WISMO, Features.ENABLE_LIGHT_ORDER_HISTORY_WISMO)
    }
    /**
     * Phase one of live order updates, default false. The phase-two method reads a separate key
     * and does not check this one.
     */
    fun isRealTimeLiveOrderUpdateEnabled(): Boolean {
        return preference.featureEnabled(ENABLE_REALTIME_LIVE_ORDER_UPDATE, false)
    }

    fun isRealTimeLiveOrderUpdatePhase2Enabled(): Boolean {
        return preference.featureEnabled(ENABLE_REALTIME_LIVE_ORDER_UPDATE_PHASE2, false)
    }

    fun isLiveMapUpdateEnabled(): Boolean {
        return preference.featureEnabled(ENABLE_LIVE_MAP_UPDATE, false)
    }

    /**
     * The name reads like an action but it only returns the flag for "handleMyListAPICall",
     * default false. It calls nothing else.
     */
    fun handleMyListAPICall(): Boolean {
        return preference.featureEnabled(HANDLE_MY_LIST_API_CALL, false)
    }

    fun isSlotNotificationEnabled(): Boolean {
        return preference.featureEnabled(SLOT_NOTIFICATION_ENABLED, Features.SLOT_NOTIFICATION_ENABLED)
    }

    fun isSubstitutionInBIA(): Boolean = preference.featureEnabled(SUBSTITUTION_IN_BIA, false)

    fun isOOSInBIANewExperienceEnabled(): Boolean {
        return preference.featureEnabled(OOS_IN_BIA_NEW_EXPERIENCE, false)
    }

    fun isFpSnapV1():Boolean { return preference.featureEnabled(FP_SNAP_V1, false) }

    /**
     * The only method here that takes an argument and does not call featureEnabled. The store id
     * is passed through unchanged, and whatever areFeatureFlagsStale on the preferences object
     * decides is returned as is.
     */
    fun areFeatureFlagsStale(currentStoreId: String) : Boolean = preference.areFeatureFlagsStale(currentStoreId)

    /**
     * The default constant is IS_CART_TO_LIST_ENABLED, a different name from the key constant.
     */
    fun isCartToListEnabled() : Boolean = preference.featureEnabled(CART_TO_LIST, Features.IS_CART_TO_LIST_ENABLED)

    /**
     * The default constant carries an "_ENABLED" suffix that the key constant does not.
     */
    fun isMigrateWineToGRSEnabled():Boolean{
        return preference.featureEnabled(MIGRATE_WINE_TO_GRS, Features.MIGRATE_WINE_TO_GRS_ENABLED)
    }

    fun isCartProductSearchEnabled():Boolean{
        return preference.featureEnabled(CART_PRODUCT_SEARCH, Features.CART_PRODUCT_SEARCH)
    }

    fun isPreciseDateForVineAndCellarEnabled():Boolean{
        return preference.featureEnabled(PRECISE_DATE_FOR_VINE_AND_CELLAR, Features.PRECISE_DATE_FOR_VINE_AND_CELLAR)
    }

    fun isDefaultPickupFulfillment(): Boolean = preference.featureEnabled(DEFAULT_PICKUP_FULFILLMENT, Features.DEFAULT_PICKUP_FULFILLMENT)

    /**
     * The default name (CLIPPED_DEAL, singular) differs from the key constant (CLIPPED_DEALS).
     */
    fun isShowPhoneNumOnClippedDealsEnabled(): Boolean = preference.featureEnabled(SHOW_PHONE_NUM_ON_CLIPPED_DEALS, Features.SHOW_PHONE_NUM_ON_CLIPPED_DEAL_ENABLED)

    fun isOmniAutoPickPathEnabled(): Boolean = preference.featureEnabled(OMNI_AUTO_PICK_PATH_ENABLED, false)

    fun isOmniPlotListOnMap(): Boolean = preference.featureEnabled(OMNI_PLOT_LIST_ON_MAP, false)

    fun omniInStoreWifiAwareness(): Boolean = preference.featureEnabled(OMNI_IN_STORE_WIFI_AWARENESS, false)

    fun isDealsBXGYEnabled(): Boolean = preference.featureEnabled(DEALS_BXGY, false)

    fun isOmniLbcEnabled(): Boolean = preference.featureEnabled(OMNI_LBC, false)

    fun isOmniEnhancedLandingPage(): Boolean = preference.featureEnabled(OMNI_ENHANCED_LANDING_PAGE, false)

    /**
     * The key constant is named OMNI_GAM_ISM_LB_ENABLED but holds "omniGamIsmLpEnabled", the
     * string this method reads.
     */
    fun omniGamIsmLpEnabled(): Boolean = preference.featureEnabled(OMNI_GAM_ISM_LB_ENABLED, false)

    fun isOmniLocationBasedDeals() : Boolean = preference.featureEnabled(OMNI_LOCATION_BASED_DEALS, false)

    fun isOmniPolygonalRegionSupport() : Boolean = preference.featureEnabled(OMNI_POLYGONAL_REGION_SUPPORT, false)

    /**
     * Split over two lines, but like its neighbours it passes one key and a false default.
     */
    fun isOmniEnhancedLPVariantTestShaws(): Boolean = preference.featureEnabled(
        OMNI_ENHANCED_LP_VARIANT_TEST_SHAWS, false)

    fun isDeclineCLVSplashEnabled(): Boolean {
        return preference.featureEnabled(DECLINE_CLV_SPLASH_ENABLED, false)
    }

    fun isShopL2ZoneEnabled(): Boolean = preference.featureEnabled(SHOP_L2_ZONE, false)

    fun isUMARedirectToB2BWebEnabled(): Boolean = preference.featureEnabled(UMA_REDIRECT_TO_B2B_WEB, Features.UMA_REDIRECT_TO_B2B_WEB)

    fun isOmniIsmLpVaccineSchedulerEnabled(): Boolean = preference.featureEnabled(OMNI_ISM_LP_VACCINE_SCHEDULER, false)

    /**
     * The only key written inline rather than as a companion constant. Renaming
     * "authorShopByCategory" means editing this line, and a search of the companion list will not
     * find it.
     */
    fun isAuthorShopByCategory(): Boolean = preference.featureEnabled("authorShopByCategory", Features.AUTHOR_SHOP_BY_CATEGORY)

    fun isAccountOptimizationInStoreSignIn(): Boolean {
        return preference.featureEnabled(ACCOUNT_OPTIMIZATION_IN_STORE_SIGN_IN, Features.ACCOUNT_OPTIMIZATION_IN_STORE_SIGN_IN)
    }

    fun isManageHouseholdMembersEnabled(): Boolean {
        return preference.featureEnabled(MANAGE_HOUSEHOLD_MEMBERS, Features.MANAGE_HOUSEHOLD_MEMBERS)
    }

    fun isNewMemberHealthRXEnabled(): Boolean {
        return preference.featureEnabled(NEW_MEMBER_HEALTH_RX, Features.NEW_MEMBER_HEALTH_RX)
    }

    fun isEmailSearchV5Enabled(): Boolean = preference.featureEnabled(EMAIL_SEARCH_V5, false)

    fun isRxDugMessagingEnabled(): Boolean = preference.featureEnabled(RX_DUG_MESSAGING, Features.RX_DUG_MESSAGING)

    fun isFreshnessGuaranteePdpEnabled(): Boolean = preference.featureEnabled(FRESHNESS_GUARANTEE_PDP, Features.FRESHNESS_GUARANTEE_PDP)

    fun isFreshnessGuaranteeShawsEnabled(): Boolean = preference.featureEnabled(FRESHNESS_GUARANTEE_SHAWS, Features.FRESHNESS_GUARANTEE_SHAWS)

    fun isBaseVariantTestEnabled(): Boolean {
        return preference.featureEnabled(BASE_VARIANT_TEST, Features.BASE_VARIANT_TEST)
    }

    fun isAuthorableCouponCarousel(): Boolean {
        return preference.featureEnabled(AUTHORABLE_COUPON_CAROUSEL, false)
    }

    fun isFeatureAddToCartFixEnabled() : Boolean {
        return preference.featureEnabled(ADD_TO_CART_FIX, Features.ADD_TO_CART_FIX)
    }

    /**
     * Reads "enableSellByWeightP" with a Features default.
     */
    fun isSelectWeightForBulkProductEnabled():Boolean {
        return preference.featureEnabled(SELECT_WEIGHT_FOR_BULK_PRODUCT, Features.SELECT_WEIGHT_FOR_BULK_PRODUCT)
    }

    fun isEnhancedDealsRefreshInQaEnabled(): Boolean = preference.featureEnabled(ENHANCED_DEALS_REFRESH_IN_QA, Features.ENHANCED_DEALS_REFRESH_IN_QA)

    fun isDugArrivalThanksGivingBannerV2Enabled(): Boolean = preference.featureEnabled(DUG_ARRIVAL_THANKS_GIVING_BANNER_V2, false)

    fun isDugArrivalErrorHandlingEnabled(): Boolean = preference.featureEnabled(DUG_ARRIVAL_ERROR_HANDLING, false)

    fun isWineClickableCategoryPillsEnabled(): Boolean {
        return preference.featureEnabled(WINE_CLICKABLE_CATEGORY_PILLS, Features.WINE_CLICKABLE_CATEGORY_PILLS)
    }

    fun isMigrateSimilarProductsToGRSEnabled():Boolean {
        return preference.featureEnabled(MIGRATE_SIMILAR_PRODUCTS_TO_GRS, Features.MIGRATE_SIMILAR_PRODUCTS_TO_GRS)
    }

    /**
     * The method name says "Correction"; the key is "zipCodeErrorCorrection", default false.
     */
    fun isZipCodeCorrectionEnabled(): Boolean = preference.featureEnabled(ZIP_CODE_ERROR_CORRECTION, false)

    fun isExpressCheckoutEnabled(): Boolean = preference.featureEnabled(EXPRESS_CHECKOUT, false)
    fun isUcaApiBannerNameIssueFix(): Boolean = preference.featureEnabled(UCA_API_BANNER_NAME_ISSUE_FIX, false)

    fun isSheerIdUpdateURLSnapEnabled(): Boolean {
        return preference.featureEnabled(SHEER_ID_UPDATE_URL_SNAP, Features.SHEER_ID_UPDATE_URL_SNAP)
    }

    fun isImproveHomePerformanceEnabled(): Boolean = preference.featureEnabled(IMPROVE_HOME_PERFORMANCE, false)

    fun isValidateNewMobileNumberEnabled(): Boolean {
        return preference.featureEnabled(VALIDATE_NEW_MOBILE_NUMBER, Features.VALIDATE_NEW_MOBILE_NUMBER)
    }

    fun isCiSecondaryUserLogoutFixEnabled(): Boolean = preference.featureEnabled(CI_SECONDARY_USER_LOGOUT_FIX, false)

    fun isDeleteAccountPhase2Enabled(): Boolean {
        return preference.featureEnabled(DELETE_ACCOUNT_PHASE_2, false)
    }

    fun isEnableRefundMarketplaceUserTextEnabled(): Boolean {
        return preference.featureEnabled(ENABLE_REFUND_MARKET_PLACE_USER_TEXT, false)
    }

    fun isMkpShippingReturnUpdateEnabled(): Boolean {
        return preference.featureEnabled(MKP_SHIPPING_RETURN_UPDATE, false)
    }
    /**
     * The blank line inside the body has no effect. This reads "mtoPreferenceSection" with a
     * Features default.
     */
    fun isMtoPreferenceSectionEnabled(): Boolean {

        return preference.featureEnabled(MTO_PREFERENCES_SECTION, Features.MTO_PREFERENCES_SECTION)
    }

    fun isMtoDealSupportEnabled(): Boolean {
        return preference.featureEnabled(MTO_DEAL_SUPPORT, false)
    }

    fun isMemberDietaryPreferencesEnabled(): Boolean {
        return preference.featureEnabled(MEMBER_DIETARY_PREFERENCES, false)
    }

    fun isEnableReferralProgram(): Boolean {
        return preference.featureEnabled(ENABLE_REFERRAL_PROGRAM, false)
    }

    fun isCriteoAddToWishlistEnabled(): Boolean {
        return preference.featureEnabled(ENABLE_CRITEO_ADD_TO_WISHLIST, false)
    }

    fun isDeliveryGeoCoordinatesPhase2Enabled(): Boolean {
        return preference.featureEnabled(ENABLE_DELIVERY_GEO_COORDINATES_PHASE2, false)
    }

    fun isCheckoutGeo2Enabled(): Boolean {
        return preference.featureEnabled(CHECKOUT_GEO_2, Features.CHECKOUT_GEO_2)
    }

    fun isTrackAppDCodeIssuesEnabled(): Boolean {
        return preference.featureEnabled(TRACK_APPD_CODE_ISSUES, Features.TRACK_APPD_CODE_ISSUES)
    }

    /**
     * The carousel and the video banner (next method) read separate keys, both defaulting to
     * false, so either can be on alone.
     */
    fun isSearchSpotlightEnabled(): Boolean {
        return preference.featureEnabled(SEARCH_SPOTLIGHT_PRODUCT_CAROUSEL, false)
    }


    fun isSearchSpotlightVideoBannerEnabled(): Boolean = preference.featureEnabled(SEARCH_SPOTLIGHT_VIDEO_BANNER, false)

    fun isNewPcVineCellarEnabled(): Boolean = preference.featureEnabled(NEW_PC_VINE_CELLAR, Features.NEW_PC_VINE_CELLAR)


    /**
     * The three merger and divest checks each read their own key with their own Features default.
     * None derives its answer from another.
     */
    fun isDivestAndMergerEnabled(): Boolean = preference.featureEnabled(DIVEST_AND_MERGER, Features.DIVEST_AND_MERGER)

    fun isKrogerMergerEnabled(): Boolean = preference.featureEnabled(KROGER_MERGER, Features.KROGER_MERGER)

    fun isCnsDivestEnabled(): Boolean = preference.featureEnabled(CNS_DIVEST, Features.CNS_DIVEST)

    fun isSizeTagsPCEnabled(): Boolean {
        return preference.featureEnabled(SIZE_TAGS_PC, Features.SIZE_TAGS_PC)
    }

    fun isViewAllScreenUpdatesEnabled(): Boolean {
        return preference.featureEnabled(VIEW_ALL_SCREEN_UPDATES, Features.VIEW_ALL_SCREEN_UPDATES)
    }

    fun isMkpCarouselCardEnabled(): Boolean {
        return preference.featureEnabled(MKP_CAROUSEL_CARD, Features.MKP_CAROUSEL_CARD)
    }

    fun isSnapAndPrepTagEnabled(): Boolean {
        return preference.featureEnabled(SNAP_AND_PREP_TAG, Features.SNAP_AND_PREP_TAG)
    }

    fun isUpdatedGeoCoderEnabled(): Boolean {
        return preference.featureEnabled(UPDATE_GEO_CODER, false)
    }

    fun isHHEnhancementEnabled() : Boolean {
        return preference.featureEnabled(HH_ENHANCEMENT,false)
    }

    fun isNativeSheerIdEnabled() : Boolean {
        return preference.featureEnabled(NATIVE_SHEER_ID,false)
    }

    /**
     * The key is "profile180days", with digits rather than the constant's spelled-out words.
     */
    fun isProfileOneEightyDaysEnabled() : Boolean {
        return preference.featureEnabled(PROFILE_ONE_EIGHTY_DAYS,false)

    }

    fun isForceAddBackNavEnabled() : Boolean {
        return preference.featureEnabled(FORCE_ADD_BACK_NAV,false)
    }

    fun isFeatureRelevancyPDPPageLoadEnabled() : Boolean {
        return preference.featureEnabled(RELEVANCY_CRITEO_PDP_PAGE_LOAD,false)
    }

    fun isFeatureRelevancySearchItemEnabled() : Boolean {
        return preference.featureEnabled(RELEVANCY_CRITEO_SEARCH_ITEM,false)
    }

    /**
     * The method name says cart slot selection, but the key is "showSlotSelectionInfo", with a
     * Features default.
     */
    fun isCartSlotSelectionEnabled(): Boolean {
        return preference.featureEnabled(SHOW_SLOT_SELECTION_INFO, Features.SHOW_SLOT_SELECTION_INFO)
    }

    fun isHeroCarouselIndexingFixEnabled(): Boolean {
        return preference.featureEnabled(HERO_CAROUSEL_INDEXING_FIX, false)
    }

    fun isUpdatedPaymentInfoEnabled(): Boolean {
        return preference.featureEnabled(UPDATED_PAYMENT_INFO, Features.UPDATED_PAYMENT_INFO)
    }

    fun isElevatedFirstTimeUser():Boolean = preference.featureEnabled(ELEVATED_FIRST_TIME_USER,false)
    fun isElevatedGeoPhase2Enabled():Boolean = preference.featureEnabled(ELEVATED_GEO_PHASE_2,false)

    /**
     * The name starts with a lower-case "p" after "is", and the return type is inferred as
     * Boolean.
     */
    fun isp13nYearEndReviewEnabled() = preference.featureEnabled(P13N_YEAR_END_REVIEW, Features.P13N_YEAR_END_REVIEW)

    fun isMemberTabV2CodeCleanupEnabled(): Boolean = preference.featureEnabled(MEMBER_TAB_V2_CODE_CLEANUP, false)

    fun isInStoreFulfillmentPreferenceSignInResetEnabled() : Boolean = preference.featureEnabled(IN_STORE_FULFILLMENT_PREFERENCE_SIGN_IN_RESET, false)

    fun isStorePreferenceLogicUpdate(): Boolean {
        return preference.featureEnabled(STORE_PREFERENCE_LOGIC_UPDATE, false)
    }

    fun isCrossBannerFulFillmentFixEnabled(): Boolean {
        return preference.featureEnabled(CROSS_BANNER_FULFILLMENT_FIX, false)
    }

    fun isAppDLogVerboseEnabled(): Boolean = preference.featureEnabled(APP_D_LOG_VERBOSE, false)

    fun isOtpAdaErrorMessageFixEnable(): Boolean = preference.featureEnabled(OTP_ADA_ERROR_MSG_FIX, false)

    /**
     * One of the few checks whose default is true. If featureEnabled falls back to its default,
     * the dynamic trial is reported on.
     */
    fun isFpDynamicTrialEnabled(): Boolean = preference.featureEnabled(FP_DYNAMIC_TRIAL_ENABLED, true)

    fun isVeracodeHashingIncreasedIterationEnabled(): Boolean = preference.featureEnabled(VERACODE_HASHING_INCREASED_ITERATION, false)

    /**
     * The default constant carries a "_DEFAULT" suffix, unlike the other Features defaults.
     */
    fun isFilterProductsApiMigrationEnabled(): Boolean = preference.featureEnabled(FILTER_PRODUCTS_API_MIGRATION, Features.FILTER_PRODUCTS_API_MIGRATION_DEFAULT)

    fun isDynamicFacetsEnabled(): Boolean = preference.featureEnabled(ENABLE_DYNAMIC_FACETS, Features.ENABLE_DYNAMIC_FACETS)

    fun isCategoryAndBrandInAutoSuggestEnabled():Boolean = preference.featureEnabled(ENABLE_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST, Features.ENABLE_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST)

    fun isAutoSuggestAPIEnhancementEnabled(): Boolean = preference.featureEnabled(AUTO_SUGGEST_API_ENHANCEMENT, false)

    fun isOnBoardingChangesEnabled(): Boolean = preference.featureEnabled(ONBOARDING_CHANGES, false)

    fun isMultiBannerMFCEnabled(): Boolean = preference.featureEnabled(MULTI_BANNER_MFC, false)

    /**
     * The merch banner check and the lookup check below read separate keys with separate Features
     * defaults. Neither calls the other.
     */
    fun isMerchBannerOnSearchEnabled(): Boolean = preference.featureEnabled(ENABLE_MERCH_BANNER_ON_SEARCH, Features.ENABLE_MERCH_BANNER_ON_SEARCH)

    fun isMerchBannerLookUpOnSearchEnabled(): Boolean = preference.featureEnabled(ENABLE_MERCH_BANNER_LOOK_UP_ON_SEARCH, Features.ENABLE_MERCH_BANNER_LOOK_UP_ON_SEARCH)

    fun isAskAnythingAIEnabled(): Boolean = preference.featureEnabled(ENABLE_ASK_ANYTHING_AI, Features.ENABLE_ASK_ANYTHING_AI)

    fun isDynamicFilterTileEnabled(): Boolean = preference.featureEnabled(ENABLE_DYNAMIC_FILTER_TILE, Features.ENABLE_DYNAMIC_FILTER_TILE)

    fun isL2AuthorableCategoryTilesEnabled():Boolean = preference.featureEnabled(ENABLE_L2_AUTHORABLE_CATEGORY_TILES, Features.ENABLE_L2_AUTHORABLE_CATEGORY_TILES)

    fun isL2DefaultContentEnabled():Boolean = preference.featureEnabled(ENABLE_L2_DEFAULT_CONTENT, Features.ENABLE_L2_DEFAULT_CONTENT)

    fun isDealsSortUpdatesEnabled():Boolean = preference.featureEnabled(DEALS_SORT_UPDATES, false)


    fun isMkpEasyReturnsEnabled(): Boolean {
        return preference.featureEnabled(MKP_EASY_RETURNS, false)
    }
    fun isInAppMarketingComponent(): Boolean {
        return preference.featureEnabled(IN_APP_MARKETING_COMPONENT, false)
    }

    /**
     * Formatted over several lines, but equivalent to the one-line form. It is independent of the
     * V2 check.
     */
    fun isCartAbandonedOneTagV1Enabled(): Boolean {
        return preference.featureEnabled(
            CART_ABANDONED_ONE_TAG_V1,
            Features.CART_ABANDONED_ONE_TAG_V1
        )
    }

    fun isOmniCartQuickStart(): Boolean = preference.featureEnabled(OMNI_CART_QUICK_START, Features.OMNI_CART_QUICK_START)

    fun isDisplayWeightedIncrement():Boolean = preference.featureEnabled(DISPLAY_WEIGHTED_INCREMENT, Features.DISPLAY_WEIGHTED_INCREMENT)

    /**
     * The key constant is named SELECTALL and holds "shouldShowQuickStartSelectAll". The default
     * is false.
     */
    fun shouldShowQuickStartSelectAll(): Boolean {
        return preference.featureEnabled(SHOULD_SHOW_QUICK_START_SELECTALL, false)
    }

    /**
     * The name lacks the "is" prefix. It reads "dealsFilter" with default false.
     */
    fun dealsFilterEnabled(): Boolean = preference.featureEnabled(DEALS_FILTER, false)

    fun isNewClippedUiEnabled():Boolean{
        return preference.featureEnabled(NEW_CLIPPED_UI, false)
    }
    /**
     * Reads the key "ssCartVthree", not a string matching this method's name.
     */
    fun isSnsCartV3Enabled(): Boolean {
        return preference.featureEnabled(SNS_CART_V3, Features.SNS_CART_V3)
    }

    fun isMultiListFoundationWorkEnabled(): Boolean {
        return preference.featureEnabled(MULTI_LIST_FOUNDATION_WORK, Features.MULTI_LIST_FOUNDATION_WORK)
    }
    fun mhmdSearchAndBrowseEnabled(): Boolean = preference.featureEnabled(MHMD_SEARCH_AND_BROWSE, Features.MHMD_SEARCH_AND_BROWSE)

    fun isCheckoutAlcoholRestrictionEnabled(): Boolean = preference.featureEnabled(CHECKOUT_ALCOHOL_RESTRICTION, Features.CHECKOUT_ALCOHOL_RESTRICTION)

    fun enableMealsImpressionTracking(): Boolean = preference.featureEnabled(ENABLE_MEALS_IMPRESSION_TRACKING, Features.ENABLE_MEALS_IMPRESSION_TRACKING)

    fun isFpSummerCampaign(): Boolean = preference.featureEnabled(FP_SUMMER_CAMPAIGN, false)

    fun isFpBonusPathPlansEnabled(): Boolean = preference.featureEnabled(FP_BONUS_PATH_PLANS, false)

    /**
     * The walled-garden check and its V2 sibling each read their own key with default false.
     * Turning on V2 does not turn on this one.
     */
    fun isFlashWalledGardenEnabled(): Boolean {
        return preference.featureEnabled(ENABLE_FLASH_WALLED_GARDEN, false)
    }
    fun isFlashWalledGardenV2Enabled(): Boolean {
        return preference.featureEnabled(ENABLE_FLASH_WALLED_GARDEN_V2, false)
    }

    fun isStandardFiveStarOnPDPEnabled(): Boolean = preference.featureEnabled(STANDARD_FIVE_STAR_ON_PDP, Features.STANDARD_FIVE_STAR_ON_PDP)

    fun isPaperlessReceiptsEnabled(): Boolean = preference.featureEnabled(PAPERLESS_RECEIPTS, false)

    fun gridPCRedesignEnabled(): Boolean = preference.featureEnabled(GRID_PC_REDESIGN, Features.GRID_PC_REDESIGN)

    fun isFpInvoluntaryChurnV2Enabled(): Boolean {
        return preference.featureEnabled(FP_INVOLUNTARY_CHURN_V2, false)
    }

    fun isDynamicBuyItAgainEnabled(): Boolean {
        return preference.featureEnabled(ENABLE_DYNAMIC_BUY_IT_AGAIN, Features.ENABLE_DYNAMIC_BUY_IT_AGAIN)
    }

    fun isCheckoutPageLoadTimeFixEnabled():Boolean {
        return preference.featureEnabled(ENABLE_CHECKOUT_LOAD_TIME_FIX, Features.ENABLE_CHECKOUT_LOAD_TIME_FIX)
    }

    fun isCheckoutSummaryComposeEnabled():Boolean  {
        return preference.featureEnabled(CHECKOUT_SUMMARY_COMPOSE, Features.CHECKOUT_SUMMARY_COMPOSE)
    }

    fun isDietaryClaimDefinitionsLinkEnabled(): Boolean {
        return preference.featureEnabled(DIETARY_CLAIM_DEFINITIONS_LINK, Features.DIETARY_CLAIM_DEFINITIONS_LINK)
    }

    fun isContextualTouchPointsEnabled():Boolean {
        return preference.featureEnabled(CONTEXTUAL_TOUCHPOINTS, false)
    }

    fun isContextualPushNotificationEnabled():Boolean {
        return preference.featureEnabled(CONTEXTUAL_PUSH_NOTIFICATIONS, false)
    }

    fun isNutritionPanelEnabled(): Boolean {
        return preference.featureEnabled(ENABLE_NUTRITION_PANEL, false)
    }

    fun isGlobalBeaconTrackerEnabled(): Boolean {
        return preference.featureEnabled(GLOBAL_BEACON_TRACKER, false)
    }

    fun isWeeklyCarouselEnhanced(): Boolean{
        return preference.featureEnabled(WEEKLY_CAROUSEL_ENHANCEMENTS, false)
    }

    /**
     * Reads "dealsHubGlobalSearch" with a Features default. isDealsGlobalHubSearchEnabled near the
     * end reads "dealsGlobalHubSearch" with false, so the two can disagree.
     */
    fun isDealsGlobalSearchEnabled():Boolean{
        return preference.featureEnabled(DEALS_HUB_GLOBAL_SEARCH, Features.DEALS_HUB_GLOBAL_SEARCH)
    }

    fun isScanFoundationalFixEnabled():Boolean{
        return preference.featureEnabled(SCAN_FOUNDATIONAL_FIX, false)
    }

    fun isDugArrivalLoginLessCheckIn(): Boolean{
        return preference.featureEnabled(DUG_ARRIVAL_LOGIN_LESS_CHECK_IN, false)
    }

    fun isOmniEnhancedLPVariantTest(): Boolean {
        return preference.featureEnabled(OMNI_ENHANCED_LP_VARIANT_TEST, false)
    }

    fun isDugArrivalROKTAds(): Boolean {
        return preference.featureEnabled(DUG_ARRIVAL_ROKT_ADS, false)
    }

    fun isRemoveFlashBottomSheet(): Boolean {
        return preference.featureEnabled(REMOVE_FLASH_BOTTOM_SHEET, false)
    }

    fun isBirthdayCelebrationEnabled(): Boolean {
        return preference.featureEnabled(BIRTHDAY_CELEBRATION, false)
    }

    /** Second birthday flow (add-birthday sheet on the deals screen, birthday row of the account). */
    fun isBirthdayV2(): Boolean = preference.featureEnabled(BIRTHDAY_V2, false)
    /** Offers come from the new offer API (challenges ride on it). */
    fun enableNewOfferAPI(): Boolean = preference.featureEnabled(NEW_OFFER_API, false)
    /**
     * Reads only "challenges", default false. It does not check enableNewOfferAPI, so it can
     * answer true while the new offer API flag is off.
     */
    fun isChallenges(): Boolean = preference.featureEnabled(CHALLENGES, false)
    /** The deals screen has no "For You" tab. */
    fun isRemoveForU(): Boolean = preference.featureEnabled(REMOVE_FOR_U, false)
    /** Clipped deals are a tab of the deals screen. */
    fun isClippedDealsMigrationEnabled(): Boolean = preference.featureEnabled(CLIPPED_DEALS_MIGRATION, false)

    fun isSelectedStoreInfoOptimizationEnabled(): Boolean{
        return preference.featureEnabled(SELECTED_STORE_INFO_OPTIMIZATION, false)
    }

    fun isWorkCelebrationEnabled(): Boolean {
        return preference.featureEnabled(WORK_CELEBRATION, false)
    }

    fun isClearChatBotCookieEnabled(): Boolean {
        return preference.featureEnabled(CLEAR_CHAT_BOT_COOKIE, false)
    }

    fun isNetworkErrorTrackingAIEnabled(): Boolean{
        return preference.featureEnabled(NETWORK_ERROR_TRACKING_AI, false)
    }

    fun isAccountPasskeyEnabled(): Boolean{
        return preference.featureEnabled(ACCOUNT_PASSKEY, false)
    }

    fun isFlashSlotRedesignEnabled(): Boolean {
        return preference.featureEnabled(FLASH_SLOT_REDESIGN, false)
    }

    fun isDugArrivalSincerelyHealthEnabled(): Boolean {
        return preference.featureEnabled(DUG_ARRIVAL_SINCERELY_HEALTH, false)
    }

    fun  isCheckoutSectionHeaderEnabled(): Boolean {
        return preference.featureEnabled( CHECKOUT_SECTION_HEADER, Features.CHECKOUT_SECTION_HEADER)
    }

    fun isPdpxAPIDataMigrationEnabled(): Boolean = preference.featureEnabled(PDP_XAPI_DATA_MIGRATION, Features.PDP_XAPI_DATA_MIGRATION)

    fun isCustomListV1Enabled(): Boolean = preference.featureEnabled(CUSTOM_LIST_V1, false)

    fun isCheckoutFSAHSA(): Boolean {
        return preference.featureEnabled(ENABLE_CHECKOUT_FSAHSA, Features.ENABLE_CHECKOUT_FSAHSA)
    }

    /**
     * These enable-prefixed methods are queries too. They only read a flag and change nothing.
     */
    fun enablePastChoiceSubstitution(): Boolean {
        return preference.featureEnabled(PAST_CHOICE_SUBSTITUTION, false)
    }

    fun enableAddToOrderFromEmail(): Boolean = preference.featureEnabled(ADD_TO_ORDER_FROM_EMAIL,false)

    fun enableECommerceInStore(): Boolean {
        return preference.featureEnabled(ECOMMERCE_IN_STORE_CART,false)
    }

    fun enableAutoClipSubstitution(): Boolean {
        return preference.featureEnabled(AUTO_CLIP_SUBSTITUTION,false)
    }

    fun showCartOptionWithoutEllipses(): Boolean {
        return preference.featureEnabled(CART_OPTION_WITHOUT_ELLIPSES, false)
    }

    fun isFlashRedesignOnHomePageEnabled(): Boolean {
        return preference.featureEnabled(FLASH_REDESIGN_ON_HOME_PAGE, false)
    }

    fun isInstoreReceiptCampaignEnabled(): Boolean {
        return preference.featureEnabled(INSTORE_RECEIPT_CAMPAIGN, false)
    }

    /**
     * The method says Google Ads, but the key is "enableDecouplingGAMCalls", default false.
     */
    fun isDecoupledGoogleAdsEnabled(): Boolean {
        return preference.featureEnabled(ENABLE_DECOUPLED_GOOGLE_ADS, false)
    }

    fun isHHOktaRefreshEnabled():Boolean{
        return preference.featureEnabled(HH_OKTA_REFRESH,false)
    }
    /**
     * The order-summary variant below reads its own key. Both default to false, and neither checks
     * the other.
     */
    fun isDugLiveActivityEnabled():Boolean{
        return preference.featureEnabled(DUG_LIVE_ACTIVITY,false)
    }

    fun isDugLiveActivityForOrderSummaryEnabled():Boolean{
        return preference.featureEnabled(DUG_LIVE_ACTIVITY_FOR_ORDER_SUMMARY,false)
    }

    fun dugArrivalEnabled(): Boolean { return false }

    fun isScanBreadcrumbsEnabled():Boolean{
        return preference.featureEnabled(SCAN_BREADCRUMBS,false)
    }

    fun isCustomerCartBagPreferenceEnabled(): Boolean {
        return preference.featureEnabled(ENABLE_CUSTOMER_CART_BAG_PREFERENCE, Features.ENABLE_CUSTOMER_CART_BAG_PREFERENCE)
    }

    fun isPartnerOffersEnabled(): Boolean {
        return preference.featureEnabled(ENABLE_PARTNER_OFFERS, false)
    }

    fun isPriceBugEnabled():Boolean{
        return preference.featureEnabled(ENABLE_PRICE_BUG,false)
    }

    fun isCheckoutSlotAndAddressCardComposeEnabled(): Boolean {
        return preference.featureEnabled(CHECKOUT_SLOT_AND_ADDRESS_CARD_COMPOSE, Features.CHECKOUT_SLOT_AND_ADDRESS_CARD_COMPOSE)
    }

    fun isScanQrCodeEnabled(): Boolean {
        return preference.featureEnabled(SCAN_QR_CODE, false)
    }

    fun isListPdsComponentEnabled(): Boolean {
        return preference.featureEnabled(LIST_PDS_COMPONENTS, Features.LIST_PDS_COMPONENTS)
    }

    fun isRewardsPointsOfServicesEnabled(): Boolean {
        return preference.featureEnabled(REWARDS_POINTS_OF_SERVICE, false)
    }

    fun  isFlashOrderDetailsRedesignEnabled(): Boolean {
        return preference.featureEnabled( FLASH_ORDER_DETAILS_REDESIGN, false)
    }

    fun isDugCheckInComposeRedesignEnabled(): Boolean {
        return preference.featureEnabled(DUG_CHECK_IN_COMPOSE_REDESIGN, false)
    }

    /**
     * The default passed is true, so this is among the checks that answer true when featureEnabled
     * falls back to its default.
     */
    fun isEcomDbChunkEnabled(): Boolean {
        return preference.featureEnabled(ECOM_DB_CHUNK, true)
    }

    fun isSponsoredFeaturedCarouselEnabled(): Boolean {
        return preference.featureEnabled(SPONSORED_FEATURED_CAROUSEL, false)
    }

    /**
     * An inverted flag: a true answer means search tracking is turned off. The key is
     * "disableTrackingOnSearch".
     */
    fun isDisableTrackingOnSearch():Boolean{
        return preference.featureEnabled(DISABLE_GAM_TRACKING_ON_SEARCH,false)
    }

    fun isDugArrivalInstoreFlowEnabled():Boolean{
        return preference.featureEnabled(DUG_ARRIVAL_INSTORE_FLOW,false)
    }

    fun isFirstSlotEnhancementEnabled():Boolean{
        return preference.featureEnabled(FIRST_SLOT_ENHANCEMENT,false)
    }

    fun isP13nGridLandingPhase2Enabled():Boolean{
        return preference.featureEnabled(P13N_GRID_LANDING_PHASE_2,false)
    }

    /**
     * Also inverted, and separate from isDisableTrackingOnSearch. Both must be checked if both
     * kinds of search tracking are to be off.
     */
    fun isDisableTrackingOnSearchBannerSpotlight():Boolean{
        return preference.featureEnabled(DISABLE_TRACKING_ON_SEARCH_BANNER_SPOTLIGHT,false)
    }

    fun isCheckoutMHMDEnabled():Boolean{
        return preference.featureEnabled(ENABLE_CHECKOUT_MHMD,Features.ENABLE_CHECKOUT_MHMD)
    }
    fun isEnableMSGcartFilter():Boolean{
        return preference.featureEnabled(ENABLE_MSG_CART_FILTER,Features.ENABLE_MSG_CART_FILTER)
    }

    /**
     * Reads "enableBackCompatForCart" with a Features default.
     */
    fun isBackwardCompatibilityEnabledForCart():Boolean{
        return preference.featureEnabled(ENABLE_BACKWARD_COMPATIBILITY_FOR_CART,Features.ENABLE_BACKWARD_COMPATIBILITY_FOR_CART)
    }

    fun enableFlashLandingAnalytics():Boolean{
        return preference.featureEnabled(FLASH_LANDING_ANALYTICS,false)
    }

    fun isChatV2Enabled():Boolean{
        return preference.featureEnabled(CHAT_V2,false)
    }

    /**
     * Spread over several lines, but it reads one key with default false like its neighbours.
     */
    fun storeLocatorErrorAnalyticsEnabled(): Boolean {
        return preference.featureEnabled(
            STORE_LOCATOR_ERROR_ANALYTICS,
            false
        )
    }

    fun isMultiAdResponseEnabled(): Boolean = preference.featureEnabled(MULTI_AD_RESPONSE, false)

    fun isListUpdatedAddAnItemEnabled(): Boolean = preference.featureEnabled(LIST_UPDATED_ADD_AN_ITEM, false)

    fun isProductAdapterANRFixEnabled(): Boolean = preference.featureEnabled(PRODUCT_ADAPTER_ANR_FIX, false)

    fun isCrossSellCarouselEnabledOnSearch(): Boolean = preference.featureEnabled(CROSS_SELL_CAROUSEL_ON_SEARCH, false)

    /**
     * Independent of isMarketplacePhase2Enabled. This reads "marketplace" with false, while phase
     * two reads its own key with a Features default.
     */
    fun isMarketplaceEnabled(): Boolean = preference.featureEnabled(MARKETPLACE, false)

    fun isCategoryTilesCtaEnabled(): Boolean = preference.featureEnabled(CATEGORY_TILES_CTA, false)

    fun isFpFiveCreditEnabled(): Boolean = preference.featureEnabled(FP_FIVE_CREDIT, false)

    fun enableBuyItAgainV2(): Boolean = preference.featureEnabled(BUY_IT_AGAIN_V2, false)

    /**
     * Reads "dealsGlobalHubSearch", default false. This is distinct from the key read by
     * isDealsGlobalSearchEnabled.
     */
    fun isDealsGlobalHubSearchEnabled(): Boolean = preference.featureEnabled(DEALS_GLOBAL_HUB_SEARCH, false)

    /** Inverted sense: true means deals are not clipped automatically. */
    fun isAutoClipDisabled(): Boolean = preference.featureEnabled(AUTO_CLIP_DISABLED, false)
}
