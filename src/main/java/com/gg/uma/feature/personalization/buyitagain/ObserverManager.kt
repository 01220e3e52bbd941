package com.gg.uma.feature.personalization.buyitagain

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Wires the buy-it-again tab to its view models for as long as [lifecycleOwner] lives: each
 * change of the tab's data reaches the screen through the callback given for it.
 */
class ObserverManager(
    private val biaViewModel: BIAViewModel,
    private val myListViewModel: MyListViewModel,
    private val activityViewModel: MainActivityViewModel,
    private val quickBasketViewModel: QuickBasketViewModel,
    private val lifecycleOwner: LifecycleOwner,
) {

    /**
     * [refreshList]: a product changed elsewhere (its copy here was replaced); [onFacets]: the
     * departments; [onRefineClick]: the refine sheet is asked for; [onProgress]: the spinner;
     * [onError]: a message to show; [refreshAdapter]: the sponsored carousel changed;
     * [navigateToQuickBasket]: the quick basket can open (a pending deep link);
     * [navigateToSpaSeeAll]: the carousel's "view all"; [onQuickBasketProducts]: the quick basket
     * banner's products; [refreshForTutorial]: the banner changed, tutorials may need a redraw.
     */
    fun setupObservers(
        refreshList: () -> Unit,
        onFacets: (List<Dept>) -> Unit,
        onRefineClick: () -> Unit,
        onProgress: (Boolean) -> Unit,
        onError: (String) -> Unit,
        refreshAdapter: () -> Unit,
        navigateToQuickBasket: () -> Unit,
        navigateToSpaSeeAll: (Bundle?) -> Unit,
        onQuickBasketProducts: (List<ProductModel>) -> Unit,
        refreshForTutorial: () -> Unit,
    ) {
        biaViewModel.buyItAgainFacetsLiveData.observe(lifecycleOwner) { onFacets(it.orEmpty()) }
        biaViewModel.refineClickNavigation.observe(lifecycleOwner) { onRefineClick() }
        biaViewModel.progressSpinnerStatus.observe(lifecycleOwner) { onProgress(it) }
        biaViewModel.errorMessageLiveDataObserver.observe(lifecycleOwner) { message ->
            // List-service errors show as a snackbar elsewhere, not as a dialog.
            if (!message.isNullOrEmpty() && myListViewModel.isErrorNotFromListSyncApi(message)) onError(message)
        }
        biaViewModel.refreshSpaCarousel.observe(lifecycleOwner) { if (it) refreshAdapter() }
        biaViewModel.screenNavigationLiveDataObserver.observe(lifecycleOwner) { navigation ->
            if (navigation.screenNavigationAction == BIAViewModel.SPA_SEE_ALL_ACTION) navigateToSpaSeeAll(navigation.extraData)
        }
        activityViewModel.selectedProductLiveData.observe(lifecycleOwner) { product ->
            biaViewModel.updateProduct(product)
            refreshList()
        }
        if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
            myListViewModel.clippedDealsCountLiveData.observe(lifecycleOwner) { count ->
                activityViewModel.refreshClippedDealsCountLiveData.value = count
            }
        }
        quickBasketViewModel.quickBasketLiveData.observe(lifecycleOwner) { products ->
            if (!products.isNullOrEmpty()) {
                onQuickBasketProducts(products)
                navigateToQuickBasket()
            } else {
                quickBasketViewModel.setShowQuickBasketBanner(false)
            }
            refreshForTutorial()
        }
        activityViewModel.cartListModified.observe(lifecycleOwner) { items ->
            quickBasketViewModel.updateQuickBasketAfterAddingFromLP(items)
        }
    }
}
