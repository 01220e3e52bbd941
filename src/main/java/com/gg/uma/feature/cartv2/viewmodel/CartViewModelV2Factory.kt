/*
 * Builds the cart view models for a ViewModelProvider, creating a new set of repositories,
 * preferences and use case on every create call. Either view model gets the same use case,
 * analytics helper and banner disclaimer preferences, and only MarketplaceViewModel also gets the
 * delivery type preferences.
 */
package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.cartv2.analytics.CartAnalyticsHelperV2
import com.gg.uma.feature.cartv2.datamapper.CartDataMapperV2
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Settings

class CartViewModelV2Factory(private val context: Context) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This one instance goes to both the use case and the data mapper, so they share it.
        val cartRepository = CartRepository()
        // Shared between the data mapper and the marketplace view model
        val deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
        // Shared between the use case and the view models
        val bannerDisclaimerPreferences = BannerDisclaimerPreferences(Settings.GetSingltone().getAppContext())
        // OrderRepository is built twice, so the mapper and the use case each get their own
        // instance. Preferences are built from the app context held by Settings, while the mapper
        // gets the factory's context.
        val cartUseCase = CartUseCaseV2(
            cartRepositoryV2 = cartRepository,
            offerRepository = OfferRepository(),
            dataMapperV2 = CartDataMapperV2(
                context,
                deliveryTypePreferences,
                OrderRepository(),
                cartRepository
            ),
            cartPreferences = CartPreferences(Settings.GetSingltone().getAppContext()),
            orderRepository = OrderRepository(),
            bannerDisclaimerPreferences = bannerDisclaimerPreferences,
            timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().getAppContext()),
            userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        )
        val analyticsHelper = CartAnalyticsHelperV2()
        // isAssignableFrom also matches a requested supertype, so the order of these checks
        // decides which view model is built when both would match.
        if (modelClass.isAssignableFrom(CartViewModelV2::class.java)) {
            return CartViewModelV2(
                cartUseCase,
                context,
                analyticsHelper,
                bannerDisclaimerPreferences
            ) as T

        }else if (modelClass.isAssignableFrom(MarketplaceViewModel::class.java)) {
            return MarketplaceViewModel(
                cartUseCase,
                context,
                analyticsHelper,
                bannerDisclaimerPreferences,
                deliveryTypePreferences
            ) as T
        }

        // Reached only for other classes, after the whole dependency set has already been built.
        throw IllegalArgumentException("View model not found:$modelClass")
    }
}
