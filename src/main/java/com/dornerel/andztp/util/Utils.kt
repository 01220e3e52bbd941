package com.dornerel.andztp.util

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dornerel.andztp.model.Credit
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.authenticator.token.model.ClientMap
import org.json.JSONObject

/**
 * Helpers the host app calls on the ZTP (scan to pay) module.
 */
object Utils {

    /**
     * The last ZTP page shown, kept in memory until the host has reported it as its previous
     * page; "" when there is none.
     */
    private var lastPageName: String = ""

    /** True when the user has a payment kind set up for scan to pay. */
    @JvmStatic
    fun isPaymentAvailable(context: Context): Boolean = ZTPAuthPreferences(context).isPaymentAvailable

    /** Set by ZTPActivity while it is resumed: the scan-to-pay screen that shows the QR code to pay with. */
    @Volatile
    internal var qrCodeScreenVisible: Boolean = false

    /** True while the scan-to-pay QR code screen is on display (payment results then go to it). */
    @JvmStatic
    fun isQRCodeScreenVisible(context: Context): Boolean = qrCodeScreenVisible

    @JvmStatic
    fun getPreviousPageName(): String = lastPageName

    @JvmStatic
    fun setPreviousPageName(pageName: String) {
        lastPageName = pageName
    }

    @JvmStatic
    fun clearPreviousPageName() {
        lastPageName = ""
    }

    private var progressDialog: ProgressDialog? = null

    /** The card just added, until the payments list has announced it. */
    private var creditCardInfo: Credit? = null

    @JvmStatic
    fun getCreditCardInfo(): Credit? = creditCardInfo

    @JvmStatic
    fun setCreditCardInfo(credit: Credit?) {
        creditCardInfo = credit
    }

    /** The headers every payment service call sends: JSON, the user's access token and GUID. */
    @JvmStatic
    fun getGenericHeaders(settings: ZTPSettings): MutableList<Pair<String, String>> = mutableListOf(
        "Content-Type" to "application/json",
        "Authorization" to "Bearer ${settings.accessToken}",
        "guid" to settings.guid.orEmpty()
    )

    /** The banner's stored value card name, e.g. "Safeway Cash". */
    @JvmStatic
    fun getBannerCashName(bannerName: String): String = bannerName.replaceFirstChar { it.titlecase() } + " Cash"

    /** The sign-in client that renews the access token in environment. */
    @JvmStatic
    fun getClientMap(environment: ZTPEnvironment): ClientMap = ClientMap(
        ZTPEnvironment.serverHost, "/oauth2/token", "/oauth2/authn",
        environment.oktaClientId, environment.oktaClientSecret
    )

    @JvmStatic
    fun isInternetActive(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /** True when the JWT access token's exp has passed, or it cannot be read. */
    @JvmStatic
    fun isTokenExpired(accessToken: String): Boolean = try {
        val claims = String(Base64.decode(accessToken.split(".")[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
        JSONObject(claims).getLong("exp") * 1000 <= System.currentTimeMillis()
    } catch (e: Exception) {
        true
    }

    /** Shows the one progress dialog (replacing one still shown). */
    @JvmStatic
    @JvmOverloads
    fun showProgressDialog(context: Context, cancelable: Boolean = true) {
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

    /** A message with an OK button; closeScreen closes the activity when it is tapped. */
    @JvmStatic
    @JvmOverloads
    fun showMessage(context: Context, title: String?, message: String?, closeScreen: Boolean = false) {
        AlertDialog.Builder(context)
            .apply { if (!title.isNullOrEmpty()) setTitle(title) }
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> if (closeScreen) (context as? Activity)?.finish() }
            .show()
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
