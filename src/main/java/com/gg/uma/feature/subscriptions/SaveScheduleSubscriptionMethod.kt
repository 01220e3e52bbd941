package com.gg.uma.feature.subscriptions

/** What a save-and-schedule subscription call does: read the user's list or create one. */
enum class SaveScheduleSubscriptionMethod {
    GET_SUBSCRIPTION,
    CREATE_SUBSCRIPTION
}
