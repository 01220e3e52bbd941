package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject

/**
 * A product card's coupon row. One offer shows its text with a clip button (or the clipped label,
 * R.id.umaClippedTv, once clipped or applied); several offers show their count, and a tap opens
 * them. Without offers the row is hidden. The taps go to the UMACouponOnClickListener: the clip
 * button to onClipped, the offer text to onClicked, the several-offers row to onMultipleClicked.
 */
open class UMACouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the row shows: one offer to clip, one clipped or applied offer, or several offers. */
    enum class State { UNCLIPPED, CLIPPED, APPLIED, MULTIPLE, NONE }

    private var offers: List<OfferObject> = emptyList()
    private var couponListener: UMACouponOnClickListener? = null

    private val offerText = TextView(context)
    private val clipButton = TextView(context).apply { text = context.getString(R.string.clip_deal_txt) }
    private val clippedLabel = TextView(context).apply {
        id = R.id.umaClippedTv
        text = context.getString(R.string.clipped_offer)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(offerText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(clipButton)
        addView(clippedLabel)
        offerText.setOnClickListener {
            if (offers.size > 1) couponListener?.onMultipleClicked()
            else offers.firstOrNull()?.let { couponListener?.onClicked(it) }
        }
        clipButton.setOnClickListener { offers.firstOrNull()?.let { couponListener?.onClipped(it) } }
        visibility = View.GONE
    }

    fun setOnClickListener(listener: UMACouponOnClickListener?) {
        couponListener = listener
    }

    /** Shows the offers of [data] (null entries are left out). */
    fun setCouponViewData(data: UMACouponViewData) {
        offers = data.offers?.filterNotNull().orEmpty()
        val state = getCurrentState()
        visibility = if (state == State.NONE) View.GONE else View.VISIBLE
        offerText.text = when (state) {
            State.NONE -> ""
            State.MULTIPLE -> context.getString(R.string.uma_coupon_offers_count, offers.size)
            else -> offers.first().let { it.price ?: it.title ?: it.desc }
        }
        clipButton.visibility = if (state == State.UNCLIPPED) View.VISIBLE else View.GONE
        clippedLabel.visibility = if (state == State.CLIPPED || state == State.APPLIED) View.VISIBLE else View.GONE
    }

    /**
     * As [setCouponViewData]; [isCartItem] rows keep their offer text tappable only while offers
     * are shown, and [announceChange] reads the new offer text out to TalkBack (after a quantity
     * change on the row).
     */
    fun setCouponViewData(data: UMACouponViewData, isCartItem: Boolean, announceChange: Boolean) {
        setCouponViewData(data)
        if (isCartItem) offerText.isClickable = offers.isNotEmpty()
        if (announceChange && visibility == View.VISIBLE) announceForAccessibility(offerText.text)
    }

    /** Turns the taps of the offer text and the clip button on or off (e.g. while a row is slid open). */
    fun setClickablesInUmaCouponView(enabled: Boolean) {
        offerText.isClickable = enabled
        clipButton.isClickable = enabled
    }

    fun getCurrentState(): State = when {
        offers.isEmpty() -> State.NONE
        offers.size > 1 -> State.MULTIPLE
        offers.first().isApplied -> State.APPLIED
        offers.first().isClipped -> State.CLIPPED
        else -> State.UNCLIPPED
    }
}
