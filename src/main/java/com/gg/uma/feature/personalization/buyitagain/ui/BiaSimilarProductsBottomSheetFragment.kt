package com.gg.uma.feature.personalization.buyitagain.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BiaSimilarProductsViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The products similar to a bought product (argument "data_model"), as product cards, from the
 * recommendation service's "buy it again" placement. While it shows, [isActive] is true, so the
 * buy-it-again screens can open it again after they were hidden.
 */
class BiaSimilarProductsBottomSheetFragment : BottomSheetDialogFragment() {

    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: BiaSimilarProductsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isActive = true
        val context = requireContext()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val product: ProductModel? = arguments?.getParcelable(ARG_PRODUCT)
        if (product != null) {
            viewModel.productListLiveData.observe(viewLifecycleOwner) { products ->
                list.adapter = ProductAdapter(
                    mainActivityViewModel, (activity as? MainActivity)?.productListener, false
                ).apply { setData(products) }
            }
            if (viewModel.productListLiveData.value == null) viewModel.fetchSimilarProducts(context, product)
        }
        return list
    }

    override fun onDismiss(dialog: DialogInterface) {
        isActive = false
        super.onDismiss(dialog)
    }

    companion object {
        const val TAG = "BiaSimilarProductsBottomSheetFragment"
        private const val ARG_PRODUCT = "data_model"

        /** True while a sheet shows (set when it is built, cleared when it is dismissed). */
        @get:JvmName("isActiveValue")
        @set:JvmName("setActiveValue")
        var isActive: Boolean = false

        fun isActive(): Boolean = isActive

        fun setActive(active: Boolean) {
            isActive = active
        }
    }
}
