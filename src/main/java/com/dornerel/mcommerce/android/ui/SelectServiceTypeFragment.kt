/*
 * Lets the user choose how to shop (pickup, delivery or in-store) and a store, then saves that
 * choice and moves on. onCreate builds the view model and passes it the fragment arguments.
 * onViewCreated wires the store list, zip-code search and scroll paging, and starts two LiveData
 * observers. mDugStoreObserver turns each store-list result into selection, error and
 * accessibility state. mUCADeliveryPrefs handles the saved preference by refreshing data and
 * fetching the cart, going home, or opening the banner-mismatch screen. startShopping chooses
 * between that mismatch screen and saving the preference, and sets two store flags that
 * openPuntScreenForDivestitureStore reads later.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.DugStoreAdapter
import com.dornerel.mcommerce.android.databinding.SelectServiceTypeFragmentBinding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel

/**
 * Also serves as the store adapter's click listener, so row taps come back through onDugClicked
 * and onDugAlreadyClicked.
 */
class SelectServiceTypeFragment : BaseFragment(), DugStoreAdapter.OnDugStoreItemListener {
    private lateinit var binding: SelectServiceTypeFragmentBinding
    private lateinit var dugAdapter: DugStoreAdapter
    /**
     * Assigned in onCreate, before onCreateView hands it to the binding; reading it earlier throws
     * an uninitialized-property exception.
     */
    lateinit var viewModel: SelectServiceTypeViewModel

    private var isFromFulfillment: Boolean = false
    private var showCrossButton: Boolean = false
    private var isFromCart: Boolean = false
    /**
     * Guards the one-time store selection run from the list's layout manager. It is a fragment
     * field and is not reset in onViewCreated, so a recreated view does not repeat that selection.
     */
    var viewLoaded: Boolean = false
    /**
     * This field and the next one are written only by startShopping and read by
     * openPuntScreenForDivestitureStore, so they hold the values from the most recent
     * startShopping call.
     */
    private var isDivestiveStoreEnabled: Boolean = false
    private var isKrogerStoreEnabled: Boolean = false

    /**
     * Each lazy flag reads the feature flags once, on first use. The 1P and 3P variants differ
     * only in the divest sub-flag (off for 1P, on for 3P), so at most one of them is true.
     */
    private val isCnsDivest1PExpEnabled by lazy {
        (UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && !UtilFeatureFlagRetriever.isCnsDivestEnabled())
    }

    private val isCnsDivest3PExpEnabled by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isCnsDivestEnabled()
    }

    private val isKrogerFFEnabled by lazy {
        (UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isKrogerMergerEnabled())
    }

    /**
     * Argument keys read in onCreate and onViewCreated; isFromFulfillmentBar and isZipCodeChanged
     * are read as string literals instead.
     */
    companion object {
        const val IS_FROM_CART = "CART"
        const val SHOW_CROSS_BUTTON = "SHOW_CROSS_BUTTON"
        const val ZIP_CODE = "ZIP_CODE"
        const val DELIVERY_STORE_ID = "DELIVERY_STORE_ID"
        const val DUG_ENABLED = "DUG_ENABLED"
        const val DELIVERY_ENABLED = "DELIVERY_ENABLED"
        const val DELIVERY_BANNER = "DELIVERY_BANNER"
        const val ON_BOARDING_OFF_BANNER = "ON_BOARDING_OFF_BANNER"
        const val IS_FROM_CI_FLOW = "IS_FROM_CI_FLOW"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Setting the theme here, before onCreateView inflates the layout, makes the inflated
        // views use the no-action-bar theme.
        context.setTheme(R.style.AppTheme_NoActionBar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deliveryTypePreferences = DeliveryTypePreferences(context)
        val dugRepository = DugRepository()
        val repository = SelectServiceTypeRepository()
        val cartRepository = CartRepository()
        val storeRepository = StoreRepository()
        val userPreferences = UserPreferences(context)
        val featuresFlagRetriever = FeaturesFlagRetriever(Settings.GetSingltone().getAppContext())
        // ViewModelProviders calls the factory only when no view model exists yet for this
        // fragment; otherwise the existing instance is returned and the repositories built above
        // go unused.
        viewModel = ViewModelProviders.of(this, SelectServiceTypeViewModel.Factory(
                deliveryTypePreferences,
                dugRepository,
                repository,
                cartRepository,
                storeRepository,
                userPreferences,
                featuresFlagRetriever
        )).get(SelectServiceTypeViewModel::class.java)

        // Comparing with true turns a missing arguments bundle into false; getBoolean already
        // returns false for an absent key.
        isFromFulfillment = arguments?.getBoolean("isFromFulfillmentBar") == true
        isFromCart = arguments?.getBoolean(IS_FROM_CART) == true
        showCrossButton = arguments?.getBoolean(SHOW_CROSS_BUTTON) == true
        // With no arguments bundle, the DUG_ENABLED and DELIVERY_ENABLED values arrive as null,
        // while the last three fall back to false through the elvis operator.
        viewModel.initData(
                arguments?.getString(ZIP_CODE),
                arguments?.getString(DELIVERY_STORE_ID),
                arguments?.getBoolean(DUG_ENABLED),
                arguments?.getBoolean(DELIVERY_ENABLED),
                arguments?.getString(DELIVERY_BANNER),
                arguments?.getBoolean(ON_BOARDING_OFF_BANNER) ?: false,
                arguments?.getBoolean(IS_FROM_CI_FLOW) ?: false,
                arguments?.getBoolean("isZipCodeChanged") ?: false
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.select_service_type_fragment, container, false)
        initViews(binding.root)
        // Exposes this fragment and its view model to the layout's binding expressions.
        binding.fragment = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is created for each view, with this fragment registered as its row
        // listener.
        dugAdapter = DugStoreAdapter()
        dugAdapter.setClickListener(this)
        binding.zipCodeEditText.btnNextView.contentDescription = resources.getString(R.string.search_for_zipcode)
        // Only the keyboard's search action starts validation; returning false for any other
        // action leaves it to the default handling.
        binding.zipCodeEditText.editTextView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                validateZipCode()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // A zip passed in the arguments takes priority; otherwise getSelectedDugStoreZip supplies
        // it.
        val zipCode = arguments?.getString(ZIP_CODE) ?: viewModel.getSelectedDugStoreZip()
        viewModel.pickUpZipCode = zipCode


        // The request starts before the adapter and observer are attached; results still reach the
        // list because LiveData delivers its latest value when the observer below registers.
        viewModel.loadStores()
        // onLayoutCompleted runs after every layout pass, so without the viewLoaded guard the
        // first store would be re-selected each time the list lays out.
        binding.rvDugStores.layoutManager = object : LinearLayoutManager(activity) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                // Run the initial store selection once, after the first layout pass
                if (!viewLoaded) {
                    viewLoaded = true
                    onDugStoreListLoaded()
                }
            }
        }
        binding.rvDugStores.adapter = dugAdapter

        // Checks only downward scrolls. The row under the scroll offset is looked up, and position
        // 0 is used if none is found. When no request is in progress and that row sits just before
        // viewModel.scrollPosition, the next chunk is arranged. Example: with scrollPosition 10,
        // reaching row 9 triggers arrangeDataForDugStoreList and row 8 does not.
        binding.scroller.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, scrollX, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                val childView = binding.rvDugStores.findChildViewUnder(scrollX.toFloat(), scrollY.toFloat())
                val pos = childView?.let { binding.rvDugStores.getChildAdapterPosition(it) } ?: 0
                if (viewModel.apiState != SelectServiceTypeViewModel.ApiStatus.IN_PROGRESS) {
                    if (viewModel.scrollPosition - 1 == pos) {
                        viewModel.arrangeDataForDugStoreList()
                    }
                }
            }
        })
        // Both observers are bound to the view lifecycle, so they stop receiving updates once the
        // view is destroyed.
        viewModel.dugStores.observe(viewLifecycleOwner, mDugStoreObserver)
        viewModel.ucaDeliveryPrefsLiveData
                .observe(viewLifecycleOwner, mUCADeliveryPrefs)

        if (isFromFulfillment)
            AnalyticsReporter.trackState(AnalyticsScreen.SELECT_FULFILLMENT_TYPE)
        else
            AnalyticsReporter.trackState(AnalyticsScreen.SELECT_SERVICE_TYPE)

        // When delivery is already chosen at start, the redirect check runs for the initial zip,
        // just as a tap on the delivery card would.
        if (viewModel.isDeliverySelected) {
            viewModel.initZipCode?.let { checkLakePowellAndDisplayPrompt(it) }
        }
    }

    /**
     * The progress dialog closes whenever the LiveData returned by the view model emits.
     */
    fun validateZipCode() {
        Utils.hideKeyboard(context, binding.zipCodeEditText)
        startProgressDialog(context?.getString(R.string.dialog_downloading_message), context)
        viewModel.validateZipCode()?.observe(viewLifecycleOwner, Observer {
            endProgressDialog()
        })
    }

    private fun getDugStores() {
        Utils.hideKeyboard(context, binding.zipCodeEditText)
        viewModel.getDugStoreDetails()
    }

    /**
     * Every result first clears the loading state. On success the first store, if there is one, is
     * preselected and announced, the list goes to the view model, and the store-selected flag for
     * the current mode is set true. On failure the list is emptied, the error message is shown,
     * and that same flag is set false.
     */
    private val mDugStoreObserver = Observer<DataWrapper<List<DugObject>>> { it ->
        viewModel.setLoadingZipCodes(false)
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            viewModel.setShowButton(true)
            viewModel.setZipCodeError(false)
            viewModel.setShowZipCodeStatus(false)

            val newList = it.data
            if (!newList.isNullOrEmpty()) {
                // Mutates the first DugObject in place, so its selected state travels with the
                // list that setStores receives below.
                newList[0].isSelected = true
                dugAdapter.setSelectedStorePosition(0)
                dugAdapter.setSelectedStoreId(newList[0].roNo)

                // Announces the first store as item "1" out of the list size, for example "1" of
                // "4". Extra store-card text is added only when checkStoreCardInfoIsVisible
                // returns true.
                binding.rvDugStores.announceForAccessibility(resources.getString(R.string.store_selected, resources.getString(R.string.drive_up_and_go_selected), newList[0].distance + resources.getString(R.string.miles_away) + newList[0].fullAddress + (newList[0].locationType ?: "") + if (DugObject.checkStoreCardInfoIsVisible(newList[0].isDivestitureStore, newList[0].isKrogerStore, newList[0].is1PDivestitureDivision)) DugObject.mKrogerAndDivestitureStoreCardInfo(newList[0]) else "", "1", newList.size.toString()))
                viewModel.setDugObject(newList[0])
            } else {
                // An empty or null list clears the adapter selection using position -1 and an
                // empty store id.
                dugAdapter.setSelectedStorePosition(-1)
                dugAdapter.setSelectedStoreId("")
            }
            viewModel.setStores(newList)
            viewModel.notifyVariables()
            // In-store mode and pickup mode keep separate store-selected flags; only the flag for
            // the active mode changes.
            if (viewModel.isInStoreSelected()) {
                viewModel.setInStoreRunStoreSelected(true)
            } else {
                viewModel.setPickUpStoreSelected(true)
            }
        } else {
            // The list is emptied before the error state is set, so the view shows no stale stores
            // alongside the error message.
            viewModel.setStores(emptyList())
            // generated data-binding field id
            viewModel.notifyPropertyChanged(1725)

            viewModel.setShowButton(false)
            viewModel.setZipCodeError(true)
            viewModel.setShowZipCodeStatus(true)
            viewModel.setZipCodeErrorMessage(it.message)

            if (viewModel.isInStoreSelected()) {
                viewModel.setInStoreRunStoreSelected(false)
            } else
                viewModel.setPickUpStoreSelected(false)

            viewModel.notifyVariables()
        }
    }


    /**
     * Does nothing unless the zip is listed in StoreRedirectFilterObject and the fragment is
     * attached to an activity. The dialog's cancel button clears the delivery choice and both
     * store-selected flags. No second callback is passed.
     */
    private fun checkLakePowellAndDisplayPrompt(zipCode: String) {
        if (StoreRedirectFilterObject.doesZipExist(zipCode)) {
            StoreRedirectFilterObject.LIST[zipCode]?.let { lakePowellObject ->
                getActivity()?.let {
                    val positiveCallback = DialogButton(getString(R.string.store_redirect_cancel)) { dialogInterface, i ->
                        dialogInterface.dismiss()
                        viewModel.isDeliverySelected = false
                        viewModel.setPickUpStoreSelected(false)
                        viewModel.setInStoreRunStoreSelected(false)
                    }
                    StoreRedirectFilterObject.redirectUser(it, lakePowellObject, positiveCallback, null)
                }
            }
        }
    }

    /**
     * Dispatches on the tapped card's id. Tapping the card that is already active only announces
     * that fact and does not reload. Pickup reloads stores, and in-store revalidates the zip,
     * which shows a progress dialog. Any other view restores the elevations and clears every mode
     * and store-selected flag.
     */
    fun selectServiceType(view: View) {
        when (view.id) {
            R.id.type_pickup_card -> {
                if (!viewModel.isPickUpSelected) {
                    binding.typeDeliveryCard.announceForAccessibility(getString(R.string.pickup_button_selected))
                    viewModel.selectPickup()
                    getDugStores()
                } else {
                    binding.typeDeliveryCard.announceForAccessibility(getString(R.string.pickup_button_already_selected))
                }
            }
            R.id.type_delivery_card -> {
                // Runs before the already-selected test, so the redirect prompt can appear even
                // when delivery is already active.
                viewModel.initZipCode?.let { checkLakePowellAndDisplayPrompt(it) }
                if (!viewModel.isDeliverySelected) {
                    Utils.hideKeyboard(context, binding.typeDeliveryCard)
                    binding.typeDeliveryCard.announceForAccessibility(getString(R.string.delivery_button_selected))
                    viewModel.selectDelivery()
                } else {
                    binding.typeDeliveryCard.announceForAccessibility(getString(R.string.delivery_button_already_selected))
                }
            }
            R.id.type_instore_card -> {
                if (!viewModel.isInStoreSelected()) {
                    binding.typeDeliveryCard.announceForAccessibility(getString(R.string.instore_button_selected))
                    viewModel.selectInStore()
                    validateZipCode()
                } else {
                    binding.typeDeliveryCard.announceForAccessibility(getString(R.string.instore_button_already_selected))
                }
            }
            else -> {
                view.elevation = resources.getDimensionPixelOffset(R.dimen.margin_3).toFloat()
                binding.typeDeliveryCard.elevation = resources.getDimensionPixelOffset(R.dimen.margin_3).toFloat()
                viewModel.isDeliverySelected = false
                viewModel.isPickUpSelected = false
                viewModel.setPickUpStoreSelected(false)
                viewModel.setInStoreRunStoreSelected(false)
                viewModel.isInStoreSelected = false
            }
        }
    }

    fun onDugStoreListLoaded() {
        // Starting at 0 means an empty store list keeps index 0.
        var nameToDisplay = 0
        // Stops at the first store flagged as a divestiture or merger store. Every non-matching
        // store before it sets -1, so -1 is left only when no store matches.
        for ((i, it) in viewModel.stores.withIndex()) {
            if (it.isDivestitureStore == true || it.isKrogerStore == true) {
                nameToDisplay = i
                break
            } else {
                nameToDisplay = -1
            }
        }
        // Falls back to the first store when the feature is off or nothing matched. Example: flags
        // [false, false, true] give 2 when launchZipCodeForDivestitureStore is true, and 0
        // otherwise.
        if (!Util.launchZipCodeForDivestitureStore() || nameToDisplay == -1) {
            nameToDisplay = 0
        }
        Utils.nestedScrollToView(binding.scroller, binding.typeDeliveryCard)
        // Selection depends on deliveryAndPickupStoreListWithUnavailableItems, a different list
        // from the stores scanned above.
        if (!viewModel.deliveryAndPickupStoreListWithUnavailableItems.isNullOrEmpty()) {
            dugAdapter.selectDug(nameToDisplay)
            onDugClicked(nameToDisplay)
        }
    }

    /**
     * fulfillmentType stays empty when neither delivery nor pickup is selected, which covers
     * in-store mode.
     */
    private fun openPuntScreenForDivestitureStore() {
        var fulfillmentType = ""
        when {
            viewModel.isDeliverySelected -> fulfillmentType = getString(R.string.home_delivery_title)
            viewModel.isPickUpSelected -> fulfillmentType = getString(R.string.service_type_pickup)
        }
        // bannerUpdated is overwritten only in this case, with the chosen store's banner or, if
        // that is null, the app banner's host name.
        if (isKrogerStoreEnabled) {
            val banner = viewModel.dugObject?.banner ?:
                    Settings.GetSingltone().getAppBanner().getHostName()
            viewModel.bannerUpdated = banner
        }
        openBannerMismatchFragment(viewModel.bannerUpdated,
                isFromFulfillment,
                showCrossButton, false,
                fulfillmentType, isDivestiveStoreEnabled, isKrogerStoreEnabled)
    }

    /**
     * Receives the result of updatePreference. The progress dialog closes on every outcome.
     */
    private val mUCADeliveryPrefs: Observer<DataWrapper<ProfileResponse>> = Observer<DataWrapper<ProfileResponse>> { data ->
        endProgressDialog()
        if (data.status == DataWrapper.STATUS.SUCCESS) {
            //check for same banner
            if (viewModel.isSameBanner()) {
                if (activity != null) {
                    activity?.fetchAEMActiveZones()
                }
                activity?.fetchJ4UOffers()
                activity.fetchFeatureFlags()
                activity.fetchAEMActiveZones(HandleFetchAEMZone.ScreenName.DEALS)
                viewModel.disableShowPageFlag()

                AnalyticsReporter.reportAction(AnalyticsAction.FULFILLMENT_TYPE_SELECTED)
                if (LoginPreferences(context).isLoggedIn) {
                    fetchCart()
                } else {
                    activity.launchHomeFragment()
                }
            } else {
                // Different banner: the mismatch screen opens. Its fourth argument is true when
                // the returned postal codes fail BannerUtils validation.
                val bannerUpdated = viewModel.bannerUpdated
                openBannerMismatchFragment(bannerUpdated,
                        isFromFulfillment,
                        showCrossButton,
                        !BannerUtils.validatePostalCodeStoreBanner(data.data?.postalCodes)
                        , "", false, false)
            }
        } else {
            // On failure, the retry button reopens the progress dialog and calls updatePreference
            // again, which brings the result back into this observer.
            displayError(data.errorCode, data.message,
                    DialogInterface.OnClickListener { _, _ ->
                        startProgressDialog(context?.getString(R.string.dialog_downloading_message), context)
                        viewModel.updatePreference()
                    },
                    DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() }, 17
            )
        }
    }

    /**
     * Every emission from the cart LiveData leaves the screen and closes the dialog.
     */
    fun fetchCart() {
        startProgressDialog(getString(R.string.dialog_downloading_message),
                context)
        viewModel.fetchMarketplaceCart()?.observe(viewLifecycleOwner, Observer {
            LogAdapter.verbose(TAG, "Fetch marketplace cart called")
            popBackToCart()
            endProgressDialog()
        })
    }

    /**
     * Pops the back stack up to and including the named entry only when the fragment was opened
     * from the cart and is still added. isAdded matters because parentFragmentManager throws when
     * the fragment is detached.
     */
    private fun popBackToCart() {
        if (isFromCart && isAdded)
            parentFragmentManager.popBackStack("NewToSafeway", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        else activity.launchHomeFragment()
    }

    /**
     * Clears the launch flag, then decides from the chosen store and mode. The first flag needs
     * the 3P experience, a divestiture store, and delivery or pickup. The second needs the merger
     * flag, a merger store, and in-store or pickup. If either is true, the mismatch screen opens
     * without saving.
     */
    fun startShopping() {
        Constants.LAUNCH_ZIPCODE_BG_TO_FG = false
        Utils.hideKeyboard(context, binding.startShopping)
        // With no chosen store, both store checks below are false.
        val isDugStoreDivestiture = viewModel.dugObject?.isDivestitureStore ?: false
        val isDugStoreKroger = viewModel.dugObject?.isKrogerStore ?: false

        isDivestiveStoreEnabled = isCnsDivest3PExpEnabled && isDugStoreDivestiture && (viewModel.isDeliverySelected || viewModel.isPickUpSelected)
        isKrogerStoreEnabled = isKrogerFFEnabled && isDugStoreKroger && (viewModel.isInStoreSelected() || viewModel.isPickUpSelected)

        if (isDivestiveStoreEnabled || isKrogerStoreEnabled) {
            openPuntScreenForDivestitureStore()
        } else {
            // Only records the analytics action; the preference is still saved below.
            if (isCnsDivest1PExpEnabled && isDugStoreDivestiture) {
                com.gg.uma.api.util.Utils.trackActionForDivestureStore("modalClick", "c-and-s-store-selection|${BannerUtils.getBannerName()}")
            }
            if (Util.isDiverstureStoreEnabled()) {
                Constants.setToDisplayDivestitureStorePopUpInHome(true)
            }
            startProgressDialog(getString(R.string.dialog_downloading_message),
                    context)
            // isDivestiveStoreEnabled is always false at this point, because this branch runs only
            // when both flags are false. The result arrives in mUCADeliveryPrefs.
            viewModel.updatePreference(isDivestiveStoreEnabled)
            viewModel.trackZipCode()
            // Global flag that other screens can read to learn that the chosen store changed.
            Constants.IS_SELECTED_STORE_CHANGED = true
        }
    }

    /**
     * Announces the tapped store as position+1 of the adapter's item count (position 0 of 5 reads
     * "1" and "5"), then makes it the view model's store. If getObjForPosition returns null,
     * nothing happens.
     */
    override fun onDugClicked(position: Int) {
        dugAdapter.getObjForPosition(position)?.let {
            binding.rvDugStores.announceForAccessibility(resources.getString(R.string.store_selected,
                    resources.getString(R.string.drive_up_and_go_selected),
                    it.distance + resources.getString(R.string.miles_away) + it.fullAddress + (it.locationType ?: "") + if (DugObject.checkStoreCardInfoIsVisible(it.isDivestitureStore, it.isKrogerStore, it.is1PDivestitureDivision)) DugObject.mKrogerAndDivestitureStoreCardInfo(it) else "",
                    (position + 1).toString(),
                    dugAdapter.getItemCount().toString()))
            viewModel.setDugObject(it)
        }

    }

    /**
     * Only announces the store again; the view model's chosen store is left unchanged.
     */
    override fun onDugAlreadyClicked(position: Int) {
        dugAdapter.getObjForPosition(position)?.let {
            binding.rvDugStores.announceForAccessibility(resources.getString(R.string.store_selected,
                    resources.getString(R.string.already_selected),
                    it.distance + resources.getString(R.string.miles_away) + it.fullAddress + (it.locationType ?: "") + if (DugObject.checkStoreCardInfoIsVisible(it.isDivestitureStore, it.isKrogerStore, it.is1PDivestitureDivision)) DugObject.mKrogerAndDivestitureStoreCardInfo(it) else "",
                    (position + 1).toString(),
                    dugAdapter.getItemCount().toString()))
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // In fulfillment mode, the cart, scan and search items are hidden, and a custom bar is
        // shown whose click opens the home screen; in any other mode the support action bar is
        // hidden.
        if (isFromFulfillment) {
            menu.findItem(R.id.menu_cart).isVisible = false
            menu.findItem(R.id.menu_scan).isVisible = false
            menu.findItem(R.id.menu_search).isVisible = false
            val onClickListener = View.OnClickListener {
                activity.launchHomeFragment()
            }
            val actionBarProperties = ActionBarProperties(0,
                    View.GONE,
                    View.GONE,
                    context?.resources?.getString(R.string.fulfillment_action_bar_title))
            actionBarProperties.setRightCrossButtonVisible(showCrossButton)
            showCustomActionBar(true,
                    this,
                    onClickListener,
                    actionBarProperties
            )
        } else {
            if (actionBar.isShowing)
                activity?.supportActionBar?.hide()
        }
    }

    /**
     * In fulfillment mode, back pops this screen's named entry inclusively; otherwise the whole
     * activity finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isFromFulfillment) activity.supportFragmentManager.popBackStack("SelectServiceType", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        else activity.finish()
    }
}
