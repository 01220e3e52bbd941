package com.gg.uma.room.orderSummary

import androidx.room.TypeConverter
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails

/** Stores an order event by its name; an unknown name reads back as null. */
class EventTypeConverter {

    @TypeConverter
    fun fromEvent(event: OrderStatusDetails.Event?): String? = event?.name

    @TypeConverter
    fun toEvent(name: String?): OrderStatusDetails.Event? =
        name?.let { value -> OrderStatusDetails.Event.values().firstOrNull { it.name == value } }
}
