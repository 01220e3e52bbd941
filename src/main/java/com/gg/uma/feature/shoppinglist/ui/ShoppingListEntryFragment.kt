/*
 * Hosts the My List landing page: a Compose page inside a data-bound layout, fed by a
 * fragment-scoped ShoppingListViewModel and an activity-scoped MainActivityViewModel. Lists are
 * loaded in onCreate, again in onResume and again when the fragment is unhidden, unless onboarding
 * or a pending second-level screen takes priority. Clicks from the Compose page come back as
 * ShoppingListClickAction values, and onClickListener turns them into navigation actions, deep
 * links or bottom sheets. LiveData observers, tied to the view lifecycle, handle view-model
 * navigation, error dialogs and analytics. The companion object and ShoppingListUtils hold
 * process-wide flags that other screens set and this fragment reads and clears.
 */
package com.gg.uma.feature.shoppinglist.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.fragment.ScanOCREntryBottomSheetFragment
import com.gg.uma.feature.mylist.utils.MyListScanOCRAnalyticsHelper
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.shoppinglist.bottomsheets.CreateOrEditShoppingListInfoBottomSheetFragment
import com.gg.uma.feature.shoppinglist.model.CreateOrEditShoppingListInfoUiModel
import com.gg.uma.feature.shoppinglist.model.OperationType
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.ui.components.ShoppingListEntryPage
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListEntryBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Landing screen of My List
 */
class ShoppingListEntryFragment: BaseFragment(R.layout.fragment_shopping_list_entry), DeeplinkProtocol {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment holds no binding while it
     * has no view.
     */
    private var binder : FragmentShoppingListEntryBinding? = null
    /**
     * Assigned in initializeViewModel at the start of onCreate; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shoppingListViewModel: ShoppingListViewModel
    /**
     * Only assigned when the fragment has a context at creation; otherwise it stays null.
     */
    private var dashboardViewModel: DashboardViewModel? = null
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity gets
     * the same instance.
     */
    private  lateinit var mainActivityViewModel : MainActivityViewModel
    /**
     * Keeps an unhide from reloading twice: it is set after a refresh on show and reset by any
     * later call that neither navigates nor refreshes, such as a hide.
     */
    private var isOnHiddenChangedCalled = false

    /**
     * Static fields outlive every instance of this fragment and are shared with other code; of
     * these, this file itself only reads and resets itemsAddedFromQuickList and
     * selectedShoppingListDataModel.
     */
    companion object {
        var isOnboardingGoToListClicked : Boolean = false
        var selectBuyItAgain : Boolean = false
        var isDwellButtonClicked : Boolean = false
        var navData : String = ""
        /**
         * Reported once in shoppingListTrackState and then set back to 0; for example, 3 becomes
         * "toast-message|items-added-3".
         */
        var itemsAddedFromQuickList : Int = 0
        var isFromIsmHome: Boolean = false
        var isFromAisle: Boolean = false
        /**
         * A one-shot list to open; launchSpecificScreen uses it in preference to the stored active
         * list and then clears it.
         */
        var selectedShoppingListDataModel: ShoppingListDataModel? = null
    }

    /**
     * initializeViewModel must run first, because every later line here touches the lateinit
     * shoppingListViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeViewModel()
        fetchAdsFromGoogle()
        // The feature flag picks which API loads the lists; the same choice is repeated in
        // onResume and onHiddenChanged.
        if(MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            shoppingListViewModel.getCustomListV2GetAllListAPI()
        } else {
            shoppingListViewModel.getAllListFromXAPI()
        }
        // List suggestions are allowed only when the onboarding screen is not due.
        shoppingListViewModel.canShowListSuggestionsFromProductList = !UserUtils.shouldShowMyListOnboardingScreen(requireContext())
        shoppingListViewModel.fetchQuickAddData()
    }

    private fun initializeViewModel() {
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        // Scoped to this fragment, so the instance is recreated with a new fragment instance; the
        // factory receives the hosting activity.
        shoppingListViewModel = ViewModelProvider(this, ShoppingListViewModelFactory(requireActivity())).get(ShoppingListViewModel::class.java)
        if (context != null) {
            dashboardViewModel = ViewModelProvider(requireActivity(), DashboardViewModelFactory(requireContext().applicationContext)).get(DashboardViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts a timer for the landing-page view metric each time a view is created.
        startTimer(label = "MyList landing page view metric", timerType = TimerType.APPDYNAMICS_NAME_ONLY)
        binder = FragmentShoppingListEntryBinding.bind(view)
        binder?.run {
            lifecycleOwner = viewLifecycleOwner
            // The Compose page gets both view models plus three callbacks: search from the title
            // bar, cart, and the click-action router.
            this.shoppingListEntryView.setContent {
                ShoppingListEntryPage(shoppingListViewModel, mainActivityViewModel,
                    { navigateToSearchScreen(isFromTitleBar = true) },
                    { navigateToCartScreen() },
                    { action -> onClickListener(action) }
                )
            }
        }
        // Both observer sets use viewLifecycleOwner, so they are removed with the view and
        // registered again for each new view.
        configureObservers()
        observeScreenNavigation()
    }

    override fun onResume() {
        super.onResume()
        // Checks run in priority order: onboarding first, then a pending second-level screen, and
        // only otherwise a reload of lists and quick-add data.
        when {
            UserUtils.shouldShowMyListOnboardingScreen(requireContext()) -> {
                launchMyListOnboardingFragment()
            }
            checkIfNeedToNavigateToL2Screens() -> {
                val screen = ShoppingListUtils.screenTobeLaunched
                // The check above also passes when screenTobeLaunched is null, because null
                // differs from the landing screen, so this null check is still needed.
                if (screen != null) {
                    launchSpecificScreen(screen)
                }
            }
            else -> {
                if(MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    shoppingListViewModel.getCustomListV2GetAllListAPI()
                } else {
                    shoppingListViewModel.getAllListFromXAPI()
                }
                shoppingListViewModel.fetchQuickAddData()
            }
        }
    }

    fun configureObservers() {
        // A list made on the create sheet opens as a tapped list does.
        shoppingListViewModel.onNewCustomListCreated.observe(viewLifecycleOwner) { newList ->
            onClickListener(ShoppingListClickAction.NavigateToProductList(newList))
        }
        // A null product list is ignored; otherwise the contextual card data is derived from it.
        shoppingListViewModel.quickAddLiveData.observe(viewLifecycleOwner) { productList ->
            productList?.let {
                shoppingListViewModel.getQuickListContextualCardData(it)
            }
        }
        shoppingListViewModel.navigateToNextScreen.observe(viewLifecycleOwner){ screenNavigation->
            val section = screenNavigation.extraData?.getString("pushsection")
            DeepLinkMap.deepLinkNavigation(
                section,
                view,
                this@ShoppingListEntryFragment,
                parentFragment?.requireParentFragment() as? DashBoardFragment,
                mutableMapOf<String, Any?>().apply {
                    put("selectedStoreId", UserPreferences(context).getStoreId())
                    put("actionID", screenNavigation.screenNavigationAction)
                    // API 33 and later use the typed getParcelable overload; older versions fall
                    // back to the deprecated untyped call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        put("productModel", screenNavigation.extraData?.getParcelable("productModel", Parcelable::class.java))
                    }
                    else {
                        @Suppress("DEPRECATION")
                        put("productModel", screenNavigation.extraData?.getParcelable<Parcelable>("productModel"))
                    }
                    put("data_model",screenNavigation.extraData?.getString("data_model"))
                    put("tab_name",screenNavigation.extraData?.getString("tab_name"))
                    put("aemZoneAnalyticsValue",screenNavigation.extraData?.getString("aemZoneAnalytics"))
                    put("NAV_DATA",screenNavigation.extraData?.getString("NAV_DATA"))
                },
                parentFragmentManager
            )
        }
        // The emitted value is ignored; each emission just triggers one state report.
        shoppingListViewModel.triggerTrackStateAnalytics.observe(viewLifecycleOwner){
            shoppingListTrackState()
        }
    }

    /**
     * This method is used to navigate to search screen
     */
     private fun navigateToSearchScreen(isFromTitleBar: Boolean = false, isEnhancedListSearch: Boolean = false, isFromProductList: Boolean = false) {
        // From the title bar only IS_FROM_SHOPPING_LIST_BAR is true; from enhanced list search,
        // ENHANCE_LIST_SEARCH and FROM_PRODUCT_LIST are true and the title-bar flag is false.
        val bundle = Bundle().apply {
            putBoolean("ENHANCE_LIST_SEARCH", isEnhancedListSearch)
            putBoolean("FROM_PRODUCT_LIST", isFromProductList)
            putBoolean("IS_FROM_SHOPPING_LIST_BAR", isFromTitleBar)
        }
        navigateSafely(
            this,
            R.id.action_shoppingListEntryFragment_to_searchContainer,
            bundle
        )
    }

    /**
     * This method is used to launch the cart screen
     */
    private fun navigateToCartScreen() {
        // Sets a global flag before the cart launch; this code never resets it.
        Constants.IS_FROM_SHOPPING_LIST = true
        launchCartFragment()
    }


    /**
     * This method will be called when any fragment makes other (already added) fragment visible or invisible
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A pending second-level screen takes priority over the refresh, whether the fragment is
        // being shown or hidden.
        val needToNavigate = checkIfNeedToNavigateToL2Screens()

        if (needToNavigate) {
            ShoppingListUtils.screenTobeLaunched?.let {
                launchSpecificScreen(it)
            }
        } else if (!hidden && isScreenVisible() && !isOnHiddenChangedCalled) {
            isOnHiddenChangedCalled = true
            fetchAdsFromGoogle()
            if(MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                shoppingListViewModel.getCustomListV2GetAllListAPI()
            } else {
                shoppingListViewModel.getAllListFromXAPI()
            }
            // A server sync is run only with the custom-list flag off, after the flag-dependent
            // list load above.
            if (!MyListFeatureFlagUtils.isCustomListV1Enabled()) { shoppingListViewModel.syncShoppingListFromServer(isFromEntryScreen = true) }
        } else {
            isOnHiddenChangedCalled = false
        }

        // Runs after either branch above, so a scan sheet flagged to stay open is reopened
        // whenever the screen is visible.
        if (isScreenVisible() && MyListScanOCRUtils.keepScanOCRBottomSheetOpen) {
            openScanOCR()
        }

        if(hidden){
            // Tracked actions are cleared only on hide, not on show.
            shoppingListViewModel.clearTrackActions()
        }
    }

    /**
     * This method is used to perform any necessary cleanup tasks before the view is destroyed
     */
    override fun onDestroyView() {
        // The binding is cleared before super so nothing keeps the view once it is torn down.
        binder = null
        super.onDestroyView()
    }

    /**
     * This is used to observe the screen navigation actions
     */
    private fun observeScreenNavigation() {
        shoppingListViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner, { screenNavigationAction ->
            if (screenNavigationAction.screenNavigationAction == R.id.action_clippedDealsFragment_to_clippedDealsDetailFragment) {
                findNavController().navigate(
                    screenNavigationAction.screenNavigationAction,
                    screenNavigationAction.extraData
                )
            }
        })

        // Lets activity-level code ask this fragment to open a second-level screen.
        mainActivityViewModel.launchSpecificScreenOnShoppingList.observe(viewLifecycleOwner) { screen ->
            launchSpecificScreen(screen)
        }

        shoppingListViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) { action ->
            if (action == "myListSyncGetAllErrorMultiList") {
                if (isScreenVisible()) {
                    showErrorDialog(
                        title = getString(R.string.myList_sync_oh_nuts_title),
                        desc = getString(R.string.myList_sync_oh_nuts_load_msg),
                        positiveButton = getString(R.string.try_again),
                        negativeButton = getString(com.dornerel.andztp.R.string.cancel),
                        action = action
                    )
                }
            } else if (action == "CUSTOM_LIST_LIMIT_EXCEED_ERROR") {
                if (isScreenVisible()) {
                    // With no negative button, Close goes through the positive handler and so
                    // calls retryListSyncAPI with this action code before dismissing.
                    showErrorDialog(
                        title = getString(R.string.customList_create_list_limit_error_title),
                        desc = getString(R.string.customList_create_list_limit_error_msg),
                        positiveButton = getString(com.dornerel.andztp.R.string.close),
                        negativeButton = null,
                        action = action
                    )
                }
            }
        }
    }

    /**
     * This method is used to show the error dialog
     */
    private fun showErrorDialog(
        title: String,
        desc: String,
        positiveButton: String?,
        negativeButton: String?,
        action: String? = null
    ) {
        // A null label gives a null button; any positive button calls retryListSyncAPI with the
        // dialog's action code, then dismisses.
        val positiveDialogButton = positiveButton?.let {
            DialogButton(it) { dialog, _ ->
                shoppingListViewModel.retryListSyncAPI(action)
                dialog.dismiss()
            }
        }
        val negativeDialogButton = negativeButton?.let {
            DialogButton(it) { dialog, _ ->
                dialog.dismiss()
            }
        }
        // The third button slot is left null and the dialog content is centered.
        Utils.showMessageDialog(
            title,
            desc,
            positiveDialogButton,
            negativeDialogButton,
            null,
            Gravity.CENTER
        )
    }

    private fun launchMyListOnboardingFragment() {
        // Checks the onboarding condition again, so the call does nothing if onboarding is no
        // longer due; pending navigation data is cleared before navigating.
        if (UserUtils.shouldShowMyListOnboardingScreen(requireContext())) {
            ShoppingListUtils.resetShoppingListNavData()
            navigateSafely(
                this,
                R.id.action_my_items_fragment_to_myListOnboardingFragment
            )
        }
    }

    /**
     * This is used to handle click events based onAction
     */
    private fun onClickListener(action: ShoppingListClickAction){
        when(action){
            is ShoppingListClickAction.NavigateToProductList -> {
                val bundle = Bundle()
                // Yields the analytics tag "cta:lp-my-list|button|shopping-list".
                bundle.putString("NAV_DATA", String.format("cta:lp-my-list|button|%s", "shopping-list"))
                // Only with the custom-list flag is the tapped list passed on and stored as the
                // active list, which launchSpecificScreen later reads back from preferences.
                if(MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    bundle.putParcelable("SHOPPING_LIST_DATA_MODEL", action.dataModel)
                    ShoppingListUtils.setActiveShoppingListInfoInPreferences(action.dataModel)
                }
                navigateSafely(
                    this,
                    R.id.action_shoppingListEntryFragment_to_shoppingListDetailsFragment,
                    bundle
                )
            }
            is ShoppingListClickAction.NavigateToMyDeals -> {
                val bundle = Bundle().apply {
                    putString("NAV_DATA", String.format("cta:lp-my-list|button|%s", "clipped-deals"))
                }
                navigateSafely(
                    this,
                    R.id.action_shoppingListEntryFragment_to_shoppingListMyDealsFragment,
                    bundle
                )
            }
            is ShoppingListClickAction.NavigateToBuyItAgain -> {
                navigateSafely(
                    this,
                    R.id.action_shoppingListEntryFragment_to_shoppingListBiaDetailsFragment
                )
            }
            is ShoppingListClickAction.NavigateToMealsPlan -> {
                // Meal plans and weekly ad open through deep links rather than NavController
                // actions, each with its own fixed action id and analytics tag.
                DeepLinkMap.deepLinkNavigation(
                    "projectmenu",
                    view,
                    this@ShoppingListEntryFragment,
                    parentFragment?.requireParentFragment() as? DashBoardFragment,
                    mutableMapOf<String,Any>().apply {
                        put("actionID", 3022)
                        put("NAV_DATA", "cta:lp-my-list|button|meal-plans")
                    },
                    parentFragmentManager
                )
            }
            is ShoppingListClickAction.NavigateToWeeklyAd -> {
                DeepLinkMap.deepLinkNavigation(
                    "weeklyad",
                    view,
                    this@ShoppingListEntryFragment,
                    parentFragment?.requireParentFragment() as? DashBoardFragment,
                    mutableMapOf<String,Any>().apply {
                        put("actionID", 3041)
                        put("NAV_DATA", String.format("cta:lp-my-list|button|%s", "weekly-ads"))
                    },
                    parentFragmentManager
                )
            }
            is ShoppingListClickAction.NavigateToQuickList -> {
                // If the view model has no quick-add bundle, the tap does nothing; otherwise two
                // extra keys are added to that bundle before navigating.
                val bundle = shoppingListViewModel.getQuickAddBundle()?.apply {
                    putBoolean("ARG_KEY_IS_COMING_FROM_PRODUCT_LIST", true)
                    putString("NAV_DATA", String.format("cta:lp-my-list|button|%s", "quick-list-starter"))
                }
                if (bundle != null) {
                    navigateSafely(
                        this,
                        R.id.action_myItemsFragment_to_quickBasketFragment,
                        bundle
                    )
                }
            }
            is ShoppingListClickAction.NavigateToEnhancedListSearch -> {
                navigateToSearchScreen(isEnhancedListSearch = true, isFromProductList = true)
            }
            is ShoppingListClickAction.NavigateToImportList -> {
                openScanOCR()
            }

            is ShoppingListClickAction.NavigateToCreateList -> {
                openCreateOrEditBottomSheet()
            }
            // The other actions come from the list details screen, not from this page.
            else -> {}
        }
    }

    private fun openScanOCR() {
        // Cleared first so that onHiddenChanged does not reopen the sheet after it has been
        // handled here.
        MyListScanOCRUtils.keepScanOCRBottomSheetOpen = false
        // While the instructions screen is due it is opened instead; otherwise the bottom sheet is
        // shown after an analytics report.
        if(UserUtils.shouldShowMyListOcrInstructionsScreen(requireContext())) {
            navigateSafely(
                this,
                R.id.action_my_items_fragment_to_myListProductImportListFragment,
                Bundle().apply {
                    putString("NAV_DATA", String.format("cta:lp-my-list|button|%s", "import-list"))
                }
            )
        } else {
            val hashMap = hashMapOf<DataKeys,String>(
                DataKeys.MODAL_LINK to "import-list|view"
            )
            // The analytics map carries either the experiment variant or a fixed media placement,
            // never both.
            if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED) {
                hashMap.put(DataKeys.EXPERIMENT_VARIANT, Constants.MULTI_LIST_SELECTED_EXPERIMENT_VARIANT)
            } else {
                hashMap.put(DataKeys.MEDIAPLACEMENT, "skinny-banner#not-recommended#r01#s01")
            }
            MyListScanOCRAnalyticsHelper.trackReportAction(
                AnalyticsAction.MYLIST_OCR_MODEL_VIEW,
                hashMap
            )
            // The sheet is added to the child fragment manager and receives the shared activity
            // view model.
            ScanOCREntryBottomSheetFragment
                .getInstance(
                    mainActivityViewModel = mainActivityViewModel
                )
                .show(
                    childFragmentManager,
                    ScanOCREntryBottomSheetFragment.TAG
                )
        }
    }

    /**
     * This method is used to launch the specific screen
     */
    private fun launchSpecificScreen(screenToBeLaunched: ShoppingListScreens)  {
        // Each handled branch clears pending navigation data first; the landing screen and any
        // other value do nothing.
        when (screenToBeLaunched) {
            ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN -> {
                ShoppingListUtils.resetShoppingListNavData()
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    // Prefers the one-shot companion model and clears it so it is used once;
                    // otherwise the active list from preferences is passed. Either way the
                    // fragment's own arguments are replaced.
                    selectedShoppingListDataModel?.let { oldList ->
                        selectedShoppingListDataModel = null
                        arguments = bundleOf("SHOPPING_LIST_DATA_MODEL" to oldList)
                    } ?: run {
                        arguments = bundleOf("SHOPPING_LIST_DATA_MODEL" to ShoppingListUtils.getActiveShoppingListDataModelFromPreferences())
                    }
                    navigateSafely(
                        this,
                        R.id.action_shoppingListEntryFragment_to_shoppingListDetailsFragment,
                        arguments
                    )
                    // Return prevents the second navigation below, which carries no list model.
                    return
                }
                navigateSafely(
                    this,
                    R.id.action_shoppingListEntryFragment_to_shoppingListDetailsFragment
                )
            }
            ShoppingListScreens.SHOPPING_LIST_CLIPPED_DEALS_SCREEN -> {
                ShoppingListUtils.resetShoppingListNavData()
                navigateSafely(
                    this,
                    R.id.action_shoppingListEntryFragment_to_shoppingListMyDealsFragment
                )

            }
            ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN -> {
                ShoppingListUtils.resetShoppingListNavData()
                navigateSafely(
                    this,
                    R.id.action_shoppingListEntryFragment_to_shoppingListBiaDetailsFragment
                )
            }
            else -> {  }
        }
    }

    private fun checkIfNeedToNavigateToL2Screens(): Boolean {
        // True only when onboarding is not due, the pending screen is not the landing screen (null
        // counts as different) and no non-entry screen is marked as launched.
        return !UserUtils.shouldShowMyListOnboardingScreen(requireContext()) &&
                ShoppingListUtils.screenTobeLaunched != ShoppingListScreens.SHOPPING_LIST_LANDING_SCREEN &&
                !ShoppingListUtils.isShoppingListNonEntryScreenLaunched
    }

    private fun fetchAdsFromGoogle() {
        shoppingListViewModel.fetchAdsFromGoogleAdManagerSDK()
    }

    /**
     * Builds one state report from several one-shot flags, clearing each flag once it is reported.
     */
    private fun shoppingListTrackState() {
        val mediaPlacement = hashMapOf<DataKeys,String>().apply {
            put(DataKeys.EXPERIMENT_VARIANT,ShoppingListUtils.getExperimentValue(mainActivityViewModel.getListNewFoundationEOTValue()))
        }
        // Maps the screen whose back button was pressed to a tag; for example, clipped deals gives
        // NAV "cta:lp-my-list:clipped-deals|button|back-arrow".
        val buttonID = ShoppingListUtils.backCtaPressedFrom?.let {
            when(it) {
                ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN -> "shopping-list-details"
                ShoppingListScreens.SHOPPING_LIST_CLIPPED_DEALS_SCREEN -> "clipped-deals"
                ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN -> "bia-list"
                else -> null
            }
        }
        buttonID?.let {
            mediaPlacement.put(DataKeys.NAV, String.format("cta:lp-my-list:%s|button|back-arrow", it))
        }
        // Cleared so a later report does not repeat the back-arrow tag.
        ShoppingListUtils.backCtaPressedFrom = null

        val impressionsList = ArrayList<String>()

        if (shoppingListViewModel.isGoogleAdEnabled) {
            impressionsList.add("sponsored-small-banner")
        }

        // Example: with ads enabled and an empty list, the impressions value is
        // "sponsored-small-banner,list-ocr-banner,lst-empt".
        impressionsList.add("list-ocr-banner")

        if (shoppingListViewModel.isShoppingListDataEmpty.value == true) {
            impressionsList.add("lst-empt")
        }

        if (impressionsList.isNotEmpty()) {
            mediaPlacement[DataKeys.IMPRESSIONS] = impressionsList.joinToString(",")
        }

        // A null or empty carousel value is left out of the report.
        mainActivityViewModel.selectedItemAEMAnalytics?.takeIf { it.isNotEmpty() }?.let {
            mediaPlacement.put(DataKeys.CAROUSEL, it)
        }

        if (MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed) {
            // This put replaces any back-arrow NAV value set above, and the flag is cleared so it
            // is reported once.
            mediaPlacement.put(DataKeys.NAV,"cta:import-list:review-photo:review-list|button|review-list-close")
            MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed = false
        }

        if(itemsAddedFromQuickList > 0){
            mediaPlacement.put(DataKeys.USER_MESSAGES,"toast-message|items-added-${itemsAddedFromQuickList}")
            itemsAddedFromQuickList = 0
        }

        ShoppingListAnalyticsHelper.trackStateShoppingList(
            AnalyticsScreen.SHOPPING_LIST_ENTRY_PAGE, mediaPlacement
        )
    }

    private fun openCreateOrEditBottomSheet() {
        // The sheet is shown only when the callback delivers true; false shows nothing. The sheet
        // shares this fragment's view model, so a created list reaches the onNewCustomListCreated
        // observer.
        shoppingListViewModel.isListLimitReached { isReached ->
            if (isReached) {
                val createListInfo = CreateOrEditShoppingListInfoUiModel(operationType = OperationType.CREATE)

                CreateOrEditShoppingListInfoBottomSheetFragment.newInstance(
                    createOrEditShoppingListInfoUiModel = createListInfo,
                    shoppingListViewModel = shoppingListViewModel
                ).show(
                    childFragmentManager,
                    CreateOrEditShoppingListInfoBottomSheetFragment.TAG
                )
            }
        }
    }

    /**
     * Returns the fixed section name this fragment uses for deep links.
     */
    override fun getPushSection(): String {
       return "ShoppingListEntryFragment"
    }
}
