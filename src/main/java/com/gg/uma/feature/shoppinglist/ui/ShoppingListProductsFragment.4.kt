package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.MyItemsContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.QtyUpdateBottomSheetFragment
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListExpandableAdapter
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShoppingListProductsFragment : BaseFragment(), DeeplinkProtocol {
    lateinit var mainActivityViewModel: MainActivityViewModel

    lateinit var shoppingListViewModel: ShoppingListViewModel

    var binder: FragmentShoppingListDetailsBinding? = null
    private var customSnackbar: CustomSnackbar? = null
    private var itemsImportedFromList: Int = 0
    var isDealsInListTooltipVisible = false
    private var isStartTimeCalled = false

    private fun configureObservers() {
        observeErrorLiveData()
        shoppingListViewModel.checkToolTip.observe(viewLifecycleOwner) {
            // The tooltip check runs on Dispatchers.IO, off the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                shoppingListViewModel.checkToolTipUpdate(this@ShoppingListProductsFragment)
            }
        }
        shoppingListViewModel.quickAddLiveData.observe(viewLifecycleOwner) {
            // Null emissions are ignored.
            if (it != null) {
                shoppingListViewModel.getQuickListContextualCardData(it)
                updateListFooter()
            }
        }
        // The timer is stopped only on the first list emission after it was started; clearing the
        // flag keeps later emissions from stopping it again.
        shoppingListViewModel.myProductListLiveData.observe(viewLifecycleOwner) { myProductList ->
            if (isStartTimeCalled) {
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
            updateMemberUiStickyBanner(myProductList)
            if (MyListFeatureFlagUtils.isListEnhancementsV2Enabled()) {
                // A check/uncheck-all operation only needs the header and quick list suggestions refreshed
                if (shoppingListViewModel.checkOperation) {
                    // Clear the flag so the next emission does a full rebuild; this early return
                    // also skips the delayed progress dismissal below.
                    shoppingListViewModel.checkOperation = false
                    updateListHeader()
                    shoppingListViewModel.updateQuickListSuggestions()
                    return@observe
                }
            }
            // While the deals tooltip is showing, the list is not rebuilt; only the progress
            // indicators are hidden.
            if (isDealsInListTooltipVisible) {
                dismissListV2Progress()
                shoppingListViewModel.setMyListProgressBarLoading(false)
                return@observe
            }

            if (MyListFeatureFlagUtils.isListEnhancementsV2Enabled()) {
                // With no item animator, the full rebuild below redraws rows without change
                // animations.
                binder?.rvShoppingList?.itemAnimator = null
            }
            // Every child adapter is removed first, so header, sections and footer are rebuilt
            // from scratch on each emission.
            concatAdapter?.adapters?.map {
                concatAdapter.removeAdapter(it)
            }
            concatAdapter?.adapters?.let {
                val adaptersList = concatAdapter.adapters.filterIsInstance<ShoppingListExpandableAdapter>()
                val giveUpsAdds = adaptersList.map {
                    concatAdapter.removeAdapter(it)
                }

                // header section
                setListHeader(concatAdapter)
                if (mainActivityViewModel.isWeeklyAdsAdded()) mainActivityViewModel.setWeeklyAdsAdded(false)
                if (UserUtils.getUserClippedCoupon(requireContext())) {
                    UserUtils.setUserClippedCoupon(requireContext(), false)
                }

                // Sections are added after the header and before the footer, because ConcatAdapter
                // shows child adapters in the order they are added.
                val adapters = myProductList.filterIsInstance<MyListUiModel>()
                    .map {
                        if (it.sectionTitle == "ITEM_OUT_OF_STOCK") {
                            val adapter = ShoppingListExpandableAdapter(
                                shoppingListViewModel as OnClick<BaseUiModel>,
                                mainActivityViewModel,
                                shoppingListViewModel.shoppingListDataModel,
                            )
                            // Stable ids are set before the adapter is added; RecyclerView.Adapter
                            // rejects this change once observers are registered.
                            adapter.setHasStableIds(true)
                            // A null isExpanded is treated as collapsed.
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

                shoppingListViewModel.setViewMapButtonState(myProductList)
                //Footer section
                setListFooter(concatAdapter)

                binder?.rvShoppingList?.apply {
                    // The ConcatAdapter is attached only the first time; later rebuilds just
                    // notify it.
                    if (adapter == null) {
                        adapter = concatAdapter
                    }
                    (adapter as ConcatAdapter).notifyDataSetChanged()
                    // Imported items are refreshed only when at least one item came in from
                    // another list.
                    if (itemsImportedFromList > 0) {
                        // The imported-items refresh runs on the main dispatcher.
                        CoroutineScope(Dispatchers.Main).launch {
                            refreshImportedItems(this@ShoppingListProductsFragment)
                        }
                    }
                }
            }
            shoppingListViewModel.updateQuickListSuggestions()

            // Progress is hidden 500 ms later on the main thread, and only when neither early
            // return above was taken.
            Handler(Looper.getMainLooper()).postDelayed({
                dismissListV2Progress()
                shoppingListViewModel.setMyListProgressBarLoading(false)
            }, 500L)
        }

        shoppingListViewModel.removeClickEvent.observe(viewLifecycleOwner) { productName ->
            if (context != null) {
                val message = if (mainActivityViewModel.isCustomListV1Enabled()) {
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

        shoppingListViewModel.isMyListProgressBarShown().observe(viewLifecycleOwner) { progressBarState ->
            progressBarState?.let { progressBarMutable ->
                if (progressBarMutable.isProgressBarShown())
                    showListProgress()
                else dismissListV2Progress()
            }

            // The swipe-refresh spinner is cleared and re-enabled only on an explicit false state;
            // a null state leaves it as is.
            if (progressBarState?.isProgressBarShown() == false) {
                binder?.swipeRefreshMyList?.isRefreshing = false
                binder?.swipeRefreshMyList?.isEnabled = true
            }
        }
        shoppingListViewModel.viewSimilarLiveData.observe(viewLifecycleOwner) { data ->
            data?.let {
                mainActivityViewModel.setEnhanceListSearchEnabled(true)
                setViewSimilarCalledFromProduct(true)
                launchSimilarProductFragment(data)
            }
        }

        shoppingListViewModel._progressSpinnerStatus.observe(viewLifecycleOwner) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        shoppingListViewModel.listSyncUpdated.observe(viewLifecycleOwner) {
            if (it) {
                mainActivityViewModel.fetchMyListSyncProductListFromDB()
            }
        }

        shoppingListViewModel.showListToolDialog.observe(viewLifecycleOwner) {
            showListToolDialog(it)
        }

        shoppingListViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { data ->
            when (data.screenNavigationAction) {
                3010 -> {
                    navigateSafely(
                        R.id.action_my_list_fragment_to_editItemDetailFragment,
                        data.extraData
                    )
                }

                // The !! throws if extraData is missing or has no "data_model" parcelable; the
                // same holds for the other branches that read it.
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

                4018 -> {
                    (parentFragment as? MyItemsContainerFragment)?.navigateMemberQrCode(
                        shoppingListViewModel.phoneNumberUsedInStore
                    )
                }

                3062 -> {
                    val productDetails = data.extraData?.getParcelable<MyProductListUiModel>(
                        "data_model"
                    )!!
                    // requireParentFragment throws if the parent fragment has no parent of its
                    // own; the as? cast passes null when that fragment is not a DashBoardFragment.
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

        shoppingListViewModel.checkedItemEvent.observe(viewLifecycleOwner) { checkedItemDetail ->
            CoroutineScope(Dispatchers.Default).launch {
                shoppingListViewModel.processCheckedItem(this@ShoppingListProductsFragment, checkedItemDetail)
            }
        }

        mainActivityViewModel.selectedMyProductLiveData.observe(viewLifecycleOwner) { myProduct ->
            if (myProduct != null) {
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    // The active list info is saved to preferences before the removal or refresh
                    // below.
                    ShoppingListUtils.setActiveShoppingListInfoInPreferences(shoppingListViewModel.shoppingListDataModel)
                }
                if (myProduct.isItemRemoved()) {
                    shoppingListViewModel.removeMyListSyncProductCard(
                        productModel = myProduct,
                        itemId = myProduct.id
                    )
                    // postValue delivers on the main thread later, where the removeClickEvent
                    // observer shows the snackbar.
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

        shoppingListViewModel.listSuggestionsDataLoaded.observe(viewLifecycleOwner) {
            val data = shoppingListViewModel.listSuggestionsLiveData.value
            val listSuggestionShownTimeStamp =
                UserUtils.getLastShownListSuggestionsTimeStamp(requireContext())
            val shouldShowListSuggestions =
                shoppingListViewModel.shouldListSuggestionsBeShown(listSuggestionShownTimeStamp)
            // Suggestions need the loaded flag, a non-empty list, the minimum list count and the
            // time check to all pass.
            if (it == true && data != null && data.isNotEmpty()
                && shoppingListViewModel.isMinimumListCount()
                && shouldShowListSuggestions
            ) {
                shoppingListViewModel.setHasPurchaseHistroy(true)
                if (shoppingListViewModel.canShowListSuggestionsFromProductList) {
                    data?.let {
                        if (data.isNotEmpty()) {
                            // This is true when a timestamp was stored before, and it is passed on
                            // as the returning-user flag.
                            val isUserFirstTime = listSuggestionShownTimeStamp.isNotNullOrEmpty()
                            // The timestamp is written before navigating, so a failed navigation
                            // still counts as shown.
                            UserUtils.setLastShownListSuggestionsTimeStamp(
                                requireContext(), System.currentTimeMillis().toString()
                            )
                            // A navigation failure is caught and printed, so the observer keeps
                            // running.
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
        shoppingListViewModel.onListRenamedEvent.observe (viewLifecycleOwner) {
            binder?.headerContent?.setContent { headerContentComposable(this) }
        }
        shoppingListViewModel.onListDeletedEvent.observe(viewLifecycleOwner){
            // The active list is reset to the primary list before leaving the deleted list's
            // screen.
            ShoppingListUtils.resetActiveShoppingListToPrimaryShoppingList()
            requireActivity().onBackPressed()
        }
    }

}
