package com.dornerel.mcommerce.android.model

/** Deal filters a push notification (or the deals filter sheet) can select; matched by name. */
enum class PushSection {
    NEW,
    EXPIRING_SOON,
    ITEMS_YOU_BUY,
    SPECIAL,
    FREE
}
