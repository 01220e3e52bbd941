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
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.dornerel.mcommerce.android.R

/**
 * The deals page of My Items: the deals clipped to the user's list (title, price, details), from
 * the shopping list view model's clipped-deals sync. A deal clipped through an all-deals "clip"
 * link sets [navigatingFromAllDealsClipLink]; the next show of this page then syncs the deals
 * from the server instead of the stored copy. The list tools routed here by MyItemsFragment act on
 * these deals.
 */
class MyListTabDealsFragment : BaseFragment(R.layout.fragment_my_list_tab_deals) {

    private lateinit var shoppingListViewModel: ShoppingListViewModel

    /** True while a list tool chosen in the tools sheet is being carried out. */
    private var isNavigatingFromListTools = false

    private val rows = mutableStateOf<List<MyListDealsUiModel>>(emptyList())

    fun setNavigatingFromListTools(navigating: Boolean) {
        isNavigatingFromListTools = navigating
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shoppingListViewModel = ViewModelProvider(this, ShoppingListViewModelFactory(requireContext()))
            .get(ShoppingListViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as? ViewGroup)?.addView(ComposeView(requireContext()).apply {
            setContent { MaterialTheme { DealRows(rows.value) } }
        })
        shoppingListViewModel.shoppingListMyDealsLiveData.observe(viewLifecycleOwner) { list ->
            rows.value = list.orEmpty().flatMap { (it as? MyListUiModel)?.itemList ?: listOf(it) }
                .filterIsInstance<MyListDealsUiModel>()
        }
        refreshDeals()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && view != null) refreshDeals()
    }

    /** Syncs the clipped deals (from the server after a clip link) and shows them. */
    private fun refreshDeals() {
        val forceRefresh = navigatingFromAllDealsClipLink
        navigatingFromAllDealsClipLink = false
        shoppingListViewModel.fetchClippedDealsData(shouldFetchCachedData = true, forceRefresh = forceRefresh)
    }

    /**
     * Carries out [toolItemUiModel] on the deals: "uncheck all items" at once, a tool with a
     * confirmation text after the user confirms it, any other tool not at all.
     */
    fun showListToolDialog(toolItemUiModel: MyListToolUiModel) {
        if (toolItemUiModel.title == getString(R.string.uncheck_all_items)) {
            shoppingListViewModel.uncheckAllDeals()
            isNavigatingFromListTools = false
        } else if (toolItemUiModel.desc != null) {
            confirmListTool(this, toolItemUiModel, { isNavigatingFromListTools = false }) {
                shoppingListViewModel.performMyProductListToolItemAction(toolItemUiModel.title)
            }
        }
    }

    companion object {
        /** Set by the deal screens when a deal was clipped through a clip link that leads here. */
        var navigatingFromAllDealsClipLink = false
    }
}

@Composable
private fun DealRows(rows: List<MyListDealsUiModel>) {
    LazyColumn {
        items(rows) { row ->
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(text = row.dealTitle.orEmpty())
                row.dealPrice?.let { Text(text = it) }
                row.dealDetails?.let { Text(text = it) }
            }
        }
    }
}
