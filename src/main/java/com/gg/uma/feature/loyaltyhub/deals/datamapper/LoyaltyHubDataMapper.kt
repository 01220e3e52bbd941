/*
 * Builds the loyalty hub's screen models from an AEMAppLoyaltyHubResponse: the perks comparison
 * chart, benefits rows, lifetime savings, reward points and cash reward cards, toasts, sheets and
 * deals filter chips. Most public methods take the response as a parameter or read the cached one
 * from AEMAppLoyaltyHubPreference, then map one section of it. When that section is missing, they
 * use the same section from the bundled appLoyaltyHub.json asset, which getDataFromLocalJson
 * parses again on each call. Some methods retry the whole mapping with the local response, while
 * others merge field by field, taking the live value first and the local one second. While
 * mapping, image paths get the BannerUtils.bannerUrlForEnv prefix, and "%@" tokens are filled with
 * banner names, user names or point and dollar figures.
 */
package com.gg.uma.feature.loyaltyhub.deals.datamapper

import android.content.Context
import android.graphics.Color
import android.util.Log
import com.gg.uma.api.model.fp.ComparisonChartV2
import com.gg.uma.api.model.fp.Content
import com.gg.uma.api.model.fp.Header
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.model.AppForceUpdateUiModel
import com.gg.uma.extension.replaceFirstForEach
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.flipp.uimodel.WeeklyAdDealsEmptyStateUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.DealsFilterChipUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.DealsFilterEmptyResultsUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUAboutHeaderUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUDisclaimerUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUEndlessPerksUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForULifeTimeSavingsUiModel
import com.gg.uma.feature.member.uimodel.LearnMoreUiModel
import com.gg.uma.feature.member.uimodel.RewardsBannerUiModelV2
import com.gg.uma.feature.reward.uimodel.CashRewardsToggleOffUiModel
import com.gg.uma.feature.reward.uimodel.CashRewardsToggleOnUiModel
import com.gg.uma.feature.reward.uimodel.HowCashRewardsWorkUiModel
import com.gg.uma.feature.reward.uimodel.PointsEarnedThresholdModel
import com.gg.uma.feature.reward.uimodel.RewardPointsExpiryUiModel
import com.gg.uma.feature.reward.uimodel.RewardPointsToggleOffUiModel
import com.gg.uma.feature.reward.uimodel.RewardPointsToggleOnUiModel
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.gg.uma.feature.reward.uimodel.RsHistoryUiModel
import com.gg.uma.feature.reward.uimodel.ToastMessagesUiModel
import com.gg.uma.feature.wallet.model.NoRedeemedRewardsUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.util.DateConversionUtils
import com.google.gson.Gson
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHub
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubHeader
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubResponse
import com.dornerel.mcommerce.android.model.BenefitsItem
import com.dornerel.mcommerce.android.model.Contingency
import com.dornerel.mcommerce.android.model.DealsPlusFilter
import com.dornerel.mcommerce.android.model.DefaultCashValue
import com.dornerel.mcommerce.android.model.ExpirePoints
import com.dornerel.mcommerce.android.model.FailedToLoad
import com.dornerel.mcommerce.android.model.ForU
import com.dornerel.mcommerce.android.model.FpBonusPathCompleted
import com.dornerel.mcommerce.android.model.PointsEarnedThresholdItem
import com.dornerel.mcommerce.android.model.RedeemingDisclaimerSheet
import com.dornerel.mcommerce.android.model.ToastMessageV1
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * String resources are looked up through Settings.GetSingltone().appContext rather than through
 * the constructor's context, and every mapper reads its inputs fresh from its arguments or
 * preferences on each call.
 */
class LoyaltyHubDataMapper(val context : Context) {

    companion object {
        /**
         * Dollar figure used in the points subtitle when the content gives no dollar value.
         */
        private const val DEFAULT_DOLLAR_VALUE = "1"
        /**
         * Points figure used in the points subtitle when the content has no defaultCashValue at
         * all.
         */
        private const val DEFAULT_POINTS_VALUE = "100"
        /**
         * Plain-text token, not a pattern: String.replace and String.replaceFirst in Kotlin match
         * it literally, so "Save at %@" has exactly those three characters swapped out.
         */
        private const val REGEX = "%@"
        /**
         * Reward balance at or above which the points subtitle shows the user's own earned points
         * and dollar discount instead of the default conversion figures; a balance of 99 still
         * gets the defaults.
         */
        private const val MIN_POINTS_SUBTITLE = 100
        /**
         * Matched against benefit titles ignoring case, so "Happy birthday treat" also counts as a
         * birthday benefit.
         */
        private const val BIRTHDAY = "Birthday"
    }
    /**
     * Returns the chart rows built from the cached response when one exists.
     * arrangeEndLessPerksData already falls back to the asset's chart, so it returns null only
     * when neither source has endlessPerksChart.v3.
     */
    fun getEndLessPerksData(aemAppLoyaltyHubPreference : AEMAppLoyaltyHubPreference):List<BaseUiModel>? {
        val aemAppLoyaltyHubResponse = aemAppLoyaltyHubPreference.getAEMLoyaltyHubData()
        if (aemAppLoyaltyHubResponse != null) {
            val list = arrangeEndLessPerksData(aemAppLoyaltyHubResponse)
            if (list != null) {
                return list
            }
        }
        // Reached when nothing is cached, or when neither source had a chart; in the second case
        // this pass yields null as well.
        val endlessPerosAppLoyaltyHubResponse = getDataFromLocalJson()
        return endlessPerosAppLoyaltyHubResponse?.let { arrangeEndLessPerksData(it) }
    }

    /**
     * Uses the cached response, or the asset when nothing is cached. If the chosen response has no
     * fpBonusPathCompleted section, the section is read from the asset instead.
     */
    fun getFpBonusPathCompletedData(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference): FpBonusPathCompleted? {
        var aemAppLoyaltyHubResponse = aemAppLoyaltyHubPreference.getAEMLoyaltyHubData()
        if (aemAppLoyaltyHubResponse == null) {
            aemAppLoyaltyHubResponse = getDataFromLocalJson()
        }
        var data =  aemAppLoyaltyHubResponse?.fpBonusPathCompletedV1?.fpBonusPathCompleted
        if (data == null) {
            data = getDataFromLocalJson()?.fpBonusPathCompletedV1?.fpBonusPathCompleted
        }
        // Writes the banner-substituted subtitle and the prefixed image URL back onto the returned
        // section object before handing it out.
        data?.let {
            it.subTitle = replaceBannerName(it.subTitle)
            it.imageUrl = BannerUtils.bannerUrlForEnv + it.imageUrl
        }
        return data
    }

    /**
     * The cached chart wins whenever its v3 block exists, even if it has no content rows.
     */
    private fun arrangeEndLessPerksData(aemAppLoyaltyHubResponse : AEMAppLoyaltyHubResponse): List<BaseUiModel>? {
        aemAppLoyaltyHubResponse.endlessPerksChart?.v3?.let { v3Data ->
            return mapDataForEndLessPerksComparisonChart(v3Data)
        }
        val data = getDataFromLocalJson()?.endlessPerksChart?.v3?.let {
            mapDataForEndLessPerksComparisonChart(it)
        }
        return data
    }

    /**
     * Output order is header row, content rows, an optional learn-more footer, and then one row
     * per disclaimer. The content descriptions are rewritten in a second pass, because row
     * positions are only known once the filtering is done.
     */
    private fun mapDataForEndLessPerksComparisonChart(chart : ComparisonChartV2) : List<BaseUiModel>{
        val endLessPerksUiModels = mutableListOf<BaseUiModel>()
        // The header row is marked as both ForU and FreshPass and has an empty type. All four of
        // its image paths get the environment host prefix.
        chart.header?.let {
            endLessPerksUiModels.add(
                    LoyaltyHubForUEndlessPerksUiModel(
                            it.title,
                            true, true, "",
                            "${BannerUtils.bannerUrlForEnv}${it.forUImageUrl}",
                            "${BannerUtils.bannerUrlForEnv}${it.freshPassImageUrl}",
                            isheader = true,
                            contentDesc =  it.title ?: "",
                            checkMarkimageUrl = "${BannerUtils.bannerUrlForEnv}${it.checkMarkImageUrl}",
                            headerImageUrl = "${BannerUtils.bannerUrlForEnv}${it.titleImageUrl}"))
        }

        chart.content?.let {
            // Builds a row for each content item the banner rules allow.
            for ((index, item) in it.withIndex()){
                when (item.type) {
                    // Items whose type equals the str_hideJO resource are kept only when
                    // Utils.isJewelOscoBanner() is false, str_showJO items only when it is true,
                    // and all other types are always kept. The last-row flag compares against the
                    // unfiltered content list, so with three items only index 2 gets isShowLine
                    // false.
                    Settings.GetSingltone().appContext.getString(R.string.str_hideJO) -> {
                        if(!Utils.isJewelOscoBanner()){
                            val contentData = getEndLessPerksComparisionItem(chart.header, item,index == it.size - 1)
                            endLessPerksUiModels.add(contentData)
                        }
                    }

                    Settings.GetSingltone().appContext.getString(R.string.str_showJO) -> {
                        if(Utils.isJewelOscoBanner()){
                            val contentData = getEndLessPerksComparisionItem(chart.header, item,index == it.size - 1)
                            endLessPerksUiModels.add(contentData)
                        }
                    }
                    else -> {
                        val contentData = getEndLessPerksComparisionItem(chart.header, item,index == it.size - 1)
                        endLessPerksUiModels.add(contentData)
                    }
                }
            }
        }
        //This Loop is used for setting the ContentDescription of the FP and ForU Image
        for ((index, data) in endLessPerksUiModels.withIndex()){
            (data as? LoyaltyHubForUEndlessPerksUiModel)?.apply {
                // Row positions count from the start of the whole list, header included. With a
                // header and three content rows, the rows read 1, 2 and 3 "out of 3", since footer
                // and disclaimer rows are not added until after this loop.
                contentDesc = if (isheader) { //if it is Header,content desc should be title
                    title ?: ""
                }
                else{
                    // Replaces the provisional "0 out of 0" description that
                    // getEndLessPerksComparisionItem built using its default index and size.
                    getForUFpContentDescription(isForU,isFreshPass,title,index,endLessPerksUiModels.size-1)
                }
            }
        }

        // The learn-more row is added only when the footer title is non-empty and at least one
        // header or content row exists.
        if (!chart.footer?.title.isNullOrEmpty()){
            if (endLessPerksUiModels.isNotEmpty())
                endLessPerksUiModels.add(
                    LearnMoreUiModel(chart.footer?.title,
                        R.layout.loyaltyhub_fp_learn_more)
                )
        }

        // Each link's text gets the display banner name and each link target gets the alternative
        // banner name. These values are written back onto the chart's own link objects before the
        // disclaimer row takes them.
        chart.disclaimers?.forEach {
            it.linkStr?.forEach { linkStr->
                linkStr.linkText = replaceBannerName(linkStr.linkText)
                linkStr.linkTo = replaceBannerName(linkStr.linkTo,true)
            }
            endLessPerksUiModels.add(LoyaltyHubForUDisclaimerUiModel(replaceBannerName(it.title), it.type,it.linkStr))
        }

        return endLessPerksUiModels
    }

    /**
     * Both the ForU and FreshPass image URLs use the header's check mark image. The content
     * description made here is provisional and is later replaced by
     * mapDataForEndLessPerksComparisonChart.
     */
    private fun getEndLessPerksComparisionItem(
        header: Header?,
        item: Content,
        isLastIndex: Boolean
    ) : LoyaltyHubForUEndlessPerksUiModel{
        return LoyaltyHubForUEndlessPerksUiModel(
                title = item.title,
                isForU = item.isForU, isFreshPass = item.isFreshPass, type = item.type,
                forUimageUrl = BannerUtils.bannerUrlForEnv+header?.checkMarkImageUrl,
                freshPassImageUrl = BannerUtils.bannerUrlForEnv+header?.checkMarkImageUrl,
                isShowLine = isLastIndex.not(),
                contentDesc = getForUFpContentDescription(item.isForU, item.isFreshPass,item.title)
        )
    }

    /**
     * Returns the input unchanged, null included, unless it contains the token. String.replace
     * replaces every occurrence, and forUrl picks the alternativeBannerName resource instead of
     * displayName.
     */
    private fun replaceBannerName(title:String?, forUrl:Boolean = false): String? {
        var updatedTitle = title
        if (updatedTitle?.contains(REGEX) == true) {
            val bannerName = Settings.GetSingltone().appContext.getString(if(forUrl)Banners.currentBanner.alternativeBannerName else Banners.currentBanner.displayName)
            updatedTitle = updatedTitle.replace(REGEX, bannerName)
        }
        return updatedTitle
    }

    /**
     * Reads and parses the appLoyaltyHub.json asset with a new Gson instance on every call. It
     * returns null when the asset reader gives null or when reading or parsing throws; exceptions
     * are caught here and logged.
     */
    fun getDataFromLocalJson(): AEMAppLoyaltyHubResponse? {
        try {
            val jsonFileString = AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext, "appLoyaltyHub.json"
            )
            if (jsonFileString != null) {
                return Gson().fromJson(jsonFileString, AEMAppLoyaltyHubResponse::class.java)
            }
        } catch (ex: Exception) {
            Log.e("error", ex.printStackTrace().toString())
        }
        return null
    }
    /**
     * Only true for both flags gives the combined phrase, and only forYou gives the ForU-only
     * phrase. Every other case, including both flags false, gives the FreshPass-only phrase.
     * Example: a title "Free delivery" with both flags, index 2 and size 3 becomes "Free delivery
     * <combined phrase>, 2 out of 3".
     */
    private fun getForUFpContentDescription(forYou: Boolean, isFreshPass: Boolean, title:String?, index: Int = 0, size :Int = 0): String {

        val forUFpAvailability = if (forYou && isFreshPass) {
            //for U and FP
            Settings.GetSingltone().appContext.getString(R.string.available_for_forU_and_Freshpass)
        } else if (forYou) {
            //for U only
            Settings.GetSingltone().appContext.getString(R.string.available_only_with_forU)
        } else {
            //FP only
            Settings.GetSingltone().appContext.getString(R.string.available_only_with_Freshpass)
        }

        val contentDescription = "$title $forUFpAvailability, $index out of $size"

        return contentDescription
    }
    /**
     * Same cached-then-asset order as getEndLessPerksData. arrangeBenefitsData already falls back
     * internally when the cached forU.v2 list is missing.
     */
    fun getBenefitsData(aemAppLoyaltyHubPreference : AEMAppLoyaltyHubPreference):List<BaseUiModel>?  {
        val aemAppLoyaltyHubResponse = aemAppLoyaltyHubPreference.getAEMLoyaltyHubData()
        if (aemAppLoyaltyHubResponse != null) {
            val list = arrangeBenefitsData(aemAppLoyaltyHubResponse)
            if (list != null) {
                return list
            }
        }
        val benefitsAppLoyaltyHubResponse = getDataFromLocalJson()
        return benefitsAppLoyaltyHubResponse?.let { arrangeBenefitsData(it) }
    }

    /**
     * Flattens every group in forU.v2.benefitsList into rows and skips items whose hideBanner
     * equals the current BannerUtils.bannerName. When the list exists but every item is hidden,
     * the result is an empty list, not null.
     */
    fun arrangeBenefitsData(aemAppLoyaltyHubResponse : AEMAppLoyaltyHubResponse?): List<BaseUiModel>? {
        val listOfData = mutableListOf<BaseUiModel>()
        val fpBenefitsList = aemAppLoyaltyHubResponse?.forU?.v2?.benefitsList
        fpBenefitsList?.forEach {
            it?.benefits?.forEachIndexed { index: Int, benefitsItem: BenefitsItem? ->
                if (benefitsItem?.hideBanner != BannerUtils.bannerName) {
                    listOfData.add(
                        LoyaltyHubForUBenefitsUiModel(
                            headerTitle = if (index == 0) it?.headerTitle else "",
                            title = benefitsItem?.title ?: "",
                            subTitle = benefitsItem?.subTitle ?: "",
                            imageUrl = BannerUtils.bannerUrlForEnv + benefitsItem?.imageUrl,
                            pushSection = benefitsItem?.pushSection ?: "",
                        )
                    )
                }
            }
        }
        // A missing list, as opposed to an empty one, makes this method map the asset's response
        // instead.
        if (fpBenefitsList == null){
            val aemAppLoyaltyHubResponse = getDataFromLocalJson()?.let {
                arrangeBenefitsData(it)
            }
            return aemAppLoyaltyHubResponse
        }
        return listOfData
    }

    /**
     * Same cached-then-asset order as getBenefitsData, but birthday benefits get subtitles that
     * depend on the user.
     */
    fun getBenefitsDataWithBirthDayEvents(aemAppLoyaltyHubPreference : AEMAppLoyaltyHubPreference, userPreferences: UserPreferences?,isBdayOfferAvailable:Boolean ):List<BaseUiModel>?  {
        val aemAppLoyaltyHubResponse = aemAppLoyaltyHubPreference.getAEMLoyaltyHubData()
        if (aemAppLoyaltyHubResponse != null) {
            val list = arrangeBenefitsDataWithBirthDayEvents(aemAppLoyaltyHubResponse,userPreferences,isBdayOfferAvailable)
            if (list != null) {
                return list
            }
        }
        val benefitsAppLoyaltyHubResponse = getDataFromLocalJson()
        return benefitsAppLoyaltyHubResponse?.let { arrangeBenefitsDataWithBirthDayEvents(it,userPreferences,isBdayOfferAvailable) }
    }

    /**
     * The hub version, v4 or v5, is chosen by the same feature flag for the cached and the local
     * response. The asset is parsed on every call, and its benefits list is used whenever the
     * cached version or its list is missing.
     */
    fun arrangeBenefitsDataWithBirthDayEvents(aemAppLoyaltyHubResponse : AEMAppLoyaltyHubResponse?, userPreferences: UserPreferences?,isBdayOfferAvailable:Boolean ): List<BaseUiModel>? {
        val listOfData = mutableListOf<BaseUiModel>()
        val aemAppLoyaltyHub = getAemAppLoyaltyHub(aemAppLoyaltyHubResponse?.forU)
        val aemAppLoyaltyHubLocal = getAemAppLoyaltyHub(getDataFromLocalJson()?.forU)
        var fpBenefitsList = aemAppLoyaltyHub?.benefitsList
        if (aemAppLoyaltyHub == null || fpBenefitsList == null) {
            fpBenefitsList = aemAppLoyaltyHubLocal?.benefitsList
        }
        fpBenefitsList?.forEach {
            it?.benefits?.forEachIndexed { index: Int, benefitsItem: BenefitsItem? ->
                if (benefitsItem?.hideBanner != BannerUtils.bannerName) {
                    val title = benefitsItem?.title
                    // A birthday item takes both its subtitle and its isBday flag from
                    // getBirthDayEventSubTitle, which runs once for each Pair element with the
                    // same inputs. It passes no headerTitle, even when it is the first item of its
                    // group.
                    if(benefitsItem != null && title?.contains(BIRTHDAY,true) == true){
                        listOfData.add(
                            LoyaltyHubForUBenefitsUiModel(
                                title = benefitsItem.title ?: "",
                                subTitle = getBirthDayEventSubTitle(benefitsItem,userPreferences,isBdayOfferAvailable).first,
                                imageUrl = BannerUtils.bannerUrlForEnv + benefitsItem.imageUrl,
                                pushSection = benefitsItem.pushSection ?: "",
                                isBday = getBirthDayEventSubTitle(benefitsItem,userPreferences,isBdayOfferAvailable).second
                            )
                        )
                    }else{
                        listOfData.add(
                            LoyaltyHubForUBenefitsUiModel(
                                headerTitle = if (index == 0) it?.headerTitle else "",
                                title = benefitsItem?.title ?: "",
                                subTitle = benefitsItem?.subTitle ?: "",
                                imageUrl = BannerUtils.bannerUrlForEnv + benefitsItem?.imageUrl,
                                pushSection = benefitsItem?.pushSection ?: "",
                            )
                        )
                    }
                }
            }
        }
        // Null is returned only when neither source had a benefits list, so the public caller can
        // retry with the asset.
        if (fpBenefitsList == null){
            return null
        }
        return listOfData
    }

    /**
     * Returns v5 when partner offers are enabled and v4 otherwise. There is no fallback from one
     * version to the other when the chosen one is missing.
     */
    private fun getAemAppLoyaltyHub(forU: ForU?): AEMAppLoyaltyHub? {
        val isPartnerOffersEnabled = UtilFeatureFlagRetriever.isPartnerOffersEnabled()
        val aemAppLoyaltyHub = if (isPartnerOffersEnabled) {
            forU?.v5
        } else {
            forU?.v4
        }
        return aemAppLoyaltyHub
    }

    /**
     * A user with no date of birth, null or empty, gets noBirthdayAvailable and the flag true. A
     * user with a date of birth gets birthdayAvailable and false when no offer is available, or a
     * name variant and true when an offer is available. A null offer flag with a date of birth
     * gives a null subtitle and false.
     */
    fun getBirthDayEventSubTitle(benefitsItem: BenefitsItem?=null, userPreferences: UserPreferences?=null,isBdayOfferAvailable:Boolean? = false):Pair<String?,Boolean>{
        val dob = userPreferences?.dateOfBirth
        val isBdaySignedIn = dob != null && dob.isNotEmpty()
        val subTitle: String? = if (!isBdaySignedIn) {
            benefitsItem?.subTitleVariations?.noBirthdayAvailable
        } else if (isBdayOfferAvailable == false) {
            benefitsItem?.subTitleVariations?.birthdayAvailable
        } else if (isBdayOfferAvailable == true) {
            val customerFirstName = userPreferences?.firstName
            // The first name is lowercased and then gets an uppercase first letter, so an all-caps
            // name becomes capitalised on its first letter only. A null or empty name moves to the
            // no-name variant.
            val firstName = if (userPreferences != null && customerFirstName != null && customerFirstName.isNotEmpty()) {
                customerFirstName.lowercase().replaceFirstChar { it.uppercase() }
            } else {
                null
            }
            if (firstName != null) {
                benefitsItem?.subTitleVariations?.birthdayMonthName?.replaceFirst("%@", firstName)
            } else {
                benefitsItem?.subTitleVariations?.birthdayMonthNoName
            }
        } else {
            null
        }
        // The flag is true when the user has no date of birth or the offer flag is true.
        return Pair(subTitle, !isBdaySignedIn || isBdayOfferAvailable == true )
    }

    /**
     * The helper always returns a model, so any cached forU.v1.header is used. Without one, the
     * asset's header, possibly null, is used, and the result is null only when the asset cannot be
     * read.
     */
    fun getFpLifetimeSavingsDataUiModel(aemPreferences: AEMAppLoyaltyHubPreference, userPreferences: UserPreferences): LoyaltyHubForULifeTimeSavingsUiModel? {
        aemPreferences.getAEMLoyaltyHubData()?.forU?.v1?.header?.let {
            val data = getLoyaltyHubForULifeTimeSavingsUiModel(it,userPreferences)
            if (data != null) {
                return data
            }
        }
        val aemAppLoyaltyHubResponse = getDataFromLocalJson()
        val data = aemAppLoyaltyHubResponse?.let {
            getLoyaltyHubForULifeTimeSavingsUiModel(it.forU?.v1?.header,userPreferences)
        }
        return data
    }

    /**
     * Each savings figure is formatted by DealsUtils.format with 2 as its second argument and then
     * placed into the dollar_sign resource. A missing savings figure becomes dash_string instead.
     */
    private fun getLoyaltyHubForULifeTimeSavingsUiModel(
        aemAppLoyaltyHubHeader : AEMAppLoyaltyHubHeader?,
        userPreferences: UserPreferences
    ): LoyaltyHubForULifeTimeSavingsUiModel {
        // The asset is parsed here so that each header text field can fall back separately to its
        // local value.
        val aemAppLoyaltyHubResponse = getDataFromLocalJson()
        val header = aemAppLoyaltyHubResponse?.forU?.v1?.header
        val lifetimeSavings = userPreferences.getSavings?.savings?.lifetimeSavings?.let {
            DealsUtils.format(it,2)
        }?.let { formattedLifetimeSavings ->
            String.format(Settings.GetSingltone().appContext.getString(R.string.dollar_sign),
                           formattedLifetimeSavings)
        } ?: Settings.GetSingltone()?.appContext?.getString(R.string.dash_string)
        val currentYearSavings = userPreferences.getSavings?.savings?.currentYearSavings?.let {
            DealsUtils.format(it,2)
        }?.let { formattedCurrentYearSavings ->
            String.format(Settings.GetSingltone().appContext.getString(R.string.dollar_sign),
                formattedCurrentYearSavings)
        } ?: Settings.GetSingltone()?.appContext?.getString(R.string.dash_string)
        val subTitle = aemAppLoyaltyHubHeader?.subTitle?:header?.subTitle
        val leftTitle = aemAppLoyaltyHubHeader?.leftTitle?:header?.leftTitle
        val rightTitle = aemAppLoyaltyHubHeader?.rightTitle?:header?.rightTitle

        // The visible prices keep the dash, but the accessibility text uses zero_content_desc.
        // With no savings data, both prices show dash_string and both descriptions read as the
        // zero text.
        val leftPrice =
            if (lifetimeSavings == Settings.GetSingltone()?.appContext?.getString(R.string.dash_string))
                Settings.GetSingltone().appContext.getString(R.string.zero_content_desc)
            else
                lifetimeSavings

        val rightPrice =
            if (currentYearSavings == Settings.GetSingltone()?.appContext?.getString(R.string.dash_string))
                Settings.GetSingltone().appContext.getString(R.string.zero_content_desc)
            else
                currentYearSavings

        return LoyaltyHubForULifeTimeSavingsUiModel(
            subTitle = subTitle,
            leftPrice = lifetimeSavings,
            leftTitle = leftTitle,
            rightPrice = currentYearSavings,
            rightTitle = rightTitle,
            leftContentDesc = leftPrice,
            rightContentDesc = rightPrice
        )
    }

    /**
     * With a cached forU.v1.header, the background, logo and title each take the cached field and
     * fall back to the local field one by one. Without a cached header, all three come from the
     * asset. Titles pass through StringUtils.replaceBannerName with false.
     */
    fun getLoyaltyHubForUAboutHeaderUiModel(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference?): LoyaltyHubForUAboutHeaderUiModel {
        val aemAppLoyaltyHubResponse = getDataFromLocalJson()
        val localData = aemAppLoyaltyHubResponse?.forU?.v1?.header
        val aemResponse = aemAppLoyaltyHubPreference?.getAEMLoyaltyHubData()?.forU?.v1?.header
        return aemResponse?.let {
            val backgroundUrl = aemResponse.backgroundImageUrl?.let { url ->
                "${BannerUtils.bannerUrlForEnv}${url}"
            } ?: "${BannerUtils.bannerUrlForEnv}${localData?.backgroundImageUrl}"

            val logoUrl = aemResponse.logoImageUrl?.let { url ->
                "${BannerUtils.bannerUrlForEnv}${url}"
            } ?: "${BannerUtils.bannerUrlForEnv}${localData?.logoImageUrl}"

            val titleRes = aemResponse.title?.let { title ->
                StringUtils.replaceBannerName(Settings.GetSingltone().appContext, title, false)
            } ?: StringUtils.replaceBannerName(Settings.GetSingltone().appContext,localData?.title,false)
            LoyaltyHubForUAboutHeaderUiModel(backgroundUrl, logoUrl, titleRes)
        } ?: LoyaltyHubForUAboutHeaderUiModel(
            backgroundImageUrl = "${BannerUtils.bannerUrlForEnv}${localData?.backgroundImageUrl}",
            logoUrl = "${BannerUtils.bannerUrlForEnv}${localData?.logoImageUrl}",
            title = StringUtils.replaceBannerName(Settings.GetSingltone().appContext,localData?.title,false))

    }

    /**
     * Maps rewardsSimplified.v1.toggleOff and reads defaultCashValue from the same response. When
     * the section is missing, the whole mapping is retried with the asset's response.
     */
    fun mapCashRewardsToggleOffToUiModel(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?): CashRewardsToggleOffUiModel? {
        aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.toggleOff?.let {
            return CashRewardsToggleOffUiModel(
                title = it.title,
                subTitle = it.subTitle,
                subTitle2 = it.subTitle2,
                subTitle2Ada = it.subTitle2Ada,
                imageUrl = "${BannerUtils.bannerUrlForEnv}${it.imageUrl}",
                ctaLink1 = it.ctaLink1,
                ctaLink2 = it.ctaLink2,
                defaultCashValue = aemAppLoyaltyHubResponse.rewardsSimplified?.v1?.defaultCashValue,
            )
        }
        val aemAppLoyaltyHubResponse = getDataFromLocalJson()
        val data = aemAppLoyaltyHubResponse?.let {
            mapCashRewardsToggleOffToUiModel(it)
        }
        return data
    }

    /**
     * Maps cashRewards.v1.toggleOn from the given response, or otherwise from the asset. The
     * disclaimer variant depends on Utils.isJewelOscoBanner(), and it is converted with
     * asSpannableString.
     */
    fun mapCashRewardsToggleOnToUiModel(
        aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?
    ): CashRewardsToggleOnUiModel? {
        aemAppLoyaltyHubResponse?.cashRewards?.v1?.toggleOn?.let {
            return CashRewardsToggleOnUiModel(
                title = it.title,
                progressBarTitle = it.progressBarTitle,
                rewardsSubTitle = it.rewardsSubTitle,
                noRewardsSubTitle = it.noRewardsSubTitle,
                expirySubTitle = it.expirySubTitle,
                disclaimer = if(Utils.isJewelOscoBanner())it.joeDisclaimer?.asSpannableString() else it.disclaimer?.asSpannableString(),
                ctaLink = it.ctaLink,
            )
        }
        val aemAppLoyaltyHubResponse = getDataFromLocalJson()
        val data = aemAppLoyaltyHubResponse?.let {
            mapCashRewardsToggleOnToUiModel(it)
        }
        return data
    }

    /**
     * Fills the points card's text from rewardsSimplified.v1.toggleOn using the scorecard. A
     * missing scorecard, or a missing field in it, counts as 0 balance and 0 earned points.
     */
    fun mapRewardPointsToggleOnToUiModel(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?, scorecard: RewardSummaryUiModel?, isFpSubscribedUser: Boolean): RewardPointsToggleOnUiModel? {
        val balance = scorecard?.rewardBalance?:0
        val pointsEarned = scorecard?.autoRewardsPoints?:0

        aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.toggleOn?.let {
            val defaultCashValueMap = aemAppLoyaltyHubResponse.rewardsSimplified?.v1?.defaultCashValue
            // The "100" default applies only when defaultCashValue itself is missing. The "1"
            // default also applies when its dollar field is null.
            val dollar = defaultCashValueMap?.dollar?.let {
                "$it"
            } ?: DEFAULT_DOLLAR_VALUE
            // The points text is the string form of points, so a present defaultCashValue with
            // null points gives "null" here.
            val points = defaultCashValueMap?.let {
                "${it.points}"
            } ?: DEFAULT_POINTS_VALUE

            // A balance of exactly 1 uses the singular heading, above 1 the plural heading, and 0
            // or below the no-points heading.
            val headerSubTitle = when {
                balance == 1 -> {
                    it.headingTitle2
                }

                balance > 1 -> {
                    it.headingTitle2Plural
                }

                else -> it.headingTitle1
            }

            // Only exactly 1 earned point uses the singular subtitle; 0 and negative values share
            // the plural one.
            val subTitle = when {
                pointsEarned == 1 -> it.subTitle
                pointsEarned > 1 -> it.subTitlePlural
                else -> it.subTitlePlural
            }

            // The balance goes into the first token with grouping separators, so 12345 reads
            // "12,345" in an English locale. A balance of 0 or below leaves the heading untouched.
            val formattedHeaderTitle = if (balance > 0) headerSubTitle?.replaceFirst(REGEX, String.format("%,d", balance)) else headerSubTitle

            var formattedDollar = ""
            val formattedSubtitle = if (subTitle != null) {
                // At a balance of 100 or more, the tokens get the user's earned points and dollar
                // discount, and a missing discount prints as 0. Below 100, they get the default
                // conversion, for example "100" points and DealsUtils.format(1.0, 2) for the
                // dollar value.
                val pts = if (balance >= MIN_POINTS_SUBTITLE) String.format("%,d", pointsEarned) else points.toString()
                val doll = if (balance >=  MIN_POINTS_SUBTITLE)scorecard?.dollarDiscount?.let { DealsUtils.format(it,2) }?: 0
                else {
                    DealsUtils.format(dollar.toDouble(),2)
                }
                formattedDollar = "$doll"
                 replaceFirstForEach(subTitle, REGEX, arrayOf(pts, formattedDollar))
            } else {
                null
            }
            // The progress text reuses the dollar string from the subtitle. It stays an empty
            // replacement when subTitle is null, because formattedDollar is then still "".
            val formattedSubTitleColor = it.subTitleColor?.replaceFirst(REGEX, formattedDollar)

            // willExpire of exactly 1 picks the singular expiry text. Any other value, or a
            // missing scorecard, picks the plural. The first token gets the count and the second
            // gets DateConversionUtils.monthAndExpiryDate.
            val formattedExpiryTitle = if (scorecard != null) {
                if(scorecard.willExpire == 1){
                    it.expirySubTitle
                }else{
                    it.expirySubTitlePlural
                }
            } else {
                it.expirySubTitlePlural
            }?.let {
                replaceFirstForEach(it,REGEX,arrayOf(String.format("%,d",scorecard?.willExpire?:0), DateConversionUtils.monthAndExpiryDate))
            }

            // The plural fp_points resource is chosen by the expiring count and lowercased as a
            // whole.
            val formattedPointsExpiringText = BannerUtils.getQuantityString(R.plurals.fp_points,scorecard?.willExpire?:0,String.format("%,d",scorecard?.willExpire?:0)).lowercase()
            val fpWithTitle = if(isFpSubscribedUser) it.fpTitle else it.nonFpTitle
            val disclaimer = if(Utils.isJewelOscoBanner()) it.joeDisclaimer?.asSpannableString() else it.disclaimer?.asSpannableString()
            // The FreshPass section shows only when Utils.hideFreshPass() is false and the balance
            // is positive. The non-FreshPass container shows only for non-subscribers with a
            // positive balance.
            return RewardPointsToggleOnUiModel(
                headerTitle = formattedHeaderTitle,
                subTitle = formattedSubtitle,
                progressTitle = formattedSubTitleColor,
                expiryTitle = formattedExpiryTitle,
                pointsExpiring = formattedPointsExpiringText,
                fpWithTitle = fpWithTitle,
                nonFpTitleCTALink = it.nonFpTitleCTALink,
                disclaimer = disclaimer,
                isFreshPassSignedIn = isFpSubscribedUser,
                showFreshPass = !Utils.hideFreshPass() && balance > 0,
                fpDisclaimer = it.ctaLink,
                showNonFpContainer = !isFpSubscribedUser && balance > 0
            )
        }
        // With no toggleOn section, the whole mapping is retried against the asset using the same
        // scorecard.
        val aemAppLoyaltyHubResponse = getDataFromLocalJson()
        val data = aemAppLoyaltyHubResponse?.let {
            mapRewardPointsToggleOnToUiModel(it, scorecard, isFpSubscribedUser)
        }
        return data
    }

    /**
     * Builds the points card from rewardsSimplified.v1.scoreCard when rewards are toggled off,
     * retrying with the asset when the section is missing. A missing summary or balance counts as
     * 0 points.
     */
    fun mapRewardPointsToggleOffToUiModel(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?, rewardSummaryUiModel: RewardSummaryUiModel?, isFpSubscribedUser: Boolean): RewardPointsToggleOffUiModel? {
        val rewardPoints = rewardSummaryUiModel?.rewardBalance?:0
        aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.scoreCard?.let {

            // For 1 point or more, the pointsWithNoFP texts come first and fall back to
            // pointsWithFP. For 0 points or fewer, the noPoints texts are used.
            val (titleText,subTitleText ) = when {
                rewardPoints == 1 -> {
                    Pair(
                        it.pointsWithNoFP?.title ?: it.pointsWithFP?.title,
                        it.pointsWithNoFP?.subTitle ?: it.pointsWithFP?.subTitle)
                }
                rewardPoints > 1 -> Pair(
                    it.pointsWithNoFP?.titlePlural ?: it.pointsWithFP?.titlePlural,
                    it.pointsWithNoFP?.subTitlePlural ?: it.pointsWithFP?.subTitlePlural)
                else -> it.noPoints?.title to it.noPoints?.subTitle
            }
            // On the banner that Utils.isJewelOscoBanner() reports, and only with a present
            // summary whose balance is exactly 0, the start_earning text is removed from
            // joesubTitle.
            val joeNoPointsSubTitle = if (Utils.isJewelOscoBanner() && rewardSummaryUiModel != null && rewardSummaryUiModel.rewardBalance == 0) {
                it.noPoints?.joesubTitle?.replace(Settings.GetSingltone().appContext.getString(R.string.start_earning), "")
            } else it.noPoints?.joesubTitle
            // The leading space makes instockTitle non-empty, so the takeIf passes only when
            // titleText is non-null and non-empty. Otherwise, for example with 3 points and no
            // title, the fp_points plural for 3 is used instead.
            var title = if (rewardPoints > 0) {
                val instockTitle = " $titleText"
                val formattedTitle = String.format("%,d", rewardPoints)
                val mainTitle = instockTitle.replaceFirst("%@", formattedTitle).takeIf { !it.isNullOrEmpty()&&!titleText.isNullOrEmpty() }
                mainTitle ?: BannerUtils.getQuantityString(R.plurals.fp_points,rewardPoints,String.format("%,d",rewardPoints))
            } else {
                " $titleText"
            }
            // The expiry line comes from pointsWithNoFP whatever the subscription is. Exactly 1
            // expiring point uses the singular form.
            val subTitle: String? = if (rewardSummaryUiModel != null && rewardSummaryUiModel.willExpire == 1)
                it.pointsWithNoFP?.subTitle
            else
                it.pointsWithNoFP?.subTitlePlural
            // With points, subscribers get pointsWithFP.fpTitle and others get
            // pointsWithNoFP.fpTitle. With 0 points, the banner decides between the stripped
            // joesubTitle and noPoints.subTitle.
            val fpICTitle: String? = if (rewardPoints != 0) {
                if (isFpSubscribedUser) {
                    it.pointsWithFP?.fpTitle
                }
                else{
                    it.pointsWithNoFP?.fpTitle
                }
            } else if(Utils.isJewelOscoBanner())
                joeNoPointsSubTitle
            else
                it.noPoints?.subTitle
            // 0 points takes the noPoints link, a subscriber with points gets an empty string, and
            // a non-subscriber with points gets the pointsWithNoFP link.
            val ctaLink = if (rewardPoints == 0) it.noPoints?.ctaLink else if (isFpSubscribedUser) "" else it.pointsWithNoFP?.ctaLink
            val showNonFpContainer = rewardPoints != 0 && !isFpSubscribedUser
            // Removes the expiring resource text from expiryMonth ignoring case, leaving only the
            // month part for the second token. A missing month becomes "".
            val expiryMonth = rewardSummaryUiModel?.expiryMonth?.replace(Settings.GetSingltone().appContext.getString(R.string.expiring),"",true)?:""
            val formattedSubject = if (subTitle != null) {
                replaceFirstForEach(subTitle,REGEX, arrayOf(String.format("%,d",rewardSummaryUiModel?.willExpire),expiryMonth))
            } else {
                null
            }
            val formattedPointsExpiringText = BannerUtils.getQuantityString(R.plurals.fp_points,rewardSummaryUiModel?.willExpire?:0,String.format("%,d",rewardSummaryUiModel?.willExpire))
            // FreshPass always shows at 0 points or below; with points it shows unless
            // Utils.hideFreshPass() is true.
            val showFreshPass = rewardPoints < 1 || !Utils.hideFreshPass()
            return RewardPointsToggleOffUiModel(
                title = title,
                ctaLink = ctaLink,
                fpICTitle = fpICTitle,
                showNonFpContainer = showNonFpContainer,
                showFreshpass = showFreshPass,
                fpTitle = formattedSubject,
                pointsExpiring = formattedPointsExpiringText
            )
        }
        val aemAppLoyaltyHubResponse = getDataFromLocalJson()
        val data = aemAppLoyaltyHubResponse?.let {
            mapRewardPointsToggleOffToUiModel(it, rewardSummaryUiModel, isFpSubscribedUser)
        }
        return data
    }


    /**
     * Maps weeklyPzn.v1.errorState into the empty state and prefixes its image. When the section
     * is missing, the asset's response is used.
     */
    fun mapWeeklyAdPznEmptyStateToUiModel(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?): WeeklyAdDealsEmptyStateUiModel? {
        aemAppLoyaltyHubResponse?.weeklyPzn?.v1?.errorState?.let { errorState ->
            return WeeklyAdDealsEmptyStateUiModel(title = errorState.title, description = errorState.subTitle, imgUrl = "${BannerUtils.bannerUrlForEnv}${errorState.imageUrl}")
        }
        val aemAppLoyaltyHubResponse = getDataFromLocalJson()
        val data = aemAppLoyaltyHubResponse?.let {
            mapWeeklyAdPznEmptyStateToUiModel(it)
        }
        return data
    }

    /**
     * Turns dealsSearch.weeklyAdCarousel into a zone model with an empty data list and the fixed
     * section id "deals-module". Without the section, it retries with the asset.
     */
    fun mapWeeklyAdCarouselToAEMZoneUiModel(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?): AEMZoneUiModel? {
        aemAppLoyaltyHubResponse?.dealsSearch?.weeklyAdCarousel?.let {
            return AEMZoneUiModel(
                moduleId = it.itemName,
                title = it.title,
                ctaText = it.appCtaProps?.ctaText,
                ctaTextColor = parseColor(it.fontColor ?: ""),
                ctaLinkType = it.appCtaProps?.ctaLinkType,
                ctaLandingPgTitle = it.appCtaProps?.ctaLandingPgTitle,
                dataList = emptyList(),
                ctaLinkModel = AEMZoneUtil.ctaLinkParse(it.appCtaProps?.ctaLink),
                altText = it.appCtaProps?.ctaAltText,
                backgroundColor = if (it.backgroundColor.isNullOrBlank()) {
                    // A blank or missing background is transparent. A value that parseColor cannot
                    // read gives null, not transparent.
                    Color.TRANSPARENT
                } else {
                    parseColor(it.backgroundColor ?: "")
                },
                s2SectionId = "deals-module",
                isS2Deal = it.appCtaProps?.showDeals.toString().toBoolean(),
                isS2Filter = it.appCtaProps?.showFilters.toString().toBoolean(),
                isOfferType = it.appCtaProps?.offerType.toString().toBoolean(),
                designType = it.designType,
                dataSource = it.dataSource,
                apiEndPoint = it.program,
                rawCouponFilters = it.rawCouponFilters
            )
        }
        val aemAppLoyaltyHubResponse = getDataFromLocalJson()
        val data = aemAppLoyaltyHubResponse?.let {
            mapWeeklyAdCarouselToAEMZoneUiModel(it)
        }
        return data
    }

    /**
     * Maps rsHistory.v1, falling back to the asset's response. Both state image URLs get the host
     * prefix even when their state block is missing.
     */
    fun mapRsHistoryToUiModel(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?): RsHistoryUiModel? {
        aemAppLoyaltyHubResponse?.rsHistory?.v1?.let { v1 ->
            return RsHistoryUiModel(
                title = v1.title,
                headerTitle = v1.headerTitle,
                footerTitle = v1.footerTitle,
                ctaLink = v1.ctaLink,
                emptyImageUrl = "${BannerUtils.bannerUrlForEnv}${v1.emptyState?.imageUrl}",
                emptyTitle = v1.emptyState?.title,
                emptySubTitle = v1.emptyState?.subTitle,
                errorImageUrl = "${BannerUtils.bannerUrlForEnv}${v1.errorState?.imageUrl}",
                emptyCtaLink = v1.emptyState?.ctaLink,
                errorTitle = v1.errorState?.title,
                errorSubTitle = v1.errorState?.subTitle
            )
        }
        val aemAppLoyaltyHubResponse = getDataFromLocalJson()
        val data = aemAppLoyaltyHubResponse?.let {
            mapRsHistoryToUiModel(it)
        }
        return data
    }

    /**
     * Maps rewardsSimplified.v1.learnMore. The subtitle's first token gets defaultCashValue.points
     * and the second gets defaultCashValue.dollar, both from the same response.
     */
    fun mapHowCashRewardsBottomsheetUiModel(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?): HowCashRewardsWorkUiModel? {
        aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.learnMore?.let { learnMore ->
            val formattedText = learnMore.subTitle?.let { subTitle ->
                replaceFirstForEach(
                    subTitle,
                    REGEX,
                    arrayOf(
                        "${aemAppLoyaltyHubResponse.rewardsSimplified?.v1?.defaultCashValue?.points}",
                        "${aemAppLoyaltyHubResponse.rewardsSimplified?.v1?.defaultCashValue?.dollar}"
                    )
                )
            }
            return HowCashRewardsWorkUiModel(imageUrl = "${BannerUtils.bannerUrlForEnv}${learnMore.imageUrl}",
                                            title = learnMore.title,
                                            subTitle = formattedText,
                                            ctaLink = learnMore.ctaLink,
                                            disclaimer = if(Utils.isJewelOscoBanner())learnMore.joeDisclaimer else learnMore.disclaimer)
        }
        val aemAppLoyaltyHubResponse = getDataFromLocalJson()
        val data = aemAppLoyaltyHubResponse?.let {
            mapHowCashRewardsBottomsheetUiModel(it)
        }
        return data
    }

    /**
     * Wraps Color.parseColor so that unreadable input gives null instead of throwing. "#FF0000"
     * gives opaque red, while "" or an unknown name gives null.
     */
    private fun parseColor(color: String): Int? {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            null
        }
    }


    /**
     * Uses the grFeaturesV1 list when present, even if it is empty. Otherwise it retries with the
     * asset's response.
     */
    fun arrangeRewardsSimplifiedData(aemAppLoyaltyHubResponse : AEMAppLoyaltyHubResponse?): List<BaseUiModel>? {
        val data = aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.grFeaturesV1?.let {
            mapDataForRewardSimplified(it)
        }
        if (data != null) {
            return data
        }
        return getDataFromLocalJson()?.let { arrangeRewardsSimplifiedData(it) }
    }

    /**
     * Null entries are skipped, and hideBanner is copied onto each banner model without any
     * filtering here.
     */
    fun mapDataForRewardSimplified(rewardsSimplified : List<BenefitsItem?>?) : List<BaseUiModel>{
        val rewardsSimplifiedUiModels = mutableListOf<BaseUiModel>()

        rewardsSimplified?.forEach {
            it?.let {
                rewardsSimplifiedUiModels.add(
                    RewardsBannerUiModelV2(title = it.title,
                                            imageUrl = "${BannerUtils.bannerUrlForEnv}${it.imageUrl}",
                                            subTitle = it.subTitle,
                                            pushSection = it.pushSection,
                                            hideBanner = it.hideBanner))
            }
        }

        return rewardsSimplifiedUiModels
    }

    /**
     * Reads the cached contingency section, or null when no preference is given. The mapper then
     * fills each field from the asset when it is missing.
     */
    fun getRewardsAppUpdateData(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference? = null) : AppForceUpdateUiModel {
        val appLoyaltyHubData = aemAppLoyaltyHubPreference?.getAEMLoyaltyHubData()
        val rewardsAppUpdateData = appLoyaltyHubData?.rewardsSimplified?.v1?.contingency
        return mapDataForRewardsAppForceUpdate(rewardsAppUpdateData)
    }

    /**
     * Reads the cached expirePoints section, which may be null, and lets the mapper fill the gaps
     * from the asset.
     */
    fun getRewardPointsExpiryData(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference? = null) : RewardPointsExpiryUiModel {
        val appLoyaltyHubData = aemAppLoyaltyHubPreference?.getAEMLoyaltyHubData()
        val rewardPointsExpiryData = appLoyaltyHubData?.rewardsSimplified?.v1?.expirePoints
        return mapDataForRewardPointsExpiry(rewardPointsExpiryData)
    }

    /**
     * Each text field falls back to the asset separately. The image prefix goes on whichever image
     * path is found first.
     */
    private fun mapDataForRewardsAppForceUpdate(contingency: Contingency? = null) : AppForceUpdateUiModel {
        val localJsonData = getDataFromLocalJson()
        val localData = localJsonData?.rewardsSimplified?.v1?.contingency

        return AppForceUpdateUiModel(
            title = contingency?.title ?: localData?.title,
            subTitle = contingency?.subTitle ?: localData?.subTitle,
            imageUrl = "${BannerUtils.bannerUrlForEnv}${contingency?.imageUrl ?: localData?.imageUrl}",
            ctaText = contingency?.ctaLink ?: localData?.ctaLink
        )
    }

    /**
     * Title, plural title and disclaimer prefer the live section and fall back to the asset field.
     * ctaLink and imageUrl are always taken from the asset, and imageUrl gets no host prefix.
     */
    private fun  mapDataForRewardPointsExpiry(expirePoints: ExpirePoints? = null) : RewardPointsExpiryUiModel {
        val localJsonData = getDataFromLocalJson()
        val localData = localJsonData?.rewardsSimplified?.v1?.expirePoints

        return RewardPointsExpiryUiModel(
            title = expirePoints?.title ?: localData?.title,
            titlePlural = expirePoints?.titlePlural ?: localData?.titlePlural,
            disclaimer = when{
               // The banner check picks the joeDisclaimer pair. Each pair still falls back from
               // live to local.
               Utils.isJewelOscoBanner() -> expirePoints?.joeDisclaimer ?: localData?.joeDisclaimer
               else -> expirePoints?.disclaimer ?: localData?.disclaimer
           },
            ctaLink = localData?.ctaLink ,
            imageUrl = localData?.imageUrl
        )
    }

    /**
     * Uses the cached response, or the asset when nothing is cached. Each field then falls back to
     * the asset's redeemingDisclaimerSheet value.
     */
    fun getRedeemingDisclaimerSheetData(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference) : RedeemingDisclaimerSheet {
        val localJsonData = getDataFromLocalJson()

        val appLoyaltyHubData = aemAppLoyaltyHubPreference.getAEMLoyaltyHubData() ?: localJsonData
        val localData = localJsonData?.rewardsSimplified?.v1?.redeemingDisclaimerSheet
        val liveData = appLoyaltyHubData?.rewardsSimplified?.v1?.redeemingDisclaimerSheet
        return RedeemingDisclaimerSheet(
            title = liveData?.title ?: localData?.title,
            disclaimer = liveData?.disclaimer ?: localData?.disclaimer,
            ctaLink = liveData?.ctaLink ?: localData?.ctaLink,
            imageUrl = "${BannerUtils.bannerUrlForEnv}${liveData?.imageUrl ?: localData?.imageUrl}"
        )
    }

    /**
     * Reads getYourRewards from the cached response when a preference is given. The mapper fills
     * missing fields from the asset.
     */
    fun getNoRedeemedRewardsUiData(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference? = null) : NoRedeemedRewardsUiModel {
        val appLoyaltyHubData = aemAppLoyaltyHubPreference?.getAEMLoyaltyHubData()
        val noRedeemedRewardsData = appLoyaltyHubData?.rewardsSimplified?.v1?.getYourRewards
        return mapDataForNoRedeemedRewards(noRedeemedRewardsData)
    }

    /**
     * Maps the sheet's disclaimer to subTitle and its ctaLink to ctaLabel, taking each field from
     * the argument first and the asset second.
     */
    private fun mapDataForNoRedeemedRewards(disclaimerSheet: RedeemingDisclaimerSheet? = null) : NoRedeemedRewardsUiModel {
        val localJsonData = getDataFromLocalJson()
        val localData = localJsonData?.rewardsSimplified?.v1?.getYourRewards

        return NoRedeemedRewardsUiModel(
            title = disclaimerSheet?.title ?: localData?.title,
            subTitle = disclaimerSheet?.disclaimer ?: localData?.disclaimer,
            ctaLabel =  disclaimerSheet?.ctaLink ?: localData?.ctaLink,
            imageUrl = "${BannerUtils.bannerUrlForEnv}${disclaimerSheet?.imageUrl ?: localData?.imageUrl}"
        )
    }

    /**
     * Reads scoreCard.failedToLoad and returns a toggle-off model that carries only the error
     * image and text.
     */
    fun getScorecardFailedToLoadUiData(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse? = null) : RewardPointsToggleOffUiModel {
        val failedToLoad = aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.scoreCard?.failedToLoad
        return mapDataForScorecardFailedToLoad(failedToLoad)
    }

    /**
     * The image and title each fall back separately to the asset's failedToLoad values.
     */
    private fun mapDataForScorecardFailedToLoad(failedToLoad: FailedToLoad? = null) : RewardPointsToggleOffUiModel {
        val localJsonData = getDataFromLocalJson()
        val localData = localJsonData?.rewardsSimplified?.v1?.scoreCard?.failedToLoad

        return RewardPointsToggleOffUiModel(
            errorViewImageUrl = "${BannerUtils.bannerUrlForEnv}${failedToLoad?.imageUrl ?: localData?.imageUrl}",
            errorText = failedToLoad?.title ?: localData?.title
        )
    }

    /**
     * Picks the whole toastMessages object from the cached response when present, and from the
     * asset otherwise. Fields are not mixed between the two sources.
     */
    fun mapRewardsSimplifiedToastMessage(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference?, message:String? = ""): ToastMessagesUiModel? {
        val localJsonData = getDataFromLocalJson()
        val localData = localJsonData?.rewardsSimplified?.v1?.toastMessages
        val liveData = aemAppLoyaltyHubPreference?.getAEMLoyaltyHubData()?.rewardsSimplified?.v1?.toastMessages
        val data = liveData ?: localData
        // Unknown keys, the default "" and null all get the pointsEarned message.
        return when(message){
            "RECLAIM_MESSAGE" -> {
                ToastMessagesUiModel(title = data?.reclaimedMessage?.title, ctaLink = data?.reclaimedMessage?.ctaLink)
            }
            "UNCLIP_MESSAGE" -> {
                ToastMessagesUiModel(title = data?.unClipMessage?.title, ctaLink = data?.unClipMessage?.ctaLink)
            }
            "CLIP_MESSAGE" -> {
                ToastMessagesUiModel(title = data?.clipMessage?.title, ctaLink = data?.clipMessage?.ctaLink)
            }
            "ADDITIONAL_POINTS" -> {
                ToastMessagesUiModel(title = data?.additionalPoints?.title, ctaLink = data?.additionalPoints?.ctaLink)
            }
            else -> {
                ToastMessagesUiModel(title = data?.pointsEarned?.title, ctaLink = data?.pointsEarned?.ctaLink)
            }
        }
    }

    /**
     * Reads toastMessages.userEducation, which may be null, and lets the mapper fill the gaps from
     * the asset.
     */
    fun getRewardEducationToastMsgData(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse? = null) : ToastMessageV1 {
        val rewardEducation = aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.toastMessages?.userEducation
        return mapDataForRewardEducationToastMsg(rewardEducation)
    }

    /**
     * Title and ctaLink each fall back separately to the asset's userEducation toast.
     */
    private fun mapDataForRewardEducationToastMsg(toastMessageData: ToastMessageV1? = null) : ToastMessageV1 {
        val localJsonData = getDataFromLocalJson()
        val localData = localJsonData?.rewardsSimplified?.v1?.toastMessages?.userEducation

        return  ToastMessageV1(
            title = toastMessageData?.title ?: localData?.title,
            ctaLink = toastMessageData?.ctaLink ?: localData?.ctaLink
        )
    }

    /**
     * Always returns a DefaultCashValue, even when the given response is null; each missing field
     * comes from the asset.
     */
    fun getDefaultCashValue(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse? = null) : DefaultCashValue {
        val defaultCashValue = aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.defaultCashValue
        return mapDataForDefaultCashValue(defaultCashValue)
    }

    /**
     * Each field falls back separately, so points can come from the live data and dollar from the
     * asset.
     */
    private fun mapDataForDefaultCashValue(defaultCashValue: DefaultCashValue? = null): DefaultCashValue {
        val localJsonData = getDataFromLocalJson()
        val localData = localJsonData?.rewardsSimplified?.v1?.defaultCashValue

        return DefaultCashValue(
            points = defaultCashValue?.points ?: localData?.points,
            dollar = defaultCashValue?.dollar ?: localData?.dollar
        )
    }

    /**
     * Reads rewardsSimplified.v1.userEducationSheet, which may be null, and merges it with the
     * asset.
     */
    fun getUserEducationSheetData(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse? = null) : RedeemingDisclaimerSheet {
        val userEducationSheet = aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.userEducationSheet
        return mapDataForUserEducationSheet(userEducationSheet)
    }

    /**
     * Each field falls back separately to the asset, and the image prefix goes on whichever path
     * is found first.
     */
    private fun mapDataForUserEducationSheet(userEducationSheet: RedeemingDisclaimerSheet? = null): RedeemingDisclaimerSheet {
        val localJsonData = getDataFromLocalJson()
        val localData = localJsonData?.rewardsSimplified?.v1?.userEducationSheet

        return RedeemingDisclaimerSheet(
            title = userEducationSheet?.title ?: localData?.title,
            disclaimer = userEducationSheet?.disclaimer ?: localData?.disclaimer,
            ctaLink = userEducationSheet?.ctaLink ?: localData?.ctaLink,
            imageUrl = "${BannerUtils.bannerUrlForEnv}${userEducationSheet?.imageUrl ?: localData?.imageUrl}"
        )
    }

    /**
     * The given list sets how many thresholds there are. If it is missing, the result is empty,
     * because the asset's list only fills gaps and is never used on its own.
     */
    fun arrangePointsThresholdData(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?): List<PointsEarnedThresholdModel> {
        val data = mapDataForPointsThresholdData(
            aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.pointsEarnedThreshold?.pointsEarnedThreshold
        )
        return data
    }

    /**
     * Missing fields are taken from the asset entry at the same index, and then default to 0.
     * Example: a live entry at index 1 with no maxLimit takes local[1].maxLimit, or 0 when the
     * asset has no index 1.
     */
    fun mapDataForPointsThresholdData(pointsThreshold: List<PointsEarnedThresholdItem?>? = null) : List<PointsEarnedThresholdModel> {
        val data = mutableListOf<PointsEarnedThresholdModel>()
        val localJsonData = getDataFromLocalJson()
        val localData = localJsonData?.rewardsSimplified?.v1?.pointsEarnedThreshold?.pointsEarnedThreshold

        pointsThreshold?.forEachIndexed { index, it ->
            it?.let {threshold->
                data.add(
                    element = PointsEarnedThresholdModel(
                        title = threshold.title ?: localData?.getOrNull(index)?.title,
                        minLimit = threshold.minLimit ?: localData?.getOrNull(index)?.minLimit ?: 0,
                        maxLimit = threshold.maxLimit ?: localData?.getOrNull(index)?.maxLimit ?: 0,
                        toastCount = threshold.toastCount ?: localData?.getOrNull(index)?.toastCount ?: 0
                    )
                )
            }
        }

        return data
    }

    /**
     * Uses the given response's dealsPlus.v1.filters when present, even if empty. Otherwise it
     * maps the asset's filters, and the result is an empty list when those are missing too.
     */
    fun getDealsFilterChipsUiData(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse? = null) : List<DealsFilterChipUiModel>? {
        val data = aemAppLoyaltyHubResponse?.dealsPlus?.v1?.filters

        if (data != null) {
            return mapDealsFilterChipsUiData(data)
        }

        val localData =  getDataFromLocalJson()?.dealsPlus?.v1?.filters
        return mapDealsFilterChipsUiData(localData)
    }

    /**
     * id records the filter's original index, and a missing position becomes -1, so such chips
     * sort first. sortedBy is stable: positions [2, null, 1] give the chip ids in order 1, 2, 0.
     */
    private fun mapDealsFilterChipsUiData(dealsPlusFilterList: List<DealsPlusFilter?>? = null): List<DealsFilterChipUiModel> {
        val dealsFilterChips = mutableListOf<DealsFilterChipUiModel>()

        dealsPlusFilterList?.forEachIndexed { index, filter ->
            dealsFilterChips.add(
                DealsFilterChipUiModel(
                            title = filter?.title ?: "" ,
                            isSelected = false,
                            id = index,
                            pushSection = filter?.pushSection,
                            position = filter?.position ?: -1
                )
            )
        }

        return dealsFilterChips.sortedBy { it.position }
    }

    /**
     * Takes the live emptyState or the asset's, never mixing fields between them. It returns null
     * only when neither has one.
     */
    fun getDealsFilterEmptyResultsUiData(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse? = null) : DealsFilterEmptyResultsUiModel? {
        val data = aemAppLoyaltyHubResponse?.dealsPlus?.v1?.emptyState
        val emptyResultsData = data ?: getDataFromLocalJson()?.dealsPlus?.v1?.emptyState
        return emptyResultsData?.let {
                DealsFilterEmptyResultsUiModel(
                    title = it.title,
                    subTitle = it.subTitle,
                    imageUrl = "${BannerUtils.bannerUrlForEnv}${it.imageUrl}",
                    ctaLink = it.ctaLink
                )
            }
    }
}
