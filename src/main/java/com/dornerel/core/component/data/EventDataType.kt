package com.dornerel.core.component.data

/**
 * What an [Event] is about, for streams that carry several kinds of events.
 */
enum class EventDataType {
    OFFER,
    PRODUCT_CATALOG_SEARCH,
    GEOLOCATIONAPI_STORESEARCH
}
