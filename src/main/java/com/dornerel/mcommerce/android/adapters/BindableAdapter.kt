package com.dornerel.mcommerce.android.adapters

/**
 * A list adapter that takes its items from a data-binding expression: BaseObservableViewModel's
 * binding adapter hands it the bound data with [setData].
 */
interface BindableAdapter<T> {
    fun setData(data: T)
}
