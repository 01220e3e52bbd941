package com.gg.uma.feature.storedetails.view

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.storedetails.StoreServicesUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderServicesAmnetiesBinding

/** A row of the store's services and amenities: its icon and title. */
class StoreServicesViewHolder(private val binding: ViewholderServicesAmnetiesBinding) :
    BaseViewHolder<StoreServicesUiModel>(binding.root) {

    override fun onBindData(data: StoreServicesUiModel) {
        binding.serviceData = data
        binding.executePendingBindings()
    }
}
