package com.gg.uma.feature.eachvslb

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import java.util.Locale

/**
 * The sheet where the customer chooses how many pounds of a product sold by weight to buy. The
 * product comes as JSON under [ARG_PRODUCT]; the weight goes from one increment to the product's
 * highest weight in steps of its increment, starting at the weight already chosen. Update sends
 * the weight through the stepper that opened the sheet
 * ([MainActivityViewModel.selectedWeightStepperView]) and closes the sheet.
 */
open class LbVsEachBottomSheetFragment : BottomSheetDialogFragment() {

    protected val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    protected var product: ProductModel? = null
    protected var increment: Float = DEFAULT_INCREMENT
    protected var maxAmount: Float = DEFAULT_MAX_WEIGHT
    protected var amount: Float = DEFAULT_INCREMENT

    private var amountView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        product = arguments?.getString(ARG_PRODUCT)?.let {
            GsonBuilder().setLenient().serializeSpecialFloatingPointValues().create()
                .fromJson(it, ProductModel::class.java)
        }
        setUpAmounts()
    }

    /** Sets [increment], [maxAmount] and the starting [amount] from [product]. */
    protected open fun setUpAmounts() {
        val model = product ?: return
        increment = model.incrementWeight.takeIf { it > 0f }
            ?: model.weightIncrement?.toFloat()?.takeIf { it > 0f } ?: DEFAULT_INCREMENT
        maxAmount = model.maxWeight.takeIf { it > 0f }
            ?: model.maxWeightStepper?.toFloat()?.takeIf { it > 0f } ?: DEFAULT_MAX_WEIGHT
        amount = model.selectedWeight.takeIf { it > 0f } ?: increment
        amount = amount.coerceIn(increment, maxOf(increment, maxAmount))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(PADDING, PADDING, PADDING, PADDING)
        }
        root.addView(TextView(context).apply {
            id = View.generateViewId()
            text = titleText()
        })
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        val minus = Button(context).apply {
            text = "-"
            contentDescription = "decrease"
            setOnClickListener { changeAmount(-increment) }
        }
        amountView = TextView(context).apply {
            gravity = Gravity.CENTER
            setPadding(PADDING, 0, PADDING, 0)
        }
        val plus = Button(context).apply {
            text = "+"
            contentDescription = "increase"
            setOnClickListener { changeAmount(increment) }
        }
        row.addView(minus)
        row.addView(amountView)
        row.addView(plus)
        root.addView(row)
        root.addView(Button(context).apply {
            text = "Update"
            setOnClickListener {
                onUpdate()
                dismiss()
            }
        })
        showAmount()
        return root
    }

    private fun changeAmount(delta: Float) {
        val next = amount + delta
        if (next < increment - EPSILON || next > maxAmount + EPSILON) return
        amount = next
        showAmount()
    }

    private fun showAmount() {
        amountView?.text = amountText(amount)
    }

    /** The sheet's title: the product's name. */
    protected open fun titleText(): String = product?.name.orEmpty()

    /** How [value] is shown: pounds with two decimals. */
    protected open fun amountText(value: Float): String = String.format(Locale.US, "%.2f lb", value)

    /** Sends the chosen amount. */
    protected open fun onUpdate() {
        product?.selectedWeight = amount
        mainActivityViewModel.selectedWeightStepperView?.callApiWithWeight(amount.toDouble())
    }

    companion object {
        const val ARG_PRODUCT = "product"
        private const val DEFAULT_INCREMENT = 0.25f
        private const val DEFAULT_MAX_WEIGHT = 10f
        private const val EPSILON = 0.0001f
        private const val PADDING = 32
    }
}
