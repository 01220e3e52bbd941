package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The payment card the subscription is charged to: its brand image, token (whose last four digits
 * are shown), type and expiry, and the error shown on it (expired, invalid, not eligible).
 */
data class FPSelectedCardUiModel(
    val cardImage: Int? = null,
    val cardToken: String? = null,
    val cardType: String? = null,
    val cardExpiry: String? = null,
    val isInEligibleForFreshPass: Boolean = false,
    override val uiType: Int = R.layout.viewholder_fp_enabled_selected_card
) : BaseUiModel {

    @get:JvmName("cardErrorStatusValue") @set:JvmName("setCardErrorStatusValue")
    var cardErrorStatus: String? = null
    @get:JvmName("contentDescriptionValue") @set:JvmName("setContentDescriptionValue")
    var contentDescription: String? = null

    /** The last four digits of the card. */
    val cardLastFourDigits: String
        get() = cardToken?.takeLast(4).orEmpty()

    /** The card's brand image (0: none). */
    fun getImageResId(): Int = cardImage ?: 0

    /** The card as shown: its last four digits. */
    fun getCardNumber(): String = cardLastFourDigits

    /** The "payment method" label shows when there is a card to show. */
    @get:JvmName("paymentMethodTxtVisibilityValue") @set:JvmName("setPaymentMethodTxtVisibilityValue")
    var paymentMethodTxtVisibility: Boolean? = null

    /** Whether the card's payment-method caption shows: as set, or when the card has a token. */
    fun getPaymentMethodTxtVisibility(): Boolean? = paymentMethodTxtVisibility ?: !cardToken.isNullOrBlank()

    fun setPaymentMethodTxtVisibility(visible: Boolean) {
        paymentMethodTxtVisibility = visible
    }

    /** Whether the card is shown on the plan review. */
    var reviewPlanScreen: Boolean = false

    /** Whether the card is drawn in the FreshPass theme's colours. */
    var isThemeColorRequired: Boolean = true

    fun setCardErrorStatus(errorStatusMsg: String?) {
        cardErrorStatus = errorStatusMsg
    }

    fun getCardErrorStatus(): String? = cardErrorStatus

    fun setContentDescription(description: String?) {
        contentDescription = description
    }

    fun getContentDescription(): String? = contentDescription
}
