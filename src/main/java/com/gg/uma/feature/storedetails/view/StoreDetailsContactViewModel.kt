/*
 * Carries tapped contact numbers from list rows to the observing fragment through a read-only
 * LiveData.
 */
package com.gg.uma.feature.storedetails.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.viewmodel.BaseViewModel

class StoreDetailsContactViewModel : BaseViewModel() {

    // To hold the number of the store
    private val _storeDetailNumberClicked = MutableLiveData<String>()
    val storeDetailNumberClicked : LiveData<String> get() = _storeDetailNumberClicked

    /**
     * Setting value must happen on the main thread. Tapping the same number twice still notifies
     * the observer again.
     */
    fun onNumberClick(number : String){
        _storeDetailNumberClicked.value = number
    }
}
