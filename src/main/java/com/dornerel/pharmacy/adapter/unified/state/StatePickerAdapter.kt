/*
 * Lists State items in a RecyclerView through StateItemViewHolder, and all rows share one
 * StateSelectedListener. Each setData copies the list and assigns it, and the observable property
 * then calls notifyDataSetChanged so every visible row rebinds.
 */
package com.dornerel.pharmacy.adapter.unified.state

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.pharmacy.model.State
import kotlin.properties.Delegates

class StatePickerAdapter constructor(private val stateSelectedListener: StateSelectedListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<State>> {
    // Refreshes the list whenever new states are assigned
    var stateList: List<State> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StateItemViewHolder {
        return StateItemViewHolder(parent, stateSelectedListener)

    }

    /**
     * The cast holds because onCreateViewHolder only returns StateItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StateItemViewHolder).bindModelToView(stateList[position])
    }

    override fun getItemCount(): Int = stateList.size

    /**
     * An empty list clears all rows, since getItemCount then returns zero.
     */
    override fun setData(data: List<State>) {
        this.stateList = ArrayList(data)
    }
}
