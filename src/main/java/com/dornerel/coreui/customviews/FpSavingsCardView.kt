/*
 * A card view inflates a layout holding three text views (title, description and a link) into
 * itself and applies default colors once at construction. Callers can then override each view's
 * text, pixel size and color resource. A tap on the link sets a public flag and then triggers the
 * card's own click listener, so that listener can read isSeeAllBenefitsSelected to tell a link tap
 * apart.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.FpSavingsCardBinding

class FpSavingsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before updateView runs; every setter dereferences it.
     */
    private lateinit var binding: FpSavingsCardBinding
    /**
     * These hold color resource IDs, not ARGB values, and are resolved through ContextCompat in
     * updateView.
     */
    private var titleTextColor: Int = R.color.estimated_text_color
    private var descTextColor: Int = R.color.uma_neutral_n700
    private var linkTextColor: Int = R.color.colorPrimary

    /**
     * Set to true by a link tap just before the click is forwarded to the card.
     */
    var isSeeAllBenefitsSelected: Boolean = false

    init {
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        // Attaching to this view makes the inflated views children of this ConstraintLayout.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fp_savings_card,
            this,
            true
        )
        // Must run after inflation because it reads views from the binding.
        updateView()
    }

    fun setTitleText(labelText: SpannableStringBuilder?) {
        binding.tvSavingsCardTitle.text = labelText
    }

    /**
     * The size is taken in raw pixels, so 42f means 42 px on any screen density.
     */
    fun setTitleTextSize(textSize: Float) {
        binding.tvSavingsCardTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Expects a color resource ID; a plain color int would fail the resource lookup.
     */
    fun setTitleTextColor(textColor: Int) {
        binding.tvSavingsCardTitle.setTextColor(ContextCompat.getColor(context, textColor))
    }

    fun setDescriptionText(labelText: String?) {
        binding.tvSavingsCardDesc.text = labelText
    }

    fun setDescriptionTextSize(textSize: Float) {
        binding.tvSavingsCardDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setDescriptionTextColor(textColor: Int) {
        binding.tvSavingsCardDesc.setTextColor(ContextCompat.getColor(context, textColor))
    }

    fun setLinkText(labelText: SpannableStringBuilder?) {
        binding.tvSeeAllBenefits.text = labelText
    }

    fun setLinkTextSize(textSize: Float) {
        binding.tvSeeAllBenefits.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setLinkTextColor(textColor: Int) {
        binding.tvSeeAllBenefits.setTextColor(ContextCompat.getColor(context, textColor))
    }

    private fun updateView() {
        binding.tvSavingsCardTitle.setTextColor(ContextCompat.getColor(context, titleTextColor))
        binding.tvSavingsCardDesc.setTextColor(ContextCompat.getColor(context, descTextColor))
        binding.tvSeeAllBenefits.setTextColor(ContextCompat.getColor(context, linkTextColor))
        // A tap on the link marks it as selected and forwards the click to the card itself
        binding.tvSeeAllBenefits.setOnClickListener {
            // Set before callOnClick so the card's listener already sees true.
            isSeeAllBenefitsSelected = true
            callOnClick()
        }
    }
}
