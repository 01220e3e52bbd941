/*
 * Shows the items of one shopping list in a RecyclerView backed by a ConcatAdapter, and routes the
 * list's clicks, tool actions, errors, tooltips and analytics. onCreate obtains a fragment-scoped
 * ShoppingListViewModel and an activity-scoped MainActivityViewModel and starts a server sync.
 * onViewCreated binds the layout, the Compose headers and an empty ConcatAdapter, then
 * configureObservers reacts to the view-model LiveData. Unless one of its two early exits applies,
 * an emission of myProductListLiveData rebuilds the adapter chain in a fixed order: a header
 * adapter, one ShoppingListExpandableAdapter per section, then a footer adapter. updateListHeader,
 * updateListFooter and moveCheckedItem all depend on that order, and moveCheckedItem switches to
 * the main dispatcher before it touches any adapter.
 */
package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.ui.components.HeaderContent
import com.gg.uma.feature.shoppinglist.ui.components.SortTypeHeader
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal
import android.text.SpannableString
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.mylist.utils.RemovedItemToastMessageHelper
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListFooterAdapter
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListHeaderAdapter
import com.gg.uma.feature.shoppinglist.bottomsheets.ShoppingListRefineFragment
import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.util.Utils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.setCircleIconForSwipeRefresh
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.shoppinglist.bottomsheets.ShoppingListToolsFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.viewholder.ShoppingListViewHolder
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.NetworkUtil
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.HashMap
import android.os.Handler
import android.os.Looper
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.container.MyItemsContainerFragment
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.QtyUpdateBottomSheetFragment
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListExpandableAdapter
import com.gg.uma.util.UserUtils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.gg.uma.feature.mylist.utils.MyListProgressDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.mcommerce.android.customviews.UMACouponView
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.delay
import android.app.Activity
import android.content.Context
import android.view.Gravity
import com.gg.uma.constants.TooltipConstants
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.gg.uma.feature.mylist.fragment.ScanOCREntryBottomSheetFragment
import kotlinx.coroutines.withContext
import androidx.recyclerview.widget.DefaultItemAnimator
import com.gg.uma.feature.shoppinglist.bottomsheets.CreateOrEditShoppingListInfoBottomSheetFragment
import com.gg.uma.feature.shoppinglist.model.CreateOrEditShoppingListInfoUiModel
import com.gg.uma.feature.shoppinglist.model.OperationType

/**
 * Screen fragment for the contents of a single shopping list. It also implements DeeplinkProtocol,
 * so it supplies a push section name through getPushSection.
 */
class ShoppingListProductsFragment : BaseFragment(R.layout.fragment_shopping_list_details),
    DeeplinkProtocol {

    /**
     * Scoped to the activity, so its LiveData (for example selectedMyProductLiveData) and flags
     * are shared with other screens of the same activity.
     */
    lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Scoped to this fragment and built by ShoppingListViewModelFactory; it owns the list data and
     * the LiveData that configureObservers listens to.
     */
    lateinit var shoppingListViewModel: ShoppingListViewModel

    /**
     * Set in onViewCreated and cleared in onDestroyView and onDestroy, so every view access goes
     * through a null-safe call and does nothing once the view is gone.
     */
    var binder: FragmentShoppingListDetailsBinding? = null

    private var viewMapTooltip: TooltipPopup? = null

    private var customSnackbar: CustomSnackbar? = null
    /**
     * Built from the application context held by Settings rather than the fragment context, so it
     * can be created as a field before the fragment is attached.
     */
    private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

    /**
     * Adapter position of the first product card whose offer view is visible, as computed by
     * calculateFirstItemHavingDealsPosition; 0 when no such card was found.
     */
    var firstItemHavingDealsPosition: Int = 0
    /**
     * Number of items saved from the scan import flow, read when the fragment is shown again; a
     * positive value makes the list observer call refreshImportedItems after a rebuild.
     */
    private var itemsImportedFromList: Int = 0

    /**
     * Deals tooltip currently on screen, set by createTooltip and cleared when that tooltip is
     * dismissed.
     */
    var clippedDealsTabTooltip: TooltipPopup? = null
    // Whether the deals-in-list tooltip is currently showing
    var isDealsInListTooltipVisible: Boolean = false

    /**
     * Navigation data passed in the NAV_DATA argument; shoppingListDetailsTrackState reports it
     * once and then sets it to null.
     */
    private var analyticsNavData: String? = null
    /**
     * True from onViewCreated until the first list emission stops the page-view timer, so the
     * timer is stopped only once per view.
     */
    private var isStartTimeCalled: Boolean = false
    // Whether navigation started from the list tools
    private var isNavigatingFromListTools = false
    /**
     * Activity-scoped dashboard view model, created only when a context is available at creation
     * time.
     */
    private var dashboardViewModel: DashboardViewModel? = null

    /**
     * Prepares view models and starts loading. The view models must exist before the list model is
     * assigned, the sort type is restored and the sync is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: every following line reads or writes shoppingListViewModel.
        initializeViewModel()

        // With custom lists enabled, the list passed in the arguments becomes the view model's
        // current list before any sync call is made.
        if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
            arguments?.getParcelable<ShoppingListDataModel>("SHOPPING_LIST_DATA_MODEL")?.let {
                shoppingListViewModel.shoppingListDataModel = it
            }
        }
        // Restores the sort type the user chose last time from preferences, so the first sync and
        // rebuild use that grouping.
        val selectedSortType = userPreferences.shoppingListSelectedSortType
        shoppingListViewModel.setSelectedMyListType(shoppingListViewModel.getSelectedShoppingListSortType(selectedSortType))
        // Exactly one sync runs, chosen by the custom-list flag; the same switch appears in
        // onHiddenChanged and in the pull-to-refresh handler.
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            shoppingListViewModel.syncCustomListFromServer()
        } else {
            shoppingListViewModel.syncShoppingListFromServer()
        }
        // Loads quick-add data; isFromListDetails marks this first request as coming from the list
        // details screen.
        shoppingListViewModel.fetchQuickAddData(isFromListDetails = true)

        // Listen for List Tools results
        childFragmentManager.setFragmentResultListener("list_tool_request_key", this) { _, bundle ->
            val model = bundle.getParcelable<MyListToolUiModel>("data_model")
            // A missing or unparcelable model is ignored.
            model?.let {
                // Looks for a ShoppingListProductsFragment among this fragment's own child
                // fragments and forwards the tool to it; when none is present, the result is
                // dropped.
                val targetFragment = childFragmentManager.fragments
                    .filterIsInstance<ShoppingListProductsFragment>()
                    .firstOrNull()
                targetFragment?.isNavigatingFromListTools = true
                targetFragment?.showListToolDialog(it)
            }
        }
    }

    /**
     * Gets all three view models; requireActivity and requireContext throw when the fragment is
     * not attached, so this is only called from onCreate.
     */
    private fun initializeViewModel() {
        // Uses the activity as owner, so this instance is the same one other fragments of the
        // activity get.
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]

        // Uses this fragment as owner, so the instance survives configuration changes but is
        // cleared when this fragment is destroyed.
        shoppingListViewModel = ViewModelProvider(
            this,
            ShoppingListViewModelFactory(requireContext()))
            .get(ShoppingListViewModel::class.java)

        // dashboardViewModel stays null when there is no context.
        if (context != null) {
            dashboardViewModel = ViewModelProvider(requireActivity(),
                DashboardViewModelFactory(requireContext().applicationContext)).get(
                DashboardViewModel::class.java)
        }
    }

    /**
     * Binds the layout, sets up the Compose pieces and an empty ConcatAdapter, then registers
     * observers. Observers are registered last so their first callbacks find the adapter already
     * attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the page-view timer as running; the myProductListLiveData observer stops it on the
        // first emission and clears this flag.
        isStartTimeCalled = true
        startTimer("Shopping list detail page view metric", TimerType.APPDYNAMICS_NAME_ONLY)
        arguments?.getString("NAV_DATA")?.let {
            analyticsNavData = it
        }
        // Binding is stored in binder and bound to the view lifecycle, so data-binding expressions
        // stop updating once the view is destroyed.
        binder = FragmentShoppingListDetailsBinding.bind(view)
        binder?.lifecycleOwner = viewLifecycleOwner
        // Runs before the view model is bound; pull-to-refresh stays disabled until the list is
        // scrolled to the top or a progress state ends.
        initialiseSwipeRefresh()
        binder?.viewmodel = shoppingListViewModel
        // Disables item animations for the full-list rebuilds done by the observer;
        // moveCheckedItem installs a DefaultItemAnimator while it moves an item.
        binder?.rvShoppingList?.itemAnimator = null
        binder?.listener = shoppingListViewModel

        // HeaderContent receives the list model as it is at this moment; the rename observer calls
        // setContent again so a new name shows up.
        binder?.headerContent?.setContent {
            HeaderContent(
                mainActivityViewModel = mainActivityViewModel,
                clickAction = { action: ShoppingListClickAction -> onClickListener(action) },
                shoppingListDataModel = shoppingListViewModel.shoppingListDataModel
            )
        }

        // The sort header shows the sort label's current value, and both of its actions go through
        // onClickListener like the other header clicks.
        binder?.sortLayoutContent?.setContent {
            SortTypeHeader(
                selectedMyListTypeTextNew = shoppingListViewModel.selectedMyListTypeTextNew.value,
                onSortTypeClick = { onClickListener(ShoppingListClickAction.OnSortTypeClicked) },
                onManageListClick = { onClickListener(ShoppingListClickAction.OnManageListClicked) },
            )
        }

        // Both the button's own onClick and the outer clickable modifier get a handler bound to
        // this fragment; the modifier also supplies the accessibility click label and button role.
        binder?.addItemFab?.setContent {
            PDSButton(
                onClick = AddItemButtonClickHandler(this@ShoppingListProductsFragment),
                modifier = Modifier
                    .clickable(
                        onClickLabel = stringResource(R.string.aggregate_tab_add_an_item_cta_ada),
                        role = Role.Button,
                        onClick = AddItemButtonModifierClickHandler(this@ShoppingListProductsFragment))
                    .padding(PDSGlobal.sizeHeight300),
                text = stringResource(R.string.add_an_item_new),
                size = PDSButtonSize.SMALL,
                color = PDSButtonColor.PRIMARY
            )
        }

        // setIsolateViewTypes(false) lets the sub-adapters share view-type ids, so a view holder
        // from one section can be reused in another. ISOLATED_STABLE_IDS remaps each sub-adapter's
        // ids so they cannot collide, and ConcatAdapter rejects any sub-adapter without stable
        // ids. For that reason every adapter added later calls setHasStableIds(true) first.
        val configBuilder = ConcatAdapter.Config.Builder().setIsolateViewTypes(false)
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)

        val config = configBuilder.build()

        // The adapter starts empty; the first myProductListLiveData emission fills it with header,
        // sections and footer.
        val initialAdapters = emptyList<RecyclerView.Adapter<*>>()
        // No adapters initially
        val concatAdapter = ConcatAdapter(config, initialAdapters)

        binder?.rvShoppingList?.apply {
            // Item heights vary between header, section and footer rows, so the RecyclerView is
            // not declared fixed-size.
            setHasFixedSize(false)
            isNestedScrollingEnabled = true
            adapter = concatAdapter
            ViewCompat.setNestedScrollingEnabled(this, true)
        }

        // Observers need the ConcatAdapter installed above, because the list observer reads it
        // back from rvShoppingList.
        configureObservers()

        // Close any opened swipe slides when the list is touched
        binder?.rvShoppingList?.addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            // Always returns false, so the touch still reaches the rows and scrolling; it is only
            // used to close other rows' swipe panels.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                closeOpenedSlides(rv, e)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    /**
     * Opens the search container. The four flags are passed as booleans in the bundle, and each
     * flag defaults to false, so callers only name the ones they need.
     */
    private fun navigateToSearchScreen(
        isEnhancedListSearch: Boolean = false,
        isFromProductList: Boolean = false,
        isFromProductListDetails: Boolean = false,
        isFromTitleBar: Boolean = false
    ) {
        val bundle = Bundle()
        bundle.putBoolean("ENHANCE_LIST_SEARCH", isEnhancedListSearch)
        bundle.putBoolean("FROM_PRODUCT_LIST", isFromProductList)
        bundle.putBoolean("FROM_PRODUCT_LIST_DETAILS", isFromProductListDetails)
        bundle.putBoolean("IS_FROM_SHOPPING_LIST_DETAILS_BAR", isFromTitleBar)
        // navigateSafely is given the search container action, with the bundle as its arguments.
        navigateSafely(
            R.id.action_shoppingListEntryFragment_to_searchContainer,
            bundle
        )
    }

    /**
     * Runs when this fragment is hidden or shown inside its container. On show it re-syncs and
     * refreshes the quick-add data; on hide it clears tracked actions and the import counters.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reset on every visibility change, whether hidden or shown.
        ShoppingListUtils.isShoppingListNonEntryScreenLaunched = false
        // A name left by another screen after a removal produces one snackbar; clearing it
        // afterwards keeps onResume from showing it again.
        if (RemovedItemToastMessageHelper.removedItemName.isNotBlank()) {
            customSnackbar(
                SpannableString(
                    getString(
                        R.string.product_removed,
                        Utils.getMessageForCustomSnackBar(
                            requireContext(),
                            RemovedItemToastMessageHelper.removedItemName,
                            1
                        )
                    )
                )
            )
            RemovedItemToastMessageHelper.clearRemovedItemName()
        }
        if (!hidden) {
            // Captures how many items the scan import saved, so the next list rebuild knows it
            // should refresh the imported items.
            itemsImportedFromList = MyListScanOCRUtils.getScanOCRReviewItemsSavedCount()
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                shoppingListViewModel.syncCustomListFromServer()
            } else {
                shoppingListViewModel.syncShoppingListFromServer()
            }
            shoppingListViewModel.fetchQuickAddData()
        } else {
            shoppingListViewModel.clearTrackActions()
            resetImportListValues()
        }
        // Reopens the scan entry sheet when the import flow asked for it to stay open and this
        // screen is visible; openScanOCR clears that request first.
        if (isScreenVisible() && MyListScanOCRUtils.getKeepScanOCRBottomSheetOpen()) {
            openScanOCR()
        }
    }

    /**
     * Shows the pending removal snackbar when returning to the screen; the helper is cleared right
     * after, so the message appears once whether onResume or onHiddenChanged sees it first.
     */
    override fun onResume() {
        super.onResume()
        if (RemovedItemToastMessageHelper.removedItemName.isNotBlank()) {
            customSnackbar(
                SpannableString(
                    getString(
                        R.string.product_removed,
                        Utils.getMessageForCustomSnackBar(
                            requireContext(),
                            RemovedItemToastMessageHelper.removedItemName,
                            1
                        )
                    )
                )
            )
            RemovedItemToastMessageHelper.clearRemovedItemName()
        }
    }

    /**
     * Drops view references before the superclass tears down the view.
     */
    override fun onDestroyView() {
        binder = null
        // LiveData replays its last value to a new observer, so clearing it here keeps a recreated
        // view from handling the same selected product again; the observer ignores null.
        mainActivityViewModel.selectedMyProductLiveData.value = null
        super.onDestroyView()
    }

    /**
     * Shows the sort and refine sheet for the list itself; the flag tells the shared view model
     * that the sheet is not for the deals screen.
     */
    private fun openRefineBottomSheetFragment() {
        shoppingListViewModel.isRefineBottomSheetForMyDeals = false
        ShoppingListRefineFragment.getInstance(
            shoppingListViewModel,
            mainActivityViewModel
        ).show(childFragmentManager, ShoppingListRefineFragment.TAG)
    }

    /**
     * Appends a footer adapter built from the current quick-list data and product list; it must be
     * the last adapter added, because updateListFooter updates adapters.last().
     */
    private fun setListFooter(adapter: ConcatAdapter) {
        val footerAdapter = ShoppingListFooterAdapter { action: ShoppingListClickAction ->
            onClickListener(action)
        }
        // Required by the ConcatAdapter's ISOLATED_STABLE_IDS mode.
        footerAdapter.setHasStableIds(true)
        footerAdapter.updateData(
            shoppingListViewModel.quickListDataList.value,
            shoppingListViewModel.myProductListLiveData.value
        )
        adapter.addAdapter(footerAdapter)
    }

    /**
     * Appends the header adapter with a snapshot of the view model's button states and counts; it
     * must be the first adapter added, because updateListHeader updates adapters.first().
     */
    private fun setListHeader(adapter: ConcatAdapter) {
        val headerAdapter = ShoppingListHeaderAdapter { action: ShoppingListClickAction ->
            onClickListener(action)
        }
        headerAdapter.setHasStableIds(true)
        headerAdapter.updateData(
            ShoppingListHeaderUiModel(
                shoppingListViewModel.myProductListLiveData.value?.size ?: 0,
                shoppingListViewModel.enableListToCartButton,
                shoppingListViewModel.viewMapButtonState,
                shoppingListViewModel.listToCartButtonVisibility,
                shoppingListViewModel.shoppingListItemCountText,
                shoppingListViewModel.shoppingListDataModel
            )
        )
        adapter.addAdapter(headerAdapter)
    }

    /**
     * Single entry point for clicks from the header, sort bar, footer and Compose header; internal
     * so those callers in the module can reach it. With custom lists enabled, the active list is
     * updated for the action before the when branch handles it. Actions without a branch are
     * ignored.
     */
    internal fun onClickListener(action: ShoppingListClickAction) {
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.setActiveListBasedOnClickActions(
                action,
                shoppingListViewModel.shoppingListDataModel,
                ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
            )
        }
        when (action) {
            is ShoppingListClickAction.NavigateToQuickList ->  {
                // Does nothing when the view model has no quick-add bundle; otherwise the bundle
                // gets the origin flag and analytics NAV_DATA before navigation.
                shoppingListViewModel.getQuickAddBundle()?.apply {
                    putBoolean("ARG_KEY_IS_COMING_FROM_PRODUCT_LIST", true)
                    putString("NAV_DATA", String.format("cta:lp-my-list:shopping-list-details|button|%s", "quick-list-starter"))
                    this@ShoppingListProductsFragment.navigateSafely(
                        R.id.action_myItemsFragment_to_quickBasketFragment,
                        this
                    )
                }
            }
            is ShoppingListClickAction.NavigateToGlobalSearch -> {
                navigateToSearchScreen(isFromTitleBar = true)
            }
            is ShoppingListClickAction.NavigateToCart -> {
                // Global flag that tells the cart screen it was opened from the list detail.
                Constants.IS_FROM_SHOPPING_LIST_DETAIL = true
                (activity as? MainActivity)?.launchCartFragment(false)
            }
            is ShoppingListClickAction.OnBackPressed -> {
                // Records this screen as the origin of the back press in the shared utility before
                // the activity handles it.
                ShoppingListUtils.backCtaPressedFrom = ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
                activity?.onBackPressed()
            }
            is ShoppingListClickAction.OnManageListClicked -> {
                // Shows the list tools sheet; the tool the user picks returns through the
                // list_tool_request_key result listener set in onCreate, or through
                // showListToolDialog LiveData.
                ShoppingListToolsFragment.getInstance(shoppingListViewModel).show(
                    childFragmentManager,
                    "ShoppingListProductsFragment"
                )
            }
            is ShoppingListClickAction.OnSortTypeClicked -> {
                // The event is sent with an empty data map.
                val data = HashMap<DataKeys, Any>()
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    "sort-by|drawer", data,AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE
                )
                openRefineBottomSheetFragment()
            }
            is ShoppingListClickAction.NavigateToWeeklyAd -> {
                // The dashboard is looked up two levels up, as the parent of this fragment's
                // parent; when that is not a DashBoardFragment, null is passed.
                DeepLinkMap.deepLinkNavigation(
                    "weeklyad",
                    view,
                    this@ShoppingListProductsFragment,
                    (parentFragment?.requireParentFragment() as? DashBoardFragment),
                    mapOf(
                        "actionID" to 3041,
                        "NAV_DATA" to String.format("cta:lp-my-list:shopping-list-details|button|%s", "weekly-ads")
                    ), parentFragmentManager
                )
            }
            is ShoppingListClickAction.NavigateToMealsPlan -> {
                DeepLinkMap.deepLinkNavigation(
                    "projectmenu",
                    view,
                    this@ShoppingListProductsFragment,
                    (parentFragment?.requireParentFragment() as? DashBoardFragment),
                    mapOf(
                        "actionID" to 3022,
                        "NAV_DATA" to String.format("cta:lp-my-list:shopping-list-details|button|%s", "meal-plans")
                    ), parentFragmentManager
                )
            }
            is ShoppingListClickAction.NavigateToMyDeals -> {
                // Opens the clipped deals screen with its own NAV_DATA.
                navigateSafely(
                    R.id.action_shoppingListEntryFragment_to_shoppingListMyDealsFragment,
                    bundleOf("NAV_DATA" to String.format("cta:lp-my-list:shopping-list-details|button|%s", "clipped-deals"))
                )
            }
            is ShoppingListClickAction.NavigateListToCartList -> {

                // Clears the remembered checked item ids before entering the list-to-cart screen.
                ShoppingListUtils.previousCheckedItemID.clear()
                // Only custom lists pass their id; otherwise the destination gets no arguments.
                val bundle = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    val listId = shoppingListViewModel.shoppingListDataModel?.listId

                    Bundle().apply {
                        putString("custom_list_id", listId)
                    }
                } else {
                    null
                }
                navigateSafely(R.id.action_shoppingListProductsFragment_to_myListToCartFragment, bundle)
            }
            is ShoppingListClickAction.NavigateToEnhancedListSearch -> {
                Constants.IS_FROM_SHOPPING_LIST_DETAIL = true
                navigateToSearchScreen(isEnhancedListSearch = true, isFromProductList = true, isFromProductListDetails = true)
            }

            is ShoppingListClickAction.OnDeleteThisListClicked -> {
                // Builds a tool model with the delete-all title and description; since its title
                // is not the delete-list string, showAlertDialogFroDelete shows the delete-all
                // confirmation for it.
                val toolTitle = getString(R.string.delete_all_items)
                ShoppingListAnalyticsHelper.trackActionShoppingList(" list-tools|delete-my-list", HashMap())
                val deleteThisListDataModel = MyListToolUiModel(
                    toolTitle,
                    getString(R.string.delete_all_items_desc_new),
                    shoppingListViewModel.isMyListToolItemEnabled(toolTitle)
                )
                showAlertDialogFroDelete(deleteThisListDataModel)
            }

            is ShoppingListClickAction.NavigateToStoreMap -> {
                // Nothing happens unless the store supports the store map and the view-map button
                // is enabled.
                val storeId = UserPreferences(context).storeId
                if (Utils.isStoreLinkAndMapEnabled(storeId)) {
                    if (shoppingListViewModel.viewMapButtonState == true) {
                        WayFinderAnalyticsHelper.trackAction("mylist|view-map")
                        // The returned pair holds, first, whether some items could not be plotted
                        // and, second, the plottable items; when the second part is null, nothing
                        // is navigated.
                        val plottableItemsData = shoppingListViewModel.getPlottableItemsData(shoppingListViewModel.myProductListLiveData.value)
                        plottableItemsData?.second?.let { plottableItems ->
                            (activity as? MainActivity)?.setWayFinderPlottableItems(plottableItems)
                            (activity as? MainActivity)?.let {
                                it.navigateToWayFinderFragment(Bundle().apply {
                                    putString("storeId", storeId)
                                    putInt("wayFinderRoute", 2)
                                    putBoolean("someItemsNotPlotted", plottableItemsData.first)
                                })
                            }
                        }
                    }
                }
            }

            is ShoppingListClickAction.NavigateToImportList -> {
                openScanOCR()
            }

            else -> {
                // do nothing
            }
        }
    }


    /**
     * Records this screen as the back-press origin before default handling, the same as the
     * OnBackPressed click action.
     */
    override fun onBackPressed(): Boolean {
        ShoppingListUtils.backCtaPressedFrom = ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
        return super.onBackPressed()
    }


    /**
     * Pull-to-refresh starts disabled. It is enabled only while the list is at its top and nothing
     * is loading, and the progress observer enables it again once loading ends.
     */
    private fun initialiseSwipeRefresh() {
        binder?.apply {
            rvShoppingList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Pull-to-refresh is only offered at the top of the list while nothing is loading
                    swipeRefreshMyList.isEnabled = !recyclerView.canScrollVertically(-1) &&
                        !shoppingListViewModel.isMyListProgressBarLoading
                }
            })
            swipeRefreshMyList.setCircleIconForSwipeRefresh()
            swipeRefreshMyList.isEnabled = false
            // A refresh while loading only stops the spinner. A refresh with a network starts the
            // same sync as onCreate and disables the gesture until the progress observer enables
            // it again.
            swipeRefreshMyList.setOnRefreshListener {
                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    if (shoppingListViewModel.isMyListProgressBarLoading.not()) {
                        swipeRefreshMyList.isRefreshing = false
                        if(MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                            shoppingListViewModel.syncCustomListFromServer()
                        } else {
                            shoppingListViewModel.syncShoppingListFromServer()
                        }
                        swipeRefreshMyList.isEnabled = false
                    } else {
                        swipeRefreshMyList.isRefreshing = false
                    }
                } else {
                    swipeRefreshMyList.isRefreshing = false
                    swipeRefreshMyList.isEnabled = true
                    Utils.showMyListNetworkNotAvailableError()
                }
            }
        }
    }


    /**
     * Only forwards the list to the view model, which sets the save-to-cart button visibility from
     * it; nothing is counted or returned here.
     */
    private fun getListItemCount(finalList: List<BaseUiModel>) {
        shoppingListViewModel.setSaveToCartButtonVisibility(finalList)
    }


    /**
     * Closes the swipe panel of every visible product or free-form row except the one under the
     * touch. It expects a LinearLayoutManager, and the cast throws with any other layout manager.
     */
    private fun closeOpenedSlides(recyclerView: RecyclerView, event: MotionEvent) {
        var lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager)
            .findLastVisibleItemPosition()
        val childViewUnder = recyclerView.findChildViewUnder(event.x, event.y)
        val adapterPosition = recyclerView.adapter?.itemCount ?: 0
        // Extends the range by one row when more items follow. For example, with 10 items and the
        // last visible at 7, rows up to 8 are checked. A position without a bound holder yields
        // null and matches neither type check.
        if (lastVisibleItemPosition < adapterPosition) {
            lastVisibleItemPosition += 1
        }
        // A touch outside every row closes nothing.
        childViewUnder?.let {
            val pos = recyclerView.getChildAdapterPosition(it)
            for (i in (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()..lastVisibleItemPosition) {
                val holder = recyclerView.findViewHolderForAdapterPosition(i)
                if (i != pos) {
                    if (holder is ShoppingListViewHolder.ShoppingListFreeFormItemViewHolder) {
                        holder.closeSlideToRevealLayout()
                    } else if (holder is ShoppingListViewHolder.ShoppingListProductCardViewHolder) {
                        holder.closeSlideToRevealLayout()
                    }
                }
            }
        }
    }

    /**
     * Registers every LiveData observer on the view lifecycle, so none of them fires after
     * onDestroyView. The list, progress and checked-item observers together drive the adapter
     * chain and the progress dialog.
     */
    private fun configureObservers() {
        observeErrorLiveData()
        shoppingListViewModel.checkToolTip.observe(viewLifecycleOwner) {
            // Tooltip checks run on an IO coroutine; each emission starts a new coroutine in a new
            // scope.
            CoroutineScope(Dispatchers.IO).launch {
                shoppingListViewModel.checkToolTipUpdate(this@ShoppingListProductsFragment)
            }
        }
        shoppingListViewModel.quickAddLiveData.observe(viewLifecycleOwner) {
            // A null quick-add value is ignored; otherwise the contextual card data is refreshed
            // and pushed into the footer adapter.
            if (it != null) {
                shoppingListViewModel.getQuickListContextualCardData(it)
                updateListFooter()
            }
        }
        // Rebuilds the whole adapter chain from the grouped list. Before that it updates the
        // timer, analytics, button visibility and banner, and it returns early for a check-all
        // operation or while the deals tooltip shows.
        shoppingListViewModel.myProductListLiveData.observe(viewLifecycleOwner) { myProductList ->
            if (isStartTimeCalled) {
                // Stops the page-view timer on the first emission after onViewCreated only.
                stopTimer(
                    "Shopping list detail page view metric",
                    TimerType.APPDYNAMICS_NAME_ONLY
                )
                isStartTimeCalled = false
            }
            shoppingListViewModel.triggerTrackStateAnalytics()
            getListItemCount(myProductList)
            val concatAdapter: ConcatAdapter? =
                binder?.rvShoppingList?.adapter as? ConcatAdapter
            // The sticky banner depends only on whether the list is empty.
            updateMemberUiStickyBanner(myProductList)
            if (MyListFeatureFlagUtils.isListEnhancementsV2Enabled()) {
                // A check/uncheck-all operation only needs the header and quick list suggestions refreshed
                if (shoppingListViewModel.checkOperation) {
                    // The flag is consumed here, so only the first emission after a check-all
                    // takes this shortcut.
                    shoppingListViewModel.checkOperation = false
                    updateListHeader()
                    shoppingListViewModel.updateQuickListSuggestions()
                    return@observe
                }
            }
            // While the deals tooltip is showing, the adapters are left as they are and only the
            // progress dialog and loading flag are cleared.
            if (isDealsInListTooltipVisible) {
                dismissListV2Progress()
                shoppingListViewModel.isMyListProgressBarLoading = false
                return@observe
            }

            if (MyListFeatureFlagUtils.isListEnhancementsV2Enabled()) {
                binder?.rvShoppingList?.itemAnimator = null
            }
            // Empties the chain so it can be rebuilt in order: header first, then sections, then
            // footer.
            concatAdapter?.adapters?.map {
                concatAdapter.removeAdapter(it)
            }
            // The ConcatAdapter is non-null in this block, and any expandable adapters still in it
            // are removed before rebuilding.
            concatAdapter?.adapters?.let {
                val adaptersList = concatAdapter.adapters.filterIsInstance<ShoppingListExpandableAdapter>()
                val giveUpsAdds = adaptersList.map {
                    concatAdapter.removeAdapter(it)
                }

                // header section
                setListHeader(concatAdapter)
                // Both one-shot flags are reset on every rebuild.
                if (mainActivityViewModel.isWeeklyAdsAdded) mainActivityViewModel.isWeeklyAdsAdded = false
                if (UserUtils.getUserClippedCoupon(requireContext())) {
                    UserUtils.setUserClippedCoupon(requireContext(), false)
                }

                // Each MyListUiModel section becomes its own ShoppingListExpandableAdapter, added
                // in list order; a null isExpanded counts as collapsed. Other model types in the
                // list get no adapter.
                val adapters = myProductList.filterIsInstance<MyListUiModel>()
                    .map {
                        if (it.sectionTitle == "ITEM_OUT_OF_STOCK") {
                            val adapter = ShoppingListExpandableAdapter(
                                shoppingListViewModel as OnClick<BaseUiModel>,
                                mainActivityViewModel,
                                shoppingListViewModel.shoppingListDataModel,
                            )
                            adapter.setHasStableIds(true)
                            adapter.updateData(it, it.isExpanded == true)
                            concatAdapter.addAdapter(adapter)
                        } else {
                            val adapterAll = ShoppingListExpandableAdapter(
                                shoppingListViewModel as OnClick<BaseUiModel>,
                                mainActivityViewModel,
                                shoppingListViewModel.shoppingListDataModel,
                            )
                            adapterAll.setHasStableIds(true)
                            adapterAll.updateData(it, it.isExpanded == true)
                            concatAdapter.addAdapter(adapterAll)
                        }
                    }

                // Recomputes the view-map button state from the new list, before the footer is
                // added and the whole chain is redrawn.
                shoppingListViewModel.setViewMapButtonState(myProductList)
                //Footer section
                setListFooter(concatAdapter)

                binder?.rvShoppingList?.apply {
                    // The adapter was set in onViewCreated, so this only restores it if it has
                    // been cleared.
                    if (adapter == null) {
                        adapter = concatAdapter
                    }
                    (adapter as ConcatAdapter).notifyDataSetChanged()
                    // When items were imported, refreshImportedItems runs on a main-thread
                    // coroutine after the redraw.
                    if (itemsImportedFromList > 0) {
                        CoroutineScope(Dispatchers.Main).launch {
                            refreshImportedItems(this@ShoppingListProductsFragment)
                        }
                    }
                }
            }
            shoppingListViewModel.updateQuickListSuggestions()

            // The progress dialog is dismissed 500 ms after a rebuild, giving the redraw time to
            // finish, and the loading flag is cleared so refresh and scroll checks see an idle
            // state.
            Handler(Looper.getMainLooper()).postDelayed({
                dismissListV2Progress()
                shoppingListViewModel.isMyListProgressBarLoading = false
            }, 500L)
        }

        // Shows the removal snackbar only while attached; the custom-list message also names the
        // list type.
        shoppingListViewModel.removeClickEvent.observe(viewLifecycleOwner) { productName ->
            if (context != null) {
                val message = if (mainActivityViewModel.isCustomListV1Enabled) {
                    getString(
                        R.string.custom_list_product_removed, Utils.getMessageForCustomSnackBar(
                            requireContext(),
                            productName,
                            1
                        ),
                        getString(R.string.custom_list)
                    )
                } else getString(
                    R.string.product_removed, Utils.getMessageForCustomSnackBar(
                        requireContext(), productName, 1
                    )
                )
                customSnackbar(
                    SpannableString(message)
                )
            }
        }

        // Shows or hides the progress dialog for each state. When loading ends, the refresh
        // spinner stops and pull-to-refresh is enabled again.
        shoppingListViewModel.isMyListProgressBarShown.observe(viewLifecycleOwner) { progressBarState ->
            progressBarState?.let { progressBarMutable ->
                if (progressBarMutable.isProgressBarShown())
                    showListProgress()
                else dismissListV2Progress()
            }

            if (progressBarState?.isProgressBarShown() == false) {
                binder?.swipeRefreshMyList?.isRefreshing = false
                binder?.swipeRefreshMyList?.isEnabled = true
            }
        }
        // Marks the enhanced list search and the view-similar origin before opening similar
        // products for the given id.
        shoppingListViewModel.viewSimilarLiveData.observe(viewLifecycleOwner) { data ->
            data?.let {
                mainActivityViewModel.isEnhanceListSearchEnabled = true
                isViewSimilarCalledFromProduct = true
                launchSimilarProductFragment(data)
            }
        }

        // Separate full-screen spinner, driven by the view model's own LiveData.
        shoppingListViewModel._progressSpinnerStatus.observe(viewLifecycleOwner) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        // When a sync reports updates, the activity view model reloads the synced product list
        // from the local database.
        shoppingListViewModel.listSyncUpdated.observe(viewLifecycleOwner) {
            if (it) {
                mainActivityViewModel.fetchMyListSyncProductListFromDB()
            }
        }

        shoppingListViewModel.showListToolDialog.observe(viewLifecycleOwner) {
            showListToolDialog(it)
        }

        // Handles navigation requested by the view model's action code. For the branches that read
        // data_model, the extra data must carry it, because the !! throws otherwise.
        shoppingListViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { data ->
            when (data.screenNavigationAction) {
                3010 -> {
                    navigateSafely(
                        R.id.action_my_list_fragment_to_editItemDetailFragment,
                        data.extraData
                    )
                }

                3088 -> {
                    val productDetails = data.extraData?.getParcelable<MyListItemUiModel>(
                        "data_model"
                    )!!
                    val bundle = Bundle()
                    bundle.putString("product_title", productDetails.title)
                    bundle.putString("product_id", productDetails.id)
                    navigateSafely(
                        R.id.action_my_items_fragment_to_myProductListSwapFragment,
                        bundle
                    )
                }

                3063 -> {
                    val productDetails = data.extraData?.getParcelable<MyProductListUiModel>(
                        "data_model"
                    )!!
                    val qtyUpdateBottomSheet = QtyUpdateBottomSheetFragment.instance
                    qtyUpdateBottomSheet.arguments = bundleOf(
                        "ARG_QTY_BOTTOM_SHEET_PRODUCT_MODEL" to productDetails
                    )
                    qtyUpdateBottomSheet.show(childFragmentManager, "QtyUpdateBottomSheetFragment")
                }

                // Only works when the parent is MyItemsContainerFragment; otherwise the request is
                // dropped.
                4018 -> {
                    (parentFragment as? MyItemsContainerFragment)?.navigateMemberQrCode(
                        shoppingListViewModel.phoneNumberUsedInStore
                    )
                }

                3062 -> {
                    val productDetails = data.extraData?.getParcelable<MyProductListUiModel>(
                        "data_model"
                    )!!
                    // Opens product details by deep link, passing the same action code as
                    // actionID.
                    DeepLinkMap.deepLinkNavigation(
                        "productdetails",
                        view,
                        this,
                        parentFragment?.requireParentFragment() as? DashBoardFragment,
                        mapOf(
                            "actionID" to data.screenNavigationAction,
                            "productid" to productDetails.id,
                            "IS_FROM_SHOPPING_LIST_PRODUCT" to true
                        ),
                        parentFragmentManager
                    )
                }
            }
        }

        // Checked-item handling starts on the Default dispatcher; updateCheckedStatusUI and
        // moveCheckedItem move their adapter work to Main themselves.
        shoppingListViewModel.checkedItemEvent.observe(viewLifecycleOwner) { checkedItemDetail ->
            CoroutineScope(Dispatchers.Default).launch {
                shoppingListViewModel.processCheckedItem(this@ShoppingListProductsFragment, checkedItemDetail)
            }
        }

        // Reacts to a product changed on another screen: a removed product is deleted from the
        // list and announced, anything else redraws the list. Null values, such as the one set in
        // onDestroyView, are ignored.
        mainActivityViewModel.selectedMyProductLiveData.observe(viewLifecycleOwner) { myProduct ->
            if (myProduct != null) {
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    // Stores this list as the active list in preferences when custom lists are
                    // enabled.
                    ShoppingListUtils.setActiveShoppingListInfoInPreferences(shoppingListViewModel.shoppingListDataModel)
                }
                if (myProduct.isItemRemoved) {
                    shoppingListViewModel.removeMyListSyncProductCard(
                        dataModel = myProduct,
                        id = myProduct.id
                    )
                    // postValue lets removeClickEvent's observer show the snackbar on a later
                    // main-thread pass.
                    shoppingListViewModel.removeClickEvent.postValue(myProduct.productTitle)
                } else {
                    binder?.rvShoppingList?.adapter?.notifyDataSetChanged()
                }
            }
        }

        // to update list header
        shoppingListViewModel.updateListHeader.observe(viewLifecycleOwner) {
            updateListHeader()
        }

        // observer for unCheckAll click event
        shoppingListViewModel.unCheckAllClickEvent.observe(viewLifecycleOwner) {
            shoppingListViewModel.performMyProductListToolItemAction("list-tools|cta-uncheck-all-items ")
        }

        // Opens list suggestions only when loading succeeded and there is data. The list must also
        // meet the minimum count, the view model must allow showing suggestions given the last
        // timestamp, and showing them from this product list must be permitted.
        shoppingListViewModel.listSuggestionsDataLoaded.observe(viewLifecycleOwner) {
            val data = shoppingListViewModel.listSuggestionsLiveData.value
            val listSuggestionShownTimeStamp =
                UserUtils.getLastShownListSuggestionsTimeStamp(requireContext())
            val shouldShowListSuggestions =
                shoppingListViewModel.shouldListSuggestionsBeShown(listSuggestionShownTimeStamp)
            if (it == true && data != null && data.isNotEmpty()
                && shoppingListViewModel.isMinimumListCount()
                && shouldShowListSuggestions
            ) {
                shoppingListViewModel.hasPurchaseHistroy = true
                if (shoppingListViewModel.canShowListSuggestionsFromProductList) {
                    data?.let {
                        if (data.isNotEmpty()) {
                            // True when a previous timestamp exists; it is passed as the
                            // returning-user flag.
                            val isUserFirstTime = listSuggestionShownTimeStamp.isNotNullOrEmpty()
                            // The new timestamp is saved before navigating, so the next check
                            // measures from this showing even if navigation fails.
                            UserUtils.setLastShownListSuggestionsTimeStamp(
                                requireContext(), System.currentTimeMillis().toString()
                            )
                            // A navigation failure is only printed and the screen stays as it is.
                            try {
                                navigateSafely(
                                    R.id.action_myItemsFragment_to_quickBasketFragment, bundleOf(
                                        "data_model" to data,
                                        "isListSuggestion" to true,
                                        "isListSuggestionReturningUser" to isUserFirstTime
                                    )
                                )
                            } catch (exception: java.lang.Exception) {
                                exception.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
        shoppingListViewModel.triggerTrackStateAnalytics.observe(viewLifecycleOwner) {
            shoppingListDetailsTrackState()
        }
        // Sets the Compose header content again so it reads the renamed list model.
        shoppingListViewModel.onListRenamedEvent.observe (viewLifecycleOwner) {
            binder?.headerContent?.setContent { HeaderContent(mainActivityViewModel, { action: ShoppingListClickAction -> onClickListener(action) }, shoppingListViewModel.shoppingListDataModel) }
        }
        // After a delete, the active list falls back to the primary list and the screen closes.
        shoppingListViewModel.onListDeletedEvent.observe(viewLifecycleOwner){
            ShoppingListUtils.resetActiveShoppingListToPrimaryShoppingList()
            requireActivity().onBackPressed()
        }
    }

    /**
     * Refreshes the header in place from current view-model state, without rebuilding the chain;
     * it assumes the header adapter is at index 0, and does nothing when the first adapter is some
     * other type.
     */
    private fun updateListHeader() {
        val headerAdapter = binder?.rvShoppingList?.adapter
        (headerAdapter as? ConcatAdapter)?.adapters?.let { adapters ->
            (adapters.first() as? ShoppingListHeaderAdapter)?.updateData(
                ShoppingListHeaderUiModel(
                    itemCount = shoppingListViewModel.myProductListLiveData.value?.size ?: 0,
                    listToCartButtonState = shoppingListViewModel.enableListToCartButton,
                    viewMapButtonState = shoppingListViewModel.viewMapButtonState,
                    listToCartButtonVisibility = shoppingListViewModel.listToCartButtonVisibility,
                    shoppingListItemCountText = shoppingListViewModel.shoppingListItemCountText,
                    shoppingListDataModel = shoppingListViewModel.shoppingListDataModel
                )
            )
        }
    }

    /**
     * Pushes the current quick-list data and product list into the footer. It needs more than one
     * adapter, because with only one adapter that adapter is the header; otherwise it only logs.
     */
    private fun updateListFooter() {
        val footerAdapter = binder?.rvShoppingList?.adapter
        (footerAdapter as? ConcatAdapter)?.adapters?.let { adapters ->
            if (adapters.size > 1) {
                (adapters.last() as? ShoppingListFooterAdapter)?.updateData(
                    shoppingListViewModel.quickListDataList.value,
                    shoppingListViewModel.myProductListLiveData.value
                )
            } else {
                LogAdapter.error(TAG, "Shopping List Footer Adapter not found")
            }
        }
    }

    /**
     * Shows the blocking progress dialog only when the activity is alive and this screen is
     * visible, and always schedules a fallback.
     */
    private fun showListProgress() {
        activity?.let { activity ->
            if (!activity.isFinishing && isVisible && isScreenVisible()) {
                MyListProgressDialog.createAndDisplayDialog(activity)
            }
            // Fallback: hide the progress dialog if it is still showing after the timeout
            val handler = Handler(Looper.getMainLooper())
            // After MYLIST_PROGRESSBAR (5000 ms) the dialog is dismissed if loading is still
            // flagged, and the flag is cleared either way.
            handler.postDelayed({
                if (shoppingListViewModel.isMyListProgressBarLoading) {
                    dismissListV2Progress()
                }
                shoppingListViewModel.isMyListProgressBarLoading = false
            }, MYLIST_PROGRESSBAR)
        }
    }

    /**
     * Shows a check-style snackbar on the activity content view, with an 8-unit start margin and a
     * 64-unit end margin from dimensions. It keeps the snackbar in the customSnackbar field until
     * the snackbar is dismissed.
     */
    private fun customSnackbar(message : SpannableString) {
        val view = requireActivity().findViewById<View>(android.R.id.content)
        val offsetStart =requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8)
        val marginValue =  resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64)
        val customSnackbar = CustomSnackbar.make(view,
            spannableString = SpannableStringBuilder().append(message),type = CustomSnackbar.Type.CHECK,
            iconResId = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline, marginRight = marginValue,marginLeft = offsetStart,
            spannableStringBuilder = SpannableStringBuilder().append(message))
        // The message text is made non-clickable.
        customSnackbar?.view?.findViewById<TextView>(com.dornerel.andztp.R.id.messageView)?.apply {
            isClickable = false
        }
        // Moves accessibility focus to the snackbar after SNACKBAR_DURATION (100 ms).
        customSnackbar?.setAccessibilityFocus(SNACKBAR_DURATION, shouldUsePlainText = false)
        customSnackbar?.let { snackbar ->
            snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                // Removes its own callback and clears the stored reference, so a dismissed
                // snackbar is not kept.
                override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    snackbar.removeCallback(this)
                    this@ShoppingListProductsFragment.customSnackbar = null
                }
            })
        }
        this.customSnackbar = customSnackbar
        customSnackbar?.show()
    }

    /**
     * Finds the first product card whose offer view is visible. It runs after the next layout
     * pass, because only rows with a bound holder can be inspected; positions without a holder are
     * skipped. For example, with a header at 0, a card without an offer at 1 and a card with one
     * at 2, the result is 2. If no match is found, it stays at the 0 set here.
     */
    fun calculateFirstItemHavingDealsPosition() {
        firstItemHavingDealsPosition = 0  // Reset the position
        val binding = binder ?: return

        binding.rvShoppingList.post {
            val adapter = binding.rvShoppingList.adapter ?: return@post
            val itemCount = adapter.itemCount
            for (i in 0 until itemCount) {
                val viewHolder =
                    binding.rvShoppingList.findViewHolderForAdapterPosition(i) ?: continue
                if (viewHolder is ShoppingListViewHolder.ShoppingListProductCardViewHolder) {
                    val offerView = viewHolder.itemView.findViewById<UMACouponView>(com.dornerel.mcommerce.android.R.id.offer)
                    if (offerView.visibility == View.VISIBLE) {
                        firstItemHavingDealsPosition = i
                        return@post
                    }
                }
            }
        }
    }


    /**
     * Scrolls to the top and then shows the view-map tooltip, but only while the tutorial is still
     * due and the view-map button is enabled. The scroll happens after 100 ms and the tooltip
     * after 1200 ms, each in its own coroutine.
     */
    fun focusOnViewMap() {
        if (UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)) {
            if (shoppingListViewModel.viewMapButtonState == true) {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(SNACKBAR_DURATION)
                    binder?.rvShoppingList?.scrollToPosition(0)
                }
                callViewMapTooltip()
            }
        }
    }

    /**
     * Waits VIEW_MAP_TOOLTIP_SHOW_DELAY (1200 ms) on the main thread, then builds the tooltip only
     * if the fragment is still added to an activity.
     */
    private fun callViewMapTooltip() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(VIEW_MAP_TOOLTIP_SHOW_DELAY)
            if (isAdded && activity != null) {
                createViewMapTooltip()
            }
        }
    }

    /**
     * Builds the view-map tooltip at most once while the shared VIEW_MAP_ISM_TOOLTIP_ACTIVE flag
     * is true, and clears that flag first so another call cannot build a second one.
     */
    private fun createViewMapTooltip() {
        if (shoppingListViewModel.viewMapButtonState == true) {
            val appContext = Settings.GetSingltone().appContext
            if (UserUtils.shouldShowMyListViewMapTutorial(appContext) && TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE
            ) {
                TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE = false

                val gotItButton = getString(R.string.common_text_got_it)
                // The activity cast requires an attached fragment; callViewMapTooltip checks that
                // before calling here.
                TooltipPopup(
                    activity = activity as Activity, tooltipDataList = mutableListOf(
                        TooltipData(
                            R.string.my_list_view_map_cta_tooltip,
                            R.id.tv_navigate_to_store_map,
                            R.id.tv_navigate_to_store_map,
                            buttonText = gotItButton,
                            roundedButtons = true,
                            showFlashingDot = true,
                            viewBelowTooltip = true,
                            tooltipGravity = 10,
                            contentVerticalMargin = -15,
                            contentHorizontalMargin = 15,
                            canTouchEverywhere = true,
                            layoutCorrection = 10F,
                            diagonalCurve = 50F,
                        )

                    )
                ).apply {
                    // Listeners and show are used only while the fragment is visible; the popup is
                    // stored in viewMapTooltip in both cases.
                    if (isVisible) {
                        // Confirming, tapping outside and the show callback each turn off the
                        // view-map tutorial for good and drop the stored popup.
                        listener = object : TooltipPopup.OnToolTipActionDoneClick {
                            override fun onToolTipActionDoneClick() {
                                viewMapTooltip = null
                                UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
                            }
                        }
                        dismissListener = object : TooltipPopup.OnToolTipActionOutsideClick {
                            override fun onToolTipActionOutsideClick() {
                                viewMapTooltip = null
                                UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
                            }
                        }

                        // Set content description for accessibility
                        setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                        show {
                            val appContext = Settings.GetSingltone().appContext
                            UserUtils.disableMyListViewMapTutorial(appContext)
                            viewMapTooltip = null

                        }
                    }
                    viewMapTooltip = this
                }
            }
        }
    }

    /**
     * Dismisses the shared progress dialog and prints, rather than throws, any exception the
     * dismissal raises.
     */
    private fun dismissListV2Progress() {
        try {
            MyListProgressDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the deals-in-list tooltip over the given row. The context must be an Activity, because
     * it is cast for the popup. Either way of dismissing it clears isDealsInListTooltipVisible,
     * which lets the list observer rebuild again, and turns the deals tooltip off for later.
     */
    fun createTooltip(
        context: Context, viewTargetId: Int, viewTarget: UMASlideToRevealLayout, viewSubTargetId: Int
    ) {
        val gotItButton = context.getString(R.string.got_it_CID)
        TooltipPopup(
            activity = context as Activity, tooltipDataList = mutableListOf(
                TooltipData(
                    R.string.deals_in_list_tooltip_data,
                    viewTargetId,
                    viewBelowTooltipId = viewSubTargetId,
                    buttonText = gotItButton,
                    viewBelowTooltip = true,
                    viewBelowTooltipPopup = viewTarget,
                )
            )
        ).apply {
            listener = object : TooltipPopup.OnToolTipActionDoneClick {
                override fun onToolTipActionDoneClick() {
                    // Reset visibility tracking when tooltip is dismissed
                    isDealsInListTooltipVisible = false
                    clippedDealsTabTooltip = null
                    UserUtils.disableShowDealsInListToolTips(context)

                    // After the deals tooltip closes, the view-map tutorial follows if the button
                    // is enabled and the tutorial is still due.
                    if (shoppingListViewModel.viewMapButtonState == true) {
                        if (UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)) focusOnViewMap()
                    }
                }
            }

            dismissListener = object : TooltipPopup.OnToolTipActionOutsideClick {
                override fun onToolTipActionOutsideClick() {
                    // Reset visibility tracking when tooltip is dismissed
                    isDealsInListTooltipVisible = false
                    clippedDealsTabTooltip = null
                    UserUtils.disableShowDealsInListToolTips(context)

                    if (shoppingListViewModel.viewMapButtonState == true) {
                        if (UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)) focusOnViewMap()
                    }
                }
            }

            // Set content description for accessibility
            setOverlayContentDescription(context.getString(R.string.exit_tooltip_message))

            show {
                // Clear tooltip reference on dismissal
                clippedDealsTabTooltip = null
                UserUtils.disableShowDealsInListToolTips(context)
            }
            // The popup is stored in clippedDealsTabTooltip once it is shown.
            clippedDealsTabTooltip = this
        }
    }

    /**
     * Picks the tool by comparing its title with localized strings. Uncheck-all runs at once,
     * rename opens the rename sheet, and any other tool needs a description to show a confirmation
     * dialog; without one it is ignored.
     */
    private fun showListToolDialog(toolItemUiModel: MyListToolUiModel) {
        when (toolItemUiModel.title) {
            getString(R.string.uncheck_all_items) -> {
                shoppingListViewModel.performMyProductListToolItemAction(toolItemUiModel.title)
                isNavigatingFromListTools = false
            }

            getString(R.string.rename_list) -> {
                openCreateOrEditBottomSheet()
            }

            else -> {
                if (toolItemUiModel.desc != null) {
                    showAlertDialogFroDelete(toolItemUiModel)
                }
            }
        }
    }

    /**
     * Builds one of two confirmations. Deleting the list calls deleteList with the list id. Any
     * other title performs that tool action, for example deleting all items, and may mark every
     * item as deleted. The dialog title gets a question mark appended, so a title T is shown as
     * "T?".
     */
    private fun showAlertDialogFroDelete(toolItemUiModel: MyListToolUiModel) {
        val title: String
        val description: String
        val positiveDialogButton: DialogButton?
        val negativeDialogButton: DialogButton?
        if (toolItemUiModel.title == getString(R.string.delete_list)) {
            // Names the list in the title; the delete button does nothing when the list has no id.
            title = "Delete \"${shoppingListViewModel.shoppingListDataModel?.listName}\" list"
            description = getString(R.string.delete_list_desc)
            positiveDialogButton = DialogButton(getString(R.string.delete_list)) { _, _ ->
                shoppingListViewModel.shoppingListDataModel?.listId?.let {
                    shoppingListViewModel.deleteList(it)
                }
            }
            negativeDialogButton =
                DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
        } else {
            title = toolItemUiModel.title
            description = getString(R.string.delete_all_items_desc_new)
            // The tool action is keyed by its title string.
            positiveDialogButton = DialogButton(getString(com.dornerel.andztp.R.string.delete)) { dialog, _ ->
                shoppingListViewModel.performMyProductListToolItemAction(toolItemUiModel.title)
                // With the product adapter ANR fix enabled, mark all list items as deleted in the view model
                if (toolItemUiModel.title == getString(R.string.delete_all_items) && UtilFeatureFlagRetriever.isProductAdapterANRFixEnabled()) {
                    updateMultipleItemDeletedFromList()
                }
                isNavigatingFromListTools = false
                dialog.dismiss()
            }
            negativeDialogButton =
                DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ ->
                    ShoppingListAnalyticsHelper.trackActionShoppingList(
                        "delete-all-items|cancel", hashMapOf()
                    )
                    // Cancel records an analytics event and clears the list-tools origin flag.
                    isNavigatingFromListTools = false
                    dialog.dismiss()
                }
        }
        Utils.showMessageDialog(
            "$title?",
            description,
            positiveDialogButton,
            negativeDialogButton,
            null,
            Gravity.CENTER,
        )
    }


    /**
     * Replaces the deleted item list with the ids of every item in the list.
     */
    private fun updateMultipleItemDeletedFromList() {
        shoppingListViewModel.deletedItemList.clear()
        val deletedSkus = shoppingListViewModel.getAllMyListItemsBpnId()
        // Null ids are dropped.
        shoppingListViewModel.deletedItemList.addAll(deletedSkus.filterNotNull())
    }

    /**
     * Maps each error key from the view model to a dialog. Most dialogs appear only while the
     * screen is visible, and their retry button sends the same key back to retryListSyncAPI. The
     * navigation error alert is shown without the visibility check.
     */
    private fun observeErrorLiveData() {
        shoppingListViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner, { errorAction ->
            when (errorAction) {
                "myListSyncCreateError" -> {
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(errorAction),
                        getString(R.string.myList_sync_error_msg),
                        getString(R.string.try_again),
                        getString(com.dornerel.andztp.R.string.cancel),
                        errorAction
                    )
                    return@observe
                }

                "myListSyncCheckError",
                "myListSyncUpdateError",
                "myListSyncOOSDeleteError",
                "mylistDeleteAllError", "mylistDeleteAllCheckedItemsError" -> {
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(errorAction),
                        getString(R.string.myList_sync_oh_nuts_update_msg),
                        getString(R.string.try_again),
                        getString(com.dornerel.andztp.R.string.cancel),
                        errorAction
                    )
                    return@observe
                }

                "myListSyncGetAllError" -> {
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(errorAction),
                        getString(R.string.myList_sync_oh_nuts_load_msg),
                        getString(R.string.try_again),
                        getString(com.dornerel.andztp.R.string.cancel),
                        errorAction
                    )
                    return@observe
                }

                "myListSyncDeleteError" -> {
                    // The failing product's title is inserted into the removal message.
                    val productTitle = shoppingListViewModel.getProductTitle()
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(errorAction),
                        getString(R.string.myList_sync_remove_product_msg, productTitle),
                        getString(R.string.try_again),
                        getString(com.dornerel.andztp.R.string.cancel),
                        errorAction
                    )
                    return@observe
                }

                "myListDeleteListError" -> {
                    // The delete-list failure dialog has only a close button and no retry.
                    if (isScreenVisible()) Utils.showMessageDialog(
                        title = getString(R.string.something_went_wrong),
                        desc = getString(R.string.please_try_again),
                        positiveButton = DialogButton(getString(com.dornerel.andztp.R.string.close)) { dialog, _ ->
                            dialog.dismiss()
                        },
                    )
                    return@observe
                }

                "myListDetailNavError" -> {
                    showApiErrorAlertDialog()
                    return@observe
                }

                else -> {
                    // Keys without a case get the generic description with the app name and a
                    // title from getErrorMessageTitle.
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(errorAction),
                        String.format(
                            getString(R.string.list_error_dialog_description),
                            getString(aci.menu.R.string.app_name)
                        ),
                        getString(R.string.try_again),
                        getString(com.dornerel.andztp.R.string.cancel),
                        errorAction
                    )
                }
            }
        })
    }

    private fun showApiErrorAlertDialog() {
        val apiNegativeBtn = DialogButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
        Utils.showMessageDialog(
            title = getString(R.string.reward_detail_error_title),
            desc = getString(R.string.reward_detail_error_dialog_description),
            positiveButton = apiNegativeBtn
        )
    }

    /**
     * Shows a dialog whose retry button asks the view model to repeat the call named by action and
     * then dismisses. A null label leaves that button out.
     */
    private fun showErrorDialog(
        title: String,
        desc: String,
        positiveButton: String?,
        negativeButton: String?,
        action: String? = null
    ) {
        var positiveBtn: DialogButton? = null
        if (positiveButton != null) {
            positiveBtn = DialogButton(positiveButton) { dialog, _ ->
                shoppingListViewModel.retryListSyncAPI(action)
                dialog.dismiss()
            }
        }

        var negativeBtn: DialogButton? = null
        if (negativeButton != null) {
            negativeBtn = DialogButton(negativeButton) { dialog, _ -> dialog.dismiss() }
        }

        Utils.showMessageDialog(title = title, desc = desc, positiveButton = positiveBtn, negativeButton = negativeBtn)
    }

    /**
     * Chooses the dialog title for an error key. Keys not listed, such as
     * "mylistDeleteAllCheckedItemsError", get the generic list error title.
     */
    private fun getErrorMessageTitle(errorAction: String): String {
        return when (errorAction) {
            "myListSyncCheckError",
            "myListSyncUpdateError",
            "myListSyncGetAllError",
            "myListSyncOOSDeleteError",
            "myListSyncDeleteError" -> getString(R.string.myList_sync_oh_nuts_title)

            "myListSyncCreateError" -> getString(R.string.myList_sync_error_title)
            "mylistDeleteAllError" -> getString(R.string.list_error_delete_title)
            "mylistDeleteError" -> getString(R.string.list_error_delete_title)
            "mylistUpdateError" ->getString(R.string.list_error_update_title)
            "Generic Error Action" -> getString(R.string.list_error_title)
            else -> getString(R.string.list_error_title)
        }
    }

    /**
     * Also clears the binding when the whole fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binder = null
    }

    /**
     * Clears the keep-open request, then opens either the import instructions screen, while it is
     * still due, or the scan entry sheet with a modal-view analytics event.
     */
    private fun openScanOCR() {
        MyListScanOCRUtils.setKeepScanOCRBottomSheetOpen(false)
        if (UserUtils.shouldShowMyListOcrInstructionsScreen(requireContext())){
            navigateSafely(
                R.id.action_my_items_fragment_to_myListProductImportListFragment,
                Bundle().apply {
                    putString("NAV_DATA", String.format("cta:lp-my-list:shopping-list-details|button|%s", "import-list"))
                }
            )
        } else {
            ShoppingListAnalyticsHelper.trackActionShoppingList("modalView", hashMapOf(DataKeys.MODAL_LINK to "import-list|view", DataKeys.MEDIAPLACEMENT to "skinny-banner#not-recommended#r01#s01"))
            ScanOCREntryBottomSheetFragment.getInstance(mainActivityViewModel).show(childFragmentManager, ScanOCREntryBottomSheetFragment.TAG)
        }
    }

    // Picks the section adapter that holds the checked item for the current list grouping.
    private fun findCategoryAdapter(expandableAdapters: List<ShoppingListExpandableAdapter>, checkedItemDetail: ShoppingListViewModel.CheckedItemDetail) =
        expandableAdapters.firstOrNull { it.sectionName ==
                when (shoppingListViewModel.getSelectedMyListType()) {
                    ShoppingListViewModel.MyListTypes.MOST_RECENT -> "EMPTY"
                    ShoppingListViewModel.MyListTypes.STORE_AISLES -> checkedItemDetail.item.aisleInfo?.aisleLocation.takeUnless { it.isNullOrEmpty() } ?: "Unknown, Ask for Help"
                    else -> checkedItemDetail.item.sectionTitle
                }
        }

    /**
     * Finds the section adapter for the item on the calling dispatcher, then updates its checked
     * state on Main. It does nothing when the chain is not a ConcatAdapter.
     */
    suspend fun updateCheckedStatusUI(checkedItemDetail: ShoppingListViewModel.CheckedItemDetail) {
        (binder?.rvShoppingList?.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<ShoppingListExpandableAdapter>()?.let { expandableAdapters ->
            val categoryAdapter = findCategoryAdapter(expandableAdapters, checkedItemDetail)
            withContext(Dispatchers.Main) {
                categoryAdapter?.updateCheckedStatus(checkedItemDetail)
            }
        }
    }

    /**
     * Moves a newly checked item from its section into the "Checked" section, then clears the
     * progress state. Adapters are looked up on the calling dispatcher, while every change runs on
     * Main.
     */
    suspend fun moveCheckedItem(
        checkedItemDetail: ShoppingListViewModel.CheckedItemDetail
    ) {
        val rvShoppingList = binder?.rvShoppingList
        val concatAdapter = (rvShoppingList?.adapter as? ConcatAdapter) ?: return
        val adapters =
            concatAdapter.adapters.filterIsInstance<ShoppingListExpandableAdapter>()
        val categoryAdapter = findCategoryAdapter(adapters, checkedItemDetail)
        val checkedAdapter = concatAdapter.adapters
            .filterIsInstance<ShoppingListExpandableAdapter>()
            .find { it.sectionName == "Checked" }

        withContext(Dispatchers.Main) {
            // Turns animations on so the move is animated; the next full rebuild with list
            // enhancements V2 enabled turns them off again.
            binder?.rvShoppingList?.itemAnimator = DefaultItemAnimator()
            categoryAdapter?.removeItemFromList(checkedItemDetail.item)
            if (checkedAdapter != null) {
                checkedAdapter.addItemToList(checkedItemDetail.item)
            } else {
                // No "Checked" section yet: create it just before the last adapter
                ShoppingListExpandableAdapter(
                    shoppingListViewModel as OnClick<BaseUiModel>,
                    mainActivityViewModel,
                    shoppingListViewModel.shoppingListDataModel
                ).apply {
                    setHasStableIds(true)

                    updateData(
                        MyListUiModel(
                            sectionTitle = "Checked",
                            isExpanded = true,
                            itemList = mutableListOf(
                                checkedItemDetail.item.apply {
                                    sectionTitle = "Checked"
                                    categoryName = "Checked"
                                }
                            )
                        ),
                        true
                    )
                    concatAdapter.addAdapter(
                        concatAdapter.adapters.size - 1,
                        this
                    )

                    concatAdapter.notifyDataSetChanged()
                }
            }
            dismissListV2Progress()
            shoppingListViewModel.isMyListProgressBarLoading = false
        }
    }

    /**
     * Sets the banner model in the binding from the view model, passing only whether the list is
     * empty; the default empty list counts as empty.
     */
    private fun updateMemberUiStickyBanner(shoppingItemList: List<BaseUiModel> = emptyList()) {
        binder?.dealsMemberUiModel =
            shoppingListViewModel.getStickyBannerMemberUIModel(shoppingItemList.isEmpty())
    }

    /**
     * Sends the list detail page-view analytics. NAV is decided by priority: nav data first, then
     * each toast flag, then the onboarding flag. A mapped back-press origin overrides it, and scan
     * import results override it last. Each flag or counter is reset once read, so each value is
     * reported only once.
     */
    private fun shoppingListDetailsTrackState() {
        val map: HashMap<DataKeys, String> = HashMap()
        map[DataKeys.EXPERIMENT_VARIANT] =
            ShoppingListUtils.getExperimentValue(mainActivityViewModel.listNewFoundationEOTValue)

        // The NAV_DATA argument wins over the toast and onboarding flags and is cleared after use.
        if (analyticsNavData != null) {
            analyticsNavData?.let {
                map[DataKeys.NAV] = it
                analyticsNavData = null
            }
        } else if (isToastMyListClicked) {
            map[DataKeys.NAV] = "cta:lp-my-list:shopping-list-details|toast-link|my-list"
            isToastMyListClicked = false
        } else if (isToastBiaListClicked) {
            map[DataKeys.NAV] = "cta:lp-my-list:bia-list|toast-link|my-list"
            isToastBiaListClicked = false
        } else if (ShoppingListEntryFragment.isOnboardingGoToListClicked) {
            map[DataKeys.NAV] =
                "cta:onboarding-my-items:shop-easier-with-my-list|button|go-to-my-list"
            ShoppingListEntryFragment.isOnboardingGoToListClicked = false
        }

        // The back-press origin is cleared even when the screen has no NAV mapping.
        ShoppingListUtils.backCtaPressedFrom?.let {
            val nav = when (it) {
                ShoppingListScreens.SHOPPING_LIST_SEARCH_CONTAINER_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details|button|back-arrow"
                }

                ShoppingListScreens.SHOPPING_LIST_FFT_EDIT_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details:edit-product|button|back-arrow"
                }

                ShoppingListScreens.SHOPPING_LIST_FFT_SWAP_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details:product-swap|button|back-arrow"
                }

                ShoppingListScreens.SHOPPING_LIST_VIEW_SIMILAR_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details:view-similar|button|back-button"
                }

                else -> null
            }
            ShoppingListUtils.backCtaPressedFrom = null
            if (nav != null) {
                map[DataKeys.NAV] = nav
            }
        }

        // The impression list always contains "list-ocr-banner" and adds "sp-empt" for an empty
        // list, giving "list-ocr-banner,sp-empt".
        val imp = arrayListOf<String>().apply {
            add("list-ocr-banner")

            if (shoppingListViewModel.myProductListLiveData.value?.isEmpty() == true) {
                add("sp-empt")
            }
        }

        if (!imp.isNullOrEmpty()) {
            map[DataKeys.IMPRESSIONS] = imp.joinToString(separator = ",")
        }

        // A saved import count overrides NAV and adds a message such as
        // success-3-items-were-imported for 3 items, then resets the count.
        if (MyListScanOCRUtils.scanOCRReviewItemsSavedCount != 0) {
            map[DataKeys.NAV] = "cta:import-list:review-photo:review-list|button|review-list-save"
            map[DataKeys.USER_MESSAGES] =
                "toast-message|success-${MyListScanOCRUtils.scanOCRReviewItemsSavedCount}-items-were-imported"
            MyListScanOCRUtils.scanOCRReviewItemsSavedCount = 0
        }

        if (MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed) {
            map[DataKeys.NAV] = "cta:import-list:review-photo:review-list|button|review-list-close"

            MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed = false
        }
        // Quick-list additions take precedence over list-to-cart additions for the user message.
        if (ShoppingListEntryFragment.itemsAddedFromQuickList > 0) {
            map[DataKeys.USER_MESSAGES] =
                "toast-message|items-added-${ShoppingListEntryFragment.itemsAddedFromQuickList}"
            ShoppingListEntryFragment.itemsAddedFromQuickList = 0
        } else if (isItemAddedInListToCart > 0) {
            map[DataKeys.USER_MESSAGES] =
                "toast-message|added-$isItemAddedInListToCart-to-cart"
            isItemAddedInListToCart = 0
        }

        ShoppingListAnalyticsHelper.trackStateShoppingList(
            screenName = AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE,
            channelParams = map
        )
    }

    /**
     * Clears both the shared scan-import count and this screen's copy; called when the screen is
     * hidden.
     */
    fun resetImportListValues() {
        MyListScanOCRUtils.scanOCRReviewItemsSavedCount = 0
        itemsImportedFromList = 0
    }

    /**
     * Opens the rename sheet with the current name, or an empty string, and the list id; the view
     * model receives the result through onDone.
     */
    private fun openCreateOrEditBottomSheet() = CreateOrEditShoppingListInfoBottomSheetFragment
        .newInstance(
            startUpObj = CreateOrEditShoppingListInfoUiModel(
                title = shoppingListViewModel.shoppingListDataModel?.listName ?: "",
                id = shoppingListViewModel.shoppingListDataModel?.listId,
                operationType = OperationType.RENAME
            ),
            onDone = shoppingListViewModel
        ).show(
            childFragmentManager,
            CreateOrEditShoppingListInfoBottomSheetFragment.TAG
        )

    /**
     * Fixed section name used for push handling on this screen.
     */
    override fun getPushSection(): String {
        return "ShoppingListDetailsFragment"
    }

    // Opens the similar items of an out-of-stock list item over this screen (as MainActivity does).
    private fun launchSimilarProductFragment(productId: String) {
        val fragment = com.dornerel.mcommerce.android.ui.SimilarProductsFragment.newInstance(productId, isFromListOOSViewSimilarItems = true)
        requireActivity().supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "shopbyaislepod").addToBackStack(TAG).commit()
    }

    /**
     * Shared across all instances. The public flags can be set by other screens and are read and
     * reset by shoppingListDetailsTrackState.
     */
    companion object {
        private const val CHECKED_ITEM_ON_SCREEN_DELAY = 200L
        private const val DELAY = 500L
        private const val TOOLTIP_POPUP_DELAY = 1200L
        private var isItemAddedInListToCart: Int = 0
        var isToastMyListClicked = false
        var isToastBiaListClicked: Boolean = false
        var isViewSimilarCalledFromProduct: Boolean = false
        private const val TAG = "ShoppingListProductsFragment"
        /**
         * Fallback timeout in milliseconds after which showListProgress dismisses a progress
         * dialog that is still flagged as loading.
         */
        private const val MYLIST_PROGRESSBAR = 5000L
        /**
         * Milliseconds used both as the snackbar accessibility focus delay and as the scroll delay
         * in focusOnViewMap.
         */
        private const val SNACKBAR_DURATION = 100L
        private const val VIEW_MAP_TOOLTIP_SHOW_DELAY = 1200L
        private const val DEFAULT_FIRST_ITEM_POSITION = 0
    }

}
