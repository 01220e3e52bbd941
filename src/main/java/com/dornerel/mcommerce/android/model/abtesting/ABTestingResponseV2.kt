/*
 * Models the result of an A/B test lookup as a closed family of records, one subtype per
 * experiment, each carrying a campaign identifier and an optional test value. Because the base is
 * sealed, all subtypes are declared here, so a when over an ABTestingResponseV2 used as an
 * expression is checked for exhaustiveness and must gain a branch whenever a subtype is added. The
 * subtypes share no state and no behaviour beyond what data classes generate: equals, hashCode,
 * toString, copy and componentN come from the two constructor properties. The concrete subtype
 * also counts in equality, which keeps otherwise identical values apart.
 */
package com.dornerel.mcommerce.android.model.abtesting

/**
 * The base class has no properties of its own, so code holding only the base type must narrow to a
 * subtype, for example with is or when, before reading campaignId or abTestValue.
 */
sealed class ABTestingResponseV2 {

    /**
     * This is one of two subtypes with default arguments, so DefaultPrefetch() builds an instance
     * with both fields set to the empty string. abTestValue can still be set to null later because
     * it is a nullable var.
     */
    data class DefaultPrefetch(
        var campaignId: String = "",
        var abTestValue: String? = ""
    ) : ABTestingResponseV2()

    /**
     * Like most subtypes here, both arguments are required. abTestValue is nullable, so callers
     * must pass either a value or null explicitly.
     */
    data class OmniEnhancedLPVariantTest(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class OmniLpReEntryCta(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchBaseVariant(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    /**
     * Fields are var, so an instance can change after it is put in a HashSet or used as a map key.
     * That changes its hashCode and can make the entry impossible to find.
     */
    data class PrefetchDugSpeedUpDesignChange(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchElevatedUserFlow(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchOwnedBrandBoost(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchMergeAccountFlow(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchSelectWeightCta(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchHorizontalProductCard(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    /**
     * PrefetchGoogleAdOnSearch("a", "b") and PrefetchROKT("a", "b") are not equal, because data
     * class equals also compares the runtime class.
     */
    data class PrefetchGoogleAdOnSearch(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchROKT(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchDugLegalAskMessage(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchYearEndReview(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchViewEligibleItems(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchDietaryPreferencesMember(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchDealsSearch(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchHomeHeroCards(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchDugShowCodeScreenAds(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchDynamicFilterTiles(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchDFTA(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    /**
     * This subtype shares the default-argument form of DefaultPrefetch, so
     * NewShoppingListFoudationWork() with no arguments yields campaignId "" and abTestValue "".
     */
    data class NewShoppingListFoudationWork(
        var campaignId: String = "",
        var abTestValue: String? = ""
    ) : ABTestingResponseV2()

    data class PrefetchDealsMemberCode(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchSearchMerchBanner(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    /**
     * This is the only subtype whose campaignId is nullable. Code that reads campaignId across
     * subtypes must handle null here, while every other subtype guarantees a non-null String.
     */
    data class PrefetchLoyaltyHubP2Placement(
        var campaignId: String?,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchWeeklyAdsCarousel(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchDFTABIASaleTest(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchAllDealsFilterChips(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchRecipeCarouselPlacement(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchEcomInStoreCart(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchRevampShopTab(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchWeeklyAdPzn(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchBiaHomePage(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    /**
     * copy keeps the subtype: UmaPrefetchSeven("c", null).copy(abTestValue = "x") returns a
     * UmaPrefetchSeven with campaignId "c" and abTestValue "x".
     */
    data class UmaPrefetchSeven(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class UmaPrefetchBundle(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchSpotlightVideoBanner(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchGridCardRedesign(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchManageHouseholdMember(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchFreshnessGuarantee(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchLaunchNewSignInSignUpFlow(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchDealsSorting(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchClippedExpiringSoonSorting(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    /**
     * Destructuring through component1 and component2 yields campaignId and then abTestValue,
     * following constructor order. Swapping the parameter order would silently swap the
     * destructured values.
     */
    data class PrefetchPDPRedesign(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchFpCheckoutFlowPlacement(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchAutoClipAddToList(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchShowHideCustomerReviews(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchFirstTimePromoBannerOfferExperience(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchCategoryAndBrandInAutoSuggest(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchMeals(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchOmniQuickStartCart(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchEligibleItems(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    data class PrefetchCartSlotSelection(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()

    /**
     * As with the other subtypes, toString prints the class name and both fields, so
     * PrefetchShowOrHideSheerIdCard("c", null) prints as
     * PrefetchShowOrHideSheerIdCard(campaignId=c, abTestValue=null).
     */
    data class PrefetchShowOrHideSheerIdCard(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingResponseV2()
}
