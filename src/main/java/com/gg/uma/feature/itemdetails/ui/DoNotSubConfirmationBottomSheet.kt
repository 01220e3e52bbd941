package com.gg.uma.feature.itemdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.gg.uma.feature.yourorder.viewmodel.YourOrderViewModel
import com.dornerel.mcommerce.android.R

/**
 * Asks the customer to confirm that [substitution]'s ordered item is not to be substituted.
 * Confirming declines the substitution through the live order screen (the fragment that shows this
 * sheet) and closes the sheet; "Cancel" only closes it. A sheet the system recreates without
 * [substitution] closes itself.
 */
class DoNotSubConfirmationBottomSheet(
    private val substitution: ItemDetailsSubstitutionsUiModel? = null
) : BottomSheetDialogFragment() {

    /** The live order screen's view model (created by the parent fragment that shows this sheet). */
    private fun yourOrderViewModel(): YourOrderViewModel? =
        parentFragment?.let { ViewModelProvider(it)[YourOrderViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system with the no-argument constructor, without the substitution: close it.
        if (substitution == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                    Text(text = stringResource(R.string.do_not_sub_confirmation_title), style = MaterialTheme.typography.h6)
                    Text(
                        text = stringResource(R.string.do_not_sub_confirmation_message, substitution?.originalItemDescription.orEmpty()),
                        modifier = Modifier.padding(top = 8.dp, bottom = 24.dp)
                    )
                    Button(
                        onClick = {
                            substitution?.let { yourOrderViewModel()?.declineSubstitution(it) }
                            dismiss()
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = stringResource(R.string.do_not_sub_confirmation_confirm))
                    }
                    OutlinedButton(onClick = { dismiss() }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                        Text(text = stringResource(R.string.cancel))
                    }
                }
            }
        }
}
