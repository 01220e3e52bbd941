/*
 * A RecyclerView holder that attaches a data binding to its item view on creation and hands a view
 * model to it.
 */
package com.dornerel.client.android.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var binding: ViewDataBinding? = null

    init {
        bind()
    }

    fun bind() {
        // Repeat calls reuse one binding; since unbind() keeps the field set, a later bind()
        // creates nothing new.
        if (binding == null) {
            binding = DataBindingUtil.bind(itemView)
        }
    }

    fun unbind() {
        binding?.unbind()
    }

    fun setViewModel(viewModel: BaseObservableViewModel) {
        // 28 is the generated binding variable id for the view model
        binding?.setVariable(28, viewModel)
    }
}
