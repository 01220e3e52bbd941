package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.setCircleIconForSwipeRefresh
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.shoppinglist.bottomsheets.ShoppingListToolsFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewholder.ShoppingListViewHolder
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.NetworkUtil
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.HashMap

class ShoppingListProductsFragment : BaseFragment(), DeeplinkProtocol {


    private lateinit var shoppingListViewModel: ShoppingListViewModel


    private var binder: FragmentShoppingListDetailsBinding? = null


    private fun onClickListener(action: ShoppingListClickAction) {
        // The active list is set before the action is handled, so every branch below sees it.
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.setActiveListBasedOnClickActions(
                action,
                shoppingListViewModel.shoppingListDataModel,
                ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
            )
        }
        when (action) {
            is ShoppingListClickAction.NavigateToQuickList ->  {
                // Nothing happens when quickAddBundle is null. The flag and NAV_DATA are written
                // into that bundle before it is handed to navigation.
                shoppingListViewModel.quickAddBundle?.apply {
                    putBoolean("ARG_KEY_IS_COMING_FROM_PRODUCT_LIST", true)
                    // Yields e.g.
                    // "cta:lp-my-list:shopping-list-details|button|quick-list-starter". The other
                    // branches use the same pattern with their own last segment.
                    putString("NAV_DATA", String.format("cta:lp-my-list:shopping-list-details|button|%s", "quick-list-starter"))
                    this@ShoppingListProductsFragment.navigateSafely(
                        R.id.action_myItemsFragment_to_quickBasketFragment,
                        this
                    )
                }
            }
            is ShoppingListClickAction.NavigateToGlobalSearch -> {
                navigateToSearchScreen(isGlobalSearch = true)
            }
            is ShoppingListClickAction.NavigateToCart -> {
                // A shared flag is set before the cart opens, so the cart can tell it was reached
                // from this screen.
                Constants.IS_FROM_SHOPPING_LIST_DETAIL = true
                (activity as? MainActivity)?.launchCartFragment(false)
            }
            is ShoppingListClickAction.OnBackPressed -> {
                // Recorded before going back, the same way the onBackPressed override does.
                ShoppingListUtils.backCtaPressedFrom = ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
                activity?.onBackPressed()
            }
            is ShoppingListClickAction.OnManageListClicked -> {
                ShoppingListToolsFragment.getInstance(shoppingListViewModel).show(
                    parentFragmentManager,
                    "ShoppingListProductsFragment"
                )
            }
            is ShoppingListClickAction.OnSortTypeClicked -> {
                val data = HashMap<DataKeys, Any>()
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    "sort-by|drawer", data,AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE
                )
                openRefineBottomSheetFragment()
            }
            is ShoppingListClickAction.NavigateToWeeklyAd -> {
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
                navigateSafely(
                    R.id.action_shoppingListEntryFragment_to_shoppingListMyDealsFragment,
                    bundleOf("NAV_DATA" to String.format("cta:lp-my-list:shopping-list-details|button|%s", "clipped-deals"))
                )
            }
            is ShoppingListClickAction.NavigateListToCartList -> {

                // The remembered checked item IDs are cleared before the cart-list screen opens.
                ShoppingListUtils.previousCheckedItemID.clear()
                // When the flag is off, no arguments are passed. When it is on, listId may still
                // be null.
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
                navigateToSearchScreen(isFromShoppingList = true, isEnhancedSearch = true, clearBackStack = true)
            }

            is ShoppingListClickAction.OnDeleteThisListClicked -> {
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
                val storeId = UserPreferences(context).storeId
                if (Utils.isStoreLinkAndMapEnabled(storeId)) {
                    // Comparing with true treats a null button state as off.
                    if (shoppingListViewModel.getViewMapButtonState() == true) {
                        WayFinderAnalyticsHelper.trackAction("mylist|view-map")
                        val plottableItemsData = shoppingListViewModel.getPlottableItemsData(shoppingListViewModel.myProductListLiveData.value)
                        // Nothing opens when there is no plottable-items result. The first value
                        // tells the map that some items could not be plotted.
                        plottableItemsData?.second?.let { plottableItems ->
                            activity?.setWayFinderPlottableItems(plottableItems)
                            activity?.let {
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


    override fun onBackPressed(): Boolean {
        ShoppingListUtils.backCtaPressedFrom = ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
        return super.onBackPressed()
    }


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
            // Stays disabled until the scroll listener finds the list at the top with no load
            // running.
            swipeRefreshMyList.isEnabled = false
            swipeRefreshMyList.setOnRefreshListener {
                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    // A pull during a running load only hides the spinner and does not start a
                    // second sync.
                    if (shoppingListViewModel.isMyListProgressBarLoading.not()) {
                        swipeRefreshMyList.isRefreshing = false
                        if(MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                            shoppingListViewModel.syncCustomListFromServer()
                        } else {
                            shoppingListViewModel.syncShoppingListFromServer()
                        }
                        // Disabled again after starting a sync, and re-enabled only by a later
                        // scroll.
                        swipeRefreshMyList.isEnabled = false
                    } else {
                        swipeRefreshMyList.isRefreshing = false
                    }
                } else {
                    swipeRefreshMyList.isRefreshing = false
                    // Left enabled without a network so the user can pull again to retry.
                    swipeRefreshMyList.isEnabled = true
                    Utils.showMyListNetworkNotAvailableError()
                }
            }
        }
    }


    /**
     * The list is used only to decide whether the save-to-cart button is visible.
     */
    private fun getListItemCount(finalList: List<BaseUiModel>) {
        shoppingListViewModel.setSaveToCartButtonVisibility(finalList)
    }


    /**
     * Closes the swipe-revealed actions on every visible row except the one under the touch point.
     * Nothing is closed when the touch lands outside any row. The cast throws if the list uses a
     * layout manager that isn't a LinearLayoutManager.
     */
    private fun closeOpenedSlides(recyclerView: RecyclerView, event: MotionEvent) {
        var lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager)
            .findLastVisibleItemPosition()
        val childViewUnder = recyclerView.findChildViewUnder(event.x, event.y)
        val adapterPosition = recyclerView.adapter?.itemCount ?: 0
        // Widens the range by one row past the last visible position while that stays below the
        // item count. findViewHolderForAdapterPosition returns null for rows without a bound
        // holder, and those are skipped.
        if (lastVisibleItemPosition < adapterPosition) {
            lastVisibleItemPosition += 1
        }
        childViewUnder?.let {
            val pos = recyclerView.getChildAdapterPosition(it)
            for (i in (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()..lastVisibleItemPosition) {
                val holder = recyclerView.findViewHolderForAdapterPosition(i)
                // The touched row keeps its state, so a swipe in progress on it is not undone.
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
}
