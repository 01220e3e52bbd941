package com.dornerel.mcommerce.android.ui.compose

import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/** Number of items in the cart, as the cart icon's badge shows it. */
fun MainActivityViewModel.getCartCount(): Int = getTotalItemsInCart()
