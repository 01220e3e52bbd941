package com.gg.uma.feature.checkout.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.fp.repository.FPRepository
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The checkout screen's state, shared by the checkout flow's pages (built by [Factory] with the
 * account, checkout, order, cart and FreshPass repositories it reads).
 */
class CheckoutViewModel(
    private val context: Context,
    private val accountRepository: AccountRepository,
    private val checkoutRepository: CheckoutRepository,
    private val orderRepository: OrderRepository,
    private val cartRepository: CartRepository,
    private val fpRepository: FPRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val featuresFlagRetriever: FeaturesFlagRetriever,
    private val deliveryTypePreferences: DeliveryTypePreferences
) : BaseObservableViewModel() {

    /** Builds the view model; the arguments are its constructor's, in the same order. */
    class Factory(
        private val context: Context,
        private val accountRepository: AccountRepository,
        private val checkoutRepository: CheckoutRepository,
        private val orderRepository: OrderRepository,
        private val cartRepository: CartRepository,
        private val fpRepository: FPRepository,
        private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
        private val featuresFlagRetriever: FeaturesFlagRetriever,
        private val deliveryTypePreferences: DeliveryTypePreferences
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CheckoutViewModel::class.java)) {
                return CheckoutViewModel(
                    context, accountRepository, checkoutRepository, orderRepository, cartRepository,
                    fpRepository, bannerDisclaimerPreferences, featuresFlagRetriever, deliveryTypePreferences
                ) as T
            }
            throw IllegalArgumentException("View model not found:$modelClass")
        }
    }

    companion object {
        /** The services' timestamps, e.g. "2024-05-02T17:00:00". */
        @JvmField
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

        /** A date as the checkout shows it, e.g. "Thu, May 2". */
        @JvmField
        val outputDateFormatNewCheckout = SimpleDateFormat("EEE, MMM d", Locale.US)
    }
}
