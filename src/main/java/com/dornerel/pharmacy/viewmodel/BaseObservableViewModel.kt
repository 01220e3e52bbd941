package com.dornerel.pharmacy.viewmodel

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import com.dornerel.pharmacy.util.DispatcherProvider

/**
 * Base of the pharmacy view models: observable by data binding, with the dispatchers their work
 * runs on.
 */
open class BaseObservableViewModel(protected val dispatcherProvider: DispatcherProvider) : ViewModel(), Observable {

    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /** Tells the bound views that every property changed. */
    fun notifyChange() {
        callbacks.notifyCallbacks(this, 0, null)
    }

    /** Tells the bound views that the property [fieldId] (a BR id) changed. */
    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}
