package com.gg.uma.feature.member.viewmodel

/** The member's delivery subscription as the member pill shows it. */
enum class MemberSubscriptionTypes {
    NOT_SUBSCRIBED,
    FREE_TRAIL_SUBSCRIPTION,
    MONTHLY_SUBSCRIPTION,
    ANNUAL_SUBSCRIPTION,
    SUSPENDED,
    ERROR
}
