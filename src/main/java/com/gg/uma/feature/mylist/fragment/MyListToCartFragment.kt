/*
 * Reads the products and a flag from its arguments and builds a MyListToCartViewModel with that
 * flag through an inline factory. It binds the layout to this fragment and both view models. Rows
 * are drawn by MyListToCartViewHolder, which shares the same ProductModel objects, so ticks and
 * quantities live on the products themselves. addSelectedToCart sends the ticked products not yet
 * added in one cart update, guarded by showCtaProgress. On success it marks them added and unticks
 * them. Without a MainActivity no adapter is attached and the button does nothing.
 */
package com.gg.uma.feature.mylist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.mylist.viewholder.MyListToCartViewHolder
import com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel
import com.dornerel.mcommerce.android.databinding.FragmentMyListToCartBinding
import com.dornerel.mcommerce.android.databinding.ViewholderListToCartItemBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Sends the products of a list to the cart: each row can be ticked and its quantity (or weight)
 * set; the sticky button shows how many are ticked and adds them to the cart. Products added
 * already show no tick box. The back arrow leaves the screen. Opened with [newInstance].
 */
class MyListToCartFragment : Fragment() {

    /**
     * Cleared in onDestroyView; the cart result reaches it only through a null-safe call.
     */
    private var binding: FragmentMyListToCartBinding? = null
    private lateinit var myListToCartViewModel: MyListToCartViewModel
    private var mainViewModel: MainActivityViewModel? = null
    /**
     * Filled again on each onCreateView. The adapter and addSelectedToCart read these same
     * objects, so changes made in the rows are seen here.
     */
    private var products: List<ProductModel> = emptyList()

    companion object {
        const val ARG_PRODUCTS = "ARG_PRODUCTS"
        const val ARG_FROM_PRODUCT_LIST = "ARG_FROM_PRODUCT_LIST"

        @JvmStatic
        fun newInstance(products: List<ProductModel>, fromProductList: Boolean): MyListToCartFragment =
            MyListToCartFragment().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList because the Bundle takes that type; every product
                    // must be Parcelable.
                    putParcelableArrayList(ARG_PRODUCTS, ArrayList(products))
                    putBoolean(ARG_FROM_PRODUCT_LIST, fromProductList)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments give false and an empty list.
        val fromProductList = arguments?.getBoolean(ARG_FROM_PRODUCT_LIST) ?: false
        products = arguments?.getParcelableArrayList<ProductModel>(ARG_PRODUCTS).orEmpty()
        // Scoped to this fragment, so the view model outlives a view recreation. The factory runs
        // only when none exists yet, so a later flag value is not applied.
        myListToCartViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MyListToCartViewModel(fromProductList) as T
        })[MyListToCartViewModel::class.java]
        mainViewModel = (activity as? MainActivity)?.viewModel
        val newBinding = FragmentMyListToCartBinding.inflate(inflater, container, false)
        // Lets the layout's LiveData expressions update while the view lives.
        newBinding.lifecycleOwner = viewLifecycleOwner
        // Exposes this fragment to the layout's binding expressions.
        newBinding.fragment = this
        newBinding.mainViewModel = mainViewModel
        newBinding.myListToCartViewModel = myListToCartViewModel
        mainViewModel?.let { main ->
            newBinding.mylistToCartList.layoutManager = LinearLayoutManager(requireContext())
            newBinding.mylistToCartList.adapter = RowsAdapter(main)
        }
        // A click on the sticky button's root runs the same path as the public method.
        newBinding.qcsStickyCta.root.setOnClickListener { addSelectedToCart() }
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The sticky button: the ticked products go to the cart with their quantities (or weights). */
    fun addSelectedToCart() {
        val main = mainViewModel ?: return
        val selected = products.filter { it.isItemSelected && !it.isItemAdded }
        // An empty selection does nothing. The progress flag stops a second tap from sending the
        // same products again while the first request runs.
        if (selected.isEmpty() || myListToCartViewModel.showCtaProgress) return
        myListToCartViewModel.showCtaProgress = true
        val requests = selected.map {
            ProductRequest(
                productId = it.id,
                quantity = it.qty,
                selectedWeight = if (it.displayType == 3) it.selectedWeight else null,
                description = it.description,
                price = it.price,
                displayType = it.displayType,
                upc = it.upc
            )
        }
        // Observed with the view's lifecycle. On a non-success result only the flag is cleared and
        // the products stay ticked, so they can be sent again.
        main.updateItemInCart(requests).observe(viewLifecycleOwner) { result ->
            myListToCartViewModel.showCtaProgress = false
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                selected.forEach {
                    it.isItemAdded = true
                    it.isItemSelected = false
                    // Tells the view model, per sent product id, that it is no longer selected.
                    myListToCartViewModel.updateTotalSelectedCount(false, it.id)
                }
                // Redraws every row so the added products lose their tick box.
                binding?.mylistToCartList?.adapter?.notifyDataSetChanged()
            }
        }
    }

    /** The list's rows, each bound by [MyListToCartViewHolder]. */
    private inner class RowsAdapter(private val main: MainActivityViewModel) : RecyclerView.Adapter<MyListToCartViewHolder>() {

        /** Which rows show their stepper expanded, by product id. */
        private val stepperFlags = mutableMapOf<String, Boolean>()

        override fun getItemCount(): Int = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyListToCartViewHolder =
            MyListToCartViewHolder(
                ViewholderListToCartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                main,
                myListToCartViewModel,
                stepperFlags
            )

        override fun onBindViewHolder(holder: MyListToCartViewHolder, position: Int) {
            // The holder gets the full list and the position as well as the row's product.
            holder.bind(products[position], position, products)
        }

        override fun onViewRecycled(holder: MyListToCartViewHolder) {
            // Lets the holder release its row state before the base handling.
            holder.onViewRecycled()
            super.onViewRecycled(holder)
        }
    }
}
