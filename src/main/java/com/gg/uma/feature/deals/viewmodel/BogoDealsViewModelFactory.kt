/*
 * Builds a BogoDealsViewModel and all of its dependencies when a ViewModelProvider asks for one.
 * The create method builds repositories over the Room database and the preference store taken from
 * the given context. It wraps them in mappers and use cases, then hands the deals and clip use
 * cases to the view model. The same deal repository object goes to both the deals use case and the
 * clip use case, and one deals data mapper feeds both the promo repository and the deals use case.
 * Any other requested class is rejected with an exception.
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

/**
 * Holds the context that every repository, mapper and the view model are built with. Each create
 * call makes new repository, mapper and use-case objects.
 */
class BogoDealsViewModelFactory(private val context:Context):ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes when modelClass is BogoDealsViewModel or one of its supertypes,
        // so a request for ViewModel::class.java would also receive a BogoDealsViewModel.
        if (modelClass.isAssignableFrom(BogoDealsViewModel::class.java)) {
            val dealRepository : DealsRepository = DealRepositoryImpl(
                context,UMASystemPreference.getInstance(context),
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            val dealsDataMapper = DealsDataMapper(context)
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
            val rewardsUseCase = RewardsUseCaseImpl(
                RewardDataMapper(context),
                GalleryOfferRewardRepoImpl(context,albertsonDataBase,
                    preference), rewardSummaryRepo)

            // The deals use case takes the deal, promo, BOGO and aisle repositories with their
            // mappers, plus the rewards use case built just above, so all of these must exist
            // before this line.
            val dealsUseCase: DealsUseCase =
                DealsUseCaseImpl(dealRepository,promoRepository, bogoDealsRepository,
                    dealsDataMapper, AisleDataMapper(context), aisleRepository,featureDataMapper,
                    rewardsUseCase)

            val clipOfferUseCase: ClipOfferUseCase =
                ClipOfferUseCaseImpl(
                    ShoppingListRepository.getInstance(context),
                    dealRepository, ClipOfferDataMapper())

            // The unchecked cast to T holds because the check above ensures T is
            // BogoDealsViewModel or a supertype of it.
            return BogoDealsViewModel(context,dealsUseCase, clipOfferUseCase) as T
        }
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
