/*
 * Shows Preferences rows in a RecyclerView through data binding and passes a tapped row's item to
 * the ItemSelected listener. setData replaces the held items and redraws every row.
 */
package com.gg.uma.feature.communicationpref.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.communicationpref.response.Preferences
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderComPrefItemBinding

class CommunicationPrefAdapter(
    private val listener: ItemSelected,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<Preferences>> {

    var preferencesList: MutableList<Preferences> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferencesViewHolder {
        return PreferencesViewHolder(
            ViewholderComPrefItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount() = preferencesList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PreferencesViewHolder).bind(preferencesList[position])
        // The click reads the item at the position captured when this row was bound.
        holder.itemView.setOnClickListener {
            listener.onItemClicked(preferencesList[position])
        }
    }

    /**
     * The incoming list is copied into preferencesList, so later changes to the caller's list
     * don't show here; an empty list clears all rows.
     */
    override fun setData(data: List<Preferences>) {
        preferencesList.clear()
        preferencesList.addAll(data)
        notifyDataSetChanged()
    }

    inner class PreferencesViewHolder(val binding: ViewholderComPrefItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(preferenceObject: Preferences) {
            binding.model = preferenceObject
            // Applies the model at once so a recycled row does not briefly show its previous item.
            binding.executePendingBindings()
        }
    }

    interface ItemSelected {
        fun onItemClicked(preferenceObject: Preferences)
    }
}
