/*
 * Shows one state as a list row and hands the tapped state to the listener. Each bind sets the
 * row's text and its tap handler.
 */
package com.dornerel.pharmacy.adapter.unified.state

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.pharmacy.databinding.StateItemBinding
import com.dornerel.pharmacy.model.State

/** Told which state the user picked. */
interface StateSelectedListener {
    fun onStateSelected(state: State)
}

/** One state row: its name; a tap picks it. */
class StateItemViewHolder(parent: ViewGroup, private val listener: StateSelectedListener) :
    RecyclerView.ViewHolder(StateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {

    /**
     * The cast needs the inflated root to be a TextView. Each bind replaces the previous click
     * listener, so recycled rows never report an old state.
     */
    fun bindModelToView(state: State) {
        (itemView as TextView).text = state.name
        itemView.setOnClickListener { listener.onStateSelected(state) }
    }
}
