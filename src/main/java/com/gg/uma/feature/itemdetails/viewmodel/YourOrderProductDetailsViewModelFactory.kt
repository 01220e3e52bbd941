/*
 * Builds a YourOrderProductDetailsViewModel for a ViewModelProvider and wires every dependency by
 * hand from the given Context. When create is asked for a matching class, it first builds the item
 * details use case. It then passes that use case, plus newly created repositories and use cases,
 * into the view model constructor. The Room-backed repositories get their database from
 * RoomDataBaseProvider, and the use case gets AEMSupportPreferences, both looked up through the
 * context. A request for any other class ends in an IllegalArgumentException.
 */
package com.gg.uma.feature.itemdetails.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.itemdetails.usecase.YourOrderProductDetailsUseCaseImpl
import com.gg.uma.feature.marketplace.repository.SellerRepositoryImpl
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.meals.repository.MealsRepositoryImpl
import com.gg.uma.feature.meals.usecase.MealsUsecaseImpl
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.reviews.repository.ReviewsRepositoryImpl
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.gg.uma.feature.wineshop.repository.WineShopLandingRepositoryImpl
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.misc.criteorelevancy.CriteoRelevancyRepositoryImpl
import com.gg.uma.misc.criteorelevancy.usecase.CriteoRelevancyUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.repository.GoogleAdsRepositoryImpl
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCaseImpl

/*
 * View model instantiation, which contains the repository instantiation
 * */
class YourOrderProductDetailsViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    /**
     * Each call builds a complete new set of dependencies, so two view models made by this factory
     * share no repository instances. The result is cast to T without a check, which is only valid
     * because of the isAssignableFrom test.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // This test passes when the requested class is YourOrderProductDetailsViewModel or one of
        // its supertypes, such as ViewModel itself.
        if (modelClass.isAssignableFrom(YourOrderProductDetailsViewModel::class.java)) {
            // The same reviews repository is shared by the use case and the view model
            val reviewsRepository = ReviewsRepositoryImpl()
            // Despite its name, factory holds the use case. It gets its own ProductListRepository,
            // separate from the one handed to the view model below.
            val factory = YourOrderProductDetailsUseCaseImpl(
                ProductListRepository(),
                reviewsRepository,
                AEMSupportPreferences.getInstance(context = context)
            )
            // RoomDataBaseProvider.getInstance(context) is called once for the build list
            // repository and again for the recently viewed DAO. Note that the mealsRepository
            // parameter receives a use case wrapping MealsRepositoryImpl.
            return YourOrderProductDetailsViewModel(
                itemDetailsUseCase = factory,
                productListRepository = ProductListRepository(),
                buildListRepository = BuildListRepositoryImpl(
                    RoomDataBaseProvider.getInstance(context)
                        .getAlbertsonDataBase()
                ),
                cartRepository = CartRepository(),
                dealsRepository = DealsRepository(),
                reviewsRepository = reviewsRepository,
                sellerUseCase = SellerUseCaseImpl(SellerRepositoryImpl()),
                mealsRepository = MealsUsecaseImpl(MealsRepositoryImpl()),
                searchUseCase = SearchUseCaseImpl(SearchRepositoryImpl()),
                wineShopLandingUseCase = WineShopLandingUseCaseImpl(WineShopLandingRepositoryImpl()),
                googleAdsUseCase = GoogleAdsUseCaseImpl(GoogleAdsRepositoryImpl()),
                offerRepository = OfferRepository(),
                recentlyViewProductRepository = RecentlyViewProductRepositoryImpl(
                    RoomDataBaseProvider.getInstance(context)
                        .getAlbertsonDataBase()
                        .provideRecentlyViewProductDao()
                ),
                myListSyncProductRepository = MyListSyncProductRepositoryImpl(),
                criteoRelevancyUseCase = CriteoRelevancyUseCaseImpl(
                    CriteoRelevancyRepositoryImpl()
                )
            ) as T
        }
        // Reached for any class that the view model class cannot be assigned to, so this factory
        // serves exactly one view model type.
        throw IllegalArgumentException("Not found the view model")
    }
}
