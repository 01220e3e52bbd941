package com.dornerel.core.component.data

/**
 * A value that is meant to be handled once, e.g. a navigation or a dialog posted through
 * LiveData. [getIfPending] hands the content out the first time and null afterwards; [peek]
 * always returns it.
 *
 * @param content  the value, may be null for events that only carry their [dataType]
 * @param dataType what the event is about, for streams that carry several kinds of events
 */
open class Event<out T>(
    private val content: T? = null,
    val dataType: EventDataType? = null,
) {

    private var handled = false

    /** True until the content has been handed out by [getIfPending]. */
    fun isPending(): Boolean = !handled

    /** Returns the content the first time it is asked for, null afterwards. */
    fun getIfPending(): T? {
        if (handled) {
            return null
        }
        handled = true
        return content
    }

    /** Returns the content whether or not it was handled. */
    fun peek(): T? = content
}
