package com.gg.uma.feature.productlistl2.ui

import androidx.annotation.LayoutRes
import com.gg.uma.base.ui.BaseFragment
import com.dornerel.mcommerce.android.R

/**
 * Base of the second-level aisle (category) product list screens. Their layout
 * (fragment_product_list_l2) binds the screen itself as the list's "productListFragment": the
 * rows' taps go to the subclass when it is an OnClick of the rows.
 */
abstract class BaseProductListL2Fragment(
    @LayoutRes contentLayoutId: Int = R.layout.fragment_product_list_l2
) : BaseFragment(contentLayoutId)
