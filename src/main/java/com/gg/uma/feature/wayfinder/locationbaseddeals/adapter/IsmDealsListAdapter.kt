/*
 * Shows location-based deal cards in a RecyclerView. setData swaps in the whole list, and
 * onBindViewHolder hands each deal and its position to bind. bind fills the image, expiry, price,
 * description and accessibility texts and wires the clicks. A clip tap switches the clip and
 * clipped layouts at once, then reports the offer and position to the listener. updateClipStatus
 * lets the owner write a new status and rebind that one row.
 */
package com.gg.uma.feature.wayfinder.locationbaseddeals.adapter

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.gg.uma.feature.wayfinder.locationbaseddeals.data.LocationBasedDeal
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.IsmDealsCardItemBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class IsmDealsListAdapter(private val dealInteractionListener : DealInteractionListener)  : RecyclerView.Adapter<IsmDealsListAdapter.ISMDealsListViewHolder>() {

    /**
     * Implemented by the host. onDealClipped receives the position so the host can later call
     * updateClipStatus for that row.
     */
    interface DealInteractionListener {
        fun onDealClipped(offerObject: OfferObject, position: Int)
        fun onDealClicked(offerObject: OfferObject)
    }
    /**
     * Replaced as a whole by setData and never changed in place.
     */
    private var dealsList = emptyList<LocationBasedDeal>()

    inner class ISMDealsListViewHolder(internal val binding: IsmDealsCardItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(deal: LocationBasedDeal, position: Int) {
            binding.model = deal
            // Runs any pending data-binding expressions now, during this bind, instead of waiting
            // for the next frame.
            binding.executePendingBindings()

            if (!deal.offerObject.image.isNullOrBlank()) {
                Glide.with(binding.root.context)
                    .load(deal.offerObject.image)
                    .into(binding.dealsImage)
            } else {
                // Rows are recycled, so without this clear a deal with no image would keep the
                // previous deal's picture.
                Glide.with(binding.root.context).clear(binding.dealsImage)
            }
            with(deal.offerObject) {
                // The third item of five ends with " 3 of 5 button".
                binding.ismDealsConstraintLayout.contentDescription =
                    BannerUtils.getString(R.string.lbd_item_card_content_desc, price, title, desc) +
                        " ${(position + 1)} of ${dealsList.size} button"
                binding.ismDealsLabel.text = BannerUtils.getString(R.string.uma_buy_again_text)

                binding.expiryDate.text = formattedExpirationDate(endDate)
                // Swaps "Exp." for a spoken expiry phrase. This has an effect only where the
                // formatted text contains "Exp.".
                binding.expiryDate.contentDescription = formattedExpirationDate(endDate).replace("Exp.",
                    BannerUtils.getString(R.string.lbd_deals_expiry_content_desc))

                // OR-ing adds strike-through and keeps the paint flags already set.
                binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.dealsPriceLayout.contentDescription = when {
                    regularPrice.isNotNullOrEmpty() -> BannerUtils.getString(R.string.lbd_deals_price_content_desc, price, regularPrice)
                    else -> price
                }
                val ellipsis = BannerUtils.getString(R.string.ellipses)
                val learnMoreText = BannerUtils.getString(R.string.offer_details)
                // Descriptions longer than 50 characters are cut and end with an ellipsis
                val firstLine = desc?.let { if (it.length > 50) it.substring(0, 50).trim() + ellipsis else it } ?: ""
                // The learn-more text follows the description after exactly one space.
                val resultString = "$firstLine $learnMoreText"
                val spannableString = SpannableString(resultString)

                val linkSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                }
                // Every span starts at firstLine.length + 1, skipping the space, so it covers just
                // the learn-more text. For example, a 10-character firstLine gives spans from 11
                // to the end.
                spannableString.setSpan(linkSpan, firstLine.length + 1, resultString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(RelativeSizeSpan(0.9f), firstLine.length + 1, resultString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), firstLine.length + 1, resultString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(Color.BLACK), firstLine.length + 1, resultString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.dealsDesc.text = spannableString
                binding.dealsTextLayout.contentDescription = BannerUtils.getString(R.string.lbd_deals_desc_content_desc, "$title,$desc")
                // The clip state is set from the model on every bind, so a recycled row does not
                // keep another deal's clipped look.
                updateClipLayoutUI(binding.clipLayout, binding.clippedLayout, deal.offerObject.isClipped)
            }

            binding.clipLayout.setOnClickListener {
                // The UI switches to clipped before the listener is told, and the model's
                // isClipped is not changed here.
                updateClipLayoutUI(binding.clipLayout, binding.clippedLayout, true)
                // Passes the position captured when this row was bound.
                dealInteractionListener.onDealClipped(deal.offerObject, position)
            }

            binding.clipLayout.contentDescription = BannerUtils.getString(R.string.lbd_deals_clip_content_desc, deal.offerObject.title)

            binding.root.setOnClickListener {
                dealInteractionListener.onDealClicked(deal.offerObject)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IsmDealsListAdapter.ISMDealsListViewHolder {
        val binding = IsmDealsCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ISMDealsListViewHolder(binding)
    }

    override fun getItemCount() = dealsList.size

    override fun onBindViewHolder(holder: ISMDealsListViewHolder, position: Int) {
        // The position feeds both the "n of N" description and the clip callback.
        holder.bind(dealsList[position], position)
    }

    fun updateClipLayoutUI(clipLayout: RelativeLayout, clippedLayout: RelativeLayout, clipped: Boolean) {
        // Exactly one of the two layouts is visible.
        clipLayout.setVisible(!clipped)
        clippedLayout.setVisible(clipped)
    }

    fun updateClipStatus(offerObject: OfferObject, position: Int, clipState: String) {
        offerObject.status = clipState
        // Rebinds only this row, so bind runs again with the updated offer.
        notifyItemChanged(position)
    }

    fun formattedExpirationDate(endDate: String?): String {
        // A null endDate leaves date null. Non-numeric text makes toLong throw a
        // NumberFormatException.
        val date = endDate?.let {
            TimeUtil.getFormattedDate(
                it.toLong(),
                "MMM dd"
            )
        }
        return BannerUtils.getString(R.string.expires_lbd_dealscard, date)
    }

    fun setData(newList: List<LocationBasedDeal>) {
        dealsList = newList
        // Rebinds every row. This also refreshes each row's "n of N" description, which depends on
        // the list size.
        notifyDataSetChanged()
    }
}
