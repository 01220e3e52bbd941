package com.dornerel.mcommerce.android.util

import android.content.Context
import com.dornerel.mcommerce.android.preferences.UserPreferences

/**
 * Utility class to manage accessing Feature Flags from anywhere in the application
 **/
object UtilFeatureFlagRetriever {
    @JvmStatic
    val isWaitingRoomEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isWaitingRoomEnabled

    /**
     * Read independently of isAppRatingsLoveDialogEnabled. This object does not require one for
     * the other.
     */
    @JvmStatic
    val isAppRatingsEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAppRatingsEnabled

    @JvmStatic
    val isAppRatingsLoveDialogEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAppRatingsLoveDialogEnabled

    @JvmStatic
    val isMedalliaNavigationSurveyEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMedalliaNavigationSurveyEnabled

    @JvmStatic
    val isANRCrashPostResumeEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isANRCrashPostResumeEnabled

    /**
     * Independent of isHomeHeroCardsEnabled; neither is combined with the other here.
     */
    @JvmStatic
    val isHomeHeroUnitUpdatesEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isHomeHeroUnitUpdatesEnabled

    @JvmStatic
    val isHomeHeroCardsEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isHomeHeroCardsEnabled

    @JvmStatic
    val isStandardIntroUIUpdateEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isStandardIntroUIUpdateEnabled

    @JvmStatic
    val isRemoveRecipeCardFieldsEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRemoveRecipeCardFieldsEnabled

    @JvmStatic
    val isWeeklyAdPznEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isWeeklyAdPznEnabled

    @JvmStatic
    val isDealsAutoClipListEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDealsAutoClipListEnabled

    @JvmStatic
    val isElevatedFirstTimeUser: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isElevatedFirstTimeUser

    @JvmStatic
    val isElevatedGeoPhase2Enabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isElevatedGeoPhase2Enabled

    @JvmStatic
    val isMemberTabV2CodeCleanupEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMemberTabV2CodeCleanupEnabled

    @JvmStatic
    val isInStoreFulfillmentPreferenceSignInResetEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isInStoreFulfillmentPreferenceSignInResetEnabled

    @JvmStatic
    val isStorePreferenceLogicUpdate: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isStorePreferenceLogicUpdate

    @JvmStatic
    val isRoomDbMigration2Enabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRoomDbMigration2Enabled

    @JvmStatic
    val isClippedDealsToDBEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isClippedDealsToDBEnabled

    @JvmStatic
    val isReviewRatingByBPNEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isReviewRatingByBPNEnabled

    @JvmStatic
    val isAnchorLinksEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAnchorLinksEnabled

    @JvmStatic
    val isNutritionFacetEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isNutritionFacetEnabled

    /**
     * The property name and the retriever member differ: this returns isTypeAheadAddressEnabled,
     * so a search for one name will not find the other.
     */
    @JvmStatic
    val isTypeAheadEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTypeAheadAddressEnabled

    @JvmStatic
    val isMkpGuestUserEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMkpGuestUserEnabled

    @JvmStatic
    val isMkpSfCartTotalEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMkpSfCartTotalEnabled

    @JvmStatic
    val isMKPToastOutsideDisabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMKPToastOutsideDisabled

    @JvmStatic
    val isMKPUnifiedSearchFAQsEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMKPUnifiedSearchFAQsEnabled

    @JvmStatic
    val isInstabugTrackingEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isInstabugTrackingEnabled

    @JvmStatic
    val isEmbraceTrackingEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEmbraceTrackingEnabled

    @JvmStatic
    val isMtoDugAndDeliveryEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMtoDugAndDeliveryEnabled

    @JvmStatic
    val isCategoryNameEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCategoryNameEnabled

    @JvmStatic
    val isServerSideTagEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isServerSideTagEnabled

    @JvmStatic
    val isCartAbandonedOneTagV2Enabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCartAbandonedOneTagV2Enabled

    @JvmStatic
    val isDietRestSingleChoiceFilterEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDietRestSingleChoiceFilterEnabled

    @JvmStatic
    val isEnhancedCartSnsEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEnhancedCartSnsEnabled

    @JvmStatic
    val isOrderAmendsPhaseZeroEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOrderAmendsPhaseZeroEnabled

    /**
     * Retriever functions are wrapped as functions here and retriever properties as properties,
     * except where a note says otherwise.
     */
    @JvmStatic
    fun snsPDSIntegration(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).snsPDSIntegration()

    /**
     * Reads Util.isIsmEnabled instead of a retriever. ismGeoLocationEnabled() reads the same
     * value, so the two always agree.
     */
    @JvmStatic
    fun ismWrapper(): Boolean = com.gg.uma.util.Util.isIsmEnabled

    @JvmStatic
    fun marcommQrCode(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).marcommQrCode()

    @JvmStatic
    val isWifiEnabledIsm: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isWifiEnabledIsm

    @JvmStatic
    val isRemoveAutoSubstitutionApi: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRemoveAutoSubstitutionApi

    @JvmStatic
    val isCustomerApprovedSubstitutionEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCustomerApprovedSubstitutionEnabled

    @JvmStatic
    val isCustomerApprovedPreferredSubEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCustomerApprovedPreferredSubEnabled

    @JvmStatic
    val isCustomerProactiveSubstitutionEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCustomerProactiveSubstitutionEnabled

    @JvmStatic
    val isDecoupleGroceryPushNotificationsEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDecoupleGroceryPushNotificationsEnabled

    @JvmStatic
    val isMarketingPushNotificationEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMarketingPushNotificationEnabled

    @JvmStatic
    val isSelfMergeAccountEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSelfMergeAccountEnabled

    @JvmStatic
    val isPointsAllocationPhase2Enabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isPointsAllocationPhase2Enabled

    @JvmStatic
    val isCaptureNonMfaKeyEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCaptureNonMfaKeyEnabled

    @JvmStatic
    val isDigitalWallet: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDigitalWallet

    val isFontScalingEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).fontScalingEnabled()

    fun ismGeoLocationEnabled(): Boolean = com.gg.uma.util.Util.isIsmEnabled

    @JvmStatic
    val isUcaProfilePatchV3: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isUcaProfilePatchV3

    /**
     * Returns the retriever's isRemoveUcaRewardsApi; only the name here carries the Enabled
     * suffix.
     */
    @JvmStatic
    val isRemoveUcaRewardsApiEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRemoveUcaRewardsApi

    @JvmStatic
    val isRemoveMobileHubAPI: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRemoveMobileHubAPI

    @JvmStatic
    val isFpSnapV1: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpSnapV1

    @JvmStatic
    val isProfileCompletionBar: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isProfileCompletionBar

    @JvmStatic
    val isEmailFactorVerificationEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEmailFactorVerificationEnabled

    @JvmStatic
    val isOtpTimerEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOtpTimerEnabled

    @JvmStatic
    val isFpDug5: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpDug5

    @JvmStatic
    fun enableInStoreReceipts(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableInStoreReceipts()

    @JvmStatic
    val isPointsForServiceEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isPointsForServiceEnabled

    @JvmStatic
    fun enableBannerCashCheckout(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableBannerCashCheckout()

    @JvmStatic
    val isAutoAllocateEditOrderEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAutoAllocateEditOrderEnabled

    /**
     * The checkout compose flags are independent of each other in this object. Any combination of
     * payment, contact info and cart can be on.
     */
    @JvmStatic
    val isCheckoutPaymentComposeRedesignEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutPaymentComposeRedesignEnabled

    @JvmStatic
    val isCheckoutContactInfoComposeRedesignEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutContactInfoComposeRedesignEnabled

    @JvmStatic
    val isCheckoutCartComposeRedesignEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutCartComposeRedesignEnabled

    @JvmStatic
    val isGiftingEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isGiftingEnabled

    @JvmStatic
    val isTipRoundedAmountEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTipRoundedAmountEnabled

    @JvmStatic
    fun enableOrderConfirmRoktOffers(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableOrderConfirmRoktOffers()

    @JvmStatic
    val isFirstTimePromoBannerOfferV2Enabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFirstTimePromoBannerOfferV2Enabled

    @JvmStatic
    fun migrateFulfillmentAPI(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).migrateFulfillmentAPI()

    @JvmStatic
    val isNewPcVineCellarEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isNewPcVineCellarEnabled

    @JvmStatic
    val isDivestAndMergerEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDivestAndMergerEnabled

    @JvmStatic
    val isKrogerMergerEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isKrogerMergerEnabled

    @JvmStatic
    val isCnsDivestEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCnsDivestEnabled

    @JvmStatic
    val isSizeTagsPCEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSizeTagsPCEnabled

    @JvmStatic
    val isViewAllScreenUpdatesEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isViewAllScreenUpdatesEnabled

    @JvmStatic
    val isMkpCarouselCardEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMkpCarouselCardEnabled

    @JvmStatic
    val isSnapAndPrepTagEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSnapAndPrepTagEnabled

    /**
     * Parts 1 to 3 are separate flags with no ordering enforced here. Any combination can be on.
     */
    @JvmStatic
    val isDsSectionHeadersPart1Enabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDsSectionHeadersPart1Enabled

    @JvmStatic
    val isDsSectionHeadersPart2Enabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDsSectionHeadersPart2Enabled

    @JvmStatic
    val isDsSectionHeadersPart3Enabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDsSectionHeadersPart3Enabled

    @JvmStatic
    val isDealsModuleCardEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDealsModuleCardEnabled

    @JvmStatic
    val isDsSheetHeadersDealsEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDsSheetHeadersDealsEnabled

    @JvmStatic
    val isFpMsgDeliveryEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpMsgDeliveryEnabled

    @JvmStatic
    val isFpDug5V2: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpDug5V2

    @JvmStatic
    val isFpCheckoutFlow2: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpCheckoutFlow2

    @JvmStatic
    val isTransparentIsmIcon: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTransparentIsmIcon

    @JvmStatic
    val isSheerIdStudentEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSheerIdStudentEnabled

    @JvmStatic
    val isOfferDetailsConversionEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOfferDetailsConversionEnabled

    /**
     * Returns the retriever's isEcommunityGuestModeEnabled, whose casing differs from this name.
     */
    @JvmStatic
    val isECommunityGuestModeEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEcommunityGuestModeEnabled

    @JvmStatic
    fun omniPickPathEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).omniPickPathEnabled()

    /**
     * The flag alone is not enough: the user's stored A/B test value must also be true.
     * Preferences are only read when the flag is already true.
     */
    @JvmStatic
    fun omniLpReentryCta(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).omniLpReentryCta() && com.gg.uma.util.Util.getUserPreferences().omniLPReEntryCtaAbTestValue

    /**
     * A plain pass-through; unlike omniLpReentryCta(), no stored A/B value is combined with it.
     */
    @JvmStatic
    fun omniAwarenessCampaignEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).omniAwarenessCampaignEnabled()

    @JvmStatic
    val isMockinatorDev: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMockinatorDev

    @JvmStatic
    val isAccountOptimizationSigninSignupEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAccountOptimizationSigninSignupEnabled

    @JvmStatic
    fun handleMyListAPICall(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).handleMyListAPICall()

    /**
     * Each two-way communication flag from here down is read on its own. Enabling a later stage
     * does not require the earlier one here, unlike the live-activity pair.
     */
    @JvmStatic
    val isTwoWayCommunicationEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTwoWayCommunicationEnabled

    @JvmStatic
    val isTwoWayCommunicationPostBetaEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTwoWayCommunicationPostBetaEnabled

    @JvmStatic
    val isTwoWayCommunicationPostBeta2Enabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTwoWayCommunicationPostBeta2Enabled

    @JvmStatic
    val isTwoWayCommunicationTooltipEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTwoWayCommunicationTooltipEnabled

    @JvmStatic
    val isTwoWayInteractiveChatEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTwoWayInteractiveChatEnabled

    @JvmStatic
    val isLightOrderHistoryWismoEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isLightOrderHistoryWismoEnabled

    /**
     * Phase 2 below is read independently, so it can be true while this is false.
     */
    @JvmStatic
    val isRealTimeLiveOrderUpdateEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRealTimeLiveOrderUpdateEnabled

    @JvmStatic
    val isRealTimeLiveOrderUpdatePhase2Enabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRealTimeLiveOrderUpdatePhase2Enabled

    @JvmStatic
    val isLiveMapUpdateEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isLiveMapUpdateEnabled

    @JvmStatic
    val isSlotNotificationEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSlotNotificationEnabled

    @JvmStatic
    val isSubstitutionInBIA: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSubstitutionInBIA

    /**
     * Exposed as a function here but reads the retriever property isOOSInBIANewExperienceEnabled,
     * under a different name.
     */
    @JvmStatic
    fun oosInBIANewExperience(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOOSInBIANewExperienceEnabled

    @JvmStatic
    val isMigrateWineToGRSEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMigrateWineToGRSEnabled

    /**
     * Unlike the other members, this takes an argument. The store id is passed through unchanged,
     * and the retriever decides whether the flags count as stale for that id.
     */
    @JvmStatic
    fun areFeatureFlagsStale(currentStoreId: String): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).areFeatureFlagsStale(currentStoreId)

    @JvmStatic
    val isCartToListEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCartToListEnabled

    @JvmStatic
    val isCartProductSearchEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCartProductSearchEnabled

    @JvmStatic
    val isPreciseDateForVineAndCellarEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isPreciseDateForVineAndCellarEnabled

    @JvmStatic
    val isDefaultPickupFulfillment: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDefaultPickupFulfillment

    @JvmStatic
    val isShowPhoneNumOnClippedDealsEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isShowPhoneNumOnClippedDealsEnabled

    /**
     * Separate from omniPickPathEnabled(), and neither implies the other here.
     */
    @JvmStatic
    val isOmniAutoPickPathEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniAutoPickPathEnabled

    @JvmStatic
    val isDealsBXGYEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDealsBXGYEnabled

    @JvmStatic
    val isOmniLbcEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniLbcEnabled

    @JvmStatic
    val isOmniPlotListOnMap: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniPlotListOnMap

    @JvmStatic
    fun omniInStoreWifiAwareness(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).omniInStoreWifiAwareness()

    /**
     * A combined gate, not a pass-through. Base flag true, variant test true and stored A/B value
     * false gives false. With the variant test false, the result follows the base flag alone. With
     * the base flag false the result is always false.
     */
    @JvmStatic
    val isOmniEnhancedLandingPage: Boolean
        get() = with(FeaturesFlagRetriever(Settings.GetSingltone().appContext)) {
            // Inside with(...) the names isOmniEnhancedLandingPage and isOmniEnhancedLPVariantTest
            // resolve to the retriever's members, not to this object's properties of the same
            // names. Moving this expression out of the block would make the getter call itself
            // with no end. The stored A/B value only matters while the variant test flag is on,
            // and the second variant-test flag declared further down is not consulted here.
            isOmniEnhancedLandingPage && (!isOmniEnhancedLPVariantTest || com.gg.uma.util.Util.getUserPreferences().omniEnhancedLPVariantAbTestValue)
        }

    @JvmStatic
    fun omniGamIsmLpEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).omniGamIsmLpEnabled()

    @JvmStatic
    val isOmniLocationBasedDeals: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniLocationBasedDeals

    @JvmStatic
    val isOmniPolygonalRegionSupport: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniPolygonalRegionSupport

    /**
     * Only the raw variant-test flag. Callers deciding whether to show the landing page should use
     * isOmniEnhancedLandingPage, which combines this with the base flag and the stored A/B value.
     */
    @JvmStatic
    val isOmniEnhancedLPVariantTest: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniEnhancedLPVariantTest

    @JvmStatic
    val isUMARedirectToB2BWebEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isUMARedirectToB2BWebEnabled

    @JvmStatic
    val isOmniIsmLpVaccineSchedulerEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniIsmLpVaccineSchedulerEnabled

    @JvmStatic
    val isAccountOptimizationInStoreSignIn: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAccountOptimizationInStoreSignIn

    @JvmStatic
    val isOmniEnhancedLPVariantTestShaws: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniEnhancedLPVariantTestShaws

    @JvmStatic
    val isManageHouseholdMembersEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isManageHouseholdMembersEnabled

    @JvmStatic
    val isNewMemberHealthRXEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isNewMemberHealthRXEnabled

    @JvmStatic
    val isEmailSearchV5Enabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEmailSearchV5Enabled

    @JvmStatic
    val isDeclineCLVSplashEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDeclineCLVSplashEnabled

    @JvmStatic
    val isShopL2ZoneEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isShopL2ZoneEnabled

    @JvmStatic
    val isAuthorShopByCategory: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAuthorShopByCategory

    @JvmStatic
    val isRxDugMessagingEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRxDugMessagingEnabled

    @JvmStatic
    val isFreshnessGuaranteePdpEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFreshnessGuaranteePdpEnabled

    @JvmStatic
    val isFreshnessGuaranteeShawsEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFreshnessGuaranteeShawsEnabled

    @JvmStatic
    val isBaseVariantTestEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isBaseVariantTestEnabled

    @JvmStatic
    val isAuthorableCouponCarousel: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAuthorableCouponCarousel

    @JvmStatic
    val isSelectWeightForBulkProductEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSelectWeightForBulkProductEnabled

    @JvmStatic
    val isFeatureAddToCartFixEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFeatureAddToCartFixEnabled

    @JvmStatic
    val isEnhancedDealsRefreshInQaEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEnhancedDealsRefreshInQaEnabled

    @JvmStatic
    val isDugArrivalThanksGivingBannerV2Enabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugArrivalThanksGivingBannerV2Enabled

    @JvmStatic
    val isDugArrivalErrorHandlingEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugArrivalErrorHandlingEnabled

    @JvmStatic
    val isWineClickableCategoryPillsEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isWineClickableCategoryPillsEnabled

    @JvmStatic
    val isMigrateSimilarProductsToGRSEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMigrateSimilarProductsToGRSEnabled

    @JvmStatic
    val isZipCodeCorrectionEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isZipCodeCorrectionEnabled

    @JvmStatic
    val isExpressCheckoutEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isExpressCheckoutEnabled

    @JvmStatic
    val isSheerIdUpdateURLSnapEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSheerIdUpdateURLSnapEnabled

    @JvmStatic
    val isUcaApiBannerNameIssueFix: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isUcaApiBannerNameIssueFix

    @JvmStatic
    val isImproveHomePerformanceEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isImproveHomePerformanceEnabled

    @JvmStatic
    val isValidateNewMobileNumberEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isValidateNewMobileNumberEnabled

    @JvmStatic
    val isCiSecondaryUserLogoutFixEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCiSecondaryUserLogoutFixEnabled

    @JvmStatic
    val isDeleteAccountPhase2Enabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDeleteAccountPhase2Enabled

    @JvmStatic
    val isEnableRefundMarketplaceUserTextEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEnableRefundMarketplaceUserTextEnabled

    @JvmStatic
    val isMkpShippingReturnUpdateEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMkpShippingReturnUpdateEnabled

    @JvmStatic
    val isMtoPreferenceSectionEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMtoPreferenceSectionEnabled

    @JvmStatic
    val isMtoDealSupportEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMtoDealSupportEnabled

    @JvmStatic
    val isMemberDietaryPreferencesEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMemberDietaryPreferencesEnabled

    @JvmStatic
    val isEnableReferralProgram: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEnableReferralProgram

    @JvmStatic
    val isCriteoAddToWishlistEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCriteoAddToWishlistEnabled

    @JvmStatic
    val isDeliveryGeoCoordinatesPhase2Enabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDeliveryGeoCoordinatesPhase2Enabled

    @JvmStatic
    val isCheckoutGeo2Enabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutGeo2Enabled

    @JvmStatic
    val isTrackAppDCodeIssuesEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTrackAppDCodeIssuesEnabled

    /**
     * The video banner flag below is read independently of this one.
     */
    @JvmStatic
    val isSearchSpotlightEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSearchSpotlightEnabled

    @JvmStatic
    val isSearchSpotlightVideoBannerEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSearchSpotlightVideoBannerEnabled

    @JvmStatic
    val isUpdatedGeoCoderEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isUpdatedGeoCoderEnabled

    @JvmStatic
    val isForceAddBackNavEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isForceAddBackNavEnabled

    @JvmStatic
    val isCartSlotSelectionEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCartSlotSelectionEnabled

    @JvmStatic
    val isHeroCarouselIndexingFixEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isHeroCarouselIndexingFixEnabled

    @JvmStatic
    val isUpdatedPaymentInfoEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isUpdatedPaymentInfoEnabled

    @JvmStatic
    val isCrossBannerFulFillmentFixEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCrossBannerFulFillmentFixEnabled

    @JvmStatic
    val isAppDLogVerboseEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAppDLogVerboseEnabled

    @JvmStatic
    val isFeatureRelevancyPDPPageLoadEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFeatureRelevancyPDPPageLoadEnabled

    @JvmStatic
    val isFeatureRelevancySearchItemEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFeatureRelevancySearchItemEnabled

    @JvmStatic
    val isOtpAdaErrorMessageFixEnable: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOtpAdaErrorMessageFixEnable

    @JvmStatic
    val isFpDynamicTrialEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpDynamicTrialEnabled

    @JvmStatic
    val isVeracodeHashingIncreasedIterationEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isVeracodeHashingIncreasedIterationEnabled

    @JvmStatic
    val isFilterProductsApiMigrationEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFilterProductsApiMigrationEnabled

    @JvmStatic
    val isDynamicFacetsEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDynamicFacetsEnabled

    @JvmStatic
    val isCategoryAndBrandInAutoSuggestEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCategoryAndBrandInAutoSuggestEnabled

    @JvmStatic
    val isAskAnythingAIEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAskAnythingAIEnabled

    @JvmStatic
    val isMerchBannerOnSearchEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMerchBannerOnSearchEnabled

    @JvmStatic
    val isMerchBannerLookUpOnSearchEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMerchBannerLookUpOnSearchEnabled

    @JvmStatic
    val isL2AuthorableCategoryTilesEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isL2AuthorableCategoryTilesEnabled

    @JvmStatic
    val isDynamicFilterTileEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDynamicFilterTileEnabled

    @JvmStatic
    val isL2DefaultContentEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isL2DefaultContentEnabled

    @JvmStatic
    val isDealsSortUpdatesEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDealsSortUpdatesEnabled

    @JvmStatic
    val isMkpEasyReturnsEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMkpEasyReturnsEnabled

    @JvmStatic
    val isInAppMarketingComponent: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isInAppMarketingComponent

    @JvmStatic
    val isPickupFreeMessageEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isPickupFreeMessageEnabled

    @JvmStatic
    fun enableV2ForMTO(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableV2ForMTO()

    @JvmStatic
    val isFixLocalUCAPrefs: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFixLocalUCAPrefs

    @JvmStatic
    val isOmniCartQuickStart: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniCartQuickStart

    @JvmStatic
    val isDisplayWeightedIncrement: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDisplayWeightedIncrement

    @JvmStatic
    fun shouldShowQuickStartSelectAll(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).shouldShowQuickStartSelectAll()

    @JvmStatic
    val isSnsCartV3Enabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSnsCartV3Enabled

    @JvmStatic
    fun dealsFilterEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).dealsFilterEnabled()

    @JvmStatic
    val isMultiListFoundationWorkEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMultiListFoundationWorkEnabled

    @JvmStatic
    fun mhmdSearchAndBrowseEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).mhmdSearchAndBrowseEnabled()

    @JvmStatic
    val isCheckoutAlcoholRestrictionEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutAlcoholRestrictionEnabled

    @JvmStatic
    fun enableMealsImpressionTracking(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableMealsImpressionTracking()

    @JvmStatic
    val isFpSummerCampaign: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpSummerCampaign

    @JvmStatic
    val isFpBonusPathPlansEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpBonusPathPlansEnabled

    /**
     * Version 2 below is its own flag and does not require this one here.
     */
    @JvmStatic
    val isFlashWalledGardenEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFlashWalledGardenEnabled

    @JvmStatic
    val isFlashWalledGardenV2Enabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFlashWalledGardenV2Enabled

    @JvmStatic
    val isStandardFiveStarOnPDPEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isStandardFiveStarOnPDPEnabled

    @JvmStatic
    val isPaperlessReceiptsEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isPaperlessReceiptsEnabled

    @JvmStatic
    val isNewClippedUiEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isNewClippedUiEnabled

    /**
     * Exposes the retriever function gridPCRedesignEnabled() as a property.
     */
    @JvmStatic
    val isGridPCRedesignEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).gridPCRedesignEnabled()

    @JvmStatic
    val isFpInvoluntaryChurnV2Enabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpInvoluntaryChurnV2Enabled

    @JvmStatic
    val isDietaryClaimDefinitionsLinkEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDietaryClaimDefinitionsLinkEnabled

    @JvmStatic
    val isDynamicBuyItAgainEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDynamicBuyItAgainEnabled

    @JvmStatic
    val isCheckoutPageLoadTimeFixEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutPageLoadTimeFixEnabled

    @JvmStatic
    val isContextualTouchPointsEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isContextualTouchPointsEnabled

    @JvmStatic
    val isContextualPushNotificationEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isContextualPushNotificationEnabled

    @JvmStatic
    val isCheckoutSummaryComposeEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutSummaryComposeEnabled

    @JvmStatic
    val isNutritionPanelEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isNutritionPanelEnabled

    @JvmStatic
    val isGlobalBeaconTrackerEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isGlobalBeaconTrackerEnabled

    @JvmStatic
    val isWeeklyCarouselEnhanced: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isWeeklyCarouselEnhanced

    @JvmStatic
    val isDealsGlobalSearchEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDealsGlobalSearchEnabled

    @JvmStatic
    val isScanFoundationalFixEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isScanFoundationalFixEnabled

    @JvmStatic
    val isDugArrivalLoginLessCheckIn: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugArrivalLoginLessCheckIn

    /**
     * Returns false without reading any stored flag, so no remote or local setting changes this
     * result.
     */
    @JvmStatic
    fun listEnhancedSearchV2Enabled(): Boolean = false

    @JvmStatic
    val isDugArrivalROKTAds: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugArrivalROKTAds

    @JvmStatic
    val isRemoveFlashBottomSheet: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRemoveFlashBottomSheet

    /**
     * Also gates showCartOptionWithoutEllipses(), which returns false whenever this does.
     */
    @JvmStatic
    fun enablePastChoiceSubstitution(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).enablePastChoiceSubstitution()

    @JvmStatic
    fun enableAddToOrderFromEmail(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableAddToOrderFromEmail()

    /**
     * Needs both the remote flag and a stored mbox value of exactly "b". The comparison is
     * case-sensitive, so "B", any other string or a null value gives false even with the flag on.
     */
    @JvmStatic
    fun enableECommerceInStore(): Boolean {
        // The preference is read on every call and before the flag, so it is read even when the
        // flag turns out false.
        val ecomMboxInstoreValue = UserPreferences(Settings.GetSingltone().appContext).ecomMboxInstoreValue
        return FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableECommerceInStore() && ecomMboxInstoreValue == "b"
    }

    @JvmStatic
    fun enableAutoClipSubstitution(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableAutoClipSubstitution()

    /**
     * Also depends on enablePastChoiceSubstitution(), which is called only when the first flag is
     * true. Turning off past-choice substitution therefore hides this option too.
     */
    @JvmStatic
    fun showCartOptionWithoutEllipses(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).showCartOptionWithoutEllipses() && enablePastChoiceSubstitution()

    @JvmStatic
    val isSelectedStoreInfoOptimizationEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSelectedStoreInfoOptimizationEnabled

    @JvmStatic
    val isBirthdayCelebrationEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isBirthdayCelebrationEnabled

    @JvmStatic
    val isWorkCelebrationEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isWorkCelebrationEnabled

    @JvmStatic
    val isClearChatBotCookieEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isClearChatBotCookieEnabled

    @JvmStatic
    val isNetworkErrorTrackingAIEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isNetworkErrorTrackingAIEnabled

    @JvmStatic
    val isAccountPasskeyEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAccountPasskeyEnabled

    @JvmStatic
    val isFlashSlotRedesignEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFlashSlotRedesignEnabled

    @JvmStatic
    val isDugArrivalSincerelyHealthEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugArrivalSincerelyHealthEnabled

    @JvmStatic
    val isPdpxAPIDataMigrationEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isPdpxAPIDataMigrationEnabled

    @JvmStatic
    val isCheckoutSectionHeaderEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutSectionHeaderEnabled

    @JvmStatic
    val isCustomListV1Enabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCustomListV1Enabled

    @JvmStatic
    val isFlashRedesignOnHomePageEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFlashRedesignOnHomePageEnabled

    /**
     * Reads the retriever's isCheckoutFSAHSA; the Enabled suffix exists only on this side.
     */
    @JvmStatic
    val isCheckoutFSAHSAEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutFSAHSA

    @JvmStatic
    val isInstoreReceiptCampaignEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isInstoreReceiptCampaignEnabled

    @JvmStatic
    val isDecoupledGoogleAdsEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDecoupledGoogleAdsEnabled

    @JvmStatic
    val isHHOktaRefreshEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isHHOktaRefreshEnabled

    /**
     * Parent gate for isDugLiveActivityForOrderSummaryEnabled(): when this is false, that one is
     * false too.
     */
    @JvmStatic
    val isDugLiveActivityEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugLiveActivityEnabled

    @JvmStatic
    val isScanBreadcrumbsEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isScanBreadcrumbsEnabled

    @JvmStatic
    val isCustomerCartBagPreferenceEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCustomerCartBagPreferenceEnabled

    /**
     * The block body does the same single read as the one-line accessors. The local variable is
     * not kept between calls.
     */
    @JvmStatic
    fun storeLocatorErrorAnalyticsEnabled(): Boolean {
        val featuresFlagRetriever = FeaturesFlagRetriever(Settings.GetSingltone().appContext)
        return featuresFlagRetriever.storeLocatorErrorAnalyticsEnabled()
    }

    @JvmStatic
    val isSponsoredFeaturedCarouselEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSponsoredFeaturedCarouselEnabled

    @JvmStatic
    val isPartnerOffersEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isPartnerOffersEnabled

    @JvmStatic
    val isPriceBugEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isPriceBugEnabled

    @JvmStatic
    val isDisableTrackingOnSearch: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDisableTrackingOnSearch

    @JvmStatic
    val isDugArrivalInstoreFlowEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugArrivalInstoreFlowEnabled

    @JvmStatic
    val isFirstSlotEnhancementEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFirstSlotEnhancementEnabled

    /**
     * Reads isP13nGridLandingPhase2Enabled; the name here drops the Enabled suffix.
     */
    @JvmStatic
    val isP13nGridLandingPhase2: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isP13nGridLandingPhase2Enabled

    /**
     * A function over a retriever property. Kotlin callers write
     * isDisableTrackingOnSearchBannerSpotlight(), while the related isDisableTrackingOnSearch
     * above is read as a property. The two are separate flags and neither implies the other here.
     */
    @JvmStatic
    fun isDisableTrackingOnSearchBannerSpotlight(): Boolean {
        val featuresFlagRetriever = FeaturesFlagRetriever(Settings.GetSingltone().appContext)
        return featuresFlagRetriever.isDisableTrackingOnSearchBannerSpotlight
    }

    @JvmStatic
    val isCheckoutMHMDEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutMHMDEnabled

    @JvmStatic
    val isEnableMSGcartFilter: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEnableMSGcartFilter

    /**
     * A function over the retriever property isBackwardCompatibilityEnabledForCart. Converting it
     * to a property changes how Kotlin callers must write it.
     */
    @JvmStatic
    fun isBackwardCompatibilityEnabledForCart(): Boolean {
        val featuresFlagRetriever = FeaturesFlagRetriever(Settings.GetSingltone().appContext)
        return featuresFlagRetriever.isBackwardCompatibilityEnabledForCart
    }

    @JvmStatic
    fun enableFlashLandingAnalytics(): Boolean {
        val featuresFlagRetriever = FeaturesFlagRetriever(Settings.GetSingltone().appContext)
        return featuresFlagRetriever.enableFlashLandingAnalytics()
    }

    @JvmStatic
    val isChatV2Enabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isChatV2Enabled
    
    /**
     * A function over the retriever property isHHEnhancementEnabled. It is read independently of
     * isHHOktaRefreshEnabled.
     */
    @JvmStatic
    fun isHHEnhancementEnabled(): Boolean {
        val featuresFlagRetriever = FeaturesFlagRetriever(Settings.GetSingltone().appContext)
        return featuresFlagRetriever.isHHEnhancementEnabled
    }

    /**
     * A function over the retriever property isProfileOneEightyDaysEnabled, with no other flag
     * combined.
     */
    @JvmStatic
    fun isProfileOneEightyDaysEnabled(): Boolean {
        val featuresFlagRetriever = FeaturesFlagRetriever(Settings.GetSingltone().appContext)
        return featuresFlagRetriever.isProfileOneEightyDaysEnabled
    }
    
    @JvmStatic
    val isNativeSheerIdEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isNativeSheerIdEnabled

    /**
     * A function here over the retriever property isp13nYearEndReviewEnabled, so Kotlin callers
     * need parentheses.
     */
    @JvmStatic
    fun isp13nYearEndReviewEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isp13nYearEndReviewEnabled

    @JvmStatic
    val isFlashOrderDetailsRedesignEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFlashOrderDetailsRedesignEnabled

    @JvmStatic
    val isDugCheckInComposeRedesignEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugCheckInComposeRedesignEnabled

    @JvmStatic
    val isEcomDbChunkEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEcomDbChunkEnabled

    
    @JvmStatic
    val isCheckoutSlotAndAddressCardComposeEnabled: Boolean
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutSlotAndAddressCardComposeEnabled

    /**
     * A function over the retriever property isScanQrCodeEnabled. It is independent of the scan
     * flags declared above.
     */
    @JvmStatic
    fun isScanQrCodeEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().appContext).isScanQrCodeEnabled
    }

    val isListPdsComponentEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isListPdsComponentEnabled

    @JvmStatic
    val isRewardsPointsOfServicesEnabled: Boolean get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRewardsPointsOfServicesEnabled

    /**
     * Requires the plain live-activity flag as well. The order-summary flag is read only after
     * isDugLiveActivityEnabled returns true, so with that flag off this returns false whatever the
     * order-summary flag holds. When both are read, two separate retrievers are built.
     */
    @JvmStatic
    fun isDugLiveActivityForOrderSummaryEnabled(): Boolean {
        return isDugLiveActivityEnabled && FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugLiveActivityForOrderSummaryEnabled
    }
}
