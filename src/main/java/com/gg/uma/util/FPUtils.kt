/*
 * Holds stateless helpers for the FP subscription feature on one singleton: helpers that look up
 * plans in a SubscriptionPlans list, builders for checkout disclaimer text and price strings,
 * analytics payload helpers, and readers of the stored subscription status. The plan lookups feed
 * getUserType and isFpPlanSelected, and those two pick and fill the order summary disclaimer. Most
 * helpers read strings, colors and fonts through Settings.GetSingltone().appContext or
 * BannerUtils, so the application context must be set up before any of them run. The only state
 * kept here is isCreateOrReinstateInProgress; everything else is stored in UserPreferences,
 * CheckOutPreferences or AppsFlyerWrapper.
 */
package com.gg.uma.util

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.gg.uma.api.model.fp.CheckoutBannerType
import com.gg.uma.extension.replaceFirstForEach
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FPSubscriptionData
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CheckOutPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.CustomTypefaceSpan
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Date
import java.util.HashMap
import java.util.Locale.ROOT
import kotlin.jvm.JvmStatic

object FPUtils {

    /**
     * A mutable flag on the singleton, so every caller in the process sees the same value until
     * someone changes it.
     */
    var isCreateOrReinstateInProgress: Boolean = false

    /**
     * Returns true as soon as any plan has campaignRules.isNoTrial set to true. A null list, an
     * empty list, or null campaignRules all give false.
     */
    fun isNoFreeTrialUser(subscriptionPlans: List<SubscriptionPlans>?): Boolean {
        subscriptionPlans?.forEach {
            if (it.campaignRules?.isNoTrial == true) {
                return true
            }
        }
        return false
    }

    /**
     * Matches the first plan whose caption equals the localized annual_plan string (ignoring case)
     * and that has isExtendedTrialDuration true. When nothing matches, it returns false paired
     * with a new empty SubscriptionPlans rather than null, so callers can read .first without a
     * null check.
     */
    fun isAnnualExtendedFreeTrialUser(subscriptionPlans: List<SubscriptionPlans>? = null): Pair<Boolean,SubscriptionPlans> {
        subscriptionPlans?.forEach {
            if (it.caption.equals(BannerUtils.getString(R.string.annual_plan), ignoreCase = true) && it.isExtendedTrialDuration == true) {
                return Pair(true,it)
            }
        }
        return Pair(false,SubscriptionPlans())
    }

    /**
     * Works the same way as isAnnualExtendedFreeTrialUser but matches the monthly_plan caption. On
     * a miss it also returns false with an empty SubscriptionPlans placeholder.
     */
    fun isMonthlyExtendedFreeTrialUser(subscriptionPlans: List<SubscriptionPlans>? = null): Pair<Boolean,SubscriptionPlans> {
        subscriptionPlans?.forEach {
            if (it.caption.equals(BannerUtils.getString(R.string.monthly_plan), ignoreCase = true) && it.isExtendedTrialDuration == true) {
                return Pair(true,it)
            }
        }
        return Pair(false,SubscriptionPlans())
    }

    /**
     * Despite the "is" prefix, returns the first plan whose caption matches annual_plan ignoring
     * case, or null when the list is null or has no match.
     */
    fun isAnnualPlan(subscriptionPlans: List<SubscriptionPlans>? = null): SubscriptionPlans? {
        subscriptionPlans?.forEach {
            if (it.caption.equals(BannerUtils.getString(R.string.annual_plan), ignoreCase = true))  {
                return it
            }
        }
        return null
    }

    /**
     * Returns the first plan captioned monthly_plan ignoring case, or null; the extended-trial
     * flag is not checked here.
     */
    fun isMonthlyPlan(subscriptionPlans: List<SubscriptionPlans>? = null): SubscriptionPlans? {
        subscriptionPlans?.forEach {
            if (it.caption.equals(BannerUtils.getString(R.string.monthly_plan), ignoreCase = true)) {
                return it
            }
        }
        return null
    }

    /**
     * A stored timestamp of 0 or less means the banner was never hidden, so this returns true.
     * Otherwise it compares elapsed milliseconds with the hide duration; for example, a timestamp
     * 5 ms older than the duration also gives true.
     */
    fun fpCheckoutBannerHiddenTimeOver(): Boolean {
        val lastFpCheckoutBannerTimeStamp = CheckOutPreferences().getFpCheckoutBannerTimeStamp()
        return lastFpCheckoutBannerTimeStamp <= 0 || Date().time - lastFpCheckoutBannerTimeStamp >= CheckOutPreferences().FP_CHECKOUT_BANNER_HIDE_TIME_DURATION
    }

    /**
     * Fills the fp_subscription_save_text format resource with the amount, so the resource must
     * hold a specifier that accepts a Double.
     */
    fun getCheckoutFpSubscriptionSavingText(subscriptionAmount: Double): String {
        return String.format(
            BannerUtils.getString(R.string.fp_subscription_save_text), subscriptionAmount
        )
    }


    /**
     * Chooses the subscribed or the join wording, then passes the str_freshpass text to
     * asClickableSpan as the target, with a color and bold flag; a tap forwards to onclick.
     */
    fun getRewardsDontExpireMsg(isFpSubscribedUser: Boolean, onclick: () -> Unit): SpannableString {
        val rewards_dont_expire = if (isFpSubscribedUser) {
            Settings.GetSingltone().appContext.getString(R.string.rewards_dont_expire_with_freshpass)
        } else {
            Settings.GetSingltone().appContext.getString(R.string.join_freshpass_rewards_dont_expire)
        }
        val fresh_pass =
            Settings.GetSingltone().appContext.getString(R.string.str_freshpass)
        val spannableBuilder = rewards_dont_expire.asClickableSpan(
            fresh_pass,
            color = R.color.fp_renew_txt_color,
            isBoldText = true
        ) {
            onclick.invoke()
        }
        return SpannableString.valueOf(spannableBuilder)
    }

    /**
     * Spans textToChange inside fullText through RewardUtils.setPartialSpan, then makes that same
     * text bold and clickable with no color override; a tap calls onclick.
     */
    fun getRewardPointGetFPText(fullText: String?, textToChange: String?, onclick: () -> Unit): SpannableStringBuilder {
        val incomingSpanned = RewardUtils.setPartialSpan(fullText, textToChange, true, true, false, 0)
        return incomingSpanned.asClickableSpan(textToChange, color = null, isBoldText = true, onclickWithText = {
            onclick.invoke()
        })
    }



    /**
     * Reports whether AppsFlyerWrapper has the rewards-savings flag set; a null value counts as
     * false.
     */
    @JvmStatic
    fun isRewardsSavingsPushSection() = AppsFlyerWrapper.getInstance().isRewardsSavingsSection == true

    /**
     * Clears the flag and then resets the deep link map, so a single deep link is handled only
     * once.
     */
    @JvmStatic
    fun clearRewardsSavingsPushSection() {
        AppsFlyerWrapper.getInstance().setRewardsSavingsSection(false)
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }

    /**
     * Same check as isRewardsSavingsPushSection, but for the station finder flag.
     */
    @JvmStatic
    fun isStationFinderPushSection() = AppsFlyerWrapper.getInstance().isStationFinderSection == true

    /**
     * Clears the station finder flag and resets the deep link map, in the same way as
     * clearRewardsSavingsPushSection.
     */
    @JvmStatic
    fun clearStationFinderPushSection() {
        AppsFlyerWrapper.getInstance().setStationFinderSection(false)
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }

    /**
     * Builds the order summary disclaimer in two steps. The template comes from
     * bannerDisclaimerPreferences and depends on payment (added or not) and on user type
     * (REENROLLING gets the no-trial text, anything else gets the trial text). It is then filled
     * with values from the first selected plan.
     */
    @JvmStatic
    fun fpOrderSummaryDisclaimerText(
        bannerDisclaimerPreferences: BannerDisclaimerPreferences,
        isReturningUser: Boolean? = false,
        subscriptionPlansList: List<SubscriptionPlans>? = null,
        cardSubType: String? = null,
        cardLast4Digits: String? = null,
        isPaymentAdded: Boolean? = null,
    ): String? {
        // Only an explicit true counts as payment added; null and false both take the no-payment
        // branch, which has no card placeholders.
        return if (isPaymentAdded == true) {
            getPaymentAddedDisclaimer(
                if ((getUserType(
                        subscriptionPlansList,
                        isReturningUser
                    ))  == CheckoutBannerType.REENROLLING.value) bannerDisclaimerPreferences.getFPCheckOutOrderPaymentNoTrial()
                else bannerDisclaimerPreferences.getFPCheckOutOrderPaymentTrial(),
                isFpPlanSelected(subscriptionPlansList),
                cardSubType,
                cardLast4Digits
            )
        }
        else {
            getNoPaymentAddedDisclaimer(
                if ((getUserType(
                        subscriptionPlansList,
                        isReturningUser
                    ))  ==CheckoutBannerType.REENROLLING.value) bannerDisclaimerPreferences.getFPCheckOutOrderNoPaymentNoTrial()
                else bannerDisclaimerPreferences.getFPCheckOutOrderNoPaymentTrial(),
                isFpPlanSelected(subscriptionPlansList)
            )
        }
    }

    /**
     * Passes replaceFirstForEach the "%@" marker followed by six values in this order: card
     * subtype, last four digits, pricingDetailLine1, the annual or monthly label, the price with
     * its period, and the year or month word. A null card field or null pricingDetailLine1 becomes
     * the text "null" through toString. A caption equal to fp_annual_plan (ignoring case) picks
     * the annual wording; any other caption, including null, picks the monthly wording.
     */
    private fun getPaymentAddedDisclaimer(
        disclaimerText: String?,
        planObject: SubscriptionPlans?,
        cardSubType: String?,
        cardLast4Digits: String?
    ) : String? {
        return disclaimerText?.replaceFirstForEach("%@",
            cardSubType.toString(),
            cardLast4Digits.toString(),
            planObject?.pricingDetailLine1.toString(),
            if (planObject?.caption.equals(Settings.GetSingltone().appContext.getString(R.string.fp_annual_plan),true))
                Settings.GetSingltone().appContext.getString(R.string.fp_annual)
            else
                Settings.GetSingltone().appContext.getString(R.string.fp_monthly),
            "$" + planObject?.regularPlanPrice + if (planObject?.caption.equals(Settings.GetSingltone().appContext.getString(R.string.fp_annual_plan),true))
            Settings.GetSingltone().appContext.getString(R.string.per_year)
            else Settings.GetSingltone().appContext.getString(R.string.per_month),
            if (planObject?.caption.equals(Settings.GetSingltone().appContext.getString(R.string.fp_annual_plan),true))
                Settings.GetSingltone().appContext.getString(R.string.fp_year)
            else
                Settings.GetSingltone().appContext.getString(R.string.fp_month)
            )
    }

    /**
     * Fills the same plan values as getPaymentAddedDisclaimer, minus the two card fields. For
     * example, regularPlanPrice 99 on an annual plan gives "$99" followed by the per_year string.
     */
    private fun getNoPaymentAddedDisclaimer(disclaimerText: String?, planObject: SubscriptionPlans?) : String? {
        return disclaimerText?.replaceFirstForEach("%@",
            planObject?.pricingDetailLine1.toString(),
            if (planObject?.caption.equals(Settings.GetSingltone().appContext.getString(R.string.fp_annual_plan),true))
                Settings.GetSingltone().appContext.getString(R.string.fp_annual)
            else
                Settings.GetSingltone().appContext.getString(R.string.fp_monthly),
            "$" + planObject?.regularPlanPrice + if (planObject?.caption.equals(Settings.GetSingltone().appContext.getString(R.string.fp_annual_plan),true))
                Settings.GetSingltone().appContext.getString(R.string.per_year)
            else Settings.GetSingltone().appContext.getString(R.string.per_month),
            if (planObject?.caption.equals(Settings.GetSingltone().appContext.getString(R.string.fp_annual_plan),true))
                Settings.GetSingltone().appContext.getString(R.string.fp_year)
            else
                Settings.GetSingltone().appContext.getString(R.string.fp_month)
        )
    }

    /**
     * Returns the first plan with selected == true, or null. This plan supplies every value in the
     * disclaimers.
     */
    @JvmStatic
    fun isFpPlanSelected(subscriptionPlans: List<SubscriptionPlans>?): SubscriptionPlans? {
        subscriptionPlans?.forEach {
            if (it.selected == true) {
                return it
            }
        }
        return null
    }

    /**
     * Uses the renew text color when the disclaimer is visible and a secondary color otherwise.
     */
    fun getFpDisclaimerTextColor(fpOrderSummaryDisclaimerVisibilty: Boolean): Int {
        return if (fpOrderSummaryDisclaimerVisibilty)
            Settings.GetSingltone().appContext.getColor(R.color.fp_renew_txt_color)
        else Settings.GetSingltone().appContext.getColor(com.dornerel.andztp.R.color.uma_secondary_5)
    }


    /**
     * Checks in order: any no-trial plan gives REENROLLING; then a returning user with an annual
     * extended trial, or any user with a monthly extended trial, gives TRIAL; then any other
     * returning user gives REENROLLING; everyone else gets TRIAL. For example, a returning user
     * with only an annual plan and no extended trial ends as REENROLLING.
     */
    private fun getUserType(subscriptionPlans: List<SubscriptionPlans>? = null, isReturningUser: Boolean?): String {
        return if (isNoFreeTrialUser(subscriptionPlans)) CheckoutBannerType.REENROLLING.value
                else if ((isReturningUser == true && isAnnualExtendedFreeTrialUser(subscriptionPlans).first) || isMonthlyExtendedFreeTrialUser(subscriptionPlans).first) {
                CheckoutBannerType.TRIAL.value
        }
        else if (isReturningUser == true) CheckoutBannerType.REENROLLING.value
        else CheckoutBannerType.TRIAL.value
    }

    /**
     * Picks a neutral color resource when newColor is true and black otherwise.
     */
    fun getHowForUWorksTextColor(newColor: Boolean): Int {
        return if (newColor)
            Settings.GetSingltone().appContext.getColor(com.dornerel.pharmacy.R.color.unified_neutral_n_800)
        else Settings.GetSingltone().appContext.getColor(com.flipp.sfml.R.color.black)
    }
    /**
     * Picks the renew text color when newColor is true and black otherwise.
     */
    fun getRewardsDontExpireTextColor(newColor: Boolean): Int {
        return if (newColor)
            Settings.GetSingltone().appContext.getColor(R.color.fp_renew_txt_color)
        else Settings.GetSingltone().appContext.getColor(com.flipp.sfml.R.color.black)
    }

    /**
     * Returns whether the user holds an active or trial subscription, and whether the
     * subscriptions section should be shown when no subscription data is present.
     */
    fun isFpSubscribedUser(fPSubscriptionDetails: DataWrapper<SubscriptionsDetails>? = null): Pair<Boolean, Boolean> {
        // Starts as false, so a missing wrapper or missing data reports the user as not
        // subscribed.
        var isSubscribedUser = false
        val subscriptionData = fPSubscriptionDetails?.data?.data
        if (subscriptionData != null) {
            // ACTIVE counts only when subscriptionType is also present; TRIAL always counts; every
            // other status gives false.
            isSubscribedUser = when (subscriptionData.status) {
                FPSubscriptionData.SubscriptionStatusTypes.ACTIVE -> subscriptionData.subscriptionType != null
                FPSubscriptionData.SubscriptionStatusTypes.TRIAL -> true
                else -> false
            }
        }
        // When data is present the section is hidden. Without data it is shown unless errorCode
        // equals this code ignoring case; a null errorCode also shows it.
        val showSubscriptionsSection = if (subscriptionData != null) false else !"OSMS-SUBSCRIPTION-00015".equals(fPSubscriptionDetails?.errorCode, true)
        return Pair(isSubscribedUser, showSubscriptionsSection)
    }

    @JvmStatic
    fun appendAddFPPlanAnalyticData(
        argMap: HashMap<DataKeys, Any>,
        isTrialUser: Boolean,
        btnText: String,
        planType: String
    ): HashMap<DataKeys, Any> {
        // Both the funnel key and the status key get the same value from
        // getFPSubscriptionStatusData. The passed map is changed in place and returned.
        argMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = getFPSubscriptionStatusData(isTrialUser, planType)
        argMap[DataKeys.FP_SUBSCRIPTION_STATUS] = getFPSubscriptionStatusData(isTrialUser, planType)
        argMap[DataKeys.NAV] = "cta:freshpass-plan-selection|button|$btnText"
        return argMap
    }

    /**
     * Maps trial/non-trial combined with annual/monthly to one of four tags. Any planType that is
     * not the annual_plan caption is treated as monthly.
     */
    @JvmStatic
    fun getFPSubscriptionStatusData(
        isTrialUser: Boolean,
        planType: String
    ): String {
        return if (isTrialUser) {
            if (planType.equals(BannerUtils.getString(R.string.annual_plan), true)) "checkout-freshpass-banner-trial-annual" else "checkout-freshpass-banner-trial-monthly"
        }
        else {
            if (planType.equals(BannerUtils.getString(R.string.annual_plan), true)) "checkout-freshpass-banner-annual" else "checkout-freshpass-banner-monthly"
        }
    }

    /**
     * Changes argMap in place, overwriting NAV with a link-style value for linkText.
     */
    @JvmStatic
    fun appendNotIntOrRemoveCTAAnalyticData(
        argMap: HashMap<DataKeys, Any>,
        linkText: String
    ): HashMap<DataKeys, Any> {
        argMap[DataKeys.NAV] = "cta:freshpass-plan-selection|link|$linkText"
        return argMap
    }

    /**
     * The annual model is checked before the monthly one; the first model that is selected and
     * free-trial eligible gives, for example, "start-7-day-free-trial" when trialDuration is 7.
     * Null models are skipped, and if nothing qualifies the result is "add-freshpass".
     */
    fun getStartTrialTextForAnalytics(fpExtendedAnnualPlanModel: FPPlanOptionsUiModel?, fpExtendedMonthlyPlanModel: FPPlanOptionsUiModel?, trialDuration: Int): String {
        listOf(fpExtendedAnnualPlanModel, fpExtendedMonthlyPlanModel).forEach { model ->
            if (model?.isPlanSelected == true && model.isFreeTrialEligible == true) return String.format(
                "start-%s-day-free-trial",
                trialDuration
            )
        }
        return "add-freshpass"
    }


    /**
     * Treats a returning customer, or a plan with trialDuration exactly 0, as having no trial. A
     * null anywhere in the order chain gives false.
     */
    fun isNoTrialUser(placeOrderResponse: PlaceOrderResponse?): Boolean {
        placeOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.let {
            if (it.returningCustomer == true) {
                return true
            } else if (it.subscriptionPlan?.trialDuration == 0) {
                return true
            }
        }
        return false
    }

    fun saveFPSubscriptionStatus(status: String?) {
        // A null status is stored as an empty string, which later matches no status in
        // isFreshPassSubscribed or isFpSuspendedUser.
        UserPreferences(Settings.GetSingltone().appContext).setFpSubscriptionStatus(status ?: "")
    }

    fun isFreshPassSubscribed(): Boolean {
        // Uppercases the stored status with the ROOT locale, so the result does not depend on the
        // device language. It then compares against the optStatus of four statuses (ACTIVE,
        // PENDING_ACTIVATION, PENDING_CANCELLATION, TRIAL); a match on any of them counts as
        // subscribed.
        return UserPreferences(Settings.GetSingltone().appContext).fpSubscriptionStatus.orEmpty().uppercase(ROOT) == FPSubscriptionData.SubscriptionStatusTypes.ACTIVE.optStatus
                || UserPreferences(Settings.GetSingltone().appContext).fpSubscriptionStatus.orEmpty().uppercase(ROOT) == FPSubscriptionData.SubscriptionStatusTypes.PENDING_ACTIVATION.optStatus
                || UserPreferences(Settings.GetSingltone().appContext).fpSubscriptionStatus.orEmpty().uppercase(ROOT) == FPSubscriptionData.SubscriptionStatusTypes.PENDING_CANCELLATION.optStatus
                || UserPreferences(Settings.GetSingltone().appContext).fpSubscriptionStatus.orEmpty().uppercase(ROOT) == FPSubscriptionData.SubscriptionStatusTypes.TRIAL.optStatus
    }

    fun isFpSuspendedUser() : Boolean{
        // Applies the same normalization as isFreshPassSubscribed and matches only SUSPENDED.
        return UserPreferences(Settings.GetSingltone().appContext).fpSubscriptionStatus.orEmpty().uppercase(ROOT) == FPSubscriptionData.SubscriptionStatusTypes.SUSPENDED.optStatus
    }

    @JvmStatic
    fun isHeaderTitleBackgroundFlow(): Boolean {
        // Reads the flag that setHeaderTitleBackground stores. fPHeaderTextStyle, fpTitleTextSize,
        // webViewTitleTextSize and webViewTitleTextColor all branch on it.
        return UserPreferences(Settings.GetSingltone().appContext).setHeaderTitleBackground
    }

    @JvmStatic
    fun fPHeaderTextStyle(): Int {
        // The four header style helpers use the same condition, so changing it in one and not the
        // others would mix the two header styles.
        return if (isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2()) {
            com.dornerel.andztp.R.font.poppins_medium
        } else {
            com.dornerel.andztp.R.font.nunito_sans_semi_bold
        }
    }

    fun fpTitleTextSize(): Float {
        return if (isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2()) {
            Settings.GetSingltone().appContext.resources.getDimension(com.dornerel.andztp.R.dimen.text_size_16)
        } else {
            Settings.GetSingltone().appContext.resources.getDimension(R.dimen.text_size_xmedium)
        }
    }

    @JvmStatic
    fun webViewTitleTextSize(): Float {
        return if (isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2()) {
            Settings.GetSingltone().appContext.resources.getDimension(com.dornerel.andztp.R.dimen.text_size_16)
        } else {
            Settings.GetSingltone().appContext.resources.getDimension(R.dimen.text_size_small)
        }
    }

    @JvmStatic
    fun webViewTitleTextColor(): Int {
        return if (isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2()) {
            Settings.GetSingltone().appContext.resources.getColor(R.color.fp_plan_txt_color)
        } else {
            Settings.GetSingltone().appContext.resources.getColor(com.dornerel.andztp.R.color.uma_primary_2)
        }
    }

    fun setHeaderTitleBackground(setHeaderTitleBackground: Boolean = false) {
        // Stores the flag in preferences; calling with no argument resets it to false.
        UserPreferences(Settings.GetSingltone().appContext).setHeaderTitleBackground = setHeaderTitleBackground
    }

    fun setViewModelData(viewModel: MemberViewModel?, flowType: String?) {
        // Only the exact values "FRESH_PASS" and "REWARDS" do anything; any other value, or null,
        // leaves the view model untouched.
        if (flowType == "FRESH_PASS") {
            viewModel?.setFPTabSelected(true)
            viewModel?.setForUTabSelected(false)
            viewModel?.isMemberFragmentVisible = true
        } else if (flowType == "REWARDS") {
            viewModel?.setFPTabSelected(false)
            viewModel?.setForUTabSelected(true)
            viewModel?.isMemberFragmentVisible = true
            // Only the rewards branch asks for a scroll back to the top.
            viewModel?.setScrollPositionToTop = true
        }
    }

    /**
     * This extension compares against the fp_annual_plan resource, not annual_plan, which the list
     * helpers above use.
     */
    fun String.isAnnualPlan(): Boolean {
        return this.equals(BannerUtils.getString(R.string.fp_annual_plan),ignoreCase  = true)
    }

    fun getCheckoutFpDynamicTrialText(bannerDisclaimerPreferences: BannerDisclaimerPreferences? = null, regularTrailDuration: Int? = null): String? {
        // With the feature flag on, the first literal "%@-day" in the V1 text becomes, for
        // example, "30-day" when regularTrailDuration is 30. A null duration removes the marker.
        // With the flag off, the stored text is returned unchanged.
        return  if(UtilFeatureFlagRetriever.isFpDynamicTrialEnabled()){
            bannerDisclaimerPreferences?.getFPCheckOutOrderTrailV1Text()?.replaceFirst("%@-day", regularTrailDuration?.toString()?.plus("-day") ?: "")
        }
        else {
            bannerDisclaimerPreferences?.getFPCheckOutOrderTrailText()
        }
    }

    fun trackAppDLogsForCreateOrReinstateApi(msg: String? = null, activationType: String? = null) {
        // Compares both sides in lowercase, so any casing of "reinstate" goes to the reinstate
        // tag. Null or any other type goes to the create tag. A null msg is logged as "-null".
        if (activationType?.lowercase(ROOT) == "REINSTATE".lowercase(ROOT)) {
            LogAdapter.debug("reinstate_api_issue_appd", "-$msg", true)
        } else LogAdapter.debug("create_api_issue_appd", "-$msg", true)
    }

    fun partnerOfferTrackState(impression: String? = null, nav: String){
        // The map always has ACTION and NAV; IMPRESSIONS is added only when impression is
        // non-null.
        val map = HashMap<DataKeys, Any?>().apply {
            put(DataKeys.ACTION, "screenLoad")
            put(DataKeys.NAV, nav)
            impression?.let { put(DataKeys.IMPRESSIONS, it) }
        }
        LoyaltyAnalytics.loyaltyTrackStateWithMap("partner-offers", map)
    }




    /**
     * navTemplate must hold one format specifier for the nav data. If DealsUtils finds no nav data
     * for the current page context, the result is null.
     */
    fun assembleAnalyticsData(navTemplate: String): String? {
        val navData = DealsUtils.getNavDataForOfferDetails(AdobeAnalytics.getCurrentPage().adobeContextMap)
        return navData?.let { String.format(navTemplate, it) }
    }

    @JvmStatic
    fun getPriceWithStrikeThrough(
        planPrice: String = "",
        regularPrice: String = "",
        planPriceDetail: String,
    ): SpannableStringBuilder {
        // The template puts a dollar sign before each of the first two values. For example,
        // "9.99", "12.99" and "/mo" give "$9.99 $12.99 /mo".
        val outerString =
            "\$%@ \$%@ %@".replaceFirstForEach("%@",planPrice, regularPrice, planPriceDetail)
        val sb = SpannableStringBuilder(outerString)
        // With no regular price there is nothing to strike, so the plain text is returned.
        if (regularPrice.isEmpty()) return sb
        // The span starts one character before the regular price so that its dollar sign is
        // included. In the example above, indexOf gives 7, so the span covers indexes 6 through
        // 12, which is "$12.99".
        sb.setSpan(
            StrikethroughSpan(),
            outerString.indexOf(regularPrice) - 1,
            outerString.indexOf(regularPrice) + regularPrice.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val foregroundSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                Settings.GetSingltone().appContext,
                R.color.light_gray_text_color
            )
        )
        // The semi-bold typeface covers the same range as the strikethrough.
        sb.setSpan(
            CustomTypefaceSpan(
                ResourcesCompat.getFont(
                    Settings.GetSingltone().appContext,
                    com.dornerel.andztp.R.font.nunito_sans_semi_bold
                )
            ),
            outerString.indexOf(regularPrice) - 1,
            outerString.indexOf(regularPrice) + regularPrice.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // The gray color is applied last over the same range; all three spans use inclusive flags.
        sb.setSpan(foregroundSpan, outerString.indexOf(regularPrice) - 1,
            outerString.indexOf(regularPrice) + regularPrice.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return sb
    }

    /**
     * Strips every "$" and splits on the first dot. For example, "$12.5" gives 12 dollars, and the
     * cents text "5" is padded to "50". Digits beyond two are cut off, not rounded, so "3.999"
     * gives 99 cents. Text before the dot must be a whole number, or toInt throws
     * NumberFormatException.
     */
    fun getDollarAndCentsSeparately(rawAmount: String) = with(rawAmount.replace("$", "")) {
        var dollars = 0
        var cents = 0
        val dotIndex = indexOf(".")
        if (dotIndex != -1) {
            dollars = substring(0, dotIndex).toInt()
        } else {
            dollars = toInt()
        }
        if (dotIndex != -1) {
            cents = substring(dotIndex + 1)
                .take(2)
                .padEnd(2, '0')
                .toInt()
        }
        Pair(dollars, cents)
    }

    fun formatCurrency(pairedValue: Pair<Int, Int>): String {
        val dollars = pairedValue.first
        val cents = pairedValue.second
        // Zero dollars gives an empty string, so a cents-only amount reads "5 cents" alone.
        val dollarStr = if(dollars != 0){if(dollars == 1){"$dollars dollar"} else {"$dollars dollars"}} else ""
        val centStr = if(cents != 0 ){if(cents == 1){"$cents cent"} else {"$cents cents"}}else ""
        // "and" is used only when both parts are present; for example, (1, 5) gives "1 dollar and
        // 5 cents", and (0, 0) gives an empty string.
        return if(dollarStr.isNotEmpty() && centStr.isNotEmpty()) "$dollarStr and $centStr"  else  dollarStr + centStr
    }

    /**
     * Replaces each slash with "per" without adding spaces; a null input returns null.
     */
    @JvmStatic
    fun getPriceCardSubTextAda(subText: String?)   = subText?.replace("/", "per")
}
