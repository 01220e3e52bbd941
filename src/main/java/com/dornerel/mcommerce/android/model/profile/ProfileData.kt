package com.dornerel.mcommerce.android.model.profile

import com.dornerel.mcommerce.android.model.erumsstore.Preference
import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's profile as the main screen needs it after sign-in: whether the profile's
 * store differs from the one chosen on the device, whether the fulfillment type matches the local
 * one, the communication preferences, the account details, the account-merge state and whether
 * to prompt for e-mail/phone verification.
 */
data class ProfileData(
    @SerializedName("storeChanged")
    val storeChanged: Boolean = false,
    @SerializedName("fulfillmentTypeMatchingWithLocal")
    val isFulfillmentTypeMatchingWithLocal: Boolean = true,
    @SerializedName("communicationPreferences")
    val communicationPreferences: List<Preference> = emptyList(),
    @SerializedName("accountDetails")
    val accountDetails: AccountDetails? = null,
    @SerializedName("selfMergeAccount")
    val selfMergeAccount: SelfMergeAccount? = null,
    @SerializedName("emailVerificationPrompt")
    val emailVerificationPrompt: Boolean? = null,
    @SerializedName("phoneVerificationPrompt")
    val phoneVerificationPrompt: Boolean? = null
) {
    /** Account data of the profile. */
    data class AccountDetails(
        @SerializedName("phoneNumberUsedInStore")
        val phoneNumberUsedInStore: String? = null
    )
}
