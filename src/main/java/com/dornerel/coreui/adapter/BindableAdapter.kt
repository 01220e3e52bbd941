package com.dornerel.coreui.adapter

/**
 * An adapter that takes its whole content at once, so a binding adapter can hand it the data
 * bound to its RecyclerView.
 */
interface BindableAdapter<T> {
    fun setData(data: T)
}
