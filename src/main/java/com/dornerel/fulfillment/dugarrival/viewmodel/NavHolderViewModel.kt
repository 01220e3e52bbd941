/*
 * Holds a DugArrivalResponse in a view model so it can be shared across the screens that obtain
 * this instance. The nested Factory supplies the repository.
 */
package com.dornerel.fulfillment.dugarrival.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository

class NavHolderViewModel(
    private val repository: DugArrivalRepository) : BaseObservableViewModel() {

    class Factory(
        private val repository: DugArrivalRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NavHolderViewModel(
                repository) as T
        }
    }

    /**
     * This field starts as null and is set by callers, so every reader must handle the null case.
     */
    var dugArrivalResponse: DugArrivalResponse? = null
}
