package com.gg.uma.feature.newmember.utils

/**
 * The profile and preferences screen's calls (ProfileAndPreferencesViewModel.runningCalls): each
 * card's spinner and failure state is read from the state kept under its call.
 */
enum class ProfileApiCall {
    PROFILE,
    ADDRESS,
    COMMUNICATION_PREFERENCE,
    DIETARY_PREFERENCE
}
