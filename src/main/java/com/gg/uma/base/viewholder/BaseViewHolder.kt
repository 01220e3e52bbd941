package com.gg.uma.base.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A recycler row that draws one model of type [T]. Adapters call [onBindData] from
 * onBindViewHolder.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Shows [data] in this row. Rows with nothing to show keep the default, which does nothing. */
    open fun onBindData(data: T) {}
}
