package com.dornerel.mcommerce.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton

/**
 * A cart button (add, update) of the product screens. A screen that changes the cart item over
 * the network when the button is tapped passes an [UpdateItemNWHandler] along with the tap.
 */
open class CustomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /** Sends the update of the item behind [view] (the tapped button) to the server. */
    fun interface UpdateItemNWHandler {
        fun updateItem(view: View?)
    }
}
