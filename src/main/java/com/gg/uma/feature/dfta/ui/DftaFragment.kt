/*
 * Shows a full-height bottom sheet of product carousels before checkout, binding its layout to a
 * fragment-scoped list view model, a cart view model and the activity-scoped main view model. Once
 * the view exists it marks itself active in the main view model and loads the cart, then reloads
 * it whenever the cart count changes. The close button, hiding the sheet, a checkout navigation
 * event and cancelling each hand the list view model's checkout bundle to the registered listener
 * and send leave analytics. The main view model calls back through the refresh interface to redraw
 * the carousels.
 */
package com.gg.uma.feature.dfta.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.extension.removeDialogStepHost
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2Factory
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dfta.ui.dfastate.RefreshDftaProductCarousels
import com.gg.uma.feature.dfta.viewmodel.DftaViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentDontForgetToAddBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class DftaFragment : BottomSheetDialogFragment(), RefreshDftaProductCarousels {
    /**
     * Receives the list view model's checkout bundle, which may be null, when the sheet is left
     * through one of its exit paths.
     */
    interface NavigateToCheckoutListener {
        fun navigateToCheckout(extraData: Bundle?)
    }

    companion object {
        val TAG = "DftaFragment"
        fun newInstance() =
            DftaFragment()
    }

    /**
     * Set through setListener; while null, exits still send analytics and close the sheet, but
     * nothing navigates.
     */
    private var mListener: NavigateToCheckoutListener? = null

    /** The home zone whose carousel opened this sheet, if any (read for cart-add analytics). */
    var zoneDataModel: com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so view access goes through safe
     * calls.
     */
    private var binding: FragmentDontForgetToAddBinding? = null
    /**
     * Assigned in onCreateView, so onViewCreated, the exit paths and onDismiss rely on the view
     * having been created first.
     */
    private lateinit var mainActViewModel: MainActivityViewModel

    private val dftaViewModel by viewModels<DftaViewModel> { DftaViewModel.Factory() }
    private val cartV2ViewModel by viewModels<CartViewModelV2> {
        CartViewModelV2Factory(Settings.GetSingltone().appContext)
    }

    fun setListener(listener: NavigateToCheckoutListener) {
        mListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built so onCreateDialog picks up the custom
        // theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        AnalyticsReporter.trackState(AnalyticsScreen.DNF_SCREEN_LANDING)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(com.dornerel.mcommerce.android.R.layout.fragment_bottom_sheet)
        removeDialogStepHost()
        // Sizing waits until the dialog is shown, when the internal bottom sheet container can be
        // found; if it is missing, the sheet keeps its default size and behavior.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog?.findViewById<FrameLayout>(com.obrelia.sdk.R.id.design_bottom_sheet)
            bottomSheetInternal?.let { bottomSheet ->
                setupBottomSheetHeight(bottomSheet)
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With collapsing skipped, a downward drag goes straight to hidden, which the
                // callback below treats as leaving for checkout.
                behavior.skipCollapsed = true
                behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            continueToCheckout()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainActViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        // Lets the main view model trigger onRefreshDeftaProductCarousels on this fragment.
        mainActViewModel.setOnRefeshProductCarouselsListener(this@DftaFragment)
        // Zone data is forwarded only when the main view model has it; otherwise the list view
        // model is left unchanged.
        mainActViewModel.getDftaAemZoneFromApi()?.let {
            dftaViewModel.setAemZoneData(aemZone = it)
        }
        binding = FragmentDontForgetToAddBinding.inflate(inflater, container, false)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = dftaViewModel
            cartViewModel = cartV2ViewModel
            mainViewModel = mainActViewModel
            // The host must be MainActivity; any other activity throws ClassCastException here.
            mainActivity = requireActivity() as MainActivity
            btnToolbarClose.setOnClickListener {
                continueToCheckout()
            }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared again in onDismiss.
        mainActViewModel.isDftaActive = true
        observeCartChange()
        observeScreenNavigation()
        // If cartCountLiveData already holds a value, its observer fires right away, so the cart
        // can be fetched twice on opening.
        fetchCartData()
    }

    override fun onRefreshDeftaProductCarousels() {
        refreshAdapter()
    }

    fun refreshAdapter() {
        // Does nothing before the adapter is set or after the view is destroyed; otherwise the
        // adapter must be a HomeDataAdapter.
        binding?.rvDfta?.adapter?.run {
            (this as HomeDataAdapter).refreshProductCarousels()
        }
    }

    private fun observeCartChange() {
        mainActViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            fetchCartData()
        }
    }

    private fun observeScreenNavigation() {
        cartV2ViewModel.screenNavigationObserver.observe(viewLifecycleOwner) { navigation ->
            navigate(navigation)
        }
    }

    internal fun continueToCheckout() {
        val map = HashMap<DataKeys, Any?>()
        map[DataKeys.DNF_CLOSE] = "dnf_close"
        AdobeAnalytics.trackAction("close", map)
        mListener?.navigateToCheckout(dftaViewModel.checkoutBundle)
        sendLeaveDftaAnalyticsAction()
        // Allowing state loss lets this run from LiveData or sheet callbacks after the state is
        // saved without throwing.
        dismissAllowingStateLoss()
    }

    private fun navigate(screenNavigation: ScreenNavigation) {
        // Only the checkout action closes the sheet; any other navigation action is ignored.
        when (screenNavigation.screenNavigationAction) {
            com.dornerel.mcommerce.android.R.id.navigateToCheckout -> {
                continueToCheckout()
            }
        }
    }

    private fun sendLeaveDftaAnalyticsAction() {
        dftaViewModel.sendDftaOnLeaveAnalytics(mainActViewModel.generateProductCarouselTag())
    }

    fun fetchCartData() {
        cartV2ViewModel.fetchCartData(null, false)
    }

    /**
     * Setup the dialog height based upon device size
     */
    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // Scaling by 100 / 100 keeps the full window height, e.g. 2340 px stays 2340 px.
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Setup default dialog height to device window height
     */
    private fun getBottomSheetDialogDefaultHeight() = getWindowHeight() * 100 / 100

    /**
     * Returns the current device default display window height
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        // When the fragment has no activity, the metrics stay at their defaults and the height
        // returned is 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including after continueToCheckout and onCancel, so the active
        // flag cannot stay set.
        mainActViewModel.isDftaActive = false
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back press or outside tap skips the close action tracking but still
        // notifies the listener; the dialog dismisses itself, so no dismiss call is needed.
        mListener?.navigateToCheckout(dftaViewModel.checkoutBundle)
        sendLeaveDftaAnalyticsAction()
    }
}
