package com.gg.uma.base.ui

import android.content.DialogInterface
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity
import com.obdaria.core.analytics.analytics.model.PagePath

/**
 * Base of the UMA screens shown inside MainActivity. It answers MainActivity's questions about the
 * screen (bottom navigation, back press, analytics page) and gives the screens the activity's
 * progress indicator, cart and error dialogs.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /** The analytics page name of what this screen shows now, or null before the screen sets one. */
    var currentlyVisiblePageName: String? = null
        @JvmName("assignCurrentlyVisiblePageName") set

    /** Whether MainActivity shows its bottom navigation while this screen is displayed. */
    open fun shouldShowBottomNavigation(): Boolean = true

    /**
     * Called by MainActivity on a back press while this screen is displayed. True means the screen
     * handled it; false lets the activity pop its stack.
     */
    open fun onBackPressed(): Boolean = false

    /** Called when data shown by the screen (cart counts, clipped offers) changed elsewhere. */
    open fun refreshAdapter() {}

    /** The analytics page of this screen, or null when it reports none. */
    open fun getAnalyticsScreenName(): PagePath? = null

    open fun showProgress() {
        (activity as? MainActivity)?.showProgressDialog(null)
    }

    open fun hideProgress() {
        (activity as? MainActivity)?.stopProgressDialog()
    }

    /** Opens the cart, after the divestiture check MainActivity makes before every cart. */
    fun launchCartFragment() {
        (activity as? MainActivity)?.navigateToCartAfterDivestitureCheck(null)
    }

    /** True while this screen and every parent screen is shown and resumed. */
    fun isScreenVisible(): Boolean {
        var fragment: Fragment? = this
        while (fragment != null) {
            if (!fragment.isAdded || fragment.isHidden) return false
            fragment = fragment.parentFragment
        }
        return isResumed && isVisible
    }

    fun setCurrentlyVisiblePageName(pageName: String) {
        currentlyVisiblePageName = pageName
    }

    /**
     * The text of an error popup: the server's message when it has one, else the generic
     * problem text; a known error code is added in brackets so support can match it.
     */
    fun getPopUpErrorString(message: String?, errorCode: String?): String {
        val text = if (message.isNullOrBlank()) getString(R.string.service_problem_title) else message
        return if (errorCode.isNullOrBlank()) text else "$text ($errorCode)"
    }

    /** Shows [message] in a dialog with a single OK button. */
    fun showError(message: String?) {
        displayError(null, message, { dialog, _ -> dialog.dismiss() })
    }

    /**
     * Shows an error dialog. Without a [positiveButtonListener] the OK button only closes it; the
     * second button is shown only with a [negativeButtonListener]. [alertType] is the gravity of
     * the message text.
     */
    fun displayError(
        title: String?,
        description: String?,
        positiveButtonListener: DialogInterface.OnClickListener?,
        negativeButtonListener: DialogInterface.OnClickListener? = null,
        alertType: Int = Gravity.CENTER,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null
    ) {
        val context = context ?: return
        val builder = AlertDialog.Builder(context)
            .setMessage(description)
            .setCancelable(false)
            .setPositiveButton(positiveButtonText ?: getString(R.string.ok)) { dialog, which ->
                positiveButtonListener?.onClick(dialog, which) ?: dialog.dismiss()
            }
        if (!title.isNullOrBlank()) builder.setTitle(title)
        if (negativeButtonListener != null) {
            builder.setNegativeButton(negativeButtonText ?: getString(android.R.string.cancel), negativeButtonListener)
        }
        val dialog = builder.show()
        dialog.findViewById<TextView>(android.R.id.message)?.gravity = alertType
    }
}
