/*
 * Turns on the view model's list-to-cart button when the list holds an in-stock actual product,
 * unless the Deals pill is selected.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl

private fun setSaveToCartButtonVisibility(listData: List<BaseUiModel>?, model: MyListViewModel) {
    listData?.run {
        if (isNotEmpty()) {
            for (bUM in listData) {
                val itemUiModel = bUM as? MyProductListUiModel
                // Free-form entries, other UI models and out-of-stock products leave the button
                // state untouched. When several items match, the same value is set once for each
                // of them.
                if (itemUiModel != null &&
                    itemUiModel.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue &&
                    // One or More enable/disable state
                    !itemUiModel.isItemOutOfStock
                ) {
                    model.setEnableListToCartButton(
                        model.itemSelectionType != MyListViewModel.PillsShowTypes.DEALS
                    )
                }
            }
        } else {
            return
        }
    }

}
