package com.gg.uma.feature.productdetail.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The offers of the product on its details page, one row each: the offer's price text and its
 * description, and whether it is clipped. A tap opens the offer's details through
 * [mainActivityViewModel].
 */
class PDPOfferListAdapter(
    private val data: List<OfferObject>,
    private val mainActivityViewModel: MainActivityViewModel?
) : RecyclerView.Adapter<PDPOfferListAdapter.OfferViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        return OfferViewHolder(row, TextView(parent.context).also(row::addView),
            TextView(parent.context).also(row::addView), TextView(parent.context).also(row::addView))
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = data[position]
        holder.price.text = offer.price.orEmpty()
        holder.description.text = (offer.forUDescription ?: offer.desc ?: offer.title).orEmpty()
        holder.status.text = if (CLIPPED.equals(offer.status, ignoreCase = true)) CLIPPED_LABEL else ""
        holder.itemView.setOnClickListener { mainActivityViewModel?.openOfferDetails(offer) }
    }

    override fun getItemCount(): Int = data.size

    class OfferViewHolder(
        row: LinearLayout,
        val price: TextView,
        val description: TextView,
        val status: TextView
    ) : RecyclerView.ViewHolder(row)

    private companion object {
        /** The status of an offer the customer has clipped. */
        const val CLIPPED = "C"
        const val CLIPPED_LABEL = "Clipped"
    }
}
