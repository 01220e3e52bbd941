/*
 * Bundles the nullable fields of a create-subscription request; activationType is a transient JVM
 * field, so serializers that skip transient fields, such as Gson by default, leave it out.
 */
package com.dornerel.mcommerce.android.model

data class CreateSubscriptionRequest(
    val subscriptionCode: String? = null,
    val termsVersionId: Int? = null,
    val gid: String? = null,
    @Transient
    val activationType: String? = null,
    val creditCardInfo: CreditCardInfo? = null,
    val discountCode: String? = null
)
