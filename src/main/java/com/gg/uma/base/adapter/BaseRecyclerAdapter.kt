package com.gg.uma.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.viewholder.BaseViewHolder

/** Base of the UMA lists' adapters: rows of [T] shown by [BaseViewHolder]s. */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>()
