/*
 * Builds a HomeViewModel by hand, wiring its use cases, repositories, data mappers and preference
 * wrappers from one Context. The framework calls create with the requested class. Only a class
 * that HomeViewModel can be assigned to is served; any other class ends in an exception. A few
 * objects are built once and handed to several consumers so they share one instance. Others, such
 * as StoreRepository, UserPreferences, LoginPreferences and BannerDisclaimerPreferences, are
 * constructed again for each consumer. The Room database and UMASystemPreference are fetched
 * through getInstance calls at each place they are needed.
 */
package com.gg.uma.feature.dashboard.home.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obdaria.listservices.database.MyListDatabase
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCaseImpl
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.dashboard.changestore.datamapper.SelectedStoreDataMapper
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepositoryImpl
import com.gg.uma.feature.dashboard.changestore.usecase.SelectedStoreUseCaseImpl
import com.gg.uma.feature.dashboard.help.datamapper.HelpDataMapper
import com.gg.uma.feature.dashboard.home.datamapper.FeatureDataMapper
import com.gg.uma.feature.dashboard.home.repository.HomeRepositoryImpl
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCaseImpl
import com.gg.uma.feature.dashboard.ordersummary.datamapper.OrderStatusDataMapper
import com.gg.uma.feature.dashboard.ordersummary.repository.OrderSummaryDbConverter
import com.gg.uma.feature.dashboard.ordersummary.repository.OrderSummaryRepositoryImpl
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.ism.repository.IsmGeoPromotionalNotificationRepository
import com.gg.uma.feature.locationbasedcommunication.usecase.LocationBasedCommunicationUseCase
import com.gg.uma.feature.mykitchen.repository.MyKitchenRepositoryImpl
import com.gg.uma.feature.mykitchen.usecase.MyKitchenUsecaseImpl
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.datasource.MemoryUnreadCountDataSource
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.personalization.splashscreen.repository.P13NRecommendationsRepositoryImpl
import com.gg.uma.feature.personalization.splashscreen.usecase.P13NRecommendationsUseCaseImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.util.NavigationManager
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Settings

/**
 * The context is kept for the factory's lifetime and handed to most of the constructors called in
 * create, so every HomeViewModel built here is wired from that same context.
 */
class HomeViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    /**
     * The cast of HomeViewModel to T is unchecked at runtime. It is sound only because the
     * isAssignableFrom test has already confirmed that T is HomeViewModel or one of its
     * supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is HomeViewModel or a supertype of it,
        // ViewModel itself for example. A subclass of HomeViewModel fails this test and falls
        // through to the exception at the end.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            // Instances shared between several dependencies below
            val deliveryTypePreferences = DeliveryTypePreferences(context)
            // This instance goes to both HomeUseCaseImpl and LocationBasedCommunicationUseCase.
            // The LoginPreferences passed positionally to HomeViewModel is a separate, newly built
            // instance.
            val loginPreferences = LoginPreferences(context)
            // One deal repository is passed to both HomeUseCaseImpl and ClipOfferUseCaseImpl, so
            // both use the same object. It is backed by the Room database exposed as
            // albertsonDataBase.
            val dealRepository = DealRepositoryImpl(
                context, UMASystemPreference.getInstance(
                    context
                ), RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            // Shared by OrderSummaryRepositoryImpl, HomeUseCaseImpl,
            // LocationBasedCommunicationUseCase and P13NRecommendationsUseCaseImpl.
            // HomeViewModel's named userPreferences argument instead receives a fresh
            // UserPreferences.
            val userPreferences = UserPreferences(context)
            // Unlike the other preferences, this one comes from getInstance with the application
            // context held by Settings rather than the factory's context. The result goes to
            // HomeUseCaseImpl, HomeViewModel and LocationBasedCommunicationUseCase.
            val aemSupportPreferences = AEMSupportPreferences.getInstance(appContext = Settings.GetSingltone().getAppContext())
            // Passed to both OrderStatusDataMapper and HomeUseCaseImpl, so order-related reads in
            // the two go through one object.
            val orderPreferences = OrderPreferences(context)
            // The same wrapper is given to OrderStatusDataMapper, HomeUseCaseImpl and
            // HomeViewModel's named casSharedPrefWrapper argument.
            val casSharedPrefWrapper = CasSharedPrefWrapper(context = context)
            // Shared between HomeViewModel and LocationBasedCommunicationUseCase, so both use the
            // same product list repository object rather than two separate ones.
            val productListRepository = ProductListRepository()
            // lazy delays constructing NavigationManager until the Lazy's value is first read
            // inside LocationBasedCommunicationUseCase; if it is never read, no NavigationManager
            // is created. In the default synchronized mode, concurrent first reads still produce a
            // single instance.
            val navigationManager = lazy { NavigationManager() }
            // The leading arguments are positional, so their order must follow HomeViewModel's
            // constructor; only the last four are named. The same positional rule applies inside
            // HomeUseCaseImpl, whose long list mixes repositories and preferences.
            // ClipOfferUseCaseImpl gets its ShoppingListRepository through getInstance, while
            // ShoppingListUseCase receives a newly constructed one.
            // GeoFenceRepository.init(context) runs every time create builds a HomeViewModel.
            return HomeViewModel(
                HomeUseCaseImpl(
                    dealRepository,
                    DealsDataMapper(context), AisleRepository(), AisleDataRepositoryImpl(
                        RoomDataBaseProvider.getInstance(context).albertsonDataBase
                    ), AisleDataMapper(context),
                    HelpDataMapper(context),
                    FeatureDataMapper(context),
                    HomeRepositoryImpl(
                        context,
                        UMASystemPreference.getInstance(context),
                        deliveryTypePreferences
                    ),
                    OrderSummaryRepositoryImpl(
                        OrderSummaryDbConverter(RoomDataBaseProvider.getInstance(context).albertsonDataBase),
                        userPreferences, RoomDataBaseProvider.getInstance(context).albertsonDataBase
                    ),
                    OrderStatusDataMapper(
                        context,
                        orderPreferences,
                        deliveryTypePreferences,
                        BannerDisclaimerPreferences(context),
                        casSharedPrefWrapper
                    ),
                    RewardsUseCaseImpl(
                        rewardDataMapper = RewardDataMapper(context),
                        galleryOfferRewardRepo = GalleryOfferRewardRepoImpl(
                            context = context,
                            albertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                            mSystemPref = UMASystemPreference.getInstance(context)
                        ),
                        rewardSummaryRepo = RewardSummaryRepoImpl(
                            context, RoomDataBaseProvider.getInstance(
                                context
                            ).albertsonDataBase
                        )
                    ),
                    userPreferences,
                    orderPreferences,
                    deliveryTypePreferences,
                    loginPreferences,
                    ShoppingListUseCase(
                        shoppingListDataSource = ShoppingListRepository(
                            context,
                            UMASystemPreference.getInstance(context),
                            RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                            MyListDatabase.getInstanceOfDB(),
                            MemoryUnreadCountDataSource,
                            ClipOfferDataMapper()
                        ),
                        myListDataSource = MyListRepository(),
                        shoppingListDataMapper = ShoppingListDataMapper()
                    ),
                    FPRepository(),
                    ZonesRepositoryImpl(),
                    SelectServiceTypeRepository(),
                    StoreRepository(),
                    CartPreferences(context),
                    aemSupportPreferences,
                    UMASystemPreference.getInstance(context),
                    casSharedPrefWrapper
                ),
                ClipOfferUseCaseImpl(
                    ShoppingListRepository.getInstance(context),
                    dealRepository,
                    ClipOfferDataMapper()
                ),
                PreBookRepository(),
                productListRepository,
                StoreRepository(),
                LoginPreferences(context),
                GeoFenceRepository.init(context),
                SelectedStoreUseCaseImpl(
                    SelectedStoreDataMapper(context),
                    SelectedStoreRepositoryImpl(context, UMASystemPreference.getInstance(context))
                ),
                aemSupportPreferences,
                BannerDisclaimerPreferences(context = context),
                OrderRepository(),
                UCAandStoreUseCaseImpl(
                    SelectServiceTypeRepository(),
                    PreBookRepository(),
                    StoreRepository(),
                ),
                LocationBasedCommunicationUseCase(
                    OfferRepository(), productListRepository,
                    aemSupportPreferences,
                    loginPreferences,
                    mSystemPref = UMASystemPreference.getInstance(context),
                    userPreferences = userPreferences,
                    navigationManager = navigationManager
                ),
                IsmGeoPromotionalNotificationRepository(),
                MyKitchenUsecaseImpl(MyKitchenRepositoryImpl()),
                userPreferences = UserPreferences(context),
                buildListRepository = BuildListRepositoryImpl(RoomDataBaseProvider.getInstance(context = context).albertsonDataBase),
                p13NRecommendationsUseCaseImpl = P13NRecommendationsUseCaseImpl(P13NRecommendationsRepositoryImpl(context,
                    UMASystemPreference.getInstance(context)),
                    userPreferences),
                casSharedPrefWrapper = casSharedPrefWrapper
            ) as T
        }
        // Reached for any class that is neither HomeViewModel nor one of its supertypes. The
        // message appends modelClass's toString, giving for example "Not found the view
        // model:class com.example.OtherViewModel".
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
