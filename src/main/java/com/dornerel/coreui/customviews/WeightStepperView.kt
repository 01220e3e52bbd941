package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A plain weight stepper: minus, the weight in pounds, plus. Each tap changes the weight by one
 * increment (never below zero or above maxWeight), tells the item listener of the new amount and
 * sends it after apiTime milliseconds, so quick taps are sent once.
 */
open class WeightStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseWeightStepperView(context, attrs, defStyleAttr) {

    private val minusButton = TextView(context).apply { text = "-"; gravity = Gravity.CENTER }
    private val weightText = TextView(context).apply { gravity = Gravity.CENTER }
    private val plusButton = TextView(context).apply { text = "+"; gravity = Gravity.CENTER }

    override var weight: Double = 0.0
        set(value) {
            field = value.coerceIn(0.0, maxWeight)
            updateValues()
        }

    init {
        readAttributes(attrs)
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(minusButton)
            addView(weightText)
            addView(plusButton)
        })
        minusButton.setOnClickListener { step(-weightIncrement) }
        plusButton.setOnClickListener { step(weightIncrement) }
        updateValues()
    }

    private fun step(delta: Double) {
        if (listener?.enableWeightUpdate() == false) return
        val next = weight + delta
        if (next < 0.0 || next > maxWeight) return
        weight = next
        notifyItemChanged()
        apiHandler.removeCallbacksAndMessages(null)
        apiHandler.postDelayed({ callApi() }, apiTime.toLong())
    }

    override fun readAttributes(attrs: AttributeSet?): Unit? = null

    override fun updateValues(outsideTouch: Boolean) {
        weightText.text = "$weight lb"
        plusButton.isEnabled = weight < maxWeight
        minusButton.isEnabled = weight > 0.0
        minusButton.contentDescription = decreaseWeightContentDesc
        plusButton.contentDescription = increaseWeightContentDesc
    }

    override fun callApi() {
        listener?.onWeightUpdate(this, value, weight.toFloat())
        listener?.onWeightUpdate(weight.toFloat())
    }

    override fun callApiWithWeight(weightToUpdate: Double) {
        listener?.onWeightUpdate(this, value, weightToUpdate.toFloat())
        listener?.onWeightUpdate(weightToUpdate.toFloat())
    }

    override fun onApiFinished() {
        updateValues()
    }
}
