/*
 * Shows a selectable list of products that the user can add in one step either to the cart or to a
 * shopping list, and reports analytics for each interaction. The launch arguments pick the mode:
 * cart, product list, list suggestions, omni quick start cart or shortcuts. That mode sets the
 * headers in a fragment-scoped QuickBasketViewModel and decides where back navigation and the
 * post-add flow lead. The view model holds the items and the selection state. The fragment
 * observes its LiveData for selection changes, analytics triggers and list-add results, and asks
 * the activity-scoped MainActivityViewModel to update the cart. After a successful cart add,
 * itemsAddedToCart switches the list into "not added" and "added" sections, and
 * QuickBasketLocalStore carries the saved list and the product returned from the details page
 * between visits.
 */
package com.gg.uma.feature.personalization.quickadd.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.shortcut.model.ShortcutTaskStatus
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.feature.personalization.commons.entities.ExperimentData
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketAdapter
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.gg.uma.feature.shoppinglist.ui.ShoppingListEntryFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentQuickBasketBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isWeightedProduct
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AddToCartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.CartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap
import com.gg.uma.api.util.Utils as ApiUtils

/**
 * A fragment hosted in a container whose parent may be a DashBoardFragment. The navigation calls
 * below only take effect when the fragment sits two levels below that dashboard.
 */
class QuickBasketFragment : BaseFragment(R.layout.fragment_quick_basket) {

    /**
     * Scoped to this fragment. NewInstanceFactory builds it through a no-argument constructor, so
     * nothing is injected into it.
     */
    val quickBasketViewModel: QuickBasketViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    lateinit var binding: FragmentQuickBasketBinding
    /**
     * Activity-scoped and shared with the hosting activity. It must be assigned in onCreate before
     * onCreateView binds it into the layout.
     */
    lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var quickBasketAdapter: QuickBasketAdapter
    /**
     * True only when list suggestions were opened from list onboarding. The close button and
     * onBackPressed then return to the shopping-list tab.
     */
    private var isFromListOnboarding = false
    /**
     * Becomes true after the first successful cart add and never resets here. While it is false,
     * refreshQuickBasketItemsSelectedList does nothing and the PDP return check in onHiddenChanged
     * stays active.
     */
    private var itemsAddedToCart: Boolean = false
    /**
     * Set when list suggestions come from shortcuts or a shortcut list add finishes. onBackPressed
     * reads it to choose the list tab over the other destination and then clears it.
     */
    private var isFromQuickListShortcut = false
    var isFromCart: Boolean = false
    var isFromShortcuts: Boolean = false
    /**
     * Marks the list-suggestions mode. It steers analytics, hides the cart and back controls, and
     * routes the submit button to the list path.
     */
    var isListSuggestions = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, which dereferences mainActivityViewModel, so this order must
        // hold.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from this binding rather than from the layout id passed to BaseFragment.
        // The layout reads both view models, the cart content description and this fragment
        // through the binding variables.
        binding = FragmentQuickBasketBinding.inflate(inflater, container, false).apply {
            mainViewModel = mainActivityViewModel
            counterContentDescription = mainActivityViewModel.cartItemContentDescription()
            lifecycleOwner = viewLifecycleOwner
            quickBasketViewModel = this@QuickBasketFragment.quickBasketViewModel
            fragment = this@QuickBasketFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags default to false when there are no arguments. Later checks read the omni
        // quick start flag straight from the arguments each time instead of caching it.
        isFromCart = arguments?.getBoolean("isFromCart", false) ?: false
        isFromShortcuts =
            arguments?.getBoolean("IS_FROM_SHORTCUTS", false) ?: false

        // The order of these argument blocks matters. This one sets isFromProductList, which the
        // data_model block below reads. The omni block then overwrites the header, and the
        // list-suggestion block overwrites the headers and forces product-list mode last.
        arguments?.let { bundle ->
            updateQuickAddUi(bundle.getBoolean("ARG_KEY_IS_COMING_FROM_PRODUCT_LIST"))
        }

        arguments?.let { bundle ->
            updateQuickAddUiForOmni(bundle.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false))
        }

        // Experiment data is optional and is handed to the view model only when it is present.
        arguments?.let { bundle ->
            bundle.getParcelable<ExperimentData>("experiment_group")
                ?.let { groupData ->
                    quickBasketViewModel.updateExperimentData(groupData)
                }
        }

        // A saved quick basket list is restored only outside product-list mode. Otherwise the
        // passed items replace the current ones. A successful cart add clears the saved list, so
        // the next visit starts fresh.
        arguments?.let { bundle ->
            bundle.getParcelableArrayList<ProductModel>("data_model")
                ?.let { items ->
                    if (QuickBasketLocalStore.isQuickBasketListSaved() && !quickBasketViewModel.isFromProductList) {
                        quickBasketViewModel.updateQuickBasketFromSavedState(items)
                    } else {
                        quickBasketViewModel.updateQuickBasketItems(items)
                    }
                }
        }

        // List-suggestion mode reuses the product-list path, so the submit button adds to a list.
        // It makes the cart, count and back controls invisible and shows the close button in their
        // place.
        arguments?.let { bundle ->
            if (bundle.getBoolean("isListSuggestion")) {
                if (isFromShortcuts)
                    isFromQuickListShortcut = isFromShortcuts
                isListSuggestions = true
                binding.qcsCart.visibility = View.INVISIBLE
                binding.qcsCartCount.visibility = View.INVISIBLE
                binding.qcsBack.visibility = View.INVISIBLE
                quickBasketViewModel.header.value = getString(R.string.list_suggestions_title)
                quickBasketViewModel.subHeader.value = getString(R.string.list_suggestions_subtitle)
                quickBasketViewModel.isFromProductList = true
                binding.suggestionClose.visibility = View.VISIBLE
                isFromListOnboarding =
                    bundle.getBoolean("isFromListOnboarding")
            }
        }

        // The close button records a list-tools event. From onboarding it runs this fragment's
        // onBackPressed, which opens the shopping-list tab. Otherwise it leaves through the
        // activity.
        binding.suggestionClose.setOnClickListener {
            AdobeAnalytics.trackAction("list-tools:your-usuals|close", HashMap())
            if (isFromListOnboarding) {
                onBackPressed()
            } else {
                activity?.onBackPressed()
            }
        }

        // In omni quick start mode the back tap stores navigation analytics before the activity
        // handles the back press.
        binding.qcsBack.setOnClickListener {
            if (arguments?.getBoolean(
                    "IS_FROM_OMNI_QUICK_START_CART",
                    false
                ) == true
            ) {
                AdobeAnalytics.setDeeplinkAnalyticsMap(
                    hashMapOf(
                        "sf.nav" to "cta:shop:your-go-to-fav|button|back"
                    )
                )
            }

            activity?.onBackPressed()
        }

        // The omni path casts the host to MainActivity and throws if the host is anything else.
        // The flag it passes is always true in this branch.
        binding.qcsCart.setOnClickListener {
            if (arguments?.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false) == true) {
                (requireActivity() as MainActivity).apply {
                    launchCartFragmentFromQuickBasketOnQuickStartCart(
                        arguments?.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false) ?: false
                    )
                }
            } else {
                launchCartFragment()
            }
        }

        // The select-all option is hidden while a request runs, and the cart onError handler shows
        // it again. A list add requires a network connection, while the cart path reports
        // QUICK_ADD_ALL_CTA as soon as the request starts, without waiting for the result.
        binding.qcsStickyCta.submitCta.setOnClickListener {
            if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll()) {
                binding.tvQscOption.visibility = View.GONE
            }
            quickBasketViewModel.showCtaProgress = true
            binding.qcsStickyCta.submitCta.contentDescription = context?.resources?.getString(R.string.loading)
            val action = AnalyticsAction.QUICK_ADD_ALL_CTA
            if (quickBasketViewModel.isFromProductList) {
                context?.let {
                    if (NetworkUtil.isNetworkAvailable(it)) {
                        addItemsToMyProductList()
                    } else {
                        quickBasketViewModel.showCtaProgress = false
                        Utils.showNetworkNotAvailableError()
                    }
                }
            } else {
                addItemsToCart()
                AnalyticsReporter.reportAction(action)
            }
        }


        // Recomputes the cart-icon accessibility description each time the shared cart count
        // changes.
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) { quantity ->
            binding.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
        }

        // Copies the selection of the changed model onto the matching item in the full list. The
        // match uses equality, not identity. It then rebuilds the sectioned list, which only has
        // an effect after a cart add.
        quickBasketViewModel.updateItemAdapterLiveData.observe(viewLifecycleOwner) { model ->
            quickBasketViewModel.quickBasketItemsLiveData.value?.find { it == model }
                ?.apply { isItemSelected = model?.isItemSelected == true }
            refreshQuickBasketItemsSelectedList()
        }

        // Check and uncheck events go to one of three analytics paths. List suggestions send
        // ";[id];;;;". Product-list mode sends ";id;qtyOrWeight;;;" only when the multi-list flags
        // are on. Cart mode builds its products map in addProductsAndQuantityToAnalytics, except
        // that an omni uncheck sends a cart event with no products.
        quickBasketViewModel.checkBoxTrackLiveData.observe(viewLifecycleOwner) { isItemSelected ->
            if (isListSuggestions) {
                val extraMap = HashMap<DataKeys, Any>()
                if (quickBasketViewModel.lastUpdatedProductId.isNotEmpty()) {
                    extraMap[DataKeys.PRODUCTS] =
                        ";[${quickBasketViewModel.lastUpdatedProductId}];;;;"
                }
                AdobeAnalytics.trackAction(
                    if (isItemSelected) "list-tools|checked_item" else "list-tools|unchecked_item",
                    extraMap
                )
            } else if (quickBasketViewModel.isFromProductList) {
                val analyticsMap = HashMap<DataKeys, Any>()

                if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() &&
                    Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED
                ) {
                    // Weighted items report their selected weight, all others their quantity.
                    val quantityOrWeight =
                        quickBasketViewModel.quickBasketItemsLiveData.value
                            ?.find { it?.id == quickBasketViewModel.lastUpdatedProductId }
                            ?.let { model -> model.selectedWeight?.takeIf { model.isWeightedProduct() } }
                            ?: quickBasketViewModel.quickBasketItemsLiveData.value
                                ?.find { it?.id == quickBasketViewModel.lastUpdatedProductId }
                                ?.qty
                            ?: 1

                    if (quickBasketViewModel.lastUpdatedProductId.isNotEmpty()) {
                        analyticsMap[DataKeys.PRODUCTS] =
                            ";${quickBasketViewModel.lastUpdatedProductId};${quantityOrWeight};;;"
                    }
                }

                AnalyticsReporter.reportAction(
                    if (isItemSelected) AnalyticsAction.QUICK_ADD_TO_LIST_CHECK else AnalyticsAction.QUICK_ADD_TO_LIST_UNCHECK,
                    analyticsMap
                )
            } else {
                if (isItemSelected) {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.QUICK_ADD_CHECK,
                        addProductsAndQuantityToAnalytics()
                    )
                } else {
                    if (arguments?.getBoolean(
                            "IS_FROM_OMNI_QUICK_START_CART",
                            false
                        ) == true
                    ) {
                        CartAdobeAnalytics.trackActionCart(
                            "your-go-to-fav|uncheck",
                            HashMap()
                        )
                    } else {
                        AnalyticsReporter.reportAction(
                            AnalyticsAction.QUICK_ADD_UNCHECK,
                            addProductsAndQuantityToAnalytics()
                        )
                    }
                }
            }
        }

        // Quantity and weight steps are reported only in plain product-list mode. List suggestions
        // and cart mode send nothing here.
        quickBasketViewModel.qtyOrWeightIncrementTrackLiveData.observe(viewLifecycleOwner) { isIncreaseAction ->
            if (quickBasketViewModel.isFromProductList && !isListSuggestions) {
                AnalyticsReporter.reportAction(
                    if (isIncreaseAction) AnalyticsAction.QUICK_ADD_TO_LIST_INCREASE else AnalyticsAction.QUICK_ADD_TO_LIST_DECREASE
                )
            }
        }

        // The event label is chosen before the toggle, so it reads "unselect-all" while everything
        // is selected. Setting tvQscOptionClicked makes every later refreshAdapter apply selectAll
        // to all items.
        if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll()) {
            quickBasketViewModel.updateSelectAllText()
            binding.tvQscOption.setOnClickListener {
                AdobeAnalytics.trackAction(
                    if (quickBasketViewModel.selectAll) "qsc|unselect-all" else "qsc|select-all",
                    HashMap()
                )
                quickBasketViewModel.tvQscOptionClicked = true
                quickBasketViewModel.selectAll = !quickBasketViewModel.selectAll
                refreshAdapter()
            }
        }
        // Records the screen state once the view is ready. refreshAdapter records it again each
        // time the fragment is shown.
        trackState()
    }

    override fun onResume() {
        super.onResume()
        // Keeps the content reachable by accessibility services and moves focus to the back
        // control on each resume.
        binding.root.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.qcsBack.requestFocus()
    }

    /**
     * The bottom navigation stays hidden when this screen was opened from the cart.
     */
    override fun shouldShowBottomNavigation(): Boolean {
        return if (isFromCart) {
            false
        } else {
            super.shouldShowBottomNavigation()
        }
    }

    /**
     * The first three branches handle navigation themselves and return false. Every other case is
     * passed to BaseFragment. The dashboard calls only run when the parent of the parent fragment
     * is a DashBoardFragment.
     */
    override fun onBackPressed(): Boolean {
        if (isFromShortcuts) {
            // Leaving through shortcuts goes to the shopping-list tab when list onboarding is due
            // or when a quick-list shortcut is active. Otherwise it goes to the other dashboard
            // destination.
            mainActivityViewModel.shouldUpdateShopPastPurchaseShortcut = false
            val shouldShowMylistOnboarding =
                UserUtils.shouldShowMyListOnboardingScreen(requireContext())
            if (shouldShowMylistOnboarding || isFromQuickListShortcut) {
                (parentFragment?.parentFragment as? DashBoardFragment)?.navigateToMyListShoppingListTab()
                isFromQuickListShortcut = false
            } else {
                (parentFragment?.parentFragment as? DashBoardFragment)?.navigateToBIA()
            }
        } else if (isFromListOnboarding) {
            (parentFragment?.parentFragment as? DashBoardFragment)?.navigateToMyListShoppingListTab()
        } else if (isFromCart) {
            // Opens the cart, then pops the container's back stack down to and including its first
            // entry. This requires at least one entry, because getBackStackEntryAt(0) throws on an
            // empty stack. Without a BaseContainerFragment parent, the activity's back press runs
            // instead.
            launchCartFragment()
            ((parentFragment as? BaseContainerFragment)?.run {
                val fm = childFragmentManager
                fm.popBackStackImmediate(fm.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }) ?: activity?.onBackPressed()
        } else {
            return super.onBackPressed()
        }
        return false
    }


    private fun initViewModel() {
        // Fetches the activity-scoped instance, so this screen shares cart state with the activity
        // and any other fragment that asks the same provider.
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
    }

    /**
     * Each time the fragment becomes visible again, the list is refreshed and the product returned
     * from the details page is checked. That check only runs until items have been added to the
     * cart.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden.not()) {
            refreshAdapter()
            if (!itemsAddedToCart) {
                QuickBasketLocalStore.getProductModelFromPDP()?.apply {
                    if (this.isItemAdded == true) {
                        // Only an explicit false result leaves the screen. A true or null result
                        // keeps the user here.
                        if (quickBasketViewModel.updateQuickBasketAfterPdp() == false) {
                            // Leave the screen shortly after the item was added from the product details page.
                            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                                delay(100)
                                activity?.onBackPressed()
                            }
                        }
                    }
                }
            }
            // Cleared on every show, whether or not it was used, so a details-page result is
            // applied at most once.
            QuickBasketLocalStore.setProductModelFromPDP(null)
        }
    }

    /**
     * Records the screen state first. When select-all is enabled and the option has been tapped,
     * every item takes the selectAll value. Otherwise items found in productsSelected are marked
     * selected and the rest keep their flag. A null adapter skips the whole step.
     */
    override fun refreshAdapter() {
        trackState()
        (binding.qcsList.adapter as QuickBasketAdapter?)?.let { adapter ->
            if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll()) {
                for (model in adapter.itemList) {
                    if (adapter.quickBasketViewModel.tvQscOptionClicked) {
                        model.isItemSelected = adapter.quickBasketViewModel.selectAll
                        continue
                    }
                    if (adapter.quickBasketViewModel.productsSelected?.contains(model) == true) {
                        model.isItemSelected = true
                    }
                }
            }
            // itemsAddedToCart is passed so the adapter can tell whether the cart add has already
            // happened.
            adapter.refreshList(
                shouldUpdateSelectedItems = true,
                itemsAddedToCart
            )
        }
        refreshQuickBasketItemsSelectedList()
    }

    /**
     * Does nothing when productRequests is null. Both callbacks launch on the fragment's
     * lifecycleScope, so their UI work only runs while the fragment is alive.
     */
    private fun addItemsToCart() {
        quickBasketViewModel.productRequests?.run {
            mainActivityViewModel.updateItemInCart(this, object : MainActivity.ApiCallBack {
                override fun onSuccess() {
                    lifecycleScope.launch {
                        trackOmniQuickStartAddItemsToCart()
                        itemsAddedToCart = true
                        // After a cart add, the sticky button is hidden and the list's bottom
                        // margin is set to 0 so the list takes the space the button used.
                        binding.qcsStickyCta.root.visibility = View.GONE
                        (binding.qcsList.layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                bottomMargin = 0
                            }
                        // In omni mode the omni toast is shown. In the shortcut flow no toast
                        // appears here, because the shortcut branch below may show its own after
                        // navigating.
                        if (arguments?.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false) == true){
                            ApiUtils.displayToastForOmniCartAdd(
                                quickBasketViewModel.getItemsSelectedCount(),
                                requireActivity().findViewById(android.R.id.content),
                            )
                        } else if(!isFromShortcuts) {
                            ApiUtils.displayToastForCartAdd(
                                quickBasketViewModel.getItemsSelectedCount(),
                                requireActivity().findViewById(android.R.id.content),
                                isFromCart,
                                isAddToMyListToastEnabled = arguments?.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false) == true
                             )
                        }
                        // Clearing the saved list makes the next open load fresh items instead of
                        // restoring this selection.
                        QuickBasketLocalStore.clearSavedList()
                        (activity as? MainActivity)?.updateCartQuantityForUMA()
                        // itemsAddedToCart is already true at this point, so the list is rebuilt
                        // into "not added" and "added" sections.
                        refreshQuickBasketItemsSelectedList()
                        var productIdsAdded = ""
                        // One success wrapper without data serves as the response for every
                        // per-item cart analytics call below.
                        val wrapper = DataWrapper<Any>(null, DataWrapper.STATUS.SUCCESS)
                        // For each selected product, in order, the cart analytics receive the
                        // whole list plus that item's quantity, weight and position.
                        // productIdsAdded collects the first value of each product action map,
                        // joined by commas. For example, two items whose first values are a and b
                        // give "a,b".
                        quickBasketViewModel.productsSelected?.filterNotNull()?.let { items ->
                            items.forEachIndexed { index, productModel ->
                                quickBasketViewModel.setEvar14ForAnalytics(productModel, items)

                                mainActivityViewModel.updateCartAnalytics(
                                    productModelList = items,
                                    newQuantity = productModel.qty,
                                    newWeight = productModel.selectedWeight,
                                    position = index,
                                    swipeRemove = false,
                                    response = wrapper
                                )

                                val productsMap = hashMapOf<DataKeys, Any>(
                                    DataKeys.PRODUCT to productModel
                                )

                                if (productIdsAdded.isNotEmpty()) {
                                    productIdsAdded += ","
                                }

                                productIdsAdded += AdobeAnalytics.addProductToCartActionMap(
                                    productsMap
                                ).values.first().toString()
                            }
                        }

                        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() &&
                            Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED
                        ) {
                            val extraMap = HashMap<DataKeys, Any>()
                            extraMap[DataKeys.PRODUCTS] = productIdsAdded
                            AddToCartAdobeAnalytics.trackAction(
                                "cart_add_all",
                                extraMap
                            )
                        }

                        // The shortcut flow navigates back through the dashboard, records the
                        // completed quick add to cart task, and then shows the cart toast unless
                        // list onboarding is due.
                        if (isFromShortcuts) {
                            onBackPressed()
                            mainActivityViewModel.shortcutTaskStatus =
                                ShortcutTaskStatus(
                                    "QUICK_ADD_TO_CART",
                                    true
                                )
                            val shouldShowMylistOnboarding =
                                UserUtils.shouldShowMyListOnboardingScreen(requireContext())
                            if (!shouldShowMylistOnboarding) {
                                ApiUtils.displayToastForCartAdd(
                                    quickBasketViewModel.getItemsSelectedCount(),
                                    requireActivity().findViewById(android.R.id.content),
                                    isFromCart
                                )
                            }
                        } else if (arguments?.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false) == true){
                            // The omni flow pops the container's back stack down to and including
                            // its first entry. This needs at least one entry. Without a container
                            // parent, the activity's back press runs instead.
                            val fm = ((parentFragment as? BaseContainerFragment)?.childFragmentManager)
                            fm?.let {
                                it.popBackStackImmediate(fm.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            } ?: activity?.onBackPressed()
                        }
                    }
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    // The progress, the loading description and the select-all option are reset
                    // and the error is shown. The selections stay as they were, so the user can retry.
                    lifecycleScope.launch {
                        quickBasketViewModel.showCtaProgress = false
                        binding.qcsStickyCta.submitCta.contentDescription = null
                        if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll()) {
                            binding.tvQscOption.visibility = View.VISIBLE
                        }
                        if (errorMessage.isNotBlank()) {
                            context?.let { Toast.makeText(it, errorMessage, Toast.LENGTH_SHORT).show() }
                        }
                    }
                }
            })
        }
    }

    /**
     * Nothing happens when the request list is null or empty. Existing observers are removed
     * first, so repeated taps do not stack result handlers.
     */
    private fun addItemsToMyProductList() {
        quickBasketViewModel.productListRequestsForMyListSync?.run {
            if (isNotEmpty()) {
                quickBasketViewModel.addItemsToListSyncResponse.removeObservers(viewLifecycleOwner)
                // observe() can hand over the value the LiveData already holds as soon as the view
                // is started. The flag skips that earlier result, so only the response to the
                // request below is handled.
                var skipHeldResult = true
                quickBasketViewModel.addItemsToListSyncResponse.observe(viewLifecycleOwner) {
                    if (skipHeldResult) return@observe
                    quickBasketViewModel.showCtaProgress = false
                    if (it?.status == Status.SUCCESS) {
                        if (MyListFeatureFlagUtils.isCustomListV1Enabled() && isListSuggestions) {
                            ShoppingListUtils.resetActiveShoppingListToPrimaryShoppingList()
                        }
                        trackAddAllToList()
                        showAddedToListToastAndFinish(isFromShortcuts)
                    } else {
                        // A failed add shows an alert whose retry resends the same requests. The
                        // observer stays registered, so the retry's result also arrives here.
                        Utils.showMyListErrorAlert(
                            MyListSyncHelper.getAddErrorMessage(it),
                            "",
                            { quickBasketViewModel.addItemsToList(data = this, isListSuggestions) }
                        )
                    }
                }
                skipHeldResult = false

                quickBasketViewModel.addItemsToList(data = this, isListSuggestions)
            }
        }
    }

    /**
     * For shortcuts, records the completed list task and sets isFromQuickListShortcut so
     * onBackPressed opens the shopping-list tab. A toast is shown only when onboarding is not due
     * and at least one item was added.
     */
    private fun showAddedToListToastAndFinish(isFromShortcut: Boolean = false) {
        if (isFromShortcut) {
            mainActivityViewModel.shortcutTaskStatus =
                ShortcutTaskStatus(
                    "QUICK_ADD_TO_LIST",
                    true
                )
            isFromQuickListShortcut = isFromShortcut
            val shouldShowMylistOnboarding =
                UserUtils.shouldShowMyListOnboardingScreen(Settings.GetSingltone().appContext)
            if (!shouldShowMylistOnboarding && quickBasketViewModel.listitemsAddedCount > 0) {
                ApiUtils.displayToastForListAdd(
                    quickBasketViewModel.listitemsAddedCount,
                    requireActivity().findViewById(
                        android.R.id.content
                    )
                )
            }
            onBackPressed()
        } else {
            // Outside shortcuts, a toast appears when the count is positive. Onboarding then
            // returns to the list tab, custom lists open the list details screen, and every other
            // case leaves through the activity.
            if (quickBasketViewModel.listitemsAddedCount > 0) {
                ApiUtils.displayToastForListAdd(
                    quickBasketViewModel.listitemsAddedCount,
                    requireActivity().findViewById(
                        android.R.id.content
                    )
                )
            }

            if (isFromListOnboarding) {
                onBackPressed()
            } else if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                (activity as? MainActivity)?.launchMultiShoppingListScreen(
                    ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
                )
            } else {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Runs only after a cart add. It syncs the details-page product's selection with its added
     * state, updates the bought items, and submits a sectioned list. For example, 2 unselected and
     * 3 selected items give 7 rows: a header, 2 items, a header, 3 items. An empty group gets no
     * header.
     */
    fun refreshQuickBasketItemsSelectedList() {
        if (!itemsAddedToCart) return
        QuickBasketLocalStore.getProductModelFromPDP()?.apply {
            isItemSelected = isItemAdded
        }

        quickBasketViewModel.updateBoughtItems()
        mutableListOf<ProductModel>().let { list ->
            quickBasketViewModel.productsNotSelected?.let { items ->
                if (items.isNotEmpty()) {
                    list.add(ProductModel.getSectionHeaderModel(context?.resources?.getString(R.string.items_not_added)))
                    list.addAll(items.filterNotNull())
                }
            }

            quickBasketViewModel.productsSelected?.let { items ->
                if (items.isNotEmpty()) {
                    list.add(ProductModel.getSectionHeaderModel(context?.resources?.getString(R.string.items_added)))
                    list.addAll(items.filterNotNull())
                }
            }
            // Requires the list's adapter to be a QuickBasketAdapter. The cast throws if no
            // adapter is set. This is the only place the quickBasketAdapter field is assigned.
            quickBasketAdapter = (binding.qcsList.adapter as QuickBasketAdapter)
            quickBasketAdapter.submitList(list)
        }
    }

    /**
     * Three formats are used. Suggestions for ids 11 and 22 give ";[11];;;;,;[22];;;;". The
     * multi-list product path gives ";11;2;;;,;22;1;;;" for quantities 2 and 1 and stores the
     * count for the list entry screen. The fallback reports the size of the data_model argument.
     */
    private fun trackAddAllToList() {
        if (isListSuggestions) {
            val items = quickBasketViewModel.productsSelected.orEmpty()
            val extraMap = HashMap<DataKeys, Any>()
            val products = items.joinToString(",") { ";[${it?.id}];;;;" }
            extraMap[DataKeys.USER_MESSAGES] = "my-items|items-added-${items.size}"
            extraMap[DataKeys.PRODUCTS] = products
            AdobeAnalytics.trackAction(
                "list-tools|add-all-to-list",
                extraMap
            )
        } else if (quickBasketViewModel.isFromProductList &&
            MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() &&
            Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED
        ) {
            val items = quickBasketViewModel.productsSelected.orEmpty()
            ShoppingListEntryFragment.itemsAddedFromQuickList = items.size

            val products = items.joinToString(",") { ";${it?.id};${it?.qty};;;" }
            val extraMap = HashMap<DataKeys, Any>()
            extraMap[DataKeys.USER_MESSAGES] = "my-items|items-added-${items.size}"
            extraMap[DataKeys.PRODUCTS] = products

            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "add_all_to_list",
                extraMap
            )
        } else {
            // When data_model is missing, quantity is null and the reported string becomes "null".
            // The user message is added only when the cart count is known.
            val quantity =
                arguments?.getParcelableArrayList<ProductModel>("data_model")?.size
            val extraMap = HashMap<DataKeys, Any>()
            mainActivityViewModel.cartCountLiveData.value?.let {
                extraMap[DataKeys.USER_MESSAGES] = "my-items|items-added-${quantity}"
            }
            // Reports the fragment's id under PRODUCT_ID.
            extraMap[DataKeys.PRODUCT_ID] = id
            extraMap[DataKeys.PRODUCT_QUANTITY] = quantity.toString()
            AdobeAnalytics.trackAction(
                "add_all_to_list",
                extraMap
            )
        }
    }

    /**
     * The first matching mode wins, in this order: omni quick start, list suggestions, product
     * list, then the default quick-add screen.
     */
    private fun trackState() {
        when {
            arguments?.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false) == true -> {
                AnalyticsReporter.trackState(AnalyticsScreen.OMNI_QUICK_START, HashMap())
            }

            isListSuggestions -> {
                val extraMap = HashMap<DataKeys, Any>()
                if (isFromListOnboarding) {
                    extraMap[DataKeys.NAV] =
                        "cta:onboarding-my-items:shop-easier-with-my-list|button|go-to-my-list"
                } else if (isFromQuickListShortcut) {
                    extraMap[DataKeys.NAV] =
                        "shortcuts"
                }
                arguments?.let {
                    val isSuggestionReturningUser =
                        it.getBoolean("isListSuggestionReturningUser")
                    // Non-returning users get an empty message rather than no entry at all.
                    extraMap[DataKeys.USER_MESSAGES] = if (isSuggestionReturningUser) {
                        "my-items|returning"
                    } else {
                        ""
                    }
                }
                AnalyticsReporter.trackState(
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() &&
                        Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED
                    ) {
                        AnalyticsScreen.SHOPPING_LIST_SUGGESTIONS_SCREEN_LOAD
                    } else {
                        AnalyticsScreen.LIST_SUGGESTIONS_SCREEN_LOAD
                    },
                    extraMap
                )
            }

            quickBasketViewModel.isFromProductList -> {
                if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED) {
                    val extraMap = HashMap<DataKeys, Any>()
                    arguments?.getString("NAV_DATA")?.let {
                        extraMap[DataKeys.NAV] = it
                    }
                    AnalyticsReporter.trackState(
                        AnalyticsScreen.SHOPPING_LIST_QUICK_ADD_SCREEN_LOAD,
                        extraMap
                    )
                } else {
                    // Throws if the screen's adobeName is null.
                    trackState(AnalyticsScreen.QUICK_ADD_SCREEN_FROM_PRODUCTS_SCREEN.adobeName!!)
                }
            }

            else -> {
                // With 8 passed items and a cart count of 3, the message is
                // "quick-add|recs:8|cart:3". The message is left out when the cart count is
                // unknown, and the navigation value comes from either the cart or the shortcuts.
                val quantity =
                    arguments?.getParcelableArrayList<ProductModel>("data_model")?.size
                val extraMap = HashMap<DataKeys, Any>()
                mainActivityViewModel.cartCountLiveData.value?.let {
                    extraMap[DataKeys.USER_MESSAGES] = "quick-add|recs:${quantity}|cart:${it}"
                }
                if (isFromCart) {
                    extraMap[DataKeys.NAV] = "cta:full cart|cta|quick-add-view-items"
                } else if (isFromShortcuts) {
                    extraMap[DataKeys.NAV] = "shortcuts"
                }
                AnalyticsReporter.trackState(AnalyticsScreen.BIA_QUICK_ADD, extraMap)
            }
        }
    }
    /**
     * Returns an empty map unless both multi-list flags are on and a product was last updated. For
     * a weighted item with weight 1.5 the entry is ";id;1.5;;;". An item with quantity 3 gives
     * ";id;3;;;". An item that is not found gives 1.
     */
    private fun addProductsAndQuantityToAnalytics(): HashMap<DataKeys, Any> {
        val analyticsMap = HashMap<DataKeys, Any>()

        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() &&
            Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED
        ) {
            // A weighted item with no selected weight falls back to its quantity.
            val quantityOrWeight =
                quickBasketViewModel.quickBasketItemsLiveData.value
                    ?.find { it?.id == quickBasketViewModel.lastUpdatedProductId }
                    ?.let { model -> model.selectedWeight?.takeIf { model.isWeightedProduct() } }
                    ?: quickBasketViewModel.quickBasketItemsLiveData.value
                        ?.find { it?.id == quickBasketViewModel.lastUpdatedProductId }
                        ?.qty
                    ?: 1

            if (quickBasketViewModel.lastUpdatedProductId.isNotEmpty()) {
                analyticsMap[DataKeys.PRODUCTS] =
                    ";${quickBasketViewModel.lastUpdatedProductId};${quantityOrWeight};;;"
            }
        }

        return analyticsMap
    }

    private fun updateQuickAddUi(isFromProductList: Boolean) {
        if (isFromProductList) {
            // Product-list mode asks the shared view model to load the synced list products from
            // the database and switches the headers to the list wording.
            mainActivityViewModel.fetchMyListSyncProductListFromDB()
            quickBasketViewModel.header.value = getString(R.string.quick_add_product_list_header)
            quickBasketViewModel.subHeader.value =
                getString(R.string.quick_basket_product_list_banner_subtitle)
            quickBasketViewModel.isFromProductList = true
        } else {
            quickBasketViewModel.header.value = getString(R.string.quick_add)
            quickBasketViewModel.subHeader.value = getString(R.string.restock_with_one_tap)
            quickBasketViewModel.isFromProductList = false
        }
    }

    /**
     * Changes only the headers and only when the flag is set. The subheader wording depends on
     * whether attended delivery is selected.
     */
    private fun updateQuickAddUiForOmni(isFromOmniQuickStartCart: Boolean) {
        if (isFromOmniQuickStartCart) {
            quickBasketViewModel.header.value = getString(R.string.quick_start_last_purchase_title)
            if (DeliveryTypePreferences(requireContext()).isAttendedDeliverySelected) {
                quickBasketViewModel.subHeader.value =
                    getString(R.string.quick_start_last_purchase_delivery_sub_title)
            } else {
                quickBasketViewModel.subHeader.value =
                    getString(R.string.quick_start_last_purchase_pickup_instore_sub_title)
            }
        }
    }

    /**
     * Called on cart-add success and only acts in omni mode. 3 of 5 items gives
     * "add-3-items-to-cart" and 5 of 5 gives "add-all-items-to-cart". With no items and an empty
     * list, the counts are both 0 and the "all" event is sent.
     */
    fun trackOmniQuickStartAddItemsToCart(){
        arguments?.let {
            if (it.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false)){
                val itemCount =  quickBasketViewModel.productsSelected?.size ?: 0
                val totalAvailableItems = quickBasketViewModel.quickBasketItemsLiveData.value?.size
                val eventStringForAdd =  if (totalAvailableItems != null && itemCount == totalAvailableItems){  "add-all-items-to-cart"}
                else{"add-#-items-to-cart".replace("#", quickBasketViewModel.productsSelected?.size.toString())}
                CartAdobeAnalytics.trackActionCart(eventStringForAdd, HashMap())

                val map = HashMap<DataKeys, Any?>()
                // Each entry has the form ";id;qty;;;", and entries are joined with ",".
                map[DataKeys.PRODUCTS] =
                    quickBasketViewModel.productsSelected
                        ?.joinToString(",") { product -> ";${product?.id};${product?.qty};;;" }
                CartAdobeAnalytics.trackActionCart(
                    "cart_add_all",
                    map
                )
            }
        }
    }

    override fun onDestroy() {
        // The view model state is cleared on destroy only in product-list mode, which includes
        // list suggestions.
        if (quickBasketViewModel.isFromProductList) {
            quickBasketViewModel.clear()
        }
        super.onDestroy()
    }

    companion object {
        val TAG: String = "QuickBasketFragment"
    }
}
