package com.gg.uma.feature.mylist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.ProductItemLoadingPlaceholderBinding

/** The placeholder card shown while more products load; it has no data to bind. */
class ProductItemLoadingViewHolder(
    binding: ProductItemLoadingPlaceholderBinding
) : RecyclerView.ViewHolder(binding.root)
