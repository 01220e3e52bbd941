package com.dornerel.authenticator.forgotpassword.model

/** Answer of the forgot-password service; ForgotPasswordRepository reads nothing of it. */
class ForgotPasswordResponse
