/*
 * Builds a MemberViewModelV2 by wiring its whole dependency graph by hand from one Context. The
 * graph is built in layers: database and preferences, then data mappers and repositories, then use
 * cases that take those repository instances. Any other requested ViewModel class raises
 * IllegalArgumentException. Each create call builds new objects, except those obtained through
 * getInstance calls. Some dependencies use the factory's context and others use the app context
 * held by Settings.
 */
package com.gg.uma.feature.newmember.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdaria.listservices.database.MyListDatabase
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.dashboard.help.datamapper.HelpDataMapper
import com.gg.uma.feature.dashboard.home.datamapper.FeatureDataMapper
import com.gg.uma.feature.dashboard.home.repository.HomeRepositoryImpl
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCaseImpl
import com.gg.uma.feature.dashboard.ordersummary.datamapper.OrderStatusDataMapper
import com.gg.uma.feature.dashboard.ordersummary.repository.OrderSummaryDbConverter
import com.gg.uma.feature.dashboard.ordersummary.repository.OrderSummaryRepositoryImpl
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.loyaltyhub.deals.usecase.LoyaltyHubDealsUseCaseImpl
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.datasource.MemoryUnreadCountDataSource
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.newmember.datamapper.MemberV2DataMapper
import com.gg.uma.feature.newmember.usecase.MemberV2UseCaseImpl
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.gg.uma.room.RoomDataBaseProvider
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
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.SavingsRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Settings

class MemberViewModelFactoryV2(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself. In every such case
        // the unchecked cast to T at the end still holds, because MemberViewModelV2 is a subtype
        // of the requested class.
        if (modelClass.isAssignableFrom(MemberViewModelV2::class.java)) {
            // A single Room database from the provider is shared by the converter, the
            // repositories and the shopping-list repository below.
            val umaDatabase = RoomDataBaseProvider.getInstance(context).albertsonDataBase
            val umaSystemPreference = UMASystemPreference.getInstance(context)
            val deliveryTypePreferences = DeliveryTypePreferences(context)
            val userPreferences = UserPreferences(context)
            val loginPreferences = LoginPreferences(context)
            val orderPreferences = OrderPreferences(context)
            val bannerDisclaimerPreferences = BannerDisclaimerPreferences(context)
            val rewardDataMapper = RewardDataMapper(context)
            val dealsDataMapper = DealsDataMapper(context)
            val aisleRepository = AisleRepository()
            val aisleDataMapper = AisleDataMapper(context)
            val helpDataMapper = HelpDataMapper(context)
            val featureDataMapper = FeatureDataMapper(context)
            val listRepository = MyListRepository()
            val shoppingListDataMapper = ShoppingListDataMapper()

            val fpRepository = FPRepository()
            val zonesRepository = ZonesRepositoryImpl()
            val selectServiceTypeRepository = SelectServiceTypeRepository()
            val storeRepository = StoreRepository()
            val cartPreferences = CartPreferences(context)
            // Uses the app context from Settings rather than the factory's context parameter.
            val aemSupportPreferences =  AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)

            // The repositories need umaDatabase, umaSystemPreference and the preferences created
            // above, so they are built after them. The use cases further down then receive these
            // same instances; for example, dealRepositoryImpl goes to the home, loyalty-hub and
            // clip-offer use cases.
            val orderSummaryDbConverter = OrderSummaryDbConverter(umaDatabase)
            val rewardSummaryRepository = RewardSummaryRepoImpl(context, umaDatabase)
            val galleryOfferRewardRepoImpl = GalleryOfferRewardRepoImpl(context, umaDatabase, umaSystemPreference)
            val dealRepositoryImpl = DealRepositoryImpl(context, umaSystemPreference, umaDatabase)
            val dataListRepository = AisleDataRepositoryImpl(umaDatabase)
            val homeRepository = HomeRepositoryImpl(context, umaSystemPreference, deliveryTypePreferences)
            val orderSummaryRepository = OrderSummaryRepositoryImpl(orderSummaryDbConverter, userPreferences, umaDatabase)
            val casSharedPrefWrapper = CasSharedPrefWrapper(context)
            val orderStatusDataMapper = OrderStatusDataMapper(context, orderPreferences,  deliveryTypePreferences, bannerDisclaimerPreferences, casSharedPrefWrapper)
            val rewardsUseCaseImpl = RewardsUseCaseImpl(rewardDataMapper, galleryOfferRewardRepoImpl, rewardSummaryRepository)
            val buildListRepository = BuildListRepositoryImpl(umaDatabase)
            // This instance is built directly with MemoryUnreadCountDataSource and its own
            // ClipOfferDataMapper. Only shoppingListUseCase receives it; the clip-offer use case
            // below takes the one returned by ShoppingListRepository.getInstance.
            val shoppingListRepository = ShoppingListRepository(
                context,
                umaSystemPreference,
                umaDatabase,
                MyListDatabase.getInstanceOfDB(),
                MemoryUnreadCountDataSource,
                ClipOfferDataMapper()
            )
            val shoppingListUseCase = ShoppingListUseCase(shoppingListRepository, listRepository, shoppingListDataMapper)
            // Gets its own UserPreferences built from the Settings app context, not the
            // userPreferences value above.
            val memberV2DataMapper = MemberV2DataMapper(UserPreferences(Settings.GetSingltone().appContext))

            // Shares fpRepository and rewardSummaryRepository with the view model, which receives
            // the same two instances.
            val memberUseCase = MemberV2UseCaseImpl(memberV2DataMapper, fpRepository, rewardSummaryRepository)

            // Takes 24 arguments by position, so any change to the HomeUseCaseImpl parameter order
            // has to be made here as well.
            val homeUseCaseImpl = HomeUseCaseImpl(dealRepositoryImpl, dealsDataMapper, aisleRepository, dataListRepository, aisleDataMapper, helpDataMapper, featureDataMapper, homeRepository, orderSummaryRepository, orderStatusDataMapper, rewardsUseCaseImpl, userPreferences, orderPreferences, deliveryTypePreferences, loginPreferences, shoppingListUseCase, fpRepository, zonesRepository, selectServiceTypeRepository, storeRepository, cartPreferences, aemSupportPreferences, umaSystemPreference, casSharedPrefWrapper)

            val loyaltyHubDealsUseCase = LoyaltyHubDealsUseCaseImpl(dealRepositoryImpl, dataListRepository, loginPreferences, userPreferences)
            val shoppingRepo = ShoppingListRepository.getInstance(context)
            val clipOfferDataMapper = ClipOfferDataMapper()
            val clipOfferUseCase =  ClipOfferUseCaseImpl(shoppingRepo, dealRepositoryImpl, clipOfferDataMapper)

            // SavingsRepository, OrderRepository and ProfileRepository are created inline. The
            // DeliveryTypePreferences passed here is a second instance on the Settings app
            // context, separate from the one given to the home use case.
            return MemberViewModelV2(
                homeUseCaseImpl,
                userPreferences,
                SavingsRepository(),
                bannerDisclaimerPreferences,
                OrderRepository(),
                fpRepository,
                rewardSummaryRepository,
                ProfileRepository(),
                DeliveryTypePreferences(Settings.GetSingltone().appContext),
                memberUseCase,
                loyaltyHubDealsUseCase,
                clipOfferUseCase
                ) as T
        } else {
            // The message includes the requested class, to show which model this factory could not
            // build.
            throw IllegalArgumentException("Not found the view model:$modelClass")
        }
    }
}
