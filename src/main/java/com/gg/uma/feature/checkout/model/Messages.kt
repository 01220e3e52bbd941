/*
 * Holds a group of messages, each typed AEMMessageFields and parsed by Gson from a JSON object
 * whose hyphenated keys are bound to properties through @SerializedName.
 */
package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves that
 * message null and callers must check it before use; the SerializedName string, not the property
 * name, decides which JSON key fills a property.
 */
data class Messages(
    @SerializedName("OrderConfirmation-DUGRx-InHours")
    val orderConfirmationDUGRxInHours: AEMMessageFields? = null,
    @SerializedName("OrderConfirmation-DUGRx-OutHours")
    val orderConfirmationDUGRxOutHours: AEMMessageFields? = null,
    @SerializedName("Checkout-SNS-terms")
    val checkoutSnsTerms: AEMMessageFields?= null,
    @SerializedName("FirstTimeCustomer-Delivery")
    val firstTimeCustomerDelivery: AEMMessageFields? = null,
    @SerializedName("FirstTimeCustomer-DUG")
    val firstTimeCustomerDUG: AEMMessageFields? = null,
    @SerializedName("SNS-Cart-Subscribe-Error")
    val snsCartSubscribeError: AEMMessageFields? = null,
    @SerializedName("SNS-Cart-UnSubscribe-Error")
    val snsCartUnSubscribeError: AEMMessageFields? = null,
    @SerializedName("SNS-Cart-Frequency-Error")
    val snsCartFrequencyError: AEMMessageFields? = null,
    @SerializedName("Dug-Alcohol-LegalAsk")
    val dugAlcoholLegalAsk: AEMMessageFields? = null,
    @SerializedName("SNS-Selection-Data")
    val cartSnsFrequencyDropDown: AEMMessageFields? = null,
    @SerializedName("Cart-ExpressCheckout-Payment")
    val cartExpressCheckoutPayment: AEMMessageFields? = null,
    @SerializedName("SNS-Selection-DataV2")
    val snsSelectionDataV2: AEMMessageFields? = null,
    @SerializedName("SNS-Subscribe-Info")
    val snsSubscribeInfo: AEMMessageFields? = null,
)
