/*
 * Inflates a clip-coupon layout into this ConstraintLayout through data binding and sets the
 * button label on it. The clipped flag is only stored and returned; nothing in this class redraws
 * or changes the layout when it changes.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.CoreUiWelcomeOfferClipCouponBinding

class WelcomeOfferClipButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var clipped = false
    private lateinit var binding: CoreUiWelcomeOfferClipCouponBinding
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes this view's child. The cast holds
        // only if the layout's generated binding is CoreUiWelcomeOfferClipCouponBinding.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.core_ui_welcome_offer_clip_coupon,
            this, true
        ) as CoreUiWelcomeOfferClipCouponBinding
    }

    fun setButtonText(buttonText: String) {
        binding.buttonText.text = buttonText
    }

    @JvmName("setClipped")
    fun setClipped(clipped: Boolean) {
        this.clipped = clipped
    }

    /**
     * Returns the last value passed to setClipped, or false if it was never called.
     */
    fun getClipped() = clipped
}
