/*
 * Builds the member "For U" screen as one ordered list of UI models from rewards, companion
 * offers, loyalty hub content and subscription data. getMemberForYouDataV2 starts the reward
 * scorecard, FreshPass benefits, companion offer and subscription fetches concurrently on the IO
 * dispatcher, waits for all of them, and hands the results to populateMemberData. The
 * subscriptionDetails field is shared state: populateMemberData stores it before the reward expiry
 * helpers read it, so those helpers must run after it is set. A separate path turns a benefits
 * response into comparison chart rows, and falls back to a bundled JSON asset when the response or
 * chart is missing.
 */
package com.gg.uma.feature.member.usecase

import android.util.Log
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.api.model.fp.ComparisonChart
import com.gg.uma.api.model.fp.ComparisonChartV2
import com.gg.uma.api.model.fp.Content
import com.gg.uma.api.model.fp.Disclaimers
import com.gg.uma.api.model.fp.Header
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.usecase.BaseDealUseCase
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.fp.repository.FPRepository
import com.gg.uma.feature.fp.uimodel.MemberForYouSubscriptionDetails
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.member.uimodel.FPDisclaimerUiModel
import com.gg.uma.feature.member.uimodel.FPForYouComparisionUiModel
import com.gg.uma.feature.member.uimodel.LearnMoreUiModel
import com.gg.uma.feature.member.uimodel.MemberApiResponseParamModel
import com.gg.uma.feature.member.uimodel.MemberForYouStarbucksUiModel
import com.gg.uma.feature.member.uimodel.RewardsBannerUiModel
import com.gg.uma.feature.member.uimodel.RewardsBannerUiModelV2
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepo
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.gg.uma.feature.reward.uimodel.RewardUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.usecase.RewardsUseCase
import com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCase
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.reward.GalleryOfferReward
import com.gg.uma.room.reward.Rewards
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.google.gson.Gson
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Extends BaseDealUseCase, which supplies the companion offer fetch used for the offers section.
 * The two FPRepository parameters are different types: one serves benefits and the other serves
 * delivery subscription details.
 */
class MemberUseCaseImpl(private val rewardsUseCase: RewardsUseCase,
                        private val rewardDataMapper: RewardDataMapper,
                        private val galleryOfferRewardRepo: GalleryOfferRewardRepo,
                        private val fpRepository: FPRepository,
                        private val dealsRepository: DealsRepository,
                        private val aisleDataRepository: AisleDataRepository,
                        private val fPRepository: com.dornerel.mcommerce.android.repository.FPRepository,
                        private val profileRepository: ProfileRepository,
                        private val myGroceryRewardsUseCase: MyGroceryRewardsUseCase,
                        private val loginPreferences: LoginPreferences): BaseDealUseCase(dealsRepository, aisleDataRepository, loginPreferences), MemberUseCase {

    companion object {
        private val TAG = MemberUseCaseImpl::class.java.simpleName
    }

    /**
     * Holds the last subscription wrapper passed to populateMemberData and is null until then.
     * setRewardsExpiringMsg and setRewardsDontExpireVisible read it, so
     * updateRewardSummaryDbUponClip works from whatever the last screen build stored.
     */
    var subscriptionDetails: DataWrapper<SubscriptionsDetails>? = null

    /**
     * The four async blocks share the withContext scope, so they run concurrently and this call
     * returns only after all four finish. The subscription fetch is skipped for the banners that
     * Utils.isAndronicosBanner and Utils.isHaggenBanner report, which leaves its data null. A null
     * or empty list becomes an error with code 1002.
     */
    override suspend fun getMemberForYouDataV2(): Resource<List<BaseUiModel>> {
        val list: List<BaseUiModel>? = withContext(Dispatchers.IO) {
            val rewardSummaryApiResult = async {getRewardScoreCardDataV2() }
            val fpBenefitsApiResult = async {fetchFPBenefitsV2()}

            val starbucksOffersApiResult = async {getMemberForUStarbucksOffersV2()}
            val fPSubscriptionDetails = async { if (!Utils.isAndronicosBanner() && !Utils.isHaggenBanner()) fetchDeliverySubscriptionDetailsV2(
            ) else null }

            val rewardSummary = rewardSummaryApiResult.await()
            val fpBenefits = fpBenefitsApiResult.await()
            val starbucksOffers = starbucksOffersApiResult.await()
            val fPSubscriptionDetailsData = fPSubscriptionDetails.await()

            // The cast turns a skipped or missing subscription result into null rather than
            // throwing, and populateMemberData accepts a null wrapper.
            val fpSubscriptionDetails = fPSubscriptionDetailsData?.data as? DataWrapper<SubscriptionsDetails>

            // The last argument is the grocery rewards data, and it is always null on this path.
            val memberApiResponseParamModel = MemberApiResponseParamModel(rewardSummary.data, fpBenefits.data,
                starbucksOffers.data,
                fpSubscriptionDetails, null)
            populateMemberData(memberApiResponseParamModel)
        }
        return if (!list.isNullOrEmpty()) Resource.success(list) else Resource.error("parsingError", 1002, null, Exception("parsingError"))
    }

    /**
     * The result is always wrapped as success, so any failure reaches callers only inside the
     * DataWrapper status. fetchFPBenefitsV2 and updateUserDOBApi follow the same pattern.
     */
    suspend fun fetchDeliverySubscriptionDetailsV2(): Resource<DataWrapper<SubscriptionsDetails>> {
        val dataWrapper = fPRepository.fetchDeliverySubscriptionDetailsV2()
        return Resource.success(dataWrapper)
    }

    override suspend fun fetchFPBenefitsV2(): Resource<DataWrapper<BenefitsResponse>>{
        val apiResponse = fpRepository.fetchFPBenefitsV2()
            return Resource.success(apiResponse)
    }

    override suspend fun updateUserDOBApi(birthdayDate: String, getPointAllocationStatus: Boolean): Resource<DataWrapper<ProfileResponse>> {
        val apiResponse = profileRepository.updateUserDOBApi(birthdayDate, getPointAllocationStatus)
        return Resource.success(apiResponse)
    }

    /**
     * Appends sections in a fixed order: reward sections, companion offers, loyalty hub banners,
     * endless perks, then the subscription card. A source that is null contributes nothing, and
     * the method always returns a list, never null.
     */
    fun populateMemberData(params: MemberApiResponseParamModel): MutableList<BaseUiModel>? {
        val list = mutableListOf<BaseUiModel>()
        val rewardAPIData = params.rewardSummaryData
        val forYouStarbucksUiModel = params.forYouStarbucksUiModel
        val fPSubscriptionDetails = params.fPSubscriptionDetails
        val myGroceryRewardsAPIData = params.myGroceryRewardsData
        // The field must be assigned before setRewardsExpiringMsg runs below, because the expiry
        // rules depend on the subscription state.
        this.subscriptionDetails = fPSubscriptionDetails
        // Loyalty hub banners come from AEM content cached in preferences, not from a network call
        // made here.
        val allLoyaltyHubData = LoyaltyHubDataMapper(Settings.GetSingltone().getAppContext()).arrangeRewardsSimplifiedData(AEMAppLoyaltyHubPreference(Settings.GetSingltone().getAppContext()).getAEMLoyaltyHubData())

        // Only the first RewardSummaryUiModel in the reward list gets its expiry message set. That
        // model is then added together with the carousel, in their existing order.
        rewardAPIData?.let { rewardData ->
            rewardData.rewardList.firstNotNullOfOrNull { it as? RewardSummaryUiModel }?.let {
                setRewardsExpiringMsg(it)
            }
            list.addAll(rewardData.rewardList)
        }

        forYouStarbucksUiModel?.let {
            list.addAll(it)
        }

        // Each element is cast to RewardsBannerUiModelV2, so any other type here throws
        // ClassCastException. Each banner is rebuilt with its subtitle as the click constant and a
        // push section looked up from its title, and its hideBanner value is dropped.
        allLoyaltyHubData?.forEach { rewardsCardUiData->
            rewardsCardUiData as RewardsBannerUiModelV2
            if (!Utils.isJewelOscoBanner()) {
                list.add(getRewardsCardUiDataV2(
                    rewardsCardUiData.title,
                    rewardsCardUiData.imageId,
                    rewardsCardUiData.subtitle,
                    getPushSection(rewardsCardUiData.title)
                ))
            } else {
                // On the banner that Utils.isJewelOscoBanner reports, a card is skipped when its
                // hideBanner equals that banner's string, ignoring case. On other banners, every
                // card is shown.
                if (!rewardsCardUiData.hideBanner.equals(BannerUtils.getString(
                        R.string.jewelosco), true)) {
                    list.add(getRewardsCardUiDataV2(
                        rewardsCardUiData.title,
                        rewardsCardUiData.imageId,
                        rewardsCardUiData.subtitle,
                        getPushSection(rewardsCardUiData.title)
                    ))
                }
            }
        }

        // Endless perks are read from the same AEM preferences and left out for the two banners
        // that skip the subscription fetch.
        if(!Utils.isAndronicosBanner() && !Utils.isHaggenBanner()){
            val endLessPerksData: List<BaseUiModel>? = LoyaltyHubDataMapper(Settings.GetSingltone().getAppContext()).getEndLessPerksData(AEMAppLoyaltyHubPreference(Settings.GetSingltone().getAppContext()))
            endLessPerksData?.let {
                list.addAll(it)
            }
        }
        // The subscription card is added whenever FreshPass is not hidden, even when the wrapper
        // is null.
        if(!Utils.hideFreshPass())
            list.add(MemberForYouSubscriptionDetails(fPSubscriptionDetails))

        return list
    }

    /**
     * Writes forYouRewardsExpireMsg only when the expiring balance is above zero and the remaining
     * days are 0 to 7. Other day counts leave the message unchanged. Any exception during parsing
     * or formatting is logged and leaves the message unset.
     */
    fun setForYouExpiringRewardsMsg(rewardSummaryUiModel: RewardSummaryUiModel) {
        try {
            val rewardsExpiringCount: Int = rewardSummaryUiModel.rewardExpiringBalance.toInt()
            if (rewardsExpiringCount > 0) {
                val appContext = Settings.GetSingltone().getAppContext()
                var rewardsExpiringDate: Int = DateConversionUtils.getRemainingDaysForRewardsExpiry()

                //Note: Valid range is 1-7 days
                if (rewardsExpiringDate in 1..7) {
                    // This may turn on rewardsDontExpireMsgVisible, which then selects the "about
                    // to expire" template instead of the "will expire" one.
                    setRewardsDontExpireVisible(rewardSummaryUiModel)
                    val textMsg: String = if (rewardSummaryUiModel.rewardsDontExpireMsgVisible) {
                        appContext.getString(R.string.rewards_are_about_to_expire)
                    } else {
                        appContext.getString(R.string.reward_will_expire_message)
                    }
                    // Both arguments are plural quantity strings. For example, 3 expiring rewards
                    // and 2 remaining days pass the quantity 3 to the balance plural and 2 to the
                    // expiring-in plural.
                    val rewardWillExpireInMsg = String.format(
                        textMsg, appContext.resources.getQuantityString(R.plurals.for_u_reward_scorecard_balance, rewardsExpiringCount, rewardsExpiringCount), appContext.resources.getQuantityString(
                            R.plurals.for_u_reward_expiring_in, rewardsExpiringDate, rewardsExpiringDate)
                    )
                    rewardSummaryUiModel.forYouRewardsExpireMsg = rewardWillExpireInMsg
                } else if (rewardsExpiringDate == 0) {
                    //If user enters on the very day of reward expiry (ie: date = 0)
                    setRewardsDontExpireVisible(rewardSummaryUiModel)
                    // With 0 days left, the template gets the "today" string in place of a
                    // day-count plural. The balance plural is built the same way as in the 1 to 7
                    // day case.
                    val textMsg: String = if (rewardSummaryUiModel.rewardsDontExpireMsgVisible){ appContext.getString(R.string.rewards_are_about_to_expire)} else{ appContext.getString(R.string.reward_will_expire_message)}
                    val rewardWillExpireInMsg = String.format(
                        textMsg, appContext.resources.getQuantityString(R.plurals.for_u_reward_scorecard_balance, rewardsExpiringCount, rewardsExpiringCount), appContext.getString(R.string.today)
                    )
                    rewardSummaryUiModel.forYouRewardsExpireMsg = rewardWillExpireInMsg
                }
            }
        } catch (e: Exception) {
            LogAdapter.debug("error", e.message.toString())
        }
    }

    /**
     * Sets the flag to true only when FreshPass is shown and the second value of the subscription
     * check is false. It never sets the flag back to false.
     */
    fun setRewardsDontExpireVisible(rewardSummaryUiModel: RewardSummaryUiModel) {
        if (!Utils.hideFreshPass() && !FPUtils.isFpSubscribedUser(subscriptionDetails).second) {
            rewardSummaryUiModel.rewardsDontExpireMsgVisible = true
        }
    }

    fun setRewardsExpiringMsg(rewardSummaryUiModel: RewardSummaryUiModel) {
        // First case: the reward balance is positive, FreshPass is shown, and the subscription
        // check gives true then false. In that case only the flag is set and no expiry message is
        // built. Otherwise, an expiry message is built only when the status is not "ACTIVE",
        // ignoring case. A null wrapper or null status becomes the text "null", which also takes
        // that branch.
        if (rewardSummaryUiModel.rewardBalance > 0 && !Utils.hideFreshPass() && FPUtils.isFpSubscribedUser(subscriptionDetails).first && !FPUtils.isFpSubscribedUser(subscriptionDetails).second
        ) {
            rewardSummaryUiModel.rewardsDontExpireMsgVisible = true
        } else if (!"ACTIVE".equals(subscriptionDetails?.data?.data?.status?.toString(), ignoreCase = true)) {
            setForYouExpiringRewardsMsg(rewardSummaryUiModel)
        }
    }

    /**
     * The scorecard and gallery reward requests run one after the other, not concurrently. Their
     * data, either of which may be null, goes to populateRewardScorecardData.
     */
    suspend fun getRewardScoreCardDataV2(): Resource<RewardUiModel> {
        val rewardSummaryApiResult = rewardsUseCase.getRewardScorecardAPIV2()
        val galleryRewardsData = rewardsUseCase.getRewardListApiV2()
        val rewardUiModel = populateRewardScorecardData(galleryRewardsData.data, rewardSummaryApiResult.data)
        return if (rewardUiModel.status == Status.SUCCESS) Resource.success(rewardUiModel) else Resource.error("No data", 1000, null, Throwable("No data"))
    }

    private fun populateRewardScorecardData(rewardsItemUiDataList: List<GalleryOfferReward>?, scorecardUiModel: Rewards?): RewardUiModel {
       // The scorecard is transformed only when present, so a missing scorecard leaves no summary
       // row, and the gallery list still yields a carousel.
       return RewardUiModel(Status.SUCCESS, getRewardsSectionUiModelList(scorecardUiModel?.let { rewardDataMapper.transformScorecardToUiModel(it) }, rewardsItemUiDataList))
    }

    private fun getRewardsSectionUiModelList(
        rewardSummaryUiModel: RewardSummaryUiModel?,
        rewardsItemUiDataList: List<GalleryOfferReward>?,
    ): List<BaseUiModel> {
        var rewardsSectionUiModelList: MutableList<BaseUiModel> = ArrayList<BaseUiModel>()

        // Tagging the summary with the reward_scorecard layout lets the adapter pick its view
        // type.
        rewardSummaryUiModel?.let {
            it.uiType = R.layout.reward_scorecard
            rewardsSectionUiModelList.add(it)
        }

        // The carousel needs the point balance, which defaults to 0 without a summary. For
        // example, no scorecard and 4 gallery rewards give a single carousel built with balance 0.
        val balance = rewardSummaryUiModel?.rewardBalance?:0

        if (!rewardsItemUiDataList.isNullOrEmpty()) {
            rewardsSectionUiModelList.add(rewardDataMapper.getRewardMemberForYouCarouselData(rewardsItemUiDataList, balance))
        }
        return rewardsSectionUiModelList
    }

    /**
     * After a clip, the scorecard is fetched again from the API, but gallery rewards are read from
     * the local cache.
     */
    suspend fun updateRewardSummaryDbUponClip(): RewardUiModel {
        val rewardSummaryApiResult = rewardsUseCase.getRewardScorecardAPIV2()
        galleryOfferRewardRepo.fetchRewardsCached().let {
            return populateRewardsAfterClip(rewardSummaryApiResult, it)
        }
    }

    private fun populateRewardsAfterClip(
        rewardSummaryApiResult: Resource<Rewards>,
        galleryRewardsItemUiDataList: List<GalleryOfferReward>?,
    ): RewardUiModel {
        val rewardSummaryUiModel = rewardDataMapper.transformScorecardToUiModel(rewardSummaryApiResult.data)
        val rewardsSectionUiModelList: List<BaseUiModel> = getRewardsSectionUiModelList(rewardSummaryUiModel, galleryRewardsItemUiDataList)

        val rewardSummaryUiList: List<RewardSummaryUiModel> = rewardsSectionUiModelList.filterIsInstance<RewardSummaryUiModel>()
        // The summary is in the list exactly when the transform returned a model, so this check
        // runs the expiry message only for a real summary.
        if (rewardSummaryUiList.firstOrNull() != null) {
            setRewardsExpiringMsg(rewardSummaryUiModel)
        }
        // The status is ERROR when the cached gallery list is null, even though any summary row is
        // still returned.
        val status = if (rewardSummaryApiResult != null && galleryRewardsItemUiDataList != null) Status.SUCCESS else Status.ERROR
        return RewardUiModel(status, rewardsSectionUiModelList)
    }

    private fun getRewardsCardUiData(passedText: String?, imageId: Int?, clickConstant: String?, contentDescription: String?): BaseUiModel{
        return RewardsBannerUiModel(passedText, imageId, clickConstant, contentDescription)
    }

    /**
     * pushSection and hideBanner default to null, and populateMemberData sets only the push
     * section.
     */
    private fun getRewardsCardUiDataV2(passedText: String?, imageId: String?, clickConstant: String?, pushSection: String? = null, hideBanner: String? = null): BaseUiModel{
        return RewardsBannerUiModelV2(passedText, imageId, clickConstant, pushSection, hideBanner)
    }

    /**
     * Successful responses go to arrangeFPBenefitsDetails. Null or unsuccessful responses use the
     * bundled asset, and the subscription wrapper is passed along unchanged.
     */
    fun handleFPBenefitsResponse(
        response: DataWrapper<BenefitsResponse>?,
        wrapper: DataWrapper<SubscriptionsDetails>?
    ): List<BaseUiModel>? {
        if (response != null) {
            if (response.isSuccess()) {
                return arrangeFPBenefitsDetails(response.getData()?.getBenefits(), wrapper)
            } else {
                return getDataFromAssetsForErrorCase(wrapper) // Fallback to assets
            }
        } else {
            return getDataFromAssetsForErrorCase(wrapper) // Fallback to assets
        }
    }

    /**
     * Only the V2 chart is used. It is copied into a ComparisonChart first, and a missing benefits
     * object or chart falls back to the asset.
     */
    private fun arrangeFPBenefitsDetails(fpBenefits: Benefits?, subscriptionDetailsResponse: DataWrapper<SubscriptionsDetails>?): List<BaseUiModel>? {
        fpBenefits?.let{
            it.comparisonChartV2?.let { comparisonChart ->
                return setDataForComparisonChart(mapComparisonChartV2Data(comparisonChart))
            }
        }
        // Fallback if fpBenefits or comparison chart is null
        return getDataFromAssetsForErrorCase(subscriptionDetailsResponse)
    }

    /**
     * Builds rows in order: header, filtered content rows, disclaimers with banner names filled
     * in, then a Learn More row. Learn More is added only when at least one earlier row exists.
     * The header row sets both availability flags to true and uses the two logo drawables.
     */
    fun setDataForComparisonChart(chart: ComparisonChart): List<BaseUiModel> {
        var list = ArrayList<BaseUiModel>()
        val header: Header? = chart.header
        header?.let {
            list.add(FPForYouComparisionUiModel(header.title, true, true, "", R.drawable.ic_for_u_logo, R.drawable.ic_fp_comparison, false, true, header.title?:""))
        }

        val content: List<Content>? = chart.content
        content?.forEachIndexed { index, contentItem ->
            val isHideBannerName = contentItem.type
            // A row whose type equals str_hideJO is shown on every banner except the one
            // Utils.isJewelOscoBanner reports. A row whose type equals str_showJO is shown only
            // there. Rows of any other type are always shown.
            if (isHideBannerName == Settings.GetSingltone().getAppContext().getString(R.string.str_hideJO)) {
                if (!Utils.isJewelOscoBanner()) {
                    list.add(getFPComparisionItem(contentItem, index))
                }
            } else if (isHideBannerName ==  Settings.GetSingltone().getAppContext().getString(R.string.str_showJO)) {
                if (Utils.isJewelOscoBanner()) {
                    list.add(getFPComparisionItem(contentItem, index))
                }
            } else {
            list.add(getFPComparisionItem(contentItem, index))
        }

        }

        val disclaimers: List<Disclaimers>? = chart.disclaimers
        disclaimers?.forEach {
            //Replace the %@ placeholder with the current banner name
            it.linkStr?.forEach { linkStr ->
                linkStr.linkText = replaceBannerName(linkStr.linkText)
                // Link targets use the alternative banner name, because they feed URLs rather than
                // display text.
                linkStr.linkTo= replaceBannerName(linkStr.linkTo, true)
            }
            list.add(
                FPDisclaimerUiModel(replaceBannerName(it.title),
                    it.type,
                    it.linkStr,)
            )
        }

        if(list.isNotEmpty())
            list.add(LearnMoreUiModel(BannerUtils.getString(R.string.flash_learn_more)))

        return list
    }

    /**
     * The divider-like flag (index != 0) uses the index over all content items, counting filtered
     * ones. If the first item is filtered out, every row shown gets true.
     */
    fun getFPComparisionItem(item: Content, index: Int): FPForYouComparisionUiModel {
        return FPForYouComparisionUiModel(
            item.title,
            item.isForU,
            item.isFreshPass,
            item.type,
            R.drawable.ic_ellipse_white,
            R.drawable.ic_ellipse_green,
            (index!=0),
            false,
             getForUFpContentDescription(item.isForU, item.title))
    }

    /**
     * Replaces every "%@" with the current banner's display name, or with its alternative name
     * when forUrl is true. For example, "Shop %@" becomes "Shop " followed by the display name. A
     * null title returns null, and text without the placeholder returns unchanged.
     */
    fun replaceBannerName(title: String?, forUrl: Boolean=false): String? {
        title?.let {
            val targetStr = "%@"
            if (it.contains(targetStr)) {
                val bannerName: String = Settings.GetSingltone().getAppContext()
                    .getString(if (forUrl) Banners.getCurrentBanner().getAlternativeBannerName() else Banners.getCurrentBanner().getDisplayName())
                return it.replace(targetStr, bannerName)
            }
        }
        return title
    }

    /**
     * Reads FreshPassBenefits.json from assets and parses it with Gson into the same
     * BenefitsResponse shape as the API. It returns null when the asset cannot be read or when any
     * exception is caught.
     */
    private fun getDataFromAssetsForErrorCase(subscriptionDetailsResponse: DataWrapper<SubscriptionsDetails>? = null): List<BaseUiModel>? {
        try {
            val jsonDataFromAsset = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().getAppContext(), "FreshPassBenefits.json")
            if (jsonDataFromAsset != null) {
                val benefitsResponse = Gson().fromJson(jsonDataFromAsset, BenefitsResponse::class.java)
                return arrangeFPBenefitsDetails(benefitsResponse?.benefits, subscriptionDetailsResponse)
            }
        } catch (e: Exception) {
            Log.e("error", "${e.printStackTrace()}")
        }
        return null
    }

    /**
     * Rows available with both plans use the combined string filled by String.format. Rows
     * available only with FreshPass use getString with the title as the format argument.
     */
    fun getForUFpContentDescription(forYou: Boolean, title: String?): String {
        return if (forYou) {
            String.format(Settings.GetSingltone().getAppContext().getString(R.string.avaiable_with_for_u_and_freshpass), title)
        } else {
            Settings.GetSingltone().getAppContext().getString(R.string.avaiable_only_with_freshpass, title)
        }
    }

    override fun fetchSelectedStoreInfo(): SelectedStoreInfo? {
        return dealsRepository.fetchSelectedStoreInfo()
    }

    /**
     * Offers are fetched for the selected store's location id, or for an empty id when no store is
     * selected. A failure passes through the message and throwable, with error code -1 when none
     * is given.
     */
    suspend fun getMemberForUStarbucksOffersV2(): Resource<List<BaseUiModel>> {
        val selectedStoreInfo: SelectedStoreInfo? = fetchSelectedStoreInfo()
        val offersData = fetchCompanionOfferDataV2(selectedStoreInfo?.locactionId ?: "", false)
        return if (offersData?.status == Status.SUCCESS) {
            Resource.success(getForUStarbucksOffers(offersData?.data))
        } else {
            Resource.error(offersData?.message, offersData?.errorCode ?: -1,null, offersData?.throwable)
        }
    }

    /**
     * Keeps only offers whose events include "Starbucks Cafe Offers" and wraps all of them in one
     * section model. It returns null rather than an empty list when nothing matches.
     */
    private fun getForUStarbucksOffers(offerDataList: List<CompanionOffer>?): List<BaseUiModel>? {
        val dealList = ArrayList<DealUiModel>()
        val offersList = ArrayList<BaseUiModel>()

        offerDataList?.filter { companionOffer -> companionOffer.events?.contains("Starbucks Cafe Offers") == true }
            ?.forEach { it ->
                dealList.add(getMemberForUDealsData(it))
            }

        if(dealList.size > 0){
         offersList.add(MemberForYouStarbucksUiModel(dealList))
        }

        return if (offersList.size > 0) offersList else null
    }

    /**
     * Maps one companion offer to a deal card. isClippable is true when the status is "C" and null
     * when the status is null. isContinuity compares the prototype with "Continuity", ignoring
     * case. Challenge titles come from the target and progress values with their units.
     */
    private fun getMemberForUDealsData(offer: CompanionOffer): DealUiModel {
        return DealUiModel(
            offer.offerId, offer.brand, DateConversionUtils.convertEpochToDate(offer.endDate), offer.image, Util.getDealsPriceUnit(
                offer.isClippable ?: false, offer.forUDescription,
                offer.ecomDescription),
            offer.description, false, unitPriceDescription = offer.purchaseRank, null, offer.startDate, offer.endDate,
            isOfferComingSoon = true, isClippable = offer.status?.let { it == "C" }, null, offerTs = offer.offerTs,
            "MEMBER_FOR_U_STARBUCKS_OFFERS",
            isContinuity = offer.offerProtoType.equals("Continuity", ignoreCase = true),
            isChallengeAchieved = offer.challengeAchieved ?: false,
            challengeTitle = DealsUtils.setChallengeFormat(offer.targetValue, offer.units),
            challengeSubTitle = DealsUtils.setChallengeFormat2(offer.progressValue, offer.units), units = offer.units,
            qualificationBehavior = offer.qualificationBehavior, bonusPathStatus = offer.bonusPathStatus
        )
    }

    /**
     * Translates the core DataWrapper status into Resource. A missing error code becomes an empty
     * string, and the data is null if it is not a MyGroceryRewardsUiModel.
     */
    suspend fun fetchMyGroceryRewardsV2():  Resource<MyGroceryRewardsUiModel?> {

        val resource: com.dornerel.core.component.data.DataWrapper<*> = myGroceryRewardsUseCase.fetchMyGroceryRewardsV2()

       return  if (resource.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS ) {
            Resource.success(resource.data as? MyGroceryRewardsUiModel)
        } else {
            Resource.error(resource.message,resource.errorCode?:"", null, Throwable())
        }
    }

    suspend fun updateGalleryRewardCache(rewardList: List<RewardsItemUiData>){
        rewardsUseCase.updateGalleryRewardCache(rewardList)
    }

    /**
     * Copies only the header, content and disclaimers, so the V2 chart can reuse
     * setDataForComparisonChart.
     */
    fun mapComparisonChartV2Data(chartV2: ComparisonChartV2): ComparisonChart {
        return ComparisonChart(chartV2.header, chartV2.content, chartV2.disclaimers)
    }

    // Maps a loyalty hub banner title to its push section key
    fun getPushSection(title: String?): String {
        // Titles match whole and ignore case, so "points history" gives POINTS_HISTORY_BANNER. A
        // null or unknown title gives an empty string.
        return when {
            title.equals("Get your reward", true) -> "FOR_U_REDEEMED_REWARDS_BANNER"
            title.equals("Save at the pump", true) -> "GAS_REWARDS_BANNER"
            title.equals("How it works", true) -> "FOR_U_REWARDS_BANNER"
            title.equals("Points history", true) -> "POINTS_HISTORY_BANNER"
            else -> ""
        }
    }

}
