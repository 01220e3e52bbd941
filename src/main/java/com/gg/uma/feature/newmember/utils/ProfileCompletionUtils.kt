package com.gg.uma.feature.newmember.utils

import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/*
 * How complete a member's profile is. The profile counts four parts: a verified email, a verified
 * phone, a birthday and a delivery address.
 */

private const val BANNER_PLACEHOLDER = "%@"
private const val PROFILE_PARTS = 4

/** The text with every "%@" replaced by the banner's display name. */
@JvmName("getBannerReplacedTextOf")
fun getBannerReplacedText(text: String): String = text.getBannerReplacedText()

fun String.getBannerReplacedText(): String {
    if (!contains(BANNER_PLACEHOLDER)) return this
    val bannerName = Settings.GetSingltone().appContext.getString(Banners.currentBanner.displayName)
    return replace(BANNER_PLACEHOLDER, bannerName)
}

/** Email and phone both added, whether or not they are verified yet. */
fun isProfileIdentityCompletedWithoutFactorVerification(userPreferences: UserPreferences): Boolean =
    !userPreferences.email.isNullOrBlank() && !userPreferences.phoneNumber.isNullOrBlank()

/** Email and phone both added and verified. */
@JvmName("isBothIdentityAddedFor")
fun isBothIdentityAdded(userPreferences: UserPreferences): Boolean = userPreferences.isBothIdentityAdded()

fun UserPreferences.isBothIdentityAdded(): Boolean =
    isProfileIdentityCompletedWithoutFactorVerification(this) &&
        isEmailFactorVerified == true && isPhoneFactorVerified == true

/** The parts beside the identity: a birthday and a delivery address. */
@JvmName("isOtherProfileInfoCompletedFor")
fun isOtherProfileInfoCompleted(
    userPreferences: UserPreferences,
    deliveryTypePreferences: DeliveryTypePreferences
): Boolean = userPreferences.isOtherProfileInfoCompleted(deliveryTypePreferences)

fun UserPreferences.isOtherProfileInfoCompleted(deliveryTypePreferences: DeliveryTypePreferences): Boolean =
    !dateOfBirth.isNullOrBlank() && !deliveryTypePreferences.deliveryAddressId.isNullOrBlank()

/** The share of the profile parts done, 0 to 100 in steps of 25. */
fun getUserProfileCompletionPercentage(
    userPreferences: UserPreferences,
    deliveryTypePreferences: DeliveryTypePreferences
): Int {
    val done = listOf(
        !userPreferences.email.isNullOrBlank() && userPreferences.isEmailFactorVerified == true,
        !userPreferences.phoneNumber.isNullOrBlank() && userPreferences.isPhoneFactorVerified == true,
        !userPreferences.dateOfBirth.isNullOrBlank(),
        !deliveryTypePreferences.deliveryAddressId.isNullOrBlank()
    ).count { it }
    return done * 100 / PROFILE_PARTS
}

/** The name of the first profile step still open, NO_NAVIGATION_REQUIRED when all are done. */
fun getUserProfileCompletionNextStep(
    userPreferences: UserPreferences,
    deliveryTypePreferences: DeliveryTypePreferences
): String = when {
    userPreferences.phoneNumber.isNullOrBlank() -> ProfileCompletionNavigation.NAVIGATE_TO_ADD_PHONE
    userPreferences.isPhoneFactorVerified != true -> ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_PHONE
    userPreferences.email.isNullOrBlank() -> ProfileCompletionNavigation.NAVIGATE_TO_ADD_EMAIL
    userPreferences.isEmailFactorVerified != true -> ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_EMAIL
    userPreferences.dateOfBirth.isNullOrBlank() -> ProfileCompletionNavigation.NAVIGATE_TO_ADD_BIRTHDAY
    deliveryTypePreferences.deliveryAddressId.isNullOrBlank() -> ProfileCompletionNavigation.NAVIGATE_TO_ADD_ADDRESS
    else -> ProfileCompletionNavigation.NO_NAVIGATION_REQUIRED
}.name
