package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dornerel.mcommerce.android.model.BaseVariantDataChildList
import java.util.Locale

/**
 * The product page's base-variant chips: one checkable chip per variant of the base product
 * (its name, or its size when it has none), one checked at a time, the shown product's variant
 * checked. Rows past the limit given to [createChip] are hidden.
 */
class BaseVariantChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.chipGroupStyle
) : ChipGroup(context, attrs, defStyleAttr) {

    private var overallCheckedListener: ((Chip, BaseVariantDataChildList, Boolean) -> Unit)? = null
    private var maxRows: Int = Int.MAX_VALUE

    init {
        isSingleSelection = true
    }

    /**
     * Adds a chip for each of [variants], in order, showing at most [maxRows] rows. The chip of
     * the variant on show ([BaseVariantDataChildList.isVariantSelected]) is checked and also reads
     * out its [price] per [unitMeasure].
     */
    fun createChip(
        variants: ArrayList<BaseVariantDataChildList>,
        maxRows: Int,
        price: Double,
        unitMeasure: String
    ) {
        this.maxRows = if (maxRows > 0) maxRows else Int.MAX_VALUE
        variants.forEach { variant ->
            val label = variant.name?.takeIf { it.isNotEmpty() } ?: variant.size.orEmpty()
            val chip = Chip(context).apply {
                id = View.generateViewId()
                text = label
                isCheckable = true
                isChecked = variant.isVariantSelected
                contentDescription = if (variant.isVariantSelected) {
                    "$label, ${String.format(Locale.US, "$%.2f", price)} $unitMeasure".trim()
                } else {
                    label
                }
            }
            chip.setOnCheckedChangeListener { button, isChecked ->
                overallCheckedListener?.invoke(button as Chip, variant, isChecked)
            }
            addView(chip)
        }
    }

    /** [listener] hears every chip's check change, with the chip's variant. */
    fun setOverallCheckedListener(listener: (chip: Chip, baseVariant: BaseVariantDataChildList, isChecked: Boolean) -> Unit) {
        overallCheckedListener = listener
    }

    override fun onLayout(sizeChanged: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(sizeChanged, left, top, right, bottom)
        if (maxRows == Int.MAX_VALUE) return
        // Rows are told apart by their children's tops; chips of rows past the limit are hidden.
        val rowTops = mutableListOf<Int>()
        var hidden = false
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility == View.GONE) continue
            if (child.top !in rowTops) rowTops.add(child.top)
            if (rowTops.size > maxRows) {
                child.visibility = View.GONE
                hidden = true
            }
        }
        if (hidden) post { requestLayout() }
    }
}
