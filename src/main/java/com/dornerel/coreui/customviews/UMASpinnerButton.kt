/*
 * A redeem button that inflates its layout into itself and draws one of three looks: redeemed,
 * loading spinner, or redeemable. The setters for state and colours store a field and call
 * updateView, which rebuilds the look from all the fields. Text size, font and height are written
 * straight to the views and skip updateView. The redeemed state takes precedence over the loading
 * state.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaSpinnerButtonBinding
import kotlin.math.roundToInt

class UMASpinnerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before the first updateView call; every method reads it.
     */
    private lateinit var binding: UmaSpinnerButtonBinding
    private var isRedeemed: Boolean = false
    private var isProgressShow: Boolean = false
    /**
     * This and the next two fields hold resource IDs, not resolved colours, because updateView
     * passes them to resources.getColor and getDrawable.
     */
    private var redeemedTextColor: Int = R.color.uma_neutral_n700
    private var redeemableTextColor: Int = R.color.colorPrimary
    private var redeemableBgColor: Int = R.drawable.bg_redeem_btn_dotted_border
    /**
     * When null, updateView builds the description from the redeem_btn string plus " button".
     */
    private var redeemableBtnDescription: String? = null

    init {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(inflater, R.layout.uma_spinner_button, this, true)
        // The first render uses the defaults: not redeemed and no progress, so it shows the
        // redeemable look with the redeem_btn text.
        updateView()
    }

    fun setBtnState(isRedeem: Boolean) {
        isRedeemed = isRedeem
        updateView()
    }

    fun setBtnText(buttonText: String) {
        binding.tvRedeem.text = buttonText
        // Passing the text through keeps updateView from replacing it with the default string, but
        // a later setter calls updateView with null and brings the default back.
        updateView(buttonText)
    }
    fun setBtnTextSize(size : Float){
        binding.tvRedeem.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun getBtnState(): Boolean {
        return isRedeemed

    }

    fun setShowProgress(isProgress: Boolean) {
        isProgressShow = isProgress
        updateView()

    }

    fun setRedeemableTextColor(textColorValue: Int) {
        this.redeemableTextColor = textColorValue
        updateView()
    }

    fun setRedeemedTextColor(textColorValue: Int) {
        this.redeemedTextColor = textColorValue
        updateView()
    }

    fun setRedeemableBgColor(bgDrawable: Int) {
        this.redeemableBgColor = bgDrawable
        updateView()
    }

    fun setRedeemLayoutHeight(height: Float) {
        // Takes pixels and rounds them, so 40.6 becomes 41.
        binding.redeemLayout.layoutParams.height = height.roundToInt()
    }


    fun getShowProgress(): Boolean {
        return isProgressShow
    }

    fun setBtnFont(typeface: Typeface) {
        binding.tvRedeem.typeface = typeface
    }

    /**
     * The branches are checked in order, so if both isRedeemed and isProgressShow are true, the
     * redeemed text shows instead of the spinner.
     */
    private fun updateView(buttonText: String? = null) {
        if (isRedeemed) {
            binding.tvRedeem.text = buttonText ?: context.getString(R.string.redeemed_btn)
            binding.tvRedeem.setTextColor(resources.getColor(redeemedTextColor))
            binding.tvRedeem.visibility = VISIBLE
            binding.progressBarLoading.visibility = GONE
            binding.redeemLayout.isPressed = true
            binding.redeemLayout.isClickable = false
            binding.redeemLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_redeemed_button)
            binding.redeemLayout.isEnabled = false
            binding.redeemLayout.contentDescription = context.getString(R.string.redeemed_btn) + " button disabled"

        } else {
            // This branch leaves text colour, enabled, pressed and contentDescription as the
            // previous state left them.
            if (isProgressShow) {
                binding.redeemLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_redeem_btn_dotted_border)
                binding.tvRedeem.visibility = GONE
                binding.progressBarLoading.visibility = VISIBLE
                binding.redeemLayout.isClickable = false
            } else {
                binding.tvRedeem.text = buttonText ?: context.getString(R.string.redeem_btn)
                binding.tvRedeem.setTextColor(resources.getColor(redeemableTextColor))
                binding.tvRedeem.visibility = VISIBLE
                binding.redeemLayout.isPressed = false
                binding.redeemLayout.isEnabled = true
                binding.progressBarLoading.visibility = GONE
                binding.redeemLayout.background = ContextCompat.getDrawable(context, redeemableBgColor)
                // Elvis binds looser than plus, so a custom description is used as it is, without
                // the " button" suffix.
                binding.redeemLayout.contentDescription = redeemableBtnDescription ?: context.getString(R.string.redeem_btn) + " button"

            }
        }
    }

    fun setRedeemableBtnDescription(buttonText: String) {
        // This does not call updateView, so the description applies at the next state or colour
        // change.
        this.redeemableBtnDescription = buttonText
    }
}
