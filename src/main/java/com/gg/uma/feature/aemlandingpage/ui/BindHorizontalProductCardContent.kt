/*
 * Shows the landing page's products as a horizontal carousel built by the product card composable,
 * in place of the RecyclerView. It reads its list and state from the view model, builds a load
 * config from them, and passes the fragment in as activity-view-model source, product lister and
 * results listener.
 */
package com.gg.uma.feature.aemlandingpage.ui

import android.view.View
import androidx.compose.runtime.Composable
import com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.dornerel.mcommerce.android.databinding.FragmentAemLandingPageBinding

internal class BindHorizontalProductCardContent(
    private val viewModel: AemLandingPageViewModel,
    private val fragment: AemLandingPageFragment,
    private val binding: FragmentAemLandingPageBinding,
) {
    /**
     * Displays a horizontal carousel of product cards using the product card composable.
     * It configures and loads the product card data and sets up visibility for the compose view
     * and the RecyclerView.
     */
    @Composable
    operator fun invoke() {
        // If the grid design flag is off or the state list is empty, nothing is composed and
        // neither view's visibility changes.
        if (viewModel.gridViewCarouselDesignType && viewModel.aemLandingStateList.size > 0) {
            val productCardType =
                ProductCardItemWrapper.getProductCardType(true)

            val loadConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                viewModel.aemLandingStateList,
                productCardType = productCardType,
                aemLandingItemListState = viewModel.aemLandingItemListState
            )

            LoadProductListResultsToUi(
                productListResultsConfig = loadConfig,
                mainActivityViewModel = fragment.mainActivityViewModel,
                productLister = fragment.getProductLister(),
                productListResultsListener = fragment
            )
            // These run on every composition that passes the check, so the compose view shows and
            // the RecyclerView stays hidden.
            binding.horizontalProductCardComposeView.visibility = View.VISIBLE
            binding.rvAemLanding.visibility = View.GONE
        }
    }
}
