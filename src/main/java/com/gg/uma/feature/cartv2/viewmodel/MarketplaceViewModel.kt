package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import com.gg.uma.feature.cartv2.analytics.CartAnalyticsHelperV2
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences

/**
 * The cart screen of the marketplace cart (the banner's and the sellers' carts together); it
 * shares the cart screen's state and calls.
 */
open class MarketplaceViewModel(
    cartUseCase: CartUseCaseV2,
    context: Context,
    cartAnalyticsHelperV2: CartAnalyticsHelperV2,
    bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    protected val deliveryTypePreferences: DeliveryTypePreferences
) : CartViewModelV2(cartUseCase, context, cartAnalyticsHelperV2, bannerDisclaimerPreferences)
