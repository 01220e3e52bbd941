package com.gg.uma.base.ui

import android.content.DialogInterface
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.gg.uma.extension.setIconForSwipeRefresh
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.WebUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.obdaria.core.analytics.analytics.model.PagePath

/**
 * Base of the UMA screens shown inside MainActivity. It answers MainActivity's questions about the
 * screen (bottom navigation, back press, analytics page) and gives the screens the activity's
 * progress indicator, cart and error dialogs.
 */
abstract class BaseFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    /** A screen named when created (the bottom navigation's tabs: "Deals", "Member"). */
    constructor(@LayoutRes contentLayoutId: Int, screenTitle: String) : this(contentLayoutId) {
        this.screenTitle = screenTitle
    }

    /** The name the screen was created with, or null. */
    var screenTitle: String? = null
        private set

    /** The analytics page name of what this screen shows now, or null before the screen sets one. */
    var currentlyVisiblePageName: String? = null
        @JvmName("assignCurrentlyVisiblePageName") set

    /** The host as the app's main activity, or null while detached or hosted elsewhere. */
    val activity_2: MainActivity?
        get() = activity as? MainActivity

    /** The host as the app's main activity (the name the order screens use), or null. */
    val mainActivity: MainActivity?
        get() = activity as? MainActivity

    /** The data binding of the screen's view, once the screen has bound it (DataBindingUtil.bind), or null. */
    val baseBinding: androidx.databinding.ViewDataBinding?
        get() = view?.let { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) }

    /** Whether the screen is shown (not hidden behind another one); hiding screens clear it. */
    var isFragmentAppearing: Boolean = true

    /** The screen's own progress indicator, where its layout has one (dropped with the view). */
    var umaProgressDialog: com.dornerel.coreui.customviews.UMAProgressDialog? = null

    /** Reports a view of [screen] (its page name) to analytics with [contextData]. */
    fun trackState(screen: PagePath, contextData: Map<String, Any?>? = null) {
        com.obdaria.core.analytics.analytics.trackState(screen.toString(), contextData)
    }

    /** Whether MainActivity shows its bottom navigation while this screen is displayed. */
    open fun shouldShowBottomNavigation(): Boolean = true

    override fun onResume() {
        super.onResume()
        updateBottomNavigation()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) updateBottomNavigation()
    }

    /**
     * Shows the bottom navigation only when this screen and every screen holding it ask for it. A
     * screen that is hidden, or held by a hidden one, is not the one shown and leaves the bar as it is.
     */
    private fun updateBottomNavigation() {
        val holders = generateSequence<Fragment>(this) { it.parentFragment }
        if (holders.any { it.isHidden }) return
        mainActivity?.showBottomNavigationBar(holders.all { (it as? BaseFragment)?.shouldShowBottomNavigation() != false })
    }

    /**
     * Called by MainActivity on a back press while this screen is displayed. True means the screen
     * handled it; false lets the activity pop its stack.
     */
    open fun onBackPressed(): Boolean = false

    /** Called when data shown by the screen (cart counts, clipped offers) changed elsewhere. */
    open fun refreshAdapter() {}

    /** Whether the user is editing a placed order (the cart and checkout then modify that order). */
    fun isInModifyOrderMode(): Boolean = BaseActivity.isInModifyOrderMode()

    /** The analytics page of this screen, or null when it reports none. */
    open fun getAnalyticsScreenName(): PagePath? = null

    open fun showProgress() {
        (activity as? MainActivity)?.showProgressDialog(null)
    }

    open fun hideProgress() {
        (activity as? MainActivity)?.stopProgressDialog()
    }

    /** Gives [swipeRefreshLayout]'s spinner the app's refresh icon. */
    fun setIconForSwipeRefresh(swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
        swipeRefreshLayout.setIconForSwipeRefresh()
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

    /** Tells the user that what they tapped is not available yet ("Work in progress"). */
    fun showWorkInProgress() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.work_in_progress)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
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

    /**
     * Reports [screen] as shown, with [contextData]; a screen opened from the member tab
     * ([isFromMemberTab]) is reported with that navigation unless the data names another.
     */
    fun trackState(screen: AnalyticsScreen, contextData: Map<DataKeys, Any?>? = null, isFromMemberTab: Boolean = false) {
        val data = if (isFromMemberTab && contextData?.containsKey(DataKeys.NAV) != true) {
            contextData.orEmpty() + (DataKeys.NAV to "member")
        } else contextData
        AnalyticsReporter.trackState(screen, data)
    }

    /** Reports the user's [action] on this screen, with [contextData]. */
    fun adobeTrackAction(action: String, contextData: Map<DataKeys, Any?>?) {
        AdobeAnalytics.trackAction(action, contextData)
    }

    /**
     * Leaving a sub section of an order being edited (contact info, address ...) with unsaved
     * changes: asks whether to save them; [onYes] saves, [onNo] leaves without saving.
     */
    fun displayPopupForEditOrderSubSections(onYes: () -> Unit, onNo: () -> Unit) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.save_changes)
            .setCancelable(false)
            .setPositiveButton(android.R.string.yes) { dialog, _ ->
                dialog.dismiss()
                onYes()
            }
            .setNegativeButton(android.R.string.no) { dialog, _ ->
                dialog.dismiss()
                onNo()
            }
            .show()
    }

    /** An error dialog's "Try again" button running [listener]; none without a listener. */
    fun getRetryDialogButton(listener: DialogInterface.OnClickListener?): DialogButton? =
        listener?.let { DialogButton(getString(R.string.tryagain_placeholder), it) }

    /** An error dialog's retry button labelled [text], running [listener]; none without a listener. */
    fun getRetryDialogButton(listener: DialogInterface.OnClickListener?, text: String): DialogButton? =
        listener?.let { DialogButton(text, it) }

    /** How a screen added over the current one comes in ([addFragmentWithAnimation]). */
    enum class FragmentAnimation { RIGHT, LEFT, BOTTOM, NONE }

    /**
     * Shows [fragment] (named [currentFragTag]) over the activity's current screen, which is kept;
     * back ([toFragTag]) returns to it. It comes in from [animateFrom].
     */
    fun addFragmentWithAnimation(fragment: Fragment, currentFragTag: String?, toFragTag: String?, animateFrom: FragmentAnimation) {
        val manager = activity?.supportFragmentManager ?: return
        val transaction = manager.beginTransaction()
        when (animateFrom) {
            FragmentAnimation.RIGHT, FragmentAnimation.LEFT ->
                transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            FragmentAnimation.BOTTOM ->
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out)
            FragmentAnimation.NONE -> Unit
        }
        transaction.add(R.id.fragment_container, fragment, currentFragTag)
        manager.findFragmentById(R.id.fragment_container)?.let { transaction.hide(it) }
        transaction.addToBackStack(toFragTag).commit()
    }

    /** An error dialog's "Dismiss" button: [listener] runs, then the dialog closes. */
    fun getDismissDialogButton(listener: DialogInterface.OnClickListener?): DialogButton =
        getDismissDialogButton(listener, getString(R.string.dismiss))

    /** The same button labelled [text]. */
    fun getDismissDialogButton(listener: DialogInterface.OnClickListener?, text: String): DialogButton =
        DialogButton(text) { dialog, which ->
            listener?.onClick(dialog, which)
            dialog.dismiss()
        }

    /** An error dialog's "Contact us" button: closes the dialog and opens the contact page. */
    fun getContactUsDialogButton(): DialogButton =
        DialogButton(getString(R.string.contact_us_title)) { dialog, _ ->
            dialog.dismiss()
            WebUtils.getValidURI(Constants.URL_CONTACT_US)?.let { uri ->
                context?.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, uri))
            }
        }
}
