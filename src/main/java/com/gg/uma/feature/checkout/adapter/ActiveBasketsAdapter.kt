package com.gg.uma.feature.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.LayoutActiveBasketsItemBinding
import com.dornerel.mcommerce.android.model.checkout.ActiveBasket

/**
 * The baskets of the active-baskets sheet (layout_active_baskets_item), one row each with its
 * checkout button; a tap on the button goes to [listener] with that row's basket.
 */
class ActiveBasketsAdapter(
    baskets: List<ActiveBasket> = emptyList(),
    private val listener: BasketViewHolder.CheckoutButtonClickListener? = null
) : RecyclerView.Adapter<ActiveBasketsAdapter.BasketViewHolder>() {

    private val items = baskets.toMutableList()

    /** Shows [baskets], in order. */
    fun setData(baskets: List<ActiveBasket>) {
        items.clear()
        items.addAll(baskets)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketViewHolder =
        BasketViewHolder(LayoutActiveBasketsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BasketViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun getItemCount(): Int = items.size

    class BasketViewHolder(private val binding: LayoutActiveBasketsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /** Told which basket's checkout button was tapped. */
        fun interface CheckoutButtonClickListener {
            fun onCheckoutClicked(activeBasket: ActiveBasket?)
        }

        fun bind(basket: ActiveBasket, listener: CheckoutButtonClickListener?) {
            binding.activeBasketModel = basket
            binding.listener = listener
            binding.executePendingBindings()
        }
    }
}
