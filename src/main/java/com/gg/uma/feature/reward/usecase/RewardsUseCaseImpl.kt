package com.gg.uma.feature.reward.usecase

import android.net.Uri
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepo
import com.gg.uma.feature.reward.repository.RewardSummaryRepo
import com.gg.uma.feature.reward.uimodel.RewardUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.room.reward.GalleryOfferReward
import com.gg.uma.room.reward.Rewards
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The member's rewards over [rewardSummaryRepo] (scorecard) and [galleryOfferRewardRepo]
 * (rewards gallery), mapped to the screens' rows by [rewardDataMapper].
 */
class RewardsUseCaseImpl(
    private val rewardDataMapper: RewardDataMapper,
    private val galleryOfferRewardRepo: GalleryOfferRewardRepo,
    private val rewardSummaryRepo: RewardSummaryRepo
) : RewardsUseCase {

    override suspend fun getRewardScorecardAPI(): Flow<Resource<Rewards>> = flow {
        rewardSummaryRepo.getCachedRewardScorecard()?.let { emit(Resource.success(it)) }
        emit(rewardSummaryRepo.fetchRewardScorecard())
    }

    override suspend fun getCachedRewardScorecard(): Rewards? = rewardSummaryRepo.getCachedRewardScorecard()

    override suspend fun getRewardScorecardAPIV2(): Resource<Rewards> = rewardSummaryRepo.fetchRewardScorecard()

    override suspend fun getRewardListApiV2(): Resource<List<GalleryOfferReward>?> = galleryOfferRewardRepo.fetchRewards()

    /** LOADING, then the screen's rows; an error only when neither the scorecard nor the gallery loaded. */
    override suspend fun getRewardScoreCardData(): Flow<Resource<RewardUiModel>> = flow {
        emit(Resource.loading(null))
        val scorecard = rewardSummaryRepo.fetchRewardScorecard()
        val gallery = galleryOfferRewardRepo.fetchRewards()
        val rows = rewardDataMapper.getRewardScreenRows(scorecard.data, gallery.data)
        if (scorecard.status == Status.ERROR && gallery.status == Status.ERROR && rows.isEmpty()) {
            emit(Resource.error(scorecard.message ?: gallery.message, scorecard.errorCode, null, scorecard.throwable))
        } else {
            emit(Resource.success(RewardUiModel(Status.SUCCESS, rows)))
        }
    }

    /** The scorecard fetched again (a clip spends rewards) with the stored gallery. */
    override suspend fun updateRewardSummaryDbUponClip(): RewardUiModel? {
        val scorecard = rewardSummaryRepo.fetchRewardScorecard()
        val gallery = galleryOfferRewardRepo.fetchRewardsCached()
        val status = if (scorecard.status == Status.SUCCESS && gallery != null) Status.SUCCESS else Status.ERROR
        return RewardUiModel(status, rewardDataMapper.getRewardScreenRows(scorecard.data, gallery))
    }

    override suspend fun updateGalleryRewardCache(rewardList: List<RewardsItemUiData>) {
        galleryOfferRewardRepo.updateRewards(rewardList)
    }

    /** [url] with the user's store and banner added as query parameters (when known). */
    override fun getUrlWithQueryParams(url: String): String {
        val context = Settings.GetSingltone().appContext ?: return url
        val builder = Uri.parse(url).buildUpon()
        UserPreferences(context).storeId?.takeIf { it.isNotBlank() }?.let { builder.appendQueryParameter(STORE_ID, it) }
        Settings.GetSingltone().appBanner?.hostName?.takeIf { it.isNotBlank() }?.let { builder.appendQueryParameter(BANNER, it) }
        return builder.build().toString()
    }

    /**
     * Whether the screen observes the stored rewards to update itself after a clip. This use case
     * gives the screen no such stream, so the screen refreshes through
     * [updateRewardSummaryDbUponClip] itself.
     */
    override fun shouldObserverBeRegistered(): Boolean = false

    companion object {
        private const val STORE_ID = "storeId"
        private const val BANNER = "banner"
    }
}
