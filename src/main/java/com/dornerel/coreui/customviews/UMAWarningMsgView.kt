/*
 * Shows a warning message with an icon inside a bordered layout inflated from
 * uma_warning_msg_view. The constructor inflates the binding and applies the default border and
 * icon. The text setters write straight to the label, while the border and icon setters store a
 * drawable resource id and reapply both through updateView.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaWarningMsgViewBinding

class UMAWarningMsgView : ConstraintLayout {

    /**
     * Drawable resource ids, resolved into drawables again on every updateView call.
     */
    private var borderDrawableRes: Int = R.drawable.bg_error_msg_border
    private var warningIconRes: Int = R.drawable.ic_alert_msg

    private lateinit var binding: UmaWarningMsgViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.uma_warning_msg_view, this, true)

        updateView()
    }

    fun setLabelText(labelText: String) {
        binding.tvLabelText.text = labelText
    }

    /**
     * TextView.setTextSize(float) takes scaled pixels, so 14F means 14 sp.
     */
    fun setTextSize(textSize: Float) {
        binding.tvLabelText.textSize = textSize
    }

    fun setTextColor(@ColorInt textColor: Int) {
        binding.tvLabelText.setTextColor(textColor)
    }

    fun setBorderDrawable(@DrawableRes borderDrawable: Int) {
        borderDrawableRes = borderDrawable
        updateView()
    }

    fun setWarningIcon(@DrawableRes warningIcon: Int) {
        warningIconRes = warningIcon
        updateView()
    }

    private fun updateView() {
        binding.warningMsgLayout.background = ContextCompat.getDrawable(context, borderDrawableRes)
        // The icon is set as the ImageView's background rather than its source, so it is stretched
        // to the view's bounds.
        binding.ivWarningIcon.background = ContextCompat.getDrawable(context, warningIconRes)
    }

}
