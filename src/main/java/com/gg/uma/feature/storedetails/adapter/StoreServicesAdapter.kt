/*
 * Shows a fixed list of store service entries in a RecyclerView, one row per entry. Creating a
 * holder inflates the services row layout without attaching it to the parent. Binding hands the
 * entry at the bound position to the holder.
 */
package com.gg.uma.feature.storedetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.storedetails.StoreServicesUiModel
import com.gg.uma.feature.storedetails.view.StoreServicesViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderServicesAmnetiesBinding

class StoreServicesAdapter(private val storeServicesList: List<StoreServicesUiModel>) :
    RecyclerView.Adapter<StoreServicesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreServicesViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ViewholderServicesAmnetiesBinding.inflate(layoutInflater, parent, false)
        return StoreServicesViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return storeServicesList.size
    }

    override fun onBindViewHolder(holder: StoreServicesViewHolder, position: Int) {
        // No change notifications are sent, so the list should keep its size while attached, or
        // this index can go out of range.
        holder.onBindData(storeServicesList[position])
    }
}
