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

class ShoppingListProductsFragment : BaseFragment(R.layout.fragment_shopping_list_details),
    DeeplinkProtocol {

    private lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var shoppingListViewModel: ShoppingListViewModel

    private var binder: FragmentShoppingListDetailsBinding? = null

    private var viewMapTooltip: TooltipPopup? = null

    private var customSnackbar: CustomSnackbar? = null
    /**
     * Built at construction from the app-wide context, so it does not depend on the fragment being
     * attached.
     */
    private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

    var firstItemHavingDealsPosition: Int = 0
    private var itemsImportedFromList: Int = 0

    var clippedDealsTabTooltip: TooltipPopup? = null
    var isDealsInListTooltipVisible: Boolean = false

    private var analyticsNavData: String? = null
    private var isStartTimeCalled: Boolean = false
    private var isNavigatingFromListTools = false
    private var dashboardViewModel: DashboardViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: the calls below read the lateinit view models and would throw if they
        // were not set.
        initializeViewModel()

        // The passed-in list model replaces the view model's data only when the custom-list flag
        // is on.
        if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
            arguments?.getParcelable<ShoppingListDataModel>("SHOPPING_LIST_DATA_MODEL")?.let {
                shoppingListViewModel.shoppingListDataModel = it
            }
        }
        // The stored sort type is applied before syncing starts.
        val selectedSortType = userPreferences.shoppingListSelectedSortType
        shoppingListViewModel.setSelectedMyListType(shoppingListViewModel.getSelectedShoppingListSortType(selectedSortType))
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            shoppingListViewModel.syncCustomListFromServer()
        } else {
            shoppingListViewModel.syncShoppingListFromServer()
        }
        shoppingListViewModel.fetchQuickAddData(isFromListDetails = true)

        // Listen for List Tools results
        childFragmentManager.setFragmentResultListener("list_tool_request_key", this) { _, bundle ->
            val model = bundle.getParcelable<MyListToolUiModel>("data_model")
            model?.let {
                // Only the first child fragment of this same class receives the list-tool model;
                // if no such child exists, the result is dropped without effect.
                val targetFragment = childFragmentManager.fragments
                    .filterIsInstance<ShoppingListProductsFragment>()
                    .firstOrNull()
                targetFragment?.isNavigatingFromListTools = true
                targetFragment?.showListToolDialog(it)
            }
        }
    }

    private fun initializeViewModel() {
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]

        shoppingListViewModel = ViewModelProvider(
            this,
            ShoppingListViewModelFactory(requireContext()))
            .get(ShoppingListViewModel::class.java)

        // requireContext() throws when the fragment is not attached, so the dashboard model is
        // created only when a context exists.
        if (context != null) {
            dashboardViewModel = ViewModelProvider(requireActivity(),
                DashboardViewModelFactory(requireContext().applicationContext)).get(
                DashboardViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isStartTimeCalled = true
        startTimer("Shopping list detail page view metric", TimerType.APPDYNAMICS_NAME_ONLY)
        arguments?.getString("NAV_DATA")?.let {
            analyticsNavData = it
        }
        // The binding is nullable, so every later use goes through safe calls.
        binder = FragmentShoppingListDetailsBinding.bind(view)
        binder?.lifecycleOwner = viewLifecycleOwner
        initialiseSwipeRefresh()
        binder?.viewmodel = shoppingListViewModel
        // With no item animator, row changes appear at once without animation.
        binder?.rvShoppingList?.itemAnimator = null
        binder?.listener = shoppingListViewModel

        binder?.headerContent?.setContent {
            HeaderContent(
                mainActivityViewModel = mainActivityViewModel,
                clickHandler = { action: ShoppingListClickAction -> handleShoppingListClickAction(action) },
                shoppingListDataModel = shoppingListViewModel.shoppingListDataModel
            )
        }

        binder?.sortLayoutContent?.setContent {
            SortTypeHeader(
                selectedName = shoppingListViewModel.selectedMyListTypeTextNew.value,
                toggleHandler = { showSortTypeBottomSheet() },
                selectHandler = { onSelectItemsClicked() },
            )
        }

        binder?.addItemFab?.setContent {
            PDSButton(
                clickHandler = { navigateToSearchScreen(isFromProductListDetails = true) },
                modifier = Modifier
                    .clickable(
                        onClickLabel = stringResource(R.string.aggregate_tab_add_an_item_cta_ada),
                        role = Role.Button,
                        onClick = { navigateToSearchScreen(isFromProductListDetails = true) })
                    .padding(PDSGlobal.sizeHeight300),
                text = stringResource(R.string.add_an_item_new),
                size = PDSButtonSize.SMALL,
                buttonColor = PDSButtonColor.PRIMARY,
                iconStart = {}
            )
        }

        // With view types not isolated, child adapters share one ViewHolder pool, so a view type
        // number must mean the same layout in every adapter. Isolated stable IDs let each child
        // reuse IDs, but every child adapter must report stable IDs or adding it throws.
        val configBuilder = ConcatAdapter.Config.Builder().setIsolateViewTypes(false)
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)

        val config = configBuilder.build()

        // The list starts with no sections; adapters must be added to this ConcatAdapter later for
        // any rows to show.
        val initialAdapters = emptyList<RecyclerView.Adapter<*>>()
        // No adapters initially
        val concatAdapter = ConcatAdapter(config, initialAdapters)

        binder?.rvShoppingList?.apply {
            setHasFixedSize(false)
            isNestedScrollingEnabled = true
            adapter = concatAdapter
            ViewCompat.setNestedScrollingEnabled(this, true)
        }

        configureObservers()

        // Close any opened swipe slides when the list is touched
        binder?.rvShoppingList?.addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            // Returning false never steals the gesture, so scrolling and row taps still work; the
            // only effect is closing open swipe slides.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                closeOpenedSlides(rv, e)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    /**
     * Companion values are shared by every instance of this fragment and outlive any single one.
     */
    companion object {
        private const val CHECKED_ITEM_ON_SCREEN_DELAY = 200L
        private const val DELAY = 500L
        private const val TOOLTIP_POPUP_DELAY = 1200L
        private var isItemAddedInListToCart: Int = 0
        var isToastMyListClicked = false
        private var isToastBiaListClicked = false
        private var isViewSimilarCalledFromProduct: Boolean = false
    }

}
