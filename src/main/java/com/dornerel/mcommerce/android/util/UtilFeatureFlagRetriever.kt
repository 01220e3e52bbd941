/*
 * Gives the rest of the app one static entry point per feature flag, each answering a Boolean.
 * Almost every function builds a fresh FeaturesFlagRetriever from
 * Settings.GetSingltone().appContext and returns one of its checks, so this object keeps no flag
 * state between calls and each answer comes from whatever the retriever reads at that moment. A
 * few functions combine a retriever flag with a stored A/B value from user preferences or with a
 * second flag, some go through com.gg.uma.util.Util instead, four read preference keys by string,
 * and one returns a constant. No call order is needed, but each call needs the app context to be
 * available.
 */
package com.dornerel.mcommerce.android.util

import android.content.Context
import com.dornerel.mcommerce.android.preferences.UserPreferences

/**
 * Utility class to manage accessing Feature Flags from anywhere in the application
 **/
object UtilFeatureFlagRetriever {
    @JvmStatic
    fun isAutoSuggestAPIEnhancementEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAutoSuggestAPIEnhancementEnabled()

    @JvmStatic
    fun isOnBoardingChangesEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOnBoardingChangesEnabled()

    @JvmStatic
    fun isMultiBannerMFCEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMultiBannerMFCEnabled()

    @JvmStatic
    fun isWaitingRoomEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isWaitingRoomEnabled()

    @JvmStatic
    fun isAppRatingsEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAppRatingsEnabled()

    /**
     * Read on its own: it does not first check isAppRatingsEnabled(). A caller that should show
     * the dialog only when ratings are on has to check both flags.
     */
    @JvmStatic
    fun isAppRatingsLoveDialogEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAppRatingsLoveDialogEnabled()

    @JvmStatic
    fun isMedalliaNavigationSurveyEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMedalliaNavigationSurveyEnabled()

    @JvmStatic
    fun isANRCrashPostResumeEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isANRCrashPostResumeEnabled()

    /**
     * The hero unit updates flag and the hero cards flag below are separate retriever functions,
     * and neither wrapper consults the other.
     */
    @JvmStatic
    fun isHomeHeroUnitUpdatesEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isHomeHeroUnitUpdatesEnabled()

    @JvmStatic
    fun isHomeHeroCardsEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isHomeHeroCardsEnabled()

    @JvmStatic
    fun isStandardIntroUIUpdateEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isStandardIntroUIUpdateEnabled()

    @JvmStatic
    fun isRemoveRecipeCardFieldsEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRemoveRecipeCardFieldsEnabled()

    /**
     * Separate from isWeeklyCarouselEnhanced() further down. Each returns only its own retriever
     * function.
     */
    @JvmStatic
    fun isWeeklyAdPznEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isWeeklyAdPznEnabled()

    /**
     * The deals auto-clip list flag is independent of isAutoClipDisabled() and
     * enableAutoClipSubstitution() further down. Nothing here combines them, so their answers can
     * be any mix of true and false.
     */
    @JvmStatic
    fun isDealsAutoClipListEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDealsAutoClipListEnabled()

    @JvmStatic
    fun isElevatedFirstTimeUser(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isElevatedFirstTimeUser()

    /**
     * No phase-one check is made first, and the other geo flags below (delivery geo coordinates,
     * checkout geo, updated geocoder) are separate reads as well.
     */
    @JvmStatic
    fun isElevatedGeoPhase2Enabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isElevatedGeoPhase2Enabled()

    @JvmStatic
    fun isMemberTabV2CodeCleanupEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMemberTabV2CodeCleanupEnabled()

    @JvmStatic
    fun isInStoreFulfillmentPreferenceSignInResetEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isInStoreFulfillmentPreferenceSignInResetEnabled()

    @JvmStatic
    fun isStorePreferenceLogicUpdate(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isStorePreferenceLogicUpdate()

    /**
     * Passes the retriever's answer through unchanged. This object does not tie it to
     * isEcomDbChunkEnabled() or to any other storage flag.
     */
    @JvmStatic
    fun isRoomDbMigration2Enabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRoomDbMigration2Enabled()

    /**
     * One of three clipped-deals flags, with isClippedDealsMigrationEnabled() and
     * isNewClippedUiEnabled(). Each is read separately, so turning one on does not turn on the
     * others.
     */
    @JvmStatic
    fun isClippedDealsToDBEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isClippedDealsToDBEnabled()

    @JvmStatic
    fun isReviewRatingByBPNEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isReviewRatingByBPNEnabled()

    @JvmStatic
    fun isAnchorLinksEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAnchorLinksEnabled()

    /**
     * The nutrition facet and isNutritionPanelEnabled() further down are distinct retriever
     * functions.
     */
    @JvmStatic
    fun isNutritionFacetEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isNutritionFacetEnabled()

    /**
     * The name here and the retriever member differ: this returns isTypeAheadAddressEnabled,
     * so a search for one name will not find the other.
     */
    @JvmStatic
    fun isTypeAheadEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTypeAheadAddressEnabled()

    /**
     * The Mkp wrappers that start here do not check isMarketplaceEnabled() first. A caller that
     * needs both must check both.
     */
    @JvmStatic
    fun isMkpGuestUserEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMkpGuestUserEnabled()

    @JvmStatic
    fun isMkpSfCartTotalEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMkpSfCartTotalEnabled()

    /**
     * Unlike most functions here, the name asks whether something is disabled. The retriever's
     * answer is passed through without negation, so true means the outside toast is disabled.
     */
    @JvmStatic
    fun isMKPToastOutsideDisabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMKPToastOutsideDisabled()

    @JvmStatic
    fun isMKPUnifiedSearchFAQsEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMKPUnifiedSearchFAQsEnabled()

    @JvmStatic
    fun isInstabugTrackingEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isInstabugTrackingEnabled()

    @JvmStatic
    fun isEmbraceTrackingEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEmbraceTrackingEnabled()

    @JvmStatic
    fun isMtoDugAndDeliveryEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMtoDugAndDeliveryEnabled()

    @JvmStatic
    fun isCategoryNameEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCategoryNameEnabled()

    @JvmStatic
    fun isServerSideTagEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isServerSideTagEnabled()

    @JvmStatic
    fun isCartAbandonedOneTagV2Enabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCartAbandonedOneTagV2Enabled()

    @JvmStatic
    fun isDietRestSingleChoiceFilterEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDietRestSingleChoiceFilterEnabled()

    /**
     * Three separate sns cart flags exist in this object: this one, snsPDSIntegration() and
     * isSnsCartV3Enabled(). None implies another.
     */
    @JvmStatic
    fun isEnhancedCartSnsEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEnhancedCartSnsEnabled()

    @JvmStatic
    fun isOrderAmendsPhaseZeroEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOrderAmendsPhaseZeroEnabled()

    /**
     * Retriever functions are wrapped as functions here; Kotlin callers write the parentheses.
     */
    @JvmStatic
    fun snsPDSIntegration(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).snsPDSIntegration()

    /**
     * Reads com.gg.uma.util.Util.isIsmEnabled instead of building a retriever, so no context is
     * fetched. ismGeoLocationEnabled() and isISMWrapper() return this same value.
     */
    @JvmStatic
    fun ismWrapper(): Boolean = com.gg.uma.util.Util.isIsmEnabled

    /** True when the app may post notifications. */
    @JvmStatic
    fun isNotificationsEnabled(): Boolean =
        com.gg.uma.util.Util.isNotificationPermissionEnabled(Settings.GetSingltone().appContext)

    @JvmStatic
    fun marcommQrCode(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).marcommQrCode()

    /**
     * Comes from the retriever and not from Util.isIsmEnabled the way ismWrapper() does. The two
     * are not linked here, and neither is isTransparentIsmIcon().
     */
    @JvmStatic
    fun isWifiEnabledIsm(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isWifiEnabledIsm()

    @JvmStatic
    fun isRemoveAutoSubstitutionApi(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRemoveAutoSubstitutionApi()

    /**
     * The customer-approved substitution flag and the preferred-sub flag below are two retriever
     * functions. Enabling this one does not enable preferred subs.
     */
    @JvmStatic
    fun isCustomerApprovedSubstitutionEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCustomerApprovedSubstitutionEnabled()

    @JvmStatic
    fun isCustomerApprovedPreferredSubEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCustomerApprovedPreferredSubEnabled()

    @JvmStatic
    fun isCustomerProactiveSubstitutionEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCustomerProactiveSubstitutionEnabled()

    /**
     * Separate from isMarketingPushNotificationEnabled() and
     * isContextualPushNotificationEnabled(). Each push-related wrapper reads only its own flag.
     */
    @JvmStatic
    fun isDecoupleGroceryPushNotificationsEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDecoupleGroceryPushNotificationsEnabled()

    @JvmStatic
    fun isMarketingPushNotificationEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMarketingPushNotificationEnabled()

    @JvmStatic
    fun isSelfMergeAccountEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSelfMergeAccountEnabled()

    @JvmStatic
    fun isPointsAllocationPhase2Enabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isPointsAllocationPhase2Enabled()

    @JvmStatic
    fun isCaptureNonMfaKeyEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCaptureNonMfaKeyEnabled()

    @JvmStatic
    fun isDigitalWallet(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDigitalWallet()

    fun isFontScalingEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).fontScalingEnabled()

    fun ismGeoLocationEnabled(): Boolean = com.gg.uma.util.Util.isIsmEnabled

    @JvmStatic
    fun isUcaProfilePatchV3(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isUcaProfilePatchV3()

    /**
     * The retriever function is isRemoveUcaRewardsApi, without the Enabled suffix, so a search for
     * this name will not find it there.
     */
    @JvmStatic
    fun isRemoveUcaRewardsApiEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRemoveUcaRewardsApi()

    @JvmStatic
    fun isRemoveMobileHubAPI(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRemoveMobileHubAPI()

    @JvmStatic
    fun isFpSnapV1(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpSnapV1()

    @JvmStatic
    fun isProfileCompletionBar(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isProfileCompletionBar()

    @JvmStatic
    fun isEmailFactorVerificationEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEmailFactorVerificationEnabled()

    @JvmStatic
    fun isOtpTimerEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOtpTimerEnabled()

    /**
     * isFpDug5V2() is a separate retriever function. This wrapper does not check the V2 flag, and
     * the V2 wrapper does not check this one.
     */
    @JvmStatic
    fun isFpDug5(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpDug5()

    /**
     * Returns isCheckoutPaymentComposeRedesignEnabled() from the retriever, the same function used
     * by this object's isCheckoutPaymentComposeRedesignEnabled(). The two names always agree, and
     * pointing one at a different flag leaves the other unchanged.
     */
    @JvmStatic
    fun enableCheckoutPaymentsV2(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutPaymentComposeRedesignEnabled()

    /**
     * In-store receipts, isPaperlessReceiptsEnabled() and isInstoreReceiptCampaignEnabled() are
     * three independent reads. None gates another here.
     */
    @JvmStatic
    fun enableInStoreReceipts(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableInStoreReceipts()

    /**
     * Not the same retriever function as isRewardsPointsOfServicesEnabled() near the end, despite
     * the similar name.
     */
    @JvmStatic
    fun isPointsForServiceEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isPointsForServiceEnabled()

    @JvmStatic
    fun enableBannerCashCheckout(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableBannerCashCheckout()

    @JvmStatic
    fun isAutoAllocateEditOrderEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAutoAllocateEditOrderEnabled()

    /**
     * Shares its retriever function with enableCheckoutPaymentsV2(). The contact-info, cart,
     * summary and slot-and-address compose wrappers nearby are separate flags, and none of them
     * requires this one.
     */
    @JvmStatic
    fun isCheckoutPaymentComposeRedesignEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutPaymentComposeRedesignEnabled()

    @JvmStatic
    fun isCheckoutContactInfoComposeRedesignEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutContactInfoComposeRedesignEnabled()

    @JvmStatic
    fun isCheckoutCartComposeRedesignEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutCartComposeRedesignEnabled()

    @JvmStatic
    fun isGiftingEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isGiftingEnabled()

    @JvmStatic
    fun isTipRoundedAmountEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTipRoundedAmountEnabled()

    @JvmStatic
    fun enableOrderConfirmRoktOffers(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableOrderConfirmRoktOffers()

    @JvmStatic
    fun isFirstTimePromoBannerOfferV2Enabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFirstTimePromoBannerOfferV2Enabled()

    @JvmStatic
    fun migrateFulfillmentAPI(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).migrateFulfillmentAPI()

    @JvmStatic
    fun isNewPcVineCellarEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isNewPcVineCellarEnabled()

    /**
     * Read on its own. The divest and merger checks at the end of this object go through
     * com.gg.uma.util.Util rather than through the retriever, so this function and those take
     * separate paths.
     */
    @JvmStatic
    fun isDivestAndMergerEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDivestAndMergerEnabled()

    @JvmStatic
    fun isKrogerMergerEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isKrogerMergerEnabled()

    /**
     * Returns only the retriever's divest flag. The 3P and 1P experience functions at the end of
     * this object call Util functions instead, so this object does not keep them in step with this
     * one.
     */
    @JvmStatic
    fun isCnsDivestEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCnsDivestEnabled()

    @JvmStatic
    fun isSizeTagsPCEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSizeTagsPCEnabled()

    @JvmStatic
    fun isViewAllScreenUpdatesEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isViewAllScreenUpdatesEnabled()

    @JvmStatic
    fun isMkpCarouselCardEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMkpCarouselCardEnabled()

    @JvmStatic
    fun isSnapAndPrepTagEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSnapAndPrepTagEnabled()

    /**
     * Parts 1, 2 and 3 are three retriever functions read separately. A caller can get Part2 true
     * while Part1 is false, because no wrapper checks an earlier part.
     */
    @JvmStatic
    fun isDsSectionHeadersPart1Enabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDsSectionHeadersPart1Enabled()

    @JvmStatic
    fun isDsSectionHeadersPart2Enabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDsSectionHeadersPart2Enabled()

    @JvmStatic
    fun isDsSectionHeadersPart3Enabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDsSectionHeadersPart3Enabled()

    @JvmStatic
    fun isDealsModuleCardEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDealsModuleCardEnabled()

    @JvmStatic
    fun isDsSheetHeadersDealsEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDsSheetHeadersDealsEnabled()

    @JvmStatic
    fun isFpMsgDeliveryEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpMsgDeliveryEnabled()

    @JvmStatic
    fun isFpDug5V2(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpDug5V2()

    @JvmStatic
    fun isFpCheckoutFlow2(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpCheckoutFlow2()

    /**
     * Retriever-based, and not tied to Util.isIsmEnabled or to ismWrapper().
     */
    @JvmStatic
    fun isTransparentIsmIcon(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTransparentIsmIcon()

    @JvmStatic
    fun isSheerIdStudentEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSheerIdStudentEnabled()

    @JvmStatic
    fun isOfferDetailsConversionEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOfferDetailsConversionEnabled()

    /**
     * The retriever function is spelled isEcommunityGuestModeEnabled, with a lower-case c, so a
     * case-sensitive search for this name will not find it.
     */
    @JvmStatic
    fun isECommunityGuestModeEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEcommunityGuestModeEnabled()

    /**
     * Independent of isOmniAutoPickPathEnabled() further down.
     */
    @JvmStatic
    fun omniPickPathEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).omniPickPathEnabled()

    /**
     * Both operands must be true. Because && short-circuits, user preferences are read only when
     * the retriever flag is on. Example: flag true and omniLPReEntryCtaAbTestValue false gives
     * false; flag false gives false without touching preferences.
     */
    @JvmStatic
    fun omniLpReentryCta(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).omniLpReentryCta() && com.gg.uma.util.Util.getUserPreferences().omniLPReEntryCtaAbTestValue

    @JvmStatic
    fun omniAwarenessCampaignEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).omniAwarenessCampaignEnabled()

    @JvmStatic
    fun isMockinatorDev(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMockinatorDev()

    /**
     * The sign-in/sign-up optimization and isAccountOptimizationInStoreSignIn() are separate
     * flags, and neither wrapper checks the other.
     */
    @JvmStatic
    fun isAccountOptimizationSigninSignupEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAccountOptimizationSigninSignupEnabled()

    /**
     * Despite the verb in its name, this makes no API call. It only returns the retriever's
     * Boolean, and the caller decides what to do with it.
     */
    @JvmStatic
    fun handleMyListAPICall(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).handleMyListAPICall()

    /**
     * The base flag and its PostBeta, PostBeta2, Tooltip and InteractiveChat variants below are
     * each read alone. None of those wrappers checks this one first, unlike
     * isDugLiveActivityForOrderSummaryEnabled(), which does gate on its parent.
     */
    @JvmStatic
    fun isTwoWayCommunicationEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTwoWayCommunicationEnabled()

    @JvmStatic
    fun isTwoWayCommunicationPostBetaEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTwoWayCommunicationPostBetaEnabled()

    @JvmStatic
    fun isTwoWayCommunicationPostBeta2Enabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTwoWayCommunicationPostBeta2Enabled()

    @JvmStatic
    fun isTwoWayCommunicationTooltipEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTwoWayCommunicationTooltipEnabled()

    @JvmStatic
    fun isTwoWayInteractiveChatEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTwoWayInteractiveChatEnabled()

    @JvmStatic
    fun isLightOrderHistoryWismoEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isLightOrderHistoryWismoEnabled()

    @JvmStatic
    fun isRealTimeLiveOrderUpdateEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRealTimeLiveOrderUpdateEnabled()

    /**
     * Phase 2 is not gated on isRealTimeLiveOrderUpdateEnabled() here. isLiveMapUpdateEnabled()
     * below is also independent.
     */
    @JvmStatic
    fun isRealTimeLiveOrderUpdatePhase2Enabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRealTimeLiveOrderUpdatePhase2Enabled()

    @JvmStatic
    fun isLiveMapUpdateEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isLiveMapUpdateEnabled()

    @JvmStatic
    fun isSlotNotificationEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSlotNotificationEnabled()

    /**
     * Substitution-in-BIA and the OOS-in-BIA experience read by oosInBIANewExperience() are
     * different retriever functions.
     */
    @JvmStatic
    fun isSubstitutionInBIA(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSubstitutionInBIA()

    /**
     * Reads the retriever function isOOSInBIANewExperienceEnabled(), under a different name.
     */
    @JvmStatic
    fun oosInBIANewExperience(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOOSInBIANewExperienceEnabled()

    /**
     * Wine migration and isMigrateSimilarProductsToGRSEnabled() are two flags. Turning one on
     * leaves the other as the retriever reports it.
     */
    @JvmStatic
    fun isMigrateWineToGRSEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMigrateWineToGRSEnabled()

    /**
     * The only function here that takes an argument. currentStoreId goes to the retriever
     * unchanged, so any comparison, and how an empty id is treated, happens there rather than
     * here.
     */
    @JvmStatic
    fun areFeatureFlagsStale(currentStoreId: String): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).areFeatureFlagsStale(currentStoreId)

    @JvmStatic
    fun isCartToListEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCartToListEnabled()

    @JvmStatic
    fun isCartProductSearchEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCartProductSearchEnabled()

    /**
     * Independent of isNewPcVineCellarEnabled() further up; each wrapper reads its own function.
     */
    @JvmStatic
    fun isPreciseDateForVineAndCellarEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isPreciseDateForVineAndCellarEnabled()

    @JvmStatic
    fun isDefaultPickupFulfillment(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDefaultPickupFulfillment()

    @JvmStatic
    fun isShowPhoneNumOnClippedDealsEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isShowPhoneNumOnClippedDealsEnabled()

    @JvmStatic
    fun isOmniAutoPickPathEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniAutoPickPathEnabled()

    @JvmStatic
    fun isDealsBXGYEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDealsBXGYEnabled()

    @JvmStatic
    fun isOmniLbcEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniLbcEnabled()

    @JvmStatic
    fun isOmniPlotListOnMap(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniPlotListOnMap()

    /**
     * Not linked to isWifiEnabledIsm(); the two come from different retriever functions.
     */
    @JvmStatic
    fun omniInStoreWifiAwareness(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).omniInStoreWifiAwareness()

    /**
     * Worked cases: landing page false gives false, and neither the variant test nor preferences
     * are read. Landing page true with the variant test false gives true. Landing page true with
     * the variant test true gives the stored A/B value, so false when that value is false.
     */
    @JvmStatic
    fun isOmniEnhancedLandingPage(): Boolean =
        with(FeaturesFlagRetriever(Settings.GetSingltone().appContext)) {
            // Inside with(...) the names isOmniEnhancedLandingPage and isOmniEnhancedLPVariantTest
            // resolve to the retriever's members, not to this object's functions of the same
            // names. Moving this expression out of the block would make the function call itself
            // with no end. The stored A/B value only matters while the variant test flag is on,
            // and the second variant-test flag declared further down is not consulted here.
            isOmniEnhancedLandingPage() && (!isOmniEnhancedLPVariantTest() || com.gg.uma.util.Util.getUserPreferences().omniEnhancedLPVariantAbTestValue)
        }

    @JvmStatic
    fun omniGamIsmLpEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).omniGamIsmLpEnabled()

    @JvmStatic
    fun isOmniLocationBasedDeals(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniLocationBasedDeals()

    @JvmStatic
    fun isOmniPolygonalRegionSupport(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniPolygonalRegionSupport()

    /**
     * Returns the raw variant-test flag. isOmniEnhancedLandingPage() calls the retriever's
     * function directly, not this wrapper, so changing what this wrapper returns does not change
     * that result.
     */
    @JvmStatic
    fun isOmniEnhancedLPVariantTest(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniEnhancedLPVariantTest()

    @JvmStatic
    fun isUMARedirectToB2BWebEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isUMARedirectToB2BWebEnabled()

    @JvmStatic
    fun isOmniIsmLpVaccineSchedulerEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniIsmLpVaccineSchedulerEnabled()

    @JvmStatic
    fun isAccountOptimizationInStoreSignIn(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAccountOptimizationInStoreSignIn()

    @JvmStatic
    fun isOmniEnhancedLPVariantTestShaws(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniEnhancedLPVariantTestShaws()

    @JvmStatic
    fun isManageHouseholdMembersEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isManageHouseholdMembersEnabled()

    @JvmStatic
    fun isNewMemberHealthRXEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isNewMemberHealthRXEnabled()

    @JvmStatic
    fun isEmailSearchV5Enabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEmailSearchV5Enabled()

    @JvmStatic
    fun isDeclineCLVSplashEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDeclineCLVSplashEnabled()

    @JvmStatic
    fun isShopL2ZoneEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isShopL2ZoneEnabled()

    @JvmStatic
    fun isAuthorShopByCategory(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAuthorShopByCategory()

    @JvmStatic
    fun isRxDugMessagingEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRxDugMessagingEnabled()

    @JvmStatic
    fun isFreshnessGuaranteePdpEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFreshnessGuaranteePdpEnabled()

    @JvmStatic
    fun isFreshnessGuaranteeShawsEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFreshnessGuaranteeShawsEnabled()

    @JvmStatic
    fun isBaseVariantTestEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isBaseVariantTestEnabled()

    @JvmStatic
    fun isAuthorableCouponCarousel(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAuthorableCouponCarousel()

    @JvmStatic
    fun isSelectWeightForBulkProductEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSelectWeightForBulkProductEnabled()

    @JvmStatic
    fun isFeatureAddToCartFixEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFeatureAddToCartFixEnabled()

    @JvmStatic
    fun isEnhancedDealsRefreshInQaEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEnhancedDealsRefreshInQaEnabled()

    @JvmStatic
    fun isDugArrivalThanksGivingBannerV2Enabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugArrivalThanksGivingBannerV2Enabled()

    /**
     * Each DugArrival wrapper in this object (ThanksGiving banner V2, error handling, login-less
     * check-in, in-store flow and others) reads its own retriever function. None is gated on
     * another.
     */
    @JvmStatic
    fun isDugArrivalErrorHandlingEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugArrivalErrorHandlingEnabled()

    @JvmStatic
    fun isWineClickableCategoryPillsEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isWineClickableCategoryPillsEnabled()

    @JvmStatic
    fun isMigrateSimilarProductsToGRSEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMigrateSimilarProductsToGRSEnabled()

    @JvmStatic
    fun isZipCodeCorrectionEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isZipCodeCorrectionEnabled()

    @JvmStatic
    fun isExpressCheckoutEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isExpressCheckoutEnabled()

    @JvmStatic
    fun isSheerIdUpdateURLSnapEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSheerIdUpdateURLSnapEnabled()

    @JvmStatic
    fun isUcaApiBannerNameIssueFix(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isUcaApiBannerNameIssueFix()

    @JvmStatic
    fun isImproveHomePerformanceEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isImproveHomePerformanceEnabled()

    @JvmStatic
    fun isValidateNewMobileNumberEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isValidateNewMobileNumberEnabled()

    @JvmStatic
    fun isCiSecondaryUserLogoutFixEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCiSecondaryUserLogoutFixEnabled()

    /**
     * No phase-one flag is checked before this one.
     */
    @JvmStatic
    fun isDeleteAccountPhase2Enabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDeleteAccountPhase2Enabled()

    @JvmStatic
    fun isEnableRefundMarketplaceUserTextEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEnableRefundMarketplaceUserTextEnabled()

    @JvmStatic
    fun isMkpShippingReturnUpdateEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMkpShippingReturnUpdateEnabled()

    /**
     * The same flag is also exposed as the property of the same name below. Both read the
     * retriever at call time, so they cannot drift apart.
     */
    @JvmStatic
    fun isMtoPreferenceSectionEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMtoPreferenceSectionEnabled()

    /** The same flag for callers that read it as a property. */
    val isMtoPreferenceSectionEnabled: Boolean
        @JvmName("isMtoPreferenceSectionEnabledValue") get() = isMtoPreferenceSectionEnabled()

    /**
     * The MTO deal support, enableV2ForMTO() and isMtoDugAndDeliveryEnabled() wrappers are
     * independent reads.
     */
    @JvmStatic
    fun isMtoDealSupportEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMtoDealSupportEnabled()

    @JvmStatic
    fun isMemberDietaryPreferencesEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMemberDietaryPreferencesEnabled()

    @JvmStatic
    fun isEnableReferralProgram(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEnableReferralProgram()

    @JvmStatic
    fun isCriteoAddToWishlistEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCriteoAddToWishlistEnabled()

    @JvmStatic
    fun isDeliveryGeoCoordinatesPhase2Enabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDeliveryGeoCoordinatesPhase2Enabled()

    @JvmStatic
    fun isCheckoutGeo2Enabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutGeo2Enabled()

    @JvmStatic
    fun isTrackAppDCodeIssuesEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isTrackAppDCodeIssuesEnabled()

    /**
     * isSearchSpotlightVideoBannerEnabled() below does not require this flag. The tracking-related
     * spotlight check near the end is separate as well.
     */
    @JvmStatic
    fun isSearchSpotlightEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSearchSpotlightEnabled()

    @JvmStatic
    fun isSearchSpotlightVideoBannerEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSearchSpotlightVideoBannerEnabled()

    @JvmStatic
    fun isUpdatedGeoCoderEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isUpdatedGeoCoderEnabled()

    @JvmStatic
    fun isForceAddBackNavEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isForceAddBackNavEnabled()

    @JvmStatic
    fun isCartSlotSelectionEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCartSlotSelectionEnabled()

    @JvmStatic
    fun isHeroCarouselIndexingFixEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isHeroCarouselIndexingFixEnabled()

    @JvmStatic
    fun isUpdatedPaymentInfoEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isUpdatedPaymentInfoEnabled()

    @JvmStatic
    fun isCrossBannerFulFillmentFixEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCrossBannerFulFillmentFixEnabled()

    @JvmStatic
    fun isAppDLogVerboseEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAppDLogVerboseEnabled()

    /**
     * The PDP page-load and search-item relevancy flags are two retriever functions. Neither
     * wrapper checks the other.
     */
    @JvmStatic
    fun isFeatureRelevancyPDPPageLoadEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFeatureRelevancyPDPPageLoadEnabled()

    @JvmStatic
    fun isFeatureRelevancySearchItemEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFeatureRelevancySearchItemEnabled()

    @JvmStatic
    fun isOtpAdaErrorMessageFixEnable(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOtpAdaErrorMessageFixEnable()

    @JvmStatic
    fun isFpDynamicTrialEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpDynamicTrialEnabled()

    @JvmStatic
    fun isVeracodeHashingIncreasedIterationEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isVeracodeHashingIncreasedIterationEnabled()

    @JvmStatic
    fun isFilterProductsApiMigrationEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFilterProductsApiMigrationEnabled()

    @JvmStatic
    fun isDynamicFacetsEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDynamicFacetsEnabled()

    /**
     * Separate from isAutoSuggestAPIEnhancementEnabled() at the top. Each wrapper returns only its
     * own flag.
     */
    @JvmStatic
    fun isCategoryAndBrandInAutoSuggestEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCategoryAndBrandInAutoSuggestEnabled()

    @JvmStatic
    fun isAskAnythingAIEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAskAnythingAIEnabled()

    /**
     * The merch banner flag and the lookup flag below are independent, so the lookup can report
     * true while this reports false.
     */
    @JvmStatic
    fun isMerchBannerOnSearchEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMerchBannerOnSearchEnabled()

    @JvmStatic
    fun isMerchBannerLookUpOnSearchEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMerchBannerLookUpOnSearchEnabled()

    /**
     * The L2 category tiles, dynamic filter tile, L2 default content, shop L2 zone and category
     * tiles CTA wrappers each read their own function.
     */
    @JvmStatic
    fun isL2AuthorableCategoryTilesEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isL2AuthorableCategoryTilesEnabled()

    @JvmStatic
    fun isDynamicFilterTileEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDynamicFilterTileEnabled()

    @JvmStatic
    fun isL2DefaultContentEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isL2DefaultContentEnabled()

    /**
     * Distinct from dealsFilterEnabled() further down.
     */
    @JvmStatic
    fun isDealsSortUpdatesEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDealsSortUpdatesEnabled()

    @JvmStatic
    fun isMkpEasyReturnsEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMkpEasyReturnsEnabled()

    @JvmStatic
    fun isInAppMarketingComponent(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isInAppMarketingComponent()

    @JvmStatic
    fun isPickupFreeMessageEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isPickupFreeMessageEnabled()

    @JvmStatic
    fun enableV2ForMTO(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableV2ForMTO()

    @JvmStatic
    fun isFixLocalUCAPrefs(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFixLocalUCAPrefs()

    /**
     * shouldShowQuickStartSelectAll() below does not check this flag first, so a caller showing
     * select-all only inside quick start must check both.
     */
    @JvmStatic
    fun isOmniCartQuickStart(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isOmniCartQuickStart()

    /**
     * Weighted increments, isSelectWeightForBulkProductEnabled() and the eachVsLb preference key
     * are three separate sources.
     */
    @JvmStatic
    fun isDisplayWeightedIncrement(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDisplayWeightedIncrement()

    @JvmStatic
    fun shouldShowQuickStartSelectAll(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).shouldShowQuickStartSelectAll()

    @JvmStatic
    fun isSnsCartV3Enabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSnsCartV3Enabled()

    @JvmStatic
    fun dealsFilterEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).dealsFilterEnabled()

    /**
     * The multi-list foundation flag and isCustomListV1Enabled() are read separately.
     */
    @JvmStatic
    fun isMultiListFoundationWorkEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMultiListFoundationWorkEnabled()

    /**
     * The mhmd search-and-browse flag and isCheckoutMHMDEnabled() are separate retriever
     * functions.
     */
    @JvmStatic
    fun mhmdSearchAndBrowseEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).mhmdSearchAndBrowseEnabled()

    @JvmStatic
    fun isCheckoutAlcoholRestrictionEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutAlcoholRestrictionEnabled()

    @JvmStatic
    fun enableMealsImpressionTracking(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableMealsImpressionTracking()

    @JvmStatic
    fun isFpSummerCampaign(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpSummerCampaign()

    @JvmStatic
    fun isFpBonusPathPlansEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpBonusPathPlansEnabled()

    @JvmStatic
    fun isFlashWalledGardenEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFlashWalledGardenEnabled()

    /**
     * The V2 walled garden is not gated on the first version here.
     */
    @JvmStatic
    fun isFlashWalledGardenV2Enabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFlashWalledGardenV2Enabled()

    @JvmStatic
    fun isStandardFiveStarOnPDPEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isStandardFiveStarOnPDPEnabled()

    /** The same flag for callers that read it as a property. */
    val isStandardFiveStarOnPDPEnabled: Boolean
        @JvmName("isStandardFiveStarOnPDPEnabledValue") get() = isStandardFiveStarOnPDPEnabled()

    @JvmStatic
    fun isPaperlessReceiptsEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isPaperlessReceiptsEnabled()

    @JvmStatic
    fun isNewClippedUiEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isNewClippedUiEnabled()

    /**
     * Wraps the retriever function gridPCRedesignEnabled() under an is- name.
     */
    @JvmStatic
    fun isGridPCRedesignEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).gridPCRedesignEnabled()

    @JvmStatic
    fun isFpInvoluntaryChurnV2Enabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpInvoluntaryChurnV2Enabled()

    @JvmStatic
    fun isDietaryClaimDefinitionsLinkEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDietaryClaimDefinitionsLinkEnabled()

    /**
     * enableBuyItAgainV2() near the end reads a different function; neither implies the other.
     */
    @JvmStatic
    fun isDynamicBuyItAgainEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDynamicBuyItAgainEnabled()

    @JvmStatic
    fun isCheckoutPageLoadTimeFixEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutPageLoadTimeFixEnabled()

    /**
     * The touch points flag and the contextual push flag below are independent.
     */
    @JvmStatic
    fun isContextualTouchPointsEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isContextualTouchPointsEnabled()

    @JvmStatic
    fun isContextualPushNotificationEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isContextualPushNotificationEnabled()

    @JvmStatic
    fun isCheckoutSummaryComposeEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutSummaryComposeEnabled()

    @JvmStatic
    fun isNutritionPanelEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isNutritionPanelEnabled()

    @JvmStatic
    fun isGlobalBeaconTrackerEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isGlobalBeaconTrackerEnabled()

    @JvmStatic
    fun isWeeklyCarouselEnhanced(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isWeeklyCarouselEnhanced()

    /**
     * isDealsGlobalHubSearchEnabled() near the end is a different flag with a similar name.
     */
    @JvmStatic
    fun isDealsGlobalSearchEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDealsGlobalSearchEnabled()

    @JvmStatic
    fun isScanFoundationalFixEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isScanFoundationalFixEnabled()

    @JvmStatic
    fun isDugArrivalLoginLessCheckIn(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugArrivalLoginLessCheckIn()

    /**
     * Reads no flag and builds no retriever. Every call returns false, so whatever a caller guards
     * with it stays off regardless of stored flags.
     */
    @JvmStatic
    fun listEnhancedSearchV2Enabled(): Boolean = false

    @JvmStatic
    fun isDugArrivalROKTAds(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugArrivalROKTAds()

    @JvmStatic
    fun isRemoveFlashBottomSheet(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRemoveFlashBottomSheet()

    /**
     * showCartOptionWithoutEllipses() calls this object's function rather than the retriever's.
     * Changing what this wrapper returns also changes that result.
     */
    @JvmStatic
    fun enablePastChoiceSubstitution(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).enablePastChoiceSubstitution()

    @JvmStatic
    fun enableAddToOrderFromEmail(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableAddToOrderFromEmail()

    /**
     * Unlike the one-line wrappers, this reads a stored value as well as the flag, and both use
     * the same app context.
     */
    @JvmStatic
    fun enableECommerceInStore(): Boolean {
        // A new UserPreferences instance is built on every call, before the flag is checked, so
        // preferences are read even when the flag is off. The omni A/B checks above use
        // com.gg.uma.util.Util.getUserPreferences() instead.
        val ecomMboxInstoreValue = UserPreferences(Settings.GetSingltone().appContext).ecomMboxInstoreValue
        // True only when the flag is on and the stored value equals "b" exactly. String == is
        // case-sensitive and null-safe, so "B", "a" or null give false.
        return FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableECommerceInStore() && ecomMboxInstoreValue == "b"
    }

    /**
     * Not affected by isAutoClipDisabled() or by the deals auto-clip list flag.
     */
    @JvmStatic
    fun enableAutoClipSubstitution(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableAutoClipSubstitution()

    /**
     * The ellipses flag is checked first, and enablePastChoiceSubstitution() runs, building a
     * second retriever, only when it is true. Example: ellipses true and past choice false gives
     * false; ellipses false gives false with one retriever built.
     */
    @JvmStatic
    fun showCartOptionWithoutEllipses(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).showCartOptionWithoutEllipses() && enablePastChoiceSubstitution()

    @JvmStatic
    fun isSelectedStoreInfoOptimizationEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSelectedStoreInfoOptimizationEnabled()

    @JvmStatic
    fun isBirthdayCelebrationEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isBirthdayCelebrationEnabled()

    /**
     * isBirthdayV2() is separate from isBirthdayCelebrationEnabled(), and neither checks the
     * other.
     */
    @JvmStatic
    fun isBirthdayV2(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isBirthdayV2()

    @JvmStatic
    fun enableNewOfferAPI(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableNewOfferAPI()

    @JvmStatic
    fun isChallenges(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isChallenges()

    @JvmStatic
    fun isRemoveForU(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRemoveForU()

    @JvmStatic
    fun isClippedDealsMigrationEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isClippedDealsMigrationEnabled()

    @JvmStatic
    fun isWorkCelebrationEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isWorkCelebrationEnabled()

    /**
     * Independent of isChatV2Enabled() further down.
     */
    @JvmStatic
    fun isClearChatBotCookieEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isClearChatBotCookieEnabled()

    @JvmStatic
    fun isNetworkErrorTrackingAIEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isNetworkErrorTrackingAIEnabled()

    @JvmStatic
    fun isAccountPasskeyEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAccountPasskeyEnabled()

    /**
     * The Flash slot redesign, the home-page Flash redesign and the Flash order details redesign
     * are three independent flags.
     */
    @JvmStatic
    fun isFlashSlotRedesignEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFlashSlotRedesignEnabled()

    @JvmStatic
    fun isDugArrivalSincerelyHealthEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugArrivalSincerelyHealthEnabled()

    /**
     * The retriever spells it isPdpxAPIDataMigrationEnabled, with a different case, which matters
     * for searches.
     */
    @JvmStatic
    fun isPDPxAPIDataMigrationEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isPdpxAPIDataMigrationEnabled()

    /**
     * The checkout section header flag is unrelated here to the DsSectionHeaders part flags.
     */
    @JvmStatic
    fun isCheckoutSectionHeaderEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutSectionHeaderEnabled()

    @JvmStatic
    fun isCustomListV1Enabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCustomListV1Enabled()

    @JvmStatic
    fun isFlashRedesignOnHomePageEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFlashRedesignOnHomePageEnabled()

    /**
     * Maps to the retriever's isCheckoutFSAHSA, which has no Enabled suffix.
     */
    @JvmStatic
    fun isCheckoutFSAHSAEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutFSAHSA()

    @JvmStatic
    fun isInstoreReceiptCampaignEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isInstoreReceiptCampaignEnabled()

    @JvmStatic
    fun isDecoupledGoogleAdsEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDecoupledGoogleAdsEnabled()

    @JvmStatic
    fun isHHOktaRefreshEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isHHOktaRefreshEnabled()

    /**
     * isDugLiveActivityForOrderSummaryEnabled() uses this function as its first operand, so a
     * change here also changes the order-summary result.
     */
    @JvmStatic
    fun isDugLiveActivityEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugLiveActivityEnabled()

    @JvmStatic
    fun isScanBreadcrumbsEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isScanBreadcrumbsEnabled()

    @JvmStatic
    fun isCustomerCartBagPreferenceEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCustomerCartBagPreferenceEnabled()

    @JvmStatic
    fun storeLocatorErrorAnalyticsEnabled(): Boolean {
        // The local variable only names the new retriever. It is still built fresh for this call
        // and is not kept afterwards.
        val featuresFlagRetriever = FeaturesFlagRetriever(Settings.GetSingltone().appContext)
        return featuresFlagRetriever.storeLocatorErrorAnalyticsEnabled()
    }

    @JvmStatic
    fun isSponsoredFeaturedCarouselEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSponsoredFeaturedCarouselEnabled()

    @JvmStatic
    fun isPartnerOffersEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isPartnerOffersEnabled()

    @JvmStatic
    fun isPriceBugEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isPriceBugEnabled()

    /**
     * The name asks about disabling, and the value is passed through unnegated: true means
     * tracking on search is disabled.
     */
    @JvmStatic
    fun isDisableTrackingOnSearch(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDisableTrackingOnSearch()

    @JvmStatic
    fun isDugArrivalInstoreFlowEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugArrivalInstoreFlowEnabled()

    @JvmStatic
    fun isFirstSlotEnhancementEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFirstSlotEnhancementEnabled()

    /**
     * The retriever function carries an Enabled suffix (isP13nGridLandingPhase2Enabled) that this
     * name drops.
     */
    @JvmStatic
    fun isP13nGridLandingPhase2(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isP13nGridLandingPhase2Enabled()

    /**
     * The related isDisableTrackingOnSearch() above is a separate flag, and neither implies the
     * other here.
     */
    @JvmStatic
    fun isDisableTrackingOnSearchBannerSpotlight(): Boolean {
        val featuresFlagRetriever = FeaturesFlagRetriever(Settings.GetSingltone().appContext)
        return featuresFlagRetriever.isDisableTrackingOnSearchBannerSpotlight()
    }

    @JvmStatic
    fun isCheckoutMHMDEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutMHMDEnabled()

    @JvmStatic
    fun isEnableMSGcartFilter(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEnableMSGcartFilter()

    /**
     * A function over the retriever function isBackwardCompatibilityEnabledForCart().
     */
    @JvmStatic
    fun isBackwardCompatibilityEnabledForCart(): Boolean {
        val featuresFlagRetriever = FeaturesFlagRetriever(Settings.GetSingltone().appContext)
        return featuresFlagRetriever.isBackwardCompatibilityEnabledForCart()
    }

    @JvmStatic
    fun enableFlashLandingAnalytics(): Boolean {
        // Block body with a local, with the same behaviour as the one-line wrappers: one new
        // retriever per call.
        val featuresFlagRetriever = FeaturesFlagRetriever(Settings.GetSingltone().appContext)
        return featuresFlagRetriever.enableFlashLandingAnalytics()
    }

    @JvmStatic
    fun isChatV2Enabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isChatV2Enabled()
    
    /**
     * A function over the retriever function isHHEnhancementEnabled(). It is read independently of
     * isHHOktaRefreshEnabled.
     */
    @JvmStatic
    fun isHHEnhancementEnabled(): Boolean {
        val featuresFlagRetriever = FeaturesFlagRetriever(Settings.GetSingltone().appContext)
        return featuresFlagRetriever.isHHEnhancementEnabled()
    }

    /**
     * A function over the retriever function isProfileOneEightyDaysEnabled(), with no other flag
     * combined.
     */
    @JvmStatic
    fun isProfileOneEightyDaysEnabled(): Boolean {
        val featuresFlagRetriever = FeaturesFlagRetriever(Settings.GetSingltone().appContext)
        return featuresFlagRetriever.isProfileOneEightyDaysEnabled()
    }
    
    @JvmStatic
    fun isNativeSheerIdEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isNativeSheerIdEnabled()

    /**
     * A function over the retriever function isp13nYearEndReviewEnabled().
     */
    @JvmStatic
    fun isp13nYearEndReviewEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isp13nYearEndReviewEnabled()

    @JvmStatic
    fun isFlashOrderDetailsRedesignEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFlashOrderDetailsRedesignEnabled()

    /**
     * Independent of the Flash and checkout compose redesign flags.
     */
    @JvmStatic
    fun isDugCheckInComposeRedesignEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugCheckInComposeRedesignEnabled()

    @JvmStatic
    fun isEcomDbChunkEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isEcomDbChunkEnabled()

    
    @JvmStatic
    fun isCheckoutSlotAndAddressCardComposeEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCheckoutSlotAndAddressCardComposeEnabled()

    /**
     * A function over the retriever function isScanQrCodeEnabled(). It is independent of the scan
     * flags declared above.
     */
    @JvmStatic
    fun isScanQrCodeEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().appContext).isScanQrCodeEnabled()
    }

    fun isListPdsComponentEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isListPdsComponentEnabled()

    /**
     * Not the same as isPointsForServiceEnabled() further up, even though the names are alike.
     */
    @JvmStatic
    fun isRewardsPointsOfServicesEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isRewardsPointsOfServicesEnabled()

    @JvmStatic
    fun isDugLiveActivityForOrderSummaryEnabled(): Boolean {
        // The parent flag is checked first. When it is false, no second retriever is built and the
        // result is false. Example: parent true and order summary false gives false; both true
        // gives true.
        return isDugLiveActivityEnabled() && FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDugLiveActivityForOrderSummaryEnabled()
    }

    /**
     * isMultiAdResponse() near the end delegates to this function, so both names change together.
     */
    @JvmStatic
    fun isMultiAdResponseEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMultiAdResponseEnabled()

    @JvmStatic
    fun isListUpdatedAddAnItemEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isListUpdatedAddAnItemEnabled()

    @JvmStatic
    fun isProductAdapterANRFixEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isProductAdapterANRFixEnabled()

    @JvmStatic
    fun isCrossSellCarouselEnabledOnSearch(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCrossSellCarouselEnabledOnSearch()

    /**
     * True means auto-clip is disabled. It is a separate flag from enableAutoClipSubstitution()
     * and is not negated here.
     */
    @JvmStatic
    fun isAutoClipDisabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isAutoClipDisabled()

    /**
     * None of the Mkp wrappers in this object consults this flag.
     */
    @JvmStatic
    fun isMarketplaceEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isMarketplaceEnabled()

    /** The product page's redesign (phase 1 / 2), each-vs-pound pricing and the build-list tooltip: feature flags. */
    @JvmStatic
    fun isPDPRedesignEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).preference.featureEnabled("pdpRedesign", false)

    /**
     * Reads the pdpRedesignPhase2 key directly from the retriever's preference, with no check of
     * the phase-one pdpRedesign key. The key is a string literal here rather than a named
     * retriever function, so renaming it elsewhere does not reach this call.
     */
    @JvmStatic
    fun isPDPRedesignPhase2Enabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).preference.featureEnabled("pdpRedesignPhase2", false)

    /**
     * Like the PDP redesign checks, this goes straight to preference.featureEnabled with the
     * literal key eachVsLb, bypassing the retriever's own functions.
     */
    @JvmStatic
    fun isEachVsLbEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).preference.featureEnabled("eachVsLb", false)

    /**
     * Named without an is- prefix. It reads the buildList key the same way as the other
     * preference-key checks.
     */
    @JvmStatic
    fun buildList(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).preference.featureEnabled("buildList", false)

    /**
     * Category tiles CTA is read independently of the L2 authorable category tiles flag.
     */
    @JvmStatic
    fun isCategoryTilesCtaEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isCategoryTilesCtaEnabled()

    @JvmStatic
    fun isFpFiveCreditEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isFpFiveCreditEnabled()

    /**
     * Separate from isDynamicBuyItAgainEnabled().
     */
    @JvmStatic
    fun enableBuyItAgainV2(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).enableBuyItAgainV2()

    /**
     * The aliases and Util-based checks after this function delegate elsewhere instead of building
     * a retriever themselves.
     */
    @JvmStatic
    fun isDealsGlobalHubSearchEnabled(): Boolean = FeaturesFlagRetriever(Settings.GetSingltone().appContext).isDealsGlobalHubSearchEnabled()

    /** The same flag as isMultiAdResponseEnabled(), under the name search callers use. */
    @JvmStatic
    fun isMultiAdResponse(): Boolean = isMultiAdResponseEnabled()

    /** The same flag as isListUpdatedAddAnItemEnabled(), under the name search callers use. */
    @JvmStatic
    fun isListUpdatedAddAnItem(): Boolean = isListUpdatedAddAnItemEnabled()

    /** The same value as ismWrapper(). */
    @JvmStatic
    fun isISMWrapper(): Boolean = ismWrapper()

    /** Divest-and-merger with the C&S (third-party) experience: see Util.isDivestAndMerger3PExperience. */
    @JvmStatic
    fun isCnsDivest3PExpEnabled(): Boolean = com.gg.uma.util.Util.isDivestAndMerger3PExperience()

    /** Divest-and-merger with the first-party experience: see Util.isDivestAndMerger1PExperience. */
    @JvmStatic
    fun isCnsDivest1PExpEnabled(): Boolean = com.gg.uma.util.Util.isDivestAndMerger1PExperience()

    /** The Kroger-merger experience: divest-and-merger and Kroger flags both on (Util.isKrogerMergerEnabled). */
    @JvmStatic
    fun isKrogerFFEnabled(): Boolean = com.gg.uma.util.Util.isKrogerMergerEnabled()
}
