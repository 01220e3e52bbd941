/*
 * Binds one contact row, handing the layout both the contact model and the shared view model so
 * its click handling can report the tapped number.
 */
package com.gg.uma.feature.storedetails.view

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.storedetails.StoreDetailContactUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderStoreContactBinding

class StoreDetailContactViewHolder(private val viewBinding:ViewholderStoreContactBinding,
                                   private val storeDetailsContactViewModel: StoreDetailsContactViewModel) : BaseViewHolder<StoreDetailContactUiModel>(viewBinding.root){
    /**
     * The same view model instance goes to every row, so any row's click reaches the fragment's
     * single observer.
     */
    override fun onBindData(data: StoreDetailContactUiModel) {
        viewBinding.contactModel = data
        viewBinding.viewModel = storeDetailsContactViewModel
        viewBinding.executePendingBindings()
    }
}
