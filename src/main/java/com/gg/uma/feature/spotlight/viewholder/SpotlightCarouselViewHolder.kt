/*
 * Binds a list of UI models into a horizontal product carousel. The first element, if it is a
 * SpotlightUiModel, becomes the binding's model, and its productList feeds a ProductAdapter on
 * rvSpotlightProducts, reusing the adapter already attached when there is one.
 * refreshSpotlightCarousel can be called later to re-render that same adapter.
 */
package com.gg.uma.feature.spotlight.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderProductSpotlightCarouselBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class SpotlightCarouselViewHolder(val binding: ViewholderProductSpotlightCarouselBinding,
                                  private val onClick: OnClick<BaseUiModel>?,
                                  val viewModel: MainActivityViewModel?)
    : RecyclerView.ViewHolder(binding.root) {

    fun onBindData(data: List<BaseUiModel>?) {
        data?.let {
            // Items of other types map to null instead of being dropped, so firstOrNull yields
            // null when the first item is not a SpotlightUiModel; for example, a list of [banner,
            // spotlight] binds nothing at all.
            val productItemList = it.map { baseItem -> baseItem as? SpotlightUiModel }
            productItemList.firstOrNull()?.let { model ->
                binding?.setModel(model)
                binding?.setListener(onClick)
                binding?.rvSpotlightProducts?.apply {
                    // Clearing the animator makes setData on a reused adapter redraw its rows
                    // without the default change animations.
                    itemAnimator = null
                    val updated = if (adapter != null) {
                        model.productList?.let { list ->
                            (adapter as ProductAdapter).setData(list)
                        }
                    } else {
                        null
                    }
                    // A new adapter is built when there is none yet or no product list to update it with
                    if (updated == null && viewModel != null) {
                        // When the context is not a MainActivity, the new adapter receives a null
                        // product listener.
                        val listener = (context as? MainActivity)?.productListener
                        adapter = ProductAdapter(viewModel, listener, false, onClick).apply {
                            model.productList?.let { list ->
                                setData(list)
                            }
                        }
                    }
                }
            }
        }
        binding?.executePendingBindings()
    }

    fun refreshSpotlightCarousel() {
        (binding?.rvSpotlightProducts?.adapter as? ProductAdapter)?.refreshList()
    }
}
