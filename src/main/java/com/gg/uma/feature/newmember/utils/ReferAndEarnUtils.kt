package com.gg.uma.feature.newmember.utils

private const val UNIQUE_CODE_PLACEHOLDER = "{uniqueCode}"
private const val REFERRAL_URL_PLACEHOLDER = "{referralUrl}"

/** [string] (the referral link's pattern) with the customer's [uniqueCode] put in. */
fun getReplacedUniqueCode(string: String, uniqueCode: String): String =
    string.replace(UNIQUE_CODE_PLACEHOLDER, uniqueCode)

/** The invite message [text] with the customer's [referralUrl] put in. */
fun getReplacedReferralUrl(text: String, referralUrl: String): String =
    text.replace(REFERRAL_URL_PLACEHOLDER, referralUrl)
