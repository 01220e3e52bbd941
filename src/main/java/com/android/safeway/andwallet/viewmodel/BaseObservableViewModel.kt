package com.android.safeway.andwallet.viewmodel

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel

/**
 * AndroidViewModel that implements [Observable] for data binding
 *
 * @param application Application instance
 */
open class BaseObservableViewModel(application: Application) : AndroidViewModel(application), Observable {

    /**
     * The registry holds the data-binding callbacks that are notified on property changes.
     */
    private val callbacks: PropertyChangeRegistry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /**
     * Notifies observers modifications to all properties
     */
    internal fun notifyChange() {
        // Field id 0 tells bound views that every property may have changed.
        callbacks.notifyCallbacks(this, 0, null)
    }

    /**
     * Notifies observers modification to a single property
     * @param fieldId fieldId property representing which property changed
     */
    fun notifyPropertyChanged(fieldId: Int) {
        // fieldId must be a generated BR id so the binding refreshes the matching view.
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}
