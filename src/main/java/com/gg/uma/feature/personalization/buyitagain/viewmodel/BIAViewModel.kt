package com.gg.uma.feature.personalization.buyitagain.viewmodel

import android.view.View
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.mylist.model.SpaCarouselUiModel
import com.gg.uma.feature.mylist.usecase.PurchaseHistoryUseCase
import com.gg.uma.feature.personalization.buyitagain.usecase.PersonalizationUseCase
import com.gg.uma.feature.personalization.commons.analytics.ProductImpressionsAnalytics
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import java.util.SortedMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The "buy it again" tab: the departments of the household's purchase history, the purchased
 * products of the chosen department (sorted, paged, for the list and the compose grid) and the
 * sponsored products carousel (SPA) shown among them.
 *
 * Screens of two versions read it: some through Kotlin properties, some through get/set
 * functions, so the members both read are offered in both forms.
 */
class BIAViewModel(
    private val purchaseHistoryUseCase: PurchaseHistoryUseCase,
    private val personalizationUseCase: PersonalizationUseCase,
    private val userPreferences: UserPreferences,
    private val criteoAdRepository: CriteoAdRepository = CriteoAdRepositoryImpl(),
) : BaseViewModel(), OnClick<Any?> {

    val purchaseHistoryItems = MutableLiveData<List<ProductModel>>()
    val buyItAgainFacetsLiveData = MutableLiveData<List<Dept>?>()
    val progressSpinnerStatus = MutableLiveData<Boolean>()
    val refineClickNavigation = MutableLiveData<Boolean>()

    /** The refine label was tapped: the screen opens the refine sheet. */
    fun refineClickNavigation() {
        refineClickNavigation.value = true
    }
    /** True when the sponsored carousel changed and its row is to be redrawn. */
    val refreshSpaCarousel = MutableLiveData<Boolean>()

    @get:JvmName("showEmptyStateValue")
    val showEmptyState = ObservableBoolean(false)
    fun getShowEmptyState(): ObservableBoolean = showEmptyState

    /** True when there are departments to refine the purchase history by. */
    val showRefine = ObservableBoolean(false)

    /** True when the department chosen has no purchased products (its "no items" label). */
    val showZeroItemsLabel = ObservableBoolean(false)

    /** The sort order shown by the refine sheet. */
    @get:JvmName("selectedSortByValue")
    val selectedSortBy = ObservableField<String>()
    fun getSelectedSortBy(): ObservableField<String> = selectedSortBy

    /** The sort order chosen (the refine sheet's label); the products come in the service's order. */
    @get:JvmName("sortByValue")
    @set:JvmName("sortByValue")
    var sortBy: String? = null
    fun getSortBy(): String? = sortBy
    fun setSortBy(value: String?) {
        sortBy = value
    }

    @get:JvmName("departmentNameValue")
    @set:JvmName("departmentNameValue")
    var departmentName: String? = null
    fun getDepartmentName(): String? = departmentName

    /** The products the compose grid shows. */
    @get:JvmName("purchaseHistoryItemsStateListValue")
    val _purchaseHistoryItemsStateList: SnapshotStateList<ProductModel> = mutableStateListOf()
    fun get_purchaseHistoryItemsStateList(): SnapshotStateList<ProductModel> = _purchaseHistoryItemsStateList
    val purchaseHistoryItemStateList: List<ProductModel>
        get() = _purchaseHistoryItemsStateList

    @get:JvmName("purchaseItemListStateValue")
    @set:JvmName("purchaseItemListStateValue")
    var purchaseItemListState: ProductListState = ProductListState.IDLE
    fun setPurchaseItemListState(state: ProductListState) {
        purchaseItemListState = state
    }

    /** The sponsored products carousel, placed among the products at its positionFor. */
    var spaCarouselUiModel: SpaCarouselUiModel? = null

    private var multiListFoundationWorkWithExperiment = false
    private var departmentId: String? = null
    private var nextStart = 0
    private var hasMorePages = true
    private var pageLoading = false
    private val pagedProducts = mutableListOf<ProductModel>()
    private var spaImpressionReported = false

    fun setMultiListFoundationWorkWithExperiment(enabled: Boolean) {
        multiListFoundationWorkWithExperiment = enabled
    }

    /** Back to all departments and the first page. */
    fun setDefaultFilters() {
        departmentId = null
        departmentName = null
        resetPages()
    }

    /** Forgets the loaded pages (the tab was left); the next show loads them again. */
    fun clearData() {
        resetPages()
        _purchaseHistoryItemsStateList.clear()
        purchaseItemListState = ProductListState.IDLE
        spaImpressionReported = false
    }

    fun fetchPurchaseHistoryFacets() {
        progressSpinnerStatus.value = true
        viewModelScope.launch {
            val result = purchaseHistoryUseCase.fetchPurchaseHistoryFacets()
            progressSpinnerStatus.value = false
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                showRefine.set(!result.data.isNullOrEmpty())
                buyItAgainFacetsLiveData.value = result.data
            } else {
                errorMessageLiveData.value = result.message ?: ""
            }
        }
    }

    fun fetchPurchaseHistoryProductsWithDept(deptId: String?, deptName: String?) {
        departmentId = deptId
        departmentName = deptName
        resetPages()
        fetchNextPage()
    }

    /**
     * With [shouldCallPageData] false the products start again from the first page (facets
     * changed); else the next page is fetched when there is one. [screenCallFromRefine] marks a
     * call from this tab's own controls: the spinner shows.
     */
    fun fetchPaginationDataWithDept(shouldCallPageData: Boolean = true, screenCallFromRefine: Boolean = false) {
        if (!shouldCallPageData) resetPages()
        if (hasMorePages && !pageLoading) fetchNextPage(screenCallFromRefine)
    }

    /** The sponsored products carousel of the tab. */
    fun fetchPersonalizedCarouselProducts() {
        viewModelScope.launch {
            val result = personalizationUseCase.fetchPersonalizationCarousel(
                placement = PersonalizationPlacement.UMA_BIA_SPA_CAROUSEL.value,
                excludeCartItems = false,
                storeId = userPreferences.storeId,
                uiPageSize = null
            )
            if (result.status == DataWrapper.STATUS.SUCCESS && !result.data?.spaProducts.isNullOrEmpty()) {
                spaCarouselUiModel = result.data
                refreshSpaCarousel.value = true
            }
        }
    }

    /**
     * Reports the sponsored carousel's impression once, when the scrolled-to area ([scrollY] plus
     * the [viewHeight] shown) reaches the carousel's row.
     */
    fun checkSpaCarouselVisibilityOnVerticalScroll(scrollY: Int, viewHeight: Int) {
        val carousel = spaCarouselUiModel ?: return
        if (spaImpressionReported || carousel.positionFor < 0) return
        if (scrollY + viewHeight >= carousel.positionFor * ROW_HEIGHT_ESTIMATE_PX) {
            spaImpressionReported = true
            refreshSpaCarousel.value = true
        }
    }

    /** Redraws the carousel row after one of its products changed. */
    fun notifyFeaturedPastCarouselItemChanged(): (Int, ProductModel) -> Unit = { _, _ ->
        refreshSpaCarousel.value = true
    }

    /** Puts [product] (changed elsewhere, e.g. its cart quantity) in place of its listed copy. */
    fun updateProduct(product: ProductModel?) {
        product ?: return
        val index = pagedProducts.indexOfFirst { it.id == product.id }
        if (index >= 0) {
            pagedProducts[index] = product
            purchaseHistoryItems.value = pagedProducts.toList()
        }
        val gridIndex = _purchaseHistoryItemsStateList.indexOfFirst { it.id == product.id }
        if (gridIndex >= 0) _purchaseHistoryItemsStateList[gridIndex] = product
    }

    /** Tells the ad server a sponsored product ([adId], its view beacon) was seen. */
    fun executeCriteoAdImpressionAPI(adId: String) {
        viewModelScope.launch(Dispatchers.IO) { criteoAdRepository.onAdViewed(adId) }
    }

    /** Reports the sponsored products that became visible (keyed by slot, e.g. "s01"). */
    fun onSpaProductsReportImpression(products: SortedMap<String, ProductModel>) {
        ProductImpressionsAnalytics().reportProductImpressions(
            products, spaCarouselUiModel?.title, spaCarouselUiModel?.subTitle
        )
    }

    /** The carousel's "view all": opens the see-all screen with the carousel's products. */
    override fun onClick(view: View?, dataModel: Any?) {
        val carousel = spaCarouselUiModel ?: return
        screenNavigationLiveData.value = ScreenNavigation(
            screenNavigationAction = SPA_SEE_ALL_ACTION,
            extraData = bundleOf(
                DATA_MODEL to AEMZoneUiModel(title = carousel.title).apply {
                    description = carousel.subTitle
                    data = carousel.spaProducts
                    type = SEE_ALL_TYPE
                    zoneType = SEE_ALL_ZONE_TYPE
                }
            )
        )
    }

    private fun resetPages() {
        nextStart = 0
        hasMorePages = true
        pagedProducts.clear()
    }

    private fun fetchNextPage(showProgress: Boolean = true) {
        pageLoading = true
        if (showProgress) progressSpinnerStatus.value = true
        viewModelScope.launch {
            val result = purchaseHistoryUseCase.fetchPurchaseHistoryProducts(departmentId, null, nextStart, PAGE_SIZE)
            pageLoading = false
            if (showProgress) progressSpinnerStatus.value = false
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                val page = result.data.orEmpty()
                pagedProducts.addAll(page)
                nextStart += page.size
                hasMorePages = page.size >= PAGE_SIZE
                showEmptyState.set(pagedProducts.isEmpty())
                showZeroItemsLabel.set(pagedProducts.isEmpty() && departmentId != null)
                purchaseHistoryItems.value = withSpaCarousel(pagedProducts)
            } else {
                purchaseItemListState = ProductListState.IDLE
                errorMessageLiveData.value = result.message ?: ""
            }
        }
    }

    /** The products with the carousel's row (item type [SPA_ITEM_TYPE]) at its position. */
    private fun withSpaCarousel(products: List<ProductModel>): List<ProductModel> {
        val carousel = spaCarouselUiModel ?: return products.toList()
        if (carousel.positionFor !in 0..products.size) return products.toList()
        return products.toMutableList().apply {
            add(carousel.positionFor, ProductModel().apply {
                itemType = SPA_ITEM_TYPE
                spaCarouselUiModel = carousel
            })
        }
    }

    companion object {
        /** The navigation action the tab opens the carousel's see-all screen with. */
        const val SPA_SEE_ALL_ACTION = 3097
        /** The item type of the carousel's row among the products. */
        const val SPA_ITEM_TYPE = 24
        private const val DATA_MODEL = "data_model"
        private const val SEE_ALL_TYPE = "p13n-generic"
        private const val SEE_ALL_ZONE_TYPE = "dataDriven"
        private const val PAGE_SIZE = 30
        /** A product row's height, used to tell when the carousel's row is scrolled to. */
        private const val ROW_HEIGHT_ESTIMATE_PX = 300
    }
}
