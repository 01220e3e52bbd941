/*
 * Lets the user choose a fulfilment mode (delivery, pickup or in-store), enter a five-digit zip
 * code and pick a store, then saves that choice and moves on. initViews passes the argument bundle
 * into the view model. onViewCreated wires the store adapter, the zip field and scroll paging, and
 * observes two LiveData streams. mDugStoreObserver receives each store list, preselects a row and
 * announces it for accessibility. mUCADeliveryPrefs receives the preference-update result that
 * startShopping triggers, and routes to the cart, home, the elevated-user flow or the
 * banner-mismatch screen. binding, viewModel and dugAdapter are lateinit and set in onCreateView
 * and onViewCreated, so clicks and observer callbacks must not arrive earlier.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModelFactory
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.elevateduserflow.ui.ElevatedUserContainerFrag
import com.gg.uma.util.Util
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.DugStoreAdapter
import com.dornerel.mcommerce.android.databinding.SelectServiceTypeFragmentV2Binding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * Implements both adapter callback interfaces, so row taps and store-detail requests from
 * dugAdapter come back to onDugClicked, onDugAlreadyClicked and navigateToStoreDetailsPage.
 */
class SelectServiceTypeFragmentV2 : BaseFragment(), DugStoreAdapter.OnDugStoreItemListener,
    DugStoreAdapter.StoreDetailsPageListener {

    /**
     * Read from the "isFromFulfillmentBar" argument in onCreate. It picks the analytics screen,
     * hides menu items in onPrepareOptionsMenu, changes onBackPressed and is passed to the
     * banner-mismatch screen.
     */
    private var isFromFulfillment: Boolean = false
    private lateinit var binding: SelectServiceTypeFragmentV2Binding
    internal var viewLoaded = false
    /**
     * When true and the fragment is added, popBackToCart pops the back stack instead of going
     * home.
     */
    private var isFromCart: Boolean = false
    /**
     * Controls the cross button on the custom action bar and is passed to the banner-mismatch and
     * punt screens.
     */
    private var showCrossButton: Boolean = false
    lateinit var viewModel: SelectServiceTypeViewModelV2
    /**
     * Together with debounceTime, selectServiceType drops taps that come too soon. With the 500 ms
     * window, a tap at 1000 is accepted, a tap at 1400 is ignored (gap 400 is not over 500) and a
     * tap at 1600 is accepted.
     */
    private var lastClickTime = 0L
    private var debounceTime = 500L
    /**
     * Read lazily, once per fragment instance. It only decides whether startShopping sends the
     * divestiture tracking action.
     */
    val isCnsDivest1PExpEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isCnsDivest1PExpEnabled() }
    /**
     * Recomputed on every startShopping. It is true only when the 3P flag is on, the selected
     * store is a divestiture store and delivery or pickup is chosen.
     */
    private var isDivestiveStoreEnabled = false
    /**
     * Recomputed on every startShopping. It is true only when its feature flag is on, the selected
     * store has the matching store flag and in-store or pickup is chosen.
     * openPuntScreenForDivestitureStore also reads it.
     */
    var isKrogerStoreEnabled = false
    private val isCnsDivest3PExpEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isCnsDivest3PExpEnabled() }
    private val isKrogerFFEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isKrogerFFEnabled() }
    private lateinit var dugAdapter: DugStoreAdapter
    /**
     * Built in initViews from the STORE_LIST argument. navigateToStoreDetailsPage passes its
     * stores on to the store details page.
     */
    private var zipValidationResponse: ZipValidationResponse? = null
    private lateinit var homeViewModel: HomeViewModel

    /**
     * Null when the hosting context is not MainActivity. Every read here uses safe calls, so the
     * elevated-flow values then count as empty or zero.
     */
    private val mainActivityViewModel by lazy {
        (context as? MainActivity)?.viewModel
    }

    /**
     * Handles each store-list result. It clears the loading flag first, then on success preselects
     * one store and announces it, and on failure clears the list and shows the error either as a
     * dialog or inline.
     */
    private val mDugStoreObserver = Observer<DataWrapper<List<DugObject>>> { dataWrapper ->
        viewModel.setLoadingZipCodes(false)
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            viewModel.setShowButton(true)
            if (dataWrapper.data != null && !dataWrapper.data.isNullOrEmpty()) {
                viewModel.setZipCodeError(false)
                viewModel.setShowZipCodeStatus(false)
                // Index of the first divestiture or flagged store, or -1 when there is none. It is
                // used only in the non-delivery branch.
                val kGStoreIndex =
                    dataWrapper.data!!.indexOfFirst { it.isDivestitureStore == true || it.isKrogerStore == true }
                val divestureStoreEnabled = Util.launchZipCodeForDivestitureStore()
                if (viewModel.isDeliverySelected) {
                    // In delivery mode, the first store whose banner equals the alternative banner
                    // name is chosen, with 0 as the fallback. For banners [A, B, C] with
                    // alternative B, index 1 is selected and announced as position "2" of "3".
                    val alternateStoreIndex =
                        dataWrapper.data!!.indexOfFirst { it.banner == Utils.getAlternativeBannerName() }
                            .let { if (it == -1) 0 else it }
                    val selectedDugObject = dataWrapper.data!![alternateStoreIndex]
                    // The flag goes on the model and the position and id go on the adapter, so the
                    // row renders as selected before setStores pushes the list.
                    selectedDugObject.isSelected = true
                    dugAdapter.setSelectedStorePosition(alternateStoreIndex)
                    dugAdapter.setSelectedStoreId(selectedDugObject.roNo)
                    // The spoken text gives the banner plus a same-banner or different-banner
                    // body. Card info for flagged stores is appended only in the different-banner
                    // case.
                    binding.rvDugStores.announceForAccessibility(
                        resources.getString(
                            R.string.delivery_store_selected,
                            resources.getString(R.string.drive_up_and_go_selected),
                            selectedDugObject.banner + (if (BannerUtils.getString(Banners.getCurrentBanner().bannerName) == selectedDugObject.banner)
                                getString(
                                    R.string.delivery_body_same_banner,
                                    selectedDugObject.banner
                                )
                            else getString(
                                R.string.delivery_body_different_banner,
                                selectedDugObject.banner
                            ) + (if (DugObject.checkStoreCardInfoIsVisible(
                                    selectedDugObject.isDivestitureStore,
                                    selectedDugObject.isKrogerStore,
                                    selectedDugObject.is1PDivestitureDivision
                                )
                            ) DugObject.mKrogerAndDivestitureStoreCardInfo(selectedDugObject) else "")),
                            (alternateStoreIndex + 1).toString(),
                            dataWrapper.data!!.size.toString()
                        )
                    )
                    // Makes this store the one startShopping later reads through
                    // viewModel.dugObject.
                    viewModel.setDugObject(selectedDugObject)
                } else {
                    // Pickup and in-store jump to the flagged store only when the divestiture zip
                    // launch is enabled. For example, with a flagged store at index 2 and the
                    // launch disabled, index 0 is used.
                    val presetStoreIndex =
                        if (!divestureStoreEnabled || kGStoreIndex == -1) 0 else kGStoreIndex
                    val selectedDugObject = dataWrapper.data!![presetStoreIndex]
                    selectedDugObject.isSelected = true
                    dugAdapter.setSelectedStorePosition(presetStoreIndex)
                    dugAdapter.setSelectedStoreId(selectedDugObject.roNo)
                    // For pickup and in-store rows the announcement is built from distance, the
                    // "miles away" text, the address and the location type instead of the banner.
                    binding.rvDugStores.announceForAccessibility(
                        resources.getString(
                            R.string.store_selected,
                            resources.getString(R.string.drive_up_and_go_selected),
                            selectedDugObject.distance.toString() + resources.getString(R.string.miles_away) + selectedDugObject.fullAddress + selectedDugObject.locationType
                                .orEmpty() + (if (DugObject.checkStoreCardInfoIsVisible(
                                    selectedDugObject.isDivestitureStore,
                                    selectedDugObject.isKrogerStore,
                                    selectedDugObject.is1PDivestitureDivision
                                )
                            ) DugObject.mKrogerAndDivestitureStoreCardInfo(selectedDugObject) else ""),
                            (presetStoreIndex + 1).toString(),
                            dataWrapper.data!!.size.toString()
                        )
                    )
                    viewModel.setDugObject(selectedDugObject)
                }
            } else {
                // A successful but empty list clears the delivery selection and shows the zip
                // error. Position -1 and id "" tell the adapter that no row is selected.
                viewModel.setDeliveryStoreSelected(false)
                viewModel.setZipCodeError(true)
                viewModel.setZipCodeErrorMessage(
                    Settings.GetSingltone().appContext.getString(R.string.zip_code_error)
                )
                dugAdapter.setSelectedStorePosition(-1)
                dugAdapter.setSelectedStoreId("")
            }
            // Runs for both non-empty and empty success lists, so the adapter always gets the
            // latest list before the selected-store flags change.
            viewModel.setStores(dataWrapper.data)
            viewModel.notifyVariables()
            // Only a non-empty list marks a store as chosen. The active mode is checked in order:
            // in-store, then delivery, then pickup.
            if (dataWrapper.data.isNullOrEmpty() == false) {
                if (viewModel.isInStoreSelected) {
                    viewModel.setInStoreRunStoreSelected(true)
                } else {
                    if (viewModel.isDeliverySelected) {
                        viewModel.setDeliveryStoreSelected(true)
                    } else viewModel.setPickUpStoreSelected(true)
                }
            }
        } else {
            // On failure the previous stores are dropped so that a stale list is not shown under
            // an error.
            viewModel.setStores(emptyList())
            // data binding field id
            viewModel.notifyPropertyChanged(1725)

            // With zip correction on, the error is a dialog. A message of exactly "406" gets the
            // invalid-zip text without retry. An empty, null or any other message gets the generic
            // dialog with retry, because a null message fails both the isEmpty check and the "406"
            // check.
            if (UtilFeatureFlagRetriever.isZipCodeCorrectionEnabled()) {
                viewModel.setShowButton(true)
                if (dataWrapper.message?.isEmpty() == true) {
                    showErrorDialog(showGenericDialog = true)
                } else if (dataWrapper.message == "406") {
                    val zipCodeInvalidZipCodeMessage =
                        getString(R.string.zipcode_invalid_zipcode_message)
                    showErrorDialog(zipCodeInvalidZipCodeMessage, false)
                } else {
                    showErrorDialog(showGenericDialog = true)
                }
            } else {
                // With zip correction off, the error is shown inline with the server message and
                // the continue button is hidden.
                viewModel.setShowButton(false)
                viewModel.setZipCodeError(true)
                viewModel.setShowZipCodeStatus(true)
                viewModel.setZipCodeErrorMessage(
                    dataWrapper.message
                )
            }
            // Clears the selected-store flag of the active mode, checked in the same order as the
            // success path.
            if (viewModel.isInStoreSelected) {
                viewModel.setInStoreRunStoreSelected(false)
            } else {
                if (viewModel.isDeliverySelected) {
                    viewModel.setDeliveryStoreSelected(false)
                } else viewModel.setPickUpStoreSelected(false)
            }
            viewModel.notifyVariables()
        }
    }

    /**
     * Shows nothing unless the fragment is visible and attached. The generic variant replaces the
     * message with the service-problem text and adds a Retry button. That button calls the view
     * model's validateZipCodeV2 directly, so it skips this fragment's keyboard, length check and
     * progress dialog.
     */
    private fun showErrorDialog(errorMessage: String = "", showGenericDialog: Boolean = false) {
        if (isVisible && context != null) {
            val displayMessage = if (showGenericDialog)
                getString(R.string.pp_service_problem_message)
            else errorMessage
            val dialogSuccessButton =
                if (showGenericDialog)
                    getRetryDialogButton(DialogInterface.OnClickListener { _, _ ->
                        viewModel.validateZipCodeV2()
                    })
                else null
            Utils.showMessageDialog(
                getString(R.string.zipcode_generic_error_title),
                displayMessage,
                dialogSuccessButton,
                getDismissDialogButton { _, _ -> },
                null,
                Gravity.CENTER
            )
        }
    }

    /**
     * Clears the error flag and empties the zip field. The text watcher also clears the error on
     * this edit.
     */
    fun clearZipCodeError() {
        viewModel.setZipCodeError(false)
        binding.zipCodeEditText.editTextView.setText("")
    }

    /**
     * The theme is set on the host context before onCreateView inflates the layout.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.setTheme(R.style.AppTheme_NoActionBar)
    }

    /**
     * Missing argument keys, or a missing bundle, leave all three flags false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            isFromFulfillment = getBoolean("isFromFulfillmentBar")
            isFromCart = getBoolean(IS_FROM_CART)
            showCrossButton = getBoolean(SHOW_CROSS_BUTTON)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no context, neither view model nor binding is created and null is returned, so no
        // view exists for this fragment.
        context?.let {
            // Scoped to this fragment and built through the factory, so a new fragment instance
            // gets a fresh view model with new repositories and preferences.
            viewModel = ViewModelProvider(
                this,
                SelectServiceTypeViewModelV2.Factory(
                    DeliveryTypePreferences(getContext()),
                    DugRepository(),
                    SelectServiceTypeRepository(),
                    CartRepository(),
                    StoreRepository(),
                    UserPreferences(getContext()),
                    FeaturesFlagRetriever(Settings.GetSingltone().appContext)
                )
            )[SelectServiceTypeViewModelV2::class.java]
            binding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.select_service_type_fragment_v2,
                    container,
                    false
                )
            // Created here only so popBackToCart can later ask it for the welcome offer.
            homeViewModel =
                ViewModelProvider(viewModelStore, HomeViewModelFactory(it))[HomeViewModel::class.java]
            initViews(binding)
            return binding.root
        }
        return null
    }

    /**
     * Exposes this fragment and the view model to the layout's binding expressions, then copies
     * every navigation argument into the view model through initData.
     */
    private fun initViews(binding: SelectServiceTypeFragmentV2Binding) {
        super.initViews(binding.root)
        binding.fragment = this
        binding.viewModel = viewModel
        zipValidationResponse = ZipValidationResponse(stores = arguments?.getParcelableArrayList<EcomDeliveryStore>(STORE_LIST).orEmpty())
        val zipCode = arguments?.getString(ZIP_CODE)
        val deliveryStoreId = arguments?.getString(DELIVERY_STORE_ID)
        // Without an arguments bundle these Boolean values are null rather than false, and they
        // are passed to initData that way.
        val isDug = arguments?.getBoolean(DUG_ENABLED)
        val isDelivery = arguments?.getBoolean(DELIVERY_ENABLED)
        val deliveryBanner = arguments?.getString(DELIVERY_BANNER)
        val storeList = arguments?.getParcelableArrayList<EcomDeliveryStore>(STORE_LIST).orEmpty()
        val onBoardingOffBanner = arguments?.getBoolean(ON_BOARDING_OFF_BANNER) ?: false
        val isFromCIFlow = arguments?.getBoolean(IS_FROM_CI_FLOW) ?: false
        // Read with a literal key that has no constant in the companion object.
        val zipCodeChanged = arguments?.getBoolean("isZipCodeChanged") ?: false
        viewModel.initData(
            zipCode,
            deliveryStoreId = deliveryStoreId,
            dugEnabled = isDug,
            deliveryEnabled = isDelivery,
            deliveryBanner = deliveryBanner,
            deliveryStoresList = storeList,
            isFromOnboarding = onBoardingOffBanner,
            isFromCIFlow = isFromCIFlow,
            isZipCodeChanged = zipCodeChanged
        )
    }

    /**
     * dugAdapter is created here, after onCreateView has run initViews, so initViews must not use
     * the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentlyVisiblePageName = "fullfilementSelection"
        dugAdapter = DugStoreAdapter()
        dugAdapter.setClickListener(this)
        dugAdapter.setStoreDetailsPageListener(this)
        binding.zipCodeEditText.btnNextView.contentDescription =
            resources.getString(R.string.search_for_zipcode)
        binding.zipCodeEditText.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* Do Nothing */
            }

            // Any edit to the zip field hides the current zip error.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setZipCodeError(false)
            }

            override fun afterTextChanged(s: Editable?) {
                /* Do Nothing */
            }

        })
        // The keyboard's search action runs the full validation and consumes the event. Other
        // actions return false and fall through to default handling.
        binding.zipCodeEditText.editTextView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                validateZipCodeV2()
                true
            } else {
                false
            }
        }
        // Uses the zip code from the arguments, or the selected pickup store's zip when that
        // argument is missing.
        viewModel.pickUpZipCode = arguments?.getString(ZIP_CODE) ?: viewModel.getSelectedDugStoreZip()
        viewModel.loadStores()
        // Any IndexOutOfBoundsException thrown during child layout is caught and logged, so that
        // layout pass ends without crashing.
        binding.rvDugStores.layoutManager = object : LinearLayoutManager(activity) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException) {
                    LogAdapter.error(SelectServiceTypeFragmentV2.TAG, "Inconsistency detected crash fixed", true)
                }
            }
        }
        binding.rvDugStores.adapter = dugAdapter
        // Only downward scrolls are handled. The adapter position of the child under the scroll
        // coordinates is found, with 0 when there is none. When no request is in progress and that
        // position equals scrollPosition - 1, the next page is arranged. For example, with
        // scrollPosition 10, the row at position 9 triggers it.
        binding.scroller.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, scrollX, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                val itemPosition = binding.rvDugStores.findChildViewUnder(scrollX.toFloat(), scrollY.toFloat())?.let {
                    binding.rvDugStores.getChildAdapterPosition(it)
                } ?: 0
                if (viewModel.apiState != SelectServiceTypeViewModelV2.ApiStatus.IN_PROGRESS) {
                    if (viewModel.scrollPosition - 1 == itemPosition) {
                        viewModel.arrangeDataForDugStoreList()
                    }
                }

            }
        })
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again if the view is recreated.
        viewModel.dugStores.observe(
            viewLifecycleOwner,
            mDugStoreObserver
        )
        viewModel.ucaDeliveryPrefsLiveData.observe(viewLifecycleOwner, mUCADeliveryPrefs)
        // With the default-pickup flag on, the fulfilment-screen event also carries the saved
        // delivery preference. Otherwise an empty map is sent.
        if (isFromFulfillment) {
            AnalyticsReporter.trackState(
                AnalyticsScreen.SELECT_FULFILLMENT_TYPE,
                if (UtilFeatureFlagRetriever.isDefaultPickupFulfillment())
                    hashMapOf(
                        DataKeys.USER_MESSAGES to AdobeAnalytics.getDeliveryPreference(
                            DeliveryTypePreferences(getContext())
                        )
                    )
                else HashMap()
            )
        } else {
            AnalyticsReporter.trackState(AnalyticsScreen.SELECT_SERVICE_TYPE)
        }
        // Runs on view creation and again in every onResume, so the redirect prompt can show each
        // time the screen comes back while delivery is selected.
        checkIsDeliveryAndLakePowell()
    }

    override fun onResume() {
        super.onResume()
        checkIsDeliveryAndLakePowell()
    }

    /**
     * StoreRedirectFilterObject.dialog is held outside this fragment. It is dismissed on pause so
     * it does not stay open while the app is in the background.
     */
    override fun onPause() {
        super.onPause()
        //To remove the dialog if it is open in this screen while app goes to background
        val dialog = StoreRedirectFilterObject.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Does nothing unless delivery is selected and initZipCode is non-null.
     */
    private fun checkIsDeliveryAndLakePowell() {
        if (viewModel.isDeliverySelected) {
            viewModel.initZipCode?.let {
                checkLakePowellAndDisplayPrompt(it)
            }
        }
    }

    /**
     * Navigating to  the store details page and passing necessary data using arguments and bundled to the fragment
     */
    override fun navigateToStoreDetailsPage(storeId: String?) {
        // Copies most entry arguments forward unchanged. IS_FROM_CART and SHOW_CROSS_BUTTON are
        // forced to false, and the zip is the current text of the field.
        val fragment = StoreDetailsPageFragment()
        val bundle = Bundle()
        bundle.apply {
            putString("storeid", storeId)
            putBoolean("isFromFulfillmentBar", arguments?.getBoolean("isFromFulfillmentBar") ?: false)
            putBoolean(IS_FROM_CART, false)
            putString(DELIVERY_BANNER, arguments?.getString(DELIVERY_BANNER))
            putBoolean(DUG_ENABLED, arguments?.getBoolean(DUG_ENABLED) ?: false)
            // For the two banners checked here, delivery is passed as enabled only when the
            // argument and Features.DELIVERY_AVAILABLE_HA are both true.
            if (com.gg.uma.api.util.Utils.isHaggenBanner() || com.gg.uma.api.util.Utils.isAndronicosBanner()) {
                putBoolean(
                    DELIVERY_ENABLED,
                    arguments?.getBoolean(DELIVERY_ENABLED) == true && Features.DELIVERY_AVAILABLE_HA
                )
            } else {
                putBoolean(DELIVERY_ENABLED, arguments?.getBoolean(DELIVERY_ENABLED) ?: false)
            }
            putBoolean(SHOW_CROSS_BUTTON, false)
            putBoolean(IS_FROM_CI_FLOW, arguments?.getBoolean(IS_FROM_CI_FLOW) ?: false)
            putString(DELIVERY_STORE_ID, arguments?.getString(DELIVERY_STORE_ID))
            // Takes the zip from the field rather than the argument, so an unsearched edit is
            // carried forward as typed.
            putString(ZIP_CODE, binding.zipCodeEditText.editTextView.text.toString())
            val ecomDeliveryStores = zipValidationResponse?.stores
            // Passes the stores from zipValidationResponse, or an empty list when there are none.
            putParcelableArrayList(
                STORE_LIST,
                if (!ecomDeliveryStores.isNullOrEmpty()) ecomDeliveryStores as ArrayList<out Parcelable?>
                else ArrayList<EcomDeliveryStore>()
            )
        }
        fragment.setArguments(bundle)
        replaceFragment(fragment, StoreDetailsPageFragment::class.java.getName(), null)
    }


    /*Prompts the store redirect when the zip code is in the redirect filter list*/
    private fun checkLakePowellAndDisplayPrompt(zipCode: String) {
        // Nothing happens unless the zip is in the redirect filter list and has an entry in LIST.
        if (StoreRedirectFilterObject.doesZipExist(zipCode)) {
            val obj = StoreRedirectFilterObject.LIST[zipCode]
            // Cancel dismisses the prompt and clears every mode and selected-store flag, so no
            // fulfilment type stays chosen.
            val dialogButton = DialogButton(
                getString(R.string.store_redirect_cancel),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    viewModel.isDeliverySelected = false
                    viewModel.setDeliveryStoreSelected(false)
                    viewModel.setPickUpStoreSelected(false)
                    viewModel.setInStoreRunStoreSelected(false)
                }
            )
            if (obj != null) {
                // Without an attached activity, no redirect is shown.
                getActivity()?.let {
                    StoreRedirectFilterObject.redirectUser(it, obj, dialogButton, null)
                }
            }
        }
    }

    /**
     * Matches the tapped view by identity against the three mode cards. Each branch announces
     * either "selected" or "already selected", and only a change of mode calls the view model.
     */
    fun selectServiceType(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime > debounceTime) {
            lastClickTime = SystemClock.elapsedRealtime()
            if (view === binding.typeDeliveryCard) {
                LogAdapter.debug(SelectServiceTypeFragmentV2.TAG, "ChangeFulfillmentTypeToDelivery", true)
                // The redirect check runs on every delivery tap, even when delivery is already
                // selected.
                viewModel.initZipCode?.let { checkLakePowellAndDisplayPrompt(it) }
                if (!viewModel.isDeliverySelected) {
                    Utils.hideKeyboard(context, binding.typeDeliveryCard)
                    binding.typeDeliveryCard.announceForAccessibility(getString(R.string.delivery_button_selected))
                    viewModel.selectDelivery()
                } else binding.typeDeliveryCard.announceForAccessibility(getString(R.string.delivery_button_already_selected))
            } else if (view === binding.typePickupCard) {
                LogAdapter.debug(SelectServiceTypeFragmentV2.TAG, "ChangeFulfillmentTypeToPickup", true)
                if (!viewModel.isPickUpSelected) {
                    binding.typePickupCard.announceForAccessibility(getString(R.string.pickup_button_selected))
                    Utils.hideKeyboard(context, binding.zipCodeEditText)
                    viewModel.selectPickup()
                } else binding.typeDeliveryCard.announceForAccessibility(getString(R.string.pickup_button_already_selected))
            } else if (view === binding.typeInstoreCard) {
                LogAdapter.debug(SelectServiceTypeFragmentV2.TAG, "ChangeFulfillmentTypeToInStore", true)
                if (!viewModel.isInStoreSelected) {
                    binding.typeInstoreCard.announceForAccessibility(getString(R.string.instore_button_selected))
                    viewModel.selectInStore()
                    // Switching to in-store searches the current zip again only when zip
                    // correction is off.
                    if (!UtilFeatureFlagRetriever.isZipCodeCorrectionEnabled()) {
                        validateZipCodeV2()
                    }
                } else binding.typeInstoreCard.announceForAccessibility(getString(R.string.instore_button_already_selected))
            } else {
                // Any other view clears every mode and store flag and resets the elevation of the
                // tapped view and the delivery card.
                view.elevation = resources.getDimensionPixelOffset(R.dimen.margin_3).toFloat()
                binding.typeDeliveryCard.elevation =
                    resources.getDimensionPixelOffset(R.dimen.margin_3).toFloat()
                viewModel.isDeliverySelected = false
                viewModel.isPickUpSelected = false
                viewModel.setPickUpStoreSelected(false)
                viewModel.setInStoreRunStoreSelected(false)
                viewModel.setDeliveryStoreSelected(false)
                viewModel.isInStoreSelected = false
            }
        }
    }


    /**
     * Hides the keyboard, then accepts only text of exactly 5 characters. The length is all that
     * is checked here, so "1234" gets the inline error while "12345" starts the request under a
     * progress dialog.
     */
    fun validateZipCodeV2() {
        Utils.hideKeyboard(context, binding.zipCodeEditText)
        if (binding.zipCodeEditText.editTextView.text.length == 5) {
            startProgressDialog(
                requireContext().getString(R.string.dialog_downloading_message),
                requireContext()
            )
             // Each call observes the LiveData that the view model returns. The observer ends the
             // progress dialog and reads the status through peek().
             viewModel.validateZipCodeV2()?.observe(viewLifecycleOwner){
                 endProgressDialog()
                 // A failure with zip correction on shows a dialog. An empty or null error code
                 // gets the generic retry dialog, and "406" gets the invalid-zip text. Every other
                 // result, including failure with the flag off, goes on to the redirect check.
                 if (it?.peek()?.status == DataWrapper.STATUS.FAILED && UtilFeatureFlagRetriever.isZipCodeCorrectionEnabled()) {
                     if (it.peek()?.errorCode.isNullOrEmpty()) {
                         showErrorDialog(showGenericDialog = true)
                     } else if (it.peek()?.errorCode == "406") {
                         val zipCodeInvalidZipCodeMessage =
                             getString(R.string.zipcode_invalid_zipcode_message)
                         showErrorDialog(zipCodeInvalidZipCodeMessage, false)
                     } else {
                         showErrorDialog(showGenericDialog = true)
                     }
                 } else {
                     checkIsDeliveryAndLakePowell()
                 }
            }
        } else {
            // Wrong length: an inline error is shown and no request is made.
            viewModel.setZipCodeError(true)
            viewModel.setZipCodeErrorMessage(
                requireContext().getString(R.string.account_dug_text_zip_code_not_valid)
            )
        }
    }

    /**
     * Scrolls the delivery card into view, then selects a store row through the adapter and
     * onDugClicked, so it is highlighted, announced and stored as the chosen store.
     */
    fun onDugStoreListLoaded() {
        val scroller = binding.scroller
        scroller.apply {
            Utils.nestedScrollToView(this, binding.typeDeliveryCard)
        }
        val KGStoreIndex =
            viewModel.stores.indexOfFirst { it.isDivestitureStore == true || it.isKrogerStore == true }
        val divestureStoreEnabled = Util.launchZipCodeForDivestitureStore()
        var storeIndex = 0
        // No row is selected when deliveryAndPickupStoreListWithUnavailableItems is empty.
        if (viewModel.deliveryAndPickupStoreListWithUnavailableItems.isEmpty() == false) {
            if (viewModel.isDeliverySelected) {
                // In delivery mode the candidate is the alternative-banner index when the
                // divestiture launch is off, or the flagged index when it is on. The candidate is
                // used only when both it and the flagged index exist. Otherwise 0 is used. For
                // example, with the launch off, a banner match at 3 and no flagged store, 0 is
                // chosen.
                val deliveryStoreIndex =
                    if (!divestureStoreEnabled) viewModel.stores.indexOfFirst { it.banner == Utils.getAlternativeBannerName() } else KGStoreIndex
                if (deliveryStoreIndex != -1 && KGStoreIndex != -1) storeIndex = deliveryStoreIndex
                dugAdapter.selectDug(storeIndex)
                onDugClicked(storeIndex)
            } else {
                // For the other modes the flagged store is used only when the launch is enabled
                // and one exists. Otherwise the index stays 0.
                storeIndex =
                    if (!divestureStoreEnabled || KGStoreIndex == -1) storeIndex else KGStoreIndex
                dugAdapter.selectDug(storeIndex)
                onDugClicked(storeIndex)
            }
        }
    }

    /**
     * Shows a progress dialog and refreshes the marketplace cart. popBackToCart runs on every
     * emission, whatever the result.
     */
    fun fetchCart() {
        startProgressDialog(
            getString(R.string.dialog_downloading_message),
            context
        )
        viewModel.fetchMarketplaceCart().observe(viewLifecycleOwner) {
            LogAdapter.verbose(SelectServiceTypeFragmentV2.TAG, "Fetch marketplace cart called")
            popBackToCart()
        }
    }

    /**
     * Order matters here. The flagged-store flags are computed first because they decide between
     * the punt screen and saving. Only when saving does the progress dialog start, and
     * updatePreference's result then arrives in mUCADeliveryPrefs, which ends that dialog.
     */
    fun startShopping() {
        if (UtilFeatureFlagRetriever.isMkpShippingReturnUpdateEnabled()) {
            // The seller shipping request uses the raw zip field text and runs before the
            // punt-or-save decision, so it is sent in both cases.
            viewModel.getSellerShippingMethod(binding.zipCodeEditText.editTextView.text.toString())
        }
        Constants.LAUNCH_ZIPCODE_BG_TO_FG = false
        Utils.hideKeyboard(context, binding.startShopping)
        val isDivestitureStore = viewModel.dugObject?.isDivestitureStore ?: false
        val isKrogerStore = viewModel.dugObject?.isKrogerStore ?: false
        isDivestiveStoreEnabled = if (isCnsDivest3PExpEnabled) {
            if (isDivestitureStore) {
                viewModel.isDeliverySelected || viewModel.isPickUpSelected
            } else false
        } else false
        isKrogerStoreEnabled = if (isKrogerFFEnabled) {
            if (isKrogerStore) {
                viewModel.isInStoreSelected || viewModel.isPickUpSelected
            } else false
        } else false
        // A flagged store in a matching mode goes to the punt screen. No preference is saved and
        // no progress dialog starts.
        if (isDivestiveStoreEnabled || isKrogerStoreEnabled) openPuntScreenForDivestitureStore()
        else {
            if (isCnsDivest1PExpEnabled && isDivestitureStore) {
                com.gg.uma.api.util.Utils.trackActionForDivestureStore(
                    "modalClick",
                    "c-and-s-store-selection|" + BannerUtils.getBannerName()
                )
            }
            if (Util.isDiverstureStoreEnabled()) {
                Constants.setToDisplayDivestitureStorePopUpInHome(true)
            }
            startProgressDialog(
                getString(R.string.dialog_downloading_message),
                context
            )
            // Receives the divestiture flag computed above, which is always false on this branch.
            viewModel.updatePreference(isDivestiveStoreEnabled)
            //Analytics call
            viewModel.trackZipCode()
            // Records the current time as the product list sync time, so later sync checks measure
            // from this store change.
            UserPreferences(getContext()).productsListSyncInterval =
                Calendar.getInstance().timeInMillis

            // The coordinates are saved as strings, or as null when the store or its position is
            // missing. With no context, nothing is saved.
            val mGeoFencePreferences = context?.let { GeoFencePreferences(it) }
            mGeoFencePreferences?.dugStoreLatitude = viewModel.dugObject?.latitude?.toString()
            mGeoFencePreferences?.dugStoreLongitude = viewModel.dugObject?.longitude?.toString()
            UserPreferences(getContext()).setSubscrptionsApiCallrequired(true)
            Constants.IS_SELECTED_STORE_CHANGED = true
        }
    }

    /**
     * Ends the progress dialog from startShopping, then routes on the preference-save result. A
     * success with the same banner refreshes zones, offers and flags, reports the change, and
     * continues to the cart or home. A success with a different banner opens the mismatch screen.
     * A failure shows an error.
     */
    private val mUCADeliveryPrefs =
        Observer<DataWrapper<ProfileResponse>> {

            endProgressDialog()
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                if (viewModel.isSameBanner()) {
                    //Fetch the active AEM zones
                    (activity as? BaseActivity)?.fetchAEMActiveZones()
                    //To refresh offers on j4u page
                    activity?.fetchJ4UOffers()
                    refreshFeatureFlags()
                    activity?.fetchAEMActiveZones(HandleFetchAEMZone.ScreenName.DEALS)
                    viewModel.disableShowPageFlag()
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.FULFILLMENT_TYPE_SELECTED,
                        hashMapOf(
                            DataKeys.USER_MESSAGES
                                    to viewModel.trackFulfillmentChange()
                        )
                    )
                    viewModel.resetPreferencesValue()
                    // Logged-in users refresh the cart first, and popBackToCart then chooses where
                    // to go. Guests go straight home.
                    if (LoginPreferences(context).isLoggedIn) {
                        fetchCart()
                    } else {
                        activity.launchHomeFragment()
                    }
                } else {
                    // The fourth argument is true when BannerUtils rejects the postal codes
                    // returned in the profile data.
                    openBannerMismatchFragment(
                        viewModel.bannerUpdated,
                        isFromFulfillment,
                        showCrossButton,
                        !BannerUtils.validatePostalCodeStoreBanner(it.data?.postalCodes),
                        "",
                        false,
                        false
                    )
                }
            } else {
                // This one error code gets a dialog with a contact-us button. Every other failure
                // uses displayError, whose Retry restarts the progress dialog and calls
                // updatePreference with its default argument.
                if (it.errorCode == "IAUC0057") {
                    Utils.showAlertMessageDialog(
                        getString(R.string.no_store_title),
                        getString(R.string.no_store_body_text),
                        contactUsDialogButton,
                        getDismissDialogButton { dialog, _ -> dialog.dismiss() },
                        null, null, null
                    )
                } else {
                    displayError(it.errorCode, it.message,
                        { _, _ ->
                            startProgressDialog(
                                context?.getString(R.string.dialog_downloading_message),
                                context
                            )
                            viewModel.updatePreference()
                        },
                        { dialog, _ -> dialog.dismiss() }, Gravity.CENTER)
                }
            }
        }

    /**
     * Fetches flags only when Utils reports them stale. The activity's view model is notified only
     * when the fetched data changed.
     */
    private fun refreshFeatureFlags() {
        // Fetch feature flags if they are stale
        if (Utils.areFeatureFlagsStale())
            activity?.let { activity ->
                activity.fetchFeatureFlags { hasDataChanged: Boolean ->
                    if (hasDataChanged) {
                        activity.viewModel.onFeatureFlagsRefreshed(false)
                    }
                }
            }
    }

    /**
     * There are three exits. A fragment added from the cart pops back. An elevated first-time user
     * with an mbox value gets the welcome-offer flow after a delay. Everyone else has preferences
     * reset and goes home.
     */
    private fun popBackToCart() {
        if (isFromCart && isAdded) {
            endProgressDialog()
            parentFragmentManager.popBackStack()
        } else if (isNotNullOrEmpty(mainActivityViewModel?.elevatedUseMboxValue)
            && UtilFeatureFlagRetriever.isElevatedFirstTimeUser()
        ) {
            // The delay comes from the main activity view model, with 0 when it is null. The
            // welcome offer is requested only after that delay.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(
                { //get the welcome offer which was issued for the new user
                    homeViewModel.getWelcomeOffer { welcomeOffer: DealUiModel? ->
                        launchElevatedFlow(welcomeOffer)
                    }
                }, mainActivityViewModel?.elevatedUseFlowDelay ?: 0L
            )
        } else {
            viewModel.resetPreferencesValue()
            resetMainActivityViewModelData()
            endProgressDialog()
            activity.launchHomeFragment()
        }
    }

    /**
     * Clears both elevated-flow values, so popBackToCart's elevated branch is not taken again
     * until they are set anew.
     */
    private fun resetMainActivityViewModelData() {
        mainActivityViewModel?.elevatedUseMboxValue = ""
        mainActivityViewModel?.elevatedUseFlowDelay = 0L
    }

    internal fun launchElevatedFlow(welcomeOfferResponse: DealUiModel?) {
        // Needs both the activity and its fm. The back stack is popped inclusively from its first
        // entry, which empties it before the elevated container is added.
        activity?.let {
            it.fm?.let { fm ->
                if (fm.backStackEntryCount > 0) {
                    val first = fm.getBackStackEntryAt(0)
                    fm.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                val mainAppFlowBundle = Bundle()
                // The offer is added only when it is non-null, but the mbox value is always added,
                // with an empty string as the fallback. It is read before
                // resetMainActivityViewModelData clears it.
                welcomeOfferResponse?.let {
                    mainAppFlowBundle.putParcelable("WELCOME_OFFER_BOTTOM_UI_MODEL", it)
                }
                mainAppFlowBundle.putString("ELEVATED_USER_MBOX_VALUE", mainActivityViewModel?.elevatedUseMboxValue ?: "")
                // Replaces this fragment's own arguments with the new bundle, which is then handed
                // to the elevated container.
                arguments = mainAppFlowBundle
                resetMainActivityViewModelData()
                val fragment = ElevatedUserContainerFrag.newInstance(arguments)
                fm.beginTransaction()
                    .replace(
                        R.id.fragment_uma_container,
                        fragment,
                        ElevatedUserContainerFrag.TAG
                    ).addToBackStack(ElevatedUserContainerFrag.TAG).commit()
            }
        }
    }


    /**
     * Does nothing when the adapter has no object at the position. Otherwise it announces the row
     * and makes it the chosen store. Delivery rows speak the banner text and pickup rows speak the
     * distance and address, each as position + 1 of itemCount.
     */
    override fun onDugClicked(position: Int) {
        val selectedDugStoreObject = dugAdapter.getObjForPosition(position)
        selectedDugStoreObject?.let { dugObject ->
            binding.rvDugStores.announceForAccessibility(
                if (dugObject.isEcomDeliveryStore) {
                    resources.getString(
                        R.string.delivery_store_selected,
                        resources.getString(R.string.drive_up_and_go_selected),
                        dugObject.banner + (if (BannerUtils.getString(Banners.getCurrentBanner().bannerName) == dugObject.banner)
                            getString(
                                R.string.delivery_body_same_banner,
                                dugObject.banner
                            )
                        else getString(
                            R.string.delivery_body_different_banner,
                            dugObject.banner
                        ) + (if (DugObject.checkStoreCardInfoIsVisible(
                                dugObject.isDivestitureStore,
                                dugObject.isKrogerStore,
                                dugObject.is1PDivestitureDivision
                            )
                        ) DugObject.mKrogerAndDivestitureStoreCardInfo(dugObject) else "")),
                        (position + 1).toString(),
                        dugAdapter.itemCount.toString()
                    )
                } else {
                    resources.getString(
                        R.string.store_selected,
                        resources.getString(R.string.drive_up_and_go_selected),
                        dugObject.distance.toString() + resources.getString(R.string.miles_away) + dugObject.fullAddress + dugObject.locationType.orEmpty()
                                + (if (DugObject.checkStoreCardInfoIsVisible(
                                dugObject.isDivestitureStore,
                                dugObject.isKrogerStore,
                                dugObject.is1PDivestitureDivision
                            )
                        ) DugObject.mKrogerAndDivestitureStoreCardInfo(dugObject) else ""),
                        (position + 1).toString(),
                        dugAdapter.itemCount.toString()
                    )
                }
            )
            // This is the only difference from onDugAlreadyClicked: a newly tapped row becomes the
            // store that startShopping uses.
            viewModel.setDugObject(dugObject)
        }
    }

    /**
     * Builds the same announcement as onDugClicked, but with the already-selected prefix, and
     * leaves the view model's store unchanged.
     */
    override fun onDugAlreadyClicked(position: Int) {
        val selectedDugStoreObject = dugAdapter.getObjForPosition(position)
        selectedDugStoreObject?.let { dugObject ->
            binding.rvDugStores.announceForAccessibility(
                if (dugObject.isEcomDeliveryStore) {
                    resources.getString(
                        R.string.delivery_store_selected,
                        resources.getString(R.string.already_selected),
                        dugObject.banner + (if (BannerUtils.getString(Banners.getCurrentBanner().bannerName) == dugObject.banner)
                            getString(
                                R.string.delivery_body_same_banner,
                                dugObject.banner
                            )
                        else getString(
                            R.string.delivery_body_different_banner,
                            dugObject.banner
                        ) + (if (DugObject.checkStoreCardInfoIsVisible(
                                dugObject.isDivestitureStore,
                                dugObject.isKrogerStore,
                                dugObject.is1PDivestitureDivision
                            )
                        ) DugObject.mKrogerAndDivestitureStoreCardInfo(dugObject) else "")),
                        (position + 1).toString(),
                        dugAdapter.itemCount.toString()
                    )
                } else {
                    resources.getString(
                        R.string.store_selected,
                        resources.getString(R.string.already_selected),
                        dugObject.distance.toString() + resources.getString(R.string.miles_away) + dugObject.fullAddress + dugObject.locationType.orEmpty()
                                + (if (DugObject.checkStoreCardInfoIsVisible(
                                dugObject.isDivestitureStore,
                                dugObject.isKrogerStore,
                                dugObject.is1PDivestitureDivision
                            )
                        ) DugObject.mKrogerAndDivestitureStoreCardInfo(dugObject) else ""),
                        (position + 1).toString(),
                        dugAdapter.itemCount.toString()
                    )
                }
            )
        }
    }


    /**
     * From the fulfilment bar, the cart, scan and search items are hidden and a custom bar is
     * shown. Its close action resets preferences and goes home. Otherwise the system action bar is
     * hidden when it is showing.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (isFromFulfillment) {
            menu.findItem(R.id.menu_cart).setVisible(false)
            menu.findItem(R.id.menu_scan).setVisible(false)
            menu.findItem(R.id.menu_search).setVisible(false)
            showCustomActionBar(true, this, { _ ->
                viewModel.resetPreferencesValue()
                (Settings.GetSingltone().uiContext as? MainActivity)?.launchHomeFragment()
            },
                ActionBarProperties(
                    0, View.GONE, View.GONE,
                    context?.resources?.getString(R.string.fulfillment_action_bar_title)
                ).apply {
                    isRightCrossButtonVisible = showCrossButton
                }
            )
        } else if (actionBar.isShowing) {
            activity?.supportActionBar?.hide()
        }
    }

    /**
     * opening the punt screen for divestiture store type selection
     */
    private fun openPuntScreenForDivestitureStore() {
        // The punt title follows the mode: delivery, pickup, or an empty string for in-store.
        val puntScreenTitle = if (viewModel.isDeliverySelected) {
            getString(R.string.home_delivery_title)
        } else if (viewModel.isPickUpSelected)
            getString(R.string.service_type_pickup)
        else ""
        // For the flagged-store case, the target banner becomes the store's banner, or the app's
        // host name when the store or its banner is missing.
        if (isKrogerStoreEnabled) {
            viewModel.bannerUpdated = viewModel.dugObject?.banner ?: Settings.GetSingltone().appBanner.hostName
        }
        openBannerMismatchFragment(
            viewModel.bannerUpdated,
            isFromFulfillment,
            showCrossButton,
            false,
            puntScreenTitle,
            isDivestiveStoreEnabled,
            isKrogerStoreEnabled
        )
    }

    /**
     * From the fulfilment bar, the stack is popped back past the "SelectServiceType" entry. After
     * the store details page, the global flag is cleared and the app goes home. In all other cases
     * the activity finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isFromFulfillment && !Constants.isFromStoreDetailsPage) {
            activity.supportFragmentManager.popBackStack(
                "SelectServiceType",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else if (Constants.isFromStoreDetailsPage) {
            Constants.isFromStoreDetailsPage = false
            viewModel.resetPreferencesValue()
            activity.launchHomeFragment()
        } else activity.finish()
    }

    /**
     * Restores the page name when the fragment is shown again, matching the value set in
     * onViewCreated.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            currentlyVisiblePageName = "fullfilementSelection"
        }
    }


    /**
     * Clears both adapter listeners set in onViewCreated, so the adapter no longer calls back into
     * this fragment after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dugAdapter.setClickListener(null)
        dugAdapter.setStoreDetailsPageListener(null)
    }

    /**
     * Keys for the argument bundle that this fragment reads and that navigateToStoreDetailsPage
     * writes. IS_FROM_CART's value is "CART", not its own name.
     */
    companion object {
        const val TAG = "SelectServiceTypeFragmentV2"
        const val ZIP_CODE = "ZIP_CODE"
        const val DUG_ENABLED = "DUG_ENABLED"
        const val DELIVERY_ENABLED = "DELIVERY_ENABLED"
        const val DELIVERY_BANNER = "DELIVERY_BANNER"
        const val STORE_LIST = "STORE_LIST"
        const val IS_FROM_CART = "CART"
        const val SHOW_CROSS_BUTTON = "SHOW_CROSS_BUTTON"
        const val IS_FROM_CI_FLOW = "IS_FROM_CI_FLOW"
        const val DELIVERY_STORE_ID = "DELIVERY_STORE_ID"
        const val ON_BOARDING_OFF_BANNER = "ON_BOARDING_OFF_BANNER"

    }
}
