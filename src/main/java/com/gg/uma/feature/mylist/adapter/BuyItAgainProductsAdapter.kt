package com.gg.uma.feature.mylist.adapter

/**
 * Tag for log output from this file.
 */
private const val TAG = "BuyItAgainProductsAdapter"
