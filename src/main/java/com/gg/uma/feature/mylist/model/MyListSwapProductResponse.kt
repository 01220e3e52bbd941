package com.gg.uma.feature.mylist.model

/**
 * The products a free-form list item can be swapped for.
 * Nothing in the app reads its fields yet, so it holds none.
 */
class MyListSwapProductResponse
