/*
 * Holds the FreshPass price card state and turns the subscription plans and the header content
 * from the benefits data into display strings. displayPriceCardSpecialOfferPill is the entry
 * point. It copies annual and monthly plan values into the mutable fields, then calls
 * getPriceCardSubTitle, which picks an extended-trial, discounted (BDA) or regular (non-BDA)
 * branch and also fills priceCardSpecialOfferPillText and priceCardSubText. Each text builder
 * first asks getAemHeaderVersion which of three header blocks to read, then fills that block's
 * AT_SIGN placeholders in order. The derived fields hold meaningful values only after the entry
 * point has run.
 */
package com.gg.uma.feature.fp.uimodel

import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.api.model.fp.HeaderV4
import com.gg.uma.api.model.fp.OnePlanHeaderV1
import com.gg.uma.api.model.fp.OnePlanNoFreeTrailHeaderV1
import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.replaceFirstForEach
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.CustomTypefaceSpan
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull
import kotlinx.parcelize.Parcelize

/**
 * [BaseUiModel] class handles UI data of FP Price Card Data
 *
 */
@Parcelize
data class FPPriceCardDataUiModel(
    var freshPassBenefitsData: Benefits? = null,
    var subscriptionPlans: ArrayList<SubscriptionsList>? = null,
    var returningCustomer: Boolean? = false,
    override var uiType: Int = R.layout.layout_fp_un_subcribed_price_card
) : BaseUiModel, Parcelable {

    /**
     * Located in the filled non-BDA subtitle so that its first occurrence can be styled; indexOf
     * matches it anywhere, including inside a longer word.
     */
    val subtitleReplacedText = "or"
    /**
     * Glued directly, with no space, in front of the first regularTrialDuration in the
     * accessibility text built by setPriceCardSubTitleContentDescription.
     */
    val subtitleReplacedAdaText = "original"
    /**
     * Set from the discountedPrice flag of the annual or non-annual plan; if either is true,
     * getPriceCardSubTitle takes a BDA branch, checking the annual plan first.
     */
    var annualDiscountPrice = false
    var monthlyDiscountPrice = false
    /**
     * Every plan overwrites this field in turn, so the last plan in the list decides it, along
     * with trialDuration and regularTrialDuration.
     */
    var isExtendedTrialDuration = false
    /**
     * These plan strings stay empty until displayPriceCardSpecialOfferPill copies them from the
     * plans. Body properties are outside the Parcelize constructor, so they also return to their
     * defaults when the model is restored from a Parcel.
     */
    var annualRegularPrice = ""
    var annualPlanPrice = ""
    var annualPlanPriceDetail = ""
    var monthlyPlanPriceDetail = ""
    var annualPlanPriceLine1 = ""
    var monthlyPlanPriceLine1 = ""
    var monthlyPlanPrice = ""
    var monthlyRegularPrice = ""
    /**
     * Raw sign-up-before timestamps; setPriceCardPillText reformats one of them into the pill
     * text.
     */
    var annualSignUpDate: String? = null
    var monthlySignUpDate: String? = null
    var trialDuration = ""
    var regularTrialDuration = ""
    /**
     * Evaluated once from the constructor value of subscriptionPlans. It is true when a plan's
     * campaign rules set showCampaignPlanOnly and false when the list is null or no plan matches.
     * Assigning subscriptionPlans later does not recompute it.
     */
    var showCampaignPlanOnly =
        subscriptionPlans?.firstOrNull { it.campaignRules?.showCampaignPlanOnly == true }
            .isNull().not()
    /**
     * Outputs read by the view; all three are written as side effects of getPriceCardSubTitle.
     */
    var priceCardSpecialOfferPillText = ""
    var priceCardSubText = ""
    var priceCardSubTitleText = SpannableString("")
    /**
     * Also computed once at construction from the constructor plans; it decides which header
     * getAemHeaderVersion picks when only the campaign plan is shown.
     */
    var isNoFreeTrial = Util.isFpNoFreeTrial(subscriptionPlans)

    /**
     * Alias for the no-free-trial key, compared by the builders against the result of
     * getAemHeaderVersion.
     */
    val onePlanNoFreeTrialHeaderVersion: String
        get() = ONE_PLAN_NO_FREE_TRIAL_AEM_HEADER_V1

    /**
     * Reads the plan prices from the subscription plans, builds the subtitle
     * and returns whether the special offer pill should be shown.
     */
    fun displayPriceCardSpecialOfferPill(): Boolean {
        // With no plans the method returns false at once and leaves every field and the subtitle
        // untouched.
        val plans = subscriptionPlans ?: return false
        plans.forEach {
            // Captions are compared case-insensitively with the annual plan string. Every other
            // caption is treated as the monthly plan, so with several non-annual plans the last
            // one wins.
            if (BannerUtils.getString(R.string.annual_plan).equals(it.caption, true)) {
                annualDiscountPrice = it.discountedPrice == true
                annualRegularPrice = it.regularPlanPrice.toString()
                annualPlanPrice = it.planPrice.toString()
                annualPlanPriceLine1 = it.pricingDetailLine1.toString()
                annualPlanPriceDetail = it.planPriceDetail.orEmpty()
                this.isExtendedTrialDuration = it.isExtendedTrialDuration ?: false
                this.trialDuration = it.trialDuration?.toString().orEmpty()
                this.regularTrialDuration = it.regularTrialDuration?.toString().orEmpty()
                annualSignUpDate = it.signUpBeforeDate
            } else {
                monthlyDiscountPrice = it.discountedPrice == true
                monthlyRegularPrice = it.regularPlanPrice.toString()
                monthlyPlanPriceLine1 = it.pricingDetailLine1.toString()
                monthlyPlanPrice = it.planPrice.toString()
                monthlyPlanPriceDetail = it.planPriceDetail.orEmpty()
                monthlySignUpDate = it.signUpBeforeDate
                this.isExtendedTrialDuration = it.isExtendedTrialDuration ?: false
                this.trialDuration = it.trialDuration?.toString().orEmpty()
                this.regularTrialDuration = it.regularTrialDuration?.toString().orEmpty()
            }
        }
        // Built after the loop so that the branch choice sees the flags of both plans; this call
        // also fills the pill text and the sub text.
        priceCardSubTitleText = getPriceCardSubTitle()
        // Example: an annual plan without a discount, a discounted monthly plan and no extended
        // trial give true, and the subtitle comes from the monthly BDA branch.
        return annualDiscountPrice || monthlyDiscountPrice || isExtendedTrialDuration
    }

    /**
     * Example: a campaign-only plan that offers a free trial gives the no-free-trial key when
     * returningCustomer is true and onePlanHeaderV1 when it is false or null. A no-free-trial
     * campaign plan also gives the no-free-trial key. Without a campaign-only plan the result is
     * headerV4.
     */
    fun getAemHeaderVersion() =
        if (showCampaignPlanOnly && !isNoFreeTrial && returningCustomer == true)
            onePlanNoFreeTrialHeaderVersion
        else if (showCampaignPlanOnly && !isNoFreeTrial)
            ONE_PLAN_AEM_HEADER_V1
        else if (showCampaignPlanOnly && isNoFreeTrial)
            onePlanNoFreeTrialHeaderVersion
        else
            AEM_HEADER_V4

    /**
     * These three accessors return null when the benefits data or its newBenefitsCard is absent.
     * Callers turn that into empty text, or into the text "null" where they call toString on the
     * nullable value.
     */
    private fun getOnePlanHeaderV1(): OnePlanHeaderV1? {
        return freshPassBenefitsData?.newBenefitsCard?.onePlanHeaderV1
    }

    private fun getOnePlanNoFreeTrailHeaderV1(): OnePlanNoFreeTrailHeaderV1? {
        return freshPassBenefitsData?.newBenefitsCard?.onePlanNoFreeTrailHeaderV1
    }

    private fun getHeaderV4(): HeaderV4? {
        return freshPassBenefitsData?.newBenefitsCard?.headerV4
    }

    /**
     * Reads the title of the header block chosen by getAemHeaderVersion, or an empty string when
     * that block or its title is missing.
     */
    fun setPriceCardTittleText(): String {
        return if (getAemHeaderVersion() == ONE_PLAN_AEM_HEADER_V1) {
            getOnePlanHeaderV1()?.title ?: ""
        } else if (getAemHeaderVersion() == onePlanNoFreeTrialHeaderVersion) {
            getOnePlanNoFreeTrailHeaderV1()?.title ?: ""
        } else {
            getHeaderV4()?.title ?: ""
        }
    }

    /**
     * SNAP payment is offered only to users without a FreshPass subscription.
     */
    fun isSnapPaymentOptionAvailable(): Boolean {
        // Also requires the SNAP feature flag; both checks run on every call and are not cached.
        return !FPUtils.isFreshPassSubscribed() && UtilFeatureFlagRetriever.isFpSnapV1()
    }

    /**
     * Returns the BDA user disclaimer for the current AEM header version
     */
    fun getBDADisclaimerAEMText(): String {
        // A missing header or disclaimer yields the text "null", because toString is called on the
        // nullable value.
        return if (getAemHeaderVersion() == ONE_PLAN_AEM_HEADER_V1) {

            getOnePlanHeaderV1()?.bdaUser?.disclaimer.toString()
        } else if (getAemHeaderVersion() == onePlanNoFreeTrialHeaderVersion) {

            getOnePlanNoFreeTrailHeaderV1()?.bdaUser?.disclaimer.toString()
        } else {
            getHeaderV4()?.bdaUser?.disclaimer.toString()
        }
    }

    /**
     * Builds the accessibility text for the subtitle. When both durations occur, the first
     * regularTrialDuration gets subtitleReplacedAdaText in front, and every slash then becomes
     * "per". Example: trialDuration "2", regularTrialDuration "4" and "2 free, 4/mo" give "2 free,
     * original4permo". A null input returns null.
     */
    fun setPriceCardSubTitleContentDescription(subTitleText: String?): String? {
        val textToShow = if (subTitleText?.contains(trialDuration) == true
            && subTitleText.contains(regularTrialDuration)
        ) subTitleText else null
        return (textToShow?.replaceFirst(
            regularTrialDuration,
            "${subtitleReplacedAdaText}${regularTrialDuration}", false
        ) ?: subTitleText)?.replace("/", "per", false)
    }

    /**
     * Builds the subtitle from the plan discounts and sets the pill and sub text
     */
    fun getPriceCardSubTitle(): SpannableString {
        val subTitleToShow: SpannableStringBuilder
        // An extended trial takes priority over any plan discount.
        if (isExtendedTrialDuration) {
            //Display extended trial duration subtitle and sub desc text
            val signUpDate = annualSignUpDate ?: monthlySignUpDate.orEmpty()
            // The pill uses the annual sign-up date, falls back to the monthly one, and uses an
            // empty string if both are missing.
            setPriceCardPillText(signUpDate)
            subTitleToShow = setEXTUserPriceCardSubtitle() //EXT User - Subtitle
            // Passes the regular prices, not the discounted plan prices, into the extended-trial
            // disclaimer.
            setEXTUserPriceCardSubText(annualRegularPrice, monthlyRegularPrice) // EXT Desc Text
        } else {
            // An annual discount wins, so when both plans are discounted the annual prices and the
            // annual sign-up date are shown.
            if (annualDiscountPrice || (annualDiscountPrice && monthlyDiscountPrice)) {
                subTitleToShow = setBDAPriceCardSubtitle(
                    annualRegularPrice,
                    annualPlanPrice,
                    annualPlanPriceDetail
                )
                // The yearly price phrase and the annual regular price feed the one-plan
                // disclaimer; headerV4 uses the two regular prices instead.
                setBDAPriceCardSubText(
                    BannerUtils.getString(R.string.price_card_yearly_plan_price),
                    annualRegularPrice, monthlyRegularPrice, annualRegularPrice
                )
                val signUpDate = annualSignUpDate.orEmpty()
                setPriceCardPillText(signUpDate)
            } else if (monthlyDiscountPrice) {
                subTitleToShow = setBDAPriceCardSubtitle(
                    monthlyRegularPrice,
                    monthlyPlanPrice, monthlyPlanPriceDetail
                )
                setBDAPriceCardSubText(
                    BannerUtils.getString(R.string.price_card_monthly_plan_price),
                    annualRegularPrice, monthlyRegularPrice, monthlyRegularPrice
                )
                val signUpDate = monthlySignUpDate.orEmpty()
                setPriceCardPillText(signUpDate)
            } else {
                // No pill text is set in this branch, so priceCardSpecialOfferPillText keeps
                // whatever value it held before.
                subTitleToShow = setNonBDAPriceCardSubtitle()
                setNonBDAPriceCardSubText()
            }
        }
        // Copies the builder, spans included, into a SpannableString.
        return SpannableString.valueOf(subTitleToShow)
    }

    /**
     * Sets the price card sub text for EXT users
     */
    fun setEXTUserPriceCardSubText(
        annualPrice: String,
        monthlyPrice: String
    ) {
        // Fills the next AT_SIGN left in the disclaimer with trialDuration; for headerV4 the
        // regular prices have already taken the first two. Example: a headerV4 text with four
        // placeholders gets the annual price, the monthly price, trialDuration and the plan price
        // phrase, in that order.
        val extPriceCardSubText =
            getEXTUserPriceCardSubText(annualPrice, monthlyPrice).replaceFirst(
                AT_SIGN,
                trialDuration, false
            )
        // The phrase depends only on the caption of the first plan. An annual caption gives the
        // yearly phrase with the annual regular price; any other caption gives the monthly phrase
        // with the monthly regular price.
        val nonBDAMessage = if (BannerUtils.getString(R.string.annual_plan).equals(
                this.subscriptionPlans?.get(0)?.caption, true
            )
        ) BannerUtils.getString(R.string.price_card_yearly_plan_price).format(
            BannerUtils.getString(R.string.dollar_sign).format(annualRegularPrice)
        ) else
            BannerUtils.getString(R.string.price_card_monthly_plan_price).format(
                BannerUtils.getString(R.string.dollar_sign).format(monthlyRegularPrice)
            )

        priceCardSubText =
            extPriceCardSubText.replaceFirst(
                AT_SIGN,
                nonBDAMessage,
                false
            )
    }

    /**
     * Returns the extended discount disclaimer for the current AEM header version
     */
    private fun getEXTUserPriceCardSubText(
        annualRegularPrice: String,
        monthlyRegularPrice: String
    ): String {
        // Only the headerV4 branch fills prices here; the one-plan disclaimers come back with all
        // their placeholders for the caller to fill.
        return if (getAemHeaderVersion() == ONE_PLAN_AEM_HEADER_V1) {
            getOnePlanHeaderV1()?.extendedDiscount?.disclaimer.toString()
        } else if (getAemHeaderVersion() == onePlanNoFreeTrialHeaderVersion) {
            getOnePlanNoFreeTrailHeaderV1()?.extendedDiscount?.disclaimer.toString()
        } else {
            getHeaderV4()?.extendedDiscount?.disclaimer.toString().replaceFirst(
                AT_SIGN,
                annualRegularPrice, false
            )
                .replaceFirst(
                    AT_SIGN,
                    monthlyRegularPrice, false
                )
        }
    }

    /**
     * Sets the price card sub text for non BDA users
     */
    fun setNonBDAPriceCardSubText() {
        // Each header version fills different placeholders. onePlanHeaderV1 takes
        // regularTrialDuration and then the plan price phrase, and the no-free-trial header takes
        // only the phrase. headerV4 takes the annual and then the monthly plan price, not the
        // regular prices.
        priceCardSubText = if (getAemHeaderVersion() == ONE_PLAN_AEM_HEADER_V1) {

            val nonBDAMessage = getOnePlanHeaderV1()?.nonBDAUser?.disclaimer
                .toString().replaceFirst(AT_SIGN, regularTrialDuration, false)

            nonBDAMessage.replaceFirst(
                AT_SIGN,
                if (BannerUtils.getString(R.string.annual_plan)
                        .equals(subscriptionPlans?.get(0)?.caption, true)
                )
                    BannerUtils.getString(R.string.price_card_yearly_plan_price)
                        .format(
                            BannerUtils
                                .getString(R.string.dollar_sign)
                                .format(annualRegularPrice)
                        )

                else
                    BannerUtils
                        .getString(R.string.price_card_monthly_plan_price)
                        .format(
                            BannerUtils
                                .getString(R.string.dollar_sign)
                                .format(monthlyRegularPrice)
                        )
                ,
                false
            )
        } else if (getAemHeaderVersion() == onePlanNoFreeTrialHeaderVersion) {

            getOnePlanNoFreeTrailHeaderV1()?.nonBDAUser?.disclaimer.toString()
                .replaceFirst(
                    AT_SIGN,
                    if (BannerUtils.getString(R.string.annual_plan)
                            .equals(subscriptionPlans?.get(0)?.caption, true)
                    )
                        BannerUtils
                            .getString(R.string.price_card_yearly_plan_price)
                            .format(
                                BannerUtils
                                    .getString(R.string.dollar_sign)
                                    .format(annualRegularPrice)
                            )

                    else
                        BannerUtils
                            .getString(R.string.price_card_monthly_plan_price)
                            .format(
                                BannerUtils
                                    .getString(R.string.dollar_sign)
                                    .format(monthlyRegularPrice)
                            )
                    ,
                    false
                )
        } else {
            // These plan prices go in as they are, without the dollar-sign formatting used by the
            // one-plan branches.
            getHeaderV4()?.nonBDAUser?.disclaimer.toString().replaceFirst(
                AT_SIGN,
                annualPlanPrice, false
            )
                .replaceFirst(
                    AT_SIGN,
                    monthlyPlanPrice, false
                )
        }
    }

    /**
     * Builds the price card subtitle for BDA users, with the regular price struck through
     */
    private fun setBDAPriceCardSubtitle(
        regularPrice: String, planPrice: String,
        planPriceDetail: String
    ):
            SpannableStringBuilder {
        // Stays empty when the selected header has no BDA subtitle.
        var priceToShow = SpannableStringBuilder("")

        val textToShow = if (getAemHeaderVersion() == ONE_PLAN_AEM_HEADER_V1) {
            getOnePlanHeaderV1()?.bdaUser?.subtitle
        } else if (getAemHeaderVersion() == onePlanNoFreeTrialHeaderVersion) {
            getOnePlanNoFreeTrailHeaderV1()?.bdaUser?.subtitle
        } else {
            getHeaderV4()?.bdaUser?.subtitle
        }
        if (textToShow != null) {
            val textToDisplay = textToShow.replaceFirstForEach(
                AT_SIGN, planPrice,
                regularPrice, planPriceDetail
            )

            // Span positions are taken from the text before " /" is collapsed
            priceToShow = SpannableStringBuilder(textToDisplay.replaceFirst(" /", "/", false))
            // The strikethrough, the light typeface and the neutral colour all cover one range:
            // from one character before the first match of regularPrice to the end of that match.
            // Example: regularPrice "9.99" found at index 10 gives the range 9 to 14, which takes
            // in the character just before the price.
            priceToShow.setSpan(
                StrikethroughSpan(),
                textToDisplay.indexOf(regularPrice) - 1,
                textToDisplay.indexOf(regularPrice) + regularPrice.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            val foregroundColorSpanColor = ForegroundColorSpan(
                ContextCompat.getColor(
                    Settings.GetSingltone().appContext,
                    com.dornerel.andztp.R.color.uma_neutral_n700
                )
            )
            priceToShow.setSpan(
                CustomTypefaceSpan(
                    ResourcesCompat.getFont(
                        Settings.GetSingltone().appContext,
                        com.dornerel.andztp.R.font.nunito_sans_light
                    )
                ),
                textToDisplay.indexOf(regularPrice) - 1,
                textToDisplay.indexOf(regularPrice) + regularPrice.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            priceToShow.setSpan(
                foregroundColorSpanColor, textToDisplay.indexOf(regularPrice) - 1,
                textToDisplay.indexOf(regularPrice) + regularPrice.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return priceToShow
    }

    /**
     * Handles Price Card Subtext for AEM version
     */
    fun setBDAPriceCardSubText(
        monthlyOrAnnualString: String,
        annualRegularPrice: String,
        monthlyRegularPrice: String,
        regularPrice: String
    ) {
        // Both one-plan headers share a single placeholder, filled with the chosen plan phrase
        // around the dollar-formatted regularPrice. headerV4 instead takes the annual and then the
        // monthly regular price.
        priceCardSubText = if (getAemHeaderVersion() == ONE_PLAN_AEM_HEADER_V1 ||
            getAemHeaderVersion() == onePlanNoFreeTrialHeaderVersion
        ) {
            val disclaimer = getBDADisclaimerAEMText()
            disclaimer.replaceFirst(
                AT_SIGN, monthlyOrAnnualString.format(
                    BannerUtils
                        .getString(R.string.dollar_sign)
                        .format(regularPrice)
                ),
                false
            )
        } else {
            val disclaimer = getBDADisclaimerAEMText()
            disclaimer.replaceFirst(
                AT_SIGN, annualRegularPrice.format(),
                false
            )
                .replaceFirst(
                    AT_SIGN, monthlyRegularPrice.format(),
                    false
                )
        }

    }

    /**
     * Every AT_SIGN in the pill text is replaced, not only the first. Each one gets the sign-up
     * date, converted from the timestamp pattern to month/day/year. Text without a placeholder is
     * kept unchanged.
     */
    fun setPriceCardPillText(signUpBeforeDate: String) {
        priceCardSpecialOfferPillText = getPriceCardOfferPillText()
        if (priceCardSpecialOfferPillText.contains(AT_SIGN)) {
            priceCardSpecialOfferPillText = priceCardSpecialOfferPillText.replace(
                AT_SIGN,
                TimeUtil.getFormattedDate(
                    signUpBeforeDate,
                    "yyyy-MM-dd'T'hh:mm:ss",
                    "MM/dd/yyyy"
                ), false
            )
        }
    }

    /**
     * Builds the price card subtitle for EXT users, with the regular trial duration struck through
     */
    fun setEXTUserPriceCardSubtitle(): SpannableStringBuilder {
        // Stays empty when the selected header has no extended-discount subtitle.
        var ext4WeeksToShow = SpannableStringBuilder("")
        val disclaimer =
            if (getAemHeaderVersion() == ONE_PLAN_AEM_HEADER_V1) {

                getOnePlanHeaderV1()?.extendedDiscount?.subtitle

            } else if (getAemHeaderVersion() == onePlanNoFreeTrialHeaderVersion) {

                getOnePlanNoFreeTrailHeaderV1()?.extendedDiscount?.subtitle

            } else {

                getHeaderV4()?.extendedDiscount?.subtitle
            }

        if (disclaimer != null) {
            val extTextToDisplay = disclaimer.replaceFirstForEach(
                AT_SIGN, trialDuration,
                regularTrialDuration
            )
            ext4WeeksToShow = SpannableStringBuilder(extTextToDisplay)
            // The struck-through range starts at the first match of regularTrialDuration and ends
            // four characters after it. Example: regularTrialDuration "4" at index 12 gives the
            // range 12 to 17.
            ext4WeeksToShow.setSpan(
                StrikethroughSpan(),
                extTextToDisplay.indexOf(regularTrialDuration),
                extTextToDisplay.indexOf(regularTrialDuration) + regularTrialDuration.length + 4,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Only the typeface and colour spans are inside the try. If either throws
            // IndexOutOfBoundsException, the error is logged and the builder is returned with
            // whatever spans were already set.
            try {
                ext4WeeksToShow.setSpan(
                    CustomTypefaceSpan(
                        ResourcesCompat.getFont(
                            Settings.GetSingltone().appContext,
                            com.dornerel.andztp.R.font.nunito_sans_light
                        )
                    ),
                    extTextToDisplay.indexOf(regularTrialDuration),
                    extTextToDisplay.indexOf(regularTrialDuration) + regularTrialDuration.length + 4,

                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val foregroundColorSpanColor = ForegroundColorSpan(
                    ContextCompat.getColor(
                        Settings.GetSingltone().appContext,
                        com.dornerel.andztp.R.color.uma_neutral_n700
                    )
                )
                ext4WeeksToShow.setSpan(
                    foregroundColorSpanColor, extTextToDisplay.indexOf(regularTrialDuration),
                    extTextToDisplay.indexOf(regularTrialDuration) + regularTrialDuration.length + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (exception: IndexOutOfBoundsException) {
                LogAdapter.error(
                    "FPPriceCardDataUiModel",
                    exception.message
                )

            }
        }
        return ext4WeeksToShow
    }

    /**
     * Builds the price card subtitle for non BDA users
     */
    private fun setNonBDAPriceCardSubtitle(): SpannableStringBuilder {
        // Stays empty when the selected header has no non-BDA subtitle.
        var textToShow =
            SpannableStringBuilder("")
        val disclaimer =
            if (getAemHeaderVersion() == ONE_PLAN_AEM_HEADER_V1) {
                getOnePlanHeaderV1()?.nonBDAUser?.subtitle
            } else if (getAemHeaderVersion() == onePlanNoFreeTrialHeaderVersion) {
                getOnePlanNoFreeTrailHeaderV1()?.nonBDAUser?.subtitle
            } else {
                getHeaderV4()?.nonBDAUser?.subtitle
            }

        if (disclaimer != null) {

            textToShow = SpannableStringBuilder(
                disclaimer.replaceFirstForEach(
                    AT_SIGN,
                    annualPlanPriceLine1,
                    monthlyPlanPriceLine1
                )
            )
            // Only the first "or" is styled. Example: in "$99/yr or $9.99/mo" it starts at index
            // 7, so the span runs from 7 to 9. When it is absent, indexOf gives -1 and setSpan
            // throws IndexOutOfBoundsException, which is caught below, so the text is returned
            // unstyled.
            val startIndex = textToShow.indexOf(subtitleReplacedText)
            val endIndex: Int = startIndex + subtitleReplacedText.length
            val typeface =
                ResourcesCompat.getFont(
                    Settings.GetSingltone().appContext,
                    com.dornerel.andztp.R.font.nunito_sans_light
                )
            val foregroundColorSpanColor = ForegroundColorSpan(
                ContextCompat.getColor(
                    Settings.GetSingltone().appContext,
                    com.dornerel.andztp.R.color.uma_neutral_n700
                )
            )
            try {
                textToShow.setSpan(
                    CustomTypefaceSpan(typeface),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textToShow.setSpan(
                    foregroundColorSpanColor,
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (exception: IndexOutOfBoundsException) {
                LogAdapter.error(
                    "FPPriceCardDataUiModel",
                    exception.message
                )

            }

        }
        return textToShow
    }

    /**
     *   Returns the offer pill text from AEM
     */
    fun getPriceCardOfferPillText(): String {
        // In each header block the extended-discount sign-up text is used during an extended trial
        // and the BDA one otherwise. A missing header or text gives an empty string.
        val offerToShow =
            if (getAemHeaderVersion() == ONE_PLAN_AEM_HEADER_V1) {
                getOnePlanHeaderV1()?.let {
                    if (isExtendedTrialDuration) it.extendedDiscount?.signUpDate else it.bdaUser?.signUpDate.orEmpty()
                }
            } else if (getAemHeaderVersion() == onePlanNoFreeTrialHeaderVersion) {
                getOnePlanNoFreeTrailHeaderV1()?.let {
                    if (isExtendedTrialDuration) it.extendedDiscount?.signUpDate else it.bdaUser?.signUpDate.orEmpty()
                }

            } else {
                getHeaderV4()?.let {
                    if (isExtendedTrialDuration) it.extendedDiscount?.signUpDate else it.bdaUser?.signUpDate.orEmpty()
                }
            }

        return offerToShow.orEmpty()
    }

    companion object {
        /**
         * Placeholder token in the header texts. Most builders fill the tokens left to right with
         * replaceFirst, while the pill text replaces all of them.
         */
        const val AT_SIGN = "%@"
        /**
         * Keys returned by getAemHeaderVersion; the builders compare against them to pick the
         * matching header block.
         */
        const val ONE_PLAN_AEM_HEADER_V1 = "onePlanHeaderV1"
        const val ONE_PLAN_NO_FREE_TRIAL_AEM_HEADER_V1 = "onePlanNoFreeTrailHeaderV1"
        const val AEM_HEADER_V4 = "headerV4"
    }
}
