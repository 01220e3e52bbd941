package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.feature.subscriptions.repository.CreateSnSAddSubscriptionsRepositoryImpl
import com.gg.uma.feature.subscriptions.usecase.CreateSnSAddSubscriptionsUsecaseImpl
import com.gg.uma.feature.subscriptionsall.repository.SnSAllSubscriptionsRepositoryImpl
import com.gg.uma.feature.subscriptionsall.usecase.SnSAllSubscriptionsUsecaseImpl

/**
 * Loads the user's schedule-and-save subscriptions (by the user's UUID). A successful answer is
 * kept in the user preferences and updates the default frequency; every answer is posted to the
 * view model's subscription list observer.
 */
internal suspend fun fetchSnSAllSubscriptionList(up: UserPreferences, viewModel: MainActivityViewModel) {
    val result = SnSAllSubscriptionsUsecaseImpl(SnSAllSubscriptionsRepositoryImpl())
        .fetchSnSAllSubscriptionList(up.getSafeCustUuID().orEmpty())
    if (result is ApiNetworkResult.Success) {
        up.snSAllSubscriptionList = result.response
    }
    viewModel._snSAllSubscriptionListApiOberver.postValue(result)
    viewModel.handleApiResult(result, up)
}

/**
 * Subscribes the product to schedule-and-save with the quantity and the frequency selected on the
 * view model. A successful answer (the user's subscriptions after the change) is kept in the user
 * preferences; every answer is posted to the view model's add-subscription observer.
 */
internal suspend fun createSnSAddSubscriptions(
    up: UserPreferences,
    viewModel: MainActivityViewModel,
    quantity: Int?,
    productId: String?,
    productDesc: String?,
    originalPrice: String?
) {
    val request = viewModel.createRequestSnSAddSubscriptions(quantity, productId, productDesc, originalPrice)
    val result = CreateSnSAddSubscriptionsUsecaseImpl(CreateSnSAddSubscriptionsRepositoryImpl())
        .createSnSAddSubscriptions(up.getSafeCustUuID().orEmpty(), request)
    if (result is ApiNetworkResult.Success) {
        up.snSAllSubscriptionList = result.response
    }
    viewModel._createSnsAddSubscriptionOberver.postValue(result)
}
