/*
 * Applies A/B test responses from Adobe Target to the main activity's view model, user preferences
 * and a few app-wide preference stores. callRetrieveData branches on the response subtype. For
 * most subtypes it turns the raw abTestValue into a boolean, a lowercased string or an experience
 * constant by comparing it with the mbox_content string resources. Unhandled subtypes report false
 * through the optional callback. Every response, handled or not, is then posted to
 * adobeTargetRetrieveLiveData so observers see it after the matching state has been written.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.util.UserUtils
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.AdobeTargetPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale

/**
 * Call back that stores the retrieved A/B test data on the view model and preferences.
 * @param adobeTargetRetrieveCallBack is a nullable lambda invoked with false when the response type is not handled.
 */
class MainActivityViewModelAdobeTargetCallBack (
    private val viewModel:MainActivityViewModel,
    private val adobeTargetRetrieveCallBack: ((Boolean) -> Unit)?
): AbTestingCallBack{
    /**
     * Receives one response per call, so each invocation updates only the state for that
     * response's subtype and leaves every other flag as it was.
     */
    override fun callRetrieveData(responseV2: ABTestingResponseV2) {
        LogAdapter.debug("A/B test response retrieved",
            responseV2.toString())
        // Each branch writes its own target, and most branches skip the write when the value is
        // missing. The previously stored flag therefore survives a null or empty response unless
        // the branch assigns unconditionally.
        when (responseV2) {
            is ABTestingResponseV2.PrefetchEligibleItems -> viewModel.userPreferences.eligibleItemsAbTestValue = responseV2.abTestValue
            is ABTestingResponseV2.PrefetchWeeklyAdPzn -> viewModel.userPreferences.weeklyAdPznAbTestValue = responseV2.abTestValue
            is ABTestingResponseV2.PrefetchDealsSorting -> viewModel.userPreferences.dealsSortingAbTestValue = responseV2.abTestValue
            is ABTestingResponseV2.PrefetchAllDealsFilterChips -> viewModel.userPreferences.allDealsFilterChipsAbTestValue = responseV2.abTestValue
            is ABTestingResponseV2.UmaPrefetchSeven -> viewModel.isSCPEnabled = (viewModel.getString(
                    R.string.mbox_content_a
                ) == responseV2.abTestValue)
            is ABTestingResponseV2.PrefetchPDPRedesign -> viewModel.setAdobePDPRedesign(
                viewModel.getString(R.string.mbox_content_a).equals(responseV2.abTestValue, true)
            )
            is ABTestingResponseV2.PrefetchSelectWeightCta -> viewModel.adobeSelectWeightCta = viewModel.getString(R.string.mbox_content_a).equals(responseV2.abTestValue, true)
            is ABTestingResponseV2.PrefetchRevampShopTab -> {
                // Lowercases with Locale.ROOT so the stored tag does not vary with the device
                // language; a null value is stored as an empty string rather than null.
                viewModel.adobeRevampShopTag = responseV2.abTestValue?.toLowerCase(Locale.ROOT) ?: ""
                LogAdapter.verbose("", "ABTestValue is -> ${responseV2.abTestValue}")
            }
            is ABTestingResponseV2.PrefetchRecipeCarouselPlacement -> viewModel.changeRecipeCarouselPlacement = viewModel.getString(R.string.mbox_content_a).equals(responseV2.abTestValue, true)
            is ABTestingResponseV2.PrefetchShowHideCustomerReviews -> {
                // A null or empty value leaves setShowCustomerReviews uncalled, so the earlier
                // visibility stays in effect.
                if( responseV2.abTestValue.isNotNullOrEmpty()){

                    // Only logged-in users are subject to the experiment. Those users see reviews
                    // when the value matches mbox_content_a in any letter case, while logged-out
                    // users always get true.
                    viewModel.setShowCustomerReviews(if (LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()) {
                        viewModel.getString(R.string.mbox_content_a).equals(
                            responseV2.abTestValue,
                            true
                        )

                    } else true)
                }

            }
            is ABTestingResponseV2.PrefetchAutoClipAddToList -> viewModel.userPreferences.autoClipABTestFlag = (viewModel.getString(
                R.string.mbox_content_b).equals(responseV2.abTestValue, true))
            is ABTestingResponseV2.PrefetchGoogleAdOnSearch -> viewModel.adobeGoogleAdOnSearch = !viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
            is ABTestingResponseV2.PrefetchBaseVariant -> {
                if( responseV2.abTestValue.isNotNullOrEmpty()){
                    // Experience B is enabled only for a match with mbox_content_b. Because equals
                    // ignores case here, the lowercase() call does not change the outcome.
                    viewModel.isBaseVariantExpBEnabled = (viewModel.getString(R.string.mbox_content_b).lowercase()
                            .equals(responseV2.abTestValue, true))

                    // Notification is enabled for either A or B. Any other non-empty value turns
                    // off both this flag and the B flag above.
                    viewModel.isNotificationEnabledForBaseVariantExp = (viewModel.getString(R.string.mbox_content_a)
                            .lowercase().equals(responseV2.abTestValue, true)
                                || viewModel.getString(R.string.mbox_content_b)
                            .lowercase()
                            .equals(responseV2.abTestValue, true))
                }

            }
            is ABTestingResponseV2.PrefetchFreshnessGuarantee -> {
                // Requires both a non-empty value and a logged-in user; otherwise neither
                // freshness flag is touched.
                if(responseV2.abTestValue.isNotNullOrEmpty() && LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()){
                    viewModel.isEnableFreshnessGuaranteeShaws = viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
                    viewModel.isNotificationEnabledForFreshnessGuaranteeShaws = ((responseV2.abTestValue.isNotNullOrEmpty() && ( viewModel.getString(R.string.mbox_content_a)
                            .equals(responseV2.abTestValue, true) || viewModel.getString(R.string.mbox_content_b)
                            .equals(responseV2.abTestValue, true))))

                }

            }
            is ABTestingResponseV2.PrefetchDealsSearch -> {
                // The feature flag is true only for a non-empty value equal to mbox_content_b
                // ignoring case, but the raw value, even null, is still stored on the next line.
                viewModel.dealsSearchExperience = (responseV2.abTestValue.isNotNullOrEmpty() && viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true))
                viewModel.userPreferences.dealsSearchAbTestValue = responseV2.abTestValue
            }
            is ABTestingResponseV2.PrefetchCartSlotSelection -> {
                // Any value other than mbox_content_b, including null, sets this flag to false.
                viewModel.cartSlotSelectionEOTValue = viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
            }
            is ABTestingResponseV2.PrefetchDugSpeedUpDesignChange -> {
                viewModel.dugSpeedUpScreenDesignChangeEOTValue = viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
            }
            is ABTestingResponseV2.NewShoppingListFoudationWork ->{
                if (responseV2.abTestValue.isNotNullOrEmpty()) {
                    // toString() yields a non-null String for the preference setter. The stored
                    // value is written before updateMultiListExperimentConstants runs, so that
                    // call follows the new preference.
                    viewModel.userPreferences.setMultiListFoundationAbTestValue(responseV2.abTestValue.toString())
                    viewModel.updateMultiListExperimentConstants()
                }
            }
            is ABTestingResponseV2.PrefetchDugShowCodeScreenAds -> {
                // Null becomes an empty string and other values are lowercased with Locale.ROOT,
                // matching how the shop tab tag is normalised.
                viewModel.dugShowCodeScreenAdsEOTValue = responseV2.abTestValue?.toLowerCase(Locale.ROOT) ?: ""
            }
            is ABTestingResponseV2.PrefetchROKT -> {
                // Uses the same normalisation as the show-code ads value but writes to the
                // separate NewEOT field.
                viewModel.dugShowCodeScreenAdsNewEOTValue = responseV2.abTestValue?.toLowerCase(Locale.ROOT) ?: ""
            }
            is ABTestingResponseV2.PrefetchOwnedBrandBoost -> {
                // Chooses EXP_B only for a case-insensitive match with mbox_content_b. Null or any
                // other value falls back to EXP_A.
                val experience = if (viewModel.getString(R.string.mbox_content_b).lowercase()
                        .equals(responseV2.abTestValue, true)
                ) {
                    Constants.OwnedBoostBrandExperience.EXP_B.value
                } else {
                    Constants.OwnedBoostBrandExperience.EXP_A.value
                }
                // Persists the experience through AdobeTargetPreferences instead of the view
                // model, so the choice is kept in that preference store.
                AdobeTargetPreferences(Settings.GetSingltone().getAppContext()).setAdobeOwnedBrandBoostExperience(experience)
            }
            is ABTestingResponseV2.PrefetchDynamicFilterTiles ->{
                if( responseV2.abTestValue.isNotNullOrEmpty()){
                    // Both sides are lowercased before the when, because when compares subjects
                    // with plain equality. For example, a value equal to mbox_content_c in upper
                    // case still selects EXP_C.
                    val flag = responseV2.abTestValue?.toLowerCase(Locale.ROOT)
                    // Values matching neither B nor C, including A, resolve to EXP_A.
                    viewModel.enableDynamicFilterTiles = (when (flag) {
                            viewModel.getString(R.string.mbox_content_b).lowercase() -> {
                                Constants.DynamicFilterTilesExperience.EXP_B
                            }
                            viewModel.getString(R.string.mbox_content_c).lowercase() -> {
                                Constants.DynamicFilterTilesExperience.EXP_C
                            }

                            else -> Constants.DynamicFilterTilesExperience.EXP_A

                        })
                }

            }
            is ABTestingResponseV2.PrefetchCategoryAndBrandInAutoSuggest ->{
                // The response is applied only when the feature is already enabled on the view
                // model; otherwise the experience stays unchanged.
                if (viewModel.isCategoryAndBrandInAutoSuggestEnabled) {
                    if( responseV2.abTestValue.isNotNullOrEmpty()){
                        val flag = responseV2.abTestValue?.toLowerCase(Locale.ROOT)
                        // Works like the dynamic filter tiles mapping, with a fourth experience D.
                        // Any unmatched value selects EXP_A.
                        viewModel.enableCategoryAndBrandInAutoSuggest = (when (flag) {
                                viewModel.getString(R.string.mbox_content_b).lowercase() -> {
                                    Constants.CategoryAndBrandInAutoSuggest.EXP_B
                                }
                                viewModel.getString(R.string.mbox_content_c).lowercase() -> {
                                    Constants.CategoryAndBrandInAutoSuggest.EXP_C
                                }
                                viewModel.getString(R.string.mbox_content_d).lowercase() -> {
                                    Constants.CategoryAndBrandInAutoSuggest.EXP_D
                                }

                                else -> Constants.CategoryAndBrandInAutoSuggest.EXP_A

                            })
                    }
                }
            }
            is ABTestingResponseV2.OmniEnhancedLPVariantTest->{
                // Only null is rejected here, so an empty string still reaches the setter and
                // stores false.
                if (!responseV2.abTestValue.isNull()) {
                    viewModel.userPreferences.setOmniEnhancedLPVariantAbTestValue(
                        viewModel.getString(R.string.mbox_content_b).equals(
                            responseV2.abTestValue,
                            true
                        )
                    )
                }
            }
            is ABTestingResponseV2.PrefetchGridCardRedesign -> {
                // Stores the raw value without normalisation, so null and mixed-case values reach
                // adobeGridProductExp as received.
                viewModel.adobeGridProductExp = responseV2.abTestValue
            }
            is ABTestingResponseV2.PrefetchDietaryPreferencesMember -> {
                // Writes through the static UserUtils helper rather than the view model, and does
                // so even when the value is null.
                UserUtils.setDietaryPrefsMemberTabAbTestValue(responseV2.abTestValue)
                LogAdapter.verbose("", "PrefetchDietaryPreferencesMember ABTestValue is -> ${responseV2.abTestValue}")
            }
            is ABTestingResponseV2.PrefetchSpotlightVideoBanner -> {
                if( responseV2.abTestValue.isNotNullOrEmpty()){
                    viewModel.isSpotlightVideoBannerMBoxEnabled = viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
                }
            }
            is ABTestingResponseV2.PrefetchSearchMerchBanner -> {
                if( responseV2.abTestValue.isNotNullOrEmpty()){
                    viewModel.isMerchBannerOnSearchEnabled = viewModel.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)
                }
            }
            is ABTestingResponseV2.PrefetchEcomInStoreCart -> {
                // Null is mapped to an empty string before matching. The match is case-sensitive
                // against the lowercased resources, so a value in another case falls through to
                // the empty result.
                viewModel.userPreferences.setEcomMboxInstoreValue(when (responseV2.abTestValue ?: "") {
                    viewModel.getString(R.string.mbox_content_b).lowercase()-> "b"
                    viewModel.getString(R.string.mbox_content_a).lowercase()-> "a"
                    else -> ""
                })
            }
            is ABTestingResponseV2.OmniLpReEntryCta -> {
                // Uses the same null-only guard and B comparison as the enhanced landing page
                // branch, but writes a separate preference.
                if (!responseV2.abTestValue.isNull()) {
                    viewModel.userPreferences.setOmniLPReEntryCtaAbTestValue(
                        viewModel.getString(R.string.mbox_content_b).equals(
                            responseV2.abTestValue, true
                        )
                    )
                }
            }
            else ->{
                // Only unrecognised subtypes invoke the callback. Handled subtypes never call it,
                // and a null callback is skipped.
                adobeTargetRetrieveCallBack?.invoke(false)
            }
        }
        // postValue can be called from any thread and delivers on the main thread. If several
        // responses arrive before delivery, observers may see only the last one posted.
        viewModel.adobeTargetRetrieveLiveData.postValue(responseV2)
    }
}
