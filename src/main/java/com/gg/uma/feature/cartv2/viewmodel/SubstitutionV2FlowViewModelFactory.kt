/*
 * Wires the substitution flow view model by hand, building its use cases, repositories,
 * preferences and mappers from one Context. ViewModelProvider calls create with the requested
 * class. Only SubstitutionV2FlowViewModel or a supertype of it gets an instance. Each call builds
 * a fresh object graph with new repository objects.
 */
package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.cartv2.analytics.CartAnalyticsHelperV2
import com.gg.uma.feature.cartv2.datamapper.CartDataMapperV2
import com.gg.uma.feature.cartv2.datamapper.CartSubstitutionDataMapper
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.personalization.remoteservices.pdreco.SubstitutionRepository
import com.gg.uma.feature.personalization.remoteservices.pdreco.SubstitutionUseCase
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository

/**
 * Holds the Context that create uses to build the preferences, the mappers and the deal
 * repository's database access.
 */
class SubstitutionV2FlowViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes when modelClass is SubstitutionV2FlowViewModel itself or one of
        // its supertypes, such as ViewModel, so the cast below holds in both cases.
        if (modelClass.isAssignableFrom(SubstitutionV2FlowViewModel::class.java)) {
            // The cart use case and its data mapper share the same repositories
            val cartRepository = CartRepository()
            val orderRepository = OrderRepository()
            // The unchecked cast to T is sound only because of the class check above. The
            // constructor arguments are positional, so their order must match
            // SubstitutionV2FlowViewModel's constructor.
            return SubstitutionV2FlowViewModel(
                SubstitutionUseCase(
                    CartSubstitutionDataMapper(context),
                    SubstitutionRepository()
                ),
                SearchUseCaseImpl(
                    SearchRepositoryImpl(),
                    DealRepositoryImpl(
                        context, UMASystemPreference.getInstance(context), RoomDataBaseProvider.getInstance(context).getAlbertsonDataBase()
                    )
                ),
                CartUseCaseV2(
                    cartRepository,
                    OfferRepository(),
                    CartDataMapperV2(
                        context,
                        DeliveryTypePreferences(context),
                        orderRepository,
                        cartRepository
                    ),
                    CartPreferences(context),
                    orderRepository,
                    BannerDisclaimerPreferences(context)
                ),
                context,
                CartAnalyticsHelperV2()
            ) as T
        }
        // Any other requested class, for example a different view model, ends here, and the
        // message names that class.
        throw IllegalArgumentException("View model not found:$modelClass")
    }
}
