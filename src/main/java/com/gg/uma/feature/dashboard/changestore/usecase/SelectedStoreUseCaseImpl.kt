/*
 * Decides whether the user shops in store by reading the raw current mode from the repository,
 * converting it with the data mapper and comparing the result with ShoppingMode.IN_STORE.
 */
package com.gg.uma.feature.dashboard.changestore.usecase

import com.gg.uma.constants.Constants.ShoppingMode
import com.gg.uma.feature.dashboard.changestore.datamapper.SelectedStoreDataMapper
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepositoryImpl

class SelectedStoreUseCaseImpl(
    private val dataMapper: SelectedStoreDataMapper,
    private val repository: SelectedStoreRepositoryImpl
) : SelectedStoreUseCase {

    override fun isCurrentShoppingModeInStore(): Boolean =
        dataMapper.toShoppingMode(repository.getCurrentShoppingMode()) == ShoppingMode.IN_STORE
}
