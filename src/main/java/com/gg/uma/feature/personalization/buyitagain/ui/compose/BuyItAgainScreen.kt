/*
 * Lays out the buy-it-again screen in a ConstraintLayout as a vertical stack: an optional
 * department facet list on top, a refine control pinned to the end below it, and a no-items label
 * under that. The three flags are passed straight to the child composables, and every click
 * handler here is an empty lambda.
 */
package com.gg.uma.feature.personalization.buyitagain.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.gg.uma.feature.mylist.model.Dept
import com.dornerel.mcommerce.android.R

@Composable
fun BuyItAgainScreen(
    buyItAgainFacets: List<Dept>?,
    showRefine: Boolean,
    showZeroItemsLabel: Boolean,
    isFacetsVisible: Boolean
) {
    ConstraintLayout {
        val (category, refineTextView, noItemsText) = createRefs()

        // When facets are null the list is skipped, but the category ref is still created and the
        // refine control still links its top to that ref's bottom.
        if (buyItAgainFacets != null) {
            CategoriesList(
                buyItAgainFacets,
                isFacetsVisible,
                {},
                modifier = Modifier
                    .constrainAs(category) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(refineTextView.top)
                    }
                    .fillMaxWidth()
                    .padding(5.dp),
            )
        }
        RefineTextView (
            showRefine, onRefineClick = {},
            modifier = Modifier
                .constrainAs(refineTextView) {
                    top.linkTo(category.bottom)
                    end.linkTo(parent.end)
                }
                .padding(horizontal = dimensionResource(id = R.dimen.all_deal_text_count_margin)),
        )

        // The Box carries the constraint because the no-items label is given no modifier here.
        Box(
            modifier = Modifier.constrainAs(noItemsText) {
                top.linkTo(refineTextView.bottom)
                start.linkTo(parent.start)
            }
        ) {
            NoItemsFoundTextView (
                showZeroItemsLabel
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun BuyItAgainScreenPreview() {
    val sampleDept = listOf(
        Dept("1","Groceries"),
        Dept("2","Electronics"),
        Dept("3","Clothing")
    )
    // The positional flags are showRefine true, showZeroItemsLabel false and isFacetsVisible true.
    BuyItAgainScreen(sampleDept,true,false, true)
}
