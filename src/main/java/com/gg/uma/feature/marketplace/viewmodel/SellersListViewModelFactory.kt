package com.gg.uma.feature.marketplace.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.marketplace.repository.SellerRepositoryImpl
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl

/** Creates the [SellersListViewModel] with the seller use case over the app's repository. */
class SellersListViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SellersListViewModel(SellerUseCaseImpl(SellerRepositoryImpl())) as T
}
