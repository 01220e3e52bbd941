package com.gg.uma.base.repository

import com.dornerel.mcommerce.android.util.LogAdapter

/**
 * Base of the repositories that wrap the app's network handlers in suspending calls.
 */
abstract class BaseRepository {

    /** The debug log of the repositories' account (UCA) calls. */
    protected val ucaLogger: RepositoryLogger = RepositoryLogger

    /** Writes the repositories' debug lines to the program's log ([LogAdapter]). */
    object RepositoryLogger {
        fun d(tag: String?, message: String?) = LogAdapter.debug(tag, message)
    }
}
