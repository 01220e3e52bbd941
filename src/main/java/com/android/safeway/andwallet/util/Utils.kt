package com.android.safeway.andwallet.util

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.safeway.andwallet.R
import com.google.android.material.snackbar.Snackbar
import java.math.RoundingMode

/**
 * Helpers of the wallet screens.
 */
object Utils {

    /**
     * The amount with exactly two decimals, rounded half up: "12.5" gives "12.50", "3.456" gives
     * "3.46". A value that is not a number comes back unchanged.
     */
    fun getValueUptoTwoDecimalDigits(value: String): String =
        value.trim().toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toPlainString() ?: value

    /** text with its first letter upper-cased. */
    @JvmStatic
    fun capitalized(text: String): String = text.replaceFirstChar { it.uppercase() }

    /** True when there is no value. */
    @JvmStatic
    fun isNull(value: Any?): Boolean = value == null

    /** The banner's name as the wallet's texts show it, e.g. "safeway" gives "Safeway". */
    @JvmStatic
    fun bannerStringUpdate(bannerName: String): String = capitalized(bannerName)

    /** Shows fragment in the wallet's container; back returns to the screen before. */
    @JvmStatic
    fun navigateToFragment(activity: FragmentActivity, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.wallet_container, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    private var progressDialog: ProgressDialog? = null

    /** Shows the one progress dialog (replacing one still shown). */
    @JvmStatic
    fun showProgressDialog(context: Context, cancelable: Boolean) {
        dismissProgressDialog()
        val dialog = ProgressDialog(context).apply {
            setCancelable(cancelable)
            show()
        }
        progressDialog = dialog
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event != Lifecycle.Event.ON_DESTROY) return
                source.lifecycle.removeObserver(this)
                if (dialog.isShowing) dialog.dismiss()
                if (progressDialog === dialog) progressDialog = null
            }
        })
    }

    @JvmStatic
    fun dismissProgressDialog() {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
        progressDialog = null
    }

    /** A message with an OK button. */
    @JvmStatic
    fun showMessage(context: Context, title: String?, message: String?) {
        AlertDialog.Builder(context)
            .apply { if (!title.isNullOrEmpty()) setTitle(title) }
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** A short note above anchor; callable from any thread. */
    @JvmStatic
    fun showToast(message: String, activity: Activity, anchor: View) {
        activity.runOnUiThread {
            Snackbar.make(anchor, message, Snackbar.LENGTH_LONG).setAnchorView(anchor).show()
        }
    }
}
