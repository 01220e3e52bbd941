/*
 * Binds one entry of a product list as a heading, passing the whole model, its department name and
 * its position to the layout's binding variables.
 */
package com.dornerel.mcommerce.android.adapters

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.databinding.ProductItemHeaderBinding
import com.dornerel.mcommerce.android.model.ProductModel

/** A department heading row of a product list (the row's departmentName). */
class HeaderViewHolder(
    private val binding: ProductItemHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(products: List<ProductModel>, position: Int) {
        val header = products[position]
        binding.setVariable(BR.product, header)
        binding.setVariable(BR.header, header.departmentName)
        binding.setVariable(BR.position, position)
        // Applying the bindings now means the row is measured and drawn with this entry's values
        // rather than those left by a recycled entry.
        binding.executePendingBindings()
    }
}
