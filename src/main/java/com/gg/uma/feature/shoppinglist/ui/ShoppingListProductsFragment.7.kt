package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import androidx.recyclerview.widget.ConcatAdapter
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mylist.fragment.ScanOCREntryBottomSheetFragment
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListExpandableAdapter
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShoppingListProductsFragment : BaseFragment(), DeeplinkProtocol {

    private var binder: FragmentShoppingListDetailsBinding? = null
    private lateinit var shoppingListViewModel: ShoppingListViewModel

    private lateinit var mainActivityViewModel: MainActivityViewModel

    private fun observeErrorLiveData() {
        // The observer is tied to viewLifecycleOwner, so error events stop arriving once the view
        // is destroyed, even while the fragment itself lives on.
        shoppingListViewModel.getErrorMessageLiveDataObserver().observe(viewLifecycleOwner, { errorAction ->
            when (errorAction) {
                "myListSyncCreateError" -> {
                    // Dialogs in this observer are gated on isScreenVisible(); an error that
                    // arrives while the screen is hidden is dropped, not queued for later.
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(errorAction),
                        getString(R.string.myList_sync_error_msg),
                        getString(R.string.try_again),
                        getString(com.dornerel.andztp.R.string.cancel),
                        errorAction
                    )
                    return@observe
                }

                "myListSyncCheckError",
                "myListSyncUpdateError",
                "myListSyncOOSDeleteError",
                "mylistDeleteAllError", "mylistDeleteAllCheckedItemsError" -> {
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(errorAction),
                        getString(R.string.myList_sync_oh_nuts_update_msg),
                        getString(R.string.try_again),
                        getString(com.dornerel.andztp.R.string.cancel),
                        errorAction
                    )
                    return@observe
                }

                "myListSyncGetAllError" -> {
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(errorAction),
                        getString(R.string.myList_sync_oh_nuts_load_msg),
                        getString(R.string.try_again),
                        getString(com.dornerel.andztp.R.string.cancel),
                        errorAction
                    )
                    return@observe
                }

                "myListSyncDeleteError" -> {
                    // The title is read from the view model when the error arrives and is inserted
                    // into the message, so it names the product whose removal failed.
                    val productTitle = shoppingListViewModel.productTitle
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(errorAction),
                        getString(R.string.myList_sync_remove_product_msg, productTitle),
                        getString(R.string.try_again),
                        getString(com.dornerel.andztp.R.string.cancel),
                        errorAction
                    )
                    return@observe
                }

                "myListDeleteListError" -> {
                    // A failed list deletion offers only a close button, with no retry.
                    if (isScreenVisible()) Utils.showMessageDialog(
                        title = getString(R.string.something_went_wrong),
                        desc = getString(R.string.please_try_again),
                        positiveButton = DialogButton(getString(com.dornerel.andztp.R.string.close)) { dialog, _ ->
                            dialog.dismiss()
                        },
                    )
                    return@observe
                }

                "myListDetailNavError" -> {
                    // Unlike the other branches, this alert is not gated on isScreenVisible().
                    showApiErrorAlertDialog()
                    return@observe
                }

                else -> {
                    // Any unrecognised action lands here, and the description is filled with the
                    // app name.
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(errorAction),
                        String.format(
                            getString(R.string.list_error_dialog_description),
                            getString(aci.menu.R.string.app_name)
                        ),
                        getString(R.string.try_again),
                        getString(com.dornerel.andztp.R.string.cancel),
                        errorAction
                    )
                }
            }
        })
    }

    private fun showApiErrorAlertDialog() {
        val apiNegativeBtn = DialogButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
        Utils.showMessageDialog(
            title = getString(R.string.reward_detail_error_title),
            desc = getString(R.string.reward_detail_error_dialog_description),
            positiveButton = apiNegativeBtn
        )
    }

    private fun showErrorDialog(
        title: String,
        desc: String,
        positiveButton: String?,
        negativeButton: String?,
        action: String? = null
    ) {
        // A null label leaves the button null, so the dialog shows no positive button.
        var positiveBtn: DialogButton? = null
        if (positiveButton != null) {
            // The retry passes the same action string back, so the view model can tell which sync
            // call to repeat.
            positiveBtn = DialogButton(positiveButton) { dialog, _ ->
                shoppingListViewModel.retryListSyncAPI(action)
                dialog.dismiss()
            }
        }

        var negativeBtn: DialogButton? = null
        if (negativeButton != null) {
            negativeBtn = DialogButton(negativeButton) { dialog, _ -> dialog.dismiss() }
        }

        Utils.showMessageDialog(title = title, desc = desc, positiveButton = positiveBtn, negativeButton = negativeBtn)
    }

    private fun getErrorMessageTitle(errorAction: String): String {
        // Actions not listed here, including "Generic Error Action", fall back to the generic list
        // error title.
        return when (errorAction) {
            "myListSyncCheckError",
            "myListSyncUpdateError",
            "myListSyncGetAllError",
            "myListSyncOOSDeleteError",
            "myListSyncDeleteError" -> getString(R.string.myList_sync_oh_nuts_title)

            "myListSyncCreateError" -> getString(R.string.myList_sync_error_title)
            "mylistDeleteAllError" -> getString(R.string.list_error_delete_title)
            "mylistDeleteError" -> getString(R.string.list_error_delete_title)
            "mylistUpdateError" ->getString(R.string.list_error_update_title)
            "Generic Error Action" -> getString(R.string.list_error_title)
            else -> getString(R.string.list_error_title)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binder here makes the later safe calls in updateCheckedStatusUI do nothing.
        binder = null
    }

    private fun openScanOCR() {
        // The keep-open flag is cleared before either path runs.
        MyListScanOCRUtils.setKeepScanOCRBottomSheetOpen(false)
        // While the instructions screen is still due, the import-list flow opens. Otherwise the
        // scan bottom sheet opens directly.
        if (UserUtils.shouldShowMyListOcrInstructionsScreen(requireContext())){
            navigateSafely(
                R.id.action_my_items_fragment_to_myListProductImportListFragment,
                Bundle().apply {
                    // This expands to "cta:lp-my-list:shopping-list-details|button|import-list".
                    putString("NAV_DATA", String.format("cta:lp-my-list:shopping-list-details|button|%s", "import-list"))
                }
            )
        } else {
            ShoppingListAnalyticsHelper.trackActionShoppingList("modalView", hashMapOf(DataKeys.MODAL_LINK to "import-list|view", DataKeys.MEDIAPLACEMENT to "skinny-banner#not-recommended#r01#s01"))
            ScanOCREntryBottomSheetFragment.getInstance(mainActivityViewModel).show(childFragmentManager, ScanOCREntryBottomSheetFragment.TAG)
        }
    }

    // Picks the section adapter that holds the checked item for the current list grouping.
    private fun findCategoryAdapter(expandableAdapters: List<ShoppingListExpandableAdapter>, checkedItemDetail: ShoppingListViewModel.CheckedItemDetail) =
        expandableAdapters.firstOrNull { it.sectionName ==
                when (shoppingListViewModel.getSelectedMyListType()) {
                    // In most-recent order, items sit in the single section named "EMPTY".
                    ShoppingListViewModel.MyListTypes.MOST_RECENT -> "EMPTY"
                    // A null or empty aisle location maps to the "Unknown, Ask for Help" section,
                    // so those items still find an adapter.
                    ShoppingListViewModel.MyListTypes.STORE_AISLES -> checkedItemDetail.item.aisleInfo?.aisleLocation.takeUnless { it.isNullOrEmpty() } ?: "Unknown, Ask for Help"
                    else -> checkedItemDetail.item.sectionTitle
                }
        }

    /**
     * This does nothing if the binder is cleared, the adapter is not a ConcatAdapter, or no
     * section matches the item.
     */
    suspend fun updateCheckedStatusUI(checkedItemDetail: ShoppingListViewModel.CheckedItemDetail) {
        (binder?.rvShoppingList?.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<ShoppingListExpandableAdapter>()?.let { expandableAdapters ->
            val categoryAdapter = findCategoryAdapter(expandableAdapters, checkedItemDetail)
            // The section is looked up on the caller's dispatcher, but the adapter is updated on
            // the main thread because callers may be off it.
            withContext(Dispatchers.Main) {
                categoryAdapter?.updateCheckedStatus(checkedItemDetail)
            }
        }
    }

}
