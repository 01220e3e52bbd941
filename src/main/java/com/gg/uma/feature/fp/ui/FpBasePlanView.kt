package com.gg.uma.feature.fp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel

/**
 * A subscription plan card of the member screens: the plan's title, price and description from
 * its [FpBasePlanUiModel], the title in the plan's text style (see [setFpPlanStyle]). Lines
 * without text are hidden.
 */
class FpBasePlanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = AppCompatTextView(context)
    private val priceView = AppCompatTextView(context)
    private val descriptionView = AppCompatTextView(context)
    private var uiModel: FpBasePlanUiModel? = null

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(priceView)
        addView(descriptionView)
        showModel()
    }

    /** Applies a text appearance (a style resource) to the plan's title; 0 keeps the current one. */
    fun setFpPlanStyle(style: Int) {
        if (style != 0) TextViewCompat.setTextAppearance(titleView, style)
    }

    fun setUiModel(model: FpBasePlanUiModel?) {
        uiModel = model
        showModel()
    }

    fun getUiModel(): FpBasePlanUiModel? = uiModel

    private fun showModel() {
        show(titleView, uiModel?.title)
        show(priceView, uiModel?.price)
        show(descriptionView, uiModel?.description)
    }

    private fun show(view: AppCompatTextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
