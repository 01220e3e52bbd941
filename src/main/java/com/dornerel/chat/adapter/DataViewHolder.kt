/*
 * Holds a cell's data binding, created at construction and kept across unbind and rebind, and
 * passes a view model to the layout's vm variable.
 */
package com.dornerel.chat.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.chat.BR
import com.dornerel.chat.viewmodel.BaseObservableViewModel

class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var binding: ViewDataBinding? = null

    init {
        bind()
    }

    fun bind() {
        // A binding is created only when none exists, so repeated calls reuse it.
        if (binding == null) {
            binding = DataBindingUtil.bind(itemView)
        }
    }

    fun unbind() {
        binding?.unbind()
    }

    fun setViewModel(viewModel: BaseObservableViewModel) {
        binding?.setVariable(BR.vm, viewModel)
    }
}
