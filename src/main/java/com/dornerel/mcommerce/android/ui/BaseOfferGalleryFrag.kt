package com.dornerel.mcommerce.android.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel
import com.dornerel.mcommerce.android.viewmodel.PAGE_SIZE
import kotlinx.coroutines.launch

/**
 * Base of the offer screens that show an offer with its eligible products ("gallery"): the
 * offer ([offerId]), the eligible products fetched by the offer's UPCs ([getUPCsForOffer]) into
 * [productModelList], shown [PAGE_SIZE] at a time in [recyclerView] below the page's own header
 * (filled by the binder of [getHeaderModel]), and the running totals of what of them is in the
 * cart (eligibleItemsAdded...).
 */
abstract class BaseOfferGalleryFrag : BaseFragment() {

    var offerId: String? = null

    /** The offer's timestamp (its "ts"), kept with its id. */
    var offerTs: String? = null

    /** The product the offer was opened from: its image and id. */
    var productImageUrl: String? = null
    var productId: String? = null

    lateinit var adapter: ProductAdapter

    var recyclerView: RecyclerView? = null
        private set

    /** Sort option texts of the screen. */
    var options: Array<String> = emptyArray()

    /** Space kept below the list's last row, added when the adapter is set up. */
    var bottomOffsetDecoration: RecyclerView.ItemDecoration? = null

    var eligibleItemsAdded: Double = 0.0
    var eligibleWeightAdded: Double = 0.0
    var eligiblePriceAdded: Double = 0.0

    /** The eligible products (for their average weights), null until fetched. */
    var eligibleItemModel: List<ProductModel>? = null

    /** All eligible products of the offer. */
    val productModelList: MutableList<ProductModel> = mutableListOf()

    /** The offer screen's view model, which keeps the paging position of the eligible items. */
    var offerDetailViewModel: OffersDetailsViewModel? = null

    private val productListRepository by lazy { ProductListRepository() }

    /** The adapter of the list of eligible products. */
    abstract fun getProductAdapter(): ProductAdapter

    /** The offer's header, whose binder fills the page's own header when it is made (none by default). */
    open fun getHeaderModel(): ProductModel? = null

    /** Which kind of header the screen shows. */
    open fun getHeaderType(): Int = 0

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    /** Sets up the list's adapter and fills the header. */
    fun initilizeAdapters() {
        adapter = getProductAdapter()
        recyclerView?.let { list ->
            list.adapter = adapter
            bottomOffsetDecoration?.let { decoration ->
                if (list.itemDecorationCount == 0) list.addItemDecoration(decoration)
            }
        }
        getHeaderModel()
    }

    /** Whether the offer has eligible products to show. */
    fun isOfferDetailsEligibleItems(): Boolean = productModelList.isNotEmpty()

    /**
     * Fetches the products of [upcList] (by default the UPCs stored for the offer) and shows
     * the first page of them.
     */
    @JvmOverloads
    fun getUPCsForOffer(upcList: List<String> = offerId?.let { OffersDBManager().getUPCsForOffer(it) }.orEmpty()) {
        if (upcList.isEmpty()) return
        viewLifecycleOwner.lifecycleScope.launch {
            val result = productListRepository.fetchProductsByUPCs(upcList)
            val answer = result.data
            if (result.status == DataWrapper.STATUS.SUCCESS && answer != null) {
                val products = answer.products?.filterNotNull() ?: answer.response?.docs.orEmpty()
                productModelList.clear()
                productModelList.addAll(ProductModel.parseProducts(products))
                eligibleItemModel = productModelList.toList()
                offerDetailViewModel?.startIndex = 0
                updateEligibleItemList(0)
            }
        }
    }

    /** Shows the eligible products up to the page starting at [startIndex]. */
    fun updateEligibleItemList(startIndex: Int) {
        if (!::adapter.isInitialized) return
        val shown = productModelList.take((startIndex + PAGE_SIZE).coerceAtMost(productModelList.size))
        getHeaderModel()
        adapter.setData(shown)
    }
}
