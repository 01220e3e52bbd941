/*
 * Pairs an old and a new phone entry; both fields are reassignable vars.
 */
package com.dornerel.client.android.model

data class UpdatePhoneNumberRequest (var oldPhone: UpdatePhoneNumber? = null, var phone: UpdatePhoneNumber? = null)
