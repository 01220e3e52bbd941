package com.gg.uma.feature.productlistl2.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.productlistl2.viewmodel.ProductListL2ViewModel
import com.dornerel.mcommerce.android.databinding.FragmentProductListL2Binding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The products of a second-level aisle (category), opened from browse or an AEM zone: the aisle's
 * id and name come in the arguments ("selectionarg", "selectionarg1"; a push's or link's "categoryid",
 * "screentitle"); a product card opens the product's page; the bar's back, cart and search buttons
 * leave the page.
 */
class ProductListL2Fragment : BaseProductListL2Fragment(), OnClick<BaseUiModel> {

    private val mainActivityViewModel: MainActivityViewModel by activityViewModels(
        factoryProducer = { MainActivityViewModel.Factory() }
    )

    private val viewModel: ProductListL2ViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.aisleId = (arguments?.getString("selectionarg") ?: arguments?.getString("categoryid")).orEmpty()
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) { viewModel.setTotalCartCount(it) }
        FragmentProductListL2Binding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@ProductListL2Fragment
            mainActivityViewModel = this@ProductListL2Fragment.mainActivityViewModel
            viewModel = this@ProductListL2Fragment.viewModel
            tvAppBarTitle.text = arguments?.getString("selectionarg1") ?: arguments?.getString("screentitle")
            tvBackNavigation.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            ivCart.setOnClickListener { launchCartFragment() }
            ivSearch.setOnClickListener { activity_2?.launchSearchFragment(Bundle()) }
        }
        viewModel.productListLiveData.observe(viewLifecycleOwner) { viewModel.showProducts(it.data) }
        if (viewModel.productListLiveData.value == null) viewModel.fetchData()
    }
}
