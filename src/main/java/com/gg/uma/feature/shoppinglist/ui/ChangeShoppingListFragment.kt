/*
 * Shows a Compose dialog where the user moves one shopping-list item, named by a product id or a
 * list item id, from its current list to another list. onCreate reads the newInstance arguments
 * into this fragment's ShoppingListViewModel and then loads all lists. The Compose page sends user
 * actions back to onClickListener. Back compares the starting list with selectedChangeList to
 * decide whether to warn about unsaved changes, and save calls moveItem. The observers set up in
 * initializeViewModel handle the move-done event and the error keys with navigation, a snackbar or
 * retry dialogs.
 */
package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.shoppinglist.bottomsheets.CreateOrEditShoppingListInfoBottomSheetFragment
import com.gg.uma.feature.shoppinglist.model.CreateOrEditShoppingListInfoUiModel
import com.gg.uma.feature.shoppinglist.model.OperationType
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.ui.components.ChangeShoppingListPage
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * getPushSection returns a fixed section name for DeeplinkProtocol.
 */
class ChangeShoppingListFragment : DialogFragment(), DeeplinkProtocol {
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var shoppingListViewModel: ShoppingListViewModel
    /**
     * Taken from the activity scope and only assigned here; it stays null if no context is
     * attached when initializeViewModel runs.
     */
    private var dashboardViewModel: DashboardViewModel? = null
    private var composeView: ComposeView? = null
    /**
     * Holds the "product_id" argument; moveItem uses it before falling back to itemId, which holds
     * "listItemId".
     */
    private var bpnId: String? = null
    private var itemId: String? = null

    companion object {
        /**
         * Creates a ChangeShoppingListFragment for the given list and product or list item id.
         **/
        @JvmStatic
        @JvmOverloads
        fun newInstance(shoppingListDataModel: ShoppingListDataModel? = null, bpnId: String? = null, itemId: String? = null) =
            ChangeShoppingListFragment().apply {
                // These keys must match the reads in onCreate, and a null argument is stored as
                // null, so the matching getString later returns null.
                arguments = Bundle().apply {
                    putString("product_id", bpnId)
                    putString("listItemId", itemId)
                    putParcelable("SHOPPING_LIST_DATA_MODEL", shoppingListDataModel)
                }
            }
    }

    override fun getPushSection(): String = "ChangeShoppingList"

    /** Back (from MainActivity) closes the dialog. */
    fun onBackPressed() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because shoppingListViewModel is lateinit and is read on the next lines,
        // and because it registers the observers with this fragment as their owner.
        initializeViewModel()
        val model: ShoppingListDataModel? = arguments?.getParcelable(
            "SHOPPING_LIST_DATA_MODEL"
        )
        // Both fields start as the same model, so Back with no new selection closes without a
        // prompt; postValue only applies its value on a later main-thread pass, so
        // selectedChangeList.value is not set yet at this point.
        model?.let {
            shoppingListViewModel.shoppingListDataModel = model
            shoppingListViewModel.selectedChangeList.postValue(model)
        }
        bpnId = arguments?.getString(
            "product_id"
        )
        itemId = arguments?.getString(
            "listItemId"
        )
        // Loads every list on each creation, including after recreation.
        shoppingListViewModel.getCustomListV2GetAllListAPI()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Reloads the lists whenever the hidden state changes, whether the fragment is shown or
        // hidden.
        shoppingListViewModel.getCustomListV2GetAllListAPI()
        super.onHiddenChanged(hidden)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every click from the Compose page is routed to onClickListener.
        composeView = ComposeView(requireContext()).apply {
            setContent {
                ChangeShoppingListPage(shoppingListViewModel, mainActivityViewModel) {
                    onClickListener(it)
                }
            }
        }
        return composeView
    }

    private fun initializeViewModel() {
        // The MainActivityViewModel is scoped to the activity, while ShoppingListViewModel is
        // scoped to this fragment and built with a factory that takes the activity.
        mainActivityViewModel =
            ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)

        val factory = ShoppingListViewModelFactory(requireActivity())
        shoppingListViewModel =
            ViewModelProvider(this, factory)[ShoppingListViewModel::class.java]
        // Must follow the shoppingListViewModel assignment, since configureObserver reads it.
        configureObserver()

        context?.let {
            val dashboardViewModelFactory =
                DashboardViewModelFactory(requireContext().applicationContext)
            dashboardViewModel = ViewModelProvider(
                requireActivity(), dashboardViewModelFactory
            ).get(DashboardViewModel::class.java)
        }
    }

    /**
     * Dispatches on the action type, and any action not matched here is ignored.
     */
    internal fun onClickListener(shoppingListClickAction: ShoppingListClickAction) {
        if (shoppingListClickAction is ShoppingListClickAction.OnBackPressed) {
            val shoppingListDataModel = shoppingListViewModel.shoppingListDataModel
            // Uses equals, not identity. For example, if the dialog opened on list A and the user
            // picked B, B != A, so the "save changes" prompt appears: "don't save" goes back
            // through the activity, and cancel only closes the prompt.
            if (shoppingListDataModel != shoppingListViewModel.selectedChangeList.value) {
                Utils.showMessageDialog(
                    getString(R.string.save_changes_custom_list),
                    getString(R.string.changes_will_be_lost),
                    DialogButton(getString(R.string.dont_save)) { _, _ ->
                        activity?.onBackPressed()
                    },
                    DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    })
            } else {
                activity?.onBackPressed()
            }
        } else if (shoppingListClickAction is ShoppingListClickAction.SaveToList) {
            // Moves the item to whichever list is currently selected.
            moveItem()
        } else if (shoppingListClickAction is ShoppingListClickAction.GoToList) {
            shoppingListClickAction.shoppingListDataModel?.let {
                // Stores the chosen list in a static field of ShoppingListEntryFragment before the
                // details screen opens, so that screen can read it.
                ShoppingListEntryFragment.selectedShoppingListDataModel = it
            }
            (activity as MainActivity).launchMultiShoppingListScreen(
                ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
            )

        } else if (shoppingListClickAction is ShoppingListClickAction.NavigateToCreateList) {
            openCreateOrEditBottomSheet()
        }
    }

    private fun moveItem() {
        // The source is the list the dialog opened with and the target is the current selection.
        // For example, with bpnId "p1", source "A" and target "B", this calls moveItems("p1", "A",
        // "B"). If either list id is null, nothing is moved.
        val fromListId = shoppingListViewModel.shoppingListDataModel?.listId
        val toListId = shoppingListViewModel.selectedChangeList.value?.listId
        val productId = bpnId
        val bpn = itemId
        if (productId != null && fromListId != null && toListId != null) {
            shoppingListViewModel.moveItems(productId, fromListId, toListId)
        } else if (bpn != null && fromListId != null && toListId != null) {
            // Without a product id the list item id identifies the item to move
            shoppingListViewModel.moveItems(
                srcListId = fromListId,
                dtnListId = toListId,
                itemId = bpn
            )
        }
    }

    /**
     * Navigates to CreateList Bottomsheetscreen
     */
    private fun openCreateOrEditBottomSheet() {
        // The callback gets true only when another list may still be created; otherwise no sheet
        // opens here.
        shoppingListViewModel.isListLimitReached { isLimitNotReached ->
            if (isLimitNotReached) {
                // The sheet gets this fragment's view model and the change-list screen marker.
                CreateOrEditShoppingListInfoBottomSheetFragment.newInstance(
                    CreateOrEditShoppingListInfoUiModel(
                        operationType = OperationType.CREATE
                    ),
                    shoppingListViewModel = shoppingListViewModel,
                    changeListScreen = ShoppingListScreens.SHOPPING_LIST_CHANGE_LIST_SCREEN
                ).show(childFragmentManager, CreateOrEditShoppingListInfoBottomSheetFragment.TAG)
            }
        }
    }

    private fun configureObserver() {
        // After a successful move this goes back first, then shows a snackbar for the target list
        // with the same bpnId and itemId that were moved.
        shoppingListViewModel.onItemMovedEvent.observe(this) {
            activity?.onBackPressed()
            shoppingListViewModel.selectedChangeList.value?.let {
                Util.customListSnackbar(
                    mainActivityViewModel,
                    null,
                    "", bpnId, it,
                    true,
                    true,
                    itemId
                )
            }
        }

        // Errors come as string keys. Null values and keys not listed below are ignored.
        shoppingListViewModel.errorMessageLiveDataObserver.observe(
            this
        ) { message ->
            message?.let {
                when (message) {
                    "mylistMoveItemsError" -> {
                        // "Try again" calls moveItem again, which reads the current ids and the
                        // current selection.
                        Utils.showMessageDialog(getString(
                            R.string.something_went_wrong),
                            getString(R.string.please_try_again),
                            DialogButton(getString(R.string.try_again))
                            { dialog, _ ->
                                moveItem()
                                dialog.dismiss()
                            },
                            DialogButton(getString(com.dornerel.andztp.R.string.close)) { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                    }
                    "myListSyncGetAllErrorMultiList" -> {
                        // "Try again" repeats the load of all lists.
                        Utils.showMessageDialog(getString(
                            R.string.something_went_wrong),
                            getString(R.string.please_try_again),
                            DialogButton(getString(R.string.try_again))
                            { dialog, _ ->
                                shoppingListViewModel.getCustomListV2GetAllListAPI()
                                dialog.dismiss()
                            },
                            DialogButton(getString(com.dornerel.andztp.R.string.close)) { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                    }
                    "CUSTOM_LIST_LIMIT_EXCEED_ERROR" -> {
                        // Shows the limit dialog only while this dialog is on screen.
                        if (this.dialog?.isShowing == true) {
                            Utils.showMessageDialog(getString(
                                R.string.customList_create_list_limit_error_title),
                                getString(R.string.customList_create_list_limit_error_msg),
                                DialogButton(getString(com.dornerel.andztp.R.string.close)) { dialog, _ ->
                                    dialog.dismiss()
                                },
                                null, null
                            )
                        }
                    }
                }
            }
        }
    }

}
