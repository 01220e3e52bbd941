package com.gg.uma.feature.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * A checkout row that takes an entry (e.g. a promo code or a card on account): its label
 * ([itemText]), the field the entry is typed into ([itemEditText]) and a value on the right
 * ([itemRightLabel], e.g. the balance).
 */
class UMACheckoutActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val itemText: TextView = TextView(context)
    val itemEditText: EditText = EditText(context)
    val itemRightLabel: TextView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(itemText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(itemEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(itemRightLabel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}

/** The row's label. */
@BindingAdapter("itemText")
fun setItemText(view: UMACheckoutActionView, text: String?) {
    view.itemText.text = text.orEmpty()
}

/** What the entry field holds; the cursor stays at its end. */
@BindingAdapter("itemEditText")
fun setItemEditText(view: UMACheckoutActionView, text: String?) {
    val value = text.orEmpty()
    if (view.itemEditText.text.toString() == value) return
    view.itemEditText.setText(value)
    view.itemEditText.setSelection(value.length)
}

/** The value on the right of the row (e.g. the balance); hidden while blank. */
@BindingAdapter("itemRightLabelText")
fun setItemRightLabelText(view: UMACheckoutActionView, text: String?) {
    view.itemRightLabel.text = text.orEmpty()
    view.itemRightLabel.visibility = if (text.isNullOrBlank()) android.view.View.GONE else android.view.View.VISIBLE
}
