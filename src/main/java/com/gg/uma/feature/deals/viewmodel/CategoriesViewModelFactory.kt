/*
 * Builds CategoriesViewModel by hand from a Context. Repositories, data mappers and use cases are
 * created inline, with preferences and the database obtained through getInstance calls. Only a
 * class that accepts CategoriesViewModel is supported; any other request throws
 * IllegalArgumentException. Each create call builds a new object graph, with one deal repository
 * shared between the two use cases.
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
 * Factory class to instantiate the CategoriesViewModel (constructor injection)
 */
class CategoriesViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The when result is cast unchecked to T. The only branch that returns is reached when
        // modelClass can hold a CategoriesViewModel.
        return when {
            // isAssignableFrom also matches supertypes, so a request for ViewModel itself gets a
            // CategoriesViewModel.
            modelClass.isAssignableFrom(CategoriesViewModel::class.java) -> {
                // The same deal repository is shared by the deals and clip offer use cases
                val dealRepository = DealRepositoryImpl(
                    context,
                    UMASystemPreference.getInstance(context),
                    RoomDataBaseProvider.getInstance(context).albertsonDataBase
                )
                // Arguments are positional, and their order must follow each constructor.
                // BogoDealsRepositoryImpl takes the database before the preferences, unlike the
                // other repositories.
                CategoriesViewModel(context, DealsUseCaseImpl(
                    dealRepository,
                    PromoRepositoryImpl(
                        context,
                        UMASystemPreference.getInstance(context),
                        RoomDataBaseProvider.getInstance(context).albertsonDataBase
                    ),
                    BogoDealsRepositoryImpl(
                        context,
                        RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                        UMASystemPreference.getInstance(context)
                    ),
                    DealsDataMapper(context),
                    AisleDataMapper(context),
                    AisleDataRepositoryImpl(RoomDataBaseProvider.getInstance(context).albertsonDataBase),
                    FeatureDataMapper(context),
                    RewardsUseCaseImpl(
                        RewardDataMapper(context),
                        GalleryOfferRewardRepoImpl(context, RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                            UMASystemPreference.getInstance(context)),
                        RewardSummaryRepoImpl(context, RoomDataBaseProvider.getInstance(context).albertsonDataBase)
                    )
                ), ClipOfferUseCaseImpl(ShoppingListRepository.getInstance(context), dealRepository, ClipOfferDataMapper()))
            }
            else -> throw IllegalArgumentException("Not found the view model:$modelClass")
        } as T
    }
}
