package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.FpLifetimeSavingsCardBinding

/**
 * The FreshPass lifetime savings card: a title over two columns, the money saved
 * (value and description) and the time saved (hours and description). The time column shows only
 * when it has a value; [showOnlyTitle] keeps the title alone (e.g. for users not subscribed).
 */
class FpLifeTimeSavingsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: FpLifetimeSavingsCardBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.fp_lifetime_savings_card,
        this,
        true
    )
    private var onlyTitle = false

    fun setTitleText(title: String?) {
        binding.title.text = title
    }

    fun setLifeSavingsValue(value: String?) {
        binding.tvLifeSavingsValue.text = value
    }

    fun setLifeSavingsDesc(desc: String?) {
        binding.tvLifeSavingsDesc.text = desc
    }

    fun setLifeSavingsValueContentDesc(contentDesc: String?) {
        binding.tvLifeSavingsValue.contentDescription = contentDesc
    }

    fun setTimeSavingsValue(value: String?) {
        binding.tvTimeSavingsValue.text = value
        updateVisibility()
    }

    fun setTimeSavingsDesc(desc: String?) {
        binding.tvTimeSavingsDesc.text = desc
    }

    fun setTimeSavingsValueContentDesc(contentDesc: String?) {
        binding.tvTimeSavingsValue.contentDescription = contentDesc
    }

    /** true: only the title shows; false: the savings columns show too. */
    fun showOnlyTitle(show: Boolean) {
        onlyTitle = show
        updateVisibility()
    }

    private fun updateVisibility() {
        val hasTimeSavings = !binding.tvTimeSavingsValue.text.isNullOrBlank()
        binding.layout1.visibility = if (onlyTitle) View.GONE else View.VISIBLE
        binding.tvLifeSavingsValue.visibility = if (onlyTitle) View.GONE else View.VISIBLE
        binding.tvLifeSavingsDesc.visibility = if (onlyTitle) View.GONE else View.VISIBLE
        val timeVisibility = if (onlyTitle || !hasTimeSavings) View.GONE else View.VISIBLE
        binding.timeSavingsGroup.visibility = timeVisibility
        binding.layout2.visibility = timeVisibility
        binding.tvTimeSavingsValue.visibility = timeVisibility
        binding.tvTimeSavingsDesc.visibility = timeVisibility
        binding.separator.visibility = timeVisibility
    }
}
