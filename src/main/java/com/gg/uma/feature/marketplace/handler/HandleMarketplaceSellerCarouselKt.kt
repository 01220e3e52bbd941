/*
 * Holds the seller carousel endpoint path and the log tag used within this module.
 */
@file:JvmName("HandleMarketplaceSellerCarouselKt")

package com.gg.uma.feature.marketplace.handler

internal const val END_POINT = "/xapi/search/seller-carousel"

internal const val TAG = "HandleMarketplaceSellerCarousel"
