/*
 * Builds the member screens' view models from a Context. Each create call reads the system
 * preference once, then tests the requested class against the FreshPass, for-you and plain member
 * view models in turn, and builds the first match with new repositories, use cases and mappers.
 * Each branch gets the app's Room database through its provider and makes its own deal repository.
 * In the FreshPass branch that repository is shared by the FreshPass and clip use cases. A class
 * that no check accepts ends in an exception.
 */
package com.gg.uma.feature.member.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.feature.fp.usecase.FPUseCaseImpl
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl

/**
 * Builds the member screens' [MemberViewModel] (or its [MemberForYouViewModel], which also gets the
 * rewards use case) with the user's preferences and the clip use case, and the FreshPass tab's
 * [FPViewModel] with its repositories.
 */
class MemberViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    /**
     * Each cast holds because a branch returns only when the requested class is the built class or
     * one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Read once per call and handed to every repository below that takes it.
        val umaSystemPreference = UMASystemPreference.getInstance(context)
        if (modelClass.isAssignableFrom(FPViewModel::class.java)) {
            val dataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase
            val dealRepository = DealRepositoryImpl(context, umaSystemPreference, dataBase)
            // Two different FPRepository classes go in here, so both are written with their full
            // package to tell them apart.
            return FPViewModel(
                com.gg.uma.feature.fp.repository.FPRepository(),
                FPUseCaseImpl(dealRepository, AisleDataRepositoryImpl(dataBase), LoginPreferences(context)),
                ClipOfferUseCaseImpl(ShoppingListRepository.getInstance(context), dealRepository, ClipOfferDataMapper()),
                PromoRepositoryImpl(context, umaSystemPreference, DealsDataMapper(context), dataBase),
                com.dornerel.mcommerce.android.repository.FPRepository(),
                AEMAppLoyaltyHubPreference(context)
            ) as T
        }
        if (modelClass.isAssignableFrom(MemberForYouViewModel::class.java)) {
            val dataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase
            val dealRepository = DealRepositoryImpl(context, umaSystemPreference, dataBase)
            // One mapper serves both the rewards use case and the view model, which maps the
            // fetched scorecard with it.
            val rewardDataMapper = RewardDataMapper(context)
            // The profile repository is left to its default, a new ProfileRepository.
            return MemberForYouViewModel(
                UserPreferences(context),
                ClipOfferUseCaseImpl(ShoppingListRepository.getInstance(context), dealRepository, ClipOfferDataMapper()),
                rewardsUseCase = RewardsUseCaseImpl(
                    rewardDataMapper,
                    GalleryOfferRewardRepoImpl(context, dataBase, umaSystemPreference),
                    RewardSummaryRepoImpl(context, dataBase)
                ),
                rewardDataMapper = rewardDataMapper
            ) as T
        }
        if (modelClass.isAssignableFrom(MemberViewModel::class.java)) {
            val dealRepository = DealRepositoryImpl(
                context,
                umaSystemPreference,
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            return MemberViewModel(
                UserPreferences(context),
                ClipOfferUseCaseImpl(ShoppingListRepository.getInstance(context), dealRepository, ClipOfferDataMapper())
            ) as T
        }
        // The message names the requested class, so the failing request shows in the log.
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
