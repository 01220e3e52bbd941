/*
 * Turns the next-step name back into a ProfileCompletionNavigation and picks that step's subtitle
 * string. It then pairs the header title and subtitle with the completion percentage.
 */
package com.gg.uma.feature.newmember.utils

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils

/**
 * What the member tab's profile completion card shows for the next open profile step: (the
 * completion percentage, (title, subtitle), the step's navigation); null when every step is done.
 */
fun showProfileCompletionData(
    userPreferences: UserPreferences,
    deliveryTypePreferences: DeliveryTypePreferences
): Triple<Int, Pair<String, String>, ProfileCompletionNavigation>? {
    // valueOf works because the next-step function returns an enum constant's name; any other
    // string would throw.
    val navigation = ProfileCompletionNavigation.valueOf(
        getUserProfileCompletionNextStep(userPreferences, deliveryTypePreferences)
    )
    // Only the six add and verify steps have a subtitle. NO_NAVIGATION_REQUIRED and
    // NAVIGATE_TO_INCOMPLETE_PROFILE fall to else and return null.
    val subTitle = when (navigation) {
        ProfileCompletionNavigation.NAVIGATE_TO_ADD_PHONE -> R.string.profile_completion_step_add_phone
        ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_PHONE -> R.string.profile_completion_step_verify_phone
        ProfileCompletionNavigation.NAVIGATE_TO_ADD_EMAIL -> R.string.profile_completion_step_add_email
        ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_EMAIL -> R.string.profile_completion_step_verify_email
        ProfileCompletionNavigation.NAVIGATE_TO_ADD_BIRTHDAY -> R.string.profile_completion_step_add_birthday
        ProfileCompletionNavigation.NAVIGATE_TO_ADD_ADDRESS -> R.string.profile_completion_step_add_address
        else -> return null
    }
    // For example, with phone and email verified and no birthday, the step is
    // NAVIGATE_TO_ADD_BIRTHDAY. The percentage is 50 without an address and 75 with one.
    return Triple(
        getUserProfileCompletionPercentage(userPreferences, deliveryTypePreferences),
        Pair(BannerUtils.getString(R.string.profile_completion_header_title), BannerUtils.getString(subTitle)),
        navigation
    )
}
