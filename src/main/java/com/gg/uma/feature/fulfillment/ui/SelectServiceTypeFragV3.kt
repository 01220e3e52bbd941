/*
 * Lets the user pick a fulfillment type (pickup, delivery or in-store) and a store for a zip code,
 * then start shopping with that choice. onCreate reads the arguments and builds the view models.
 * onCreateView binds the layout. onViewCreated wires the store list adapter, scroll paging and the
 * LiveData observers. Store search results from the fragment-scoped SelectServiceTypeViewModelV2
 * reach mDugStoreObserver, which picks a default store and hands it back to the view model. The
 * start-shopping path either routes to the brand mismatch screen through the activity-scoped
 * FulfillmentContainerViewModel or lets the profile update result refresh app data and leave the
 * flow.
 */
package com.gg.uma.feature.fulfillment.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.ui.BannerLayout
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModelFactory
import com.gg.uma.feature.fulfillment.adapter.DugStoreAdapterV2
import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel
import com.gg.uma.util.Util
import com.gg.uma.util.ZipcodeToEcomAppDynamicsTracker
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSelectServiceTypeV3Binding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.account.Address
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
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.usecase.SelectServiceTypeUseCaseImpl
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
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
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSTheme
import java.util.ArrayList
import java.util.HashMap

class SelectServiceTypeFragV3 : BaseFragment(R.layout.fragment_select_service_type_v3),
    DugStoreAdapterV2.OnDugStoreItemListener,
    DugStoreAdapterV2.StoreDetailsPageListener {

    /**
     * Argument keys. They are read from this fragment's arguments and also reused as keys when
     * building the store-details bundle in navigateToStoreDetailsPage. IS_FROM_CART maps to the
     * literal "CART", so callers must use that exact key.
     */
    companion object {
        val TAG = "SelectServiceTypeFragV3"
        const val STORE_LIST = "STORE_LIST"
        const val ZIP_CODE = "ZIP_CODE"
        const val DELIVERY_STORE_ID = "DELIVERY_STORE_ID"
        const val SHOW_CROSS_BUTTON = "SHOW_CROSS_BUTTON"
        const val IS_LAUNCH_HOME = "IS_LAUNCH_HOME"
        const val IS_FROM_CI_FLOW = "IS_FROM_CI_FLOW"
        const val ON_BOARDING_OFF_BANNER = "ON_BOARDING_OFF_BANNER"
        const val IS_FROM_CART = "CART"
        const val DUG_ENABLED = "DUG_ENABLED"
        const val DELIVERY_ENABLED = "DELIVERY_ENABLED"
        const val DELIVERY_BANNER = "DELIVERY_BANNER"
    }

    var viewLoaded = false
    private lateinit var binding: FragmentSelectServiceTypeV3Binding

    private var isFromFulfillment = false
    private var isFromCart = false
    private var showCrossButton = false
    private var isLaunchHomePage = false
    lateinit var viewModel: SelectServiceTypeViewModelV2
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var dugAdapter: DugStoreAdapterV2
    /**
     * Guards the layout callback so the default store is chosen once per store result.
     * onDugStoreListLoaded sets it to true when the list is non-empty, and each successful search
     * result in mDugStoreObserver sets it back to false.
     */
    private var isDefaultStoreSelected = false
    /**
     * Built once in onCreate from the STORE_LIST argument. It is only read again when forwarding
     * those stores to the store details screen.
     */
    private var zipValidationResponse: ZipValidationResponse? = null
    /**
     * Both flags are recomputed on every start-shopping tap and then passed into each brand
     * mismatch bundle built in this class, including the one built from the profile update result.
     */
    var isDivestitureStoreEnabled = false
    var isKrogerStoreEnabled = false
    lateinit var fulfillmentContainerViewModel: FulfillmentContainerViewModel
    /**
     * Lazy, so each feature flag is read at first access and stays fixed for the rest of this
     * fragment instance's life.
     */
    val isCnsDivest1PExpEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isCnsDivest1PExpEnabled()
    }
    val isCnsDivest3PExpEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isCnsDivest3PExpEnabled()
    }

    val isKrogerFFEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isKrogerFFEnabled()
    }

    /**
     * Lazy caches whatever mainActivity gives at first access. If that is null, it stays null for
     * this instance, and every use goes through safe calls.
     */
    internal val mainActivityViewModel: MainActivityViewModel? by lazy {
        mainActivity?.viewModel
    }

    /**
     * Loads the next page of stores when the list is scrolled to its end. This applies only for
     * pickup or delivery and only while no request is in progress, so one scroll can't start
     * overlapping loads.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            if (viewModel.isPickUpSelected || viewModel.isDeliverySelected) {
                val layoutManager = binding.storeListItems.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                // Index of the last item. For example, with 10 items this is 9, so paging triggers
                // once item 9 is completely visible.
                val totalItemCount = layoutManager.itemCount - 1
                if (viewModel.apiState != SelectServiceTypeViewModelV2.ApiStatus.IN_PROGRESS) {
                    if (lastVisibleItemPosition >= totalItemCount) {
                        viewModel.arrangeDataForDugOrDeliveryStoreListV2()
                    }
                }
            }
        }
    }

    /**
     * Handles each store search result. On success it clears the default-store guard, marks one
     * store as selected (or shows a per-service-type error when the list is empty), pushes the
     * list into the view model and refreshes bound variables. Failures go to the view model.
     */
    private val mDugStoreObserver =
        Observer<DataWrapper<List<DugObject>>> { pDugApiResult ->
            viewModel.setLoadingZipCodes(false)
            if (pDugApiResult.status == DataWrapper.STATUS.SUCCESS) {
                viewModel.setShowButton(true)
                isDefaultStoreSelected = false
                val storeList = pDugApiResult.data
                // An empty or null list counts as a successful search with no stores. The error
                // text is chosen by service type, and in-store is the fallback.
                if (storeList.isNullOrEmpty()) {
                    viewModel.setDeliveryStoreSelected(false)
                    viewModel.setZipCodeError(true)
                    val errorMessage = if (viewModel.isDeliverySelected) {
                        getString(R.string.no_Delivery_stores_zip_code_error)
                    } else if (viewModel.isPickUpSelected) {
                        getString(R.string.no_pickup_stores_zip_code_error)
                    } else {
                        getString(R.string.no_stores_zip_code_error)
                    }

                    viewModel.setZipCodeErrorMessage(errorMessage)
                    // Position -1 and an empty id clear any earlier selection in the adapter, so
                    // no row stays highlighted over an empty list.
                    dugAdapter.setSelectedStorePosition(-1)
                    dugAdapter.selectedStoreId = ""

                    if (UtilFeatureFlagRetriever.storeLocatorErrorAnalyticsEnabled()) {
                        // Maps the current service type to the tracker's service-type string. The
                        // error analytics call is only made when the tracker returns a code for
                        // that type.
                        val serviceType = if (viewModel.isDeliverySelected) {
                            "delivery"
                        } else if (viewModel.isPickUpSelected) {
                            "pickup"
                        } else {
                            "instore"
                        }

                        val errorCode = ZipcodeToEcomAppDynamicsTracker.getErrorCode(serviceType)
                        if (errorCode != null) {
                            ZipcodeToEcomAppDynamicsTracker.initiateErrorAnalyticsForStoreResolverV2(
                                errorCode,
                                viewModel.zipCodeErrorMessage,
                                "INLINE",
                                false
                            )
                        }
                    }
                } else {
                    viewModel.setZipCodeError(false)
                    viewModel.setShowZipCodeStatus(false)
                    // Collapses every row so a new result always starts with all stores collapsed.
                    storeList.forEach {
                        it.isExpanded = false
                    }
                    if (viewModel.isDeliverySelected) {
                        // Delivery prefers the store whose banner matches the alternative banner
                        // name and falls back to the first store. For example, with banners [A, B,
                        // C] and an alternative of C, position 2 is selected. With no match,
                        // position 0 is selected.
                        var selectedDeliveryStorePosition =
                            storeList.indexOfFirst { it.banner == Utils.getAlternativeBannerName() }
                        if (selectedDeliveryStorePosition == -1)
                            selectedDeliveryStorePosition = 0
                        val deliveryStore = storeList.get(selectedDeliveryStorePosition)
                        deliveryStore.isSelected = true
                        dugAdapter.setSelectedStorePosition(selectedDeliveryStorePosition)
                        dugAdapter.selectedStoreId = deliveryStore.roNo
                        // Announces the selected delivery store with a 1-based position out of the
                        // total. For example, index 2 of 3 stores is read as 3 of 3. The body text
                        // differs by whether the store's banner equals the current banner's
                        // alternative name.
                        binding?.storeListItems?.announceForAccessibility(
                            resources.getString(
                                R.string.delivery_store_selected_v3,
                                resources.getString(R.string.drive_up_and_go_selected),
                                "${deliveryStore.banner}${
                                    if (BannerUtils.getString(Banners.getCurrentBanner().alternativeBannerName) == deliveryStore.banner) getString(
                                        R.string.delivery_body_same_banner,
                                        deliveryStore.banner
                                    ) else getString(
                                        R.string.delivery_body_different_banner,
                                        deliveryStore.banner
                                    )
                                }",
                                (selectedDeliveryStorePosition + 1).toString(),
                                storeList.size.toString()
                            )
                        )
                        viewModel.setDugObject(deliveryStore)
                    } else {
                        // Pickup and in-store always default to the first store. The null-safe
                        // call skips selection if the list has no first element.
                        val selectedStore = storeList.firstOrNull()
                        selectedStore?.let { firstStore ->
                            firstStore.isSelected = true
                            dugAdapter.setSelectedStorePosition(0)
                            dugAdapter.selectedStoreId = firstStore.roNo
                            viewModel.setDugObject(firstStore)
                        }
                    }

                }
                // Only a non-empty result marks the service-type data as selected. notifyVariables
                // runs in both cases so the bound views redraw.
                if (!pDugApiResult.data.isNullOrEmpty()) {
                    viewModel.setStores(pDugApiResult.data!!)
                    viewModel.serviceTypeSelectedDataSetToTrueOrFalse(true)
                } else {
                    viewModel.setStores(emptyList())
                }
                viewModel.notifyVariables()
            } else {
                viewModel.setDataApiFailCase(pDugApiResult)
            }
        }

    /**
     * Handles the result of saving the chosen service type to the profile. On success it picks one
     * of three exits: the brand mismatch screen with a service CTA, the same-banner exit that
     * refreshes data and leaves the flow, or the brand mismatch screen with no CTA.
     */
    private val mUCADeliveryPrefs =
        Observer<DataWrapper<ProfileResponse>> { pDugApiResult ->
            viewModel.setLoadingZipCodes(false)
            if (pDugApiResult.status == DataWrapper.STATUS.SUCCESS) {
                if (viewModel.isDivestiveStoreEnabled()) {
                    val cta = if (viewModel.isDeliverySelected) {
                        getString(R.string.home_delivery_title)
                    } else if (viewModel.isPickUpSelected) {
                        getString(R.string.service_type_pickup)
                    } else {
                        ""
                    }
                    // The fourth argument is true when the returned postal codes fail the banner
                    // check for the current banner.
                    val serviceTypeToLaunchBrandMismatch = BrandMismatchFragmentV2.getBundleData(
                        viewModel.bannerUpdated,
                        isFromFulfillment,
                        showCrossButton,
                        !BannerUtils.validatePostalCodeStoreBanner(pDugApiResult.data?.postalCodes),
                        cta,
                        isDivestitureStoreEnabled = isDivestitureStoreEnabled,
                        isKrogerStoreEnabled = isKrogerStoreEnabled,
                    )
                    fulfillmentContainerViewModel.launchBrandMismatch.value =
                        serviceTypeToLaunchBrandMismatch
                } else {

                    // Same banner: zones, offers and stale feature flags are refreshed and the
                    // fulfillment change is reported before leaving. A logged-in user first
                    // fetches the cart, and a guest leaves at once.
                    if (viewModel.isSameBanner()) {
                        mainActivity?.fetchAEMActiveZones()
                        mainActivity?.fetchJ4UOffers()
                        refreshFeatureFlags()
                        mainActivity?.fetchAEMActiveZones(HandleFetchAEMZone.ScreenName.DEALS)
                        viewModel.disableShowPageFlag()
                        val dataMap = HashMap<DataKeys, Any>().apply {
                            put(
                                DataKeys.USER_MESSAGES,
                                viewModel.trackFulfillmentChange()
                            )
                        }
                        AnalyticsReporter.reportAction(
                            AnalyticsAction.FULFILLMENT_TYPE_SELECTED,
                            dataMap
                        )
                        if (LoginPreferences(context).isLoggedIn()) {
                            fetchCart()
                        } else {
                            launchHomeFragment()
                        }
                    } else {
                        val serviceTypeToLaunchBrandMismatch = BrandMismatchFragmentV2.getBundleData(
                            viewModel.bannerUpdated,
                            isFromFulfillment,
                            showCrossButton,
                            !BannerUtils.validatePostalCodeStoreBanner(pDugApiResult.data?.postalCodes),
                            "",
                            isDivestitureStoreEnabled = isDivestitureStoreEnabled,
                            isKrogerStoreEnabled = isKrogerStoreEnabled,
                        )
                        fulfillmentContainerViewModel.launchBrandMismatch.value =
                            serviceTypeToLaunchBrandMismatch
                    }
                }

            } else {
                // This one error code gets a dedicated no-store dialog with contact and dismiss
                // buttons. Every other error gets a generic dialog whose positive action shows
                // progress and retries the same preference update.
                if (pDugApiResult.errorCode == "IAUC0057") {
                    Utils.showAlertMessageDialog(
                        getString(R.string.no_store_title),
                        getString(R.string.no_store_body_text),
                        getContactUsDialogButton(),
                        getDismissDialogButton { dialog, _ -> dialog.dismiss() },
                        null,
                        null,
                        null
                    )
                } else {
                    displayError(pDugApiResult.errorCode, pDugApiResult.message, { dialog, which ->
                        showProgress()
                        viewModel.updatePreferenceV2(viewModel.isDivestiveStoreEnabled())
                    }, { dialog, which ->
                        dialog.dismiss()
                    }, 17)
                }

            }
        }

    /**
     * Saves any returned address to the shared container view model, even on failure. A failed
     * lookup shows a dialog whose positive action repeats the address search.
     */
    private val storesByAddressObserver =
        Observer<DataWrapper<Address>> { dataWrapper ->
            dataWrapper.data?.let {
                fulfillmentContainerViewModel.setSelectedAddress(it)
            }
            if (dataWrapper.status == DataWrapper.STATUS.FAILED) {
                displayError(
                    getString(R.string.service_problem_title),
                    getString(R.string.delivery_info_session_timeout),
                    { _, _ ->
                        viewModel.searchStoresByAddress()

                    },
                    { dialog, _ -> dialog.dismiss() },
                    17
                )

            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every flag defaults to false when the key is absent or there are no arguments.
        isFromFulfillment = arguments?.getBoolean("isFromFulfillmentBar") ?: false
        isFromCart = arguments?.getBoolean(IS_FROM_CART) ?: false
        showCrossButton = arguments?.getBoolean(SHOW_CROSS_BUTTON) ?: false
        isLaunchHomePage = arguments?.getBoolean(IS_LAUNCH_HOME) ?: false

        // A missing store list becomes an empty list, so zipValidationResponse is never built with
        // null stores.
        val stores: List<EcomDeliveryStore> =
            arguments?.getParcelableArrayList<EcomDeliveryStore>(STORE_LIST) ?: emptyList()
        zipValidationResponse = ZipValidationResponse(stores = stores)
        currentlyVisiblePageName = "fulfillmentSelectionGeoPhase2"

        // Must run here, before onCreateView, which binds and uses viewModel and
        // fulfillmentContainerViewModel.
        initViewModel()
    }

    @Suppress("UseRequireInsteadOfGet")
    private fun initViewModel() {
        // Everything below runs only when the fragment has a context.
        context?.let {
            viewModel = ViewModelProvider(
                this, SelectServiceTypeViewModelV2.Factory(
                    DeliveryTypePreferences(it),
                    DugRepository(),
                    SelectServiceTypeRepository(),
                    CartRepository(),
                    StoreRepository(),
                    UserPreferences(it),
                    FeaturesFlagRetriever(Settings.GetSingltone().appContext),
                    SelectServiceTypeUseCaseImpl(SelectServiceTypeRepository())
                )
            ).get(
                SelectServiceTypeViewModelV2::class.java
            )
            // Scoped to this fragment's viewModelStore. It is used only for the welcome offer
            // fetch in popBackToCart.
            homeViewModel = ViewModelProvider(
                viewModelStore,
                HomeViewModelFactory(it)
            ).get(HomeViewModel::class.java)

            getActivity()?.let {
                // Scoped to the activity, so fragments in the same activity get the same instance.
                // This is how selected address, searched zip, drag state and navigation requests
                // are shared.
                fulfillmentContainerViewModel = ViewModelProvider(
                    it, FulfillmentContainerViewModel.Factory(),
                ).get(FulfillmentContainerViewModel::class.java)
            }

            val localZipCode = arguments?.getString(ZIP_CODE)
            val onBoardingOffBanner = arguments?.getBoolean(ON_BOARDING_OFF_BANNER) ?: false
            viewModel.initData(
                zipCode = localZipCode,
                isFromOnboarding = onBoardingOffBanner,
                isFromCIFlow = arguments?.getBoolean(IS_FROM_CI_FLOW) ?: false,
            )

            // The zip code argument wins. Without it, the zip of the selected pickup store from
            // the view model is used.
            val zipcode = arguments?.getString(ZIP_CODE) ?: viewModel.getSelectedDugStoreZip()
            viewModel.pickUpZipCode = zipcode
            // Looks up a previously saved address for that zip (an empty string when the zip is
            // null) and gives it to the view model for partial zip coverage.
            val savedAddress = fulfillmentContainerViewModel.getSelectedAddress(
                viewModel.pickUpZipCode ?: ""
            )
            viewModel.partialZipCoverageAddress = savedAddress
        }
    }

    @Suppress("UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        context?.let {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_select_service_type_v3, container, false
            )
            // The view model itself receives the layout's click events, which is why it must
            // implement OnClick.
            binding.setListener(viewModel as OnClick<*>)
            binding.setFulfillmentContainerViewModel(fulfillmentContainerViewModel)
            initViews(binding)
            // The delivery banner is built only when its flag is on. The pickup banner decides its
            // own visibility inside createFlashOrdersBannerLayout.
            if (viewModel.isFpMsgDeliveryEnabled()) {
                createFpOrdersBannerLayout()
            }
            viewModel.updateFpPickUpMessageVisibility()
            createFlashOrdersBannerLayout()
            return binding.root
        }
        return null
    }

    private fun initViews(binding: FragmentSelectServiceTypeV3Binding) {
        binding.viewModel = viewModel
        addObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created here, after onCreateView. The store observer below relies on it,
        // so it must be registered only after this line.
        dugAdapter = DugStoreAdapterV2()
        dugAdapter.setClickListener(this)
        dugAdapter.setStoreDetailsPageListener(this)

        // The search starts before the store observer is attached a few lines below. LiveData
        // delivers its latest value when an observer starts, so an early result is not lost.
        viewModel.searchStores()
        binding.storeListItems.layoutManager =
            object : LinearLayoutManager(activity) {
                // Runs after every layout pass. For in-store or delivery the default store is
                // selected once per store result. It is skipped until the adapter holds a
                // list.
                override fun onLayoutCompleted(state: RecyclerView.State) {
                    super.onLayoutCompleted(state)
                    if (!isDefaultStoreSelected && dugAdapter.storeList != null) {
                        if (viewModel.isInStoreSelected() || viewModel.isDeliverySelected) {
                            onDugStoreListLoaded()
                        }
                    }
                }
            }
        binding.storeListItems.adapter = dugAdapter

        binding.storeListItems.addOnScrollListener(scrollListener)
        // Runs the redirect prompt check once the view exists. It runs again on resume and after
        // each zip validation.
        checkIsDeliveryAndLakePowell()

        addUiEventHandlers(view.context)


        viewModel.dugStores.observe(viewLifecycleOwner, mDugStoreObserver)
        viewModel.ucaDeliveryPrefsLiveData.observe(viewLifecycleOwner, mUCADeliveryPrefs)

        // Removing observers before observing keeps one observer per owner even if this setup runs
        // again for the same view.
        viewModel.searchStoresByAddressLiveData.removeObservers(viewLifecycleOwner)
        viewModel.searchStoresByAddressLiveData.observe(
            viewLifecycleOwner, storesByAddressObserver
        )

        viewModel.startShoppingCtaClick.removeObservers(viewLifecycleOwner)
        viewModel.startShoppingCtaClick.observe(viewLifecycleOwner) {
            startShopping()
        }
        val navController = Navigation.findNavController(view)
        // Listens for a result posted back to this destination under "PICK_UP_TAB". The pair's
        // second value is treated as a zip code.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Pair<String?, String?>?>(
            "PICK_UP_TAB"
        )?.observe(viewLifecycleOwner) {
            val header = it?.second
            // A new zip forces pickup and runs a new search. The same zip only reselects pickup
            // through selectServiceType.
            if (header != null) {
                // Check if the zip code has changed
                if (!viewModel.pickUpZipCode.equals(header)) {
                    viewModel.isPickUpSelected = true
                    viewModel.pickUpZipCode = header
                    viewModel.searchStores()
                } else {
                    selectServiceType("SERVICE_TYPE_PICKUP_SELECTED")
                }
            }
        }

    }

    /**
     * Fills the Compose banner for the delivery free-message. Visibility is set inside the content
     * block, and addObservers also toggles it whenever the service type changes.
     */
    private fun createFpOrdersBannerLayout() {
        binding.layoutDeliveryFpFreeMessageBanner.setContent {
            BannerLayout(
                R.string.delivery_fp_free_message_banner_title,
                TextToken.Size.Small,
                PDSTheme.colorBackgroundBaseline,
                R.drawable.fresh_pass_icon,
                R.string.delivery_fp_icon_content_description,
                Color.Unspecified,
                Alignment.Center
            )
            binding.layoutDeliveryFpFreeMessageBanner.setVisible(true)
        }
    }

    /**
     * The pickup banner content is set only when the view model's flag is on. Otherwise the
     * compose view is left empty.
     */
    private fun createFlashOrdersBannerLayout() {
        if (viewModel.isPickupFreeMessageFlagEnabled)
            binding.layoutPickupFreeMessageBanner.setContent {
                BannerLayout(
                    R.string.pickup_free_message_banner_title,
                    TextToken.Size.Small,
                    PDSTheme.colorBackgroundBaseline,
                    R.drawable.icon_free,
                    R.string.delivery_free_icon_content_description,
                    Color.Unspecified,
                    Alignment.Center
                )
            }
    }

    /**
     * Each service type change is routed to selectServiceType, and the FreePass banners are then
     * updated for the new type.
     */
    private fun addObservers() {
        viewModel.selectedServiceType.removeObservers(viewLifecycleOwner)
        viewModel.selectedServiceType.observe(viewLifecycleOwner) { serviceType ->
            serviceType?.let {
                selectServiceType(it)
                binding.layoutDeliveryFpFreeMessageBanner.setVisible(viewModel.isFpMsgDeliveryEnabled())
                if (viewModel.isFpMsgDeliveryEnabled()) {
                    createFpOrdersBannerLayout()
                }
                viewModel.updateFpPickUpMessageVisibility()
            }
        }

        viewModel.disableDrag.removeObservers(viewLifecycleOwner)
        // A null value is treated as false, so bottom sheet dragging stays enabled.
        viewModel.disableDrag.observe(viewLifecycleOwner) { hasAddedAllResults ->
            fulfillmentContainerViewModel.disableBottomSheetDrag(hasAddedAllResults ?: false)
        }

        viewModel.zipcodeValidationLiveDataV3.removeObservers(viewLifecycleOwner)
        // Only a successful validation publishes the zip to the shared container. The redirect
        // prompt check runs for every emission.
        viewModel.zipcodeValidationLiveDataV3.observe(viewLifecycleOwner) {
            if (it?.status == DataWrapper.STATUS.SUCCESS) {
                fulfillmentContainerViewModel.setSearchedZipCode(viewModel.pickUpZipCode)
            }

            checkIsDeliveryAndLakePowell()
        }

    }

    /**
     * The zip field searches automatically once it holds five characters, and it can also be
     * submitted from the keyboard action.
     */
    private fun addUiEventHandlers(context: Context) {
        binding.zipCodeEditText.addTextChangeListner(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Search as soon as a complete zip code has been entered
                if (s?.length == 5) {
                    Utils.hideKeyboard(context, binding.zipCodeEditText)
                    handleZipCodeChange()
                }
            }
        })
        // Every editor action triggers the check, and it always reports the action as handled.
        // Lengths other than five fall into the error branch of handleZipCodeChange.
        binding.zipCodeEditText.setOnEditorActionListener { _, _, _ ->
            handleZipCodeChange()
            true
        }
        // Moves the cursor to the end of the text on each focus change and updates the border to
        // match the focus state.
        binding.zipCodeEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                val edit = binding.zipCodeEditText.editTextView
                edit.setSelection(edit.length())
                binding.zipCodeEditText.updateUMAExtEdittextBorder(hasFocus)
            }


    }

    /**
     * Called from the layout callback to apply the default selection through the same path as a
     * user tap. Delivery uses the alternative-banner match with a fallback to 0. Other types use
     * updatedStoreSelectedPosition. Nothing is done, and the guard stays false, when the list with
     * unavailable items is null or empty.
     */
    fun onDugStoreListLoaded() {
        val storeArray =
            viewModel.deliveryAndPickupStoreListWithUnavailableItems
        if (!storeArray.isNullOrEmpty()) {
            isDefaultStoreSelected = true
            if (viewModel.isDeliverySelected) {
                viewModel.stores?.let { stores ->
                    var selectedStorePos =
                        stores.indexOfFirst { it.banner == Utils.getAlternativeBannerName() }
                    if (selectedStorePos == -1) selectedStorePos = 0
                    dugAdapter.selectDug(selectedStorePos)
                    onDugClicked(selectedStorePos)
                }
            } else {
                val selectedStorePos =
                    updatedStoreSelectedPosition(viewModel.stores)
                dugAdapter.selectDug(selectedStorePos)
                onDugClicked(selectedStorePos)

            }
        }
    }

    /**
     * Returns the index of the first store flagged as divestiture or with isKrogerStore set to
     * true. The loop keeps -1 while no flagged store is found and stops at the first match. For
     * example, flags [no, no, yes] give 2, and an all-no list gives -1. A null or empty list
     * leaves the starting value of 0.
     */
    private fun updatedStoreSelectedPosition(storeList: List<DugObject>?): Int {
        // This is true only when the "isZipCodeChanged" argument is false or absent. Null
        // arguments give null, and null == false is false.
        val isZipCodeUnchanged =
            arguments?.getBoolean(
                "isZipCodeChanged"
            ) == false
        var selectedStorePos = 0
        storeList?.let { dugStoreList ->
            for ((index, dugStore) in dugStoreList.withIndex()) {
                if (dugStore.isDivestitureStore == true || dugStore.isKrogerStore == true) {
                    selectedStorePos = index
                    break
                } else {
                    selectedStorePos = -1
                }
            }
        }
        // The flagged index is used only when the divestiture zip feature is on, a flagged store
        // exists, in-store is selected and the zip is unchanged. In every other case the first
        // store is selected.
        return if (Util.launchZipCodeForDivestitureStore() && selectedStorePos != -1
            && (viewModel.isInStoreSelected() && isZipCodeUnchanged)
        ) {
            selectedStorePos
        } else {
            0
        }
    }

    override fun onResume() {
        super.onResume()
        checkIsDeliveryAndLakePowell()
    }

    /**
     * Dismisses any visible redirect dialog so it doesn't outlive the paused screen.
     */
    override fun onPause() {
        super.onPause()
        val dialog: AlertDialog? = StoreRedirectFilterObject.getDialog()
        if (dialog != null) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Searches only for a five-character zip, after refreshing the saved partial-coverage address
     * for the current pickup zip. Any other length shows the invalid-zip error without searching.
     */
    fun handleZipCodeChange() {
        val context = this.context
        Utils.hideKeyboard(context, binding.zipCodeEditText)
        if (binding.zipCodeEditText.editTextView.text.length == 5) {
            val savedAddress = fulfillmentContainerViewModel.getSelectedAddress(
                viewModel.pickUpZipCode ?: ""
            )
            viewModel.partialZipCoverageAddress = savedAddress
            viewModel.searchStores()
        } else {
            viewModel.setZipCodeError(true)
            val errorMessage =
                requireContext().getString(R.string.account_dug_text_zip_code_not_valid)
            viewModel.setZipCodeErrorMessage(errorMessage)
        }
    }

    /**
     * The redirect prompt applies only to delivery and only when the view model has an initial
     * zip.
     */
    fun checkIsDeliveryAndLakePowell() {
        if (viewModel.isDeliverySelected) {
            viewModel.initZipCode?.let {
                checkLakePowellAndDisplayPrompt(it)
            }
        }
    }

    /**
     * Fetches feature flags only when they are stale. The view model is notified only when the
     * fetch callback reports true.
     */
    private fun refreshFeatureFlags() {
        if (Utils.areFeatureFlagsStale()) {
            mainActivity?.fetchFeatureFlags {
                if (it == true) {
                    mainActivity?.viewModel?.onFeatureFlagsRefreshed(false)
                }
            }
        }
    }

    /**
     * Shows progress and waits for the marketplace cart fetch. popBackToCart runs on every
     * emission of the returned LiveData while the view is alive.
     */
    fun fetchCart() {
        showProgress()
        viewModel.fetchMarketplaceCart().observe(viewLifecycleOwner) {
            popBackToCart()
        }
    }

    /**
     * Coming from the cart, the fragment simply pops back, and only while it is still added.
     * Otherwise, for an elevated first-time user who has an mbox value, the welcome offer is
     * fetched after the configured delay before going home. In every other case it goes home at
     * once.
     */
    private fun popBackToCart() {
        if (isFromCart && isAdded) {
            parentFragmentManager.popBackStack()
        } else {
            if (mainActivityViewModel?.elevatedUseMboxValue.isNotNullOrEmpty() && UtilFeatureFlagRetriever.isElevatedFirstTimeUser() && UtilFeatureFlagRetriever.isElevatedGeoPhase2Enabled()) {
                // Show the loading state while the welcome offer is fetched
                viewModel.setLoadingZipCodes(true)
                val handler = Handler(Looper.getMainLooper())
                // The fetch starts after elevatedUseFlowDelay milliseconds, or immediately when
                // that value is null. Once the offer callback runs, pending work on this handler
                // is cleared, loading stops and the elevated values are reset so the delayed flow
                // happens only once.
                handler.postDelayed(
                    {
                        homeViewModel.getWelcomeOffer {
                            handler.removeCallbacksAndMessages(null)
                            viewModel.setLoadingZipCodes(false)
                            resetMainActivityViewModelData()
                            launchHomeFragment()
                        }
                    }, mainActivityViewModel?.elevatedUseFlowDelay ?: 0L
                )
            } else {
                launchHomeFragment()
            }

        }
    }

    /**
     * Clears the elevated-user values so later exits skip the welcome-offer delay.
     */
    internal fun resetMainActivityViewModelData() {
        mainActivityViewModel?.elevatedUseMboxValue = ""
        mainActivityViewModel?.elevatedUseFlowDelay = 0L
    }

    /**
     * Either opens the home screen directly or updates the cart badge and closes the fulfillment
     * flow through the shared container view model, depending on the IS_LAUNCH_HOME argument.
     */
    private fun launchHomeFragment() {
        if (isLaunchHomePage) {
            mainActivity?.launchHomeFragment()
        } else {
            mainActivity?.updateCartQuantityForUMA()
            fulfillmentContainerViewModel.exitFulfillmentFlow()
        }
    }

    /**
     * Shows the redirect dialog only when the zip has an entry in the redirect filter list and
     * that entry is non-null.
     */
    private fun checkLakePowellAndDisplayPrompt(zip: String) {
        if (StoreRedirectFilterObject.doesZipExist(zip)) {
            val storeFilter = StoreRedirectFilterObject.getLIST()[zip]
            // The cancel button clears delivery, pickup and in-store selections, so the user has
            // to pick a service type again.
            val ok = DialogButton(
                getString(R.string.store_redirect_cancel)
            ) { dialog, _ ->
                dialog.dismiss()
                viewModel.isDeliverySelected = false
                viewModel.setDeliveryStoreSelected(false)
                viewModel.setPickUpStoreSelected(false)
                viewModel.setInStoreRunStoreSelected(false)
            }
            if (storeFilter != null) {
                getActivity()?.let { fragmentActivity ->
                    StoreRedirectFilterObject.redirectUser(
                        fragmentActivity, storeFilter, ok, null
                    )
                }
            }
        }
    }

    /**
     * Used to set the selected Service Type
     *
     * @param pServiceType
     */
    private fun selectServiceType(pServiceType: String) {
        // A chip that is already active only announces that it is already selected and does not
        // call the view model again. Any unknown value resets the service-type-selected data to
        // false.
        when (pServiceType) {
            "SERVICE_TYPE_PICKUP_SELECTED" -> {
                LogAdapter.debug(TAG, "ChangeFulfillmentTypeToPickup", true)
                if (!viewModel.isPickUpSelected) {
                    binding.pickupChip.announceForAccessibility(getString(R.string.pickup_button_selected))
                    Utils.hideKeyboard(this.context, binding.pickupChip)
                    viewModel.selectPickup()
                } else {
                    binding.pickupChip.announceForAccessibility(getString(R.string.pickup_button_already_selected))
                }

            }

            "SERVICE_TYPE_DELIVERY_SELECTED" -> {
                LogAdapter.debug(TAG, "ChangeFulfillmentTypeToDelivery", true)
                if (!viewModel.isDeliverySelected) {
                    Utils.hideKeyboard(this.context, binding.deliveryChip)
                    binding.deliveryChip.announceForAccessibility(getString(R.string.delivery_button_selected))
                    viewModel.selectDelivery()
                } else {
                    binding.deliveryChip.announceForAccessibility(getString(R.string.delivery_button_already_selected))
                }
            }

            "SERVICE_TYPE_IN_STORE_SELECTED" -> {
                LogAdapter.debug(TAG, "ChangeFulfillmentTypeToInStore", true)
                if (!viewModel.isInStoreSelected()) {
                    binding.instoreChip.announceForAccessibility(getString(R.string.instore_button_selected))
                    viewModel.selectInStore()
                } else {
                    binding.instoreChip.announceForAccessibility(getString(R.string.instore_button_already_selected))
                }

            }

            else -> {
                viewModel.serviceTypeSelectedDataSetToFalse()
            }
        }
    }

    /**
     * Hands the tapped store to the view model. Only eCom delivery stores get an accessibility
     * announcement with their banner text and a 1-based position.
     */
    override fun onDugClicked(position: Int) {
        val dugObj = dugAdapter.getObjForPosition(position)
        dugObj?.let {
            if (dugObj.isEcomDeliveryStore) {
                binding.storeListItems.announceForAccessibility(
                    resources.getString(
                        R.string.delivery_store_selected_v3,
                        resources.getString(R.string.drive_up_and_go_selected),
                        "${dugObj.banner}${
                            if (BannerUtils.getString(Banners.getCurrentBanner().alternativeBannerName) == dugObj.banner) getString(
                                R.string.delivery_body_same_banner,
                                dugObj.banner
                            ) else getString(R.string.delivery_body_different_banner, dugObj.banner)
                        }",
                        (position + 1).toString(),
                        dugAdapter.itemCount.toString()
                    )
                )
            }
            viewModel.setDugObject(dugObj)
        }
    }

    /**
     * A repeat tap only re-announces the store as already selected. Delivery stores read their
     * banner text, and others read distance, address and the optional location type. The view
     * model is not changed.
     */
    override fun onDugAlreadyClicked(position: Int) {
        val store = dugAdapter.getObjForPosition(position)
        store?.let {
            val accessibilityText =
                if (store.isEcomDeliveryStore) {
                    resources.getString(
                        R.string.delivery_store_selected_v3,
                        resources.getString(R.string.already_selected),
                        "${dugAdapter.getObjForPosition(position)?.banner}${
                            if (BannerUtils.getString(Banners.getCurrentBanner().alternativeBannerName) == dugAdapter.getObjForPosition(
                                    position
                                )?.banner
                            )
                                getString(R.string.delivery_body_same_banner, dugAdapter.getObjForPosition(position)?.banner)
                            else
                                getString(
                                    R.string.delivery_body_different_banner,
                                    dugAdapter.getObjForPosition(position)?.banner
                                )
                        }",
                        (position + 1).toString(),
                        dugAdapter.itemCount.toString()
                    )
                } else {
                    resources.getString(
                        R.string.store_selected_v3,
                        resources.getString(R.string.already_selected),
                        "${dugAdapter.getObjForPosition(position)?.distance}${getString(R.string.miles_away)}${
                            dugAdapter.getObjForPosition(position)?.fullAddress
                        }${dugAdapter.getObjForPosition(position)?.locationType ?: ""}",
                        (position + 1).toString(),
                        dugAdapter.itemCount.toString()
                    )
                }
            binding.storeListItems.announceForAccessibility(accessibilityText)
        }
    }

    override fun navigateToStoreDetailsPage(storeId: String) {
        // Builds the store details arguments mostly by forwarding this fragment's own arguments.
        // The zip comes from the text field, cart and cross-button flags are forced off, and the
        // store list is empty when none was passed. For two banner checks, delivery is enabled
        // only when both the argument and Features.DELIVERY_AVAILABLE_HA are true.
        fulfillmentContainerViewModel.launchStoreDetails.value = bundleOf(
            "storeid" to storeId,
            "isFromFulfillmentBar" to (arguments?.getBoolean("isFromFulfillmentBar")
                ?: false),
            IS_FROM_CART to false,
            DUG_ENABLED to (arguments?.getBoolean(DUG_ENABLED) ?: false),
            "ZIP_CODE" to binding.zipCodeEditText.editTextView.text.toString(),
            "DELIVERY_STORE_ID" to arguments?.getString("DELIVERY_STORE_ID"),
            "STORE_LIST" to (if (!zipValidationResponse?.stores.isNullOrEmpty())
                zipValidationResponse?.stores as ArrayList<out Parcelable?>
            else ArrayList<EcomDeliveryStore>()),
            DELIVERY_BANNER to arguments?.getString(DELIVERY_BANNER),
            "IS_FROM_CI_FLOW" to (arguments?.getBoolean(IS_FROM_CI_FLOW) ?: false),
            DELIVERY_ENABLED to if (com.gg.uma.api.util.Utils.isHaggenBanner() || com.gg.uma.api.util.Utils.isAndronicosBanner()) ((arguments?.getBoolean(
                DELIVERY_ENABLED
            ) == true) && Features.DELIVERY_AVAILABLE_HA)
            else (arguments?.getBoolean(DELIVERY_ENABLED) ?: false),
            SHOW_CROSS_BUTTON to false
        )
    }

    /**
     * Shipping methods are requested for the typed zip only when that flag is on. The store-type
     * flags are recomputed from the chosen store and service type on each tap.
     */
    private fun startShopping() {
        if(UtilFeatureFlagRetriever.isMkpShippingReturnUpdateEnabled()){
            viewModel.getSellerShippingMethod(binding.zipCodeEditText.editTextView.text.toString())
        }
        Utils.hideKeyboard(this.context, binding.serviceSelectionBtn)
        val isDivestitureStore = viewModel.dugObject?.isDivestitureStore ?: false
        val isKrogerStore = viewModel.dugObject?.isKrogerStore ?: false
        // A divestiture store counts only with the 3P flag on and delivery or pickup selected. A
        // store with isKrogerStore set counts only with its flag on and in-store or pickup
        // selected.
        val supportedDivestitureStore =
            isCnsDivest3PExpEnabled && isDivestitureStore && (viewModel.isDeliverySelected || viewModel.isPickUpSelected)
        val supportedKrogerStore =
            isKrogerFFEnabled && isKrogerStore && (viewModel.isInStoreSelected() || viewModel.isPickUpSelected)
        isDivestitureStoreEnabled = supportedDivestitureStore
        isKrogerStoreEnabled = supportedKrogerStore

        if (isCnsDivest1PExpEnabled && isDivestitureStore) {
            com.gg.uma.api.util.Utils.trackActionForDivestureStore(
                "modalClick",
                "c-and-s-store-selection|${BannerUtils.getBannerName()}"
            )
        }
        if (Util.isDiverstureStoreEnabled()) {
            Constants.setToDisplayDivestitureStorePopUpInHome(true)
        }

        // Either supported store type sends the user to the brand mismatch screen instead of the
        // normal start-shopping path in the view model.
        if (isDivestitureStoreEnabled || isKrogerStoreEnabled) {
            openPuntScreenForDivestitureStore()
        } else {
            viewModel.onStartShoppingClick()
        }
    }

    /**
     * The CTA text follows the service type, and in-store gets an empty string. The bannerUpdated
     * value it sets is also what the profile result observer later passes to the brand mismatch
     * bundle.
     */
    private fun openPuntScreenForDivestitureStore() {
        val cta = if (viewModel.isDeliverySelected) {
            getString(R.string.home_delivery_title)
        } else if (viewModel.isPickUpSelected) {
            getString(R.string.service_type_pickup)
        } else {
            ""
        }
        // Falls back to the app banner's host name when no store is chosen or the store has no
        // banner.
        val banner = viewModel.dugObject?.banner
            ?: Settings.GetSingltone().appBanner.hostName
        viewModel.bannerUpdated = banner
        val serviceTypeToLaunchBrandMismatch = BrandMismatchFragmentV2.getBundleData(
            viewModel.bannerUpdated,
            isFromFulfillment,
            showCrossButton,
            false,
            cta,
            isDivestitureStoreEnabled = isDivestitureStoreEnabled,
            isKrogerStoreEnabled = isKrogerStoreEnabled,
        )
        fulfillmentContainerViewModel.launchBrandMismatch.value =
            serviceTypeToLaunchBrandMismatch
    }

    /**
     * When the screen is shown again, bottom sheet dragging is re-enabled. For delivery, the
     * currently selected address is pushed back into the view model.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            fulfillmentContainerViewModel.disableBottomSheetDrag(false)

            if (viewModel.isDeliverySelected) {
                val deliveryAddress =
                    fulfillmentContainerViewModel.getSelectedAddress()
                viewModel.setStoresByAddress(deliveryAddress)
            }
        }
    }
}
