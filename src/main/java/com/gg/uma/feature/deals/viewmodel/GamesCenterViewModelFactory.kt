/*
 * Builds a GamesCenterViewModel by wiring its whole dependency graph by hand: a deals use case
 * backed by deal, promo, BOGO, aisle and reward repositories plus several data mappers, and a
 * clip-offer use case backed by the shopping-list repository. The database-backed pieces each get
 * their database from RoomDataBaseProvider.getInstance(context), and preferences come from
 * UMASystemPreference.getInstance(context). Only GamesCenterViewModel or one of its supertypes can
 * be requested; any other class fails with an exception.
 */
package com.gg.uma.feature.deals.viewmodel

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
 * The context given here is passed to the view model and to each mapper and repository in the
 * graph that takes one.
 */
class GamesCenterViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked, so it relies on the assignability test below to keep the
     * returned object compatible with the requested class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is also true when a supertype is requested, such as DealsViewModel or ViewModel, so
        // those requests also receive a GamesCenterViewModel.
        if (modelClass.isAssignableFrom(GamesCenterViewModel::class.java)) {
            // The same repository and data mapper instances are shared by both use cases
            val dealsRepository = DealRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            // This single mapper instance is passed both to the promo repository and to the deals
            // use case.
            val dealsDataMapper = DealsDataMapper(context)
            // Creating the view model runs its init block, which reads the saved store id and
            // starts loading the active program games at once.
            return GamesCenterViewModel(
                context,
                DealsUseCaseImpl(
                    dealsRepository = dealsRepository,
                    promoRepository = PromoRepositoryImpl(
                        context,
                        UMASystemPreference.getInstance(context),
                        dealsDataMapper,
                        RoomDataBaseProvider.getInstance(context).albertsonDataBase
                    ),
                    bogoDealsRepository = BogoDealsRepositoryImpl(
                        context,
                        RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                        systemPreference = UMASystemPreference.getInstance(context)
                    ),
                    dealsDataMapper = dealsDataMapper,
                    aisleDataMapper = AisleDataMapper(
                        context
                    ),
                    aisleDataRepository = AisleDataRepositoryImpl(
                        RoomDataBaseProvider.getInstance(context)
                            .albertsonDataBase
                    ),
                    rewardsUseCase = RewardsUseCaseImpl(
                        RewardDataMapper(context),
                        GalleryOfferRewardRepoImpl(
                            context, RoomDataBaseProvider.getInstance(
                                context
                            ).albertsonDataBase, UMASystemPreference.getInstance(context)
                        ),
                        RewardSummaryRepoImpl(
                            context,
                            RoomDataBaseProvider.getInstance(context).albertsonDataBase
                        )
                    ), featureDataMapper = FeatureDataMapper(context = context)
                ), ClipOfferUseCaseImpl(
                    shoppingListRepository = ShoppingListRepository.getInstance(
                        context
                    ),
                    dealsRepository = dealsRepository,
                    clipOfferDataMapper = ClipOfferDataMapper()
                )

            ) as T
        }
        // The message includes the requested class, which shows which type was asked for when the
        // wrong factory is used.
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
