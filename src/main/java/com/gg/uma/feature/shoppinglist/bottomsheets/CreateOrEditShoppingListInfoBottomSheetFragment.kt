package com.gg.uma.feature.shoppinglist.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import com.dornerel.mcommerce.android.R
import com.gg.uma.feature.shoppinglist.model.CreateOrEditShoppingListInfoUiModel
import com.gg.uma.feature.shoppinglist.model.OperationType
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet that names a shopping list: a new list (create) or the list given (rename). Its OK
 * button hands the typed name to the list view model, which creates or renames the list, and closes.
 */
class CreateOrEditShoppingListInfoBottomSheetFragment : BottomSheetDialogFragment() {

    private var shoppingListViewModel: ShoppingListViewModel? = null

    /** The screen the sheet was opened from, when the caller names it. */
    var changeListScreen: ShoppingListScreens? = null
        private set

    private val startUp: CreateOrEditShoppingListInfoUiModel
        get() = arguments?.getParcelable(ARG_START_UP) ?: CreateOrEditShoppingListInfoUiModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_create_or_edit_shopping_list, container, false)
        val nameField = view.findViewById<EditText>(R.id.et_list_name).apply { setText(startUp.title) }
        view.findViewById<View>(R.id.btn_save_list).setOnClickListener { submit(nameField.text?.toString().orEmpty().trim()) }
        return view
    }

    /** A blank name is not sent. */
    private fun submit(name: String) {
        if (name.isEmpty()) return
        val viewModel = shoppingListViewModel ?: return dismissAllowingStateLoss()
        val info = startUp
        when (info.operationType) {
            OperationType.CREATE -> viewModel.createNewList(name)
            OperationType.RENAME -> info.id?.let { viewModel.renameCustomList(it, name) }
        }
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "CreateOrEditShoppingListInfoBottomSheetFragment"
        private const val ARG_START_UP = "start_up"

        fun newInstance(
            createOrEditShoppingListInfoUiModel: CreateOrEditShoppingListInfoUiModel,
            shoppingListViewModel: ShoppingListViewModel,
            changeListScreen: ShoppingListScreens? = null
        ): CreateOrEditShoppingListInfoBottomSheetFragment =
            CreateOrEditShoppingListInfoBottomSheetFragment().apply {
                arguments = bundleOf(ARG_START_UP to createOrEditShoppingListInfoUiModel)
                this.shoppingListViewModel = shoppingListViewModel
                this.changeListScreen = changeListScreen
            }

        /** The rename form: [onDone] receives the name typed for the list in [startUpObj]. */
        fun newInstance(
            startUpObj: CreateOrEditShoppingListInfoUiModel,
            onDone: ShoppingListViewModel
        ): CreateOrEditShoppingListInfoBottomSheetFragment =
            newInstance(createOrEditShoppingListInfoUiModel = startUpObj, shoppingListViewModel = onDone)
    }
}
