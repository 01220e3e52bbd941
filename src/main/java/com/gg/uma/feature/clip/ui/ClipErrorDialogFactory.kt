/*
 * Builds the clip-failure alert from string resources and shows it at once, with a single OK
 * button.
 */
package com.gg.uma.feature.clip.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dornerel.mcommerce.android.R

/** The dialog shown when a deal could not be clipped. */
object ClipErrorDialogFactory {

    /**
     * Returns the dialog already on screen; OK just dismisses it.
     */
    @JvmStatic
    fun createAndDisplayDialog(context: Context): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.service_problem_title)
            .setMessage(R.string.clip_error_dialog_desc)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
}
