/*
 * Builds DealsForYouViewModel together with all its dependencies: repositories over the Room
 * database and system preferences, data mappers, and a rewards use case, which then feed the deals
 * and clip-offer use cases the model needs. Each create call builds new repository, mapper and
 * use-case objects. Within one call the deals repository and the deals data mapper are each shared
 * by two consumers. Any other requested class is rejected with IllegalArgumentException.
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

class DealsForYouViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts supertypes, so a request for DealsViewModel or
            // ViewModel also gets a DealsForYouViewModel. This keeps the unchecked cast to T below
            // valid.
            modelClass.isAssignableFrom(DealsForYouViewModel::class.java) -> {
                val dealsRepository = DealRepositoryImpl(
                    context,
                    UMASystemPreference.getInstance(context), RoomDataBaseProvider.getInstance(context).albertsonDataBase
                )

                val dealsDataMapper = DealsDataMapper(context)

                // The same DealsDataMapper instance is passed to both the promo repository and the
                // deals use case.
                val promoRepository = PromoRepositoryImpl(context,
                UMASystemPreference.getInstance(context),
                dealsDataMapper,RoomDataBaseProvider.getInstance(context).albertsonDataBase)

               val bogoDealsRepository = BogoDealsRepositoryImpl(
                        context,
                        RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                        UMASystemPreference.getInstance(context)
                    )
                val aisleRepositoryImpl =
                    AisleDataRepositoryImpl(RoomDataBaseProvider.getInstance(context).albertsonDataBase)

                val rewardSummaryRepoImpl =
                    RewardSummaryRepoImpl(
                        context,
                        RoomDataBaseProvider.getInstance(context).albertsonDataBase
                    )

                val rewardDataMapper = RewardDataMapper(context)
                val galleryOfferRewardRepoImpl =
                    GalleryOfferRewardRepoImpl(
                        context,
                        RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                        UMASystemPreference.getInstance(context)
                    )
                // The reward summary and gallery offer repositories are combined into a rewards
                // use case, which the deals use case takes as its last argument.
                val rewardsUseCase =
                    RewardsUseCaseImpl(rewardDataMapper, galleryOfferRewardRepoImpl, rewardSummaryRepoImpl)

                val dealsUseCase = DealsUseCaseImpl(dealsRepository, promoRepository, bogoDealsRepository, dealsDataMapper, AisleDataMapper(context),
                    aisleRepositoryImpl, FeatureDataMapper(context), rewardsUseCase)

                val listRepo = ShoppingListRepository.getInstance(context)
                // The clip use case reuses dealsRepository instead of building a second one, so
                // deal loading and clipping go through one repository object.
                val clipUseCase = ClipOfferUseCaseImpl(listRepo, dealsRepository, ClipOfferDataMapper())
                DealsForYouViewModel(context = context, dealsUseCase = dealsUseCase, clipOfferUseCase = clipUseCase) as T
            }

            else -> throw IllegalArgumentException("Not found the view model:$modelClass")
        }
    }
}
