package com.gg.uma.feature.wineshop.viewmodel

import com.gg.uma.feature.wineshop.uimodel.WineShopSearchResponse
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchSuggestionUiModel
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCase
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

/** Log tag of the wine shop's search classes. */
internal const val TAG = "WineShopSearch"

/**
 * The search of a walled-garden shop (the wine shop): its product search and its recent search
 * terms, through [walledGardenUseCase]. Observable, so data binding follows its bindable members.
 */
abstract class BaseWalledGardenViewModel(private val walledGardenUseCase: WineShopLandingUseCase) :
    BaseObservableViewModel() {

    /** One page ([pageSize] results from [offset]) of the shop's products found for [query]. */
    suspend fun searchProduct(
        query: String,
        pageSize: Int,
        offset: Int,
        filterHierarchy: Boolean,
        screenName: String,
        sortParam: String = "",
        filterParam: String = "",
        inventoryAvailableParam: String = ""
    ): DataWrapper<WineShopSearchResponse>? = walledGardenUseCase.searchProduct(
        query, pageSize, offset, filterHierarchy, screenName, sortParam, filterParam, inventoryAvailableParam
    )

    /** Forgets the recent search [item]. */
    suspend fun deleteItem(item: WineShopSearchSuggestionUiModel) {
        item.searchTermOriginal?.let { walledGardenUseCase.deleteSearchTerm(it) }
    }
}
