/*
 * Shows VaccineModel items in a RecyclerView using VaccineItemViewHolderV2, and every row gets the
 * same two listeners: one for selection and one of type VaccineInfOnClick. setData copies the list
 * into an observable property, and each assignment calls notifyDataSetChanged, which rebinds all
 * visible rows.
 */
package com.dornerel.pharmacy.adapter.unified.selection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.pharmacy.adapter.VaccineSelectedListener
import com.dornerel.pharmacy.listener.VaccineInfOnClick
import com.dornerel.pharmacy.model.VaccineModel
import kotlin.properties.Delegates

class UnifiedVaccinesListAdapter constructor(private val vaccineSelectedListener: VaccineSelectedListener,
                                             private val vaccineOnClickListener: VaccineInfOnClick) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<VaccineModel>> {
    // Refreshes the list whenever new vaccines are assigned
    var vaccinesList: List<VaccineModel> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VaccineItemViewHolderV2 {
        // The listeners are fixed when the holder is built, so bindModelToView only receives the
        // model.
        return VaccineItemViewHolderV2(parent, vaccineSelectedListener,vaccineOnClickListener=vaccineOnClickListener)

    }

    /**
     * The cast holds because onCreateViewHolder only creates VaccineItemViewHolderV2.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VaccineItemViewHolderV2).bindModelToView(vaccinesList[position])
    }

    override fun getItemCount(): Int = vaccinesList.size

    override fun setData(data: List<VaccineModel>) {
        this.vaccinesList = ArrayList(data)
    }
}
