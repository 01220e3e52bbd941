/*
 * Builds EventsViewModel for the ViewModelProvider, wiring the same kind of dependency graph as
 * the categories factory. Deal, promo, BOGO, aisle, feature and reward repositories and mappers
 * share one Room database and one preference object and are joined into a DealsUseCaseImpl. A
 * ClipOfferUseCaseImpl is built over the shopping list repository. Every create call builds new
 * repository and mapper objects. A class that is neither EventsViewModel nor one of its supertypes
 * is rejected with an IllegalArgumentException.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.dashboard.home.datamapper.FeatureDataMapper
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.BogoDealsRepositoryImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.feature.deals.usecase.DealsUseCaseImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider

/**
 * The suppression hides the warning for the cast of EventsViewModel to T at the return, which the
 * isAssignableFrom check makes hold.
 */
@Suppress("UNCHECKED_CAST")
class EventsViewModelFactory constructor(private val context: Context) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check accepts EventsViewModel itself or any supertype such as ViewModel, and the
        // built object satisfies both.
        if (modelClass.isAssignableFrom(EventsViewModel::class.java)) {
            val albertsonDb = RoomDataBaseProvider.getInstance(context).albertsonDataBase
            val systemPreference = UMASystemPreference.getInstance(context)

            val dealsDataRepository = DealRepositoryImpl(
                application = context,
                sysPrefs = systemPreference,
                database = albertsonDb
            )
            val dealsDataMapper = DealsDataMapper(context)
            // dealsDataMapper is given both to this repository and to DealsUseCaseImpl, so both
            // map through one instance.
            val promoRepository = PromoRepositoryImpl(
                context = context,
                sysPrefs = systemPreference,
                database = albertsonDb,
                dealsDataMapper = dealsDataMapper
            )
            val bogoDealsRepository = BogoDealsRepositoryImpl(
                context = context,
                database = albertsonDb,
                systemPreference = systemPreference
            )
            val aisleDataMapper = AisleDataMapper(context)
            val aisleDataRepository = AisleDataRepositoryImpl(albertsonDb)
            val featureMapper = FeatureDataMapper(context)


            val rewardSummaryRepoImpl = RewardSummaryRepoImpl(context, albertsonDb)
            val rewardDataMapper = RewardDataMapper(context)
            val galleryOfferRepo = GalleryOfferRewardRepoImpl(context, albertsonDb, systemPreference)
            // RewardsUseCaseImpl is composed from the summary repository, the gallery repository
            // and the reward mapper. It must exist before DealsUseCaseImpl, which takes it as an
            // argument.
            val rewardUseCaseImpl = RewardsUseCaseImpl(rewardDataMapper = rewardDataMapper, galleryOfferRewardRepo = galleryOfferRepo, rewardSummaryRepo = rewardSummaryRepoImpl)

            val dealsUseCaseImpl = DealsUseCaseImpl(
                dealsRepository = dealsDataRepository,
                promoRepository = promoRepository,
                bogoDealsRepository = bogoDealsRepository,
                dealsDataMapper = dealsDataMapper,
                aisleDataMapper = aisleDataMapper,
                aisleDataRepository = aisleDataRepository,
                featureDataMapper = featureMapper,
                rewardsUseCase = rewardUseCaseImpl
            )
            val albertsonListRepository = ShoppingListRepository.getInstance(context)
            val clipOfferDataMapper = ClipOfferDataMapper()
            // Reuses dealsDataRepository from above rather than creating a new one, so clip
            // actions and deal fetching go through the same repository.
            val clipOfferUseCase = ClipOfferUseCaseImpl(albertsonListRepository, dealsDataRepository, clipOfferDataMapper)
            return EventsViewModel(context, dealsUseCaseImpl, clipOfferUseCase) as T
        } else
            throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
