package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.WebUtils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Base of the shopping program's own screens inside [MainActivity]: the activity's custom action
 * bar and progress indicator, error dialogs, and moving to the next screen in the activity's
 * fragment container. MainActivity asks the current screen to refresh its lists and badge and
 * hands it back presses.
 */
open class BaseFragment : PresenterFragment() {

    /** Direction a screen added with [addFragmentWithAnimation] comes in from. */
    enum class FragmentAnimation { RIGHT, LEFT, BOTTOM, NONE }

    /** The analytics page name of what this screen shows now, or null before the screen sets one. */
    var currentlyVisiblePageName: String? = null

    /** The custom action bar's view while this screen shows it (set by [showCustomActionBar]). */
    var toolBarView: View? = null

    /** Leaves [bottomOffset] pixels below a list's last item (so it can scroll above a bar). */
    class BottomOffsetDecoration(private val bottomOffset: Int) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: android.graphics.Rect,
            view: View,
            parent: androidx.recyclerview.widget.RecyclerView,
            state: androidx.recyclerview.widget.RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val count = state.itemCount
            if (count > 0 && parent.getChildAdapterPosition(view) == count - 1) outRect.bottom = bottomOffset
        }
    }

    /** Log tag of the screen: its class's simple name (a Java field for the Java screens). */
    @JvmField
    protected val TAG: String = javaClass.simpleName

    /** Tab the user returns to after signing in from a screen. */
    enum class NavigationTabs { HOME, DEALS, LISTS, ACCOUNT }

    /** Screen the user returns to after signing in from a screen. */
    enum class FragmentType { HOME, DEALS, LISTS, ACCOUNT }

    /** Side an overlay screen slides in from. */
    enum class TransitionDirection { RIGHT, LEFT, BOTTOM }

    /** Where this screen slides in from when shown as an overlay ([addOverlayFragment]). */
    var transitionDirection: TransitionDirection = TransitionDirection.BOTTOM

    private var overlayBase: Fragment? = null

    /** The screen this one is shown over when it is an overlay. */
    fun setBaseFragment(fragment: Fragment?) {
        overlayBase = fragment
    }

    fun getBaseFragment(): Fragment? = overlayBase

    /**
     * Shows [fragment] over this screen, which stays visible below it; with [addToBackStack] back
     * closes the overlay.
     */
    fun addOverlayFragment(fragment: Fragment, tag: String?, addToBackStack: Boolean) {
        val manager = getActivity()?.supportFragmentManager ?: return
        (fragment as? BaseFragment)?.setBaseFragment(this)
        val transaction = manager.beginTransaction()
        if ((fragment as? BaseFragment)?.transitionDirection == TransitionDirection.RIGHT) {
            transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        }
        transaction.add(R.id.fragment_container, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    /** Called by MainActivity on a back press while this screen is displayed. */
    open fun onBackPressed() {}

    /** Finds and sets up the screen's views once its layout is inflated. */
    protected open fun initViews(view: View?) {}

    /** Called when data the screen shows (cart counts, clipped offers) changed elsewhere. */
    open fun refreshAdapter() {}

    /** Set when the cart is opened over this screen (the activity reads it on back). */
    var shoppingCartOpen: Boolean = false

    /** Whether this screen is the shopping cart (analytics tell cart adds apart). */
    open fun isShoppingCartOpen(): Boolean = shoppingCartOpen

    /** Tells screen-reader users that an item left the cart, with the cart's count now. */
    fun announceItemRemoved() {
        val count = (getActivity() as? MainActivity)?.viewModel?.cartCountLiveData?.value.orEmpty().ifEmpty { "0" }
        view?.announceForAccessibility(getString(R.string.coreui_stepper_view_item_removed, count))
    }

    /**
     * Shows the cart's count on the screen's own cart badge (the search screen's bar), else on the toolbar's cart
     * (actn_bar_menu's menu_cart), hidden while the cart is empty.
     * It is called from onPrepareOptionsMenu, so it must not invalidate the menu again.
     */
    open fun showOrHideBadge() {
        val badge = view?.findViewById<View>(R.id.constraintBadge)
            ?: getActivity()?.findViewById<View>(R.id.my_toolbar)?.findViewById<View>(R.id.constraintBadge) ?: return
        val count = getMainActivityViewModel()?.getTotalCartCount() ?: return
        badge.findViewById<android.widget.TextView>(R.id.tvTotalItemCount)?.apply {
            text = count
            visibility = if (count == "0") View.GONE else View.VISIBLE
        }
    }

    fun updateCartBadge() = showOrHideBadge()

    /**
     * The host MainActivity's view model, or null outside it. Its JVM name differs from the
     * getter of the `mainActivityViewModel` properties some subclasses declare.
     */
    @JvmName("hostMainActivityViewModel")
    fun getMainActivityViewModel(): MainActivityViewModel? = (getActivity() as? MainActivity)?.viewModel

    fun startProgressDialog(message: String?, context: Context?) {
        ((context as? MainActivity) ?: getActivity() as? MainActivity)?.showProgressDialog(message)
    }

    fun endProgressDialog() {
        (getActivity() as? MainActivity)?.stopProgressDialog()
    }

    fun dismissProgress() = endProgressDialog()

    /** Shows the app's progress indicator while this screen loads. */
    fun showLoading() = startProgressDialog(null, context)

    /** Hides the progress indicator [showLoading] showed. */
    fun hideLoading() = endProgressDialog()

    fun isAccessibilityEnabled(): Boolean = Utils.isAccessibilityEnabled(context)

    /** A product's cart quantity changed somewhere in the app (event bus): the lists refresh. */
    open fun onEvent(event: CartItemUpdateEvent) {
        val host = getActivity() ?: return
        if (isAdded && isVisible) host.runOnUiThread { refreshAdapter() }
    }

    /** The screen was rotated: lists re-measure their page size and width. */
    open fun onOrientationChanged() {
    }

    /** The width the screen's list takes: the display's width, in pixels. */
    fun getWidth(): Int = resources.displayMetrics.widthPixels

    /** An error dialog's "Try again" button running [listener]; none without a listener. */
    fun getRetryDialogButton(listener: DialogInterface.OnClickListener?): DialogButton? =
        listener?.let { DialogButton(getString(R.string.tryagain_placeholder), it) }

    /** An error dialog's "Dismiss" button: [listener] runs, then the dialog closes. */
    fun getDismissDialogButton(listener: DialogInterface.OnClickListener?): DialogButton =
        DialogButton(getString(R.string.dismiss)) { dialog, which ->
            listener?.onClick(dialog, which)
            dialog.dismiss()
        }

    /** An error dialog's "Contact us" button: closes the dialog and opens the contact page. */
    val contactUsDialogButton: DialogButton
        get() = DialogButton(getString(R.string.contact_us_title)) { dialog, _ ->
            dialog.dismiss()
            WebUtils.getValidURI(Constants.URL_CONTACT_US)?.let { uri ->
                context?.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, uri))
            }
        }

    fun hideKeyboard() {
        Utils.hideKeyboard(context, view ?: getActivity()?.currentFocus)
    }

    /** Shows the no-network error when offline; true when it did. */
    fun showNetworkNotAvailableError(): Boolean = Utils.showNetworkNotAvailableError()

    fun launchCartFragment() {
        (getActivity() as? MainActivity)?.launchCartFragment(false)
    }

    /**
     * Opens the order information (time slot) page; with [isFromEditOrder], it changes the time
     * of [editOrder] (its store, number and slot go along, as for an "editorderreservetime" link).
     */
    fun openOrderInfoPage(isFromEditOrder: Boolean, editOrder: com.dornerel.mcommerce.android.model.order.EditOrder?) {
        val fragment = OrderInfoFragment()
        if (isFromEditOrder && editOrder != null) {
            fragment.arguments = Bundle().apply {
                putString("FLOW_ARG", "editorderreservetime")
                putString("CHECKOUT_DETAILS_STORE_ID", editOrder.storeId)
                putString("CHECKOUT_DETAILS_ORDER_ID", editOrder.orderId)
                putSerializable("EDIT_ORDER_ARG", editOrder)
                putString("CHECKOUT_DETAILS_SLOT_ID", editOrder.deliveryInfo?.slotInfo?.slotId)
            }
        }
        replaceFragment(fragment, "orderinfo", "orderinfo")
    }

    /**
     * Opens the cart on behalf of [section] (the chat bot): a chat about an order ([storeId],
     * [orderId]) fetches that order and opens it for editing, otherwise the current cart opens.
     */
    fun launchCartFragment(section: String?, storeId: String?, orderId: String?) {
        val mainActivity = getActivity() as? MainActivity ?: return
        if (!storeId.isNullOrEmpty() && !orderId.isNullOrEmpty()) {
            mainActivity.openEditOrderSection(section, orderId, storeId)
        } else {
            mainActivity.showCartDialog(section)
        }
    }

    /** Sends a guest to sign-in; [tab] names where the user came from. */
    fun showLoginFragment(tab: NavigationTabs, type: FragmentType) {
        Utils.launchSignin(this, tab.name.lowercase())
    }

    /**
     * An error dialog for a failed call: [errorCode] (or a title), [errorMsg], a retry/OK button
     * ([okCallback]) and, with [cancelCallback], a cancel button; [position] is the gravity of
     * the message.
     */
    @JvmOverloads
    fun displayError(
        errorCode: String?,
        errorMsg: String?,
        okCallback: DialogInterface.OnClickListener?,
        cancelCallback: DialogInterface.OnClickListener? = null,
        position: Int = Gravity.CENTER
    ) {
        val isTitle = errorCode?.contains(' ') == true
        val title = if (isTitle) errorCode else getString(R.string.service_problem_title)
        val message = when {
            isTitle || errorCode.isNullOrBlank() -> errorMsg
            else -> "${errorMsg.orEmpty()} ($errorCode)".trim()
        }
        displayError(title, message, positiveButtonListener = okCallback, negativeButtonListener = cancelCallback, alertType = position)
    }

    /** An error dialog with [title] and [description]; the second button only with [negativeButtonListener]. */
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
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(positiveButtonText ?: getString(android.R.string.ok)) { dialog, which ->
                if (positiveButtonListener != null) positiveButtonListener.onClick(dialog, which) else dialog.dismiss()
            }
        if (negativeButtonListener != null) {
            builder.setNegativeButton(negativeButtonText ?: getString(android.R.string.cancel), negativeButtonListener)
        }
        val dialog = builder.show()
        dialog.findViewById<android.widget.TextView>(android.R.id.message)?.gravity = alertType
    }

    /**
     * Shows MainActivity's custom action bar for [fragment] as [properties] say; [onBackBtnPress]
     * handles the bar's close button. Outside MainActivity the bar just shows the title.
     */
    fun showCustomActionBar(
        isMainActivity: Boolean,
        fragment: Fragment,
        onBackBtnPress: View.OnClickListener?,
        properties: ActionBarProperties
    ) {
        val main = getActivity() as? MainActivity
        if (isMainActivity && main != null) {
            main.setUpCustomActionBar(fragment, null, null, onBackBtnPress, main.findViewById<Toolbar>(R.id.my_toolbar), properties)
            toolBarView = main.findViewById<Toolbar>(R.id.my_toolbar)
        } else {
            (getActivity() as? AppCompatActivity)?.supportActionBar?.title = properties.title
        }
    }

    /** Shows [fragment] instead of the current screen; back returns to it. */
    fun replaceFragment(fragment: Fragment, name: String?, tag: String?) {
        val manager = getActivity()?.supportFragmentManager ?: return
        manager.beginTransaction()
            .replace(R.id.fragment_container, fragment, name)
            .addToBackStack(tag)
            .commit()
    }

    /** Shows [fragment] over the current screen, which is kept; back returns to it. */
    fun addFragment(fragment: Fragment, name: String?, tag: String?) {
        val manager = getActivity()?.supportFragmentManager ?: return
        val transaction = manager.beginTransaction().add(R.id.fragment_container, fragment, name)
        manager.findFragmentById(R.id.fragment_container)?.let { transaction.hide(it) }
        transaction.addToBackStack(tag).commit()
    }

    /** [addFragment] with [fragment] sliding in from [animateFrom]. */
    fun addFragmentWithAnimation(fragment: Fragment, currentFragTag: String?, toFragTag: String?, animateFrom: FragmentAnimation) {
        val manager = getActivity()?.supportFragmentManager ?: return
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

    /**
     * Opens the screen telling the user that the chosen store belongs to another banner
     * ([bannerUpdated], the banner as JSON).
     */
    fun openBannerMismatchFragment(
        bannerUpdated: String?,
        isFromFulfillment: Boolean,
        showCrossButton: Boolean,
        isPostalCodeStoreBannerMatch: Boolean,
        fulfillmentType: String?,
        isDivestitureStore: Boolean,
        isKrogerStore: Boolean
    ) {
        val fragment = BrandMismatchFragment()
        // the page's title, body and button texts come with the bundle, as the newer mismatch page's
        fragment.arguments = com.gg.uma.feature.fulfillment.ui.BrandMismatchFragmentV2.getBundleData(bannerUpdated.orEmpty(),
            isFromFulfillment, showCrossButton, isPostalCodeStoreBannerMatch, fulfillmentType.orEmpty(), isDivestitureStore, isKrogerStore)
        addFragment(fragment, BrandMismatchFragment::class.java.name, tag)
    }
}
