package com.gg.uma.feature.wineshop.viewmodel

/**
 * Extension function on WineShopSearchViewModel that runs the empty-results check
 * after the wine product search call.
 */
suspend fun  WineShopSearchViewModel.searchWineProductApiCallCheck() {
    // Only delegates, so any result handling belongs to checkAndUpdateIfProductsEmptyResults.
    checkAndUpdateIfProductsEmptyResults()
}
