package com.gg.uma.feature.reward.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornerel.coreui.customviews.UMASpinnerButton
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.gg.uma.api.model.reward.MultiClipItem
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.usecase.RewardsUseCase
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * The all-rewards screen: the member's rewards balance and the gallery's rewards, one tab per
 * number of rewards a reward takes ([tabs]; the selected tab's rewards in [rewardsLiveData]). A
 * reward is redeemed (clipped) with the member's rewards: one that can be given back is clipped
 * at once ([clippedRewardLiveDataObserver]), any other after the member confirms it
 * ([showFinalRedeemBottomSheet]); a redeemed one that cannot be given back says so
 * ([showCannotReclaimBottomSheet]).
 */
class SeeAllRewardsViewModel(
    private val context: Context,
    private val rewardsUseCase: RewardsUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    private val rewardDataMapper: RewardDataMapper
) : BaseViewModel(), OnClick<Any> {

    private var allRewards: List<RewardsItemUiData> = emptyList()
    private var isFromForUSeeAllRewards = false
    private var isRewardsLoadingTimerStarted = false
    private var redeemApiSuccess = false

    /** The position of the tab shown. */
    var selectedTab = 0
        private set

    /** The reward the member last chose to redeem (or open). */
    var rewardsItemUiData: RewardsItemUiData? = null

    private val _balanceLivedata = MutableLiveData<Int>()
    /** The member's rewards available. */
    val balanceLivedata: LiveData<Int> get() = _balanceLivedata

    private val _tabs = MutableLiveData<List<Int>>()
    /** The tabs: the distinct numbers of rewards the gallery's rewards take, fewest first. */
    val tabs: LiveData<List<Int>> get() = _tabs

    private val _rewardsLiveData = MutableLiveData<List<RewardsItemUiData>>()
    /** The rewards of the selected tab. */
    val rewardsLiveData: LiveData<List<RewardsItemUiData>> get() = _rewardsLiveData

    private val _isTabBarLoaded = MutableLiveData<Boolean>()
    private val _onTabSelected = SingleLiveEvent<Int>()
    val onTabSelected: LiveData<Int> get() = _onTabSelected

    private val _isProgress = MutableLiveData<Boolean>()
    private val _redeemButtonLiveData = MutableLiveData<UMASpinnerButton>()
    /** The redeem button last tapped; it shows the redeem's progress. */
    val redeemButtonLiveData: LiveData<UMASpinnerButton> get() = _redeemButtonLiveData

    private val _isRedeemApiSuccess = SingleLiveEvent<Boolean>()
    private val _clippedRewardLiveData = SingleLiveEvent<RewardsItemUiData?>()
    val clippedRewardLiveDataObserver: LiveData<RewardsItemUiData?> get() = _clippedRewardLiveData

    private val _showFinalRedeemBottomSheet = SingleLiveEvent<Pair<Int, RewardsItemUiData>>()
    /** The number of the reward to redeem and the reward, for the confirm sheet. */
    val showFinalRedeemBottomSheet: LiveData<Pair<Int, RewardsItemUiData>> get() = _showFinalRedeemBottomSheet

    private val _refreshAndTryAgain = SingleLiveEvent<Boolean>()
    val refreshAndTryAgainObserver: LiveData<Boolean> get() = _refreshAndTryAgain

    private val _showToast = SingleLiveEvent<Boolean>()
    /** A redeem failed. */
    val showToastObserver: LiveData<Boolean> get() = _showToast

    private val _multiClipObserver = SingleLiveEvent<Pair<Boolean, MultiClipItem?>>()
    /** The outcome of a clip of a reward that can be clipped more than once. */
    val multiClipObserver: LiveData<Pair<Boolean, MultiClipItem?>> get() = _multiClipObserver

    private val _showCannotReclaimBottomSheet = SingleLiveEvent<Boolean>()
    val showCannotReclaimBottomSheet: LiveData<Boolean> get() = _showCannotReclaimBottomSheet

    private val _stopRewardsLoadingTimer = SingleLiveEvent<Boolean>()
    /** Fires when the rewards are shown after the loading timer was started. */
    val stopRewardsLoadingTimer: LiveData<Boolean> get() = _stopRewardsLoadingTimer

    /**
     * The rewards again, from the stored gallery with the balance fetched anew (the screen shows
     * again: rewards may have been redeemed elsewhere).
     */
    val updatedRewardsList: LiveData<List<RewardsItemUiData>>
        get() {
            viewModelScope.launch {
                val rows = rewardsUseCase.updateRewardSummaryDbUponClip()
                if (rows?.status == Status.SUCCESS) {
                    val balance = rows.rewardList?.filterIsInstance<com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel>()
                        ?.firstOrNull()?.rewardBalance ?: 0
                    val gallery = rows.rewardList?.filterIsInstance<com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel>()
                        ?.firstOrNull()?.rewardList.orEmpty()
                    showRewards(balance, gallery)
                }
            }
            return rewardsLiveData
        }

    fun isTabBarLoaded(): LiveData<Boolean> = _isTabBarLoaded

    fun isProgressObserver(): LiveData<Boolean> = _isProgress

    fun get_isProgress(): MutableLiveData<Boolean> = _isProgress

    fun isRedeemAPISuccessObserver(): LiveData<Boolean> = _isRedeemApiSuccess

    fun isRedeemApiSuccess(): Boolean = redeemApiSuccess

    fun setFromForUSeeAllRewards(fromForU: Boolean) {
        isFromForUSeeAllRewards = fromForU
    }

    fun setStartedRewardsLoadingTimer(started: Boolean) {
        isRewardsLoadingTimerStarted = started
    }

    /** Loads the balance (scorecard) and the gallery; an error when neither loads. */
    fun fetchRewardData() {
        viewModelScope.launch {
            val scorecard = rewardsUseCase.getRewardScorecardAPIV2()
            val gallery = rewardsUseCase.getRewardListApiV2()
            if (scorecard.status == Status.ERROR && gallery.status == Status.ERROR) {
                errorMessageLiveData.value = context.getString(
                    if (NetworkUtil.isNetworkAvailable(context)) R.string.generic_error_message else R.string.internet_not_enabled
                )
                return@launch
            }
            val balance = scorecard.data?.rewardBalance ?: 0
            showRewards(balance, gallery.data.orEmpty().map { rewardDataMapper.toRewardsItemUiData(it, balance) })
        }
    }

    private fun showRewards(balance: Int, rewards: List<RewardsItemUiData>) {
        allRewards = rewards
        _balanceLivedata.value = balance
        val tiers = rewards.mapNotNull { it.noOfRewardsRequired }.distinct().sorted()
        if (selectedTab >= tiers.size) selectedTab = 0
        _tabs.value = tiers
        _rewardsLiveData.value = rewardsOfTab(tiers)
        _isTabBarLoaded.value = true
        if (isRewardsLoadingTimerStarted) {
            isRewardsLoadingTimerStarted = false
            _stopRewardsLoadingTimer.value = true
        }
    }

    private fun rewardsOfTab(tiers: List<Int>): List<RewardsItemUiData> =
        tiers.getOrNull(selectedTab)?.let { tier -> allRewards.filter { it.noOfRewardsRequired == tier } } ?: allRewards

    /** The member picked the tab at [position]. */
    fun selectTab(position: Int) {
        if (position == selectedTab) return
        selectedTab = position
        _rewardsLiveData.value = rewardsOfTab(_tabs.value.orEmpty())
        _onTabSelected.value = position
    }

    /** The screen-load analytics: the page and the member's rewards [balance]. */
    fun getScreenLoadTrackStateData(balance: Int): Map<DataKeys, Any?> = hashMapOf(
        DataKeys.SUB_PAGE2 to if (isFromForUSeeAllRewards) "for-u" else "rewards",
        DataKeys.NO_OF_REWARDS to balance
    )

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        val reward = dataModel as? RewardsItemUiData ?: return
        when (tag) {
            context.getString(R.string.redeem_btn) -> {
                rewardsItemUiData = reward
                (view as? UMASpinnerButton)?.let { _redeemButtonLiveData.value = it }
                if (reward.isRewardRefundable == true) {
                    _clippedRewardLiveData.value = reward
                } else {
                    _showFinalRedeemBottomSheet.value = Pair(1, reward)
                }
            }
            context.getString(R.string.redeemed_btn) -> {
                if (reward.isClipped) _showCannotReclaimBottomSheet.value = true
            }
            "REWARD_CARDVIEW" -> {
                rewardsItemUiData = reward
                screenNavigationLiveData.value = ScreenNavigation(
                    R.id.see_all_reward_to_detail_cta,
                    Bundle().apply { putParcelable("data_model", reward) }
                )
            }
        }
    }

    override fun onClick(view: View, dataModel: Any?) {
    }

    /**
     * Redeems [reward] (a [multiClipItem] for a reward clipped more than once). Success is told
     * through [isRedeemAPISuccessObserver] (or [multiClipObserver]), a failure through
     * [showToastObserver]; without network the error message says so and nothing is sent.
     */
    fun clipOffer(reward: RewardsItemUiData, multiClipItem: MultiClipItem?) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            errorMessageLiveData.value = context.getString(R.string.internet_not_enabled)
            return
        }
        redeemApiSuccess = false
        _isProgress.value = true
        viewModelScope.launch {
            val result = clipOfferUseCase.clipRewardOffer(reward)
            val success = result.status == Status.SUCCESS
            redeemApiSuccess = success
            _isProgress.value = false
            when {
                multiClipItem != null -> _multiClipObserver.value = Pair(success, multiClipItem)
                success -> _isRedeemApiSuccess.value = true
                else -> _showToast.value = true
            }
        }
    }

    /** After a multi-clip: the reward as [updatedItem] holds it, kept in the stored gallery too. */
    fun updateSummaryScreenAfterClip(updatedItem: MultiClipItem?) {
        val item = updatedItem?.dataModel ?: return
        allRewards = allRewards.map { if (it.offerId == item.offerId) item else it }
        _rewardsLiveData.value = rewardsOfTab(_tabs.value.orEmpty())
        viewModelScope.launch { rewardsUseCase.updateGalleryRewardCache(listOf(item)) }
    }
}
