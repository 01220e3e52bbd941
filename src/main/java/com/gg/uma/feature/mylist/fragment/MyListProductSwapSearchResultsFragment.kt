/*
 * Gets the container's MyListViewModel, scoped to the parent fragment, so this screen shares the
 * search results and the picked product with the container. It observes swapProductsLiveData and
 * shows each result as a data-bound SwapProductItemBinding row. A stepper change on a row goes to
 * pick. pick writes the quantity onto the ProductModel, publishes it as selectedSwapItemLiveData,
 * sets isDeleteFFItem and forwards to the activity's product listener. Every new results list gets
 * a fresh adapter.
 */
package com.gg.uma.feature.mylist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyListProductSwapResultsBinding
import com.dornerel.mcommerce.android.databinding.SwapProductItemBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The first screen of the swap container (MyProductListSwapFragment): the products the list item
 * can be swapped for. A quantity chosen on a product's stepper picks it; the container saves the
 * pick in place of the list item when it is left.
 */
class MyListProductSwapSearchResultsFragment : BaseFragment(R.layout.fragment_my_list_product_swap_results), DeeplinkProtocol {

    /**
     * Set in onViewCreated; pick and the rows read it, so neither may run before the view exists.
     */
    private lateinit var myListViewModel: MyListViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel

    override fun getPushSection(): String = "mylistproductswapsearchresultsfragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container's view model: it runs the search and takes the pick.
        myListViewModel = ViewModelProvider(
            requireParentFragment(),
            MyListViewModelFactory(requireContext())
        )[MyListViewModel::class.java]
        // Scoped to the activity and handed to every row's binding.
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        val binding = FragmentMyListProductSwapResultsBinding.bind(view)
        val products = binding.root.findViewById<RecyclerView>(R.id.rv_swap_products)
        products.layoutManager = LinearLayoutManager(requireContext())
        myListViewModel.swapProductsLiveData.observe(viewLifecycleOwner) {
            // A new adapter per emission rebinds every row; an empty list shows no rows.
            products.adapter = SwapProductsAdapter(it)
        }
    }

    /**
     * A quantity of 0 still publishes the product as the selected swap item but sets
     * isDeleteFFItem to false. For example, stepping 1 to 0 leaves qty 0 and the flag false. When
     * the activity is not a MainActivity, the listener call is skipped.
     */
    private fun pick(stepper: BaseStepperView, product: ProductModel, quantity: Int) {
        product.qty = quantity
        myListViewModel.selectedSwapItemLiveData.value = product
        myListViewModel.isDeleteFFItem = quantity > 0
        (activity as? MainActivity)?.productListener?.onSwapItemAddToList(stepper, product)
    }

    private inner class SwapProductsAdapter(private val items: List<ProductModel>) :
        RecyclerView.Adapter<SwapProductsAdapter.Holder>() {

        inner class Holder(val binding: SwapProductItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(SwapProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val product = items[position]
            holder.binding.apply {
                setPosition(position)
                setProduct(product)
                // The card model gets only the product's name and image URL.
                setSwapProduct(MyListSwapProductCardUIModel(product.name, product.imageUrl))
                // The swap service prices in cents.
                setPrice(product.price / 100)
                setViewModel(mainActivityViewModel)
                // Starts from the product's stored qty, so a pick stays visible when the row is
                // rebound while this adapter lives.
                swapStepperV2.quantity = product.qty
                // Replaced on every bind so a recycled row's stepper picks the product now shown.
                swapStepperV2.listener = object : BaseStepperView.StepperListener {
                    override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
                        pick(stepper, product, quantity)
                    }
                }
                // Applies the bound values at once instead of on the next frame, so a recycled row
                // never briefly shows the previous product.
                executePendingBindings()
            }
        }
    }
}
