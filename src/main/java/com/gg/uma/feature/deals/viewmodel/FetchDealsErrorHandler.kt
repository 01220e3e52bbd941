/*
 * Posts the generic error message and clears the API loading flag.
 */
package com.gg.uma.feature.deals.viewmodel

suspend fun DealsViewModel.handleFetchDealsError() {
    errorMessageLiveData.value = "Generic Error Action"
    _isAPILoading.value = false
}
