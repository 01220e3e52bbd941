/*
 * Searches for substitute products and loads them into the view model: it builds the query map,
 * clears the prior results, and fetches on the IO dispatcher. It then marks the already chosen
 * substitute, sets each card's layout and offers, publishes the list, and may log analytics.
 */
package com.gg.uma.feature.cartv2.viewmodel

import com.gg.uma.common.Status
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.SubstitutionAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SubstitutionV2FlowViewModel.searchProductsApiCall(departmentName: String?, searchTerm: String?) {
    val queryparamsMap: MutableMap<String, String> = HashMap()
    // Asks for the first seven results, starting at offset zero.
    queryparamsMap["rows"] = "7"
    queryparamsMap["start"] = "0"
    // Filter by department when one is given, otherwise by stock availability
    val fqValue: String = if (departmentName.isNullOrEmpty()) {
        "inventoryAvailable:\"1\" OR \"2\""
    } else {
        "departmentName:$departmentName"
    }
    // For example, departmentName "Dairy" gives fq departmentName:Dairy, while a null or empty
    // name falls back to the inventory filter.
    queryparamsMap["fq"] = fqValue

    if (Features.SERVER_SIDE_TAG) {
        val safeCustUuID = UserPreferences(context).safeCustUuID
        queryparamsMap["uuid"] = safeCustUuID ?: ""
    }
    // Cleared before the request so the old results and selection flag do not remain while the new
    // search runs.
    searchProductList = listOf()
    isSubstitutionPreferenceSelected = false
    apiLoading = true
    withContext(Dispatchers.IO) {
        searchUseCase.fetchSearchKeywords(searchTerm, queryparamsMap, true)
    }?.let { resource ->
        apiLoading = false
        // On a non-success status the function stops, and the list stays empty.
        if (resource.status != Status.SUCCESS)
            return@let
        val productsList = resource.data?.response?.bloomreachProducts?.map {
            it.apply {
                // Each returned product is tagged with the search term, and missing response data
                // yields an empty list.
                this.searchTerm = searchTerm
            }
        } ?: listOf()
        val searchProductList = ProductModel.parseProducts(productsList)

        searchProductList.forEach {
            // Matches the earlier chosen substitute by id and sets the preference-selected flag
            // that was cleared before the request.
            if (selectedSubstituteItemId == it.id) {
                it.isItemSelected = true
                isSubstitutionPreferenceSelected = true
            }
            it.cartProductId = selectedProductModel?.id
            it.uiType = if (UtilFeatureFlagRetriever.enableAutoClipSubstitution() && (!Utils.isInStoreDeliveryPreferenceSelected() || cartUseCaseV2.isInModifyOrderMode())) {
                R.layout.viewholder_substitution_card_with_offers
            } else {
                R.layout.viewholder_substitution_card
            }
            // This is the same condition as the layout choice, so offers are fetched, one call per
            // product, only for cards that use the offers layout.
            if (UtilFeatureFlagRetriever.enableAutoClipSubstitution() && (!Utils.isInStoreDeliveryPreferenceSelected() || cartUseCaseV2.isInModifyOrderMode()))
                it.offers = fetchProductOffers(it, offerRepository)
        }

        this.searchProductList = searchProductList

        if (UtilFeatureFlagRetriever.enablePastChoiceSubstitution()) {
            SubstitutionAnalytics.substitutionSearchTrackAction(
                substitutionType,
                substitutionV2UiModel.firstOrNull()?.productId,
                searchTerm.orEmpty(),
                searchProductList.isNotEmpty()
            )
        }
    }
}
