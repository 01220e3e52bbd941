/*
 * Calls each holder's bind when its view is attached to the window and unbind when it is detached,
 * so a holder stays bound only while on screen.
 */
package com.dornerel.client.android.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.client.android.ui.DataViewHolder

abstract class BaseMVVMAdapter : RecyclerView.Adapter<DataViewHolder>() {
    override fun onViewAttachedToWindow(holder: DataViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bind()
    }

    override fun onViewDetachedFromWindow(holder: DataViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unbind()
    }
}
