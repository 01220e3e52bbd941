package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModelDataMapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * The products as a grid that does not scroll by itself (it sits in a screen that scrolls): rows of
 * ProductCardItemWrapper.noOfColumn vertical cards, each cell the same width; a short last row
 * keeps its cells at that width. Entries that are no ProductModel or have no id are left out.
 * For featured or sponsored lists each shown product is reported once to
 * [triggerSponsoredAdViewCallback]. A card's clicks reach [onClick] with the product's position
 * among the shown products.
 */
@Composable
fun <T> NonScrollableGridComponent(
    productListResults: List<T>,
    productCardType: ProductCardType,
    triggerSponsoredAdViewCallback: ((ProductModel?) -> Unit)? = null,
    isFeaturedOrSponsored: Boolean = false,
    onClick: (OnClickRequestModel<*>) -> Unit = {}
) {
    val products = productListResults.filterIsInstance<ProductModel>().filter { it.id.isNotNullOrEmpty() }
    val columns = ProductCardItemWrapper.noOfColumn.coerceAtLeast(1)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .layoutId(LAZY_VERTICAL_GRID_CONSTRAINT_LAYOUT_ID),
        verticalArrangement = Arrangement.Top
    ) {
        products.chunked(columns).forEachIndexed { rowIndex, rowProducts ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                rowProducts.forEachIndexed { columnIndex, model ->
                    val index = rowIndex * columns + columnIndex
                    Box(modifier = Modifier.weight(1f)) {
                        KeyedContent(model.id.toString()) {
                            if (isFeaturedOrSponsored) {
                                LaunchedEffect(model.id) { triggerSponsoredAdViewCallback?.invoke(model) }
                            }
                            ProductCardItemWrapper.updateProductCardType(productCardType)
                            val uiModel = with(ProductCardUiModelDataMapper) {
                                model.getProductCardUiModel(index)
                            }
                            ProductCardItem(
                                modifier = Modifier,
                                productCardUiModel = uiModel,
                                onClick = { clickType, cardUiModel ->
                                    onClick(with(ProductCardItemWrapper) {
                                        model.getUpdatedOnClickRequestModel(clickType, cardUiModel)
                                    })
                                }
                            )
                        }
                    }
                }
                // Empty cells keep the last row's cards as wide as the others.
                repeat(columns - rowProducts.size) { Box(modifier = Modifier.weight(1f)) {} }
            }
        }
    }
}
