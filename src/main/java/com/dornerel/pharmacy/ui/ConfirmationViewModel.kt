package com.dornerel.pharmacy.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the appointment confirmation screen: whether the thank-you view, shown once the user
 * has confirmed, replaces the confirmation.
 */
class ConfirmationViewModel : ViewModel() {

    private val _thankYouShown = MutableLiveData(false)
    val thankYouShown: LiveData<Boolean>
        get() = _thankYouShown

    var showThankYouView: Boolean
        get() = _thankYouShown.value == true
        set(value) {
            _thankYouShown.value = value
        }

    fun onConfirmClicked() {
        showThankYouView = true
    }
}
