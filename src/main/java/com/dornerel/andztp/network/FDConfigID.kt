/*
 * Holds, for each of the PROD, QA and DEV environments, the id strings for the enrollment,
 * micro-deposit, account-validation, update and close-account flows. It also holds a banner-to-id
 * map for bank-only enrollment. Each constant gets its map from one builder in FDConfigIDKt.
 * getBankEnrollmentBannerKey reads that map and uses enrollmentBankOnly as the default.
 */
package com.dornerel.andztp.network

import java.util.HashMap

/**
 * Each constant's map is built once, when the enum initializes, and that one mutable HashMap
 * instance backs every later lookup on the constant.
 */
enum class FDConfigID(
    val enrollmentManualOnly: String,
    val hashBankEnrollment: HashMap<String, String>,
    val enrollmentBankOnly: String,
    val enrollmentBoth: String,
    val microDepositWithoutAccount: String,
    val microDepositWithAccount: String,
    val accountValidation: String,
    val updateEnrollment: String,
    val closeAccount: String,
) {
    /**
     * In every constant the third argument equals the map's "safeway" value, so a "safeway" lookup
     * and the fallback return the same id.
     */
    PROD("<PROD_ENROLLMENT_MANUAL_ONLY_ID>" ,
        enrollmentBankOnlyBannerKeysProd(),
        "<PROD_SAFEWAY_BANK_ONLY_ID>",
        "<PROD_ENROLLMENT_BOTH_ID>",
        "<PROD_MICRO_DEPOSIT_WITHOUT_ACCOUNT_ID>",
        "<PROD_MICRO_DEPOSIT_WITH_ACCOUNT_ID>",
        "<PROD_ACCOUNT_VALIDATION_ID>",
        "<PROD_UPDATE_ENROLLMENT_ID>",
        "<PROD_CLOSE_ACCOUNT_ID>",
    ),
    QA("<QA_ENROLLMENT_MANUAL_ONLY_ID>",
        enrollmentBankOnlyBannerKeysQA(),
        "<QA_SAFEWAY_BANK_ONLY_ID>",
        "<QA_ENROLLMENT_BOTH_ID>",
        "<QA_MICRO_DEPOSIT_WITHOUT_ACCOUNT_ID>",
        "<QA_MICRO_DEPOSIT_WITH_ACCOUNT_ID>",
        "<QA_ACCOUNT_VALIDATION_ID>",
        "<QA_UPDATE_ENROLLMENT_ID>",
        "<QA_CLOSE_ACCOUNT_ID>"
    ),
    DEV("<DEV_ENROLLMENT_MANUAL_ONLY_ID>",
        enrollmentBankOnlyBannerKeysDev(),
        "<DEV_SAFEWAY_BANK_ONLY_ID>",
        "<DEV_ENROLLMENT_BOTH_ID>",
        "<DEV_MICRO_DEPOSIT_WITHOUT_ACCOUNT_ID>",
        "<DEV_MICRO_DEPOSIT_WITH_ACCOUNT_ID>",
        "<DEV_ACCOUNT_VALIDATION_ID>",
        "<DEV_UPDATE_ENROLLMENT_ID>",
        "<DEV_CLOSE_ACCOUNT_ID>"

    );
    // Unknown banners fall back to this environment's Safeway bank-only id
    fun getBankEnrollmentBannerKey(key:String):String{
        // Keys match exactly and are case-sensitive. For example,
        // PROD.getBankEnrollmentBannerKey("vons") gives "<PROD_VONS_BANK_ONLY_ID>", but "Vons"
        // misses and gives "<PROD_SAFEWAY_BANK_ONLY_ID>".
        return hashBankEnrollment.getOrElse(key) { enrollmentBankOnly }
    }
}
