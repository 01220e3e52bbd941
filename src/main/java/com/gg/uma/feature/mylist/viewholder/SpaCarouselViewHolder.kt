/*
 * Shows a horizontal carousel of sponsored products inside a list row, or collapses the row to
 * zero size when the data does not belong at this position. bind reuses or creates a
 * ProductAdapter and attaches one scroll listener. Each scroll runs impression tracking over the
 * visible items: an item's view beacon is sent at most once through BIAViewModel, and newly
 * visible smart products are gathered into a map sorted by slot key. onViewRecycled clears the
 * listener, so the next bind attaches a fresh one.
 */
package com.gg.uma.feature.mylist.viewholder

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.beaconId
import com.gg.uma.feature.mylist.model.SpaCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderSpaProductsCarouselBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import java.util.SortedMap

class SpaCarouselViewHolder(
    private val mainActivityViewModel: MainActivityViewModel?,
    private val biaViewModel: BIAViewModel?,
    private val binding: ViewholderSpaProductsCarouselBinding,
) : BaseViewHolder<ProductModel>(binding.root) {

    /**
     * Gap between carousel items in dp, converted to pixels for the current display in the item
     * decoration.
     */
    private val SPACE_BTW_ITEMS = 8f
    /**
     * Non-null only while a listener is attached, which lets addRecyclerViewScrollListener skip
     * adding a second one.
     */
    var listener: RecyclerView.OnScrollListener? = null

    init {
        // Adds the gap to the right side of every item, the last one included.
        binding.rvSpaProducts.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // For example, 8dp at density 2.0 gives 16px, and toInt truncates any fraction.
                outRect.right = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    SPACE_BTW_ITEMS,
                    parent.context.resources.displayMetrics
                ).toInt()
            }
        })
    }

    /**
     * Left empty because this holder is filled through bind instead.
     */
    override fun onBindData(data: ProductModel) {
    }

    fun bind(data: SpaCarouselUiModel?, position: Int) {
        val layoutParams = itemView.layoutParams

        // The carousel is shown only for non-null data with products and only at the row whose
        // position equals positionFor. Every other case falls through to the zero-size branch.
        if (data != null && !data.spaProducts.isNullOrEmpty() && position == data.positionFor) {
            binding.clickListener = biaViewModel
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            binding.rvSpaProducts.apply {
                itemAnimator = null
                // An existing adapter gets the new list. A new adapter is built only when none
                // exists, and none is built while mainActivityViewModel is null.
                adapter?.let { (it as ProductAdapter).setData(data.spaProducts!!) } ?: run {
                    adapter = mainActivityViewModel?.let {
                        // The product listener is taken only when the context is MainActivity;
                        // otherwise it stays null.
                        val productListener: ProductListener? =
                            if (itemView.context is MainActivity) {
                                (itemView.context as MainActivity).productListener
                            } else null
                        ProductAdapter(
                            it,
                            productListener,
                            false,
                        ).apply {
                            setData(data.spaProducts!!)
                        }
                    }
                }
                // This runs on every successful bind, and the null check inside keeps a single
                // listener attached.
                addRecyclerViewScrollListener()
            }
            // Applies the clickListener binding immediately instead of on the next frame.
            binding.executePendingBindings()
            return
        }

        // Hides the row without removing it from the parent list by setting its size to zero.
        layoutParams.width = 0
        layoutParams.height = 0
    }

    /**
     * Does nothing until bind has created an adapter or when data is null.
     */
    fun refreshSpaCarouselAdapter(data: List<ProductModel>?) {
        binding.rvSpaProducts.adapter?.apply {
            data?.let {
                (this as ProductAdapter).setData(data)
            }
        }
    }

    private fun addRecyclerViewScrollListener() {
        if (listener == null) {
            listener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    checkImpressionsTrackingForSponsoredProducts()
                }
            }
            listener?.run { binding.rvSpaProducts.addOnScrollListener(this) }
        }
    }

    fun onViewRecycled() {
        // Detaching here is what allows the next bind to attach a new listener.
        listener?.let { binding.rvSpaProducts.removeOnScrollListener(listener!!) }
        listener = null
    }

    // Fires view beacons and collects smart-product impressions for the currently visible items
    fun checkImpressionsTrackingForSponsoredProducts() {
        binding.rvSpaProducts.apply {
            // Both positions fall back to -1 when no layout manager is set, which skips tracking.
            var first = layoutManager?.let { layoutManager?.firstVisibleItemPosition() } ?: -1
            var last = layoutManager?.let { layoutManager?.lastVisibleItemPosition() } ?: -1
            if ((first != -1 && last != -1)) {
                (adapter as? ProductAdapter)?.let { productAdapter ->
                    val map: SortedMap<String, ProductModel> = sortedMapOf()
                    // The range is inclusive, so both partly visible ends are checked.
                    for (position in first..last) {

                        val product = productAdapter.products?.get(position)
                        // The beacon path requires a non-empty onViewBeacon and horizontal
                        // visibility of the item view.
                        if (product?.eventTracking?.beacons?.onViewBeacon.isNotNullOrEmpty()
                            && ViewVisibilityChecker.isProductHorizontallyVisible(
                                layoutManager?.findViewByPosition(position)
                            )
                        ) {
                            product?.apply {
                                eventTracking?.beacons?.onViewBeacon?.let { beacon ->
                                    if (!onViewBeaconCalled) {
                                        biaViewModel?.executeCriteoAdImpressionAPI(
                                            beacon.beaconId(
                                                "rm?"
                                            )
                                        )
                                        onViewBeaconCalled = true
                                    }
                                }
                            }
                        }

                        // Smart-product impressions are counted only for cells bound as
                        // ProductV2ViewHolder.
                        if (findViewHolderForLayoutPosition(position) is ProductV2ViewHolder) {
                            productAdapter.products?.get(position)?.smartProductModel?.apply {
                                if (!impressionTracked && ViewVisibilityChecker.isProductVisible(
                                        layoutManager?.findViewByPosition(position)
                                    )
                                ) {
                                    // Marked tracked before reporting so the next scroll event
                                    // does not count it twice.
                                    productAdapter.products!![position].smartProductModel?.impressionTracked =
                                        true
                                    // The key is the 1-based slot padded to two digits, so
                                    // position 0 gives "s01" and position 11 gives "s12". Up to
                                    // 99, string order then matches slot order.
                                    map["s${(position + 1).toString().padStart(2, '0')}"] =
                                        productAdapter.products!![position]
                                }
                            }
                        }
                    }
                    // Reports only when this pass found at least one new impression.
                    if (map.isNotEmpty()) biaViewModel?.onSpaProductsReportImpression(map)
                }
            }
        }
    }

    /**
     * Re-renders the existing adapter's list without replacing its data.
     */
    fun refreshAdapter() {
        binding.rvSpaProducts.adapter?.let { adapter ->
            (adapter as? ProductAdapter)?.refreshList()
        }
    }
}
