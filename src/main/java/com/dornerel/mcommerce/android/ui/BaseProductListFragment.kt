/*
 * Provides the shared base for product list screens: a fragment, generic over its view model, that
 * inflates the product list layout and wires a RecyclerView with a ProductAdapter. Subclasses
 * supply the view model, title, layouts and sort options through abstract hooks. Data flows from
 * fetch, which asks the view model to load and shows a progress dialog, to productListLiveData.
 * Its observer hides the progress, updates pagination and picks the RecyclerView, a horizontal
 * Compose list or a grid Compose list. Sort and filter choices, and scrolling near the end, reset
 * or advance pagination and fetch again. The order matters: onCreate creates the view model,
 * onCreateView configures it and the views, and onActivityCreated starts the first fetch.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.browse.adapter.AisleL3Adapter
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.UserUtils
import com.google.android.material.appbar.AppBarLayout
import com.dornerel.coreui.util.findFirstVisibleItemPosition
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.coreui.util.setupFlexibleList
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.FragmentLastOrderMvvmBinding
import com.dornerel.mcommerce.android.databinding.FragmentProductListBinding
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel
import com.dornerel.mcommerce.android.viewmodel.BogoProductListViewModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

/**
 * The type parameter lets each subclass keep its own view model type in mViewModel, while this
 * class only uses the BaseProductListViewModel members. The fragment itself is passed as the
 * FilterSortListener and as the ProductListResultsListener of the Compose lists.
 */
abstract class BaseProductListFragment<V : BaseProductListViewModel> : BaseFragment(), FilterSortListener,
    ProductListResultsListener {

    /**
     * Only read by getRecyclerViewReference when the fragment is a LastOrderLandingFragmentMVVM.
     * It is inflated in onCreateView next to the main binding.
     */
    var fragmentLastOrderMvvmBinding: FragmentLastOrderMvvmBinding? = null
    private var backNavigationIcon: AppCompatImageView? = null
    var currentFragTAG = ""

    var recyclerView: RecyclerView? = null
    var binding: FragmentProductListBinding? = null
    var mainActivityViewModel: MainActivityViewModel? = null
    var showAddToCartButton = false
    var appbar: AppBarLayout? = null
    /**
     * Assigned in onCreate from setViewModel, so it can be read from onCreateView onward. Reading
     * it earlier throws, because it is lateinit.
     */
    protected lateinit var mViewModel: V
    protected lateinit var mTitle: String
    var mSortOptions: Array<String> = emptyArray()
    /**
     * Index into mSortOptions, with -1 meaning no sort has been chosen yet. It lives on the
     * fragment, so a position picked by the user survives view recreation and is not overwritten
     * by setInitSortOptionPosition.
     */
    var currentSortPosition = -1
    private val dealsRepository = DealsRepository()
    var viewDividerLine: View? = null
    /**
     * Reacts to the app bar collapsing. An offset of 0 means fully expanded and shows the divider,
     * unless the view model is a member special. For example, with a totalScrollRange of 200, an
     * offset of -200 hides the divider, while -100 leaves it as it was.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        if (verticalOffset == 0) {
            if (!mViewModel.isMemberSpecial) viewDividerLine?.visibility = View.VISIBLE
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange)
            viewDividerLine?.visibility = View.GONE
    }

    /**
     * Both flags are read from Utils once per fragment instance, on first access, and then cached
     * by lazy.
     */
    private val isDynamicFacetsEnabled: Boolean by lazy {
        Utils.isDynamicFacetsEnabled()
    }

    val isViewAllScreenUpdatesEnabled: Boolean by lazy {
        Utils.isViewAllScreenUpdatesEnabled()
    }

    /**
     * setViewModel runs in onCreate; setTitle, setSortOptions, setInitSortOptionPosition and
     * trackState run in onCreateView; preInit and postInit bracket initViews. setSortOptions
     * returns a string-array resource id.
     */
    protected abstract fun setViewModel(): V
    protected abstract fun setItemLayout(): Int
    protected abstract fun setHeaderListLayout(): Int
    protected abstract fun setTitle(): String
    protected abstract fun setSortOptions(): Int
    protected abstract fun setInitSortOptionPosition(): Int
    protected abstract fun trackState()
    protected abstract fun postInit()
    open fun getSubHeaderLayout(): Int = 0
    open fun getHeaderModel(): ProductModel? = null
    open fun getHeaderText(): String = ""
    open fun showToolBar(): Boolean = false

    protected open fun pageAction(): String = ""
    protected open fun preInit() {}
    protected open fun postListLoad() {}
    /**
     * Called at the end of mObserver with every response, success or error, except when the
     * success branch returns early.
     */
    protected open fun postAPIResponse(it: DataWrapper<List<ProductModel>?>) {}

    /**
     * Set when a next page is requested from the scroll listener and cleared in mObserver, so at
     * most one page request is in flight at a time.
     */
    var isLoading = false

    protected open fun logForDebugging(productList: List<ProductModel>?) {
        // empty
    }

    open fun onTryAgainClicked() {
        fetch()
    }

    /**
     * Handles every list response. It first clears the loading UI, the pending-page flag and the
     * Compose list state, then branches on the status.
     */
    private val mObserver = Observer<DataWrapper<List<ProductModel>?>> {
        binding?.progressBarLoading?.visibility = View.GONE
        endProgressDialog()
        showFocusOnBackIcon()
        isLoading = false
        mViewModel.similarProductItemListState = ProductListState.IDLE
        when (it.status) {
            DataWrapper.STATUS.SUCCESS -> {
                // For the BloomReach list a success clears the L2 failure flag and records whether
                // the returned list is empty. A null list counts as not empty.
                if(this is ProductListByBloomReachFragment){
                    this.mViewModel.isL2ApiFailed = false
                    this.mViewModel.isProductListEmpty = it.data?.isEmpty() == true
                }
                var isParsingRequired = false
                // Grid parsing is only requested for PromoCodeDetailsFragment, when the view-all
                // flag is on, the activity view model asks for the grid component, and the screen
                // is not from wine, marketplace or MTO.
                if (isViewAllScreenUpdatesEnabled &&
                    mainActivityViewModel != null && mainActivityViewModel?.isToDisplayGridComponent == true &&
                    (((this is PromoCodeDetailsFragment) &&
                            (mViewModel as PromoCodeDetailsViewModel).isFromWine.not() &&
                            mViewModel.isFromMarketPlaceProduct.not() &&
                            mViewModel.isFromMTOProduct.not()))
                ) {
                    isParsingRequired = true
                }

                logForDebugging(it.data)
                // Pagination data and variables are updated before handleParsing, whose completion
                // callback runs postListLoad for the subclass.
                mViewModel.updatePaginationData(it.customObject)
                mViewModel.notifyVariables()
                mViewModel.handleParsing(isParsingRequired) {
                    postListLoad()
                }
                // Similar and Bogo lists go to the horizontal Compose cards under the same flag
                // and exclusions. Otherwise the grid is bound only when parsing was required,
                // using the list as converted by the activity view model.
                if (isViewAllScreenUpdatesEnabled && (this is SimilarProductsFragment || this is BogoProductListFragment)
                    && mViewModel.isFromWine.not() && mViewModel.isFromMarketPlaceProduct.not() && mViewModel.isFromMTOProduct.not()
                ) {
                    bindHorizontalProductCardComponent(it.data)
                } else {
                    if (isParsingRequired) {
                        val activity = mainActivityViewModel
                        val productListDataInfoPCcarousel =
                            activity?.getProductListDataInfoPCcarousel(it.data as List<ProductModel>)
                        bindGridProductCardComponent(
                            productListDataInfoPCcarousel
                        )
                    }

                }

                // Shows the result count label when sorting is available or for Bogo lists. In the
                // BIA case it is left untouched when the data is non-empty and the BIA
                // substitution flag is on.
                if (mViewModel.isSortAvailable() || mViewModel is BogoProductListViewModel) {
                    if (mViewModel.isFromBIA()) {
                        // BIA scenario, hide count label only if the BIA flag is on; if BIA flag off, show it as usual
                        if (!it.data.isNullOrEmpty() && mViewModel.isSubstitutionInBIAFlag()) {
                            // dont change visibility
                        } else {
                            binding?.filterSortLayout?.tvResults?.visibility = View.VISIBLE
                        }
                    } else {
                        if (!mViewModel.isFromBIA()) {
                            binding?.filterSortLayout?.tvResults?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // Leaving the lambda here skips both stopRecording and postAPIResponse for
                    // this success response.
                    return@Observer
                }
            }
            else -> {
                // The error handling depends on the fragment. A BloomReach list shows a custom
                // dialog only when opened as a sales aisle; every other fragment shows the error
                // code and message from the response.
                val isSaleFromAisle = arguments?.getBoolean("isSalesAisle") ?: false

                if(this is ProductListByBloomReachFragment) {
                    if(isSaleFromAisle){
                        this.mViewModel.isL2ApiFailed = true
                        var secondCTA : String = getString(R.string.fp_go_back)
                        // The second button reads dismiss instead of go back when the failed
                        // response still carries data, has no customObject and has at least 10
                        // items. For example, 12 items with no customObject gives dismiss, while 5
                        // items keeps go back.
                        if(it.data != null && it.customObject.isNull() && (it.data?.size ?: 0) >= 10) {
                            secondCTA = getString(R.string.dismiss_placeholder)
                        }

                        displayError(
                            getString(R.string.unable_to_load_page),
                            getString(R.string.sorry_we_could_not_load_page),
                            { _, _ -> onTryAgainClicked() },
                            { dialog, _ ->
                                dialog.dismiss()
                                // Dismissing leaves the screen only when the response has neither
                                // a customObject nor any items, so a partly loaded list stays
                                // open.
                                if(it.customObject.isNull() && (it.data.isNullOrEmpty())) {
                                    activity.onBackPressed()
                                }
                            },
                            Gravity.CENTER,
                            getString(R.string.tryagain_placeholder),
                            secondCTA
                        )
                    }
                } else {
                    displayError(
                        it.errorCode,
                        it.message,
                        { _, _ -> onTryAgainClicked() },
                        { dialog, _ -> dialog.dismiss() },
                        Gravity.CENTER
                    )
                }

            }
        }

        // Recording is stopped only while the fragment is visible, matching the visibility checks
        // around startRecording.
        if (!isHidden) {
            stopRecording()
        }
        postAPIResponse(it)
    }

    /**
     * Exposes the same observer instance, so other code can observe or remove it by identity.
     */
    val observer: Observer<DataWrapper<List<ProductModel>?>>
        get() = mObserver

    /**
     * Runs when a row of the simple sort dialog is chosen. It stores the position, applies that
     * option, resets pagination and fetches again, then cancels the dialog after 500 ms.
     */
    private val actionListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialog, position->
            currentSortPosition = position
            mViewModel.setSelectedSortOption(mSortOptions[currentSortPosition])
            mViewModel.notifyVariables()
            mViewModel.resetPaginationValuesForDealsAndSorting()
            fetch()
            Handler().postDelayed({
                dialog.cancel()
            }, 500)
        }

    protected open fun startRecording() {
        // empty
    }

    protected open fun stopRecording() {
        // empty
    }

    /**
     * The per-page count is recomputed on rotation. Its second argument is false only for
     * BloomReach and similar-product lists. The list width is then reset from getWidth and the
     * adapter headers are redrawn.
     */
    override fun onOrientationChanged() {
        PRODUCT_COUNT_PER_PAGE = Utils.getMaxCountLimit(
            PRODUCT_COUNT_PER_PAGE,
            this !is ProductListByBloomReachFragment && this !is SimilarProductsFragment
        )
        getRecyclerViewReference()?.layoutParams?.width = getWidth()
        (getRecyclerViewReference()?.adapter as? ProductAdapter)?.notifyHeaders()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity-scoped view model is shared with the hosting activity and its other
        // fragments, so its flags and live data are common to them.
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        mViewModel = setViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, container, false)
        fragmentLastOrderMvvmBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_last_order_mvvm, container, false)
        // PRODUCT_COUNT_PER_PAGE is companion state, so every instance of every subclass reads the
        // last value written here or on rotation.
        PRODUCT_COUNT_PER_PAGE = Utils.getMaxCountLimit(
            PRODUCT_COUNT_PER_PAGE,
            this !is ProductListByBloomReachFragment && this !is SimilarProductsFragment
        )
        if (!isHidden) startRecording()

        // These tooltip flags are global constants, so setting them here affects any other code
        // that reads them.
        TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = true
        TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = true

        mTitle = setTitle()
        mSortOptions = context?.resources?.getStringArray(setSortOptions()) ?: emptyArray()

        // The initial sort position is taken only the first time. If it is still -1 afterwards, no
        // sort option is sent to the view model.
        if (currentSortPosition == -1)
            currentSortPosition = setInitSortOptionPosition()

        if (currentSortPosition != -1)
            mViewModel.setSelectedSortOption(mSortOptions[currentSortPosition])

        mViewModel.setViewSimilar(mainActivityViewModel?.isEnhanceListSearchEnabled == true)
        // Each origin flag falls back to false when arguments are absent. They must be set before
        // the observer runs, because the observer uses them to choose the card layout.
        mViewModel.isFromListOOSViewSimilar = arguments?.getBoolean("isFromListOOSViewSimilar")?: false
        mViewModel.isFromWine = arguments?.getBoolean("isFromWine", false) ?: false
        mViewModel.isFromMarketPlaceProduct = arguments?.getBoolean("isFromMarketPlace", false) ?: false
        mViewModel.isFromMTOProduct  = arguments?.getBoolean("isFromMTO", false) ?: false
        mViewModel.setDepartmentName(mTitle)
        binding?.viewModel = mViewModel
        binding?.fragment = this
        backNavigationIcon = binding?.tvBackNavigation
        // initViews needs the binding's view model and fragment already set. It calls preInit
        // first and postInit last.
        binding?.let { initViews(it) }
        trackState()
        viewDividerLine = binding?.filterSortLayoutV2?.viewDividerLine
        appbar = binding?.appbar
        return binding?.root
    }

    private fun initViews(binding: FragmentProductListBinding) {
        super.initViews(binding.root)
        preInit()
        // The header model is set before the adapter is created in the next steps.
        mViewModel.headerModel = getHeaderModel()
        if(this is PromoCodeDetailsFragment){
            binding.recyclerView.setupFlexibleList(addVerticalDivider = false, addHorizontalDivider = true, this.getWidth())
        }
        // With no item animator, the refreshList calls on the adapter redraw rows without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = getProductAdapter()
        if(mViewModel.isFromListOOSViewSimilar) {
            (binding.recyclerView.adapter as ProductAdapter).isFromListOOSViewSimilar = mViewModel.isFromListOOSViewSimilar
        }
        if (showToolBar()) {
            binding.appbar.visibility = View.VISIBLE
            // Clearing stateListAnimator for sales aisles stops the app bar's state-driven
            // elevation changes.
            if (arguments?.getBoolean("isSalesAisle", false) == true) {
                binding.appbar.stateListAnimator = null
            }
            binding.tvAppBarTitle.text = setTitle()
            if (mViewModel.isFromMtoLanding()) {
                binding.tvAppBarTitle.gravity = Gravity.CENTER
            }
            // The cart count feeds the view model here, and a second observer below updates the
            // badge description and redraws the list. Both run only while showToolBar is true.
            activity.viewModel.cartCountLiveData.observe(viewLifecycleOwner) {
                mViewModel.setTotalCartCount(it)
            }

            binding.tvBackNavigation.setOnClickListener {
                activity.onBackPressed()
            }
            binding.ivSearch.setOnClickListener {
                this.findNavController().navigate(R.id.action_productList_to_search_container, arguments)
            }
            binding.tvCartCount.setOnClickListener {
                launchCartFragment("shopbyaislepod", null, null)
            }
            binding.ivCart.setOnClickListener {
                launchCartFragment("shopbyaislepod", null, null)
            }

            activity.viewModel.cartCountLiveData.observe(viewLifecycleOwner) {
                binding.counterContentDescription = activity.viewModel.cartItemContentDescription()
                refreshAdapter()
            }
            activity.viewModel.scissorClip.observe(viewLifecycleOwner) {
                refreshAdapter()
            }
        }

        // This refresh is observed whether or not the toolbar is shown.
        activity.viewModel.refreshSimilarProductAdapterLiveData.observe(viewLifecycleOwner) {
            refreshAdapter()
        }

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is added again with the next view.
        mViewModel.productListLiveData.observe(viewLifecycleOwner, mObserver)
        recyclerView = binding.recyclerView
        // The pagination flag is read once here and captured by the listener. A later change in
        // paginationAvailable does not switch its behaviour.
        setRecyclerViewScrollListener(recyclerView, mViewModel.paginationAvailable())

        val categoryAisleAdapter = AisleL3Adapter()
        binding.l3CategoryRecyclerView.adapter = categoryAisleAdapter
        categoryAisleAdapter.setData(mViewModel.getL3CategoryList())
        categoryAisleAdapter.setOnClickListener(object : OnClick<BaseUiModel> {
            override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, v: View?) {
                if (dataModel is AisleUiData) {
                    // Placeholder entries with this id are not clickable. The position is sent
                    // one-based, so the first chip is passed as 1.
                    if(dataModel.aisleId != "l3-placeholder-id") {
                        val bundle = Bundle()
                        bundle.run {
                            putString("aisleL3Title", dataModel.aisleName)
                            putString("aisleCategoryId", dataModel.aisleId)
                            putString("aisleL3PreviousTitle", mViewModel.getDepartmentName())
                            putInt("aisleL3PreviousTitlePosition", pos+1)
                            putString("departmentId", dataModel.departmentId)
                        }
                        navigateSafely(R.id.action_productList_to_productList_aisleL3, bundle)
                    }
                }
            }
        })
        postInit()
    }

    private fun setRecyclerViewScrollListener(recyclerView: RecyclerView?, enablePagination: Boolean) {
        // With pagination the scroll listener loads pages and adjusts app bar elevation. Without
        // pagination it only handles the tutorial tooltip case.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (enablePagination) {
                    // A page is requested only when the end is in view, no request is pending, and
                    // the view model shows a progress row.
                    if (isLast(recyclerView) && !isLoading && mViewModel.isProgressView) {
                        isLoading = true
                        binding?.progressBarLoading?.visibility = View.VISIBLE
                        mViewModel.fetchNextPageForPagination()
                    }
                } else {
                    // When item 1 becomes the first visible row and either product list tutorial
                    // is still due, product card tooltips are turned off, the global flag is set
                    // and the list is redrawn.
                    if (recyclerView.layoutManager?.firstVisibleItemPosition() == 1 && (UserUtils.shouldShowProductListMapLinkTutorial(requireContext()) || UserUtils.shouldShowProductListTutorial(
                            requireContext()
                        ))
                    ) {
                        Utils.enableProductCardsTooltips(false)
                        Constants.isDealsOfferDetailsOrSponsoredAdIsVisible = true
                        refreshAdapter()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (enablePagination) {
                    // Scrolling down raises the app bar. Scrolling up lowers it only once row 0 is
                    // again the first visible one.
                    if (dy > 0) {
                        appbar?.elevation = resources.getDimension(R.dimen.elevation_3)
                        appbar?.translationZ = resources.getDimension(R.dimen.elevation_3)
                    } else if (dy < 0) {
                        if (recyclerView.layoutManager?.firstVisibleItemPosition() == 0) {
                            appbar?.elevation = resources.getDimension(R.dimen.elevation_0)
                            appbar?.translationZ = resources.getDimension(R.dimen.elevation_0)
                        }
                    }

                    // Removing before adding keeps a single registration of the offset listener,
                    // although this runs on every scroll callback.
                    appbar?.removeOnOffsetChangedListener(offsetChangedListener)
                    appbar?.addOnOffsetChangedListener(offsetChangedListener)
                }
            }
        })
    }

    /**
     * True when the visible window reaches the last item. For example, first visible 15 with 5
     * attached children and 20 items gives 20 >= 20. A negative first position, as with no rows
     * laid out, returns false.
     */
    internal fun isLast(recyclerView: RecyclerView): Boolean {
        val totalItemCount = recyclerView.layoutManager?.childCount ?: 0
        val itemCount = recyclerView.layoutManager?.itemCount ?: 0
        val firstVisibleItemPosition = recyclerView.findFirstVisibleItemPosition()
        return firstVisibleItemPosition + totalItemCount >= itemCount && (firstVisibleItemPosition >= 0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first load starts here, after onCreateView has registered mObserver.
        fetch()
    }

    /**
     * The progress dialog opened here is closed by endProgressDialog in mObserver, on success or
     * error.
     */
    private fun fetch() {
        mViewModel.fetchData()
        startProgressDialog("Please wait...", context)
    }

    /**
     * Only when the accessibility setting from Utils is on: after 700 ms focus moves to the back
     * icon and a focused event is sent so screen readers announce it.
     */
    private fun showFocusOnBackIcon() {
        if (com.gg.uma.api.util.Utils.isAdaEnabled()) {
            backNavigationIcon?.run {
                this.postDelayed({
                    this.clearFocus()
                    this.requestFocus()
                    this.isFocusableInTouchMode = true
                    this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }, 700L)
            }
        }
    }

    open fun showAlertWithOptions(view: View?) {
        view?.clearFocus()
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        builder.setTitle("Sort By")
        // The current position marks the checked row. Choosing a row goes to actionListener, while
        // Cancel just closes the dialog.
        builder.setSingleChoiceItems(mSortOptions, currentSortPosition, actionListener)
        builder.setNegativeButton("Cancel", null)
        // With accessibility on, focus returns to the tapped view 500 ms after the dialog closes.
        if (view != null && isAccessibilityEnabled()) {
            builder.setOnDismissListener {
                view.postDelayed({
                    view.clearFocus()
                    view.requestFocus()
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    view.isFocusableInTouchMode = true
                }, 500L)
            }
        }
        val dialog = builder.create()
        dialog.show()
        if (isAccessibilityEnabled()) {
            // After layout, each row gets a description such as "Sort By Price radio button 2 of
            // 4", using the number of attached rows. The selected row is focused 300 ms later.
            dialog.listView.postDelayed({
                val listView = dialog.listView
                for (i in 0 until listView.childCount) {
                    val child = listView.getChildAt(i) as? AppCompatCheckedTextView
                    child?.text?.let {
                        child.contentDescription =
                            "Sort By $it radio button ${i + 1} of ${dialog.listView.childCount}"
                    }
                }
                dialog.listView.announceForAccessibility(getString(R.string.sort_by_dialog_show))
                dialog.listView.getChildAt(currentSortPosition).postDelayed({
                    dialog.listView.getChildAt(currentSortPosition).requestFocus()
                    dialog.listView.getChildAt(currentSortPosition)
                        .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    dialog.listView.getChildAt(currentSortPosition).isFocusableInTouchMode = true
                }, 300L)
            }, 300L)
        }
    }

    fun showSortFilterFragment(view: View) {
        val isSaleFromAisle = arguments?.getBoolean("isSalesAisle") ?: false
        // Similar and BloomReach lists get the simple sort dialog unless opened from home shop by
        // aisle. Every other case opens the full filter and sort sheet.
        if ((this is SimilarProductsFragment || this is ProductListByBloomReachFragment) && !mViewModel.isFromHomeShopByAisle()) {
            showAlertWithOptions(view)
        } else {
            val args = Bundle()
            val filterList = java.util.ArrayList<FilterObject>()
            // The sheet gets a new list built from copy() of each filter entry, together with the
            // sort options and the current position.
            filterList.addAll(mViewModel.getFilterAisleList().map { it.copy() })
            args.putSerializable("ARG_FILTER", filterList)
            args.putSerializable("ARG_SELECTED_FILTER", null)
            args.putSerializable("ARG_SORT", mSortOptions)
            args.putSerializable("ARG_SELECTED_SORT", currentSortPosition)
            // Only the BloomReach list adds the shop-by-aisle flags, the category name and the
            // page type.
            if (this is ProductListByBloomReachFragment) {
                args.putSerializable("ARG_IS_FROM_SHOP_BY_AISLE", true)
                args.putSerializable("ARG_IS_FOR_SHOP_SALE", isSaleFromAisle)
                args.putSerializable("ARG_CATEGORY_NAME", mTitle)
                args.putSerializable("ARG_PAGE_TYPE", "aisles l2")
            }
            val filterSortDialogFragment = FilterSortDialogFragment()
            filterSortDialogFragment.setFilterSortListener(this)
            filterSortDialogFragment.arguments = args

            activity.supportFragmentManager.beginTransaction().apply {
                addToBackStack(null)
                filterSortDialogFragment.show(this, "searchflownarrow")
            }
        }
        // Analytics runs on both the dialog and the sheet paths.
        triggerTrackStateSortAndFilterClick(isSaleFromAisle)
    }

    private fun triggerTrackStateSortAndFilterClick(isSaleFromAisle: Boolean = false) {
        // Sales aisles use a sale path and add a navigation attribute. The impressions attribute
        // is added only when dynamic facets are enabled.
        val path = if(isSaleFromAisle)
            PagePath("shop", "sale", "sort-and-filter") else PagePath("shop", "aisle", "sort-filter")
        val attributes: MutableMap<String, String> = ConcurrentHashMap()
        attributes["sf.action"] = "screenLoad"
        if(isDynamicFacetsEnabled) attributes["sf.impressions"] = "dfcts"
        if (isSaleFromAisle) attributes["sf.nav"] = "cta:browse:home|categories|sale-sp02"
        AdobeAnalytics.trackStateWithMap(path, attributes)
    }

    /**
     * Receives the sheet's result. Outside aisle, home shop-by-aisle and MTO landing it applies
     * the sort and refreshes the data. Those three origins instead apply the filters, reset
     * pagination, fetch again and mark L2/L3 as not loaded.
     */
    override fun onFilterSortSaved(
        filterObjectArrayList: ArrayList<FilterObject>?,
        selectedSort: Int,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD
    ) {
        currentSortPosition = selectedSort
        mViewModel.setFilterList(filterObjectArrayList)
        if(!mViewModel.isFromHomeShopByAisle() && !mViewModel.isFromAisle() && !mViewModel.isFromMtoLanding()) {
            mViewModel.setSelectedSortOption(mSortOptions[selectedSort])
            mViewModel.refreshData()
        } else {
            mViewModel.setSelectedSortOption(mSortOptions[selectedSort])
            // A null filter list is replaced by an empty one before being passed on.
            mViewModel.onFilterSelection((filterObjectArrayList ?: java.util.ArrayList()) as java.util.ArrayList<FilterObject>)
            mViewModel.resetPaginationValuesForDealsAndSorting()
            fetch()
            mViewModel.setL2L3ApiLoaded(isL2L3ApiLoaded = false)
        }
        // Subclasses are told the filter type for the current deals state after either path.
        onFilterChanged(mViewModel.getFilterTypeValue(mViewModel.dealsChecked))
    }

    open fun onFilterChanged(filterSelection: String) {
        // Override for filter selection
    }

    open fun trackDealsState(isChecked: Boolean) {
        // Override for track
    }

    /**
     * Does nothing when the value is unchanged, so repeated calls with the same state do not track
     * or fetch. A new fetch after parsing happens only for paginated lists.
     */
    fun onDealsChecked(isChecked: Boolean) {
        if (mViewModel.dealsChecked != isChecked) {
            trackDealsState(isChecked)
            mViewModel.dealsChecked = isChecked
            mViewModel.notifyVariables()
            mViewModel.handleParsing(onDealsStateChange = {
                onFilterChanged(mViewModel.getFilterTypeValue(isChecked))
                if (mViewModel.paginationAvailable()) {
                    mViewModel.resetPaginationValuesForDealsAndSorting()
                    fetch()
                }
            })
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart)?.isVisible = true
        menu.findItem(R.id.menu_search)?.isVisible = true
        menu.findItem(R.id.menu_scan)?.isVisible = false
        showOrHideBadge()
        // The menu can be prepared before onCreateView sets mTitle, so it is filled in here if
        // still uninitialized.
        if (!::mTitle.isInitialized) mTitle = setTitle()
        showCustomActionBar(true, this, null, ActionBarProperties(View.VISIBLE, View.GONE, View.GONE, mTitle))
    }

    /**
     * On becoming visible, recording restarts and the list is redrawn. Any exception is printed
     * and reported instead of being thrown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            try {
                startRecording()
                refreshAdapter()
            } catch (ex: Exception) {
                ex.printStackTrace()
                reportError(ex)
            }
        }
    }

    override fun onEvent(event: CartItemUpdateEvent) {
        // The event is handled on the main looper, because adapter refreshes must run on the UI
        // thread. Events carrying a network error do not refresh.
        Handler(Looper.getMainLooper()).post {
            if (event.getNetworkError() == null) {
                refreshAdapter()
            }
        }
    }

    override fun refreshAdapter() {
        // Only a ProductAdapter is refreshed. Any other adapter type is left alone.
        getRecyclerViewReference()?.adapter?.let {
            (it as? ProductAdapter)?.refreshList()
        }
    }

    open fun getProductAdapter(): ProductAdapter {
        return ProductAdapter(
            activity.viewModel,
            activity.productListener
        )
    }

    private fun getRecyclerViewReference(): RecyclerView? {
        // The field set in initViews wins. If it is unset, LastOrderLandingFragmentMVVM uses its
        // own binding's list and every other fragment uses the main binding.
        return recyclerView ?: if (this is LastOrderLandingFragmentMVVM) {
            fragmentLastOrderMvvmBinding?.recyclerView
        } else {
            binding?.recyclerView
        }
    }

    override fun onPause() {
        super.onPause()
        getProductAdapter().tooltipDismiss()
        // Writes true when items were selected from view similar, false when none were, and null
        // when that collection is null.
        mainActivityViewModel?.refreshSimilarProductModelLiveData?.value =
            mainActivityViewModel?.isItemSelectedFromViewSimilar?.isEmpty()?.not()
    }


    /**
     * Shows only the horizontal Compose list and replaces the view model's state list with the new
     * products. A null list keeps the previous contents, and an empty state list renders nothing.
     */
    fun bindHorizontalProductCardComponent(productList: List<ProductModel>?) {
        binding?.recyclerView?.visibility = View.GONE
        binding?.gridProductCardComposeView?.visibility = View.GONE
        binding?.nestedScrollView?.visibility = View.GONE
        binding?.horizontalProductCardComposeView?.visibility = View.VISIBLE

        productList?.let {
            mViewModel._similarProductStateList.clear()
            mViewModel._similarProductStateList.addAll(it)
        }
        val productCardType = ProductCardItemWrapper.getProductCardType(isToDisplayHorizontalProductCard = true)

        binding?.horizontalProductCardComposeView?.setContent {
            if (mViewModel.similarProductStateList.size > 0)
                LoadProductListResultsToUi(
                    productListResultsConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                        productListResults = mViewModel.similarProductStateList,
                        productCardType = productCardType,
                        productListState = mViewModel.similarProductItemListState
                    ),
                    mainActivityViewModel = mainActivityViewModel,
                    productLister = activity.productListener,
                    productListResultsListener = this
                )
        }
    }

    /**
     * Keeps the RecyclerView visible next to the grid Compose view, and only keeps products whose
     * itemType is 0.
     */
    private fun bindGridProductCardComponent(productList: List<ProductModel>?) {
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.horizontalProductCardComposeView?.visibility = View.GONE
        binding?.gridProductCardComposeView?.visibility = View.VISIBLE

        productList?.let {
            mViewModel._similarProductStateList.clear()
            mViewModel._similarProductStateList.addAll(it.filter { item ->
                item.itemType == 0
            })
        }
        mainActivityViewModel?.triggerAdobeNotificationForGridPC()

        // The state list and the analytics notification are updated before this check, so they
        // change even when the grid is not drawn.
        if (mainActivityViewModel?.isToDisplayGridComponent == false) {
            return
        }
        binding?.gridProductCardComposeView?.setContent {
            LoadProductListResultsToUi(
                productListResultsConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    productListResults = mViewModel.similarProductStateList,
                    productCardType = ProductCardType.NON_SCROLLABLE_GRID,
                    productListState = mViewModel.similarProductItemListState
                ),
                mainActivityViewModel = mainActivityViewModel,
                productLister = (context as MainActivity).productListener,
                productListResultsListener = this
            )
        }
    }

    companion object {
        /**
         * Shared by every instance of every subclass. It starts at 10 and is rewritten in
         * onCreateView and onOrientationChanged.
         */
        var PRODUCT_COUNT_PER_PAGE = 10
    }
}
