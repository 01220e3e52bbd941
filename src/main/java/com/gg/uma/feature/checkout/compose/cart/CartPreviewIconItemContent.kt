/*
 * Draws one cart preview icon in a lazy list. It reads the image URL at `index`, so `index` must
 * be within `cartItemsImageUrlList`. It looks up that URL's accessibility text in the map, falling
 * back to the `emptyString` resource when the URL is absent. It then hands everything, with the
 * shared flags, `snsSubItems` and the full URL list, to `CartPreviewIconUi`.
 */
package com.gg.uma.feature.checkout.compose.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dornerel.mcommerce.android.R

internal class CartPreviewIconItemContent(
    private val accessibilityInfoMap: Map<String, String>,
    private val cartItemsImageUrlList: List<String>,
    private val doubleSpaced: Boolean,
    private val showSNSIcon: Boolean,
    private val snsSubItems: Set<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val altValue = accessibilityInfoMap[cartItemsImageUrlList[index]]
            ?: stringResource(R.string.emptyString)

        CartPreviewIconUi(
            cartItemsImageUrlList[index],
            altValue,
            doubleSpaced,
            showSNSIcon,
            snsSubItems,
            index,
            cartItemsImageUrlList
        )
    }
}
