// Stands in for the indoor-map (lanleza) SDK's driver source (not served).
package me.lanleza.ipssdk.common.services.database

import com.squareup.sqldelight.db.SqlDriver

interface DatabaseDriverProvider {
    fun getDriver(): SqlDriver
}
