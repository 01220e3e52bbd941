package com.gg.uma.extension

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter

/**
 * Shows the alert [data] describes. Either button closes the alert, then runs its action with the
 * button's view.
 */
fun Fragment.showTwoButtonAlertDialog(data: TwoButtonAlertData) {
    val context = context ?: return
    val builder = AlertDialog.Builder(context)
        .setTitle(data.title)
        .setMessage(data.message)
        .setCancelable(data.isCancelable)
    if (data.iconResId != 0) builder.setIcon(data.iconResId)
    data.positiveBtnText?.let { label ->
        builder.setPositiveButton(label) { dialog, which ->
            data.primaryButtonTrackAction?.let { AdobeAnalytics.trackAction(it, data.primaryButtonActionData) }
            runButtonAction(dialog, which, data.onPositiveBtnClickListener)
        }
    }
    data.negativeBtnText?.let { label ->
        builder.setNegativeButton(label) { dialog, which ->
            data.secondaryButtonTrackAction?.let { AdobeAnalytics.trackAction(it, data.secondaryButtonActionData) }
            runButtonAction(dialog, which, data.onNegativeBtnClickListener)
        }
    }
    builder.show()
    data.screenLoadAnalyticsScreen?.let { AnalyticsReporter.trackState(it, data.screenLoadAnalyticsData) }
}

private fun runButtonAction(dialog: DialogInterface, which: Int, action: android.view.View.OnClickListener?) {
    val button = (dialog as? AlertDialog)?.getButton(which)
    dialog.dismiss()
    if (action != null && button != null) action.onClick(button)
}

/**
 * True when the destination [destinationId] is on this fragment's navigation back stack (for a
 * NavHostFragment, on its own graph's stack).
 */
fun Fragment.isFragmentInBackStack(destinationId: Int): Boolean =
    try {
        findNavController().getBackStackEntry(destinationId)
        true
    } catch (e: IllegalArgumentException) {
        false
    } catch (e: IllegalStateException) {
        false
    }

/** Observes [liveData] for as long as this fragment's view lives. */
fun <T> Fragment.observe(liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { action(it) }
}

/** Observes [liveData] for as long as [owner] is active. */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(owner) { action(it) }
}

/**
 * This fragment is shown again under [anchorView] (e.g. the screen's bottom bar after a snackbar
 * action): screen readers are moved to that view.
 */
fun Fragment.onFragmentShown(anchorView: android.view.View?) {
    if (!isAdded) return
    anchorView?.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED)
}

/**
 * A sheet that set fragment_bottom_sheet as its dialog's content: the layout's <fragment> tag added its step host
 * (progressive_container) to the activity's fragments too; removed so the sheet opens again (a second one would fail on a
 * duplicate id).
 */
fun Fragment.removeDialogStepHost() {
    requireActivity().supportFragmentManager.run {
        findFragmentById(com.dornerel.mcommerce.android.R.id.progressive_container)?.let { beginTransaction().remove(it).commitAllowingStateLoss() }
    }
}
