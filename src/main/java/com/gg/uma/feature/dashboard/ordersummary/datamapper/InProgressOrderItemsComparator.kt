package com.gg.uma.feature.dashboard.ordersummary.datamapper

import com.gg.uma.feature.orderhistory.model.ActiveOrderHistoryObject
import com.gg.uma.feature.orderhistory.model.OrderHistoryItemDetails
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Orders in-progress orders by when they are handed over: the order's date, then its slot's start
 * time, the soonest first. An order without a date or a readable start time goes after the ones
 * that have them.
 */
class InProgressOrderItemsComparator : Comparator<OrderHistoryItemDetails?> {
    override fun compare(first: OrderHistoryItemDetails?, second: OrderHistoryItemDetails?): Int =
        compareSlots(first?.orderDate, first?.slotStartTimeOnly, second?.orderDate, second?.slotStartTimeOnly)
}

/** [InProgressOrderItemsComparator] for the active orders list (its delivery date, then slot start). */
class InProgressOrderItemsForActiveOrderComparator : Comparator<ActiveOrderHistoryObject?> {
    override fun compare(first: ActiveOrderHistoryObject?, second: ActiveOrderHistoryObject?): Int =
        compareSlots(
            first?.deliveryDate ?: first?.orderDate, first?.slotStartTimeOnly,
            second?.deliveryDate ?: second?.orderDate, second?.slotStartTimeOnly
        )
}

private fun compareSlots(firstDate: String?, firstStart: String?, secondDate: String?, secondStart: String?): Int {
    val byDate = compareNullsLast(firstDate?.takeIf { it.isNotBlank() }, secondDate?.takeIf { it.isNotBlank() })
    return if (byDate != 0) byDate else compareNullsLast(minutesOfDay(firstStart), minutesOfDay(secondStart))
}

private fun <T : Comparable<T>> compareNullsLast(first: T?, second: T?): Int = when {
    first == null && second == null -> 0
    first == null -> 1
    second == null -> -1
    else -> first.compareTo(second)
}

/** Minutes after midnight of a slot time such as "9:00 AM" or "14:30"; null when unreadable. */
private fun minutesOfDay(time: String?): Int? {
    val text = time?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    for (pattern in listOf("h:mm a", "hh:mm a", "HH:mm", "H:mm", "h a")) {
        try {
            val parsed = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text.uppercase(Locale.US))
                ?: continue
            val calendar = java.util.Calendar.getInstance().apply { this.time = parsed }
            return calendar.get(java.util.Calendar.HOUR_OF_DAY) * 60 + calendar.get(java.util.Calendar.MINUTE)
        } catch (_: ParseException) {
        }
    }
    return null
}
