package com.dornerel.mcommerce.android.util

/** Outcome of an A/B test content prefetch. */
enum class PrefetchCallStatus {
    SUCCESS,
    FAILURE,
    /** The content was prefetched before and the cache was kept, so nothing was requested. */
    CONTENT_ALREADY_PREFETCHED
}
