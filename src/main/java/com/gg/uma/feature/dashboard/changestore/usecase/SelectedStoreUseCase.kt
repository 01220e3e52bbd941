package com.gg.uma.feature.dashboard.changestore.usecase

/** The store and shopping mode the user selected. */
interface SelectedStoreUseCase {
    /** True when the user shops in the store (not delivery or pickup). */
    fun isCurrentShoppingModeInStore(): Boolean
}
