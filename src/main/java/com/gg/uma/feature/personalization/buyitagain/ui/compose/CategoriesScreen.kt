/*
 * Stateless Compose pieces for a list screen: a horizontal row of department names, a refine row
 * with a filter icon, and a label for when there are no items. Each one takes a flag from its
 * caller and emits nothing when that flag is false, so the caller owns all visibility state.
 * Clicks are passed back through callbacks. CategoriesList hands each Dept, together with its
 * click callback, to CategoryItem.
 */
package com.gg.uma.feature.personalization.buyitagain.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.gg.uma.feature.mylist.model.Dept
import com.dornerel.mcommerce.android.R

@Composable
fun CategoriesList(
    dept: List<Dept>,
    isVisible: Boolean,
    onCategoryClick: (Dept) -> Unit,
    modifier: Modifier
) {
    if (isVisible) {
        // The caller's modifier applies only to the row itself; each item gets a fresh Modifier.
        LazyRow(modifier = modifier) {
            // Items are composed lazily as they scroll into view, and an empty list gives an empty
            // row.
            items(dept) { category ->
                CategoryItem(category = category, onCategoryClick)
            }
        }
    }

}

@Composable
fun CategoryItem(category: Dept, onCategoryClick: (Dept) -> Unit) {
    // A Dept with a null nm renders nothing, so it leaves no gap and cannot be clicked.
    category.nm?.let {
        Text(text = it,
            modifier = Modifier.clickable { onCategoryClick(category) }
        )
    }
}

@Composable
fun RefineTextView(
    showRefine: Boolean,
    onRefineClick: () -> Unit,
    modifier: Modifier
) {
    if (showRefine) {
        // The click handler is on the whole row, so both the title and the icon trigger
        // onRefineClick.
        Row(
            modifier = modifier
                .clickable(onClick = onRefineClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // With weight(1f), the title fills the leftover width and pushes the icon to the row's
            // end.
            Text(
                text = stringResource(R.string.all_deals_refine_title),
                modifier = Modifier.weight(1f)
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_icon_filter),
                contentDescription = stringResource(id = R.string.refine),
                modifier = Modifier
                    .padding(start = dimensionResource(id = com.dornerel.andztp.R.dimen.margin_8))
            )
        }
    }
}

@Composable
fun NoItemsFoundTextView(
    showZeroItemsLabel: Boolean
) {
    // Zero Items Text Label
    if (showZeroItemsLabel) {
        // Only horizontal padding is set, so vertical spacing is left to the surrounding layout.
        Text(
            text = stringResource(id = R.string.no_items_txt),
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.all_deal_text_count_margin)
                )
        )
    }
}
