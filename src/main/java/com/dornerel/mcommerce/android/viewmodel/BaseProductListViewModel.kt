package com.dornerel.mcommerce.android.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Base of the product list screens (BaseProductListFragment): a subclass loads its products into
 * [productListLiveData] ([fetchData], [refreshData]); [handleParsing] turns the loaded list into the
 * rows the screen shows ([productList]: all products, or only those with a deal while
 * [dealsChecked]). Paged lists ([paginationAvailable]) fetch the next page with
 * [fetchNextPageForPagination] while [isProgressView] says more remain; the total comes with each
 * answer ([updatePaginationData]).
 */
abstract class BaseProductListViewModel : BaseObservableViewModel() {

    /** Outcome of each load; the screen observes it. */
    val productListLiveData: MutableLiveData<DataWrapper<List<ProductModel>?>> = MutableLiveData()

    /** The rows shown: the loaded products after the deals filter. */
    var productList: List<ProductModel> = emptyList()
        private set

    var hasHeader: Boolean = true
    var headerModel: ProductModel? = null
    var isFromWine: Boolean = false
    var isFromMarketPlaceProduct: Boolean = false
    var isFromMTOProduct: Boolean = false
    var isFromListOOSViewSimilar: Boolean = false
    var isMemberSpecial: Boolean = false
    var dealsChecked: Boolean = false
    var isProductListEmpty: Boolean = false

    /** Read by the list layout's binding (empty-list view). */
    val productListEmpty: Boolean
        get() = isProductListEmpty

    /** Products shown by the compose product cards (similar / grid cards). */
    val _similarProductStateList: SnapshotStateList<ProductModel> = mutableStateListOf()
    val similarProductStateList: SnapshotStateList<ProductModel>
        get() = _similarProductStateList

    @set:JvmName("assignSimilarProductItemListState")
    var similarProductItemListState: ProductListState = ProductListState.IDLE

    /** More pages remain to be fetched (a paged list shows its loading row). */
    var isProgressView: Boolean = false

    /** Offset of the page fetched next. */
    var startIndex: Int = 0
        protected set

    /**
     * Whether the lower-cased sort option [text] orders from high to low: it says "desc", or
     * "high" with no "low" before it ("price: low to high" is ascending).
     */
    protected fun isHighToLow(text: String): Boolean =
        text.contains("desc") || text.indexOf("high").let { it >= 0 && text.indexOf("low") !in 0 until it }

    /** How many products the current query has in all (from the last answer). */
    protected var totalCount: Int = 0

    val showShimmerView: MutableLiveData<Boolean> = MutableLiveData(false)
    protected val _aemZoneLiveData: MutableLiveData<RecyclerDataWrapper> = MutableLiveData()
    val aemZoneLiveData: LiveData<RecyclerDataWrapper>
        get() = _aemZoneLiveData

    private val l3CategoryList: ArrayList<AisleUiData> = ArrayList()
    private var departmentName: String? = null
    private var totalCartCount: String = ""
    private var viewSimilar = false
    private var sortOption: String? = null
    protected var filterList: ArrayList<FilterObject> = ArrayList()

    /** The sort option (its text) chosen on the screen. */
    val selectedSortOption: String?
        get() = sortOption

    /** Loads the first page (or the whole list). */
    abstract fun fetchData()

    /** Loads the list again after a sort/filter change. */
    abstract fun refreshData()

    /** Which sort/filter controls the list offers: [FILTER_TYPE_NONE], [FILTER_TYPE_SORT] or [FILTER_TYPE_SORT_AND_DEALS]. */
    abstract fun setFilterType(): Int

    /** Whether the list is fetched page by page. */
    open fun paginationAvailable(): Boolean = false

    fun isSortAvailable(): Boolean = setFilterType() >= FILTER_TYPE_SORT

    fun setSimilarProductItemListState(state: ProductListState) {
        similarProductItemListState = state
    }

    fun setSelectedSortOption(option: String?) {
        sortOption = option
    }

    fun setViewSimilar(enabled: Boolean) {
        viewSimilar = enabled
    }

    fun isViewSimilar(): Boolean = viewSimilar

    fun setDepartmentName(name: String?) {
        departmentName = name
    }

    fun getDepartmentName(): String? = departmentName

    fun setTotalCartCount(count: String?) {
        totalCartCount = count.orEmpty()
        notifyChange()
    }

    fun getTotalCartCount(): String = totalCartCount

    fun getL3CategoryList(): ArrayList<AisleUiData> = l3CategoryList

    /** The filter rows of the sort/filter sheet. */
    fun getFilterAisleList(): List<FilterObject> = filterList

    fun setFilterList(list: List<FilterObject?>?) {
        filterList = ArrayList(list?.filterNotNull().orEmpty())
    }

    /** Takes the filters chosen in the sheet (only the selected ones count when fetching). */
    open fun onFilterSelection(list: ArrayList<FilterObject>) {
        filterList = list
    }

    /** The filters chosen in the sheet. */
    protected fun selectedFilters(): List<FilterObject> = filterList.filter { it.isSelected }

    open fun isFromAisle(): Boolean = false
    open fun isFromHomeShopByAisle(): Boolean = false
    open fun isFromMtoLanding(): Boolean = false
    open fun isFromBIA(): Boolean = false
    open fun setL2L3ApiLoaded(isL2L3ApiLoaded: Boolean) {}

    open fun isSubstitutionInBIAFlag(): Boolean = UtilFeatureFlagRetriever.isSubstitutionInBIA()

    /** Analytics text of the active filter. */
    fun getFilterTypeValue(isDealsChecked: Boolean): String =
        if (isDealsChecked) FILTER_VALUE_DEALS else FILTER_VALUE_ALL

    /** Takes the paging data of an answer: the total count of the query ([Int]), when given. */
    open fun updatePaginationData(customObject: Any?) {
        (customObject as? Int)?.let { totalCount = it }
        val loaded = productListLiveData.value?.data?.size ?: 0
        isProgressView = paginationAvailable() && startIndex + loaded < totalCount
    }

    open fun fetchNextPageForPagination() {
        val loaded = productListLiveData.value?.data?.size ?: 0
        startIndex += loaded
        fetchData()
    }

    /** Starts paging again from the first page (after a sort or deals change). */
    open fun resetPaginationValuesForDealsAndSorting() {
        startIndex = 0
        totalCount = 0
        isProgressView = false
    }

    /**
     * Builds [productList] from the last loaded list: only products with a deal while
     * [dealsChecked]; with [isParsingRequired] (products shown by the grid cards) only the rows that
     * are not products. Then tells the binding and runs [onDealsStateChange].
     */
    open fun handleParsing(isParsingRequired: Boolean = false, onDealsStateChange: () -> Unit) {
        val loaded = productListLiveData.value?.data.orEmpty()
        val withDeals = if (dealsChecked) loaded.filter { it.itemType != 0 || it.hasDeal() } else loaded
        productList = if (isParsingRequired) withDeals.filter { it.itemType != 0 } else withDeals
        notifyChange()
        onDealsStateChange()
    }

    private fun ProductModel.hasDeal(): Boolean = !offers.isNullOrEmpty() || !promoText.isNullOrBlank()

    override fun notifyVariables() {
        notifyChange()
    }

    companion object {
        const val FILTER_TYPE_NONE = 0
        const val FILTER_TYPE_SORT = 1
        const val FILTER_TYPE_SORT_AND_DEALS = 2
        const val FILTER_VALUE_DEALS = "deals"
        const val FILTER_VALUE_ALL = "all"
    }
}
