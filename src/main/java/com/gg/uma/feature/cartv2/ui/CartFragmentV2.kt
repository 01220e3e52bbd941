/*
 * Runs the cart screen. It inflates the cart binding and connects it to a CartViewModelV2 created
 * lazily through a factory, then reacts to that view model's LiveData for navigation, progress and
 * errors. Launch arguments written by newInstance are read in onCreate into flags, and those flags
 * later decide how closeCart and onBackPressed unwind the back stack. Navigation requests from the
 * view model go through navigate, which opens checkout, substitution sheets, search, notes and
 * other screens. Sheets opened through showSheet are kept in pageSheetQueue so that dismissAll can
 * close them together.
 */
package com.gg.uma.feature.cartv2.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.transition.Fade
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gg.uma.common.BaseBottomSheetFlowContainerFragment
import com.gg.uma.common.BottomSheetPageAction
import com.gg.uma.common.Status
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.container.CheckoutContainerFragment
import com.gg.uma.feature.cartv2.UmaSlideToRevealInterface
import com.gg.uma.feature.cartv2.adapter.CartV2Adapter
import com.gg.uma.feature.cartv2.model.WAAlcDisclaimer
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2Factory
import com.gg.uma.util.NetworkUtil
import com.gg.uma.widget.UmaAlertBottomSheet
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentCartV2Binding
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.NewToSafeway
import com.dornerel.mcommerce.android.ui.SearchOldFragment
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingPrefetchCallBack
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.PrefetchCallStatus
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.getBaseProductsOnDataWrapper
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.ArrayDeque
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Open so that subclasses can supply another view model class through getViewModelClass and
 * replace prepareViews, navigate, fetchCartData, addNotes or observeProgressDialog.
 */
@Suppress("LargeClass")
open class CartFragmentV2 : BaseFragment(),
    UmaSlideToRevealInterface , BottomSheetPageAction{

    companion object {

        /**
         * This class compares the argument against "checkoutStoreSelector", "addressBook",
         * "shopbyaislepod", "checkout", "sellerLanding" and "editordercart".
         */
        const val FLOW_ARG = "FLOW_ARG"

        /**
         * The value is in dp. setIconForSwipeRefresh converts it to pixels with Utils.dpToPx.
         */
        const val SWIPE_ICON_PADDING = 6

        /**
         * showSheet uses this tag for every page sheet it shows.
         */
        const val TAG = "CartFragmentV2"

        @JvmStatic
        fun newInstance(): CartFragmentV2 {
            // Passing null for the flow means no FLOW_ARG key is written, so onCreate later sets
            // flowArg to "".
            return newInstance(null)
        }

        // sent as a param  FLOW_ARG only, Will be useful for differentiating the action in the various flows
        @JvmStatic
        fun newInstance(flow: String?): CartFragmentV2 {
            // Chains to the three-argument form, so every instance gets an arguments bundle, even
            // if it is empty.
            return newInstance(flow, null)
        }

        @JvmStatic
        fun newInstance(
            flow: String?,
            analyticsNavData: Bundle?
        ): CartFragmentV2 {
            val fragment = CartFragmentV2()
            val bundle = Bundle()
            flow?.let {
                bundle.putString(FLOW_ARG, it)
            }
            // Only the "NAV_DATA" string is copied from the analytics bundle. Any other keys in it
            // are dropped.
            analyticsNavData?.getString("NAV_DATA")?.let {
                bundle.putString("NAV_DATA", it)
            }

            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: ViewDataBinding

    /**
     * The view model is scoped to this fragment's viewModelStore, so each cart fragment gets its
     * own instance. The first read, in onCreate, creates it, and requireContext needs the fragment
     * to be attached at that point.
     */
    protected val cartViewModelV2: CartViewModelV2 by lazy {
        createViewModelLazy(
            getViewModelClass(),
            { viewModelStore },
            factoryProducer = { CartViewModelV2Factory(requireContext()) }
        ).value
    }
    /**
     * The cast assumes the host activity is MainActivity. Under any other host it throws on first
     * access.
     */
    protected val mainActivityViewModel: MainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }

    /**
     * Set in onCreate for the "checkoutStoreSelector" and "addressBook" flows. onBackPressed
     * clears it, so the special back handling runs only once.
     */
    protected var isFromCheckoutStoreOrAddressChange = false
    /**
     * String?.equals returns false on a null receiver, so this is true only when FLOW_ARG is
     * exactly "shopbyaislepod".
     */
    protected var isFromProducListByBloomReach = false
    var flowArg: String = ""
    /**
     * Stays null unless onViewCreated finds a non-empty NAV_DATA argument. Every cart fetch copies
     * it into its bundle.
     */
    private var analyticsNavData: String? = null
    var launchedSellerLanding = false
    /** The removed item's quantity and weight, saved before the remove request (undo). */
    var originalItemQuantityForUndoRemove = 0
    var originalItemWeightForUndoRemove = 0f
    /**
     * Each sheet shown through showSheet is appended here. dismissAll dismisses and removes all of
     * them.
     */
    override val pageSheetQueue: ArrayDeque<BaseBottomSheetFlowContainerFragment> = ArrayDeque()
    /**
     * Kept so that onDestroyView can unregister the same listener instance that prepareViews
     * added.
     */
    private var accessibilityStateListener: AccessibilityManager.AccessibilityStateChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of cartViewModelV2, so the lazy delegate builds the view model
        // here.
        cartViewModelV2.cartViewMetricTimer()
        // For example, FLOW_ARG "addressBook" sets this to true, while "checkout" or a missing
        // argument leaves it false.
        isFromCheckoutStoreOrAddressChange =
            (arguments?.getString(FLOW_ARG) == "checkoutStoreSelector" || arguments?.getString(
                FLOW_ARG
            ) == "addressBook")
        isFromProducListByBloomReach =
            arguments?.getString(FLOW_ARG).equals("shopbyaislepod")
        flowArg = arguments?.getString(FLOW_ARG).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding =
            FragmentCartV2Binding.inflate(
                inflater,
                container,
                false
            )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding).let {
            prepareViews(it)
            // Checkout mode comes from the fragment's tag, and the checkout flow comes from
            // FLOW_ARG. These are two separate inputs.
            val isCheckoutMode = tag == "checkoutshoppingcart"
            cartViewModelV2.setCheckoutMode(isCheckoutMode)
            cartViewModelV2.setCheckoutFlow(arguments?.getString(FLOW_ARG) == "checkout")
        }
        if (!arguments?.getString("NAV_DATA").isNullOrEmpty()) {
            analyticsNavData = arguments?.getString("NAV_DATA")
        }
        // Every observer below uses viewLifecycleOwner. They stop at onDestroyView and are
        // registered again the next time the view is created.
        configureApiStateObserver()
        observeScreenNavigation()
        observeProgressDialog()
        // To show the error with a retry option if an API call fails
        configureErrorAndProgressStateObserver()
        // Only the store- and address-change flows fetch at view creation. onHiddenChanged
        // refetches whenever a hidden cart becomes visible again.
        if (isFromCheckoutStoreOrAddressChange) {
            performAdobeTargetFetch()
            fetchCartData()
        }
    }

    protected open fun prepareViews(fragmentBinding: ViewDataBinding) {
        (fragmentBinding as FragmentCartV2Binding).let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = cartViewModelV2
            it.mainViewModel = mainActivityViewModel
            // The view model itself receives the layout's click events.
            it.onClickListener = cartViewModelV2
            it.toolbarCartV2.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            it.ctaClose.setOnClickListener { closeCart() }
            it.setShopNowListener {
                (activity as? MainActivity)?.launchUMAHomeSpecificTabFromShop(R.id.homeContainerFragment)
            }

            it.rvCartItemList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                // Returns false so the list keeps its own scrolling and item touches. The listener
                // only closes open slide-to-reveal rows.
                override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
                    closeOpenedSlides(recyclerView, event)
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
            setIconForSwipeRefresh(it.swipeRefreshCart)
            // Pull-to-refresh starts disabled. observeProgressDialog turns it on once the progress
            // state reports false.
            it.swipeRefreshCart.isEnabled = false
            it.swipeRefreshCart.setOnRefreshListener {
                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    // A refresh starts only when the progress value is exactly false. A value of
                    // true or null skips it.
                    if (cartViewModelV2.isProgressBarShown().value == false) {
                        cartViewModelV2.setPulledToRefresh(true)
                        // The spinner is hidden at once because the progress dialog takes over.
                        // Refresh stays disabled until the next false progress value.
                        it.swipeRefreshCart.isRefreshing = false
                        cartViewModelV2.fetchCartData(
                            Bundle().apply {
                                putString("NAV_DATA", analyticsNavData)
                            }
                        )
                        it.swipeRefreshCart.isEnabled = false
                    }
                } else {
                    // When offline, the listener shows the error, stops the spinner and clears the
                    // pulled-to-refresh flag so later fetches are not treated as pulls.
                    showNetworkNotAvailableError()
                    it.swipeRefreshCart.isRefreshing = false
                    cartViewModelV2.setPulledToRefresh(false)
                }
            }
            super.initViews(binding.root)
            // Stops touches from being split across children, so two rows cannot be swiped open at
            // the same time.
            it.rvCartItemList.setMotionEventSplittingEnabled(false)
            val accessibilityManager =
                requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            // The adapter is looked up on each change, so the listener acts on whichever adapter
            // is attached at that moment. For example, when a screen reader turns on, isEnabled is
            // true and slide-to-reveal is turned off for every row.
            val listener = AccessibilityManager.AccessibilityStateChangeListener { isEnabled ->
                // Access the binding and adapter on every state change
                val adapter = fragmentBinding.rvCartItemList.adapter as? CartV2Adapter
                // Turn slide-to-reveal off while accessibility is enabled and refresh the adapter
                adapter?.apply {
                    setSlideToRevealEnabled(!isEnabled)
                    notifyDataSetChanged()
                }
            }
            // If the system service is missing, the safe-call skips registration, but the listener
            // is still stored.
            accessibilityManager?.addAccessibilityStateChangeListener(listener)
            accessibilityStateListener = listener
        }
    }

    override fun onDestroyView() {
        // Unregisters before super.onDestroyView. If context is already null, removal is skipped.
        accessibilityStateListener?.let {
            (context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
                ?.removeAccessibilityStateChangeListener(it)
        }
        accessibilityStateListener = null
        super.onDestroyView()
    }

    fun closeCart() {
        // Seller-landing, store- or address-change and aisle flows simply go back through the
        // activity. Other flows first post a refresh result and then pop the back stack
        // immediately.
        if (isFromCheckoutStoreOrAddressChange || isFromProducListByBloomReach || flowArg == "sellerLanding") {
            activity?.onBackPressed()
        } else {
            (activity as? MainActivity)?.fm?.setFragmentResult(
                "FLAG_SHOULD_REFRESH_CART",
                bundleOf("shouldRefreshCart" to true)
            )
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
    }

    protected open fun navigate(screenNavigation: ScreenNavigation) {
        // Dispatches on the action id. Ids not listed here are ignored, because this when has no
        // else branch.
        when (screenNavigation.screenNavigationAction) {
            3019 -> {
                replaceFragment(
                    NewToSafeway.getNewInstance(
                        (requireActivity() as MainActivity).viewModel.getZipCode(),
                        true
                    ),
                    "SelectServiceType",
                    "NewToSafeway"
                )
            }

            3020 -> {
                (requireActivity() as MainActivity).launchUMAHomeSpecificTabFromShop(R.id.walletContainerFragment)
            }

            R.id.navigateBackToCheckout -> {
                onBackPressed()
            }

            R.id.navigateToCartSubstitutionV2 -> {
                launchSubstitutions(screenNavigation.extraData)
            }

            // Both actions open the same info sheet, and the navigation extras are passed through
            // as its arguments.
            R.id.navigateToEstimatedSavingsV2, R.id.navigateToWarningBottomsheet -> {
                var instance = InfoBottomSheetFragment.getInstance()
                instance.arguments = screenNavigation.extraData
                instance.show(childFragmentManager, "InfoBottomSheetFragment")
            }

            R.id.navigateToSearch -> {
                val fragment = SearchOldFragment()
                fragment.setEnterTransition(Fade())
                fragment.setExitTransition(Fade())
                replaceFragment(fragment, "searchflow", "checkoutshoppingcart")
            }

            R.id.navigateToScan -> {
                (activity as? MainActivity)?.launchScanFromAnywhere()
            }

            R.id.navigateToCheckout -> {
                launchCheckout(screenNavigation.extraData)
            }

            R.id.navigateToPastPurchases -> {
                (activity as? MainActivity)?.launchPurchaseFragment(false, false)
            }

            R.id.navigateToSNAPV2 -> {
                // The callback receives a URL string. It is opened in a Custom Tab with sharing
                // off and the page title shown, and then the view model is told the link was
                // opened.
                cartViewModelV2.launchSnapV2WithAdobeAnalytics(cartViewModelV2.getSnapV2Url(), {
                    var customTabs = CustomTabsIntent.Builder()
                        .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                        .setShowTitle(true)
                        .build()
                    customTabs.launchUrl(requireActivity(), Uri.parse(it))
                    cartViewModelV2.openSNAPV2Link()
                })
            }
            10001 -> {
                // Extract data and position from the screenNavigation object
                screenNavigation.extraData?.let {
                    val data = it.get("data_model") as ProductModel
                    val pos = it.getInt("cartClickedPos")
                    // Create and show the AddNoteBottomSheet
                    val addNoteSheet = AddNoteBottomSheet.getInstance(cartViewModelV2)
                    val bundle = Bundle()
                    bundle.putString("cartAddNotes", data.comment)
                    addNoteSheet.arguments = bundle
                    // Observe the dismiss action and update the notes accordingly
                    addNoteSheet.addNoteDismissAction.observe(addNoteSheet) { newNote ->
                        // Update the notes
                        addNotes(pos, data, newNote)
                    }
                    addNoteSheet.show(childFragmentManager, AddNoteBottomSheet.TAG)
                }
            }
        }
    }

    private fun observeScreenNavigation() {
        cartViewModelV2.screenNavigationObserver.observe(viewLifecycleOwner) {
            navigate(it)
        }
    }

    /**
     * Runs on both hide and show. The out-of-stock product model is cleared both times, but data
     * is refetched only when the fragment becomes visible. The cast to MainActivity throws if the
     * fragment is detached.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Settings.clearOosProductModel()
        if (!hidden) {
            performAdobeTargetFetch()
            fetchCartData(
                Bundle().apply {
                    putString("NAV_DATA", analyticsNavData)
                }
            )
        }
        (activity as MainActivity).showModiyOrderView(false)
    }

    override fun onBackPressed() {
        // The edit-order flow hands back handling to CartV1V2BackPressHandler and returns before
        // any other branch.
        if (flowArg == "editordercart") {
            CartV1V2BackPressHandler.handleBackPressForEditOrderDeeplinkFlow(this)
            return
        } else {
            if (flowArg == "sellerLanding") {
                // The activity's handler runs on the main thread, and the 300 ms delay inside
                // withContext postpones the pop. lifecycleScope cancels the whole sequence if the
                // fragment is destroyed first.
                lifecycleScope.launch {
                    (withContext(Dispatchers.Main) {
                        (activity as? MainActivity)?.handleBackPressForGlobalToUMAWithOutDelay()
                        delay(300)
                    })
                    parentFragmentManager.popBackStackImmediate()
                }
            } else {
                if (isFromCheckoutStoreOrAddressChange) {
                    // The flag is reset first, so a later back press takes the default branch.
                    isFromCheckoutStoreOrAddressChange = false
                    // Only the ProductModel entries of the cart list, together with the estimated
                    // subtotal, feed the coupon total. That total is passed on as a string.
                    var subsWithoutRxAndAlcohol =
                        cartViewModelV2.cartAnalyticsHelperV2.getTotalCouponsForAnalytics(
                            cartViewModelV2.cartV2UiModel.cartListData.filterIsInstance<ProductModel>(),
                            cartViewModelV2.cartV2UiModel.cartEstSubTotal
                        ).toString()
                    CartV1V2BackPressHandler.handleBackPressForIsFromStoreSelector(
                        this,
                        subsWithoutRxAndAlcohol,
                        cartViewModelV2.globalNoSubstitutionChecked
                    )
                } else {
                    (activity as MainActivity).showModiyOrderView(
                        MainActivity.isInModifyOrderMode()
                    )
                    (activity as? MainActivity)?.fm?.setFragmentResult(
                        "SCP_FLAG_CART_TO_CHECKOUT",
                        bundleOf("SCP_FLAG_CART_TO_CHECKOUT" to cartViewModelV2.isSCPEnabledFinal())
                    )
                    (activity as? MainActivity)?.fm?.setFragmentResult(
                        "FLAG_SHOULD_REFRESH_CART",
                        bundleOf("shouldRefreshCart" to true)
                    )
                    activity?.supportFragmentManager?.popBackStackImmediate()
                }
            }
        }
    }

    open fun fetchCartData(analyticsNavData: Bundle? = null) {
        // The bundle takes the stored field through this@CartFragmentV2, because the parameter has
        // the same name.
        cartViewModelV2.fetchCartData(
            Bundle().apply {
                putString("NAV_DATA", this@CartFragmentV2.analyticsNavData)
            }
        )
    }

    /** [waAlcDisclaimer]: the order's alcohol disclaimer (WA); this cart shows no disclaimer row. */
    fun onItemRemoveOrUpdate(productModel: List<ProductModel>, cartSummary: NewCartSummary?, waAlcDisclaimer: WAAlcDisclaimer? = null) {
        // Forwards the product list and summary to the view model's removal handling.
        cartViewModelV2.onItemRemoved(productModel, cartSummary)
    }

    /**
     * Refreshes the adapter first, then updates prices from the base products found in the
     * wrapper. A null wrapper gives null products.
     */
    open fun refreshProductList(dataWrapper: Any?) {
        (binding as FragmentCartV2Binding).let {
            (it.rvCartItemList.adapter as? CartV2Adapter)?.refreshList()

            val products = dataWrapper?.getBaseProductsOnDataWrapper()

            cartViewModelV2.updateProductPrice(products)
        }
    }

    /**
     * Update the Substitution list on Un Check of subs
     */
    fun updateCartSubsValue(checked: Boolean) {
        // Clear the global no-substitution flag on uncheck
        if (!checked) {
            cartViewModelV2.setGlobalNoSubstitutionChecked(false)
        } else {
            cartViewModelV2.updateSubsValue()
        }
        // Notifies the fixed binding property id so that bound views read the substitution state
        // again, whichever branch ran.
        cartViewModelV2.notifyPropertyChanged(
            162
        ) // Notify the bound property so the view refreshes
    }

    private fun configureApiStateObserver() {
        cartViewModelV2.apiProgressLiveData.observe(viewLifecycleOwner) {
            // Only ERROR states are handled. A null or empty message shows the generic dialog.
            // Otherwise the dialog's retry button refetches the cart, and the second button just
            // dismisses.
            if (it.status == Status.ERROR) {
                dismissCartV2Progress()

                if (it.message.isNullOrEmpty()) {
                    showGenericErrorDialog()

                    return@observe
                }

                displayError(
                    it.errorCodeString,
                    it.message,
                    { _, _ ->
                        fetchCartData()
                    },
                    { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    },
                    Gravity.CENTER
                )
            }
        }
    }

    private fun showGenericErrorDialog() {
        Utils.showMessageDialog(
            getString(R.string.generic_error_title),
            getString(R.string.generic_error_description),
            DialogButton(getString(R.string.ok_button)) { dialog, _ ->
                dialog.dismiss()
            },
            null,
            null,
            Gravity.CENTER
        )
    }

    /**
     * Returns the observer so an override or caller can remove it. Null values are ignored.
     */
    protected open fun observeProgressDialog(): Observer<Boolean> {
        val progressDialogObserver = Observer<Boolean> {
            when {
                it != null -> {
                    if (it) {
                        showCartV2Progress()
                    } else {
                        // Loading has finished, so pull-to-refresh is enabled again. In this
                        // class, this is the only place that turns it back on.
                        dismissCartV2Progress()
                        (binding as FragmentCartV2Binding).swipeRefreshCart.isEnabled = true
                    }
                }
            }
        }

        cartViewModelV2.isProgressBarShown().observe(viewLifecycleOwner, progressDialogObserver)

        return progressDialogObserver
    }

    // Function to update the notes for an item
    protected open fun addNotes(pos: Int, data: ProductModel, newNote: String) {
        // When online, the note is sent and the result observed. If updateShoppersNotes returns
        // null, nothing further happens.
        if (Utils.isNetworkAvailable()) {
            cartViewModelV2.updateShoppersNotes(
                data,
                newNote
            )?.observe(viewLifecycleOwner) {
                // On success with data, the note is written into the local model and only that row
                // is rebound, using the model as payload. Any other result shows an error whose
                // retry calls this method again with the same arguments.
                if (it.status == DataWrapper.STATUS.SUCCESS && it.data != null) {
                    // Update the note of the item
                    data.comment = newNote
                    (binding as FragmentCartV2Binding).rvCartItemList.adapter?.notifyItemChanged(
                        pos,
                        data
                    )
                } else {
                    displayError(
                        getString(R.string.service_problem_title),
                        it.message,
                        { _, _ ->
                            // Retry updating the notes
                            addNotes(pos, data, newNote)
                        },
                        { dialog, _ ->
                            dialog.dismiss()
                        },
                        Gravity.CENTER
                    )
                }
            }
        } else {
            Utils.showNetworkNotAvailableError()
        }
    }

    /**
     * Returns null when detached. No dialog is shown on an activity that is already finishing.
     */
    fun showCartV2Progress(): Unit? = activity?.let {
        if (!it.isFinishing) {
            CartProgressDialog.createAndDisplayDialog(it)
        }
    }

    fun dismissCartV2Progress(): Unit? = CartProgressDialog.dismiss()

    private fun launchCheckout(extraData: Bundle?) {
        // Checkout opens only when showNetworkNotAvailableError returns false.
        if (!showNetworkNotAvailableError()) {
            if (!isFromCheckoutStoreOrAddressChange) {
                // Saved payment preferences are kept only for the store- or address-change flow.
                // Every other flow clears them before checkout.
                PaymentPreferences.getInstance().clear()
            }

            val instance =
                CheckoutContainerFragment.newInstance().apply {
                    arguments =
                        extraData
                }

            // The third argument is null for the store- or address-change flow and "shoppingcart"
            // otherwise.
            replaceFragment(
                instance,
                "checkout",
                if (isFromCheckoutStoreOrAddressChange) null else "shoppingcart"
            )
        }
    }

    /**
     * This function set the icon for swipeRefreshLayout
     */
    protected fun setIconForSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout) {
        // Find the ImageView inside the SwipeRefreshLayout
        val swipeIcon: ImageView? =
            swipeRefreshLayout.children.find { it is ImageView } as? ImageView

        // If the layout has no ImageView child, the default spinner stays as it is.
        if (swipeIcon != null) {
            // Set the custom UMA spinner icon
            swipeIcon.setImageResource(R.drawable.ic_uma_spinner)
            swipeIcon.setBackgroundResource(R.color.transparent_white)

            // Add padding around the icon
            val padding = Utils.dpToPx(SWIPE_ICON_PADDING)
            swipeIcon.setPadding(padding, padding, padding, padding)
        }
    }

    private fun launchSubstitutions(extraData: Bundle?) {
        // The V2 sheet goes through showSheet, so it is tracked for dismissAll. The older dialog
        // is shown on childFragmentManager and is not tracked.
        if (cartViewModelV2.isSubstitutionV2Enabled()) {
            val subsV2Sheet = SubstitutionV2FlowContainerFragment.getInstance().apply {
                arguments = extraData
            }
            showSheet(subsV2Sheet, SubstitutionV2FlowContainerFragment::class.java.simpleName)
        } else {
            val instance =
                CartSubstitutionFragmentV2.getInstance(cartViewModelV2)
            instance.arguments = extraData
            instance.show(
                childFragmentManager,
                "CartSubstitutionFragmentV2"
            )
        }
    }

    override fun showSheet(
        pageSheet: BaseBottomSheetFlowContainerFragment,
        tag: String
    ) {
        // The sheet is queued and given this page as its parent before it is shown, so it can call
        // back through BottomSheetPageAction.
        pageSheetQueue.add(pageSheet)
        pageSheet.setParentPage(this)
        pageSheet.show(parentFragmentManager.beginTransaction(), CartFragmentV2.TAG)
    }

    override fun dismissAll() {
        pageSheetQueue.forEach {
            // dismissAllowingStateLoss lets this run even after the fragment state has been saved.
            it?.dismissAllowingStateLoss()
        }

        pageSheetQueue.clear()
    }


    fun confirmSubstitution(itemId: String?, dataModel: ProductModel) {
        showInterstitialPopup(itemId, dataModel)
    }

    private fun configureErrorAndProgressStateObserver() {
        // Only FAILED states are handled. The retry resubmits the current substitution item with
        // the stored substitute id, and the callback is taken from the state's data, or null if
        // that data is not a Bundle callback.
        cartViewModelV2.apiProgressAndErrorLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                DataWrapper.STATUS.FAILED -> {
                    dismissCartV2Progress()
                    Utils.showMessageDialog(
                        getString(R.string.service_problem_title),
                        getString(R.string.service_problem_text_new),
                        DialogButton(getString(R.string.tryagain_placeholder)) { dialog, _ ->
                            // Retry the substitution update
                            cartViewModelV2.getCurrentCartItemToBeSubstituted()?.let { currentItem ->
                                cartViewModelV2.updateSubstitutionForItem(
                                    cartViewModelV2.getSubstituteItemId(),
                                    currentItem,
                                    it.data as? ((Bundle) -> Unit)
                                )
                            }
                            dialog.dismiss()
                        },
                        DialogButton(getString(R.string.dismiss)) { dialog, _ ->
                            dialog.dismiss()
                        },
                        null,
                        Gravity.CENTER
                    )
                }

                else -> {}
            }
        }
    }

    fun getCartV2ViewModel(): CartViewModelV2 {
        return cartViewModelV2
    }

    fun doNotSubstituteForAll() {
        // Passing true marks "do not substitute" for every item.
        cartViewModelV2.updateGlobalSub(true)
    }

    /**
     * Subclasses override this to have the lazy delegate build a subclass of CartViewModelV2.
     */
    open fun getViewModelClass(): KClass<out CartViewModelV2>{
        return CartViewModelV2::class
    }

    private fun performAdobeTargetFetch() {
        // With both checks on, the cache call runs only after the prefetch reports SUCCESS.
        // Otherwise it runs at once, and it still needs the V2 flag itself.
        if (mainActivityViewModel.shouldPrefetchAdobeData() && Utils.isAdobeTargetV2Enabled()) {
            ABTestingHelper.performAdobeTargetPrefetchWithCallback(
                true,
                object : AbTestingPrefetchCallBack {
                    override fun callPrefetchData(prefetchCallStatus: PrefetchCallStatus) {
                        if (prefetchCallStatus == PrefetchCallStatus.SUCCESS) {
                            this@CartFragmentV2.performAdobeTargetFetchCache()
                        }
                    }
                }
            )
        } else {
            performAdobeTargetFetchCache()
        }
        // Each call adds an observer tied to the view lifecycle. Every emission copies the
        // activity's SCP flag into the cart view model.
        mainActivityViewModel.adobeTargetRetrieveLiveData.observe(
            viewLifecycleOwner
        ) {
            cartViewModelV2.setSCPEnabled(mainActivityViewModel.isSCPEnabled)
        }
    }

    private fun performAdobeTargetFetchCache() {
        if (Utils.isAdobeTargetV2Enabled()) {
            mainActivityViewModel.callAdobeTargetCache(
                ABTestingHelper.PrefetchLocation.PREFETCH_LOCATION_7,
                true
            )
        }
    }

    fun updatedCartData(cartData: CartV2UiModel) {
        // Replaces the cart state with the model produced by a substitution flow.
        cartViewModelV2.updateCartAfterSubstitution(cartData)
    }

    /**
     * Updates the substitution for the item, showing the substitute-for-all sheet
     * when the interstitial popup should be shown.
     */
    private fun showInterstitialPopup(
        itemId: String?,
        dataModel: ProductModel
    ) {
        // The substitute-for-all sheet is passed as the callback only when the interstitial popup
        // should show. Otherwise the callback is null.
        cartViewModelV2.updateSubstitutionForItem(
            itemId,
            dataModel,
            if (cartViewModelV2.shouldShowInterstitialPopup()) showSubsForAllDialog else null
        )
    }

    /**
     * Shows the alert bottom sheet for substituting all items.
     *
     * @param bundle The arguments to be set to the bottom sheet.
     */
    private val showSubsForAllDialog = { bundle: Bundle ->
        // Create the alert bottom sheet
        val substitutionBottomSheet = UmaAlertBottomSheet.getInstance()
        // Pass the arguments to the bottom sheet
        substitutionBottomSheet.arguments = bundle
        // Show the bottom sheet
        substitutionBottomSheet.show(
            childFragmentManager,
            "UmaAlertBottomSheet"
        )
    }

}
