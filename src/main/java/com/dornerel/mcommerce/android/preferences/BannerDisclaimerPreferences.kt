/*
 * Holds checkout and delivery-subscription banner texts as plain string entries in one preferences
 * file, each under its own snake_case key. Many entries exist twice: as a var whose setter writes
 * the key, and as a get function that reads the same key. Where both exist, the var's getter gets
 * its own JVM name. Reads default to "" when the key is absent, except the two snapv2 entries,
 * which default to null. Several texts are only read here, with no setter declared in this class.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context

/**
 * Banner texts of checkout and the delivery-subscription (FreshPass) offers, as the content server
 * gave them; empty until set.
 */
class BannerDisclaimerPreferences(context: Context?) {

    /**
     * All keys below live in this file, so they share its lifetime.
     */
    private val store = PreferenceStore(context, "banner_disclaimer_preferences")

    /**
     * Has no paired get function, so its accessors keep their default JVM names.
     */
    var flashTitle: String
        get() = store.string("flash_title", "")
        set(value) { store.put("flash_title", value) }

    /** The Schedule & Save cancellation sheet's title and message ("" until the content server gives them). */
    fun getSnsLearnMoreAboutCancellationTitle(): String = store.string("sns_learn_more_about_cancellation_title", "")

    /**
     * Same "" default as the title; a caller sees "" for both until the content server has given
     * them.
     */
    fun getSnsLearnMoreAboutCancellationMessage(): String = store.string("sns_learn_more_about_cancellation_message", "")

    /** Delivery-window texts of the slot screen: partner (3PL) and premium windows, unattended delivery terms. */
    var checkout3PLDisclaimerMessage: String
        get() = store.string("checkout_3pl_disclaimer_message", "")
        set(value) { store.put("checkout_3pl_disclaimer_message", value) }

    /**
     * Defaults to "", like the 3PL text, so an unset premium text reads as empty rather than null.
     */
    var checkoutPremiumDisclaimerMessage: String
        get() = store.string("checkout_premium_disclaimer_message", "")
        set(value) { store.put("checkout_premium_disclaimer_message", value) }

    var checkoutUnattendedLegalComplianceMessage: String
        get() = store.string("checkout_unattended_legal_compliance_message", "")
        set(value) { store.put("checkout_unattended_legal_compliance_message", value) }

    /** Walk-up pickup texts of the slot screen: header and body, pickup instructions header and steps. */
    var wugOrderInfoHeader: String
        get() = store.string("wug_order_info_header", "")
        set(value) { store.put("wug_order_info_header", value) }

    var wugOrderInfoBody: String
        get() = store.string("wug_order_info_body", "")
        set(value) { store.put("wug_order_info_body", value) }

    var wugOrderInfoInstructionsHeader: String
        get() = store.string("wug_order_info_instructions_header", "")
        set(value) { store.put("wug_order_info_instructions_header", value) }

    /**
     * The four instruction steps are four separate keys ending body1 to body4. A step never set
     * reads "", not null.
     */
    var wugOrderInfoInstructionsBody1: String
        get() = store.string("wug_order_info_instructions_body1", "")
        set(value) { store.put("wug_order_info_instructions_body1", value) }

    var wugOrderInfoInstructionsBody2: String
        get() = store.string("wug_order_info_instructions_body2", "")
        set(value) { store.put("wug_order_info_instructions_body2", value) }

    var wugOrderInfoInstructionsBody3: String
        get() = store.string("wug_order_info_instructions_body3", "")
        set(value) { store.put("wug_order_info_instructions_body3", value) }

    var wugOrderInfoInstructionsBody4: String
        get() = store.string("wug_order_info_instructions_body4", "")
        set(value) { store.put("wug_order_info_instructions_body4", value) }

    /** The banner's message shown under every offer's details ("" when none is stored). */
    var offerAllMessage: String
        get() = store.string("offer_all_message", "")
        set(value) { store.put("offer_all_message", value) }

    /** The banner's default offer disclaimer, for offers without their own ("" when none). */
    var disclaimerAllMessage: String
        get() = store.string("disclaimer_all_message", "")
        set(value) { store.put("disclaimer_all_message", value) }

    /**
     * Java sees this getter as fpCheckOutReEnrollingLinkTextValue(). The function below reads the
     * same key, so both return the same text.
     */
    @get:JvmName("fpCheckOutReEnrollingLinkTextValue")
    var fpCheckOutReEnrollingLinkText: String
        get() = store.string("fp_check_out_re_enrolling_link_text", "")
        set(value) { store.put("fp_check_out_re_enrolling_link_text", value) }

    /**
     * Same key and default as the property above.
     */
    fun getFPCheckOutReEnrollingLinkText(): String = store.string("fp_check_out_re_enrolling_link_text", "")

    @get:JvmName("fpCheckOutReEnrollingTextValue")
    var fpCheckOutReEnrollingText: String
        get() = store.string("fp_check_out_re_enrolling_text", "")
        set(value) { store.put("fp_check_out_re_enrolling_text", value) }

    fun getFPCheckOutReEnrollingText(): String = store.string("fp_check_out_re_enrolling_text", "")

    @get:JvmName("fpCheckOutTrialLinkValue")
    var fpCheckOutTrialLink: String
        get() = store.string("fp_check_out_trial_link", "")
        set(value) { store.put("fp_check_out_trial_link", value) }

    fun getFPCheckOutTrialLink(): String = store.string("fp_check_out_trial_link", "")

    @get:JvmName("fpCheckOutTrialTextValue")
    var fpCheckOutTrialText: String
        get() = store.string("fp_check_out_trial_text", "")
        set(value) { store.put("fp_check_out_trial_text", value) }

    fun getFPCheckOutTrialText(): String = store.string("fp_check_out_trial_text", "")

    /**
     * Without the rename, this getter's JVM name would be
     * getFpCheckoutExtendedTrialDisclaimerText, identical to the function below, and the two
     * declarations would clash.
     */
    @get:JvmName("fpCheckoutExtendedTrialDisclaimerTextValue")
    var fpCheckoutExtendedTrialDisclaimerText: String
        get() = store.string("fp_checkout_extended_trial_disclaimer_text", "")
        set(value) { store.put("fp_checkout_extended_trial_disclaimer_text", value) }

    fun getFpCheckoutExtendedTrialDisclaimerText(): String = store.string("fp_checkout_extended_trial_disclaimer_text", "")

    /**
     * The driver-tip and tax texts are read-only here: no setter in this class writes these keys.
     */
    fun getCheckoutDriverTipMessage(): String = store.string("checkout_driver_tip_message", "")

    fun getCheckoutDriverTipTitle(): String = store.string("checkout_driver_tip_title", "")

    fun getCheckoutEstimatedTaxesAndFeesMessage(): String = store.string("checkout_estimated_taxes_and_fees_message", "")

    fun getCheckoutEstimatedTaxesAndFeesTitle(): String = store.string("checkout_estimated_taxes_and_fees_title", "")

    fun getFPCheckOutNoFreeTrialText(): String = store.string("fp_check_out_no_free_trial_text", "")

    /**
     * These keys name the four combinations of payment and trial; each is a separate entry, and
     * each defaults to "".
     */
    fun getFPCheckOutOrderNoPaymentNoTrial(): String = store.string("fp_check_out_order_no_payment_no_trial", "")

    fun getFPCheckOutOrderNoPaymentTrial(): String = store.string("fp_check_out_order_no_payment_trial", "")

    fun getFPCheckOutOrderPaymentNoTrial(): String = store.string("fp_check_out_order_payment_no_trial", "")

    fun getFPCheckOutOrderPaymentTrial(): String = store.string("fp_check_out_order_payment_trial", "")

    /**
     * The key is spelled "trail", and reads only find what was stored under exactly that spelling.
     */
    fun getFPCheckOutOrderTrailText(): String = store.string("fp_check_out_order_trail_text", "")

    fun getFPCheckOutOrderTrailV1Text(): String = store.string("fp_check_out_order_trail_v1_text", "")

    fun getFPCheckOutTrialV1Text(): String = store.string("fp_check_out_trial_v1_text", "")

    /**
     * Defaults to null rather than "", so a never-set message can be told apart from an empty one.
     */
    var snapv2OssMessage: String?
        get() = store.stringOrNull("snapv2_oss_message", null)
        set(value) { store.put("snapv2_oss_message", value) }

    var snapv2OssUrl: String?
        get() = store.stringOrNull("snapv2_oss_url", null)
        set(value) { store.put("snapv2_oss_url", value) }

    /** Message shown for a flash-release code (FlashReleaseCode name); empty when none is set. */
    fun flashReleaseMessage(code: String): String = store.string("flash_release_message_" + code.lowercase(), "")

}
