package com.dornerel.authenticator.oktamfa.model

/** The answer of the send-code call: whether an account already has the email or phone the code went to. */
data class OktaMfaSendCodeResponse(val existingUser: Boolean = false)
