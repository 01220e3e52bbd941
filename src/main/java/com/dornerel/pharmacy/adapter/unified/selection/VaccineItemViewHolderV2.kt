/*
 * Shows one vaccine as a list row with two tap targets. A tap on the row reports the vaccine as
 * picked. A tap on its info view asks for that vaccine's information through a separate listener.
 */
package com.dornerel.pharmacy.adapter.unified.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.VaccineSelectedListener
import com.dornerel.pharmacy.databinding.UnifiedVaccineItemBinding
import com.dornerel.pharmacy.listener.VaccineInfOnClick
import com.dornerel.pharmacy.model.VaccineModel

/** One vaccine row: its name and description; a tap picks it, its info button asks for its information. */
class VaccineItemViewHolderV2(
    parent: ViewGroup,
    private val vaccineSelectedListener: VaccineSelectedListener,
    private val vaccineOnClickListener: VaccineInfOnClick
) : RecyclerView.ViewHolder(UnifiedVaccineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {

    /**
     * The views are looked up by id on every bind, and both listeners are set again each time. A
     * recycled row therefore reports only the vaccine it was bound to last.
     */
    fun bindModelToView(vaccine: VaccineModel) {
        itemView.findViewById<TextView>(R.id.vaccine_name).text = vaccine.name
        itemView.findViewById<TextView>(R.id.vaccine_description).text = vaccine.description
        itemView.setOnClickListener { vaccineSelectedListener.onVaccineSelected(vaccine) }
        // The info view gets its own click listener, so a tap on it goes to vaccineOnClickListener
        // and does not also pick the row.
        itemView.findViewById<TextView>(R.id.vaccine_info).setOnClickListener { vaccineOnClickListener.onVaccineInfoClick(vaccine) }
    }
}
