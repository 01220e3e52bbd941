/*
 * Drives the member-tab FP screen. It loads subscription state and benefits content, turns them
 * into bindable fields, LiveData lists and navigation events, and falls back to a bundled JSON
 * asset whenever benefits data is missing. getMemberSubscriptionDetails sets memberPillType, and
 * arrangeFPBenefitsDetails reads the pill at that moment to choose between the single unsubscribed
 * list and the separate card, carousel and savings lists. updatePlans fills priceDetails, which
 * the unsubscribed header subtitle consumes later. Partner promos enter the unsubscribed list
 * either during the build or afterwards, and a neighbour check stops a second insertion. List and
 * button clicks become navigation through screenNavigationLiveData.
 */
package com.gg.uma.feature.member.viewmodel

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.api.model.fp.CardDetails
import com.gg.uma.api.model.fp.CarouselDetails
import com.gg.uma.api.model.fp.Content
import com.gg.uma.api.model.fp.DugPilotBannerInfo
import com.gg.uma.api.model.fp.SavingsDetails
import com.gg.uma.api.model.fp.SummerFuelBannerInfo
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.PromoRepository
import com.gg.uma.feature.deals.uimodel.PartnerOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.gg.uma.feature.fp.repository.FPRepository
import com.gg.uma.feature.fp.ui.FPSelectedPlanReviewBaseFragment
import com.gg.uma.feature.progressiveflow.uimodel.CheckOutFPPlanOptionsUiModel
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.fp.uimodel.FPOnePlanCampaignBannerUiModel
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.fp.uimodel.FPPriceCardDataUiModel
import com.gg.uma.feature.fp.usecase.FPUseCase
import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel
import com.gg.uma.feature.member.uimodel.FPCardItemModel
import com.gg.uma.feature.member.uimodel.FPCouponCreditsUiModel
import com.gg.uma.feature.member.uimodel.FPCouponPerksUiModel
import com.gg.uma.feature.member.uimodel.FPDisclaimerUiModel
import com.gg.uma.feature.member.uimodel.FPSavingOffUiModel
import com.gg.uma.ui.compose.deals.PartnerCarouselClickEvent
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.FPUtils
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.PartnerPromoOfferType
import com.gg.uma.util.PartnerPromosUtil
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.google.gson.Gson
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.coreui.customviews.ClipButtonV2
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FPSubscriptionData.SubscriptionStatusTypes
import com.dornerel.mcommerce.android.model.FPSubscriptionData.SubscriptionType
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * fpRepository serves benefits, while subscriptionDetailsRepository, a different type, serves subscription details.
 * promoRepository is optional, and partner promos are skipped without it.
 */
class FPViewModel(
    private var fpRepository: FPRepository,
    private val fPUseCase: FPUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    private val promoRepository: PromoRepository? = null,
    private val subscriptionDetailsRepository: com.dornerel.mcommerce.android.repository.FPRepository,
    private val aemPreferences:AEMAppLoyaltyHubPreference
) : MemberViewModel(clipOfferUseCase = clipOfferUseCase), OnClick<Any>, ClipDealsInteractionListener {
    val TYPE_NEW_USER = "newUser"
    /**
     * Matched case-insensitively against Content.type. Only items of this type get the annual
     * header text, and getPartnerOffersCarouselPosition looks for that header to place the partner
     * carousel.
     */
    val TYPE_ANNUAL_PERK = "annualPerk"
    /**
     * The card and carousel lists are filled only when the pill is neither NOT_SUBSCRIBED nor
     * ERROR. The savings list is filled for every pill. All three are replaced whole with
     * postValue, so observers see the new list only once the main thread applies it.
     */
    var fpCardItemList = MutableLiveData<List<FPCardItemModel>>()
    /**
     * Holds the full item sequence for the unsubscribed screen, built by setBenefitsForFPUnsubbed.
     * It stays a MutableList because mapPartnerOffersCarouselForUnSubscribedUser inserts into it
     * in place.
     */
    var freshUnsubbedBanefitsItemList = MutableLiveData<MutableList<BaseUiModel>>()
    var fpCarouselItemList = MutableLiveData<List<FPBenefitsCarouselItemModel>>()
    var fpSaveOffItemList = MutableLiveData<MutableList<FPSavingOffUiModel>>()
    /**
     * Passed unchanged into the review-screen bundle. Nothing in this class assigns it.
     */
    var isNoTrial: Boolean = false

    /* To check the plan is selected or not */
    var isPlanSelected: Boolean = false

    /**
     * Posted true by handleSubSubscriptionResponse for ACTIVE with a type, TRIAL and SUSPENDED,
     * and false otherwise or on any failed subscription call. arrangeFPBenefitsDetails reads its
     * current value to pick subscribed or unsubscribed loyalty-hub titles.
     */
    var isSubscribedUserLiveData = MutableLiveData<Boolean>()
    var fpCreditsUiModel = MutableLiveData<FPCouponCreditsUiModel>()
    var fpPerksUiModel = MutableLiveData<FPCouponPerksUiModel>()
    /**
     * Both flags are set in arrangeFPPerksAndCredits, which also derives hasBenefits from them.
     */
    var isFPCreditsUiModelAvailable = ObservableBoolean(false)
    var isFPPerksUiModelAvailable = ObservableBoolean(false)
    /**
     * Set true by getFPCardDetails, fetchFPCreditsAndPerks and getMemberSubscriptionDetails, and
     * cleared when their results are handled.
     */
    var isApiLoading = ObservableBoolean(false)
    /**
     * Set only on a CANCELLED status and never reset in this class. It switches the CTA to the
     * get-started label and the review bundle status to CANCELLED.
     */
    var isSubscriptionTypeCancelled = ObservableBoolean(false)
    /**
     * Recomputed from the plan list each time setExtendedFreeTrialCtaText runs. Both CTA branches
     * read it.
     */
    var isNoFreeTrial = ObservableBoolean(false)
    var hasBenefits = ObservableBoolean(false)
    /**
     * Starts true and is only ever set to false, when a successful benefits response has no
     * savings.
     */
    var hasSavings = ObservableBoolean(true)
    /**
     * The setter notifies data binding through its BR id so bound plan views refresh. It stays
     * null when updatePlans finds no plan with the annual caption.
     */
    var fpAnnualPlanModel: CheckOutFPPlanOptionsUiModel? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpAnnualPlanModel)
        }
    /**
     * Same binding contract as the annual model. It stays null when no plan carries the monthly
     * caption, rather than holding an empty model.
     */
    var fpMonthlyPlanModel: CheckOutFPPlanOptionsUiModel? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpMonthlyPlanModel)
        }

    /**
     * Assigned from outside this class. When true, the next successful subscription call also runs
     * setSubscriptionDetailsData and then clears the flag, so that extra step happens once per
     * request.
     */
    var isReInitiateApiCall = false

    /**
     * Reset to false on every subscription response. It is set true only for the one error code
     * that getMemberSubscriptionDetails treats as never enrolled.
     */
    var isNeverEnrolledUser = false

    var isSummerBenefitsAvailableToShow = false

    /**
     * Filled by checkForDiscountedAnnualUser from the annual plans. sfPlanPrice and
     * getSfSubscriptionFunnel read annualPrice and expiryDate.
     */
    var annualDiscountPrice = false
    var annualPrice: String? = null
    var expiryDate: String? = null

    /**
     * Returns an empty string until a discounted annual plan has supplied a price.
     */
    val sfPlanPrice: String
        get() = annualPrice ?: ""

    /**Flag to indicate whether free trial user or not*/
    var isFreeTrialUser = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.freeTrialUser)
        }

    /**Flag to indicate whether subscription suspended or not*/
    var isSuspendedUser = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.suspendedUser)
        }

    /**
     * Backing values for the bindable loyalty-hub getters and setters at the end of the class.
     * Titles come from arrangeFPBenefitsDetails, and values come from handleSubscriptionResponse.
     */
    private var fpLifeTimeSavingsTitle: String? = null
    private var fpLifeTimeSavingsValue: String? = null
    private var fpLifeTimeSavingsDesc: String? = null
    private var fpHoursSavedValue: String? = null
    private var fpHoursSavedDesc: String? = null
    private var fpLifeTimeSavingsValueContentDesc: String? = null
    private var fpHoursSavedValueContentDesc: String? = null

    // This value is added to set margin top in LifeTimeDetails Card in case of background
    var setMarginTopToFpLifeTimeSavingsCard: Float =
        if (FPUtils.isHeaderTitleBackgroundFlow())
            /**
             * Chosen once when the view model is constructed: 0dp when the header-title background
             * flow is on, otherwise 16dp. Later changes to that flow do not recompute it.
             */
            Settings.GetSingltone().getAppContext().resources.getDimension(com.dornerel.andztp.R.dimen.dimen_0_dp)
        else
            Settings.GetSingltone().getAppContext().resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_16_dp)

    /**
     * The bindable CTA label. It stays empty until setExtendedFreeTrialCtaText runs with a
     * non-null plan list.
     */
    private var fpCtaButtonText: String = ""

    @Bindable
    fun getFpCtaButtonText(): String {
        return fpCtaButtonText
    }

    fun setFpCtaButtonText(fpCtaButtonText: String) {
        this.fpCtaButtonText = fpCtaButtonText
        notifyPropertyChanged(BR.fpCtaButtonText)
    }


    /**
     * Cancelled members and no-free-trial plans get the plain get-started label. Everyone else
     * gets the extended-trial template filled with this plan's regular trial duration. That is the
     * same template the extended branch of setExtendedFreeTrialCtaText fills with the extended
     * duration.
     */
    private fun getNonExtendedTrialButtonText(
        subscriptionPlans:
        SubscriptionsList
    ): String {
        return if (isSubscriptionTypeCancelled.get()
            || isNoFreeTrial.get()
        ) {
            Settings.GetSingltone().getAppContext()
                .getString(R.string.freshpass_unsubscribe_get_started)
        } else {
            String.format(
                getString(R.string.fp_free_extended_trial_text),
                subscriptionPlans.getRegularTrialDuration()
            )
        }
    }

    /**
     * A one-shot event raised by accessibilityNotNetworkAvailableAndError. That method is the
     * failure callback passed to onClipDealButtonClicked.
     */
    private val _clipErrorDialogLiveData = SingleLiveEvent<Any>()
    val clipErrorDialogLiveData: LiveData<Any> = _clipErrorDialogLiveData
    var priceDetails: MutableSet<String> = mutableSetOf()

    /**
     * Emits the clicked clip button after a clip while clippedForTooltip is set, so the screen can
     * anchor a tooltip to it.
     */
    private val _clipDeal = MutableLiveData<View>()
    val clipDeal: LiveData<View> = _clipDeal

    /**
     * After the base handling, a member offered the one-plan campaign skips plan choice and goes
     * straight to review with the campaign flag. Otherwise handleBtnClick fires and the observer
     * decides what happens.
     */
    override fun onActionButtonClick() {
        super.onActionButtonClick()
        if (fpOneCampaignPlanUiModel != null && fpOneCampaignPlanUiModel?.isOneCampaignAvailable() == true) {
            fpOneCampaignPlanUiModel?.let { sendFpDataToReviewScreen(it, true) }
        } else {
            handleBtnClick.call()
        }
    }

    /**
     * Created lazily on first access, so onActionButtonClick can use it even though the
     * declaration appears below that method.
     */
    val handleBtnClick: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    /**
     * Plain texts joined by getFPSnapEligibleText. Both are assigned from outside this class.
     */
    var verificationDisplayText: String = ""
    var verificationHeaderTitle: String = ""

    /**
     * Emits a single benefits response to the observer. isApiLoading stays true until
     * handleFPBenefitsResponse processes that response.
     */
    fun getFPCardDetails() = liveData {
        isApiLoading.set(true)
        val response = fpRepository.fetchFPBenefitsV2()
        emit(response)
    }

    /**
     * A successful wrapper is arranged from its data. A failed or null wrapper falls back to the
     * bundled asset with the same plans. In every case loading is cleared last, after the
     * arranging has posted its lists.
     */
    fun handleFPBenefitsResponse(
        response: DataWrapper<BenefitsResponse>?,
        subscriptionPlans: ArrayList<SubscriptionsList>? = null,
        returningCustomer: Boolean? = false
    ) {
        response?.let {
            if (it.isSuccess()) {
                arrangeFPBenefitsDetails(
                    it.data as BenefitsResponse?,
                    subscriptionPlans,
                    returningCustomer
                )
                // Empty or missing savings hide the savings section, even though
                // arrangeFPBenefitsDetails may already have refilled the savings carousel from the
                // asset.
                if (it.data?.benefits?.savings.isNullOrEmpty()) {
                    hasSavings.set(false)
                }
            } else {
                getDataFromAssetsForErrorCase(subscriptionPlans = subscriptionPlans)
            }
        } ?: run {
            getDataFromAssetsForErrorCase(subscriptionPlans = subscriptionPlans)
        }
        isApiLoading.set(false)
    }

    /**
     * Routes benefits by memberPillType. NOT_SUBSCRIBED and ERROR build the unsubscribed list, and
     * every other pill fills the card and carousel lists, each falling back to the asset on its
     * own. Savings and loyalty-hub titles are handled for every pill. When the benefits or
     * loyaltyHub block is missing, the fallback re-enters this method with the asset's response
     * and no plans.
     */
    private fun arrangeFPBenefitsDetails(
        benefitsResponse: BenefitsResponse? = null,
        subscriptionPlans: ArrayList<SubscriptionsList>? = null,
        returningCustomer: Boolean? = false
    ) {
        benefitsResponse?.benefits?.let {
            if (memberPillType.get()
                    ?.equals(MemberSubscriptionTypes.NOT_SUBSCRIBED) == true
                || memberPillType.get()?.equals(MemberSubscriptionTypes.ERROR) == true
            ) {
                setBenefitsForFPUnsubbed(
                    it,
                    subscriptionPlans,
                    returningCustomer
                )
            } else {
                if (it.card != null) {
                    setDataForFPCard(it.card)
                } else {
                    getDataFromAssetsForErrorCase(FPBenefitsDataAvailability.CARD_DATA_NOT_AVAILABLE)
                }
                // A feature flag picks carouselV3 or carouselV1 from live data. The asset fallback
                // reads carouselV2 or carousel instead.
                val carouselData: List<CarouselDetails>? =
                    if (UtilFeatureFlagRetriever.isFpDug5V2()) it.carouselV3 else it.carouselV1
                if (carouselData != null) {
                    setDataForFPCarousel(carouselData, it.dugPilotBannerInfo)
                } else {
                    getDataFromAssetsForErrorCase(FPBenefitsDataAvailability.CAROUSEL_DATA_NOT_AVAILABLE)
                }
            }

            // Savings are processed for every pill type. A missing savings list refills only the
            // savings carousel from the asset.
            it.savings?.let {
                setDataForFPSaveOffCarousel(it)
            } ?: run {
                getDataFromAssetsForErrorCase(FPBenefitsDataAvailability.SAVINGS_DATA_NOT_AVAILABLE)
            }
        } ?: getDataFromAssetsForErrorCase()
        benefitsResponse?.loyaltyHub?.let {
            // Reads whatever isSubscribedUserLiveData already holds. handleSubSubscriptionResponse
            // writes it with postValue, so the value reflects the subscription response only after
            // the main thread has applied it.
            if (isSubscribedUserLiveData.value == true) {
                setFpLifeTimeSavingsTitle(it.loyaltyHubV1?.loyaltyHubHeader?.fpSubscribedUser?.title)
                setFpLifeTimeSavingsDesc(it.loyaltyHubV1?.loyaltyHubHeader?.fpSubscribedUser?.leftTitle)
                setFpHoursSavedDesc(it.loyaltyHubV1?.loyaltyHubHeader?.fpSubscribedUser?.rightTitle)
            } else {
                setFpLifeTimeSavingsTitle(it.loyaltyHubV1?.loyaltyHubHeader?.fpUnsubscribedUser?.title)
            }
        } ?: getDataFromAssetsForErrorCase()
    }

    /**
     * Builds the unsubscribed screen in this order: campaign banner, price card or perks header,
     * benefit content items, plan options, more-benefits carousel, FAQ and terms row, disclaimers.
     * The partner carousel is then inserted before the annual-perk item. With the ERROR pill, the
     * price card, content items and disclaimers are skipped, leaving the banner, plans, carousel
     * and FAQ row.
     */
    fun setBenefitsForFPUnsubbed(
        benefits: Benefits,
        subscriptionPlans: ArrayList<SubscriptionsList>? = null,
        returningCustomer: Boolean? = false
    ) {
        val resultList = arrayListOf<BaseUiModel>()
        // The campaign banner comes only from the first plan's campaign title.
        // isFpOnePlanCampaignAdded records that the banner was added.
        if (subscriptionPlans?.get(0)?.campaignTitle.isNotNullOrEmpty()) {
            resultList.add(FPOnePlanCampaignBannerUiModel(subscriptionPlans?.get(0)?.campaignTitle))
            isFpOnePlanCampaignAdded.set(true)
        }
        if (memberPillType.get() != MemberSubscriptionTypes.ERROR) {
            benefits.newBenefitsCard?.let {
                // With a plan list, the price card presents the plans. Without one, only the
                // header is shown, and its subtitle is filled from priceDetails by
                // setBenefitsSubtitle.
                if (subscriptionPlans != null) {
                    resultList.add(
                        FPPriceCardDataUiModel(
                            benefits,
                            subscriptionPlans,
                            returningCustomer
                        )
                    )
                } else {
                    it.header?.let { header ->
                        resultList.add(
                            FPBenefitsCarouselItemModel(
                                header.title,
                                setBenefitsSubtitle(header.subtitleNew ?: ""),
                                uiType = R.layout.layout_fp_perks_title_item
                            )
                        )
                    }
                }
                val contentV4 = it.contentV4
                val contentV1 = it.unsubscribedFlowBenefits?.topBenefits?.v1
                // There are three content sources. The five-credit flag uses the v1 top-benefits
                // list and keeps summerFuel items only during an active campaign. Otherwise an
                // active campaign uses contentV4, where summerFuel items go through the banner
                // filter. Otherwise contentV3 or contentV2 is chosen by flag, with no summer
                // handling.
                if (UtilFeatureFlagRetriever.isFpFiveCreditEnabled()) {
                    contentV1?.forEach { content ->
                        if (content.type == "summerFuel") {
                            if (isFpSummerCampaignApplicable(benefits.summerFuelBannerInfo)) {
                                addSummerFuelItemToListBasedOnBannerType(
                                    resultList, content, benefits
                                )
                            }
                        } else {
                            resultList.add(mapFPBenefitsCarouselItemModel(content, benefits))
                        }

                    }
                } else {
                    if (isFpSummerCampaignApplicable(benefits.summerFuelBannerInfo)) {
                        contentV4?.forEach { content ->
                            if (content.type == "summerFuel") {
                                addSummerFuelItemToListBasedOnBannerType(
                                    resultList, content, benefits
                                )
                            } else {
                                resultList.add(mapFPBenefitsCarouselItemModel(content, benefits))

                            }
                        }
                    } else {
                        val contentData: List<Content>? =
                            if (UtilFeatureFlagRetriever.isFpDug5V2()) it.contentV3 else it.contentV2
                        // Only annualPerk items get the header text. This path passes the DUG
                        // pilot banner info, whereas mapFPBenefitsCarouselItemModel passes the
                        // summer banner info.
                        contentData?.forEach { content ->
                            val subtitle = ""
                            resultList.add(
                                FPBenefitsCarouselItemModel(
                                    content.title,
                                    content.subtitle,
                                    content.imageUrl,
                                    content.type,
                                    if (TYPE_ANNUAL_PERK.equals(
                                            content.type, true
                                        )
                                    ) getString(R.string.annual_un_subscriber_header) else subtitle,
                                    benefits.getDugPilotBannerInfo()
                                )
                            )
                        }
                    }
                }
            }
        }
        subscriptionPlans?.let {
            if (it.isNotEmpty()) {
                resultList.addAll(getFpPlans(subscriptionPlans))

                // When the first plan qualifies for the one-plan campaign, its option model is
                // kept so onActionButtonClick can go straight to review. Otherwise the field is
                // cleared, so a stale campaign plan is not reused.
                fpOneCampaignPlanUiModel =
                    if (Util.isFpOnePlanCampaignAvailable(subscriptionPlans?.getOrNull(0))) {
                        getFpPlans(subscriptionPlans)[0] as FPPlanOptionsUiModel
                    } else {
                        null
                    }
            }
        }
        resultList.addAll(getBenefitsCarouselItems(benefits))
        resultList.add(FPFaqTncUiModel(true, false))
        if (memberPillType.get() != MemberSubscriptionTypes.ERROR) {
            setDisclaimerItem(benefits, resultList)
        }
        // Runs after the list is assembled. The CTA label depends only on the plans, not on the
        // list contents.
        subscriptionPlans?.let { setExtendedFreeTrialCtaText(it) }

        // Partner data that arrived before this build is inserted here. Data that arrives later
        // goes through mapPartnerOffersCarouselForUnSubscribedUser instead.
        if (UtilFeatureFlagRetriever.isPartnerOffersEnabled()) {
            partnerOffersCarouselData.value?.let {
                getPartnerOffersCarouselPosition(resultList)?.let { partnerOfferPosition ->
                    val partnerCarouselUiItems = PartnerPromosUtil
                        .getPartnerOffersCarouselItems(
                            it,
                            aemPreferences.getAEMLoyaltyHubData(),
                            showAsFullCard = true
                        )
                    partnerCarouselUiItems?.let { partnerItem ->
                        resultList.add(partnerOfferPosition, partnerItem)
                    }
                }
            }

        }
        // Posted, so freshUnsubbedBanefitsItemList.value keeps the previous list until the main
        // thread applies this one. The position helpers and
        // mapPartnerOffersCarouselForUnSubscribedUser read that value.
        freshUnsubbedBanefitsItemList.postValue(resultList)
    }

    /**
     * Returns the index of the first item carrying the annual-perk header, so inserting at that
     * index puts the carousel just before it. A match whose previous item is already a partner
     * carousel is skipped, which blocks double insertion. Example: [banner, price, annualPerk]
     * gives 2. After insertion the list is [banner, price, partner, annualPerk], and a second call
     * returns null. Empty lists and lists without the header also return null.
     */
    fun getPartnerOffersCarouselPosition(recyclerViewItems: List<BaseUiModel>): Int? {
        var partnersCarouselPosition: Int? = null
        if (recyclerViewItems.isNotEmpty()) {
            for (index in recyclerViewItems.indices) {
                if (recyclerViewItems[index] is FPBenefitsCarouselItemModel
                    && (recyclerViewItems[index] as FPBenefitsCarouselItemModel).headerTitleText.equals(
                        getString(R.string.annual_un_subscriber_header)
                    )
                    && recyclerViewItems.getOrNull(index - 1) !is PartnerOffersCarouselUiModel
                ) {
                    partnersCarouselPosition = index
                    break
                }
            }
        }
        return partnersCarouselPosition
    }

    /**
     * Mutates the current list in place and reassigns it so observers fire. Nothing happens if the
     * list is not built yet, the annual-perk header is absent, the carousel is already present, or
     * the util returns no item. It uses setValue, so it runs on the main thread.
     */
    fun mapPartnerOffersCarouselForUnSubscribedUser(promoList: List<PartnerPromoCode>) {
        freshUnsubbedBanefitsItemList.value?.let {
            getPartnerOffersCarouselPosition(it)?.let { partnersData ->
                val partnerCarouselUiItem = PartnerPromosUtil.getPartnerOffersCarouselItems(
                    promoList,
                    aemPreferences.getAEMLoyaltyHubData(),
                    showAsFullCard = true
                )
                partnerCarouselUiItem?.let { partnerItem ->
                    it.add(partnersData, partnerItem)
                    freshUnsubbedBanefitsItemList.value = it
                }


            }

        }
    }

    /**
     * The content's bannerType decides visibility by banner. The hide marker adds the item only
     * when the banner check in Utils is false. The show marker adds it only when that check is
     * true. Any other bannerType adds nothing.
     */
    fun addSummerFuelItemToListBasedOnBannerType(
        benefitsList: MutableList<BaseUiModel>, content: Content, benefits: Benefits
    ) {
        if (content.bannerType == Settings.GetSingltone().getAppContext()
                .getString(R.string.str_hideJO)
        ) {
            if (!Utils.isJewelOscoBanner()) {
                benefitsList.add(mapFPBenefitsCarouselItemModel(content, benefits))
            }
        } else if (content.bannerType == Settings.GetSingltone().getAppContext()
                .getString(R.string.str_showJO)
        ) {
            if (Utils.isJewelOscoBanner()) {
                benefitsList.add(mapFPBenefitsCarouselItemModel(content, benefits))
            }
        }
    }

    /**
     * False when the campaign flag is off or either short date is missing. Otherwise
     * DateConversionUtils decides whether the current time lies within the range.
     */
    fun isFpSummerCampaignApplicable(summerFuelBannerInfo: SummerFuelBannerInfo?): Boolean {
        if (UtilFeatureFlagRetriever.isFpSummerCampaign()) {
            return isValidDate(
                summerFuelBannerInfo?.startShortDate, summerFuelBannerInfo?.endShortDate
            )

        }
        return false
    }

    fun isValidDate(startDate: String?, endDate: String?): Boolean =
        if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
            DateConversionUtils.isCurrentDateTimeInRange(startDate, endDate)
        } else {
            false
        }

    /**
     * Uses the same header rule as the contentV2/V3 path, where annualPerk in any case gets the
     * annual header. Here the summer banner info is carried and the DUG pilot slot is null.
     */
    fun mapFPBenefitsCarouselItemModel(content: Content, benefits: Benefits) =
        FPBenefitsCarouselItemModel(
            content.title,
            content.subtitle,
            content.imageUrl,
            content.type,
            if (TYPE_ANNUAL_PERK.equals(
                    content.type, true
                )
            ) getString(R.string.annual_un_subscriber_header) else "",
            null,
            benefits.summerFuelBannerInfo
        )

    /**
     * Each plan overwrites the CTA text, so the last plan in the list decides it. Example: [annual
     * with extended trial, monthly without] ends with the monthly plan's non-extended label.
     * isNoFreeTrial is set before the loop because both branches read it.
     */
    fun setExtendedFreeTrialCtaText(subscriptionPlans: ArrayList<SubscriptionsList>? = null) {
        isNoFreeTrial.set(Util.isFpNoFreeTrial(subscriptionPlans))
        subscriptionPlans?.forEach { plan ->
            if (plan.isExtendedTrialDuration() == true && !isNoFreeTrial.get()) {
                setFpCtaButtonText(
                    String.format(
                        getString(R.string.fp_free_extended_trial_text),
                        plan.getTrialDuration().toString()
                    )
                )
            } else {
                setFpCtaButtonText(getNonExtendedTrialButtonText(plan))
            }
        }
    }

    /**
     * The flow-2 flag picks disclaimersV3 over disclaimersV2. Link targets are rewritten in place
     * on the response objects with the alternative banner name, and titles get the display name.
     * Once rewritten, a later pass over the same objects finds no placeholder left in the links.
     */
    private fun setDisclaimerItem(benefits: Benefits, resultList: ArrayList<BaseUiModel>) {
        val isFlow2 = UtilFeatureFlagRetriever.isFpCheckoutFlow2()
        val disclaimerData =
            if (isFlow2) benefits.newBenefitsCard?.disclaimersV3 else benefits.newBenefitsCard?.disclaimersV2
        disclaimerData?.forEach { disclaimers ->
            disclaimers.linkStr?.forEach {
                it.linkTo = replaceBannerName(it.linkTo, true)
            }
            val disclaimerUiImpl = FPDisclaimerUiModel(
                replaceBannerName(disclaimers.title, false),
                disclaimers.type,
                disclaimers.linkStr,
                R.layout.view_holder_for_u_fp_disclaimer_item
            )
            resultList.add(disclaimerUiImpl)
        }
    }

    /**
     * The source is the five-credit more-benefits list or carouselV1. Only the first item carries
     * the more-benefits header, so the section shows a single title. A null source returns an
     * empty list.
     */
    @Suppress("CyclomaticComplexMethod")
    fun getBenefitsCarouselItems(
        benefits: Benefits
    ): List<BaseUiModel> {
        val resultList = ArrayList<BaseUiModel>()
        val carouselD1 = if (UtilFeatureFlagRetriever.isFpFiveCreditEnabled()) benefits.newBenefitsCard?.unsubscribedFlowBenefits?.moreBenefits?.v1 else benefits.carouselV1
        carouselD1?.forEachIndexed { index, details ->
            FPBenefitsCarouselItemModel(
                details.title,
                details.subtitle,
                details.imageUrl,
                details.type,
                if (index == 0) getString(R.string.fresh_pass_more_benefits_carousel_title) else ""
            ).run { resultList.add(this) }
        }
        return resultList
    }

    /** Replaces the "%@" placeholder with the current banner's name */
    private fun replaceBannerName(title: String?, forUrl: Boolean = false): String? {
        var result = title
        if (title != null && title.contains("%@")) {
            // URLs take the alternative banner name and display text takes the display name. Every
            // occurrence of the placeholder is replaced.
            val bannerName = Settings.GetSingltone().getAppContext().getString(
                if (forUrl) Banners.getCurrentBanner().alternativeBannerName
                else Banners.getCurrentBanner().displayName
            )
            result = title.replace("%@", bannerName)
        }
        return result
    }

    /**
     * Fills the two %@ placeholders in order from priceDetails, which holds the annual line and
     * then the monthly line. Example: "Pay %@ or %@" with {"A", "M"} gives "Pay A or M". Any other
     * set size, or an empty entry from a missing line, blanks the subtitle entirely.
     */
    private fun setBenefitsSubtitle(subtitleResponse: String?): String {
        var subtitle = subtitleResponse ?: ""
        if (!priceDetails.contains("") && priceDetails.size == 2) {
            priceDetails.forEach {
                subtitle = subtitle.replaceFirst("%@", it)
            }
        } else {
            subtitle = ""
        }
        return subtitle
    }

    /**
     * Each card item is given the total list size, so three cards each receive 3.
     */
    private fun setDataForFPCard(dataList: List<CardDetails>?) {
        dataList?.let {
            val data = arrayListOf<FPCardItemModel>()
            it.forEach { details ->
                data.add(
                    FPCardItemModel(details.title, details.subtitle, details.type, it.size)
                )
            }
            fpCardItemList.postValue(data)
        }
    }

    /**
     * Every carousel item shares the same DUG pilot banner info. A null list leaves the previous
     * carousel in place.
     */
    private fun setDataForFPCarousel(
        dataList: List<CarouselDetails>? = null,
        dugPilotBannerInfo: DugPilotBannerInfo? = null
    ) {
        dataList?.let {
            val data = arrayListOf<FPBenefitsCarouselItemModel>()
            it.forEach { details ->
                data.add(
                    FPBenefitsCarouselItemModel(
                        details.title,
                        details.subtitle,
                        details.imageUrl,
                        details.type,
                        dugPilotBannerInfo = dugPilotBannerInfo
                    )
                )
            }
            fpCarouselItemList.postValue(data)
        }
    }

    /**
     * Null entries inside the list are tolerated and become items with null fields.
     */
    fun setDataForFPSaveOffCarousel(dataList: List<SavingsDetails>?) {
        dataList?.let {
            val data = arrayListOf<FPSavingOffUiModel>()
            it.forEach { details ->
                data.add(
                    FPSavingOffUiModel(details?.title, details?.subtitle, details?.imageUrl)
                )
            }
            fpSaveOffItemList.postValue(data)
        }
    }

    /**
     * Reads the bundled benefits JSON and repairs only the missing section. The card, carousel and
     * savings cases each refill their own list, while DATA_NOT_AVAILABLE rebuilds everything
     * through arrangeFPBenefitsDetails. A missing asset does nothing. Parse and other exceptions
     * are caught and only printed, so the screen keeps what it already had.
     */
    private fun getDataFromAssetsForErrorCase(
        dataAvailability: FPBenefitsDataAvailability = FPBenefitsDataAvailability.DATA_NOT_AVAILABLE,
        subscriptionPlans: ArrayList<SubscriptionsList>? = null,
        returningCustomer: Boolean? = false
    ) {
        try {
            val context: Context = Settings.GetSingltone().getAppContext()
            val jsonString: String? =
                AssetUtils.getJsonDataFromAsset(context, "FreshPassBenefits.json")
            if (jsonString != null) {
                val response: BenefitsResponse? =
                    Gson().fromJson(jsonString, BenefitsResponse::class.java)
                when (dataAvailability) {
                    FPBenefitsDataAvailability.CARD_DATA_NOT_AVAILABLE -> {
                        setDataForFPCard(response?.benefits?.card)
                    }

                    FPBenefitsDataAvailability.CAROUSEL_DATA_NOT_AVAILABLE -> {
                        // The asset carousel keys are carouselV2 and carousel, not the carouselV3
                        // and carouselV1 keys read from the live response.
                        val carouselData: List<CarouselDetails>? =
                            if (UtilFeatureFlagRetriever.isFpDug5V2()) response?.benefits?.carouselV2 else response?.benefits?.carousel
                        setDataForFPCarousel(
                            carouselData, response?.benefits?.getDugPilotBannerInfo()
                        )
                    }

                    FPBenefitsDataAvailability.SAVINGS_DATA_NOT_AVAILABLE -> {
                        setDataForFPSaveOffCarousel(response?.benefits?.savings)
                    }

                    FPBenefitsDataAvailability.DATA_NOT_AVAILABLE -> {
                        arrangeFPBenefitsDetails(
                            response, subscriptionPlans, returningCustomer
                        )
                    }

                    else -> {}
                }
            }
        } catch (e: Exception) {
            System.out.print(e.message)
        }
    }

    /**
     * Routes list clicks by tag string. Unknown tags are ignored.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        when (tag) {

            "FRESH_PASS_CUSTOMER_SERVICE" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.FRESH_PASS_ACTION_DIAL_CALL)
                screenNavigationLiveData.setValue(ScreenNavigation(10001))
            }

            "FRESH_PASS_TERMS" -> {
                screenNavigationLiveData.setValue(
                    getWebViewScreenNavigation(
                        AllWebviewUrl.getFPTermsConditionsURL(),
                        getString(R.string.unlimited_delivery_terms_conditions)
                    )
                )
            }

            "FRESH_PASS_FAQ" -> {
                screenNavigationLiveData.setValue(
                    getWebViewScreenNavigation(
                        AllWebviewUrl.getFPFaqURL(),
                        getString(R.string.unlimited_delivery_faq)
                    )
                )
            }

            "CLIP_DEAL_TAG" -> {
                // The lambda is the no-network or error callback for the clip. The view is
                // published only for a ClipButtonV2 and only while clippedForTooltip is set.
                // Resetting that flag limits the tooltip to one emission per arming.
                onClipDealButtonClicked(dataModel, view) { accessibilityNotNetworkAvailableAndError() }

                if (view != null && clippedForTooltip && view is ClipButtonV2) {
                    _clipDeal.value = view
                    clippedForTooltip = false
                }
            }

            "OFFER_CARD_DETAILS" -> {
                onClipOfferDetails(dataModel)
            }

            "FRESH_PASS_CHANGE_PLAN_SELECT" -> {
                // This tag requires an FPPlanOptionsUiModel. The cast throws for any other model.
                sendFpDataToReviewScreen(dataModel as FPPlanOptionsUiModel)
            }

            "FRESH_PASS_SAVINGS_DISC_OPEN" -> {
                // Opens the estimated-savings sheet, passing its title, description and title
                // colour as bundle entries.
                screenNavigationLiveData.setValue(
                    ScreenNavigation(
                        R.id.navigateToFreshPassEstimatedSavings,
                        bundleOf(
                            "BOTTOM_SHEET_TITLE" to getString(R.string.fp_savings_title),
                            "BOTTOM_SHEET_DESC" to getString(R.string.fp_savings_disc),
                            "BOTTOM_SHEET_TITLE_COLOR_ID" to com.dornerel.andztp.R.color.fresh_pass_color_espresso
                        )
                    )
                )
            }
        }
    }

    /**
     * Set by setBenefitsForFPUnsubbed when the first plan qualifies for the one-plan campaign, and
     * cleared when it does not. onActionButtonClick checks it.
     */
    var fpOneCampaignPlanUiModel: FPPlanOptionsUiModel? = null

    /**
     * Only the view-all partner event navigates, and only while the partner-offers flag is on.
     * Other models are ignored.
     */
    override fun onClick(dataModel: Any) {
        if (UtilFeatureFlagRetriever.isPartnerOffersEnabled()) {
            if (dataModel is PartnerCarouselClickEvent) {
                if (dataModel==PartnerCarouselClickEvent.VIEW_ALL) {
                    screenNavigationLiveData.setValue(
                        ScreenNavigation(4020)
                    )
                }
            }
        }
    }

    /**
     * Marks a plan as selected and navigates to review. The unsubscribed review is used when the
     * plan belongs to an unsubscribed user or subscriptionStatus is CANCELLED in any case.
     * Otherwise the selected-plan review is used.
     */
    private fun sendFpDataToReviewScreen(
        fPPlanOptionsUiModel: FPPlanOptionsUiModel, fpOneCampaignAvailable: Boolean = false
    ) {
        isPlanSelected = true
        screenNavigationLiveData.setValue(
            ScreenNavigation(
                if (fPPlanOptionsUiModel.isUnSubscribedUser() || "CANCELLED".equals(
                        subscriptionStatus, ignoreCase = true
                    )
                )
                {
                    R.id.fPReviewUnSubscribedPlanFragment
                } else {
                    // The price passed is monthlyPlanPrice when the plan type equals the monthly
                    // plan string, otherwise annualPlanPrice. Savings come from the plan itself
                    // only for the one-plan campaign. The status is TRIAL unless the cancelled
                    // flag is set. The deep-link discount code is passed only when it is
                    // non-empty.
                    R.id.fPReviewSelectedPlanFragment
                }, FPSelectedPlanReviewBaseFragment.getFPPlanBundleData(
                    fPPlanOptionsUiModel.getPlanCode(),
                    fPPlanOptionsUiModel.getMode(),
                    Settings.GetSingltone().getAppContext().getString(R.string.fp_from_member),
                    if (getString(R.string.fp_monthly_plan).equals(
                            fPPlanOptionsUiModel.getPlanType(), ignoreCase = true
                        )
                    ) monthlyPlanPrice
                    else annualPlanPrice,
                    monthlyCost,
                    if (fpOneCampaignAvailable) fPPlanOptionsUiModel.getSaveUpTo()
                    else monthlySavingsPercent,
                    isSubscriptionStatusTrial,
                    if (!isSubscriptionTypeCancelled.get()) "TRIAL" else "CANCELLED",
                    fPPlanOptionsUiModel.getSubPlanAmount(),
                    fPPlanOptionsUiModel.getPlanType(),
                    fPPlanOptionsUiModel.getPlanAmount(),
                    fPPlanOptionsUiModel.getRegularPlanPrice(),
                    fPPlanOptionsUiModel.isDiscountedPriceUser(),
                    fPPlanOptionsUiModel.isAnnualOrMonthlyDiscountedUser(),
                    fPPlanOptionsUiModel.getFreeTrialText(),
                    fPPlanOptionsUiModel.isFreeTrialEligible(),
                    fPPlanOptionsUiModel.getPlanSubText(),
                    fPPlanOptionsUiModel.getPlanDuration(),
                    fPPlanOptionsUiModel.isAnnualDiscountedUser(),
                    isExtendedFreeTrial = fPPlanOptionsUiModel.isExtendedTrialDuration(),
                    discountCode = if (getDiscountCodeAvailable()) Util.getFpDeeplinkDiscountCode() else null,
                    isFpOneCampaign = fpOneCampaignAvailable,
                    isNoTrial = isNoTrial
                )
            )
        )
    }

    private fun getDiscountCodeAvailable() = Util.getFpDeeplinkDiscountCode().isNotNullOrEmpty()

    override fun accessibilityNotNetworkAvailableAndError() {
        _clipErrorDialogLiveData.call()
    }

    /**
     * Card items open the terms web view, and the tag checks below still run for them. The
     * suspended tag requests payment-card selection, and the subscription tag defers to
     * navigateToScreensBasedOnResponse. If the view has no context, the navigation value set is
     * null.
     */
    override fun onClick(view: View, dataModel: Any?) {
        if (dataModel is FPCardItemModel) {
            screenNavigationLiveData.setValue(
                view.context?.getString(R.string.unlimited_delivery_terms_conditions)?.let {
                    getWebViewScreenNavigation(
                        AllWebviewUrl.getFPTermsConditionsURL(),
                        it
                    )
                }
            )
        }

        val tag = view.tag
        if (tag == getString(R.string.fresh_pass_suspended_subscription_tag)) {
            fpWalletSelectCardPaymentClick.call()
        } else if (tag == getString(R.string.fresh_pass_subscription_tag)) {
            navigateToScreensBasedOnResponse()
        }
    }

    /**Get the FP Credits and Perks details
     */
    fun fetchFPCreditsAndPerks() {
        // Loading is cleared by arrangeFPPerksAndCredits or by the catch below. The request needs
        // a selected store, and without one the coroutine ends without fetching.
        isApiLoading.set(true)

        viewModelScope.launch {
            val selectedStore = fPUseCase.fetchSelectedStoreInfo() ?: return@launch
            fPUseCase.getFPCreditsPerksUiData(selectedStore.locactionId)
                .flowOn(Dispatchers.IO).catch {
                    isApiLoading.set(false)
                }.collect { resultList ->
                    arrangeFPPerksAndCredits(resultList.data)
                }
        }
    }

    /**
     * Picks the perks and credits models by layout id. hasBenefits is set after each lookup, so it
     * ends as perks OR credits. Example: perks found sets it true, then missing credits sets it to
     * the perks flag, which is still true. A null list leaves all flags unchanged but still clears
     * loading.
     */
    private fun arrangeFPPerksAndCredits(dataList: List<BaseUiModel>?) {
        dataList?.let { resultList ->
            val perksUiModel =
                resultList.firstOrNull { it.uiType == R.layout.layout_fp_subscribed_user_perks_coupons } as FPCouponPerksUiModel?
            perksUiModel?.let {
                fpPerksUiModel.postValue(it)
                isFPPerksUiModelAvailable.set(true)
                hasBenefits.set(true)
            } ?: run {
                isFPPerksUiModelAvailable.set(false)
                hasBenefits.set(isFPCreditsUiModelAvailable.get())
            }

            val creditsUiModel =
                resultList.firstOrNull { it.uiType == R.layout.layout_fp_subscribed_user_credit_coupons } as FPCouponCreditsUiModel?
            creditsUiModel?.let {
                fpCreditsUiModel.postValue(it)
                isFPCreditsUiModelAvailable.set(true)
                hasBenefits.set(true)
            } ?: run {
                isFPCreditsUiModelAvailable.set(false)
                hasBenefits.set(isFPPerksUiModelAvailable.get())
            }
        }
        isApiLoading.set(false)
    }

    /**
     * Single-event holder for partner promos. setBenefitsForFPUnsubbed reads its current value
     * directly rather than observing it.
     */
    val _partnerOffersCarouselData = SingleLiveEvent<List<PartnerPromoCode>>()
    val partnerOffersCarouselData: LiveData<List<PartnerPromoCode>> = _partnerOffersCarouselData


    /**
     * Does nothing when there is no promoRepository. On success the raw data is filtered to
     * PartnerPromoCode entries, so a non-list or mixed payload yields fewer or no items, and the
     * result is shaped for the FP carousel. On error a fixed message goes to errorMessageLiveData.
     */
    fun getPartnerPromoOffers() {
        viewModelScope.launch {
            promoRepository?.let {
                when (val response = it.fetchPartnerPromos()) {
                    is ApiNetworkResult.Success<*> -> {
                        response.response?.let { data ->
                            val dataMapper =
                                DealsDataMapper(Settings.GetSingltone().getAppContext())
                            val list =
                                PartnerPromosUtil.getPartnerPromoCarouselData(
                                    data = (data as? List<*>).orEmpty().filterIsInstance<PartnerPromoCode>(),
                                    type = PartnerPromoOfferType.FRESH_PASS
                                )
                            _partnerOffersCarouselData.value = list
                        }
                    }

                    is ApiNetworkResult.Error -> {
                        errorMessageLiveData.value = "Partner Promo API Error Action"
                    }
                }
            }

        }
    }

    /**
     * The pill is set to ERROR first, so it stays ERROR when offline. Offline, the network error
     * is shown only on a forced reload. The screen timer is stopped on every path.
     */
    fun getMemberSubscriptionDetails(isForcedReload: Boolean = false) {
        memberPillType.set(MemberSubscriptionTypes.ERROR)
        var androidApplication = Settings.GetSingltone().getAppContext()
        if (!NetworkUtil.isNetworkAvailable(androidApplication)) {
            if (isForcedReload) {
                com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
            }
            stopRecording()
            return
        }
        isApiLoading.set(true)
        viewModelScope.launch {
            val response = subscriptionDetailsRepository.fetchDeliverySubscriptionDetailsV2()
            isApiLoading.set(false)
            isNeverEnrolledUser = false
            // The raw wrapper is stored before it is inspected, whether or not the call succeeded.
            subscriptionsDetailsResponseWrapper = response
            if (response != null && response.isSuccess()) {
                handleSubSubscriptionResponse(response.data as SubscriptionsDetails?)
                if (isReInitiateApiCall) {
                    setSubscriptionDetailsData(
                        (response.data as SubscriptionsDetails?)?.data
                    )
                    isReInitiateApiCall = false
                }
            } else {
                // One specific error code is treated as never enrolled and gives NOT_SUBSCRIBED
                // instead of ERROR. Every failure posts false as the subscribed state.
                if (response?.errorCode
                        .equals("OSMS-SUBSCRIPTION-00015", ignoreCase = true)
                ) {
                    isNeverEnrolledUser = true
                    memberPillType.set(MemberSubscriptionTypes.NOT_SUBSCRIBED)
                } else {
                    memberPillType.set(MemberSubscriptionTypes.ERROR)
                }
                this@FPViewModel.isSubscribedUserLiveData.postValue(false)
            }
            stopRecording()
        }

    }

    /**
     * Stops the named screen-view timer. Both the offline return and the completed request call
     * it.
     */
    private fun stopRecording() {
        stopTimer(
            "TabMemberFreshPass View Metric", TimerType.APPDYNAMICS_NAME_ONLY
        )
    }


    /**
     * Matches plans by caption, ignoring case, against the annual and monthly plan strings. A
     * missing plan leaves its model null and adds no price line. A found plan adds its
     * pricingDetailLine1, or an empty string, to priceDetails, which is never cleared here. A null
     * plan list falls back to the asset.
     */
    fun updatePlans(
        isUnSubscribedUser: Boolean? = false,
        subscriptionPlans: ArrayList<SubscriptionsList>?
    ) {
        subscriptionPlans?.let { plans ->
            val fpAnnualPlanOption =
                plans.find {
                    getString(R.string.annual_plan).equals(
                        it.getCaption(), ignoreCase = true
                    )
                }

            fpAnnualPlanModel =
                fpAnnualPlanOption?.let {
                    priceDetails.add(fpAnnualPlanOption.pricingDetailLine1 ?: "")
                    getSubscriptionPlansModel(
                        isUnSubscribedUser,
                        fpAnnualPlanOption
                    )
                }


            /**Not setting empty values to fpMonthlyPlanModel if no data available for monthly plan option*/
            val fpMonthlyPlanOption =
                plans.find {
                    getString(R.string.monthly_plan).equals(
                        it.getCaption(),
                        ignoreCase = true
                    )
                }
            fpMonthlyPlanModel =
                fpMonthlyPlanOption?.let {
                    priceDetails.add(fpMonthlyPlanOption.pricingDetailLine1 ?: "")
                    getSubscriptionPlansModel(
                        isUnSubscribedUser,
                        fpMonthlyPlanOption
                    )
                }
        } ?: getDataFromAssetsForErrorCase()

    }


    /**
     * Joins the header and display text with a space. Only the display part is styled as a
     * clickable span with a learn text, and its click action does nothing.
     */
    fun getFPSnapEligibleText(): SpannableStringBuilder {
        return "$verificationHeaderTitle $verificationDisplayText".asClickableSpan(
            verificationDisplayText,
            ForegroundColor = com.dornerel.pharmacy.R.color.hp_edit_text_color,
            showLearnText = true,
            onClick = { }
        )
    }

    /**
     * Builds one checkout plan option. planType becomes the annual string only when the caption
     * equals fp_annual_plan, and anything else is labelled monthly. saveUpTo is set only when the
     * caption equals annual_plan, a different resource from the one planType and planAmount
     * compare with. The monthly caption gets the billed-monthly sub-text, and anything else gets
     * the annual template filled with the monthly cost.
     */
    fun getSubscriptionPlansModel(
        isUnSubscribedUser: Boolean?, plan: SubscriptionsList
    ) = CheckOutFPPlanOptionsUiModel(
        isUnSubscribedUser = isUnSubscribedUser == true,
        planCode = plan.getCode(),
        planType = plan.getCaption()?.let {
            val type =
                if (getString(R.string.fp_annual_plan).equals(it, ignoreCase = true)) {
                    getString(R.string.fp_annual_plan)
                } else {
                    getString(R.string.fp_monthly_plan)
                }
            type
        },
        saveUpTo = if (getString(R.string.annual_plan)
                .equals(plan.getCaption(), ignoreCase = true)
        ) plan.getMonthlySavingsPercent() else null,
        planAmount = if (plan.getCaption()
                .equals(getString(R.string.fp_annual_plan), ignoreCase = true)
        ) {
            String.format(getString(R.string.yearly_plan_price), plan.getPlanPrice())
        } else {
            String.format(getString(R.string.monthly_plan_price), plan.getPlanPrice())
        },
        planSubText = if (getString(R.string.monthly_plan)
                .equals(plan.getCaption(), ignoreCase = true)
        ) {
            getString(R.string.fp_monthly_plan_billed_monthly)
        } else {
            String.format(getString(R.string.fp_annaul_plan_sub_text), plan.getMonthlyCost())
        },
        isPlanSelected = plan.getSelected() == true
    )


    /**
     * Maps the status to a pill and a subscribed flag. ACTIVE with a type gives annual or monthly
     * and true, while ACTIVE without a type gives NOT_SUBSCRIBED and false. TRIAL and SUSPENDED
     * give true. CANCELLED also sets the cancelled flag. Any other or missing status gives
     * NOT_SUBSCRIBED, or ERROR when the response itself is null.
     */
    private fun handleSubSubscriptionResponse(response: SubscriptionsDetails?) {
        val isSubscribedUser = when (response?.getData()
            ?.getStatus()) {
            SubscriptionStatusTypes.ACTIVE -> {
                response?.getData()?.getSubscriptionType()?.let {
                    memberPillType.set(
                        if (it == SubscriptionType.ANNUAL_PLAN) MemberSubscriptionTypes.ANNUAL_SUBSCRIPTION
                        else MemberSubscriptionTypes.MONTHLY_SUBSCRIPTION
                    )
                    true
                } ?: run {
                    memberPillType.set(MemberSubscriptionTypes.NOT_SUBSCRIBED)
                    false
                }
            }

            SubscriptionStatusTypes.TRIAL -> {
                memberPillType.set(MemberSubscriptionTypes.FREE_TRAIL_SUBSCRIPTION)
                true
            }

            SubscriptionStatusTypes.SUSPENDED -> {
                memberPillType.set(MemberSubscriptionTypes.SUSPENDED)
                true
            }

            SubscriptionStatusTypes.CANCELLED -> {
                isSubscriptionTypeCancelled.set(true)
                memberPillType.set(MemberSubscriptionTypes.NOT_SUBSCRIBED)
                false
            }

            else -> {
                memberPillType.set(
                    if (response == null) MemberSubscriptionTypes.ERROR
                    else MemberSubscriptionTypes.NOT_SUBSCRIBED
                )
                false
            }
        }

        this.isSubscribedUserLiveData?.postValue(isSubscribedUser)
    }

    /**
     * Refreshes the loyalty-hub values only for a non-null response. The suspended flag is reset
     * first and set again only for SUSPENDED. Savings show as "$" followed by the value, so 12.50
     * becomes $12.50 with the same text read aloud. Missing savings or hours show "-" with the
     * zero content description.
     */
    fun handleSubscriptionResponse(response: SubscriptionsDetails?) {
        response?.let { subscriptionsDetails ->
            isSuspendedUser=false
            isFreeTrialUser = subscriptionsDetails.getData()?.getStatus()
                ?.getOptStatus() == "TRIAL"
            setFpLifeTimeSavingsValue(
                subscriptionsDetails.getData()?.getLifeSavings()?.let {
                    setFpLifeTimeSavingsValueContentDesc("$$it")
                    "$$it"
                } ?: run {
                    setFpLifeTimeSavingsValueContentDesc(getString(R.string.zero_content_desc))
                    "-"
                })
            setFpHoursSavedValue(
                subscriptionsDetails.getData()?.getTimeSavings()?.let {
                    setFpHoursSavedValueContentDesc(it)
                    it
                } ?: run {
                    setFpHoursSavedValueContentDesc(getString(R.string.zero_content_desc))
                    "-"
                }
            )

            // ACTIVE and TRIAL set the subscription label and report the subscribed visit.
            // SUSPENDED only sets the flag. Other statuses change nothing further.
            response.getData()?.getStatus()?.let {
                when (it) {
                    SubscriptionStatusTypes.ACTIVE, SubscriptionStatusTypes.TRIAL -> {
                        setSubscriptionStatus(response)
                        AnalyticsReporter.reportAction(AnalyticsAction.UMA_FRESHPASS_SUBSCRIBED_USER_VISIT)
                    }

                    SubscriptionStatusTypes.SUSPENDED -> {
                        isSuspendedUser = true
                    }

                    else -> {
                        //no-op
                    }
                }
            }
        }
    }

    /**
     * Pending activation uses the pending subscription type, and every other state uses the
     * current type. The annual type maps to the annual label and any other type to the monthly
     * label. With no type, the previous subscriptionStatus is kept.
     */
    private fun setSubscriptionStatus(response: SubscriptionsDetails?) {
        val subscriptionStatus =
            if ("PENDING_ACTIVATION" == response?.getData()
                    ?.getSubscriptionStatus()?.optStatus
            ) {
                response.getData()?.getPendingSubscriptionType()?.let {
                    if (it == SubscriptionType.ANNUAL_PLAN)
                        getString(R.string.fp_annual_subscription_txt) else
                        getString(R.string.fp_monthly_subscription_txt)
                }
            } else {
                response?.getData()?.getSubscriptionType()?.let {
                    if (it == SubscriptionType.ANNUAL_PLAN)
                        getString(R.string.fp_annual_subscription_txt) else
                        getString(R.string.fp_monthly_subscription_txt)
                }
            }
        subscriptionStatus?.let { this.subscriptionStatus = it }
    }

    /**
     * Returns "disc:" plus the funnel. With an expiry date it appends ":" and the date reformatted
     * to six digits, or 000000 when formatting yields null. The return inside let exits the whole
     * function. Example: funnel "x" and no expiryDate give "disc:x".
     */
    fun getSfSubscriptionFunnel(subscriptionFunnel: String = ""): String {
        val dateString = expiryDate?.let { date ->
            val formatted = DateConversionUtils.getFormattedDate(
                date, "yyyy-MM-dd'T'hh:mm:ss", "yyMMdd"
            )
            return "disc:$subscriptionFunnel:${formatted ?: "000000"}"
        } ?: "disc:$subscriptionFunnel"

        return dateString

    }

    /**
     * For each annual-captioned plan, annualDiscountPrice takes that plan's discounted flag, and
     * only discounted plans set expiryDate and annualPrice. With several annual plans, the last
     * one decides the flag, while the price and date come from the last discounted one. Non-annual
     * plans change nothing.
     */
    fun checkForDiscountedAnnualUser(subscriptionList: ArrayList<SubscriptionsList>? = null) {
        subscriptionList?.forEach { plan ->
            if (getString(R.string.annual_plan).equals(
                    plan.getCaption(), ignoreCase = true
                ) && (plan.getDiscountedPrice() == true).also { annualDiscountPrice = it }
            ) {
                expiryDate = plan.getSignUpBeforeDate()
                annualPrice = plan.getPlanPrice()

            }

        }

    }

    companion object {
        const val HERE = "here"
        const val TERM_CONDITIONS = "Terms & Conditions"
        const val FP = "FreshPass"
        const val O = "O"
        const val LINK = "link"
        const val ITALIC = "italic"
    }

    /**
     * Returns null before the list exists, -1 when no plan option with either plan layout is
     * present, and otherwise the first such index. Example: plan options at indices 3 and 4 give 3
     * here and 4 from getAnnualPlanEndPosition.
     */
    fun getAnnualPlanStartPosition(): Int? {
        var position: Int? = null
        freshUnsubbedBanefitsItemList.value?.let {
            position = -1
            for (index in it.indices) {
                if (it[index] is FPPlanOptionsUiModel &&
                    ((it[index] as FPPlanOptionsUiModel).uiType == R.layout.viewholder_fp_rebrand_plan_options ||
                            (it[index] as FPPlanOptionsUiModel).uiType == R.layout.viewholder_rebranding_review_selected_plan)
                ) {
                    position = index
                    break
                }
            }

        }
        return position
    }


    /**
     * Performs the same search from the end of the list, so it returns the last plan option index
     * under the same null and -1 rules.
     */
    fun getAnnualPlanEndPosition(): Int? {
        var position: Int? = null
        freshUnsubbedBanefitsItemList.value?.let {
            position = -1
            for (index in it.indices.reversed()) {
                if (it[index] is FPPlanOptionsUiModel &&
                    ((it[index] as FPPlanOptionsUiModel).uiType == R.layout.viewholder_fp_rebrand_plan_options ||
                            (it[index] as FPPlanOptionsUiModel).uiType == R.layout.viewholder_rebranding_review_selected_plan)
                ) {
                    position = index
                    break
                }

            }

        }
        return position

    }

    /**
     * Each bindable getter and setter pair below notifies only its own BR id, so the loyalty-hub
     * header refreshes field by field.
     */
    @Bindable
    fun getFpLifeTimeSavingsTitle(): String? {
        return fpLifeTimeSavingsTitle
    }

    fun setFpLifeTimeSavingsTitle(fpLifeTimeSavingsTitle: String?) {
        this.fpLifeTimeSavingsTitle = fpLifeTimeSavingsTitle
        notifyPropertyChanged(BR.fpLifeTimeSavingsTitle)
    }

    @Bindable
    fun getFpLifeTimeSavingsValue(): String? {
        return fpLifeTimeSavingsValue
    }

    fun setFpLifeTimeSavingsValue(fpLifeTimeSavingsValue: String?) {
        this.fpLifeTimeSavingsValue = fpLifeTimeSavingsValue
        notifyPropertyChanged(BR.fpLifeTimeSavingsValue)
    }

    @Bindable
    fun getFpLifeTimeSavingsDesc(): String? {
        return fpLifeTimeSavingsDesc
    }

    fun setFpLifeTimeSavingsDesc(fpLifeTimeSavingsDesc: String?) {
        this.fpLifeTimeSavingsDesc = fpLifeTimeSavingsDesc
        notifyPropertyChanged(BR.fpLifeTimeSavingsDesc)
    }

    @Bindable
    fun getFpHoursSavedValue(): String? {
        return fpHoursSavedValue
    }

    fun setFpHoursSavedValue(fpHoursSavedValue: String?) {
        this.fpHoursSavedValue = fpHoursSavedValue
        notifyPropertyChanged(BR.fpHoursSavedValue)
    }

    @Bindable
    fun getFpHoursSavedDesc(): String? {
        return fpHoursSavedDesc
    }

    fun setFpHoursSavedDesc(fpHoursSavedDesc: String?) {
        this.fpHoursSavedDesc = fpHoursSavedDesc
        notifyPropertyChanged(BR.fpHoursSavedDesc)
    }

    @Bindable
    fun getFpLifeTimeSavingsValueContentDesc(): String? {
        return fpLifeTimeSavingsValueContentDesc
    }

    fun setFpLifeTimeSavingsValueContentDesc(fpLifeTimeSavingsValueContentDesc: String?) {
        this.fpLifeTimeSavingsValueContentDesc = fpLifeTimeSavingsValueContentDesc
        notifyPropertyChanged(BR.fpLifeTimeSavingsValueContentDesc)
    }

    @Bindable
    fun getFpHoursSavedValueContentDesc(): String? {
        return fpHoursSavedValueContentDesc
    }

    fun setFpHoursSavedValueContentDesc(fpHoursSavedValueContentDesc: String?) {
        this.fpHoursSavedValueContentDesc = fpHoursSavedValueContentDesc
        notifyPropertyChanged(BR.fpHoursSavedValueContentDesc)
    }

}
