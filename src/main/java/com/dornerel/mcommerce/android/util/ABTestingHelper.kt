/*
 * Wraps the app's Adobe Target helpers (prefetch, retrieve and notification) for A/B tests. A
 * prefetch call requests either the whole active location list or one location, sending targeting
 * parameters built from stored user, login and delivery preferences. On success it sets one of two
 * flags. Each retrieve does nothing unless its matching flag is set, so a prefetch must succeed
 * first. A retrieve parses the returned JSON and takes the value under its first key; the typed
 * retrieve wraps it in an ABTestingResponseV2 subtype chosen by campaign ID, and may send a
 * notification for that location. The flags live on this singleton and are only ever set to true
 * here.
 */
package com.dornerel.mcommerce.android.util

import androidx.lifecycle.MutableLiveData

import com.obdaria.core.analytics.analytics.adobeTargetNotification
import com.obdaria.core.analytics.analytics.prefetchAdobeTarget
import com.obdaria.core.analytics.analytics.retrieveAdobeTarget
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.DevSettingsPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences

import org.json.JSONException
import org.json.JSONObject

/**
 * A Kotlin object, so there is one instance per process and the prefetch flags below are shared by
 * every caller in the app.
 */
object ABTestingHelper {

    var devSettingsPrefs = DevSettingsPreferences()

    /**
     * Evaluated once, when ABTestingHelper is first touched, so it keeps whatever context Settings
     * returns at that moment.
     */
    val timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().getAppContext())

    /**
     * Set to true only by a successful full prefetch. It gates both overloads of
     * performAdobeTargetRetrieveWithCallback and, together with isSingleContentPrefetched,
     * performAdobeTargetNotification. A failed prefetch leaves it unchanged, so a failed forced
     * refresh after an earlier success keeps it true.
     */
    var isContentPrefetched = false

    /**
     * Set by a successful single-location prefetch and shared by all locations: once any one
     * location succeeds, later single prefetches for other locations report
     * CONTENT_ALREADY_PREFETCHED unless shouldClearCache is true. It gates
     * performSingleAdobeTargetRetrieveWithCallback, not the full retrieve.
     */
    var isSingleContentPrefetched = false

    /** The auto-clip A/B test value the last Adobe Target prefetch stored for the user. */
    val isAutoClipABTest: Boolean
        get() = UserPreferences(Settings.GetSingltone().getAppContext()).autoClipABTestFlag

    private val retrieveLiveData = MutableLiveData<ABTestingResponseV2>()

    /**
     * Requests every ID from PrefetchLocation.prefetchLocations() in one call, with targeting
     * parameters from getMBoxParameters() built at call time. The outcome arrives only through
     * abTestingCallBack, which may be null when the caller needs no reply.
     */
    fun performAdobeTargetPrefetchWithCallback(shouldClearCache: Boolean = false, abTestingCallBack: AbTestingPrefetchCallBack? = null) {
        when {
            // A full prefetch runs only when nothing has been prefetched yet or the caller forces
            // a cache clear. Otherwise no request is made and abTestingCallBack is told
            // CONTENT_ALREADY_PREFETCHED, as in the single-location variant.
            !isContentPrefetched || shouldClearCache -> prefetchAdobeTarget(
                clearCache = shouldClearCache,
                mBoxNames = PrefetchLocation.prefetchLocations(),
                mboxParameters = getMBoxParameters(),
                callback = { error ->
                    if (error.isNullOrEmpty()) {
                        // Only a null or empty error string counts as success. Setting the flag
                        // here is what lets the retrieve calls and notifications go through.
                        isContentPrefetched = true
                        // SUCCESS is reported after the flag is set, so a callback that retrieves
                        // straight away already passes the isContentPrefetched gate.
                        abTestingCallBack?.callPrefetchData(status = PrefetchCallStatus.SUCCESS)
                    } else {
                        // On failure the flag is left as it was. A first-time failure keeps
                        // retrieves blocked until a later prefetch succeeds.
                        abTestingCallBack?.callPrefetchData(status = PrefetchCallStatus.FAILURE)
                    }
                }
            )
            else -> abTestingCallBack?.callPrefetchData(status = PrefetchCallStatus.CONTENT_ALREADY_PREFETCHED)
        }
    }

    /**
     * Same flow as the full prefetch, but requests only prefetchLocation and records success in
     * isSingleContentPrefetched instead of isContentPrefetched.
     */
    fun performSingleAdobeTargetPrefetchWithCallback(
        shouldClearCache: Boolean = false,
        prefetchLocation: String,
        abTestingCallBack: AbTestingPrefetchCallBack? = null
    ) {
        when {
            // The check ignores which location is asked for. Example: after one success for
            // location A, a call for location B returns CONTENT_ALREADY_PREFETCHED without a
            // request, unless shouldClearCache is true.
            isSingleContentPrefetched && !shouldClearCache -> abTestingCallBack?.callPrefetchData(status = PrefetchCallStatus.CONTENT_ALREADY_PREFETCHED)
            else -> prefetchAdobeTarget(
                clearCache = shouldClearCache,
                mBoxNames = listOf(prefetchLocation),
                mboxParameters = getMBoxParameters(),
                callback = { error ->
                    if (error.isNullOrEmpty()) {
                        // Set before SUCCESS is reported, so a retrieve made from the callback
                        // passes the single-location gate.
                        isSingleContentPrefetched = true
                        abTestingCallBack?.callPrefetchData(status = PrefetchCallStatus.SUCCESS)
                    } else {
                        // A failed single prefetch does not clear the flag, so an earlier success
                        // for any location still counts.
                        abTestingCallBack?.callPrefetchData(status = PrefetchCallStatus.FAILURE)
                    }
                }
            )
        }
    }

    /**
     * Reads one location's value after a single-location prefetch and always answers with
     * DefaultPrefetch, whatever the campaign. When isSingleContentPrefetched is false there is no
     * branch to take, so no request is made and abTestingCallBack is never called.
     */
    fun performSingleAdobeTargetRetrieveWithCallback(
        campaignId: String,
        defaultValue: String?,
        shouldSendNotification: Boolean,
        abTestingCallBack: AbTestingCallBack,
        mock: Boolean = true
    ) {
        when {
            // Gated on the single-location flag, not isContentPrefetched, so a full prefetch alone
            // does not let this method run.
            isSingleContentPrefetched -> retrieveAdobeTarget(
                retrieveLocation = campaignId,
                defaultValue = defaultValue,
                mboxParameters = getMBoxParameters(),
                callback = { response ->
                    if (response != null) {
                        val abTestingResponseV2 = try {
                            // An empty response string yields no JSONObject instead of throwing,
                            // and then the value below becomes null.
                            val jsonObject =
                                if (response.isNotEmpty()) JSONObject(response) else null
                            // Takes the value under the first key the object's iterator yields.
                            // Example: {"offer":"B"} gives "B", while {} gives null. optString
                            // also turns a number or nested object into its string form.
                            val jsonResponse =
                                if (jsonObject != null && jsonObject.length() > 0) jsonObject.optString(jsonObject.keys()?.next()) else null
                            // Notifies only when the caller asked for it and a non-empty value
                            // came back. performAdobeTargetNotification then checks the prefetch
                            // flags again.
                            if (shouldSendNotification && !jsonResponse.isNullOrEmpty()) {
                                performAdobeTargetNotification(mboxes = listOf(campaignId))
                            }
                            // Every campaign gets the same DefaultPrefetch type here; the
                            // per-campaign mapping lives only in
                            // performAdobeTargetRetrieveWithCallback.
                            ABTestingResponseV2.DefaultPrefetch(
                                campaignId = campaignId,
                                jsonResponse
                            )
                        } catch (e: JSONException) {
                            // Malformed JSON is logged instead of propagated.
                            LogAdapter.debug("ABTestingHelper", e.toString())
                            // Built with its default arguments, so the callback still receives a
                            // response after a parse failure.
                            ABTestingResponseV2.DefaultPrefetch()
                        }
                        // Reached for every non-null response. A null response ends the callback
                        // block without calling abTestingCallBack.
                        abTestingCallBack.callRetrieveData(abTestingResponseV2)
                    }
                }
            )
        }
    }

    /**
     * Fetches a location covered by the full prefetch and maps its campaign ID to a specific
     * ABTestingResponseV2 subtype. When isContentPrefetched is false nothing is requested and
     * abTestingCallBack is never called.
     */
    fun performAdobeTargetRetrieveWithCallback(
        campaignId: String,
        defaultValue: String?,
        shouldSendNotification: Boolean,
        abTestingCallBack: AbTestingCallBack,
        mock: Boolean = true
    ) {
        when {
            // Gated on the full-prefetch flag only, so a successful single-location prefetch does
            // not let this method run.
            isContentPrefetched -> retrieveAdobeTarget(
                retrieveLocation = campaignId,
                defaultValue = defaultValue,
                mboxParameters = getMBoxParameters(),
                callback = { response ->
                    val abTestingResponseV2 = when (response) {
                        // A null response becomes a null result, and the let at the end then skips
                        // the callback entirely.
                        null -> null
                        else -> {
                            // shouldSendNotification under another name; every notifying branch
                            // below checks it together with a non-empty value.
                            val isAutoTrack = shouldSendNotification
                            try {
                                val jsonObject =
                                    if (response.isNotEmpty()) JSONObject(response) else null
                                // First-key extraction as in the single-location retrieve:
                                // {"variant":"on"} gives "on"; an empty string or {} gives null.
                                val jsonResponse =
                                    if (jsonObject != null && jsonObject.length() > 0) jsonObject.optString(jsonObject.keys()?.next()) else null

                                // The subject is a String, so each branch compares with equals
                                // against an entry's campaignId. The first matching branch wins,
                                // and IDs not listed fall to else, which also yields
                                // DefaultPrefetch.
                                when (campaignId) {
                                    // Like most branches below, this one notifies only when
                                    // auto-tracking is requested and the value is non-empty, then
                                    // wraps the value with the caller's campaignId.
                                    PrefetchLocation.PREFETCH_LOCATION_7.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.UmaPrefetchSeven(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }

                                    // Two campaign IDs share this branch and produce the same
                                    // PrefetchMeals type. The response keeps the campaignId that
                                    // was actually passed, so receivers can still tell them apart.
                                    PrefetchLocation.PREFETCH_MEALS.campaignId,
                                    PrefetchLocation.PREFETCH_MEALS_111862.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchMeals(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }

                                    PrefetchLocation.PREFETCH_PDP_REDESIGN.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchPDPRedesign(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }

                                    PrefetchLocation.PREFETCH_SELECT_WEIGHT_CTA.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchSelectWeightCta(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }

                                    PrefetchLocation.PREFETCH_HORIZONTAL_PRODUCT_CARD.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchHorizontalProductCard(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }

                                    PrefetchLocation.PREFETCH_REVAMP_SHOP_TAB.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchRevampShopTab(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }

                                    PrefetchLocation.PREFETCH_DUG_LEGAL_ASK_MESSAGE.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchDugLegalAskMessage(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }

                                    PrefetchLocation.PREFETCH_RECIPE_CAROUSEL_PLACEMENT.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchRecipeCarouselPlacement(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }

                                    PrefetchLocation.PREFETCH_FP_CHECKOUT_FLOW_PLACEMENT.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchFpCheckoutFlowPlacement(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    // The value and the campaignId are passed to
                                    // PrefetchElevatedUserFlow unchanged, the same as in the other
                                    // branches.
                                    PrefetchLocation.PREFETCH_ELEVATED_FIRST_TIME_USER.campaignId-> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchElevatedUserFlow(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_MERGE_ACCOUNT.campaignId-> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchMergeAccountFlow(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_SHOW_HIDE_CUSTOMER_REVIEWS.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchShowHideCustomerReviews(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_SHEER_ID_STUDENT.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchShowOrHideSheerIdCard(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    // Matched against the companion's string constant instead of
                                    // an enum entry's campaignId, because this location exists
                                    // only as that constant.
                                    PrefetchLocation.LANDING_PREFETCH_SIGNIN_SIGNUP -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchLaunchNewSignInSignUpFlow(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_DEALS_MEMBER_CODE.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchDealsMemberCode(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_AUTO_CLIP_ADD_TO_LIST.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchAutoClipAddToList(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_GOOGLE_AD_ON_SEARCH.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchGoogleAdOnSearch(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    // This campaign yields DefaultPrefetch, the same type as the
                                    // else branch, but only after its own notification check, and
                                    // it still carries its campaignId.
                                    PrefetchLocation.PREFETCH_LIST_TO_CART.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.DefaultPrefetch(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_DYNAMIC_FILTER_TILES.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchDynamicFilterTiles(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    // This branch never calls performAdobeTargetNotification, so
                                    // shouldSendNotification has no effect for this campaign.
                                    PrefetchLocation.PREFETCH_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST.campaignId -> {
                                        ABTestingResponseV2.PrefetchCategoryAndBrandInAutoSuggest(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_CART_SLOT_SELECTION.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchCartSlotSelection(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    // Notifies under the same conditions as the other notifying
                                    // branches before wrapping the value in
                                    // PrefetchDugSpeedUpDesignChange.
                                    PrefetchLocation.PREFETCH_DUG_SPEED_UP_SCREEN_DESIGN_CHANGE.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchDugSpeedUpDesignChange(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_DEALS_SORTING.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchDealsSorting(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_ALL_DEALS_FILTER_CHIPS.campaignId-> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchAllDealsFilterChips(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_HOME_HERO_CARDS.campaignId-> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchHomeHeroCards(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    // No notification is sent from this branch, whatever
                                    // shouldSendNotification says; only the typed response is
                                    // built.
                                    PrefetchLocation.PREFETCH_FRESHNESS_GUARANTEE_SHAWS.campaignId -> {
                                        ABTestingResponseV2.PrefetchFreshnessGuarantee(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_MANAGE_HOUSEHOLD_ACCOUNT.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchManageHouseholdMember(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_MULTI_LIST_FOUNDATION_WORK.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.NewShoppingListFoudationWork(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_DUG_SHOW_CODE_SCREEN_ADS.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchDugShowCodeScreenAds(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_OWNED_BRAND_BOOST.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchOwnedBrandBoost(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    // Builds the response without a notification, so auto-tracking
                                    // is skipped for this campaign.
                                    PrefetchLocation.PREFETCH_BASE_VARIANT.campaignId -> {
                                        ABTestingResponseV2.PrefetchBaseVariant(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    // Also skips the notification step; the caller gets the typed
                                    // response only.
                                    PrefetchLocation.PREFETCH_OMNI_QUICK_START_CART.campaignId -> {
                                        ABTestingResponseV2.PrefetchOmniQuickStartCart(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_WEEKLYAD_PZN.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchWeeklyAdPzn(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_OMNI_ENHANCED_LP_VARIANT_TEST.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.OmniEnhancedLPVariantTest(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    // Shares the OmniEnhancedLPVariantTest type with the previous
                                    // branch; only the campaignId inside the response differs.
                                    PrefetchLocation.PREFETCH_OMNI_ENHANCED_LP_VARIANT_TEST_SHAWS.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.OmniEnhancedLPVariantTest(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_OMNI_LP_RE_ENTRY_CTA.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.OmniLpReEntryCta(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_ELIGIBLE_ITEMS.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchEligibleItems(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_DEALS_SEARCH.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchDealsSearch(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    // No notification here either. The value is passed by the
                                    // named abTestValue argument.
                                    PrefetchLocation.PREFETCH_GRID_CARD_REDESIGN.campaignId -> {
                                        ABTestingResponseV2.PrefetchGridCardRedesign(
                                            campaignId = campaignId,
                                            abTestValue = jsonResponse
                                        )
                                    }
                                    // Notifies when asked and the value is non-empty, then passes
                                    // the value by the named abTestValue argument.
                                    PrefetchLocation.PREFETCH_DIETARY_PREFS_MEMBER_TAB.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchDietaryPreferencesMember(
                                            campaignId = campaignId,
                                            abTestValue = jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_SPOTLIGHT_VIDEO_BANNER.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchSpotlightVideoBanner(
                                            campaignId = campaignId,
                                            abTestValue = jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_ROKT.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchROKT(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    // Skips the notification call, so shouldSendNotification has
                                    // no effect for this campaign.
                                    PrefetchLocation.PREFETCH_SEARCH_MERCH_BANNER.campaignId -> {
                                        ABTestingResponseV2.PrefetchSearchMerchBanner(
                                            campaignId = campaignId,
                                            abTestValue = jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_ECOMINSTORECART.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchEcomInStoreCart(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    PrefetchLocation.PREFETCH_YEAR_END_REVIEW.campaignId -> {
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.PrefetchYearEndReview(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                    else -> {
                                        // Any campaign ID not matched above ends here, including
                                        // PREFETCH_LOCATION_1, PREFETCH_DEFAULT_FULFILLMENT_TYPE
                                        // and
                                        // PREFETCH_PICKUP_FREE_MESSAGE_SHOW_ON_FULFILLMENT_SCREEN.
                                        // It still notifies under the usual conditions.
                                        if (isAutoTrack && !jsonResponse.isNullOrEmpty()) {
                                            performAdobeTargetNotification(mboxes = listOf(campaignId))
                                        }
                                        ABTestingResponseV2.DefaultPrefetch(
                                            campaignId = campaignId,
                                            jsonResponse
                                        )
                                    }
                                }
                            } catch (e: JSONException) {
                                // Invalid JSON is logged, and the fallback below is still
                                // delivered to the callback because it is non-null.
                                LogAdapter.debug("ABTestingHelper", e.toString())
                                // Built with default arguments, so the caller's campaignId is not
                                // carried in this fallback.
                                ABTestingResponseV2.DefaultPrefetch()
                            }
                        }
                    }
                    abTestingResponseV2?.let {
                        // Called once per non-null result; only a null response skips it.
                        abTestingCallBack.callRetrieveData(it)
                    }
                }
            )
        }
    }

    /**
     * Overload that hands back the raw string value instead of a typed response. Unlike the typed
     * retrieve, it calls abTestingValueCallBack even for a null, empty, {} or malformed response,
     * passing null as the value. It still does nothing when isContentPrefetched is false.
     */
    fun performAdobeTargetRetrieveWithCallback(
        campaignId: String,
        abTestingValueCallBack: AbTestingValueCallBack
    ) {
        when {
            // Requires the full-prefetch flag and passes an empty string as the default value.
            isContentPrefetched -> retrieveAdobeTarget(
                retrieveLocation = campaignId,
                defaultValue = "",
                mboxParameters = getMBoxParameters(),
                callback = { response ->
                    val value = try {
                        val jsonObject =
                            if (!response.isNullOrEmpty()) JSONObject(response) else null
                        val keys = jsonObject?.keys()
                        // keys.hasNext() guards the empty object. Example: {"v":"on"} gives "on",
                        // {} gives null.
                        if (jsonObject != null && keys != null && keys.hasNext()) jsonObject.optString(keys.next()) else null
                    } catch (e: JSONException) {
                        LogAdapter.debug("ABTestingHelper", e.toString())
                        // A parse failure is logged and reported as a null value instead of being
                        // dropped.
                        null
                    }
                    abTestingValueCallBack.callRetrieveValue(campaignId, value)
                }
            )
        }
    }

    /**
     * Forwards mboxes to adobeTargetNotification only when either prefetch flag is set; otherwise
     * the call is silently dropped. The retrieve methods call it with a single campaign ID.
     */
    fun performAdobeTargetNotification(mboxes: List<String>) {
        if (isContentPrefetched || isSingleContentPrefetched) {
            adobeTargetNotification(mboxes)
        }
    }

    /**
     * Builds a new targeting map on every call from the current stored preferences, so changes to
     * store, login or delivery take effect on the next prefetch or retrieve. banner, environment
     * and signInStatus are always present. storeId is added only when non-empty.
     * deliveryPreference is added only when logged in, and guid only when logged in with a
     * non-null safeCustGuID.
     */
    private fun getMBoxParameters(): HashMap<String, String> {
        val userPrefs = UserPreferences(Settings.GetSingltone().getAppContext())
        val loginPrefs = LoginPreferences(Settings.GetSingltone().getAppContext())
        val deliveryPrefs =
            DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
        val mboxValues = HashMap<String, String>()
        // Fixed value, the same for every user and build.
        mboxValues["banner"] = "safeway"
        // Build types 0 and 5 report the production environment
        when (Constants.BUILD_TYPE) {
            0, 5 -> {
                // Example: build type 5 sends environment prod; build type 2 sends qa.
                mboxValues["environment"] = "prod"
            }
            else -> {
                // Every other build type, including any added later, is sent as qa.
                mboxValues["environment"] = "qa"
            }
        }
        // The ?. together with == true treats a null storeId like an empty one, so the key is left
        // out in both cases.
        if (userPrefs.storeId?.isNotEmpty() == true) {
            mboxValues["storeId"] = userPrefs.storeId.toString()
        }
        if (loginPrefs.isLoggedIn) {
            // The value comes from LoginStatus, so the strings sent are "signedIn" or "guest".
            mboxValues["signInStatus"] = LoginStatus.LOGGED_IN.status
            // Delivery preference type 6 is pickup, 3 is in-store, anything else is delivery
            mboxValues["deliveryPreference"] = when (deliveryPrefs.selectedDeliveryPreferenceType) {
                6 -> "dug"
                3 -> "instore"
                else -> {
                    "delivery"
                }
            }
            // The guid key is left out when no id is stored, instead of being sent empty.
            userPrefs.safeCustGuID?.let { mboxValues["guid"] = it }
        } else {
            // Logged-out requests carry no deliveryPreference or guid, even if values are stored.
            mboxValues["signInStatus"] = LoginStatus.LOGGED_OUT.status
        }

        return mboxValues
    }

    /**
     * Each entry's status string is the exact signInStatus value that getMBoxParameters sends.
     */
    enum class LoginStatus(val status: String) {
        LOGGED_OUT("guest"),
        LOGGED_IN("signedIn")
    }

    /**
     * Maps each location to the campaign ID string that prefetch requests and that the retrieve
     * branches match on. Because matching uses campaignId, two entries sharing an ID would leave
     * the later retrieve branch unreachable.
     */
    enum class PrefetchLocation(val campaignId: String) {
        PREFETCH_LOCATION_7("EOT_1939"),
        /** The deals tab's placement. */
        PREFETCH_LOCATION_1("PREFETCH_LOCATION_1"),
        PREFETCH_MEALS("PREFETCH_MEALS"),
        PREFETCH_PDP_REDESIGN("EOT-2230"),
        PREFETCH_SELECT_WEIGHT_CTA("EOT-2356"),
        /** The horizontal product card test of the buy-it-again list (asked for by that screen only). */
        PREFETCH_HORIZONTAL_PRODUCT_CARD("PREFETCH_HORIZONTAL_PRODUCT_CARD"),
        PREFETCH_MEALS_111862("ACIP111862"),
        PREFETCH_DUG_LEGAL_ASK_MESSAGE("EOT2678"),
        PREFETCH_REVAMP_SHOP_TAB("EOT2527"),
        PREFETCH_RECIPE_CAROUSEL_PLACEMENT("EOT2920"),
        PREFETCH_FP_CHECKOUT_FLOW_PLACEMENT("EOT2953"),
        PREFETCH_SHOW_HIDE_CUSTOMER_REVIEWS("EOT2985"),
        PREFETCH_SHEER_ID_STUDENT("EOT2866"),
        PREFETCH_AUTO_CLIP_ADD_TO_LIST("ACIP76592"),
        PREFETCH_DEFAULT_FULFILLMENT_TYPE("ACIP82597"),
        PREFETCH_GOOGLE_AD_ON_SEARCH("ACIP64678"),
        PREFETCH_CART_SLOT_SELECTION("ACIP146852"),
        PREFETCH_LIST_TO_CART("ACIP107092"),
        PREFETCH_DEALS_MEMBER_CODE("ACIP112492"),
        PREFETCH_ELEVATED_FIRST_TIME_USER("ACIP205733"),
        PREFETCH_MERGE_ACCOUNT("ACIP238943"),
        PREFETCH_DUG_SPEED_UP_SCREEN_DESIGN_CHANGE("ACIP128717"),
        PREFETCH_DEALS_SORTING("ACIP189934"),
        PREFETCH_ALL_DEALS_FILTER_CHIPS("ACIP314447"),
        PREFETCH_HOME_HERO_CARDS("ACIP133803"),
        PREFETCH_FRESHNESS_GUARANTEE_SHAWS("ACIP188047"),
        PREFETCH_MANAGE_HOUSEHOLD_ACCOUNT("ACIP195575"),
        PREFETCH_MULTI_LIST_FOUNDATION_WORK("ACIP219357"),
        PREFETCH_DUG_SHOW_CODE_SCREEN_ADS("ACIP163238"),
        PREFETCH_OWNED_BRAND_BOOST("ACIP226468"),
        PREFETCH_OMNI_QUICK_START_CART("ACIP292552"),
        PREFETCH_BASE_VARIANT("ACIP212972"),
        PREFETCH_DYNAMIC_FILTER_TILES("ACIP250069"),
        PREFETCH_WEEKLYAD_PZN("ACIP233861"),
        PREFETCH_ELIGIBLE_ITEMS("ACIP256433"),
        PREFETCH_DEALS_SEARCH("ACIP284438"),
        PREFETCH_OMNI_LP_RE_ENTRY_CTA("ACIP257067"),
        PREFETCH_OMNI_ENHANCED_LP_VARIANT_TEST("ACIP308241"),
        PREFETCH_OMNI_ENHANCED_LP_VARIANT_TEST_SHAWS("ACIP306881"),
        PREFETCH_PICKUP_FREE_MESSAGE_SHOW_ON_FULFILLMENT_SCREEN("ACIP256325"),
        PREFETCH_GRID_CARD_REDESIGN("ACIP267678"),
        PREFETCH_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST("ACIP276282"),
        PREFETCH_DIETARY_PREFS_MEMBER_TAB("ACIP270852"),
        PREFETCH_SPOTLIGHT_VIDEO_BANNER("ACIP133761"),
        PREFETCH_ROKT("ACIP283555"),
        PREFETCH_SEARCH_MERCH_BANNER("ACIP293848") ,
        PREFETCH_ECOMINSTORECART("ACIP285833"),
        PREFETCH_YEAR_END_REVIEW("ACIP311966");

        companion object {

            /**
             * A plain constant, not an enum entry, so it is not in getActivePrefetchLocations and
             * is matched directly in the retrieve branch.
             */
            const val LANDING_PREFETCH_SIGNIN_SIGNUP = "ACIP42433"

            /**
             * The IDs a full prefetch requests. It is a var holding a mutable ArrayList, so adding
             * to it or replacing it changes what the next full prefetch asks for. Entries left out
             * of it, such as PREFETCH_LOCATION_7 and PREFETCH_HORIZONTAL_PRODUCT_CARD, are not
             * requested by performAdobeTargetPrefetchWithCallback.
             */
            var getActivePrefetchLocations: ArrayList<String> = arrayListOf(
                PREFETCH_MEALS.campaignId,
                PREFETCH_PDP_REDESIGN.campaignId,
                PREFETCH_SELECT_WEIGHT_CTA.campaignId,
                PREFETCH_MEALS_111862.campaignId,
                PREFETCH_REVAMP_SHOP_TAB.campaignId,
                PREFETCH_RECIPE_CAROUSEL_PLACEMENT.campaignId,
                PREFETCH_FP_CHECKOUT_FLOW_PLACEMENT.campaignId,
                PREFETCH_SHOW_HIDE_CUSTOMER_REVIEWS.campaignId,
                PREFETCH_SHEER_ID_STUDENT.campaignId,
                PREFETCH_HOME_HERO_CARDS.campaignId,
                PREFETCH_AUTO_CLIP_ADD_TO_LIST.campaignId,
                PREFETCH_DEFAULT_FULFILLMENT_TYPE.campaignId,
                PREFETCH_LIST_TO_CART.campaignId,
                PREFETCH_DEALS_MEMBER_CODE.campaignId,
                PREFETCH_DYNAMIC_FILTER_TILES.campaignId,
                PREFETCH_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST.campaignId,
                PREFETCH_CART_SLOT_SELECTION.campaignId,
                PREFETCH_ELEVATED_FIRST_TIME_USER.campaignId,
                PREFETCH_MERGE_ACCOUNT.campaignId,
                PREFETCH_DUG_SPEED_UP_SCREEN_DESIGN_CHANGE.campaignId,
                PREFETCH_DEALS_SORTING.campaignId,
                PREFETCH_ALL_DEALS_FILTER_CHIPS.campaignId,
                PREFETCH_FRESHNESS_GUARANTEE_SHAWS.campaignId,
                PREFETCH_MANAGE_HOUSEHOLD_ACCOUNT.campaignId,
                PREFETCH_MULTI_LIST_FOUNDATION_WORK.campaignId,
                PREFETCH_DUG_SHOW_CODE_SCREEN_ADS.campaignId,
                PREFETCH_OWNED_BRAND_BOOST.campaignId,
                PREFETCH_OMNI_QUICK_START_CART.campaignId,
                PREFETCH_BASE_VARIANT.campaignId,
                PREFETCH_WEEKLYAD_PZN.campaignId,
                PREFETCH_ELIGIBLE_ITEMS.campaignId,
                PREFETCH_DEALS_SEARCH.campaignId,
                PREFETCH_OMNI_ENHANCED_LP_VARIANT_TEST.campaignId,
                PREFETCH_OMNI_ENHANCED_LP_VARIANT_TEST_SHAWS.campaignId,
                PREFETCH_OMNI_LP_RE_ENTRY_CTA.campaignId,
                PREFETCH_PICKUP_FREE_MESSAGE_SHOW_ON_FULFILLMENT_SCREEN.campaignId,
                PREFETCH_GRID_CARD_REDESIGN.campaignId,
                PREFETCH_DIETARY_PREFS_MEMBER_TAB.campaignId,
                PREFETCH_SPOTLIGHT_VIDEO_BANNER.campaignId,
                PREFETCH_ROKT.campaignId,
                PREFETCH_SEARCH_MERCH_BANNER.campaignId,
                PREFETCH_ECOMINSTORECART.campaignId,
                PREFETCH_YEAR_END_REVIEW.campaignId
            )

            /**
             * Returns the shared list itself, not a copy, so a caller that mutates the result
             * edits what later full prefetches request.
             */
            fun prefetchLocations(): ArrayList<String> {
                return getActivePrefetchLocations
            }
        }
    }
}
