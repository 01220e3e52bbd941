package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.BindingAdapter
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.customviews.ListPicker.ListPickerView
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

@Deprecated("")
open class BaseObservableViewModel : ViewModel(), Observable {
    var callbacks = PropertyChangeRegistry()

    /**
     * Adds a callback to listen for changes to the ObservableViewModel.
     *
     * @param callback The callback to start listening.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    /**
     * Removes a callback from those that listen for changes to the ObservableViewModel.
     *
     * @param callback The callback to stop listening.
     */
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /**
     * Notifies listeners that all properties of this instance have changed.
     */
    open fun notifyChange() {
        // Field id 0 tells data binding listeners that every property of this object changed.
        callbacks.notifyCallbacks(this, 0, null)
    }

    /**
     * Notifies listeners that a specific property has changed. The getter for the property
     * that changes should be marked with [Bindable] to generate a field in
     * `BR` to be used as `fieldId`.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }

    fun isDugArrivalEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().appContext).dugArrivalEnabled()
    }

    open fun notifyVariables() {}

    /*
    * To get resource strings
    * */
    fun getString(id: Int): String {
        return Settings.GetSingltone().appContext.getString(id)
    }

    /**
     * The spread operator forwards each argument separately. Passing formatArgs without it would
     * give getString one array as a single format argument.
     */
    fun getString(id: Int, vararg formatArgs: Any?): String {
        return Settings.GetSingltone().appContext.getString(id, *formatArgs)
    }

    companion object {


        /**
         * Both adapters bind the same "data" attribute, and data binding picks one by the target
         * view type.
         */
        @BindingAdapter("data")
        @JvmStatic
        fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: T?) {
            // A null value only logs a warning and leaves the adapter's current data in place.
            data ?: run {
                LogAdapter.warning("DataBinding", "Data value set to the RecyclerView using dataBinding is Null.")
                return
            }
            val adapter = recyclerView.adapter
            // Adapters that are not a BindableAdapter are skipped without notice. The cast to T is
            // unchecked because T is erased at runtime.
            if (adapter is BindableAdapter<*>) {
                (adapter as BindableAdapter<T>).setData(data)
            }
        }

        @BindingAdapter("data")
        @JvmStatic
        fun <T> setListPickerViewProperties(listPicker: ListPickerView<T>, data: List<T>) {
            listPicker.setItems(data)
        }


    }
}
