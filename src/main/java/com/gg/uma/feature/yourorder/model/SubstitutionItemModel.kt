/*
 * Wraps an item's substitution details as an order-list row, with a random unique id and the
 * SUBSTITUTION type by default.
 */
package com.gg.uma.feature.yourorder.model

import androidx.annotation.StringRes
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.dornerel.mcommerce.android.R

import java.util.UUID

data class SubstitutionItemModel(
    var substitutionModel: ItemDetailsSubstitutionsUiModel,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.SUBSTITUTION
) : BaseItemModel {
    /**
     * Null replacement items count as empty, so they also select the out-of-stock header.
     */
    @get: StringRes
    val mainHeaderId: Int
        get() {
            // No replacement items available, show OOS
            return if (substitutionModel.replacementItems.orEmpty()
                    .isNotEmpty()
            ) R.string.your_order_title_substitution
            else R.string.oos_small
        }
}
