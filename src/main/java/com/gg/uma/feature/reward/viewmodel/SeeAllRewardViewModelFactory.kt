/*
 * Builds SeeAllRewardsViewModel by hand. Each create call makes a RewardDataMapper, a
 * RewardsUseCaseImpl over the gallery and scorecard repos, and a ClipOfferUseCaseImpl. They all
 * share one Room database and one UMASystemPreference taken from context. Any other view-model
 * class is refused.
 */
package com.gg.uma.feature.reward.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider

/** Builds [SeeAllRewardsViewModel] with the same rewards and clip use cases as the rewards screen's. */
class SeeAllRewardViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SeeAllRewardsViewModel::class.java)) {
            // One mapper instance goes both to the rewards use case and to the view model, so both
            // map rewards the same way.
            val rewardDataMapper = RewardDataMapper(context)
            // The gallery, scorecard and deal repos all get this same database instance.
            val albertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase
            val umaSystemPreference = UMASystemPreference.getInstance(context)
            val rewardsUseCase = RewardsUseCaseImpl(
                rewardDataMapper,
                GalleryOfferRewardRepoImpl(context, albertsonDataBase, umaSystemPreference),
                RewardSummaryRepoImpl(context, albertsonDataBase)
            )
            val clipOfferUseCase = ClipOfferUseCaseImpl(
                ShoppingListRepository.getInstance(context),
                DealRepositoryImpl(context, umaSystemPreference, albertsonDataBase),
                ClipOfferDataMapper()
            )
            // The cast is unchecked but holds, because isAssignableFrom passed, so T is
            // SeeAllRewardsViewModel or a supertype of it.
            @Suppress("UNCHECKED_CAST")
            return SeeAllRewardsViewModel(context, rewardsUseCase, clipOfferUseCase, rewardDataMapper) as T
        }
        // Any class that SeeAllRewardsViewModel is not assignable to ends here, and the message
        // names the requested class.
        throw IllegalArgumentException("View model not found:$modelClass")
    }
}
