package com.gg.uma.feature.personalization.buyitagain.viewmodel

import android.content.Context

import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Fetches similar products for the given [product] from the similar products use case and posts
 * the result to [BiaSimilarProductsViewModel._productListLiveData].
 *
 * Reads [UserPreferences] from [context], resolves the channel from [context], and sends a
 * [ProductSubstitutionRequest] with [PersonalizationPlacement.BIA]. Sets [BiaSimilarProductsViewModel._isApiLoading]
 * to false after the response. If the view model's personalization adobe metrics carry an experiment,
 * sends [ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics](msgExperiment).
 */
internal suspend fun BiaSimilarProductsViewModel.fetchDataCoroutine(
    context: Context,
    product: ProductModel
) {
    val userPreferences = UserPreferences(context = context)

    val request =
        ProductSubstitutionRequest(
            itemId = product.id ?: "",
            storeId = userPreferences.storeId,
            hhid = userPreferences.HHID ?: "",
            channel = getChannelString(context),
            placement = PersonalizationPlacement.BIA.value,
            experimentId = Settings.serverEnv.bloomReachEnv.cookie2,
            domain = "www.${Settings.GetSingltone().appBanner.hostName}.com",
            buid = Settings.GetSingltone().appBanner.hostName
        )

    val response = biaSimilarProductsUseCaseImpl.getSubSubstitutionForItem(request)
    // Loading is cleared before the list is posted, and it is cleared on every response that
    // returns.
    _isApiLoading.postValue(false)
    _productListLiveData.postValue(response)

    // Exposure is reported only after the result is posted, and only when the metrics carry an
    // experiment. An empty experiment string is dropped by
    // sendExperimentExposureLoadedToAnalytics.
    p13nAdobeMetrics()
        ?.msgExperiment
        ?.let { msgExperiment ->
            ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(msgExperiment)
        }
}
