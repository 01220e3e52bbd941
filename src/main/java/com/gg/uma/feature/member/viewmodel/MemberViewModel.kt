/*
 * Backs the member area screens. It exposes tab-selection and title LiveData, bindable loading and
 * birthday-entry flags, and one-shot events that onClick fires by tag.
 * navigateToScreensBasedOnResponse reads subscriptionsDetailsResponseWrapper, so that field must
 * be assigned first; it then picks the FP screen from the subscription status and posts it to the
 * inherited screenNavigationLiveData. Deal clipping marks the clip button as clipped before the
 * network call in clipDealsOffer, and puts the button back to unclipped if the use case reports an
 * error.
 */
package com.gg.uma.feature.member.viewmodel

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.fp.ui.FPSettingsFragment
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.UiModelUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.ClipButtonV2
import com.dornerel.coreui.model.FormEditTextModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.CreateSubscriptionRoot
import com.dornerel.mcommerce.android.model.FPSubscriptionData
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.gg.uma.util.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * userPreferences may be null; in that case setUserNameDetails leaves the member title LiveData
 * without a value.
 */
open class MemberViewModel(
    private val userPreferences: UserPreferences? = null,
    private val clipOfferUseCase: ClipOfferUseCase
) : FPBaseViewModel(FPRepository(), AccountRepository()),
    ClipDealsDefaultInteractionListener {
    /**
     * Set in navigateToScreensBasedOnResponse from status.optStatus equal to "TRIAL"
     * (case-sensitive), and forwarded to the settings and confirm screens.
     */
    var isUserOnTrial: Boolean = false
    /**
     * Read from subscriptionStatus.optStatus, not from status. Defaults to "" so the later equals
     * check against "PENDING_ACTIVATION" is simply false when it is absent.
     */
    private var possibleSubscriptionsStatus: String? = null
    /**
     * Must hold the latest subscription details before navigateToScreensBasedOnResponse,
     * navigateToFPSettings or navigateToFPConfirm run, because all three read it directly.
     */
    var subscriptionsDetailsResponseWrapper: DataWrapper<SubscriptionsDetails>? = null
    var birthdayPopUpNavFlowType: String? = null
    var isRewardsLearnMoreFPFlow: Boolean = false
    var fpFromForULearnMoreCta: Boolean = false
    var isRewardsGetFPFlow: Boolean = false

    /**
     * Each bindable flag follows the same pattern: the setter stores the value and then notifies
     * its BR id, so bound layouts refresh on every assignment, even when the value does not
     * change.
     */
    @get:Bindable
    var walletLoadingState = false
        set(walletLoadingState) {
            field = walletLoadingState
            notifyPropertyChanged(BR.walletLoadingState)
        }

    @get:Bindable
    var forYouLoadingState = false
        set(forYouLoadingState) {
            field = forYouLoadingState
            notifyPropertyChanged(BR.forYouLoadingState)
        }

    @get:Bindable
    var fPLoadingState = false
        set(fPLoadingState) {
            field = fPLoadingState
            notifyPropertyChanged(BR.fPLoadingState)
        }

    @get:Bindable
    var progressBarVisibility: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressBarVisibility)
        }

    var isMemberFragmentVisible: Boolean = false
    var setScrollPositionToTop: Boolean = false

    /**
     * Starts true, unlike the other bindable flags, so the "do it later" option is visible until
     * something hides it.
     */
    @get:Bindable
    var iWillDoLaterCtaVisibility: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.iWillDoLaterCtaVisibility)
        }

    @get:Bindable
    var showInvalidBdayError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showInvalidBdayError)
        }

    @get:Bindable
    var validBirthdayDate = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.validBirthdayDate)
        }

    @get:Bindable
    var confirmCtaVisibility: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.confirmCtaVisibility)
        }

    /**
     * checkValidDate is passed as the regex hook, so every edit of the field goes through it and
     * updates validBirthdayDate as a side effect.
     */
    var birthdayDate: FormEditTextModel =
        FormEditTextModel(
            callback = ::checkValidBirthDate,
            regex = ::checkValidDate
        )

    // Returns whether the entered date is invalid, together with the error text to show.
    private fun checkValidDate(month: String): Pair<Boolean, String> {
        // Incomplete input, such as a 6-character entry, returns (false, "") so no error shows
        // while the user is still typing, but it still clears validBirthdayDate.
        return if (month.isEmpty()
                || month.length != 7
            ) {
            validBirthdayDate = false
            Pair(false, "")
        } else {
            // The first element of the pair is the negation of isValid. A valid 7-character date
            // gives (false, "") and an invalid one gives (true, the enter_valid_birthday_txt
            // message).
            val isValid: Boolean = DateConversionUtils.getBirthdayValidatedDate(date = month)
            validBirthdayDate = isValid
            Pair(
                isValid.not(),
                if (isValid) "" else Settings.GetSingltone()
                    .getAppContext()
                    .getString(R.string.enter_valid_birthday_txt)
            )
        }
    }

    /**
     * Lazily created single-fire events; onClick triggers them by tag, so each observer receives
     * one emission per click.
     */
    val dismissLiveEvent: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }
    val sendCallbackToCallingFragment: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }
    val updateDobApiCallEvent: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }

    fun checkValidBirthDate() {
    }

    /**
     * The base class handles the click first. Tags other than the three listed here reach only the
     * base handling.
     */
    override fun onClick(pos: Int, tag: String) {
        super.onClick(pos, tag)
        when (tag) {
            "CONFIRM_BUTTON" ->
                updateDobApiCallEvent.call()

            "I_WILL_DO_LATER" ->
                sendCallbackToCallingFragment.call()

            "CLOSE_BUTTON" ->
                dismissLiveEvent.call()
        }

    }

    /**
     * The backing field is a public var, but readers are meant to use the getter below, which
     * exposes it as read-only LiveData.
     */
    var _rewardSummaryUiModelLiveData = MutableLiveData<RewardSummaryUiModel>()
    fun getRewardSummaryUiModelLiveData(): LiveData<RewardSummaryUiModel> =
        _rewardSummaryUiModelLiveData

    /**
     * The tab flags are independent: setting one to true does not clear the others, so callers
     * must reset the previously selected tab themselves.
     */
    val _isFPTab = MutableLiveData<Boolean>()
    val _isWalletTab = MutableLiveData<Boolean>()
    val _isForUTab = MutableLiveData<Boolean>()
    val _isAccountTab = MutableLiveData<Boolean>()
    val _isMemberTab = MutableLiveData<Boolean>()

    val _memberTitlePartOne = MutableLiveData<String>()
    fun isFPTab(): LiveData<Boolean> = _isFPTab
    fun isWalletTab(): LiveData<Boolean> = _isWalletTab
    fun isForUTab(): LiveData<Boolean> = _isForUTab
    fun isAccountTab(): LiveData<Boolean> = _isAccountTab
    fun isMemberTab(): LiveData<Boolean> = _isMemberTab
    var showPumpStationFragment = MutableLiveData<Boolean>()

    fun getMemberTitlePartOne(): LiveData<String> = _memberTitlePartOne
    /**
     * Names longer than 12 characters are cut and then given an ellipsis before title-casing; for
     * example, a 15-letter first name becomes its first 12 letters plus "...". A null or empty
     * name uses the fp_default_title string instead.
     */
    fun setUserNameDetails() {
        userPreferences?.let {
            _memberTitlePartOne.value = if (!it.firstName.isNullOrEmpty()) {
                if (it.firstName!!.length > 12)
                    StringUtils.toTitleCase(it.firstName!!.take(12)+"...")
                else
                    StringUtils.toTitleCase(it.firstName)
            } else {
                Settings.GetSingltone()
                    .getAppContext()
                    .getString(R.string.fp_default_title)
            }
        }
    }

    fun setFPTabSelected(isFPTab: Boolean) {
        _isFPTab.value = isFPTab
    }

    fun setWalletTabSelected(isWalletTab: Boolean) {
        _isWalletTab.value = isWalletTab
    }

    fun setForUTabSelected(isForUTab: Boolean) {
        _isForUTab.value = isForUTab
    }

    fun setAccountTabSelected(isAccountTab: Boolean) {
        _isAccountTab.value = isAccountTab
    }

    fun setMemberTabSelected(isMemberTab: Boolean) {
        _isMemberTab.value = isMemberTab
    }

    /**
     * Validates the same date twice and keeps the two flags as exact opposites: a valid date sets
     * validBirthdayDate true and showInvalidBdayError false.
     */
    fun checkDealsBdayValidDate(date: String) {
        validBirthdayDate = DateConversionUtils.getDealsBdayValidatedDate(date = date)
        notifyPropertyChanged(BR.validBirthdayDate)
        showInvalidBdayError = !(DateConversionUtils.getDealsBdayValidatedDate(date = date))
        notifyPropertyChanged(BR.showInvalidBdayError)
    }

    // FP Data Handling ..

    var planId = ""
    val navigateToDeliverySubscriptionSubbedLandingFragmentLiveData = MutableLiveData<Boolean>()
    var subscriptionTypeCancelled: String? = null
    /**
     * Nullable with a null start value, so observers can tell "not yet decided" apart from an
     * explicit false.
     */
    val isComingFromAccountOrSettings: MutableLiveData<Boolean?> =
        MutableLiveData<Boolean?>(null)
    /**
     * Starts at ERROR until something assigns the real pill type.
     */
    val memberPillType: ObservableField<MemberSubscriptionTypes> =
        ObservableField(MemberSubscriptionTypes.ERROR)
    var bannerTitle = ""
    var bannerRank = ""
    var isPtsHistoryDeeplink: Boolean = false
    var fpFromHomeBanner: Boolean = false
    var fpCampaignErrorMsg = ""
    var openScheduleSaveFromOrderConf: Boolean = false
    var openScheduleSaveFromDeepLink: Boolean = false

    /**
     * When there is no subscription data, the choose-plan screen opens with status "Cancelled"
     * only if subscriptionTypeCancelled equals "Cancelled" ignoring case; otherwise it gets "".
     * The elvis applies only when the data is null, because the let block always yields Unit.
     */
    fun navigateToScreensBasedOnResponse() {
        with(subscriptionsDetailsResponseWrapper?.data?.data) {
            this?.let {
                val planID = it.subscriptionCode
                planId = planID ?: ""
                isUserOnTrial = (it.status?.optStatus == "TRIAL")
                // A missing status defaults to "Fresh", which matches none of the named branches
                // below and so leads to the choose-plan screen with "Fresh".
                val sub = it.status?.subscriptionStatus ?: "Fresh"

                possibleSubscriptionsStatus = it.subscriptionStatus?.optStatus ?: ""
                // Cancel data is built only for a pending cancellation whose reasonCode is not
                // "CHANGE_PLAN". For example, optStatus "pending_cancellation" with reasonCode
                // "change_plan" yields null, since both comparisons ignore case.
                val cancelSubscriptionData =
                    if (it.subscriptionStatus?.optStatus.equals("PENDING_CANCELLATION", true) && !it.reasonCode.equals(
                            "CHANGE_PLAN",
                            true
                        )
                    )
                        with(it) {
                            CancelSubscriptionData(
                                planType = subscriptionType?.type,
                                renewDate = curentPlanExpiryDate?.let {
                                    // Passes the expiry value together with the date-only and the
                                    // date-time pattern; a null expiry date leaves renewDate null.
                                    TimeUtil.formattedDate(
                                        it,
                                        "yyyy-MM-dd",
                                        "yyyy-MM-dd'T'HH:mm:ss"
                                    )
                                },
                                fee = fee.toString()
                            )
                        } else null
                // Must be stored before the branch below, which reads it back through
                // cancelSubscriptionData to split the two "Active" cases.
                this@MemberViewModel.cancelSubscriptionData = cancelSubscriptionData
                // Pending activation combined with an Active status takes priority over every
                // other case and opens the confirm screen.
                val snapshot =
                    possibleSubscriptionsStatus.equals("PENDING_ACTIVATION", true) && sub.equals(
                        "Active",
                        true
                    )
                if (snapshot) {
                    navigateToFPConfirm()
                } else {
                    // Active without cancel data opens settings. Active with cancel data opens the
                    // subscribed landing screen. Suspended opens settings with "Suspended". Any
                    // other status, including "Fresh", opens choose-plan with that status.
                    if (sub.equals("Active", true) && this@MemberViewModel.cancelSubscriptionData == null) {
                        navigateToFPSettings("Active")
                    } else if (sub.equals("Active", true)) {
                        navigateToDeliverySubscriptionSubbedLandingFragment()
                    } else if (sub.equals("Suspended", true)) {
                        navigateToFPSettings("Suspended")
                    } else {
                        navigateToFPUnSubscriberChoosePlan(sub)
                    }
                }
            }
        }
            ?: navigateToFPUnSubscriberChoosePlan(if ("Cancelled".equals(subscriptionTypeCancelled, true)) (subscriptionTypeCancelled ?: "") else "")
    }

    /**
     * The status goes into the bundle under "fp_subscription_status". The flow type is always the
     * fp_from_member string here.
     */
    fun navigateToFPUnSubscriberChoosePlan(subscriptionStatus: String? = "") {
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.fPUnSubscriberChoosePlanFragment, Bundle().apply {
                putString("fp_subscription_status", subscriptionStatus)
                putString(
                    "fpFlowType",
                    Settings.GetSingltone().getAppContext()
                        .getString(R.string.fp_from_member)
                )
            })
    }

    /**
     * Uses planId and isUserOnTrial as last set by navigateToScreensBasedOnResponse, and passes
     * the whole response data as optStatus.
     */
    fun navigateToFPSettings(status: String = "") {
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.fPSettingsFragment,
            FPSettingsFragment.getFPBundleData(
                planID = planId,
                isOnTrial = isUserOnTrial,
                optStatus = subscriptionsDetailsResponseWrapper?.data,
                subscriptionStatus = status, fpType = Settings.GetSingltone().getAppContext()
                    .getString(R.string.fp_from_member),
                false,
                false
            )
        )
    }

    /**
     * The serialized response is null when there is no subscription data, because the conversion
     * is reached only through a safe-call chain.
     */
    fun navigateToFPConfirm() {
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.fpChangePlanCompleteFragment, Bundle().apply {
                putString("subscriptionPlanId", planId)
                putBoolean("fpUserOnTrial", isUserOnTrial)
                putString(
                    "fpFlowType",
                    Settings.GetSingltone().getAppContext()
                        .getString(R.string.fp_from_member)
                )
                putSerializable(
                    "create_subscription_res",
                    subscriptionsDetailsResponseWrapper?.data?.data?.toCreateSubscriptionResponse()
                )
            })
    }

    /**
     * Every field is turned into a string with toString, so a null field arrives as the text
     * "null". autoRenew is true only when isPlanChangeAvailable prints as "true" ignoring case.
     * planName is the annual label only if subscriptionType matches fp_txt_annual_plan ignoring
     * case; anything else, including null, gets the monthly label.
     */
    fun FPSubscriptionData.toCreateSubscriptionResponse(): CreateSubscriptionResponse {
        return CreateSubscriptionResponse(
            CreateSubscriptionRoot(
                fee = fee.toString(),
                planName = if (subscriptionType.toString().equals(
                        Settings.GetSingltone().getAppContext().getString(
                            R.string.fp_txt_annual_plan
                        ),
                        true
                    )
                )
                    Settings.GetSingltone().getAppContext().getString(
                        R.string.fp_annual_plan
                    )
                else Settings.GetSingltone().getAppContext().getString(
                    R.string.fp_monthly_plan
                )
                , expiryDate = curentPlanExpiryDate.toString()
                , status = status.toString()
                , pendingSubsCode = pendingSubsCode.toString(),
                pendingSubscriptionId = subscriptionCode.toString(),
                autoRenew = isPlanChangeAvailable.toString().toBoolean()
                , renewalDate = renewalDate.toString(),
                pendingFee = pendingFee.toString(),
                pendingPlanId = pendingSubscriptionType.toString(),
                pricingDetail = pricingDetail.toString(),
                pendingPricingDetail = pendingPricingDetail.toString(),
                discountType = discountType.toString(),
                discountEndDate = discountEndDate
            )
        )
    }

    protected val clippedRewardLiveData = MutableLiveData<Int>()

    fun getClippedRewardLiveDataObserver(): LiveData<Int> = clippedRewardLiveData

    /**
     * This init block runs after the properties declared above it, including _memberTitlePartOne,
     * so setUserNameDetails can post to it. The properties declared below it are not yet
     * initialized at this point.
     */
    init {
        setUserNameDetails()
    }

    /**
     * Becomes true only when a button goes from unclipped to clipped with animation; clicking an
     * already clipped button leaves it unchanged.
     */
    var clippedForTooltip = false
    /**
     * Holds the title and view of the last successful clip so clipButtonAnnounceAccessibility can
     * move focus to it.
     */
    var clippedDealDataForAda: Pair<String, View?>? = null

    /**
     * Plays the animation only on the first clip, so calling this again on a clipped button just
     * keeps it clipped.
     */
    private fun setCouponClipped(clipView: ClipButtonV2) {
        if (!clipView.clipped) {
            clipView.setShowDrawableAnimation(true)
            clippedForTooltip = true
        }
        clipView.clipped = true
    }

    /**
     * Accepts either the button itself or its FrameLayout parent, where it looks up btn_clip_deal.
     * Any other view, or null, leaves the state unchanged.
     */
    override fun restoringClipButtonV2State(view: View?) {
        (view as? ClipButtonV2
            ?: (view as? FrameLayout)?.findViewById<ClipButtonV2>(R.id.btn_clip_deal))?.let {
            it.clipped = false
        }
    }

    /**
     * The result of getDealsDataModel is cast to Parcelable?, so it must be Parcelable or null for
     * the cast to succeed.
     */
    override fun onClipOfferDetails(dataModel: Any) {
        screenNavigationLiveData.value = ScreenNavigation(
            3002, Bundle().apply {
                putParcelable(
                    "data_model",
                    UiModelUtils.getDealsDataModel(dataModel) as Parcelable?
                )
            })
    }

    fun navigateToDeliverySubscriptionSubbedLandingFragment() {
        screenNavigationLiveData.value = ScreenNavigation(3017)
    }

    /**
     * The view is marked clipped before the deal state is checked. For a DealUiModel not yet
     * clipped, it gives haptic feedback, reports analytics and starts the clip request. An already
     * clipped deal opens the clipped-deals list instead. A null isClipped skips both paths.
     */
    override fun onClipDealButtonClicked(
        dataModel: Any,
        view: View?,
        manageAccessibilityEventNotNetworkAvailable: () -> Unit
    ) {
        val pairs: HashMap<DataKeys, Any?> = HashMap()
        when {
            view is ClipButtonV2 -> {
                setCouponClipped(view)
            }

            // Handles a click on the parent frame by locating the child clip button inside it.
            view?.id == R.id.btn_clip_deal_parent -> {
                (view as? FrameLayout)?.let { btnDealheart ->
                    val clipButtonV2 =
                        btnDealheart.findViewById<ClipButtonV2>(R.id.btn_clip_deal)
                    clipButtonV2?.let { setCouponClipped(it) }
                }
            }
        }
        when (dataModel) {
            is DealUiModel -> {
                if (dataModel.isClipped != null) {
                    if (dataModel.isClipped == false) {
                        if (Utils.isVibrationAndHapticEnabled()) {
                            Utils.performClippedDealHapticFeedback(Settings.GetSingltone().getAppContext())
                        }
                        AnalyticsReporter.reportAction(AnalyticsAction.UMA_ADD_FRESHPASS_PERKS_COUPON)

                        pairs[DataKeys.OFFER_ID] = dataModel.id
                        pairs[DataKeys.CAROUSEL] = dataModel.carouselTitle
                        clipDealsOffer(
                            dataModel.id.orEmpty(),
                            dataModel.name ?: "",
                            view,
                            manageAccessibilityEventNotNetworkAvailable
                        )
                    } else {
                        screenNavigationLiveData.value =
                            ScreenNavigation(R.id.my_list_clipped_deals)
                    }
                }
                // The offline check runs for any DealUiModel, whatever its clip state, and only
                // when a view was supplied.
                if (view != null) {
                    if (!NetworkUtil.isNetworkAvailable(view.context)) {
                        manageAccessibilityEventNotNetworkAvailable.invoke()
                    }
                }
            }

        }
        // OFFER_ID is recorded only in the not-yet-clipped branch, so personalization tracking
        // fires only for a new clip attempt.
        if (pairs.containsKey(DataKeys.OFFER_ID)) {
            pairs[DataKeys.FOR_U_STAR_BUCKS_OFFER_SCREEN] =
                AnalyticsScreen.FOR_U_CLIPPED_STAR_BUCKS_DEAL.adobeName?.clone()
            PersonalizationAnalytics.trackActionPersonalization(
                "coupon_clipped",
                pairs
            )
        }
    }

    fun clipButtonAnnounceAccessibility() {
        Util.addFocusToClippedDealView(clippedDealDataForAda?.first, clippedDealDataForAda?.second)
    }

    /**
     * Returns the launched Job so callers can track or cancel the request. On ERROR it fires the
     * offline callback and puts the button back to unclipped. On any other status it saves the
     * clip for accessibility, and announces it right away only when the clip-deals tip should not
     * be shown.
     */
    override fun clipDealsOffer(
        offerId: String,
        offerTitle: String,
        view: View?,
        manageAccessibilityEventNotNetworkAvailable: () -> Unit
    ): Job =
        viewModelScope.launch {
            if (clipOfferUseCase.clipOffer(offerId).status == Status.ERROR) {
                manageAccessibilityEventNotNetworkAvailable.invoke()
                restoringClipButtonV2State(view = view)
            } else {
                clippedDealDataForAda = Pair(offerTitle, view)
                if (!UserUtils.shouldShowClipDealsTip(Settings.GetSingltone().getAppContext()))
                    clipButtonAnnounceAccessibility()
            }
        }

}
