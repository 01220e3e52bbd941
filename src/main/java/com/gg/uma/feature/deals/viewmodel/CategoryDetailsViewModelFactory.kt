/*
 * Builds a CategoryDetailsViewModel and its dependencies for a ViewModelProvider, using the same
 * graph as BogoDealsViewModelFactory. Repositories run over the Room database and the preference
 * store taken from the context. One deals data mapper is shared by the promo repository and the
 * deals use case, and one deal repository is shared by the deals and clip use cases. This factory
 * also passes a separately constructed AisleRepository to the view model. Any other requested
 * class gets an IllegalArgumentException.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.dashboard.home.datamapper.FeatureDataMapper
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.BogoDealsRepository
import com.gg.uma.feature.deals.repository.BogoDealsRepositoryImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.repository.PromoRepository
import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.deals.usecase.DealsUseCaseImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepo
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.repository.AisleRepository

class CategoryDetailsViewModelFactory(private val context:Context): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CategoryDetailsViewModel::class.java)) {
            // The deal repository built here is reused by the clip use case further down, so deal
            // loading and clipping go through one object.
            val dealRepository : DealsRepository = DealRepositoryImpl(
                context,UMASystemPreference.getInstance(context),
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            val dealsDataMapper = DealsDataMapper(context)
            // The promo repository and the deals use case are given the same dealsDataMapper
            // instance.
            val promoRepository : PromoRepository =
                PromoRepositoryImpl(context,
                    UMASystemPreference.getInstance(context),
                dealsDataMapper,
                    RoomDataBaseProvider.getInstance(context).albertsonDataBase)
            val bogoDealsRepository : BogoDealsRepository =
                BogoDealsRepositoryImpl(context,RoomDataBaseProvider.getInstance(context)
                    .albertsonDataBase,UMASystemPreference.getInstance(context))

            val aisleRepository : AisleDataRepository =
                AisleDataRepositoryImpl(RoomDataBaseProvider.getInstance(context).albertsonDataBase)
            val featureDataMapper = FeatureDataMapper(context)
            val preference = UMASystemPreference.getInstance(context)
            val albertsonDataBase: AlbertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase
            val rewardSummaryRepo: RewardSummaryRepo = RewardSummaryRepoImpl(context,
                albertsonDataBase)
            // The rewards use case combines a reward mapper, a gallery-offer reward repository and
            // the reward summary repository. It is passed only to the deals use case.
            val rewardsUseCase = RewardsUseCaseImpl(
                RewardDataMapper(context),
                GalleryOfferRewardRepoImpl(context,albertsonDataBase,
                    preference), rewardSummaryRepo)
            val dealsUseCase: DealsUseCase =
                DealsUseCaseImpl(dealRepository,promoRepository, bogoDealsRepository,
                    dealsDataMapper, AisleDataMapper(context), aisleRepository,featureDataMapper,
                    rewardsUseCase)

            val clipOfferUseCase: ClipOfferUseCase =
                ClipOfferUseCaseImpl(
                    ShoppingListRepository.getInstance(context),
                    dealRepository, ClipOfferDataMapper())

            // Two aisle sources reach the view model: AisleDataRepositoryImpl inside the deals use
            // case, and this new AisleRepository, which goes to the DealsViewModel parent. The
            // cast to T holds because the check above ensures T is CategoryDetailsViewModel or a
            // supertype of it.
            return CategoryDetailsViewModel(context,dealsUseCase,clipOfferUseCase,AisleRepository()) as T
        }
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }

}
