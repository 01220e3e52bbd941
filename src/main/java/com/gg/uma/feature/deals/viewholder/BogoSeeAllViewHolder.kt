package com.gg.uma.feature.deals.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.dornerel.mcommerce.android.databinding.BogoSeeAllCardBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/** The "see all" card at the end of the recommended buy-one-get-one products; a tap opens all of them. */
class BogoSeeAllViewHolder(
    private val binding: BogoSeeAllCardBinding,
    private val onClick: OnClick<BaseUiModel>
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: MainActivityViewModel, product: ProductModel, position: Int) {
        binding.root.setOnClickListener { onClick.onClick(product, position, TAG, it) }
    }

    companion object {
        const val TAG = "BogoSeeAllCard"
    }
}
