package com.gg.uma.feature.productlistl2.ui

import com.gg.uma.base.ui.BaseFragment

/** The products of a second-level aisle (category), opened from browse or an AEM zone. */
class ProductListL2Fragment : BaseFragment(0)
