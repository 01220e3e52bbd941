package com.gg.uma.feature.slotselector.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.gg.uma.util.SingleLiveEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet at the membership step of checkout that asks for a payment method for the
 * membership, or confirms the one on file. Its texts come in the argument [ARG_DATA_MODEL]
 * ([CheckoutFpPaymentBottomSheetUiModel]); the taps are told through [onClickCallback] as
 * [ACTION_ADD_PAYMENT_METHOD] (positive button), [ACTION_SUBSCRIBE_LATER] (negative button) or
 * [ACTION_CLOSE] (close button). The host decides what each does, closing included.
 */
class CheckoutFpPaymentMethodBottomSheetFragment : BottomSheetDialogFragment() {

    private val _onClickCallback = SingleLiveEvent<String>()

    /** The taps on the sheet's buttons. */
    val onClickCallback: LiveData<String> get() = _onClickCallback

    private var descriptionView: TextView? = null
    private var pendingDescription: String? = null

    private val uiModel: CheckoutFpPaymentBottomSheetUiModel
        get() = arguments?.getSerializable(ARG_DATA_MODEL) as? CheckoutFpPaymentBottomSheetUiModel
            ?: CheckoutFpPaymentBottomSheetUiModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (PADDING_DP * context.resources.displayMetrics.density).toInt()
        val model = uiModel
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(ImageButton(context).apply {
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                contentDescription = context.getString(android.R.string.cancel)
                setOnClickListener { _onClickCallback.value = ACTION_CLOSE }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.END
            })
            addView(TextView(context).apply {
                text = model.label
                textSize = TITLE_TEXT_SP
            })
            descriptionView = TextView(context).apply {
                text = pendingDescription ?: model.descriptionText
                contentDescription = model.contentDescriptionText.ifEmpty { null }
            }
            addView(descriptionView)
            addView(Button(context).apply {
                text = model.positiveBtnText
                setOnClickListener { _onClickCallback.value = ACTION_ADD_PAYMENT_METHOD }
            })
            addView(Button(context).apply {
                text = model.negativeBtnText
                setOnClickListener { _onClickCallback.value = ACTION_SUBSCRIBE_LATER }
            })
        }
    }

    override fun onDestroyView() {
        descriptionView = null
        super.onDestroyView()
    }

    /** Shows [description] as the sheet's text (e.g. once the payment method on file is known). */
    fun setDescription(description: String) {
        pendingDescription = description
        descriptionView?.text = description
    }

    companion object {
        const val ARG_DATA_MODEL = "data_model"
        const val ACTION_ADD_PAYMENT_METHOD = "add_payment_method"
        const val ACTION_SUBSCRIBE_LATER = "subscribe_later"
        const val ACTION_CLOSE = "CLOSE_BUTTON"
        private const val PADDING_DP = 16
        private const val TITLE_TEXT_SP = 18f
    }
}
