package com.dornerel.fulfillment.dugarrival.utils

/** The screens of the pickup arrival flow, with the names analytics reports them under. */
enum class FulfillmentAnalyticsScreen(val screenName: String) {
    DUG_ARRIVAL_STAGE1("dug-arrival|on-the-way"),
    DUG_ARRIVAL_STAGE2("dug-arrival|notify-store"),
    DUG_ARRIVAL_STAGE3("dug-arrival|confirmation-code"),
    DUG_ARRIVAL_STAGE4("dug-arrival|pickup-finished"),
    DUG_ARRIVAL_EXPIRED_OR_PICKED_UP("dug-arrival|expired-or-picked-up")
}
