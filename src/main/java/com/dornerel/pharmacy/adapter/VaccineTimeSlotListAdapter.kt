/*
 * Lists vaccination time slots in a RecyclerView and reports taps to a TimeSlotSelected callback.
 * setData copies the list into an observable property, and every assignment to it calls
 * notifyDataSetChanged, so all visible rows are rebound from their models. Highlighting comes only
 * from each model's isSelected, so a new selection shows only after the caller passes updated
 * models.
 */
package com.dornerel.pharmacy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.pharmacy.databinding.VaccineTimeSlotBinding
import com.dornerel.pharmacy.model.VaccinationTimeModel
import kotlin.properties.Delegates

class VaccineTimeSlotListAdapter constructor(private val listener:TimeSlotSelected):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),BindableAdapter<List<VaccinationTimeModel>>{

    // Refreshes the list whenever new slots are assigned
    var vaccinationTimeSlotList: List<VaccinationTimeModel> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaccineViewHolder {
        val binding = VaccineTimeSlotBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return VaccineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val slotHolder = holder as VaccineViewHolder
        // The cast holds because onCreateViewHolder only returns VaccineViewHolder.
        slotHolder.bind(vaccinationTimeSlotList[position],position,listener)
    }

    override fun getItemCount(): Int {
        return vaccinationTimeSlotList.size
    }

    override fun setData(data: List<VaccinationTimeModel>) {
        this.vaccinationTimeSlotList = ArrayList(data)
    }

    class VaccineViewHolder (private val binding: VaccineTimeSlotBinding):
        RecyclerView.ViewHolder(binding.root){
        fun bind( vaccinationTimeModel: VaccinationTimeModel,position: Int,listener:TimeSlotSelected?){
            binding.vaccineTimeSlotModel = vaccinationTimeModel
            binding.position = position
            // Set on every bind so that a recycled row drops the highlight of the slot it showed
            // before.
            binding.itemParentLayout.isSelected = vaccinationTimeModel.isSelected
            binding.itemParentLayout.setOnClickListener {
                listener?.onItemClick(vaccinationTimeModel,position)
            }
            // Applies the bound variables now instead of on the next frame, so the row shows its
            // slot before it is measured.
            binding.executePendingBindings()
        }
    }

    interface TimeSlotSelected{
         fun onItemClick(vaccinationTimeModel: VaccinationTimeModel,position: Int)
    }
}
