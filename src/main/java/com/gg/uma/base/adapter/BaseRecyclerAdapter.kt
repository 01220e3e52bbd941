package com.gg.uma.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.viewholder.BaseViewHolder

/** Base of the UMA lists' adapters: rows of [T] shown by [BaseViewHolder]s. */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    /** The holders a subclass created and keeps track of (e.g. to refresh their cart counts). */
    val viewHolders = mutableListOf<BaseViewHolder<T>>()
}
