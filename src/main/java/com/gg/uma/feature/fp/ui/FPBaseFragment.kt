/*
 * Shared base for FreshPass screens. It supplies toolbar back handling, a network check that
 * raises its own alert, several error dialogs, and navigation helpers. The navigation helpers find
 * the host activity through the Settings singleton's uiContext, not through the fragment's own
 * activity. Subclasses must implement screenVisible and may override fetchUserPaymentDetailsV2.
 * Dialogs are either built here and kept in the shared CoreUIUtils.alertDialog field, replacing
 * any earlier one, or handed to Utils.showMessageDialog. Most navigation helpers do nothing unless
 * uiContext is a MainActivity.
 */
package com.gg.uma.feature.fp.ui

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Toolbar
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.member.ui.FPFragment
import com.gg.uma.feature.wallet.util.ConnectedExperiencesUtil
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.andztp.R
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.databinding.FragmentFpBaseBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

/**
 * The layout resource is passed unchanged to BaseFragment, which exposes the inflated binding as
 * baseBinding.
 */
abstract class FPBaseFragment(@LayoutRes layout: Int) : BaseFragment(layout) {

    companion object {
         const val FP_SUB_FUNNEL_MEMBER_LANDING_PAGE = "freshpass-landing-subscribed"
         const val FP_UN_SUB_FUNNEL_MEMBER_LANDING_PAGE = "freshpass-landing-unsubscribed"
    }


    /**
     * Subclasses report visibility changes here together with the analytics page path, for example
     * one of the landing-page constants above.
     */
    abstract fun screenVisible(isVisible: Boolean, pagePath: PagePath)


    /**
     * Created when the fragment is constructed, from the singleton's application context, so it
     * can be read before the fragment is attached; loadWalletSelectedCardFragment reads it.
     */
    private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

    /**
     * The default does nothing; only subclasses that need payment details supply a body.
     */
    open fun fetchUserPaymentDetailsV2() {}

    fun setUpToolBar(toolbarFP: Toolbar) {
        toolbarFP.let {
            it.setNavigationOnClickListener {
                // The navigation icon runs the activity's normal back handling, so it acts like
                // the system back key.
                requireActivity().onBackPressed()
            }
            it.setNavigationContentDescription(R.string.back)
        }
    }

    fun showErrorAlertDialog() {
        Utils.showNetworkNotAvailableError()
    }

    /**
     * Returns the connection state and, when offline, also shows an alert itself, so callers
     * should not show a second one.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        // A connection that is still being set up counts as available; no active network at all
        // counts as offline.
        val isNetworkConnected =
            networkInfo != null && networkInfo.isConnectedOrConnecting

        if (!isNetworkConnected) {
            val title = context.getString(com.dornerel.pharmacy.R.string.auth_network_problem)
            val desc = context.getString(com.dornerel.pharmacy.R.string.auth_no_internet_connection)
            showAlertDialog(context, title, desc)
        }
        return isNetworkConnected
    }

    fun showAlertDialog(context: Context, title: String, message: String) {
        // Any earlier dialog in the shared field is dismissed first, since the field is
        // overwritten below and only one such dialog stays reachable.
        CoreUIUtils.alertDialog?.dismiss()
        val builder = AlertDialog.Builder(
            context,
            android.R.style.Theme_Material_Light_Dialog_NoActionBar
        )
        CoreUIUtils.alertDialog = builder.create()
        CoreUIUtils.alertDialog?.setTitle(title)
        CoreUIUtils.alertDialog?.setMessage(message)
        CoreUIUtils.alertDialog?.setButton(
            AlertDialog.BUTTON_POSITIVE, context.getString(
                android.R.string.ok
            )
        ) { dialog, _ ->
            dialog.dismiss()
        }
        CoreUIUtils.alertDialog?.show()
    }

    fun showErrorDialog(
        title: String,
        desc: String,
        positiveButtonTxt: String?,
        negativeButtonTxt: String?,
        positiveBtnClickListener: DialogInterface.OnClickListener? = null
    ) {

        // A null label leaves out the positive button entirely; a label with a null listener still
        // produces a button.
        val positiveButton = if (positiveButtonTxt != null)
            DialogButton(positiveButtonTxt, positiveBtnClickListener)
        else null

        val negativeButton = if (negativeButtonTxt != null)
            // The negative button never calls back to the caller; it only closes the dialog.
            DialogButton(negativeButtonTxt) { dialog, _ ->
                dialog.dismiss()
            } else {
            null
        }

        Utils.showMessageDialog(title, desc, positiveButton, negativeButton, null, Gravity.CENTER)
    }

    fun showFPCancelError(errorCode: String?) {
        val title = getString(com.dornerel.mcommerce.android.R.string.fp_cancel_error_title)
        var desc: String

        // The error code is added only when present. For example, a code of "E12" makes the
        // description the base text followed by the fp_error_code format filled with "E12". A null
        // or empty code gives the base text alone.
        if (!errorCode.isNullOrEmpty()) {
            desc = getString(com.dornerel.mcommerce.android.R.string.fp_cancel_error_desc) + String.format(
                getString(com.dornerel.mcommerce.android.R.string.fp_error_code), errorCode
            )
        } else {
            desc = getString(com.dornerel.mcommerce.android.R.string.fp_cancel_error_desc)
        }

        Utils.showMessageDialog(
            title,
            desc,
            getDismissDialogButton(DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            }),
            null,
            null,
            Gravity.CENTER
        )
    }

    fun getFPToolBar(): Toolbar? {
        // Returns null when this subclass's binding is not FragmentFpBaseBinding, so callers must
        // handle a missing toolbar.
        return (baseBinding as? FragmentFpBaseBinding)?.toolbarFp
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val viewBinding = baseBinding
        // When accessibility is on, the main layout is marked important, focused, and announced on
        // every resume, so a screen reader lands on the screen's content again after returning to
        // it.
        if (Utils.isAccessibilityEnabled(context) && viewBinding is FragmentFpBaseBinding) {
            val view = viewBinding.layoutMainFP
            view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            view.requestFocus()
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    fun navigateBackToSourceFlow(flowType: String?) {
        val context = Settings.GetSingltone().uiContext as? MainActivity
        // Does nothing unless the MainActivity is in the foreground. The work runs on the UI
        // thread because it changes the fragment stack.
        context?.takeIf { it.isInForeground }?.apply {
            runOnUiThread {
                // Header or member-tab flows return to the FreshPass screen instead of home
                if (!FPUtils.isHeaderTitleBackgroundFlow() && !Util.isFromMemberTabV2()) {
                    clearAllSubScreensTillHome()
                    // Pre-book flows go to reserve time, but only if the fragment now on screen is
                    // a HomeFragment. A flow equal to the fp_from_member string, ignoring case,
                    // stops after clearing to home. Every other value, including null, opens the
                    // navigation drawer.
                    if (flowType == "fp_pre_book_flow") {
                        (com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this@FPBaseFragment.activity as? BaseActivity) as? HomeFragment)?.navigateToReserveTime()
                    } else if (!getString(com.dornerel.mcommerce.android.R.string.fp_from_member)
                            .equals(flowType, true)
                    ) {
                        openNavDrawerOnBackPressToMainActivity()
                    }
                } else {
                    this@FPBaseFragment.clearAllSubScreensTillFpFragment()
                }
            }
        }
    }

    /**
     * Clears down to the FreshPass screen through the DashBoardFragment currently in the UMA
     * container; if another fragment is there, nothing is cleared.
     */
    private fun clearAllSubScreensTillFpFragment() {
        val uiContext = Settings.GetSingltone().uiContext
        val mainActivity = uiContext as? MainActivity
        mainActivity?.let {
            val currentFragment =
                com.gg.uma.api.util.Utils.getCurrentFragment(com.dornerel.mcommerce.android.R.id.fragment_uma_container, it)
            (currentFragment as? DashBoardFragment)?.clearAllSubScreensTillFpFragment()
            // The reload is posted 100 ms later, not run inline, so the lookup of the displayed
            // fragment happens after the clear has returned. If that fragment is not an
            // FPFragment, nothing is reloaded.
            Handler().postDelayed({
                val currentFragmentFpFragment =
                    com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(mainActivity) as? FPFragment
                currentFragmentFpFragment?.reloadDataAndUI()
            }, 100)
        }
    }

    /**
     * Acts only when the UMA container holds a DashBoardFragment. The activity is told about the
     * screen change before the dashboard moves to the member FreshPass screen.
     */
    fun navigateToMemberTab() {
        val context = Settings.GetSingltone().uiContext as? MainActivity
        val currentFragment =
            com.gg.uma.api.util.Utils.getCurrentFragment(com.dornerel.mcommerce.android.R.id.fragment_uma_container, context)
        (currentFragment as? DashBoardFragment)?.run {
            (Settings.GetSingltone().uiContext as? MainActivity)?.run {
                handleScreenChange(currentFragment)
            }
            navigateToMemberFPFragment()
        }
    }

    fun launchPaymentWebviewCvvFragment(
        last4: String?,
        cardType: String?,
        itemCount: Int,
        launchMode: Int,
        fpFlowType: String?
    ) {
        val activity =
            Settings.GetSingltone().uiContext as? MainActivity
        val fragmentContainer = activity?.findViewById<View>(com.dornerel.mcommerce.android.R.id.fragment_uma_container)
        // The CVV screen is opened only while the UMA container exists and is visible; otherwise
        // the call is ignored.
        if (fragmentContainer != null && fragmentContainer.isVisible) {
            val paymentCvvFragment = PaymentConfirmCVVFragment.newInstance(
                last4,
                cardType,
                itemCount,
                launchMode,
                null,
                fpFlowType
            )
            // The fragment currently in the UMA container becomes the target with request code
            // 102, so that is where the CVV result is delivered.
            paymentCvvFragment.setTargetFragment(
                com.gg.uma.api.util.Utils.getCurrentFragment(
                    com.dornerel.mcommerce.android.R.id.fragment_uma_container,
                    Settings.GetSingltone().uiContext as? MainActivity
                ), 102
            )
            (Settings.GetSingltone().uiContext as? MainActivity)?.supportFragmentManager?.let {
                // It replaces the content of fragment_container, not the UMA container, under the
                // tag "checkoutConfirmCVV". The back-stack entry "deliverySubscriptionLanding"
                // lets back return to the previous screen.
                it.beginTransaction()
                    .replace(
                        com.dornerel.mcommerce.android.R.id.fragment_container,
                        paymentCvvFragment,
                        "checkoutConfirmCVV"
                    )
                    .addToBackStack("deliverySubscriptionLanding")
                    .commit()
            }
        }
    }

    /**
     * Opens the wallet only when the host is a MainActivity and a session token with a raw value
     * exists. Missing optional profile fields are passed as empty strings, and the source is
     * always "freshPass".
     */
    fun loadWalletSelectedCardFragment() {
        (Settings.GetSingltone().uiContext as? MainActivity)?.let { fragment ->
            UserSession.getToken()?.rawValue?.let { authToken ->
                ConnectedExperiencesUtil.navigateToWallet(
                    fragment,
                    userPreferences.safeCustGuID,
                    userPreferences.getClubCard(),
                    userPreferences.storeId,
                    userPreferences.postalCode,
                    userPreferences.safeCustUuID ?: "",
                    userPreferences.firstName ?: "",
                    userPreferences.getLastName() ?: "",
                    authToken,
                    email = userPreferences.email ?: "",
                    source = "freshPass",
                    analyticsSettings = Util.getAnalyticsSettings(fragment)
                )

            }
        }
    }

}
