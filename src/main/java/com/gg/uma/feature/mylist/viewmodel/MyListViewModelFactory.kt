/*
 * Builds MyListViewModel for a ViewModelProvider, wiring every use case, repository and data
 * mapper it takes from the one Context given to the factory. Each create call makes new use case,
 * repository and mapper objects, while the Room database and the system preference come from their
 * getInstance providers each time. A request for any class that MyListViewModel is not assignable
 * to ends in an IllegalArgumentException, so this factory serves that one view model only.
 */
package com.gg.uma.feature.mylist.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdaria.listservices.database.MyListDatabase
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.datasource.MemoryUnreadCountDataSource
import com.gg.uma.feature.mylist.repository.MyListSwapProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.PurchaseHistoryRepository
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.shopcard.datamapper.AndroidShopCardDataMapper
import com.gg.uma.feature.mylist.usecase.MyListPersonalizationUseCase
import com.gg.uma.feature.mylist.usecase.MyListSwapProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.PurchaseHistoryUseCase
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.personalization.buyitagain.usecase.PersonalizationUseCaseImpl
import com.gg.uma.feature.personalization.products.repository.P13NProductsRepositoryImpl
import com.gg.uma.feature.wallet.datamapper.RedeemedHistoryDataMapper
import com.gg.uma.feature.wallet.repository.MyGroceryRewardsRepositoryImpl
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.GoogleAdsRepositoryImpl
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCaseImpl
import com.dornerel.mcommerce.android.util.Settings

/**
 * Only the Context is held. Every dependency is built inside create, so each view model made gets
 * its own objects, apart from singletons such as those the getInstance providers return.
 */
class MyListViewModelFactory(
    private val context: Context,
) : ViewModelProvider.Factory {
    /**
     * The cast to T holds because the check below only lets through classes that MyListViewModel
     * can be assigned to.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes for MyListViewModel itself and for any supertype of it, such as
        // ViewModel. In each case the object returned is a MyListViewModel.
        if (modelClass.isAssignableFrom(MyListViewModel::class.java)) {
            BuildListRepositoryImpl(RoomDataBaseProvider.getInstance(context).albertsonDataBase)
            // Named arguments tie each dependency to its constructor parameter. The sync use case,
            // the sync repository and the personalization use case each get their own new
            // MyListSyncProductRepositoryImpl or use case object rather than one shared instance.
            return MyListViewModel(
                context = context,
                shoppingListUseCase = ShoppingListUseCase(
                    ShoppingListRepository(
                        context,
                        UMASystemPreference.getInstance(context),
                        RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                        MyListDatabase.getInstanceOfDB(),
                        MemoryUnreadCountDataSource,
                        ClipOfferDataMapper()
                    ),
                    MyListRepository(),
                    ShoppingListDataMapper()
                ),
                purchaseHistoryUseCase = PurchaseHistoryUseCase(
                    PurchaseHistoryRepository(
                        context,
                        UMASystemPreference.getInstance(context)
                    )
                ),
                personalizationUseCase = PersonalizationUseCaseImpl(
                    P13NProductsRepositoryImpl(
                        context,
                        UMASystemPreference.getInstance(context)
                    )
                ),
                googleAdsUseCase = GoogleAdsUseCaseImpl(GoogleAdsRepositoryImpl()),
                shopCardDataMapper = AndroidShopCardDataMapper(context),
                myGroceryRewardsUseCase = MyGroceryRewardsUseCaseImpl(
                    MyGroceryRewardsRepositoryImpl(
                        context,
                        RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                        UMASystemPreference.getInstance(context)
                    ),
                    RedeemedHistoryDataMapper(context)
                ),
                userPreferences = UserPreferences(context),
                offerRepository = OfferRepository(),
                brandPreference = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext),
                myListSwapProductUseCase = MyListSwapProductUseCaseImpl(myListSwapProductRepository = MyListSwapProductRepositoryImpl()),
                myListSyncProductUseCase = MyListSyncProductUseCaseImpl(),
                myListSyncRepository = MyListSyncProductRepositoryImpl(),
                myListPersonalizationUseCase = MyListPersonalizationUseCase(MyListSyncProductRepositoryImpl()),
            ) as T
        }
        // Reached for any class MyListViewModel cannot be assigned to, and the message names the
        // class that was asked for.
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
