// Stands in for the indoor-map (lanleza) SDK's generated database (not served): its schema is version 1 and
// holds no tables of its own (the SDK's table statements are absent).
package me.lanleza.ipssdk.common.services.database

import com.squareup.sqldelight.db.SqlDriver

interface IpsCommonDatabase {
    companion object {
        val Schema: SqlDriver.Schema = object : SqlDriver.Schema {
            override val version = 1
            override fun create(driver: SqlDriver) {}
            override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) {}
        }
    }
}
