/*
 * Builds the reward screen's view model by hand, because its constructor needs repositories and
 * use cases that the default factory cannot supply. Each create call makes a new reward data
 * mapper, reward repositories and use case, plus a clip-offer use case. These are made over the
 * shared Room database and the shared preference and shopping-list instances. Any class other than
 * RewardViewModel or one of its supertypes is rejected.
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

class RewardViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is RewardViewModel itself or a supertype of it, so the unchecked
        // cast to T below cannot fail at runtime.
        if (modelClass.isAssignableFrom(RewardViewModel::class.java)) {
            val rewardDataMapper = RewardDataMapper(context)
            val albertsonDataBase =
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            val umaSystemPreference = UMASystemPreference.getInstance(context)
            val rewardSummaryRepoImpl = RewardSummaryRepoImpl(context, albertsonDataBase)
            val rewardsUseCase = RewardsUseCaseImpl(
                rewardDataMapper,
                GalleryOfferRewardRepoImpl(
                    context,
                    albertsonDataBase,
                    umaSystemPreference
                ),
                rewardSummaryRepoImpl
            )
            // The clip-offer use case combines the shared shopping-list repository with a deals
            // repository built on the same database and preferences as the reward repositories.
            val shoppingListRepository = ShoppingListRepository.getInstance(context)
            val dealsRepository = DealRepositoryImpl(
                context,
                umaSystemPreference,
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            val clipOfferDataMapper = ClipOfferDataMapper()
            val clipOfferUseCaseImpl =
                ClipOfferUseCaseImpl(shoppingListRepository, dealsRepository, clipOfferDataMapper)
            @Suppress("UNCHECKED_CAST")
            return RewardViewModel(context, rewardsUseCase, clipOfferUseCaseImpl) as T
        } else {
            // Any other requested class ends here, and the message names that class.
            throw IllegalArgumentException("View model not found:$modelClass")
        }
    }
}
