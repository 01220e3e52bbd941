/*
 * Feeds a fixed list of store contact UI models into a RecyclerView, one row per entry. Every
 * holder this adapter creates gets the same contact view model instance. Binding only passes the
 * model at that position to the holder.
 */
package com.gg.uma.feature.storedetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.storedetails.StoreDetailContactUiModel
import com.gg.uma.feature.storedetails.view.StoreDetailContactViewHolder
import com.gg.uma.feature.storedetails.view.StoreDetailsContactViewModel
import com.dornerel.mcommerce.android.databinding.ViewholderStoreContactBinding

class StoreDetailContactAdapter(
    private val storeContactList: List<StoreDetailContactUiModel>,
    private val storeDetailsContactViewModel: StoreDetailsContactViewModel
) : RecyclerView.Adapter<StoreDetailContactViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreDetailContactViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ViewholderStoreContactBinding.inflate(layoutInflater, parent, false)
        // The adapter never calls the view model itself; it only hands the shared reference to
        // each new holder.
        return StoreDetailContactViewHolder(binding, storeDetailsContactViewModel)
    }

    override fun getItemCount(): Int {
        return storeContactList.size
    }

    override fun onBindViewHolder(holder: StoreDetailContactViewHolder, position: Int) {
        // RecyclerView only binds positions below getItemCount, so the index stays in range. The
        // adapter sends no change notifications, so the list should keep its size while attached.
        holder.onBindData(storeContactList[position])
    }

}
