package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import android.text.SpannableString
import androidx.recyclerview.widget.ConcatAdapter
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.mylist.utils.RemovedItemToastMessageHelper
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListFooterAdapter
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListHeaderAdapter
import com.gg.uma.feature.shoppinglist.bottomsheets.ShoppingListRefineFragment
import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ShoppingListProductsFragment : BaseFragment(), DeeplinkProtocol {

    lateinit var mainActivityViewModel: MainActivityViewModel

    lateinit var shoppingListViewModel: ShoppingListViewModel

    private var customSnackbar: CustomSnackbar? = null

    private var itemsImportedFromList = 0

    private var binder: FragmentShoppingListDetailsBinding? = null

    private fun navigateToSearchScreen(
        isEnhancedListSearch: Boolean,
        isFromProductList: Boolean,
        isFromProductListDetails: Boolean,
        isFromTitleBar: Boolean
    ) {
        // These keys must match the ones the search destination reads.
        val bundle = Bundle()
        bundle.putBoolean("ENHANCE_LIST_SEARCH", isEnhancedListSearch)
        bundle.putBoolean("FROM_PRODUCT_LIST", isFromProductList)
        bundle.putBoolean("FROM_PRODUCT_LIST_DETAILS", isFromProductListDetails)
        bundle.putBoolean("IS_FROM_SHOPPING_LIST_DETAILS_BAR", isFromTitleBar)
        navigateSafely(
            R.id.action_shoppingListEntryFragment_to_searchContainer,
            bundle
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reset on every visibility change, whether the fragment is being hidden or shown.
        ShoppingListUtils.isShoppingListNonEntryScreenLaunched = false
        // Runs before the hidden check, so a pending removal message is shown even when the
        // fragment is being hidden.
        if (RemovedItemToastMessageHelper.removedItemName.isNotBlank()) {
            customSnackbar(
                SpannableString(
                    getString(
                        R.string.product_removed,
                        Utils.getMessageForCustomSnackBar(
                            requireContext(),
                            RemovedItemToastMessageHelper.removedItemName,
                            1
                        )
                    )
                )
            )
            // Cleared right after showing, because onResume checks the same name and would show
            // the snackbar a second time.
            RemovedItemToastMessageHelper.clearRemovedItemName()
        }
        if (!hidden) {
            // Read each time the fragment is shown, so the count reflects items saved while it was
            // hidden.
            itemsImportedFromList = MyListScanOCRUtils.getScanOCRReviewItemsSavedCount()
            // The feature flag decides which server sync runs, never both.
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                shoppingListViewModel.syncCustomListFromServer()
            } else {
                shoppingListViewModel.syncShoppingListFromServer()
            }
            shoppingListViewModel.fetchQuickAddData()
        } else {
            // On hide, tracked actions and import counts are dropped so they do not carry over to
            // the next showing.
            shoppingListViewModel.clearTrackActions()
            resetImportListValues()
        }
        // Reopens the scan sheet only if it was flagged to stay open and the screen is actually
        // visible.
        if (isScreenVisible() && MyListScanOCRUtils.getKeepScanOCRBottomSheetOpen()) {
            openScanOCR()
        }
    }

    override fun onResume() {
        super.onResume()
        if (RemovedItemToastMessageHelper.removedItemName.isNotBlank()) {
            customSnackbar(
                SpannableString(
                    getString(
                        R.string.product_removed,
                        Utils.getMessageForCustomSnackBar(
                            requireContext(),
                            RemovedItemToastMessageHelper.removedItemName,
                            1
                        )
                    )
                )
            )
            RemovedItemToastMessageHelper.clearRemovedItemName()
        }
    }

    override fun onDestroyView() {
        binder = null
        // Clears the shared selection so it does not outlive this view.
        mainActivityViewModel.selectedMyProductLiveData.value = null
        super.onDestroyView()
    }

    private fun openRefineBottomSheetFragment() {
        // The same view model is passed to the sheet, so this mode is set before it is shown.
        shoppingListViewModel.setRefineBottomSheetForMyDeals(false)
        ShoppingListRefineFragment.getInstance(
            shoppingListViewModel,
            mainActivityViewModel
        ).show(childFragmentManager, ShoppingListRefineFragment.TAG)
    }

    private fun setListFooter(adapter: ConcatAdapter) {
        val footerAdapter = ShoppingListFooterAdapter { action: ShoppingListClickAction ->
            onShoppingListClickAction(action)
        }
        // Must be set before addAdapter, because setHasStableIds throws once the adapter has
        // observers.
        footerAdapter.setHasStableIds(true)
        footerAdapter.updateData(
            shoppingListViewModel.quickListDataList.value,
            shoppingListViewModel.myProductListLiveData.value
        )
        adapter.addAdapter(footerAdapter)
    }

    private fun setListHeader(adapter: ConcatAdapter) {
        val headerAdapter = ShoppingListHeaderAdapter { action: ShoppingListClickAction ->
            onShoppingListClickAction(action)
        }
        // Must be set before addAdapter, because setHasStableIds throws once the adapter has
        // observers.
        headerAdapter.setHasStableIds(true)
        headerAdapter.updateData(
            ShoppingListHeaderUiModel(
                shoppingListViewModel.myProductListLiveData.value?.size ?: 0,
                shoppingListViewModel.enableListToCartButton,
                shoppingListViewModel.viewMapButtonState,
                shoppingListViewModel.listToCartButtonVisibility,
                shoppingListViewModel.shoppingListItemCountText,
                shoppingListViewModel.shoppingListDataModel
            )
        )
        adapter.addAdapter(headerAdapter)
    }
}
