/*
 * Builds the member screen's tile list and supplies its header, savings, scorecard, subscription,
 * household, profile-completion, merge-progress and celebration data. That data comes from the
 * injected repositories and use cases and is exposed through LiveData, observable fields and
 * bindable properties. Construction sets the title, starts the A/B test lookups and publishes a
 * first tile list. Later fetches update fields, after which getMemberItems rebuilds the whole list
 * from them and it is posted again. runningCalls holds the keys of requests in flight, so a
 * repeated trigger is skipped until serviceDone removes its key. Tile clicks become integer
 * navigation codes, and getImpressionValue and getUserMessage build tracking strings from
 * whichever top view flag is set.
 */
package com.gg.uma.feature.newmember.viewmodel

import android.net.Uri
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.model.reward.Scorecard
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.gg.uma.feature.household.model.HouseholdInvitation
import com.gg.uma.feature.loyaltyhub.deals.usecase.LoyaltyHubDealsUseCase
import com.gg.uma.feature.member.viewmodel.MemberSubscriptionTypes
import com.gg.uma.feature.mergeaccount.utils.Utils as MergeAccountUtils
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.gg.uma.feature.newmember.model.NewMemberPurchasesUiModel
import com.gg.uma.feature.newmember.model.NewMemberUiModel
import com.gg.uma.feature.newmember.model.OrderStatusCarouselUiModel
import com.gg.uma.feature.newmember.model.UserProfileCompleteStatusUIModel
import com.gg.uma.feature.newmember.usecase.MemberV2UseCaseImpl
import com.gg.uma.feature.newmember.utils.ApiCall
import com.gg.uma.feature.newmember.utils.MergerProgressPercentage
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation
import com.gg.uma.feature.newmember.utils.ProfileConstants
import com.gg.uma.feature.newmember.utils.getUserProfileCompletionNextStep
import com.gg.uma.feature.newmember.utils.getUserProfileCompletionPercentage
import com.gg.uma.feature.newmember.utils.isOtherProfileInfoCompleted
import com.gg.uma.feature.newmember.utils.isBothIdentityAdded
import com.gg.uma.feature.newmember.utils.showProfileCompletionData
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FPSubscriptionData.SubscriptionStatusTypes
import com.dornerel.mcommerce.android.model.FPSubscriptionData.SubscriptionType
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.SavingsObject
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.account.Savings
import com.dornerel.mcommerce.android.model.profile.Factor
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.SavingsRepository
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import kotlin.Pair

/**
 * Also serves as the OnClick target for list items. userPreferences is the only optional
 * dependency, and every read of it is a null-checked call. Without it the title falls back to the
 * default text, profile and merge-progress updates do nothing, and celebration tiles count as
 * dismissed.
 */
class MemberViewModelV2(
    private val homeUseCase: HomeUseCase,
    private val userPreferences: UserPreferences? = null,
    private val savingsRepository: SavingsRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val orderRepository: OrderRepository,
    private val fpRepository: FPRepository,
    private val rewardSummaryRepoImpl: RewardSummaryRepoImpl,
    private val profileRepository: ProfileRepository,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val memberV2UseCase: MemberV2UseCaseImpl,
    private val loyaltyHubDealsUseCase: LoyaltyHubDealsUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
) :
    BaseObservableViewModel(), OnClick<Any> {

    /**
     * Holds the in-progress order last passed to onClick(dataModel, pos, tag, view). It is stored
     * before the navigation code is set, so an observer reacting to that code can read it.
     */
    var dataModel: OrderHistoryInProgressOrdersModel? = null

    /**
     * Written only by updateMergeProgressBasedOnTimestamp, and only when more than 60 seconds
     * separate the given timestamp from now; it stays null until then.
     */
    var lastNavigationTimestamp: Long? = null

    var celebrationUiModel: DealUiModel? = null

    /**
     * Controls the visibility of the celebration moments section.
     * Setting this property triggers UI updates through data binding.
     */
    @get:Bindable
    var shouldDisplayCelebrationMoments = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.shouldDisplayCelebrationMoments)
        }

    /**
     * Controls the visibility of the contextual compose view.
     * Setting this property triggers UI updates through data binding.
     * @param value A boolean indicating whether the contextual compose view should be shown.
     */
    @get:Bindable
    var shouldShowContextualComposeView: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.shouldShowContextualComposeView)
        }

    /**
     * Controls the visibility of the Merge Progress bar compose view.
     * Setting this property triggers updates in dependent UI components through
     * [Bindable] and [notifyPropertyChanged].
     *
     * When set to true, the merge progress indicator will be displayed.
     * When set to false, the merge progress indicator will be hidden.
     */
    @get:Bindable
    var shouldShowMergeProgressComposeView: Boolean = false
        set(value) {
            // Unlike the other bindable flags here, this setter notifies only when the value
            // actually changes, so setting the same value again causes no rebind.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.shouldShowMergeProgressComposeView)
            }
        }

    /**
     * Visibility flag for the savings breakdown view; every assignment notifies binding, even when
     * the value is unchanged.
     */
    @get:Bindable
    var shouldShowSavingsBreakdownView: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.shouldShowSavingsBreakdownView)
        }

    /**
     * Visibility flag for the savings breakdown app bar; like the view flag above, each assignment
     * notifies binding.
     */
    @get:Bindable
    var shouldShowSavingsBreakdownAppbar: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.shouldShowSavingsBreakdownAppbar)
        }

    /**
     * Greeting text written by setMemberTitle, which init calls first.
     */
    val headerTitle: ObservableField<String> = ObservableField<String>("")
    /**
     * Household tile subtitle read by getMemberItems. It starts with the generic text and is
     * replaced by updateFamilyMemberTileSubTitle after family details load.
     */
    val hhSubTitle: ObservableField<String> =
        ObservableField<String>(BannerUtils.getString(R.string.household_members_subtitle))
    /**
     * Household tile icon. getFamilyMemberDetails switches it to the family-members drawable when
     * a usable invitation is found, and resetFamilyMemberDetails restores this default otherwise.
     */
    val hhIcon: ObservableField<Int> =
        ObservableField<Int>(com.dornerel.andztp.R.drawable.home_outlined_24)
    /**
     * Subtitle of the fresh-pass tile, read through getFreshPassSubTitle each time getMemberItems
     * runs. setFreshPassSubTitle, handleSubscriptionResponse, handleFreshPassResponse and
     * clearFreshPassSubTitle all write it, so the last writer before a rebuild decides what the
     * tile shows.
     */
    val freshPassStatus: ObservableField<String> = ObservableField<String>("")
    var isFreshPassSubTitleExist: ObservableField<Boolean> = ObservableField(false)
    /**
     * Receives whole tile lists in which the fresh-pass tile was replaced by an updated copy.
     * getMemberV2Data and getFreshPassSubscriptionData feed it, separately from
     * memberItemsLiveData.
     */
    private val _updateListItem = MutableLiveData<List<BaseUiModel>>()
    var updateListItem: LiveData<List<BaseUiModel>> = _updateListItem

    /**
     * Savings result. It is filled either by savingsRepository.getSavings in the per-call path or
     * by getMemberV2Data, and the bindable getters read its current value through checkLiveData.
     */
    var savingsLiveData = MutableLiveData<DataWrapper<Savings>>()

    /**
     * Savings breakdown state; setSavingsDetailBreakdownUiState replaces it with a copy so
     * collectors see a new value.
     */
    val savingsDetailBreakdownUiState: MutableStateFlow<SavingsDetailBreakdownViewStateFlow> =
        MutableStateFlow(SavingsDetailBreakdownViewStateFlow())

    /**
     * Order carousel data. getMemberItems hands its current value, possibly null, to the purchases
     * tile, and fetchOrderStatus posts null when no order data arrives.
     */
    var orderHistoryLiveData: MutableLiveData<OrderStatusCarouselUiModel> =
        MutableLiveData()
    /**
     * Scorecard result. Fetch failures post null, which updateScoreCardInfo turns into the default
     * points text.
     */
    var scoreCardLiveData: MutableLiveData<Scorecard> = MutableLiveData()
    /**
     * Main tile list. Most state changes end by assigning or posting a fresh getMemberItems result
     * here. Assignments through value must run on the main thread; posts may come from any thread.
     */
    private val _memberItemsLiveData = MutableLiveData<List<BaseUiModel>>()
    val memberItemsLiveData: LiveData<List<BaseUiModel>> = _memberItemsLiveData

    /**
     * Navigation codes: either a tapped tile's itemIndex or one of 5, 6 or 7, chosen for order
     * clicks in onClick.
     */
    private val _navigationLiveData = MutableLiveData<Int>()
    val navigationLiveData: LiveData<Int> = _navigationLiveData
    /**
     * Keys of requests in flight. Each guarded fetch checks for and adds its ApiCall key before
     * starting, so a second trigger while the key is present does nothing. serviceDone removes a
     * key, and callsDoneRunning reports whether none remain.
     */
    val runningCalls: MutableList<ApiCall> = mutableListOf()

    /**
     * Holds the Resource returned by the last clipOffer call.
     */
    private val _clipOfferLiveData = SingleLiveEvent<Resource<Void>>()
    val clipOfferLiveData: LiveData<Resource<Void>>
        get() = _clipOfferLiveData

    /**
     * First holds the opt-in choice string from checkContextualTouchPoint, and second becomes true
     * once a result has been posted. getContextualUserMessage matches first against EMAIL and SMS.
     */
    var contextualTouchPointViewData = MutableLiveData<Pair<String, Boolean>>(Pair("", false))
    /**
     * True only when the last updateContextualTouchPoint call returned a SUCCESS status.
     */
    var isContextualOptInApiSuccess = MutableLiveData<Boolean>(false)
    var isMemberFragmentV2ScreenVisible = false
    /**
     * Set by updatePushNotificationStatus to the negation of the notification state read from
     * ContextualTouchPointWrapper.
     */
    var shouldShowSettingOptionLiveData = MutableLiveData<Boolean>(false)
    /**
     * Mirrors the stored merge progress after each update or initialization.
     */
    var mergeProgressValue = MutableLiveData(0)
    /**
     * Turned on when the per-call fetches start and turned off by update().
     */
    var isProgressBarShown = ObservableField(false)
    /**
     * Celebration offers. removeCelebrationItemFromList, getImpressionValue and the user-message
     * helpers read its current value synchronously, so they see a posted list only after the post
     * is delivered.
     */
    var celebratoryList: SingleLiveEvent<List<DealUiModel>> = SingleLiveEvent()
    /**
     * Subscription details posted by fetchFreshPass on success; failures go to isUnSubscribed
     * instead.
     */
    val freshPassStatusLiveData = MutableLiveData<SubscriptionsDetails>()
    /**
     * Merge request status from callMergeAccountStatusApi, or empty when the status check does not
     * apply.
     */
    val mergeStatusLiveData = MutableLiveData<String>()

    /**
     * First becomes true once a subscription lookup concludes the member is not subscribed or
     * failed, and second tells which of the two. It starts as not flagged.
     */
    private val _isUnSubscribed =
        MutableLiveData<Pair<Boolean, MemberSubscriptionTypes>>(Pair(false, MemberSubscriptionTypes.NOT_SUBSCRIBED))
    val isUnSubscribed: LiveData<Pair<Boolean, MemberSubscriptionTypes>> = _isUnSubscribed

    /**
     * Points text for the scorecard. It starts as the default text and is rewritten by
     * updateScoreCardInfo.
     */
    val pointsAvailable: ObservableField<String> = ObservableField(
        BannerUtils.getString(R.string.points_scorecard)
    )
    /**
     * Filled by profileRepository.fetchFullProfile through callProfileApiRepo.
     */
    private val _fullProfileLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()
    val fullProfileLiveData: LiveData<DataWrapper<ProfileResponse>> = _fullProfileLiveData
    private val _profileLiveData = MutableLiveData<List<BaseUiModel>>()
    val profileLiveData: LiveData<List<BaseUiModel>> = _profileLiveData
    /**
     * True only after getFamilyMemberDetails finds a usable pending invitation for a single-member
     * household; hhInvitationModel then holds that invitation. resetFamilyMemberDetails clears
     * both.
     */
    var shouldShowViewInvitationSheet = false
    var hhInvitationModel: HouseholdInvitation? = null
    /**
     * Marks that the user was sent to device settings. updatePushNotificationStatus consumes it by
     * checking once and resetting it to false.
     */
    var isDeviceSettingOpened: Boolean = false
    /**
     * Completion percentage placed in the profile-completion tile; updateFactorVerificationStatus
     * and updateProfileCompletionBar recompute it.
     */
    private var profileCompletionPercentage: ObservableField<Int> = ObservableField(0)
    /**
     * A/B variant for the profile-completion flow. It stays empty until the callback in
     * getElevatedUserABTestValue runs, and it is compared case-insensitively against the b and c
     * content strings.
     */
    var elevatedUserMboxValue = ""
    /**
     * Title, subtitle, navigation target and icon for the profile-completion tile.
     * updateMemberList sets them together from showProfileCompletionData, and getMemberItems
     * copies them into the tile.
     */
    private val profileCompletionTitle = ObservableField("")
    private val profileCompletionSubTitle = ObservableField("")
    private val profileNavigation = ObservableField(ProfileCompletionNavigation.NO_NAVIGATION_REQUIRED)
    private val profileCompletionIcon = ObservableField(R.drawable.ic_add_button_icon)
    /**
     * Last response of fetchFreshPass, stored whether it succeeded or not; it may be null.
     */
    var subscriptionsDetailsResponseWrapper: DataWrapper<SubscriptionsDetails>? = null

    /**
     * Result of the household A/B lookup. The household tile appears only when this flag and the
     * manage-household feature flag are both true.
     */
    var shouldShowManageHouseholdCard: Boolean = false
    /**
     * If this is true when the household A/B callback shows the card, the callback emits deep-link
     * code 4013 once and clears this flag.
     */
    var isDelayedNavigationViaDeepLink = false

    /**
     * Delivers the delayed deep-link code; the event holder is created on first access.
     */
    val deepLinkNavigationWithDelay: SingleLiveEvent<Int> by lazy {
        SingleLiveEvent<Int>()
    }

    var profileNavValue = ""

    /**
     * Ids of celebration tiles for which getCelebratoryUserMessage produced a message. The set is
     * cleared each time fetchCelebratoryOffersData gets a result.
     */
    @VisibleForTesting
    val celebratoryTrackedIds: HashSet<String> = HashSet()

    // get profile completion next step message based on profile status
    val userProfileCompletionNextStep: String?
        get() = userPreferences?.let {
            // Returns null when userPreferences is absent. deliveryTypePreferences is non-null, so
            // its let only names it for the call.
            deliveryTypePreferences.let { delivery ->
                getUserProfileCompletionNextStep(
                    it, delivery
                )
            }
        }

    /**
     * Order matters: the title is set first, the A/B lookups are started, then the first list is
     * built from default fields. The profile-completion tile appears in it only if the
     * elevated-user variant is already set, and the household tile only if
     * shouldShowManageHouseholdCard is already true. Otherwise later rebuilds add them.
     */
    init {
        setMemberTitle()
        initiateABTestingCall()
        _memberItemsLiveData.value = getMemberItems()
    }

    /**
     * Rebuilds the tile list from current field values on every call and returns a new list of new
     * models, so callers update fields first and then publish the result. Tiles are added in a
     * fixed order, and itemIndex is a code, not a position. With the profile-completion and
     * household tiles present, the fresh-pass tile (itemIndex 2) sits at position 5; without both
     * it sits at position 3.
     */
    @VisibleForTesting
    fun getMemberItems(): MutableList<BaseUiModel> {
        val items = mutableListOf<BaseUiModel>()
        // The profile-completion tile requires the b or c variant and is left out while the merge
        // progress view is shown. When present it comes first, which
        // getProfileCompletionHeaderItemData relies on by reading position 0.
        if (getElevatedUserFlowMboxValueStatus() && !shouldShowMergeProgressComposeView) {
            // Navigation falls back to NO_NAVIGATION_REQUIRED when unset. Verify-email and
            // verify-phone targets get the verify accessibility text, and every other target gets
            // the add text.
            items.add(
                UserProfileCompleteStatusUIModel(
                    profileCompletionTitle.get().toString(),
                    profileCompletionSubTitle.get().toString(),
                    itemIndex = 9,
                    icon = profileCompletionIcon.get(),
                    percentageCompletionOfProfile = profileCompletionPercentage.get(),
                    navigation = profileNavigation.get()
                        ?: ProfileCompletionNavigation.NO_NAVIGATION_REQUIRED,
                    accessibility = if (profileNavigation.get() != ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_EMAIL &&
                        profileNavigation.get() != ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_PHONE
                    ) BannerUtils.getString(R.string.up_add_button_accessibility)
                    else BannerUtils.getString(R.string.up_verify_button_accessibility)
                )
            )
        }

        // Always added; it carries the current order carousel data, which is null before any order
        // result.
        items.add(
            NewMemberPurchasesUiModel(
                R.drawable.ic_member_purchase_icon,
                BannerUtils.getString(R.string.new_member_purchases_title),
                BannerUtils.getString(R.string.new_member_purchases_subtitle),
                itemIndex = 0,
                orderHistoryLiveData.value
            )
        )
        items.add(
            NewMemberUiModel(
                R.drawable.ic_member_wallet_icon,
                BannerUtils.getString(com.dornerel.andztp.R.string.wallet),
                BannerUtils.getString(R.string.new_member_wallet_subtitle),
                itemIndex = 4
            )
        )
        // The New label follows UserUtils.isShowProfilePrefNewLabel at build time;
        // hideNewLabelIfApplicable later checks it against the tap threshold.
        items.add(
            NewMemberUiModel(
                R.drawable.ic_profile_and_preferences,
                BannerUtils.getString(R.string.profile_and_preferences),
                BannerUtils.getString(R.string.profile_and_preferences_sub_title),
                itemIndex = 10,
                isNavigationEnable = true,
                isNewLabelVisible = UserUtils.isShowProfilePrefNewLabel()
            )
        )

        // Needs both the feature flag and the household A/B result.
        if (UtilFeatureFlagRetriever.isManageHouseholdMembersEnabled() && shouldShowManageHouseholdCard) {
            items.add(
                NewMemberUiModel(
                    hhIcon.get(),
                    BannerUtils.getString(R.string.family_members_title),
                    hhSubTitle.get().toString(),
                    itemIndex = 8
                )
            )
        }

        // The subtitle is whatever freshPassStatus holds at this moment, so code that writes
        // freshPassStatus rebuilds or patches the list afterwards.
        if (!Utils.hideFreshPass()) {
            items.add(
                NewMemberUiModel(
                    R.drawable.ic_member_fp_icon,
                    BannerUtils.getString(R.string.fresh_pass),
                    getFreshPassSubTitle(),
                    itemIndex = 2,
                    isNavigationEnable = true
                )
            )
        }
        if (Utils.saveAndScheduleVisibility()) {
            items.add(
                NewMemberUiModel(
                    R.drawable.ic_sns_icon,
                    BannerUtils.getString(R.string.my_account_schedule_and_save_title),
                    BannerUtils.getString(R.string.my_account_schedule_and_save_subtitle),
                    itemIndex = 3
                )
            )
        }
        // Left out when hidePharmacy is set or either isDiverstureStoreEnabled check returns true.
        if (!Utils.hidePharmacy() && !Util.isDiverstureStoreEnabled() && !Util.isDiverstureStoreEnabledFor1P()) {
            items.add(
                NewMemberUiModel(
                    R.drawable.ic_member_pharmacy_icon,
                    BannerUtils.getString(R.string.new_member_pharmacy_title),
                    BannerUtils.getString(R.string.new_member_pharmacy_subtitle),
                    itemIndex = 1
                )
            )
        }
        return items
    }

    /**
     * It will initiate the AB tests for ManageHousehold and Profile Completion
     * */
    fun initiateABTestingCall() {
        // Each lookup runs only under its own feature flag. Both report through callbacks that
        // update fields rather than returning values.
        if (UtilFeatureFlagRetriever.isManageHouseholdMembersEnabled()) {
            getManageHouseholdMboxValue()
        }
        if (UtilFeatureFlagRetriever.isProfileCompletionBar()) {
            getElevatedUserABTestValue()
        }
    }

    /**
     * The callback sets shouldShowManageHouseholdCard to true only for a
     * PrefetchManageHouseholdMember response whose value matches the b content string, ignoring
     * case; any other response turns it off. The callback does not republish the list itself. With
     * the enhancement flag on, getFamilyMemberDetails posts a rebuilt list after a successful
     * load.
     */
    @VisibleForTesting
    fun getManageHouseholdMboxValue() {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_MANAGE_HOUSEHOLD_ACCOUNT.campaignId, "",
            true, object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    shouldShowManageHouseholdCard =
                        responseV2 is ABTestingResponseV2.PrefetchManageHouseholdMember && responseV2.abTestValue.equals(
                            Settings.GetSingltone().appContext
                                .getString(R.string.mbox_content_b), true
                        )
                    if (shouldShowManageHouseholdCard && UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
                        getFamilyMemberDetails()
                    }
                    // The flag is cleared before posting, so one request to delay navigation
                    // produces at most one deep-link event.
                    if (shouldShowManageHouseholdCard && isDelayedNavigationViaDeepLink) {
                        isDelayedNavigationViaDeepLink = false
                        deepLinkNavigationWithDelay.postValue(4013)
                    }
                }
            }
        )
    }

    /**
     * Returns the current fresh-pass subtitle as a String for tile building.
     */
    fun getFreshPassSubTitle() = freshPassStatus.get().toString()

    /**
     * With the cleanup flag on, one combined use-case call fills savings, scorecard and the
     * fresh-pass subtitle. Otherwise the progress bar is shown, and savings, scorecard and (unless
     * hidden) fresh-pass data are fetched separately, each guarded by its runningCalls key.
     */
    fun initiateApisCalls() {
        if (UtilFeatureFlagRetriever.isMemberTabV2CodeCleanupEnabled()) {
            getMemberV2Data()
        } else {
            isProgressBarShown.set(true)
            fetchRewardSavings()
            fetchRewardScoreCard()
            if (!Utils.hideFreshPass()) {
                fetchFreshPass()
            }
        }
    }

    /**
     * Skips when ORDER_STATUS is already in runningCalls. The request runs on the IO helper, and
     * the result is posted wrapped in an OrderStatusCarouselUiModel, or as null when data is
     * missing.
     */
    private fun fetchOrderStatus() {
        if (!runningCalls.contains(ApiCall.ORDER_STATUS)) {
            runningCalls.add(ApiCall.ORDER_STATUS)
            doInIo {
                val response: Resource<OrderHistoryCarouselUiModel?> =
                    homeUseCase.getOrderHistoryData(null, null) as Resource<OrderHistoryCarouselUiModel?>
                if (response.data != null) {
                    orderHistoryLiveData.postValue(
                        OrderStatusCarouselUiModel(
                            response.data?.orders
                        )
                    )
                } else {
                    orderHistoryLiveData.postValue(null)
                }
            }
        }
    }

    /**
     * Marks ALL as in flight and awaits the combined use-case result. On success it posts savings
     * as a SUCCESS wrapper, the scorecard, and a tile list whose fresh-pass tile carries the new
     * subtitle. The key is removed whether or not the call succeeded, so callsDoneRunning can turn
     * true after a failure with nothing posted.
     */
    private fun getMemberV2Data() {
        viewModelScope.launch {
            if (!runningCalls.contains(ApiCall.ALL)) {
                runningCalls.add(ApiCall.ALL)
            }
            val response = memberV2UseCase.getMemberV2Data()
            if (response.status == Status.SUCCESS) {
                var list = getMemberItems()
                savingsLiveData.postValue(
                    DataWrapper(
                        response.data?.savings,
                        DataWrapper.STATUS.SUCCESS
                    )
                )
                scoreCardLiveData.postValue(response.data?.scorecard)

                // handleFreshPassResponse sets freshPassStatus first, so the list built next
                // already reflects it. The returned pair is the updated tile and its position; for
                // example, (tile, 3) replaces element 3.
                val freshPassDataPair = handleFreshPassResponse(response.data?.freshPassData)
                freshPassDataPair?.let {
                    list = getMemberItems().toMutableList().apply {
                        this[it.second] = it.first
                    }
                }
                if (list.isNotEmpty()) {
                    _updateListItem.postValue(list)
                }
            }
            serviceDone(ApiCall.ALL)
        }
    }

    /**
     * Null data is treated as an empty status with no error. freshPassStatus is cleared when an
     * error string is present, or when fresh pass is hidden and no data came; otherwise it takes
     * the status. For example, ("X", "") sets X and ("X", "e") sets empty. Returns the fresh-pass
     * tile with its subtitle refreshed plus its position, or null when the rebuilt list has no
     * such tile.
     */
    private fun handleFreshPassResponse(freshPassData: Pair<String, String>?): Pair<BaseUiModel, Int>? {
        val (status, error) = freshPassData ?: Pair("", "")
        if ((Utils.hideFreshPass() && isNull(freshPassData)) || error.isNotEmpty()) {
            freshPassStatus.set("")
        } else {
            freshPassStatus.set(status)
        }
        val (item, itemIndex) = getFreshItemDetailsFromMemberList()
        item?.let {
            (it as? NewMemberUiModel)?.subTitle = getFreshPassSubTitle()
            return Pair(it, itemIndex)
        }
        return null
    }

    /**
     * Finds the tile whose itemIndex is 2 in a freshly built list. Returns (null, -1) when it is
     * absent, for instance when fresh pass is hidden.
     */
    private fun getFreshItemDetailsFromMemberList(): Pair<BaseUiModel?, Int> {
        val itemIndex: Int = getMemberItems().indexOfFirst { it is NewMemberUiModel && it.itemIndex == 2 }
        if (itemIndex == -1) {
            return Pair(null, -1)
        } else {
            val item: BaseUiModel? =
                getMemberItems().firstOrNull { it is NewMemberUiModel && it.itemIndex == 2 }
            return Pair(item, itemIndex)
        }
    }

    /**
     * The argument only acts as a trigger: any non-null value republishes the list synchronously.
     * The purchases tile still takes orderHistoryLiveData.value rather than this argument. This
     * must run on the main thread because it assigns value.
     */
    fun updateOrderHistoryData(dataModel: OrderSummaryBaseUiModel?) {
        dataModel?.let {
            _memberItemsLiveData.value = getMemberItems()
        }
    }

    /**
     * The repository writes into savingsLiveData directly; the REWARD_SAVINGS key stays until
     * serviceDone is called for it.
     */
    private fun fetchRewardSavings() {
        if (!runningCalls.contains(ApiCall.REWARD_SAVINGS)) {
            runningCalls.add(ApiCall.REWARD_SAVINGS)
            savingsRepository.getSavings(savingsLiveData)
        }
    }

    /**
     * Guarded by the REWARD_SCORECARD key, so a repeat trigger from updateProfileCompletionBar
     * does nothing while the key remains.
     */
    private fun fetchRewardScoreCard() {
        if (!runningCalls.contains(ApiCall.REWARD_SCORECARD)) {
            runningCalls.add(ApiCall.REWARD_SCORECARD)
            getRewardScoreCardData()
        }
    }

    /**
     * Same split as initiateApisCalls, but only for the fresh-pass subtitle.
     */
    fun callFreshPassApiBasedFlag() {
        if (UtilFeatureFlagRetriever.isMemberTabV2CodeCleanupEnabled()) {
            getFreshPassSubscriptionData()
        } else {
            isProgressBarShown.set(true)
            fetchFreshPass()
        }
    }

    /**
     * Not guarded by runningCalls. On success it posts a rebuilt list with the fresh-pass tile
     * patched at its position. If the tile is absent nothing is posted, though freshPassStatus is
     * still updated.
     */
    private fun getFreshPassSubscriptionData() {
        viewModelScope.launch {
            val response = memberV2UseCase.getFreshPassSubscription()
            if (response.status == Status.SUCCESS) {
                handleFreshPassResponse(response.data)?.let {
                    _updateListItem.postValue(getMemberItems().toMutableList().apply {
                        this[it.second] = it.first
                    })
                }
            }
        }
    }

    /**
     * Runs on Dispatchers.IO under the FRESH_PASS key. On success the details go to
     * freshPassStatusLiveData. On failure (true, type) goes to isUnSubscribed, where type is
     * NOT_SUBSCRIBED for the listed error code, matched ignoring case, and ERROR otherwise. A null
     * response also gives ERROR, because a null errorCode never equals the code.
     */
    @Suppress("unused")
    fun fetchFreshPass() {
        if (!runningCalls.contains(ApiCall.FRESH_PASS)) {
            runningCalls.add(ApiCall.FRESH_PASS)
            viewModelScope.launch(Dispatchers.IO) {
                val response = fpRepository.fetchDeliverySubscriptionDetailsV2()
                subscriptionsDetailsResponseWrapper = response
                if (response?.isSuccess == true) {
                    freshPassStatusLiveData.postValue(response.data)
                } else {
                    val type = when (response?.errorCode.equals(
                        "OSMS-SUBSCRIPTION-00015",
                        true,
                    )) {
                        true -> MemberSubscriptionTypes.NOT_SUBSCRIBED
                        else -> MemberSubscriptionTypes.ERROR
                    }
                    _isUnSubscribed.postValue(Pair(true, type))
                }
            }
        }
    }

    /**
     * Removes the first matching key; a key that is not present leaves the list unchanged.
     */
    fun serviceDone(service: ApiCall) {
        runningCalls.remove(service)
    }

    fun callsDoneRunning(): Boolean {
        return runningCalls.isEmpty()
    }

    /**
     * Bindable getter that update() refreshes. It requires a SUCCESS wrapper with data. For
     * example, 3 rewards gives 3 followed by the summary text lowercased with Locale.US, while
     * zero, negative or missing counts give the summary text unchanged.
     */
    @Bindable
    fun getRewardsAvailable(): String {
        if (savingsLiveData.checkLiveData(true)) {
            savingsLiveData.value?.data?.rewards?.rewardsAvailable?.let {
                if (it > 0) {
                    val summary =
                        BannerUtils.getString(R.string.rewards_summary).lowercase(Locale.US)
                    return "$it $summary"
                } else return BannerUtils.getString(R.string.rewards_summary)
            }
        }
        return BannerUtils.getString(R.string.rewards_summary)
    }

    /**
     * Same rule as getRewardsAvailable, applied to lifetime savings. A positive amount yields the
     * logo text, the amount and the saved text separated by spaces; anything else yields the plain
     * summary text.
     */
    @Suppress("unused")
    @Bindable
    fun getLifetimeSavingsContentDescription(): String {
        if (savingsLiveData.checkLiveData(true)) {
            savingsLiveData.value?.data?.savings?.lifetimeSavings?.let {
                if (it > 0) {
                    return "${BannerUtils.getString(R.string.for_u_logo)} $it ${
                        BannerUtils.getString(
                            R.string.savings_summary_saved
                        )
                    }"
                } else return BannerUtils.getString(R.string.savings_summary)
            }
        }
        return BannerUtils.getString(R.string.savings_summary)
    }

    /**
     * Uses the stored first name in title case, or the default member text when the name is null
     * or empty.
     */
    fun setMemberTitle() {
        val firstName = userPreferences?.firstName
        headerTitle.set(
            if (firstName.isNullOrEmpty()) BannerUtils.getString(R.string.fp_from_member)
            else StringUtils.toTitleCase(firstName)
        )
    }

    /**
     * Active, trial and pending statuses pick the monthly or annual subtitle by plan type. A null
     * plan type in those statuses flags the member as not subscribed, and other plan types leave
     * the subtitle as it was. Suspended shows the renew text. Cancelled and every other status,
     * including null data, flag not subscribed without touching the subtitle. The list is posted
     * again in every case.
     */
    fun setFreshPassSubTitle(subscriptionsDetails: SubscriptionsDetails) {
        when (subscriptionsDetails.data?.status) {
            SubscriptionStatusTypes.ACTIVE,
            SubscriptionStatusTypes.TRIAL,
            SubscriptionStatusTypes.PENDING_ACTIVATION,
            SubscriptionStatusTypes.PENDING_CANCELLATION,
            -> {
                when (subscriptionsDetails.data?.subscriptionType) {
                    SubscriptionType.MONTHLY_PLAN -> {
                        freshPassStatus.set(
                            BannerUtils.getString(R.string.new_member_fresh_pass_subtitle_monthly)
                        )
                    }

                    SubscriptionType.ANNUAL_PLAN -> {
                        freshPassStatus.set(
                            BannerUtils.getString(R.string.new_member_fresh_pass_subtitle_annual)
                        )
                    }

                    null -> {
                        _isUnSubscribed.postValue(Pair(true, MemberSubscriptionTypes.NOT_SUBSCRIBED))
                    }

                    else -> {}
                }
            }

            SubscriptionStatusTypes.SUSPENDED -> {
                freshPassStatus.set(
                    BannerUtils.getString(
                        R.string.new_member_fresh_pass_subtitle_suspended,
                        BannerUtils.getString(R.string.new_member_fresh_pass_renew)
                    )
                )
            }

            SubscriptionStatusTypes.CANCELLED -> {
                _isUnSubscribed.postValue(Pair(true, MemberSubscriptionTypes.NOT_SUBSCRIBED))
            }

            else -> {
                _isUnSubscribed.postValue(Pair(true, MemberSubscriptionTypes.NOT_SUBSCRIBED))
            }
        }
        _memberItemsLiveData.postValue(getMemberItems())
    }

    /**
     * Call this after savings arrive: it makes binding re-read both savings getters and hides the
     * progress bar.
     */
    fun update() {
        notifyPropertyChanged(BR.rewardsAvailable)
        notifyPropertyChanged(BR.lifetimeSavingsContentDescription)
        isProgressBarShown.set(false)
    }

    /**
     * When success is true, holds only for a SUCCESS status with non-null data; when false, holds
     * for any FAILED status. Every other status, or a null value, gives false.
     */
    private fun <T> LiveData<DataWrapper<T>>.checkLiveData(success: Boolean): Boolean {
        return when {
            this.value?.status == if (success) DataWrapper.STATUS.SUCCESS else DataWrapper.STATUS.FAILED -> {
                return if (success) {
                    this.value?.data != null
                } else {
                    true
                }
            }

            else -> false
        }
    }

    /**
     * Returns null when banner is null. Otherwise the scheme comes from a formatted string
     * resource using the banner's alternative name. The order is addressed through the
     * pushsection=orderdetails and orderid query parameters, which Uri.Builder encodes.
     */
    @Suppress("unused")
    fun getEditOrdersDeepLinkUrlSchema(
        banner: Banners?,
        orderNumber: String,
    ): Uri? {
        if (banner == null) return null
        val builder = Uri.Builder()
        val uri = builder
            .scheme(
                Settings.GetSingltone().appContext
                    .getString(R.string.deeplink_banner_url_scheme, Settings.GetSingltone().appContext.getString(banner.alternativeBannerName))
            )
            .appendQueryParameter(
                "pushsection",
                "orderdetails"
            )
            .appendQueryParameter("orderid", orderNumber)
            .build()
        return uri
    }

    /**
     * Returns null, not false, when banner is null; otherwise it compares the lowercase form
     * through BannerUtils.isSameBanner.
     */
    fun isCorrectBanner(banner: String? = null) =
        banner?.lowercase()?.let { BannerUtils.isSameBanner(it) }

    /**
     * Clears order preferences before storing the order, so the modify state starts from empty.
     */
    @Suppress("unused")
    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true) {
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }

    /**
     * A null banner is passed on as an empty string.
     */
    @Suppress("unused")
    fun ebtSnapWebUrl(banner: String?): String {
        return orderRepository.getFormatedSnap2WebTextAndUrl(
            bannerDisclaimerPreferences.snapv2OssUrl,
            banner = banner ?: ""
        )
    }

    /**
     * Stores the order before choosing the code. Editable orders map to 5, otherwise orders with a
     * track button map to 6, and all others to 7, so editability wins when both hold. Other model
     * types are ignored. This assigns value, so it must run on the main thread.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        when (dataModel) {
            is OrderHistoryInProgressOrdersModel -> {
                this.dataModel = dataModel
                if (dataModel.isEditable) {
                    _navigationLiveData.value = 5
                } else if (dataModel.showTrackOrderButton) {
                    _navigationLiveData.value = 6
                } else {
                    _navigationLiveData.value = 7
                }
            }
        }
    }

    /**
     * The base handler runs first. Each of the three tile types sends its own itemIndex as the
     * navigation code; for example, a tile with itemIndex 4 navigates with 4. A null itemIndex or
     * any other type sends nothing.
     */
    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        when (dataModel) {
            is NewMemberUiModel -> {
                dataModel.itemIndex?.let {
                    _navigationLiveData.value = it
                }
            }

            is NewMemberPurchasesUiModel -> {
                dataModel.itemIndex?.let {
                    _navigationLiveData.value = it
                }
            }

            is UserProfileCompleteStatusUIModel -> {
                dataModel.itemIndex?.let {
                    _navigationLiveData.value = it
                }
            }
        }
    }

    /**
     * Each call returns a new LiveData that runs the request once observed. When the response
     * holds more than one plan, the plans are sorted in place by ascending price. The whole
     * response is then emitted, even one without data.
     */
    fun fetchDeliverySubscriptionPlans(): LiveData<DataWrapper<SubscriptionPlansResponse>> {
        return liveData {
            val response = fpRepository.fetchDeliverySubscriptionPlans()
            response.data?.let { plansResponse ->
                plansResponse.plansDetails?.subscriptions?.let { subscriptionsList ->
                    if (subscriptionsList.size > 1) {
                        subscriptionsList.sortBy { it.price }
                    }
                }
            }
            emit(response)
        }
    }

    /**
     * Branches are checked in order. Any no-trial plan gives the renew text; otherwise a returning
     * customer gets the subscribe text; otherwise a trial duration of 0 clears the subtitle. In
     * the remaining case the trial text is formatted with the duration, e.g. 30 for a plan whose
     * extended trial is 30. The list is posted again afterwards.
     */
    fun handleSubscriptionResponse(plansDetails: SubscriptionPlansDetails) {
        if (isNoFreeTrial(plansDetails.subscriptions)) {
            // Returning Member
            freshPassStatus.set(
                BannerUtils.getString(
                    R.string.new_member_fresh_pass_subtitle_suspended,
                    BannerUtils.getString(R.string.new_member_fresh_pass_renew)
                )
            )
        } else if (!isNull(plansDetails.returningCustomer) && plansDetails.returningCustomer == true) {
            // On hold Fresh Pass option for Returning Member
            freshPassStatus.set(
                BannerUtils.getString(
                    R.string.new_member_fresh_pass_subtitle_suspended,
                    BannerUtils.getString(R.string.new_member_fresh_pass_subscribe)
                )
            )
        } else if (getTrialDuration(plansDetails.subscriptions) == 0) {
            // Non-Member
            freshPassStatus.set("")
        } else {
            freshPassStatus.set(
                BannerUtils.getString(
                    R.string.new_member_fresh_pass_trial_subtitle,
                    getTrialDuration(plansDetails.subscriptions).takeIf { it != 0 }
                        ?: BannerUtils.getString(R.string.empty)
                )
            )
        }
        _memberItemsLiveData.postValue(getMemberItems())
    }

    /**
     * True when any plan has trialDuration 0 and a campaign rule marked isNoTrial; a null list
     * gives false.
     */
    @VisibleForTesting
    fun isNoFreeTrial(subscriptionPlans: ArrayList<SubscriptionsList>?): Boolean {
        return subscriptionPlans?.any {
            (it.trialDuration == 0) && (it.campaignRules?.isNoTrial == true)
        } ?: false
    }

    /**
     * Prefers the trialDuration of the first plan flagged as an extended trial, then the first
     * plan's regularTrialDuration, then 0. For example, plans [regular 14, extended 30] give 30,
     * [regular 14] gives 14, and an empty or null list gives 0. An extended plan with a null
     * trialDuration also falls back to the first plan's regular value.
     */
    private fun getTrialDuration(subscriptionPlans: ArrayList<SubscriptionsList>?): Int {
        val extendedTrial = subscriptionPlans?.firstOrNull { it.isExtendedTrialDuration == true }
        return extendedTrial?.trialDuration ?: subscriptionPlans?.firstOrNull()?.regularTrialDuration ?: 0
    }

    /**
     * Empties the fresh-pass subtitle and posts a rebuilt list.
     */
    fun clearFreshPassSubTitle() {
        freshPassStatus.set("")
        _memberItemsLiveData.postValue(getMemberItems())
    }

    /**
     * Runs on the IO helper and posts the scorecard on SUCCESS, or null for any other status.
     */
    private fun getRewardScoreCardData() {
        doInIo {
            val result = rewardSummaryRepoImpl.getRewardScoreCardAPIDataV2()
            if (result.status == Status.SUCCESS) {
                scoreCardLiveData.postValue(result.data)
            } else {
                scoreCardLiveData.postValue(null)
            }
        }
    }

    /**
     * A null scorecard, a null balance, or a balance of 0 or less shows the default text. Exactly
     * 1 shows 1 plus the singular point text. Larger values are grouped using the default locale,
     * e.g. 1500 becomes 1,500 in an English locale, followed by the plural text.
     */
    fun updateScoreCardInfo(scorecard: Scorecard?) {
        if (scorecard != null) {
            val number = scorecard.balance
            if (number != null) {
                when {
                    number <= 0 -> {
                        pointsAvailable.set(getDefaultText())
                    }

                    number == 1 -> {
                        pointsAvailable.set("$number ${BannerUtils.getString(R.string.point)}")
                    }

                    else -> {
                        val pointsValue = String.format("%,d", number)
                        pointsAvailable.set("$pointsValue ${BannerUtils.getString(R.string.points_scorecard)}")
                    }
                }
            } else {
                pointsAvailable.set(getDefaultText())
            }
        } else {
            pointsAvailable.set(getDefaultText())
        }
    }

    /**
     * Does nothing without userPreferences. The profile is fetched with isFactorsToAdd false only
     * when both factors are stored as true; a null or false for either asks for factors.
     */
    @Suppress("unused")
    private fun callProfileAPI() {
        userPreferences?.let {
            if (it.isEmailFactorVerified != null && it.isEmailFactorVerified != false &&
                it.isPhoneFactorVerified != null && it.isPhoneFactorVerified != false
            ) {
                callProfileApiRepo(false)
            } else {
                callProfileApiRepo(true)
            }
        }
    }

    /**
     * Runs on the IO helper. A successful load with data first updates the household subtitle. If
     * the household has exactly one member and the first future-household invite has a non-null
     * status other than expired and a non-empty invitationId, the invite is kept, the family icon
     * is set and the sheet flag is raised. Every other outcome, including failure, falls through
     * to resetFamilyMemberDetails.
     */
    @VisibleForTesting
    fun getFamilyMemberDetails() {
        doInIo {
            val response = profileRepository.fetchFamilyMembersDetails()
            val data = response.data
            if (response.status == DataWrapper.STATUS.SUCCESS && data != null) {
                updateFamilyMemberTileSubTitle(data)
                if (data.membersList.isNullOrEmpty().not() && data.membersList?.size == 1) {
                    val invites = data.futureHouseholdsList
                    if (invites.isNullOrEmpty().not()) {
                        // Only the first invite in the list is examined.
                        val firstInvite = invites!!.first()
                        if (firstInvite.status != null && firstInvite.status.equals("expired", true)
                                .not() && firstInvite.invitationId.isNotNullOrEmpty()
                        ) {
                            hhIcon.set(com.dornerel.andztp.R.drawable.family_members_outlined_24)
                            hhInvitationModel = firstInvite
                            shouldShowViewInvitationSheet = true
                            // Returning here skips the reset below, so the invitation state stays
                            // set.
                            return@doInIo
                        }
                    }
                }
            }
            resetFamilyMemberDetails() // not a single-member household or no valid pending invitation
        }
    }

    /**
     * Picks the subtitle by priority. More than one ACTIVE member (case-insensitive) gives the
     * manage text if the current user is an active head of household, otherwise the view text.
     * Failing that, any invite not marked expired gives the invited text, and otherwise the
     * default text is used. For example, two active members with the user not head of household
     * give the view text. A rebuilt list is posted afterwards.
     */
    @VisibleForTesting
    fun updateFamilyMemberTileSubTitle(data: FamilyMembersDetailsResponse) {
        val activeMembers = data.membersList?.filter { it.status.equals("ACTIVE", true) } ?: emptyList()
        val isMultipleMembersExist = activeMembers.size > 1
        val isMemberLoyaltyHOH = activeMembers.any {
            // Matches by safeCustUuID; with no userPreferences it compares against an empty id.
            it.customerId == (userPreferences?.safeCustUuID ?: "") && it.headOfHousehold == true
        }
        // An invite whose status is null counts as not expired here, whereas
        // getFamilyMemberDetails requires a non-null status.
        val isInvitationListExist =
            data.futureHouseholdsList?.any { !it.status.equals("expired", true) } ?: false
        hhSubTitle.set(
            when {
                isMultipleMembersExist -> {
                    BannerUtils.getString(
                        if (isMemberLoyaltyHOH) R.string.manage_your_family_profile
                        else R.string.view_your_family_profile
                    )
                }

                isInvitationListExist -> {
                    BannerUtils.getString(R.string.invited_to_a_family_profile)
                }

                else -> {
                    BannerUtils.getString(R.string.shop_and_earn_with_family)
                }
            }
        )
        _memberItemsLiveData.postValue(getMemberItems())
    }

    /**
     * Restores the default icon and drops any stored invitation.
     */
    private fun resetFamilyMemberDetails() {
        hhIcon.set(com.dornerel.andztp.R.drawable.home_outlined_24)
        shouldShowViewInvitationSheet = false
        hhInvitationModel = null
    }

    /**
     * Guarded by the PROFILE key; the repository writes the result into fullProfileLiveData.
     */
    private fun callProfileApiRepo(isFactorsToAdd: Boolean) {
        if (!runningCalls.contains(ApiCall.PROFILE)) {
            runningCalls.add(ApiCall.PROFILE)
            profileRepository.fetchFullProfile(_fullProfileLiveData, isFactorsToAdd)
        }
    }

    /**
     * Stores the test-group answer first. For a test-group member for whom
     * shouldCallMergeStatusApi holds, it posts the stored merge status, or empty, from the IO
     * helper. Otherwise it sets empty directly; that assigns value, so the callback must run on
     * the main thread.
     */
    fun callMergeAccountStatusApi() {
        MergeAccountUtils.showMergeAccount { isMergeTestGroupUser ->
            userPreferences?.setMergeAccountTestGroupUser(isMergeTestGroupUser)
            if (shouldCallMergeStatusApi() && isMergeTestGroupUser) {
                doInIo {
                    mergeStatusLiveData.postValue(userPreferences?.mergeRequestStatusValue ?: "")
                }
            } else {
                mergeStatusLiveData.value = ""
            }
        }
    }

    /**
     * Advances the stored progress by TEN, except when it equals EIGHTY, where it steps back by
     * TWENTY instead. It then publishes the new stored value. Does nothing without
     * userPreferences.
     */
    fun updateProgressBarValue() {
        userPreferences?.let { userPreferences ->
            userPreferences.setMergeAccountProgress(
                (userPreferences.mergeAccountProgress
                    .plus(
                        if (userPreferences.mergeAccountProgress == MergerProgressPercentage.EIGHTY.value) -MergerProgressPercentage.TWENTY.value else MergerProgressPercentage.TEN.value,
                    ))
            )
            mergeProgressValue.value = userPreferences.mergeAccountProgress
        }
    }

    /**
     * If the stored progress equals ZERO, it is first set to TEN; in either case the stored value
     * is then published. The takeIf result is discarded and only decides whether the setter runs.
     */
    fun initializeMergeProgressValue() {
        userPreferences?.let { userPreferences ->
            userPreferences.mergeAccountProgress.takeIf { it != MergerProgressPercentage.ZERO.value }
                ?: userPreferences.setMergeAccountProgress(MergerProgressPercentage.TEN.value)

            mergeProgressValue.value = userPreferences.mergeAccountProgress
        }
    }

    private fun getDefaultText(): String {
        return BannerUtils.getString(R.string.points_scorecard)
    }

    /**
     * The delivery-address flag is updated first, even for a null profile, where it becomes false.
     * A stored verification flag that is already true is kept. A null or false flag is recomputed:
     * for email, from whether the first email's factor status equals ACTIVE; for phones, through
     * ProfileConstants. Then the percentage is recomputed and the tile fields and list are
     * refreshed.
     */
    fun updateFactorVerificationStatus(profile: ProfileResponse?) {
        updateDeliveryAddressStatus(profile)

        profile?.let {
            userPreferences?.let { userPref ->
                it.profile?.emails?.let { emails ->
                    if (emails.isNotEmpty()) {
                        if (userPref.isEmailFactorVerified == null || userPref.isEmailFactorVerified == false)
                            userPref.isEmailFactorVerified = getFactorStatus(emails[0].factor) == "ACTIVE"
                    }
                }
                it.profile?.phones?.let { phones ->
                    if (phones.isNotEmpty()) {
                        if (userPref.isPhoneFactorVerified == null || userPref.isPhoneFactorVerified == false)
                            userPref.isPhoneFactorVerified = ProfileConstants.isPhoneFactorVerified(phones)
                    }
                }
                profileCompletionPercentage.set(
                    getUserProfileCompletionPercentage(
                        userPref,
                        deliveryTypePreferences
                    )
                )

                updateMemberList()
            }
        }
    }

    /**
     * True when any address has a delivery purpose; a null profile or address list gives false.
     */
    fun updateDeliveryAddressStatus(profile: ProfileResponse?) {
        userPreferences?.apply {
            isUserDeliveryAddressAvailable = profile?.addresses?.let { addresses ->
                addresses.any {
                    ProfileConstants.isPurposeDelivery(it.purposes)
                }
            } ?: false
        }
    }

    /**
     * When showProfileCompletionData returns data, its second element supplies the title and
     * subtitle and its third the navigation. The icon is the verify icon for verify-email or
     * verify-phone navigation and the add icon otherwise. With null data the previous tile fields
     * stay. The list is then assigned through value, so this must run on the main thread.
     */
    private fun updateMemberList() {
        userPreferences?.let {
            showProfileCompletionData(
                it,
                deliveryTypePreferences
            )?.let { data ->
                profileCompletionTitle.set(data.second.first)
                profileCompletionSubTitle.set(data.second.second)
                profileNavigation.set(data.third)
                profileCompletionIcon.set(if (data.third == ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_EMAIL || data.third == ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_PHONE) R.drawable.ic_verify_button_icon else R.drawable.ic_add_button_icon)
            }
        }
        _memberItemsLiveData.value = getMemberItems()
    }

    /**
     * Builds a new list and returns its first element if that is the profile-completion tile, else
     * null. isCombinationComponents uses this to tell whether that tile is shown.
     */
    fun getProfileCompletionHeaderItemData(): UserProfileCompleteStatusUIModel? {
        return getMemberItems().let {
            if (it.isNotEmpty())
                (it[0] as? UserProfileCompleteStatusUIModel)
            else null
        }
    }

    /**
     * A missing factor or status yields an empty string, which never equals ACTIVE.
     */
    private fun getFactorStatus(factor: Factor?): String {
        return factor?.status ?: ""
    }

    /**
     * True when the stored home delivery address is null or empty.
     */
    @Suppress("unused")
    @get:Bindable
    val isNoDeliveryAddress: Boolean
        get() = deliveryTypePreferences.deliveryHomeAddress.isNullOrEmpty()

    /**
     * Stored home zip code, or empty when absent.
     */
    @Suppress("unused")
    @get:Bindable
    val getDeliveryZipcode: String
        get() = deliveryTypePreferences.homeAddressZipCode.orEmpty()

    /**
     * Recomputes the percentage and refreshes the tile. It then asks for a new scorecard when the
     * other profile info is complete or both identities are added; that request is dropped while
     * the REWARD_SCORECARD key is still held.
     */
    fun updateProfileCompletionBar() {
        userPreferences?.let { preferences ->
            profileCompletionPercentage.set(
                getUserProfileCompletionPercentage(preferences, deliveryTypePreferences)
            )
            updateMemberList()
            if (isOtherProfileInfoCompleted(preferences, Util.getDeliveryTypePreferences()) || isBothIdentityAdded(preferences)) {
                fetchRewardScoreCard()
            }
        }
    }

    /**
     * The callback stores the variant string, or empty for any other response type or a null
     * value. It starts the profile fetch only for the b or c variant, which is also what makes
     * getMemberItems include the profile-completion tile.
     */
    @VisibleForTesting
    fun getElevatedUserABTestValue() {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_ELEVATED_FIRST_TIME_USER.campaignId, "",
            true, object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    elevatedUserMboxValue = if (responseV2 is ABTestingResponseV2.PrefetchElevatedUserFlow) {
                        responseV2.abTestValue ?: ""
                    } else {
                        ""
                    }
                    if (getElevatedUserFlowMboxValueStatus()) {
                        callProfileAPI()
                    }
                }
            }
        )
    }

    /**
     * Check's if ElevatedUser AB test mbox value received or not and validates B OR C option
     * @return Boolean
     * */
    fun getElevatedUserFlowMboxValueStatus() =
        UtilFeatureFlagRetriever.isProfileCompletionBar() && elevatedUserMboxValue.isNotNullOrEmpty() && (
            elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_b),
                true
            ) || elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_c),
                true
            )
            )

    /**
     * Check's if ElevatedUser AB test mbox value received or not and validates B Option.
     * @return Boolean
     * */
    fun getElevatedFlowMboxValueWithRewards() =
        UtilFeatureFlagRetriever.isProfileCompletionBar() && elevatedUserMboxValue.isNotNullOrEmpty() && elevatedUserMboxValue.equals(
            BannerUtils.getString(
                R.string.mbox_content_b
            ),
            true
        )

    /**
     * Fetches the customer's email/SMS opt-in choice, used to decide which contextual
     * touch point to show.
     * */
    fun checkContextualTouchPoint() {
        doInIo {
            // The value passed is safeCustUuID, or empty when userPreferences is absent.
            val email = userPreferences?.safeCustUuID ?: ""
            val response: String =
                ContextualTouchPointWrapper.getOffersPrefEmailSmsOptChoice(email, true)

            // Post value in LiveData
            contextualTouchPointViewData.postValue(Pair(response, true))
        }
    }

    /**
     * Sends the chosen channel on the IO helper, then posts true for a SUCCESS status and false
     * for any other.
     */
    fun updateContextualTouchPoint(channel: String) {
        doInIo {
            val email = userPreferences?.safeCustUuID ?: ""
            val response: DataWrapper<*> = ContextualTouchPointWrapper.updatePreferenceToPatchApi(
                email,
                true,
                channel
            )
            val isSuccess = (response.status == DataWrapper.STATUS.SUCCESS)
            isContextualOptInApiSuccess.postValue(isSuccess)
        }
    }

    /**
     * Null dismissal flags, or no userPreferences at all, count as dismissed, because only an
     * explicit false passes. For example, with birthday enabled but its dismissal flag null, the
     * result depends only on the work check.
     */
    fun isCelebrationMomentsEnabled(): Boolean {
        // Check if either birthday or work celebration is enabled via feature flag
        val isBirthdayEnabled = UtilFeatureFlagRetriever.isBirthdayCelebrationEnabled()
        val isWorkEnabled = UtilFeatureFlagRetriever.isWorkCelebrationEnabled()
        val isBirthdayDismissed =
            userPreferences?.birthdayCelebrationDismissed != false
        val isWorkDismissed =
            userPreferences?.anniversaryCelebrationDismissed != false

        return when {
            // If birthday is enabled AND not dismissed, return true
            isBirthdayEnabled && !isBirthdayDismissed -> true

            // If work is enabled AND not dismissed, return true
            isWorkEnabled && !isWorkDismissed -> true

            // Otherwise, return false
            else -> false
        }
    }

    /**
     * Fetches celebratory offers data from Loyalty Hub API.
     */
    fun fetchCelebratoryOffersData() {
        // Runs on the IO helper. It clears the tracked ids, then sets the display flag to true
        // only for non-empty data while celebrations are enabled. Finally it posts the data, or an
        // empty list. The flag is set, and binding notified, before the list is posted.
        doInIo {
            val response = loyaltyHubDealsUseCase.getCelebratoryOffersData()
            celebratoryTrackedIds.clear()
            shouldDisplayCelebrationMoments =
                !(response.data == null || response.data.isNullOrEmpty() || !isCelebrationMomentsEnabled())
            if (response.data != null) {
                celebratoryList.postValue(response.data)
            } else {
                celebratoryList.postValue(emptyList())
            }
        }
    }

    /**
     * Checks if the merge account status API should be called.
     */
    fun shouldCallMergeStatusApi() = UtilFeatureFlagRetriever.isSelfMergeAccountEnabled() &&
        (
            userPreferences?.mergeRequestStatusValue.equals(
                "PENDING",
                true
            ) || userPreferences?.isEligibleForMerge == true
            )

    /**
     * A tile whose events contain Birthday Treat records the birthday dismissal; otherwise one
     * containing Associate Offers records the anniversary dismissal. Tiles are then removed by id,
     * so every tile sharing the removed tile's id goes. The display flag turns off when nothing is
     * left. This assigns value, so it must run on the main thread.
     */
    fun removeCelebrationItemFromList(data: DealUiModel) {
        when {
            data.events?.contains("Birthday Treat") == true -> {
                userPreferences?.setBirthdayCelebrationDismissed(true)
            }

            data.events?.contains("Associate Offers") == true -> {
                userPreferences?.setAnniversaryCelebrationDismissed(true)
            }
        }

        val updatedList = celebratoryList.value?.filter {
            // Keep tiles that have a different ID
            it.id != data.id
        }

        if (updatedList.isNullOrEmpty()) {
            shouldDisplayCelebrationMoments = false
        }

        celebratoryList.value = updatedList ?: emptyList()
    }

    /**
     * Launches in viewModelScope and returns the Job. The use-case result, success or not, is
     * posted to clipOfferLiveData.
     */
    fun clipOffer(offerId: String) = viewModelScope.launch {
        val result = clipOfferUseCase.clipOffer(offerId)
        _clipOfferLiveData.postValue(result)
    }

    /**
     * Copies the current state with savingsObj as the first constructor argument, leaving the
     * other properties unchanged, and stores the copy as the new state value.
     */
    fun setSavingsDetailBreakdownUiState(savingsObj: SavingsObject?) {
        savingsDetailBreakdownUiState.value = savingsDetailBreakdownUiState.value.copy(savingsObj)
    }

    /**
     * The celebration flag wins over the contextual flag, which wins over the merge flag. For
     * celebrations, each tile from 0 through position adds cb for a birthday event or anvsry
     * otherwise. For example, [birthday, anniversary] at position 1 gives cb,anvsry, or
     * cb#add,anvsry#add when combination components are shown. An out-of-range position gives
     * null.
     */
    fun getImpressionValue(position: Int): String? {
        return when {
            // Case 1: Celebration section is visible
            shouldDisplayCelebrationMoments -> {
                if (position < 0 || celebratoryList.value.isNullOrEmpty() || position >= celebratoryList.value!!.size) {
                    null
                } else {
                    // Create a list to store the impression values
                    val impressionList = mutableListOf<String>()

                    // Process items from index 0 to current position
                    for (i in 0..position) {
                        val item = celebratoryList.value?.get(i)
                        val value = if (item?.events?.contains("Birthday Treat") == true) "cb" else "anvsry"
                        impressionList.add(value)
                    }
                    // Join the list with comma
                    if (isCombinationComponents()) {
                        impressionList.joinToString(
                            separator = "#add,",
                            postfix = "#add"
                        ) { it }
                    } else {
                        impressionList.joinToString(separator = ",")
                    }
                }
            }
            // Case 2: Contextual touchpoint view is visible
            shouldShowContextualComposeView -> {
                // The contextual view gets the promotion value and the merge view mp-bar; only the
                // contextual value takes the #add suffix, under the same condition as
                // celebrations.
                val eventAdd = if (isCombinationComponents()) "#add" else ""

                "promotion$eventAdd"
            }

            // Case 3: Merge Progress view is visible
            shouldShowMergeProgressComposeView -> {
                "mp-bar"
            }

            // No impression value available
            else -> {
                null
            }
        }
    }

    /**
     * Same priority as getImpressionValue: a celebration message for the tile at pos, the
     * contextual opt-in message, or merger-bar for the merge view. Returns null when no flag is
     * set.
     */
    fun getUserMessage(pos: Int): String? {
        return when {
            // Celebration moments (Birthday, Anniversary, etc.)
            shouldDisplayCelebrationMoments -> {
                getCelebratoryUserMessage(pos)
            }

            // Contextual touchpoint
            shouldShowContextualComposeView -> {
                getContextualUserMessage()
            }

            // Merge progress
            shouldShowMergeProgressComposeView -> {
                "merger-bar"
            }

            // Unknown or unsupported view
            else -> {
                null
            }
        }
    }

    /**
     * Returns null for an empty list or an out-of-range position. Otherwise it records the tile id
     * as tracked and picks the message. Birthday tiles check ecomDescription for Earn 2X before
     * description for Earn 500, both ignoring case, and default to the 5-off message; non-birthday
     * tiles get the anniversary message. A birthday tile whose description has Earn 500 gives
     * birthday-500-pts, or birthday-500-pts-add with combination components.
     */
    private fun getCelebratoryUserMessage(position: Int): String? {
        val items = celebratoryList.value
        if (items.isNullOrEmpty() || position < 0 || position >= items.size) return null

        val item = items[position]
        item.id?.let { celebratoryTrackedIds.add(it) }

        val baseMessage = when {
            item.events?.contains("Birthday Treat") == true -> {
                when {
                    item.ecomDescription?.contains("Earn 2X", true) == true -> "birthday-2x"
                    item.description?.contains("Earn 500", true) == true -> "birthday-500-pts"
                    else -> "birthday-5-off"
                }
            }
            else -> "anniversary-500-pts"
        }

        return if (isCombinationComponents()) "$baseMessage-add" else baseMessage
    }

    /**
     * EMAIL and SMS map to their opt messages. Any other or missing choice gives an empty base,
     * which still becomes -add with combination components.
     */
    private fun getContextualUserMessage(): String {
        val baseMessage = when (contextualTouchPointViewData.value?.first) {
            "EMAIL" -> "email-promotion-opt"
            "SMS" -> "sms-promotion-opt"
            else -> ""
        }

        return if (isCombinationComponents()) "$baseMessage-add" else baseMessage
    }

    /**
     * True when the tile at position has an id that getCelebratoryUserMessage already recorded
     * since the last fetch.
     */
    fun isCelebratoryItemTracked(position: Int) =
        celebratoryTrackedIds.contains(celebratoryList.value?.get(position)?.id)

    /**
     * True when the profile-completion flag is on and the profile-completion tile leads a freshly
     * built list; the tracking strings then get their add suffixes.
     */
    fun isCombinationComponents() =
        UtilFeatureFlagRetriever.isProfileCompletionBar() && getProfileCompletionHeaderItemData() != null

    /**
     * Only itemIndex 10 can qualify, and only when dietary preferences are enabled and their
     * tap-count threshold is reached.
     */
    private fun isNewLabelTapCountReached(itemIndex: Int): Boolean {
        return (itemIndex == 10 &&
            UserUtils.isDietaryPrefEnabled() &&
            UserUtils.isDietaryPrefTapsCountReached())
    }

    /**
     * Hides the 'New' label on eligible items when the feature interaction threshold is reached
     * Only affects NewMemberUiModel items with itemIndex 10
     * Returns true if any label was hidden, false otherwise
     */
    fun hideNewLabelIfApplicable(): Boolean {
        var labelRemove = false
        // A model qualifies only when its label was visible at build time and the threshold check
        // passes for its itemIndex.
        getMemberItems().forEachIndexed { index, item ->
            (item as? NewMemberUiModel)?.let { model ->
                model.itemIndex?.let { itemIndex ->
                    if (model.isNewLabelVisible && isNewLabelTapCountReached(itemIndex)) {
                        labelRemove = true
                        model.isNewLabelVisible = false
                        getMemberItems()[index] = model
                    }
                }
            }
        }

        return labelRemove
    }

    fun updateMergeProgressBasedOnTimestamp(lastTimeStamp: Long) {
        // Check if more than 60 seconds have passed since the last timestamp
        if (System.currentTimeMillis() - lastTimeStamp > 60 * 1000) {
            // Update the last timestamp to the current time
            lastNavigationTimestamp = System.currentTimeMillis()
            // The threshold is strict. A timestamp 61 seconds old records now as
            // lastNavigationTimestamp and advances the stored progress, while one 30 or exactly 60
            // seconds old only initializes it.
            updateProgressBarValue()
        } else {
            // If the threshold is not met, initialize the progress bar value
            initializeMergeProgressValue()
        }
    }

    fun updatePushNotificationStatus() {
        // Check if the feature is enabled and if the device settings were opened by the user
        if (UtilFeatureFlagRetriever.isContextualPushNotificationEnabled() && isDeviceSettingOpened) {
            // The setting option is shown exactly when the manager reports false. Resetting the
            // flag next means the check runs once per visit to device settings. This assigns
            // value, so it must run on the main thread.
            shouldShowSettingOptionLiveData.value = !ContextualTouchPointWrapper.getNotificationStateFromManager()
            isDeviceSettingOpened = false
        }
    }
}
