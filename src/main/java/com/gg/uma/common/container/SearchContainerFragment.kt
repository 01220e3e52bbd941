/*
 * Hosts the search screens in a nested navigation graph and adds a shared top bar around them: a
 * search field, back arrow, cart icon, scan/plus icon and free-form list-add button. Launch
 * arguments are read in onCreate and onViewCreated and copied into SearchEntryViewModel; that view
 * model then decides the selected tab, hint text, keypad behaviour and which child page shows.
 * Back handling comes from three places: the arrow, onBackPressed and an optional dispatcher
 * callback. Each pops the parent container's stack differently depending on whether search was
 * opened from the cart, wayfinder, deals or elsewhere. Analytics for the landing page, list adds
 * and search exit are built from the same argument flags and from MainActivityViewModel feature
 * checks.
 */
package com.gg.uma.common.container

import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.Status
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.gg.uma.feature.search.ui.SearchEntryFragment
import com.gg.uma.feature.search.ui.SearchResultsFragment
import com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.utils.shoppingListSnackbar
import com.gg.uma.util.CustomSnackBarBuildList
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.getDp
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentSearchContainerBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.observeOnce
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchContainerFragment : BaseContainerFragment(R.layout.fragment_search_container) {
    private lateinit var searchEntryViewModel: SearchEntryViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var myListViewModel: MyListViewModel
    /**
     * Entry-point flags set from the arguments in onCreate. They steer the cart icon, the back
     * navigation branches and the nav string that trackState builds. isFromWayfinderSearch is not
     * read anywhere in this class.
     */
    var isFromCart: Boolean = false
    var isFromIsmHome: Boolean = false
    var isFromWayFinder: Boolean = false
    var isFromWayfinderSearch: Boolean = false
    /**
     * Copied from the NAV_DATA argument in onViewCreated before the one-shot landing event can
     * call trackState. A null or empty value means no NAV entry comes from it.
     */
    private var analyticsNavData: String? = null
    private var binding: FragmentSearchContainerBinding? = null
    /**
     * Holds the last snackbar built by customSnackbarWithADA. Its action listener dismisses it,
     * and onHiddenChanged dismisses it when the fragment is hidden.
     */
    private var customSnackBar: CustomSnackbar? = null
    /**
     * Set by createToolTip so that onDestroyView can remove a popup that is still showing; cleared
     * when the popup's close callback runs.
     */
    private var tooltip: TooltipPopup? = null
    private var isForAllList: Boolean = false

    /**
     * Created enabled, but it is added to the dispatcher only for wayfinder launches (see
     * addBackPressCallback). Its steps match the wayfinder branch of the back arrow: hide the
     * keyboard, mark the activity as returning from search, then pop the parent manager's stack.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            hideKeyboard()
            (activity as? MainActivity)?.isFromSearchScreen = true
            parentFragmentManager.popBackStack()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, each of these three flags reads as false.
        isFromIsmHome = arguments?.getBoolean("isFromIsmHome") == true
        isFromCart = arguments?.getBoolean("isFromCart") ?: false
        isFromWayFinder = arguments?.getBoolean("isFromWayFinder") == true
        // The view models are created here, before onViewCreated binds them into the layout and
        // reads their properties.
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated from the constructor's layout id, so it is bound rather
        // than inflated. Binding stays null if the view carries no data binding, and every later
        // access is null-safe.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            mainviewmodel = mainActivityViewModel
            searchviewmodel = searchEntryViewModel
            isLoggedIn = LoginPreferences(context).isLoggedIn()
        }

        if (isFromWayFinder) {
            addBackPressCallback()
        }

        searchEntryViewModel.isNavigatedFromDealsTab = arguments?.getBoolean("isFromDeals") == true
        searchEntryViewModel.isEnhanceListSearch = arguments?.getBoolean("ENHANCE_LIST_SEARCH") ?: false
        // This is the inverse of FROM_PRODUCT_LIST, so a launch without that key searches deals.
        // Coming from the product list turns deals off, which also selects the list hint and list
        // analytics further down.
        searchEntryViewModel.shouldSearchDeals = !(arguments?.getBoolean("FROM_PRODUCT_LIST") ?: false)
        searchEntryViewModel.updateCartIconVisibility()
        searchEntryViewModel.setAutoSuggestExp(mainActivityViewModel.enableCategoryAndBrandInAutoSuggest)

        // Coming from the deals tab preselects the DEALS results page only when deals global
        // search is enabled.
        if (searchEntryViewModel.isNavigatedFromDealsTab && DealsFeaturesUtils.isDealsGlobalSearchEnabled()) {
            searchEntryViewModel.setSelectedTab(SearchResultViewPagerAdapter.SearchPage.DEALS)
        }

        (parentFragment as? DealsContainerFragment)?.let {
            searchEntryViewModel.setSelectedTab(SearchResultViewPagerAdapter.SearchPage.DEALS)
        }

        // The search entry destination is navigated to with the same arguments bundle, so the
        // child fragments see the same launch keys.
        if (shouldNavigateToSearchEntryFragment()) {
            navigator?.getCurrentFragment()?.findNavController()?.navigate(R.id.searchEntry, arguments)
        }

        // The cart icon and the cart count both act the same way. When search was opened from the
        // cart, going back returns to it instead of stacking a second cart screen.
        binding?.ivCart?.setOnClickListener {
            if (isFromCart) {
                onBackPressed()
            } else {
                (requireActivity() as MainActivity).launchCartFragment(false)
            }
        }

        binding?.tvCartCount?.setOnClickListener {
            if (isFromCart) {
                onBackPressed()
            } else {
                (requireActivity() as MainActivity).launchCartFragment(false)
            }
        }

        // Order matters here. First the shopping-list back marker is set and search exit is
        // reported. Next, the early activity-back cases are handled. After that the deals back
        // reference is recorded. Only then is the stack popped, so the current child fragment can
        // still be inspected.
        binding?.ivBackArrow?.setOnClickListener {
            // Globally set backpressed from Search
            if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                if (mainActivityViewModel.isMultiListExpBorCEnabled()) {
                    if (arguments?.getBoolean("FROM_PRODUCT_LIST_DETAILS") == true) {
                        ShoppingListUtils.backCtaPressedFrom = ShoppingListScreens.SHOPPING_LIST_SEARCH_CONTAINER_SCREEN
                    }
                }
            }

            triggerApptentiveSearchExitEvent()

            // With ADA on during a wellness-tag global search, or while the code view is shown,
            // the activity's own back handling runs and every container-specific branch below is
            // skipped.
            if ((Utils.isAdaEnabled() && mainActivityViewModel.isWellNessTagClick && mainActivityViewModel.isFromGlobalSearchFlow) || mainActivityViewModel.shouldShowCodeView) {
                activity?.onBackPressed()
                return@setOnClickListener
            }
            // This must run before any pop, because it checks which search page is current to
            // record a deals back marker.
            setReferenceForBackNavigation()
            if (isFromCart) {
                (Utils.getCurrentFragment(activity as BaseActivity?) as? CartMarketPlaceFragment)?.setIsBackNavFromSearch()
                if (Utils.isAdaEnabled()) {
                    activity?.onBackPressed()
                } else {
                    mainActivityViewModel.hideIsmDialogScreen()
                    (activity as? MainActivity)?.handleScreenChange(Utils.getCurrentFragment(activity as BaseActivity?))
                    parentFragment?.let {
                        if (it is BaseContainerFragment) {
                            // When product details is on top, the parent pops back to this
                            // fragment's tag and also removes the current fragment. Otherwise it
                            // does a plain pop.
                            if (Utils.getCurrentFragment(activity as BaseActivity?) is ProductDetailsFragment) {
                                it.popBackStack(tag ?: "", shouldRemoveCurrentFragment = true)
                            } else {
                                (parentFragment as? BaseContainerFragment)?.popBackStack()
                            }
                        }
                    }
                }
            } else if (isFromWayFinder) {
                hideKeyboard()
                (activity as? MainActivity)?.isFromSearchScreen = true
                parentFragmentManager.popBackStack()
            } else {
                parentFragment?.let {
                    hideKeyboard()
                    if (it is BaseContainerFragment) {
                        if (Utils.getCurrentFragment(activity as BaseActivity?) is ProductDetailsFragment) {
                            it.popBackStack(tag ?: "", addToBackStackFlag = UtilFeatureFlagRetriever.isForceAddBackNavEnabled(), shouldRemoveCurrentFragment = true)
                            (activity as? MainActivity)?.handleBackPressForDifferentContainersUmaToGlobal()
                        } else {
                            // The force flag always adds a back-nav entry. Without it, an entry is
                            // added only when the parent holds more than one search container; for
                            // example, two stacked SearchContainerFragments give size 2, so the
                            // flag is true.
                            val shouldAddBackNavEntry = if (UtilFeatureFlagRetriever.isForceAddBackNavEnabled()) {
                                true
                            } else {
                                it.childFragmentManager.fragments.filterIsInstance<SearchContainerFragment>().size > 1
                            }
                            it.popBackStack(tag ?: "", addToBackStackFlag = shouldAddBackNavEntry)
                        }
                    }
                }
            }
        }
        binding?.etSearch?.apply {
            // From Android Q the cursor drawable can be set directly. Older versions write
            // TextView's private mCursorDrawableRes field by reflection, and if that fails the
            // stack trace is printed and the default cursor stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val drawable = Settings.GetSingltone().appContext
                    .getDrawable(R.drawable.new_cursor)
                textCursorDrawable = drawable
            } else {
                try {
                    val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                    field.isAccessible = true
                    field[this] = R.drawable.new_cursor
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            this.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Typing while the results page is showing returns to the entry page and
                    // restores the scan icon. The focus check means text changes made while the
                    // field is unfocused (after hideKeyboard clears focus) leave the results in
                    // place.
                    if (childFragmentManager.primaryNavigationFragment is SearchResultsFragment) {
                        if (binding?.etSearch?.hasFocus() == true) {
                            popBackStack()
                            updateScanIcon(com.dornerel.andztp.R.drawable.ic_scan)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    // Only in the usuals/buy-it-again layout, the child container gets a margin_10
                    // top margin while the view model's query is non-empty and no margin when it
                    // is empty. The params are reassigned so the new margins are applied.
                    if (searchEntryViewModel.showYourUsualsBuyItAgainLayout) {
                        val layoutParams = (binding?.searchFragmentContainer?.layoutParams as ConstraintLayout.LayoutParams)
                        if (searchEntryViewModel.searchQuery.isNotEmpty()) {
                            layoutParams.setMargins(0, resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_10), 0, 0)
                        } else {
                            layoutParams.setMargins(0, 0, 0, 0)
                        }
                        binding?.searchFragmentContainer?.layoutParams = layoutParams
                    }
                }
            })
        }

        searchEntryViewModel.getHandleKeypad().observe(viewLifecycleOwner) {
            when (it) {
                // Code 0 shows the keyboard and 2 hides it; any other value is ignored here.
                0 -> launchKeypadForSearch(true)
                2 -> hideKeyboard()
            }
        }

        searchEntryViewModel.getLaunchScanLiveData().observe(viewLifecycleOwner) {
            hideKeyboard()
            (requireActivity() as MainActivity).launchScanFromAnywhere()
        }

        searchEntryViewModel.getOnEditorActionDoneLiveData().observe(viewLifecycleOwner) {
            // After the editor's done action, the icon switches to the plus (add to list) only
            // outside the usuals layout. updateScanIcon also requires isEnhanceListSearchToBeShown
            // to be true.
            if (!searchEntryViewModel.showYourUsualsBuyItAgainLayout) {
                updateScanIcon(R.drawable.plus_icon)
            }
        }

        if (arguments?.containsKey("NAV_DATA") == true) {
            analyticsNavData = arguments?.getString("NAV_DATA")
        }
        // The landing page is tracked at most once per view through observeOnce, after NAV_DATA
        // has been stored above.
        observeOnce(searchEntryViewModel.getTrackSearchLanding(), viewLifecycleOwner) {
            trackState()
        }
        if (UtilFeatureFlagRetriever.isFontScalingEnabled()) {
            Util.applyUserPreferenceFontScaleFrom16Sp(binding?.etSearch, null, null, requireContext())
        }
        setHintMessageToSearchContainer()
        observeKeywordNavigationLiveData()
        if (searchEntryViewModel.showPopularPicksRecentlyViewed) {
            searchEntryViewModel.updatedPopularPicksItem()
        }
        // Each emission refreshes the popular picks and shows the add-to-list snackbar. The
        // emitted value is cast to View and used as the snackbar anchor, and the message is built
        // from popularPicksQuery instead of the typed query.
        searchEntryViewModel.isToShowAddToListToast().observe(viewLifecycleOwner) {
            searchEntryViewModel.updatedPopularPicksItem()
            val addToastMsg = com.dornerel.mcommerce.android.util.Utils.getAddToastMsg(
                com.dornerel.mcommerce.android.util.Utils.getMessageForCustomSnackBar(context, searchEntryViewModel.popularPicksQuery, 0)
            )
            customSnackbarWithADA(
                it as View,
                com.dornerel.mcommerce.android.util.Utils.getUnderlinedTextForMyListAdd(addToastMsg),
                com.dornerel.mcommerce.android.util.Utils.getToastDuration(addToastMsg, context)
            )
        }
        // The free-form list-add button gets its click handler only when the usuals layout is
        // shown.
        if (searchEntryViewModel.showYourUsualsBuyItAgainLayout) {
            handleListAddFFTCtaClickEvent()
        }
        // Dividing pixels by density gives the screen width in dp; for example, 1080 px at density
        // 3 is 360 dp.
        val screenWidth = resources.displayMetrics.widthPixels / resources.displayMetrics.density
        val margins = 32
        val listAddFFTCtaMarginEnd = 30
        val listCtaWidth = 70
        val listEditTextSearchIconWidth = 40
        // The fixed dp amounts are subtracted from the screen width. For a 360 dp screen, the edit
        // text gets 360 − 32 − 30 − 70 − 40 = 188 dp and the CTA gets 360 − 32 = 328 dp. Both
        // values pass through getDp before being set as maxWidth.
        val listAddEditTextWidth = screenWidth - margins - listAddFFTCtaMarginEnd - listCtaWidth - listEditTextSearchIconWidth
        binding?.listAddFFTCta?.maxWidth = getDp(screenWidth - margins).toInt()
        binding?.listAddFFTEditText?.maxWidth = getDp(listAddEditTextWidth).toInt()
    }

    /**
     * Each click checks the network first and does nothing when the query is empty. Otherwise it
     * asks MyListViewModel to add the typed query. On SUCCESS it calls onAddToListSuccess with the
     * clicked view; any other status shows the list error alert, and a network error is shown when
     * offline.
     */
    private fun handleListAddFFTCtaClickEvent() {
        binding?.listAddFFTCta?.setOnClickListener {
            context?.let { context ->
                if (NetworkUtil.isNetworkAvailable(context)) {
                    if (searchEntryViewModel.searchQuery.isNotEmpty()) {
                        // A new LiveData is observed on every click, with the view lifecycle as
                        // its owner.
                        myListViewModel.plusIconClickToClipOffer(searchEntryViewModel.searchQuery).observe(viewLifecycleOwner) { resource ->
                            resource?.let { response ->
                                if (response.status == Status.SUCCESS) {
                                    onAddToListSuccess(it, resource.data)
                                } else {
                                    com.dornerel.mcommerce.android.util.Utils.showMyListErrorAlert(response.message, searchEntryViewModel.searchQuery, {})
                                }
                            }
                        }
                    }
                } else {
                    com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
                }
            }
        }
    }

    /**
     * Hides the keyboard, then shows the confirmation snackbar for searchQuery anchored on the
     * given view. Two analytics shapes follow: a multi-list action that returns early, or a
     * generic add_item_to_list action carrying the CTA message.
     */
    fun onAddToListSuccess(it: View, data: List<String?>? = null) {
        val addToastMsg = com.dornerel.mcommerce.android.util.Utils.getAddToastMsg(
            com.dornerel.mcommerce.android.util.Utils.getMessageForCustomSnackBar(context, searchEntryViewModel.searchQuery, 0)
        )
        CoreUIUtils.hideKeyboard(requireActivity(), binding?.etSearch)
        if (mainActivityViewModel.isCustomListV1Enabled) {
            // With custom list V1, the snackbar is shown only when data's first entry is non-null,
            // and that entry is passed to customListSnackbar with the active list read from
            // preferences. Otherwise shoppingListSnackbar is used.
            data?.let { list ->
                list[0]?.let { it1 ->
                    Util.customListSnackbar(
                        null, it, searchEntryViewModel.searchQuery, null, ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(),
                        true, true, it1
                    )
                }
            }
        } else {
            shoppingListSnackbar(it, searchEntryViewModel.searchQuery, true)
        }
        // The search term and a fixed typeahead search type are sent on both analytics paths.
        val analyticsData: HashMap<DataKeys, Any?> = hashMapOf()
        analyticsData[DataKeys.SRCH_TERM] = searchEntryViewModel.searchQuery
        analyticsData[DataKeys.SRCH_TYPE] = "internalsearch:typeahead:suggestion"
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            if (mainActivityViewModel.isMultiListExpBorCEnabled()) {
                analyticsData[DataKeys.USER_MESSAGES] = String.format(
                    "toast-message|%s",
                    com.dornerel.mcommerce.android.util.Utils.getUnderlinedTextForMyListAdd(addToastMsg).toString().replaceMultipleWhiteSpaces()
                )
                // The action name embeds the lowercased query; for example, "Milk" becomes
                // "add_milk_to_list". The multi-list B/C path returns here, so it never sends the
                // CTA message or the add_item_to_list action.
                val actionName = String.format("add_%s_to_list", searchEntryViewModel.searchQuery.replaceMultipleWhiteSpaces().lowercase())
                ShoppingListAnalyticsHelper.trackActionShoppingList(actionName, analyticsData)
                return
            }
        }
        analyticsData[DataKeys.LIST_ADD_FFT_CTA_MESSAGE] = getString(R.string.add_list_fft_cta_msg, searchEntryViewModel.searchQuery)
        AdobeAnalytics.trackAction("add_item_to_list", analyticsData)
    }

    /**
     * A keyword-redirect back event pops the results page, restores the scan icon and puts focus
     * back in the search field for more typing.
     */
    private fun observeKeywordNavigationLiveData() {
        searchEntryViewModel.getOnBackNavigationForKeywordRedirect().observe(viewLifecycleOwner) {
            popBackStack()
            updateScanIcon(com.dornerel.andztp.R.drawable.ic_scan)
            binding?.etSearch?.requestFocus()
        }
    }

    /**
     * Precedence for the hint: list search (which also hides the search icon), then product-list
     * search with deals off, then deals-tab entry, then the global default.
     */
    private fun setHintMessageToSearchContainer() {
        if (searchEntryViewModel.isEnhanceListSearch) {
            binding?.etSearch?.hint = resources.getString(R.string.product_list_search_hint)
            binding?.ivSearch?.visibility = View.GONE
        } else {
            if (!searchEntryViewModel.shouldSearchDeals) {
                binding?.etSearch?.hint = resources.getString(R.string.enhanced_list_global_search_hint)
            } else if (searchEntryViewModel.isNavigatedFromDealsTab) {
                binding?.etSearch?.hint = resources.getString(R.string.deals_global_search_hint)
            } else {
                binding?.etSearch?.hint = resources.getString(R.string.omni_global_search_hint)
            }
        }
    }

    /**
     * The keyboard is shown on resume only while the screen is visible.
     */
    override fun onResume() {
        super.onResume()
        if (isScreenVisible()) {
            launchKeypadForSearch(true)
        }
    }

    /**
     * MainActivityViewModel is taken from the activity, so its state is shared with other screens.
     * The search and list view models are scoped to this fragment and are rebuilt when the
     * fragment is.
     */
    private fun initViewModel() {
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        searchEntryViewModel =
            ViewModelProvider(
                this,
                SearchEntryViewModel.Factory(requireContext())
            ).get(SearchEntryViewModel::class.java)
        myListViewModel =
            ViewModelProvider(
                viewModelStore,
                MyListViewModelFactory(requireContext())
            ).get(MyListViewModel::class.java)
    }

    /**
     * Focus is cleared before the keyboard hides, so the focus check in onTextChanged ignores
     * later programmatic text changes.
     */
    private fun hideKeyboard() {
        binding?.etSearch?.clearFocus()
        com.dornerel.mcommerce.android.util.Utils.hideKeyboard(context, view)
    }

    /**
     * Focus and keyboard requests run about 100 ms later on the main thread. The field then takes
     * focus, the keyboard shows, and accessibility focus moves to the field when accessibility is
     * enabled. A false argument does nothing.
     */
    private fun launchKeypadForSearch(shouldLaunch: Boolean) {
        if (shouldLaunch) {
            try {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(100)
                    binding?.etSearch?.apply {
                        requestFocus()
                        com.dornerel.mcommerce.android.util.Utils.showKeyboard(this@SearchContainerFragment.context, this)
                        if (com.dornerel.mcommerce.android.util.Utils.isAccessibilityEnabled(
                                this@SearchContainerFragment.context
                            )
                        ) {
                            performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
                        }
                    }
                }
            } catch (e: Exception) {
                reportError(e)
            }
        }
    }

    /**
     * isFragmentAppearing is updated before the base class handles the change. When the fragment
     * reappears on the entry page, landing is tracked again. Being hidden, or not added, dismisses
     * any visible snackbar.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        isFragmentAppearing = !hidden
        super.onHiddenChanged(hidden)
        if (!hidden && isAdded) {
            val primaryFrag = childFragmentManager.primaryNavigationFragment
            if (primaryFrag is SearchEntryFragment) {
                trackState()
            } else if (primaryFrag is SearchResultsFragment) {
                // Returning from product details to a results page resets the search. It shows the
                // keyboard, clears the query, moves the caret to 0 and pops back to entry. This is
                // skipped when the details screen came from a global-search marketplace unified
                // item.
                if (Utils.getCurrentFragment(requireActivity() as MainActivity) is ProductDetailsFragment) {
                    (Utils.getCurrentFragment(requireActivity() as MainActivity) as? ProductDetailsFragment)?.takeIf { fragment ->
                        !fragment.isFromGlobalSearchAndMKPUnifiedItem
                    }?.let {
                        launchKeypadForSearch(true)
                        searchEntryViewModel.searchQuery = ""
                        binding?.etSearch?.setSelection(searchEntryViewModel.searchQuery.length)
                        popBackStack()
                    }
                }
            }
        } else {
            customSnackBar?.dismiss()
        }
    }

    /**
     * Builds the landing-page state event. List search opened from the product list sends a
     * list-specific screen and returns early. Otherwise the general search landing is tracked,
     * unless carousel_data is present; in that case nothing is sent.
     */
    private fun trackState() {
        val analyticsData: HashMap<DataKeys, Any?> = hashMapOf()
        if (searchEntryViewModel.isEnhanceListSearch) {
            // The product-list path applies only when deals are off and FROM_PRODUCT_LIST is set.
            // Under multi-list B/C, the nav string depends on which list details screen launched
            // it or on the experiment value, and the shopping-list landing is tracked instead of
            // the list landing.
            val isFromProductsListScreen = arguments?.getBoolean("FROM_PRODUCT_LIST") ?: false
            if (!searchEntryViewModel.shouldSearchDeals && isFromProductsListScreen) {
                if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                    if (mainActivityViewModel.isMultiListExpBorCEnabled()) {
                        analyticsData[DataKeys.ACTION] = "screenLoad"
                        // Adding Shopping List details tracking for search
                        arguments?.let {
                            if (it.getBoolean("FROM_PRODUCT_LIST_DETAILS")) {
                                analyticsData[DataKeys.NAV] = "cta:lp-my-list:shopping-list-details|fab-click|add-item"
                            } else if (it.getBoolean("FROM_ALL_LIST_DETAILS")) {
                                analyticsData[DataKeys.NAV] = "cta:lp-my-list:all-lists-details|fab-click|add-item"
                            } else {
                                // New Foundation EOT Tracking Added Condition added to identify new foundation with add Items field
                                val listType = ShoppingListUtils.getExperimentValue(mainActivityViewModel.getListNewFoundationEOTValue())
                                analyticsData[DataKeys.EXPERIMENT_VARIANT] = listType
                                if (listType == "c") {
                                    analyticsData[DataKeys.NAV] = "cta:lp-my-list|internal-link|shopping-list:add-item"
                                } else {
                                    analyticsData[DataKeys.NAV] = "cta:lp-my-list|fab-click|add-item"
                                }
                            }
                        }
                        AnalyticsReporter.trackState(AnalyticsScreen.SHOPPING_LIST_SEARCH_LANDING, analyticsData)
                        return
                    }
                }
                analyticsData[DataKeys.ACTION] = "screenLoad"
                analyticsData[DataKeys.SUBSECTION2] = "products"
                analyticsData[DataKeys.SUBSECTION3] = "search-landing"
                analyticsData[DataKeys.NAV] = "cta:my-items:products:search-landing|button|add-an-item"
                AnalyticsReporter.trackState(AnalyticsScreen.LIST_SEARCH_LANDING, analyticsData)
                return
            }
        }
        val isFromAisles = arguments?.getBoolean("isfromaisles") ?: false
        // A non-empty carousel_data argument skips landing analytics entirely.
        if (arguments?.getString("carousel_data", "").isNullOrEmpty()) {
            if (isFromAisles || arguments?.getString("NAV_DATA") == "cta:home|search-bar|input" || arguments?.getString("NAV_DATA") == "cta:browse:home|search-bar|search-landing") {
                analyticsData[DataKeys.ACTION] = "screenLoad"
            }
            if (!analyticsNavData.isNullOrEmpty()) {
                analyticsData[DataKeys.NAV] = analyticsNavData
            }
            // The sale-aisle landing sends only the action and nav gathered so far; it gets no
            // forced screenLoad, cart suffix or impressions.
            if (arguments?.getBoolean("isSalesAisle") == true) {
                AnalyticsReporter.trackState(AnalyticsScreen.SALE_SEARCH_LANDING, analyticsData)
            } else {
                analyticsData[DataKeys.ACTION] = "screenLoad"
                if (isFromCart) {
                    // From the cart, the cart CTA is appended to any existing nav. For example, a
                    // NAV_DATA of "x" becomes "x,cta:full cart|icon|search-input", and with no nav
                    // the cart CTA stands alone.
                    if (analyticsData.containsKey(DataKeys.NAV)) {
                        val navData = analyticsData[DataKeys.NAV] as String
                        if (navData.isNotEmpty()) {
                            analyticsData[DataKeys.NAV] = "${analyticsData[DataKeys.NAV]},cta:full cart|icon|search-input"
                        } else {
                            analyticsData[DataKeys.NAV] = "cta:full cart|icon|search-input"
                        }
                    } else {
                        analyticsData[DataKeys.NAV] = "cta:full cart|icon|search-input"
                    }
                }
                if (isFromWayFinder) {
                    analyticsData[DataKeys.ACTION] = "screenLoad"
                    analyticsData[DataKeys.USER_MESSAGES] = "ism-map"
                }

                // The later blocks overwrite NAV in order (ISM home, then shopping-list bars, then
                // deals tab), so the last matching source wins over NAV_DATA and the cart value.
                if (isFromIsmHome) {
                    analyticsData[DataKeys.ACTION] = "screenLoad"
                    analyticsData[DataKeys.NAV] = "cta:ism-lp-home|search-bar|ism-lp-input"
                }
                analyticsData[DataKeys.IMPRESSIONS] = searchEntryViewModel.getImpressions()
                if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                    if (mainActivityViewModel.isMultiListExpBorCEnabled()) {
                        if (arguments?.getBoolean("IS_FROM_SHOPPING_LIST_BAR") == true || arguments?.getBoolean("IS_FROM_SHOPPING_LIST_DETAILS_BAR") == true) {
                            analyticsData[DataKeys.ACTION] = "screenLoad"
                            if (arguments?.getBoolean("IS_FROM_SHOPPING_LIST_BAR") == true) {
                                analyticsData[DataKeys.NAV] = "cta:lp-my-list|search-bar|input"
                            } else if (arguments?.getBoolean("IS_FROM_SHOPPING_LIST_DETAILS_BAR") == true) {
                                analyticsData[DataKeys.NAV] = "cta:lp-my-list:shopping-list-details|search-bar|input"
                            }
                        }
                    }
                }
                // Deals-tab nav fills the selected deals tab's nav data into a format that depends
                // on whether deals global search is enabled.
                if (searchEntryViewModel.isNavigatedFromDealsTab) {
                    val navString = if (DealsFeaturesUtils.isDealsGlobalSearchEnabled()) "cta:%s|search-bar|input" else "cta:%s|icon|magnifying-search"
                    analyticsData[DataKeys.NAV] = String.format(navString, DealsUtils.getNavDataForSelectedTab())
                }
                AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_LANDING, analyticsData)
            }
        }
    }

    /**
     * The refresh is passed to whichever child page is the primary navigation fragment, when it is
     * a BaseFragment.
     */
    override fun refreshAdapter() {
        (childFragmentManager.primaryNavigationFragment as? BaseFragment)?.refreshAdapter()
    }

    /**
     * The soft back path. Unlike the arrow, it has no early activity-back case for ADA wellness or
     * code view. Its non-cart branch pops by tag without checking for product details.
     */
    override fun onBackPressed(): Boolean {
        setReferenceForBackNavigation()
        // Soft Back pressed from Search
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            if (mainActivityViewModel.isMultiListExpBorCEnabled()) {
                if (arguments?.getBoolean("FROM_PRODUCT_LIST_DETAILS") == true) {
                    ShoppingListUtils.backCtaPressedFrom = ShoppingListScreens.SHOPPING_LIST_SEARCH_CONTAINER_SCREEN
                }
            }
        }
        parentFragment?.let {
            hideKeyboard()
            triggerApptentiveSearchExitEvent()
            if (isFromCart) {
                (Utils.getCurrentFragment(activity as BaseActivity?) as? CartMarketPlaceFragment)?.setIsBackNavFromSearch()
                if (Utils.isAdaEnabled()) {
                    activity?.onBackPressed()
                } else {
                    mainActivityViewModel.hideIsmDialogScreen()
                    (activity as? MainActivity)?.handleScreenChange(Utils.getCurrentFragment(activity as BaseActivity?))
                    (parentFragment as? BaseContainerFragment)?.popBackStack()
                }
            } else {
                (it as? BaseContainerFragment)?.let { container ->
                    container.popBackStack(tag ?: "", addToBackStackFlag = UtilFeatureFlagRetriever.isForceAddBackNavEnabled())
                }
            }
        }
        // Returns true on every path, so the caller treats back as handled even when there is no
        // parent fragment to pop.
        return true
    }

    /**
     * Only for deals-tab launches, this records whether back left the results page or the landing
     * page. Any other current fragment records nothing.
     */
    private fun setReferenceForBackNavigation() {
        if (searchEntryViewModel.isNavigatedFromDealsTab) {
            when (navigator?.getCurrentFragment()) {
                is SearchResultsFragment -> {
                    DealsUtils.setBackPressedFromSearchResultPage(true)
                    return
                }

                is SearchEntryFragment -> {
                    DealsUtils.setBackPressedFromSearchLandingPage(true)
                    return
                }

                else -> return
            }
        }
    }

    /**
     * Starts a search from outside the text field, for example from a wellness tag pill. Null or
     * empty terms are ignored. If results are showing, they are popped first; then, after 100 ms,
     * the query is set, the keyboard hidden and the search started.
     */
    fun searchProductsOrDeals(
        searchTerm: String?,
        wellNessTagIndex: Int = 0,
        isFromWellnessTagPillClick: Boolean = false
    ) {
        if (!searchTerm.isNullOrEmpty()) {
            val primaryNavigationFragment = childFragmentManager.primaryNavigationFragment
            primaryNavigationFragment?.let {
                if (it is SearchResultsFragment) {
                    popBackStack()
                }
            }
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                searchEntryViewModel.searchQuery = searchTerm ?: ""
                hideKeyboard()
                // The term is passed as both the suggestion's word and its name.
                searchEntryViewModel.searchProductsOrDeals(
                    SearchSuggestionUiModel(word = searchTerm, name = searchTerm),
                    false,
                    wellNessTagIndex,
                    isFromWellnessTagPillClick
                )
            }
        }
    }

    /**
     * Icon changes from typing, editor actions and keyword redirects take effect only while
     * isEnhanceListSearchToBeShown is true. toggleScanIcon applies without that check.
     */
    private fun updateScanIcon(@DrawableRes scanDrawable: Int) {
        if (searchEntryViewModel.isEnhanceListSearchToBeShown.value == true) {
            toggleScanIcon(scanDrawable)
        }
    }

    fun toggleScanIcon(@DrawableRes scanDrawable: Int) {
        binding?.ivScan?.setImageResource(scanDrawable)
        handleClickOnIcon(scanDrawable)
    }

    /**
     * Swaps the icon's meaning as well as its image. The plus adds the typed query to the list,
     * and the scan icon launches the scanner. Any other drawable changes only the image and keeps
     * the previous listener.
     */
    private fun handleClickOnIcon(@DrawableRes scanDrawable: Int) {
        if (scanDrawable == R.drawable.plus_icon) {
            searchEntryViewModel.setSearchIconToBeShown(false)
            binding?.ivScan?.contentDescription = getString(R.string.add_free_form_item)
            if (searchEntryViewModel.isEnhanceListSearchToBeShown.value == true) {
                // The add-item tooltip is attempted one second after the plus appears. The
                // product-list tooltip flag is cleared first and set again when the tooltip
                // closes.
                Handler().postDelayed({
                    TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = false
                    createToolTip()
                }, 1000)
                // An empty query does nothing. Otherwise it calls plusIconClickToClipOffer for the
                // query and shows the confirmation snackbar right away, anchored on the icon. The
                // extra analytics action fires only in list search with deals off.
                binding?.ivScan?.setOnClickListener {
                    if (searchEntryViewModel.searchQuery.isNotEmpty()) {
                        if (searchEntryViewModel.isEnhanceListSearch && !searchEntryViewModel.shouldSearchDeals) {
                            AdobeAnalytics.trackAction("add-item-to-list-plus", hashMapOf())
                        }
                        myListViewModel.plusIconClickToClipOffer(searchEntryViewModel.searchQuery)
                        val addToastMsg = com.dornerel.mcommerce.android.util.Utils.getAddToastMsg(
                            com.dornerel.mcommerce.android.util.Utils.getMessageForCustomSnackBar(context, searchEntryViewModel.searchQuery, 0)
                        )
                        customSnackbarWithADA(
                            it,
                            com.dornerel.mcommerce.android.util.Utils.getUnderlinedTextForMyListAdd(addToastMsg),
                            com.dornerel.mcommerce.android.util.Utils.getToastDuration(addToastMsg, context)
                        )
                    }
                }
            }
        } else if (scanDrawable == com.dornerel.andztp.R.drawable.ic_scan) {
            // Back in scan mode the search icon is shown again, and clicking the icon asks the
            // view model to launch the scanner.
            searchEntryViewModel.setSearchIconToBeShown(true)
            binding?.ivScan?.contentDescription = getString(com.dornerel.andztp.R.string.uma_scan_text)
            binding?.ivScan?.setOnClickListener {
                searchEntryViewModel.launchScanFromAnywhere()
            }
        }
    }

    /**
     * Underlines and bolds contentStr from the first occurrence of the my_list string to the end
     * of contentStr.
     */
    private fun getUnderlinedText(contentStr: String): SpannableString {
        val spannableString = SpannableString(contentStr)
        val myListText = requireContext().getString(R.string.my_list)
        spannableString.setSpan(UnderlineSpan(), contentStr.indexOf(myListText), contentStr.length, 0)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), contentStr.indexOf(myListText), contentStr.length, 0)
        return spannableString
    }

    /**
     * Builds and stores the snackbar so it can be dismissed later. The duration comes from the
     * caller. The content description doubles as the visible message, and the dismiss callback
     * returns accessibility focus to the anchor.
     */
    private fun customSnackbarWithADA(
        anchor: View,
        contentDescription: SpannableString,
        duration: Int
    ) {
        // The action opens the My Items product tab. Under multi-list B/C it only posts
        // addToListLiveData and returns, skipping the toast analytics and the direct tab launch.
        val onAction =
            View.OnClickListener { _ ->
                if (activity != null) {
                    MyItemsFragment.openMyProductTab = true
                    customSnackBar?.dismiss()
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                        if (mainActivityViewModel.isMultiListExpBorCEnabled()) {
                            mainActivityViewModel.addToListLiveData.postValue(true)
                            return@OnClickListener
                        }
                    }
                    AdobeAnalytics.trackAction("toast|my-list", HashMap<DataKeys, Any?>())
                    (requireActivity() as MainActivity).launchUMAHomeSpecificTabFromShop(R.id.myItemsContainerFragment)
                }
            }

        // When the snackbar closes, accessibility focus goes back to the view that triggered it.
        val snackbarBuilder = object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
            override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                anchor.focusAccessibility()
                super.onDismissed(transientBottomBar, event)
            }
        }
        customSnackBar =
            CustomSnackBarBuildList.Factory.createSnackBar(
                requireActivity(),
                null,
                null,
                contentDescription,
                duration,
                onAction,
                snackbarBuilder
            )
    }

    // Moves accessibility focus back to the view once the fragment is resumed
    private fun View.focusAccessibility(): Job = lifecycleScope.launchWhenResumed {
        performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    /**
     * Shows the plus-icon tooltip at most until the user closes it: both the per-user preference
     * and the global constant must allow it. The popup is shown only while the fragment is
     * visible, but it is stored either way.
     */
    private fun createToolTip() {
        if (!context.isNull()) {
            val appCxt = Settings.GetSingltone().appContext
            val shouldShowTooltip = UserUtils.shouldShowAddItemPlusIconTooltip(appCxt)
            if (shouldShowTooltip && TooltipConstants.ADD_ITEM_PLUS_ICON_TOOLTIP_ACTIVE) {
                val tooltipPopup = TooltipPopup(
                    requireActivity() as Activity,
                    tooltipTutorialData,
                )
                val closeBtnContentDes = getString(R.string.exit_tooltip_message)
                tooltipPopup.setOverlayContentDescription(closeBtnContentDes)
                if (isVisible) {
                    // Closing the tooltip re-enables the product-list tooltip, refreshes the child
                    // adapter and disables this tooltip for the user from then on.
                    tooltipPopup.show {
                        TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = true
                        refreshAdapter()
                        val appContext = Settings.GetSingltone().appContext
                        UserUtils.disableAddItemPlusIconTooltip(appContext)
                        tooltip = null
                    }
                }
                tooltip = tooltipPopup
            }
        }
    }

    /**
     * Each read builds a new one-item list, anchored to the current ivScan view, or null when
     * there is no binding.
     */
    private val tooltipTutorialData: ArrayList<TooltipData>
        get() {
            val arrayOfTips: ArrayList<TooltipData> = arrayListOf()
            val tooltipDisplayView = binding?.ivScan
            val buttonText = getString(R.string.tooltip_btn_text)
            arrayOfTips.add(TooltipData(R.string.add_item_screen_plus_icon_tooltip_message,
                com.dornerel.andztp.R.id.iv_scan,
                topPadding = 15f, anchor = tooltipDisplayView,
                primaryButtonText = buttonText, margin = 10,
                textColor = com.obrelia.sdk.R.color.white))
            return arrayOfTips
        }

    /**
     * A tooltip still on screen is removed with the view, so it does not outlive its anchor.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (tooltip != null && tooltip?.isShowing() == true) {
            tooltip?.removeTooltipView()
            tooltip = null
        }
    }

    /**
     * The base container uses this graph and hosts it in containerId.
     */
    override val graphId: Int get() {
        return R.navigation.nav_graph_search
    }


    override val containerId: Int get() {
        return R.id.search_fragment_container
    }

    /**
     * Search is shown without the bottom navigation bar.
     */
    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    /**
     * Wayfinder launches never navigate to the entry page. With ADA enabled, navigation is also
     * skipped when a results or entry page is already current, so an existing page is not stacked
     * again.
     */
    private fun shouldNavigateToSearchEntryFragment(): Boolean {
        return if (Utils.isAdaEnabled()) !(navigator?.getCurrentFragment() is SearchResultsFragment) && navigator?.getCurrentFragment() !is SearchEntryFragment && !isFromWayFinder else !isFromWayFinder
    }

    /**
     * Search exit is reported only outside list-search mode.
     */
    private fun triggerApptentiveSearchExitEvent() {
        if (!searchEntryViewModel.isEnhanceListSearch) {
            AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_EXIT)
        }
    }

    /**
     * Tied to the view lifecycle, so the callback is removed when the view is destroyed and
     * registered again on the next view.
     */
    private fun addBackPressCallback() {
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }
}
