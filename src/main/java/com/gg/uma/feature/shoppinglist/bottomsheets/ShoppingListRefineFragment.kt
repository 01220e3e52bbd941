package com.gg.uma.feature.shoppinglist.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.widget.NestedScrollView
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel.MyListTypes
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The shopping list's sort sheet: by category, by store aisle or most recent, the current one
 * checked. A choice sets the view model's list type and reloads, then closes the sheet. For the
 * list itself (not the clipped deals, see ShoppingListViewModel.isRefineBottomSheetForMyDeals) the
 * choice is also kept in UserPreferences.shoppingListSelectedSortType (the order of MyListTypes)
 * and the list is read again from the list database; for the clipped deals the deals tab reloads.
 */
class ShoppingListRefineFragment : BottomSheetDialogFragment() {

    private var viewModel: ShoppingListViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val group = RadioGroup(context).apply { orientation = RadioGroup.VERTICAL }
        val shoppingListViewModel = viewModel
        if (shoppingListViewModel == null) {
            // Recreated by the system without its view model: nothing to refine.
            dismissAllowingStateLoss()
        } else {
            MyListTypes.values().forEach { type ->
                group.addView(RadioButton(context).apply {
                    id = View.generateViewId()
                    text = getString(labelOf(type))
                    isChecked = type == shoppingListViewModel.getSelectedMyListType()
                    setOnClickListener {
                        onTypeChosen(shoppingListViewModel, type)
                        dismissAllowingStateLoss()
                    }
                })
            }
        }
        return NestedScrollView(context).apply { addView(group) }
    }

    private fun onTypeChosen(shoppingListViewModel: ShoppingListViewModel, type: MyListTypes) {
        shoppingListViewModel.setSelectedMyListType(type)
        if (shoppingListViewModel.isRefineBottomSheetForMyDeals) {
            shoppingListViewModel.refreshClippedDealsTab()
        } else {
            UserPreferences(requireContext()).shoppingListSelectedSortType = type.ordinal
            shoppingListViewModel.fetchListFromDB(listId = shoppingListViewModel.shoppingListDataModel?.listId)
        }
    }

    private fun labelOf(type: MyListTypes) = when (type) {
        MyListTypes.CATEGORY -> R.string.category_text
        MyListTypes.STORE_AISLES -> R.string.aisle_text
        MyListTypes.MOST_RECENT -> R.string.most_recent_redesign_text
    }

    companion object {
        const val TAG = "ShoppingListRefineFragment"

        fun getInstance(
            viewModel: ShoppingListViewModel,
            mainActivityViewModel: MainActivityViewModel
        ): ShoppingListRefineFragment = ShoppingListRefineFragment().apply {
            this.viewModel = viewModel
        }
    }
}
