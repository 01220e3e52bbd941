package com.dornerel.chat.viewmodel

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

abstract class BaseObservableViewModel : ViewModel(), Observable {
    private val callbacks = PropertyChangeRegistry()

    fun notifyVariables() {}

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /**
     * Forcibly notifies the parent fragment/activity that any
     * { @link Bindable} elements of this viewModel need to be re evaluated.
     */
    internal fun notifyChange() {
        // Field id 0 (BR._all) tells data binding that every Bindable property changed.
        callbacks.notifyCallbacks(this, 0, null)
    }

    /**
     * Forcibly notifies the parent fragment/activity that only the field
     * identified by the BR identifier has changed
     */

    fun notifyPropertyChanged(fieldId: Int) {
        // fieldId should be a generated BR constant. Only the bindings that read that property are
        // re-evaluated.
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}
