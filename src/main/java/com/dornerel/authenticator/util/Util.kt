/*
 * Sorts backend error code strings into groups by checking them against the names of enum
 * constants. It also holds small Android helpers for the soft keyboard, accessibility, window
 * touch and input length, and builds a business web address. Each matcher turns the relevant
 * constants into names with toString, so a code matches only when it equals a constant name
 * exactly. The object carries one mutable flag that every caller shares. The web address is built
 * from OktaMfaDataHelper's redirect flag, banner name and environment type.
 */
package com.dornerel.authenticator.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager

import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper

object Util {

    /**
     * A null code gives false; otherwise this is true only for an exact, case-sensitive match with
     * one of the three listed names, so "csms0152" does not match.
     */
    fun isMatchingWithVerifyOtpResponseCode(errorCode: String?) =
        errorCode?.let {
            listOf(
                VerifyOTPApiResponseCode.CSMS0223.toString(),
                VerifyOTPApiResponseCode.CSMS0152.toString(),
                VerifyOTPApiResponseCode.CSMS0138.toString(),
            ).contains(it)
        } ?: false

    fun isMatchingWithResponseCode(errorCode: String?) =
        errorCode?.let {
            listOf(
                AuthApiResponseCode.CSMS0206.toString(),
                AuthApiResponseCode.CSMS0156.toString(),
                AuthApiResponseCode.CSMS0157.toString(),
                AuthApiResponseCode.CSMS0158.toString(),
                AuthApiResponseCode.CSMS0226.toString(),
            ).contains(it)
        } ?: false

    /**
     * Checks the same five codes as isMatchingWithResponseCode plus CSMS0212 and CSMS0219, so any
     * code that matches there also matches here.
     */
    fun isMatchingWithSignUpResponseCode(errorCode: String?) =
        errorCode?.let {
            listOf(
                AuthApiResponseCode.CSMS0206.toString(),
                AuthApiResponseCode.CSMS0156.toString(),
                AuthApiResponseCode.CSMS0157.toString(),
                AuthApiResponseCode.CSMS0158.toString(),
                AuthApiResponseCode.CSMS0226.toString(),
                AuthApiResponseCode.CSMS0212.toString(),
                AuthApiResponseCode.CSMS0219.toString(),
            ).contains(it)
        } ?: false

    /**
     * A null code gives false; only CSMS0160 and CSMS0048 return true.
     */
    fun checkForDeactivateAcc(errorCode: String?) =
        errorCode?.let {
            listOf(
                AuthApiResponseCode.CSMS0160.toString(),
                AuthApiResponseCode.CSMS0048.toString(),
            ).contains(it)
        } ?: false

    fun isMatchingWithB2bResponseCode(errorCode: String?) =
        errorCode?.let {
            listOf(B2bApiResponseCode.CSMS0237.toString()).contains(it)
        } ?: false

    fun isMatchingResetPasswordResponseCode(errorCode: String?) =
        errorCode?.let {
            listOf(ResetPasswordErrorResponseCode.CSMS0148.toString()).contains(it)
        } ?: false

    enum class VerifyOTPApiResponseCode {
        CSMS0223,
        CSMS0152,
        CSMS0138,
    }

    enum class AuthApiResponseCode {
        CSMS0206,
        CSMS0149,
        CSMS0156,
        CSMS0157,
        CSMS0158,
        CSMS0160,
        CSMS0226,
        CSMS0212,
        CSMS0219,
        CSMS0048,
        CSMS0207,
        CSMS0170,
    }

    enum class AuthApiTechnicalDifficultyResponseCode {
        CSMS0153,
        CSMS0202,
        CSMS0203,
        CSMS0138,
        CSMS09990,
        CSMS09998,
        CSMS09999,
        CODE_423,
    }

    enum class B2bApiResponseCode {
        CSMS0237,
    }

    enum class CountryCodes(val countryCode: String) {
        US("US"),
    }

    enum class ResetPasswordErrorResponseCode {
        CSMS0148,
    }

    /**
     * This state is shared by everything that uses this object; it starts false and changes only
     * when other code assigns it.
     */
    var isInstabugMfaFlowActive: Boolean = false

    const val INSTABUG_MFA_LOGIN = "MFA-Login"

    /** Longest entry the sign-in fields take when it is not a formatted phone number. */
    const val VERIFICATION_CODE_MAX_LENGTH_40 = 40

    /**
     * The keyboard is requested only when the view is attached to a window, so a null view or a
     * null window token skips the request; exceptions are caught and ignored, so the call never
     * throws one.
     */
    fun showKeyboard(context: Context, v: View?) {
        try {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (v?.windowToken != null) {
                imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns true only when the accessibility service is on and touch exploration is also on; a
     * null context or a missing service gives false.
     */
    fun isAccessibilityEnabled(context: Context?): Boolean {
        val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return accessibilityManager?.isEnabled == true && accessibilityManager?.isTouchExplorationEnabled == true
    }

    /**
     * Passing true sets FLAG_NOT_TOUCHABLE, so the window stops receiving touches; the default
     * false clears that flag and restores touch input.
     */
    fun Activity.enableDisableScreenTouch(enable: Boolean = false) {
        when (enable) {
            true ->
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                )

            else ->
                window.clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                )
        }
    }

    /**
     * A 14-character string that StringUtils.isPhoneNumber accepts gets 14. Every other case gets
     * VERIFICATION_CODE_MAX_LENGTH_40, including null, a non-phone entry, or an accepted number of
     * another length such as 10 characters.
     */
    fun setMaxLengthForEditText(phoneNumber: String?): Int {
        return if (phoneNumber != null) {
            if (StringUtils.isPhoneNumber(phoneNumber)) {
                if (phoneNumber.length == 14) {
                    14
                } else {
                    VERIFICATION_CODE_MAX_LENGTH_40
                }
            } else {
                VERIFICATION_CODE_MAX_LENGTH_40
            }
        } else {
            VERIFICATION_CODE_MAX_LENGTH_40
        }
    }

    /**
     * The subdomain comes from the banner name only when the redirect flag is on; otherwise the
     * fixed name below is used.
     */
    fun getB2bUrlForWebView(): String {
        val domain = if (OktaMfaDataHelper.isUMARedirectToB2BWebEnabled) {
            OktaMfaDataHelper.oktaUserData?.bannerName ?: ""
        } else {
            "vons"
        }
        // envType is compared with each Environment value's string form. A value matching none of
        // them, null included, takes the else branch and gets the host with no environment suffix.
        // For example, QA2 gives business-qa2, while an unknown type gives plain business.
        return when(OktaMfaDataHelper.envType) {
            Environment.QA1.toString() -> {
                "https://business-qa1.$domain.com"
            }
            Environment.QA2.toString() -> {
                "https://business-qa2.$domain.com"
            }
            Environment.QA3.toString() -> {
                "https://business-qa3.$domain.com"
            }
            Environment.DEV1.toString() -> {
                "https://business-dev1.$domain.com"
            }
            Environment.DEV2.toString() -> {
                "https://business-dev2.$domain.com"
            }
            Environment.STAGING.toString() -> {
                "https://business-stage.$domain.com"
            }
            else -> {
                "https://business.$domain.com"
            }
        }
    }
}
