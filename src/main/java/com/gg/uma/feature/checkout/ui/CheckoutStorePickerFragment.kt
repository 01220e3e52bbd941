/*
 * Lets the user choose a pickup store from a map and a bottom-sheet list, then saves it and routes
 * onward in the checkout, prebook, onboarding, address-book or ISM flows. setUpViews turns the
 * fragment arguments into entry flags and wires the bottom sheet, search view, both adapters and
 * the LiveData observers, then asks for the map. onMapReady adds the camera and marker observers.
 * A search submit geocodes the zip and loads DUG or ISM stores, which come back through
 * mDugStoreObserver. Card taps and, on ISM home, carousel snaps go through selectedStore, which
 * shows a divestiture or banner dialog or saves the preference; the updateUCAPref observer then
 * picks the next screen. Selection state such as dugObject lives in the fragment's view model, and
 * navigation goes through the activity-scoped ProgressiveFlowViewModel and MainActivity.
 */
package com.gg.uma.feature.checkout.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.api.util.Utils
import com.gg.uma.extension.TwoButtonAlertData
import com.gg.uma.extension.isAppInstalled
import com.gg.uma.extension.launchApp
import com.gg.uma.extension.observe
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.checkout.adapter.StorePickerAdapter
import com.gg.uma.feature.checkout.adapter.StorePickerMapCarouselAdapter
import com.gg.uma.feature.checkout.model.CheckOutStoreArgumentModel
import com.gg.uma.feature.checkout.model.DugStoreMapObject
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCaseImpl
import com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModelFactory
import com.gg.uma.feature.deals.adapter.SnapHelperPaginated
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.onboard.selectstore.uimodel.GeocoderAddressState
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreAction
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.scheduleorder.model.FulfillmentType
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.gg.uma.util.DisplayUtil
import com.gg.uma.util.DivestitureStoreType
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.dateselector.MarginItemDecoration
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutStorePickerBinding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.profile.Store
import com.dornerel.mcommerce.android.model.profile.StoreAddress
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.CheckOutPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.StoreDetailsPageFragment
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LocationUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.pharmacylist.map.icon
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Acts as its own map-ready callback, carousel snap listener, store card and details-page
 * listener, and cross-banner handler, so every callback the adapters and the map raise comes back
 * into this class.
 */
class CheckoutStorePickerFragment : StorePickerBaseFragment<FragmentCheckoutStorePickerBinding, CheckoutStorePickerViewModel>(
    R.layout.fragment_checkout_store_picker), OnMapReadyCallback, SnapHelperPaginated.SnapListener,
    StorePickerAdapter.StoreCardClickListener, CrossBannerHandler,
    StorePickerAdapter.StoreDetailsPageListener {

    /**
     * Returns null when the host is not a MainActivity; callers that use ?. then do nothing, while
     * the places that cast with "as MainActivity" throw instead.
     */
    private fun mainActivity() = activity as? MainActivity

    private lateinit var storePickerListAdapter: StorePickerAdapter
    /**
     * Declared as StorePickerAdapter but holds a StorePickerMapCarouselAdapter, so the list and
     * the horizontal carousel share the same click and details-page callbacks.
     */
    private lateinit var storePickerMapCarouselAdapter: StorePickerAdapter
    /**
     * When non-empty this wins over zipCode as the first query put into the search view.
     */
    private var searchQuery: String? = null
    private lateinit var manager: FragmentManager
    private var mapView: View? = null
    /**
     * Position in viewModel.storesList of the card the carousel last snapped to; it stays 0 until
     * a snap happens, so the ISM save button falls back to the first store.
     */
    private var selectedStoreIndex = 0
    /**
     * Seeds the first search and the first geocoder lookup; it comes from the address-book
     * argument or the previously saved zip, and updateSearchQuery overwrites it with geocoded
     * postal codes.
     */
    private var zipCode: String? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<CardView>
    private var checkOutStoreArgumentModel: CheckOutStoreArgumentModel? = null
    private lateinit var checkoutPreferences: CheckOutPreferences
    /**
     * One-shot flag; expandBottomSheet consumes it the first time a search is submitted after the
     * store-not-available prompt.
     */
    private var isNeedToExpandBottomSheetFirstTime = false
    private var isFromStoreNotAvailablePrompt = false
    /**
     * Set right before the app-details settings screen is opened, so onResume knows to read the
     * GPS location again once the user returns.
     */
    private var isFromLocationSettings = false
    private var isFromMyAddress = false
    private var isFromPrebook = false
    /**
     * Carries over from the locationRequest observer to onRequestPermissionsResult so the "prompt
     * viewed" action is sent only once per request.
     */
    private var isRationaleShown = false
    private var isFromOnboard = false
    private lateinit var homeViewModel: HomeViewModel


    private val userPreferences: UserPreferences by lazy { UserPreferences(Settings.GetSingltone().appContext) }
    /**
     * Feature flags are read once, on first use, and keep that value for the fragment's lifetime.
     */
    private val isCnsDivest1PExpEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isCnsDivest1PExpEnabled() }
    private val isCnsDivest3PExpEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isCnsDivest3PExpEnabled() }
    private val isKrogerFFEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isKrogerFFEnabled() }
    private val aemSupportPreferences: AEMSupportPreferences by lazy {
        AEMSupportPreferences(Settings.GetSingltone().appContext)
    }

    /**
     * Adapter position of the initially chosen store in the first successful store list; stays 0
     * when that store is absent.
     */
    private var initialStorePositionOnLoad = 0
    /**
     * Guards the initial preselect and scroll in mDugStoreObserver so they run only on the first
     * successful load for this fragment instance.
     */
    private var viewLoaded = false

    /**
     * Scoped to the activity, so back, continue and dialog-cancelable state is shared with the
     * other progressive-flow steps; NONE thread safety means it is only touched from the main
     * thread.
     */
    private val progressiveFlowViewModel: ProgressiveFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            ProgressiveFlowViewModelFactory(OrderRepository())
        )[ProgressiveFlowViewModel::class.java]
    }

    /**
     * Always enabled: onboarding clears back to home, a store-details entry resets that global
     * flag and launches home, and any other entry pops back after telling the previous destination
     * to open its slot step.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isFromOnboard) {
                val mainActivity = requireActivity() as MainActivity
                mainActivity.clearAllSubScreensTillHome()
            } else if(Constants.isFromStoreDetailsPage) {
                Constants.isFromStoreDetailsPage = false
                mainActivity()?.launchHomeFragment()
            } else {
                // Written to the previous entry's SavedStateHandle before popping, so the screen
                // below can read the step when it resumes.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "ARG_STEP_TO_BE_LAUNCHED", ProgressiveFlowSteps.SLOT
                )
                findNavController().popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Only after returning from the app settings screen opened by getSettingsAlertDialog; the
        // flag is cleared first so later resumes skip the lookup.
        if (isFromLocationSettings) {
            isFromLocationSettings = false
            getLocationFromGPS()
        }

        // Raised while resumed and lowered in onStop rather than onPause, so the flag stays set
        // while the fragment is only partly covered.
        HomeFragment.setInCheckoutBottomSheetScreen(true)
    }

    override fun onStop() {
        super.onStop()

        HomeFragment.setInCheckoutBottomSheetScreen(false)
    }

    /**
     * Reads the arguments first, because the flags they set decide the bottom-sheet setup, the
     * adapters' ISM mode and which analytics state is sent.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setUpViews(savedInstanceState: Bundle?) {
        super.setUpViews(savedInstanceState)

        // Registered with the view's lifecycle owner so the callback is removed when the view is
        // destroyed and added again when it is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, onBackPressedCallback
        )

        // Scoped to this fragment's own store, not the activity's; onContinue uses it to call
        // enterISM.
        homeViewModel =
            ViewModelProvider(viewModelStore, HomeViewModelFactory(requireContext())).get(
                HomeViewModel::class.java
            )

        val mapFragment: SupportMapFragment? =
            childFragmentManager.findFragmentById(R.id.map_checkout_store_picker) as SupportMapFragment?
        mapView = mapFragment?.view
        // The map stays hidden until onMapReady has set it up and shows it again.
        mapView?.visibility = View.GONE
        mapFragment?.getMapAsync(this)

        checkoutPreferences = CheckOutPreferences()
        // The !! is reached only when arguments is non-null, because && short-circuits.
        isFromStoreNotAvailablePrompt =
            arguments != null && arguments?.getBoolean("isFromStoreNotAvailablePrompt")!!
        isNeedToExpandBottomSheetFirstTime = isFromStoreNotAvailablePrompt

        // Zip source order: the ACCOUNT_ADD_ADDRESS_BOOK argument, else the saved previous zip
        // when it is non-empty; the store-not-available entry skips both and later uses GPS
        // instead.
        if (!isFromStoreNotAvailablePrompt) {
            arguments?.getString("ACCOUNT_ADD_ADDRESS_BOOK")?.let {
                zipCode = it
            } ?: kotlin.run {
                if (!checkoutPreferences.getPreviousZipCode()
                        .isNullOrEmpty()
                ) zipCode = checkoutPreferences.getPreviousZipCode()
            }
        }
        val isFromCheckout = arguments?.getBoolean("is_from_checkout") == true
        isFromPrebook = arguments?.getBoolean("is_from_prebook") ?: false
        isFromMyAddress = arguments?.getBoolean(ARG_IS_FROM_MY_ADDRESS, false) ?: false
        // Example: with is_from_checkout true, default_store_id "X" and no storeId argument,
        // initialPickupStoreId becomes "X"; a storeId argument always wins over it.
        val defaultStoreId =
            if (isFromCheckout) arguments?.getString(DEFAULT_STORE_ID) else null
        isFromOnboard = arguments?.getBoolean(ARG_IS_FROM_ONBOARDING, false) ?: false
        val checkoutStorePickupArgsString = arguments?.getString(CHECKOUT_STORE_PICKUP_ARGS)
        // A non-null argument model makes loadStores fetch ISM stores instead of DUG stores.
        checkOutStoreArgumentModel = checkoutStorePickupArgsString?.let {
            Gson().fromJson(
                it, CheckOutStoreArgumentModel::class.java
            )
        }

        viewModel.initialPickupStoreId = arguments?.getString(ARG_STORE_ID, defaultStoreId)
        val currentManager = childFragmentManager
        manager = currentManager

        // Without the ISM wrapper flag, isFromIsmHome keeps whatever value the view model already
        // holds.
        if (UtilFeatureFlagRetriever.ismWrapper()) {
            viewModel.isFromIsmHome.set(arguments?.getBoolean("IS_FROM_ISM_HOME") == true)
        }

        with(binding) {
            baseViewModel = this@CheckoutStorePickerFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            checkoutRootBottomSheet.setBackgroundResource(android.R.color.transparent)
            bottomSheetBehavior = BottomSheetBehavior.from(checkoutRootBottomSheet)
            // Formats the sheet state number once at setup; the description is not updated on
            // later state changes.
            checkoutRootBottomSheet.contentDescription = getString(
                R.string.checkout_store_select_bottom_sheet_description, bottomSheetBehavior.state
            )
            checkoutSearchStoreView.setOnQueryTextListener(this@CheckoutStorePickerFragment)
            // ISM save: uses the chosen store or, when none was chosen, the snapped one; a banner
            // different from the current one raises showDialog, otherwise the address is saved and
            // the flow continues.
            btnSaveDugAddressIsm.setOnClickListener {
                val oldStoreId = userPreferences.storeId
                progressiveFlowViewModel.isBackButtonClicked = false
                // With an empty store list nothing is saved and showDialog keeps its old value.
                if (!viewModel.storesList.isEmpty()) {
                    viewModel.showDialog.value = false
                    if (viewModel.dugObject.isNull()) {
                        viewModel.dugObject = viewModel.storesList[selectedStoreIndex]
                        getViewModel().dugObject = viewModel.dugObject
                        viewModel.dugObject?.let {
                            stopPositioning(it.roNo)
                            // A banner mismatch sets showDialog, which observeData turns into a
                            // dialog and which also stops the continue step below.
                            if (!BannerUtils.isSameBanner(it.banner.orEmpty())) {
                                viewModel.showDialog.value = true
                            } else {
                                showProgress()
                                viewModel.saveSelectedIsmAddress(it)
                                // Marks that the store address changed only when the saved store
                                // differs from the one in preferences before the save.
                                if (oldStoreId != it.roNo) {
                                    Constants.updateNewStoreAddress = true
                                }
                            }
                        }
                    } else {
                        viewModel.dugObject?.let {
                            stopPositioning(it.roNo)
                            if (!BannerUtils.isSameBanner(it.banner.orEmpty())) {
                                viewModel.showDialog.value = true
                            } else {
                                showProgress()
                                viewModel.saveSelectedIsmAddress(it)
                                // In this branch the store-changed flag is raised only when the
                                // ISM exit tutorial is not shown.
                                if (UserUtils.shouldShowISMExitTutorial(requireContext()).not()) {
                                    if (oldStoreId != it.roNo) {
                                        Constants.updateNewStoreAddress = true
                                    }
                                }
                            }
                        }
                    }
                }

                // Continues only when no dialog was raised; stale flags are fetched first and
                // onContinue runs in their callback. onFeatureFlagsRefreshed fires only if the
                // store id read before the save differs from the current one.
                if (viewModel.showDialog.value == false) {
                    mainActivity()?.run {
                        if (com.dornerel.mcommerce.android.util.Utils.areFeatureFlagsStale()) {
                            fetchFeatureFlags {
                                onContinue(this@run)
                                if (oldStoreId != userPreferences.storeId) {
                                    viewModel.onFeatureFlagsRefreshed(true)
                                }
                            }
                        } else {
                            onContinue(this)
                            if (oldStoreId != userPreferences.storeId) {
                                viewModel.onFeatureFlagsRefreshed(true)
                            }
                        }
                    }
                }
            }

            // ISM home uses a taller peek height and shrinks the sheet back to the plain peek
            // height on collapse.
            if (viewModel.isFromIsmHome.get()) {
                bottomSheetBehavior.peekHeight =
                    resources.getDimension(R.dimen.height_369).toInt()
                bottomSheetBehavior.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    // When collapsed the map becomes reachable by accessibility services again;
                    // when expanded it and its children are hidden so focus stays on the list.
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                val lp = getBinding().checkoutRootBottomSheet.layoutParams
                                if (lp != null) {
                                    lp.height = resources.getDimension(R.dimen.store_list_bottom_sheet_peek_height).toInt()
                                }
                                getBinding().checkoutRootBottomSheet.requestLayout()
                                getBinding().flMap.importantForAccessibility =
                                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                            }

                            BottomSheetBehavior.STATE_EXPANDED -> {
                                getBinding().flMap.importantForAccessibility =
                                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                            }
                        }
                    }

                    // Decides on the sheet's current state, not on slideOffset; while dragging the
                    // sheet is made tall enough to cover the screen except one peek height.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        when (bottomSheetBehavior.state) {
                            BottomSheetBehavior.STATE_DRAGGING -> {
                                val lParams: ViewGroup.LayoutParams? =
                                    getBinding().checkoutRootBottomSheet.layoutParams
                                if (lParams != null) {
                                    // Example: a 2000 px device with a 300 px peek dimension gives
                                    // a 1700 px sheet.
                                    lParams.height = DisplayUtil.getDeviceHeight(
                                        Settings.GetSingltone().appContext
                                    ) - resources.getDimension(
                                        R.dimen.store_list_bottom_sheet_peek_height
                                    ).toInt()
                                }
                                bottomSheet.requestLayout()
                            }

                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                val lParams: ViewGroup.LayoutParams? =
                                    getBinding().checkoutRootBottomSheet.layoutParams
                                if (lParams != null) {
                                    lParams.height = resources.getDimension(
                                        R.dimen.store_list_bottom_sheet_peek_height
                                    ).toInt()
                                }
                            }
                        }
                    }
                })
            } else {
                // Non-ISM entries use the plain peek height; dragging here subtracts the separate
                // top peek dimension instead.
                bottomSheetBehavior.peekHeight =
                    resources.getDimension(R.dimen.store_list_bottom_sheet_peek_height).toInt()
                bottomSheetBehavior.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                val lp: ViewGroup.LayoutParams? =
                                    binding.checkoutRootBottomSheet.layoutParams
                                if (lp != null) {
                                    // Shrinks the sheet back to peek size on collapse so a later
                                    // expand starts from a known height.
                                    lp.height =
                                        resources.getDimension(R.dimen.store_list_bottom_sheet_peek_height)
                                            .toInt()
                                }
                                getBinding().flMap.importantForAccessibility =
                                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                            }

                            BottomSheetBehavior.STATE_EXPANDED -> {
                                getBinding().flMap.importantForAccessibility =
                                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING) {
                            val lParams: ViewGroup.LayoutParams? =
                                binding.checkoutRootBottomSheet.layoutParams
                            if (lParams != null) {
                                lParams.height = DisplayUtil.getDeviceHeight(
                                    Settings.GetSingltone().appContext
                                ) - resources.getDimension(
                                    R.dimen.store_list_bottom_sheet_peek_height_top
                                ).toInt()
                            }
                            bottomSheet.requestLayout()
                        }
                    }
                })
                // Tapping the sheet toggles it; before expanding, the height is set to
                // MATCH_PARENT so the expanded sheet can fill its parent.
                binding.checkoutRootBottomSheet.setOnClickListener {
                    bottomSheetBehavior.state =
                        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
                        ) BottomSheetBehavior.STATE_COLLAPSED
                        else {
                            val lParams: ViewGroup.LayoutParams? =
                                binding.checkoutRootBottomSheet.layoutParams
                            if (lParams != null) {
                                lParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            it.requestLayout()
                            BottomSheetBehavior.STATE_EXPANDED
                        }
                }
            }
        }

        // The comment's "previous zip" is the value chosen in the argument block above, or null
        // when neither source had one.
        viewModel.pickUpZipCode = zipCode // set the previous zip
        viewModel.dugStores.observe(viewLifecycleOwner, mDugStoreObserver)
        // Each location request from the view model re-checks permission and GPS state, then reads
        // the last known location whatever the outcome.
        viewModel.locationRequest.observe(viewLifecycleOwner) {
            // With permission granted, open the location settings when GPS is off; otherwise request the missing permissions.
            if (PermissionUtils.isLocationPermissionGivenInSettings(mainActivity())) {
                val manager =
                    requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            } else {
                // Only permissions still missing are requested; when none are missing nothing is
                // requested.
                val missingPermissions = PermissionUtils.getMissingPermissions(
                    activity = mainActivity() as Activity,
                    permissions = PermissionUtils.getLocationPermissions()
                )
                if (!missingPermissions.isNullOrEmpty()) {
                    PermissionUtils.requestPermissions(
                        this, missingPermissions, REQUEST_CODE_PERMISSION_LOCATION
                    )
                }
            }

            // Track the permission prompt when the rationale is shown
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                // Remembered so onRequestPermissionsResult does not send the prompt-viewed action
                // a second time.
                isRationaleShown = true
                locationPermissionPromptTrackAction()
            }
            // Runs even if permission was just requested; with no permission or no cached fix
            // nothing is geocoded.
            getLocationFromGPS()
        }

        // Registered before initializeSearchStoreView, which may start a GPS lookup whose result
        // this observer handles.
        handleGeocoderLiveData()
        initializeSearchStoreView()
        binding.checkoutStoreListBottomSheet.layoutManager = object : LinearLayoutManager(mainActivity()) {}
        // Address-book and prebook entries go back through the progressive flow and mark the back
        // button as clicked; other entries use the same path as the system back button.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.ivStorePickerBack, View.OnClickListener {
            if (isFromMyAddress || isFromPrebook) {
                progressiveFlowViewModel.isBackButtonClicked = true
                progressiveFlowViewModel.onBackPressed()
            } else {
                onBackPressedCallback.handleOnBackPressed()
            }
        })

        // Both adapters read isFromIsmHome once here; a later change to that flag does not reach
        // them.
        storePickerMapCarouselAdapter = StorePickerMapCarouselAdapter(viewModel.isFromIsmHome.get())
        storePickerListAdapter = StorePickerAdapter(viewModel.isFromIsmHome.get())
        storePickerMapCarouselAdapter.setStoreCardOnClickListener(this)
        storePickerListAdapter.setStoreCardOnClickListener(this)
        storePickerMapCarouselAdapter.setStoreDetailsPageListener(this)
        storePickerListAdapter.setStoreDetailsPageListener(this)
        binding.checkoutStoreListBottomSheet.adapter = storePickerListAdapter
        binding.rvStorePicker.adapter = storePickerMapCarouselAdapter
        // Both spacings fall back to 0 when the fragment has no context.
        val horizontalSpace = context?.resources?.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_16) ?: 0
        val horizontalSpaceForBottomSheet= context?.resources?.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_8) ?: 0
        binding.rvStorePicker.addItemDecoration(MarginItemDecoration(horizontalSpace, horizontalSpaceForBottomSheet))
        // Gives each list row the 16-margin on both sides and the 8-margin below, matching the
        // carousel spacing.
        binding.checkoutStoreListBottomSheet.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = horizontalSpace
                outRect.right = horizontalSpace
                outRect.bottom = horizontalSpaceForBottomSheet
            }
        })

        val snapHelper = SnapHelperPaginated()
        snapHelper.setSnapListener(this)
        // Attaches the snap helper only when the carousel has no fling listener yet, leaving any
        // existing one in place.
        if (binding.rvStorePicker.onFlingListener == null) {
            snapHelper.attachToRecyclerView(binding.rvStorePicker)
        }

        // Result of saving the chosen store: the dialog becomes cancelable again and both progress
        // indicators are hidden before routing.
        getViewModel().updateUCAPref.observe(viewLifecycleOwner) {
            progressiveFlowViewModel.setDialogCancelable(true)
            hideProgress()
            getBinding().umaProgressDialogBottomSheet.visibility = View.GONE
            if (it.isSuccess) {
                // ISM home stays on this screen: it refreshes active zones, offers and, when
                // stale, feature flags, then publishes the chosen store to MainActivity's
                // store-address-changed LiveData.
                if (getViewModel().isFromIsmHome.get()) {
                    mainActivity()?.let {
                        it.fetchAEMActiveZones()
                    }
                    mainActivity()?.fetchJ4UOffers()
                    if (UtilFeatureFlagRetriever.areFeatureFlagsStale(userPreferences.storeId.orEmpty())) {
                        mainActivity()?.fetchFeatureFlags()
                    }
                    getViewModel().dugObject?.apply {
                        (mainActivity() as MainActivity).viewModel.isStoreAddressChangedLd().value = this
                    }
                } else {
                    // Make api call to get the j4u offers using the new address and store id
                    (mainActivity() as MainActivity).fetchJ4UOffers()
                    // Make api call to get fresh feature flag with the new address & store id
                    (mainActivity() as MainActivity).fetchFeatureFlags()
                    // Make api call to get the selected store details using ro number and store slots using service id
                    getViewModel().dugObject?.apply {
                        // Routing order: address book goes back (flagging new addresses for member
                        // tab v2), onboarding clears to home, the same store or a prebook entry
                        // returns to slot selection, and any other store opens the cart.
                        getViewModel().getStoreAndSlotsDetails(this.roNo)
                        if (isFromMyAddress) {
                            if (Util.isFromMemberTabV2()) {
                                progressiveFlowViewModel.onAddressesAdded(true)
                            }
                            progressiveFlowViewModel.onBackPressed()
                        } else if (isFromOnboard) {
                            val mainActivity = requireActivity() as MainActivity
                            mainActivity.clearAllSubScreensTillHome()
                        } else if (getViewModel().isSameStore(this) || isFromPrebook) {
                            launchBackToStoreSelector()
                        } else {
                            navigateToCart()
                        }
                    }
                }
            } else {
                // The retry button shows progress again and re-runs saveDeliveryPreference with
                // the current dugObject; the cancel button only closes the dialog.
                displayError(errorCode = it.errorCode, response = it.message, { _, _ ->
                    showProgress()
                    viewModel.saveDeliveryPreference()
                }, { dialog, _ ->
                    dialog.dismiss()
                }, 17
                )
            }
        }
        // Cleared by mDugStoreObserver, onMapReady, the map-data observer or the HIDE_PROGRESS
        // geocoder state, whichever comes first.
        showProgress()

        // Only one screen-view event is sent, chosen in order: an SNS order in progress, prebook,
        // address book, then the default checkout view.
        if (SNSOrderPreference.snsIsInProgress) {
            val eventData = hashMapOf(
                DataKeys.PRODUCT_ID to arguments?.getString(PRODUCT_ID),
                DataKeys.STORE_NUMBER to SNSOrderPreference.getStore()?.storeId
            )
            AdobeAnalytics.trackAction("ar:store-select|view", eventData)
        } else if (isFromPrebook) {
            AnalyticsReporter.trackState(AnalyticsScreen.NEW_PREBOOK_PICK_UP_STORE)

        } else if (isFromMyAddress) {
            val data = AnalyticsReporter.mapWith(DataKeys.ACTION,SCREEN_LOAD_ACTION)
            if (Util.isFromMemberTabV2()) {
                data.put(DataKeys.NAV, "cta:account:addresses|accordian|pick-up-store-address")
            }
            AnalyticsReporter.trackState(AnalyticsScreen.NEW_CHECKOUT_PICK_UP_STORE, data)
        } else {
            AnalyticsReporter.trackState(
                AnalyticsScreen.NEW_CHECKOUT_PICK_UP_STORE,
                AnalyticsReporter.mapWith(DataKeys.ACTION, "checkout:select-store")
            )
        }
        // Puts the back icon before the map in screen-reader traversal order; nothing is changed
        // while mapView is null.
        ViewCompat.setAccessibilityDelegate(binding.ivStorePickerBack, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                // sets the traversal before the mapView
                mapView?.let {
                    host.accessibilityTraversalBefore = it.id
                }
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })
        this.progressiveFlowViewModel.fireServerSideTagTrackState("checkout_step1")
    }

    /**
     * On success refreshes both adapters, preselects the initial store once, hides the empty state
     * and announces the store count; any other status shows the empty state. Progress is hidden in
     * every case.
     */
    private val mDugStoreObserver: Observer<DataWrapper<List<com.dornerel.mcommerce.android.model.DugObject>>> =
        Observer { response ->
            when (response.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    storePickerListAdapter.notifyDataSetChanged()
                    storePickerMapCarouselAdapter.notifyDataSetChanged()
                    if (!viewLoaded) {
                        val storeObject =
                            response.data?.firstOrNull { it.roNo == viewModel.initialPickupStoreId }
                        if (storeObject != null) {
                            storeObject.isSelected = true
                            // indexOf runs on the element just found, so the index is never -1
                            // here.
                            response.data?.indexOf(storeObject)?.let {
                                // Scroll to current store index
                                with(binding.rvStorePicker) {
                                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                        it,
                                        (12 * resources.displayMetrics.density).roundToInt()
                                    )
                                }
                                initialStorePositionOnLoad = it
                            }
                        }
                        viewLoaded = true
                    }
                    binding.rvStorePicker.visibility = View.VISIBLE
                    binding.imgClouds.visibility = View.GONE
                    binding.txtZipError.visibility = View.GONE
                    clearSearchViewFocus()
                    // Announces the store count only when ADA is enabled; a null list puts the
                    // text "null" into the message.
                    if (Utils.isAdaEnabled()) {
                        accessibilityEvent(
                            String.format(
                                getString(R.string.checkout_store_picker_available),
                                response.data?.size?.toString()
                            )
                        )
                    }
                }

                else -> {
                    binding.rvStorePicker.visibility = View.GONE
                    binding.imgClouds.visibility = View.VISIBLE
                    binding.txtZipError.visibility = View.VISIBLE
                    if (Utils.isAdaEnabled()) {
                        accessibilityEvent(
                            getString(if (viewModel.isFromIsmHome.get()) R.string.check_out_store_picker_pickup_unavailable else R.string.checkout_store_picker_pickup_unavailable)
                        )
                    }
                }
            }
            hideProgress()
            getBinding().umaProgressDialogBottomSheet.visibility = View.GONE
        }

    /**
     * Uses the cached last known location only; a null context or no cached fix makes this do
     * nothing. The result goes to handleGeocoderLiveData, which writes the postal code into the
     * search view.
     */
    private fun getLocationFromGPS() {
        val location = context?.let { LocationUtils.getLastKnownLocation(it) }
        location?.let {
            viewModel.getAddressFromGeocoder(
                latLong = GeoExt.getLatLng(it),
                action = StoreAction.UPDATE_SEARCHVIEW_QUERY
            )
        }
    }

    /**
     * The auto pick path stops positioning outright, the plain pick path checks first, and a store
     * on neither path is left alone.
     */
    private fun stopPositioning(currentStoreId:String?) {
        if(com.dornerel.mcommerce.android.util.Utils.isOmniAutoPickPathEnabled(currentStoreId)) {
            mainActivity()?.viewModel?.stopPositioning()
        } else if (com.dornerel.mcommerce.android.util.Utils.isOmniPickPathEnabled(currentStoreId)) {
            mainActivity()?.viewModel?.checkAndStopPositioning(currentStoreId.orEmpty())
        }
    }

    /**
     * Reuses the banner-mismatch dialog builder with the location-permission flow type; the
     * positive button opens this app's settings page in a new task that is kept out of history and
     * recents.
     */
    private fun getSettingsAlertDialog() {
        showTwoButtonAlertDialog(
            data = getBannerMismatchAlertData(
                requireContext(),
                com.dornerel.mcommerce.android.util.Utils.getBannerName(),
                onPositiveBtnClickListener = {
                    isFromLocationSettings = true
                    val intent = Intent()
                    intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri: Uri? =
                        Uri.fromParts("package", requireContext().packageName, null)
                    intent.data = uri
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    startActivity(intent)
                },
                onNegativeBtnClickListener = { },
                flowType = CrossBannerHandler.FlowType.LOCATION_PERMISSION
            )
        )
    }

    private fun navigateToCart() {
        progressiveFlowViewModel.launchCart()
    }

    /**
     * Maps the snapped view back to its adapter position; if no holder is laid out for it the snap
     * is ignored.
     */
    override fun onSnap(view: View) {
        val lm = getBinding().rvStorePicker.layoutManager as LinearLayoutManager

        with(binding.rvStorePicker) {
            val holder = findViewHolderForLayoutPosition(lm.getPosition(view)) ?: return
            // Re-snapping the already selected card changes nothing; on ISM home a new snap also
            // selects that store, as a card tap would.
            if (!viewModel.checkPositionSelected(holder.bindingAdapterPosition)) {
                selectedStoreIndex = holder.bindingAdapterPosition
                viewModel.setSelectedStoreIndexStoreCard(holder.bindingAdapterPosition)
                if (viewModel.isFromIsmHome.get()) {
                    selectedStore(viewModel.storesList[holder.bindingAdapterPosition], selectedStoreIndex)
                }
            }
        }
    }

    /**
     * Scrolls to the last fully or partly visible card, which pages the carousel forward.
     */
    override fun smoothScrollForward() {
        with(binding.rvStorePicker) {
            val lm = layoutManager as LinearLayoutManager
            smoothScrollToPosition(lm.findLastVisibleItemPosition())
        }
    }

    override fun smoothScrollBackward() {
        with(binding.rvStorePicker) {
            val lm = layoutManager as LinearLayoutManager
            smoothScrollToPosition(lm.findFirstVisibleItemPosition())
        }
    }

    /**
     * Searches only start on submit; returning false leaves text changes to the SearchView's
     * default handling.
     */
    override fun onSearchViewQueryTextChange(querys: String?): Boolean {
        return false
    }

    /**
     * Sends an announcement event so a running screen reader speaks the text without moving focus.
     */
    private fun accessibilityEvent(searchData: String) {
        val myEvent = AccessibilityEvent.obtain()
        myEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        myEvent.text.add(searchData)

        val accessibilityManager =
            context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        accessibilityManager.sendAccessibilityEvent(myEvent)
    }

    private fun getDugStores() {
        viewModel.getDugStoreDetails()
    }

    private fun getIsmStores() {
        viewModel.getIsmStoreDetails()
    }

    /**
     * DUG stores load only when there is no argument model and this is not ISM home; every other
     * case loads ISM stores under the "select store" title.
     */
    private fun loadStores() {
        binding.checkoutStoreListTitle.text =
            getString(com.dornerel.mcommerce.android.R.string.select_pickup_store)

        if (checkOutStoreArgumentModel == null && !viewModel.isFromIsmHome.get()) {
            getDugStores()
        } else {
            binding.checkoutStoreListTitle.text =
                getString(com.dornerel.mcommerce.android.R.string.select_store)
            getIsmStores()
        }
    }

    private fun initializeSearchStoreView() {
        val searchView = binding.checkoutSearchStoreView
        // Styles the SearchView's inner text field, found by the id from getSearchId, so the hint
        // uses the same color as the text.
        val searchAutoComplete: EditText = searchView
            .findViewById(getSearchId())
        val face: Typeface? = ResourcesCompat.getFont(
            requireContext(),
            com.dornerel.andztp.R.font.nunito_sans_regular
        )
        val textColor: Int = ContextCompat.getColor(requireContext(), R.color.text_color)
        searchAutoComplete.typeface = face
        searchAutoComplete.setTextColor(textColor)
        // set the hint color too, while we are at it
        searchAutoComplete.setHintTextColor(textColor)
        searchAutoComplete.textSize = 16f

        // Submitting with true runs onSearchViewQueryTextSubmit at once, so the stores for the
        // saved zip load without user input; the store-not-available entry looks up GPS instead.
        val tempQuery = if (searchQuery.isNullOrEmpty()) zipCode else searchQuery
        if (!isFromStoreNotAvailablePrompt) {
            searchView.setQuery(tempQuery, true)
            searchView.clearFocus()
        } else {
            getLocationFromGPS()
        }
    }

    private fun clearSearchViewFocus() {
        binding.checkoutSearchStoreView.clearFocus()
    }

    override fun getViewBinding(): FragmentCheckoutStorePickerBinding =
        FragmentCheckoutStorePickerBinding.inflate(layoutInflater)

    /**
     * The view model is scoped to this fragment's store and built from the DUG repository plus a
     * use case over the service-type, prebook and store repositories.
     */
    override fun getViewModelClass(): CheckoutStorePickerViewModel =
        ViewModelProvider(
            viewModelStore,
            CheckoutStorePickerViewModel.Factory(
                DugRepository(),
                UCAandStoreUseCaseImpl(SelectServiceTypeRepository(), PreBookRepository(), StoreRepository())
            )
        )[CheckoutStorePickerViewModel::class.java]

    /**
     * Order matters: the zip is stored before loadStores runs, geocoding moves the camera, and the
     * zip is persisted last so the next visit starts from it. Returning true marks the submit as
     * handled.
     */
    override fun onSearchViewQueryTextSubmit(query: String): Boolean {
        // Perform the query call here to get store details
        // based on the zip query
        showProgress()
        viewModel.pickUpZipCode = query
        viewModel.getAddressFromGeocoder(query, action = StoreAction.MOVE_CAMERA)
        expandBottomSheet()
        loadStores()
        saveEditedZipCode(query)
        return true
    }

    override fun observeData() {
        // Only a true value opens a dialog; the dialog is picked from the current dugObject: the
        // 3P divestiture dialog, the cross-banner app dialog, or the banner-mismatch dialog.
        observe(getViewModel().showDialog) {
            if (it == true) {
                hideProgress()
                getBinding().umaProgressDialogBottomSheet.visibility = View.GONE
                val divestureStoreType =
                    verifyAndShowDivestitureDialog(getViewModel().dugObject)

                when (divestureStoreType) {
                    DivestitureStoreType.THREE_P_EXP -> {
                        showDialogForDivestureStore()
                    }

                    DivestitureStoreType.KROGER -> {
                        // Capitalizes only the first character: "abc" becomes "Abc"; an empty
                        // banner stays empty and a null banner becomes "".
                        val bannerName = getViewModel().dugObject?.banner?.let { banner ->
                            if (banner.isNotEmpty()) {
                                banner[0].uppercase() + banner.substring(1)
                            } else {
                                banner
                            }
                        } ?: ""
                        showDialogForKrogerStore(bannerName)
                    }

                    else -> {
                        showDialogForMisMatchBanner()
                    }

                }

            }
        }
    }

    /**
     * The positive button launches the package name supplied by the view model; the negative
     * button just closes the dialog.
     */
    private fun showDialogForMisMatchBanner() {
        showTwoButtonAlertDialog(
            data = getBannerMismatchAlertData(
                requireContext(),
                getViewModel().dugObject?.banner ?: "",
                SlotSelectorViewModel.OrderType.DUG.code,
                onPositiveBtnClickListener = {
                    requireContext().launchApp(getViewModel().getPackageName())
                },
                onNegativeBtnClickListener = { },
                flowType = CrossBannerHandler.FlowType.SNS_INTEGRATED_CNC_AR_STORE
            )
        )
    }

    private fun saveEditedZipCode(query: String?) {
        checkoutPreferences.setPreviousZipCode(query)
    }

    /**
     * Everything past the null check needs a live view, because the observers use
     * viewLifecycleOwner; without a view only the progress indicator is hidden.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        hideProgress()
        Log.d(
            TAG,
            "IS VIEW NULL: " + (view == null) + ", IS GOOGLE MAP NULL: " + (false)
        )
        if (view != null) {
            Log.d(
                TAG,
                "IS VIEW NULL: " + (view == null) + ", IS GOOGLE MAP NULL: " + (false)
            )
            setMap(googleMap)
            // Setup map center
            viewModel.geoCoderAddress.observe(viewLifecycleOwner) { geocoderAddressState ->
                if (geocoderAddressState != null) {
                    LogAdapter.debug(TAG, "Moving camera to address")
                    geocoderAddressState.address?.let {
                        // A found address centers at zoom 11; a null state falls back to the
                        // default point at the wider zoom 4.
                        moveMapCamera(
                            latitude = it.latitude,
                            longitude = geocoderAddressState.address.longitude,
                            zoom = 11f
                        )
                    }
                } else { // Default to the US
                    LogAdapter.debug(TAG, "Moving camera to usa by default")
                    moveMapCamera(
                        latitude = 36.3411666,
                        longitude = -112.3374289,
                        zoom = 4f
                    )
                }
            }
            // The store-not-available entry skips the zip lookup because its location comes from
            // GPS.
            if (!isFromStoreNotAvailablePrompt) {
                viewModel.getAddressFromGeocoder(zipCode, action = StoreAction.MOVE_CAMERA)
            }
            mapView?.visibility = View.VISIBLE
            // Keeps the map's own my-location layer off even when permission is granted.
            map.isMyLocationEnabled = false

            // An empty list clears the markers; otherwise the adapters refresh before drawing so
            // the cards and pins show the same data.
            viewModel.storeDataForMapMerger.observe(viewLifecycleOwner) {
                val stores = it as List<DugStoreMapObject>
                if (stores.isEmpty()) {
                    clearMapMarkers()
                } else {
                    storePickerListAdapter.notifyDataSetChanged()
                    storePickerMapCarouselAdapter.notifyDataSetChanged()
                    drawStoresOnMap(stores)
                }
                hideProgress()
            }
        }
    }

    private fun moveMapCamera(latitude: Double, longitude: Double, zoom: Float) {
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    latitude,
                    longitude
                ), zoom
            )
        )
    }

    /**
     * Clears old markers, drops a pin for each store that has both coordinates, collects them into
     * the bounds, then moves the camera according to selectionSource.
     */
    private fun drawStoresOnMap(stores: List<DugStoreMapObject>) {
        // Loop through the array and mark the stores on the map
        val builder = LatLngBounds.Builder()
        val currentMap = map
        clearMapMarkers()
        stores.forEachIndexed { index, dugObject ->
            var marker: Marker?
            with(currentMap) {
                if (dugObject.latitude != null && dugObject.longitude != null) {
                    val storeLatLng =
                        LatLng(
                            dugObject.latitude?.toDouble()!!,
                            dugObject.longitude?.toDouble()!!
                        )
                    builder.include(storeLatLng)

                    val markerOptions = MarkerOptions().apply {
                        position(storeLatLng)
                        title(
                            getString(
                                R.string.store_address_for_map,
                                dugObject.banner,
                                dugObject.branchAddress
                            )
                        )
                        // A pinResource of -1 keeps the default marker icon.
                        if (dugObject.pinResource != -1) {
                            icon(requireContext(), dugObject.pinResource)
                        }
                    }
                    marker = addMarker(markerOptions)
                    marker?.setAnchor(0.5f, 0.5f)
                    // The tag is the store's index in the full list, including stores skipped for
                    // missing coordinates, so it matches the list position.
                    marker?.tag = index
                    // The same listener is set again for each store; it reads the index from the
                    // tapped marker's tag. Returning true consumes the tap, so the map does not
                    // center on the pin or open its info window.
                    setOnMarkerClickListener {
                        if(!SNSOrderPreference.snsIsInProgress) {
                            AnalyticsReporter.reportAction(
                                if (isFromPrebook) {
                                    AnalyticsAction.NEW_PREBOOK_PICK_UP_STORE_SELECTED
                                } else {
                                    AnalyticsAction.NEW_CHECKOUT_PICK_UP_STORE_SELECTED
                                })
                        }
                        viewModel.setSelectedStoreIndexFromMap(it.tag as Int)
                        true
                    }
                }
            }
        }

        // Move the camera based on the selection source: 1 centers on the selected store,
        // -1 fits all stores, any other source zooms in and scrolls the lists to the selected store
        when (viewModel.selectionSource) {
            1 -> {
                viewModel.selectedStore?.let {
                    map.moveCamera(
                        CameraUpdateFactory.newLatLng(
                            LatLng(
                                it.latitude?.toDouble() ?: 0.0,
                                it.longitude?.toDouble() ?: 0.0
                            )
                        )
                    )
                }
            }

            -1 -> {
                // Fits every drawn pin with 100 px padding.
                map.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        builder.build(),
                        100
                    )
                )
            }

            else -> {
                viewModel.selectedStore?.let {
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                it.latitude?.toDouble() ?: 0.0,
                                it.longitude?.toDouble() ?: 0.0
                            ), 14f
                        )
                    )
                }
                with(binding.checkoutStoreListBottomSheet) {
                    // -1 means no selected store is in the list, so neither list is scrolled.
                    if (viewModel.getIndexForSelectedStore() != -1) {
                        scrollToPosition(viewModel.getIndexForSelectedStore())
                    }
                }
                with(binding.rvStorePicker) {
                    if (viewModel.getIndexForSelectedStore() != -1) {
                        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            viewModel.getIndexForSelectedStore(),
                            (12 * resources.displayMetrics.density).roundToInt()
                        )
                    }
                }
            }
        }
        hideProgress()
    }

    /**
     * Locks the progressive-flow dialog and shows progress, plus the in-sheet overlay when the
     * sheet is not collapsed; the save result arrives in the updateUCAPref observer.
     */
    private fun changeAddressOnSelectedStoreItem(dugObject: DugObject) {
        progressiveFlowViewModel.setDialogCancelable(false)
        showProgress()

        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            getBinding().umaProgressDialogBottomSheet.visibility = View.VISIBLE
        }
        viewModel.dugObject = dugObject
        viewModel.saveDeliveryPreference()
    }

    /**
     * With an SNS order in progress the store is only written into SNSOrderPreference as a Dug
     * order before going back; otherwise a confirm dialog guards the save.
     */
    private fun handleOtherStoreSelected(dugObject: DugObject) {
        if (SNSOrderPreference.snsIsInProgress) {
            SNSOrderPreference.setStore(
                Store(
                    id = dugObject.roNo, banner = dugObject.banner,
                    address = StoreAddress(
                        addressName = dugObject.addressName,
                        address1 = dugObject.address1,
                        address2 = dugObject.address2,
                        zipCode = dugObject.zipCode,
                        city = dugObject.city,
                        state = dugObject.state
                    )
                )
            )
            // Sets both the order type and the fulfillment type to the same "Dug" value.
            SNSOrderPreference.orderType = "Dug"
            SNSOrderPreference.setDeliveryFulfillmentType(FulfillmentType("Dug"))
            progressiveFlowViewModel.onBackPressed()
        } else {
            showTwoButtonAlertDialog(
                data = TwoButtonAlertData(
                    title = getString(R.string.store_picker_changing_your_store),
                    message = getString(R.string.sns_store_picker_change_store_desc),
                    positiveBtnText = getString(com.dornerel.andztp.R.string.continue_text),
                    onPositiveBtnClickListener = {
                        changeAddressOnSelectedStoreItem(dugObject)
                    },
                    negativeBtnText = getString(R.string.go_back_text)
                )
            )
        }
    }

    override fun onClick(dugObject: DugObject, pos: Int) {
        selectedStore(dugObject, pos)
    }

    /**
     * Outside ISM home: divestiture dialogs come first, a different store on the current banner
     * needs confirmation, the current store is saved straight away, and a store on another banner
     * is only recorded. On ISM home the store is only recorded and saved later by the save button.
     */
    private fun selectedStore(dugObject: DugObject, pos: Int) {
        val isSelectedStore = getViewModel().isSameStore(dugObject)
        if (!viewModel.isFromIsmHome.get()) {
            // Each call to verifyAndShowDivestitureDialog also sends its 1P tracking action when
            // that flag applies.
            if (verifyAndShowDivestitureDialog(dugObject) == DivestitureStoreType.THREE_P_EXP) {
                showDialogForDivestureStore()
            } else if (verifyAndShowDivestitureDialog(dugObject) == DivestitureStoreType.KROGER) {
                val bannerName = dugObject.banner?.let { banner ->
                    if (banner.isNotEmpty()) {
                        banner[0].uppercase() + banner.substring(1)
                    } else {
                        banner
                    }
                } ?: ""
                showDialogForKrogerStore(bannerName)
            } else {
                if (!isSelectedStore && BannerUtils.isSameBanner(dugObject.banner ?: "")) {
                    handleOtherStoreSelected(dugObject)
                } else {
                    if (isSelectedStore) {
                        changeAddressOnSelectedStoreItem(dugObject)
                    } else {
                        // A store on another banner is recorded but not saved here.
                        viewModel.dugObject = dugObject
                    }
                }
            }

            // Store-selection analytics are skipped while an SNS order is in progress, matching
            // the marker tap handler.
            if(!SNSOrderPreference.snsIsInProgress) {
                AnalyticsReporter.reportAction(
                    if (isFromPrebook) {
                        AnalyticsAction.NEW_PREBOOK_PICK_UP_STORE_SELECTED
                    } else {
                        AnalyticsAction.NEW_CHECKOUT_PICK_UP_STORE_SELECTED
                    })
            }
        } else {
            viewModel.dugObject = dugObject
            viewModel.setSelectedStoreIndexStoreCard(pos)
        }
    }

    /**
     * 3P wins over KROGER, and the 1P flag only sends tracking and never changes the result.
     * Example: a divestiture store with both 1P and 3P flags on is tracked as 1P and returns
     * THREE_P_EXP.
     */
    private fun verifyAndShowDivestitureDialog(
        dugObject: DugObject?
    ): DivestitureStoreType {
        val is3PExpEnabled = isCnsDivest3PExpEnabled && dugObject?.isDivestitureStore == true
        val is1PExpEnabled = isCnsDivest1PExpEnabled && dugObject?.isDivestitureStore == true
        val isKrogerStore = isKrogerFFEnabled && dugObject?.isKrogerStore == true
        if (is1PExpEnabled) {
            val bannerName = BannerUtils.getBannerName()
            Utils.trackActionForDivestureStore(
                "modalClick", "c-and-s-store-selection|$bannerName",
            )
        }
        return if (is3PExpEnabled) DivestitureStoreType.THREE_P_EXP else if (isKrogerStore) DivestitureStoreType.KROGER else DivestitureStoreType.NONE
    }


    /**
     * Header, body and button text come from aemSupportPreferences with string resources as
     * fallbacks; the positive button only sends tracking.
     */
    private fun showDialogForDivestureStore() {
        Utils.trackActionForDivestureStore(
            "modalView", "c-and-s|view", "owned-by-c-and-s"
        )

        // Using the extension function
        showTwoButtonAlertDialog(
            data = TwoButtonAlertData(
                title = aemSupportPreferences.pickupModal?.header
                    ?: getString(R.string.pickup_available_via_instacart),
                message = aemSupportPreferences.pickupModal?.body
                    ?: getString(R.string.alert_message_merger_pickup),
                positiveBtnText = aemSupportPreferences.puntScreen?.title
                    ?: getString(R.string.continue_to_instacart),
                onPositiveBtnClickListener = View.OnClickListener {
                    Utils.trackActionForDivestureStore("modalClick", "c-and-s|continue-to-c-and-s", "owned-by-c-and-s")
                },
                negativeBtnText = getString(R.string.go_back_text),
            )
        )
    }

    private fun showDialogForKrogerStore(bannerName: String) {
        val bundleId = Util.getKrogerAppBundleId(bannerName)
        // Treated as installed only when a non-empty bundle id exists and an app with that id is
        // on the device.
        val isAppInstalled: Boolean =
            bundleId.isNotNullOrEmpty() && bundleId != null && requireActivity().isAppInstalled(
                bundleId,
            )

        val bannerInLowerCase = bannerName.trim().lowercase(Locale.getDefault())

        val appAction = if (isAppInstalled) "open" else "download"

        // Example: banner "Abc" with the app installed gives "open-abc-app" and "owned-by-abc";
        // without it, "download-abc-app".
        val installType = "$appAction-$bannerInLowerCase-app"
        val userMessage = "owned-by-$bannerInLowerCase"

        Utils.trackActionForDivestureStore(
            "modalView", "pickup-available-from-$bannerInLowerCase|view", userMessage
        )

        // Define the title and message for the strings with the bannerName
        val title = getString(
            if (isAppInstalled) R.string.brand_mismatch_button_cross_banner_open
            else R.string.brand_mismatch_button_cross_banner_download, bannerName
        )
        val message = getString(
            if (isAppInstalled) R.string.prebooking_open_kroger_app
            else R.string.prebooking_download_kroger_app, bannerName
        )


        showTwoButtonAlertDialog(
            data = TwoButtonAlertData(
                title = aemSupportPreferences.krogerRedirectPickupPopup?.header?.replace(
                    "%@",
                    bannerName
                ) ?: "",
                message = aemSupportPreferences.krogerRedirectPickupPopup?.body?.replace(
                    "%@", message
                ) ?: "",
                positiveBtnText = title,
                onPositiveBtnClickListener = {
                    launchKrogerApp(
                        bannerInLowerCase, installType, userMessage, bundleId, this, it
                    )
                },
                negativeBtnText = getString(R.string.may_be_later),
            )
        )

    }

    private fun launchKrogerApp(
        bannerInLowerCase: String,
        installType: String,
        userMessage: String,
        bundleId: String?,
        fragment: CheckoutStorePickerFragment,
        it: View?
    ) {
        // Sends the click action before launching, so it is recorded even if the launch fails.
        Utils.trackActionForDivestureStore(
            "modalClick",
            "pickup-available-from-$bannerInLowerCase|${installType}",
            userMessage
        )
        com.dornerel.mcommerce.android.util.Utils.launchOtherAppsWithoutBundle(bundleId, fragment.mainActivity())
    }


    /**
     * Shows a check-style snackbar over the activity content with the address text built by the
     * view model, raised by the 64 margin.
     */
    private fun displayToastForNewAddressSelected(address: com.dornerel.mcommerce.android.model.DugObject) {
        val ddmsAddress = viewModel.getSelectedIsmAddressForToast(address)

        CustomSnackbar.make(
            requireActivity().findViewById(android.R.id.content),
            SpannableStringBuilder().append(
                getString(R.string.ism_store_picked_from_picker_toast, ddmsAddress)
            ),
            CustomSnackbar.Type.CHECK,
            iconResId = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            bottomMargin = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64)
        )?.show()
    }

    /**
     * Prebook opens slot selection in mode 2 for Dug with the chosen store's zip and address;
     * other entries mark the slot step and then run the back callback, whose own branches may
     * navigate elsewhere.
     */
    private fun launchBackToStoreSelector() {
        if (isFromPrebook) {
            progressiveFlowViewModel.launchSlotSelection(
                mode = 2,
                serviceType = "Dug",
                zipCode = viewModel.dugObject?.zipCode,
                fullAddress = viewModel.dugObject?.fullAddress
            )
        } else {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "ARG_STEP_TO_BE_LAUNCHED", ProgressiveFlowSteps.SLOT
            )
            onBackPressedCallback.handleOnBackPressed()
        }
    }

    /**
     * Only the first submit after the store-not-available prompt enlarges the sheet to the device
     * height minus the peek height, waits DELAY_MS, then opens and focuses the search view; every
     * other submit just clears search focus.
     */
    private fun expandBottomSheet() {
        if (isFromStoreNotAvailablePrompt && isNeedToExpandBottomSheetFirstTime) {
            isNeedToExpandBottomSheetFirstTime = false
            CoroutineScope(Dispatchers.Main).launch {
                bottomSheetBehavior.peekHeight = DisplayUtil.getDeviceHeight(
                    Settings.GetSingltone().appContext
                ) - resources.getDimension(
                    R.dimen.store_list_bottom_sheet_peek_height
                ).toInt()
                val lParams: ViewGroup.LayoutParams? = binding.checkoutRootBottomSheet.layoutParams
                if (lParams != null) {
                    lParams.height = DisplayUtil.getDeviceHeight(
                        Settings.GetSingltone().appContext
                    ) - resources.getDimension(
                        R.dimen.store_list_bottom_sheet_peek_height
                    ).toInt()
                }

                // The wait lets the resized sheet lay out before the search view is expanded.
                delay(DELAY_MS)

                with(binding.checkoutSearchStoreView) {
                    isFocusable = true
                    isIconified = false
                }
            }
        } else {
            clearSearchViewFocus()
        }
    }

    /**
     * Each tracking helper sends the same string as the event name and as the ACTION value.
     */
    private fun locationPermissionPromptTrackAction() {
        val data =
            HashMap<DataKeys, Any>()
        data[DataKeys.ACTION] = "ism-notification-share-your-location|view"
        AdobeAnalytics.trackAction("ism-notification-share-your-location|view", data)
    }

    private fun locationPermissionAllowedTrackAction() {
        val data =
            HashMap<DataKeys, Any>()
        data[DataKeys.ACTION] = "ism-notification-share-your-location|allow-while-using-app"
        AdobeAnalytics.trackAction("ism-notification-share-your-location|allow-while-using-app", data)
    }

    private fun locationPermissionDeniedTrackAction() {
        val data =
            HashMap<DataKeys, Any>()
        data[DataKeys.ACTION] = "ism-notification-share-your-location|dont-allow"
        AdobeAnalytics.trackAction("ism-notification-share-your-location|dont-allow", data)
    }

    /**
     * Clears the details-page listener on both adapters before the view goes, so they stop calling
     * into this fragment.
     */
    override fun onDestroyView() {
        storePickerMapCarouselAdapter.setStoreDetailsPageListener(null)
        storePickerListAdapter.setStoreDetailsPageListener(null)
        super.onDestroyView()
    }

    /**
     * With the enhanced landing page and an ISM-home entry, MainActivity opens the details page
     * itself and the one-shot flag is cleared; otherwise the page replaces the UMA container and
     * the activity back stack is popped once at once.
     */
    override fun navigateToStoreDetailsPage(storeId: String) {
        val bundle = Bundle().apply {
            putString("storeid", storeId)
        }

        val fragment = StoreDetailsPageFragment().apply {
            arguments = bundle
        }

        if (UtilFeatureFlagRetriever.isOmniEnhancedLandingPage() && IsmHomeFragment.navFromIsmToStoreDetails) {
            StoreDetailsPageFragment.isFromStorePickerCaretIcon = true
            IsmHomeFragment.navFromIsmToStoreDetails = false
            mainActivity()?.navigateToStoreDetailsFromStorePicker(bundle)
        } else {
            mainActivity()?.replaceFragmentFromUMAContainer(
                fragment,
                StoreDetailsPageFragment::class.java.name,
                null
            )
            // Pop the back stack of the activity
            mainActivity()?.supportFragmentManager?.popBackStackImmediate()
        }
    }

    /**
     * These overrides supply the analytics action names and values the cross-banner handler uses
     * for its dialog events.
     */
    override fun getModalClickAction(): String {
        return PICKUP_ADDRESS_BOOK_MODAL_CLICK_ACTION
    }

    override fun getModalViewAction(): String {
        return PICKUP_ADDRESS_BOOK_MODAL_VIEW_ACTION
    }

    override fun getModalOpenValue(): String {
        return PICKUP_CROSS_BANNER_CONFLICT_OPEN
    }

    override fun getModalViewValue(): String {
        return PICKUP_CROSS_BANNER_CONFLICT_VIEW
    }

    override fun getModalDownloadValue(): String {
        return PICKUP_CROSS_BANNER_CONFLICT_DOWNLOAD
    }

    override fun getModalCancelValue(): String {
        return PICKUP_CROSS_BANNER_CONFLICT_CANCEL
    }

    /**
     * This screen hides the bottom navigation.
     */
    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    /**
     * Runs on the UI thread because it can be called from the fetchFeatureFlags callback. After
     * flagging the selection, a store-details entry goes home (entering ISM, or first clearing the
     * back stack when it came from ISM home); every other entry goes back through the progressive
     * flow.
     */
    private fun onContinue(activity: MainActivity) {
        activity.runOnUiThread {
            activity.viewModel.updateIsmAddressLink()
            activity.viewModel.get_checkoutStoreSelectedLd().value = true
            progressiveFlowViewModel.isContinueBtnClicked = true
            if (Constants.isFromStoreDetailsPage && !IsmHomeFragment.navFromIsmToStoreDetails) {
                Constants.isFromStoreDetailsPage = false
                activity.launchHomeFragment()
                homeViewModel.enterISM()
            } else if (Constants.isFromStoreDetailsPage && IsmHomeFragment.navFromIsmToStoreDetails) {
                Constants.isFromStoreDetailsPage = false
                IsmHomeFragment.navFromIsmToStoreDetails = false
                // Pops the whole activity back stack and runs pending transactions before
                // launching home, so home opens on an empty stack.
                activity.supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                activity.handleBackPressForDifferentContainersUmaToGlobal()
                activity.supportFragmentManager.executePendingTransactions()
                activity.launchHomeFragment()
            } else {
                progressiveFlowViewModel.onBackPressed()
            }
        }
    }

    /**
     * A null query changes nothing; otherwise submitting with true starts a new store search and
     * zipCode follows the query.
     */
    private fun updateSearchQuery(query: String?) {
        query?.let {
            binding?.checkoutSearchStoreView?.setQuery(query, true)
            zipCode = query
        }
    }

    /**
     * Tracking runs only with the ISM enhancement or enhanced landing flag; a denial also shows
     * the settings dialog. The location is read again in every case, whatever the request code.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        if (com.dornerel.mcommerce.android.util.Utils.ismEnhancement() || UtilFeatureFlagRetriever.isOmniEnhancedLandingPage()) {
            if (PermissionUtils.hasLocationPermission(requireContext())) {
                // Allow and deny tracking are sent only when a rationale was or could be shown;
                // the prompt view is added first if the locationRequest observer did not already
                // send it, then the flag is reset.
                if ((shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                            isRationaleShown)
                ) {
                    if (!isRationaleShown) {
                        locationPermissionPromptTrackAction()
                    }
                    locationPermissionAllowedTrackAction()
                    isRationaleShown = false
                }
            }

            if (!PermissionUtils.hasLocationPermission(requireContext())) {
                if ((shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                            isRationaleShown)
                ) {
                    if (!isRationaleShown) {
                        locationPermissionPromptTrackAction()
                    }
                    locationPermissionDeniedTrackAction()
                    isRationaleShown = false
                }

                getSettingsAlertDialog()
            }
        }

        getLocationFromGPS()
    }

    /**
     * With an address, only UPDATE_SEARCHVIEW_QUERY writes the postal code into the search view,
     * which runs a new search; camera moves are left to onMapReady's observer. Without an address,
     * HIDE_PROGRESS just hides progress and every other case shows the invalid-address error.
     */
    private fun handleGeocoderLiveData() {
        viewModel.geoCoderAddress.observe(viewLifecycleOwner) { state: GeocoderAddressState? ->
            if (state != null) {
                if (state.address != null) {
                    when (state.action) {
                        StoreAction.UPDATE_SEARCHVIEW_QUERY -> {
                            val query = state.address.postalCode
                            updateSearchQuery(query)
                        }

                        else -> {}
                    }
                } else {
                    when (state.action) {
                        StoreAction.HIDE_PROGRESS -> {
                            hideProgress()
                        }

                        else -> {
                            val invalidAddressText = requireContext().getString(
                                R.string.invalid_address
                            )
                            showError(invalidAddressText)

                        }
                    }
                }
            } else {
                val invalidAddressText = requireContext().getString(
                    R.string.invalid_address
                )
                showError(invalidAddressText)
            }
        }
    }

    companion object {
        /**
         * Tag for the map and camera debug logs.
         */
        private const val TAG = "CheckoutStorePickerFragment"
        const val DEFAULT_STORE_ID = "default_store_id"
        const val CHECKOUT_STORE_PICKUP_ARGS = "checkout_store_pickup"
        /**
         * The same "%@" token is replaced literally in the popup header and body built by
         * showDialogForKrogerStore.
         */
        const val BANNER_REPLACE_STRING = "%@"
        const val IN_STORE_HOME = "in_store_home"
        const val SCREEN_LOAD_ACTION = "screenLoad"
        const val PRODUCT_ID = "PRODUCT_ID"

        /**
         * Passed with the location permission request; onRequestPermissionsResult does not compare
         * requestCode against it.
         */
        private const val REQUEST_CODE_PERMISSION_LOCATION = 101
        /**
         * Milliseconds expandBottomSheet waits before opening the search view.
         */
        private const val DELAY_MS: Long = 100

        const val PICKUP_CROSS_BANNER_CONFLICT_OPEN = "dug-cross-banner-app|open"
        const val PICKUP_CROSS_BANNER_CONFLICT_VIEW = "dug-cross-banner-app|view"
        const val PICKUP_CROSS_BANNER_CONFLICT_DOWNLOAD = "dug-cross-banner-app|download"
        const val PICKUP_CROSS_BANNER_CONFLICT_CANCEL = "dug-cross-banner-app|cancel"

        const val PICKUP_ADDRESS_BOOK_MODAL_VIEW_ACTION = "modalView"
        const val PICKUP_ADDRESS_BOOK_MODAL_CLICK_ACTION = "modalClick"

        /**
         * Argument keys read in setUpViews; a storeId argument overrides the default store id sent
         * from checkout.
         */
        const val ARG_STORE_ID = "storeId"
        const val ARG_IS_FROM_ONBOARDING = "isFromOnboard"
        const val ARG_IS_FROM_MY_ADDRESS = "isFromMyAddress"

    }
}
