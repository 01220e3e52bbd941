package com.dornerel.mcommerce.android.ui

import androidx.appcompat.app.AlertDialog
import com.dornerel.mcommerce.android.R

/**
 * The screen where the user picks the drive-up-and-go store. Its arguments: where it was opened
 * from ("ARG_COME_FROM": "menu", "home", "shoppingcart"...), the mode ("MODE": [MODE_ACCOUNT] when
 * edited from the account, [MODE_ORDER_INFO] from an order's details) and the store chosen so far
 * ("SELECTED_DUG_STORE_ID"). MainActivity's back handling reads these.
 */
class EditDriveUpAndGoFragment : BaseFragment() {

    /** Whether the store picker shows its confirm button. */
    private var withButton = false

    /** Set when the screen itself asked for the back press (after saving). */
    private var programmaticallyBackPress = false

    /** The drive-up store picked on this screen; null until the user picks one. */
    var selectedStoreId: String? = null

    fun setWithButton(withButton: Boolean) {
        this.withButton = withButton
    }

    fun isProgrammaticallyBackPress(): Boolean = programmaticallyBackPress

    fun setProgrammaticallyBackPress(value: Boolean) {
        programmaticallyBackPress = value
    }

    fun getComeFrom(): String = arguments?.getSerializable(ARG_COME_FROM)?.toString() ?: ""

    private val mode: Int get() = arguments?.getInt(ARG_MODE) ?: 0

    fun isAccount(): Boolean = mode == MODE_ACCOUNT

    fun isFromOrderInfo(): Boolean = mode == MODE_ORDER_INFO

    /**
     * Back while editing from the account: when the user picked another store than the one
     * given, asks whether to leave without saving; otherwise leaves.
     */
    fun showDialogIfChangeExists() {
        val initial = arguments?.getString(ARG_SELECTED_DUG_STORE_ID)
        val context = context
        if (context == null || selectedStoreId == null || selectedStoreId == initial) {
            parentFragmentManager.popBackStack()
            return
        }
        AlertDialog.Builder(context)
            .setMessage(R.string.save_changes)
            .setPositiveButton(android.R.string.ok) { _, _ -> parentFragmentManager.popBackStack() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        const val ARG_COME_FROM = "ARG_COME_FROM"
        const val ARG_MODE = "MODE"
        const val ARG_SELECTED_DUG_STORE_ID = "SELECTED_DUG_STORE_ID"
        const val MODE_ACCOUNT = 1
        const val MODE_ORDER_INFO = 2
    }
}
