package com.gg.uma.common.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder

/**
 * The row adapters use for a model they cannot draw: an empty view of no height, so the list
 * goes on without a gap.
 */
class EmptyBaseViewHolder(binding: ViewBinding) : BaseViewHolder<BaseUiModel>(binding.root) {

    companion object {
        /** A binding whose root is an empty, zero-height row for [parent]. */
        @JvmStatic
        fun getEmptyViewBinding(parent: ViewGroup): ViewBinding {
            val view = View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            }
            return ViewBinding { view }
        }
    }
}
