package com.gg.uma.ui.compose.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import compose.PDSGlobal

/**
 * The row above the product search results that tells how many products were found: the count
 * the search put on its count row ([ProductModel.searchUiModel] of [data]).
 */
@Composable
fun ProductCount(data: ProductModel) {
    val count = data.searchUiModel?.searchTotal ?: 0
    PDSText(
        text = pluralStringResource(R.plurals.search_result_label, count, count.toString()),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space200),
        color = TextToken.Color.NeutralMedium,
        size = TextToken.Size.Small,
    )
}
