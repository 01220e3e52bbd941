/*
 * Opens one SQLDelight Android SQLite driver for the common database schema when the object is
 * constructed, and returns that same driver from every getDriver call.
 */
package me.lanleza.ipssdk.common.database

import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.ipssdk.common.services.database.DatabaseDriverProvider
import me.lanleza.ipssdk.common.services.database.IpsCommonDatabase

class CommonDatabaseDriverProviderImpl(contextProvider: ContextProvider) : DatabaseDriverProvider {
    
    /**
     * The fixed name picks the database file on the device, so every instance opens the same file.
     */
    private val driver = AndroidSqliteDriver(
        schema = IpsCommonDatabase.Companion.Schema,
        context = contextProvider.getContext(),
        name = "me.lanleza.ipssdk.common.services.database"
    )
    
    override fun getDriver(): SqlDriver {
        return driver
    }
}
