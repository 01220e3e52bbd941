package com.gg.uma.feature.reward.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.usecase.RewardsUseCase
import com.gg.uma.util.NetworkUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class RewardViewModel(
    val context: Context,
    val rewardsUseCase: RewardsUseCase,
    val clipOfferUseCase: ClipOfferUseCase
) : BaseViewModel(), OnClick<Any> {

    private var REWARD_POSITION: Int = 0
    private val rewardUiDataList = mutableListOf<BaseUiModel>()
    /**
     * The live data starts out holding rewardUiDataList itself, and every later publish passes
     * that same instance again after it has been cleared and refilled. Observers therefore always
     * receive one shared list object, never a fresh copy.
     */
    internal val _rewardsLiveData = MutableLiveData<List<BaseUiModel>>(rewardUiDataList)
    internal val _hideProgressLiveData = MutableLiveData<Boolean>()
    private val rewardsClipInProgress = arrayListOf<String?>()
    // Guards against starting overlapping reward summary fetches
    private var isFetchingRewardSummaryData = false
    private var rewardSummaryFetchJob: Job? = null
    // Empty unless a page action has been set; reported in analytics when present
    var pageAction: String = ""

    /**
     * Fetches the reward data and publishes it to the rewards live data
     */
    fun getRewardData() {
        _hideProgressLiveData.value = false
        viewModelScope.launch {
            // The flow can emit more than once. Each emission re-checks for errors, reports
            // analytics and hides the progress indicator.
            rewardsUseCase.getRewardScoreCardData().flowOn(Dispatchers.IO).collect {
                // A null rewardList leaves the previously published list untouched, so the screen
                // keeps its last data.
                it.data?.rewardList?.let { rewardUIModelList ->
                    rewardUiDataList.clear()
                    rewardUiDataList.addAll(rewardUIModelList)
                    _rewardsLiveData.value = rewardUiDataList
                }
                if (it.status == Status.ERROR) {
                    errorMessageLiveData.value =
                        context.getString(R.string.generic_error_message)
                } else if (it.data?.rewardList?.firstOrNull() is RewardSummaryUiModel &&
                    ((it.data?.rewardList?.first() as? RewardSummaryUiModel)?.rewardBalanceDisplay == context.getString(
                        R.string.rewards_api_failure_default_value
                    ) ||
                            (it.data?.rewardList?.first() as? RewardSummaryUiModel)?.rewardExpiringBalance == context.getString(
                        R.string.rewards_api_failure_default_value
                    ))
                ) {
                    errorMessageLiveData.value =
                        context.getString(R.string.generic_error_message)
                }
                // The report reads rewardUiDataList, so it reflects the most recent non-null list,
                // not necessarily this emission.
                reportAnalyticsViewState()
                _hideProgressLiveData.value = true
            }
        }
    }

    val rewardsLiveData: LiveData<List<BaseUiModel>>
        get() = _rewardsLiveData

    val hideProgressLiveData: LiveData<Boolean>
        get() = _hideProgressLiveData

    /**
     * Rewards Ui element clicks handled here
     * @param: dataModel-> UIModel which is used for assigning corresponding data of the UI element which is being clicked
     * @param: pos->Position of the item available in adapter which is needs to be clicked
     * @param: tag ->Used for identifying particular UI element present in RecyclerView
     * @param: view-> to identify the corresponding UI view needs to be triggered
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        if (tag == "GAS_STATION_ROOT_CARD") {
            screenNavigationLiveData.value =
                ScreenNavigation(R.id.selectStationFragment)
        } else if (tag == "SHOW_ALL_REWARDS") {
            screenNavigationLiveData.value =
                ScreenNavigation(R.id.seeAllRewardFragment)
        } else if (tag.equals(context.getString(R.string.redeem))) {
            // Each tag fixes the type of dataModel. A mismatched model throws ClassCastException
            // here and in the casts below.
            clipOffer(dataModel as RewardsItemUiData)
        } else if (tag == "REWARD_CARDVIEW") {
            screenNavigationLiveData.value =
                ScreenNavigation(
                    R.id.rewardDetailFragment,
                    Bundle().apply { putParcelable("data_model", dataModel as RewardsItemUiData) }
                )
        } else if (tag == "REWARD_INFO") {
            val bundle = getUrlBundle(AllWebviewUrl.getRewardInfoURL(), R.string.title_program_detail, true)
            screenNavigationLiveData.value = ScreenNavigation(R.id.umaWebview, bundle)
        } else if (tag == "POINTS_FAQ") {
            val faqUiModel = dataModel as RewardsFaqUiModel
            // Points FAQ opens faqUrl and Rewards FAQ opens rewardUrl, each with its own title.
            val bundle = getUrlBundle(faqUiModel.faqUrl, R.string.title_reward_faq, true)
            screenNavigationLiveData.value = ScreenNavigation(R.id.umaWebview, bundle)
        } else if (tag == "REWARDS_FAQ") {
            val faqUiModel = dataModel as RewardsFaqUiModel
            val bundle = getUrlBundle(faqUiModel.rewardUrl, R.string.title_program_detail, true)
            screenNavigationLiveData.value = ScreenNavigation(R.id.umaWebview, bundle)
        }
    }

    /**
     * To add the query parameter to the reward URL we are navigating
     */
    private fun getUrlBundle(
        url: String,
        title: Int,
        showChatButton: Boolean = false
    ): Bundle {
        val bundle = Bundle()
        bundle.putParcelable(
            "url", WebviewData(
                rewardsUseCase.getUrlWithQueryParams(url),
                context.getString(title),
                showChatButton = showChatButton
            )
        )
        return bundle
    }

    private fun clipOffer(rewardsItemUiData: RewardsItemUiData) =
        viewModelScope.launch {
            // With no network, the clip is never marked in progress and nothing is sent.
            if (!NetworkUtil.isNetworkAvailable(context)) {
                errorMessageLiveData.value =
                    context.getString(R.string.internet_not_enabled)
                return@launch
            }
            // Prevent duplicate rewards from getting clipped in multiple threads
            if (rewardsClipInProgress.contains(rewardsItemUiData.offerId)) {
                // cancel() affects only this coroutine and does not stop execution by itself, so
                // the return is still needed.
                cancel()
                return@launch
            }
            // Mark the offer as being clipped
            rewardsClipInProgress.add(rewardsItemUiData.offerId)
            val rewardClipResponse = clipOfferUseCase.clipRewardOffer(rewardsItemUiData)
            // Update the UI card only if the observer is not registered
            // Else the change will get notified by the observer
            if (rewardClipResponse.status == Status.SUCCESS) {
                if (!rewardsUseCase.shouldObserverBeRegistered()) {
                    updateSummaryScreenAfterClip()
                }
            } else if (rewardClipResponse.status == Status.ERROR) {
                errorMessageLiveData.value =
                    context.getString(R.string.clip_error_dialog_desc)
            }
            // Removing offer id from the array list after the
            // corresponding id is completely processed
            rewardsClipInProgress.remove(rewardsItemUiData.offerId)
        }

    /**
     * Refreshes the reward summary after a clip by calling updateRewardSummaryDbUponClip and updating the UI.
     * A boolean guards against launching another fetch while one is still running
     */
    fun updateSummaryScreenAfterClip() {
        // Calls that arrive while a refresh is running are ignored, not queued. The flag is
        // cleared only when the launched block finishes.
        if (isFetchingRewardSummaryData) return
        isFetchingRewardSummaryData = true
        /**
         * Cancel any previous fetch job before launching a new one
         */
        try {
            rewardSummaryFetchJob?.cancel()
            rewardSummaryFetchJob = viewModelScope.launch {
                val rewardItem =
                    rewardsUseCase.updateRewardSummaryDbUponClip()
                if (rewardItem?.status == Status.SUCCESS) {
                    rewardItem.rewardList?.let {
                        rewardUiDataList.clear()
                        rewardUiDataList.addAll(it)
                        _rewardsLiveData.value = rewardUiDataList
                    }
                } else errorMessageLiveData.value =
                    context.getString(R.string.generic_error_message)
                isFetchingRewardSummaryData = false
            }
        } catch (e: CancellationException) {
            isFetchingRewardSummaryData = false
            LogAdapter.error(TAG, "Update reward summary flow job cancellation: $e")
        }
    }

    /**
     * Clicks through this overload are ignored; handled clicks arrive through the tag-based
     * overload.
     */
    override fun onClick(view: View, dataModel: Any?) {

    }

    fun reportAnalyticsViewState() {
        // Only the first summary card is reported
        val rewardSummary =
            rewardUiDataList.filterIsInstance<RewardSummaryUiModel>()
        // With no summary card, the reward count is reported as 0.
        val rewardBalance = rewardSummary.firstOrNull()?.rewardBalance ?: 0
        val map: HashMap<DataKeys, Any?> = HashMap()
        map[DataKeys.SUB_PAGE2] = "home"
        map[DataKeys.NO_OF_REWARDS] = rewardBalance
        // The action key is added only when pageAction has been set.
        if (pageAction.isNotEmpty()) map[DataKeys.ACTION] = pageAction
        AnalyticsReporter.trackState(AnalyticsScreen.UMA_REWARDS_VISIT, map)
    }

    companion object {
        private const val TAG = "RewardViewModel"
    }
}
