/*
 * Builds the whole dependency graph anew on each create call. The repositories share one
 * preference instance and one database instance, and a single DealsUseCaseImpl goes both to the
 * shopping list adapter and to the view model. Only the two clipped deals view models are built;
 * any other class throws.
 */
package com.gg.uma.feature.wallet.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.dashboard.home.datamapper.FeatureDataMapper
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.BogoDealsRepositoryImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.feature.deals.usecase.DealsUseCaseImpl
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.feature.wallet.usecase.ClippedDealsShoppingListUseCase
import com.gg.uma.room.RoomDataBaseProvider

/**
 * Builds the clipped deals screen's [ClippedDealsViewModel] over the deals store (the same
 * dependencies DealsViewModelFactory wires for the deals tabs) and the shopping list.
 */
class ClippedDealsViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    /**
     * The casts to T hold because nothing is returned until the class check has passed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The request must be assignable from one of the two view model classes, or creation fails
        // with this exception.
        if (!modelClass.isAssignableFrom(ClippedDealsViewModel::class.java) && !modelClass.isAssignableFrom(ClippedDealsViewModelV2::class.java)) {
            throw IllegalArgumentException("Not found the view model:$modelClass")
        }
        // Both come from getInstance, so every repository below gets the same preference and
        // database objects.
        val umaSystemPreference = UMASystemPreference.getInstance(context)
        val albertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase
        // One mapper is shared by the deals use case and the promo repository.
        val dealsDataMapper = DealsDataMapper(context)
        val dealRepository = DealRepositoryImpl(context, umaSystemPreference, albertsonDataBase)
        // Every deals repository, mapper and the rewards use case are made here; the same instance
        // is passed to both the shopping list adapter and the view model.
        val dealsUseCase = DealsUseCaseImpl(
            dealRepository,
            PromoRepositoryImpl(context, umaSystemPreference, dealsDataMapper, albertsonDataBase),
            BogoDealsRepositoryImpl(context, albertsonDataBase, umaSystemPreference),
            dealsDataMapper,
            AisleDataMapper(context),
            AisleDataRepositoryImpl(albertsonDataBase),
            FeatureDataMapper(context),
            RewardsUseCaseImpl(
                RewardDataMapper(context),
                GalleryOfferRewardRepoImpl(context, albertsonDataBase, umaSystemPreference),
                RewardSummaryRepoImpl(context, albertsonDataBase)
            )
        )
        // Used only through ClippedDealsShoppingListUseCase, which takes the store from it.
        val shoppingListUseCase = ShoppingListUseCase(
            ShoppingListRepository.getInstance(context),
            MyListRepository(),
            ShoppingListDataMapper()
        )
        // Checked before the plain model, so a class assignable from both gets the V2 model.
        if (modelClass.isAssignableFrom(ClippedDealsViewModelV2::class.java)) {
            return ClippedDealsViewModelV2(
                context,
                ClippedDealsShoppingListUseCase(shoppingListUseCase, dealsUseCase),
                dealsUseCase
            ) as T
        }
        // Reached only when the request fits ClippedDealsViewModel and not V2.
        return ClippedDealsViewModel(
            context,
            ClippedDealsShoppingListUseCase(shoppingListUseCase, dealsUseCase),
            dealsUseCase
        ) as T
    }
}
