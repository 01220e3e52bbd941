/*
 * Runs a full-screen barcode scanner whose results appear in a bottom sheet with a deals tab and a
 * products tab. createCameraSource builds a camera source and detector that hand scans to
 * GlobalScanViewModel, and the view model's LiveData drive the sheet's lists, hint text and
 * analytics. Camera permission and the one-time tutorial are resolved in requestCameraPermission,
 * which onResume, permission results and the tutorial dialog's dismissal all route back through.
 * The sheet's state gates scanning: detected barcodes are processed only while it is collapsed,
 * and tapping it open stops the scanner. The stored tab position decides which result observer may
 * update the sheet.
 */
package com.gg.uma.feature.scan

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.ism.analytics.adobe.IsmAnalyticsHelper
import com.gg.uma.feature.buyagain.adapter.ProductItemAdapter
import com.gg.uma.feature.scan.util.ScanUtils
import com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel
import com.gg.uma.feature.scan.viewmodel.GlobalScanViewModelFactory
import com.gg.uma.util.OfferUtils
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.FragmentGlobalScanBinding
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.scan.BarcodeTracker
import com.dornerel.mcommerce.android.scan.CameraSourcePreview
import com.dornerel.mcommerce.android.scan.SafewayFocusingProcessor
import com.dornerel.mcommerce.android.ui.BaseScanFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.coreui.customviews.UMAStepperView
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Implements OnDismissListener so that onDismiss can re-run onResume and, with it, the permission,
 * tutorial and camera start sequence.
 */
class GlobalScanFragment : BaseScanFragment(), DialogInterface.OnDismissListener {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while no view exists; initViews first runs from onCreateView, before this is set.
     */
    private var binding: FragmentGlobalScanBinding? = null
    /**
     * Created lazily on first access, which is the fetchBuildList call in onCreate; the factory
     * receives the application context rather than the fragment's context.
     */
    private val scanViewModel by viewModels<GlobalScanViewModel> {
        GlobalScanViewModelFactory(
            requireContext().applicationContext
        )
    }
    /**
     * Assigned in onViewCreated; the click listeners, the sheet callback, expandBottomSheet and
     * collapsedBottomSheet all read it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<CardView>
    private lateinit var rootBottomSheet: CardView
    /**
     * Activity-scoped, so it is shared with the hosting activity; fetched in onCreate because
     * onViewCreated hands it to the binding and the product adapter.
     */
    private lateinit var mainActivityViewModel: MainActivityViewModel

    /**
     * Position of the last selected tab, starting at DEAL_TAB; nullable because it copies
     * tab?.position, and the result observers drop results unless it matches their tab.
     */
    private var tabNumber: Int? = 0
    /**
     * Size of the last deals list that caused a scroll to the top, e.g. 3 items then 3 again gives
     * no scroll, while a later 4 scrolls and stores 4.
     */
    private var lastScanSize = 0

    /**
     * Stopped in onPause and released when the fragment is hidden or destroyed.
     */
    private var preview: CameraSourcePreview? = null
    private var btnLight: ImageView?  = null
    /**
     * Stays null until createCameraSource runs, and is set back to null when starting the preview
     * fails or the fragment is destroyed; toggleTorch and startCameraSource skip their work while
     * it is null.
     */
    private var cameraSource: CameraSource? = null
    private var btnCross: ImageView?  = null

    companion object {
        const val TAG = "GlobalScanFragment"
        /**
         * Milliseconds; converted to Int before being passed to reactivateScanner after errors and
         * after a successful clip.
         */
        const val DELAY_RESTART_SCAN = 3000L
        /**
         * Milliseconds to wait before the clip snackbar and before the automatic add-to-cart tap.
         */
        const val SNACKBAR_ANIMATION_TIME = 2000L
        /**
         * Compared with both tab.position and selectedTabPosition, so these values must follow the
         * tab order in the layout.
         */
        const val DEAL_TAB = 0
        const val PRODUCT_TAB = 1
        /**
         * Argument key read in setUpDealTab to choose the nav value for the landing-page analytics
         * branch.
         */
        const val FROM_ISM_SEARCH_BAR_KEY = "fromIsmSearchBarKey"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        scanViewModel.fetchBuildList()
    }

    // Views
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // At this point binding is still null, so the openSettings listener inside initViews is
        // not attached here; it gets attached when onResume calls initViews again.
        val view = inflater.inflate(R.layout.fragment_global_scan, container, false)
        initViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view already inflated in onCreateView rather than inflating a second one.
        binding = FragmentGlobalScanBinding.bind(view)
        binding?.run {
            // Using the view's lifecycle lets data-binding expressions observe LiveData only while
            // the view exists.
            lifecycleOwner = viewLifecycleOwner
            viewmodel = scanViewModel
            activityViewModel = mainActivityViewModel

            rootBottomSheet = scanBottomSheet.rootBottomSheet
            rootBottomSheet.setBackgroundResource(android.R.color.transparent)
            // BottomSheetBehavior.from throws IllegalArgumentException unless the card sits in a
            // CoordinatorLayout with a bottom-sheet behaviour attached.
            bottomSheetBehavior = BottomSheetBehavior.from(rootBottomSheet)

            setUpBottomSheetProperties()

            // A tap toggles the sheet: when it is expanded, scanning restarts and the camera
            // overlay becomes accessible again; otherwise the scanner stops, the overlay is hidden
            // from accessibility services, and the sheet is stretched to full height before
            // expanding.
            rootBottomSheet.setOnClickListener {
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    reactivateScanner()
                    scanRootOverlayTemp.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    stopScanner()
                    scanRootOverlayTemp.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    // The height is changed before the state, so the expanded sheet fills the
                    // screen; the collapse callback later restores the peek height.
                    rootBottomSheet.layoutParams?.height = MATCH_PARENT
                    it.requestLayout()
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            (scanBottomSheet.rvScanProduct.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The anonymous OnClick overrides nothing, so item clicks fall through to the
            // interface's default implementations.
            scanBottomSheet.rvScanProduct.adapter = ProductItemAdapter(object : OnClick<BaseUiModel> {}, mainActivityViewModel)
            // Tapping the camera area closes an expanded sheet and resumes scanning; while the
            // sheet is collapsed the tap does nothing.
            scanRootOverlayTemp.setOnClickListener {
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    collapsedBottomSheet()
                    reactivateScanner()
                }
            }

            scanBottomSheet.btnClose.setOnClickListener {
                AdobeAnalytics.trackAction(
                    "scanner-bottomsheet-close", hashMapOf<DataKeys, Any?>(DataKeys.ACTION to "scanner-bottomsheet-close"))
                onBackPressed()
            }
        }
        // updateTabs prepares the deals tab at once, because tab 0 is selected from the start and
        // adding a selection listener does not fire for the current tab.
        updateTabs()
        setupObservers()
    }

    /**
     * Keeps the sheet's height and the overlay's accessibility in step with its state: peek height
     * once collapsed, full height while the user drags it.
     */
    private fun setUpBottomSheetProperties() {
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding?.scanRootOverlayTemp?.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    // getDimension returns pixels as a Float, so a value such as 120.6 is
                    // truncated to 120.
                    rootBottomSheet.layoutParams?.height = resources.getDimension(R.dimen.scan_peek_height).toInt()
                    bottomSheet.requestLayout()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // onSlide also fires while the sheet settles after being released, so only the
                // dragging state stretches it to full height.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING) {
                    binding?.scanRootOverlayTemp?.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    //Making bottom sheet layout view full screen while dragging
                    rootBottomSheet.layoutParams?.height = MATCH_PARENT
                    bottomSheet.requestLayout()
                }
            }
        })
    }

    /**
     * Runs from onCreateView and again on every onResume, so lookups and listeners are redone each
     * time; a null view returns at once.
     */
    override fun initViews(view: View?) {
        view ?: return
        // The as-cast throws if the layout has no scan_preview view or if that view is not a
        // CameraSourcePreview.
        preview = view.findViewById<View>(R.id.scan_preview) as CameraSourcePreview
        super.initViews(view)

        btnLight = view.findViewById(com.dornerel.andztp.R.id.btnLight)
        btnCross = view.findViewById(R.id.scan_cancel)

        // Opens this app's system details page so the user can grant the camera there;
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        binding?.cameraDeniedDialg?.openSettingsButton?.setOnClickListener {
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri = Uri.fromParts("package", activity?.packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }

    /**
     * The first time, when the stored flag is false and the camera is not granted, this asks the
     * system with request code 2 and returns; onRequestPermissionsResult picks up from there.
     * Otherwise it shows the tutorial if that preference is still false, shows the denied panel if
     * the camera is denied, or starts the camera.
     */
    override fun requestCameraPermission() {
        // Once this flag is stored, a denied camera shows the in-app settings panel instead of the
        // system prompt again.
        if (!UMASystemPreference.getInstance(requireContext()).getBoolean("isCameraAccessPermissionShown", false)) {
            val permission = context?.checkSelfPermission(Manifest.permission.CAMERA)
            if (permission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 2)
                return
            }
        }
        if (!UMASystemPreference.getInstance(requireContext()).getBoolean("IsGlobalScanTutorialShown", false)) {
            showTutorial()
        } else if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            val cdata = ConcurrentHashMap<String, Any>()
            // Forwards the caller's nav argument into the page-view data when one was passed.
            arguments?.getString("sf.nav")?.let { cdata["sf.nav"] = it }
            trackAdobeAnalytics("home", cdata)
            preview?.visibility = View.GONE
            binding?.cameraDeniedDialg?.root?.visibility = View.VISIBLE
        } else {
            binding?.cameraDeniedDialg?.root?.visibility = View.GONE
            preview?.visibility = View.VISIBLE
            // startCameraSource does nothing if createCameraSource has not produced a camera
            // source.
            startCameraSource()
            // showTutorial returns without showing anything once the tutorial preference is true.
            showTutorial()
        }
    }

    /**
     * Work is skipped when there is no view, for example when onDismiss or onHiddenChanged calls
     * this at the wrong time; the tab is reselected either way.
     */
    override fun onResume() {
        super.onResume()

        view?.let { mView ->
            initViews(mView)
            Utils.hideKeyboard(context, mView)
            requireActivity().requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            requestCameraPermission()
            scanViewModel.refreshOffers() // Refresh Deals
        }

        // select the last chosen tab
        scrollToSelectedTab()
    }

    /**
     * Re-selects the stored tab after a short delay.
     * Returns the result of postDelayed, or null if there is no tab layout.
     */
    private fun scrollToSelectedTab() = binding?.scanBottomSheet?.tabLayout?.let { tabLayout ->
        tabLayout.postDelayed({
            // tabNumber is read when the runnable runs, 100 ms after posting; getTabAt returns
            // null for a null or out-of-range index, so nothing is selected. Choosing a tab other
            // than the current one triggers onTabSelected, which clears results; choosing the
            // current tab only reaches the empty onTabReselected.
            tabNumber?.run {
                val tab = tabLayout.getTabAt(this)
                tab?.select()
            }

        }, 100)
    }

    /**
     * Lifecycle callbacks are invoked directly here: hiding pauses and fully releases the preview,
     * and showing restarts the scanner and re-runs onResume's permission and camera sequence.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onPause()
            Utils.hideKeyboard(context, view)
            preview?.release()
        } else {
            reactivateScanner()
            onResume()
        }
    }

    /**
     * Stopping the preview and forcing the torch off means the light and its icon are reset
     * whenever the screen pauses, as long as a camera source exists.
     */
    override fun onPause() {
        super.onPause()
        Utils.hideKeyboard(context, view)
        preview?.stop()
        toggleTorch(false)
    }

    /**
     * Resets the global in-store entry flags so that a later scanner session does not send the
     * in-store analytics actions.
     */
    override fun onDestroy() {
        preview?.release()
        cameraSource = null
        Constants.isFromISMSearchScanTools = false
        Constants.isFromISMScanTools = false
        Constants.isFromISMSearchScanTools = false
        super.onDestroy()
    }

    /**
     * Chooses the back camera if present, otherwise the front one, and builds a detector for all
     * formats whose focusing processor receives a BarcodeTracker that holds the view model.
     */
    override fun createCameraSource() {
        val backFacing = CameraSource.CAMERA_FACING_BACK
        val frontFacing = CameraSource.CAMERA_FACING_FRONT
        // Stays -1 when the device reports neither camera feature, and is passed to setFacing
        // unchanged.
        var facing = -1
        val pm = requireActivity().packageManager
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            facing = backFacing
        } else if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            facing = frontFacing
        }
        //create barcode detector that recognizes all barcode formats
        val barcodeDetector = BarcodeDetector.Builder(activity).setBarcodeFormats(Barcode.ALL_FORMATS).build()
        val barcodeFactory = BarcodeTracker(scanViewModel)
        barcodeDetector.setProcessor(SafewayFocusingProcessor(barcodeDetector, barcodeFactory))
        val lp = Point()
        // The preview size uses the display's height as its width and its width as its height,
        // e.g. a 1080x2340 portrait display requests 2340x1080; onResume locks the activity to
        // portrait.
        requireActivity().windowManager.defaultDisplay.getSize(lp)
        cameraSource = CameraSource.Builder(activity, barcodeDetector)
            .setFacing(facing)
            .setRequestedPreviewSize(lp.y, lp.x)
            .setRequestedFps(60.0f)
            .setAutoFocusEnabled(true)
            .build()
    }

    /**
     * Does nothing unless both the preview and a camera source exist; the torch is switched
     * through the preview, and the button icon is swapped to match.
     */
    override fun toggleTorch(isFlashEnabled: Boolean) {
        preview?.apply {
            cameraSource?.run {
                this@apply.setTorch(isFlashEnabled)
                val resId =
                    if (isFlashEnabled) R.drawable.ic_uma_flash_on_new else R.drawable.ic_flash_new
                btnLight?.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        resId,
                        null
                    )
                )
            }

        }
    }

    /**
     * On IOException the camera source is released and dropped, so later calls do nothing until
     * cameraSource is assigned again.
     */
    private fun startCameraSource() {
        cameraSource?.let { source ->
            try {
                preview?.start(source)
            } catch (e: IOException) {
                cameraSource?.release()
                cameraSource = null
            }

        }
    }

    /**
     * Request code 2 is the one used by requestCameraPermission; any other code simply re-runs the
     * permission flow.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2) {
            // Stored whether the user granted or denied; grantResults is never read, and the
            // outcome is checked the next time requestCameraPermission runs.
            UMASystemPreference.getInstance(requireContext()).writeBoolean("isCameraAccessPermissionShown", true)
            showTutorial()
        } else {
            requestCameraPermission()
        }
    }

    /**
     * Shows the tutorial only while its preference is false and no dialog with this tag is
     * attached, so the several callers (onResume, permission results) cannot stack copies.
     */
    private fun showTutorial() {
            if (!UMASystemPreference.getInstance(requireContext())
                    .getBoolean("IsGlobalScanTutorialShown", false) &&
                childFragmentManager.findFragmentByTag("GlobalScanTutorialDialog") == null
            ) {
                if (mainActivityViewModel.isEnhanceListSearchEnabled)
                {
                    // Lowercases the brand string and strips hyphens, e.g. a value "Ab-C" would
                    // become "abc".
                    val commonTokenName =
                        context?.getString(R.string.safeway)?.lowercase(Locale.getDefault())?.replace("-", "")
                    AdobeAnalytics.setPreviousPage(
                        "appand:$commonTokenName:shop:my-items:search-landing"
                    )
                }
                trackAdobeAnalytics("home")
                GlobalScanTutorialDialog.newInstance()
                    .show(childFragmentManager, "GlobalScanTutorialDialog")

            }

    }

    /**
     * Re-entering onResume after the tutorial closes lets requestCameraPermission run again and
     * start the camera.
     */
    override fun onDismiss(dialog: DialogInterface?) {
            onResume()
    }


    /**
     * Called from delayed callbacks, so it falls back to the app context when the fragment is
     * detached; it does nothing if the binding or the snackbar coordinator is gone.
     */
    private fun showItemAddedToListMessage(@StringRes snackbarMsg: Int) = binding?.scanBottomSheet?.let {
        it.scanSnackbarCoordinator?.run {
            val context = this@GlobalScanFragment.context ?: Settings.GetSingltone().appContext
            ScanUtils.showScanSuccessToastMessages(context, getString(snackbarMsg))
        }
    }

    /**
     * The listener clears old results, restarts scanning, records the position and rebuilds the
     * chosen tab's views before asking the view model to refresh.
     */
    private fun updateTabs() {
        setUpDealTab()
        binding?.scanBottomSheet?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                scanViewModel.clearData()
                reactivateScanner()
                tabNumber = tab?.position
                if (tab?.position == DEAL_TAB) {
                    setUpDealTab()
                } else {
                    setupProductTab()
                }
                scanViewModel.refreshTabs()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }


    /**
     * The hint is hidden while loading; afterwards it shows only if the current tab's result list
     * is null or empty, e.g. the deals tab with an empty list shows the hint.
     */
    private fun handleLoadingStatus(loading: Boolean) {
        if (loading) {
            binding?.scanBottomSheet?.tvScanHintText?.visibility = View.GONE
        } else {
            binding?.scanBottomSheet?.tvScanHintText?.apply {
                visibility = if ((isDealsScanTab() && scanViewModel.scanDealsResultLiveData.value.isNullOrEmpty()) || (!isDealsScanTab() && scanViewModel.scanProductResultLiveData.value.isNullOrEmpty())) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Every observer is tied to the view lifecycle, so all of them stop at onDestroyView and are
     * registered again with the next view.
     */
    private fun setupObservers() {
        scanViewModel.run {
            // Any scan error is shown as the deals error, using the parameter's default value.
            scanErrorLiveData.observe(viewLifecycleOwner) { showScannedDealsError() }
            barcodeDetectedLiveData.observe(viewLifecycleOwner) {
                // Exits when the binding is gone; barcodes that arrive while the sheet is not
                // collapsed are dropped.
                with(binding?.scanBottomSheet?.rootBottomSheet ?: return@observe) {
                    if (BottomSheetBehavior.from(this).state == BottomSheetBehavior.STATE_COLLAPSED)
                        processScannedBarcode(
                            it.first,
                            it.second
                        )
                }
            }
            loadingStatusLiveData.observe(viewLifecycleOwner) { loading ->
                loading?.let { handleLoadingStatus(it) }
            }

            scanDealsResultLiveData.observe(viewLifecycleOwner) { result ->
                if (result == null || result.isEmpty() || tabNumber != DEAL_TAB)
                    return@observe
                binding?.scanBottomSheet?.run {
                    rvScanDeal.visibility = View.VISIBLE
                    // Smooth scroll to top if result has more than 2 items and list size is different than previous item
                    if (result.size > 2 && result.size != lastScanSize) {
                        lastScanSize = result.size
                        rvScanDeal.smoothScrollToPosition(0)
                    }
                    rvScanProduct.visibility = View.GONE
                    tvScanHintText.visibility = View.GONE
                    // Both in-store flags may be set together, and each sends its own success
                    // action.
                    if (Constants.isFromISMScanTools) {
                        AdobeAnalytics.trackAction(
                            "instore-scanner-deals-success",
                            hashMapOf()
                        )
                    }
                    if (Constants.isFromISMSearchScanTools) {
                        AdobeAnalytics.trackAction(
                            "instore-search-scanner-deals-success",
                            hashMapOf()
                        )
                    }
                }
                expandBottomSheet()
            }
            // A product list only replaces the adapter's items while the products tab is selected.
            scanProductResultLiveData.observe(viewLifecycleOwner) { result ->
                if (result.isNullOrEmpty() || tabNumber != PRODUCT_TAB)
                    return@observe
                binding?.scanBottomSheet?.run {
                    (rvScanProduct.adapter as? ProductItemAdapter)?.itemList = result
                    rvScanProduct.visibility = View.VISIBLE
                    rvScanDeal.visibility = View.GONE
                    tvScanHintText.visibility = View.GONE
                    if (Constants.isFromISMScanTools) {
                        AdobeAnalytics.trackAction(
                            "instore-scanner-products-success",
                            hashMapOf()
                        )
                    }
                    if (Constants.isFromISMSearchScanTools) {
                        AdobeAnalytics.trackAction(
                            "instore-search-scanner-products-success",
                            hashMapOf()
                        )
                    }
                }
                // Queues the delayed automatic add before the sheet expands; addToCart returns
                // early unless auto clip is enabled.
                addToCart()
                expandBottomSheet()
            }
            clipErrorDialogLiveData.observe(viewLifecycleOwner) {
                // requireContext would throw after the fragment detaches, so the dialog is skipped
                // then.
                if (isAdded) {
                    ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
                }
            }
            clipSuccessLiveData.observe(viewLifecycleOwner){
                //show the clip confirmation on the deals tab and resume the scanner
                tabNumber?.let {
                    // The snackbar appears only on the deals tab with auto clip enabled, while the
                    // scanner restarts after DELAY_RESTART_SCAN in every case.
                    if(it == DEAL_TAB && scanViewModel.isAutoClipOffersEnabled()) {
                        view?.postDelayed({
                            showItemAddedToListMessage(R.string.scan_deal_success)
                        }, SNACKBAR_ANIMATION_TIME)
                    }
                }
                reactivateScanner(DELAY_RESTART_SCAN.toInt())
            }
            // The base callback is overridden with an empty body here, so this event has no
            // visible effect.
            scanSuccessLiveData.observe(viewLifecycleOwner) { showBarcodeSuccessSnackBar() }
            // Routes navigation events from the view model; unknown actions are ignored.
            screenNavigationSingleLiveEventObserver.observe(viewLifecycleOwner) {
                when (it.screenNavigationAction) {
                    R.id.my_list_clipped_deals -> { //Navigate to Clipped Deals
                        (activity as MainActivity?)?.launchCLippedDeals()
                    }
                    3002 -> { // Navigate to individual deal
                        val selectedOffer =
                            it.extraData?.getParcelable<DealUiModel>("data_model")
                        (requireActivity() as MainActivity).launchOfferDetailsScreen(
                            OfferUtils.getOfferObject(
                                selectedOffer?.id,
                                selectedOffer?.offerTs
                            )
                        )
                    }
                    3094 -> { // Navigate to the first page from the dashboard
                        val currentFragment =
                            com.gg.uma.api.util.Utils.getCurrentFragment(R.id.fragment_uma_container, activity as MainActivity)
                        // Only acts when the dashboard is the fragment currently in the container:
                        // the scanner closes first, then the dashboard navigates.
                        if (currentFragment is DashBoardFragment) {
                            onBackPressed()
                            currentFragment.navigateToFPFragment()
                        }
                    }
                    else -> {}
                }
            }

            // Cart count and clip changes refresh the product rows so their steppers show current
            // values; they are ignored on the deals tab.
            mainActivityViewModel.run {
                cartCountLiveData.observe(viewLifecycleOwner) {
                    if (!isDealsScanTab()){
                        (binding?.scanBottomSheet?.rvScanProduct?.adapter as? ProductItemAdapter)?.refreshList()
                    }
                }
                scissorClip.observe(viewLifecycleOwner) {
                    if (!isDealsScanTab()){
                        (binding?.scanBottomSheet?.rvScanProduct?.adapter as? ProductItemAdapter)?.refreshList()
                    }
                }
            }
        }
    }

    /**
     * Unlike the tap handler, this does not stop the scanner, but new barcodes are still ignored
     * because the barcode observer needs a collapsed sheet.
     */
    private fun expandBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        rootBottomSheet.layoutParams?.height = MATCH_PARENT
    }

    /**
     * Collapsing fires the sheet callback, which restores the peek height and overlay
     * accessibility.
     */
    private fun collapsedBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * After SNACKBAR_ANIMATION_TIME it taps the add button of the first row, if that row is laid
     * out and both its stepper and add button are visible. The row's holder must be a
     * ProductV2ViewHolder containing stepper_v2.
     */
    private fun addToCart() {
        //Products are added automatically only when auto clip is enabled
        if(!scanViewModel.isAutoClipOffersEnabled()){
            return
        }
        binding?.scanBottomSheet?.rvScanProduct?.apply {
            postDelayed({
                val holder = findViewHolderForAdapterPosition(0)
                if (holder != null) {
                    val stepperV2 = (holder as ProductV2ViewHolder).itemView.findViewById<UMAStepperView>(R.id.stepper_v2)!!
                    if (stepperV2.visibility == View.VISIBLE) {
                        val addButton = stepperV2.findViewById<View>(com.dornerel.andztp.R.id.addButton)
                        if (addButton != null && addButton.visibility == View.VISIBLE) {
                            addButton.performClick()
                            // Re-measures the list after the click changes the stepper's layout.
                            requestLayout()
                            // The success message shows only when the add click was actually
                            // performed.
                            showItemAddedToListMessage(R.string.scan_product_success)
                        }
                    }
                }
            }, SNACKBAR_ANIMATION_TIME)
        }
    }

    /**
     * Sends the in-store actions, then exactly one page view, checked in order: entry from my
     * products, then the enhanced landing page, then a launch from deals, then the default.
     * Afterwards it resets the hint and hides the product list.
     */
    private fun setUpDealTab() {
        if (Constants.isFromISMScanTools) {
            AdobeAnalytics.trackAction("instore-scanner-deals-tool|view", hashMapOf())
        }
        if (Constants.isFromISMSearchScanTools) {
            AdobeAnalytics.trackAction("instore-search-scanner-deals|view", hashMapOf())
        }

        when {
            mainActivityViewModel.userClickedScanFromMyProducts -> {
                // Cleared at once so that later deals-tab setups fall through to the other
                // branches.
                mainActivityViewModel.userClickedScanFromMyProducts = false
                val cdata = ConcurrentHashMap<String, Any>()
                val previousPage = PagePath("shop", "my-items", "scan")
                cdata["sf.action"] = "screenLoad"
                cdata["sf.nav"] = "cta:my-items:products|icon|scan"
                cdata["sf.subsection1"] = "my-items"
                trackAdobeAnalytics("scan", cdata, previousPage)
            }
            // The nav value depends on whether the search-bar argument is true.
            UtilFeatureFlagRetriever.isOmniEnhancedLandingPage() && !arguments?.getBoolean(
                FROM_ISM_SEARCH_BAR_KEY
            ).isNull() -> {
                IsmAnalyticsHelper.trackState(
                    "scan",
                    "scan-deals",
                    actionType = "screenLoad",
                    nav = if (arguments?.getBoolean(FROM_ISM_SEARCH_BAR_KEY) == true) "cta:ism-lp-home|button|ism-lp-scan" else "cta:ism-lp-home|button|store-tool:scanner"
                )

            }

            DealsUtils.isScanLaunchedFromDeals -> {
                val cdata = ConcurrentHashMap<String, Any>()
                cdata["sf.nav"] = String.format(
                    "cta:%s|button|scan",
                    DealsUtils.getNavDataForSelectedTab()
                )
                trackAdobeAnalytics("scan-to-clip", cdata)
                // Cleared after tracking so that only the first deals-tab setup reports this
                // entry.
                DealsUtils.isScanLaunchedFromDeals = false
            }
            else -> {
                val cdata = ConcurrentHashMap<String, Any>().apply {
                    // Sends the nav argument when present; an empty map is still non-null, so
                    // trackStateWithMap is used.
                    arguments?.getString("sf.nav")?.run { put("sf.nav", this) }
                }
                trackAdobeAnalytics("scan-to-clip", cdata)
            }
        }
        binding?.scanBottomSheet?.tvScanHintText?.visibility = View.VISIBLE
        binding?.scanBottomSheet?.tvScanHintText?.setText(R.string.scan_help_deal_and_product)
        binding?.scanBottomSheet?.rvScanProduct?.visibility = View.GONE
    }

    /**
     * Sends the in-store product actions and the scan-to-shop page view, shows the hint and hides
     * the deals list.
     */
    private fun setupProductTab() {
        if (Constants.isFromISMScanTools) {
            AdobeAnalytics.trackAction("instore-scanner-products-tool|view", hashMapOf())
        }
        if (Constants.isFromISMSearchScanTools) {
            AdobeAnalytics.trackAction("instore-search-scanner-products|view", hashMapOf())
        }
        trackAdobeAnalytics("scan-to-shop")
        val isInStoreShopMode = scanViewModel.getUserStoreInfoShoppingMode() == com.gg.uma.constants.Constants.ShoppingMode.IN_STORE.mode
        binding?.scanBottomSheet?.tvScanHintText?.visibility = View.VISIBLE
        binding?.scanBottomSheet?.tvScanHintText?.setText(R.string.scan_help_deal_and_product)
        binding?.scanBottomSheet?.rvScanDeal?.visibility = View.GONE
    }

    override fun isDealsScanTab(): Boolean {
        // Returns false when the binding is gone, because null is never equal to DEAL_TAB.
        return binding?.scanBottomSheet?.tabLayout?.selectedTabPosition == DEAL_TAB
    }

    override fun processBarcodeForADeal(barcode: String?, barcodeType: Int) {
        // A null barcode is ignored; otherwise the barcode and its type go to the view model for
        // the offer lookup.
        barcode?.let { scanViewModel.fetchUPCOffers(barcode, barcodeType) }
    }

    override fun showBarcodeSuccessSnackBar() {
        // Intentionally empty
    }

    /**
     * Reports the QR-code error through AnalyticsReporter rather than Adobe actions.
     */
    override fun trackActionQrCodeNotSupported() {
        val errorParams = HashMap<DataKeys, Any?>()
        errorParams[DataKeys.ERROR_MESSAGE] = "qr-code-not-supported"
        errorParams[DataKeys.ERROR_FEATURE] = "scan-error"
        AnalyticsReporter.reportAction(AnalyticsAction.SCAN_ERROR, errorParams)
    }

    override fun startProgressDialog() {
        // Updates the hint right away as well as the LiveData, whose observer calls
        // handleLoadingStatus again with the same value.
        scanViewModel.setLoadingStateLiveData(true)
        handleLoadingStatus(true)
    }

    override fun stopProgressDialog() {
        scanViewModel.setLoadingStateLiveData(false)
        handleLoadingStatus(false)
    }

    /**
     * A found product goes to the view model, whose product LiveData fills the list; a missing one
     * shows an error chosen by isInvalidBarcode and restarts scanning after DELAY_RESTART_SCAN.
     */
    override fun showScannedProduct(productObject: CatalogProduct?, isInvalidBarcode: Boolean) {
        if (productObject != null) {
            scanViewModel.showScannedProduct(productObject)
        } else {
            @StringRes val textId: Int =
                if (isInvalidBarcode) R.string.scan_not_valid_product_error else R.string.scan_product_error
            binding?.scanBottomSheet?.rvScanProduct?.visibility = View.GONE
            binding?.scanBottomSheet?.tvScanHintText?.visibility = View.VISIBLE
            binding?.scanBottomSheet?.tvScanHintText?.setText(textId)
            reactivateScanner(DELAY_RESTART_SCAN.toInt())
        }
    }

    /**
     * The invalid-barcode message gets a 50x50 pixel info icon drawn over the one-character range
     * the span covers; both variants hide the deals list and restart scanning after
     * DELAY_RESTART_SCAN.
     */
    override fun showScannedDealsError(isInvalidBarcode: Boolean) {
        val spannable: SpannableString = if (isInvalidBarcode) {
            SpannableString(getString(R.string.scan_not_valid_deal_error))
        } else {
            SpannableString(getString(R.string.scan_deal_error))
        }
        if (isInvalidBarcode) {
            val d = ContextCompat.getDrawable(
                requireContext(),
                com.dornerel.andztp.R.drawable.ic_flash_info
            )
            d?.let {
                it.setBounds(0, 0, 50, 50)
                val span =
                    ImageSpan(
                        it,
                        ImageSpan.ALIGN_BASELINE
                    )
                spannable.setSpan(span, 73, 74, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        binding?.scanBottomSheet?.rvScanDeal?.visibility = View.GONE
        binding?.scanBottomSheet?.tvScanHintText?.visibility = View.VISIBLE
        binding?.scanBottomSheet?.tvScanHintText?.text = spannable
        reactivateScanner(DELAY_RESTART_SCAN.toInt())
    }

    /**
     * Drops the binding and view references and calls the view model's cancelViewModelScope before
     * the view is destroyed.
     */
    override fun onDestroyView() {
        binding = null
        btnCross = null
        btnLight = null
        scanViewModel.cancelViewModelScope()
        super.onDestroyView()
    }

    /**
     * Defaults to the page shop/scan/subsection2, e.g. "scan-to-shop" gives PagePath("shop",
     * "scan", "scan-to-shop"); any non-null map, even an empty one, goes through
     * trackStateWithMap.
     */
    private fun trackAdobeAnalytics(subsection2: String, cdata: ConcurrentHashMap<String, Any>? = null, page: PagePath? = null) {
        val page3 = page?:  PagePath("shop", "scan", subsection2)
        cdata?.let {
            AdobeAnalytics.trackStateWithMap(page3, it)
        } ?: AdobeAnalytics.trackState(page3)
    }

}
