/*
 * Builds an IsmViewModel by wiring up its whole dependency graph by hand each time create runs.
 * The deals, promo, BOGO, aisle and reward repositories all read the Room database from
 * RoomDataBaseProvider and feed DealsUseCaseImpl. DealsUseCaseImpl, together with
 * DealRepositoryImpl and a ShoppingListRepository, then feeds IsmUseCaseImpl. A Google Ads use
 * case and several preference and analytics objects are added, while the HomeUseCase, hero
 * carousel cache and string lookup given to the constructor pass straight through to the view
 * model. The only outside input is the application context from Settings, which must be set before
 * create is called.
 */
package com.gg.uma.feature.ism.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obdaria.listservices.database.MyListDatabase
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.dashboard.home.datamapper.FeatureDataMapper
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.BogoDealsRepository
import com.gg.uma.feature.deals.repository.BogoDealsRepositoryImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.repository.PromoRepository
import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.deals.usecase.DealsUseCaseImpl
import com.gg.uma.feature.ism.analytics.appdynamics.IsmAppDynamicsAnalyticsHelper
import com.gg.uma.feature.ism.analytics.appdynamics.IsmComponentsAnalyticsTracker
import com.gg.uma.feature.ism.helper.IsmHeroCarouselCache
import com.gg.uma.feature.ism.usecase.IsmUseCase
import com.gg.uma.feature.ism.usecase.IsmUseCaseImpl
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.datasource.MemoryUnreadCountDataSource
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.GoogleAdsRepository
import com.dornerel.mcommerce.android.repository.GoogleAdsRepositoryImpl
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCase
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCaseImpl
import com.dornerel.mcommerce.android.util.Settings

/**
 * The three constructor values are the only dependencies not built inside create; asString takes
 * an integer id and optional arguments, returns text, and is handed to the view model unchanged.
 */
class IsmViewModelFactory(
    private val homeUseCase: HomeUseCase,
    private val ismHeroCarouselCache: IsmHeroCarouselCache,
    private val asString: (id: Int, args: Array<Any>?) -> String
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always builds an IsmViewModel, casting it to T without a check, so a
     * caller asking for any other class gets a ClassCastException where the result is used. Every
     * call builds fresh repositories, mappers and use cases, so the view models share only the
     * constructor values and whatever getInstance and getInstanceOfDB return.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The !! throws NullPointerException if Settings has no application context yet, so this
        // factory can only be used after that context is set.
        val context = Settings.GetSingltone().appContext!!
        // Each database argument comes from casting RoomDataBaseProvider.getInstance to
        // RoomDataBaseProvider, and that cast throws ClassCastException if another type is
        // returned. This repository goes both to DealsUseCaseImpl and directly to IsmUseCaseImpl.
        val dealsRepository: DealsRepository =
            DealRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                (RoomDataBaseProvider.getInstance(
                    context
                ) as RoomDataBaseProvider).getAlbertsonDataBase()
            )
        // One DealsDataMapper instance is shared by PromoRepositoryImpl and DealsUseCaseImpl.
        val dealsDataMapper = DealsDataMapper(context)
        val promoRepository: PromoRepository =
            PromoRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                dealsDataMapper,
                (RoomDataBaseProvider.getInstance(
                    context
                ) as RoomDataBaseProvider).getAlbertsonDataBase()
            )
        val bogoDealsRepository: BogoDealsRepository =
            BogoDealsRepositoryImpl(
                context,
                (RoomDataBaseProvider.getInstance(
                    context
                ) as RoomDataBaseProvider).getAlbertsonDataBase(),
                UMASystemPreference.getInstance(context)
            )
        val aisleDataRepository: AisleDataRepository =
            AisleDataRepositoryImpl(
                (RoomDataBaseProvider.getInstance(
                    context
                ) as RoomDataBaseProvider).getAlbertsonDataBase()
            )
        val featureDataMapper = FeatureDataMapper(context)
        // The reward preference and database are read once into locals, so the gallery-offer and
        // summary repositories below receive the same references.
        val rewardPreference = UMASystemPreference.getInstance(context)
        val rewardDataBase = (RoomDataBaseProvider.getInstance(
            context
        ) as RoomDataBaseProvider).getAlbertsonDataBase()
        val rewardSummaryRepo =
            RewardSummaryRepoImpl(
                context,
                rewardDataBase
            )
        // Combines a new RewardDataMapper, the gallery-offer repository and rewardSummaryRepo; the
        // result is passed to DealsUseCaseImpl as rewardsUseCase.
        val rewardsUseCaseImpl =
            RewardsUseCaseImpl(
                rewardDataMapper = RewardDataMapper(context),
                galleryOfferRewardRepo = GalleryOfferRewardRepoImpl(
                    context,
                    rewardDataBase,
                    rewardPreference
                ),
                rewardSummaryRepo = rewardSummaryRepo
            )

        // Needs every repository built above, so it must come after them; it gets its own
        // AisleDataMapper instead of a shared one.
        val dealsUseCase: DealsUseCase =
            DealsUseCaseImpl(
                dealsRepository = dealsRepository,
                promoRepository = promoRepository,
                bogoDealsRepository = bogoDealsRepository,
                dealsDataMapper = dealsDataMapper,
                aisleDataMapper = AisleDataMapper(
                    context
                ),
                aisleDataRepository = aisleDataRepository,
                featureDataMapper = featureDataMapper,
                rewardsUseCase = rewardsUseCaseImpl
            )

        // Takes both the Room database and MyListDatabase, the MemoryUnreadCountDataSource object
        // for unread counts, and a new ClipOfferDataMapper; IsmUseCaseImpl receives it as
        // shoppingListDataSource.
        val shoppingListRepository = ShoppingListRepository(
            context = context,
            preference = UMASystemPreference.getInstance(context),
            database = (RoomDataBaseProvider.getInstance(context) as RoomDataBaseProvider).getAlbertsonDataBase(),
            myListDatabase = MyListDatabase.getInstanceOfDB(),
            unreadCountDataSource = MemoryUnreadCountDataSource,
            clipOfferDataMapper = ClipOfferDataMapper()
        )
        val ismUseCase: IsmUseCase = IsmUseCaseImpl(
            dealsRepository = dealsRepository,
            dealsUseCase = dealsUseCase,
            myListRepository = MyListRepository(),
            shoppingListDataMapper = ShoppingListDataMapper(),
            shoppingListDataSource = shoppingListRepository
        )

        // The ads repository is created here only to be wrapped by GoogleAdsUseCaseImpl, which is
        // handed to the view model.
        val googleAdsRepository: GoogleAdsRepository = GoogleAdsRepositoryImpl()
        val googleAdsUseCase: GoogleAdsUseCase = GoogleAdsUseCaseImpl(googleAdsRepository)

        // Login preferences come from getLoginPreferences when that returns non-null; otherwise a
        // new LoginPreferences is built from the context. User and cart preferences, the analytics
        // helper and the tracker are created new for each view model.
        return IsmViewModel(
            homeUseCase = homeUseCase,
            ismUseCase = ismUseCase,
            myListSyncProductUseCase = MyListSyncProductUseCaseImpl(),
            loginPreferences = LoginPreferences.getLoginPreferences()
                ?: LoginPreferences(context),
            userPreferences = UserPreferences(context),
            cartPreferences = CartPreferences(context),
            activePreferences = AEMSupportPreferences.getInstance(context),
            storeRepository = StoreRepository(),
            ismAppDynamicsAnalyticsHelper = IsmAppDynamicsAnalyticsHelper(),
            ismHeroCarouselCache = ismHeroCarouselCache,
            googleAdsUseCase = googleAdsUseCase,
            ismComponentsAnalyticsTracker = IsmComponentsAnalyticsTracker(),
            asString = asString
        ) as T
    }
}
