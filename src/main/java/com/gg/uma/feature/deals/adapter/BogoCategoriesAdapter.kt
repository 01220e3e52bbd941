/*
 * Binds one row per buy-one-get-one department and, when a department is opened, fills that row's
 * carousel with its products. The products come from the view model's bogoProductsByCategory map,
 * keyed by category id, so that map must be filled before the rows bind. The view model also
 * receives the row's clicks through the binding.
 */
package com.gg.uma.feature.deals.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderBogoCategoriesBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel
import com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel

/**
 * The rows of the buy-one-get-one tab: one department each (image, name, count and its "see all"
 * button, which reports to [viewModel]); an opened department shows its products (product cards,
 * then a see-all or no-deals card) in the row's carousel.
 */
class BogoCategoriesAdapter(
    private val viewModel: BogoDealsViewModel,
    private val mainActivityViewModel: MainActivityViewModel,
    private val onProductClick: OnClick<BaseUiModel>
) : RecyclerView.Adapter<BogoCategoriesAdapter.BogoCategoryViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must refresh it.
     */
    var items: List<BogoCategoriesUiModel> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BogoCategoryViewHolder =
        BogoCategoryViewHolder(ViewholderBogoCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BogoCategoryViewHolder, position: Int) = holder.bind(items[position], position)

    inner class BogoCategoryViewHolder(private val binding: ViewholderBogoCategoriesBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: BogoCategoriesUiModel, position: Int) {
            binding.uiModel = category
            binding.pos = position
            binding.itemClickListener = viewModel
            binding.viewmodel = viewModel
            // A null category id looks up the empty-string key. Non-product entries are dropped,
            // and a missing entry gives an empty list.
            val products = viewModel.bogoProductsByCategory[category.categoryId.orEmpty()]
                ?.filterIsInstance<ProductModel>().orEmpty()
            // The carousel shows only for an opened department with products; an opened department
            // with no stored products stays hidden.
            val showProducts = category.isBogoCarouselVisible && products.isNotEmpty()
            binding.cvBogoDeals.visibility = if (showProducts) View.VISIBLE else View.GONE
            if (showProducts) {
                // The carousel is keyed by the category id. Each bind builds a new ProductAdapter,
                // and its setter passes it only the ProductModel entries.
                binding.cvBogoDeals.replaceCarousel(
                    Carousel(
                        id = category.categoryId.orEmpty(),
                        list = products,
                        adapterSettings = Carousel.AdapterSettings(
                            ProductAdapter(mainActivityViewModel, null, false, onProductClick)
                        ) { adapter, list ->
                            (adapter as ProductAdapter).setData(list.filterIsInstance<ProductModel>())
                        }
                    )
                )
            }
            // Applies the bindings now, so a recycled row shows this category before it is drawn.
            binding.executePendingBindings()
        }
    }
}
