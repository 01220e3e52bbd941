package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.db.PopularItemsIdsDBManager
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Fetches the ids of the store's popular items (comma-separated) and keeps them in the popular
 * item ids table, replacing the ones held before; the delegate then gets the ids.
 */
class HandlePopularItemsID(delegate: ExternalNWDelegate?) :
    HandleRepositoryCall<String>(
        delegate, 0, "/catalog/popular-items/ids", String::class.java,
        queryParameters = listOf("storeId" to UserPreferences(Settings.GetSingltone().appContext).storeId.orEmpty())
    ) {

    override fun returnResult(res: BaseNetworkResult<String>) {
        res.outputContent?.let { ids ->
            val db = PopularItemsIdsDBManager()
            db.deleteData(EcommDBConstants.TABLE_NAME_POPULAR_ITEMS_IDS, null, null)
            db.insertData(EcommDBConstants.TABLE_NAME_POPULAR_ITEMS_IDS, db.productIDsToCV(ids))
        }
        notifyDelegate(res)
    }
}
