/*
 * Shows the in-store Wi-Fi prompt as a bottom sheet whose body is a Compose view rendering
 * WifiBottomSheet from the data given to getInstance. Building the view stores the current time as
 * the last time the sheet was shown. Both callbacks passed to WifiBottomSheet dismiss the dialog.
 * Dismissal then tells a parent IsmHomeFragment that the Wi-Fi flow is complete.
 */
package com.gg.uma.feature.ism.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.compose.ui.platform.ComposeView
import com.gg.uma.feature.ism.model.IsmWifiBottomSheetUIData
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R

class InStoreWifiBottomSheet(private val ismWifiBottomSheetUIData: IsmWifiBottomSheetUIData? = null): BottomSheetDialogFragment() {

    companion object {
        fun getInstance(ismWifiBottomSheetUIData: IsmWifiBottomSheetUIData): InStoreWifiBottomSheet {
            val inStoreWifiBottomSheetObject = InStoreWifiBottomSheet(ismWifiBottomSheetUIData)
            return inStoreWifiBottomSheetObject
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.ProvideBirthdayStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (ismWifiBottomSheetUIData == null) {
            // Recreated by the system without getInstance's texts: close it.
            dismissAllowingStateLoss()
            return null
        }
        // The shown time is saved only once content is actually built, so a sheet closed for
        // missing data is not counted.
        Util.userPreferences.setLastShownIsmWifiSheetTime(System.currentTimeMillis())
        return ComposeView(requireContext()).apply {
            setContent {
                WifiBottomSheet(ismWifiBottomSheetUIData = ismWifiBottomSheetUIData, { dismiss() }, ::onCloseButtonClick)
            }
        }
    }

    private fun onCloseButtonClick() {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val parentFragment = parentFragment
       // Only a parent of type IsmHomeFragment is notified; with any other parent, or none,
       // dismissal triggers no callback.
       if ( parentFragment is IsmHomeFragment) {
           parentFragment.wifiConnectionFlowComplete()
       }
    }

}
