package com.gg.uma.feature.newmember.utils

/** The profile-completion step a member is sent to next (by its name). */
enum class ProfileCompletionNavigation {
    NAVIGATE_TO_ADD_PHONE,
    NAVIGATE_TO_VERIFY_PHONE,
    NAVIGATE_TO_ADD_EMAIL,
    NAVIGATE_TO_VERIFY_EMAIL,
    NAVIGATE_TO_ADD_BIRTHDAY,
    NAVIGATE_TO_ADD_ADDRESS,
    NAVIGATE_TO_INCOMPLETE_PROFILE,
    NO_NAVIGATION_REQUIRED
}
