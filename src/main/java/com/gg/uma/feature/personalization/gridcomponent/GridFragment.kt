/*
 * Shows the products of a landing-page zone in a Compose grid and handles its navigation, errors
 * and analytics. On view creation it binds the layout, reads the zone model from the arguments,
 * observes the view model's product list and starts a fetch. Each list that arrives is filtered,
 * synced with the activity view model's list data and copied into the view model's state list. A
 * non-empty result then builds the Compose content, and anything else leads to the error path. The
 * fetch runs again when the fragment becomes visible and when the list asks for another page.
 */
package com.gg.uma.feature.personalization.gridcomponent

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.commons.ui.GridComponent
import com.gg.uma.feature.personalization.products.ProductsUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentGridBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Description: Showing the grid products
 */
class GridFragment : BaseFragment(R.layout.fragment_grid),
    DeeplinkProtocol, ProductListResultsListener {
    override fun getPushSection() = "gridLanding"

    /**
     * Scoped to the activity, so the my-list sync data applied to each product is shared with
     * other screens.
     */
    private val activityViewModel: MainActivityViewModel by activityViewModels(
        factoryProducer = { MainActivityViewModel.Factory() }
    )

    private val gridViewModel: GridViewModel by viewModels { GridViewModelFactory(requireContext()) }
    private var binding: FragmentGridBinding? = null

    /**
     * Stays null when the arguments lack the zone, and then both fetchData and setUIContent go to
     * handleError.
     */
    private var aemZoneUiModel: AEMZoneUiModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.setViewModel(gridViewModel)
        // Must be read before fetchData and trackScreenLoad, because both use it.
        aemZoneUiModel = arguments?.getParcelable("aem_landing_page_data")

        gridViewModel.productsList.observe(viewLifecycleOwner, productsListObserver)
        fetchData()
        trackScreenLoad()
    }

    /**
     * Products with a null or empty id or status are dropped. For example, three products where
     * one has no status leave two in the state list. An empty result, null products or a null
     * model all end in handleError.
     */
    private val productsListObserver = Observer<ProductsUiModel?> { uiModel ->
        uiModel?.let { model ->
            model.products?.filter { product ->
                !product.id.isNullOrEmpty() && !product.status.isNullOrEmpty()
            }?.map { product ->
                activityViewModel.updateMyListSyncData(product)
            }.run {
                // Cleared first so that a refetch or next page replaces the list instead of
                // appending duplicates.
                gridViewModel._productsItemsStateList.apply {
                    clear()
                    this@run?.let {
                        addAll(it)
                    }
                }
                if (this.isNullOrEmpty()) {
                    handleError()
                } else {
                    setUIContent()
                }
            }
            hideProgress()
        } ?: handleError()
    }

    /**
     * Passed into GridComponent as the click callback for its toolbar actions.
     */
    internal fun onClickListener(action: GridClickAction) {
        when (action) {
            is GridClickAction.NavigateToGlobalSearch -> {
                (activity as? MainActivity)?.launchSearchFragment(null)
            }
            is GridClickAction.NavigateToCart -> {
                launchCartFragment()
            }
            is GridClickAction.OnBackPressed -> {
                activity?.onBackPressed()
            }
        }
    }

    private fun setUIContent() {
        // Prefers the CTA landing-page title and falls back to the HTML-decoded zone title; with
        // neither, no content is built.
        val title = aemZoneUiModel?.ctaLandingPgTitle
            ?: aemZoneUiModel?.title?.fromHtml()?.toString() ?: run {
                handleError()
                return
            }
        // Each call replaces the whole composition, which is how updateCartCount refreshes the
        // grid.
        binding?.gridComponent?.setContent {
            GridComponent(
                activityViewModel,
                ::onClickListener,
                title.toString(),
                gridViewModel.purchaseHistoryItemStateList,
                (context as? MainActivity)?.productListener,
                this,
                gridViewModel.isAllDataLoaded,
                gridViewModel.purchaseItemListState,
                gridViewModel.nextPageToken
            )
        }
    }

    /**
     * Progress is hidden before the message shows, and the fragment is then left through back
     * navigation.
     */
    private fun handleError() {
        hideProgress()
        val error = getString(R.string.generic_error_message)
        showError(error)
        activity?.onBackPressed()
    }

    private fun trackScreenLoad() {
        val maps = ConcurrentHashMap(mapOf("sf.action" to "screenLoad"))
        trackState(screenName, maps)
        PersonalizationAnalytics.trackStateOneTag(
            ServerSideTrackingHelper.generateUAEContextDataForPageLoadEvent(
                "grid",
                screenName
            )
        )
    }

    /**
     * Last segment example: a title of "Summer Deals" becomes "summer-deals", and a missing title
     * gives an empty segment.
     */
    private val screenName: PagePath
        get() = PagePath(
            "shop",
            "lp",
            "grid",
            aemZoneUiModel?.ctaLandingPgTitle.orEmpty().lowercase(Locale.ROOT).replace(" ", "-")
        )

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads when the fragment becomes visible again after being hidden.
        if (!hidden) fetchData()
    }

    fun updateCartCount() {
        setUIContent()
    }

    private fun fetchData() {
        // Progress is hidden later, either in the observer or in handleError.
        showProgress()
        aemZoneUiModel?.let {
            // The grid product count is read from preferences on each fetch, so changes take
            // effect on the next load.
            val maxProduct =
                AEMSupportPreferences.getInstance(requireContext()).getGridMaxProductCount()
            gridViewModel.fetchProducts(
                aemZoneUiModel = it,
                gridMaxProductCount = maxProduct
            )
            // Zone data is fetched only when the phase-two grid flag is on.
            if (UtilFeatureFlagRetriever.isP13nGridLandingPhase2())
                gridViewModel.fetchZoneData(it)
        } ?: run {
            handleError()
        }
    }

    override fun productListPaginationResult(shouldStartPaginate: Boolean) {
        // Pagination reruns the full fetch, which shows progress again and replaces the state
        // list.
        if (shouldStartPaginate) fetchData()
    }

    companion object {
        fun newInstance() = GridFragment()
    }
}
