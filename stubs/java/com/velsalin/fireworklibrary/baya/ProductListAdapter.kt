// Stands in for the Firework SDK's product list of the product sheet: a row per product (image, name, price).
package com.velsalin.fireworklibrary.baya

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.views.OnItemClickedListener

class ProductListAdapter(val fragment: Fragment, val listener: OnItemClickedListener) :
    ListAdapter<Product, ProductListAdapter.Holder>(object : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(a: Product, b: Product) = a.id == b.id
        override fun areContentsTheSame(a: Product, b: Product) = a === b
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.fw_product_list_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val p = getItem(position)
        val unit = p.productUnits.firstOrNull()
        holder.name.text = p.name
        holder.price.text = unit?.priceLiteral ?: unit?.price?.toString()
        Glide.with(fragment).load(unit?.image?.imageUrl ?: p.images?.firstOrNull()?.imageUrl)
            .placeholder(R.drawable.fw_ic_dummy_product).into(holder.image)
        holder.itemView.setOnClickListener { listener.onItemClicked(holder.bindingAdapterPosition) }
    }

    class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val image: ImageView = v.findViewById(R.id.product_image)
        val name: TextView = v.findViewById(R.id.product_name)
        val price: TextView = v.findViewById(R.id.price)
    }
}
