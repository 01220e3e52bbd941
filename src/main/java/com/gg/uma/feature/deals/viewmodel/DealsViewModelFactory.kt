/*
 * Builds the deals-related ViewModels from a dependency graph that is created again on each create
 * call. The method first wires the repositories, mappers and use cases: deal, promo, BOGO, aisle,
 * reward, search, seller, and Criteo ad and relevancy. It then tests modelClass against six
 * supported classes in order and passes each ViewModel only the pieces it needs. Every dependency
 * is built on every call, even when the chosen ViewModel never uses it. An unsupported class ends
 * in IllegalArgumentException.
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
import com.gg.uma.feature.loyaltyhub.deals.usecase.LoyaltyHubDealsUseCaseImpl
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.ForUAboutPageViewModel
import com.gg.uma.feature.marketplace.repository.SellerRepositoryImpl
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.viewmodel.RelatedOffersViewModel
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCaseImpl
import com.gg.uma.misc.criteorelevancy.CriteoRelevancyRepositoryImpl
import com.gg.uma.misc.criteorelevancy.usecase.CriteoRelevancyUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Keeps only the Context and caches nothing, so two create calls produce two separate graphs.
 */
class DealsViewModelFactory(private val context: Context): ViewModelProvider.Factory {
    @Suppress("LongMethod")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This one DealRepositoryImpl goes to the clip-offer, deals, ForU about-page and search
        // use cases, so within one create call they all share the same repository object.
        val repository =
          DealRepositoryImpl(
            context,
            UMASystemPreference.getInstance(context),
            RoomDataBaseProvider.getInstance(context).albertsonDataBase )
        val mapper = DealsDataMapper(context)
        val shoppingListRepository = ShoppingListRepository.getInstance(context)
        val clipOfferDataMapper=ClipOfferDataMapper()
        // Clip offers combine the shopping-list repository with the deal repository. This use case
        // is handed to all six ViewModels below.
        val clipOfferUseCase= ClipOfferUseCaseImpl(
            shoppingListRepository, repository, clipOfferDataMapper)

        // The promo repository takes the same DealsDataMapper instance that DealsUseCaseImpl gets
        // later.
        val promoRepository = PromoRepositoryImpl(
            context,
            UMASystemPreference.getInstance(context),
            mapper,
            RoomDataBaseProvider.getInstance(context).albertsonDataBase
        )

        val bogoDealsRepository= BogoDealsRepositoryImpl(
            context,
            RoomDataBaseProvider.getInstance(context).albertsonDataBase,
            UMASystemPreference.getInstance(context)
        )
        val userAisleRepository= AisleDataRepositoryImpl(
           RoomDataBaseProvider.getInstance(context).albertsonDataBase
        )

        val featureDataMapper = FeatureDataMapper(context)
        val umaSystemPreference = UMASystemPreference.getInstance(context)
        val albertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase
        val offerRewardDBRepo = RewardSummaryRepoImpl(context, albertsonDataBase)
        val rewardDataMapper = RewardDataMapper(context)

        val offerRewardRepo =
            GalleryOfferRewardRepoImpl(
                context,
                albertsonDataBase,
                umaSystemPreference
            )

        // Rewards combine the gallery offer repository with the reward summary repository. The
        // result goes only into DealsUseCaseImpl and never straight to a ViewModel.
        val rewardUseCase = RewardsUseCaseImpl(
            rewardDataMapper,
            offerRewardRepo,
            offerRewardDBRepo
        )

        // dealsUseCase is the common core. Every ViewModel branch below receives it together with
        // clipOfferUseCase.
        val dealsUseCase = DealsUseCaseImpl(
            repository,
            promoRepository,
            bogoDealsRepository,
            mapper,
            AisleDataMapper(context),
            userAisleRepository,
            featureDataMapper,
            rewardUseCase
        )

        // Unlike the other dependencies, LoginPreferences is built from the appContext of
        // Settings.GetSingltone(), not from the factory's own context.
        val forUAboutPageUseCase = LoyaltyHubDealsUseCaseImpl(
            repository,
            userAisleRepository,
            LoginPreferences(Settings.GetSingltone().appContext)
        )

        // SearchRepository dependencies
        val searchRepository = SearchRepositoryImpl()
        // Search reuses the deal repository next to its own SearchRepositoryImpl.
        val searchUseCase = SearchUseCaseImpl(searchRepository, repository)

        val sellerRepository = SellerRepositoryImpl()
        val sellerUiUseCase = SellerUseCaseImpl(sellerRepository)

        // adRepository reaches SearchResultsViewModel twice: wrapped in CriteoAdUseCaseImpl and
        // passed directly. Both references point to the same instance.
        val adRepository = CriteoAdRepositoryImpl()
        val criteoAdUseCaseImpl = CriteoAdUseCaseImpl(adRepository)

        val criteoRelevancyRepository = CriteoRelevancyRepositoryImpl()
        val criteoRelevancyUseCase = CriteoRelevancyUseCaseImpl(criteoRelevancyRepository)


        // The branches are checked top to bottom and the first match wins. isAssignableFrom also
        // matches supertypes, so asking for ViewModel itself, for example, yields a
        // DealsViewModel.
        @Suppress("UNCHECKED_CAST")
        val viewModel: T = when{
             modelClass.isAssignableFrom(DealsViewModel::class.java) -> {
                 DealsViewModel( dealsUseCase , clipOfferUseCase)as T
            }
            modelClass.isAssignableFrom(DealsAllViewModel::class.java) -> {
                DealsAllViewModel( context , dealsUseCase , clipOfferUseCase)as T
            }

            modelClass.isAssignableFrom(DealsForYouViewModel::class.java) -> {
                DealsForYouViewModel(context,dealsUseCase,clipOfferUseCase) as T
            }

            modelClass.isAssignableFrom(RelatedOffersViewModel::class.java) -> {
                RelatedOffersViewModel(context,dealsUseCase,clipOfferUseCase) as T
            }

            // SearchResultsViewModel is the only branch that uses the search, seller and Criteo
            // use cases. Every other branch builds them and then discards them.
            modelClass.isAssignableFrom(SearchResultsViewModel::class.java) -> {
                SearchResultsViewModel(dealsUseCase,
                    clipOfferUseCase,
                    searchUseCase,
                    criteoRelevancyUseCase,
                    criteoAdUseCaseImpl,
                    adRepository,
                    sellerUiUseCase) as T
            }

            modelClass.isAssignableFrom(ForUAboutPageViewModel::class.java) -> {
                ForUAboutPageViewModel(context, dealsUseCase, clipOfferUseCase , forUAboutPageUseCase) as T
            }

            else -> {
                // Any ViewModel class not listed above fails here, even one this module declares,
                // so each new ViewModel needs its own branch.
                throw IllegalArgumentException("Not found the view model:${modelClass}")
            }
        }
        return viewModel as T
    }
}
