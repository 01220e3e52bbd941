/*
 * Lazy-list content builder that emits one SmartBasketBannerItem per visible product. Each item
 * also receives the total product count.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

internal class SmartBasketBannerRow(private val uiModel: AEMZoneUiModel) :
    Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        with(p1) {
            // A size above 5 means at least six products, so subList(0, 6) stays in range. For
            // example, with 8 products six tiles are shown, and the sixth (index 5) is flagged and
            // gets "3", which is 8 - 5.
            if (uiModel.productList.size > 5) {
                // Only the first six products are shown; the sixth carries the remaining count
                itemsIndexed(uiModel.productList.subList(0, 6),
                    itemContent = { index, item ->
                        SmartBasketBannerItem(
                            item,
                            index == 5,
                            (uiModel.productList.size - 5).toString(),
                            uiModel.productList.size
                        )

                    })
            } else {
                // With five or fewer products every product is shown and the count text is empty.
                itemsIndexed(
                    uiModel.productList,
                    itemContent = { index, itemX ->
                        SmartBasketBannerItem(
                            productInfo = itemX,
                            showPopup = index == 5,
                            "",
                            uiModel.productList.size
                        )
                    })
            }
        }
    }

}
