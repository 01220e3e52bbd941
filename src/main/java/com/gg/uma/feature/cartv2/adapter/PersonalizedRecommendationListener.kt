package com.gg.uma.feature.cartv2.adapter

import com.dornerel.mcommerce.android.adapters.ProductListener

/**
 * The host of the cart's personalized recommendations carousel: its product cards report their
 * cart and list changes through [ProductListener].
 */
interface PersonalizedRecommendationListener : ProductListener
