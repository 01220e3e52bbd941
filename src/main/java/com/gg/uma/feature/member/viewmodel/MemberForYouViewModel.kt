package com.gg.uma.feature.member.viewmodel

import android.text.SpannableStringBuilder
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.model.reward.MultiClipItem
import com.gg.uma.common.Resource
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.usecase.RewardsUseCase
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import kotlinx.coroutines.launch

/**
 * The view model of the member "for you" tab: the member view model's data, plus the birthday the
 * member gives there (sent to the profile service; the result is posted to [isBirthdayApiSuccess])
 * and the "get FreshPass" text of the reward points card ([rewardPointGetFpText]); the rewards
 * scorecard (points and rewards) is fetched into the reward summary live data.
 */
class MemberForYouViewModel(
    private val userPreferences: UserPreferences? = null,
    clipOfferUseCase: ClipOfferUseCase,
    private val profileRepository: ProfileRepository = ProfileRepository(),
    private val rewardsUseCase: RewardsUseCase,
    private val rewardDataMapper: RewardDataMapper
) : MemberViewModel(userPreferences, clipOfferUseCase) {

    private val birthdayApiResult = MutableLiveData<Resource<DataWrapper<ProfileResponse>>>()

    /** The "get FreshPass" text (with its link) of the reward points card; null when not shown. */
    @get:Bindable
    var rewardPointGetFpText: SpannableStringBuilder? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.rewardPointGetFpText)
        }

    /** The result of each [updateUserDOBApi] call; its data is the service's answer. */
    fun isBirthdayApiSuccess(): LiveData<Resource<DataWrapper<ProfileResponse>>> = birthdayApiResult

    /** Saves the member's birthday ("MM/dd") on the profile; on success it is kept in the preferences too. */
    fun updateUserDOBApi(birthdayDate: String) {
        viewModelScope.launch {
            val result = profileRepository.updateUserDOBApi(birthdayDate, false)
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                userPreferences?.dateOfBirth = birthdayDate
            }
            birthdayApiResult.value = Resource.success(result)
        }
    }

    /** Fetches the rewards scorecard and posts it (as its ui model) to the reward summary live data. */
    fun getRewardScoreCardData() {
        viewModelScope.launch {
            _rewardSummaryUiModelLiveData.value = rewardDataMapper.transformScorecardToUiModel(rewardsUseCase.getRewardScorecardAPIV2().data)
        }
    }

    companion object {
        /**
         * The reward of [multiClipItem] after its clip ("clip_reward": one more redeemed) or its
         * unclip ("unclip_reward": one fewer); redeemed (clipped) once its limit is reached.
         */
        fun updateMultiClipItemBasedOnFlowType(multiClipItem: MultiClipItem): RewardsItemUiData {
            val reward = multiClipItem.dataModel
            val change = if (multiClipItem.isUnclip()) -1 else 1
            val clippedCount = (reward.clippedCount + change).coerceAtLeast(0)
            return reward.copy(
                clippedCount = clippedCount,
                totalClippedCount = (reward.totalClippedCount + change).coerceAtLeast(0),
                isClipped = clippedCount >= reward.multiClipLimit
            ).also { it.multiClipIds = reward.multiClipIds }
        }
    }
}
