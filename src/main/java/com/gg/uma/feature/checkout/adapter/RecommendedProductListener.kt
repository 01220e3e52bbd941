package com.gg.uma.feature.checkout.adapter

import com.dornerel.mcommerce.android.adapters.ProductListener

/**
 * The host of the order confirmation's "add to your order" carousel: its product cards report
 * their cart and list changes through [ProductListener].
 */
interface RecommendedProductListener : ProductListener
