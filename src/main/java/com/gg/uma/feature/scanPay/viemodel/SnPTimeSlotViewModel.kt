/*
 * Exposes store time slots to the screen. fetchStoreTimeSlots takes the parsed hours from the use
 * case and publishes them through itemList. The nested factory builds the view model around a new
 * use case.
 */
package com.gg.uma.feature.scanPay.viemodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.scanPay.model.SnPTimeSlotModel
import com.gg.uma.feature.scanPay.usecase.SnPTimeSlotUseCase

class SnPTimeSlotViewModel(private val timeSlotUseCase: SnPTimeSlotUseCase) : BaseViewModel() {

    val itemList = MutableLiveData<List<SnPTimeSlotModel>>()

    /**
     * Loads the store time slots and publishes them to [itemList].
     */
    fun fetchStoreTimeSlots() {
        val slots = timeSlotUseCase.fetchStoreData()
        // A null result leaves itemList as it was, so observers keep any earlier list.
        if (slots != null) {
            // Setting value directly means this must run on the main thread.
            itemList.value = slots
        }
    }

    class SnPTimeSlotViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val SnPTimeSlotUseCase = SnPTimeSlotUseCase()
            // Any other requested class reaches the exception below.
            if (modelClass.isAssignableFrom(SnPTimeSlotViewModel::class.java)) {
                return SnPTimeSlotViewModel(SnPTimeSlotUseCase) as T
            }
            throw IllegalArgumentException("Not found the view model:$modelClass")
        }
    }
}
