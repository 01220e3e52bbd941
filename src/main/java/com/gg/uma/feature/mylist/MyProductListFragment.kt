package com.gg.uma.feature.mylist

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mylist.fragment.ScanOCREntryBottomSheetFragment
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The Products page of My Items: the items of the active shopping list (name and quantity), kept in
 * line with the list service through the shopping list view model. The list tools (chosen in the
 * tools sheet, routed here by MyItemsFragment) act on this list, and the import-list (scan OCR)
 * flow starts from here.
 */
class MyProductListFragment : BaseFragment(R.layout.fragment_my_product_list) {

    private lateinit var shoppingListViewModel: ShoppingListViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel

    /** True while a list tool chosen in the tools sheet is being carried out. */
    private var isNavigatingFromListTools = false

    private val rows = mutableStateOf<List<MyProductListUiModel>>(emptyList())

    fun setNavigatingFromListTools(navigating: Boolean) {
        isNavigatingFromListTools = navigating
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        shoppingListViewModel = ViewModelProvider(this, ShoppingListViewModelFactory(requireContext()))
            .get(ShoppingListViewModel::class.java)
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            shoppingListViewModel.syncCustomListFromServer()
        } else {
            shoppingListViewModel.syncShoppingListFromServer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as? ViewGroup)?.addView(ComposeView(requireContext()).apply {
            setContent { MaterialTheme { ProductRows(rows.value) } }
        })
        shoppingListViewModel.myProductListLiveData.observe(viewLifecycleOwner) { list ->
            rows.value = list.orEmpty().filterIsInstance<MyProductListUiModel>()
        }
    }

    /**
     * Carries out [toolItemUiModel]: "uncheck all items" at once, a tool with a confirmation text
     * after the user confirms it, any other tool not at all.
     */
    fun showListToolDialog(toolItemUiModel: MyListToolUiModel) {
        if (toolItemUiModel.title == getString(R.string.uncheck_all_items)) {
            shoppingListViewModel.performMyProductListToolItemAction(toolItemUiModel.title)
            isNavigatingFromListTools = false
        } else if (toolItemUiModel.desc != null) {
            confirmListTool(this, toolItemUiModel, { isNavigatingFromListTools = false }) {
                shoppingListViewModel.performMyProductListToolItemAction(toolItemUiModel.title)
            }
        }
    }

    /** Opens the import-list flow: its instructions while they are due, else the scan sheet. */
    fun openScanOCR() {
        MyListScanOCRUtils.keepScanOCRBottomSheetOpen = false
        if (UserUtils.shouldShowMyListOcrInstructionsScreen(requireContext())) {
            navigateSafely(
                this,
                R.id.action_my_items_fragment_to_myListProductImportListFragment,
                Bundle().apply { putString("NAV_DATA", String.format("cta:lp-my-list|button|%s", "import-list")) }
            )
        } else {
            ScanOCREntryBottomSheetFragment.getInstance(mainActivityViewModel)
                .show(childFragmentManager, ScanOCREntryBottomSheetFragment.TAG)
        }
    }
}

@Composable
private fun ProductRows(rows: List<MyProductListUiModel>) {
    LazyColumn {
        items(rows) { row ->
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(text = row.productTitle.orEmpty())
                Text(text = "Qty ${row.productQuantity ?: 1}")
            }
        }
    }
}

/**
 * Asks the user to confirm the list tool [tool] (its title and confirmation text); [onConfirm] runs
 * the tool. [onDone] runs after either answer.
 */
internal fun confirmListTool(fragment: Fragment, tool: MyListToolUiModel, onDone: () -> Unit, onConfirm: () -> Unit) {
    Utils.showMessageDialog(
        "${tool.title}?",
        tool.desc,
        DialogButton(fragment.getString(com.dornerel.andztp.R.string.delete)) { dialog, _ ->
            onConfirm()
            onDone()
            dialog.dismiss()
        },
        DialogButton(fragment.getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ ->
            onDone()
            dialog.dismiss()
        }
    )
}
