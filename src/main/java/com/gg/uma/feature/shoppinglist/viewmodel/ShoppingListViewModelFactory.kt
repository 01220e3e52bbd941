/*
 * Builds a ShoppingListViewModel and the whole graph beneath it (use cases, repositories, data
 * mappers and preferences), all from the one context given to the factory. Each call of create
 * makes a fresh graph. Within one call, the same system preference and Room database go to both
 * the shopping list repository and the grocery rewards repository. One list-sync repository is
 * shared by the view model and its personalization use case. Any class the check turns away ends
 * in an IllegalArgumentException.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdaria.listservices.database.MyListDatabase
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.datasource.MemoryUnreadCountDataSource
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.usecase.MyListPersonalizationUseCase
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.wallet.datamapper.RedeemedHistoryDataMapper
import com.gg.uma.feature.wallet.repository.MyGroceryRewardsRepositoryImpl
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.GoogleAdsRepositoryImpl
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCaseImpl

/** Builds the shopping list screens' [ShoppingListViewModel] with its repositories and use cases. */
class ShoppingListViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked; it is sound only because the branch below is entered just when a
     * ShoppingListViewModel can stand for T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes for a supertype, so asking for ViewModel itself gets a
        // ShoppingListViewModel too.
        if (modelClass.isAssignableFrom(ShoppingListViewModel::class.java)) {
            val preference = UMASystemPreference.getInstance(context)
            val database = RoomDataBaseProvider.getInstance(context).getAlbertsonDataBase()
            // Held in a local so that the very same instance serves both the view model and the
            // personalization use case.
            val myListSyncRepository = MyListSyncProductRepositoryImpl()
            return ShoppingListViewModel(
                userPreferences = UserPreferences(context),
                aemPreferences = AEMSupportPreferences.getInstance(context),
                shoppingListUseCase = ShoppingListUseCase(
                    ShoppingListRepository(
                        context,
                        preference,
                        database,
                        MyListDatabase.getInstanceOfDB(),
                        MemoryUnreadCountDataSource,
                        ClipOfferDataMapper()
                    ),
                    MyListRepository(),
                    ShoppingListDataMapper()
                ),
                myListSyncProductUseCaseImpl = MyListSyncProductUseCaseImpl(),
                myListSyncProductRepositoryImpl = myListSyncRepository,
                myListPersonalizationUseCase = MyListPersonalizationUseCase(myListSyncRepository),
                offersRepository = OfferRepository(),
                myGroceryRewardsUseCase = MyGroceryRewardsUseCaseImpl(
                    MyGroceryRewardsRepositoryImpl(context, database, preference),
                    RedeemedHistoryDataMapper(context)
                ),
                googleAdsUseCase = GoogleAdsUseCaseImpl(GoogleAdsRepositoryImpl())
            ) as T
        }
        // The message carries the requested class, so a request for any other view model fails
        // here and names it.
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
