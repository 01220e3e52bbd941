package com.gg.uma.feature.newmember.utils

/**
 * The member tab's calls that may be running at once (MemberViewModelV2.runningCalls): each one is
 * added when it starts and removed by serviceDone when its answer has been handled.
 */
enum class ApiCall {
    ALL,
    ORDER_STATUS,
    REWARD_SAVINGS,
    REWARD_SCORECARD,
    FRESH_PASS,
    PROFILE
}
