package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.text.NumberFormat
import java.util.Locale

/**
 * A product's price as cards show it: the price, the original price struck through when the
 * product is reduced, and the unit the price is for ("/ lb", "/ ea").
 */
class ProductPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val priceText = TextView(context)
    val originalPriceText = TextView(context).apply {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        visibility = View.GONE
    }
    val unitText = TextView(context).apply { visibility = View.GONE }

    /** The "approx." label of prices of products sold by weight; hidden unless a screen shows it. */
    val priceApproxLabel = TextView(context).apply { visibility = View.GONE }

    var price: Double? = null
        set(value) {
            field = value
            priceText.text = value?.let { format(it) }.orEmpty()
            updateOriginalPrice()
        }

    var originalPrice: Double? = null
        set(value) {
            field = value
            updateOriginalPrice()
        }

    var priceUnit: String? = null
        set(value) {
            field = value
            unitText.text = value.orEmpty()
            unitText.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        }

    init {
        orientation = HORIZONTAL
        addView(priceApproxLabel)
        addView(priceText)
        addView(unitText)
        addView(originalPriceText)
    }

    /** Colours the price (and its unit), e.g. for products of another seller. */
    fun setPriceColor(color: Int) {
        priceText.setTextColor(color)
        unitText.setTextColor(color)
        regularPriceColor = color
    }

    /** Screens of the redesign write the "approx." label in lower case. */
    private var approxLabelLowerCase = false

    /** The price colour of a reduced product (null: the price keeps its colour). */
    private var promoPriceColor: Int? = null
    private var regularPriceColor: Int? = null

    fun setShowApproxLabelLowerCase(lowerCase: Boolean) {
        approxLabelLowerCase = lowerCase
        priceApproxLabel.text = priceApproxLabel.text?.toString()?.let { if (lowerCase) it.lowercase(Locale.US) else it }
    }

    /** The "approx." label's text (the product's estimate note); the label's visibility is the screen's. */
    fun setApproxLabelText(text: String?) {
        priceApproxLabel.text = text?.let { if (approxLabelLowerCase) it.lowercase(Locale.US) else it }.orEmpty()
    }

    fun setApproxLabelColor(color: Int) {
        priceApproxLabel.setTextColor(color)
    }

    fun setOriginalPriceColor(color: Int) {
        originalPriceText.setTextColor(color)
    }

    /** The colour the price takes while the product is reduced (the original price shows). */
    fun setPromoPriceColor(color: Int) {
        if (regularPriceColor == null) regularPriceColor = priceText.currentTextColor
        promoPriceColor = color
        updateOriginalPrice()
    }

    /** Size (px) of the struck-through original price. */
    fun setOriginalPriceTextSize(sizePx: Float) {
        originalPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
    }

    /** Size (px) of the price and its unit. */
    fun setDefaultFontSize(sizePx: Float) {
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
        unitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
    }

    /** The original price shows only when it is above the price. */
    private fun updateOriginalPrice() {
        val original = originalPrice
        val current = price
        val reduced = original != null && current != null && original > current
        originalPriceText.text = if (reduced) format(original!!) else ""
        originalPriceText.visibility = if (reduced) View.VISIBLE else View.GONE
        promoPriceColor?.let { promo -> priceText.setTextColor(if (reduced) promo else regularPriceColor ?: promo) }
    }

    private fun format(amount: Double): String = NumberFormat.getCurrencyInstance(Locale.US).format(amount)
}

@BindingAdapter("price")
fun bindPrice(view: ProductPriceView, price: Double?) {
    view.price = price
}

@BindingAdapter("originalPrice")
fun bindOriginalPrice(view: ProductPriceView, originalPrice: Double?) {
    view.originalPrice = originalPrice
}

@BindingAdapter("priceUnit")
fun bindPriceUnit(view: ProductPriceView, priceUnit: String?) {
    view.priceUnit = priceUnit
}

/** Shown when [visible], else gone. */
@BindingAdapter("priceVisibility")
fun setVisibility(view: ProductPriceView, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Kept in the layout but not drawn when [invisible] (e.g. while an approximate price shows instead). */
@BindingAdapter("priceInvisible")
fun setInvisible(view: ProductPriceView, invisible: Boolean) {
    view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}
