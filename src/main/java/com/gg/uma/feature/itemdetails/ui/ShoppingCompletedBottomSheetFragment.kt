/*
 * A bottom sheet telling the customer that the shopper finished the order, drawn in Compose as a
 * title, a message and a "Got it" button whose only action is dismissing the sheet. It takes no
 * arguments and keeps no state, so a caller needs only getInstance and TAG to show it.
 */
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
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R

/**
 * Tells the customer that the shopper finished shopping the order, so the items can no longer be
 * discussed in the chat; "Got it" closes the sheet.
 */
class ShoppingCompletedBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The view is a ComposeView built from the inflater's context; no layout resource is inflated
     * and container goes unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so the
            // content is released together with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                    Text(text = stringResource(R.string.shopping_completed_title), style = MaterialTheme.typography.h6)
                    Text(
                        text = stringResource(R.string.shopping_completed_message),
                        modifier = Modifier.padding(top = 8.dp, bottom = 24.dp)
                    )
                    // Nothing is recorded on tap, so showing the sheet again shows it unchanged.
                    Button(onClick = { dismiss() }, modifier = Modifier.fillMaxWidth()) {
                        Text(text = stringResource(R.string.got_it))
                    }
                }
            }
        }

    companion object {
        const val TAG = "ShoppingCompletedBottomSheetFragment"

        /**
         * Each call builds a new sheet.
         */
        fun getInstance(): ShoppingCompletedBottomSheetFragment = ShoppingCompletedBottomSheetFragment()
    }
}
