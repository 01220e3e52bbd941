package com.gg.uma.feature.shoppinglist.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The shopping list's "manage list" sheet: one row per list tool of
 * ShoppingListViewModel.getMyProductListToolsList() (a disabled tool can't be tapped). The tool
 * tapped goes back as a fragment result (key "list_tool_request_key", the MyListToolUiModel under
 * "data_model") and the sheet closes.
 */
class ShoppingListToolsFragment : BottomSheetDialogFragment() {

    private var viewModel: ShoppingListViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val shoppingListViewModel = viewModel
        if (shoppingListViewModel == null) {
            // Recreated by the system without its view model: no tools to show.
            dismissAllowingStateLoss()
        } else {
            shoppingListViewModel.getMyProductListToolsList().forEach { tool ->
                rows.addView(TextView(context).apply {
                    text = tool.title
                    contentDescription = tool.desc ?: tool.title
                    isEnabled = tool.enable
                    val padding = (16 * resources.displayMetrics.density).toInt()
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener {
                        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(DATA_MODEL to tool))
                        dismissAllowingStateLoss()
                    }
                })
            }
        }
        return NestedScrollView(context).apply { addView(rows) }
    }

    companion object {
        const val REQUEST_KEY = "list_tool_request_key"
        const val DATA_MODEL = "data_model"

        fun getInstance(viewModel: ShoppingListViewModel): ShoppingListToolsFragment =
            ShoppingListToolsFragment().apply { this.viewModel = viewModel }
    }
}
